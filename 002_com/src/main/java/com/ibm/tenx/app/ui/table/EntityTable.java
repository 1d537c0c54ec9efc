package com.ibm.tenx.app.ui.table;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.app.ui.misc.HasEntityDefinition;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.PersistenceListener;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.AttributeDefinition;
import com.ibm.tenx.db.metadata.ConstrainedValue;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.ServiceDefinition;
import com.ibm.tenx.db.metadata.SimpleType;
import com.ibm.tenx.db.svc.DeleteService;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ReadService;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.action.Action;
import com.ibm.tenx.ui.action.CreateAction;
import com.ibm.tenx.ui.action.DeleteAction;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormDialog;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.form.FormListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.saas.db.doc.Where;
import com.ibm.tenx.ui.table.AdvancedTableSearchCriteria;
import com.ibm.tenx.ui.table.DefaultTableData;
import com.ibm.tenx.ui.table.OrderBy;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableData;
import com.ibm.tenx.ui.table.TableDataRequest;
import com.ibm.tenx.ui.table.TableFilterValue;
import com.ibm.tenx.ui.table.TableRow;
import com.ibm.tenx.ui.table.TableSearchCriteria;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.ValidationExceptionDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A table of the entities of a type, read page by page from the database (the type's query, or
 * its read service): narrowed by setWhere, row-level security and the search text, sorted by the
 * columns. Its toolbar offers Create (a new entity in the type's default form), Delete and the
 * initiators of the entity's actions, which act on the selected entities; a row's link opens the
 * entity in its default form.
 */
public abstract class EntityTable
    extends Table
    implements HasEntityDefinition, FormListener, PersistenceListener
{
    private static final long serialVersionUID = 1L;

    /**
     * How deleting works: COMMIT_WORK deletes the selected entities and commits at once;
     * DEFER_COMMIT only marks them deleted in the current persistence session (a form holding the
     * table commits).
     */
    public enum DeleteMode
    {
        COMMIT_WORK,
        DEFER_COMMIT
    }

    private final EntityDefinition _entityDefn;
    private ServiceDefinition _readSvcDefn;
    private Expression _where;
    private Expression _rowLevelSecurity;
    private boolean _applyRowLevelSecurity = true;
    private boolean _distinct;
    private DeleteMode _deleteMode = DeleteMode.COMMIT_WORK;
    private final Map<Attribute, Object> _defaults = new LinkedHashMap<Attribute, Object>();
    private final List<ActionInitiator<Entity>> _initiators = new ArrayList<ActionInitiator<Entity>>();
    private CreateAction _createAction;
    private DeleteAction _deleteAction;
    private ObjectQuery<Entity> _currentQuery;

    public EntityTable(EntityDefinition entityDefn)
    {
        this(entityDefn, TableStyle.DEFAULT, Table.Actions.DEFAULT, true);
    }

    public EntityTable(EntityDefinition entityDefn, Table.Actions actions)
    {
        this(entityDefn, TableStyle.DEFAULT, actions, true);
    }

    public EntityTable(EntityDefinition entityDefn, Table.Actions actions, boolean quickFilterVisible)
    {
        this(entityDefn, TableStyle.DEFAULT, actions, quickFilterVisible);
    }

    public EntityTable(EntityDefinition entityDefn, TableStyle style)
    {
        this(entityDefn, style, Table.Actions.DEFAULT, true);
    }

    public EntityTable(EntityDefinition entityDefn, TableStyle style, Table.Actions actions)
    {
        this(entityDefn, style, actions, true);
    }

    public EntityTable(EntityDefinition entityDefn, TableStyle style, Table.Actions actions, boolean quickFilterVisible)
    {
        // The base table is given no actions of its own. This class decides Create, Delete and the
        // metadata actions from the grants, and adds them through addActionLeft so initiators get
        // bound.
        super(style, Table.Actions.NONE, quickFilterVisible);
        _entityDefn = entityDefn;
        addStyle(EntityTable.class.getSimpleName());

        if ((actions == Table.Actions.DEFAULT || actions == Table.Actions.CREATE) && entityDefn.isCreateGranted())
        {
            _createAction = new EntityCreateAction();
            addActionLeft(_createAction);
        }
        if ((actions == Table.Actions.DEFAULT || actions == Table.Actions.DELETE) && entityDefn.isDeleteGranted())
        {
            _deleteAction = new EntityDeleteAction();
            addActionLeft(_deleteAction);
        }
        // Metadata actions appear only with DEFAULT. Each must be enabled, shown on tables,
        // granted and have an initiator; an initiator that createInitiator turns down (null) is
        // skipped.
        if (actions == Table.Actions.DEFAULT)
        {
            for (ActionDefinition actionDefn : entityDefn.getActions())
            {
                if (actionDefn.isEnabled() && actionDefn.shouldDisplayOnTables() && actionDefn.getInitiator() != null && actionDefn.isGranted())
                {
                    ActionInitiator<Entity> initiator = createInitiator(actionDefn);
                    if (initiator != null)
                    {
                        addActionLeft(initiator);
                    }
                }
            }
        }

        addSelectionListener(new SelectionListener()
        {
            @Override
            public void onSelectionChanged(SelectionEvent e)
            {
                updateActionData();
            }
        });
    }

    @Override
    public EntityDefinition getEntityDefinition()
    {
        return _entityDefn;
    }

    // ------------------------------------------------------------------ columns

    public TableColumn getColumn(Attribute attribute)
    {
        return getColumn(attribute.getName());
    }

    /**
     * Orders the rows by an attribute, ascending.
     */
    public void setOrderBy(Attribute attribute)
    {
        setOrderBy(attribute.getName(), true);
    }

    public void setOrderBy(Attribute attribute, com.ibm.tenx.db.OrderBy.Direction direction)
    {
        // Any direction other than DESCENDING, null included, sorts ascending.
        setOrderBy(attribute.getName(), direction != com.ibm.tenx.db.OrderBy.Direction.DESCENDING);
    }

    /**
     * Adds the attribute's column (the identifying attribute's column links to the entity).
     */
    public TableColumn addColumn(Attribute attribute)
    {
        return addColumn(attribute, attribute.getColumnLabel());
    }

    public TableColumn addColumn(Attribute attribute, boolean hyperlink)
    {
        return addColumn(attribute, attribute.getColumnLabel(), hyperlink);
    }

    public TableColumn addColumn(Attribute attribute, Object label)
    {
        // Only the identifying attribute's column gets the link by default.
        boolean hyperlink = attribute.equals(_entityDefn.getIdentifyingAttribute());
        return addColumn(attribute, label, hyperlink);
    }

    public TableColumn addColumn(Attribute attribute, Object label, boolean hyperlink)
    {
        TableColumn column = addColumn(attribute.getName(), label, hyperlink);
        // Booleans keep their own rendering even when constrained.
        if (attribute.isConstrained() && !attribute.isBoolean())
        {
            column.setFormat(new ConstrainedValueFormat(attribute));
        }
        return column;
    }

    /**
     * Shows a constrained attribute's code as its display text.
     */
    private static class ConstrainedValueFormat extends java.text.Format
    {
        private static final long serialVersionUID = 1L;

        private final Map<String, String> _displays = new LinkedHashMap<String, String>();

        ConstrainedValueFormat(Attribute attribute)
        {
            for (ConstrainedValue cv : attribute.getConstrainedValues())
            {
                // Codes are keyed in upper case so the lookup ignores case. If two codes differ
                // only in case, the later one's display wins.
                _displays.put(cv.getCode().toUpperCase(), cv.getDisplay());
            }
        }

        @Override
        public StringBuffer format(Object value, StringBuffer sb, java.text.FieldPosition pos)
        {
            // A null value becomes the text "null". A code with no constrained value is shown as
            // it is.
            String code = String.valueOf(value);
            String display = _displays.get(code.toUpperCase());
            return sb.append(display != null ? display : code);
        }

        @Override
        public Object parseObject(String source, java.text.ParsePosition pos)
        {
            // Parsing does not map a display back to its code: it consumes the whole text and
            // returns it unchanged.
            pos.setIndex(source.length());
            return source;
        }
    }

    // ------------------------------------------------------------------ reading

    /**
     * Limits the entities shown to those matching the expression (null: all); the table reads
     * them again.
     */
    public void setWhere(Expression where)
    {
        _where = where;
        // A static table is not read again; the expression is used on its next read.
        if (!isStatic())
        {
            refresh();
        }
    }

    public Expression getWhere()
    {
        return _where;
    }

    /**
     * A further row rule of this table (applied with the type's row-level security).
     */
    public void setRowLevelSecurity(Expression rowLevelSecurity)
    {
        // This, the row-level security switch and distinct take effect only on the next read; they
        // do not refresh.
        _rowLevelSecurity = rowLevelSecurity;
    }

    public void setApplyRowLevelSecurity(boolean applyRowLevelSecurity)
    {
        _applyRowLevelSecurity = applyRowLevelSecurity;
    }

    public void setDistinct(boolean distinct)
    {
        _distinct = distinct;
    }

    /**
     * Reads the entities through this read service instead of the type's query.
     */
    public void setReadServiceDefinition(ServiceDefinition readSvcDefn)
    {
        _readSvcDefn = readSvcDefn;
    }

    public ServiceDefinition getReadServiceDefinition()
    {
        return _readSvcDefn;
    }

    /**
     * @return the query of the last page read (null before the first)
     */
    public ObjectQuery<? extends Entity> getCurrentQuery()
    {
        return _currentQuery;
    }

    /**
     * Reads one page: the entities matching where, the row rule and the search, in the order of
     * the sorted columns.
     */
    @SuppressWarnings("unchecked")
    @Override
    public TableData fetch(TableDataRequest request)
        throws BaseException
    {
        ObjectQuery<Entity> query = (ObjectQuery<Entity>)_entityDefn.select();
        query.setWhere(Expression.and(Expression.and(_where, _rowLevelSecurity), createSearchExpression(request)));
        query.setDistinct(_distinct);
        query.setApplyRowLevelSecurity(_applyRowLevelSecurity);
        query.setOrderBy(toOrderBy(request.getOrderBy()));
        // This is the same object that then gets the paging limits, so getCurrentQuery shows the
        // page's first row and size too.
        _currentQuery = query;
        // A max of 0 or less means no paging: every matching row is read.
        if (request.getMaxRows() > 0)
        {
            query.setFirstResult(request.getStartRow());
            query.setMaxResults(request.getMaxRows());
        }

        List<Entity> entities;
        // -1 means the total was not asked for, and the data is then built without a total.
        int totalRows = -1;
        if (_readSvcDefn != null)
        {
            ReadService<Entity> readSvc = (ReadService<Entity>)_readSvcDefn.newReadService();
            ReadResponse<Entity> response = readSvc.read(query, _applyRowLevelSecurity);
            entities = response.list();
            if (request.needToPopulateTotalRows())
            {
                totalRows = (int)response.count();
            }
        }
        else
        {
            if (request.needToPopulateTotalRows())
            {
                // The count runs as its own query, before the page is read.
                totalRows = (int)query.executeCount();
            }
            entities = query.execute();
        }
        return (totalRows >= 0) ? new DefaultTableData(entities, totalRows) : new DefaultTableData(entities);
    }

    /**
     * Reads the entities with the given keys.
     */
    @SuppressWarnings("unchecked")
    @Override
    public TableData fetch(List<String> keys)
        throws BaseException
    {
        // One key condition is ORed in per key; a duplicate key only repeats its condition. Only
        // the keys and row-level security apply here, not where, the row rule, distinct or
        // sorting.
        Expression where = null;
        for (String key : keys)
        {
            where = Expression.or(where, _entityDefn.getKeyExpression(_entityDefn.parseIdentity(key)));
        }
        // With no keys, no query runs and the data is empty.
        if (where == null)
        {
            return new DefaultTableData();
        }
        ObjectQuery<Entity> query = (ObjectQuery<Entity>)_entityDefn.select();
        query.setWhere(where);
        query.setApplyRowLevelSecurity(_applyRowLevelSecurity);
        return new DefaultTableData(query.execute());
    }

    /**
     * The criteria of the search text: one of the text columns stored in the database contains it
     * (case ignored).
     */
    protected Expression createSearchExpression(TableDataRequest request)
    {
        Expression criteria = toExpression(request.getSearchCriteria());
        String text = request.getSearchText();
        if (text == null || text.trim().length() == 0)
        {
            return criteria;
        }
        Expression search = null;
        for (TableColumn column : getColumns())
        {
            String name = column.getName();
            // Columns whose names the type does not declare are not searched, such as computed
            // columns.
            if (name != null && _entityDefn.declaresAttribute(name))
            {
                Attribute attribute = _entityDefn.getAttribute(name);
                // Only single-valued string attributes with a mapping are searched, all with the
                // trimmed text. If no column qualifies, the search adds no condition.
                if (!attribute.isCollection() && attribute.getType() == SimpleType.STRING && attribute.getMapping() != null)
                {
                    search = Expression.or(search, attribute.isLikeIgnoreCase(text.trim()));
                }
            }
        }
        return Expression.and(criteria, search);
    }

    /**
     * The criteria of the filter bar as an expression: each filter value is a condition on its
     * attribute, combined with AND or OR as the criteria say (criteria on other names are left to
     * the table).
     */
    private Expression toExpression(TableSearchCriteria criteria)
    {
        if (criteria instanceof TableFilterValue)
        {
            TableFilterValue value = (TableFilterValue)criteria;
            // A filter on a name the type does not declare adds no condition here.
            if (!_entityDefn.declaresAttribute(value.getName()))
            {
                return null;
            }
            return new Expression(_entityDefn.getAttribute(value.getName()), value.getOperator(), value.getValue());
        }
        if (criteria instanceof AdvancedTableSearchCriteria)
        {
            AdvancedTableSearchCriteria advanced = (AdvancedTableSearchCriteria)criteria;
            Expression left = toExpression(advanced.getLeft());
            Expression right = toExpression(advanced.getRight());
            // Any operator other than OR combines the two sides with AND.
            return (advanced.getOperator() == Where.Operator.OR) ? Expression.or(left, right) : Expression.and(left, right);
        }
        return null;
    }

    private List<com.ibm.tenx.db.OrderBy> toOrderBy(List<OrderBy> orderBy)
    {
        List<com.ibm.tenx.db.OrderBy> list = new ArrayList<com.ibm.tenx.db.OrderBy>();
        if (orderBy != null)
        {
            for (OrderBy ob : orderBy)
            {
                // Sort columns that are not attributes of the type are dropped. The rest keep
                // their order, so the first one is the primary sort.
                if (_entityDefn.declaresAttribute(ob.getName()))
                {
                    list.add(new com.ibm.tenx.db.OrderBy(_entityDefn.getAttribute(ob.getName()),
                        ob.isAscending() ? com.ibm.tenx.db.OrderBy.Direction.ASCENDING : com.ibm.tenx.db.OrderBy.Direction.DESCENDING));
                }
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ selection

    /**
     * @return the selected entities (of the current page)
     */
    public List<Entity> getSelectedEntities()
    {
        List<Entity> entities = new ArrayList<Entity>();
        for (String key : getSelectedKeys())
        {
            TableRow row = getRow(key);
            if (row instanceof Entity)
            {
                // as read now: the row was read in the request that filled the table
                entities.add(((Entity)row).refetch(false));
            }
        }
        return entities;
    }

    /**
     * @return the first selected entity, or null
     */
    public Entity getSelectedEntity()
    {
        List<Entity> entities = getSelectedEntities();
        // "First" follows the order of the selected keys, skipping rows that are not entities.
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Selects these entities.
     */
    public void setSelectedItems(Collection<? extends Entity> entities)
    {
        List<String> keys = new ArrayList<String>();
        for (Entity entity : entities)
        {
            keys.add(entity.getKey());
        }
        setSelectedKeys(keys);
        // Hands the new selection to the initiators and the delete action directly.
        updateActionData();
    }

    /**
     * @return the entities of the rows shown
     */
    public List<Entity> getEntities()
    {
        List<Entity> entities = new ArrayList<Entity>();
        for (TableRow row : getRows())
        {
            if (row instanceof Entity)
            {
                entities.add((Entity)row);
            }
        }
        return entities;
    }

    /**
     * An action initiator put on the toolbar acts on the selected rows.
     */
    @Override
    public void addActionLeft(Component action)
    {
        bind(action);
        super.addActionLeft(action);
    }

    @Override
    public void addAction(Component action)
    {
        bind(action);
        super.addAction(action);
    }

    @SuppressWarnings("unchecked")
    private void bind(Component action)
    {
        // This runs from the base constructor too, before this class's fields are set, so
        // _initiators can still be null then. Actions added at that point are shown but not bound.
        // The contains check keeps an initiator that is added again from being bound twice.
        if (action instanceof ActionInitiator && _initiators != null && !_initiators.contains(action))
        {
            ActionInitiator<Entity> initiator = (ActionInitiator<Entity>)action;
            initiator.setTable(this);
            _initiators.add(initiator);
            // A newly bound initiator starts with the current selection.
            initiator.setData(getSelectedEntities());
        }
    }

    private void updateActionData()
    {
        List<Entity> selected = getSelectedEntities();
        for (ActionInitiator<Entity> initiator : _initiators)
        {
            initiator.setData(selected);
        }
        if (_deleteAction != null)
        {
            List<Entity> deletable = new ArrayList<Entity>();
            for (Entity entity : selected)
            {
                if (entity.isDeletable())
                {
                    deletable.add(entity);
                }
            }
            // Delete is all or nothing. The delete action gets the selection only if every
            // selected entity is deletable; otherwise it gets an empty list. For example, with 3
            // selected and 1 not deletable, it gets none.
            _deleteAction.setData(deletable.size() == selected.size() ? deletable : new ArrayList<Entity>());
        }
    }

    // ------------------------------------------------------------------ create, open, delete

    /**
     * A value new entities get (e.g. the parent the table's rows belong to).
     */
    public void setDefault(Attribute attribute, Object value)
    {
        // Setting an attribute again replaces its value. Defaults are applied in the order first
        // set.
        _defaults.put(attribute, value);
    }

    /**
     * @return a new entity of the type with the table's defaults
     */
    protected Entity createEntity()
    {
        Entity entity = _entityDefn.newInstance();
        for (Map.Entry<Attribute, Object> e : _defaults.entrySet())
        {
            entity.setValue(e.getKey(), e.getValue());
        }
        return entity;
    }

    /**
     * @return the form an entity is shown in (its default form)
     */
    protected Form createForm(Entity entity, boolean forCreate)
    {
        // forCreate is not used here.
        return entity.createDefaultForm(); // an entity may choose its own form
    }

    /**
     * Opens a new entity in its form; the table is refreshed when it is saved.
     *
     * @return the form (null when the entity has no form)
     */
    @Override
    public Object create()
    {
        Dialog dialog = createDialog(createEntity(), true);
        if (dialog == null)
        {
            return null;
        }
        dialog.setVisible(true);
        // The cast holds because the two-argument createDialog only ever makes a FormDialog.
        return ((FormDialog)dialog).getForm();
    }

    /**
     * The row's link opens its entity.
     */
    @Override
    public void primaryHyperlinkClicked(TableRow row, TableColumn column)
    {
        if (row instanceof Entity)
        {
            open((Entity)row, false);
        }
    }

    private void open(Entity entity, boolean forCreate)
    {
        // A saved entity that already has an open dialog is shown in that one, not in a second
        // dialog.
        FormDialog existing = forCreate ? null : FormDialog.getExisting(entity);
        if (existing != null)
        {
            existing.setVisible(true);
            return;
        }
        Dialog dialog = createDialog(entity, forCreate);
        if (dialog != null)
        {
            dialog.setVisible(true);
        }
    }

    /**
     * Makes the dialog that shows an entity in its form (not yet visible); the table is
     * refreshed when the form is saved.
     *
     * @return the dialog, or null when the entity has no form
     */
    protected Dialog createDialog(Entity entity)
    {
        return createDialog(entity, !entity.isSaved());
    }

    private Dialog createDialog(Entity entity, boolean forCreate)
    {
        if (!forCreate && entity.isSaved())
        {
            // the row was read in an earlier request: the form shows it as read in this one, so
            // its relations load on demand
            try
            {
                entity = entity.refetch(false);
            }
            catch (NoSuchObjectException e)
            {
                // The entity was deleted since the table read it.
                throw new BaseRuntimeException(e);
            }
        }
        Form form = createForm(entity, forCreate);
        if (form == null)
        {
            return null;
        }
        // Registered so that saving the form refreshes this table (onSave).
        form.addListener(this);
        FormDialog dialog = new FormDialog(form, true, Buttons.NONE);
        form.setData(entity);
        // New entities open in edit mode; saved ones open in the form's own starting mode.
        if (forCreate)
        {
            form.setMode(FormMode.EDIT);
        }
        return dialog;
    }

    /**
     * Whether an entity of a row may be changed (the current user's permission and row rule).
     */
    public boolean isUpdatable(Entity entity)
    {
        return entity.isUpdatable();
    }

    public DeleteMode getDeleteMode()
    {
        return _deleteMode;
    }

    public void setDeleteMode(DeleteMode deleteMode)
    {
        _deleteMode = deleteMode;
    }

    /**
     * Asks, then deletes the selected entities (the delete action).
     */
    public void deletePrompt()
    {
        if (_deleteAction != null)
        {
            // Gives the delete action every selected entity, including ones it was denied for not
            // being deletable. validateDelete still checks each one before anything is deleted.
            _deleteAction.setData(getSelectedEntities());
            _deleteAction.perform();
        }
    }

    /**
     * Deletes the selected entities: each is read again and checked (validateDelete), then deleted
     * through the type's delete service; with COMMIT_WORK the deletes are committed at once. If
     * any may not be deleted, nothing is and the reasons are shown.
     */
    @Override
    public void delete()
    {
        try
        {
            deleteEntities(new ArrayList<Object>(getSelectedEntities()));
        }
        catch (ValidationException e)
        {
            new ValidationExceptionDialog(e).setVisible(true);
        }
        catch (BaseException e)
        {
            new ErrorDialog(e).setVisible(true);
        }
    }

    private void deleteEntities(List<Object> data)
        throws BaseException
    {
        List<Entity> entities = new ArrayList<Entity>();
        ValidationException errors = new ValidationException();
        for (Object o : data)
        {
            Entity entity = ((Entity)o).readNow(); // chosen in an earlier request
            entities.add(entity);
            // Every entity's validation failures are collected and thrown together, so nothing is
            // deleted unless all pass.
            try
            {
                entity.validateDelete();
            }
            catch (ValidationException e)
            {
                errors.add(e);
            }
        }
        if (!errors.isEmpty())
        {
            throw errors;
        }
        @SuppressWarnings("unchecked")
        DeleteService<Entity> svc = (DeleteService<Entity>)_entityDefn.getDefaultDeleteService(false, true);
        for (Entity entity : entities)
        {
            svc.delete(entity, entity.getVersion(true), false);
        }
        // With DEFER_COMMIT the deletes stay uncommitted in the current session.
        if (_deleteMode == DeleteMode.COMMIT_WORK)
        {
            PersistenceSession.currentSession().commit();
        }
        // The selection is cleared first because its rows no longer exist.
        clearSelection();
        refresh(true);
    }

    public CreateAction getCreateAction()
    {
        return _createAction;
    }

    public DeleteAction getDeleteAction()
    {
        return _deleteAction;
    }

    /**
     * Makes the initiator of an action (the class the metadata names).
     */
    @SuppressWarnings("unchecked")
    protected ActionInitiator<Entity> createInitiator(ActionDefinition actionDefn)
    {
        Action action = actionDefn.createInitiator();
        // A non-initiator action gives null, and the constructor skips it.
        return (action instanceof ActionInitiator) ? (ActionInitiator<Entity>)action : null;
    }

    // ------------------------------------------------------------------ forms opened

    @Override
    public void onDataSet(FormEvent e)
    {
    }

    @Override
    public void onModeChanged(FormEvent e)
    {
    }

    /**
     * An entity opened from this table was saved: the table reads its rows again.
     */
    @Override
    public void onSave(FormEvent e)
    {
        refresh(true);
    }

    @Override
    public void onCancel(FormEvent e)
    {
    }

    // ------------------------------------------------------------------ changes made elsewhere

    /**
     * An entity of the table's type was committed (e.g. by an action of its toolbar): the table
     * reads its rows again.
     */
    @Override
    public void entityCreated(Entity created)
    {
        entityChanged(created);
    }

    @Override
    public void entityUpdated(Entity updated)
    {
        entityChanged(updated);
    }

    @Override
    public void entityDeleted(Entity deleted)
    {
        entityChanged(deleted);
    }

    private void entityChanged(Entity entity)
    {
        // Only entities of this table's Java class or its subclasses refresh the table; commits of
        // other types are ignored.
        if (_entityDefn.getJavaClass().isInstance(entity))
        {
            refresh(true);
        }
    }

    /**
     * Opens a new entity in its form.
     */
    private final class EntityCreateAction
        extends CreateAction
    {
        private static final long serialVersionUID = 1L;

        @Override
        public void onActionPerformed(ActionEvent e)
        {
            create();
        }
    }

    /**
     * Deletes the selected entities after confirmation, as the table's delete mode says.
     */
    private final class EntityDeleteAction
        extends DeleteAction
    {
        private static final long serialVersionUID = 1L;

        @Override
        protected void delete(List<Object> data)
            throws BaseException
        {
            // Only validation failures are shown here. Other errors leave the action, unlike
            // delete(), which shows them in an error dialog.
            try
            {
                deleteEntities(data);
            }
            catch (ValidationException e)
            {
                new ValidationExceptionDialog(e).setVisible(true);
            }
        }
    }
}
