package com.ibm.cc.client.orderacheese;

import com.ibm.cc.client.JavaStringRecord;
import com.ibm.cc.client.utils.ActionClass;
import com.ibm.ccw.CCConnection;
import com.ibm.ccw.CCInteraction;
import com.ibm.ccw.CCInteractionSpec;

import java.io.IOException;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.resource.ResourceException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Accessing Mainframe Programs
 * 
 *This Sample calls the CheeseViewStock program to retrieve information about
 * cheese and merchandise.
 */

public class ViewStock implements ActionClass {

	/**
	 * Set by execute and read by getNextJSP, so one instance must not serve requests running at
	 * the same time.
	 */
	boolean status = true;

	@Override
	public void execute(HttpServletRequest req, HttpServletResponse res,
			CCConnection conn) {
		try {
			callCheeseViewStock(req, res, conn);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/*To return the Next JSP*/
	@Override
	public String getNextJSP() {
		String nextJsp = null;

		if (status)
			nextJsp = "/orderacheese/viewstock.jsp";
		else
			nextJsp = "/others/status.jsp";

		return nextJsp;
	}

	/*To call CheeseViewStock program through JCA*/
	private void callCheeseViewStock(HttpServletRequest req,
			HttpServletResponse res, CCConnection conn) throws IOException {
		JavaStringRecord conRec = new JavaStringRecord();
		JavaStringRecord outConRec = new JavaStringRecord();
		CCInteractionSpec interSpec = new CCInteractionSpec();
		interSpec.setProgramName("CHZLIS");

		// Creates the commarea of 193 characters
		int c = 193;
		byte[] a = new byte[c];
		for (int k = 0; k < a.length; k++) {
			a[k] = ' ';
		}

		try {
			// Obtains a CCInteraction object and call the Cobol program.
			CCInteraction interaction = (CCInteraction) conn
					.createInteraction();

			// Prepare the Input Data to be sent
			conRec.setText(new String(a));

			// Pass the Input Data to be sent as parameter to
			// CCInteraction.execute()
			outConRec = (JavaStringRecord) interaction.execute(interSpec,
					conRec);

			// The reply is expected as "ID:qty;ID:qty;...", for example "A123:10;B123:20".
			String stockData = outConRec.getText();

			CheeseList cl = createCheeseList(stockData);

			status = true;
			req.setAttribute("CheeseList", cl);

		} catch (ResourceException re) {
			status = false;
			re.printStackTrace();
			req.setAttribute("statusMessage",
					"Error while retrieving Cheese Stock");

		}
	}

	/*To Create the List of Cheese Details*/
	private CheeseList createCheeseList(String stockData) {

		HashMap<String, String> vendors = new HashMap<String, String>();

		vendors.put("A123", "Northern Dairies");
		vendors.put("B123", "Nandini Dairies");
		vendors.put("C123", "Gorge Supplies");
		vendors.put("D123", "La Rochelle Importers");
		vendors.put("E123", "Manchester Dairies");
		vendors.put("F123", "Midlands Dairies");

		CheeseList cl = new CheeseList();

		StringTokenizer tokens = new StringTokenizer(stockData, ";");
		while (tokens.hasMoreElements()) {
			String token = (String) tokens.nextElement();
			// A token with no ':' gives a one-element array and cheeseDetails[1] throws
			// ArrayIndexOutOfBoundsException; an ID not in the map gets a null name.
			String[] cheeseDetails = token.split(":");
			String cheeseId = cheeseDetails[0].trim();
			String quantity = cheeseDetails[1].trim();

			Cheese c = new Cheese();
			c.setCheeseId(cheeseId);
			c.setCheeseQuantity(quantity);
			c.setCheeseName(vendors.get(cheeseId));

			cl.addCheese(c);

		}

		return cl;
	}

	/**
	 * Parses a fixed sample reply offline, with no connection needed.
	 */
	public static void main(String[] args) {
		ViewStock vs = new ViewStock();
		String stockData = "A123:10;B123:20;C123:30;D123:40;E123:0;F123:50";
		CheeseList cl = vs.createCheeseList(stockData);

		System.out.println(cl);
	}

}
