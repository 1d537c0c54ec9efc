/*
 * Runs one background daemon thread that periodically refreshes every LiveData component on the
 * pages of live UI sessions. Loading the class starts the thread, and startInstance only forces
 * that loading. Each cycle waits, reloads the interval when the engine property XML changed,
 * refreshes pages, then clears persistence sessions.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.util.EngineProperty;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.app.admin.user.SessionManager;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Session;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.util.TaskUtil;

import java.util.List;

public class RefresherThread
    extends Thread
{
  private static final Logger s_log = LogManager.getLogger(RefresherThread.class);

  static {
    // Runs once per class loader, so repeated startInstance calls start no further threads.
    new RefresherThread();
  }
  
  /**
   * Milliseconds between cycles; starts at 30,000.
   */
  private long _refreshInterval = 30 * 1000;
  private String _content;

  public static void startInstance()
  {
    // do nothing; simply calling this method will ensure that the static initializer is run
  }

  public RefresherThread()
  {
    setName("RefresherThread");
    setDaemon(true);
    start();
  }

  public void run()
  {
    while (true) {
      synchronized (this) {
        try {
          // wait needs this object's monitor, hence the synchronized block; an interrupt just ends
          // the wait early.
          wait(_refreshInterval);
        } catch (InterruptedException ex) {
          // no-op
        }

        try {
          refreshIntervalSettings();
        } catch (Exception ex) {
          s_log.error(ex);
        }
        
        try {
          refreshComponents();
        } catch (Throwable t) {
          s_log.error(t);
        } finally {
          PersistenceSession.clearAll();
        }
      }
    }
  }

  private void refreshIntervalSettings()
  {
    // Refresh interval setting
    String dbContent = EngineProperty.getXmlContent();
    // Recomputes only when the stored XML text changed; an interval of 60 seconds becomes 60,000
    // ms from the next wait on.
    if (dbContent != null && (_content == null || !_content.equals(dbContent))) {
      _content = dbContent;

      long intervalSec = EngineProperty.getWebRefreshIntervalSeconds(_content);
      _refreshInterval = intervalSec * 1000;
    }
  }

  private void refreshComponents()
  {
    // Loop through all valid sessions and their pages, refreshing them
    for (Session session : Session.getSessions()) {
      // Sessions without an id are refreshed too; others only when the session manager reports
      // them valid.
      if (session.getId() == null || SessionManager.getInstance().isSessionValid(session.getId())) {
        for (Page page : session.getPages()) {
          refreshComponents(page);
        }
      }
    }
  }

  private void refreshComponents(Page page)
  {
    boolean setup = false;

    synchronized (page) {
      try {
        // Pages with an open window are skipped. TaskUtil.setup runs at most once per page, on the
        // first LiveData child, and teardown runs only if setup did.
        if (page.getOpenWindows().isEmpty()) {
          List<Component> children = page.getComponents(true);
          if (children != null) {
            for (Component child : children) {
              if (child instanceof LiveData) {
                if (!setup) {
                  TaskUtil.setup(page);
                  setup = true;
                }
                ((LiveData) child).refresh();

              }
            }
          }
        }
      } catch (Throwable t) {
        // Errors are logged per page, so one failing page does not stop the others.
        s_log.error(t);
      } finally {
        if (setup) {
          TaskUtil.teardown();
        }
      }
    }
  }
}
