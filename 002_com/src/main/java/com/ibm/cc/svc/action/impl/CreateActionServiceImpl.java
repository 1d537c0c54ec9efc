/*
 * Public create entry point that rejects a send-email action with no recipients, then hands the
 * build and save to the internal create service. Its own generated wrapper does validation, the
 * final save and the commit flag.
 */
package com.ibm.cc.svc.action.impl;

import com.ibm.cc.model.Action;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.cc.model.Server;
import com.ibm.cc.svc.action.CreateActionInternalService;
import com.ibm.cc.svc.action.impl.generated.CreateActionSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.UIMessages;

import java.util.Set;

public class CreateActionServiceImpl extends CreateActionSupport {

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
        // type must not be null, since equals is called on it. A null or empty recipient set with
        // the send-email code fails here, before any action is built.
        if (type.equals(com.ibm.cc.model.generated.Action.Type.SEND_EMAIL.getCode())
                && (recipients == null || recipients.isEmpty())) {
            throw new ValidationException(UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(EmailRecipient.DEFINITION.getPlural()));
        }
        // commit is passed as false so the outer call's commit flag decides when the work is
        // committed.
        CreateActionInternalService svc = (CreateActionInternalService) CreateActionInternalService.FACTORY.newInstance();
        return svc.create(type,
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
