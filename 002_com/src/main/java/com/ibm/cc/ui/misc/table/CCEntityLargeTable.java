/*
 * Entity table for large result sets. It uses a row count to decide whether to show a total row
 * count and a last-page link, and system properties can force either one on. It also returns to
 * the first page when the search text changes.
 */
package com.ibm.cc.ui.misc.table;

import com.ibm.cc.util.EngineProperty;
import com.ibm.tenx.db.metadata.EntityDefinition;

public class CCEntityLargeTable extends CCEntityTable
{
    public CCEntityLargeTable(EntityDefinition entityDefn)
    {
        super(entityDefn);
    }

    public CCEntityLargeTable(EntityDefinition entityDefn, TableStyle style)
    {
        super(entityDefn, style);
    }

    public CCEntityLargeTable(EntityDefinition entityDefn, Actions actions)
    {
        super(entityDefn, actions);
    }

    public CCEntityLargeTable(EntityDefinition entityDefn, TableStyle style, Actions actions)
    {
        super(entityDefn, style, actions);
    }

    public CCEntityLargeTable(EntityDefinition entityDefn, Actions actions, boolean quickFilterVisible)
    {
        super(entityDefn, actions, quickFilterVisible);
    }

    public CCEntityLargeTable(EntityDefinition entityDefn, Actions actions, boolean quickFilterVisible, boolean updatePageSize)
    {
        super(entityDefn, actions, quickFilterVisible);
    }


    public CCEntityLargeTable(EntityDefinition entityDefn, TableStyle style, Actions actions, boolean quickFilterVisible)
    {
        super(entityDefn, style, actions, quickFilterVisible);
    }

    public CCEntityLargeTable(EntityDefinition entityDefn, boolean updatePageSize)
    {
        super(entityDefn);
    }

    public void enableSort()
    {
        setSortable(true);
    }

    /**
     * Over the engine threshold, total-row support and the last-page link are both turned off;
     * otherwise both are turned on.
     */
    public void setTotalRows(int count)
    {
        if (EngineProperty.isOverPaginationThreshold(count))
        {
            setSupportsTotalRows(false);
            setLastPageLinkVisible(false);
        }
        else
        {
            setSupportsTotalRows(true);
            setLastPageLinkVisible(true);
        }

        // These checks run after the threshold check so they can turn either feature back on; only
        // the exact string "true" counts.
        String forceCount = System.getProperty("cc.large.table.count");
        if ("true".equals(forceCount))
        {
            setSupportsTotalRows(true);
        }
        String forceLastLink = System.getProperty("cc.large.table.lastLink");
        if ("true".equals(forceLastLink))
        {
            setLastPageLinkVisible(true);
        }
    }

    /**
     * Last search text seen by getCurrentPageBySearchText, used to detect a change.
     */
    private String _searchText;

    protected int getCurrentPageBySearchText(String searchText)
    {
        if (searchText != null)
        {
            // New or changed text is stored and page 0 is returned. For example, a first call with
            // "abc" returns 0, and a repeat call returns the current page.
            if (!searchText.equals(_searchText))
            {
                _searchText = searchText;
                return 0;
            }
        }
        else
        {
            // A null search clears the stored text, so the next non-null text counts as new.
            _searchText = null;
        }
        return getCurrentPage();
    }

    public void enableTotalRows(String searchText)
    {
        setSupportsTotalRows(false);
    }

    private static final long serialVersionUID = 1L;
}
