/*
 * Places a cheese order by calling the program CHZCOB over the connection. execute validates the
 * vendor and quantity request parameters, builds a comma-separated input record padded with
 * spaces, and runs the interaction. Success or failure is reported only through the statusMessage
 * request attribute, which the status page named by getNextJSP displays.
 */
package com.ibm.cc.client.orderacheese;

import com.ibm.cc.client.JavaStringRecord;
import com.ibm.cc.client.utils.ActionClass;
import com.ibm.cc.client.utils.CCUtils;
import com.ibm.ccw.CCConnection;
import com.ibm.ccw.CCInteraction;
import com.ibm.ccw.CCInteractionSpec;

import java.io.IOException;
import java.util.HashMap;

import javax.resource.ResourceException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *  Generate the Purchase Report
 */

public class PurchaseReport implements ActionClass {

  /**
   * @param req
   * @param res
   * @param conn
   */
  @Override
  public void execute(HttpServletRequest req, HttpServletResponse res,
      CCConnection conn) {
    try {
      // IOException is only printed, so the request attribute may be left unset.
      callTXSQLCobolWithCommarea(req, res, conn);
    } catch (IOException e) {
      e.printStackTrace();
    }

  }

  /**
   * @return String - Next JSP
   */
  @Override
  public String getNextJSP() {

    return "/others/status.jsp";
  }

  private void callTXSQLCobolWithCommarea(HttpServletRequest req,
      HttpServletResponse res, CCConnection conn) throws IOException {


    // Maps the vendor display names offered in the form to the short ids the program expects.
    HashMap<String, String> vendors = new HashMap<String, String>();

    vendors.put("Northern Dairies", "A123");
    vendors.put("Nandini Dairies", "B123");
    vendors.put("Gorge Supplies", "C123");
    vendors.put("La Rochelle Importers", "D123");
    vendors.put("Manchester Dairies", "E123");
    vendors.put("Midlands Dairies", "F123");


    String vendor = req.getParameter("dropdownmenu");
    String quantity = req.getParameter("Quantity");

    // Accepts only a known display name and a non-null quantity.
    if (vendor == null || !vendors.containsKey(vendor) || quantity == null) {
      req.setAttribute("statusMessage", "Invalid vendor or quantity");
      return;
    }

    // Strip a leading plus sign from the quantity
    if (quantity.startsWith("+"))
      quantity = quantity.substring(1);

    // The quantity is a numeric field of the commarea
    if (!CCUtils.isValidPositiveInteger(quantity)) {
      // A quantity like "+7" passes once its sign is stripped; "-3" or "abc" ends here.
      req.setAttribute("statusMessage", "Invalid vendor or quantity");
      return;
    }


    JavaStringRecord conRec = new JavaStringRecord();
    JavaStringRecord outConRec = new JavaStringRecord();
    CCInteractionSpec interSpec = new CCInteractionSpec();
    interSpec.setProgramName("CHZCOB");

    // Holds the vendor id, not the name.
    String selectedName = new String(vendors.get(vendor));
    String selectedID = selectedName;


    // Create the commarea of 193 characters

    int c = 193;
    // Trailing space padding appended after the vendor id and quantity; the whole record is
    // therefore longer than 193 characters.
    byte[] a = new byte[c];
    for (int k = 0; k < a.length; k++) {
      a[k] = ' ';
    }

    // One-digit quantities get a leading zero: vendor "Northern Dairies" with quantity "+5" sends
    // "A123,05" followed by the 193 spaces.
    try {
      // Obtain a CCInteraction object and call the Cobol program.
      CCInteraction interaction =
          (CCInteraction) conn.createInteraction();

      // Prepare the Input Data to be sent
      if (quantity.length() == 1)
        conRec.setText(selectedID + "," + "0" + quantity + new String(a));
      else
        conRec.setText(selectedID + "," + quantity + new String(a));
      // Pass the input data to be sent as parameter to CCInteraction.execute()

      outConRec = (JavaStringRecord) interaction.execute(interSpec, conRec);

      // Builds the confirmation text from the quantity and the program's raw output text.
      StringBuffer outputResult = new StringBuffer();

      outputResult.append("Ordered for Cheeze from vendor");
      outputResult.append("\n");
      outputResult.append("Quantity: " + quantity);
      outputResult.append("\n");

      outputResult.append(outConRec.getText());

      outputResult.append("\n");

      req.setAttribute("statusMessage", outputResult.toString());

    } catch (ResourceException re) {
      // Shows the connector error in place of the confirmation.
      req.setAttribute("statusMessage", CCUtils.getErrorMessage(re));
      re.printStackTrace();
    }

  }

}
