package com.ibm.tenx.ui.gwt.shared.service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The body of a getData call: which data component of which page, and what it should return:
 * the current rows (ROWS), the children of a parent row (CHILDREN, parentKey) or the rows with the
 * given keys (KEYS, keys).
 */
public class DataRequest implements Serializable
{
    public enum Type
    {
        ROWS,
        CHILDREN,
        KEYS
    }

    private String _pageId;
    private String _dataSourceId;
    private Type _type;
    private String _parentKey;
    private List<String> _keys;

    public DataRequest(String pageId, String dataSourceId, Type type, String parentKey, List<String> keys)
    {
        _pageId = pageId;
        _dataSourceId = dataSourceId;
        // A missing type means ROWS, so a request built without a type asks for the current rows.
        _type = type != null ? type : Type.ROWS;
        _parentKey = parentKey;
        // Only the key list is replaced by an empty one when null; parentKey stays null if none
        // was given.
        _keys = keys != null ? keys : new ArrayList<String>();
    }

    public String getPageId()
    {
        return _pageId;
    }

    public String getDataSourceId()
    {
        return _dataSourceId;
    }

    public Type getType()
    {
        return _type;
    }

    public String getParentKey()
    {
        return _parentKey;
    }

    public List<String> getKeys()
    {
        return _keys;
    }
}
