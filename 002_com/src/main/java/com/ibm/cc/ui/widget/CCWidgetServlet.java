package com.ibm.cc.ui.widget;

import com.ibm.cc.ControlCenterUserManagementServices;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.saas.core.exception.AuthenticationException;
import com.ibm.saas.core.User;
import com.ibm.tenx.ui.form.field.FieldGroupSummary;
import com.ibm.tenx.ui.widget.WidgetPage;
import com.ibm.tenx.ui.widget.WidgetServlet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/**
 * Widget servlet that takes its login from the session attribute "userId" rather than asking for
 * credentials itself.
 */
public class CCWidgetServlet extends WidgetServlet
{

  /**
   * Creates the servlet.
   */
  public CCWidgetServlet()
  {
    // install the cc specific user management services.
    ControlCenterUserManagementServices.install();
  }

  /**
   * @see com.ibm.tenx.ui.widget.WidgetServlet#init()
   */

  @Override
  public void init() throws ServletException
  {
    // Display field labels by default.
    FieldGroupSummary.setDisplayLabelsByDefault(true);
    // The label default is set before super.init() runs.
    super.init();
  }

  /**
   * Authenticate the user by the user id stored in the session.
   */
  protected User authenticate(HttpServletRequest request)
      throws AuthenticationException
  {
    // The attribute is cast to String, so a value of any other type fails here with a
    // ClassCastException.
    String userid = (String) request.getSession().getAttribute("userId");
    // if unauthenticated in the ewc framework, authentication should fail in
    // the ui as well.
    if (userid == null || userid.equals(""))
      throw new AuthenticationException("Not Authenticated by EWC");
    // Null and empty ids are rejected above, so only non-empty names reach the user lookup.
    return ControlCenterUser.getUserByName(userid);
  }

  /**
   * Create instance of Simple SLC Widget Page.
   */
  protected WidgetPage newInstance()
  {
    return new SimpleSLCWidgetPage();
  }
}
