/*
 * Declares localized message constants for database query operators: 31 short labels such as
 * EQUAL_TO or STARTS_WITH_IGNORE_CASE, and 30 longer _WHOLE_DESCRIPTION forms, one for every label
 * except ANY. The fields are created first as plain Message objects. Then, during class
 * initialization, the static block registers this package's resource bundle base name and calls
 * Message.initKeys with this class. Callers use the constants statically; the class inherits from
 * CoreMessages and is not meant to be instantiated directly.
 */
package com.ibm.saas.db;

import com.ibm.saas.core.CoreMessages;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.i18n.PlatformResourceBundle;

public class DatabaseMessages extends CoreMessages
{
	/**
	 * Short operator and condition labels; every one except ANY has a matching _WHOLE_DESCRIPTION
	 * constant below.
	 */
	public static final Message AND = new Message();
	public static final Message ANY = new Message();
	public static final Message ANY_ARE_EQUAL_TO = new Message();
	public static final Message ANY_ARE_GREATER_THAN = new Message();
	public static final Message ANY_ARE_IN = new Message();
	public static final Message ANY_ARE_LESS_THAN = new Message();
	public static final Message ANY_MATCH = new Message();
	public static final Message CONTAINS = new Message();
	public static final Message CONTAINS_IGNORE_CASE = new Message();
	public static final Message DOES_NOT_CONTAIN = new Message();
	public static final Message DOES_NOT_CONTAIN_IGNORE_CASE = new Message();
	public static final Message ENDS_WITH = new Message();
	public static final Message ENDS_WITH_IGNORE_CASE = new Message();
	public static final Message EQUAL_TO = new Message();
	public static final Message EQUAL_TO_IGNORE_CASE = new Message();
	public static final Message EXISTS = new Message();
	public static final Message GREATER_THAN = new Message();
	public static final Message GREATER_THAN_OR_EQUAL_TO = new Message();
	public static final Message IN = new Message();
	public static final Message LESS_THAN = new Message();
	public static final Message LESS_THAN_OR_EQUAL_TO = new Message();
	public static final Message NOT = new Message();
	public static final Message NOT_EQUAL_TO = new Message();
	public static final Message NOT_EQUAL_TO_IGNORE_CASE = new Message();
	public static final Message NOT_EXISTS = new Message();
	public static final Message NOT_IN = new Message();
	public static final Message NOT_NULL = new Message();
	public static final Message NULL = new Message();
	public static final Message OR = new Message();
	public static final Message STARTS_WITH = new Message();
	public static final Message STARTS_WITH_IGNORE_CASE = new Message();
	/**
	 * Longer descriptions that pair one-to-one with the short labels above, ANY excepted.
	 */
	public static final Message AND_WHOLE_DESCRIPTION = new Message();
	public static final Message ANY_ARE_EQUAL_TO_WHOLE_DESCRIPTION = new Message();
	public static final Message ANY_ARE_GREATER_THAN_WHOLE_DESCRIPTION = new Message();
	public static final Message ANY_ARE_IN_WHOLE_DESCRIPTION = new Message();
	public static final Message ANY_ARE_LESS_THAN_WHOLE_DESCRIPTION = new Message();
	public static final Message ANY_MATCH_WHOLE_DESCRIPTION = new Message();
	public static final Message CONTAINS_WHOLE_DESCRIPTION = new Message();
	public static final Message CONTAINS_IGNORE_CASE_WHOLE_DESCRIPTION = new Message();
	public static final Message DOES_NOT_CONTAIN_WHOLE_DESCRIPTION = new Message();
	public static final Message DOES_NOT_CONTAIN_IGNORE_CASE_WHOLE_DESCRIPTION = new Message();
	public static final Message ENDS_WITH_WHOLE_DESCRIPTION = new Message();
	public static final Message ENDS_WITH_IGNORE_CASE_WHOLE_DESCRIPTION = new Message();
	public static final Message EQUAL_TO_WHOLE_DESCRIPTION = new Message();
	public static final Message EQUAL_TO_IGNORE_CASE_WHOLE_DESCRIPTION = new Message();
	public static final Message EXISTS_WHOLE_DESCRIPTION = new Message();
	public static final Message GREATER_THAN_WHOLE_DESCRIPTION = new Message();
	public static final Message GREATER_THAN_OR_EQUAL_TO_WHOLE_DESCRIPTION = new Message();
	public static final Message IN_WHOLE_DESCRIPTION = new Message();
	public static final Message LESS_THAN_WHOLE_DESCRIPTION = new Message();
	public static final Message LESS_THAN_OR_EQUAL_TO_WHOLE_DESCRIPTION = new Message();
	public static final Message NOT_WHOLE_DESCRIPTION = new Message();
	public static final Message NOT_EQUAL_TO_WHOLE_DESCRIPTION = new Message();
	public static final Message NOT_EQUAL_TO_IGNORE_CASE_WHOLE_DESCRIPTION = new Message();
	public static final Message NOT_EXISTS_WHOLE_DESCRIPTION = new Message();
	public static final Message NOT_IN_WHOLE_DESCRIPTION = new Message();
	public static final Message NOT_NULL_WHOLE_DESCRIPTION = new Message();
	public static final Message NULL_WHOLE_DESCRIPTION = new Message();
	public static final Message OR_WHOLE_DESCRIPTION = new Message();
	public static final Message STARTS_WITH_WHOLE_DESCRIPTION = new Message();
	public static final Message STARTS_WITH_IGNORE_CASE_WHOLE_DESCRIPTION = new Message();
	
	/**
	 * Runs once during class initialization, after all the fields above exist. The bundle base
	 * name is registered before initKeys is called with this class.
	 */
	static
	{
		PlatformResourceBundle.addPlatformBundleBaseName("META-INF/DatabaseResourceBundle");
		Message.initKeys(DatabaseMessages.class);
	}
	
	/**
	 * Protected, so only subclasses and this package can construct it; everything else is reached
	 * through the static fields.
	 */
	protected DatabaseMessages()
	{
		// do nothing
	}
}
