package com.ibm.cc.svc.user;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

/**
 * Changes an existing ControlCenterUser in place. Instances come from FACTORY, which is bound to
 * ControlCenterUser.DEFINITION. In the shown implementation, username and role are required, a
 * non-empty email address is format-checked, and the stored password is replaced only when the new
 * value differs from the current one.
 */
public interface UpdateUserService extends Serializable {

    /**
     * <p>Singleton factory for obtaining {@link UpdateUserService} instances.</p>
     */
    public static final ServiceFactory<UpdateUserService> FACTORY = new ServiceFactory<UpdateUserService>(ControlCenterUser.DEFINITION, UpdateUserService.class);

    /**
     * <p>Updates the given controlcenterUser.</p>
     * 
     * @param controlCenterUser
     *            controlcenterUser to update
     * @param displayName
     *            displayName of controlcenterUser
     * @param username
     *            username of controlcenterUser
     * @param role
     *            role for controlcenterUser
     * @param externalAuthentication
     *            externalAuthentication for controlcenterUser
     * @param externalID
     *            externalID for controlcenterUser
     * @param emailAddress
     *            emailAddress for controlcenterUser
     * @param description
     *            description for controlcenterUser
     * @param accountStatus
     *            account status for controlcenterUser
     * @param hashedPassword
     *            password for controlcenterUser
     * @param hashedResetPassword 
     *            resetPassword for controlcenterUser
     * @param emailOnly 
     *            Whether the user can only log in via the ForgotPassword workflow
     * @throws BaseException
     *             base exception
     */
    void update(ControlCenterUser controlCenterUser, String displayName, String username, Role role, String externalAuthentication, String externalID, String emailAddress, String description, String accountStatus,
            String hashedPassword, String hashedResetPassword, boolean emailOnly) throws BaseException;
}
