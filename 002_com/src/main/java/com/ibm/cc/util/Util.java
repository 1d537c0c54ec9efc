package com.ibm.cc.util;

import java.util.HashMap;
import java.util.Set;

public class Util {

	/*
	 * xmlTrans1 holds the entities decoded first.
	 * xmlTrans2 holds the ampersand entity, decoded last.
	 */
	private static HashMap<String, String> xmlTrans1 = new HashMap<String, String>(11);
	private static HashMap<String, String> xmlTrans2 = new HashMap<String, String>(3);

	static {
		xmlTrans1.put("gt", ">");
		xmlTrans1.put("lt", "<");
		xmlTrans1.put("quot", '\"' + "");
		xmlTrans1.put("apos", '\'' + "");

		xmlTrans2.put("amp", "&");
	}
	
	/**
	 * Decodes the XML entities in the given string.
	 * 
	 * @param str
	 * @return the decoded string
	 */
	public static String decodeXML(String str) {
		
		String ret = str;

		// handle simple substitutions: &gt; &lt; &quot; &apos;
		// handle amp last!
		ret = doEntitySubstitution(ret, xmlTrans1);
		// Ampersand must be decoded last: decoding it first would turn "&amp;lt;" into "&lt;" and
		// then into "<", decoding twice.
		ret = doEntitySubstitution(ret, xmlTrans2);

		return ret;
	}

	/**
	 * Replaces every "&key;" with its mapped value; null map or null source returns the source
	 * unchanged.
	 */
	public static String doEntitySubstitution(String source, HashMap<String, String> hash) {
		
		if (hash == null) {
			return source;
		}
		
		if (source == null) {
			return source;
		}
		
		// walk through the map
		Set<String> keysSet = hash.keySet();
		Object []keys =  keysSet.toArray();
		
		for (int i = 0; i < keys.length; i++) {
			String key = (String)keys[i];
			
			// find all occurrences of the key value
			String tkey = "&" + key + ";";
			int pos = source.indexOf(tkey);
						
			if (pos >= 0) {
				int len = tkey.length();
				String val = hash.get(key);

				while (pos >= 0) {
					// reassemble the source
					source = source.substring(0, pos) + val + source.substring(pos + len);
					// Searching again from the start catches occurrences created by the
					// replacement itself, e.g. "&g&gt;t;" becomes "&gt;" and then ">".
					pos = source.indexOf(tkey);
				}
			}
		}
		return source;
	}
}
