/*
 * Defines one shared Message constant per error code, each created once at class initialization
 * from a string key made of the fully qualified class name, a dot and the field name. Callers use
 * the fields directly; nothing else is stored or computed here.
 */
package com.ibm.cc.i18n;

import com.ibm.saas.core.i18n.Message;

public class CryptoMessages {
	/**
	 * The private constructor prevents instances, so the static fields are the only way to reach
	 * these messages.
	 */
	private CryptoMessages() {
	}

	//ERROR MESSAGES
	public static final Message CACL002E = new Message("com.ibm.cc.i18n.CryptoMessages.CACL002E");
	/**
	 * Every key here ends with exactly its field name, for example CACL003E maps to
	 * "com.ibm.cc.i18n.CryptoMessages.CACL003E", so a new or renamed constant must update the key
	 * string to match.
	 */
	public static final Message CACL003E = new Message("com.ibm.cc.i18n.CryptoMessages.CACL003E");
	public static final Message CACL004E = new Message("com.ibm.cc.i18n.CryptoMessages.CACL004E");
	public static final Message CACL005E = new Message("com.ibm.cc.i18n.CryptoMessages.CACL005E");
	public static final Message CACL006E = new Message("com.ibm.cc.i18n.CryptoMessages.CACL006E");
	public static final Message CACL007E = new Message("com.ibm.cc.i18n.CryptoMessages.CACL007E");
	public static final Message CACL008E = new Message("com.ibm.cc.i18n.CryptoMessages.CACL008E");
	public static final Message CACL009E = new Message("com.ibm.cc.i18n.CryptoMessages.CACL009E");
	public static final Message CACL010E = new Message("com.ibm.cc.i18n.CryptoMessages.CACL010E");
	public static final Message CACL011E = new Message("com.ibm.cc.i18n.CryptoMessages.CACL011E");
	public static final Message CACL012E = new Message("com.ibm.cc.i18n.CryptoMessages.CACL012E");
	public static final Message CACL013E = new Message("com.ibm.cc.i18n.CryptoMessages.CACL013E");
	public static final Message CACL014E = new Message("com.ibm.cc.i18n.CryptoMessages.CACL014E");
	public static final Message CACL015E = new Message("com.ibm.cc.i18n.CryptoMessages.CACL015E");
	/**
	 * The numbering resumes at 020 after 015 and runs on to 025. Each field is public static
	 * final, so the reference cannot be reassigned after class initialization.
	 */
	public static final Message CACL020E = new Message("com.ibm.cc.i18n.CryptoMessages.CACL020E");
	public static final Message CACL021E = new Message("com.ibm.cc.i18n.CryptoMessages.CACL021E");
	public static final Message CACL022E = new Message("com.ibm.cc.i18n.CryptoMessages.CACL022E");
	public static final Message CACL023E = new Message("com.ibm.cc.i18n.CryptoMessages.CACL023E");
	public static final Message CACL024E = new Message("com.ibm.cc.i18n.CryptoMessages.CACL024E");
	public static final Message CACL025E = new Message("com.ibm.cc.i18n.CryptoMessages.CACL025E");
}
