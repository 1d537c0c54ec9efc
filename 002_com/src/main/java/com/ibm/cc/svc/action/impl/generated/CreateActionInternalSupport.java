package com.ibm.cc.svc.action.impl.generated;

import com.ibm.cc.model.Action;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.cc.model.Server;
import com.ibm.cc.svc.action.CreateActionInternalService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.CreateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Implements {@link CreateActionInternalService} which creates a new {@link Action}.
 *
 * @see CreateActionInternalService
 */
public abstract class CreateActionInternalSupport
    extends CreateService<Action>
    implements CreateActionInternalService {

    /**
     * Constructor. Initialize this service with the service definition.
     */
    protected CreateActionInternalSupport() {
        // Binds this service to the internal service definition. Validation and authorization
        // rules come from that definition, not the public one.
        super(CreateActionInternalService.FACTORY.getDefinition());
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
        // The order matters: the enabled and authorization checks run before any input is
        // inspected, and input is checked before an entity is built.
        validateEnabled();
        validateAuthorized();
        // Generic validation runs on the original collection. A null or duplicate-bearing
        // collection reaches the map as given.
        validateInput(type,
                      enabled,
                      alertSeverity,
                      serverToExecuteCommand,
                      actionData,
                      from,
                      recipients,
                      subject,
                      body);
        // The subclass hook receives a Set made by toSet, so duplicate recipients collapse before
        // the template is filled.
        Action action = create(type,
                               enabled,
                               alertSeverity,
                               serverToExecuteCommand,
                               actionData,
                               from,
                               toSet(recipients),
                               subject,
                               body);
        // Postcondition checks run on the built entity before it is saved, so an invalid result is
        // never handed to saveOrUpdate.
        validatePostcondition(action);
        saveOrUpdate(action);
        // When commit is false, the caller's transaction owns the write, which lets several
        // service calls be combined.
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
        // Collects the arguments under their parameter names so that the generic validator can
        // check them by name.
        Map<String, Object> inputMap = createInputMap(type,
                                                      enabled,
                                                      alertSeverity,
                                                      serverToExecuteCommand,
                                                      actionData,
                                                      from,
                                                      recipients,
                                                      subject,
                                                      body);
        // Calls the inherited map-based overload, not this one; the argument lists differ.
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
        // The keys must match the field names in the service definition, or the generic validation
        // will not find the values. The boolean enabled is autoboxed.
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
