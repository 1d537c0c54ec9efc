package com.ibm.tenx.app.admin.user;

/**
 * How users get new passwords (property 10x.passwordManagementStrategy): an administrator assigns
 * them, the user gets an email with a link to choose one, or the administrator is asked each time.
 */
public enum PasswordManagementStrategy
{
    ADMIN_PROVIDED,
    SEND_EMAIL,
    /**
     * With PROMPT, the administrator chooses between the other two each time.
     */
    PROMPT
}
