/*
 * Public update entry point that checks that a send-email action has recipients. It then hands the
 * field changes to the internal update service with commit off, leaving the commit to the caller's
 * flag.
 */
package com.ibm.cc.svc.action.impl;

import com.ibm.cc.model.Action;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.cc.model.Server;
import com.ibm.cc.svc.action.UpdateActionInternalService;
import com.ibm.cc.svc.action.impl.generated.UpdateActionSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.UIMessages;

import java.util.Set;

public class UpdateActionServiceImpl extends UpdateActionSupport {

    @Override
    protected void update(Action action,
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
                    throws BaseException {

        // The type is set first so getTypeEnum below reflects the requested type rather than the
        // stored one. This change stays on the action even when the check below throws.
        action.setType(type);
        // For example, switching an action to send email with an empty recipient set throws a
        // ValidationException here.
        if (action.getTypeEnum() == com.ibm.cc.model.generated.Action.Type.SEND_EMAIL && (recipients == null || recipients.isEmpty())) {
            throw new ValidationException(UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(EmailRecipient.DEFINITION.getPlural()));
        }
        UpdateActionInternalService svc = (UpdateActionInternalService) UpdateActionInternalService.FACTORY.newInstance();
        svc.update(action,
                version,
                type,
                enabled,
                alertSeverity,
                serverToExecuteCommand,
                actionData,
                from,
                recipients,
                subject,
                body,
                false);
    }

}
