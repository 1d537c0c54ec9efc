/*
 * Declares the serializable contract for updating an existing Action, with a shared factory keyed
 * to the Action definition.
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

public interface UpdateActionInternalService extends Serializable {

    /**
     * Created once from Action.DEFINITION and this interface's class.
     */
    public static final ServiceFactory<UpdateActionInternalService> FACTORY =
             new ServiceFactory<UpdateActionInternalService>(Action.DEFINITION, UpdateActionInternalService.class);

    /**
     * Returns nothing. Compared with the create methods, it also takes the Action to update and an
     * untyped source object first.
     */
    void update(Action action, Object source, String userId, boolean fromLegacy, Integer jsonRetCode, Server server, String actionType,
                ControlCenterUser ec, Collection<EmailRecipient> recipients, String subjectField, String msgArea, boolean singleSystemLog)
        throws BaseException;

}
