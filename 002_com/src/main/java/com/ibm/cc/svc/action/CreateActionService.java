/*
 * Declares the serializable contract for creating an Action, with a factory separate from the one
 * in the internal variant.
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

public interface CreateActionService extends Serializable {
    /**
     * Uses the same Action.DEFINITION as CreateActionInternalService.FACTORY but is bound to this
     * interface's class.
     */
    public static final ServiceFactory<CreateActionService> FACTORY =
             new ServiceFactory<CreateActionService>(Action.DEFINITION, CreateActionService.class);

    /**
     * Returns the created Action, built from the user id, server, action type, user, recipients,
     * subject and message area; failures throw BaseException.
     */
    Action create(String userId, boolean fromLegacy, Integer jsonRetCode, Server server,
                    String actionType, ControlCenterUser ec, Collection<EmailRecipient> recipients,
                    String subjectField, String msgArea, boolean singleSystemLog)
                        throws BaseException;
}
