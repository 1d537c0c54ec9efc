/*
 * When the container destroys an HTTP session, its id is passed to SessionManager so that session
 * is invalidated there as well. Session creation needs no action.
 */
package com.ibm.cc;

import com.ibm.tenx.app.admin.user.SessionManager;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

public class SessionListener implements HttpSessionListener
{  
  public void sessionCreated(HttpSessionEvent event)
  {
  }  
  
  public void sessionDestroyed(HttpSessionEvent event)
  {
    HttpSession session = event.getSession();
    // A null or empty id is skipped.
    if(session != null && session.getId() != null && session.getId().length() > 0)
      SessionManager.getInstance().invalidateSession(session.getId());
  }
}
