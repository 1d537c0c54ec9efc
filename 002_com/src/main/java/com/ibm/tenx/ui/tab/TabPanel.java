package com.ibm.tenx.ui.tab;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.event.HasSelectionListeners;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.value.Value;
import com.ibm.tenx.ui.misc.HasContent;

import java.util.List;

/**
 * Tabs, one of them selected; the selected tab shows its content. Selecting another tab (also in
 * the browser) tells the selection listeners and drops the content of a tab that is not stateful.
 */
public class TabPanel extends Component implements HasSelectionListeners
{
    private static final long serialVersionUID = 1L;

    /** Where the tab titles are: above the content, or to its left. */
    public enum TabOrientation
    {
        NORTH,
        WEST
    }

    /**
     * -1 means no tab is selected, which is also the state of an empty panel.
     */
    private int _selectedIndex = -1;

    public TabPanel()
    {
        this(TabOrientation.NORTH);
    }

    public TabPanel(TabOrientation orientation)
    {
        set(Property.ORIENTATION, orientation);
        addStyle(TabPanel.class.getSimpleName());
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.TAB_PANEL;
    }

    /**
     * Add a tab; the first one added is selected.
     *
     * @param tab The tab.
     */
    public void add(Tab tab)
    {
        addElement(Property.COMPONENTS, tab);
        // The first tab is selected without telling the selection listeners.
        if (_selectedIndex < 0)
        {
            setSelectedIndex(0, false);
        }
    }

    public void remove(Tab tab)
    {
        int index = getTabs().indexOf(tab);
        removeElement(Property.COMPONENTS, tab);
        // Removing a tab at or before the selection moves the index back by one. With tabs 0 to 3
        // and tab 2 selected, removing tab 1 gives index 1, which is the same tab. Removing tab 2
        // selects tab 1. Removing tab 0 while it is selected leaves index 0, which now points to
        // the next tab; its content is made only when it is asked for.
        if (index >= 0 && index <= _selectedIndex)
        {
            setSelectedIndex(getTabs().isEmpty() ? -1 : Math.max(0, _selectedIndex - 1), false);
        }
    }

    public List<Tab> getTabs()
    {
        return getList(Property.COMPONENTS);
    }

    public Tab getTab(int index)
    {
        return getTabs().get(index);
    }

    public int indexOf(HasContent tab)
    {
        return getTabs().indexOf(tab);
    }

    /**
     * Select the first tab that is enabled.
     */
    public void selectFirstEnabledTab()
    {
        List<Tab> tabs = getTabs();
        for (int i = 0; i < tabs.size(); i++)
        {
            if (tabs.get(i).isEnabled())
            {
                // Listeners are told. If no tab is enabled, the selection stays as it is.
                setSelectedIndex(i, true);
                return;
            }
        }
    }

    public Tab getSelectedTab()
    {
        List<Tab> tabs = getTabs();
        // An index outside the current list, including -1, gives null.
        return _selectedIndex >= 0 && _selectedIndex < tabs.size() ? tabs.get(_selectedIndex) : null;
    }

    /**
     * The content of the selected tab (made if needed), or null.
     *
     * @return The content.
     */
    public Component getSelectedContent()
    {
        Tab tab = getSelectedTab();
        return tab == null ? null : tab.getContent();
    }

    public void setSelectedTab(HasContent tab)
    {
        int index = getTabs().indexOf(tab);
        if (index >= 0)
        {
            setSelectedIndex(index, true);
        }
    }

    /**
     * Moves the selection. A tab that is not stateful loses its content when it is left, and the
     * new tab's content is made before the index changes.
     */
    private void setSelectedIndex(int index, boolean fireSelectionChanged)
    {
        if (index == _selectedIndex)
        {
            Tab selected = getSelectedTab();
            if (fireSelectionChanged && selected != null)
            {
                // selecting the selected tab again (setSelectedTab) makes its content anew, stateful or not
                selected.discardContent();
                selected.getContent();
            }
            return;
        }
        Tab previous = getSelectedTab();
        if (previous != null && !previous.isStateful())
        {
            previous.discardContent();
        }
        // the content is made before the tab counts as selected (a tab's createContent may ask)
        if (index >= 0 && index < getTabs().size())
        {
            getTab(index).getContent();
        }
        _selectedIndex = index;
        set(Property.SELECTED_INDEX, index, true);
        if (fireSelectionChanged)
        {
            fireSelectionChanged();
        }
    }

    /**
     * The browser selected a tab.
     */
    @Override
    protected void setFromClient(Property property, Value value)
    {
        // An index outside the tab list is ignored. A SELECTED_INDEX value that is not a number
        // goes to the superclass.
        if (property == Property.SELECTED_INDEX && value != null && value.get() instanceof Number)
        {
            int index = ((Number)value.get()).intValue();
            if (index >= 0 && index < getTabs().size())
            {
                // the browser knows the selection already, but the content of the tab may be new
                setSelectedIndex(index, index != _selectedIndex);
            }
            return;
        }
        super.setFromClient(property, value);
    }

    public void addSelectionListener(SelectionListener l)
    {
        addListener(EventType.SELECTION_CHANGED, l);
    }

    public void removeSelectionListener(SelectionListener l)
    {
        removeListener(EventType.SELECTION_CHANGED, l);
    }
}
