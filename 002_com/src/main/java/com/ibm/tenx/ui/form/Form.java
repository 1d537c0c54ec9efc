package com.ibm.tenx.ui.form;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Composite;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HyperlinkButton;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.HasContent;
import com.ibm.tenx.ui.tab.Tab;
import com.ibm.tenx.ui.tab.TabPanel;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.Window;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A form: field groups (and other components) that show the values of its data and, in EDIT
 * mode, let the user change them. The form puts all its fields into its mode, validates them,
 * saves or cancels (its toolbar offers Edit, Save and Cancel as its actions allow), and tells its
 * listeners (and its groups) when data is set, the mode changes, or it is saved or cancelled.
 * With the TABS_NORTH style the groups are the first of several tabs.
 */
public class Form extends Composite implements HasNamedValues
{
    private static final long serialVersionUID = 1L;

    private static final Logger s_log = LogManager.getLogger(Form.class);

    public enum FormStyle
    {
        PLAIN,
        TABS_NORTH
    }

    /** NONE: no actions; EDIT: Edit, then Save and Cancel; DEFAULT: those and the data's own. */
    public enum Actions
    {
        NONE,
        EDIT,
        DEFAULT
    }

    /** How a field is placed in its group's rows (see FieldGroup.addField). */
    public enum FieldLayout
    {
        DEFAULT,
        DO_NOT_STRETCH,
        START_NEWLINE,
        START_NEWLINE_AND_STRETCH
    }

    /** How field groups are shown: as panels, or as an accordion (one expanded at a time). */
    public enum FieldGroupStyle
    {
        PANEL,
        ACCORDION
    }

    /** What the form does after it was saved: go to VIEW mode, or nothing. */
    public enum PostSaveAction
    {
        VIEW,
        DO_NOTHING
    }

    private FormStyle _style;
    private Actions _actions;
    private VerticalPanel _root;
    private Label _title;
    private FormToolbar _toolbar;
    private VerticalPanel _body;
    private TabPanel _tabPanel;
    private FlowPanel _south;
    private Map<String, FieldGroup> _groupsByName = new LinkedHashMap<String, FieldGroup>();
    private List<FieldGroup> _groups = new ArrayList<FieldGroup>();
    private FieldGroup _currentGroup;
    private FormData _data;
    private FormMode _mode = FormMode.VIEW;
    private PostSaveAction _postSaveAction = PostSaveAction.VIEW;
    private boolean _groupExpansionMutuallyExclusive;
    private boolean _includeFieldGroupSummaries = true;
    private int _preferredWidth;
    private int _preferredHeight;
    private List<FormListener> _listeners = new ArrayList<FormListener>();
    private Map<Field<?>, Object> _valuesOnEdit = new HashMap<Field<?>, Object>();
    private Button _edit;
    private Button _save;
    private Button _cancel;

    public Form(FormStyle style, Actions actions)
    {
        super(new VerticalPanel());
        _root = (VerticalPanel)getCompositeRoot();
        _style = style;
        _actions = actions;

        addStyle(Form.class.getSimpleName());
        // A subclass also gets its own simple name as a style, next to "Form".
        if (getClass() != Form.class)
        {
            addStyle(getClass().getSimpleName());
        }

        _title = new Label("");
        _title.addStyle("TITLE");
        _title.setVisible(false);
        _root.add(_title);

        _toolbar = new FormToolbar();
        _root.add(_toolbar);
        // createActions runs inside this constructor. An override therefore sees _title and
        // _toolbar, but not _body, _tabPanel, _south, or the subclass's own field initializers.
        createActions(actions);

        _body = new VerticalPanel();
        _body.addStyle("BODY");
        _body.setFullWidth();
        // With TABS_NORTH the body becomes the content of the first ("General") tab, so the groups
        // live in that tab and are not added straight to _root.
        if (style == FormStyle.TABS_NORTH)
        {
            _tabPanel = new TabPanel();
            _root.add(_tabPanel);
            _tabPanel.add(new Tab(CoreMessages.GENERAL)
            {
                private static final long serialVersionUID = 1L;

                @Override
                protected Component createContent()
                {
                    return _body;
                }
            });
        }
        else
        {
            _root.add(_body);
        }

        _south = new FlowPanel();
        _south.addStyle("SOUTH");
        _root.add(_south);

        // This sets Edit, Save and Cancel to match the initial VIEW mode.
        updateActions();
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.FORM;
    }

