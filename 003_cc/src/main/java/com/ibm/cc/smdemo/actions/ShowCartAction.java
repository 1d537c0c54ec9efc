/*
 * Builds the cart page. For each group in the session cart, it fetches that group's item list from
 * the TRANS program with command "GLIA" and keeps only the items the user picked. execute first
 * flattens the cart map into a list of item codes plus two maps: code to quantity and code to line
 * total. getItems then calls the program once per group and merges each reply with those maps into
 * Item objects. It also sums the before- and after-discount totals into the session for PayAction.
 * actionCompleted decides the next page in getNextJSP, so execute must run first.
 */
package com.ibm.cc.smdemo.actions;

import com.ibm.cc.client.utils.CCSampleConnectionUtility;
import com.ibm.cc.client.utils.ExceptionToErrorMsgMapper;
import com.ibm.cc.client.utils.ISMAction;
import com.ibm.cc.client.utils.JavaBytesRecord;
import com.ibm.cc.smdemo.model.DFHCOMMAREA;
import com.ibm.cc.smdemo.model.Dfhcommarea_d__result;
import com.ibm.cc.smdemo.model.Item;
import com.ibm.ccw.CCConnection;
import com.ibm.ccw.CCInteraction;
import com.ibm.ccw.CCInteractionSpec;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

