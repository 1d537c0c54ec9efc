/*
 * Turns an exception from a CCConnection call into an HTML fragment. It takes the error code from
 * a ResourceException, picks the message text by the code's first letter, and wraps the code and
 * the message in red paragraphs.
 */
package com.ibm.cc.client.utils;

import javax.resource.ResourceException;

public class ExceptionToErrorMsgMapper {
	/**
	 * Return error message as output
	 * @param e exception received from the CCConnection method call
	 * @return String error message which to be returned to the end user
	 */
	public synchronized static String getErrorMessage(Exception e) {
		// Any other exception keeps this empty code, matches no prefix below and gets the default
		// text.
		String abendCode = new String();
		if (e instanceof ResourceException) {
			ResourceException re = (ResourceException) e;
			abendCode = re.getErrorCode();
		}

		String actualErrorMsg = new String("Invalid abend code received");

		if (abendCode != null) {
			abendCode = abendCode.trim();

			// U and A codes reuse the exception's own message, while S codes are expanded through
			// CommonAbendMappings, so S013 gives condition NOTFND.
			if (abendCode.startsWith("U") || abendCode.startsWith("A")) {
				actualErrorMsg = e.getMessage();
			} else if (abendCode.startsWith("S")) {
				String condition = CommonAbendMappings
						.getConditionForAbend(abendCode);
				actualErrorMsg = "Transaction failed with abend code "
						+ abendCode + " and condition " + condition;
			}
		}

		else {
			// abendCode can be null only when e was a ResourceException, because the empty default
			// is non-null, so this cast holds.
			ResourceException re = (ResourceException) e;
			actualErrorMsg = re.getMessage();
		}
		StringBuffer sb = new StringBuffer();
		sb.append("<font color=\"red\">");
		if (null != abendCode && !"".equals(abendCode)) {
			sb.append("<p align=\"left\"> <b>SENSE CODE : </b>" + abendCode);
		}
		sb.append("</p><br>");
		sb.append("<p align=\"left\"> <b>Error Message : </b>" + actualErrorMsg);
		sb.append("</font>");
		sb.append("</p><br>");
		return sb.toString();
	}
}
