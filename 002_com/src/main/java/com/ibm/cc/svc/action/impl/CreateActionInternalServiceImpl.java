/*
 * Builds a new Action from the arguments. The generated create wrapper calls it after the enabled,
 * authorization and input checks, then runs the postcondition check, saves and commits if asked.
 * Only a send-email action gets an EmailTemplate; other types ignore from, recipients, subject and
 * body.
 */
package com.ibm.cc.svc.action.impl;

import com.ibm.cc.model.Action;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.cc.model.EmailTemplate;
import com.ibm.cc.model.Server;
import com.ibm.cc.svc.action.impl.generated.CreateActionInternalSupport;
import com.ibm.cc.util.EngineConfigUtil;
import com.ibm.saas.core.exception.BaseException;

import java.util.Set;

public class CreateActionInternalServiceImpl extends CreateActionInternalSupport {

    @Override
    protected Action create(String type,
            boolean enabled,
            Integer alertSeverity,
            Server serverToExecuteCommand,
            String actionData,
            ControlCenterUser from,
            Set<EmailRecipient> recipients,
            String subject,
            String body)
                    throws BaseException {

        Action action = (Action) Action.DEFINITION.newInstance();
        action.setType(type);
        action.setEnabled(enabled);
        action.setAlertSeverity(alertSeverity);
        action.setServerToExecuteCommand(serverToExecuteCommand);
        action.setActionData(actionData);
        // The type is read back as an enum after setType, so this branch depends on setType having
        // mapped the code.
        if (action.getTypeEnum() == com.ibm.cc.model.generated.Action.Type.SEND_EMAIL) {
            EmailRecipient.validateRecipients(recipients);
            // A null sender falls back to the configured email sender user.
            if (from == null) {
                from = EngineConfigUtil.getEmailFromUser();
            }
            EmailTemplate template = EmailTemplate.newInstance();
            template.setFrom(from);
            template.setRecipients(EmailRecipient.getRecipients(recipients));
            template.setSubject(subject);
            template.setBody(body);
            action.setEmailTemplate(template);
        }
        return action;
    }
}
