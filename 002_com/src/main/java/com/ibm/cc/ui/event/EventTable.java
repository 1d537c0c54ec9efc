/*
 * Lists events in a table. It can work in two ways: unbound, with its where clause supplied from
 * outside, or bound to one process's events loaded in memory. Every constructor funnels into the
 * three-argument one, which adds the columns, sets the default sort and, when given a process,
 * loads its rows. With a step name, matching rows are shown bold. With an alert, that alert's
 * event is flagged in the event-id column. Row styles mark transfers and failed events, and
 * sorting by time alone always gets the sequence number added as a tie-breaker.
 */
package com.ibm.cc.ui.event;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Alert;
import com.ibm.cc.model.Event;
import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.model.Process;
import com.ibm.cc.ui.misc.FileSizeRenderer;
import com.ibm.cc.ui.misc.TimeAgoRenderer;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.cc.util.SearchExpressionUtil;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.table.OrderBy;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableCellRenderer;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableRow;

import java.util.ArrayList;
import java.util.List;

public class EventTable extends CCEntityTable {

  public EventTable() {
    this((Process) null, (String) null);
  }

  public EventTable(Process process) {
    this(process, (String) null);
  }

  public EventTable(Process process, Alert alert) {
    this(process, null, alert);
  }

  /**
   * The transfer must have a process, because it is dereferenced both in the delegated call and
   * here. When that process has no events, this message replaces the process-purged message the
   * delegated constructor already set.
   */
  public EventTable(FileTransfer transfer, String stepName) {
    this(transfer.getProcess(), stepName);

    if (transfer.getProcess().getEventCount() == 0) {
      setNoRecordsFoundMessage(Messages.FILE_TRANSFER_EVENTS_HAVE_BEEN_PURGED);
    }
  }

  public EventTable(Process process, String stepName) {
    this(process, stepName, null);
  }

  public EventTable(Process process, String stepName, final Alert alert) {
    super(Event.DEFINITION, Table.Actions.NONE, true);

    setSelectable(false);
    setFilterBarVisible(true);
    setFilterPanelFixed(true); // Keep the filter bar always visible

    getQuickFilter().setPlaceholder(UIMessages.SEARCH);

    // The event-id column exists only when an alert is given. The row whose id equals the alert's
    // event id shows a small flag icon beside the id, and the other rows show the plain id.
    if (alert != null) {
      addColumn(Event.EVENT_ID).setRenderer(new TableCellRenderer() {

        @Override
        public Object render(TableRow row, TableColumn col) {
          Event event = (Event) row;

          if (alert.getEventId().equals(event.getEventId())) {

            HorizontalPanel horizontalPanel = new HorizontalPanel();

            Icon icon = new Icon("ALERT_FLAG");
            icon.setSize(Icon.Size.SMALL);

            Label label = new Label(String.valueOf(event.getEventId()));

            horizontalPanel.add(icon, CellLayoutData.northwest());
            horizontalPanel.add(label, CellLayoutData.northwest());
            return horizontalPanel;

          } else {
            return event.getEventId();
          }
        }
      });
    }
    addColumn(Event.DATE_TIME, true).setRenderer(new TimeAgoRenderer(Event.DATE_TIME));
    addColumn(Event.TYPE);
    addColumn(Event.MSG_ID, true);
    addColumn(Event.SHORT_MSG, true);
    // Underscores in step names become spaces, so "COPY_STEP" shows as "COPY STEP", and a null
    // step shows as empty text.
    addColumn(Event.STEP_NAME).setRenderer(new TableCellRenderer() {

      @Override
      public Object render(TableRow row, TableColumn col) {
        String stepName = ((Event) row).getStepName();
        if (stepName == null) {
          return "";
        }
        return stepName.replace("_", " ");
      }
    });
    addColumn(Event.SOURCE_FILE);
    addColumn(Event.DEST_FILE);
    addColumn(Event.FILE_SIZE).setRenderer(new FileSizeRenderer(Event.FILE_SIZE));

    addColumn(Event.TRANSFER).setRenderer(new TableCellRenderer() {

      @Override
      public Object render(TableRow row, TableColumn col) {
        if (((Event) row).isTransfer()) {
          return CoreMessages.YES;
        } else {
          return CoreMessages.NO;
        }
      }

    });
    addColumn(Event.RET_CODE);

    // The default is newest first. It goes through the overridden setOrderBy, so it becomes date
    // then sequence number, both descending.
    List<OrderBy> orderBy = new ArrayList<OrderBy>();
    orderBy.add(new OrderBy(Event.DATE_TIME.getName(), false));
    setOrderBy(orderBy);

    // Rows come from the process's event list rather than a query. When a step name is given, each
    // event whose step name equals it, null-safe, is styled BOLD.
    if (process != null) {
      List<Event> events = process.getEvents();
      setRows(events);

      // Highlight the rows with the given step name.
      if (stepName != null) {
        for (Event event : events) {
          if (ObjectUtil.equals(event.getStepName(), stepName))
            addStyle(event.getKey(), "BOLD");
        }
      }

      if (process.getEventCount() == 0)
        setNoRecordsFoundMessage(Messages.PROCESS_EVENTS_HAVE_BEEN_PURGED);
    }
  }

  /**
   * Combines up to two style names separated by a space. A failed transfer gives "BOLD failed", a
   * successful non-transfer gives an empty string.
   */
  @Override
  public String getStyle(TableRow row) {
    Event event = (Event) row;
    StringBuffer style = new StringBuffer();
    if (event.isTransfer())
      style.append("BOLD");

    if (!event.wasSuccessful()) {
      if (style.length() > 0)
        style.append(' ');
      style.append("failed");
    }

    return style.toString();
  }

  /**
   * A sort on the date/time column alone is widened with the sequence number in the same
   * direction, so events sharing a timestamp keep a stable order. Any other sort, including a
   * multi-column one or null, passes through unchanged.
   */
  @Override
  public void setOrderBy(List<OrderBy> orderBy) {
    if (orderBy != null && orderBy.size() == 1
        && orderBy.get(0).getName().equals(Event.DATE_TIME.getName())) {

      boolean ascending = orderBy.get(0).isAscending();

      orderBy = new ArrayList<OrderBy>();
      orderBy.add(new OrderBy(Event.DATE_TIME.getName(), ascending));
      orderBy.add(new OrderBy(Event.SEQ_NUM.getName(), ascending));
    }

    super.setOrderBy(orderBy);
  }

  @Override
  protected Expression createSearchExpression(String searchText) {
    return SearchExpressionUtil.createSearchExpressionDelegate(searchText, this);
  }
}
