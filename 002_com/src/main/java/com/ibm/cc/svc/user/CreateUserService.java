package com.ibm.cc.svc.user;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

/**
 * <p>Controlcenter User create service.</p>
 * 
 */
public interface CreateUserService extends Serializable {

    /**
     * <p>Singleton factory for obtaining {@link CreateUserService} instances.</p>
     */
    public static final ServiceFactory<CreateUserService> FACTORY = new ServiceFactory<CreateUserService>(ControlCenterUser.DEFINITION, CreateUserService.class);

    /**
     * <p>Create the user.</p>
     * 
     * @param displayName
     *            displayName of controlcenterUser
     * @param username
     *            username of controlcenterUser
     * @param role
     *            role for controlcenterUser
     * @param externalAuthentication
     *            external authentication
     * @param externalID
     *            externalID for controlcenterUser
     * @param emailAddress
     *            email address of controlcenterUser
     * @param description
     *            description for controlcenterUser
     * @param accountStatus
     *            accountStatus for controlcenterUser
     * @param hashedPassword
     *            password for controlcenterUser
     * @param hashedResetPassword
     *            resetPassword for controlcenterUser
     * @param emailOnly 
     *               Whether the user can only log in via the ForgotPassword workflow
     * @return user
     * @throws BaseException
     *             base exception
     */
    ControlCenterUser create(String displayName, String username, Role role, String externalAuthentication, String externalID, String emailAddress, String description, String accountStatus, String hashedPassword,
            String hashedResetPassword, boolean emailOnly) throws BaseException;

}
