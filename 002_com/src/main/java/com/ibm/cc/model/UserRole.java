package com.ibm.cc.model;

/**
 * What code that holds the role of a user (as opposed to a role being edited) asks of it.
 */
public interface UserRole
{
    /**
     * True when the role has no permission for actions.
     */
    boolean isActionsNone();
}
