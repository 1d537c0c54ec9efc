package com.ibm.tenx.app.security;

import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.metadata.ActionDefinition;

/**
 * What a user may do with one entity type: the four CRUD grants, plus the expressions that narrow
 * them per row (row-level security for reads, update and delete rules, and per-action enablement).
 * A null expression does not narrow the grant.
 */
public abstract class EntityPermission
{
    protected EntityPermission()
    {
    }

    public abstract boolean canCreate();

    public abstract boolean canRead();

    public abstract boolean canUpdate();

    public abstract boolean canDelete();

    /**
     * Narrows reads to the matching rows; null means every row the grant covers.
     */
    public abstract Expression getRowLevelSecurity();

    public abstract Expression getUpdateExpression();

    public abstract Expression getDeleteExpression();

    /**
     * Per action; null leaves the action enabled for every row the grant covers.
     */
    public abstract Expression getEnablementExpression(ActionDefinition actionDefn);
}
