/*
 * Lists the items of one product group for a shop user by making two calls to the host program
 * TRANS and putting the results on the request for the view. execute first reads the shop and user
 * from the session and fetches the groups with command GLIG. It then picks a group and fetches
 * items with command GLIA, keeping only items whose code starts with the group's four-character
 * prefix. Those items carry a 10% discounted price and any quantity saved earlier in the session.
 * The instance fields carry state from execute into the helpers and into getNextJSP, so getNextJSP
 * gives the right page only after execute has run.
 */
package com.ibm.cc.smdemo.actions;

import com.ibm.cc.client.utils.CCSampleConnectionUtility;
import com.ibm.cc.client.utils.ExceptionToErrorMsgMapper;
import com.ibm.cc.client.utils.ISMAction;
import com.ibm.cc.client.utils.JavaBytesRecord;
import com.ibm.cc.smdemo.model.DFHCOMMAREA;
import com.ibm.cc.smdemo.model.Dfhcommarea_d__result;
import com.ibm.cc.smdemo.model.Group;
import com.ibm.cc.smdemo.model.Item;
import com.ibm.ccw.CCConnection;
import com.ibm.ccw.CCInteraction;
import com.ibm.ccw.CCInteractionSpec;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Hashtable;
import java.util.LinkedList;

import javax.resource.ResourceException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * 
 * This action gets items under a given group code.
 */
public class ShowItemsAction implements ISMAction {

	/**
	 * Set to true only on the last line of a successful execute; every failure path leaves it
	 * false, which sends getNextJSP to the status page.
	 */
	boolean actionCompleted = false;
	HttpServletRequest request = null;
	/**
	 * Read by getItems and getDHFCOMMAREAForGettingItems, so it must be set before getItems is
	 * called.
	 */
	String selectedGroupCode = null;
	String selectedShopCode = null;
	String user = null;

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		this.request = request;
		System.out.println("entering show item action");
		LinkedList<Group> groups = new LinkedList<Group>();
	    // Both values go into the group and item requests built by the commarea helpers.
	    selectedShopCode = (String) request.getSession().getAttribute("selectedShopCode");
		user = (String) request.getSession().getAttribute("user");
		
		//get the groups for this shop and user.
		groups = getItemGroups();
		
		// A null list means getItemGroups already set a message for a bad return code or a
		// connection error. An empty list means the host returned no groups, so a default message
		// is added only when none is present.
		if(groups == null||groups.size()==0){
			//getItemGroups already sets the error message on the request.
			if((String)request.getAttribute("statusMessage")==null){
				request.setAttribute("statusMessage","Failed to fetch groups. GLIG returned non zero return code.");
			}
			actionCompleted = false;
			return;
		}

		//Groups supposed to show will be fetched from the hidden field.
		selectedGroupCode = request.getParameter("selectedGroupHiddenParameter");
		// The group is chosen in this order: the hidden form field, then the group stored in the
		// session, then the first group returned.
		if(selectedGroupCode ==null || selectedGroupCode.equals("")){
		    selectedGroupCode = (String)request.getSession().getAttribute("selectedGroup") ;
		}
		
		
		// get(0) cannot fail here because an empty group list already returned above.
		if(selectedGroupCode == null || selectedGroupCode.equals("")) selectedGroupCode = groups.get(0).getGroupCode();
		
		request.setAttribute("groups", groups);
		// Saving the choice lets a later request that omits the hidden field stay on the same
		// group.
		request.getSession().setAttribute("selectedGroup", selectedGroupCode) ;
		System.out.println("selected group="+ selectedGroupCode);
		LinkedList<Item> itemsUnderGroup = new LinkedList<Item>();
		itemsUnderGroup = getItems(request);
		
		if(itemsUnderGroup == null || itemsUnderGroup.size()==0){
			//getItems has already set the error message on the request.
			if((String)request.getAttribute("statusMessage")==null){
				request.setAttribute("statusMessage", "Failed to fetch items. GLIA returned non zero return code.");
			}
			actionCompleted = false;
			return;
		}
				
