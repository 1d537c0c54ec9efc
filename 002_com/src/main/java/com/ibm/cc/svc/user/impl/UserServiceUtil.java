/*
 * Static password helpers for the user create and update services. encryptPassword and
 * decryptPassword wrap WebRootPassMgr's reversible encryption. Any failure in them becomes a
 * ValidationException carrying a translated message. generatePH builds a PasswordHistory record
 * that holds PasswordManager's hash instead.
 */
package com.ibm.cc.svc.user.impl;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.security.WebRootPassMgr;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.admin.user.model.PasswordHistory;
import com.ibm.tenx.app.security.PasswordManager;

import java.util.Date;

public class UserServiceUtil {

    /**
     * Builds a history entry stamped with the current time; the caller attaches it to a user.
     */
    public static PasswordHistory generatePH(String hashedPassword) {
        PasswordHistory pwdHist = PasswordHistory.newInstance();
        // The entry stores PasswordManager's hash of the input, not WebRootPassMgr's encryption.
        pwdHist.setHashedPassword(PasswordManager.getInstance().getHashedPassword(hashedPassword));
        pwdHist.setCreationDate(new Date());
        return pwdHist;
    }

    /**
     * encrypt the password
     * 
     * @param password
     *            password
     * @return String - encrypted password.
     * @throws ValidationException
     *             if encryption fails
     */
    public static String encryptPassword(String password) throws ValidationException {
        String hashedPassword = "";
        try {
            hashedPassword = WebRootPassMgr.getInstance().encryptPassword(password);
            return hashedPassword;
        }
        catch (Exception e) {
            // Every exception, runtime ones included, is replaced by this ValidationException, and
            // the original cause is not attached.
            throw new ValidationException(Messages.ERROR_WHILE_ENCRYPTING_PASSWORD);
        }
    }

    /**
     * decrypt the password
     * 
     * @param hashedPassword
     *            encrypted password
     * @return String - decrypted password.
     * @throws ValidationException
     *             if decryption fails
     */
    public static String decryptPassword(String hashedPassword) throws ValidationException {
        String password = "";
        try {
            password = WebRootPassMgr.getInstance().decryptPassword(hashedPassword);
            return password;
        }
        catch (Exception e) {
            // Decryption failures are converted the same way, so callers see only
            // ValidationException.
            throw new ValidationException(Messages.ERROR_WHILE_DECRYPTING_PASSWORD);
        }
    }
    
    
}
