package com.ibm.cc.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Validate API parameters here on server-side.
 *
 */
public class Validator implements Constants {

	public static final String INVALID_API_CHARS = " ` \" ' < >";
	public static final String INVALID_CHARS = " & ` \" ' < > | #";
	public static final String INVALID_NAME_CHARS = " & ` \" ' < > | # \\ / :";
	public static final String INVALID_NAME_CHARS_NO_WILD = INVALID_NAME_CHARS + " * ?";

	public static final int MAX_SERVERNAME_LENGTH = 25;
	public static final int MAX_NAME_LENGTH = 255;

	HashMap attribs;

	String nameReplacement = null;
	boolean template = false;

	/**
	 * Constructor for call within template export or import.
	 * @param attribs
	 */
	public Validator(Map attribs) {

		assert (attribs != null);

		// A HashMap argument is used as given, so later changes through the caller's map are seen;
		// other maps are copied.
		this.attribs = (attribs instanceof HashMap) ? (HashMap) attribs : new HashMap(attribs);

		// Any non-null "_isTemplate" value, whatever its content, turns on template mode.
		if (attribs.get("_isTemplate") != null) {
			template = true;
		}
	}

	public Validator(HashMap attribs) {

		assert (attribs != null);

		this.attribs = attribs;

		if (attribs.get("_isTemplate") != null) {
			template = true;
		}
	}

	/**
	 * Checks for a non-null, non-blank string.
	 * UNLESS the template flag is set in which case we skip checking 
	 * the value.
	 * @param tagName
	 * @throws CCException
	 */
	public void checkRequired(String tagName) throws CCException {

		checkRequired(tagName, tagName);
	}

	/**
	 * Checks for a non-null, non-blank string, naming errorTagName in the error.
	 * @param tagName
	 * @param errorTagName error tag (label) to display under errors
	 * @throws CCException
	 */
	public void checkRequired(String tagName, String errorTagName) throws CCException {

		assert (tagName != null);

		// In template mode required fields are never enforced.
		if (template) {
			return;
		}

		String string = (String) attribs.get(tagName);

		if ((string == null) || (string.trim().equals(""))) {
			CCException ex = new CCException("msg.RequiredField", getParmName(errorTagName));
			ex.setTagName(tagName);
			throw ex;
		}
	}

	/**
	 * Returns the name to display for the given tag; this is the tag name itself.
	 * @param tagName
	 * @return the display name
	 */
	public String getParmName(String tagName) {

		return tagName;
	}

	/**
	 * Basic string validation. Do NOT include blank/empty checking.
	 * We whack on bad characters here.
	 * @param tagName
	 * @throws Exception
	 */
	public void checkString255(String tagName) throws Exception {

		assert (tagName != null);
		assert (attribs != null);

		String string = (String) attribs.get(tagName);

		checkString(tagName, string, 255, INVALID_API_CHARS);
	}

	/**
	 * Checks a non-blank string for disallowed characters and maximum length.
	 * @param tagName
	 * @param string
	 * @param maxLength
	 * @param charsNotAllowed
	 * @throws CCException
	 */
	public void checkString(String tagName, String string, int maxLength, String charsNotAllowed) throws CCException {

		assert (tagName != null);
		assert (attribs != null);

		// Null or blank values pass; required checks are separate from character and length
		// checks.
		if ((string == null) || (string.trim().equals(""))) {
			return;
		}

		// check for invalid characters
		String invalidChars = getInvalidChars(string.trim(), charsNotAllowed);

		if (invalidChars.length() > 0) {
			CCException ex = new CCException("msg.InvalidCharacters", getParmName(tagName), invalidChars);
			ex.setTagName(tagName);
			throw ex;
		}

		// Length is measured after trimming, so surrounding spaces do not count toward maxLength.
		if (string.trim().length() > maxLength) {
			CCException ex = new CCException("msg.InvalidStringLength", getParmName(tagName), maxLength + "");
			ex.setTagName(tagName);
			throw ex;
		}
	}

	public String getInvalidChars(String string, String charsNotAllowed) {

		StringBuffer invalidChars = new StringBuffer();

		for (int i = 0; i < string.length(); i++) {
			// Each offending character is appended every time it occurs, e.g. "a<b<" yields "<<".
			// The leading space in the constants makes a space inside the value invalid too.
			if (charsNotAllowed.indexOf(string.substring(i, i + 1)) >= 0) {
				invalidChars.append(string.substring(i, i + 1));
			}
		}

		return invalidChars.toString();
	}

	public void checkNodeId(String tagName) throws CCException {
		checkNodeId(tagName, false);
	}

	public void checkNodeId(String tagName, boolean bWildCard) throws CCException {

		assert (tagName != null);
		assert (attribs != null);

		String string = (String) attribs.get(tagName);

		// Wildcard mode allows "*" and "?"; without it they are rejected as well.
		String charsNotAllowed = (bWildCard == true) ? INVALID_NAME_CHARS : INVALID_NAME_CHARS_NO_WILD;

		// Node ids are limited to 25 characters after trimming.
		checkString(tagName, string, MAX_SERVERNAME_LENGTH, charsNotAllowed);
	}

	public void checkName(String tagName) throws CCException {
		checkName(tagName, false);
	}

	public void checkName(String tagName, boolean bWildCard) throws CCException {

		assert (tagName != null);
		assert (attribs != null);

		String string = (String) attribs.get(tagName);
		String charsNotAllowed = (bWildCard == true) ? INVALID_NAME_CHARS : INVALID_NAME_CHARS_NO_WILD;
		
		// Names with this prefix skip all character and length checks.
		if (string != null && string.startsWith("SCC Built-In ")) {
			return;
		}

		checkString(tagName, string, MAX_NAME_LENGTH, charsNotAllowed);
	}
}
