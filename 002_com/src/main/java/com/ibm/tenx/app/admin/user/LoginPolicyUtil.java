/*
 * Builds the login lockout policy from a loginPolicy.xml entry kept in the Files store.
 * getLoginPolicy calls readXml. readXml first looks for the file under the security folder of the
 * CONFIG_DIR system property. If that lookup fails or the property is unset, it takes the first
 * Files row with that name. The content string then goes to createLoginPolicy, which parses it
 * and, when the policy is enabled, reads the failure limit, the lockout minutes and the
 * multiple-login flag through three helpers that fall back or clamp on missing or bad values. Null
 * content or unparsable XML yields a fixed default policy instead.
 */
package com.ibm.tenx.app.admin.user;

import com.ibm.cc.model.Files;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.core.xml.XMLDocument;

import java.io.File;
import java.util.List;

/**
 * Package-private with a private constructor, so it is used only through its static methods from
 * inside this package.
 */
class LoginPolicyUtil {

    /** LOGGER */
    private static Logger logger = LogManager.getLogger(LoginPolicyUtil.class);

    /** login policy xml root element's sub element */
    private static final String ELT_ENABLED = "enabled"; //$NON-NLS-1$
    private static final String ELT_LOCK_DURATION = "lockoutDuration"; //$NON-NLS-1$
    private static final String ELT_MAX_FAILS = "maxFailedLogins"; //$NON-NLS-1$
    private static final String ELT_ENABLE_MULTIPLE_LOGIN = "multipleLoginEnabled"; //$NON-NLS-1$
    private static final String LOCKOUT_DIR = "security"; //$NON-NLS-1$
    private static final String LOCKOUT_XML = "loginPolicy.xml"; //$NON-NLS-1$
    /**
     * Read once when the class loads, so a later change to the CONFIG_DIR system property is not
     * seen; a null value makes readXml skip the path lookup and go straight to the name-only
     * search.
     */
    private static final String CONFIG_DIR = System.getProperty("CONFIG_DIR"); //$NON-NLS-1$

    private LoginPolicyUtil() {
    }

    public static LoginPolicy getLoginPolicy() {

        // read login policy xml
        String xml = readXml();

        // create login policy from the xml
        return createLoginPolicy(xml);
    }

    /**
     * Never returns null: every path ends with a filled LoginPolicy. Example:
     * <enabled>false</enabled> gives a disabled policy with zero lockout seconds, zero failures
     * and multiple login allowed, because the helpers are not called and the local initial values
     * are kept.
     */
    protected static LoginPolicy createLoginPolicy(String xml) {

        LoginPolicy policy = new LoginPolicy();

        if (xml != null) {
            try {
                XMLDocument doc = new XMLDocument(xml);

                // parse xml
                Element root = doc.getRoot();

                // default is enabled
                boolean enabled = true;
                boolean isMultipleLoginEnabled = true;
                int lockoutDuration = 0;
                int maxFailedLogins = 0;

                // A missing enabled element keeps true; any text other than true (ignoring case),
                // including empty text, gives false, as Boolean.parseBoolean defines.
                if (root.hasChild(ELT_ENABLED)) {

                    Element elt = root.getChild(ELT_ENABLED);
                    enabled = Boolean.parseBoolean(elt.getText());
                }

                if (enabled) {
                    // Don't bother reading in the other parameters if we won't use them.

                    maxFailedLogins = getMaxFailedLogins(root);

                    lockoutDuration = getLockDurationMinutes(root);

                    isMultipleLoginEnabled = getMultipleLoginEnabled(root);
                }

                policy.setEnabled(enabled);
                // The helper returns minutes and the policy stores seconds: a stored value of 10
                // becomes 600.
                policy.setLockoutSeconds(lockoutDuration * 60);
                policy.setMaxFailedLogins(maxFailedLogins);
                policy.setMultipleLoginEnabled(isMultipleLoginEnabled);

                return policy;
            } catch (InvalidXMLException e) {
                logger.error("Cannot parse loginPolicy.xml", e); //$NON-NLS-1$
            }
        }

        // return default if error
        logger.warn("Cannot get loginPolicy.xml data, the xml content null, use the default settings"); //$NON-NLS-1$
        // Reached for null content or a parse failure: enabled, 900 seconds (15 minutes), 3
        // failures and multiple login allowed.
        policy.setEnabled(true);
        policy.setLockoutSeconds(15 * 60);
        policy.setMaxFailedLogins(3);
        policy.setMultipleLoginEnabled(true);

        return policy;
    }

