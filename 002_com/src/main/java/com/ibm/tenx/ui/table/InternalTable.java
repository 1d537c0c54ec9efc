/*
 * Keeps the model behind a table component: its columns, a cache of rows by key with per-cell edit
 * state, the paging and total-row counters, tree expansion links and the selection. Rows come from
 * the owning Table through its fetch methods in dynamic mode. After setRows the table is static:
 * rows come from a local list, and fetchStatic sorts, filters and pages them here. getData turns
 * the result into the values the browser shows. State changes reach the browser as one queued
 * FetchCommand, which makes the browser reload through getData, or as row keys batched into a
 * single RowCommand; _fetchQueued and _fetchRequestOutstanding keep the two from overlapping, and
 * the nested Row and Cell classes hold each row's cells and each cell's original, entered and
 * updated values.
 */
package com.ibm.tenx.ui.table;

import com.ibm.cc.ui.rule.editor.NewRuleCriteriaEditor;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.GenericsUtil;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.util.Transactional;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.Panel;
import com.ibm.tenx.ui.PropertyEvent;
import com.ibm.tenx.ui.PropertyListener;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.TextBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ColumnEvent;
import com.ibm.tenx.ui.event.ColumnRepositionedListener;
import com.ibm.tenx.ui.event.ColumnResizedListener;
import com.ibm.tenx.ui.event.DragListener;
import com.ibm.tenx.ui.event.EventListener;
import com.ibm.tenx.ui.event.HasSelectionListeners;
import com.ibm.tenx.ui.event.NodeCollapsedListener;
import com.ibm.tenx.ui.event.NodeExpandedListener;
import com.ibm.tenx.ui.event.ScrollEvent;
import com.ibm.tenx.ui.event.ScrollListener;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldEditor;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.command.ComponentCommand;
import com.ibm.tenx.ui.gwt.shared.command.FetchCommand;
import com.ibm.tenx.ui.gwt.shared.command.ResizeCommand;
import com.ibm.tenx.ui.gwt.shared.command.RowCommand;
import com.ibm.tenx.ui.gwt.shared.event.ComponentEvent;
import com.ibm.tenx.ui.gwt.shared.event.ComponentUpdate;
import com.ibm.tenx.ui.gwt.shared.event.ElementPut;
import com.ibm.tenx.ui.gwt.shared.event.ElementRemove;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.service.Data;
import com.ibm.tenx.ui.gwt.shared.service.DataRequest;
import com.ibm.tenx.ui.gwt.shared.service.ServiceException;
import com.ibm.tenx.ui.gwt.shared.value.BooleanValue;
import com.ibm.tenx.ui.gwt.shared.value.ComponentValues;
import com.ibm.tenx.ui.gwt.shared.value.MapValue;
import com.ibm.tenx.ui.gwt.shared.value.NumberValue;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;
import com.ibm.tenx.ui.misc.Draggable;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.HasValue;
import com.ibm.tenx.ui.misc.StyleBuffer;
import com.ibm.tenx.ui.misc.TableLayout;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.util.ValueUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Used internally by other components to implement advanced tabular functionality.
 */
