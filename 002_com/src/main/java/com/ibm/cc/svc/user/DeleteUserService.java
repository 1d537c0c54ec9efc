package com.ibm.cc.svc.user;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

/**
 * <p>ControlcenterUser delete service.</p>
 * 
 */
public interface DeleteUserService extends Serializable {

    /**
     * <p>Singleton factory for obtaining {@link DeleteUserService} instances.</p>
     */
    public static final ServiceFactory<DeleteUserService> FACTORY = new ServiceFactory<DeleteUserService>(ControlCenterUser.DEFINITION, DeleteUserService.class);

    /**
     * <p>Deletes the given controlCenterUser.</p>
     * 
     * @param controlCenterUser
     *            controlCenterUser to delete
     * @param forceDelete
     *            force delete controlCenterUser
     * @throws BaseException
     *             base exception
     */
    void delete(ControlCenterUser controlCenterUser, boolean forceDelete)throws BaseException;

}
