/*
 * Fixed user-facing texts for an empty selection, general errors, payment success and failure,
 * invalid login, session timeout, and failed item, group and payment calls.
 */
package com.ibm.cc.client.utils;

public class CCSampleMessages {

	public static final String NO_ITEMS_SELECTED = "No items have been selected !"; 

	public static final String ERROR_ENCOUNTERED = "An error was encountered by the application. Please try again."; 

	/**
	 * The two literals are joined at compile time into one constant string.
	 */
	public static final String PAYMENT_SUCCESSFUL = "Payment made successfully. Items will be shipped to the registered address within 15 days. " +
			"Thanks for using Shoppaing Mall";

	public static final String PAYMENT_FAILURE = "Payment failed !";

	public static final String INVALID_LOGIN_ATTEMPT = "Invalid Login, Please try logging in again.";

	public static final String SESSION_TIMEDOUT = "Session timed out, Please try logging in again.";

	public static final String GLIA_FAILURE = "Failed to fetch items. GLIA returned non zero return code.";
	
	public static final String GLIG_FAILURE = "Failed to fetch groups. GLIG returned non zero return code.";

	public static final String ATRN_FAILURE = "Payment failed. ATRN returned non zero return code.";
	
 }
