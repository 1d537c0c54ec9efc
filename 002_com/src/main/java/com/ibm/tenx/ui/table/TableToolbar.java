package com.ibm.tenx.ui.table;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Label;

import java.util.ArrayList;
import java.util.List;

/**
 * The bar above a table: tools (actions, filters) on the left and on the right.
 */
public class TableToolbar extends HorizontalPanel
{
    private static final long serialVersionUID = 1L;

    private FlowPanel _left = new FlowPanel();
    private FlowPanel _right = new FlowPanel();

    public TableToolbar()
    {
        addStyle(TableToolbar.class.getSimpleName());
        setFullWidth();
        _left.addStyle("LEFT");
        _right.addStyle("RIGHT");
        add(_left);
        add(_right);
    }

    public void addLeft(Component tool)
    {
        _left.add(tool);
    }

    public void addRight(Component tool)
    {
        _right.add(tool);
    }

    /**
     * Add a separator after the tools on the left.
     */
    public void addSeparatorLeft()
    {
        Label separator = new Label("");
        separator.addStyle("SEPARATOR");
        _left.add(separator);
    }

    public List<Component> getLeftComponents()
    {
        return _left.getComponents();
    }

    /**
     * All tools, left ones first.
     *
     * @return The tools.
     */
    public List<Component> getTools()
    {
        List<Component> tools = new ArrayList<Component>(_left.getComponents());
        tools.addAll(_right.getComponents());
        return tools;
    }

    public void removeTool(Component tool)
    {
        _left.remove(tool);
        _right.remove(tool);
    }

    /**
     * Remove all tools.
     */
    @Override
    public void removeAll()
    {
        _left.removeAll();
        _right.removeAll();
    }
}
