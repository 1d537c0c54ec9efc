package com.ibm.tenx.ui.table;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.misc.IconDefinition;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A column whose cells hold action buttons for their row; by default (actions DEFAULT or DELETE)
 * one that deletes the row, disabled for rows that may not be deleted.
 */
public class TableActionsColumn extends TableColumn implements Table.ActionColumn
{
    private static final long serialVersionUID = 1L;

    private Table _table;
    private Table.Actions _actions;
    private Object _deleteEnabledTooltip = UIMessages.DELETE;
    private Object _deleteDisabledTooltip;
    /**
     * Filled as rows render, keyed by row key. A re-rendered row replaces its list but keeps its
     * first-render position.
     */
    private Map<String, List<Component>> _actionComponentsByKey = new LinkedHashMap<String, List<Component>>();

    public TableActionsColumn(Table table, Object label, Table.Actions actions)
    {
        // Every actions column has the name "_actions".
        super("_actions", label);
        _table = table;
        _actions = actions;

        setRenderer(new TableCellRenderer()
        {
            private static final long serialVersionUID = 1L;

            public Object render(TableRow row, TableColumn col)
            {
                List<Component> actions = createActions(row);
                // Replaces any components recorded for this row's key, so the latest buttons are
                // the ones kept.
                _actionComponentsByKey.put(row.getKey(), actions);
                HorizontalPanel panel = new HorizontalPanel();
                panel.addStyle("ACTIONS");
                for (Component action : actions)
                {
                    panel.add(action);
                }
                return panel;
            }
        });
    }

    public void setDeleteEnabledTooltip(Object tooltip)
    {
        _deleteEnabledTooltip = tooltip;
    }

    public void setDeleteDisabledTooltip(Object tooltip)
    {
        _deleteDisabledTooltip = tooltip;
    }

    /**
     * The action components of a row.
     *
     * @param row The row.
     * @return The components, in the order shown.
     */
    protected List<Component> createActions(TableRow row)
    {
        List<Component> actions = new ArrayList<Component>();
        // Other action values add no buttons, so the cell shows an empty panel.
        if (_actions == Table.Actions.DEFAULT || _actions == Table.Actions.DELETE)
        {
            actions.add(createDelete(row));
        }
        return actions;
    }

    /**
     * The button that deletes the row: it selects the row and runs the table's delete.
     *
     * @param row The row.
     * @return The button.
     */
    protected Component createDelete(final TableRow row)
    {
        boolean deletable = isDeletable(row);
        // The tooltip follows deletability; the disabled tooltip is null until it is set.
        IconButton delete = new IconButton(new Icon(IconDefinition.CLOSE_CANCEL_ERROR, Icon.Size.MEDIUM),
            deletable ? _deleteEnabledTooltip : _deleteDisabledTooltip, UIMessages.DELETE);
        delete.setEnabled(deletable);
        delete.addActionListener(new ActionListener()
        {
            public void onActionPerformed(ActionEvent e)
            {
                // Selected before the delete runs, so the delete sees this row as the selection.
                _table.setSelectedKey(row.getKey());
                try
                {
                    _table.delete();
                }
                catch (BaseException ex)
                {
                    // A failed delete is shown to the user rather than thrown out of the click
                    // handler.
                    _table.showFatalError(ex);
                }
            }
        });
        return delete;
    }

    /**
     * Whether the row may be deleted (the table decides).
     *
     * @param row The row.
     * @return Whether it may be deleted.
     */
    protected boolean isDeletable(TableRow row)
    {
        return _table.isDeletable(row);
    }

    /**
     * All recorded action components, grouped by row in the order the rows were first rendered.
     */
    public List<Component> getActionComponents()
    {
        List<Component> components = new ArrayList<Component>();
        for (List<Component> actions : _actionComponentsByKey.values())
        {
            components.addAll(actions);
        }
        return components;
    }
}
