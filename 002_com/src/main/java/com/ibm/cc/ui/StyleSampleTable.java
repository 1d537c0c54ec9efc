/*
 * Shows a small, fixed-size, read-only table of four sample rows whose names and descriptions come
 * from translated messages rather than from stored calendars. The constructor sets up two
 * fixed-width columns that cannot be resized or dragged and hides the filter, title and paging
 * controls. Fetch ignores the request and returns the same four rows on every call, and the page
 * size of four shows them all at once.
 */
package com.ibm.cc.ui;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.ui.table.DefaultTableData;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableData;
import com.ibm.tenx.ui.table.TableDataRequest;

public class StyleSampleTable extends CCEntityTable {
    private static final long serialVersionUID = 6510556245121654743L;

    public StyleSampleTable() {
        super(Calendar.DEFINITION, Table.Actions.NONE, false);

        TableColumn name = addColumn(Calendar.NAME);
        name.setWidth(80);
        name.setResizable(false);
        name.setDraggable(false);

        TableColumn desc = addColumn(Calendar.DESCRIPTION);
        desc.setWidth(140);
        desc.setResizable(false);
        desc.setDraggable(false);

        setFilterBarVisible(false);
        setQuickFilterSearchButtonVisible(false);
        setTitleVisible(false);
        setPagingBarsVisible(false);
        setPageSize(4);
        setWidth(80);
        setMarginLeft(30);
        setMarginTop(10);
        setMarginBottom(20);
    }

    @Override
    public boolean isUpdatable(Entity entity) {
        // No row can be edited.
        return false;
    }

    @Override
    public TableData fetch(TableDataRequest request) throws BaseException {

        DefaultTableData data = new DefaultTableData();
        // The total is set to 4 to match the four rows added below, which with a page size of four
        // fit on a single page.
        data.setTotalRows(4);

        // These Calendar objects are only built in memory and never saved here; they exist just to
        // fill the name and description columns.
        Calendar c1 = new Calendar();
        c1.setName(Messages.SAMPLE1.translate());
        c1.setDescription(Messages.SAMPLE_DESCRIPTION.translate());
        data.addRow(c1);

        Calendar c2 = new Calendar();
        c2.setName(Messages.SAMPLE2.translate());
        c2.setDescription(Messages.SAMPLE_DESCRIPTION.translate());
        data.addRow(c2);

        Calendar c3 = new Calendar();
        c3.setName(Messages.SAMPLE3.translate());
        c3.setDescription(Messages.SAMPLE_DESCRIPTION.translate());
        data.addRow(c3);

        Calendar c4 = new Calendar();
        c4.setName(Messages.SAMPLE4.translate());
        c4.setDescription(Messages.SAMPLE_DESCRIPTION.translate());
        data.addRow(c4);

        return data;
    }

}
