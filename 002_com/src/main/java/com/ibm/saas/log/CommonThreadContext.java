/*
 * Named constant key strings for identifiers such as request, user, tenant, session, message and
 * asynchronous call.
 */
package com.ibm.saas.log;

/**
 * Common keys used within the thread context.
 */
public class CommonThreadContext
{
	public static String REQUEST_ID = "requestId";
	public static String REQUEST_URL = "requestUrl";
	public static String USER_ID = "userId";
	public static String TENANT_ID = "tenantId";
	public static String SESSION_ID = "sessionId";
	public static String MESSAGE_ID = "messageId";
	public static String ASYNC_CALL_ID = "asyncCallId";

	/**
	 * Private constructor so the class only serves as a holder of keys.
	 */
	private CommonThreadContext()
	{
	}
}
