package com.ibm.cc.svc.action.impl.generated;

import com.ibm.cc.model.Action;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.cc.model.Server;
import com.ibm.cc.svc.action.UpdateActionService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.UpdateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Implements {@link UpdateActionService} which updates an existing {@link Action}.
 *
 * @see UpdateActionService
 */
public abstract class UpdateActionSupport
    extends UpdateService<Action>
    implements UpdateActionService {

    /**
     * Constructor. Initialize this service with the service definition.
     */
    protected UpdateActionSupport() {
        // Binds this service to the public update definition.
        super(UpdateActionService.FACTORY.getDefinition());
    }

    /**
     * Updates an existing {@link Action}.
     *
     * @param action  The action to update.
     * @param version  The version of the action.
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
    public void update(Action action,
                       Object version,
                       String type,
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
        // The enabled and authorization checks precede input validation and any mutation.
        validateEnabled();
        validateAuthorized();
        // The version travels with the action into validation.
        validateInput(action,
                      version,
                      type,
                      enabled,
                      alertSeverity,
                      serverToExecuteCommand,
                      actionData,
                      from,
                      recipients,
                      subject,
                      body);
        // The snapshot is taken before any field changes so the prior state is preserved.
        takeSnapshot(action);
        // Recipients go through toSet, so the hook receives a Set without duplicates.
        update(action,
               version,
               type,
               enabled,
               alertSeverity,
               serverToExecuteCommand,
               actionData,
               from,
               toSet(recipients),
               subject,
               body);
        // The entity is validated after mutation and before it is saved.
        validatePostcondition(action);
        saveOrUpdate(action);
        // Nothing is committed unless the caller asks for it.
        if (commit) {
            commit();
        }
    }

    /**
     * Validates the input arguments.
     *
     * @param action  The action to update.
     * @param version  The version of the action.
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
    protected void validateInput(Action action,
                                 Object version,
                                 String type,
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
        // Action and version are excluded from the map and validated through the other overload.
        Map<String, Object> inputMap = createInputMap(type,
                                                      enabled,
                                                      alertSeverity,
                                                      serverToExecuteCommand,
                                                      actionData,
                                                      from,
                                                      recipients,
                                                      subject,
                                                      body);
        // Delegates to the inherited entity-aware validator.
        validateInput(action, version, inputMap);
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
        // The keys must equal the service definition's field names.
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
     * Subclasses must override to implement update. This method is called
     * after validation and before postcondition validation.
     *
     * @param action  The action to update.
     * @param version  The version of the action.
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
     * @throws BaseException if an error occurs.
     */
    protected abstract void update(Action action,
                                   Object version,
                                   String type,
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
