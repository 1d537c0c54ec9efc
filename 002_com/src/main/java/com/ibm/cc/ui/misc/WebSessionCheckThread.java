/*
 * Runs a daemon background thread, started when the class is first initialised, that every 30
 * seconds matches persisted user sessions against live UI sessions by session id. Matching active
 * sessions get their modification date refreshed and are saved, with one commit when any were
 * touched. When the login policy forbids multiple logins, the underlying session of each matching
 * invalid session is invalidated. Errors are logged and persistence state is cleared after each
 * pass, so the loop keeps running.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.model.UserSession;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.app.admin.user.LoginPolicy;
import com.ibm.tenx.app.admin.user.SessionManager;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.Session;

import java.util.Date;
import java.util.List;

public class WebSessionCheckThread extends Thread
{
  private static final Logger s_log             = LogManager.getLogger(RefresherThread.class);

  private long                _refreshInterval  = 30000;

  /**
   * Prevent construction.
   */
  private WebSessionCheckThread()
  {
    setName("SessionCheckThread");
    setDaemon(true);
    start();
  }

  /**
   * Class initialisation runs this once per class loader, so one checker thread is started however
   * often startInstance is called.
   */
  static
  {
    new WebSessionCheckThread();
  }

  /**
   * Call a method from this class to ensure that this class is instantiated.
   * When the initial reference to this class is made, the static code will
   * fire up an instance of this class to run in the background.
   */
  public static void startInstance()
  {

  }

  @Override
  public void run()
  {
    while (true)
    {
      synchronized (this)
      {
        try
        {
          // The timed wait serves as a sleep on this object's monitor; a notify or interrupt ends
          // it early and the checks run anyway.
          wait(_refreshInterval);
        }
        catch (InterruptedException ignore)
        {
        }

        // Heartbeat these sessions
        try
        {
          heartbeatActiveSessions();

          // invalidate sessions if multiple login not allowed
          if (!LoginPolicy.getLoginPolicy().isMultipleLoginEnabled())
          {
            invalidateSessions();
          }
        }
        catch (Throwable t)
        {
          s_log.error(t);
        }
        finally
        {
          // Clearing in finally drops this pass's persistence state even after an error, so the
          // next pass starts fresh.
          PersistenceSession.clearAll();
        }
      }
    }
  }

  public void heartbeatActiveSessions()
  {
    List<UserSession> activeSessions = SessionManager.getInstance().getActiveWebSessions();
    if (activeSessions != null)
    {
      List<Session> sessions = Session.getSessions();
      if (sessions == null)
      {
        return;
      }

      int count = 0;
      for (UserSession us : activeSessions)
      {
        for (Session session : sessions)
        {
          // A user session counts only when a live session has the same id and still holds an
          // underlying session object.
          if (session.getId() != null && session.getId().equals(us.getSessionId()))
          {
            if (session.getSession() != null)
            {
              us.setModificationDate(new Date());
              PersistenceSession.currentSession().saveOrUpdate(us);
              count++;
            }
          }
        }
      }
      // Commits only when at least one session was saved.
      if (count > 0)
        PersistenceSession.currentSession().commit();
    }
  }

  private void invalidateSessions()
  {
    List<UserSession> invalidSessions = SessionManager.getInstance().getInvalidWebSessions();
    if (invalidSessions != null)
    {
      List<Session> sessions = Session.getSessions();
      if (sessions == null)
      {
        return;
      }
      for (UserSession us : invalidSessions)
      {
        for (Session session : sessions)
        {
          if (session.getId() != null && session.getId().equals(us.getSessionId()))
          {
            if (session.getSession() != null)
            {
              session.getSession().invalidate();
            }
          }
        }
      }
    }
  }
}
