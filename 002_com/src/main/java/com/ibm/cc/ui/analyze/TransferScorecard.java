/*
 * Shows a donut chart of successful versus failed completed transfers for the chosen range and
 * server types, with a clickable failure percentage below it. createContent runs a grouped count
 * by status and treats SUCCESS and COMPLETE_WITH_ERRORS together as success. It stores the slice
 * labels in fields so onChartClicked can map a clicked slice back to a status. showTransfers then
 * opens the completed-transfers module using the filters read from the enclosing search panel. The
 * time-period label sits in the header row and is updated on each refresh.
 */
package com.ibm.cc.ui.analyze;

import com.ibm.cc.ControlCenter;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.generated.FileTransfer.Status;
import com.ibm.cc.ui.filetransfer.CompletedFileTransfersModule;
import com.ibm.cc.ui.misc.StatusColor;
import com.ibm.cc.util.UIUtil;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.DateRange;
import com.ibm.saas.core.util.DateStyle;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.GroupByQuery;
import com.ibm.tenx.db.GroupByResult;
import com.ibm.saas.db.doc.Aggregation.Function;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.FocusPanel;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.chart.ChartEvent;
import com.ibm.tenx.ui.chart.ChartListener;
import com.ibm.tenx.ui.chart.PieChart;
import com.ibm.tenx.ui.chart.Series;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.Font;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.servlet.PageServlet;

import java.text.Format;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

class TransferScorecard extends Dashlet implements ChartListener
{
  private String _successCategory;
  private String _failedCategory;
  private Label _timePeriodLabel = new Label("");
  private String _noTransferCategory;

  TransferScorecard()
  {
    super(Messages.TRANSFER_SCORECARD);

    // Relies on the Dashlet constructor having added the title FlowPanel as the first component.
    FlowPanel headerPanel = (FlowPanel)getComponents().get(0);

    Label placeHolderLabel = new Label();
    // Fixed-width spacer between the title and the time-period label.
    placeHolderLabel.setWidth(132);
    headerPanel.add(placeHolderLabel);

    _timePeriodLabel.setFont(new Font(Font.FontFamily.ARIAL, 0, 12));
    _timePeriodLabel.setColor(Color.BLACK);
    headerPanel.add(_timePeriodLabel);
  }

