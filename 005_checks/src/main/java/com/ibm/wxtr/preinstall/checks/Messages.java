/*
 * Holds the localized texts for the preinstall checks as public static String fields. The static
 * initializer fills them from the messages bundle, matching each field name to a property key of
 * the same name. Checks read these fields directly, often joining several numbered parts around
 * runtime values, as CheckWXTRInstalled does with its ErrorExit parts. The fields are set once
 * when the class loads and are not reassigned by this class.
 */
package com.ibm.wxtr.preinstall.checks;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Dotted base name of the properties bundle that NLS loads. Renaming the properties file or
     * this constant without the other leaves the fields without their texts.
     */
    private static final String BUNDLE_NAME = "com.ibm.wxtr.preinstall.checks.messages"; //$NON-NLS-1$

    /**
     * The class only holds static fields, so it is never instantiated.
     */
    private Messages() {
        // Do not instantiate
    }

    /**
     * Fields must stay public, static and non-final so NLS can assign them by reflection. The
     * field name is the key, so renaming a field means renaming its key in every translated
     * properties file; otherwise NLS gives the field a placeholder text instead of the message.
     */
    public static String CheckCOBOLVersion_Start_1;
    public static String CheckCOBOLVersion_ErrorExit_1;
    public static String CheckCOBOLVersion_ErrorExit_2;
    public static String CheckCOBOLVersion_ErrorExit_3;
    public static String CheckCOBOLVersion_ErrorExit_4;
    public static String CheckCOBOLVersion_ErrorExit_5;
    public static String CheckCOBOLVersion_ErrorExit_6;
    public static String CheckCOBOLVersion_ErrorExit_7;
    public static String CheckCOBOLVersion_ErrorExit_8;
    public static String CheckCOBOLVersion_ErrorExit_9;
    public static String CheckCOBOLVersion_ErrorExit_10;
    public static String CheckCOBOLVersion_ErrorExit_11;
    public static String CheckCOBOLVersion_ErrorExit_12;
    public static String CheckCOBOLVersion_ErrorExit_13;
    public static String CheckCOBOLVersion_ErrorExit_14;
    public static String CheckCOBOLVersion_ErrorExit_15;
    public static String CheckCOBOLVersion_ErrorExit_16;
    public static String CheckCOBOLVersion_Success_1;
    public static String CheckCOBOLVersion_Success_2;
    public static String CheckCOBOLVersion_Success_3;
    public static String CheckCOBOLVersion_ErrorMessage_URL;
    public static String CheckCOBOLVersion_Start_2;
    /**
     * Keys are matched by exact, case-sensitive name. Spellings within a group, such as IFixInfo_1
     * beside IfixInfo_2, must be copied as they stand into each properties file.
     */
    public static String CheckCOBOLVersion_IFixInfo_1;
    public static String CheckCOBOLVersion_IfixInfo_2;
    public static String CheckCOBOLVersion_IfixInfo_3;
    public static String CheckCOBOLVersion_IfixInfo_4;
    public static String CheckCOBOLVersion_IfixInfo_5;
    public static String CheckCOBOLVersion_IfixInfo_6;
    public static String CheckCOBOLVersion_IfixInfo_7;
    /**
     * Numbered parts such as MinTLLess_1 to MinTLLess_4 are separate keys meant to be joined with
     * values between them. Each translation must supply every numbered key for the sentence to
     * come out whole.
     */
    public static String CheckAIXVersion_MinAIXVersionFailed_1;
    public static String CheckAIXVersion_MinAIXVersionFailed_2;
    public static String CheckAIXVersion_MinAIXVersionFailed_3;
    public static String CheckAIXVersion_MinAIXVersion_1;
    public static String CheckAIXVersion_MinAIXVersion_2;
    public static String CheckAIXVersion_MinAIXVersion_3;
    public static String CheckAIXVersion_MinTLLess_1;
    public static String CheckAIXVersion_MinTLLess_2;
    public static String CheckAIXVersion_MinTLLess_3;
    public static String CheckAIXVersion_MinTLLess_4;
    public static String CheckAIXVersion_TLOK_1;
    public static String CheckAIXVersion_TLOK_2;
    public static String CheckAIXVersion_TLOK_3;
    public static String CheckAIXVersion_TLOK_4;
    public static String CheckAIXVersion_TLOK_5;
    public static String CheckAIXVersion_NotNumber_1;
    public static String CheckAIXVersion_NotNumber_2;
    public static String CheckAIXVersion_NotNumber_3;
    public static String CheckAIXVersion_NotNumber_4;
    public static String CheckAIXVersion_MinVersionLess_1;
    public static String CheckAIXVersion_MinVersionLess_2;
    public static String CheckAIXVersion_MinVersionLess_3;
    public static String CheckAIXVersion_MinVersionLess_4;
    public static String CheckAIXVersion_NoteNumberError_1;
    public static String CheckAIXVersion_NotNumberError_2;
    public static String CheckAIXVersion_NotNumberError_3;
    public static String CheckAIXVersion_NotNumberError_4;
    public static String CheckAIXVersion_ErrorExit_1;
    public static String CheckAIXVersion_ErrorExit_2;
    public static String CheckAIXVersion_ErrorExit_3;
    public static String CheckAIXVersion_ErrorExit_4;
    public static String CheckAIXVersion_ErrorMessage_URL;
    /**
     * These five keys are the texts CheckWXTRInstalled uses. Start_1 is logged before the profile
     * scan. Success_1 serves as both the log line and the OK status message. ErrorExit_1 to
     * ErrorExit_3 frame the two offering names in the error status.
     */
    public static String CheckWXTRInstalled_Start_1;
    public static String CheckWXTRInstalled_Success_1;
    public static String CheckWXTRInstalled_ErrorExit_1;
    public static String CheckWXTRInstalled_ErrorExit_2;
    public static String CheckWXTRInstalled_ErrorExit_3;
    /**
     * The Pass, StartCheck and ErrorExit parts follow the same numbered-fragment scheme as the
     * groups above. The order in which they are joined is set by the check that reads them, not by
     * this class.
     */
    public static String CheckDB2Version_Pass_1;
    public static String CheckDB2Version_Pass_2;
    public static String CheckDB2Version_Pass_3;
    public static String CheckDB2Version_Pass_4;
    public static String CheckDB2Version_StartCheck_1;
    public static String CheckDB2Version_StartCheck_2;
    public static String CheckDB2Version_ErrorExit_1;
    public static String CheckDB2Version_ErrorExit_2;
    public static String CheckDB2Version_ErrorExit_3;
    public static String CheckDB2Version_ErrorExit_4;
    public static String CheckDB2Version_ErrorExit_5;
    public static String CheckDB2Version_ErrorExit_6;
    public static String CheckDB2Version_ErrorExit_7;
    public static String CheckDB2Version_ErrorExit_8;
    public static String CheckDB2Version_ErrorMessage_URL;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