    // ------------------------------------------------------------------ title, toolbar, layout

    public void setTitle(Object title)
    {
        // A null title hides the label; the label's text becomes "".
        _title.setText(title == null ? "" : title);
        _title.setVisible(title != null);
    }

    public String getTitle()
    {
        // A hidden title reads as null, even if the label still holds text.
        if (!_title.isVisible())
        {
            return null;
        }
        Object title = _title.getText();
        // A Message is translated, and any other object is returned as its string form.
        return title instanceof Message ? ((Message)title).translate() : (title == null ? null : title.toString());
    }

    /**
     * Show the form without decoration (no title, no toolbar border).
     */
    public void setPlain()
    {
        addStyle(Style.PLAIN);
    }

    public FormToolbar getToolbar()
    {
        return _toolbar;
    }

    public void setToolbarVisible(boolean visible)
    {
        _toolbar.setVisible(visible);
    }

    public void addActionLeft(Component action)
    {
        _toolbar.addLeft(action);
    }

    /**
     * A component at the bottom of the form (below the groups and tabs).
     *
     * @param c The component.
     */
    public void setSouth(Component c)
    {
        // Any previous south component is always removed, so a null argument simply clears the
        // area.
        _south.removeAll();
        if (c != null)
        {
            _south.add(c);
        }
    }

    /**
     * Add a component below the groups added so far.
     *
     * @param c The component.
     */
    public void add(Component c)
    {
        _body.add(c);
    }

    public void setPreferredWidth(int width)
    {
        _preferredWidth = width;
    }

    public int getPreferredWidth()
    {
        return _preferredWidth;
    }

    public void setPreferredHeight(int height)
    {
        _preferredHeight = height;
    }

    public int getPreferredHeight()
    {
        return _preferredHeight;
    }

    public void setPostSaveAction(PostSaveAction postSaveAction)
    {
        _postSaveAction = postSaveAction;
    }

    // ------------------------------------------------------------------ actions

    /**
     * Put the form's actions on its toolbar. The default puts Edit, Save and Cancel (unless the
     * actions are NONE); subclasses (e.g. EntityForm) put their own.
     *
     * @param actions The actions the form was created with.
     */
    protected void createActions(Actions actions)
    {
        // With NONE, _edit stays null, so updateActions leaves the toolbar alone.
        if (actions == Actions.NONE)
        {
            return;
        }
        _edit = new Button(UIMessages.EDIT);
        _edit.addActionListener(new ActionListener()
        {
            public void onActionPerformed(ActionEvent e)
            {
                setMode(FormMode.EDIT);
            }
        });
        addAction(_edit);

        _save = new Button(UIMessages.SAVE);
        _save.setPrimary(true);
        // Validation failures are only logged, since the fields already show their errors. Any
        // other failure opens an error dialog.
        _save.addActionListener(new ActionListener()
        {
            public void onActionPerformed(ActionEvent e)
            {
                try
                {
                    save();
                }
                catch (ValidationException ex)
                {
                    // the fields show their errors
                    s_log.debug("form not saved: " + ex.getMessage());
                }
                catch (BaseException ex)
                {
                    showError(ex);
                }
            }
        });
        addAction(_save);

        _cancel = new Button(UIMessages.CANCEL);
        _cancel.addActionListener(new ActionListener()
        {
            public void onActionPerformed(ActionEvent e)
            {
                try
                {
                    cancel();
                }
                catch (BaseException ex)
                {
                    showError(ex);
                }
            }
        });
        addAction(_cancel);
    }

    /**
     * Add an action on the right of the toolbar.
     *
     * @param action The action's component (e.g. a Button).
     */
    public void addAction(Component action)
    {
        _toolbar.addRight(action);
    }

    /**
     * The actions on the toolbar, left ones first.
     *
     * @return The action components.
     */
    public List<Component> getActions()
    {
        return _toolbar.getTools();
    }

    public void removeAction(Component action)
    {
        _toolbar.removeTool(action);
    }

    /**
     * This only acts when the default Edit/Save/Cancel buttons exist. In VIEW mode only Edit
     * shows; in EDIT mode only Save and Cancel show.
     */
    private void updateActions()
    {
        if (_edit != null)
        {
            _edit.setVisible(_mode == FormMode.VIEW);
            _save.setVisible(_mode == FormMode.EDIT);
            _cancel.setVisible(_mode == FormMode.EDIT);
        }
    }

