/*
 * Reads cheese stock by calling the program CHZLIS through an SCA CallCOBOL service instead of the
 * connection that execute receives. The service returns its output as a string of "id:quantity"
 * entries separated by ';'. createCheeseList turns that string into a CheeseList, which execute
 * stores as the CheeseList request attribute. The status field records the outcome so that
 * getNextJSP, called after execute, can choose between the stock page and the status page.
 */
package com.ibm.cc.client.orderacheese;

import com.ibm.cc.client.utils.ActionClass;
import com.ibm.cc.client.utils.CCUtils;
import com.ibm.ccw.CCConnection;
import com.ibm.websphere.sca.context.CurrentCompositeContext;
import com.ibm.wxtr.COBOLExecException;
import com.ibm.wxtr.CallCOBOL;

import java.util.HashMap;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ViewStockUsingSCA implements ActionClass {

  /**
   * Instance state set by execute and read by getNextJSP, so the two calls must run in that order.
   */
  boolean status = true;

  @Override
  public void execute(HttpServletRequest req, HttpServletResponse res, CCConnection conn) {

    /*
     * Create the commarea of 193 characters
     * The commarea must be typed as string to conform with proxy interface service method
     */
    int c = 193;
    // The input is 193 spaces passed as a String, because the service method takes its data area
    // as a string.
    byte[] a = new byte[c];
    for (int k = 0; k < a.length; k++) {
      a[k] = ' ';
    }
    String commAreaStr = new String(a);

    // Looks up the service by the name "CallCOBOLComponent/CallCOBOL" in the current composite
    // context.
    CallCOBOL cobol = (CallCOBOL) CurrentCompositeContext.getContext().getService(
      CallCOBOL.class, "CallCOBOLComponent/CallCOBOL");
    System.out.println("SCA: Successfully created CallCOBOL service"); //$NON-NLS-1$

    try {
      String outCommArea = cobol.callCOBOLWithStringCOMMAREA("CHZLIS", commAreaStr);
      System.out.println("SCA: Successfully invoked callCOBOLWithStringCOMMAREA interface method"); //$NON-NLS-1$
      // The attribute is null when the program returns a blank or invalid string.
      req.setAttribute("CheeseList", createCheeseList(outCommArea));
      status = true;
    } catch (COBOLExecException e) {
      // Only COBOLExecException is caught here.
      req.setAttribute("statusMessage", CCUtils.getErrorMessage(e));
      e.printStackTrace();
      status = false;
    }
  }

  @Override
  public String getNextJSP() {
    String nextJsp = null;

    if (status)
      nextJsp = "/orderacheese/viewstock.jsp";
    else
      nextJsp = "/others/status.jsp";

    return nextJsp;
  }

  /*To Create the List of Cheese Details*/
  private CheeseList createCheeseList(String stockData) {

    // Blank or invalid output gives null instead of an empty list.
    if (!CCUtils.isValidString(stockData)
        || stockData.trim().length() == 0)
      return null;

    HashMap<String, String> vendors = new HashMap<String, String>();

    vendors.put("A123", "Northern Dairies");
    vendors.put("B123", "Nandini Dairies");
    vendors.put("C123", "Gorge Supplies");
    vendors.put("D123", "La Rochelle Importers");
    vendors.put("E123", "Manchester Dairies");
    vendors.put("F123", "Midlands Dairies");

    CheeseList cl = new CheeseList();

    // "A123:10;E123:0" yields two entries, with quantities "10" and "0". Every token must contain
    // a ':', because index 1 of the split is read unconditionally.
    StringTokenizer tokens = new StringTokenizer(stockData, ";");
    while (tokens.hasMoreElements()) {
      String token = (String) tokens.nextElement();
      String[] cheeseDetails = token.split(":");
      String cheeseId = cheeseDetails[0].trim();
      String quantity = cheeseDetails[1].trim();

      Cheese c = new Cheese();
      c.setCheeseId(cheeseId);
      c.setCheeseQuantity(quantity);
      // Ids missing from the map get a null name.
      c.setCheeseName(vendors.get(cheeseId));

      cl.addCheese(c);
    }
    return cl;
  }

}