  @Override
  protected Component createContent(DateRange dateRange, Collection<NodeType> serverTypes,
      String searchText)
  {
    FlowPanel content = new FlowPanel();
    content.addStyle("CHART_WRAPPER");

    if (UIUtil.shouldDisplayNoServerDataMessage())
    {
      Label l = new Label(Messages.NO_SERVER_DATA_CAN_BE_DISPLAYED);
      content.setHeight(225);
      content.setComponentMargin(100, 0, 0, 12);
      content.add(l);
      return content;
    }

    String timePeriod = timePeriodFormatter(dateRange);
    _timePeriodLabel.setText(timePeriod);

    List<String> statuses = new ArrayList<String>(2);
    statuses.add(Status.SUCCESS.getCode());
    statuses.add(Status.COMPLETE_WITH_ERRORS.getCode());
    statuses.add(Status.FAILED.getCode());

    // count completed transfers in the range, grouped by status
    Expression where = FileTransfer.STATUS.isIn(statuses);
    // Without a range or server-type list, the count is not restricted on that field.
    if (dateRange != null)
    {
      where = where.and(FileTransfer.ENDED.between(dateRange.getFrom(), dateRange.getTo()));
    }
    if (serverTypes != null)
    {
      List<Integer> serverTypeIds = new ArrayList<Integer>();
      for (NodeType serverType : serverTypes)
      {
        serverTypeIds.add(serverType.getId());
      }
      where = where.and(FileTransfer.NODE_TYPE.isIn(serverTypeIds));
    }

    GroupByQuery<FileTransfer> groupBy = new GroupByQuery<FileTransfer>(FileTransfer.DEFINITION,
        new Attribute[] { FileTransfer.STATUS });
    groupBy.setWhere(where);
    // Returns one row per status, each with its count of matching transfers.
    List<GroupByResult> results = groupBy.execute(Function.COUNT, null);

    int numSuccess = 0;
    int numFailed = 0;
    // A tiny positive value, so the single "no transfers" slice still has a size to draw.
    double biggerThanZero = 1 / (double)(Integer.MAX_VALUE);

    for (GroupByResult result : results)
    {
      // Statuses other than these three are ignored. FAILED has one row, so its count is assigned
      // rather than added.
      switch (FileTransfer.parseStatus((String)result.getValue(FileTransfer.STATUS)))
      {
      case FAILED:
        numFailed = result.getCount().intValue();
        break;
      case SUCCESS:
      case COMPLETE_WITH_ERRORS:
        numSuccess += result.getCount().intValue();
        break;
      }
    }

    int total = numSuccess + numFailed;

    PieChart chart = new PieChart();
    chart.addStyle("CHART");
    chart.set3D(false);
    chart.setTooltipFormat("d");
    if (Page.currentPage().getWebEngine() == PageServlet.WebEngine.NATIVE)
    {
      chart.setHole(0.69);
      chart.setHeight(250);
      chart.setWidth(550);
      chart.setLabelsVisible(false);
      chart.setMarginLeft(-78);
    }
    else
    {
      chart.setHole(0.67);
      chart.setHeight(225);
      chart.setLabelsVisible(false);
      chart.setWidth(450);
    }
    chart.addChartListener(this);

    Format format = Context.currentContext().getPercentFormat(2);
    // With no transfers at all, total is 0 and numSuccess equals it, so this branch also avoids a
    // division by zero.
    if (numSuccess == total)
    {
      _successCategory = "100%";
      _failedCategory = "0%";
    }
    else if ((double)numSuccess / total > .9999)
    {
      _successCategory = ">99.99%";
      _failedCategory = "<0.01%";
    }
    else
    {
      _successCategory = format.format((double)numSuccess / total);
      _failedCategory = format.format((double)numFailed / total);
    }

    // These full strings are both the slice labels and the keys onChartClicked compares against,
    // so they must be rebuilt together on each refresh.
    _successCategory += " " + Messages.SUCCESSFUL_FILE_TRANSFERS.translate();

    _failedCategory += " " + Messages.FAILED_FILE_TRANSFERS.translate();

    Series series = new Series();

    // No counts at all: one gray slice stands in for the chart.
    if (numSuccess <= 0 && numFailed <= 0)
    {
      _noTransferCategory = Messages.NO_FILE_TRANSFERS.translate();
      series.addValue(_noTransferCategory, biggerThanZero, StatusColor.NO_TRANSFER_GRAY);
    }
    else
    {
      series.addValue(_successCategory, numSuccess, StatusColor.ACTIVE_GREEN);
      series.addValue(_failedCategory, numFailed, StatusColor.DOWN_RED);
    }

    chart.addSeries(series);
    content.add(chart);

    // failure percent label
    FlowPanel fp = new FlowPanel();
    String failureText = "0%";
    // Uses the same success-ratio threshold as the slice labels, so both show the same small
    // failure rate.
    if (total > 0 && numFailed > 0)
    {
      if (total == numFailed)
      {
        failureText = "100%";
      }
      else if ((double)numSuccess / total > .9999)
      {
        failureText = "<.01" + "%";
      }
      else
      {
        failureText = format.format((double)numFailed / total);
      }
    }

    // Two-row table with the percentage above the caption. The classes match the dashlet's CSS.
    String label = "<table class=\"TYPE_WRAPPER\"><tr><td class=\"TYPE PERCENT\">" + failureText
        + "</td></tr>" + "<tr><td class=\"TYPE PERCENT_TEXT\">"
        + Messages.FILE_TRANSFER_FAILED.translate() + "</td></tr></table>";
    HTML l1 = new HTML(label.toString());
    fp.add(l1);

    FocusPanel failureTextPanel = new FocusPanel(fp);
    // With no transfers, the panel is shown disabled and gets no click handler.
    if (numSuccess <= 0 && numFailed <= 0)
    {
      failureTextPanel.setEnabled(false);
      content.add(failureTextPanel);
      return content;
    }

    failureTextPanel.addActionListener(new ActionListener()
    {
      public void onActionPerformed(ActionEvent e)
      {
        showTransfers(Status.FAILED);
      }
    });
    content.add(failureTextPanel);
    return content;
  }

  public void onChartClicked(ChartEvent e)
  {
    // Categories are the label strings set in createContent. A click on the "no transfers" slice
    // does nothing, and any other string throws.
    String category = (String)e.getCategory();
    if (category.equals(_successCategory))
    {
      showTransfers(Status.SUCCESS);
    }
    else if (category.equals(_failedCategory))
    {
      showTransfers(Status.FAILED);
    }
    else if (category.equals(_noTransferCategory))
    {
    }
    else
    {
      throw new BaseRuntimeException();
    }
  }

  /**
   * Reads the date range and server types from the enclosing search panel rather than from the
   * createContent arguments. A null type filter becomes all valid file-transfer server types.
   */
  private void showTransfers(Status status)
  {
    ControlCenter cc = (ControlCenter)Page.currentPage();
    cc.open(CompletedFileTransfersModule.class);
    CompletedFileTransfersModule transfersModule = (CompletedFileTransfersModule)cc
        .getSelectedModule();
    Collection<NodeType> nodeTypes = getServerTypes();
    if (nodeTypes == null)
    {
      nodeTypes = NodeType.getAllValidFileTransferServerTypes();
    }
    transfersModule.refresh(getDateRange(), nodeTypes, status);
  }

  private String dateFormatter(Date date)
  {
    Format format = Context.currentContext().getDateFormat(DateStyle.MEDIUM);
    String dateStr = format.format(date);

    return dateStr;
  }

  /**
   * Produces "from - to" with both dates in the context's medium date style.
   */
  private String timePeriodFormatter(DateRange dateRange)
  {
    Date fromDate = dateRange.getFrom();
    Date endDate = dateRange.getTo();
    String fromTimePeriod = dateFormatter(fromDate);
    String endTimePeriod = dateFormatter(endDate);
    return fromTimePeriod + " - " + endTimePeriod;
  }
}