    private void showError(Throwable t)
    {
        s_log.error(t);
        new ErrorDialog(t).setVisible(true);
    }

    // ------------------------------------------------------------------ groups and fields

    /**
     * Add a group with one column of fields.
     *
     * @param title The title.
     * @return The group.
     */
    public FieldGroup addGroup(Object title)
    {
        return addGroup(title, 1);
    }

    public FieldGroup addGroup(Object title, int columns)
    {
        FieldGroup group = new FieldGroup(title, columns);
        addGroup(null, group);
        return group;
    }

    /**
     * Add a group, known by a name.
     *
     * @param name The name (see getGroup).
     * @param title The title (text or a component; null: none).
     * @param columns The number of field columns.
     * @return The group.
     */
    public FieldGroup addGroup(String name, Object title, int columns)
    {
        FieldGroup group = new FieldGroup(title, columns);
        addGroup(name, group);
        return group;
    }

    /**
     * Add a group with one column of fields, known by a name.
     *
     * @param name The name (see getGroup).
     * @param title The title (text or a component).
     * @return The group.
     */
    public FieldGroup addGroup(String name, Object title)
    {
        FieldGroup group = new FieldGroup(title, 1);
        addGroup(name, group);
        return group;
    }

    /**
     * Add a group; the fields added to the form from now on go into it.
     *
     * @param name The name (null: none).
     * @param group The group.
     */
    public void addGroup(String name, FieldGroup group)
    {
        // Only the first group ever added gets the FIRST style.
        if (_groups.isEmpty())
        {
            group.addStyle(Style.FIRST);
        }
        _groups.add(group);
        // Each group listens to the form, so it hears about data, mode, save and cancel events.
        addListener(group);
        if (name != null)
        {
            _groupsByName.put(name, group);
        }
        // Fields added from now on go into this group, whether or not it has a name.
        _currentGroup = group;
        // When summaries are turned off, groups added later lose theirs too.
        if (!_includeFieldGroupSummaries)
        {
            group.setSummary(null);
        }
        _body.add(group);
    }

    public List<FieldGroup> getGroups()
    {
        return new ArrayList<FieldGroup>(_groups);
    }

    public FieldGroup getGroup(String name)
    {
        return _groupsByName.get(name);
    }

    public void expandGroup(String name)
    {
        FieldGroup group = getGroup(name);
        if (group != null)
        {
            expandGroup(group);
        }
    }

    public void expandGroup(FieldGroup group)
    {
        group.setExpanded(true);
    }

    /**
     * Add links that expand and collapse all groups (above the groups).
     */
    public void addExpandAndCollapseAllLinks()
    {
        HorizontalPanel links = new HorizontalPanel();
        links.addStyle("EXPAND_COLLAPSE_ALL");
        HyperlinkButton expand = new HyperlinkButton(UIMessages.EXPAND_ALL);
        expand.addActionListener(new ActionListener()
        {
            public void onActionPerformed(ActionEvent e)
            {
                expandAllGroups();
            }
        });
        links.add(expand);
        HyperlinkButton collapse = new HyperlinkButton(UIMessages.COLLAPSE_ALL);
        collapse.addActionListener(new ActionListener()
        {
            public void onActionPerformed(ActionEvent e)
            {
                for (FieldGroup group : _groups)
                {
                    group.setExpanded(false, false);
                }
            }
        });
        links.add(collapse);
        // Index 0 places the links above every group added so far.
        _body.add(links, 0);
    }

    public void expandAllGroups()
    {
        for (FieldGroup group : _groups)
        {
            group.setExpanded(true, false);
        }
    }

    /**
     * Whether expanding one group collapses the others.
     *
     * @param exclusive Whether only one group is expanded at a time.
     */
    public void setFieldGroupExpansionMutuallyExclusive(boolean exclusive)
    {
        _groupExpansionMutuallyExclusive = exclusive;
    }

    /**
     * A group of this form was expanded.
     *
     * @param expanded The group.
     */
    public void onGroupExpanded(FieldGroup expanded)
    {
        // When the flag is set, every other expanded group is collapsed, so at most one stays
        // open.
        if (_groupExpansionMutuallyExclusive)
        {
            for (FieldGroup group : _groups)
            {
                if (group != expanded && group.isExpanded())
                {
                    group.setExpanded(false, false);
                }
            }
        }
    }

