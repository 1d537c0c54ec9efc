package com.ibm.cc.client.orderacheese;

import com.ibm.cc.client.utils.ActionClass;
import com.ibm.ccw.CCConnection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *  Purchase Processing- Set the Next JSP(purchase.jsp) for the View
 */
public class Purchase implements ActionClass {

  /**
   * @param req
   * @param res
   * @param conn
   */
  @Override
  public void execute(HttpServletRequest req, HttpServletResponse res,
      CCConnection conn) {

  }

  /**
   * @return String - Next JSP
   */
  @Override
  public String getNextJSP() {
    // execute does nothing; this action only forwards to the purchase page.
    return "/orderacheese/purchase.jsp";
  }

}
