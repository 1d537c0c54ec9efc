/*
 * Builds a line chart of file-transfer counts per day, with one series per server type, for the
 * selected date range. createContent first lists every rounded day start in the range for each
 * server type. It then adds a point for each (type, day) count returned by StatsMgr and removes
 * that day from the type's list. Each day left over becomes a zero point, so series have no gaps.
 * Series selection is saved in the HTTP session and restored on rebuild. Clicking a point opens
 * the completed-transfers module for that day and server type.
 */
package com.ibm.cc.ui.analyze;

import com.ibm.cc.ControlCenter;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Statistic;
import com.ibm.cc.ui.filetransfer.CompletedFileTransfersModule;
import com.ibm.cc.ui.misc.DateUtil;
import com.ibm.cc.util.ChartUtil;
import com.ibm.cc.util.CombinedKey;
import com.ibm.cc.util.StatsMgr;
import com.ibm.cc.util.UIUtil;
import com.ibm.icu.text.DateFormat;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.TimeZone;
import com.ibm.saas.core.util.DateRange;
import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Session;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.chart.ChartEvent;
import com.ibm.tenx.ui.chart.ChartListener;
import com.ibm.tenx.ui.chart.LineChart;
import com.ibm.tenx.ui.chart.Series;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.page.Page;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

class RecentFileTransferActivity extends Dashlet implements ChartListener
{

  private static final String SERIES_SELECT_STATUS = "SeriesSelectStatusInRecentFileTransfer";

  private static List<Statistic> statsUTCHourlyBlocks = null;

  private static final int ONE_YEAR = 365;

  /**
   * Headroom above the tallest point: the value axis maximum is the largest count times 1.05, so a
   * peak of 200 gives an axis of 210.
   */
  private static final double BUFFER_STEP = 0.05;

  RecentFileTransferActivity()
  {
    super(Messages.RECENT_FILE_TRANSFER_ACTIVITY);
  }

  @Override
  protected Component createContent(DateRange dateRange, Collection<NodeType> serverTypes,
      String searchText)
  {
    // Instead of a chart, returns a fixed-size panel holding only a message.
    if (UIUtil.shouldDisplayNoServerDataMessage())
    {
      VerticalPanel content = new VerticalPanel();
      content.setFullWidth();
      Label l = new Label(Messages.NO_SERVER_DATA_CAN_BE_DISPLAYED);
      content.setHeight(302);
      content.setComponentMargin(145, 0, 0, 240);
      content.add(l);
      return content;
    }

    // A null filter means every valid file-transfer server type.
    if (serverTypes == null)
    {
      serverTypes = NodeType.getAllValidFileTransferServerTypes();
    }

    Map<NodeType, List<Long>> datesByServerType = new HashMap<NodeType, List<Long>>();
    // One calendar is reused for all types and is reset to the range start on each pass.
    Calendar cal = DateUtil.getRoundedContextCal();
    for (NodeType serverType : serverTypes)
    {
      // node type id 8 gets no day entries
      if (serverType.getId().intValue() == 8)
      {
        continue;
      }

      long toMs = DateUtil.getRoundedContextToDate(dateRange.getTo()).getTime();
      cal.setTime(DateUtil.getRoundedContextFromDate(dateRange.getFrom()));
      List<Long> dates = new ArrayList<Long>();
      // The end day is inclusive, so a range spanning three days yields three day-start entries
      // per type.
      while (cal.getTimeInMillis() <= toMs)
      {
        dates.add(DateUtil.getRoundedDayStart(cal.getTime()).getTime());
        cal.add(Calendar.DATE, 1);
      }
      datesByServerType.put(serverType, dates);
    }

    Map<CombinedKey<NodeType, Date>, Long> group = null;
    if (serverTypes != null)
    {
      List<Integer> serverTypeIds = new ArrayList<Integer>();
      for (NodeType serverType : serverTypes)
      {
        serverTypeIds.add(serverType.getId());
      }
      // Returns counts keyed by server type and end day, for the rounded range and the requested
      // type ids.
      group = StatsMgr.getInstance().getStats(DateUtil.getRoundedContextFromDate(dateRange.getFrom()),
          DateUtil.getRoundedContextToDate(dateRange.getTo()), serverTypeIds);
    }

    Map<NodeType, Series> seriesByServerType = new HashMap<NodeType, Series>();
    long maxNumTransfers = 0;
    // Each entry adds one point to its type's series, created on first use, and raises
    // maxNumTransfers if the count is higher.
    for (Map.Entry<CombinedKey<NodeType, Date>, Long> entry : group.entrySet())
    {
      NodeType serverType = entry.getKey().getFirstKey();
      Date ended = entry.getKey().getSecondKey();
      Series series = seriesByServerType.get(serverType);
      long num = entry.getValue();
      if (maxNumTransfers < num)
      {
        maxNumTransfers = num;
      }

      if (series == null)
      {
        series = createSeries(serverType);
        seriesByServerType.put(serverType, series);
      }
      Date d = DateUtil.getRoundedDayStart(ended);
      series.addValue(d, getRoundedFormat().format(d), num);
      List<Long> typeDates = datesByServerType.get(serverType);
      if (typeDates != null)
      {
        // A long argument cannot narrow to int, so this calls remove(Object) and deletes the day
        // by value, not by index.
        typeDates.remove(d.getTime());
      }
    }

    // Days with no stats entry become zero points. These are appended after the real points of the
    // same series.
    for (NodeType serverType : datesByServerType.keySet())
    {
      List<Long> dates = datesByServerType.get(serverType);
      if (!dates.isEmpty())
      {
        for (Long date : dates)
        {
          Series series = seriesByServerType.get(serverType);
          if (series == null)
          {
            series = createSeries(serverType);
            seriesByServerType.put(serverType, series);
          }
          Date d = DateUtil.getRoundedDayStart(new Date(date));
          series.addValue(d, getRoundedFormat().format(d), 0);
        }
      }
    }

    LineChart chart = new LineChart();
    chart.setWidth(950);
    chart.setOption("vAxis.viewWindow.min", 0.0);
    chart.setCategoryFormat("%b %d");
    chart.setValueTitle(Messages.NUMBER_OF_FILE_TRANSFERS);
    chart.addChartListener(this);
    // With no transfers at all, the maximum stays 0 and the chart picks its own axis maximum.
    if (maxNumTransfers > 0)
    {
      chart.setValueAxisMaxValue(maxNumTransfers * (1 + BUFFER_STEP));
    }
    chart.setNoRecordsFoundText(Messages.NO_FILE_TRANSFERS_FOUND);

    // Every selection change writes each series' selected state to the session under
    // SERIES_SELECT_STATUS, so the next rebuild can restore it.
    chart.addSelectionListener(new SelectionListener()
    {

      public void onSelectionChanged(SelectionEvent selectEvent)
      {
        LineChart chart = (LineChart)selectEvent.getSource();
        List<Series> series = chart.getSeries();

        HttpSession session = Session.currentSession().getSession();
        ChartUtil.updateSeriesSelectedStatus(series, session, SERIES_SELECT_STATUS);

      }

    });

    Page currentPage = getPage();
    HttpSession session = ChartUtil.getCurrentWebSession(currentPage);
    HashMap<String, Boolean> seriesSelectStatus = ChartUtil.getSeriesSelectedStatus(session,
        SERIES_SELECT_STATUS);

    for (Series series : seriesByServerType.values())
    {
      // When a saved map exists, a series not in it starts deselected. When there is no map, the
      // series keeps its default state.
      if (null != seriesSelectStatus)
      {
        String seriesName = series.getName();
        Boolean isSelected = seriesSelectStatus.get(seriesName);

        if (isSelected == null)
        {
          series.setSelected(false);
        }
        else
        {
          series.setSelected(isSelected);
        }
      }

      chart.addSeries(series);
    }

    VerticalPanel verticalPanel = new VerticalPanel();
    HorizontalPanel labelPanel = new HorizontalPanel();
    Label timeZoneLabel = new Label();

    // Shows which rounded time zone the day buckets use.
    String label = Messages.TIME_ZONE_ARGS.args(DateUtil.getRoundedContextTimeZoneName())
        .translate();
    timeZoneLabel.setValue(label);
    labelPanel.add(timeZoneLabel);
    labelPanel.addStyle("RECENT_ACTIVITY_INDICATOR");
    verticalPanel.add(chart);
    verticalPanel.add(labelPanel, CellLayoutData.east());

    return verticalPanel;
  }