    /**
     * Whether the groups show summaries of their fields.
     *
     * @param include Whether to show them.
     */
    public void setIncludeFieldGroupSummaries(boolean include)
    {
        _includeFieldGroupSummaries = include;
        // Turning summaries on again does not bring back summaries that were removed.
        if (!include)
        {
            for (FieldGroup group : _groups)
            {
                group.setSummary(null);
            }
        }
    }

    /**
     * Add a field (or any component) to the group added last.
     *
     * @param c The field or component.
     */
    public void addField(Component c)
    {
        addField(c, FieldLayout.DEFAULT);
    }

    public void addField(Component c, FieldLayout layout)
    {
        // A Field goes through the named overload, so it takes on the form's mode. Other
        // components do not.
        if (c instanceof Field)
        {
            addField(null, (Field<?>)c, layout);
        }
        else
        {
            currentGroup().addField(null, c, layout);
        }
    }

    public void addField(String name, Field<?> field)
    {
        addField(name, field, FieldLayout.DEFAULT);
    }

    /**
     * Add a field to the group added last (a group without title is made if there is none).
     *
     * @param name The field's name (null: keep it).
     * @param field The field.
     * @param layout How it is placed.
     */
    public void addField(String name, Field<?> field, FieldLayout layout)
    {
        currentGroup().addField(name, field, layout);
        // The mode is set after adding, so a field added while the form is in EDIT starts out
        // editable. Such a field is not in the snapshot that cancel restores.
        field.setMode(_mode);
    }

    public void addField(String label, Component c)
    {
        addField(label, c, FieldLayout.DEFAULT);
    }

    /**
     * Add a component under a label (as a field is shown) to the group added last; a field is
     * added by that name.
     *
     * @param label The label (of a field: its name).
     * @param c The component.
     * @param layout How it is placed.
     */
    public void addField(String label, Component c, FieldLayout layout)
    {
        if (c instanceof Field)
        {
            // For a Field, the label is used as its name and no extra label is drawn.
            addField(label, (Field<?>)c, layout);
            return;
        }
        VerticalPanel labelled = new VerticalPanel();
        labelled.addStyle("LabelledComponent");
        if (label != null)
        {
            Label l = new Label(label);
            l.addStyle("FieldLabel");
            labelled.add(l);
        }
        labelled.add(c);
        // The wrapper is added without a name, so getField cannot find it.
        currentGroup().addField(null, labelled, layout);
    }

    private FieldGroup currentGroup()
    {
        // If no group exists yet, an untitled one-column group is made on first use.
        if (_currentGroup == null)
        {
            addGroup(null, 1);
        }
        return _currentGroup;
    }

    /**
     * All fields of the form (in its groups, tabs and other components).
     *
     * @return The fields.
     */
    public List<Field<?>> getFields()
    {
        List<Field<?>> fields = new ArrayList<Field<?>>();
        collectFields(_body, fields);
        if (_tabPanel != null)
        {
            for (Tab tab : _tabPanel.getTabs())
            {
                // The tab whose content is _body is skipped, because its fields were already
                // collected and would otherwise appear twice.
                if (tab.hasContent() && tab.getContent() != _body)
                {
                    collectFields(tab.getContent(), fields);
                }
            }
        }
        return fields;
    }

    /**
     * The search stops at a Field or a FieldGroup. A FieldGroup supplies its own fields, and
     * components nested inside a field are not searched.
     */
    private static void collectFields(Component c, List<Field<?>> fields)
    {
        if (c instanceof Field)
        {
            fields.add((Field<?>)c);
            return;
        }
        if (c instanceof FieldGroup)
        {
            fields.addAll(((FieldGroup)c).getFields());
            return;
        }
        for (Component child : c.getComponents())
        {
            collectFields(child, fields);
        }
    }

    /**
     * The name must not be null. The first field with that name, in getFields order, is returned;
     * if none matches, the result is null.
     */
    @SuppressWarnings("unchecked")
    public <T> Field<T> getField(String name)
    {
        for (Field<?> field : getFields())
        {
            if (name.equals(field.getName()))
            {
                return (Field<T>)field;
            }
        }
        return null;
    }

    public Set<String> nameSet()
    {
        Set<String> names = new LinkedHashSet<String>();
        for (Field<?> field : getFields())
        {
            if (field.getName() != null)
            {
                names.add(field.getName());
            }
        }
        return names;
    }

