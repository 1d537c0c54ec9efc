/*
 * Declares the serializable contract for creating an Action, plus a shared factory keyed to the
 * Action definition.
 */
package com.ibm.cc.svc.action;

import com.ibm.cc.model.Action;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;
import java.util.Collection;

public interface CreateActionInternalService extends Serializable {

    /**
     * Built once from Action.DEFINITION and this interface's class, and shared by every caller.
     */
    public static final ServiceFactory<CreateActionInternalService> FACTORY =
             new ServiceFactory<CreateActionInternalService>(Action.DEFINITION, CreateActionInternalService.class);

    /**
     * Returns the new Action. The parameter list matches CreateActionService.create, and any
     * failure surfaces as BaseException.
     */
    Action create(String userId, boolean fromLegacy, Integer jsonRetCode, Server server, String actionType, ControlCenterUser ec,
                  Collection<EmailRecipient> recipients, String subjectField, String msgArea, boolean singleSystemLog)
            throws BaseException;
}
