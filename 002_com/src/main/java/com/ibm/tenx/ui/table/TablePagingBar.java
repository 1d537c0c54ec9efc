/*
 * Shows a table's visible row range, how many rows are selected and links to move between pages.
 * The constructor registers the bar with the table's internal table as both a table listener and a
 * selection listener. Each change to rows or selection therefore reruns update(), which rebuilds
 * the range text and the selected-count label and then lets PageLinks enable or hide its buttons.
 * When a link is clicked it reads the current page from the table and calls setCurrentPage only
 * for a different, non-negative page.
 */
package com.ibm.tenx.ui.table;

import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;

/**
 * The bar above or below a table that shows which rows are shown ("first - last / total"), how
 * many are selected, and links to the first, previous, next and last page. It follows the table's
 * changes.
 */
public class TablePagingBar extends HorizontalPanel implements TableListener, SelectionListener
{
    private static final long serialVersionUID = 1L;

    /**
     * The links to the first, previous, next and last page.
     */
    public static class PageLinks extends HorizontalPanel
    {
        private static final long serialVersionUID = 1L;

        private Button _first;
        private Button _previous;
        private Button _next;
        private Button _last;
        /**
         * Keeps the caller's choice, so update() keeps the last link hidden even when the table
         * counts its rows.
         */
        private boolean _lastLinkVisible = true;

        private PageLinks(final Table table)
        {
            addStyle("PAGE_LINKS");
            _first = createLink("FIRST", "\u00ab", table);
            _previous = createLink("PREVIOUS", "\u2039", table);
            _next = createLink("NEXT", "\u203a", table);
            _last = createLink("LAST", "\u00bb", table);
        }

        /**
         * The style string is both the CSS style and the key the action listener compares to
         * choose the target page. Any style other than FIRST, PREVIOUS or NEXT acts as "last". For
         * example, on page 3 PREVIOUS asks for 2; on page 0 it asks for -1, which the check below
         * skips.
         */
        private Button createLink(final String style, String text, final Table table)
        {
            Button link = new Button(text);
            link.addStyle(style);
            link.addActionListener(new ActionListener()
            {
                public void onActionPerformed(ActionEvent e)
                {
                    int page = table.getCurrentPage();
                    if ("FIRST".equals(style))
                    {
                        page = 0;
                    }
                    else if ("PREVIOUS".equals(style))
                    {
                        page--;
                    }
                    else if ("NEXT".equals(style))
                    {
                        page++;
                    }
                    else
                    {
                        // With a page count of 0 this gives -1, which the check below ignores.
                        page = table.getPageCount() - 1;
                    }
                    // Ignores negative pages and the current page, so no needless page change is
                    // made. NEXT has no upper bound here; it relies on update() disabling it once
                    // hasMoreRows() is false.
                    if (page >= 0 && page != table.getCurrentPage())
                    {
                        table.setCurrentPage(page);
                    }
                }
            });
            add(link);
            return link;
        }

        /**
         * The link to the last page needs the total number of rows; tables that do not count
         * them hide it.
         *
         * @param visible Whether the link is shown.
         */
        public void setLastLinkVisible(boolean visible)
        {
            _lastLinkVisible = visible;
            _last.setVisible(visible);
        }

        private void update(Table table)
        {
            // A page size of zero or less means the table is not paged, so all four links are
            // disabled.
            boolean paged = table.getPageSize() > 0;
            int page = table.getCurrentPage();
            boolean more = table.hasMoreRows();
            _first.setEnabled(paged && page > 0);
            _previous.setEnabled(paged && page > 0);
            _next.setEnabled(paged && more);
            // Jumping to the last page needs the page count, so it also requires the table to
            // count its rows.
            _last.setEnabled(paged && more && table.supportsTotalRows());
            // Shown only when the caller allows it and the table counts its rows.
            _last.setVisible(_lastLinkVisible && table.supportsTotalRows());
        }
    }

    private Table _table;
    private Label _range;
    private Label _selected;
    private PageLinks _pageLinks;
    private boolean _showNumberRowsSelected = true;

    TablePagingBar(Table table)
    {
        _table = table;

        addStyle(TablePagingBar.class.getSimpleName());
        setFullWidth();

        _range = new Label("");
        _range.addStyle("RANGE");
        add(_range);

        _selected = new Label("");
        _selected.addStyle("SELECTED_COUNT");
        add(_selected);

        _pageLinks = new PageLinks(table);
        add(_pageLinks);

        // Registering here makes every row or selection change of the internal table call
        // update().
        table.getInternalTable().addTableListener(this);
        table.getInternalTable().addSelectionListener(this);
        // Fills the labels and link states at once, before any event arrives.
        update();
    }

    public PageLinks getPageLinks()
    {
        return _pageLinks;
    }

    public void setShowNumberRowsSelected(boolean show)
    {
        _showNumberRowsSelected = show;
        update();
    }

    public void tableChanged(TableEvent e)
    {
        update();
    }

    public void onSelectionChanged(SelectionEvent e)
    {
        update();
    }

    private void update()
    {
        int total = _table.getTotalRows();
        int start = _table.getStartRow();
        int end = _table.getInternalTable().getEndRow();

        StringBuilder range = new StringBuilder();
        // Rows are zero-based but shown one-based, and an end below start or below zero leaves the
        // range empty. For example, start 20, end 29 and total 95 show "21 - 30 / 95".
        if (end >= start && end >= 0)
        {
            range.append(start + 1).append(" - ").append(end + 1);
            // The total is added only when the table counts rows and reports a non-negative
            // number.
            if (total >= 0 && _table.supportsTotalRows())
            {
                range.append(" / ").append(total);
            }
        }
        _range.setText(range.toString());

        int selected = _table.getSelectionCount();
        _selected.setText(UIMessages.X_ROWS_SELECTED.args(selected));
        // The count label is hidden when nothing is selected or the caller turned it off.
        _selected.setVisible(_showNumberRowsSelected && selected > 0);

        _pageLinks.update(_table);
        // Page links are hidden entirely for unpaged tables.
        _pageLinks.setVisible(_table.getPageSize() > 0);
    }
}
