package com.ibm.tenx.ui.gwt.shared.service;

import com.ibm.tenx.ui.gwt.shared.event.ComponentUpdate;
import com.ibm.tenx.ui.gwt.shared.value.Value;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The answer to getData: the rows (each a Value, usually a MapValue of column name to value), the
 * total number of rows if known (-1 if not), and the server updates that fetching caused.
 */
public class Data implements Serializable
{
    private List<Value> _rows;
    private int _totalRows;
    private List<ComponentUpdate> _serverUpdates;

    public Data(List<Value> rows, int totalRows, List<ComponentUpdate> serverUpdates)
    {
        // Null lists become empty lists, so callers can loop over rows and server updates without
        // a null check.
        _rows = rows != null ? rows : new ArrayList<Value>();
        // Stored as given, with no range check.
        _totalRows = totalRows;
        _serverUpdates = serverUpdates != null ? serverUpdates : new ArrayList<ComponentUpdate>();
    }

    public List<Value> getRows()
    {
        return _rows;
    }

    public int getTotalRows()
    {
        return _totalRows;
    }

    public List<ComponentUpdate> getServerUpdates()
    {
        return _serverUpdates;
    }
}
