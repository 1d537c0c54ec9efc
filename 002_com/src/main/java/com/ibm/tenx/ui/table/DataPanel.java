package com.ibm.tenx.ui.table;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.gwt.shared.event.ComponentUpdate;
import com.ibm.tenx.ui.gwt.shared.value.ComponentValues;
import com.ibm.tenx.ui.misc.Extent;

import java.util.List;

/**
 * Shows the rows of the current page of a GRID table as cells (one component per row, made by
 * {@link Table#createTableCell(TableRow)}), several per line. It takes the place of the table's
 * grid and fills itself again, before it is written for the browser, whenever the rows or the
 * selection changed.
 */
public class DataPanel extends FlowPanel implements TableListener, SelectionListener
{
    private static final long serialVersionUID = 1L;

    private Table _table;
    private int _columns = 1;
    /**
     * The panel starts out stale, so the first write fills it.
     */
    private boolean _valid;
    /**
     * Events raised during a fill, for example by fetch or createTableCell, do not mark the panel
     * stale again, and fill is never re-entered.
     */
    private boolean _filling;

    DataPanel(Table table)
    {
        _table = table;
        addStyle(DataPanel.class.getSimpleName());
        setFullWidth();
        table.getInternalTable().addTableListener(this);
        table.getInternalTable().addSelectionListener(this);
    }

    public void tableChanged(TableEvent e)
    {
        invalidate();
    }

    public void onSelectionChanged(SelectionEvent e)
    {
        invalidate();
    }

    void setColumns(int columns)
    {
        // At least one column, so the width division in fill never divides by zero.
        _columns = Math.max(1, columns);
        invalidate();
    }

    void invalidate()
    {
        if (!_filling)
        {
            _valid = false;
        }
    }

    private void fill()
    {
        if (_valid || _filling)
        {
            return;
        }
        _filling = true;
        try
        {
            removeAll();
            InternalTable internal = _table.getInternalTable();
            // A static table uses the rows it holds; any other table fetches the current page,
            // which can throw BaseException.
            List<? extends TableRow> rows = internal.isStatic() ? internal.getCurrentRows(false) : internal.fetch().getRows();
            // Integer percent: 3 columns give 33% each, and 7 give 14%, so a full line can fall a
            // little short of 100%.
            Extent cellWidth = Extent.pct(100 / _columns);
            for (TableRow row : rows)
            {
                Component cell = _table.createTableCell(row);
                cell.setWidth(cellWidth);
                add(cell);
            }
            // Set only after every cell has been added. If the fill fails, the panel stays stale
            // and the next write tries again.
            _valid = true;
        }
        catch (BaseException e)
        {
            throw new BaseRuntimeException(e);
        }
        finally
        {
            _filling = false;
        }
    }

    @Override
    public ComponentValues toValues()
    {
        // Filled first so the written values contain the current cells.
        fill();
        return super.toValues();
    }

    @Override
    public List<ComponentUpdate> getUpdates()
    {
        // Filled first so the updates include cells that changed since the last write.
        fill();
        return super.getUpdates();
    }
}
