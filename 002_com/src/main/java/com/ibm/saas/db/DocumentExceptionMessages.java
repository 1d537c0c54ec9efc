/*
 * Holds one localized ComplexArgMessage whose three argument flags are true, true, false, and
 * registers its resource bundle before Message.initKeys processes this class.
 */
package com.ibm.saas.db;

import com.ibm.saas.core.CoreMessages;
import com.ibm.saas.core.i18n.ComplexArgMessage;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.i18n.PlatformResourceBundle;

public class DocumentExceptionMessages extends CoreMessages
{
	public static final Message SHOWING_FIRST_TWO_ERRORS = new ComplexArgMessage(new boolean[] {true,true,false});
	
	
	static
	{
		PlatformResourceBundle.addPlatformBundleBaseName("META-INF/DocumentExceptionResourceBundle");
		Message.initKeys(DocumentExceptionMessages.class);
	}
}