import javax.resource.ResourceException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ShowCartAction implements ISMAction {

	/**
	 * Set only when the cart is empty or the fetch fails. It is also reused to check whether
	 * getItems already set a message.
	 */
	private String status = null;
	boolean actionCompleted = false;
	/**
	 * Keyed by item code. If the same code appears in two groups, the entry from the group
	 * enumerated last wins.
	 */
	private Hashtable<String, String> itemCodeNQtyMap =
		new Hashtable<String, String>();
	private Hashtable<String, String> itemCodeNDiscPriceMap =
		new Hashtable<String, String>();
	HttpServletRequest request = null;
	String selectedShopCode=null;
	String user=null;
	HttpSession session = null;
	/**
	 * Instance fields that start at 0.0 and are only ever added to, across every group in one
	 * getItems call.
	 */
	Double totalActualBillAmount = new Double(0.0);
	Double totalAmountAfterDiscount = new Double(0.0);

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response)
			throws ServletException {

		this.request = request;
		session = request.getSession();
		selectedShopCode = (String)session.getAttribute("selectedShopCode");
		user = (String)session.getAttribute("user");
		
		Hashtable selectedItemsMap = (Hashtable) session
				.getAttribute("selectedItemsMap");

		// With an empty cart, actionCompleted stays false and the status page is shown.
		if (selectedItemsMap == null || selectedItemsMap.size() == 0) {
			status = "No items have been selected !";
			request.setAttribute("statusMessage", status);
			return;
		}

		Enumeration keys = selectedItemsMap.keys();
		String selectedGroupKey = null;
		String[][] selectedItemsVal = null;

		LinkedList<String> itemNames = new LinkedList<String>();
		while (keys.hasMoreElements()) {

			selectedGroupKey = (String) keys.nextElement();
			selectedItemsVal = (String[][]) selectedItemsMap
					.get(selectedGroupKey);

			for (int keyCnt = 0; keyCnt < selectedItemsVal.length; keyCnt++) {
				
				itemNames.add(selectedItemsVal[keyCnt][0]);
				
				itemCodeNQtyMap.put(selectedItemsVal[keyCnt][0],
						selectedItemsVal[keyCnt][1]);
				
				itemCodeNDiscPriceMap.put(selectedItemsVal[keyCnt][0],
						selectedItemsVal[keyCnt][2]);				
            }
		}

		// A fresh keys() enumeration is needed because the loop above used up the first one.
		LinkedList selectedItemsList = getItems(itemNames, selectedItemsMap
				.keys());
		
		if (selectedItemsList == null || selectedItemsList.size() == 0) {
			// getItems sets its own message on a failure. The generic text is used only when no
			// message exists, such as when every group's reply matched no selected item.
			status = (String) request.getAttribute("statusMessage");
			if(status == null) {
				request.setAttribute("statusMessage", 
						"Failed to fetch items. GLIA returned non zero return code.");				
			}
			
			actionCompleted=false;
			
			return;
		}

		request.setAttribute("selectedItemsInCart", selectedItemsList);
		actionCompleted=true;	
	}

	private LinkedList<Item> getItems(List<String> itemCodesList, Enumeration<String> selectedGroups) 
	throws ServletException {

		LinkedList<Item> items = new LinkedList<Item>();
		
		JavaBytesRecord inputRecord = null;
		JavaBytesRecord outputRecord = new JavaBytesRecord();
		
		CCSampleConnectionUtility connUtility = null;
		CCConnection conn = null;
		CCInteraction ccInteraction = null;
		DFHCOMMAREA dfhCommArea = null;

		CCInteractionSpec ccInteractionSpec = new CCInteractionSpec();
		// One interaction spec is shared, but each group opens and closes its own connection
		// inside the loop.
		ccInteractionSpec.setProgramName("TRANS");
				
		String selectedGroup = null;
		
		while(selectedGroups.hasMoreElements()) {
			
			selectedGroup = (String)selectedGroups.nextElement();
			
			try {
				connUtility = new CCSampleConnectionUtility();
				conn = connUtility.getConnection();
				try {
				
				ccInteraction = (CCInteraction)conn.createInteraction();
				// The request commarea carries the group code in the first of 50 result slots.
				dfhCommArea = getDFHCOMMAREAForGettingItems(selectedGroup);
				
				inputRecord = new JavaBytesRecord();
				inputRecord.setContents(dfhCommArea.getBytes());

				dfhCommArea.setBytes(
						((JavaBytesRecord)ccInteraction.execute(ccInteractionSpec, inputRecord)).getContents());
				
				} finally {
				connUtility.closeConnection(conn);
				}
				
				// The first group that returns a nonzero code stops the loop. Items from earlier
				// groups are discarded, and the session totals are not written.
				if(dfhCommArea.getD__resp() != 0) {				
					request.setAttribute("statusMessage",
							"Failed to fetch items. GLIA returned non zero return code.");
					actionCompleted=false;
					return null;
				}
				
			} catch (ResourceException e) {
				e.printStackTrace();
				request.setAttribute("statusMessage",ExceptionToErrorMsgMapper.getErrorMessage(e));
				actionCompleted=false;
				return null;
			}
	
			Dfhcommarea_d__result[] itemsArrtoSelectFrom = 
				dfhCommArea.getD__result();

			for(int i=0;i<itemsArrtoSelectFrom.length;i++){
				
				Item item = new Item();
				
				// An item is kept only if the user picked it and its first four characters match
				// the group's first four. A code shorter than four characters makes substring
				// throw.
				if(itemCodesList.contains(itemsArrtoSelectFrom[i].getD__itm__code()) &&
					itemsArrtoSelectFrom[i].getD__itm__code()
					.substring(0, 4).equalsIgnoreCase(selectedGroup.substring(0, 4))) {					

					Double selectedDiscountPrice = 
						new Double((String)itemCodeNDiscPriceMap.get(itemsArrtoSelectFrom[i].getD__itm__code()));
					
					Double selectedQty = new Double((String)itemCodeNQtyMap
							.get(itemsArrtoSelectFrom[i].getD__itm__code()));
					
					// The cart stores the line total, so dividing by the chosen quantity gives the
					// unit discount price. For example, 30.0 / 4.0 = 7.5, stored as "7.5".
					item.setItemDiscountPrice(
							Double.valueOf(selectedDiscountPrice.doubleValue()/selectedQty.doubleValue()).toString()); 					
												
					item.setItemPrice(itemsArrtoSelectFrom[i].getD__itm__rate().toString());
					item.setItemName(itemsArrtoSelectFrom[i].getD__itm__name());
					item.setItemCode(itemsArrtoSelectFrom[i].getD__itm__code());
					item.setGroupCode(item.getItemCode().substring(0, 4));
					item.setItemQuantity(itemsArrtoSelectFrom[i].getD__itm__clbal().toString());
					item.setSelectedQuantity((String)itemCodeNQtyMap.get(item.getItemCode()));					
									
					// An item counts as selected unless its chosen quantity is exactly "0".
					if(item.getSelectedQuantity().equals("0"))
						item.setSelected(false);
					else
						item.setSelected(true);
						
					//the total amount at the item rate, before any discount
					totalActualBillAmount += 
						(Double.parseDouble(item.getItemPrice()) * Double.parseDouble(item.getSelectedQuantity()));
					
					//the total amount to be paid after giving the discount.
					totalAmountAfterDiscount += selectedDiscountPrice;					
					
					items.add(item);					
				}			
			}					
		}	
		
		// Written only after every group succeeds. PayAction reads both totals to build its ledger
		// lines. For example, rate 10 x quantity 4 adds 40 to the first total, and a line total of
		// 30 adds 30 to the second.
		session.setAttribute("totalActualBillAmount", totalActualBillAmount);
		session.setAttribute("totalAmountAfterDiscount", totalAmountAfterDiscount);
		
		return items;				
	}
	
	private DFHCOMMAREA getDFHCOMMAREAForGettingItems (String selectedGroup) {
		DFHCOMMAREA dfhCommArea = new DFHCOMMAREA();
		// GLIA selects the list-items request in the TRANS program, using the shop and user from
		// the session.
		dfhCommArea.setDfhcommand("GLIA");
		dfhCommArea.setWshop(selectedShopCode);
		dfhCommArea.setWuser(user);
		
		Dfhcommarea_d__result []itemsArrayA = 
			new Dfhcommarea_d__result[50];

		itemsArrayA[0] = new Dfhcommarea_d__result();
		itemsArrayA[0].setD__itm__code(selectedGroup);
		
		dfhCommArea.setD__result(itemsArrayA);		
		return dfhCommArea;
	}

	@Override
	public String getNextJSP() {
		// The cart page is used only when at least one selected item was found.
		if(actionCompleted==true)
			return "/ShoppingMall/SMShowCart.jsp";
		return "/ShoppingMall/status.jsp";
	}
}