    /**
     * A missing field and a field holding null both give null.
     */
    public Object getValue(String name)
    {
        Field<?> field = getField(name);
        return field == null ? null : field.getValue();
    }

    public String getString(String name)
    {
        Object value = getValue(name);
        return value == null ? null : value.toString();
    }

    /**
     * Set the value of the named field.
     *
     * @param name The field name.
     * @param value The value.
     */
    @SuppressWarnings("unchecked")
    public void setValue(String name, Object value)
    {
        // Unlike getValue, a missing name here throws an exception.
        Field<Object> field = (Field<Object>)getField(name);
        if (field == null)
        {
            throw new IllegalArgumentException("No field named " + name + " in " + getClass().getName());
        }
        field.setValue(value);
    }

    /**
     * Give every field of the form this much room for its editor trailer.
     *
     * @param width The width (null: as wide as each trailer).
     */
    public void setReservedEditorTrailerWidth(Extent width)
    {
        for (Field<?> field : getFields())
        {
            field.setReservedEditorTrailerWidth(width);
        }
    }

    // ------------------------------------------------------------------ tabs

    /**
     * Add a tab (TABS_NORTH forms).
     *
     * @param tab The tab.
     */
    public void addTab(Tab tab)
    {
        if (_tabPanel == null)
        {
            // Forms that are not TABS_NORTH have no tab panel, so tabs cannot be added to them.
            throw new IllegalStateException("Only a " + FormStyle.TABS_NORTH + " form has tabs");
        }
        _tabPanel.add(tab);
    }

    public List<Tab> getTabs()
    {
        return _tabPanel == null ? new ArrayList<Tab>() : _tabPanel.getTabs();
    }

    public Tab getSelectedTab()
    {
        return _tabPanel == null ? null : _tabPanel.getSelectedTab();
    }

    public void setSelectedTab(HasContent tab)
    {
        if (_tabPanel != null)
        {
            _tabPanel.setSelectedTab(tab);
        }
    }

    public int getTabIndex(Tab tab)
    {
        // The result is -1 when the form has no tabs.
        return _tabPanel == null ? -1 : _tabPanel.indexOf(tab);
    }

    // ------------------------------------------------------------------ data and mode

    public FormData getData()
    {
        return _data;
    }

    /**
     * Set the data the form shows; the listeners (and groups) are told.
     *
     * @param data The data.
     */
    public void setData(FormData data)
    {
        _data = data;
        fireFormEvent(FormEventType.DATA_SET);
    }

    /**
     * Show the data's values again (e.g. after the data changed elsewhere).
     */
    public void refresh()
    {
        if (_data != null)
        {
            // This re-fires DATA_SET with the same data, so listeners load its values again. With
            // no data it does nothing.
            setData(_data);
        }
    }

    /**
     * Whether the data shown is being created (not saved yet) or exists.
     *
     * @return The edit mode.
     */
    public EditMode getEditMode()
    {
        // Null data counts as UPDATE.
        return _data != null && _data.getFormDataState() == FormDataState.TRANSIENT ? EditMode.CREATE : EditMode.UPDATE;
    }

    public FormMode getMode()
    {
        return _mode;
    }

    /**
     * Put the form and all its fields into a mode; entering EDIT mode remembers the values so
     * cancel can restore them.
     *
     * @param mode The mode.
     */
    public void setMode(FormMode mode)
    {
        // The snapshot is taken only when entering EDIT from another mode. Calling setMode(EDIT)
        // again keeps the first snapshot, and the values are read before the fields change mode.
        if (mode == FormMode.EDIT && _mode != FormMode.EDIT)
        {
            _valuesOnEdit.clear();
            for (Field<?> field : getFields())
            {
                _valuesOnEdit.put(field, field.getValue());
            }
        }
        _mode = mode;
        for (Field<?> field : getFields())
        {
            field.setMode(mode);
        }
        // MODE_CHANGED fires on every call, even when the mode is unchanged.
        updateActions();
        fireFormEvent(FormEventType.MODE_CHANGED);
    }

    /**
     * Check the data: every field the user can change (visible, enabled and editable) is
     * validated, then the data itself; fields that failed show their errors.
     *
     * @throws ValidationException If a field or the data is not valid.
     */
    public void validate() throws ValidationException
    {
        // This step throws the combined failures of every editable, enabled, shown field. The loop
        // after it then catches errors those fields already had, such as on read-only fields.
        validate(getData());
        for (Field<?> field : getFields())
        {
            if (field.hasError() && isShown(field))
            {
                throw new ValidationException(field.getError());
            }
        }
    }

