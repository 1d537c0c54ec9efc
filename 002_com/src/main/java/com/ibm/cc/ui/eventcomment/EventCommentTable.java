/*
 * Lists EventComment records in two modes. The no-argument constructor builds a general table over
 * the whole definition. The Alert constructor builds a table with no actions, no selection and no
 * filter bar, filled only with the comments found for that alert. Both show DATE_TIME, TEXT, DVG,
 * USER_ID and EVENT, with DATE_TIME drawn by a TimeAgoRenderer.
 */
package com.ibm.cc.ui.eventcomment;

import com.ibm.cc.model.Alert;
import com.ibm.cc.model.EventComment;
import com.ibm.cc.ui.misc.TimeAgoRenderer;
import com.ibm.tenx.app.ui.table.EntityTable;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.ui.table.Table;

import java.util.List;

public class EventCommentTable
  extends EntityTable
{
  public EventCommentTable()
  {
    super(EventComment.DEFINITION);
    setNoRecordsFoundMode(Table.NoRecordsFoundMode.DISPLAY_NO_RECORDS_FOUND);

    addColumn(EventComment.DATE_TIME).setRenderer(new TimeAgoRenderer(EventComment.DATE_TIME));
    addColumn(EventComment.TEXT,
              true);
    addColumn(EventComment.DVG);
    addColumn(EventComment.USER_ID);
    addColumn(EventComment.EVENT);
  }

  public EventCommentTable(Alert alert)
  {
    super(EventComment.DEFINITION,
          Table.Actions.NONE,
          true);
    setSelectable(false);
    setFilterBarVisible(false);

    addColumn(EventComment.DATE_TIME).setRenderer(new TimeAgoRenderer(EventComment.DATE_TIME));
    addColumn(EventComment.TEXT,
              false);
    addColumn(EventComment.DVG,
              false);
    addColumn(EventComment.USER_ID);
    addColumn(EventComment.EVENT,
              false);
    // Newest comments come first because DATE_TIME is sorted descending.
    setOrderBy(EventComment.DATE_TIME,
      OrderBy.Direction.DESCENDING);

    // A null alert leaves the table with no rows set, and an alert without a DVG is queried with a
    // null DVG name.
    if (alert != null)
    {
      String dvgName = null;
      if (alert.getDvg() != null)
      {
        dvgName = alert.getDvg().getName();
      }

      // Rows come from findCommentBy on the alert's event id and DVG name and are handed to the
      // table with setRows.
      List<EventComment> comments = EventComment.findCommentBy(alert.getEventId(),
                                                                dvgName);
      setRows(comments);
    }
  }


}
