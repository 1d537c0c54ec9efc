package com.ibm.tenx.ui.form;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Label;

import java.util.ArrayList;
import java.util.List;

/**
 * The bar of a form with its actions (tools) on the left and on the right.
 */
public class FormToolbar extends HorizontalPanel
{
    private static final long serialVersionUID = 1L;

    private FlowPanel _left = new FlowPanel();
    private FlowPanel _right = new FlowPanel();

    public FormToolbar()
    {
        // The default style is the class's simple name, FormToolbar.
        this(FormToolbar.class.getSimpleName());
    }

    /**
     * A bar of the given style (a table's bar, TableToolbar, is this bar in its own style).
     *
     * @param style The style.
     */
    protected FormToolbar(String style)
    {
        addStyle(style);
        setFullWidth();
        _left.addStyle("LEFT");
        _right.addStyle("RIGHT");
        // The left part is added first, so the left tools come before the right ones.
        add(_left);
        add(_right);
    }

    public void addLeft(Component tool)
    {
        _left.add(tool);
    }

    /**
     * A separator after the tools on the left.
     */
    public void addSeparatorLeft()
    {
        // An empty label; only the SEPARATOR style gives it its look.
        Label separator = new Label("");
        separator.addStyle("SEPARATOR");
        _left.add(separator);
    }

    /**
     * The tools on the left (a copy).
     *
     * @return The tools.
     */
    public List<Component> getLeftComponents()
    {
        return new ArrayList<Component>(_left.getComponents());
    }

    public void addRight(Component tool)
    {
        _right.add(tool);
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
        // Removed from both parts, so the caller need not know which part holds the tool.
        _left.remove(tool);
        _right.remove(tool);
    }

    /**
     * Removes the tools; the two parts of the bar stay.
     */
    @Override
    public void removeAll()
    {
        // Loops over the new list that getTools builds, so removing tools while looping is
        // allowed; the LEFT and RIGHT panels stay.
        for (Component tool : getTools())
        {
            removeTool(tool);
        }
    }
}
