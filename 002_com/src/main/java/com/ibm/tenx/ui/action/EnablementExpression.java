package com.ibm.tenx.ui.action;

import com.ibm.tenx.db.Entity;

/**
 * A condition on an entity that decides whether an action is enabled for it (the db Expression of
 * an action definition is one).
 */
public interface EnablementExpression
{
    /**
     * True when the action may be enabled for this entity.
     */
    boolean evaluate(Entity entity);
}
