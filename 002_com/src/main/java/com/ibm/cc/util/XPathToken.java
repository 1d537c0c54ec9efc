/*
 * Holds one lexical unit of an XPath-like expression: an integer type code and its text value,
 * with null text stored as "". Type codes double as indices into typeName for printing. Static
 * helpers slice token arrays by reference and log them at debug level, and equality compares type
 * and value, also accepting an XPathPattern that holds exactly one token.
 */
package com.ibm.cc.util;

import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

/**
 * XPathToken holds a simple token data structure. 
 */
public class XPathToken {
  private static final Logger logger = LogManager.getLogger(XPathToken.class);

  /**
   * Shared zero-length array, used as the toArray target and as the result for empty or invalid
   * input.
   */
  public static final XPathToken[] EMPTY_TOKEN_ARRAY = new XPathToken[0];

  public static final int TYPE_NONE             = 0;
  public static final int TYPE_DELIMITER        = 1;
  public static final int TYPE_NAME             = 2;
  public static final int TYPE_KEYWORD          = 3;
  public static final int TYPE_NUMBER           = 4;
  public static final int TYPE_OPERATOR         = 5;
  public static final int TYPE_LOGICALOPERATOR  = 6;
  public static final int TYPE_STRING           = 7;

  /**
   * Indexed by type code, so toString needs a type from 0 to 7.
   */
  public static final String[] typeName = {
    "NONE",
    "TYPE_DELIMITER",
    "TYPE_NAME",
    "TYPE_KEYWORD",
    "TYPE_NUMBER",
    "TYPE_OPERATOR",
    "TYPE_LOGICALOPERATOR",
    "TYPE_STRING",
  };

  public static void dump(XPathToken[] tokens) {

    if (tokens == null) {
      return;
    }

    for (int i = 0; i < tokens.length; i++) {
      logger.debug("tokens[" + i + "]: " + tokens[i]);
    }
  }

  /**
   * Copies references, not tokens: inputTokens of length 3 with start 1 and end 10 clamps end to 3
   * and returns the last 2 tokens; start must not exceed inputTokens.length.
   */
  public static XPathToken[] getTokens(XPathToken[] inputTokens, int start, int end) {

    if ((inputTokens == null) || (start < 0) ||
        (end <= start)) {
      return XPathToken.EMPTY_TOKEN_ARRAY;
    }

    end = Math.min(inputTokens.length, end);
    int index = start;
    XPathToken[] tokens = new XPathToken[end - start];

    // Copy the original tokens. 
    for (int i = 0; i < tokens.length; i++) {
      tokens[i] = inputTokens[index];
      index++;
    }

    return tokens;
  }

  int type;
  String value;

  public XPathToken(int type, String value) {
    this.type = type;
    this.value = (value != null) ? value : "";

    // Trim spaces. 
    value = this.value.trim();

    // Replace single quotes at beginning and end with spaces. 
    value.replaceAll("'", " ");

    // Trim spaces again. 
    value = value.trim();
  }

  public int getType() {
    return type;
  }

  public String getValue() {
    return value;
  }

  /**
   * Every single quote becomes a space before trimming, then string tokens are wrapped in quotes:
   * "it's" becomes "'it s'".
   */
  public String getFormattedValue() {
    String fvalue = (value != null) ? value.trim() : "";
	fvalue = fvalue.replaceAll("'", " ");
	fvalue = fvalue.trim();
    if (type == XPathToken.TYPE_STRING) {
      fvalue = "'" + fvalue + "'";
    }
    return fvalue ;
  }

  public boolean equals(Object object) {

    boolean equal = false;

    if (object == this) {
      return true;
    }

    XPathToken test = null;

    // Handle an XPathPattern with one token. 
    if (object instanceof XPathPattern) {
      XPathPattern pattern = (XPathPattern)object;
      if (pattern.getSize() == 1) {
        test = pattern.getTokens()[0];
      }
    }

    // Handle an XPathToken. 
    if (object instanceof XPathToken) {
      test = (XPathToken)object;
    }

    // Make the comparison. 
    if (test != null) {
      equal = test.getType() == getType() && 
              test.getValue().equals(getValue());
    }

    return equal;
  }

  public int hashCode() {
    // Uses only type and value length, so equal tokens always hash alike; type 2 with "abc" gives
    // 34 * 111 = 3774, and TYPE_NONE or an empty value gives 0.
    return (getType() * 17) * (getValue().length() * 37);
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(typeName[type]);
    sb.append(" ");
    if (value != null) {
      sb.append(value);
    }
    sb.append(" ");
    return sb.toString();
  }
}
