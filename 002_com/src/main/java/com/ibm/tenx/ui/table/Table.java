package com.ibm.tenx.ui.table;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Composite;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.TextBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.ColumnResizedListener;
import com.ibm.tenx.ui.event.HasSelectionListeners;
import com.ibm.tenx.ui.event.HasValueListeners;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.HasValue;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.ErrorDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A table of rows and columns with a title, a toolbar (create/delete actions, quick filter, sort
 * choice), a filter bar, paging bars and the grid itself ({@link InternalTable}, which keeps the
 * rows, cells, selection, sort order and paging state).
 *
 * Rows come either from {@link #setRows(Collection)} (the table keeps them, sorts, filters and
 * pages them itself) or from {@link #fetch(TableDataRequest)} and {@link #fetch(List)}, which
 * subclasses override to read them from elsewhere one page at a time.
 */
public class Table extends Composite implements HasSelectionListeners, HasValueListeners, TableActionListener
{
    private static final long serialVersionUID = 1L;

    private static final Logger s_log = LogManager.getLogger(Table.class);

    /**
     * This is the page size read through getDefaultPageSize.
     */
    private static int s_defaultPageSize = 25;
    /**
     * These defaults are static, so they apply to every table in the JVM. They affect only columns
     * added after a change.
     */
    private static boolean s_defaultColumnsDraggable = true;
    private static boolean s_defaultColumnsResizable = true;

    /** Which of the create and delete actions the toolbar offers. */
    public enum Actions
    {
        NONE,
        DEFAULT,
        CREATE,
        DELETE
    }

    public enum SelectionMode
    {
        SINGLE,
        MULTIPLE,
        DISABLED
    }

    /** How selected rows are shown: highlighted, or with a check box per row. */
    public enum SelectionStyle
    {
        HIGHLIGHT,
        CHECKBOX
    }

    /** Whether a click anywhere in the row or only on its text selects it. */
    public enum SelectionSensitivity
    {
        ROW,
        TEXT
    }

    /**
     * DEFAULT: rows are shown and opened; SELECT: a click on a row only selects it (choosers);
     * TRANSIENT: rows are not persistent objects and are never refetched.
     */
    public enum TableMode
    {
        DEFAULT,
        SELECT,
        TRANSIENT
    }

    /** DEFAULT: rows with columns; GRID: each row is one cell component, several cells per line. */
    public enum TableStyle
    {
        DEFAULT,
        GRID
    }

    /** RANDOM_ACCESS: any page can be shown; SEQUENTIAL: only the next or previous one. */
    public enum PagingMode
    {
        RANDOM_ACCESS,
        SEQUENTIAL
    }

    /** What a dynamic table does after a row was created: go back to the first page, or nothing. */
    public enum PostCreateAction
    {
        REFRESH,
        DO_NOTHING
    }

    /** What an empty table shows: its header and a "no records found" line, or only that line. */
    public enum NoRecordsFoundMode
    {
        DISPLAY_NO_RECORDS_FOUND,
        DISPLAY_ONLY_NO_RECORDS_FOUND
    }

    /**
     * A column whose cells hold action components (buttons); the table needs them to deliver
     * their events.
     */
    public interface ActionColumn
    {
        public List<Component> getActionComponents();
    }

    /**
     * The toolbar element that lets the user pick the sort order.
     */
    public static class SortByPanel extends HorizontalPanel
    {
        private static final long serialVersionUID = 1L;

        private TableSortByField _field;

        private SortByPanel(final Table table)
        {
            addStyle("SORT_BY");
            add(new Label(UIMessages.SORT_BY));
            _field = new TableSortByField();
            _field.addValueListener(new ValueListener()
            {
                public void onValueChanged(ValueEvent e)
                {
                    OrderBy orderBy = (OrderBy)_field.getValue();
                    // When the field has no choice, the order and the rows are left as they are.
                    if (orderBy != null)
                    {
                        table.setOrderBy(orderBy);
                        // refresh() goes back to the first page under the new order.
                        table.refresh();
                    }
                }
            });
            add(_field);
        }

        public TableSortByField getField()
        {
            return _field;
        }
    }

    private VerticalPanel _root;
    private Label _title;
    private TableToolbar _toolbar;
    private TextBox _quickFilter;
    private Button _quickFilterSearch;
    private TableFilterBar _filterBar;
    private SortByPanel _sortByPanel;
    private TablePagingBar _topPagingBar;
    private TablePagingBar _bottomPagingBar;
    private InternalTable _internal;
    private DataPanel _dataPanel;
    private TableStyle _style;
    private TableMode _mode = TableMode.DEFAULT;
    private Button _delete;
    private List<Component> _actionComponents = new ArrayList<Component>();
    private TableCellRenderer _defaultRenderer = new DefaultTableCellRenderer(this);
    /**
     * This flag changes only through setFetchInProgress.
     */
    private boolean _fetchInProgress;

    public Table()
    {
        this(TableStyle.DEFAULT, Actions.NONE, false);
    }

    public Table(Actions actions, boolean quickFilterVisible)
    {
        this(TableStyle.DEFAULT, actions, quickFilterVisible);
    }

    public Table(TableStyle style, Actions actions, boolean quickFilterVisible)
    {
        super(new VerticalPanel());

        _root = (VerticalPanel)getCompositeRoot();
        _style = style;

        addStyle(Table.class.getSimpleName());
        // Subclasses also get their own simple name as a style; Table itself gets one style only.
        if (getClass() != Table.class)
        {
            addStyle(getClass().getSimpleName());
        }

        _title = new Label("");
        _title.addStyle("TITLE");
        // The title stays hidden until setTitle gets a non-null title.
        _title.setVisible(false);
        _root.add(_title);

        _toolbar = new TableToolbar();
        _root.add(_toolbar);

        _quickFilter = new TextBox();
        _quickFilter.addStyle("QUICK_FILTER");
        _quickFilter.setPlaceholder(UIMessages.SEARCH);
        // Every value change of the box searches. The button runs the same search with the box's
        // current text.
        _quickFilter.addValueListener(new ValueListener()
        {
            public void onValueChanged(ValueEvent e)
            {
                search(_quickFilter.getValue());
            }
        });
        _quickFilterSearch = new Button(UIMessages.SEARCH);
        _quickFilterSearch.addActionListener(new ActionListener()
        {
            public void onActionPerformed(ActionEvent e)
            {
                search(_quickFilter.getValue());
            }
        });
        _toolbar.addRight(_quickFilter);
        _toolbar.addRight(_quickFilterSearch);
        // The box and its button follow the constructor flag together.
        setQuickFilterVisible(quickFilterVisible);

        _sortByPanel = new SortByPanel(this);
        // The sort choice shows by default only for GRID tables.
        _sortByPanel.setVisible(style == TableStyle.GRID);

        _filterBar = new TableFilterBar();
        // The bar stays hidden until addFilter adds a filter or setFilterBarVisible shows it.
        _filterBar.setVisible(false);
        _filterBar.addValueListener(new ValueListener()
        {
            public void onValueChanged(ValueEvent e)
            {
                try
                {
                    // If the bar cannot build criteria, a ValidationException is shown to the user
                    // and the table's criteria stay as they were.
                    setSearchCriteria(_filterBar.getSearchCriteria());
                }
                catch (ValidationException ex)
                {
                    Acknowledgement.show(ex);
                }
            }
        });
        _root.add(_filterBar);

        _internal = new InternalTable(this);
        _topPagingBar = new TablePagingBar(this);
        _bottomPagingBar = new TablePagingBar(this);

        // These adds set the order on screen: title, toolbar, filter bar, top paging bar, grid,
        // bottom paging bar.
        _root.add(_topPagingBar);
        _internal.attachTo(_root);
        _root.add(_bottomPagingBar);

        // The table hears its own link clicks through onActionPerformed.
        _internal.addActionListener(this);
        _internal.addSelectionListener(new SelectionListener()
        {
            public void onSelectionChanged(SelectionEvent e)
            {
                // This keeps the delete button in step with the selection. It also tells value
                // listeners, because the table's value is its selection.
                updateActions();
                fireValueChanged();
            }
        });

        // Only GRID tables get a data panel. Every use of _dataPanel checks for null.
        if (style == TableStyle.GRID)
        {
            _dataPanel = new DataPanel(this);
            _internal.setDataPanel(_dataPanel);
        }

        // This runs last in the constructor. An overriding createActions still runs before the
        // subclass's own field initializers.
        createActions(actions);
    }

    // ------------------------------------------------------------------ defaults

    public static int getDefaultPageSize()
    {
        return s_defaultPageSize;
    }

    public static void setDefaultColumnsDraggable(boolean draggable)
    {
        s_defaultColumnsDraggable = draggable;
    }

    public static void setDefaultColumnsResizable(boolean resizable)
    {
        s_defaultColumnsResizable = resizable;
    }

    // ------------------------------------------------------------------ parts

    public InternalTable getInternalTable()
    {
        return _internal;
    }

    public TableToolbar getToolbar()
    {
        return _toolbar;
    }

    public void setToolbarVisible(boolean visible)
    {
        _toolbar.setVisible(visible);
    }

    public TextBox getQuickFilter()
    {
        return _quickFilter;
    }

    public void setQuickFilterVisible(boolean visible)
    {
        _quickFilter.setVisible(visible);
        _quickFilterSearch.setVisible(visible);
    }

    public boolean isQuickFilterVisible()
    {
        return _quickFilter.isVisible();
    }

    public void setQuickFilterSearchButtonVisible(boolean visible)
    {
        _quickFilterSearch.setVisible(visible);
    }

    public SortByPanel getSortByPanel()
    {
        return _sortByPanel;
    }

    public void setSortByVisible(boolean visible)
    {
        _sortByPanel.setVisible(visible);
    }

    public void setFilterBarVisible(boolean visible)
    {
        _filterBar.setVisible(visible);
    }

    public void setFilterPanelVisible(boolean visible)
    {
        setFilterBarVisible(visible);
    }

    /**
     * Whether the filter bar stays shown (it cannot be hidden by the user).
     *
     * @param fixed Whether it is fixed.
     */
    public void setFilterPanelFixed(boolean fixed)
    {
        if (fixed)
        {
            _filterBar.addStyle("FIXED");
        }
        else
        {
            _filterBar.removeStyle("FIXED");
        }
    }

    /**
     * Add a column the user can filter the rows on; the filter bar shows once there is one.
     *
     * @param filter The filter.
     */
    public void addFilter(TableFilter filter)
    {
        _filterBar.addFilter(filter);
        _filterBar.setVisible(true);
    }

    public TablePagingBar getTopPagingBar()
    {
        return _topPagingBar;
    }

    public TablePagingBar getBottomPagingBar()
    {
        return _bottomPagingBar;
    }

    public void setPagingBarsVisible(boolean visible)
    {
        setTopPagingBarVisible(visible);
        setBottomPagingBarVisible(visible);
    }

    public void setTopPagingBarVisible(boolean visible)
    {
        _topPagingBar.setVisible(visible);
    }

    public void setBottomPagingBarVisible(boolean visible)
    {
        _bottomPagingBar.setVisible(visible);
    }

    public void setTitle(Object title)
    {
        // A null title shows as empty text and hides the label.
        _title.setText(title == null ? "" : title);
        _title.setVisible(title != null);
    }

    public Object getTitle()
    {
        // A hidden title reads as null even when it holds text.
        return _title.isVisible() ? _title.getText() : null;
    }

    public void setTitleVisible(boolean visible)
    {
        _title.setVisible(visible);
    }

    public void setHeaderVisible(boolean visible)
    {
        _internal.setHeaderVisible(visible);
    }

    public void setNoRecordsFoundMode(NoRecordsFoundMode mode)
    {
        _internal.setMisc("noRecordsFoundMode", mode.name());
    }

    public void setNoRecordsFoundMessage(Object message)
    {
        // A Message is translated here, once. Any other value is passed on as it is.
        _internal.setMisc("noRecordsFoundMessage", message instanceof Message ? ((Message)message).translate() : message);
    }

    /**
     * Number of cells per line of a GRID table.
     *
     * @param columns The number of cells.
     */
    public void setGridColumns(int columns)
    {
        // A non-GRID table has no data panel and only records the count.
        if (_dataPanel != null)
        {
            _dataPanel.setColumns(columns);
        }
        _internal.setMisc("gridColumns", columns);
    }

    /**
     * The component one row is shown as in a GRID table; by default a label with the row's first
     * column value.
     *
     * @param row The row.
     * @return The cell component.
     */
    public Component createTableCell(TableRow row)
    {
        List<TableColumn> columns = getColumns();
        // With no columns the row key is shown. A null rendering shows as empty text.
        Object text = columns.isEmpty() ? row.getKey() : render(row, columns.get(0));
        return new Label(text == null ? "" : text);
    }

    // ------------------------------------------------------------------ actions

    /**
     * Put the toolbar actions the table offers (by its Actions) on the toolbar: a Create button
     * (runs create()) and a Delete button (runs delete() on the selected rows). Tables with actions
     * of their own override this.
     *
     * @param actions Which actions.
     */
    protected void createActions(Actions actions)
    {
        // DEFAULT gives both buttons and NONE gives neither.
        if (actions == Actions.DEFAULT || actions == Actions.CREATE)
        {
            Button create = new Button(UIMessages.CREATE);
            create.addActionListener(new ActionListener()
            {
                public void onActionPerformed(ActionEvent e)
                {
                    create();
                }
            });
            addActionLeft(create);
        }
        if (actions == Actions.DEFAULT || actions == Actions.DELETE)
        {
            _delete = new Button(UIMessages.DELETE);
            // The button stays disabled until rows are selected; see updateActions.
            _delete.setEnabled(false);
            _delete.addActionListener(new ActionListener()
            {
                public void onActionPerformed(ActionEvent e)
                {
                    try
                    {
                        delete();
                    }
                    catch (BaseException ex)
                    {
                        // A failing delete is logged and shown in an error dialog. Nothing is
                        // rethrown.
                        showFatalError(ex);
                    }
                }
            });
            addActionLeft(_delete);
        }
    }

    private void updateActions()
    {
        // A table without a delete button has nothing to update.
        if (_delete != null)
        {
            _delete.setEnabled(getSelectionCount() > 0);
        }
    }

    /**
     * The action components on the toolbar (those the table made and those added).
     *
     * @return The actions.
     */
    public List<Component> getActions()
    {
        // This returns a copy; change the actions through addAction, addActionLeft and
        // removeAction.
        return new ArrayList<Component>(_actionComponents);
    }

    /**
     * Add an action at the right end of the toolbar.
     *
     * @param action The component.
     */
    public void addAction(Component action)
    {
        _actionComponents.add(action);
        _toolbar.addRight(action);
    }

    public void addActionLeft(Component action)
    {
        _actionComponents.add(action);
        _toolbar.addLeft(action);
    }

    public void removeAction(Component action)
    {
        _actionComponents.remove(action);
        _toolbar.removeTool(action);
    }

    public void setActionsVisible(boolean visible)
    {
        for (Component action : _actionComponents)
        {
            action.setVisible(visible);
        }
    }

    /**
     * Create a row (the toolbar's create action). Tables that offer it override this.
     *
     * @return What was created (a row, or the component that creates it).
     */
    public Object create()
    {
        // The create button fails this way unless a subclass overrides create.
        throw new BaseRuntimeException(getClass().getName() + " does not create rows");
    }

    /**
     * Delete the selected rows (the toolbar's delete action): they are taken out of the table.
     *
     * @throws BaseException If a row cannot be deleted.
     */
    public void delete() throws BaseException
    {
        // Only the table's own rows are removed; this code deletes nothing elsewhere.
        for (String key : getSelectedKeys())
        {
            removeRow(key);
        }
        // The delete button is re-checked now that the selected rows are gone.
        updateActions();
    }

    /**
     * Whether a row may be deleted (the delete action of an actions column is disabled for the
     * others); every row may unless a subclass says otherwise.
     *
     * @param row A row.
     * @return Whether the row may be deleted.
     */
    public boolean isDeletable(TableRow row)
    {
        // Only a null row is refused.
        return row != null;
    }

    public void addActionListener(TableActionListener l)
    {
        _internal.addActionListener(l);
    }

    public void removeActionListener(TableActionListener l)
    {
        _internal.removeActionListener(l);
    }

    /**
     * A hyperlink cell was clicked.
     */
    public void onActionPerformed(TableActionEvent e)
    {
        // false means no refetch. A click on a key the table no longer holds is ignored.
        TableRow row = _internal.getRow(e.getKey(), false);
        if (row == null)
        {
            return;
        }
        // Primary links go to primaryHyperlinkClicked, all others to hyperlinkClicked.
        if (e.getColumn().isPrimaryHyperlink())
        {
            // an entity row read in an earlier request is opened as read now (its relations load)
            primaryHyperlinkClicked(row instanceof com.ibm.tenx.db.Entity ? ((com.ibm.tenx.db.Entity)row).refetch(false) : row, e.getColumn());
        }
        else
        {
            hyperlinkClicked(row, e.getColumn());
        }
    }

    /**
     * The row's primary link (the one that opens the row) was clicked; tables that open rows
     * override this. By default the row is selected.
     */
    public void primaryHyperlinkClicked(TableRow row, TableColumn column)
    {
        // By default a primary link acts like any other link: it selects the row.
        hyperlinkClicked(row, column);
    }

    /**
     * A link in the row was clicked. By default the row is selected.
     */
    public void hyperlinkClicked(TableRow row, TableColumn column)
    {
        // This replaces the whole selection with this one row.
        setSelectedKey(row.getKey());
    }

    // ------------------------------------------------------------------ mode and style

    public TableMode getMode()
    {
        return _mode;
    }

    public void setMode(TableMode mode)
    {
        _mode = mode;
    }

    // ------------------------------------------------------------------ columns

    public TableColumn addColumn(String name, Object label)
    {
        return addColumn(name, label, false);
    }

    public TableColumn addColumn(String name, Object label, boolean hyperlink)
    {
        TableColumn column = new TableColumn(name, label);
        if (hyperlink)
        {
            column.setType(TableColumn.Type.PRIMARY_HYPERLINK);
        }
        return addColumn(column);
    }

    public TableColumn addColumn(TableColumn column)
    {
        // The defaults only ever turn a column's dragging or resizing off, never on.
        if (!s_defaultColumnsDraggable)
        {
            column.setDraggable(false);
        }
        if (!s_defaultColumnsResizable)
        {
            column.setResizable(false);
        }
        _internal.addColumn(column);
        return column;
    }

    public List<TableColumn> getColumns()
    {
        return _internal.getColumns();
    }

    public TableColumn getColumn(String name)
    {
        return _internal.getColumn(name);
    }

    public void setColumnsResizable(boolean resizable)
    {
        for (TableColumn column : getColumns())
        {
            column.setResizable(resizable);
        }
    }

    public void addColumnResizedListener(ColumnResizedListener l)
    {
        _internal.addColumnResizedListener(l);
    }

    public void setSortable(boolean sortable)
    {
        _internal.setSortable(sortable);
    }

    /**
     * A column header was clicked: sort on it, the other way round if it is sorted on already.
     */
    void onColumnClicked(TableColumn column)
    {
        // Header clicks are ignored while the table is not sortable.
        if (column == null || !_internal.isSortable())
        {
            return;
        }
        boolean ascending = true;
        List<OrderBy> current = getOrderBy();
        // Only the first sort column counts. Clicking it again flips the direction, and any other
        // column starts ascending. Example: sorted on "name" ascending, a click on "name" gives
        // descending.
        if (!current.isEmpty() && column.getName().equals(current.get(0).getName()))
        {
            ascending = !current.get(0).isAscending();
        }
        setOrderBy(column.getName(), ascending);
        // true keeps the user on the current page after the new sort.
        refresh(true);
    }

    // ------------------------------------------------------------------ sorting

    public void setOrderBy(String name)
    {
        setOrderBy(name, true);
    }

    public void setOrderBy(String name, boolean ascending)
    {
        setOrderBy(new OrderBy(name, ascending));
    }

    public void setOrderBy(OrderBy orderBy)
    {
        // Any earlier sort columns are replaced by this one.
        List<OrderBy> list = new ArrayList<OrderBy>();
        list.add(orderBy);
        setOrderBy(list);
    }

    public void setOrderBy(List<OrderBy> orderBy)
    {
        _internal.setOrderBy(orderBy);
    }

    public List<OrderBy> getOrderBy()
    {
        return _internal.getOrderBy();
    }

    /**
     * Orders rows by the given columns: values are compared when they are comparable (strings
     * ignoring case), otherwise as text; empty values come first.
     */
    Comparator<TableRow> createTableRowComparator(final List<OrderBy> orderBy)
    {
        return new Comparator<TableRow>()
        {
            @SuppressWarnings({"unchecked", "rawtypes"})
            public int compare(TableRow r1, TableRow r2)
            {
                for (OrderBy ob : orderBy)
                {
                    Object v1 = r1.getValue(ob.getName());
                    Object v2 = r2.getValue(ob.getName());
                    int result;
                    if (v1 == null || v2 == null)
                    {
                        // Nulls sort before any value when ascending and after when descending;
                        // two nulls tie.
                        result = v1 == v2 ? 0 : (v1 == null ? -1 : 1);
                    }
                    else if (v1 instanceof String && v2 instanceof String)
                    {
                        // Strings ignore case, so "apple" sorts before "Banana".
                        result = ((String)v1).compareToIgnoreCase((String)v2);
                    }
                    else if (v1 instanceof Comparable && v1.getClass().isInstance(v2))
                    {
                        // This branch is taken only when v2 is an instance of v1's class, so
                        // compareTo never gets a foreign type. Integer 2 sorts before Integer 10.
                        result = ((Comparable)v1).compareTo(v2);
                    }
                    else
                    {
                        // Mixed types compare as text. Integer 10 against Long 9 compares "10"
                        // with "9", so 10 comes first.
                        result = String.valueOf(v1).compareToIgnoreCase(String.valueOf(v2));
                    }
                    // Later sort columns only break ties of the earlier ones.
                    if (result != 0)
                    {
                        return ob.isAscending() ? result : -result;
                    }
                }
                return 0;
            }
        };
    }

    // ------------------------------------------------------------------ searching

    /**
     * Show only the rows one of whose column values contains the text (ignoring case).
     *
     * @param text The text (blank: all rows).
     */
    public void search(String text)
    {
        _internal.setSearchText(StringUtil.toString(text));
    }

    public String getSearchText()
    {
        return _internal.getSearchText();
    }

    public void setSearchCriteria(TableSearchCriteria criteria)
    {
        _internal.setSearchCriteria(criteria);
    }

    public TableSearchCriteria getSearchCriteria()
    {
        return _internal.getSearchCriteria();
    }

    boolean matchesSearchCriteria(TableRow row, TableSearchCriteria criteria)
    {
        // The criteria alone decide, and they must not be null.
        return criteria.matches(row);
    }

    /**
     * Whether the shown value of one of the columns contains the text (ignoring case).
     */
    boolean matchesFilter(TableRow row, List<String> columnNames, String searchText)
    {
        // The text is trimmed and lower-cased once, and matching is by substring, so "ab" matches
        // "CAB". Text that is blank after trimming matches any row with a non-null value.
        String text = searchText.trim().toLowerCase();
        for (String name : columnNames)
        {
            TableColumn column = getColumn(name);
            // A known column matches on its shown (rendered) text; a name with no column matches
            // on the raw value.
            Object value = column != null ? render(row, column) : row.getValue(name);
            // Component values never match.
            if (value != null && !(value instanceof Component) && value.toString().toLowerCase().contains(text))
            {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ rows

    /**
     * Fetch a page of rows. Tables that do not keep their rows ({@link #setRows(Collection)})
     * override this.
     *
     * @param request What to fetch.
     * @return The rows.
     * @throws BaseException If the rows cannot be read.
     */
    public TableData fetch(TableDataRequest request) throws BaseException
    {
        // This is unchecked, although the signature declares BaseException.
        throw new BaseRuntimeException(getClass().getName() + " has no rows: call setRows or override fetch");
    }

    /**
     * Fetch the rows with the given keys. Tables that do not keep their rows override this.
     *
     * @param keys The row keys.
     * @return The rows.
     * @throws BaseException If the rows cannot be read.
     */
    public TableData fetch(List<String> keys) throws BaseException
    {
        DefaultTableData data = new DefaultTableData();
        // Only keys the table holds give rows. Unknown keys are skipped and the key order is kept.
        for (TableRow row : getRows(keys))
        {
            data.addRow(row);
        }
        return data;
    }

    /**
     * Let the table keep these rows itself (sorting, filtering and paging them); the first page is
     * shown.
     *
     * @param rows The rows.
     */
    public void setRows(Collection<? extends TableRow> rows)
    {
        _internal.setRows(rows, true);
        // Every row, page or paging change invalidates a GRID table's data panel.
        if (_dataPanel != null)
        {
            _dataPanel.invalidate();
        }
    }

    /**
     * The rows of the table (of a table that keeps its rows: all of them; otherwise the current
     * page).
     *
     * @return The rows.
     */
    public List<? extends TableRow> getRows()
    {
        return _internal.getRows();
    }

    List<? extends TableRow> getRows(List<String> keys)
    {
        List<TableRow> rows = new ArrayList<TableRow>();
        for (String key : keys)
        {
            // false means no refetch here; missing rows are left out.
            TableRow row = _internal.getRow(key, false);
            if (row != null)
            {
                rows.add(row);
            }
        }
        return rows;
    }

    public TableRow getRow(String key)
    {
        return getRow(key, false);
    }

    /**
     * The row of a key; a row the table does not keep (its rows are not cached) is fetched by key.
     */
    public TableRow getRow(String key, boolean refetch)
    {
        TableRow row = _internal.getRow(key, refetch);
        // Only a non-static table reads a missing row by key; a static one returns null.
        if (row == null && !_internal.isStatic())
        {
            try
            {
                List<? extends TableRow> rows = _internal.fetchKeys(Collections.singletonList(key)).getRows();
                // A key that reads nothing gives null.
                row = rows.isEmpty() ? null : rows.get(0);
            }
            catch (BaseException e)
            {
                // The checked failure is rethrown unchecked, so getRow declares none.
                throw new BaseRuntimeException(e);
            }
        }
        return row;
    }

    public void addRow(TableRow row)
    {
        _internal.addRow(row);
        if (_dataPanel != null)
        {
            _dataPanel.invalidate();
        }
    }

    public void updateRow(TableRow row)
    {
        _internal.updateRow(row);
        if (_dataPanel != null)
        {
            _dataPanel.invalidate();
        }
    }

    public void removeRow(TableRow row)
    {
        // The row must not be null; only its key is used.
        removeRow(row.getKey());
    }

    public void removeRow(String key)
    {
        _internal.removeRow(key);
        if (_dataPanel != null)
        {
            _dataPanel.invalidate();
        }
    }

    public boolean isStatic()
    {
        return _internal.isStatic();
    }

    /**
     * Fetch the rows again and show them.
     */
    public void refresh()
    {
        refresh(false);
    }

    /**
     * Fetch the rows again and show them.
     *
     * @param keepCurrentPage Whether to stay on the current page instead of going to the first.
     */
    public void refresh(boolean keepCurrentPage)
    {
        // The page is read before the refresh, which goes back to the first page.
        int page = _internal.getCurrentPage();
        _internal.refresh();
        // Page 0, or paging that is off (a page size of 0 or less), needs no restoring.
        if (keepCurrentPage && page > 0 && getPageSize() > 0)
        {
            _internal.setCurrentPage(page);
        }
        if (_dataPanel != null)
        {
            _dataPanel.invalidate();
        }
    }

    public void setCacheRows(boolean cacheRows)
    {
        _internal.setCacheRows(cacheRows);
    }

    boolean shouldCacheRows()
    {
        return _internal.shouldCacheRows();
    }

    public void setFetchAndCache(boolean fetchAndCache)
    {
        _internal.setFetchAndCache(fetchAndCache);
    }

    void setFetchInProgress(boolean fetchInProgress)
    {
        _fetchInProgress = fetchInProgress;
    }

    public boolean isFetchInProgress()
    {
        return _fetchInProgress;
    }

    /**
     * Tell the user that the rows could not be read.
     *
     * @param t The cause.
     */
    void showFatalError(Throwable t)
    {
        // The error is logged and shown in a dialog; the caller carries on after it.
        s_log.error(t);
        new ErrorDialog(t).setVisible(true);
    }

    /**
     * The form this table is on, or null.
     *
     * @return The form.
     */
    public Form getForm()
    {
        // This is null when the table is not on a form.
        return getAncestor(Form.class);
    }

    public void addListener(TableListener l)
    {
        _internal.addTableListener(l);
    }

    public void removeListener(TableListener l)
    {
        _internal.removeTableListener(l);
    }

    // ------------------------------------------------------------------ paging

    public void setPageSize(int pageSize)
    {
        _internal.setPageSize(pageSize);
        if (_dataPanel != null)
        {
            _dataPanel.invalidate();
        }
    }

    public int getPageSize()
    {
        return _internal.getPageSize();
    }

    public int getCurrentPage()
    {
        return _internal.getCurrentPage();
    }

    public void setCurrentPage(int page)
    {
        _internal.setCurrentPage(page);
        if (_dataPanel != null)
        {
            _dataPanel.invalidate();
        }
    }

    public int getPageCount()
    {
        return _internal.getPageCount();
    }

    public int getTotalRows()
    {
        return _internal.getTotalRows();
    }

    public int getStartRow()
    {
        return _internal.getStartRow();
    }

    public boolean hasMoreRows()
    {
        return _internal.hasMoreRows();
    }

    public void setSupportsTotalRows(boolean supportsTotalRows)
    {
        _internal.setSupportsTotalRows(supportsTotalRows);
    }

    public boolean supportsTotalRows()
    {
        return _internal.supportsTotalRows();
    }

    public void setUpdateTotalRowsOnEveryFetch(boolean updateTotalRowsOnEveryFetch)
    {
        _internal.setUpdateTotalRowsOnEveryFetch(updateTotalRowsOnEveryFetch);
    }

    // ------------------------------------------------------------------ selection

    public void setSelectable(boolean selectable)
    {
        _internal.setSelectable(selectable);
    }

    public void setSelectionMode(SelectionMode mode)
    {
        _internal.setSelectionMode(mode);
    }

    public void setSelectionStyle(SelectionStyle style)
    {
        _internal.setSelectionStyle(style);
    }

    public void setSelectionSensitivity(SelectionSensitivity sensitivity)
    {
        _internal.setSelectionSensitivity(sensitivity);
    }

    public List<String> getSelectedKeys()
    {
        return _internal.getSelectedKeys();
    }

    public void setSelectedKeys(List<String> keys)
    {
        _internal.setSelectedKeys(keys);
        updateActions();
    }

    public void setSelectedKey(String key)
    {
        List<String> keys = new ArrayList<String>(1);
        // A null key clears the selection.
        if (key != null)
        {
            keys.add(key);
        }
        setSelectedKeys(keys);
    }

    public int getSelectionCount()
    {
        return _internal.getSelectionCount();
    }

    public void clearSelection()
    {
        _internal.clearSelectedKeys();
        updateActions();
    }

    public void addSelectionListener(SelectionListener l)
    {
        _internal.addSelectionListener(l);
    }

    /**
     * Listen to the table's value: the selection (the listeners are told when it changes).
     *
     * @param l The listener.
     */
    public void addValueListener(ValueListener l)
    {
        addListener(EventType.VALUE_CHANGED, l);
    }

    public void removeValueListener(ValueListener l)
    {
        removeListener(EventType.VALUE_CHANGED, l);
    }

    @Override
    protected Object getEventValue()
    {
        // Value listeners get the selected keys as the event value.
        return getSelectedKeys();
    }

    public void removeSelectionListener(SelectionListener l)
    {
        _internal.removeSelectionListener(l);
    }

    @Override
    public void fireSelectionChanged()
    {
        _internal.fireSelectionChanged();
    }

    // ------------------------------------------------------------------ cells

    /**
     * The value of a cell: its edited value if it was changed in the table, else the row's.
     *
     * @param row The row.
     * @param col The column.
     * @return The value.
     */
    public Object getValue(TableRow row, TableColumn col)
    {
        // An edited value wins even when it is null.
        if (_internal.isUpdated(row.getKey(), col))
        {
            return _internal.getUpdatedValue(row.getKey(), col);
        }
        return row.getValue(col.getName());
    }

    /**
     * What a cell shows: the value as its column's renderer (or the table's) renders it, or the
     * column's null text for an empty value.
     */
    Object render(TableRow row, TableColumn col)
    {
        TableCellRenderer renderer = col.getRenderer();
        if (renderer == null)
        {
            renderer = getDefaultTableCellRenderer();
        }
        // The row's raw value is used only when getDefaultTableCellRenderer returns null.
        Object value = renderer != null ? renderer.render(row, col) : row.getValue(col.getName());
        if (value == null)
        {
            // An empty rendering takes the column's null text, which may itself be null.
            value = col.getNullText();
        }
        return value;
    }

    public TableCellRenderer getDefaultTableCellRenderer()
    {
        return _defaultRenderer;
    }

    public void setValue(TableRow row, TableColumn col, Object value)
    {
        _internal.setValue(row.getKey(), col, value);
    }

    public void setEditor(TableRow row, TableColumn col, HasValue<?> editor)
    {
        _internal.setEditor(row.getKey(), col, editor);
    }

    public HasValue<?> getEditor(TableRow row, TableColumn col)
    {
        return _internal.getEditor(row.getKey(), col);
    }

    public void setEditable(TableRow row, TableColumn col, boolean editable)
    {
        _internal.setEditable(row.getKey(), col, editable);
    }

    public boolean isEditMode(TableRow row, TableColumn col)
    {
        return _internal.isEditMode(row, col);
    }

    public void setEditMode(TableRow row, TableColumn col, boolean editMode)
    {
        _internal.setEditMode(row.getKey(), col, editMode);
    }

    public void setNullText(TableRow row, TableColumn col, Object nullText)
    {
        _internal.setNullText(row.getKey(), col, nullText);
    }

    public boolean isUpdated(TableRow row, TableColumn col)
    {
        return _internal.isUpdated(row.getKey(), col);
    }

    public Object getUpdatedValue(TableRow row, TableColumn col)
    {
        // Like getValue, this gives the row's own value when the cell was not edited.
        return getValue(row, col);
    }

    /**
     * Whether cells were changed and not yet saved (their values are still marked updated).
     *
     * @return Whether there are unsaved changes.
     */
    boolean hasUnsavedChanges()
    {
        // Any updated key counts as an unsaved change.
        return !_internal.getUpdatedKeys().isEmpty();
    }

    public void clearUpdatedValues()
    {
        _internal.clearUpdatedValues();
    }

    public void setUpdatedStyle(String style)
    {
        _internal.setUpdatedStyle(style);
    }

    public void addTableCellListener(TableCellListener l)
    {
        _internal.addTableCellListener(l);
    }

    // ------------------------------------------------------------------ row styles

    /**
     * Remove the styles added to rows.
     */
    public void clearStyle()
    {
        // This removes the added styles of all rows at once.
        _internal.removeAll(Property.ROW_STYLES);
    }

    /**
     * The style of a row: the styles added to it.
     *
     * @param row The row.
     * @return The style, or null.
     */
    public String getStyle(TableRow row)
    {
        return _internal.getRowStyle(row.getKey());
    }

    public void addStyle(String key, String style)
    {
        _internal.addRowStyle(key, style);
    }

    public void removeStyle(String key, String style)
    {
        _internal.removeRowStyle(key, style);
    }
}
