package com.ibm.cc.svc.action.impl.generated;

import com.ibm.cc.model.Action;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.cc.model.Server;
import com.ibm.cc.svc.action.CreateActionService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.CreateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Implements {@link CreateActionService} which creates a new {@link Action}.
 *
 * @see CreateActionService
 */
public abstract class CreateActionSupport
    extends CreateService<Action>
    implements CreateActionService {

    /**
     * Constructor. Initialize this service with the service definition.
     */
    protected CreateActionSupport() {
        // Binds this service to the public definition, whose rules can differ from the internal
        // service's.
        super(CreateActionService.FACTORY.getDefinition());
    }

    /**
     * Creates a new {@link Action}.
     *
     * @param type  The type of action.
     * @param enabled  Whether the action will be executed.
     * @param alertSeverity  The alert severity.
     * @param serverToExecuteCommand  The server on which to execute the command.
     * @param actionData  The action data.
     * @param from  The user who is sending the email. Only used if "type" is "Send Email". If this value is null, the configured "From User" will be used.
     * @param recipients  Collection of recipients of the email. Only used if "type" is "Send Email". Must be non-empty if "type" is "Send Email".
     * @param subject  The subject of the email. Only used if "type" is "Send Email".
     * @param body  The body of the email. Only used if "type" is "Send Email".
     * @param commit  Whether to commit now.
     *
     * @throws BaseException  If an error occurs.
     */
    @Override
    public Action create(String type,
                         boolean enabled,
                         Integer alertSeverity,
                         Server serverToExecuteCommand,
                         String actionData,
                         ControlCenterUser from,
                         Collection<EmailRecipient> recipients,
                         String subject,
                         String body,
                         boolean commit)
        throws BaseException
    {
        // The enabled and authorization checks come first, so a disabled or unauthorized call
        // fails before any input is checked.
        validateEnabled();
        validateAuthorized();
        // Validation sees the raw collection. Conversion to a Set happens only after it passes.
        validateInput(type,
                      enabled,
                      alertSeverity,
                      serverToExecuteCommand,
                      actionData,
                      from,
                      recipients,
                      subject,
                      body);
        // toSet removes duplicate recipients before the subclass builds the action.
        Action action = create(type,
                               enabled,
                               alertSeverity,
                               serverToExecuteCommand,
                               actionData,
                               from,
                               toSet(recipients),
                               subject,
                               body);
        // The entity is validated before saveOrUpdate, so a failed postcondition leaves nothing
        // saved.
        validatePostcondition(action);
        saveOrUpdate(action);
        // With commit set to false, the write stays in the current transaction for the caller to
        // commit.
        if (commit) {
            commit();
        }
        return action;
    }

    /**
     * Validates the input arguments.
     *
     * @param type  The type of action.
     * @param enabled  Whether the action will be executed.
     * @param alertSeverity  The alert severity.
     * @param serverToExecuteCommand  The server on which to execute the command.
     * @param actionData  The action data.
     * @param from  The user who is sending the email. Only used if "type" is "Send Email". If this value is null, the configured "From User" will be used.
     * @param recipients  Collection of recipients of the email. Only used if "type" is "Send Email". Must be non-empty if "type" is "Send Email".
     * @param subject  The subject of the email. Only used if "type" is "Send Email".
     * @param body  The body of the email. Only used if "type" is "Send Email".
     *
     * @throws ValidationException  If validation fails.
     */
    protected void validateInput(String type,
                                 boolean enabled,
                                 Integer alertSeverity,
                                 Server serverToExecuteCommand,
                                 String actionData,
                                 ControlCenterUser from,
                                 Collection<EmailRecipient> recipients,
                                 String subject,
                                 String body)
        throws ValidationException
    {
        // The generic validator checks these values by field name through the map.
        Map<String, Object> inputMap = createInputMap(type,
                                                      enabled,
                                                      alertSeverity,
                                                      serverToExecuteCommand,
                                                      actionData,
                                                      from,
                                                      recipients,
                                                      subject,
                                                      body);
        // Delegates to the inherited map-based validator.
        validateInput(inputMap);
    }

    /**
     * Creates and populates a map of the input values.
     *
     * @param type  The type of action.
     * @param enabled  Whether the action will be executed.
     * @param alertSeverity  The alert severity.
     * @param serverToExecuteCommand  The server on which to execute the command.
     * @param actionData  The action data.
     * @param from  The user who is sending the email. Only used if "type" is "Send Email". If this value is null, the configured "From User" will be used.
     * @param recipients  Collection of recipients of the email. Only used if "type" is "Send Email". Must be non-empty if "type" is "Send Email".
     * @param subject  The subject of the email. Only used if "type" is "Send Email".
     * @param body  The body of the email. Only used if "type" is "Send Email".
     *
     * @return  A map of the input values.
     */
    protected Map<String, Object> createInputMap(String type,
                                                 boolean enabled,
                                                 Integer alertSeverity,
                                                 Server serverToExecuteCommand,
                                                 String actionData,
                                                 ControlCenterUser from,
                                                 Collection<EmailRecipient> recipients,
                                                 String subject,
                                                 String body)
    {
        // The keys must equal the definition's field names. enabled is stored as a boxed Boolean.
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("type", type);
        inputMap.put("enabled", enabled);
        inputMap.put("alertSeverity", alertSeverity);
        inputMap.put("serverToExecuteCommand", serverToExecuteCommand);
        inputMap.put("actionData", actionData);
        inputMap.put("from", from);
        inputMap.put("recipients", recipients);
        inputMap.put("subject", subject);
        inputMap.put("body", body);
        return inputMap;
    }

    /**
     * Subclasses must override to implement creation. This method is called
     * after validation and before postcondition validation.
     *
     * @param type  The type of action.
     * @param enabled  Whether the action will be executed.
     * @param alertSeverity  The alert severity.
     * @param serverToExecuteCommand  The server on which to execute the command.
     * @param actionData  The action data.
     * @param from  The user who is sending the email. Only used if "type" is "Send Email". If this value is null, the configured "From User" will be used.
     * @param recipients  Set of recipients of the email. Only used if "type" is "Send Email". Must be non-empty if "type" is "Send Email".
     * @param subject  The subject of the email. Only used if "type" is "Send Email".
     * @param body  The body of the email. Only used if "type" is "Send Email".
     *
     * @return  The new action.
     *
     * @throws BaseException if an error occurs.
     */
    protected abstract Action create(String type,
                                     boolean enabled,
                                     Integer alertSeverity,
                                     Server serverToExecuteCommand,
                                     String actionData,
                                     ControlCenterUser from,
                                     Set<EmailRecipient> recipients,
                                     String subject,
                                     String body)
        throws BaseException;
}
