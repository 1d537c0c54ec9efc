package com.ibm.tenx.app.ui.wizard;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.wizard.Wizard;

/**
 * A wizard that builds a new entity of a type step by step; when the last step is done the
 * entity is saved.
 */
public class FormWizard<T extends Entity>
    extends Wizard
{
    private static final long serialVersionUID = 1L;

    private final EntityDefinition _entityDefn;
    private final T _entity;

    @SuppressWarnings("unchecked")
    public FormWizard(EntityDefinition entityDefn)
    {
        _entityDefn = entityDefn;
        // One entity is made up front, and every step fills in the same instance.
        _entity = (T)entityDefn.newInstance();
    }

    public EntityDefinition getEntityDefinition()
    {
        return _entityDefn;
    }

    /**
     * @return the entity the steps fill in
     */
    public T getEntity()
    {
        return _entity;
    }

    /**
     * Saves the entity, then closes the wizard.
     */
    @Override
    protected void finish()
    {
        try
        {
            PersistenceSession session = PersistenceSession.currentSession();
            session.saveOrUpdate(_entity);
            session.commit();
        }
        catch (RuntimeException e)
        {
            throw new BaseRuntimeException(e);
        }
        super.finish();
    }
}
