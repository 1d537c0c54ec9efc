/*
 * Overwrites an existing ControlCenterUser with new field values after the same username, role and
 * email checks used on create. The main password is decrypted and compared, and changed only when
 * it differs. The reset password is compared with the stored value as it is. The status is
 * recomputed from the role on every update.
 */
package com.ibm.cc.svc.user.impl;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.user.impl.generated.UpdateUserSupport;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;

public class UpdateUserServiceImpl extends UpdateUserSupport {

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.cc.svc.user.impl.generated.UpdateUserSupport#update(com.ibm.cc.model.ControlCenterUser, java.lang.String, java.lang.String, com.ibm.cc.model.Role, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    protected void update(ControlCenterUser controlCenterUser, String displayName, String username, Role role, String externalAuthentication, String externalID, String emailAddress, String description, String accountStatus,
            String hashedPassword, String hashedResetPassword) throws BaseException {

        // Validation runs before any setter, so a rejected update leaves the user unchanged.
        if (username == null || username.isEmpty()) {
            throw new ValidationException("Username is required");
        }
        if (role == null) {
            throw new ValidationException("Role is required");
        }
        // validate the format of email address
        if (emailAddress != null && emailAddress.length() > 0) {
            // A null or empty address skips the format check.
            ValidateUtil.validateEmailAddress(emailAddress, Messages.INVALID_EMAIL_ADDRESS__ADDRESS.translate() + " " + emailAddress);
        }
        controlCenterUser.setDisplayName(displayName);
        controlCenterUser.setUsername(username);
        controlCenterUser.setRole(role);
        controlCenterUser.setExternalAuthentication(externalAuthentication);
        controlCenterUser.setExternalID(externalID);
        controlCenterUser.setEmailAddress(emailAddress);
        controlCenterUser.setDescription(description);
        controlCenterUser.setAccountStatus(accountStatus);
        // set password only if the passwords are different
        String previousPassword = UserServiceUtil.decryptPassword(controlCenterUser.getHashedPassword());
        // The stored password is decrypted before this check, so a decryption failure throws
        // ValidationException even when no new password was given. A changed password gets a new
        // encrypted value and a history entry.
        if (hashedPassword != null && !hashedPassword.equals(previousPassword)) {
            controlCenterUser.setHashedPassword(UserServiceUtil.encryptPassword(hashedPassword));
            controlCenterUser.addToPreviousPasswords(UserServiceUtil.generatePH(hashedPassword));
        }
        // This compares against the stored encrypted string without decrypting it. Unlike the main
        // password, it adds no history entry.
        if (hashedResetPassword != null && !hashedResetPassword.equals(controlCenterUser.getHashedResetPassword())) {
            controlCenterUser.setHashedResetPassword(UserServiceUtil.encryptPassword(hashedResetPassword));
        }

        // The status is reset on every update, so changing a user's role can move them between
        // VALID and INVALID.
        if (role.isStatusInvalid()) {
            controlCenterUser.setStatus(com.ibm.cc.model.generated.ControlCenterUser.Status.INVALID);
        }
        else {
            controlCenterUser.setStatus(com.ibm.cc.model.generated.ControlCenterUser.Status.VALID);
        }

    }

}