		request.setAttribute("itemsUnderGivenGroup", itemsUnderGroup);
		actionCompleted = true;
	}
	
	
	/**
	 * Sends the GLIA request and turns the returned result rows into Item beans for the selected
	 * group. It returns null after setting statusMessage when the host reports a nonzero response
	 * or the connection layer throws.
	 */
	private LinkedList<Item> getItems(HttpServletRequest request) throws ServletException {
		LinkedList<Item> itemsUnderGivenGroup = new LinkedList<Item>();
	
		CCInteraction itmgrpInteraction = null;
		JavaBytesRecord outrecord =new JavaBytesRecord();
		JavaBytesRecord inrecord = new JavaBytesRecord();
     	CCInteractionSpec spec = new CCInteractionSpec();
     	// Both host calls use the same program; the command stored in the commarea selects which
     	// operation runs.
     	spec.setProgramName("TRANS");
     	
     	
     	//get host variables
     	DFHCOMMAREA dfhCommArea;
        	
    	 //get a connection and make get items call
    	 try {
    		CCSampleConnectionUtility connUtil = new CCSampleConnectionUtility();
    		CCConnection itmgrpConnection = connUtil.getConnection();
    		try {
    		
    		itmgrpInteraction = (CCInteraction)itmgrpConnection.createInteraction();
    		dfhCommArea = getDHFCOMMAREAForGettingItems();
			inrecord.setContents(dfhCommArea.getBytes());
			JavaBytesRecord tempRecord = (JavaBytesRecord) itmgrpInteraction.execute(spec,inrecord);
			// The reply bytes are loaded back into the same commarea object, so the getters below
			// read the host's response instead of the request.
			dfhCommArea.setBytes(tempRecord.getContents());
    		} finally {
	 		// The connection is closed whether or not execute throws.
	 		connUtil.closeConnection(itmgrpConnection);
    		}
	 		
	 		// The connection is already closed at this point, so returning here leaks nothing.
	 		if(dfhCommArea.getD__resp()!=0){
				//GLIA returned non zero return code.
	 			request.setAttribute("statusMessage", "Failed to fetch items. GLIA returned non zero return code.");
				actionCompleted = false;
				return null;
			}
	
		} 
    	 catch (ResourceException e) {
 			e.printStackTrace();
    		request.setAttribute("statusMessage",ExceptionToErrorMsgMapper.getErrorMessage(e));
    		actionCompleted = false;
    	 	return null;
         }
    	 
    	 
    	 //parse the result
    	 Dfhcommarea_d__result[] itemResults = dfhCommArea.getD__result();
    	 Item item = null;
    	 String selectedItems[][] = null;
    	 HttpSession session = request.getSession();
         // A brand-new session cannot hold saved selections. selectedItemsMap maps a group code to
         // rows of {item code, selected quantity}.
         if(!session.isNew()){
        	 //There might be selected by/for the user.
        	 
			@SuppressWarnings("unchecked")
			Hashtable<String,String[][]> hashMap = (Hashtable<String,String[][]>) session.getAttribute("selectedItemsMap");
			if (hashMap != null) {
				selectedItems = (String[][]) hashMap.get(selectedGroupCode);
			}
         }
         
    	 for(int i =0; i< itemResults.length; i++){
    		 // The result array has a fixed size, and the first entry with an empty code ends the
    		 // list. Both codes must have at least four characters, or substring throws.
    		 if(itemResults[i].getD__itm__code()==null || itemResults[i].getD__itm__code().equals(""))break; 
    		 // This first test ignores case. The startsWith check below requires an exact-case
    		 // match, so an item whose prefix differs only in case is logged and skipped.
    		 if(itemResults[i].getD__itm__code().substring(0, 4).equalsIgnoreCase(selectedGroupCode.substring(0, 4))){
    	    	 //if we are here the item code is the same as the group.
    	    	 System.out.println( "processing item code itemResults[i].getD__itm__code() (selectedGroupCode = " + selectedGroupCode + ")") ;
    	    	 if (!itemResults[i].getD__itm__code().startsWith(selectedGroupCode.substring(0, 4))) {
    	    		 System.out.println("item code does not contain group code");
    	    		 continue;
    	    	 }
    	    	 else{
    	    		 System.out.println("item code contains group code");
    	    	 }
    	    	 
    	    	 //add the item to list of items shown under this group 
    	    	 item = new Item();
    	    	 System.out.println("code = " + itemResults[i].getD__itm__code());
                 System.out.println("name = " + itemResults[i].getD__itm__name());
    	    	 BigDecimal actualPrice = itemResults[i].getD__itm__rate();
				 // The discount is 10% of the rate. The rate itself is still shown unrounded as
				 // the regular price.
				 BigDecimal discountAmount = actualPrice.multiply(new BigDecimal("0.10"));
				 // The discounted price keeps two decimals, rounded down: a rate of 123.45 gives
				 // 123.45 - 12.345 = 111.105, shown as "111.10".
				 BigDecimal discountedPrice = actualPrice.subtract(discountAmount).setScale(2, RoundingMode.FLOOR);
    	    	 item.setItemDiscountPrice(discountedPrice.toPlainString());
    	    	 item.setItemPrice(itemResults[i].getD__itm__rate().toPlainString());
    	    	 item.setItemName(itemResults[i].getD__itm__name());
    	    	 item.setItemCode(itemResults[i].getD__itm__code());
    	    	 // The group code is the first four characters of the item code: an item
    	    	 // "ABCD0001" is placed in group "ABCD".
    	    	 String groupCode = item.getItemCode().substring(0,4);
    	    	 item.setGroupCode(groupCode);
    	    	 item.setItemQuantity(itemResults[i].getD__itm__clbal().toPlainString());
    	    	 // These defaults stand unless a saved selection below has a nonzero quantity.
    	    	 item.setSelectedQuantity("0");
    	    	 item.setSelected(false);
    	    	 
    	    	 //see if this item is previously selected on this group/user.
    	    	
     		    
  	          	 //see if this item code exists in selectedItems
     		    if(selectedItems!=null&&selectedItems.length!=0){
     		        System.out.println("there are items under this group");
	     		    	String selQuantity = ifInListGetSelectedQuantity(selectedItems,item.getItemCode());
	     		        // A saved quantity of "0", or no entry at all, leaves the item unselected.
	     		        if(selQuantity!=null&&!selQuantity.equals("0")){
		     		    	item.setSelectedQuantity(selQuantity);
		     		    	item.setSelected(true);
	     		        }
     		    }
     		    
    	    	 itemsUnderGivenGroup.add(item);
    	    	 if(item.isSelected()){
    	    		 System.out.println( "item "+item.getItemName()+" has been selected");
    	    	 }
    		 }
    	 }
         return itemsUnderGivenGroup;

	}


	/**
	 * Linear scan over {code, quantity} rows; the first row whose code matches exactly wins, and
	 * null means the item was never selected.
	 */
	private String ifInListGetSelectedQuantity(String[][] selectedItems, String itemCode) {
		for(int i=0; i< selectedItems.length; i++){
			if(selectedItems[i][0].equals(itemCode)){
				return selectedItems[i][1];
			}
		}
		return null;
	}


	/**
	 * Follows the same connect, execute, close and check-response pattern as getItems, but sends
	 * GLIG and collects code/name pairs into Group beans.
	 */
	private LinkedList<Group> getItemGroups() throws ServletException {
		
		//gets the group for this shop and user.
		LinkedList<Group> groups = new LinkedList<Group>();
		
		CCInteraction grpInteraction = null;
		JavaBytesRecord outrecord =new JavaBytesRecord();
		JavaBytesRecord inrecord = new JavaBytesRecord();
		
	 	//get host variables
	 	DFHCOMMAREA dfhCommArea;
	 	 	
	 	//get a connection and make get groups call
	 	try{
	     	CCInteractionSpec spec = new CCInteractionSpec();
	     	spec.setProgramName("TRANS");

	 		CCSampleConnectionUtility connUtil = new CCSampleConnectionUtility();
			CCConnection grpConnection = connUtil.getConnection();
			try {
			grpInteraction = (CCInteraction)grpConnection.createInteraction();
			// Uses the selectedShopCode and user fields, which execute sets before calling this
			// method.
			dfhCommArea = getDHFCOMMAREAForGettingGroups(selectedShopCode,user);
			inrecord.setContents(dfhCommArea.getBytes());
			JavaBytesRecord tempRecord = (JavaBytesRecord) grpInteraction.execute(spec,inrecord);
			dfhCommArea.setBytes(tempRecord.getContents());
			} finally {
	 		connUtil.closeConnection(grpConnection);
			}
	 		if(dfhCommArea.getD__resp()!=0){
				//GLIG returned non zero return code.
				request.setAttribute("statusMessage", "Failed to fetch groups. GLIG returned non zero return code.");
				actionCompleted = false;
				return null;
			}
	 	} 
	 	catch (ResourceException e) {
				e.printStackTrace();
	    		request.setAttribute("statusMessage",ExceptionToErrorMsgMapper.getErrorMessage(e));
	    		actionCompleted = false;
	    	 	return null;
	         }
	 	     
	 	 Dfhcommarea_d__result[] groupResults = dfhCommArea.getD__result();
	 	 Group g = null;
	 	 for(int i =0; i< groupResults.length; i++){
	 		 //add groups to linked list
	 		 String groupCode = groupResults[i].getD__itm__code();
             // An entry that is null, empty or eight blanks (the full width of the code field)
             // marks the end of the returned groups.
             if(groupCode == null || groupCode.equals("        ")||groupCode.equals(""))break;  //Break if groupcode is null, the list is complete
    		 String groupName = groupResults[i].getD__itm__name();
    		 g = new Group();
    		 System.out.println("adding groupCode="+groupCode);
    		 g.setGroupCode(groupCode);
    		 g.setGroupName(groupName);
    		 groups.add(g);
    	 }
    	 return groups;
	}
	
	/**
	 * The group request carries only the command, shop and user; no result rows are prefilled.
	 */
	private DFHCOMMAREA getDHFCOMMAREAForGettingGroups(String shop, String user) {
	 	DFHCOMMAREA dfhCommArea = new DFHCOMMAREA();
	 	dfhCommArea.setDfhcommand("GLIG");
	 	dfhCommArea.setWshop(shop);
	 	dfhCommArea.setWuser(user);
	 	
	 	return dfhCommArea;
	}
	
	
	private DFHCOMMAREA getDHFCOMMAREAForGettingItems() {
	 	DFHCOMMAREA dfhCommArea = new DFHCOMMAREA();
	 	dfhCommArea.setDfhcommand("GLIA");
	 	dfhCommArea.setWshop(selectedShopCode);
	 	dfhCommArea.setWuser(user);
	 	// The request holds a 50-entry result array with only the first entry filled. The selected
	 	// group code goes in that entry's item-code field.
	 	Dfhcommarea_d__result[] d__results = new  Dfhcommarea_d__result[50];
		d__results[0] = new Dfhcommarea_d__result();
		d__results[0].setD__itm__code(selectedGroupCode);
		dfhCommArea.setD__result(d__results);
	 	return dfhCommArea;
	}
	
	@Override
	public String getNextJSP() {
		String nextJSP = null;
		// Success shows the mall view, and any failure shows the status page that displays
		// statusMessage.
		if(actionCompleted){
			//continue with next action
			nextJSP = "/ShoppingMall/SMView.jsp";
		}else{
			//show the status message
			nextJSP = "/ShoppingMall/status.jsp";
		}	
		return nextJSP;
	}

	
}
