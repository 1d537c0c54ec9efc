package com.ibm.tenx.ui.form.field;

import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Composite;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.form.FormListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.Orientation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A titled group of fields on a form, laid out in rows of a number of columns. The group can be
 * collapsed (its header then shows its summary); it follows its form's events: its fields take the
 * form's mode and its summary is made again when the form's data is set, saved or cancelled.
 */
public class FieldGroup extends Composite implements FormListener
{
    private static final long serialVersionUID = 1L;

    private VerticalPanel _root;
    private HorizontalPanel _header;
    private FlowPanel _titlePanel;
    private Component _titleComponent;
    private FlowPanel _titleMiddlePanel;
    private Button _toggle;
    private VerticalPanel _body;
    private HorizontalPanel _row;
    private int _cellsInRow;
    private int _columns;
    private Orientation _orientation;
    private Map<Integer, Extent> _columnWidths = new HashMap<Integer, Extent>();
    private FieldGroupSummary _summary;
    private boolean _collapsable = true;
    private boolean _expanded = true;
    private Set<Component> _notFields = new HashSet<Component>();

    public FieldGroup(Object title, int columns)
    {
        this(title, columns, Orientation.HORIZONTAL);
    }

    /**
     * @param title The title (null: none).
     * @param columns Fields per row.
     * @param orientation Where the fields' labels go: HORIZONTAL to their left, VERTICAL above.
     */
    public FieldGroup(Object title, int columns, Orientation orientation)
    {
        super(new VerticalPanel());
        _root = (VerticalPanel)getCompositeRoot();
        // Columns below 1 become 1, so the width share 100 / _columns never divides by zero. For
        // example, 0 columns gives one column.
        _columns = Math.max(1, columns);
        _orientation = orientation;

        addStyle(FieldGroup.class.getSimpleName());

        _header = new HorizontalPanel();
        _header.addStyle("HEADER");
        _header.setFullWidth();
        _titlePanel = new FlowPanel();
        _header.add(_titlePanel);
        _titleMiddlePanel = new FlowPanel();
        _header.add(_titleMiddlePanel);
        _toggle = new Button("");
        _toggle.addStyle("TOGGLE");
        _toggle.addActionListener(new ActionListener()
        {
            public void onActionPerformed(ActionEvent e)
            {
                // This goes through setExpanded(boolean), so opening a group by its toggle also
                // collapses the form's other groups.
                setExpanded(!_expanded);
            }
        });
        _header.add(_toggle);
        _root.add(_header);

        _body = new VerticalPanel();
        _body.addStyle("BODY");
        _body.setFullWidth();
        _root.add(_body);

        setTitle(title);
    }

    // ------------------------------------------------------------------ title

    /**
     * The title: text, or a component shown as the title.
     *
     * @param title The title (null: no header).
     */
    public void setTitle(Object title)
    {
        // Cleared first so that a title set again replaces the old one instead of sitting beside
        // it.
        _titlePanel.removeAll();
        _titleComponent = null;
        if (title instanceof Component)
        {
            _titleComponent = (Component)title;
        }
        else if (title != null)
        {
            _titleComponent = new Label(title);
            _titleComponent.addStyle("TITLE");
        }
        if (_titleComponent != null)
        {
            _titlePanel.add(_titleComponent);
        }
        // Without a title the whole header is hidden, toggle and summary included.
        _header.setVisible(_titleComponent != null);
    }

    public Component getTitleComponent()
    {
        return _titleComponent;
    }

    /**
     * A component shown in the header after the title.
     *
     * @param c The component.
     */
    public void setTitleMiddle(Component c)
    {
        // Whatever was in the middle is replaced. A summary put here becomes the group's summary,
        // but any other component leaves _summary as it was.
        _titleMiddlePanel.removeAll();
        if (c != null)
        {
            _titleMiddlePanel.add(c);
            if (c instanceof FieldGroupSummary)
            {
                _summary = (FieldGroupSummary)c;
            }
        }
    }

    // ------------------------------------------------------------------ summary

    /**
     * The summary shown in the header (made when first asked for).
     *
     * @return The summary.
     */
    public FieldGroupSummary getSummary()
    {
        if (_summary == null)
        {
            // setSummary also puts the new summary in the header's middle, replacing a component
            // set there before.
            setSummary(new FieldGroupSummary());
        }
        return _summary;
    }

