/*
 * Holds the fixed identifiers of the restricted and unrestricted user roles; the private
 * constructor prevents instances.
 */
package com.ibm.cc.ui;

import com.ibm.saas.core.Identifier;

public class RoleIdentifier {

    // Constant Role ID
    public static final Identifier RESTRICTED_USER = new Identifier("role.Restricted User");
    public static final Identifier UNRESTRICTED_USER = new Identifier("role.Unrestricted User");

    private RoleIdentifier() {
    }
}