  /**
   * Builds a new default-style date formatter in the rounded form of the current context's time
   * zone. Point labels use it so they match the day buckets.
   */
  private DateFormat getRoundedFormat()
  {
    TimeZone roundedTimeZone = DateUtil.getRoundedTimeZone(Context.currentContext().getTimeZone());
    DateFormat format = DateFormat.getDateInstance(DateFormat.DEFAULT);
    format.setTimeZone(roundedTimeZone);
    return format;
  }

  /**
   * The series value is the NodeType itself, which onChartClicked reads back. The name is the
   * uppercased type code, with two codes renamed.
   */
  private static Series createSeries(NodeType serverType)
  {
    String seriesName = serverType.getCode().toUpperCase();
    if (seriesName.equalsIgnoreCase("quick"))
    {
      seriesName = "QF";
    }
    else if (seriesName.equalsIgnoreCase("b2bi"))
    {
      seriesName = "B2Bi/SFG";
    }

    return new Series(serverType, seriesName);
  }

  public void onChartClicked(ChartEvent e)
  {
    // The category is the rounded day-start Date given to addValue, and the series value is its
    // NodeType.
    Date date = (Date)e.getCategory();
    NodeType serverType = (NodeType)e.getSeries().getValue();
    ControlCenter cc = (ControlCenter)Page.currentPage();
    cc.open(CompletedFileTransfersModule.class);
    CompletedFileTransfersModule transfersModule = (CompletedFileTransfersModule)cc
        .getSelectedModule();

    // Reads the year, month and day in the rounded calendar, then rebuilds that same calendar day
    // in the context calendar. The module is therefore filtered on the day as the user sees it.
    Calendar cal = DateUtil.getRoundedContextCal();
    cal.setTime(date);
    int year = cal.get(Calendar.YEAR);
    int month = cal.get(Calendar.MONTH);
    int day = cal.get(Calendar.DATE);
    Calendar contextCalCal = Context.currentContext().getCalendar();
    // Clearing resets the time fields, so the result is the start of that day.
    contextCalCal.clear();
    contextCalCal.set(year, month, day);
    transfersModule.refresh(contextCalCal.getTime(), serverType);
  }
}
