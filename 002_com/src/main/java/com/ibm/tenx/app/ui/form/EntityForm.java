package com.ibm.tenx.app.ui.form;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.MapAdapter;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.app.ui.misc.HasEntityDefinition;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.PersistenceListener;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.ServiceDefinition;
import com.ibm.tenx.db.svc.CreateService;
import com.ibm.tenx.db.svc.DeleteService;
import com.ibm.tenx.db.svc.UpdateService;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HyperlinkButton;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.action.Action;
import com.ibm.tenx.ui.action.CancelAction;
import com.ibm.tenx.ui.action.DataAction;
import com.ibm.tenx.ui.action.SaveAction;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.tab.Tab;
import com.ibm.tenx.ui.window.ConfirmationDialog;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A form for one entity of a type: its fields are the entity's attributes (addField(Attribute)
 * makes the attribute's field), setData shows an entity, save writes the fields back and stores
 * the entity (create, or update through the type's update service with an optimistic version
 * check), and the toolbar offers Edit, Save, Cancel, Delete and the entity's actions (their
 * initiators, per the metadata).
 */
public abstract class EntityForm
    extends Form
    implements HasEntityDefinition, PersistenceListener
{
    private static final long serialVersionUID = 1L;

    private final EntityDefinition _entityDefn;
    private final Form.Actions _actionsSetting;
    /**
     * These attributes are written on save without a field of their own; insertion order is kept.
     */
    private final Set<Attribute> _included = new LinkedHashSet<Attribute>();
    /**
     * Records which entity each bound field writes to on save. It is cleared and rebuilt on every
     * setData.
     */
    private final Map<Field<?>, Entity> _entityByField = new LinkedHashMap<Field<?>, Entity>();
    private final List<ActionInitiator<Entity>> _initiators = new ArrayList<ActionInitiator<Entity>>();
    private DataAction<Entity> _editAction;
    private SaveAction _saveAction;
    private CancelAction _cancelAction;
    private DataAction<Entity> _deleteAction;
    /**
     * The change history tab is added once only, on the first setData that finds tabs.
     */
    private boolean _changeHistoryTabAdded;
    /**
     * The version when the entity was shown, passed to the update service as the expected version.
     * It is null for an unsaved entity.
     */
    private String _versionOnSetData;

    public EntityForm(EntityDefinition entityDefn)
    {
        this(entityDefn, FormStyle.TABS_NORTH, Form.Actions.DEFAULT);
    }

    public EntityForm(EntityDefinition entityDefn, FormStyle style)
    {
        this(entityDefn, style, Form.Actions.DEFAULT);
    }

    public EntityForm(EntityDefinition entityDefn, Form.Actions actions)
    {
        this(entityDefn, FormStyle.TABS_NORTH, actions);
    }

    public EntityForm(EntityDefinition entityDefn, FormStyle style, Form.Actions actions)
    {
        // The base class gets Actions.NONE; this constructor adds the toolbar actions itself,
        // according to _actionsSetting.
        super(style, Form.Actions.NONE);
        _entityDefn = entityDefn;
        _actionsSetting = actions;
        addStyle(EntityForm.class.getSimpleName());

        // Every setting but NONE gets Edit, Save and Cancel together, which updateActions relies
        // on when _editAction is set. Only DEFAULT also gets Delete and the entity's actions.
        if (actions != Form.Actions.NONE)
        {
            _editAction = new EditAction();
            getToolbar().addRight(_editAction);
            _saveAction = new SaveAction();
            _saveAction.setForm(this);
            getToolbar().addRight(_saveAction);
            _cancelAction = new CancelAction();
            _cancelAction.setForm(this);
            getToolbar().addRight(_cancelAction);
        }
        if (actions == Form.Actions.DEFAULT)
        {
            _deleteAction = new DeletePromptAction();
            getToolbar().addRight(_deleteAction);
            addActions(entityDefn, actions);
        }
        // With no entity yet, Edit and Delete are hidden and Save and Cancel follow the mode.
        updateActions();
    }

    @Override
    public EntityDefinition getEntityDefinition()
    {
        return _entityDefn;
    }

    // ------------------------------------------------------------------ fields

    /**
     * Adds the attribute's field (its name is the attribute's name).
     */
    @SuppressWarnings("rawtypes")
    public Field addField(Attribute attribute)
    {
        return addField(attribute, FieldLayout.DEFAULT);
    }

    @SuppressWarnings("rawtypes")
    public Field addField(Attribute attribute, FieldLayout layout)
    {
        Field<?> field = createField(attribute);
        // The field is named after the attribute, because binding matches field names to the
        // entity's attributes.
        addField(attribute.getName(), field, layout);
        return field;
    }

    /**
     * Adds a field made by the caller for the attribute.
     */
    public Field<?> addField(Attribute attribute, Field<?> field)
    {
        return addField(attribute, field, FieldLayout.DEFAULT);
    }

    public Field<?> addField(Attribute attribute, Field<?> field, FieldLayout layout)
    {
        // A name the caller already set is kept. The field then binds to whatever attribute that
        // name declares, or to none.
        if (field.getName() == null)
        {
            field.setName(attribute.getName());
        }
        addField(attribute.getName(), field, layout);
        return field;
    }

    /**
     * Makes the field of an attribute (the attribute's own field).
     */
    protected Field<?> createField(Attribute attribute)
    {
        Field<?> field = attribute.createField();
        field.setName(attribute.getName());
        return field;
    }

    @SuppressWarnings("rawtypes")
    public Field getField(Attribute attribute)
    {
        return getField(attribute.getName());
    }

    /**
     * Adds a tab with the field of an attribute (typically a collection, e.g. the roles that may
     * see the entity); the field is bound like the others.
     */
    public Tab addTab(final Attribute attribute)
    {
        // The tab builds its content at once, so the field is bound and saved even if the tab is
        // never opened.
        Tab tab = new AttributeTab(attribute, createField(attribute));
        addTab(tab);
        return tab;
    }

    /**
     * Removes a field from the form.
     */
    public void removeField(String name)
    {
        Field<?> field = getField(name);
        if (field != null)
        {
            field.removeFromParent();
            // An unbound field is no longer written on save.
            _entityByField.remove(field);
        }
    }

    /**
     * Writes the attribute back on save even though it has no field of its own (its value comes
     * from getValue(Attribute)).
     */
    public void include(Attribute attribute)
    {
        _included.add(attribute);
    }

    public Object getValue(Attribute attribute)
    {
        if (getField(attribute.getName()) == null && getEntity() != null)
        {
            return getEntity().getValue(attribute); // no field on the form: the entity's value
        }
        return getValue(attribute.getName());
    }

    public String getString(Attribute attribute)
    {
        return StringUtil.toString(getValue(attribute));
    }

    public void setValue(Attribute attribute, Object value)
    {
        setValue(attribute.getName(), value);
    }

    public void setString(Attribute attribute, String value)
    {
        setValue(attribute.getName(), value);
    }

    // ------------------------------------------------------------------ data

    /**
     * A form that only shows a stored entity hands it out as read in the current request (the copy
     * it was filled with was read in an earlier one, and what that copy never read comes back null).
     */
    @Override
    public FormData getData()
    {
        FormData data = super.getData();
        // Only in VIEW mode; in other modes the data set is returned as it is.
        return (data instanceof Entity && getMode() == FormMode.VIEW) ? ((Entity)data).readNow() : data;
    }

    /**
     * @return the entity shown
     */
    public Entity getEntity()
    {
        return (Entity)getData();
    }

    /**
     * @param refetch whether the entity is read again from the database (a new one is returned
     *        as it is)
     * @return the entity shown
     */
    public Entity getData(boolean refetch)
    {
        Entity entity = getEntity();
        // An unsaved entity is never read again, since nothing is stored for it.
        return (refetch && entity != null && entity.isSaved()) ? entity.refetch(true) : entity;
    }

    public boolean isSaved()
    {
        return getEntity() != null && getEntity().isSaved();
    }

    /**
     * Shows an entity: each group (then the fields outside the groups) is bound to it through
     * setData(data, parent), then the listeners are told; an entity not saved yet is shown for
     * editing.
     */
    @Override
    public void setData(FormData data)
    {
        // Groups are bound first. Fields already bound are skipped by later passes, so a subclass
        // binding a group to another entity through setData(data, group) keeps that binding when
        // the form itself is bound.
        _entityByField.clear();
        for (FieldGroup group : getGroups())
        {
            setData(data, group);
        }
        setData(data, this);
        // The base form gets the data after the fields are bound.
        super.setData(data);

        Entity entity = (Entity)data;
        _versionOnSetData = (entity != null && entity.isSaved()) ? entity.getVersion(true) : null;

        // Added once and only to a form with tabs, after its first setData, so the tab comes after
        // the other tabs.
        if (!_changeHistoryTabAdded && !getTabs().isEmpty())
        {
            _changeHistoryTabAdded = true;
            ChangeHistoryTab history = createChangeHistoryTab();
            if (history != null)
            {
                addTab(history);
            }
        }

        for (ActionInitiator<Entity> initiator : _initiators)
        {
            initiator.setFormEntity(entity);
        }
        // Edit and Delete act on a list, which is empty when no entity is shown.
        List<Entity> shown = (entity == null) ? new ArrayList<Entity>() : Collections.singletonList(entity);
        if (_editAction != null)
        {
            _editAction.setData(shown);
        }
        if (_deleteAction != null)
        {
            _deleteAction.setData(shown);
        }
        // A new entity is shown for editing, except on a form without actions, which would have no
        // Save.
        if (entity != null && !entity.isSaved() && _actionsSetting != Form.Actions.NONE && getMode() != FormMode.EDIT)
        {
            setMode(FormMode.EDIT);
        }
        // Visibility is set after the mode, since it depends on it.
        updateActions();
    }

    /**
     * Binds the fields inside parent (not yet bound) to an entity: each field named after an
     * attribute of the entity shows the attribute's value, and save writes it back there.
     */
    protected void setData(FormData data, Component parent)
    {
        // Data that is not an entity binds nothing.
        if (!(data instanceof Entity))
        {
            return;
        }
        Entity entity = (Entity)data;
        List<Field<?>> fields = getFields();
        for (FieldGroup group : getGroups())
        {
            for (Field<?> field : group.getAllFields())
            {
                // also a named field inside a component added as no field, when it is the kind of
                // field its attribute makes (one made for another entity's attribute is left alone)
                String name = field.getName();
                // For example, a field named "name" inside a component is bound when the type's
                // "name" attribute makes a field of the same class.
                if (!fields.contains(field) && name != null && entity.getDefinition().declaresAttribute(name)
                    && entity.getDefinition().getAttribute(name).createField().getClass().isInstance(field))
                {
                    fields.add(field);
                }
            }
        }
        for (Field<?> field : fields)
        {
            // Skips fields bound by an earlier pass and fields outside parent.
            if (_entityByField.containsKey(field) || !isInside(field, parent))
            {
                continue;
            }
            String name = field.getName();
            if (name != null && entity.getDefinition().declaresAttribute(name))
            {
                _entityByField.put(field, entity);
                setFieldValue(field, entity.getValue(name));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void setFieldValue(Field<?> field, Object value)
    {
        ((Field<Object>)field).setValue(value, false);
    }

    private boolean isInside(Component c, Component parent)
    {
        // The form itself contains every field, so the parent chain is not walked.
        if (parent == this)
        {
            return true;
        }
        for (; c != null; c = c.getParent())
        {
            if (c == parent)
            {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ save and delete

    /**
     * Validates, writes the fields back to their entities and stores the entity shown: a new one
     * is saved, an existing one updated through the type's update service (after checking that
     * nobody changed it meanwhile).
     */
    @Override
    public void save()
        throws BaseException, ValidationException
    {
        // A ValidationException here stops the save before anything is read or written.
        validate();
        Entity entity = getEntity().readNow(); // the form was filled in an earlier request
        if (entity.isSaved())
        {
            // Checked before the update service runs, which also receives the version.
            validateVersionHasntChanged(entity);
            @SuppressWarnings("unchecked")
            UpdateService<Entity> svc = (UpdateService<Entity>)_entityDefn.getDefaultUpdateServiceDefinition().newUpdateService();
            executeUpdate(svc, entity);
        }
        else
        {
            ServiceDefinition svcDefn = getCreateServiceDefinition();
            @SuppressWarnings("unchecked")
            CreateService<Entity> svc = (svcDefn == null) ? null : (CreateService<Entity>)svcDefn.newCreateService();
            // executeCreate may return null; the entity already read is kept then.
            Entity created = executeCreate(svc);
            if (created != null)
            {
                entity = created;
            }
        }
        if (entity != getEntity())
        {
            // Only the base form gets the saved copy, so the field bindings and the change history
            // tab stay as they are.
            super.setData(entity); // the form shows the copy saved
        }
        // The new version becomes the base for the next save's check.
        _versionOnSetData = entity.getVersion(true);
        saved();
        updateActions();
    }

    /**
     * Creates the entity shown: by default its fields are written to it and it is stored (the
     * type's create service is not called); forms with their own create services override this.
     *
     * @return the entity created
     */
    protected Entity executeCreate(CreateService<Entity> svc)
        throws BaseException
    {
        // By default svc is ignored; the fields are written and the entity stored and committed
        // here.
        writeValues();
        Entity entity = getEntity();
        PersistenceSession session = PersistenceSession.currentSession();
        session.saveOrUpdate(entity);
        session.commit();
        return entity;
    }

    /**
     * Updates the entity with the values of its fields through the update service (which
     * commits); the other entities bound to fields get their values written.
     */
    protected void executeUpdate(UpdateService<Entity> svc, Entity entity)
        throws BaseException
    {
        Map<String, Object> values = writeValues();
        // The version is the one from setData, so a change made in between is detected by the
        // service as well.
        svc.update(entity, _versionOnSetData, new MapAdapter(values), true);
    }

    /**
     * Writes the values of the editable fields (and included attributes) to the entities they
     * are bound to, as read in the current request.
     *
     * @return the values written to the entity shown, by attribute name
     */
    private Map<String, Object> writeValues()
    {
        Entity main = getEntity().readNow();
        Map<String, Object> mainValues = new HashMap<String, Object>();
        for (Map.Entry<Field<?>, Entity> e : _entityByField.entrySet())
        {
            Field<?> field = e.getKey();
            // Read-only or disabled fields are never written.
            if (!field.isEditable() || !field.isEnabled())
            {
                continue;
            }
            Object value = field.getValue();
            Entity entity = e.getValue().readNow();
            // An entity is only set when the value differs, but the map still gets every editable
            // field of the main entity.
            if (!ObjectUtil.equals(entity.getValue(field.getName()), value))
            {
                entity.setValue(field.getName(), value);
            }
            if (entity == main)
            {
                mainValues.put(field.getName(), value);
            }
        }
        for (Attribute attribute : _included)
        {
            // Included attributes are always written, after the fields. getValue takes the field's
            // value when there is one, and the entity's otherwise.
            Object value = getValue(attribute);
            main.setValue(attribute, value);
            mainValues.put(attribute.getName(), value);
        }
        return mainValues;
    }

    /**
     * @throws ValidationException if the stored entity changed since it was shown
     */
    protected void validateVersionHasntChanged(FormData data)
        throws ValidationException
    {
        Entity entity = (Entity)data;
        // There is nothing to compare for a new entity or one shown without a version.
        if (_versionOnSetData == null || !entity.isSaved())
        {
            return;
        }
        Entity stored = entity.refetch(false);
        // Example: shown at version "3", stored meanwhile as "4", so the save fails with
        // X_WAS_CHANGED_BY_SOMEONE_ELSE.
        if (!ObjectUtil.equals(_versionOnSetData, stored.getVersion(true)))
        {
            throw new ValidationException(AppMessages.X_WAS_CHANGED_BY_SOMEONE_ELSE.args(_entityDefn.getName()));
        }
    }

    /**
     * Asks, then deletes the entity shown and closes the form.
     */
    public void deletePrompt()
    {
        ConfirmationDialog dialog = new ConfirmationDialog(UIMessages.DELETE, UIMessages.ARE_YOU_SURE);
        dialog.addListener(new WindowListener()
        {
            @Override
            public void windowClosed(WindowEvent e)
            {
                // A cancelled dialog deletes nothing.
                if (!e.isCancelled())
                {
                    try
                    {
                        delete(true);
                    }
                    catch (BaseException ex)
                    {
                        // The error is shown and the form stays open.
                        new ErrorDialog(ex).setVisible(true);
                    }
                }
            }
        });
        dialog.setVisible(true);
    }

    /**
     * Deletes the entity shown through the type's delete service (which commits).
     *
     * @param close whether the form's window is closed afterwards
     */
    @SuppressWarnings("unchecked")
    protected void delete(boolean close)
        throws BaseException
    {
        Entity entity = getEntity();
        DeleteService<Entity> svc = (DeleteService<Entity>)_entityDefn.getDefaultDeleteService(false, true);
        // The entity's current version goes with the delete.
        svc.delete(entity, entity.getVersion(true), true);
        if (close)
        {
            // The form is closed only after the delete returned without an exception.
            close(false);
        }
    }

    /**
     * @return the service creating entities of the type
     */
    public ServiceDefinition getCreateServiceDefinition()
    {
        return _entityDefn.getDefaultCreateServiceDefinition();
    }

    // ------------------------------------------------------------------ actions

    /**
     * Adds the initiators of the entity's actions (those shouldAddAction accepts) to the toolbar;
     * only with Actions.DEFAULT.
     */
    public void addActions(EntityDefinition entityDefn, Form.Actions actions)
    {
        if (actions != Form.Actions.DEFAULT)
        {
            return;
        }
        for (ActionDefinition actionDefn : entityDefn.getActions())
        {
            if (shouldAddAction(actionDefn))
            {
                ActionInitiator<Entity> initiator = createInitiator(actionDefn);
                if (initiator != null)
                {
                    addActionLeft(initiator);
                }
            }
        }
    }

    /**
     * An action initiator put on the toolbar acts on the entity shown.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void addActionLeft(Component action)
    {
        // _initiators is null while the Form constructor runs, before field initializers. A call
        // made then only reaches super. An initiator already added is not registered twice.
        if (action instanceof ActionInitiator && _initiators != null && !_initiators.contains(action))
        {
            ActionInitiator<Entity> initiator = (ActionInitiator<Entity>)action;
            initiator.setForm(this);
            _initiators.add(initiator);
            if (getEntity() != null)
            {
                // An initiator added after data was set gets the entity now; later setData calls
                // update it.
                initiator.setFormEntity(getEntity());
            }
        }
        super.addActionLeft(action);
    }

    /**
     * Whether an action gets an initiator on the form: it is enabled, shown on forms, has an
     * initiator and is granted.
     */
    protected boolean shouldAddAction(ActionDefinition actionDefn)
    {
        return actionDefn.isEnabled() && actionDefn.shouldDisplayOnForms() && actionDefn.getInitiator() != null
            && actionDefn.isGranted();
    }

    /**
     * Makes the initiator of an action (the class the metadata names).
     */
    @SuppressWarnings("unchecked")
    protected ActionInitiator<Entity> createInitiator(ActionDefinition actionDefn)
    {
        Action action = actionDefn.createInitiator();
        // An initiator that is not an ActionInitiator gives null, and addActions skips it.
        return (action instanceof ActionInitiator) ? (ActionInitiator<Entity>)action : null;
    }

    /**
     * @return the actions of the toolbar other than Edit, Save and Cancel (the entity's actions
     *         and Delete)
     */
    public List<Component> getActions()
    {
        List<Component> actions = new ArrayList<Component>();
        for (Component tool : getToolbar().getTools())
        {
            if (tool instanceof Action && tool != _editAction && tool != _saveAction && tool != _cancelAction)
            {
                actions.add(tool);
            }
        }
        return actions;
    }

    public DataAction<Entity> getEditAction()
    {
        return _editAction;
    }

    public SaveAction getSaveAction()
    {
        return _saveAction;
    }

    public DataAction<Entity> getDeleteAction()
    {
        return _deleteAction;
    }

    /**
     * Adds links that expand and collapse all groups.
     */
    public void addExpandAndCollapseAllLinks()
    {
        HyperlinkButton expand = new HyperlinkButton(AppMessages.EXPAND_ALL);
        expand.addActionListener(new ActionListener()
        {
            @Override
            public void onActionPerformed(ActionEvent e)
            {
                expandAllGroups();
            }
        });
        HyperlinkButton collapse = new HyperlinkButton(AppMessages.COLLAPSE_ALL);
        collapse.addActionListener(new ActionListener()
        {
            @Override
            public void onActionPerformed(ActionEvent e)
            {
                for (FieldGroup group : getGroups())
                {
                    group.setExpanded(false, false);
                }
            }
        });
        getToolbar().addRight(expand);
        getToolbar().addRight(collapse);
    }

    /**
     * The tab of the entity's change history (added after the other tabs), or null for none: by
     * default one when change history is recorded.
     */
    protected ChangeHistoryTab createChangeHistoryTab()
    {
        return ChangeHistoryTab.isChangeHistoryRecorded() ? new ChangeHistoryTab() : null;
    }

    @Override
    public void setMode(FormMode mode)
    {
        super.setMode(mode);
        updateActions();
    }

    private void updateActions()
    {
        Entity entity = getEntity();
        boolean editing = getMode() == FormMode.EDIT;
        if (_editAction != null)
        {
            // Edit appears only while viewing an entity that may be updated. Delete appears only
            // for a saved entity that may be deleted.
            _editAction.setVisible(!editing && entity != null && entity.isUpdatable());
            _saveAction.setVisible(editing);
            _cancelAction.setVisible(editing);
        }
        if (_deleteAction != null)
        {
            _deleteAction.setVisible(!editing && entity != null && entity.isSaved() && entity.isDeletable());
        }
    }

    @Override
    public void cancel()
        throws BaseException
    {
        super.cancel();
        Entity entity = getEntity();
        // Cancelling a new entity closes the form, since nothing stored is left to show.
        if (entity != null && !entity.isSaved())
        {
            close(false);
        }
    }

    // ------------------------------------------------------------------ changes made elsewhere

    @Override
    public void entityCreated(Entity created)
    {
    }

    /**
     * The entity shown was changed and committed elsewhere: a form not being edited shows it
     * again.
     */
    @Override
    public void entityUpdated(Entity updated)
    {
        Entity entity = getEntity();
        // A form being edited is not refreshed, so the user's edits stay.
        if (entity != null && getMode() != FormMode.EDIT && entity.equals(updated))
        {
            try
            {
                setData(updated.refetch(false)); // as stored now, read in this request
            }
            catch (NoSuchObjectException e)
            {
                // The listener method cannot throw the checked exception, so it is wrapped as
                // unchecked.
                throw new BaseRuntimeException(e);
            }
        }
    }

    @Override
    public void entityDeleted(Entity deleted)
    {
    }

    /**
     * A tab showing the field of one attribute (made at once, so the form binds and saves it even
     * when the tab was never shown).
     */
    private static final class AttributeTab
        extends Tab
    {
        private static final long serialVersionUID = 1L;

        private final Field<?> _field;

        private AttributeTab(Attribute attribute, Field<?> field)
        {
            super(attribute.getLabel());
            _field = field;
            // Builds the content now instead of when the tab is first shown.
            getContent();
        }

        @Override
        protected Component createContent()
        {
            return _field;
        }
    }

    /**
     * Puts the form into EDIT mode.
     */
    private final class EditAction
        extends DataAction<Entity>
    {
        private static final long serialVersionUID = 1L;

        private EditAction()
        {
            super(UIMessages.EDIT);
        }

        @Override
        public void onActionPerformed(ActionEvent e)
        {
            // setMode also updates the toolbar actions.
            setMode(FormMode.EDIT);
        }
    }

    /**
     * Asks, then deletes the entity shown.
     */
    private final class DeletePromptAction
        extends DataAction<Entity>
    {
        private static final long serialVersionUID = 1L;

        private DeletePromptAction()
        {
            super(UIMessages.DELETE);
        }

        @Override
        public void onActionPerformed(ActionEvent e)
        {
            deletePrompt();
        }
    }
}
