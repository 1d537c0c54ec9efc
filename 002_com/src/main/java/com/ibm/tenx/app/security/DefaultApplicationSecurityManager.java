package com.ibm.tenx.app.security;

import com.ibm.saas.core.User;
import com.ibm.tenx.core.ApplicationSecurityManager;
import com.ibm.tenx.core.Grantable;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.db.metadata.EntityDefinition;

/**
 * The application security manager that places no restrictions: every entity type gets full CRUD
 * with no narrowing expressions, and everything is granted. Applications extend it and override
 * init, getPermission and isGranted with their role model.
 */
public class DefaultApplicationSecurityManager
    implements ApplicationSecurityManager
{
    /**
     * One shared instance serves every type and user, because it holds no state.
     */
    private static final EntityPermission FULL_PERMISSION = new FullPermission();

    private User _user;

    public DefaultApplicationSecurityManager()
    {
    }

    @Override
    public void init(User user)
    {
        // Subclasses load the user's grants here, so reset can reload them by calling init again.
        _user = user;
    }

    @Override
    public void reset()
    {
        // Re-runs init with the same user, so an override of init that loads grants also reloads
        // them.
        init(_user);
    }

    /**
     * @return the user whose grants were loaded by init
     */
    public User getUser()
    {
        return _user;
    }

    /**
     * @return the permission of the user for the specified entity type
     */
    public EntityPermission getPermission(EntityDefinition entityDefn)
    {
        // EntitySecurityManager falls back to this full permission when an override returns null.
        return FULL_PERMISSION;
    }

    @Override
    public boolean isGranted(Grantable grantable)
    {
        if (grantable instanceof EntityDefinition)
        {
            // Entity types are granted only when readable, so narrowing canRead in getPermission
            // also hides the type.
            return getPermission((EntityDefinition)grantable).canRead();
        }
        // Every grantable that is not an entity type is granted.
        return true;
    }

    /**
     * Grants all four operations on every row.
     */
    static final class FullPermission
        extends EntityPermission
    {
        @Override
        public boolean canCreate()
        {
            return true;
        }

        @Override
        public boolean canRead()
        {
            return true;
        }

        @Override
        public boolean canUpdate()
        {
            return true;
        }

        @Override
        public boolean canDelete()
        {
            return true;
        }

        @Override
        public Expression getRowLevelSecurity()
        {
            // A null expression means no narrowing, per EntityPermission, so every row is covered.
            return null;
        }

        @Override
        public Expression getUpdateExpression()
        {
            return null;
        }

        @Override
        public Expression getDeleteExpression()
        {
            return null;
        }

        @Override
        public Expression getEnablementExpression(ActionDefinition actionDefn)
        {
            return null;
        }
    }
}
