package com.ibm.tenx.ui.table;

import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.misc.IconDefinition;

/**
 * Shows one filter value (its text) with a button that deletes it; whoever shows the panel decides
 * what the delete button does.
 */
public class FilterPanel extends HorizontalPanel
{
    private static final long serialVersionUID = 1L;

    private TableFilterValue _filterValue;
    private Button _delete;

    public FilterPanel(TableFilterValue filterValue, String text)
    {
        _filterValue = filterValue;

        // The style is the class's simple name, "FilterPanel".
        addStyle(FilterPanel.class.getSimpleName());

        add(new Label(text));

        // No listener is added here; the delete action is whatever the caller adds through
        // getDeleteButton.
        _delete = new Button(new Icon(IconDefinition.CLOSE_CANCEL_ERROR, Icon.Size.SMALL));
        add(_delete);
    }

    public TableFilterValue getFilterValue()
    {
        return _filterValue;
    }

    public Button getDeleteButton()
    {
        return _delete;
    }
}
