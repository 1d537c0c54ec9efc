package com.ibm.tenx.ui.table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What a table asks its data source for: a page of rows (start row and maximum number of rows,
 * -1 for all), the sort order, the search criteria and text, and for keyset paging the first and
 * last rows of the page shown and the direction of the move.
 */
public class TableDataRequest implements Serializable
{
    private static final long serialVersionUID = 1L;

    private int _startRow;
    /**
     * -1 asks for all rows from the start row.
     */
    private int _maxRows;
    /**
     * The first and last rows of the page shown, used as anchors for keyset paging.
     */
    private TableRow _firstRowFetched;
    private TableRow _lastRowFetched;
    private List<OrderBy> _orderBy;
    private TableSearchCriteria _searchCriteria;
    private String _searchText;
    /**
     * Set for a move to the next or previous page relative to the fetched rows.
     */
    private boolean _nextPageRequested;
    private boolean _previousPageRequested;
    /**
     * Whether the source should also count all rows; without it the total may be reported as -1.
     */
    private boolean _populateTotalRows;

    public TableDataRequest(
        int startRow,
        int maxRows,
        TableRow firstRowFetched,
        TableRow lastRowFetched,
        List<OrderBy> orderBy,
        TableSearchCriteria searchCriteria,
        String searchText,
        boolean nextPageRequested,
        boolean previousPageRequested,
        boolean populateTotalRows)
    {
        _startRow = startRow;
        _maxRows = maxRows;
        _firstRowFetched = firstRowFetched;
        _lastRowFetched = lastRowFetched;
        // Never null: a missing sort order becomes an empty list, so callers can iterate without a
        // check.
        _orderBy = orderBy != null ? orderBy : new ArrayList<OrderBy>();
        _searchCriteria = searchCriteria;
        _searchText = searchText;
        _nextPageRequested = nextPageRequested;
        _previousPageRequested = previousPageRequested;
        _populateTotalRows = populateTotalRows;
    }

    public int getStartRow()
    {
        return _startRow;
    }

    public int getMaxRows()
    {
        return _maxRows;
    }

    public TableRow getFirstRowFetched()
    {
        return _firstRowFetched;
    }

    public TableRow getLastRowFetched()
    {
        return _lastRowFetched;
    }

    public List<OrderBy> getOrderBy()
    {
        return _orderBy;
    }

    public TableSearchCriteria getSearchCriteria()
    {
        return _searchCriteria;
    }

    public String getSearchText()
    {
        return _searchText;
    }

    public boolean isNextPageRequested()
    {
        return _nextPageRequested;
    }

    public boolean isPreviousPageRequested()
    {
        return _previousPageRequested;
    }

    public boolean needToPopulateTotalRows()
    {
        return _populateTotalRows;
    }
}
