package com.ibm.cc.client.utils;

import java.util.HashMap;

public class HTMLUtils {
	
	public static HashMap<String, String> charMap;
	
	static {
		charMap = new HashMap<String, String>();
		
		charMap.put("<", "&lt;");
		charMap.put(">", "&gt;");
		charMap.put("&", "&amp;");
		charMap.put("\"", "&quot;");				

	}
	
	/**
	 * Returns an empty string for null input, because the length becomes -1 and the loop never
	 * runs. For example, "a<b" becomes "a&lt;b".
	 */
	public static String encodeHTML(String unformated) {
		int stringLength;
		int count;
		StringBuffer formatedString = new StringBuffer();
		char sourceChar;
		String encoded;
		String souceString;
		// The -1 for null keeps the loop from calling charAt on a null reference.
		stringLength = (unformated == null) ? -1 : unformated.length();
		for (count = 0; count < stringLength; ++count){
			sourceChar = unformated.charAt(count);
			souceString = String.valueOf(sourceChar);
			// Each character is looked up as a one-character string, so only the four keys in
			// charMap are replaced.
			encoded = charMap.get(souceString);			
			if (encoded != null){
				formatedString.append(encoded);
			}else{
				formatedString.append(sourceChar);
			}
		}		
		return formatedString.toString();		
	}
	

}
