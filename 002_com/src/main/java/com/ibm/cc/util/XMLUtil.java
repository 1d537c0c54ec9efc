/*
 * Static helpers that turn values into XML text and read values back from parsed elements or raw
 * XML strings. The toString overloads supply fallbacks for null, and replaceEntityChars escapes
 * the five predefined entities. The get*Value methods read a named child's text, and the extract
 * methods pull tag contents out of a string with regular expressions.
 */
package com.ibm.cc.util;

import com.ibm.saas.core.xml.Element;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XMLUtil {

	private XMLUtil() {
	}

	public static String dateToFormatStr(Date date) {
				
		String dateStr = "";
		try {
			if (date != null) {
				// Month and day are not zero-padded, so month 3 day 5 prints as .../3/5; a null
				// date gives "".
				DateFormat format = new SimpleDateFormat("yyyy/M/d");
				dateStr = format.format(date);
			}
			return dateStr;
			
		} catch (Exception e) {
			return dateStr;
		}
	}
	
	public static String toString(Boolean b) {
		if (b == null) {
			return "false";
		} else {
			return b.toString();
		}
	}

	public static String toString(Integer i, int defaultValue) {
		if (i == null) {
			return defaultValue + "";
		} else {
			return i.toString();
		}
	}
	
	/**
	 * The & is escaped first, because escaping it later would re-escape the & in entities just
	 * produced. For example, "a<b&c" becomes "a&lt;b&amp;c". Util.decodeXML turns these five
	 * entities back.
	 */
	public static String replaceEntityChars(String text) {
		if (null == text) {
			return text;
		}
		// & = &amp;
 		if (text.indexOf("&") > -1) {
			text = text.replaceAll("&", "&amp;");
		}
		// > = &gt;
		if (text.indexOf(">") > -1) {
			text = text.replaceAll(">", "&gt;");
		} 
		// < = &lt;
		if (text.indexOf("<") > -1) {
			text = text.replaceAll("<", "&lt;");
		}
		// " = &quot;
		if (text.indexOf("\"") > -1) {
			text = text.replaceAll("\"", "&quot;");
		} 
		// ' = &apos;
		if (text.indexOf("'") > -1) {
			text = text.replaceAll("'", "&apos;");
		} 
		
		return text;
	}
	
	public static int getIntValue(Element node, String childNodeName, int defaultValue) {
		// A missing child or empty text gives defaultValue. Non-numeric text makes Integer.valueOf
		// throw NumberFormatException.
		if (node.hasChild(childNodeName)) {
			String v = getStringValue(node, childNodeName);
			if (v == null || v.isEmpty()) {
				return defaultValue;
			} else {
				return Integer.valueOf(v).intValue();
			}
		} else {
			return defaultValue;
		}
	}
	
	public static boolean getBooleanValue(Element node, String childNodeName) {
		String v = node.hasChild(childNodeName) ? getStringValue(node, childNodeName) : null;
		if (v == null) {
			return false;
		} else {
			// Boolean.valueOf is true only for "true" in any letter case. "yes" or "1" give false,
			// as does a missing child.
			return Boolean.valueOf(v).booleanValue();
		}
	}
	
	public static String getStringValue(Element node, String childNodeName) {
		// The two methods above check hasChild before calling this.
		Element nameElement = node.getChild(childNodeName);				
		return nameElement.getText();
	}
	
    /**
     * Extract the value between the specified XML tag.
     * 
     * @param xmlStr
     * @param elementName
     * @return null if there is no value.
     */
    public static String extractElementValue(String xmlStr, String elementName) {
        String value = null;
        if (xmlStr == null || xmlStr.isEmpty() || elementName == null || elementName.isEmpty()) {
            return value;
        }
        // The lazy group returns only the first element's text, e.g. "<a>1</a><a>2</a>" gives "1".
        // Tags with attributes do not match, and '.' stops at line breaks.
        Pattern tagPattern = Pattern.compile("<" + elementName + ">" + "(.*?)" + "</" + elementName + ">");
        Matcher matcher = tagPattern.matcher(xmlStr);
        if (matcher != null && matcher.find()) {
            value = matcher.group(1);
        }
        return value;
    }
    
    /**
     * Extract a collection of values that between the specified XML tags.
     * 
     * @param xmlStr
     * @param elementName
     * @return an empty list if nothing is found.
     */
    public static List<String> extractElementValues(String xmlStr, String elementName) {
        List<String> values = new ArrayList<String>();
        if (xmlStr == null || xmlStr.isEmpty() || elementName == null || elementName.isEmpty()) {
            return values;
        }
        // [^<>] keeps nested markup out, so "<a>1</a><a><b>2</b></a>" yields just ["1"].
        Pattern tagPattern = Pattern.compile("<" + elementName + ">" + "([^<>]*?)" + "</" + elementName + ">");
        Matcher matcher = tagPattern.matcher(xmlStr);
        while (matcher != null && matcher.find()) {
            values.add(matcher.group(1));
        }
        return values;
    }
	
}
