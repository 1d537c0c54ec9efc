package com.ibm.tenx.app.admin.user.model;

/**
 * A role users hold. Applications extend it (through their generated base) with their grants.
 */
public abstract class Role
    extends com.ibm.tenx.app.admin.user.model.generated.Role
{
    private static final long serialVersionUID = 1L;

    /**
     * Only a subclass can be instantiated, because the class is abstract.
     */
    protected Role()
    {
    }
}