    public void setSummary(FieldGroupSummary summary)
    {
        _summary = summary;
        setTitleMiddle(summary);
        updateSummaryVisibility();
    }

    /**
     * Make the summary again from the fields' values.
     */
    private void refreshSummary()
    {
        if (_summary != null)
        {
            // getForm() is null while the group is on no form, and summarizers then get a null
            // form.
            _summary.update(getForm(), this);
        }
    }

    private void updateSummaryVisibility()
    {
        if (_summary != null)
        {
            // The summary shows only while the group is collapsed, or at all times when the group
            // cannot collapse.
            _summary.setVisible(!_expanded || !_collapsable);
        }
    }

    // ------------------------------------------------------------------ expanding

    public void setCollapsable(boolean collapsable)
    {
        _collapsable = collapsable;
        // The toggle goes with collapsability. A group that cannot collapse is forced open, or its
        // body would stay hidden with no way to show it.
        _toggle.setVisible(collapsable);
        if (!collapsable)
        {
            setExpanded(true);
        }
        updateSummaryVisibility();
    }

    public boolean isExpanded()
    {
        return _expanded;
    }

    public void setExpanded(boolean expanded)
    {
        setExpanded(expanded, true);
    }

    /**
     * @param expanded Whether the fields are shown.
     * @param collapseOthers Whether the other groups of the form are collapsed when this one
     *        expands and the form shows one group at a time.
     */
    public void setExpanded(boolean expanded, boolean collapseOthers)
    {
        _expanded = expanded;
        _body.setVisible(expanded);
        if (expanded)
        {
            removeStyle("COLLAPSED");
        }
        else
        {
            addStyle("COLLAPSED");
            // Made on collapse because value changes while expanded do not refresh the summary.
            refreshSummary();
        }
        updateSummaryVisibility();
        Form form = getForm();
        // Only expanding reaches the form; collapsing never changes other groups.
        if (expanded && collapseOthers && form != null)
        {
            form.onGroupExpanded(this);
        }
    }

    // ------------------------------------------------------------------ fields

    /**
     * Add a field (or any component) in the next cell.
     *
     * @param c The field or component.
     */
    public void addField(Component c)
    {
        addField(null, c, Form.FieldLayout.DEFAULT);
    }

    public void addField(Component c, Form.FieldLayout layout)
    {
        addField(null, c, layout);
    }

    /**
     * Add a field (or any component) laid out as asked: DEFAULT in the next cell, DO_NOT_STRETCH
     * in the next cell at its own width, START_NEWLINE at the start of a new row,
     * START_NEWLINE_AND_STRETCH on a row of its own across all columns.
     *
     * @param name The field's name (null: keep it).
     * @param c The field or component.
     * @param layout The layout.
     */
    public void addField(String name, Component c, Form.FieldLayout layout)
    {
        addField(name, c, layout, true);
    }

    /**
     * Add a field or component; a component added as no field is not among the group's fields
     * (nor are fields inside it).
     *
     * @param name The field's name (null: keep it).
     * @param c The field or component.
     * @param layout The layout.
     * @param isField Whether it counts among the group's fields.
     */
    public void addField(String name, Component c, Form.FieldLayout layout, boolean isField)
    {
        if (!isField)
        {
            // The component itself, not its cell, is recorded, which is what collectFields meets
            // when it walks body, row and cell.
            _notFields.add(c);
        }
        if (c instanceof Field)
        {
            Field<?> field = (Field<?>)c;
            if (name != null)
            {
                field.setName(name);
            }
            if (_orientation != null)
            {
                // Called for its effect; the returned label component is not used here.
                field.getLabelComponent(_orientation);
            }
            field.addValueListener(new ValueListener()
            {
                public void onValueChanged(ValueEvent e)
                {
                    // Only a collapsed group refreshes on a value change. Otherwise the summary is
                    // made again on collapse or on form events.
                    if (!_expanded)
                    {
                        refreshSummary();
                    }
                }
            });
        }

        boolean newline = layout == Form.FieldLayout.START_NEWLINE || layout == Form.FieldLayout.START_NEWLINE_AND_STRETCH;
        // A new row starts when there is none yet, the row is full, or a newline is asked for on a
        // row that already has cells. A newline on an empty row reuses that row.
        if (_row == null || _cellsInRow >= _columns || (newline && _cellsInRow > 0))
        {
            _row = new HorizontalPanel();
            _row.setFullWidth();
            _body.add(_row);
            _cellsInRow = 0;
        }
        // each field or component sits in a cell of its own (callers add beside it)
        FlowPanel cell = new FlowPanel();
        cell.add(c);
        // From here c is the cell, so widths are set on the cell rather than on the field.
        c = cell;
        _row.add(c);
        if (layout == Form.FieldLayout.START_NEWLINE_AND_STRETCH)
        {
            _row.setWidth(c, Extent.FULL);
            // Marking the row full makes the next field start a new row.
            _cellsInRow = _columns;
        }
        else
        {
            // Looked up by the cell's 0-based place in its row. A width set for the column wins
            // over DO_NOT_STRETCH.
            Extent width = _columnWidths.get(_cellsInRow);
            if (width != null)
            {
                _row.setWidth(c, width);
            }
            else if (layout != Form.FieldLayout.DO_NOT_STRETCH)
            {
                // Integer division: 3 columns give 33% each, 7 give 14%.
                _row.setWidth(c, Extent.pct(100 / _columns));
            }
            _cellsInRow++;
        }
    }

