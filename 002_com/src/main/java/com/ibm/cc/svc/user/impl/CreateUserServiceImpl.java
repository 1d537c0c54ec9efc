/*
 * Builds a new ControlCenterUser from the given fields but does not save it in this method. It
 * throws ValidationException when the username is null or empty or the role is null. A non-empty
 * email address is checked for format before any field is set. Each non-null password is stored in
 * encrypted form by UserServiceUtil.encryptPassword and also recorded as a PasswordHistory entry
 * by generatePH. The user's status is taken from the role.
 */
package com.ibm.cc.svc.user.impl;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.user.impl.generated.CreateUserSupport;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;

public class CreateUserServiceImpl extends CreateUserSupport {

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.cc.svc.user.impl.generated.CreateUserSupport#create(java.lang.String, java.lang.String, com.ibm.cc.model.Role, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    protected ControlCenterUser create(String displayName, String username, Role role, String externalAuthentication, String externalID, String emailAddress, String description, String accountStatus,
            String hashedPassword, String hashedResetPassword) throws BaseException {

        // make sure username is specified
        if (username == null || username.isEmpty()) {
            // An empty string is rejected the same way as null.
            throw new ValidationException("Username is required");
        }

        // make sure associated role is specified
        if (role == null) {
            throw new ValidationException("Role is required");
        }
        // validate the format of email address
        if (emailAddress != null && emailAddress.length() > 0) {
            // An empty or null address skips the format check. The error text is the translated
            // message, a space, then the rejected address.
            ValidateUtil.validateEmailAddress(emailAddress, Messages.INVALID_EMAIL_ADDRESS__ADDRESS.translate() + " " + emailAddress);
        }

        // The instance comes from the model definition, so it has the definition's defaults before
        // the setters run.
        ControlCenterUser controlCenterUser = (ControlCenterUser) ControlCenterUser.DEFINITION.newInstance();
        controlCenterUser.setDisplayName(displayName);
        controlCenterUser.setUsername(username);
        controlCenterUser.setRole(role);
        controlCenterUser.setExternalAuthentication(externalAuthentication);
        controlCenterUser.setExternalID(externalID);
        controlCenterUser.setEmailAddress(emailAddress);
        controlCenterUser.setDescription(description);
        controlCenterUser.setAccountStatus(accountStatus);
        // The stored value is reversible encryption, which UpdateUserServiceImpl later decrypts to
        // compare passwords. The history entry instead holds PasswordManager's hash of the same
        // input.
        if (hashedPassword != null) {
            controlCenterUser.setHashedPassword(UserServiceUtil.encryptPassword(hashedPassword));
            controlCenterUser.addToPreviousPasswords(UserServiceUtil.generatePH(hashedPassword));
        }
        // The reset password gets the same treatment, so a user created with both passwords gets
        // two history entries.
        if (hashedResetPassword != null) {
            controlCenterUser.setHashedResetPassword(UserServiceUtil.encryptPassword(hashedResetPassword));
            controlCenterUser.addToPreviousPasswords(UserServiceUtil.generatePH(hashedResetPassword));
        }
        // This protected create takes no emailOnly argument, so every new user starts with the
        // flag false.
        controlCenterUser.setEmailOnly(false);    // TODO: how should this be set on user creation?
        // An invalid-status role makes the user INVALID; any other role makes it VALID.
        if (role.isStatusInvalid()) {
            controlCenterUser.setStatus(com.ibm.cc.model.generated.ControlCenterUser.Status.INVALID);
        }
        else {
            controlCenterUser.setStatus(com.ibm.cc.model.generated.ControlCenterUser.Status.VALID);
        }
        return controlCenterUser;
    }

}
