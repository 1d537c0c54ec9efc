package com.ibm.tenx.app.security;

import com.ibm.saas.core.Context;
import com.ibm.tenx.core.ApplicationSecurityManager;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.metadata.EntityDefinition;

/**
 * Answers the entity-level security questions for the current context: the permission of the
 * current user for an entity type, and whether one entity may be read, created, updated or deleted
 * (the grant, then the row rule of the permission, if any).
 */
public class EntitySecurityManager
{
    private EntitySecurityManager()
    {
    }

    /**
     * The permission comes from the security manager of the current context when it is a
     * DefaultApplicationSecurityManager; with no such manager (no user signed in, a background
     * thread) nothing is restricted.
     */
    public static EntityPermission getPermission(EntityDefinition entityDefn)
    {
        ApplicationSecurityManager secMgr = null;
        // With no established context, for example a background thread, secMgr stays null and the
        // instanceof test below fails.
        if (Context.isEstablished())
        {
            secMgr = Context.currentContext().getSecurityManager();
        }
        if (secMgr instanceof DefaultApplicationSecurityManager)
        {
            EntityPermission perm = ((DefaultApplicationSecurityManager)secMgr).getPermission(entityDefn);
            // A subclass returning null also falls through to full permission.
            if (perm != null)
            {
                return perm;
            }
        }
        // A fresh default manager always answers FULL_PERMISSION, so nothing is restricted.
        return new DefaultApplicationSecurityManager().getPermission(entityDefn);
    }

    public static boolean isReadable(Entity entity)
    {
        EntityPermission perm = getPermission(entity.getDefinition());
        // The row rule is evaluated only when the grant holds.
        return perm.canRead() && matches(entity, perm.getRowLevelSecurity());
    }

    public static boolean isCreatable(Entity entity)
    {
        // There is no create expression in EntityPermission, so only the grant decides.
        return getPermission(entity.getDefinition()).canCreate();
    }

    public static boolean isUpdatable(Entity entity)
    {
        EntityPermission perm = getPermission(entity.getDefinition());
        return perm.canUpdate() && matches(entity, perm.getUpdateExpression());
    }

    public static boolean isDeletable(Entity entity)
    {
        EntityPermission perm = getPermission(entity.getDefinition());
        return perm.canDelete() && matches(entity, perm.getDeleteExpression());
    }

    private static boolean matches(Entity entity, Expression expr)
    {
        // A null expression does not narrow, so the grant alone decides.
        return expr == null || entity.matches(expr);
    }
}
