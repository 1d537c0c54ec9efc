/*
 * Applies new field values to an existing Action in place. The generated update wrapper calls it
 * after the input checks and a snapshot, then validates, saves and commits if asked. For
 * send-email actions it fills the email template, reusing the attached one when present.
 */
package com.ibm.cc.svc.action.impl;

import com.ibm.cc.model.Action;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.cc.model.EmailTemplate;
import com.ibm.cc.model.Server;
import com.ibm.cc.svc.action.impl.generated.UpdateActionInternalSupport;
import com.ibm.cc.util.EngineConfigUtil;
import com.ibm.saas.core.exception.BaseException;

import java.util.Set;

public class UpdateActionInternalServiceImpl extends UpdateActionInternalSupport {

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
        action.setType(type);
        action.setEnabled(enabled);
        action.setAlertSeverity(alertSeverity);
        action.setServerToExecuteCommand(serverToExecuteCommand);
        action.setActionData(actionData);
        // For other types the existing email template, if any, is left untouched.
        if (action.getTypeEnum() == com.ibm.cc.model.generated.Action.Type.SEND_EMAIL) {
            EmailRecipient.validateRecipients(recipients);

            EmailTemplate template = action.getEmailTemplate();
            if (template == null) {
                template = EmailTemplate.newInstance();
                // A new template is attached before its fields are set, so the fields below land
                // on the action's template either way.
                action.setEmailTemplate(template);
            }
            // A null sender defaults to the configured email sender user.
            if (from == null) {
                from = EngineConfigUtil.getEmailFromUser();
            }

            template.setFrom(from);
            template.setRecipients(EmailRecipient.getRecipients(recipients));
            template.setSubject(subject);
            template.setBody(body);
        }
    }

}
