package com.ibm.tenx.app.ui.action;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.util.MapAdapter;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.app.ui.table.EntityTable;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.action.EntityAction;
import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.ui.action.DataAction;
import com.ibm.tenx.ui.action.EnablementExpression;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.ErrorDialog;

import java.util.HashMap;
import java.util.List;

/**
 * Starts an entity action (of the metadata) from a form or a table: it acts on the entity shown
 * by the form or the entities selected in the table, and is enabled when each of them matches its
 * enablement expression. By default it runs the action on each entity, commits and refreshes;
 * subclasses ask the user first.
 */
public class ActionInitiator<E extends Entity>
    extends DataAction<E>
{
    private static final long serialVersionUID = 1L;

    private ActionDefinition _actionDefn;
    private EntityForm _form;
    private EntityTable _table;

    public ActionInitiator()
    {
        // The text stays empty until setActionDefinition sets the action's label.
        super("");
    }

    /**
     * The action this starts; its label becomes the text.
     */
    public void setActionDefinition(ActionDefinition actionDefn)
    {
        _actionDefn = actionDefn;
        // A null definition keeps the current text, and onActionPerformed then does nothing.
        if (actionDefn != null)
        {
            setText(actionDefn.getFormLabel(true));
        }
    }

    public ActionDefinition getActionDefinition()
    {
        return _actionDefn;
    }

    /**
     * Enabled only for entities matching the expression (evaluated in memory).
     */
    public void setEnablementExpression(final Expression expression)
    {
        // Null is passed on as null. Otherwise the expression is wrapped so it can be evaluated
        // per entity.
        setEnablementExpression(expression == null ? null : new ExpressionEnablement(expression));
    }

    /**
     * @return the entities acted on: the form's entity, or the table's selection, as read now in
     *         the current persistence session (the copies set as data were read in an earlier
     *         request)
     */
    @SuppressWarnings("unchecked")
    public List<E> getSelectedEntities()
    {
        List<E> entities = new java.util.ArrayList<E>();
        for (E entity : getData())
        {
            // The copies set as data may be stale, so the action works on the entities as read
            // now.
            entities.add((E)entity.refetch(false));
        }
        return entities;
    }

    public EntityForm getForm()
    {
        return _form;
    }

    /**
     * Acts on the entity the form shows.
     */
    public void setForm(EntityForm form)
    {
        _form = form;
    }

    public EntityTable getTable()
    {
        return _table;
    }

    /**
     * Acts on the entities selected in the table.
     */
    public void setTable(EntityTable table)
    {
        _table = table;
    }

    /**
     * The form shows an entity (null: none): the initiator acts on it and updates its validity.
     */
    @SuppressWarnings("unchecked")
    public void setFormEntity(Entity entity)
    {
        // No entity gives an empty list rather than null, so the enablement and the action see no
        // entities.
        setData(entity == null ? java.util.Collections.<E>emptyList() : java.util.Collections.singletonList((E)entity));
        // This hook lets subclasses decide validity when the form's entity changes.
        updateValidityOnForm();
    }

    /**
     * Called when the form's data is set: enabled if the entity matches the expression.
     */
    protected void updateValidityOnForm()
    {
        // By default this is the same as setValid(): enablement follows the expression.
        setValid();
    }

    /**
     * Enabled if the entities acted on match the enablement expression.
     */
    public void setValid()
    {
        updateEnabled();
    }

    public void setValid(boolean valid)
    {
        // This sets the enabled state directly, without the enablement expression.
        setEnabled(valid);
    }

    /**
     * Shows the changes the action made: the form's entity is read again, the table refreshed.
     */
    public void refresh()
    {
        // Form data may be something other than an Entity; only an entity is read again.
        if (_form != null && _form.getData() instanceof Entity)
        {
            _form.setData(((Entity)_form.getData()).refetch(true));
        }
        if (_table != null)
        {
            _table.refresh();
        }
    }

    /**
     * Runs the action on each entity acted on (no inputs), commits, and refreshes.
     */
    @Override
    public void onActionPerformed(ActionEvent e)
    {
        // With no action definition, nothing runs.
        if (_actionDefn == null)
        {
            return;
        }
        try
        {
            // One action instance runs for every entity.
            EntityAction action = (EntityAction)_actionDefn.newInstance();
            for (E entity : getSelectedEntities())
            {
                // Each entity is executed with an empty input map.
                action.execute(entity, new MapAdapter(new HashMap<String, Object>()), false);
            }
            // There is a single commit after the loop. A BaseException from any entity skips the
            // commit, the acknowledgement and the refresh, and the error is shown instead.
            PersistenceSession.currentSession().commit();
            Acknowledgement.show(CoreMessages.DONE, 1000, false);
            refresh();
        }
        catch (BaseException ex)
        {
            new ErrorDialog(ex).setVisible(true);
        }
    }

    /**
     * This is Serializable so the action holding it can be serialized along with it.
     */
    private static final class ExpressionEnablement
        implements EnablementExpression, java.io.Serializable
    {
        private static final long serialVersionUID = 1L;

        private final Expression _expression;

        private ExpressionEnablement(Expression expression)
        {
            _expression = expression;
        }

        @Override
        public boolean evaluate(Entity entity)
        {
            // Evaluated in memory against the entity, not in a query.
            return _expression.evaluate(entity);
        }
    }
}
