/*
 * Resolves a numeric action id to an action object. A static table maps each id from
 * CCSampleConstants to a fully qualified class name. getActionClass looks that name up, loads the
 * class by reflection and returns a fresh instance typed as ISMAction.
 */
package com.ibm.cc.client.utils;

import java.util.HashMap;

public class CCSampleMappings {
	
	/**
	 * Filled once in the static block below and only read afterwards, with eight entries, one per
	 * mapped action id.
	 */
	private static HashMap < Integer, String > actionMap = null;
	
	static {
		actionMap = new HashMap < Integer, String > ();
		actionMap.put(new Integer(CCSampleConstants.LOGIN_ACTION), "com.ibm.cc.smdemo.actions.LoginAction");
		actionMap.put(new Integer(CCSampleConstants.SHOW_ITEMS_ACTION), "com.ibm.cc.smdemo.actions.ShowItemsAction");
		actionMap.put(new Integer(CCSampleConstants.ADD_TO_CART_ACTION), "com.ibm.cc.smdemo.actions.AddToCartAction");
		actionMap.put(new Integer(CCSampleConstants.SHOW_CART_ACTION), "com.ibm.cc.smdemo.actions.ShowCartAction");
		actionMap.put(new Integer(CCSampleConstants.CHECKOUT_ACTION), "com.ibm.cc.smdemo.actions.CheckoutAction");
		actionMap.put(new Integer(CCSampleConstants.PAY_ACTION), "com.ibm.cc.smdemo.actions.PayAction");
		actionMap.put(new Integer(CCSampleConstants.LOGOUT_ACTION), "com.ibm.cc.smdemo.actions.LogoutAction");
		actionMap.put(new Integer(CCSampleConstants.CONTINUE_SHOPPING_ACTION), "com.ibm.cc.smdemo.actions.ContinueShoppingAction");
	}

	/**
	 * Returns null when instantiation fails, since the exceptions are only printed, and for an
	 * unmapped id, such as NO_ACTION.
	 */
	public static ISMAction getActionClass(int actionId) {
		Object	action = null;
			
		 String actionString = actionMap.get(new Integer(actionId));
		 if (actionString == null)
			 return null;
		
		 try {
				// Each call builds a new instance through the no-argument constructor, so no
				// action object is reused across calls.
				action = Class.forName(actionString).newInstance();
		 } catch (IllegalAccessException e) {
				e.printStackTrace();
		 } catch (InstantiationException e) {
				e.printStackTrace();
		 } catch (ClassNotFoundException e) {
				e.printStackTrace();				  
         }
 
		 // A loaded class that does not implement ISMAction fails this cast with a
		 // ClassCastException, which is not caught here.
		 return (ISMAction)action;

	}

}
