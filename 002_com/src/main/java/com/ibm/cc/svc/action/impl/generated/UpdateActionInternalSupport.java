package com.ibm.cc.svc.action.impl.generated;

import com.ibm.cc.model.Action;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.cc.model.Server;
import com.ibm.cc.svc.action.UpdateActionInternalService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.UpdateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Implements {@link UpdateActionInternalService} which updates an existing {@link Action}.
 *
 * @see UpdateActionInternalService
 */
public abstract class UpdateActionInternalSupport
    extends UpdateService<Action>
    implements UpdateActionInternalService {

    /**
     * Constructor. Initialize this service with the service definition.
     */
    protected UpdateActionInternalSupport() {
        // Binds this service to the internal update definition.
        super(UpdateActionInternalService.FACTORY.getDefinition());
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
        // The checks run in a fixed order: enabled, then authorized, then input, all before the
        // action is touched.
        validateEnabled();
        validateAuthorized();
        // The action and version go to validation as well, so that check can compare the caller's
        // version with the stored one.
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
        // The snapshot must be taken before the hook mutates the action, so the prior state is
        // captured.
        takeSnapshot(action);
        // The subclass mutates the action in place and receives recipients with duplicates removed
        // by toSet.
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
        // Postcondition checks run on the changed entity before it is saved.
        validatePostcondition(action);
        saveOrUpdate(action);
        // With commit set to false, the caller's transaction owns the update.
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
        // The action and version are kept out of the map and passed alongside it instead.
        Map<String, Object> inputMap = createInputMap(type,
                                                      enabled,
                                                      alertSeverity,
                                                      serverToExecuteCommand,
                                                      actionData,
                                                      from,
                                                      recipients,
                                                      subject,
                                                      body);
        // Calls the inherited overload that takes the entity, the version and the input map.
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
        // The keys must match the definition's field names for the lookup to succeed.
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