    /**
     * Validate the fields the user can change (subclasses add checks of the data).
     *
     * @param data The data.
     * @throws ValidationException With the failures of all fields that are not valid.
     */
    public void validate(FormData data) throws ValidationException
    {
        // All failing fields are validated and collected, so every one shows its error, not just
        // the first.
        ValidationException errors = new ValidationException();
        for (Field<?> field : getFields())
        {
            if (field.isEditable() && field.isEnabled() && isShown(field))
            {
                try
                {
                    field.validate();
                }
                catch (ValidationException e)
                {
                    errors.add(e);
                }
            }
        }
        if (!errors.isEmpty())
        {
            throw errors;
        }
    }

    /**
     * This walks up to the form. The form's own visibility is ignored, and a component outside the
     * form is checked up to its root.
     */
    private boolean isShown(Component c)
    {
        for (; c != null && c != this; c = c.getParent())
        {
            if (!c.isVisible())
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Save: validate, tell the listeners, then (unless asked not to) go back to VIEW mode.
     * Subclasses that store the data override this.
     *
     * @throws BaseException If saving fails.
     * @throws ValidationException If the data is not valid.
     */
    public void save() throws BaseException, ValidationException
    {
        // Listeners hear SAVE only after validation passes.
        validate();
        saved();
    }

    /**
     * The data was saved (and validated): tell the listeners, then (unless asked not to) go back
     * to VIEW mode.
     */
    protected void saved()
    {
        fireFormEvent(FormEventType.SAVE);
        // Listeners get SAVE before the switch to VIEW, which then fires MODE_CHANGED.
        if (_postSaveAction == PostSaveAction.VIEW)
        {
            setMode(FormMode.VIEW);
        }
    }

    /**
     * Cancel editing: the fields get back the values they had when EDIT mode began, the form goes
     * back to VIEW mode and the listeners are told.
     *
     * @throws BaseException If the data cannot be restored.
     */
    @SuppressWarnings("unchecked")
    public void cancel() throws BaseException
    {
        // Only fields present when EDIT began are restored. Without a snapshot, for example when
        // the form was never in EDIT, no values change.
        for (Map.Entry<Field<?>, Object> e : _valuesOnEdit.entrySet())
        {
            ((Field<Object>)e.getKey()).setValue(e.getValue());
        }
        _valuesOnEdit.clear();
        // Listeners get MODE_CHANGED first and then CANCEL.
        setMode(FormMode.VIEW);
        fireFormEvent(FormEventType.CANCEL);
    }

    /**
     * Close the window this form is shown in.
     */
    public void close()
    {
        close(true);
    }

    /**
     * Close the window this form is shown in.
     *
     * @param cancelEdits Whether edits still open are cancelled first.
     */
    public void close(boolean cancelEdits)
    {
        // If cancel fails, the error is shown and the window closes anyway.
        if (cancelEdits && _mode == FormMode.EDIT)
        {
            try
            {
                cancel();
            }
            catch (BaseException e)
            {
                showError(e);
            }
        }
        // This does nothing when the form is not inside a Window.
        Window window = getAncestor(Window.class);
        if (window != null)
        {
            window.close();
        }
    }

    // ------------------------------------------------------------------ listeners

    public void addListener(FormListener l)
    {
        // Adding the same listener twice has no effect. The groups are registered here as well by
        // addGroup.
        if (!_listeners.contains(l))
        {
            _listeners.add(l);
        }
    }

    public void removeListener(FormListener l)
    {
        _listeners.remove(l);
    }

    private enum FormEventType
    {
        DATA_SET,
        MODE_CHANGED,
        SAVE,
        CANCEL
    }

    private void fireFormEvent(FormEventType type)
    {
        FormEvent e = new FormEvent(this);
        // The loop walks a copy, so a listener may add or remove listeners while it is being
        // called.
        for (FormListener l : new ArrayList<FormListener>(_listeners))
        {
            switch (type)
            {
                case DATA_SET:
                    l.onDataSet(e);
                    break;
                case MODE_CHANGED:
                    l.onModeChanged(e);
                    break;
                case SAVE:
                    l.onSave(e);
                    break;
                // The default branch handles CANCEL, the only type left.
                default:
                    l.onCancel(e);
                    break;
            }
        }
    }
}