    /**
     * The width of a column of cells (for the rows made from now on).
     */
    public void setColumnWidth(int column, Extent width)
    {
        // Rows already built keep their widths; only cells added afterwards use this one.
        _columnWidths.put(column, width);
    }

    public void setColumnWidth(int column, int width)
    {
        setColumnWidth(column, new Extent(width));
    }

    /**
     * The fields in this group, also those inside components added to it.
     *
     * @return The fields.
     */
    public List<Field<?>> getFields()
    {
        List<Field<?>> fields = new ArrayList<Field<?>>();
        if (_titleComponent != null)
        {
            collectFields(_titleComponent, fields); // a field shown in the title (e.g. an enabled toggle)
        }
        collectFields(_body, fields);
        return fields;
    }

    private void collectFields(Component c, List<Field<?>> fields)
    {
        for (Component child : c.getComponents())
        {
            if (_notFields.contains(child))
            {
                // A component added as no field is skipped together with everything inside it.
                continue;
            }
            if (child instanceof Field)
            {
                fields.add((Field<?>)child);
            }
            else
            {
                // Only non-fields are searched further, so fields inside a field are not
                // collected.
                collectFields(child, fields);
            }
        }
    }

    /**
     * The field of this group with the given name (also one inside a component), or null.
     *
     * @param name The name.
     * @return The field.
     */
    @SuppressWarnings("unchecked")
    public <T> Field<T> getField(String name)
    {
        // Fields added as no field are searched too. The first field with the name wins, and a
        // null name throws NullPointerException.
        for (Field<?> field : getAllFields())
        {
            if (name.equals(field.getName()))
            {
                return (Field<T>)field;
            }
        }
        return null;
    }

    /**
     * Put all fields of the group into a mode.
     *
     * @param mode The mode.
     */
    public void setMode(FormMode mode)
    {
        // Covers fields added as no field as well, so they follow the form's mode too.
        for (Field<?> field : getAllFields())
        {
            field.setMode(mode);
        }
    }

    /**
     * The fields of the group and those inside the components added as no field.
     */
    public List<Field<?>> getAllFields()
    {
        List<Field<?>> fields = getFields();
        // _notFields is a HashSet, so these fields come after the group's own fields in no fixed
        // order.
        for (Component c : _notFields)
        {
            if (c instanceof Field)
            {
                fields.add((Field<?>)c);
            }
            else
            {
                collectFields(c, fields);
            }
        }
        return fields;
    }

    /**
     * The form this group is on, or null.
     *
     * @return The form.
     */
    public Form getForm()
    {
        return getAncestor(Form.class);
    }

    // ------------------------------------------------------------------ form events

    public void onDataSet(FormEvent e)
    {
        refreshSummary();
    }

    public void onModeChanged(FormEvent e)
    {
        // The mode is applied before the summary is made, so the summary reflects the new mode.
        setMode(((Form)e.getSource()).getMode());
        refreshSummary();
    }

    public void onSave(FormEvent e)
    {
        refreshSummary();
    }

    public void onCancel(FormEvent e)
    {
        refreshSummary();
    }
}
