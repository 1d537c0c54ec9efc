/*
 * Records which items of the currently selected group go into the cart. execute reads the checked
 * item codes from the request and keeps only those whose chosen quantity is not "0". It stores
 * them as rows of {code, quantity, total price} in a session Hashtable keyed by the selected
 * group, replacing any earlier choice for that group. getNextJSP picks the next page from the flag
 * that execute sets, so it must be called after execute.
 */
package com.ibm.cc.smdemo.actions;

import com.ibm.cc.client.utils.ISMAction;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class AddToCartAction implements ISMAction {

	/**
	 * Becomes true once any checked item has a quantity other than "0". getNextJSP reads it to
	 * choose the next page.
	 */
	boolean itemsHaveBeenSelected = false;
	/**
	 * No method here assigns it, so it stays null and the null check in getNextJSP always holds.
	 */
	private String status = null;

	@Override
	public void execute(HttpServletRequest request,
			HttpServletResponse response) {

		HttpSession session = request.getSession();
		String selectedGroup = (String)session.getAttribute("selectedGroup");
		
		Hashtable selectedItemsMap = 
			(Hashtable)session.getAttribute("selectedItemsMap");
		
		// A map created here reaches the session only through the setAttribute at the end of a
		// successful add.
		if(selectedItemsMap == null)
			selectedItemsMap = new Hashtable();

		String []itemCheckBox = (String [])request.getParameterValues("itemCheckBox");
		
		// When nothing is checked, any earlier selection for this group is dropped, and execute
		// returns before the flag can be set.
		if(itemCheckBox == null || itemCheckBox.length == 0) {
			
			request.setAttribute("statusMessage", "No items have been selected !");
			
			if(selectedItemsMap.get(selectedGroup) != null)
				selectedItemsMap.remove(selectedGroup);
			
			return;
			
		} 

		String [][]selectedItems = null;
		String itemCode = null;
		String itemQty = null;
		ArrayList selectedItemsTemp = new ArrayList();
		for (int i = 0; i < itemCheckBox.length; i++) {
			itemCode = itemCheckBox[i];
			// Each item's quantity comes from a parameter named after its code. For example, code
			// "A1" reads "itemQuantityDropDownA1", and its price comes from "totalPriceForA1".
			itemQty = request.getParameter("itemQuantityDropDown"+itemCode);
					
			if(!itemQty.equals("0")) {

				itemsHaveBeenSelected = true;											
					
				selectedItemsTemp.add(new String[]{itemCode, itemQty,
						request.getParameter("totalPriceFor"+itemCode)});
				
			}
		}
		
		//copy array list into 2 dimensional Array
		selectedItems = new String[selectedItemsTemp.size()][3]; 
		for(int i=0; i<selectedItemsTemp.size(); i++) {
			selectedItems[i][0] = ((String [])selectedItemsTemp.get(i))[0];
			selectedItems[i][1] = ((String [])selectedItemsTemp.get(i))[1];
			selectedItems[i][2] = ((String [])selectedItemsTemp.get(i))[2];
		}						
		
		// Reached when every checked item had quantity "0". This is handled like an empty
		// selection, so the group's entry is cleared.
		if(!itemsHaveBeenSelected) {
			request.setAttribute("statusMessage", "No items have been selected !");
			if(selectedItemsMap.get(selectedGroup) != null)
				selectedItemsMap.remove(selectedGroup);
			return;
		}
		
		// put replaces any earlier rows for the same group, so adding a group again overwrites its
		// selection instead of merging with it.
		selectedItemsMap.put(selectedGroup, selectedItems);

		request.setAttribute("addToCartMessage",
				selectedItemsTemp.size()+" items added to cart");
		
		session.setAttribute("selectedItemsMap", selectedItemsMap);
	}

	@Override
	public String getNextJSP() {

		if(itemsHaveBeenSelected && status == null)
			return "/SMController?action=0";

		return "/ShoppingMall/status.jsp";
	}

}
