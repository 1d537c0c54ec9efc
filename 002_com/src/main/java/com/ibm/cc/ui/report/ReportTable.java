/*
 * Lists reports with a run button in each row and runs the chosen report in the background. Each
 * row's actions column builds one icon whose style and tooltip depend on two server queries. A
 * click rechecks those queries, shows a wait window and schedules a task. The task posts a
 * run-report cluster event and polls it once a second until a response arrives, the icon stops
 * being displayed, or twenty minutes pass. It then opens the returned URL or shows the error
 * window.
 */
package com.ibm.cc.ui.report;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Cluster;
import com.ibm.cc.model.Report;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.generated.ClusterEvent;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Task;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableActionsColumn;
import com.ibm.tenx.ui.table.TableRow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportTable extends CCEntityTable
{
  private static final long serialVersionUID = 1L;

  public ReportTable()
  {
    super(Report.DEFINITION);

    addColumn(Report.NAME);
    addColumn(Report.TYPE);
    addColumn(Report.DESCRIPTION);
    addColumn(new ReportActionsColumn(this));
    // The total row count is recomputed on each fetch rather than kept from the first one.
    setUpdateTotalRowsOnEveryFetch(true);
  }

  /**
   * Supplies the run icon for each report row. Readiness is queried while the row's actions are
   * built, so a row shows the servers' state at render time.
   */
  private final static class ReportActionsColumn extends  TableActionsColumn
  {
    private static final long serialVersionUID = 1L;

    private ReportActionsColumn(ReportTable table)
    {
      super(table, Messages.ACTIONS, Table.Actions.DEFAULT);
    }

    @Override
    protected List<Component> createActions(TableRow row)
    {
      List<Component> actions = new ArrayList<Component>(1);
      Icon icon = new Icon(IconDefinition.PLAY_DEMO_START, Icon.Size.MEDIUM);

      // Both branches add the same kind of button at index 0; only the style and the tooltip
      // differ, and the click handler decides again on its own.
      if (! isCognosAndEpReady())
      {
        icon.addStyle("DISABLED");
        actions.add(0, new ReportListIcon((Report)row,false, icon, Messages.COGNOS_IS_NOT_AVAILABLE));
      }
      else
      {
        icon.removeStyle("DISABLED");
        actions.add(0, new ReportListIcon((Report)row,false, icon, Messages.RUN_THIS_REPORT));
      }
      return actions;
    }
  }

  /**
   * Button that starts one report run; it keeps the row's report and the windows created by its
   * latest click.
   */
  private final static class ReportListIcon extends IconButton implements ActionListener
  {
    private static final long serialVersionUID = 1L;
    private Report _report;
    private RunReportWaitWindow _waitWindow;
    private RunReportErrorWindow _errorWindow;

    private ReportListIcon(Report report, boolean marginLeft, Icon icon, Message tooltip)
    {
      super(icon, tooltip, null);
      _report = report;
      addActionListener(this);
      if (marginLeft)
      {
        setMarginLeft(20);
      }
    }

    /**
     * Readiness is checked again because the servers may have changed since the row was rendered.
     * When they are not ready, the button is only restyled as disabled and no run starts. Each
     * ready click creates fresh windows and its own task, so two clicks start two independent
     * runs.
     */
    public void onActionPerformed(ActionEvent e)
    {
      ReportListIcon icon = (ReportListIcon) e.getSource();

      if (isCognosAndEpReady())
      {
        icon.removeStyle("DISABLED");
        icon.setTooltip(Messages.RUN_THIS_REPORT);
        _waitWindow = new RunReportWaitWindow();
        _waitWindow.show();
        //error window
        _errorWindow = new RunReportErrorWindow();

        // The error window stays hidden here; the task shows it only on a timeout or an error
        // response.
        schedule(new RunReportTask((ReportListIcon)e.getSource(),_report,_waitWindow,_errorWindow));

      }
      else
      {
        icon.addStyle("DISABLED");
        icon.setTooltip(Messages.COGNOS_IS_NOT_AVAILABLE);
      }
    }
  }


  /**
   * Polls for the outcome of one report run and is tied to the clicked icon through the Task
   * constructor.
   */
  private static final class RunReportTask extends Task
  {
    private ReportListIcon _icon;
    private Report _report;
    private RunReportWaitWindow _waitWindow;
    private RunReportErrorWindow _errorWindow;

    private RunReportTask(ReportListIcon icon, Report report, RunReportWaitWindow waitWindow, RunReportErrorWindow errorWindow)
    {
       super(icon);
      _icon = icon;
      _report = report;
      _waitWindow = waitWindow;
      _errorWindow = errorWindow;
    }

    @Override
    public void run()
    {
      String reportURL = "";
      // Posting the event returns its key, and that key is the only link to the response polled
      // for below.
      long key = Cluster.notifyRunReportEvent(_report,ClusterEvent.Type.RUN_REPORT);
      String _reportErrorKey = "CognosReportError:";
      Date startDate = new Date();

      boolean reportRunning = true;
      while (reportRunning)
      {
        try
        {
          // One-second wait per pass; an interrupt is ignored and the loop carries on.
          Thread.sleep(1000);
        }
        catch (InterruptedException e)
        {
          ;
        }

        // Once the icon is no longer displayed, both windows are hidden and polling stops without
        // opening anything.
        if (! isDisplayed())
        {
          // Window changes from this background task are made while holding the current page's
          // monitor.
          synchronized(Page.currentPage())
          {
            _waitWindow.hide();
            _errorWindow.hide();
            reportRunning = false;
          }
          break;
        }

        //stop report thread after 20 mins
        // calculate the wait period
        Date now = new Date();
        // 1200000 ms is 20 minutes. With one-second sleeps that is about 1200 passes before the
        // timeout message replaces the wait window.
        if ((now.getTime() - startDate.getTime()) >= 1200000L)
        {
          synchronized(Page.currentPage())
          {
          _errorWindow.setErrorContent(new Label(Messages.YOUR_REPORT_HAS_BEEN_RUNNING_FOR));
            _errorWindow.show();
            _waitWindow.hide();
            reportRunning = false;
          }
          break;
        }

        com.ibm.cc.model.ClusterEvent ee = com.ibm.cc.model.ClusterEvent.findByKey(Long.valueOf(key));
        // A missing event and a null response are treated alike: the run counts as still going and
        // the loop polls again.
        if (ee == null || ee.getResponse() == null)
        {
          //close and open persistence
          PersistenceSession.currentSession().close();
          continue;
        }

        synchronized(Page.currentPage())
        {
          reportRunning = false;
          reportURL = ee.getResponse();
          // A response that begins with the error prefix is shown without the prefix. For example,
          // the prefix followed by "Timeout" displays "Timeout". Any other response is treated as
          // a URL and passed as both arguments to open.
          if (reportURL.startsWith(_reportErrorKey))
          {
            _errorWindow.setErrorContent(new Label(reportURL.substring(_reportErrorKey.length())));
            _errorWindow.show();
          }
          else
          {
            Page.currentPage().open(reportURL, reportURL);
          }
          _waitWindow.hide();
        }
        break;
      }
    }
  }

  /**
   * True when at least one server has type value 66 and ACTIVE__STARTED status. Row-level security
   * is switched off, so the result is not narrowed by it.
   */
  private static boolean isCognosActive()
  {
    Expression isCognosServerType;

    isCognosServerType = Server.TYPE.isEqualTo(66);
    Expression isStarted = Server.STATUS.isEqualTo(com.ibm.cc.model.generated.Server.Status.ACTIVE__STARTED);
    ObjectQuery<Server> query = Server.select().where(isCognosServerType.and(isStarted));
    query.setApplyRowLevelSecurity(false);
    List<Server> serverList = query.execute();

    if (serverList != null && serverList.size() != 0)
    {
      return true;
    }
    return false;
  }

  /**
   * Both checks must pass, and the second query is skipped when the first one returns false.
   */
  private static boolean isCognosAndEpReady()
  {
    return (isCognosActive() && isThereAnActiveEp());
  }

  /**
   * Same query with type value 0. A started server counts only if Server.isCheckinOverdue reports
   * its last check-in as not overdue for its heartbeat interval. The first such server returns
   * true.
   */
  private static boolean isThereAnActiveEp()
  {
    Expression isCognosServerType;
    isCognosServerType = Server.TYPE.isEqualTo(0);
    Expression isStarted = Server.STATUS.isEqualTo(com.ibm.cc.model.generated.Server.Status.ACTIVE__STARTED);
    ObjectQuery<Server> query = Server.select().where(isCognosServerType.and(isStarted));
    query.setApplyRowLevelSecurity(false);
    List<Server> serverList = query.execute();

    if (serverList != null && serverList.size() != 0)
    {
      for (Server server : serverList)
      {
        if (!Server.isCheckinOverdue(server.getLastCheckin(), server.getHeartbeatInterval()))
        {
          return true;
        }
      }
    }
    return false;
  }
}