public class InternalTable
    extends Component
    implements HasSelectionListeners, Draggable, PropertyListener
{
    private static final Logger s_log = LogManager.getLogger(InternalTable.class);
    
    /**
     * Columns by name, filled by addColumn; the ordered list itself lives in the TABLE_COLUMNS
     * property. Used to resolve the column part of the focused-cell string and the name carried by
     * column-click events.
     */
    private Map<String,TableColumn> _columnsByName = new HashMap<String,TableColumn>();
    /**
     * Row wrappers by key. Holds fetched rows and also placeholder Rows that getCell creates from
     * a key alone, so a Row's TableRow can be null. Cleared by setCacheRows(false), setRows, and
     * setCurrentPage when the table is neither static nor appending.
     */
    private Map<String,Row> _rowsByKey = new HashMap<String,Row>();
    private Table _table;
    private Table.TableStyle _tableStyle;
    /**
     * Index of the first row of the current page, kept equal to _currentPage * _pageSize (0 when
     * the page size is not positive); for example page 2 at size 25 starts at 50.
     */
    private int _startRow;
    private int _currentPage;
    private int _pageSize;
    /**
     * Total row count, or -1 while unknown; search, filter and refresh changes reset it to -1 so
     * the next fetch asks for it again.
     */
    private int _totalRows = -1;
    /**
     * Number of rows returned by the last fetch, -1 before any; used instead of the total to work
     * out the end row and the more-rows answer when totals are not supported.
     */
    private int _currentRowCount = -1;
    private TableSearchCriteria _searchCriteria;
    private String _searchText;
    /**
     * When true, moving to a page other than page 0 queues an appending fetch and keeps the cached
     * rows instead of clearing them.
     */
    private boolean _append = false;
    /**
     * True from queuing a FetchCommand until the next getUpdates, toValues or matching
     * drainCommands; it blocks a second fetch and suppresses per-row add, update and remove
     * notices, since the fetch reloads everything.
     */
    private boolean _fetchQueued = false;
    private List<Filter> _filters = new ArrayList<Filter>();
    private Filter _selectedFilter;
    private boolean _cacheRows = false;
    /**
     * Set by setRows: rows then live in _keys and _rowsByKey, and fetch pages, sorts and filters
     * them in fetchStatic instead of asking the Table.
     */
    private boolean _static = false;
    /**
     * Row keys in display order. In static mode this is the list of rows; fetchStatic replaces it
     * with the sorted order, and cell navigation uses it to find the next and previous rows.
     */
    private List<String> _keys = new ArrayList<String>();
    /**
     * Keys of expanded tree rows; a list kept free of duplicates by contains checks before each
     * add.
     */
    private List<String> _expandedKeys = new ArrayList<String>();
    /**
     * Child key to parent key for tree rows, filled when children are fetched, added, expanded
     * recursively or tracked; removeRow uses it to take a child out of its parent's child list.
     */
    private Map<String,String> _parentKeysByChildKey = new HashMap<String,String>();
    private Table.SelectionMode _selectionMode = Table.SelectionMode.MULTIPLE;
    /**
     * When true and the table is not yet static, a fetch first loads every row and installs them
     * with setRows, which makes the table static, so later fetches page from the cache until
     * refresh clears the static flag.
     */
    private boolean _fetchAndCache = false;
    private boolean _hasEditableColumns;
    /**
     * Makes every fetch request and store the total row count; setRows turns it on.
     */
    private boolean _updateTotalRowsOnEveryFetch;
    private Table.PagingMode _pagingMode = Table.PagingMode.RANDOM_ACCESS;
    /**
     * First and last rows of the latest fetch, passed back in the next request together with the
     * next/previous flags so a data source can page relative to them.
     */
    private TableRow _firstRowFetched;
    private TableRow _lastRowFetched;
    /**
     * Direction of the last page change, set by setCurrentPage by comparing the new page with the
     * old one and cleared after each fetch.
     */
    private boolean _nextPageRequested;
    private boolean _previousPageRequested;
    /**
     * What addRow does in a paged dynamic table: REFRESH moves back to page 0, which queues a
     * fetch.
     */
    private Table.PostCreateAction _postCreateAction = Table.PostCreateAction.REFRESH;
    /**
     * When false, toValues queues no initial fetch and setCurrentPage only queues one while the
     * component is managed.
     */
    private boolean _fetchOnDisplay = true;
    private List<TableCellListener> _tableCellListeners = new ArrayList<TableCellListener>();
    /**
     * Row style added while any cell of the row holds an updated value and removed when none does;
     * null turns that styling off.
     */
    private String _updatedStyle = Style.UPDATED.name();
    /**
     * When false, the total is kept at -1 and end row, page count and hasMoreRows are worked out
     * from _currentRowCount and _hasMoreRows.
     */
    private boolean _supportsTotalRows = true;
    /**
     * Explicit more-rows answer from setHasMoreRows, null until set; only consulted when totals
     * are not supported.
     */
    private Boolean _hasMoreRows;
    /**
     * True from the update flush that carried a queued fetch until fetch() runs for it; while
     * true, getUpdates drops element updates addressed to rows, which the fetched data will
     * replace.
     */
    private boolean _fetchRequestOutstanding;
    /**
     * Two presentation-role panels that attachTo creates around the table; visibility, height and
     * the data panel are applied through them.
     */
    private FlowPanel _outerWrapper;
    private FlowPanel _innerWrapper;
    /**
     * Panel that setDataPanel puts in the table's place inside the inner wrapper.
     */
    private DataPanel _dataPanel;
    
    InternalTable(Table table)
    {
        _table = table;
        
        // Runs while _pageSize is still 0, so page 0 is allowed; with fetch-on-display on by
        // default this already queues the initial FetchCommand, and the later setPageSize only
        // recomputes the start row.
        setCanReceiveFocus(true);
        setCurrentPage(0);
        setFullWidth();
        setHeaderVisible(true);
        setPageSize(Table.getDefaultPageSize());
        setSelectable(true);
        setSelectionMode(_selectionMode);
        
        addStyle(Style.TABLE);
        addStyle(InternalTable.class.getSimpleName());
        
        // Subclasses also get their own simple class name as a style, next to the InternalTable
        // one.
        if (getClass() != InternalTable.class)
        {
            addStyle(getClass().getSimpleName());
        }
        
        setLabel(UIMessages.UNTITLED);
    }
    
    protected ComponentType getType()
    {
        return ComponentType.TABLE;
    }
    
    /**
     * Turning caching off drops every cached Row, and with it cell edit state, editors and custom
     * components.
     */
    void setCacheRows(boolean cacheRows)
    {
        _cacheRows = cacheRows;
        
        if (!_cacheRows)
        {
            _rowsByKey.clear();
        }
    }
    
    void setHonorTableConfig(boolean honor)
    {
        putElement(Property.MISC, "honorRenderedWidth", honor, true, true);
    }
    
    public boolean shouldCacheRows()
    {
        return _cacheRows;
    }
    
    void setAppend(boolean append)
    {
        _append = append;
    }
    
    /**
     * Registers the column by name and appends it to the column list; a second column with the
     * same name replaces the map entry but is still appended. The first hyperlink column added
     * while no sort order exists becomes the sort column. The table listens to the column so
     * changes to its EDITABLE property recompute _hasEditableColumns.
     */
    void addColumn(TableColumn column)
    {
        _columnsByName.put(column.getName(), column);
        
        addElement(Property.TABLE_COLUMNS, column);
        
        if (column.isHyperlink() && getOrderBy().isEmpty())
        {
            List<OrderBy> orderBy = new ArrayList<OrderBy>();
            orderBy.add(new OrderBy(column.getName(), true));
            setOrderBy(orderBy);
        }
        
        if (column.isEditable())
        {
            _hasEditableColumns = true;
        }
        
        column.addPropertyListener(this);
    }
    
    boolean hasEditableColumns()
    {
        return _hasEditableColumns;
    }
    
    /**
     * Rescans all columns rather than trusting the changed one, since turning one column off may
     * leave another still editable.
     */
    public void onPropertyChanged(PropertyEvent e)
    {
        if (e.getProperty() == Property.EDITABLE)
        {
            _hasEditableColumns = false;
            for (TableColumn col : getColumns())
            {
                if (col.isEditable())
                {
                    _hasEditableColumns = true;
                }
            }
        }
    }
    
    @SuppressWarnings("rawtypes")
    public List<TableColumn> getColumns()
    {
        // Built from the TABLE_COLUMNS property, so the order is the order in which columns were
        // added.
        return GenericsUtil.createParameterizedList(
            getList(Property.TABLE_COLUMNS),
            true);
    }
    
    TableColumn getColumn(String name)
    {
        return _columnsByName.get(name);
    }
    
    /**
     * Replaces the whole sort order; null or an empty list leaves none.
     */
    void setOrderBy(List<OrderBy> orderBy)
    {
        removeAll(Property.ORDER_BY);
        
        if (orderBy != null)
        {
            for (OrderBy ob : orderBy)
            {
                addElement(Property.ORDER_BY, ob);
            }
        }
    }
    
    @SuppressWarnings("rawtypes")
    List<OrderBy> getOrderBy()
    {
        return GenericsUtil.createParameterizedList(
            getList(Property.ORDER_BY),
            true);
    }
    
    /**
     * Only recomputes the start row for the current page and queues no fetch; a page size of 0 or
     * less means no paging and a start row of 0.
     */
    void setPageSize(int pageSize)
    {
        _pageSize = pageSize;
        
        if (_pageSize > 0)
        {
            _startRow = (_currentPage * getPageSize());
        }
        else
        {
            _startRow = 0;
        }
    }
    
    int getPageSize()
    {
        return _pageSize;
    }
    
    public void addSelectionListener(SelectionListener l)
    {
        addListener(EventType.SELECTION_CHANGED, l);
    }
    
    public void removeSelectionListener(SelectionListener l)
    {
        removeListener(EventType.SELECTION_CHANGED, l);
    }
    
    void addActionListener(TableActionListener l)
    {
        addListener(EventType.ACTION_PERFORMED, l);
    }
    
    void removeActionListener(TableActionListener l)
    {
        removeListener(EventType.ACTION_PERFORMED, l);
    }
    
    @Override
    public void fireEvent(ComponentEvent e)
    {
        // Routes browser events by type to the handlers here; types not listed fall through to
        // Component.
        switch (e.getType())
        {
            case ACTION_PERFORMED:
                fireActionPerformed(e);
                break;
            
            case COLUMN_CLICKED:
                fireColumnClicked(e);
                break;
            
            case COLUMN_RESIZED:
                fireColumnResized();
                break;
            
            case COLUMN_REPOSITIONED:
                fireColumnRepositioned();
                break;
            
            case KEY_PRESSED:
                onKeyPressed(e);
                break;
            
            case NODE_COLLAPSED:
                fireNodeCollapsed(e);
                break;
            
            case NODE_EXPANDED:
                fireNodeExpanded(e);
                break;
            
            case SCROLL_HEIGHT_REACHED:
                fireScrollHeightReached();
                break;
            
            case SELECTION_CHANGED:
                fireSelectionChanged();
                break;
            
            default:
                super.fireEvent(e);
                break;
        }
    }
    
    /**
     * FOCUSED_CELL holds "rowKey::columnName". Splitting at the last "::" lets keys contain the
     * separator, so "a::b::Name" gives key "a::b" and column "Name". Empty or literal "null" parts
     * mean no focused cell.
     */
    public Cell getFocusedCell()
    {
        String focusedCell = getString(Property.FOCUSED_CELL);
        if (focusedCell == null)
        {
            return null;
        }
        
        int index = focusedCell.lastIndexOf("::");
        if (index == -1)
        {
            return null;
        }
        String key = focusedCell.substring(0, index);
        String name = focusedCell.substring(index + 2);
        
        if (key.equals("") || key.equals("null") || name.equals("")
            || name.equals("null"))
        {
            return null;
        }
        
        TableColumn col = _columnsByName.get(name);
        // getCell creates the Row and Cell if needed; any exception or error thrown while finding
        // or creating the cell is swallowed and reported as no focused cell.
        try
        {
            return getCell(key, col, true);
        }
        catch (Throwable t)
        {
        }
        return null;
    }
    
    public void fireFocusLost()
    {
    }
    
    public void fireFocusGained()
    {
    }
    
    void addNodeExpandedListener(NodeExpandedListener l)
    {
        addListener(EventType.NODE_EXPANDED, l);
    }
    
    void addNodeCollapsedListener(NodeCollapsedListener l)
    {
        addListener(EventType.NODE_COLLAPSED, l);
    }
    
    void removeNodeExpandedListener(NodeExpandedListener l)
    {
        removeListener(EventType.NODE_EXPANDED, l);
    }
    
    void removeNodeCollapsedListener(NodeCollapsedListener l)
    {
        removeListener(EventType.NODE_COLLAPSED, l);
    }
    
    /**
     * Only the expanded flag is dropped; the recorded child links stay, so childrenFetched still
     * reports the children as loaded. Listeners get the cached row, which is null when the key is
     * not cached.
     */
    private void fireNodeCollapsed(ComponentEvent e)
    {
        String key = ((StringValue) e.getEventData()).get();
        
        _expandedKeys.remove(key);
        
        TreeTableRow t = (TreeTableRow) getRow(key);
        
        if (hasListeners(EventType.NODE_COLLAPSED))
        {
            for (EventListener l : getListeners(EventType.NODE_COLLAPSED))
            {
                ((NodeCollapsedListener) l).nodeCollapsed(t);
            }
        }
    }
    
    private void fireNodeExpanded(ComponentEvent e)
    {
        String key = ((StringValue) e.getEventData()).get();
        fireNodeExpanded(key);
    }
    
    /**
     * Shared by the browser expand event and fetchChildren; adds the key once and passes listeners
     * the cached row, or null if the row is not cached.
     */
    private void fireNodeExpanded(String rowKey)
    {
        if (!_expandedKeys.contains(rowKey))
        {
            _expandedKeys.add(rowKey);
        }
        
        TreeTableRow t = (TreeTableRow) getRow(rowKey);
        
        if (hasListeners(EventType.NODE_EXPANDED))
        {
            for (EventListener l : getListeners(EventType.NODE_EXPANDED))
            {
                ((NodeExpandedListener) l).nodeExpanded(t);
            }
        }
    }
    
    public void saveAndRevertCellsInEditMode()
    {
        saveAndRevertCellsInEditMode(null);
    }
    
    /**
     * Commits every cached cell in edit mode except the given one, without moving focus back to
     * the table, and fires a value-changed event for each cell whose saved value differs from the
     * value it had on entering edit mode.
     */
    private void saveAndRevertCellsInEditMode(Cell except)
    {
        // Save/revert previously-modified values
        for (Cell cell : getCells())
        {
            if (cell != except)
            {
                if (cell.saveValueAndRevertToViewMode(false))
                {
                    fireValueChanged(cell);
                }
            }
        }
    }
    
    /**
     * Collects into a new list so callers can change row cells while iterating; placeholder Rows
     * without cells add nothing.
     */
    private Collection<Cell> getCells()
    {
        List<Cell> cells = new ArrayList<Cell>();
        
        for (Row row : _rowsByKey.values())
        {
            Collection<Cell> rowCells = row.getCells();
            if (rowCells != null)
            {
                cells.addAll(rowCells);
            }
        }
        
        return cells;
    }
    
    private void onKeyPressed(ComponentEvent e)
    {
        // Other cells in edit mode are committed first, so only the focused cell can still be
        // editing when the key is handled. Tab commits and moves to the next or, with Shift, the
        // previous editable cell; Enter and F2 toggle edit mode; Escape cancels. Nothing happens
        // unless both the cell and its column are editable.
        Cell focusedCell = getFocusedCell();
        
        saveAndRevertCellsInEditMode(focusedCell);
        
        if (focusedCell == null || !focusedCell.isEditable())
        {
            return;
        }
        
        TableColumn col = focusedCell.getColumn();
        if (!col.isEditable())
        {
            return;
        }
        
        int keyCode = ((NumberValue) e.getEventData()).intValue();
        
        boolean fireValueChanged = false;
        
        switch (keyCode)
        {
            case 9: // KeyCodes.KEY_TAB:
                // Tab only moves focus while the cell is editing; in view mode the key is ignored
                // here.
                if (focusedCell.isEditMode())
                {
                    // false keeps focus away from the table because the next cell is about to take
                    // it.
                    fireValueChanged = focusedCell.saveValueAndRevertToViewMode(false);
                    
                    if (e.isShiftKeyHeldDown())
                    {
                        Cell prevCell = findPreviousEditableCell(focusedCell);
                        if (prevCell != null)
                        {
                            setFocusedCell(prevCell);
                            prevCell.setEditMode(true);
                        }
                    }
                    else
                    {
                        Cell nextCell = findNextEditableCell(focusedCell);
                        if (nextCell != null)
                        {
                            setFocusedCell(nextCell);
                            nextCell.setEditMode(true);
                        }
                    }
                }
                break;
            
            case 13: // KeyCodes.KEY_ENTER:
            case 113: // KeyCodes.KEY_F2:
                if (focusedCell.isEditMode())
                {
                    if (focusedCell.getRow().getRow() instanceof NewRuleCriteriaEditor.RuleCriteriaElementRow
                        && !(focusedCell.getComponent() instanceof TextBox))
                    {
                        // Rule criteria rows stay in edit mode unless the editor is a text box
                        break;
                    }
                    
                    // This overload returns focus to the table after leaving edit mode.
                    fireValueChanged = focusedCell.saveValueAndRevertToViewMode();
                }
                else
                {
                    focusedCell.setEditMode(true);
                }
                
                break;
            
            case 27: // KeyCodes.KEY_ESCAPE:
                if (focusedCell.isEditMode())
                {
                    focusedCell.cancelEditMode();
                }
                break;
        }
        
        // At most one value-changed event, after navigation, and only if the committed value
        // differed from the value on entering edit mode.
        if (fireValueChanged)
        {
            fireValueChanged(focusedCell);
        }
    }
    
    /**
     * Writes the same "rowKey::columnName" form that getFocusedCell parses.
     */
    private void setFocusedCell(Cell cell)
    {
        set(Property.FOCUSED_CELL, cell.getRow().getKey() + "::" + cell.getColumn().getName());
    }
    
    /**
     * Looks first to the right in the same row, then in the one row that follows, wrapping from
     * the end of the page to its start, or from the last key to the first when not paged. Cells
     * are created on demand to test them, and a new Cell starts editable, so an editable column of
     * the next row is found unless that cell was made read-only.
     */
    private Cell findNextEditableCell(Cell after)
    {
        Row row = after.getRow();
        TableColumn col = after.getColumn();
        
        List<TableColumn> columns = getColumns();
        int numColumns = columns.size();
        int colIndex = columns.indexOf(col);
        
        // Look for an editable cell in the same row
        for (int i = colIndex + 1; i < numColumns; i++)
        {
            TableColumn aCol = columns.get(i);
            if (aCol.isEditable() && getCell(row.getKey(), aCol, true).isEditable())
            {
                return getCell(row.getKey(), aCol, true);
            }
        }
        
        // Look for any editable cell beginning at the next row
        
        int rowIndex = _keys.indexOf(row.getKey());
        if (rowIndex == -1)
        {
            // Current row not fetched yet
            return null;
        }
        
        // Example: page size 10 on page 1 with 25 rows covers indexes 10 to 19; from index 19 the
        // next index 20 passes the end row, so the search wraps to index 10.
        int nextRowIndex = rowIndex + 1;
        if (getPageSize() > 0 && nextRowIndex > getEndRow())
        {
            // at end of page, so start at the beginning
            nextRowIndex = getStartRow();
        }
        else if (nextRowIndex > _keys.size() - 1)
        {
            // at end of rows, so start over again
            nextRowIndex = 0;
        }
        
        for (int i = 0; i < numColumns; i++)
        {
            TableColumn aCol = columns.get(i);
            if (aCol.isEditable())
            {
                // Reached only when wrapping lands on the same row, as in a one-row page; the scan
                // stops at the starting cell, though an editable column left of it is returned
                // first.
                if (rowIndex == nextRowIndex && i == colIndex)
                {
                    // We're back at the beginning, so there is no next cell to edit
                    return null;
                }
                if (getCell(_keys.get(nextRowIndex), aCol, true).isEditable())
                {
                    return getCell(_keys.get(nextRowIndex), aCol, true);
                }
            }
        }
        
        return null;
    }
    
    /**
     * Mirror of findNextEditableCell: first to the left in the same row, then the one preceding
     * row scanned from the last column, wrapping from the page start to its end row, or from the
     * first key to the last.
     */
    private Cell findPreviousEditableCell(Cell before)
    {
        Row row = before.getRow();
        TableColumn col = before.getColumn();
        
        List<TableColumn> columns = getColumns();
        int numColumns = columns.size();
        int colIndex = columns.indexOf(col);
        
        // Look for an editable cell in the same row
        for (int i = colIndex - 1; i >= 0; i--)
        {
            TableColumn aCol = columns.get(i);
            if (aCol.isEditable() && getCell(row.getKey(), aCol, true).isEditable())
            {
                return getCell(row.getKey(), aCol, true);
            }
        }
        
        // Look for any editable cell beginning at the prev row
        
        int rowIndex = _keys.indexOf(row.getKey());
        if (rowIndex == -1)
        {
            // Current row not fetched yet
            return null;
        }
        
        int prevRowIndex = rowIndex - 1;
        
        // Example: on page 1 of size 10 with 25 rows, index 10 has previous index 9, below the
        // start row, so the search moves to end row 19.
        if (getPageSize() > 0 && prevRowIndex < getStartRow())
        {
            // at beginning of page, so start at the end
            prevRowIndex = getEndRow();
        }
        else if (prevRowIndex < 0)
        {
            // at beginning of rows, so start over at end
            prevRowIndex = _keys.size() - 1;
        }
        
        for (int i = numColumns - 1; i >= 0; i--)
        {
            TableColumn aCol = columns.get(i);
            if (aCol.isEditable())
            {
                if (rowIndex == prevRowIndex && i == colIndex)
                {
                    // We're back at the end, so there is no next cell to edit
                    return null;
                }
                if (getCell(_keys.get(prevRowIndex), aCol, true).isEditable())
                {
                    return getCell(_keys.get(prevRowIndex), aCol, true);
                }
            }
        }
        
        return null;
    }
    
    /**
     * Commits all pending edits before the Table handles the click on the named column.
     */
    private void fireColumnClicked(ComponentEvent e)
    {
        saveAndRevertCellsInEditMode(null);
        
        String columnName = ((StringValue) e.getEventData()).get();
        TableColumn column = getColumn(columnName);
        
        _table.onColumnClicked(column);
    }
    
    /**
     * Public entry that behaves like a click on the focused cell's text.
     */
    public void fireActionPerformed()
    {
        fireActionPerformed(true);
    }
    
    /**
     * The event data, when present, tells whether the text itself was clicked; without data a text
     * click is assumed.
     */
    private void fireActionPerformed(ComponentEvent e)
    {
        if (e.getEventData() != null)
        {
            fireActionPerformed(((BooleanValue) e.getEventData()).get());
        }
        else
        {
            fireActionPerformed(true);
        }
    }
    
    /**
     * Commits other edits, then acts on the focused cell. A text click in a hyperlink column fires
     * the action listeners with the row key and column. Otherwise an editable cell that is not yet
     * editing commits every remaining edit, selects its row and enters edit mode; in any other
     * case the row is only selected.
     */
    private void fireActionPerformed(boolean clickedText)
    {
        Cell focusedCell = getFocusedCell();
        saveAndRevertCellsInEditMode(focusedCell);
        
        if (focusedCell == null)
        {
            return;
        }
        
        boolean fireActionPerformed = clickedText
            && (focusedCell.getColumn().isPrimaryHyperlink() || focusedCell.getColumn()
                .isHyperlink());
        
        if (fireActionPerformed)
        {
            fireActionPerformed(focusedCell.getRow().getKey(), focusedCell.getColumn());
        }
        else
        {
            if (!focusedCell.isEditMode() && focusedCell.isEditable())
            {
                // Save/revert previously-modified values
                for (Row row : new ArrayList<Row>(_rowsByKey.values()))
                {
                    Collection<Cell> cells = row.getCells();
                    if (cells != null)
                    {
                        // Both loops run over copies of the row and cell collections, so changes
                        // made to them while values are saved do not disturb the iteration.
                        for (Cell cell : new ArrayList<Cell>(cells))
                        {
                            if (cell.isEditMode())
                            {
                                if (cell.saveValueAndRevertToViewMode())
                                {
                                    fireValueChanged(cell);
                                }
                            }
                        }
                    }
                }
                
                // select current row if not selected
                selectRow(focusedCell.getRow());
                
                // Edit mode needs the column and the cell to be editable; only the cell was
                // checked above.
                if (focusedCell.getColumn().isEditable() && focusedCell.isEditable())
                {
                    focusedCell.setEditMode(true);
                }
            }
            else
            {
                // select current row
                selectRow(focusedCell.getRow());
            }
        }
    }
    
    /**
     * Replaces the whole selection with this one row, in multiple-selection mode too, and fires
     * selection changed; does nothing when rows are not selectable or the row is already selected.
     */
    private void selectRow(Row row)
    {
        if (isSelectable() && !isSelected(row.getKey()))
        {
            List<String> selectedKeys = new ArrayList<String>(1);
            selectedKeys.add(row.getKey());
            
            set(Property.SELECTED_KEYS, selectedKeys);
            
            fireSelectionChanged();
        }
    }
    
    private boolean isSelected(String key)
    {
        return getSelectedKeys().contains(key);
    }
    
    /**
     * Builds one event and hands it to every action listener in turn.
     */
    private void fireActionPerformed(String key, TableColumn column)
    {
        TableActionEvent e = new TableActionEvent(this, key, column);
        
        for (EventListener l : getListeners(EventType.ACTION_PERFORMED))
        {
            ((TableActionListener) l).onActionPerformed(e);
        }
    }
    
    /**
     * Loads a tree row's children: fetches the parent by key (from the cache when static, else
     * from the Table), records each child's parent, gives component children the parent row as
     * component parent, caches them when caching is on, then marks the parent expanded and
     * notifies listeners. A parent that is not a TreeTableRow yields empty data with a warning; a
     * missing parent throws.
     */
    public TableData fetchChildren(String parentKey)
        throws BaseException
    {
        List<String> keys = new ArrayList<String>();
        keys.add(parentKey);
        
        List<? extends TableRow> rows = fetchKeys(keys).getRows();
        
        if (rows.isEmpty())
        {
            throw new BaseException("Parent row for key not found: " + parentKey);
        }
        
        DefaultTableData tableData = new DefaultTableData();
        
        TableRow row = rows.get(0);
        if (row instanceof TreeTableRow)
        {
            List<TableRow> children = ((TreeTableRow) row).getChildren();
            
            if ((children != null) && !children.isEmpty())
            {
                for (TableRow childRow : children)
                {
                    _parentKeysByChildKey.put(childRow.getKey(), parentKey);
                    
                    if (childRow instanceof Component && row instanceof Component)
                    {
                        ((Component) childRow).setParent((Component) row);
                    }
                    
                    tableData.addRow(childRow);
                }
                
                if (_cacheRows)
                {
                    for (TableRow childRow : children)
                    {
                        cacheRow(childRow);
                    }
                }
            }
            
            fireNodeExpanded(parentKey);
        }
        else
        {
            s_log.warn("Parent row does not implement TreeTableRow: "
                + row.getClass().getName());
        }
        
        return tableData;
    }
    
    private String getParentKey(String key)
    {
        return _parentKeysByChildKey.get(key);
    }
    
    /**
     * Sets the property without firing a selection event.
     */
    void setSelectedKeys(List<String> selectedKeys)
    {
        set(Property.SELECTED_KEYS, selectedKeys);
    }
    
    void addColumnResizedListener(ColumnResizedListener l)
    {
        addListener(EventType.COLUMN_RESIZED, l);
    }
    
    void removeColumnResizedListener(ColumnResizedListener l)
    {
        removeListener(EventType.COLUMN_RESIZED, l);
    }
    
    /**
     * Builds the event only when someone listens; the event carries only this table as source.
     */
    void fireColumnResized()
    {
        if (hasListeners(EventType.COLUMN_RESIZED))
        {
            ColumnEvent c = new ColumnEvent(this);
            
            for (EventListener l : getListeners(EventType.COLUMN_RESIZED))
            {
                ((ColumnResizedListener) l).columnResized(c);
            }
        }
    }
    
    void addColumnRepositionedListener(ColumnRepositionedListener l)
    {
        addListener(EventType.COLUMN_REPOSITIONED, l);
    }
    
    void removeColumnRepositionedListener(ColumnRepositionedListener l)
    {
        removeListener(EventType.COLUMN_REPOSITIONED, l);
    }
    
    void fireColumnRepositioned()
    {
        if (hasListeners(EventType.COLUMN_REPOSITIONED))
        {
            ColumnEvent c = new ColumnEvent(this);
            
            for (EventListener l : getListeners(EventType.COLUMN_REPOSITIONED))
            {
                ((ColumnRepositionedListener) l).columnRepositioned(c);
            }
        }
    }
    
    public void fireScrollHeightReached()
    {
        if (hasListeners(EventType.SCROLL_HEIGHT_REACHED))
        {
            ScrollEvent e = new ScrollEvent(this);
            
            for (EventListener l : getListeners(EventType.SCROLL_HEIGHT_REACHED))
            {
                ((ScrollListener) l).onScrollHeightReached(e);
            }
        }
    }
    
    public void addScrollListener(ScrollListener l)
    {
        addListener(EventType.SCROLL_HEIGHT_REACHED, l);
    }
    
    public void removeScrollListener(ScrollListener l)
    {
        removeListener(EventType.SCROLL_HEIGHT_REACHED, l);
    }
    
    /**
     * Unlike the column events, the event is built even when no listener is registered.
     */
    public void fireSelectionChanged()
    {
        SelectionEvent e = new SelectionEvent(this);
        
        for (EventListener l : getListeners(EventType.SELECTION_CHANGED))
        {
            ((SelectionListener) l).onSelectionChanged(e);
        }
    }
    
    void addTableListener(TableListener l)
    {
        addListener(EventType.TABLE_CHANGED, l);
    }
    
    void removeTableListener(TableListener l)
    {
        removeListener(EventType.TABLE_CHANGED, l);
    }
    
    /**
     * Called after paging, count, search and filter changes so Table listeners see the new state.
     */
    private void fireTableChanged()
    {
        TableEvent e = new TableEvent(this);
        
        for (EventListener l : getListeners(EventType.TABLE_CHANGED))
        {
            ((TableListener) l).tableChanged(e);
        }
    }
    
    int getSelectionCount()
    {
        return getSelectedKeys().size();
    }
    
    /**
     * Returns a copy, empty when the property is unset, so callers can change it without touching
     * the selection.
     */
    List<String> getSelectedKeys()
    {
        @SuppressWarnings("unchecked")
        List<String> selectedKeys = getList(Property.SELECTED_KEYS);
        if (selectedKeys == null)
        {
            return new ArrayList<String>(0);
        }
        return new ArrayList<String>(selectedKeys);
    }
    
    /**
     * Fires only when something was selected.
     */
    void clearSelectedKeys()
    {
        List<String> selectedKeys = getSelectedKeys();
        if ((selectedKeys != null) && !selectedKeys.isEmpty())
        {
            removeAll(Property.SELECTED_KEYS);
            fireSelectionChanged();
        }
    }
    
    /**
     * A new search starts on the first page with an unknown total and queues one fetch unless one
     * is already pending. Unlike setCurrentPage it sets no page-direction flag and keeps the
     * cached rows.
     */
    void setSearchCriteria(TableSearchCriteria searchCriteria)
    {
        _searchCriteria = searchCriteria;
        _startRow = 0;
        _currentPage = 0;
        _totalRows = -1;

        fireTableChanged();
        
        // only fire initial fetch if none is scheduled
        if (!fetchQueued())
        {
            queue(new FetchCommand(false));
        }
    }
    
    /**
     * Same reset as setSearchCriteria, for free-text search.
     */
    void setSearchText(String text)
    {
        _searchText = text;
        _startRow = 0;
        _currentPage = 0;
        _totalRows = -1;

        fireTableChanged();
        
        // only fire initial fetch if none is scheduled
        if (!fetchQueued())
        {
            queue(new FetchCommand(false));
        }
    }
    
    TableSearchCriteria getSearchCriteria()
    {
        return _searchCriteria;
    }
    
    String getSearchText()
    {
        return _searchText;
    }
    
    /**
     * Gives the filter a back-reference to this table before listing it.
     */
    void addFilter(Filter filter)
    {
        filter.setTable(this);
        
        _filters.add(filter);
    }
    
    List<Filter> getFilters()
    {
        return _filters;
    }
    
    /**
     * Same first-page, unknown-total reset and single queued fetch as a search change.
     */
    void setFilter(Filter filter)
    {
        _selectedFilter = filter;
        _startRow = 0;
        _currentPage = 0;
        _totalRows = -1;

        fireTableChanged();
        
        // only fire initial fetch if none is scheduled
        if (!fetchQueued())
        {
            queue(new FetchCommand(false));
        }
    }
    
    Filter getFilter()
    {
        return _selectedFilter;
    }
    
    public TableData fetch()
        throws BaseException
    {
        // Clearing this first lets getUpdates pass row updates again now that the data for the
        // queued fetch is being produced.
        _fetchRequestOutstanding = false;
        
        // The Table sees a fetch in progress until the finally block, even when fetching fails.
        _table.setFetchInProgress(true);
        
        try
        {
            try
            {
                // Fetch-and-cache mode loads all rows once, with start 0 and page size -1, and
                // installs them with setRows; that makes the table static, so the isStatic branch
                // below already pages from the new cache on this same call.
                if (_fetchAndCache && !isStatic())
                {
                    TableDataRequest request = new TableDataRequest(
                        0,
                        -1,
                        null,
                        null,
                        new ArrayList<OrderBy>(),
                        null,
                        null,
                        false,
                        false,
                        false);
                    TableData data = fetchDynamic(request);
                    setRows(data.getRows(), false);
                }
                
                TableData data = null;
                
                // Ask for a total when totals are supported and either every fetch must update it
                // or it is not yet positive on a paged table. Example: page size 25 with total -1
                // asks; once 120 is known, later fetches stop asking unless the every-fetch flag
                // is set.
                boolean populateTotalRows = _supportsTotalRows && (_updateTotalRowsOnEveryFetch
                    || (_totalRows <= 0 && getPageSize() > 0));
                
                if (isStatic())
                {
                    data = fetchStatic(false);
                }
                else
                {
                    TableDataRequest request = new TableDataRequest(
                        _startRow,
                        _pageSize,
                        getFirstRowFetched(),
                        getLastRowFetched(),
                        getOrderBy(),
                        _searchCriteria,
                        _searchText,
                        _nextPageRequested,
                        _previousPageRequested,
                        populateTotalRows);
                    
                    data = fetchDynamic(request);
                }
                
                // Example: 50 rows, page size 25, current page 2 starting at row 50: since 50 <= 2
                // * 25 the page moves back to 1, and setCurrentPage queues a new fetch for it
                // unless one is pending.
                if (_supportsTotalRows && (_totalRows < 0 || populateTotalRows))
                {
                    int totalRows = data.getTotalRows();
                    setTotalRows(totalRows);
                    
                    // If current page has gotten beyond the number of pages, go back one page
                    // unless we are already at page 0
                    if (getPageSize() > 0 && getCurrentPage() > 0 &&
                        _totalRows <= getCurrentPage() * getPageSize())
                    {
                        setCurrentPage(getCurrentPage() - 1);
                    }
                }
                
                // First and last rows are kept for relative paging; an empty result clears them
                // and sets the current count to 0.
                List<? extends TableRow> rows = data.getRows();
                if ((rows == null) || rows.isEmpty())
                {
                    _firstRowFetched = null;
                    _lastRowFetched = null;
                    _currentRowCount = 0;
                }
                else
                {
                    _firstRowFetched = rows.get(0);
                    _lastRowFetched = rows.get(rows.size() - 1);
                    _currentRowCount = rows.size();
                }
                
                // Without paging the total is simply the number of rows returned.
                if (getPageSize() <= 0)
                {
                    setTotalRows(_currentRowCount);
                }
                
                fireTableChanged();
                
                // Direction flags apply to one request only.
                _nextPageRequested = false;
                _previousPageRequested = false;
                
                // Keeps the selection in line with the new data: keys in the fetched rows stay
                // selected, and keys outside them stay only on a paged table with more rows and
                // only while the row still matches the current search criteria and text.
                List<String> selectedKeys = _table.getSelectedKeys();
                
                if (selectedKeys.size() > 0)
                {
                    Set<String> currentDataSetKeys = new HashSet<String>();

                    for (TableRow row : data.getRows())
                    {
                        currentDataSetKeys.add(row.getKey());
                    }
                    List<? extends TableRow> selectedRows = _table.getRows(selectedKeys);
                    updateTableSelection(currentDataSetKeys, selectedRows);
                }
                
                return data;
            }
            catch (Throwable t)
            {
                // Any failure is shown on the parent Table when there is one and then rethrown,
                // wrapped as a BaseException unless it already is one.
                if (getParent() instanceof Table)
                {
                    ((Table)getParent()).showFatalError(t);
                }
                if (t instanceof BaseException)
                {
                    throw (BaseException)t;
                }
                throw new BaseException(t);
            }
        }
        finally
        {
            _table.setFetchInProgress(false);
        }
    }

    /**
     * Keeps each selected row that is in the current data set, or that lies off the page of a
     * paged table with more rows and passes the Table's criteria and free-text match; the
     * selection is written back only when some key was dropped. Column names for text matching are
     * gathered only when search text is set.
     */
    private void updateTableSelection(Set<String> currentDataSetKeys, List<? extends TableRow> selectedRows) {
        List<String> keys = new ArrayList<String>();
        TableSearchCriteria criteria = _table.getSearchCriteria();
        String searchText = _table.getSearchText();
        List<String> columnNames = new ArrayList<String>();
        if (searchText != null)
        {
            for (TableColumn column : _table.getColumns())
            {
                columnNames.add(column.getName());
            }                
        }
        for (TableRow selectedRow : selectedRows)
        {
            String key = selectedRow.getKey();
            
            if (currentDataSetKeys.contains(key))
            {
                keys.add(key);
            }
            else if (_table.getPageSize() > 0 && _table.hasMoreRows())
            {
                if (criteria == null && searchText == null)
                {
                    keys.add(key);
                }
                else
                {
                    boolean retain = true;
                    if (criteria != null)
                    {
                        retain = _table.matchesSearchCriteria(selectedRow, criteria);
                    }
                    if (retain && searchText != null)
                    {
                        retain = _table.matchesFilter(selectedRow, columnNames, searchText);
                    }
                    if (retain)
                    {
                        keys.add(key);
                    }
                }
            }
        }
        if (keys.size() != selectedRows.size())
        {
            _table.setSelectedKeys(keys);
        }
    }
    
    /**
     * Static tables return every cached row in key order, neither filtered nor paged; dynamic
     * tables request all rows from the Table with page size -1, no sort order and the total-row
     * flag set.
     */
    List<? extends TableRow> getAllRows()
        throws BaseException
    {
        if (isStatic())
        {
            return new DefaultTableData(getRows(), getTotalRows()).getRows();
        }
        
        TableDataRequest request = new TableDataRequest(0, -1, null, null, null, null, null, true,
            true, true);
        return fetchDynamic(request).getRows();
    }
    
    /**
     * Common path to the Table's fetch: records the total while it is still unknown, or the
     * returned row count on an unpaged table, and caches the rows when caching is on.
     */
    private TableData fetchDynamic(TableDataRequest request)
        throws BaseException
    {
        TableData data = _table.fetch(request);
        
        if (_supportsTotalRows && _totalRows < 0)
        {
            setTotalRows(data.getTotalRows());
        }
        else if (getPageSize() <= 0)
        {
            setTotalRows(data.getRows().size());
        }
        
        if (shouldCacheRows())
        {
            cacheRows(data.getRows());
        }
        
        return data;
    }
    
    /**
     * Produces the current page of a static table from the cached rows: sort, record the order in
     * _keys, filter by criteria and then by text, count, cut out the page and optionally refetch
     * transactional rows. The total returned is the filtered count before paging.
     */
    private TableData fetchStatic(boolean refetch)
    {
        List<? extends TableRow> rows = getRows();
        
        List<OrderBy> orderBy = getOrderBy();
        if ((orderBy != null) && !orderBy.isEmpty())
        {
            // getRows builds a new list, so sorting it in place does not reorder the cache itself.
            Collections.sort(rows, _table.createTableRowComparator(orderBy));
        }
        
        updateKeys(rows);
        
        TableSearchCriteria searchCriteria = getSearchCriteria();
        String searchText = StringUtil.toString(getSearchText());
        
        // if search text or search criteria
        if ((searchCriteria != null || searchText != null))
        {
            // expand all nodes to show children for searches
            for (TableRow row : rows)
            {
                if (row instanceof TreeTableRow)
                {
                    // Expanding each tree row recursively records the parent of every loaded
                    // descendant in _parentKeysByChildKey, without row notifications.
                    setExpanded(row.getKey(), true, true, false);
                }
            }
            
            // collapse all nodes again
            for (TableRow row : rows)
            {
                if (row instanceof TreeTableRow)
                {
                    // Collapsing again clears the expanded state, so nodes that were open before a
                    // search end up closed while the parent links stay.
                    setExpanded(row.getKey(), false, true, false);
                }
            }
        }
        
        if (searchCriteria != null)
        {
            List<TableRow> filteredRows = new ArrayList<TableRow>();
            
            for (TableRow row : rows)
            {
                if (_table.matchesSearchCriteria(row, searchCriteria))
                {
                    filteredRows.add(row);
                }
            }
            
            rows = filteredRows;
        }
        
        if (searchText != null)
        {
            // The text is trimmed and lower-cased before it is matched against every column by
            // name.
            searchText = searchText.trim().toLowerCase();
            List<TableRow> filteredRows = new ArrayList<TableRow>();
            
            List<String> columnNames = new ArrayList<String>();
            for (TableColumn column : getColumns())
            {
                columnNames.add(column.getName());
            }
            for (TableRow row : rows)
            {
                if (_table.matchesFilter(row, columnNames, searchText))
                {
                    filteredRows.add(row);
                }
            }
            
            rows = filteredRows;
        }
        
        // Total after filtering but before paging, so the page count reflects the matches.
        int totalRows = rows.size();
        
        if (_supportsTotalRows && _totalRows < 0)
        {
            setTotalRows(totalRows);
        }
        
        if (getPageSize() > 0)
        {
            // Example: 23 matching rows, page size 10, page 2: start 20, end row min(22, 29) = 22,
            // giving rows 20 to 22. With an unknown total the end row is -1 and becomes start +
            // size - 1. The Math.min bounds give an empty page when filtering left fewer rows than
            // the start index.
            int startRow = getStartRow();
            int endRow = getEndRow();
            
            if (endRow == -1 && getPageSize() > 0)
            {
                endRow = startRow + getPageSize() - 1;
            }
            
            rows = rows.subList(Math.min(startRow, rows.size()), Math.min(endRow + 1, rows.size()));
        }
        
        // Whether to refetch is decided from the first row's type; each row is then passed through
        // refetchIfTransactional.
        if (refetch && rows.size() > 0 && rows.get(0) instanceof Transactional)
        {
            List<TableRow> refetchedRows = new ArrayList<TableRow>();
            for (TableRow row : rows)
            {
                refetchedRows.add(refetchIfTransactional(row));
            }
            
            rows = refetchedRows;
        }
        
        if (getPageSize() <= 0)
        {
            setTotalRows(totalRows);
        }
        
        return new DefaultTableData(rows, totalRows);
    }
    
    private TableRow refetchIfTransactional(TableRow row)
    {
        if (row instanceof Transactional)
        {
            // A refetched object that differs from the original replaces it in the cache when the
            // Table caches rows.
            TableRow refetched = (TableRow) ((Transactional) row).refetch(false);
            
            if (refetched != row && _table.shouldCacheRows())
            {
                cacheRow(refetched);
            }
            
            row = refetched;
        }
        return row;
    }
    
    /**
     * Static tables answer from the cache and skip unknown keys; when a single row is requested
     * and columns are editable, the first cell of that row in edit mode shows its editor again.
     * Dynamic tables ask the Table.
     */
    public TableData fetchKeys(List<String> keys)
        throws BaseException
    {
        if (isStatic())
        {
            DefaultTableData dtd = new DefaultTableData();
            for (String key : keys)
            {
                TableRow row = getRow(key);
                if (row != null)
                {
                    dtd.addRow(row);
                    
                    if (keys.size() == 1 && hasEditableColumns())
                    {
                        for (TableColumn col : getColumns())
                        {
                            if (isEditMode(row, col))
                            {
                                getCell(key, col, true).showEditor();
                                break;
                            }
                        }
                    }
                }
            }
            return dtd;
        }
        return _table.fetch(keys);
    }
    
    /**
     * Answers the browser's getData: the rows of the current page (ROWS), the children of a row
     * (CHILDREN) or the rows with the given keys (KEYS). Each row goes out as its key, style, tree
     * state and the value each column shows (the editor of a cell in edit mode, else the rendered
     * value; components are kept so their events can be delivered).
     */
    @Override
    public Data getData(DataRequest request)
        throws ServiceException
    {
        TableData data;
        try
        {
            switch (request.getType())
            {
                case CHILDREN:
                    data = fetchChildren(request.getParentKey());
                    break;
                case KEYS:
                    data = fetchKeys(request.getKeys());
                    break;
                default:
                    data = fetch();
                    break;
            }
        }
        catch (BaseException e)
        {
            // Fetch failures are logged and reach the browser as a system error carrying the
            // original message.
            s_log.error(e);
            throw new ServiceException(UIMessages.SYSTEM_ERROR.translate(), e.getMessage(), ServiceException.TYPE_SYSTEM_ERROR, true);
        }
        
        List<Value> rows = new ArrayList<Value>();
        for (TableRow row : data.getRows())
        {
            MapValue rowValue = new MapValue();
            rowValue.put("key", new StringValue(row.getKey()));
            String style = getStyle(row);
            if (style != null)
            {
                rowValue.put("style", new StringValue(style));
            }
            if (row instanceof TreeTableRow)
            {
                rowValue.put("leaf", new BooleanValue(((TreeTableRow) row).isLeaf()));
                rowValue.put("expanded", new BooleanValue(isExpanded(row.getKey())));
            }
            MapValue values = new MapValue();
            for (TableColumn col : getColumns())
            {
                // getDisplayValue may store a rendered component on the cell, which lets
                // getComponents and getComponent find it later.
                values.put(col.getName(), ValueUtil.toValue(getDisplayValue(row, col)));
            }
            rowValue.put("values", values);
            rows.add(rowValue);
        }
        
        // The total can be -1 when it is not known.
        return new Data(rows, getTotalRows(), null);
    }
    
    /**
     * A cell in edit mode with a component shows that editor; otherwise the Table renders the
     * value, a null result falls back to the cell's null text, and a rendered Component is stored
     * on the cell.
     */
    private Object getDisplayValue(TableRow row, TableColumn col)
    {
        Cell cell = getCell(row, col, false);
        if (cell != null && cell.isEditMode() && cell.getComponent() != null)
        {
            return cell.getComponent();
        }
        
        Object value = _table.render(row, col);
        if (value == null && cell != null)
        {
            value = cell._nullText;
        }
        if (value instanceof Component)
        {
            cacheCustomComponent(row, col, (Component) value);
        }
        return value;
    }
    
    /**
     * Walks a snapshot of cached rows, because caching children adds entries to the row map.
     */
    private void ensureAllExpandedRowsAreCached()
    {
        for (TableRow row : getCachedRows())
        {
            ensureAllExpandedRowsAreCached(row);
        }
    }
    
    private Collection<TableRow> getCachedRows()
    {
        List<TableRow> rows = new ArrayList<TableRow>();
        
        for (Row row : _rowsByKey.values())
        {
            if (row.getRow() != null)
            {
                rows.add(row.getRow());
            }
        }
        
        return rows;
    }
    
    /**
     * Caches the children of rows whose children were already fetched and descends into each
     * child; rows never expanded and leaves end the walk.
     */
    private void ensureAllExpandedRowsAreCached(TableRow row)
    {
        if (!childrenFetched(row.getKey()))
        {
            return;
        }
        
        if (row instanceof TreeTableRow)
        {
            TreeTableRow parentRow = (TreeTableRow) row;
            
            if (parentRow.isLeaf())
            {
                return;
            }
            
            for (TableRow child : parentRow.getChildren())
            {
                cacheRow(child);
                ensureAllExpandedRowsAreCached(child);
            }
        }
    }
    
    /**
     * Keys of cached rows that have data, leaving out placeholder Rows created only for cell
     * state.
     */
    Collection<String> getFetchedKeys()
    {
        List<String> keys = new ArrayList<String>();
        
        for (Row row : _rowsByKey.values())
        {
            if (row.getRow() != null)
            {
                keys.add(row.getKey());
            }
        }
        
        return keys;
    }
    
    /**
     * Null for an unknown key; a cached row that is not a ComponentTableRow is an error.
     */
    Component getRowComponent(String key)
    {
        TableRow row = getRow(key);
        if (row == null)
        {
            return null;
        }
        
        if (row instanceof ComponentTableRow)
        {
            return ((ComponentTableRow) row).getComponent();
        }
        
        throw new BaseRuntimeException(
            "Cannot call this method for a non-component row: " + row.getClass());
    }
    
    /**
     * Switches the table to static mode with caching and replaces all local state: keys, cached
     * Rows with their cell state, row styles, expansion and parent links. The total becomes the
     * row count (0 for null) and is refreshed on every fetch. resetToPageZero goes through
     * setCurrentPage, which normally queues a fetch; columns are then marked editable when a row
     * holds an editable field or editor.
     */
    protected void setRows(Collection<? extends TableRow> rows, boolean resetToPageZero)
    {
        _static = true;
        _cacheRows = true;
        
        _keys.clear();
        _rowsByKey.clear();
        removeAll(Property.ROW_STYLES);
        _expandedKeys.clear();
        _parentKeysByChildKey.clear();
        
        _totalRows = 0;
        _updateTotalRowsOnEveryFetch = true;
        
        if (rows != null)
        {
            _totalRows = rows.size();
            for (TableRow row : rows)
            {
                _keys.add(row.getKey());
            }
        }
        
        cacheRows(rows);
        
        if (resetToPageZero)
        {
            setCurrentPage(0);
        }
        
        if (rows != null)
        {
            for (TableRow row : rows)
            {
                updateColumnIsEditable(row);
            }
        }
    }
    
    /**
     * Only ever sets EDITABLE to true, never back; errors reading a value are ignored so one
     * failing column does not stop the rest.
     */
    private void updateColumnIsEditable(TableRow row)
    {
        for (TableColumn column : getColumns())
        {
            try
            {
                // if the row's value is an editable field or editor, mark the column editable
                Object value = row.getValue(column.getName());
                if (value instanceof Field)
                {
                    Field<?> f = (Field<?>) value;
                    if (f.getMode() == FormMode.EDIT)
                    {
                        column.set(Property.EDITABLE, true);
                    }
                }
                else if (value instanceof FieldEditor)
                {
                    column.set(Property.EDITABLE, true);
                }
            }
            catch (Throwable e)
            {
                // Ignore
            }
        }
    }
    
    /**
     * Installs a new list rather than changing the old one.
     */
    private void updateKeys(List<? extends TableRow> rows)
    {
        List<String> keys = new ArrayList<String>();
        
        for (TableRow row : rows)
        {
            keys.add(row.getKey());
        }
        
        _keys = keys;
    }
    
    String getKey(int index)
    {
        return getKeys().get(index);
    }
    
    /**
     * Static tables return the live key list; dynamic ones run a full fetch on every call and turn
     * its failure into a runtime exception.
     */
    private List<String> getKeys()
    {
        if (_static)
        {
            return _keys;
        }
        
        List<String> keys = new ArrayList<String>();
        try
        {
            for (TableRow row : fetch().getRows())
            {
                keys.add(row.getKey());
            }
            return keys;
        }
        catch (BaseException e)
        {
            throw new BaseRuntimeException(e);
        }
    }
    
    /**
     * Static: the current page after sorting and filtering, with transactional rows refetched when
     * asked. Dynamic: a fresh fetch.
     */
    List<? extends TableRow> getCurrentRows(boolean refetch)
    {
        if (_static)
        {
            return fetchStatic(refetch).getRows();
        }
        
        try
        {
            return fetch().getRows();
        }
        catch (BaseException e)
        {
            throw new BaseRuntimeException(e);
        }
    }
    
    /**
     * Static tables list every cached row in key order without filtering or paging, and drop keys
     * whose rows are no longer cached, with a warning.
     */
    List<? extends TableRow> getRows()
    {
        if (_static)
        {
            List<TableRow> rows = new ArrayList<TableRow>();
            
            for (Iterator<String> keys = _keys.iterator(); keys.hasNext();)
            {
                String key = keys.next();
                TableRow row = getRow(key);
                
                if (row == null)
                {
                    s_log.warn("Row for key not found: " + key);
                    keys.remove();
                }
                else
                {
                    rows.add(row);
                }
            }
            
            return rows;
        }
        
        try
        {
            return fetch().getRows();
        }
        catch (BaseException e)
        {
            throw new BaseRuntimeException(e);
        }
    }
    
    /**
     * Caches the row when caching and, for static tables, appends its key; a known total grows by
     * one. If no fetch is pending, a paged static table moves to its last page (21 rows at size 10
     * gives 3 pages, so page 2), a paged dynamic table with REFRESH goes back to page 0, and an
     * unpaged table only tells the browser about the new key.
     */
    void addRow(TableRow row)
    {
        if (_cacheRows)
        {
            cacheRow(row);
        }
        
        if (_static)
        {
            _keys.add(row.getKey());
        }
        
        if (_totalRows >= 0)
        {
            _totalRows++;
            fireTableChanged();
        }
        
        if (!_fetchQueued)
        {
            if (getPageSize() > 0)
            {
                if (_static)
                {
                    // A total that is still not positive here means no last page can be computed,
                    // so a plain fetch is queued.
                    if (_totalRows <= 0)
                    {
                        queue(new FetchCommand(false));
                    }
                    else
                    {
                        setCurrentPage(getPageCount() - 1);
                    }
                }
                else if (_postCreateAction == Table.PostCreateAction.REFRESH)
                {
                    setCurrentPage(0);
                }
            }
            else
            {
                notifyRowAdded(row.getKey());
            }
        }
        
        updateColumnIsEditable(row);
    }
    
    /**
     * Records the parent key and, for a tree parent, inserts the row at the index unless a child
     * with the same key is already there. The row is cached in any caching mode and the browser is
     * asked to reload the parent row, even when the parent is not cached.
     */
    void addChildRow(String parentKey, TableRow row, int index)
    {
        // Add child row to its parent
        TableRow parentRow = getRow(parentKey);
        if (parentRow != null)
        {
            _parentKeysByChildKey.put(row.getKey(), parentRow.getKey());
            
            if (parentRow instanceof TreeTableRow)
            {
                TreeTableRow ttr = (TreeTableRow) parentRow;
                
                boolean childPresent = false;
                
                String childKey = row.getKey();
                
                for (TableRow child : ttr.getChildren())
                {
                    if (child.getKey().equals(childKey))
                    {
                        childPresent = true;
                        break;
                    }
                }
                
                if (!childPresent)
                {
                    ttr.addChild(row, index);
                }
            }
        }
        
        if (_cacheRows || _fetchAndCache || _static)
        {
            cacheRow(row);
        }
        
        notifyRowUpdated(parentKey);
    }
    
    void setUpdatedStyle(String style)
    {
        _updatedStyle = style;
    }
    
    /**
     * Replaces the cached row, when caching, and asks the browser to reload it.
     */
    void updateRow(TableRow row)
    {
        if (_cacheRows)
        {
            cacheRow(row);
        }
        
        notifyRowUpdated(row.getKey());
    }
    
    /**
     * Forgets the row everywhere: key list, cache, expansion, parent link and the parent's child
     * list, focus and selection; a component row loses its parent.
     */
    void removeRow(String key)
    {
        _keys.remove(key);
        Row row = _rowsByKey.remove(key);
        TableRow tableRow = null;
        if (row != null)
        {
            tableRow = row.getRow();
        }
        
        if (tableRow != null && tableRow instanceof Component)
        {
            ((Component) tableRow).setParent(null);
        }
        _expandedKeys.remove(key);
        
        String parentKey = getParentKey(key);
        // Child rows are only removed in the browser; top-level rows change the counts and may
        // change the page.
        boolean childRemoved = (parentKey != null);
        
        if (parentKey != null)
        {
            // if parent row is already fetched, remove the row from the parent as well
            if (getRow(parentKey) != null)
            {
                TreeTableRow parentRow = (TreeTableRow) getRow(parentKey);
                
                for (TableRow child : parentRow.getChildren())
                {
                    if (child.getKey().equals(key))
                    {
                        parentRow.removeChild(child);
                        break;
                    }
                }
            }
        }
        
        _parentKeysByChildKey.remove(key);
        
        String focusedCell = getString(Property.FOCUSED_CELL);
        // Focus is cleared when the focused-cell string starts with this key and the separator.
        if ((focusedCell != null) && focusedCell.startsWith(key + "::"))
        {
            set(Property.FOCUSED_CELL, null, false);
        }
        
        if (isSelected(key))
        {
            removeElement(Property.SELECTED_KEYS, key);
            fireSelectionChanged();
        }
        
        if (childRemoved)
        {
            notifyRowRemoved(key);
        }
        else
        {
            // Without a total, the count of the current page drops; emptying a page other than
            // page 0 moves back a page.
            if (_totalRows == -1)
            {
                _currentRowCount--;
                
                // If we have removed the last row on the page, go back one page
                // unless we are already on page 0
                if (getPageSize() > 0 && getCurrentPage() > 0 && _currentRowCount == 0)
                {
                    setCurrentPage(getCurrentPage() - 1);
                }
                else
                {
                    // Only fire this if we didn't go back a page which causes another
                    // fetch
                    fireTableChanged();
                }
            }
            else if (_totalRows > 0)
            {
                // Example: 51 rows, page size 25, on page 2. Removing one leaves 50, and 50 <= 2 *
                // 25, so the table moves to page 1.
                _totalRows--;
                // If we have removed the last row(s) on the page, go back one
                // page unless we are already on page 0
                if (getPageSize() > 0 && getCurrentPage() > 0 && _totalRows <= getCurrentPage() * getPageSize())
                {
                    setCurrentPage(getCurrentPage() - 1);
                }
                else
                {
                    // Only fire this if we didn't go back a page which causes another
                    // fetch
                    fireTableChanged();
                }
            }
            
            // A paged table refetches its page, unless a page change above already queued a fetch;
            // an unpaged one just removes the key in the browser.
            if (!_fetchQueued)
            {
                if (getPageSize() > 0)
                {
                    queue(new FetchCommand(false));
                }
                else
                {
                    notifyRowRemoved(key);
                }
            }
        }
    }
    
    /**
     * Row notices are batched into the single pending RowCommand and skipped while a fetch is
     * queued, since that fetch reloads every row anyway.
     */
    private void notifyRowAdded(String key)
    {
        if (!fetchQueued())
        {
            getRowCommand().addKeyToAdd(key);
        }
    }
    
    void notifyRowUpdated(String key)
    {
        if (!fetchQueued())
        {
            getRowCommand().addKeyToUpdate(key);
        }
    }
    
    private void notifyRowRemoved(String key)
    {
        if (!fetchQueued())
        {
            getRowCommand().addKeyToRemove(key);
        }
    }
    
    boolean isStatic()
    {
        return _static;
    }
    
    private void cacheRows(Collection<? extends TableRow> rows)
    {
        if (rows != null)
        {
            for (TableRow row : rows)
            {
                cacheRow(row);
            }
        }
    }
    
    /**
     * A key already cached keeps its Row, and with it the cell state, while the TableRow inside is
     * swapped. Component rows are adopted by the Table when they have no parent and are marked
     * managed.
     */
    public void cacheRow(TableRow tableRow)
    {
        String key = tableRow.getKey();
        Row row = _rowsByKey.get(key);
        
        if (row == null)
        {
            row = new Row(this, tableRow);
            _rowsByKey.put(key, row);
        }
        else
        {
            row.setRow(tableRow);
        }
        
        if (tableRow instanceof Component)
        {
            Component c = (Component) tableRow;
            if (c.getParent() == null)
            {
                c.setParent(_table);
            }
            c.setManaged(true);
        }
    }
    
    int getStartRow()
    {
        return _startRow;
    }
    
    /**
     * Inclusive index of the last row on the current page, -1 when unknown. With totals: 23 rows,
     * size 10, page 2 gives min(22, 29) = 22; unpaged gives total - 1. Without totals it is start
     * + current count - 1 (never below -1), and the current count itself when unpaged.
     */
    int getEndRow()
    {
        if (supportsTotalRows())
        {
            if (_totalRows < 0)
            {
                return -1;
            }
            
            if (getPageSize() <= 0)
            {
                return _totalRows - 1;
            }
            int lastRowOnPage = (_currentPage * getPageSize()) + getPageSize() - 1;
            return Math.min(_totalRows - 1, lastRowOnPage);
        }
        
        if (getPageSize() <= 0)
        {
            return _currentRowCount;
        }
        
        int endRow = getStartRow() + _currentRowCount - 1;
        if (endRow < 0)
        {
            endRow = -1;
        }
        
        return endRow;
    }
    
    int getTotalRows()
    {
        return _totalRows;
    }
    
    int getCurrentRowCount()
    {
        return _currentRowCount;
    }
    
    /**
     * Listeners hear only actual changes.
     */
    void setTotalRows(int totalRows)
    {
        if (_totalRows != totalRows)
        {
            _totalRows = totalRows;
            fireTableChanged();
        }
    }
    
    int getCurrentPage()
    {
        return _currentPage;
    }
    
    /**
     * Rounds up: 23 rows at size 10 is 3 pages. An unknown total gives 0. Without totals the count
     * is the current page plus one, growing as the user moves forward; without paging it is 1.
     */
    int getPageCount()
    {
        if (getPageSize() <= 0)
        {
            return 1;
        }
        
        if (supportsTotalRows())
        {
            if (_totalRows < 0)
            {
                return 0;
            }
            int numPages = _totalRows / getPageSize();
            if ((_totalRows % getPageSize()) != 0)
            {
                numPages++;
            }
            return numPages;
        }
        
        return getCurrentPage() + 1;
    }
    
    /**
     * Moving past page 0 needs a positive page size. Records the paging direction and new start
     * row and notifies listeners; then, if no fetch is pending and the table is managed or fetches
     * on display, clears the cache unless static or appending and queues a fetch. Setting the same
     * page again clears both direction flags and still refetches.
     */
    void setCurrentPage(int page)
    {
        if (getPageSize() <= 0 && page > 0)
        {
            throw new BaseRuntimeException("Can't set the current page with a page size of "
                + getPageSize());
        }
        
        _nextPageRequested = (page > _currentPage);
        _previousPageRequested = (page < _currentPage);
        
        _currentPage = page;
        _startRow = _currentPage * getPageSize();
        fireTableChanged();
        
        boolean append = _append;
        // Page 0 always means a reset or refresh, so it never appends.
        if (page == 0)
        {
            // this is a reset or refresh, so don't append
            append = false;
        }
        
        if (!fetchQueued() && (isManaged() || _fetchOnDisplay))
        {
            if (!_static && !append)
            {
                _rowsByKey.clear();
            }
            
            queue(new FetchCommand(append));
        }
    }
    
    /**
     * Pending commands are discarded, a fetch-and-cache table stops being static so the next fetch
     * reloads everything through setRows, and dynamic tables forget their total. Paged tables go
     * through setCurrentPage(0); unpaged ones queue a fetch directly.
     */
    void refresh()
    {
        // drop all pending commands, their data is invalidated by the refresh
        drainCommands();
        
        if (_fetchAndCache && _static)
        {
            // un-static the table so caching is not dropped
            // see setFetchAndCache(), refresh clears caching
            _static = false;
        }
        
        // keep static data by not clearing total row count
        if (!_static)
        {
            _totalRows = -1;
        }
        
        if (getPageSize() > 0)
        {
            setCurrentPage(0);
        }
        else
        {
            _startRow = 0;
            
            if (!fetchQueued())
            {
                queue(new FetchCommand(false));
            }
        }
    }
    
    @Override
    public void queue(ComponentCommand cmd)
    {
        // Draining comes before the duplicate check, so even an ignored second fetch discards
        // pending row commands.
        if (cmd instanceof FetchCommand)
        {
            // clear queue of row commands to ensure the fetch is done in its earlier
            // expected queue position
            drainCommands(RowCommand.class);
            
            // don't queue a pending fetch since only one can be processed at a time
            if (_fetchQueued)
            {
                return;
            }
        }
        
        super.queue(cmd);
        
        if (cmd instanceof FetchCommand)
        {
            // The flag is set only after the command has really been queued.
            _fetchQueued = true;
        }
    }
    
    boolean fetchQueued()
    {
        return _fetchQueued;
    }
    
    @Override
    public List<ComponentUpdate> getUpdates()
    {
        // Gathers row component updates, already re-addressed to this table, before the table's
        // own. A fetch queued since the last flush marks a fetch request as outstanding; until
        // fetch() runs, element updates whose id starts with "tableId:", which is how rows and
        // cells are addressed, are removed because the fetched data replaces them.
        boolean fetchWasQueued = fetchQueued();
        
        List<ComponentUpdate> updates = null;
        String tableId = getId();
        
        for (Row row : _rowsByKey.values())
        {
            List<ComponentUpdate> rowUpdates = row.getUpdates(tableId);
            
            if (rowUpdates != null)
            {
                if (updates == null)
                {
                    updates = new ArrayList<ComponentUpdate>();
                }
                updates.addAll(rowUpdates);
            }
        }
        
        List<ComponentUpdate> tableUpdates = super.getUpdates();
        
        if (tableUpdates != null)
        {
            if (updates == null)
            {
                updates = tableUpdates;
            }
            else
            {
                updates.addAll(tableUpdates);
            }
        }
        
        // The pending fetch goes out with these updates, so a new fetch can be queued again from
        // now on.
        _fetchQueued = false;

        if (!_fetchRequestOutstanding && fetchWasQueued) {
            _fetchRequestOutstanding = true;
        }
        
        // during a fetch remove row value updates
        if (_fetchRequestOutstanding && updates != null)
        {
            int numUpdates = updates.size();
            
            for (int i = 0; i < numUpdates; i++)
            {
                ComponentUpdate update = updates.get(i);
                String prefix = tableId + ":";
                
                if (((update instanceof ElementPut) || ((Object) update instanceof ElementRemove)) &&
                    update.getId() != null &&
                    update.getId().startsWith(prefix))
                {
                    // Index and size step back after each removal so the next element is not
                    // skipped.
                    updates.remove(i);
                    numUpdates--;
                    i--;
                }
            }
        }
        
        return updates;
    }
    
    /**
     * Turning it off also drops any fetch already queued.
     */
    void setFetchOnDisplay(boolean fetchOnDisplay)
    {
        _fetchOnDisplay = fetchOnDisplay;
        
        if (!fetchOnDisplay)
        {
            drainCommands(FetchCommand.class);
        }
    }
    
    @Override
    public ComponentValues toValues()
    {
        // A table must have columns before it is first rendered. Unless a fetch is already pending
        // or fetch-on-display is off, one is queued, by re-setting the current page when paged or
        // by refresh otherwise. After the base values are built, a fetch that was queued counts as
        // outstanding.
        if (_columnsByName.isEmpty())
        {
            throw new BaseRuntimeException("No columns have been added to table: "
                + _table.getClass().getName());
        }
        
        boolean fetchWasQueued = fetchQueued();
        
        if (_fetchOnDisplay && !fetchWasQueued)
        {
            if (getPageSize() > 0)
            {
                setCurrentPage(getCurrentPage());
            }
            else
            {
                this.refresh();
            }
            fetchWasQueued = true;
        }
        
        ComponentValues values = super.toValues();
        
        _fetchQueued = false;
        _fetchRequestOutstanding = fetchWasQueued;
        
        return values;
    }
    
    /**
     * Linear search over the table, its columns, custom headers, action components and all row and
     * cell components; null when nothing has the id.
     */
    public Component getComponent(String id)
    {
        if (getId().equals(id))
        {
            return this;
        }
        
        List<Component> components = getComponents(true);
        if (components != null)
        {
            for (Component c : components)
            {
                if (c.getId().equals(id))
                {
                    return c;
                }
            }
        }
        
        return null;
    }
    
    @Override
    @SuppressWarnings(
    {
        "unchecked",
        "rawtypes",
    })
    public List<Component> getComponents(boolean recursive)
    {
        // Columns go in through a raw list view; each column is followed by its custom header
        // (with the header's own components when recursive) and, for action columns, their
        // components. Row and cell components follow.
        List<Component> allComponents = new ArrayList<Component>();
        
        for (TableColumn col : _columnsByName.values())
        {
            ((List) allComponents).add(col);
            
            Component customHeader = col.getCustomHeader();
            if (customHeader != null)
            {
                allComponents.add(customHeader);
                
                if (recursive)
                {
                    List<Component> components = customHeader.getComponents(true);
                    if (components != null)
                    {
                        allComponents.addAll(components);
                    }
                }
            }
            
            if ((Object) col instanceof Table.ActionColumn)
            {
                allComponents.addAll(((Table.ActionColumn) (Object) col).getActionComponents());
            }
        }
        
        for (Row row : _rowsByKey.values())
        {
            List<Component> components = row.getComponents(recursive);
            if (components != null)
            {
                allComponents.addAll(components);
            }
        }
        
        return allComponents;
    }
    
    void setSortable(boolean sortable)
    {
        set(Property.SORTABLE, sortable);
    }
    
    boolean isSortable()
    {
        // Sortable unless set otherwise.
        return getBoolean(Property.SORTABLE, true);
    }
    
    /**
     * Only allowed before any rows have been fetched, on page 0 with no positive total; it drops a
     * queued fetch.
     */
    void reset()
    {
        if (_currentPage != 0)
        {
            throw new BaseRuntimeException(
                "Resetting a table after it's already fetched rows not yet supported!");
        }
        
        if (_totalRows > 0)
        {
            throw new BaseRuntimeException(
                "Resetting a table after it's already fetched rows not yet supported!");
        }
        
        drainCommands(FetchCommand.class);
    }
    
    /**
     * Keeps _fetchQueued in step with the command queue.
     */
    @Override
    public void drainCommands()
    {
        super.drainCommands();
        
        _fetchQueued = false;
    }
    
    @Override
    public void drainCommands(Class<? extends ComponentCommand> type)
    {
        super.drainCommands(type);
        
        if (type == FetchCommand.class)
        {
            _fetchQueued = false;
        }
    }
    
    /**
     * Reuses the first RowCommand already queued so row keys collect in one command; otherwise
     * queues a new one, which is not a FetchCommand and so passes straight through queue.
     */
    private RowCommand getRowCommand()
    {
        List<ComponentCommand> commands = getCommands();
        
        if (commands != null)
        {
            for (ComponentCommand cmd : commands)
            {
                if (cmd instanceof RowCommand)
                {
                    return (RowCommand) cmd;
                }
            }
        }
        
        RowCommand cmd = new RowCommand();
        queue(cmd);
        
        return cmd;
    }
    
    Table.SelectionMode getSelectionMode()
    {
        return _selectionMode;
    }
    
    void setSelectionMode(Table.SelectionMode selectionMode)
    {
        // DISABLED turns off selection and leaves MULTIPLE_SELECT as it was; an unchanged mode
        // does nothing.
        if (_selectionMode != selectionMode)
        {
            _selectionMode = selectionMode;
            switch (_selectionMode)
            {
                case DISABLED:
                    setSelectable(false);
                    break;
                
                case MULTIPLE:
                    setSelectable(true);
                    set(Property.MULTIPLE_SELECT, true);
                    break;
                
                case SINGLE:
                    setSelectable(true);
                    set(Property.MULTIPLE_SELECT, false);
                    break;
                
                default:
                    throw new BaseRuntimeException();
            }
        }
    }
    
    void setSelectionStyle(Table.SelectionStyle style)
    {
        set(Property.SELECTION_STYLE, style);
    }
    
    Table.SelectionStyle getSelectionStyle()
    {
        return (Table.SelectionStyle) get(Property.SELECTION_STYLE);
    }
    
    /**
     * A showing Table is refreshed so the change takes effect.
     */
    void setSelectable(boolean rowSelectionEnabled)
    {
        set(Property.SELECTABLE, rowSelectionEnabled);
        
        Table table = getTable();
        
        if (table != null && table.isShowing())
        {
            table.refresh();
        }
    }
    
    private boolean isSelectable()
    {
        return getBoolean(Property.SELECTABLE);
    }
    
    /**
     * Turning the mode on takes effect at the next fetch; turning it off calls refresh.
     */
    void setFetchAndCache(boolean fetchAndCache)
    {
        if (_fetchAndCache != fetchAndCache)
        {
            _fetchAndCache = fetchAndCache;
            
            if (!_fetchAndCache)
            {
                refresh();
            }
        }
    }
    
    /**
     * A cell in edit mode yields its editor component and must have one; otherwise the Table
     * supplies the value.
     */
    public Object getValue(TableRow row, TableColumn col)
    {
        Object value = null;
        Cell cell = getCell(row, col, false);
        if ((cell != null) && cell.isEditMode())
        {
            value = cell.getComponent();
            if (value == null)
            {
                throw new BaseRuntimeException();
            }
        }
        else
        {
            value = _table.getValue(row, col);
        }
        
        return value;
    }
    
    boolean isEditMode(TableRow row, TableColumn col)
    {
        Cell cell = getCell(row, col, false);
        return (cell != null) && cell.isEditMode();
    }
    
    public String getStyle(TableRow row)
    {
        return _table.getStyle(row);
    }
    
    /**
     * "tableId:rowKey", the prefix that getUpdates uses to recognise row updates.
     */
    private String getRowID(TableRow row)
    {
        StringBuffer id = new StringBuffer();
        
        id.append(getId());
        id.append(':');
        id.append(row.getKey());
        
        return id.toString();
    }
    
    private Cell getCell(TableRow tableRow, TableColumn column, boolean createIfNecessary)
    {
        return getCell(tableRow.getKey(), column, createIfNecessary);
    }
    
    /**
     * A missing Row is created from the key alone when creation is allowed; creating a Cell reads
     * its initial value through Row.getValue, which may fetch the row by key.
     */
    private Cell getCell(String key, TableColumn column, boolean createIfNecessary)
    {
        Row row = _rowsByKey.get(key);
        if (row == null)
        {
            if (!createIfNecessary)
            {
                return null;
            }
            
            row = new Row(this, key);
            _rowsByKey.put(key, row);
        }
        
        return row.getCell(column, createIfNecessary);
    }
    
    /**
     * Stores a component rendered for the cell, creating the Row and Cell if needed.
     */
    public synchronized void cacheCustomComponent(
        TableRow row,
        TableColumn column,
        Component customComponent)
    {
        getCell(row, column, true).setComponent(customComponent);
    }
    
    void setExpandable(boolean expandable)
    {
        setExpandable(expandable, 0);
    }
    
    /**
     * Expanding trees relies on cached rows, so expandable tables always cache.
     */
    void setExpandable(boolean expandable, int columnIndex)
    {
        set(Property.EXPANDABLE, expandable);
        set(Property.EXPANDABLE_COLUMN_INDEX, columnIndex);
        
        if (expandable)
        {
            setCacheRows(true);
        }
    }
    
    public boolean isExpandable()
    {
        return getBoolean(Property.EXPANDABLE);
    }
    
    /**
     * True when the row is expanded or any recorded child points to it; the second check scans
     * every child link.
     */
    public boolean childrenFetched(String key)
    {
        if (_expandedKeys.contains(key))
        {
            return true;
        }
        
        for (String childKey : _parentKeysByChildKey.keySet())
        {
            if (_parentKeysByChildKey.get(childKey).equals(key))
            {
                return true;
            }
        }
        
        return false;
    }
    
    public boolean isExpanded(String key)
    {
        return _expandedKeys.contains(key);
    }
    
    void setExpanded(String key, boolean expanded, boolean recursive)
    {
        setExpanded(key, expanded, recursive, true);
    }
    
    /**
     * Expanding applies only to cached TreeTableRows and, when recursive, to all descendants,
     * recording each child's parent; collapsing removes the key whatever its type and, when
     * recursive, collapses each recorded child. Recursive calls pass false, so only the key asked
     * for is reloaded in the browser, and only when no fetch is pending.
     */
    void setExpanded(String key, boolean expanded, boolean recursive, boolean notifyRowUpdated)
    {
        if (expanded)
        {
            TableRow row = getRow(key);
            
            if (row instanceof TreeTableRow)
            {
                if (!_expandedKeys.contains(key))
                {
                    _expandedKeys.add(key);
                }
                
                if (recursive)
                {
                    TreeTableRow parentRow = (TreeTableRow) row;
                    if (!parentRow.isLeaf())
                    {
                        // expand all child nodes
                        for (TableRow childRow : parentRow.getChildren())
                        {
                            String childKey = childRow.getKey();
                            _parentKeysByChildKey.put(childKey, key);
                            setExpanded(childKey, true, true, false);
                        }
                    }
                }
            }
        }
        else
        {
            _expandedKeys.remove(key);
            
            if (recursive)
            {
                // collapse all child nodes
                for (String childKey : _parentKeysByChildKey.keySet())
                {
                    if (_parentKeysByChildKey.get(childKey).equals(key))
                    {
                        setExpanded(childKey, false, true, false);
                    }
                }
            }
        }
        
        if (notifyRowUpdated && !fetchQueued())
        {
            notifyRowUpdated(key);
        }
    }
    
    /**
     * Records a parent link without fetching or expanding anything.
     */
    public void trackChild(String parentKey, String childKey)
    {
        _parentKeysByChildKey.put(childKey, parentKey);
    }
    
    public void setDraggable(boolean draggable)
    {
        set(Property.DRAGGABLE, draggable);
    }
    
    public boolean isDraggable()
    {
        return getBoolean(Property.DRAGGABLE);
    }
    
    /**
     * One listener receives both drag start and drag stop.
     */
    public void addDragListener(DragListener l)
    {
        addListener(EventType.DRAG_STARTED, l);
        addListener(EventType.DRAG_STOPPED, l);
    }
    
    public void removeDragListener(DragListener l)
    {
        removeListener(EventType.DRAG_STARTED, l);
        removeListener(EventType.DRAG_STOPPED, l);
    }
    
    public void setDragText(Object text)
    {
        set(Property.DRAG_TEXT, StringUtil.toString(text));
    }
    
    /**
     * Keys of cached rows with at least one updated cell.
     */
    List<String> getUpdatedKeys()
    {
        List<String> updatedKeys = new ArrayList<String>();
        
        for (String key : _rowsByKey.keySet())
        {
            if (isUpdated(key))
            {
                updatedKeys.add(key);
            }
        }
        
        return updatedKeys;
    }
    
    boolean isUpdated(String key, TableColumn col)
    {
        Row row = _rowsByKey.get(key);
        if (row == null)
        {
            return false;
        }
        
        return row.isUpdated(col);
    }
    
    boolean isUpdated(String key)
    {
        Row row = _rowsByKey.get(key);
        if (row == null)
        {
            return false;
        }
        
        return row.isUpdated();
    }
    
    Object getUpdatedValue(String key, TableColumn col)
    {
        Row row = _rowsByKey.get(key);
        if (row != null)
        {
            return row.getUpdatedValue(col);
        }
        
        return null;
    }
    
    void clearUpdatedValues()
    {
        for (Row row : _rowsByKey.values())
        {
            row.clearUpdatedValues();
        }
    }
    
    void clearUpdatedValues(String key)
    {
        Row row = _rowsByKey.get(key);
        if (row != null)
        {
            row.clearUpdatedValues();
        }
    }
    
    void clearUpdatedValue(String key, TableColumn col)
    {
        Row row = _rowsByKey.get(key);
        if (row != null)
        {
            row.clearUpdatedValue(col);
        }
    }
    
    public Table getTable()
    {
        return _table;
    }
    
    /**
     * Sent to the browser as the enum name among the MISC values.
     */
    void setSelectionSensitivity(Table.SelectionSensitivity sensitivity)
    {
        setMisc("selectionSensitivity", sensitivity.name());
    }
    
    void setUpdateTotalRowsOnEveryFetch(boolean updateTotalRowsOnEveryFetch)
    {
        _updateTotalRowsOnEveryFetch = updateTotalRowsOnEveryFetch;
    }
    
    TableRow getLastRowFetched()
    {
        return _lastRowFetched;
    }
    
    TableRow getFirstRowFetched()
    {
        return _firstRowFetched;
    }
    
    Table.PagingMode getPagingMode()
    {
        return _pagingMode;
    }
    
    void setPagingMode(Table.PagingMode pagingMode)
    {
        if (_pagingMode != pagingMode)
        {
            _pagingMode = pagingMode;
            fireTableChanged();
        }
    }
    
    boolean isScrollable()
    {
        return getBoolean(Property.SCROLLABLE);
    }
    
    public void setScrollable(boolean scrollable)
    {
        set(Property.SCROLLABLE, scrollable);
    }
    
    void setAutoSizeColumns(boolean autoSizeColumns)
    {
        if (autoSizeColumns)
        {
            set(Property.TABLE_LAYOUT, TableLayout.AUTO);
        }
        else
        {
            set(Property.TABLE_LAYOUT, TableLayout.FIXED);
        }
    }
    
    boolean shouldAutoSizeColumns()
    {
        return get(Property.TABLE_LAYOUT) == TableLayout.AUTO;
    }
    
    void setPostCreateAction(Table.PostCreateAction postCreateAction)
    {
        _postCreateAction = postCreateAction;
    }
    
    /**
     * Merges the style into any the row already has.
     */
    void addRowStyle(String key, String style)
    {
        String existingStyle = getRowStyle(key);
        
        if (existingStyle != null)
        {
            style = new StyleBuffer(existingStyle).addStyle(style).toString();
        }
        
        putElement(Property.ROW_STYLES, key, style);
    }
    
    /**
     * A row whose styles become empty loses its entry; a row with no styles is left alone.
     */
    void removeRowStyle(String key, String style)
    {
        String existingStyle = getRowStyle(key);
        
        if (existingStyle != null)
        {
            style = new StyleBuffer(existingStyle).removeStyle(style).toString();
            if (StringUtil.toString(style) == null)
            {
                removeElement(Property.ROW_STYLES, key);
            }
            else
            {
                putElement(Property.ROW_STYLES, key, style);
            }
        }
    }
    
    String getRowStyle(String key)
    {
        return (String) getElement(Property.ROW_STYLES, key);
    }
    
    /**
     * Ignores a listener already registered.
     */
    void addTableCellListener(TableCellListener l)
    {
        if (!_tableCellListeners.contains(l))
        {
            _tableCellListeners.add(l);
        }
    }
    
    void removeTableCellListener(TableCellListener l)
    {
        _tableCellListeners.remove(l);
    }
    
    /**
     * The event row is refetched when transactional, except in TRANSIENT table mode; nothing is
     * built without listeners.
     */
    private void fireModeChanged(Cell cell)
    {
        if (!_tableCellListeners.isEmpty())
        {
            boolean refetchIfTransactional = (_table.getMode() != Table.TableMode.TRANSIENT);
            
            TableCellEvent e = new TableCellEvent(
                    _table,
                    cell.getRow().getRow(refetchIfTransactional),
                    cell.getColumn());
            
            for (TableCellListener l : _tableCellListeners)
            {
                l.onModeChanged(e);
            }
        }
    }
    
    private void fireValueChanged(Cell cell)
    {
        if (!_tableCellListeners.isEmpty())
        {
            boolean refetchIfTransactional = (_table.getMode() != Table.TableMode.TRANSIENT);
            
            TableCellEvent e = new TableCellEvent(
                    _table,
                    cell.getRow().getRow(refetchIfTransactional),
                    cell.getColumn());
            
            for (TableCellListener l : _tableCellListeners)
            {
                l.onValueChanged(e);
            }
        }
    }
    
    private TableRow getRow(String key)
    {
        return getRow(key, false);
    }
    
    /**
     * Looks the key up in the cache, refetching a transactional row when asked. For expandable
     * tables a miss first caches all descendants of expanded rows and then looks again, without
     * refetching.
     */
    TableRow getRow(String key, boolean refetch)
    {
        Row row = _rowsByKey.get(key);
        
        TableRow tableRow = null;
        
        if (row != null)
        {
            tableRow = row.getRow(refetch);
        }
        
        // Rows under expanded nodes may not be cached yet: cache all expanded children and
        // look the row up again.
        if (tableRow == null && isExpandable())
        {
            ensureAllExpandedRowsAreCached();
            
            row = _rowsByKey.get(key);
            if (row != null)
            {
                tableRow = row.getRow();
            }
        }
        
        return tableRow;
    }
    
    /**
     * These cell setters create the Row and Cell when missing.
     */
    void setEditor(String key, TableColumn col, HasValue<?> editor)
    {
        getCell(key, col, true).setEditor(editor);
    }
    
    HasValue<?> getEditor(String key, TableColumn col)
    {
        return getCell(key, col, true).getEditor();
    }
    
    void setValue(String key, TableColumn col, Object value)
    {
        getCell(key, col, true).setValue(value);
    }
    
    void setEditable(String key, TableColumn col, boolean editable)
    {
        getCell(key, col, true).setEditable(editable);
    }
    
    void setEditMode(String key, TableColumn col, boolean editMode)
    {
        getCell(key, col, true).setEditMode(editMode);
    }
    
    void setNullText(String key, TableColumn col, Object nullText)
    {
        getCell(key, col, true).setNullText(nullText);
    }
    
    void setHeaderVisible(boolean visible)
    {
        set(Property.HEADER_VISIBLE, visible);
    }
    
    /**
     * Unpaged tables have no more rows. With totals, more rows exist before the last page: page 1
     * of 3 pages is below 2, so true. Otherwise an explicit answer from setHasMoreRows wins.
     */
    boolean hasMoreRows()
    {
        if (getPageSize() <= 0)
        {
            return false;
        }
        
        if (supportsTotalRows())
        {
            int currentPage = getCurrentPage();
            int numPages = getPageCount();
            return currentPage < numPages - 1;
        }
        
        if (_hasMoreRows != null)
        {
            return _hasMoreRows;
        }
        
        // if it returned exactly the number of rows we asked for, we don't know if there are more
        // rows than what we received. return true so that we can check for more rows (and we'll
        // either receive a full page of rows to give back to the user, or we'll receive less than
        // a full page of rows and infer that there are no more rows to receive)
        return getCurrentRowCount() == getPageSize();
    }
    
    /**
     * The first call always notifies, since null differs from any answer.
     */
    void setHasMoreRows(boolean hasMoreRows)
    {
        if (_hasMoreRows == null || _hasMoreRows != hasMoreRows)
        {
            _hasMoreRows = hasMoreRows;
            fireTableChanged();
        }
    }
    
    boolean supportsTotalRows()
    {
        return _supportsTotalRows;
    }
    
    /**
     * Turning totals off discards any known total.
     */
    void setSupportsTotalRows(boolean supportsTotalRows)
    {
        if (_supportsTotalRows != supportsTotalRows)
        {
            _supportsTotalRows = supportsTotalRows;
            if (!_supportsTotalRows)
            {
                _totalRows = -1;
            }
            fireTableChanged();
        }
    }
    
    void setTableStyle(Table.TableStyle style)
    {
        _tableStyle = style;
    }
    
    Table.TableStyle getTableStyle()
    {
        return _tableStyle;
    }
    
    /**
     * Per-key cache entry: the fetched TableRow, null for a Row made from a key alone, its lazily
     * created cells by column, and whether any cell holds an updated value.
     */
    private final class Row
        implements Serializable
    {
        private InternalTable _table;
        private String _key;
        private Map<TableColumn,Cell> _cellsByColumn;
        private TableRow _row;
        private boolean _updated;
        
        private Row(
            InternalTable table,
            TableRow row)
        {
            this(table, row.getKey());
            _row = row;
        }
        
        private Row(
            InternalTable table,
            String key)
        {
            _table = table;
            _key = key;
        }
        
        private InternalTable getTable()
        {
            return _table;
        }
        
        /**
         * Without a cell for the column the raw row value is returned, or null when the row is not
         * loaded.
         */
        private Object getUpdatedValue(TableColumn col)
        {
            if (_cellsByColumn == null)
            {
                return _row != null ? _row.getValue(col.getName()) : null;
            }
            
            Cell cell = _cellsByColumn.get(col);
            if (cell == null)
            {
                return _row != null ? _row.getValue(col.getName()) : null;
            }
            
            return cell.getUpdatedValue();
        }
        
        private void clearUpdatedValue(TableColumn col)
        {
            if (_cellsByColumn != null)
            {
                Cell cell = _cellsByColumn.get(col);
                if (cell != null)
                {
                    cell.clearUpdatedValue();
                }
            }
        }
        
        private void clearUpdatedValues()
        {
            if (_cellsByColumn != null)
            {
                for (Cell cell : _cellsByColumn.values())
                {
                    cell.clearUpdatedValue();
                }
            }
        }
        
        private boolean isUpdated()
        {
            return _updated;
        }
        
        private boolean isUpdated(TableColumn col)
        {
            if (_cellsByColumn != null)
            {
                Cell cell = _cellsByColumn.get(col);
                if (cell != null)
                {
                    return cell.isUpdated();
                }
            }
            
            return false;
        }
        
        /**
         * Recomputes the flag from the cells and adds or removes the updated row style only on a
         * change: the first updated cell adds it, clearing the last one removes it.
         */
        private void updateUpdated()
        {
            boolean wasUpdated = _updated;
            _updated = false;
            
            if (_cellsByColumn != null)
            {
                for (Cell cell : _cellsByColumn.values())
                {
                    if (cell.isUpdated())
                    {
                        _updated = true;
                        break;
                    }
                }
            }
            
            if (wasUpdated != _updated && InternalTable.this._updatedStyle != null)
            {
                if (_updated)
                {
                    _table.addRowStyle(_key, InternalTable.this._updatedStyle);
                }
                else
                {
                    _table.removeRowStyle(_key, InternalTable.this._updatedStyle);
                }
            }
        }
        
        private Collection<Cell> getCells()
        {
            if (_cellsByColumn == null)
            {
                return null;
            }
            
            return _cellsByColumn.values();
        }
        
        /**
         * The cell map is created on first need; a new Cell reads its original value from the row
         * at creation.
         */
        private Cell getCell(TableColumn col, boolean createIfNecessary)
        {
            if (_cellsByColumn == null)
            {
                if (!createIfNecessary)
                {
                    return null;
                }
                
                _cellsByColumn = new HashMap<TableColumn,Cell>();
            }
            
            Cell cell = _cellsByColumn.get(col);
            if (cell == null && createIfNecessary)
            {
                cell = new Cell(_table, this, col);
                _cellsByColumn.put(col, cell);
            }
            
            return cell;
        }
        
        /**
         * Row component first (with its children when recursive), then each cell component not
         * already listed; null when the row has none.
         */
        private List<Component> getComponents(boolean recursive)
        {
            List<Component> rowComponents = null;
            
            if (_row instanceof ComponentTableRow)
            {
                rowComponents = new ArrayList<Component>();
                Component c = ((ComponentTableRow) _row).getComponent();
                rowComponents.add(c);
                
                if (recursive)
                {
                    List<Component> components = c.getComponents(true);
                    if (components != null)
                    {
                        rowComponents.addAll(components);
                    }
                }
            }
            
            if (_cellsByColumn != null)
            {
                for (Cell cell : _cellsByColumn.values())
                {
                    List<Component> components = cell.getComponents(recursive);
                    if (components != null)
                    {
                        if (rowComponents == null)
                        {
                            rowComponents = new ArrayList<Component>();
                        }
                        for (Component c : components)
                        {
                            if (!rowComponents.contains(c))
                            {
                                rowComponents.add(c);
                            }
                        }
                    }
                }
            }
            
            return rowComponents;
        }
        
        /**
         * Takes the pending updates of a component row and prefixes their ids with the table id,
         * so each addresses an element inside this table; only element put and remove updates are
         * expected and any other kind throws.
         */
        private List<ComponentUpdate> getUpdates(String tableId)
        {
            List<ComponentUpdate> updates = null;
            
            if (_row instanceof Component)
            {
                updates = ((Component) _row).getUpdates();
                
                if (updates != null)
                {
                    for (ComponentUpdate update : updates)
                    {
                        if ((update instanceof ElementPut) || ((Object) update instanceof ElementRemove))
                        {
                            String newKey = tableId + ":" + update.getId();
                            update.set(Property.COMPONENT_ID, newKey);
                        }
                        else
                        {
                            throw new BaseRuntimeException();
                        }
                    }
                }
            }
            
            return updates;
        }
        
        private String getKey()
        {
            return _key;
        }
        
        private void setRow(TableRow row)
        {
            _row = row;
        }
        
        private TableRow getRow()
        {
            return getRow(false);
        }
        
        /**
         * A refetched row replaces the stored one.
         */
        private TableRow getRow(boolean refetchIfTransactional)
        {
            if (refetchIfTransactional && _row != null)
            {
                _row = _table.refetchIfTransactional(_row);
            }
            
            return _row;
        }
        
        /**
         * Requires a loaded row; the id is "tableId:rowKey".
         */
        private String getId()
        {
            TableRow row = getRow();
            if (row == null)
            {
                throw new BaseRuntimeException();
            }
            
            return _table.getRowID(row);
        }
        
        private Object getValue(TableColumn col)
        {
            // A key-only Row loads its row on demand, first from the cache and then by fetching
            // the key; an empty answer is an error.
            if (_row == null)
            {
                _row = _table.getRow(_key);
                if (_row == null)
                {
                    List<String> keys = new ArrayList<String>(1);
                    keys.add(_key);
                    TableData data = null;
                    try
                    {
                        data = _table.fetchKeys(keys);
                    }
                    catch (BaseException e)
                    {
                        throw new BaseRuntimeException(e);
                    }
                    List<? extends TableRow> rows = data.getRows();
                    if (rows.isEmpty())
                    {
                        throw new BaseRuntimeException("No rows returned from fetch by key for "
                            + keys + "!");
                    }
                    _row = (TableRow) data.getRows().get(0);
                }
            }
            
            try
            {
                return _row.getValue(col.getName());
            }
            catch (BaseRuntimeException e)
            {
                // Column not found
                return null;
            }
        }
        
        @Override
        public String toString()
        {
            return _key;
        }
    }
    
    /**
     * Edit state of one row and column: the original value read at creation, the value on entering
     * edit mode (the baseline for change checks and cancel), the updated value when it differs
     * from the original, and an optional custom component and editor.
     */
    public final class Cell
        implements Serializable
    {
        private InternalTable _table;
        private Row _row;
        private TableColumn _col;
        /**
         * Fixed at creation from "rowKey::column", the same string that equals compares.
         */
        private int _hashCode;
        private Object _origValue;
        private Object _valueUponEnteringEditMode;
        private Object _updatedValue;
        private Component _component;
        private HasValue<?> _editor;
        private boolean _updated;
        private boolean _editMode;
        private boolean _editable = true;
        private String _nullText;
        
        private Cell(
            InternalTable table,
            Row row,
            TableColumn col)
        {
            _table = table;
            _row = row;
            _col = col;
            _origValue = row.getValue(col);
            _hashCode = toString().hashCode();
        }
        
        private boolean isEditable()
        {
            return _editable;
        }
        
        /**
         * Applies a value to the editor, the change baseline, the updated flag, the row object and
         * the browser, in that order.
         */
        @SuppressWarnings("unchecked")
        private void setValue(Object value)
        {
            if (_editor != null && !(value instanceof Component))
            {
                // Do not call setValue(value) on the editor when value is a Component,
                // since the HasValue<T>.setValue() implementation is making an assumption
                // about the type of T
                ((HasValue<Object>) _editor).setValue(value);
            }
            
            // The value becomes the baseline for the next change check and for cancelEditMode.
            _valueUponEnteringEditMode = value;
            
            // Example: with original "A", setting "B" marks the cell updated with "B" as updated
            // value, and setting "A" again clears both; the row style follows through
            // updateUpdated.
            _updated = !ObjectUtil.equals(_origValue, value);
            _row.updateUpdated();
            
            if (_updated)
            {
                _updatedValue = value;
            }
            else
            {
                _updatedValue = null;
            }
            
            // Writes the value back into updatable rows; errors from rows other than
            // DefaultTableRow are ignored.
            if (_row._row instanceof UpdatableTableRow)
            {
                if (_row._row instanceof DefaultTableRow)
                {
                    ((DefaultTableRow) _row._row).setValue(_col.getName(), value, !_editMode);
                }
                else
                {
                    try
                    {
                        ((UpdatableTableRow) _row._row).setValue(_col.getName(), value);
                    }
                    catch (Throwable e)
                    {
                        // Ignore
                    }
                }
            }
            
            // While the editor is showing it is the displayed value, so the browser only gets a
            // rendered value in view mode or without an editor: null text for null, else the
            // column's renderer, else the table default, else the raw value.
            if (_editor == null || !_editMode)
            {
                if (value == null && _nullText != null)
                {
                    sendValue(_nullText);
                }
                else
                {
                    TableCellRenderer renderer = _col.getRenderer();
                    if (renderer == null)
                    {
                        renderer = _table._table.getDefaultTableCellRenderer();
                    }
                    
                    if (renderer == null)
                    {
                        sendValue(value);
                    }
                    else
                    {
                        sendValue(renderer.render(_row._row, _col));
                    }
                }
            }
            
            if (value instanceof Component)
            {
                setComponent((Component) value);
            }
        }
        
        /**
         * Addressed by row id and column name in ROW_VALUES; getUpdates drops such updates while a
         * fetch is outstanding.
         */
        private void sendValue(Object value)
        {
            ElementPut update = new ElementPut(
                _row.getId(),
                Property.ROW_VALUES,
                _col.getName(),
                ValueUtil.toValue(value));
            _row.getTable().addUpdate(update);
        }
        
        /**
         * Making an editing cell read-only cancels its edit.
         */
        private void setEditable(boolean editable)
        {
            _editable = editable;
            
            if (!editable && _editMode)
            {
                cancelEditMode();
            }
        }
        
        private TableColumn getColumn()
        {
            return _col;
        }
        
        private Row getRow()
        {
            return _row;
        }
        
        @SuppressWarnings(
        {
            "unchecked",
            "rawtypes",
        })
        private void cancelEditMode()
        {
            // A change is reported when the editor holds something other than the entry value, or
            // cannot be read; the editor and the updated flag are then put back to the entry value
            // before edit mode ends.
            boolean fireValueChanged = false;
            try
            {
                fireValueChanged = _editor != null
                    && !ObjectUtil.equals(_valueUponEnteringEditMode, _editor.getValue());
            }
            catch (ValidationException e)
            {
                // the editor value can't be compared, so assume it changed
                fireValueChanged = true;
            }

            Object currentValue = _valueUponEnteringEditMode;
            if (_editor != null)
            {
                ((HasValue) _editor).setValue(currentValue);
            }
            _updated = !ObjectUtil.equals(_origValue, currentValue);
            _row.updateUpdated();
            
            setEditMode(false);

            if (fireValueChanged)
            {
                fireValueChanged(this);
            }
        }
        
        private boolean saveValueAndRevertToViewMode()
        {
            return saveValueAndRevertToViewMode(true);
        }
        
        /**
         * Commits only a cell that is editing with an editor; an unreadable editor value falls
         * back to the original value. Edit mode is cleared before setValue so the rendered value
         * is sent, and the mode change is reported directly. Returns whether the value differs
         * from the entry value: entry 5 and editor 7 gives true.
         */
        private boolean saveValueAndRevertToViewMode(boolean restoreFocusToTable)
        {
            if ((_editor != null) && _editMode)
            {
                boolean valueChanged = false;
                Object currentValue = _origValue; // default for exception case
                try
                {
                    currentValue = _editor.getValue();
                }
                catch (ValidationException e)
                {
                }
                valueChanged = !ObjectUtil.equals(_valueUponEnteringEditMode, currentValue);
                
                _editMode = false;
                
                if (restoreFocusToTable)
                {
                    _row.getTable().focus();
                }
                
                setValue(currentValue);
                
                fireModeChanged(this);
                
                return valueChanged;
            }
            
            return false;
        }
        
        private void setEditMode(boolean editMode)
        {
            setEditMode(editMode, true);
        }
        
        /**
         * In view mode the null text is sent at once when the current value is null.
         */
        private void setNullText(Object nullText)
        {
            _nullText = StringUtil.toString(nullText);
            
            if (!_editMode)
            {
                if (getUpdatedValue() == null)
                {
                    sendValue(_nullText);
                }
            }
        }
        
        /**
         * Entering records the entry value, then builds an editor from the column's factory (set
         * to the value, put in EDIT form mode and shown through setEditor) or shows the existing
         * one. Leaving requires a loaded row, re-sends the updated or entry value and may refocus
         * the table. Every real change fires a mode event.
         */
        private void setEditMode(boolean editMode, boolean restoreFocusToTable)
        {
            if (editMode == _editMode)
            {
                return;
            }
            
            _editMode = editMode;
            
            if (_editMode)
            {
                _valueUponEnteringEditMode = getUpdatedValue();
                
                if (_editor == null && (_col.getEditorFactory() != null))
                {
                    TableRow row = _row.getRow();
                    
                    if (row == null)
                    {
                        throw new BaseRuntimeException();
                    }
                    
                    @SuppressWarnings("unchecked")
                    HasValue<Object> editor = (HasValue<Object>) _col.getEditorFactory()
                        .createEditor(row, _col);
                    
                    editor.setValue(_valueUponEnteringEditMode);
                    
                    if (editor instanceof Field<?>)
                    {
                        ((Field<?>) editor).setMode(FormMode.EDIT);
                    }
                    
                    setEditor(editor);
                }
                else if (_editor != null)
                {
                    showEditor();
                }
            }
            else
            {
                TableRow row = _row.getRow();
                if (row == null)
                {
                    throw new BaseRuntimeException();
                }
                
                if (_updated)
                {
                    setValue(_updatedValue);
                }
                else
                {
                    setValue(_valueUponEnteringEditMode);
                }
                
                if (restoreFocusToTable)
                {
                    _row.getTable().focus();
                }
            }
            
            _table.fireModeChanged(this);
        }
        
        public boolean isEditMode()
        {
            return _editMode;
        }
        
        private boolean isUpdated()
        {
            return _updated;
        }
        
        private void clearUpdatedValue()
        {
            _updated = false;
            _updatedValue = null;
            _row.updateUpdated();
        }
        
        /**
         * An editor's value takes precedence; without one the updated value if any, else the
         * original. Validation errors surface as runtime exceptions.
         */
        private Object getUpdatedValue()
        {
            if (_editor == null && _updated)
            {
                return _updatedValue;
            }
            
            if (_editor == null)
            {
                return _origValue;
            }
            
            try
            {
                return _editor.getValue();
            }
            catch (ValidationException e)
            {
                throw new BaseRuntimeException(e);
            }
        }
        
        /**
         * Custom component before editor, each followed by its components when recursive; null
         * when the cell has neither.
         */
        private List<Component> getComponents(boolean recursive)
        {
            List<Component> cellComponents = null;
            
            if (_component != null || _editor != null)
            {
                if (recursive)
                {
                    cellComponents = new ArrayList<Component>();
                }
                else
                {
                    cellComponents = new ArrayList<Component>(2);
                }
                
                if (_component != null)
                {
                    cellComponents.add(_component);
                    
                    if (recursive)
                    {
                        List<Component> components = _component.getComponents(true);
                        if (components != null)
                        {
                            cellComponents.addAll(components);
                        }
                    }
                }
                
                if (_editor != null)
                {
                    cellComponents.add((Component) _editor);

                    if (recursive)
                    {
                        List<Component> components = ((Component) _editor).getComponents(true);
                        if (components != null)
                        {
                            cellComponents.addAll(components);
                        }
                    }
                }
            }
            
            return cellComponents;
        }

        /**
         * While editing, the editor is the cell's component; otherwise the custom one.
         */
        public Component getComponent()
        {
            if (isEditMode() && (_editor != null))
            {
                return (Component) _editor;
            }
            
            return _component;
        }
        
        /**
         * The component follows the table's managed state and is adopted by the table when it has
         * no parent.
         */
        private void setComponent(Component component)
        {
            _component = component;
            if (_component != null)
            {
                _component.setManaged(_row.getTable().isManaged());
                if (_component.getParent() == null)
                {
                    _component.setParent(_row.getTable());
                }
            }
        }
        
        /**
         * Focuses this cell, opens a list-box editor's items, sends the editor itself as the
         * cell's value and gives it page focus.
         */
        @SuppressWarnings("rawtypes")
        private void showEditor()
        {
            setFocusedCell(this);
            
            if (_editor instanceof ListBox)
            {
                ((ListBox) _editor).showItems();
            }
            
            sendValue(_editor);
            Page.currentPage().setFocus((Component) _editor);
        }
        
        /**
         * The old editor is removed from its parent; the new one follows the table's managed
         * state, is adopted when it has no parent and is shown at once if the cell is editing.
         */
        private void setEditor(HasValue<?> editor)
        {
            if (_editor != null)
            {
                ((Component) _editor).removeFromParent();
            }
            
            _editor = editor;
            
            if (_editor != null)
            {
                ((Component) _editor).setManaged(_row.getTable().isManaged());
                if (((Component) _editor).getParent() == null)
                {
                    ((Component) _editor).setParent(_row.getTable());
                }
                
                if (_editMode)
                {
                    showEditor();
                }
            }
        }
        
        private HasValue<?> getEditor()
        {
            return _editor;
        }
        
        @Override
        public int hashCode()
        {
            return _hashCode;
        }
        
        @Override
        public boolean equals(Object that)
        {
            if (that instanceof Cell)
            {
                return this.toString().equals(that.toString());
            }
            return false;
        }
        
        @Override
        public String toString()
        {
            return _row + "::" + _col;
        }
    }
    
    /**
     * Only a Panel parent gets the table; it is placed inside an inner and an outer
     * presentation-role panel, which the visibility, height and data-panel methods rely on.
     */
    void attachTo(Component parent)
    {
        if (parent instanceof Panel)
        {
            // TODO: evaluate whether or not these div wrappers can be left off and their affects
            
            _outerWrapper = new FlowPanel();
            _outerWrapper.setStyle("OUTER_WRAPPER");
            _outerWrapper.setRole(AriaRole.PRESENTATION);
            
            _innerWrapper = new FlowPanel();
            _innerWrapper.setStyle("INNER_WRAPPER");
            _innerWrapper.setRole(AriaRole.PRESENTATION);
            _innerWrapper.add(InternalTable.this);
            
            _outerWrapper.add(_innerWrapper);
            
            ((Panel)parent).add(_outerWrapper);
        }
    }
    
    @Override
    public void setVisible(boolean visible)
    {
        // Visibility is applied to the outer wrapper and the data panel, not to the table itself,
        // so attachTo must have run with a Panel parent.
        _outerWrapper.setVisible(visible);
        
        if (_dataPanel != null)
        {
            _dataPanel.setVisible(visible);
        }
    }
    
    @Override
    public boolean isVisible()
    {
        return _outerWrapper.isVisible();
    }
    
    void addGroupStyling()
    {
        // Group styling goes on both wrappers.
        _outerWrapper.addStyle(Style.WITH_GROUPS);
        _innerWrapper.addStyle(Style.WITH_GROUPS);
    }
    
    @Override
    public void setHeight(Extent height)
    {
        super.setHeight(height);
        
        // The inner wrapper gets the same height as the table.
        _innerWrapper.setHeight(height);
        
        // initial setting of height (for virtual scrolling) will need this to be visible
        if (height != null)
        {
            _outerWrapper.setVisible(true);
        }
    }
    
    /**
     * After the first call the table itself is no longer in the wrapper; later calls swap data
     * panels at the same position.
     */
    public void setDataPanel(DataPanel dataPanel)
    {
        int index = -1;
        
        if (_dataPanel != null)
        {
            // replace the existing data panel at its position
            index = _innerWrapper.indexOf(_dataPanel);
            _dataPanel.removeFromParent();
            _innerWrapper.add(dataPanel, index);
        }
        else
        {
            // replace this table with the data panel at its position
            index = _innerWrapper.indexOf(InternalTable.this);
            removeFromParent();
            _innerWrapper.add(dataPanel, index);
        }
        
        _dataPanel = dataPanel;
    }
    
    public DataPanel getDataPanel()
    {
        return _dataPanel;
    }
    
    void fireResize() {
        // Passes through queue like any command; only fetch commands are deduplicated there.
        queue(new ResizeCommand());
    }
    
}
