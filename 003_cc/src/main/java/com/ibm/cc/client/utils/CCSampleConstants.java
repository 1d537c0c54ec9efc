/*
 * Shared constants for the shopping mall sample: program names, page paths, numeric action ids,
 * flag values and string identifiers. CCSampleMappings uses the action ids as keys to pick an
 * action class, so each id must stay distinct.
 */
package com.ibm.cc.client.utils;

public class CCSampleConstants {


	public static final String SHOPPINGMALL_PROGRAM = "TRANS";

	public static final String SHOPPINGMALL_LOGINPROGRAM = "LOGIN";
	
	/**
	 * Page paths begin with /ShoppingMall, while CONTROLLER_SERVLET_URL below is a bare path
	 * without that prefix.
	 */
	public static final String LOGIN_URL = "/ShoppingMall/login.jsp";
	
	public static final String SHOW_ITEMS_URL = "/ShoppingMall/SMView.jsp";
	
	public static final String CONTROLLER_SERVLET_URL = "/SMController";
	
	public static final String SHOW_CART_URL = "/ShoppingMall/SMShowCart.jsp";
	
	public static final String STATUS_URL = "/ShoppingMall/status.jsp";
	
	public static final String PAYMENT_SUCCESSFUL_URL = "/ShoppingMall/PayementSuccessful.jsp";

	public static final String THANKU_URL = "/ShoppingMall/Thanks.jsp";

	public static final String SESSION_TIMEDOUT_URL = "/ShoppingMall/SessionTimedOut.jsp";
	
	/**
	 * Action ids run from 0 to 8 with no gaps, and changing one changes which class
	 * CCSampleMappings builds for that id.
	 */
	public static final int SHOW_ITEMS_ACTION = 0;
	public static final int ADD_TO_CART_ACTION = 1;
	public static final int SHOW_CART_ACTION = 2;
	public static final int PAY_ACTION = 3;

	
	/**
	 * NO_ACTION (4) is the only id with no entry in CCSampleMappings, so getActionClass returns
	 * null for it.
	 */
	public static final int NO_ACTION = 4;
	
	public static final int LOGIN_ACTION = 5;
	
	public static final int LOGOUT_ACTION = 6;
	
	public static final int CONTINUE_SHOPPING_ACTION = 7;
	
	public static final int CHECKOUT_ACTION = 8;
	
	/**
	 * The session and origin flags each use 1 for one case and 0 for the other.
	 */
	public static final int CONTINUE_SESSION_YES = 1;
	
	public static final int CONTINUE_SESSION_NO = 0;
	
	public static final int COMING_FROM_SHOWCART = 1; 
	
	public static final int COMING_FROM_NOWHERE = 0; 
	
	/**
	 * Apart from ITEM_QUANTITY_DROPDOWN_TITLE and SHOP_CODE, the strings below are short
	 * identifiers whose text sometimes differs from the constant name, such as ITEM_TOTAL_PRICE
	 * holding totalPriceFor.
	 */
	public static final String GROUPS = "groups";

	public static final String GROUPS_DROPDOWN = "groupDropDown";
	
	public static final String SELECTED_ITEMS = "selectedItems";
	
	public static final String SELECTED_ITEMS_IN_CART = "selectedItemsInCart";
	
	public static final String SELECTED_GROUP = "selectedGroup";
	
	public static final String SELECTED_SHOP_CODE = "selectedShopCode";
	
	public static final String USER = "user";
	
	public static final String ITEM_CHECK_BOX = "itemCheckBox";
	
	public static final String ITEM_QUANTITY = "itemQuantity";

	public static final String ITEM_QUANTITY_DROPDOWN = "itemQuantityDropDown";

	public static final String ITEM_DISCOUNT_PRICE = "itemDiscountPrice";

	public static final String ITEM_TOTAL_PRICE = "totalPriceFor";
	
	public static final String ITEM_QUANTITY_DROPDOWN_TITLE = "Choose a category";
	
	public static final String SELECTED_ITEMS_MAP = "selectedItemsMap";
	
	public static final String ITEMS_UNDER_GIVEN_GROUP = "itemsUnderGivenGroup";
	
	public static final String STATUS = "statusMessage";
	
	public static final String TOTAL_ACTUAL_BILL_AMOUNT = "totalActualBillAmount";
	
	public static final String TOTAL_AMOUNT_AFTER_DISCOUNT = "totalAmountAfterDiscount";
	
	public static final String VALID_LOGIN_ATTEMPT = "validLoginAttempt";
	
	public static final String SMSAMPLE_VALID_SESSION = "SMSampleValidSession";
	
	public static final String SHOP_CODE = "TX";
	
	public static final String ADD_TO_CART_MESSAGE = "addToCartMessage";

	/**
	 * Both sizes are 15 but are separate constants, so changing one leaves the other unchanged.
	 */
	public static final int ITERATION_DETAILS_ARRAY_SIZE = 15;
	
	public static final int ITERATION_INDV_ARRAY_SIZE = 15;

}