    /**
     * True unless the element exists and its text is something other than true.
     */
    private static boolean getMultipleLoginEnabled(Element root) {
        boolean isMultipleLoginEnabled = true;
        if (root.hasChild(ELT_ENABLE_MULTIPLE_LOGIN)) {
            Element elt = root.getChild(ELT_ENABLE_MULTIPLE_LOGIN);
            isMultipleLoginEnabled = Boolean.parseBoolean(elt.getText());
        }
        return isMultipleLoginEnabled;
    }

    /**
     * The result always lies in 5..1440 minutes: unparsable text and a missing element give 15,
     * and parsed values are clamped. Example: 2 becomes 5, 2000 becomes 1440, abc becomes 15.
     */
    private static int getLockDurationMinutes(Element root) {
        int lockoutDuration;
        if (root.hasChild(ELT_LOCK_DURATION)) {
            Element elt = root.getChild(ELT_LOCK_DURATION);

            try {
                lockoutDuration = Integer.parseInt(elt.getText());
            } catch (NumberFormatException e)
            {
                // Just use the default
                lockoutDuration = 15;
                logger.info("User Lockout value " + ELT_LOCK_DURATION + " is invalid - setting to 15 minutes."); //$NON-NLS-1$ //$NON-NLS-2$
            }

            if (lockoutDuration < 5) {
                lockoutDuration = 5;
                logger.info("User Lockout value " + ELT_LOCK_DURATION + " is invalid - setting to 5 minutes."); //$NON-NLS-1$ //$NON-NLS-2$
            } else if (lockoutDuration > 1440) {
                lockoutDuration = 1440;
                logger.info("User Lockout value " + ELT_LOCK_DURATION + " is invalid - setting to 1440 minutes."); //$NON-NLS-1$ //$NON-NLS-2$
            }
        } else {
            lockoutDuration = 15;
            logger.info("User Lockout value " + ELT_LOCK_DURATION + " is invalid - setting to 15 minutes."); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return lockoutDuration;
    }

    /**
     * Always returns a positive count: unparsable, zero or negative text and a missing element all
     * give 3. For example, -1 becomes 3 and 7 stays 7.
     */
    private static int getMaxFailedLogins(Element root) {
        int maxFailedLogins;
        if (root.hasChild(ELT_MAX_FAILS)) {
            Element elt = root.getChild(ELT_MAX_FAILS);

            try {
                maxFailedLogins = Integer.parseInt(elt.getText());
            } catch (NumberFormatException e)
            {
                maxFailedLogins = 3;
                logger.info("User Lockout value " + ELT_MAX_FAILS + " is invalid - setting to 3 tries."); //$NON-NLS-1$ //$NON-NLS-2$
            }

            if (maxFailedLogins <= 0) {
                maxFailedLogins = 3;
                logger.info("User Lockout value " + ELT_MAX_FAILS + " is invalid - setting to 3 tries."); //$NON-NLS-1$ //$NON-NLS-2$
            }
        } else {
            maxFailedLogins = 3;
            logger.info("User Lockout value " + ELT_MAX_FAILS + " is invalid - setting to 3 tries."); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return maxFailedLogins;
    }

    /**
    *
    * read login policy xml file The method will first try to find loginPolicy.xml file from Files table according to
    * the path and file name: <CONFIG_DIR>/security/loginPolicy.xml . If fail, just try to read loginPolicy.xml file from Files table.
    *
    * @return the content of loginPolicy.xml
    */
    private static String readXml() {
        String policyXml = null;

        // create path for loginPolicy.xml
        Files file = null;

        // With CONFIG_DIR set, the path tried is CONFIG_DIR plus the platform separator plus
        // security, e.g. /opt/conf/security on Unix-like systems.
        if (CONFIG_DIR != null) {
            String path = CONFIG_DIR + File.separator + LOCKOUT_DIR;
            file = Files.findByPathAndName(path, LOCKOUT_XML);

            if (file == null) {
                logger.warn("Cannot find Files by path " + path + " and filename " + LOCKOUT_XML + ", so use filename  only"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }
        } else {
            logger.warn("CONFIG_DIR is not configured, use file name " + LOCKOUT_XML + " only"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        if (file == null) {
            // Fallback by name only; with several matches the first element of the returned list
            // is used, so which row wins depends on that query's order.
            List<Files> files = Files.findByFileName(LOCKOUT_XML);

            if (files.isEmpty()) {
                return null;
            }

            file = files.get(0);
        }

        if (file != null) {
            // Any exception while reading the content is turned into null, which createLoginPolicy
            // treats the same as a missing file.
            try {
                policyXml = file.getContent();
            } catch (Exception e) {
                policyXml = null;
            }
        }
        return policyXml;

    }
}
