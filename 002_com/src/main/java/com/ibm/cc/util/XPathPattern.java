/*
 * Holds a token sequence used as a pattern that is matched against parsed XPath tokens, where a
 * pattern token of type TYPE_NONE accepts any token type and a value of "*" accepts any value.
 * Static patterns cover common single tokens such as any logical operator, "and", "[" and "]",
 * plus a name-operator-anything comparison. A pattern can also be read as a comparison segment:
 * getName, getOperation and getFormattedValue pick its parts by position for 3-token and 6-token
 * segments, mapping operator text to the OPERATION_* codes through operationLookup. Patterns print
 * through XPathParser.getXPathString.
 */
package com.ibm.cc.util;

import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * XPathPattern holds an XPath pattern. 
 * Variables such as *, #, and [ ] form the pattern. 
 */
public class XPathPattern implements Cloneable {
  private static final Logger logger = LogManager.getLogger(XPathPattern.class);

  /**
   * Has zero tokens, so match(tokens) returns true for any non-empty token array and false for an
   * empty one.
   */
  public static final XPathPattern EMPTY_PATTERN = new XPathPattern(XPathToken.EMPTY_TOKEN_ARRAY);
  public static final XPathPattern[] EMPTY_PATTERN_ARRAY = new XPathPattern[0];

  /**
   * The "*" value lets this one-token pattern match any single TYPE_LOGICALOPERATOR token, such as
   * "&", "or" or "not".
   */
  public static final XPathPattern LOGICALOPERATOR_PATTERN = 
    new XPathPattern(XPathToken.TYPE_LOGICALOPERATOR, "*");

  public static final XPathPattern AND_PATTERN = 
    new XPathPattern(XPathToken.TYPE_LOGICALOPERATOR, "and");
	
  public static final XPathPattern OPENBRACKET_PATTERN = 
    new XPathPattern(XPathToken.TYPE_DELIMITER, "[");
	
  public static final XPathPattern CLOSEBRACKET_PATTERN = 
    new XPathPattern(XPathToken.TYPE_DELIMITER, "]");

  // XPath pattern for a simple comparison. *
  public static final XPathToken[] SIMPLE_COMPARISON_TOKENS = new XPathToken[] {
    new XPathToken(XPathToken.TYPE_NAME, "*"), 
    new XPathToken(XPathToken.TYPE_OPERATOR, "*"), 
    new XPathToken(XPathToken.TYPE_NONE, "*")
  };

  // A simple comparison is a "*" followed by a "*" followed by any token. 
  public static final XPathPattern SIMPLE_COMPARISON_PATTERN = 
    new XPathPattern(SIMPLE_COMPARISON_TOKENS);

  // Static variables used for operationLookup. 
  public static final int NO_OPERATION = 0;
  /**
   * Each code is also the index of its text in OPERATORS, so OPERATION_EQUAL (1) prints as "=" and
   * OPERATION_LESS_THAN_OR_EQUAL (9) as "<=".
   */
  public static final int OPERATION_EQUAL = 1;
  public static final int OPERATION_NOT_EQUAL = 2;
  public static final int OPERATION_CONTAINS = 3;
  public static final int OPERATION_REGEX = 4;
  public static final int OPERATION_WILDCARD = 5;
  public static final int OPERATION_LESS_THAN = 6;
  public static final int OPERATION_GREATER_THAN = 7;
  public static final int OPERATION_GREATER_THAN_OR_EQUAL = 8;
  public static final int OPERATION_LESS_THAN_OR_EQUAL = 9;

  // Human readable XPath operators. KEEP THIS WITH THE COMMENTS ABOVE. 
  public static final String[] OPERATORS = {
    "",
    "=",
    "!=",
    "contains",
    "regex",
    "wildcard",
    "<",
    ">",
    ">=",
    "<=",
  };

  public static String getOperator(int operation) {

    // Excludes NO_OPERATION and anything past the array: getOperator(0) and getOperator(10) give
    // "?", getOperator(3) gives "contains".
    if ((operation > NO_OPERATION) && (operation < OPERATORS.length)) {
      return OPERATORS[operation];
    }
    else {
      return "?";
    }
  }

  // Map that associates Strings such as '=' or '!=' with the integer values above. 
  public static HashMap operationLookup = new HashMap();

  static {
    // Keys are whole token values: the parser reads a run of operator characters as one token, so
    // "!=" arrives as a single key, while text such as "<>" has no entry and yields no code.
    operationLookup.put("=", new Integer(OPERATION_EQUAL));
    operationLookup.put("!=", new Integer(OPERATION_NOT_EQUAL));
    operationLookup.put("contains", new Integer(OPERATION_CONTAINS));
    operationLookup.put("regex", new Integer(OPERATION_REGEX));
    operationLookup.put("wildcard", new Integer(OPERATION_WILDCARD));
    operationLookup.put("<", new Integer(OPERATION_LESS_THAN));
    operationLookup.put(">", new Integer(OPERATION_GREATER_THAN));
    operationLookup.put(">=", new Integer(OPERATION_GREATER_THAN_OR_EQUAL));
    operationLookup.put("<=", new Integer(OPERATION_LESS_THAN_OR_EQUAL));
  }

  /**
   * The list may hold only XPathPattern elements or nulls; toArray with a typed array throws
   * ArrayStoreException on any other element type.
   */
  public static XPathToken[] getTokens(ArrayList statements) {
    XPathPattern[] patterns = (XPathPattern[])statements.toArray(EMPTY_PATTERN_ARRAY);
    return getTokens(patterns);
  }

  /**
   * Concatenates the tokens of every non-null pattern in order into one flat array.
   */
  public static XPathToken[] getTokens(XPathPattern[] statements) {

    ArrayList tokenArray = new ArrayList();

    for (int i = 0; i < statements.length; i++) {

      XPathPattern pattern = statements[i];
      if (pattern == null) {
        continue;
      }

      // Get original tokens not clones. 
      XPathToken[] tokens = statements[i].getTokens();

      // Each token is copied into a new XPathToken, so the result shares no token objects with the
      // patterns.
      for (int j = 0; j < tokens.length; j++) {
        tokenArray.add(new XPathToken(tokens[j].getType(), tokens[j].getValue()));
      }
    }

    return (XPathToken[])tokenArray.toArray(XPathToken.EMPTY_TOKEN_ARRAY);
  }

  public static void dump(XPathPattern[] statements) {

    if (statements == null) {
      return;
    }

    for (int i = 0; i < statements.length; i++) {
      logger.debug("statements[" + i + "]: " + statements[i]);
    }
  }

  /**
   * Backing array; the array constructor stores the caller's array as given, so the caller and
   * setToken both act on the same array.
   */
  XPathToken[] pattern;

  public XPathPattern(int type, String value) {
    this.pattern = new XPathToken[1];
    this.pattern[0] = new XPathToken(type, value);
  }

  public XPathPattern(XPathToken[] pattern) {
    // A null array becomes the shared empty array, so getSize and match never see null.
    this.pattern = (pattern != null) ? pattern : XPathToken.EMPTY_TOKEN_ARRAY;
  }

  // Make a deep clone.
  public Object clone() {

    // getTokens returns a fresh array that still holds the same token objects, so each token is
    // rebuilt below to make the clone independent.
    XPathToken[] tokens = getTokens();
    XPathToken[] newTokens = new XPathToken[tokens.length];

    for (int i = 0; i < newTokens.length; i++) {
      newTokens[i] = new XPathToken(tokens[i].getType(), tokens[i].getValue());
    }

    return new XPathPattern(newTokens);
  }

  public void setToken(int index, int type, String value) {
    // The assert only runs with assertions enabled; otherwise an index past the end fails with
    // ArrayIndexOutOfBoundsException.
    assert index < this.pattern.length;
    pattern[index] = new XPathToken(type, value);
  }

  public int getSize() {
    return this.pattern.length;
  }

  /**
   * Returns the value of the first TYPE_NAME token, or null if there is none; for "returnCode >
   * -1" this is "returnCode".
   */
  public String getName() {

    String name = null;

    for (int i = 0; (i < pattern.length) && (name == null); i++) {
      if (pattern[i].getType() == XPathToken.TYPE_NAME) {
        name = pattern[i].getValue();
      }
    }

    return name;
  }

  // Return the operator for "departmentCd != 'cskcsk' ]" or for "cs contains 'does not exist' ]"
  public int getOperation() {

    int value = -1;
    Integer operatorValue = null;

    // For 3 tokens (name, operator, value) the operator sits at index 1. For 6 tokens, as the
    // parser produces for "contains( processName ,'proc name' )", the keyword at index 0 is the
    // operation; any other size, or text missing from operationLookup, leaves -1.
    switch (getSize()) {
    // returnCode!=1
    case 3:
      operatorValue = (Integer)operationLookup.get(pattern[1].getValue());
      if (operatorValue != null) {
        value = operatorValue.intValue();
      }
      break;
    // cs contains 'does not exist' ]
    case 6: 
      operatorValue = (Integer)operationLookup.get(pattern[0].getValue());
      if (operatorValue != null) {
        value = operatorValue.intValue();
      }
      break;
    }

    assert value >= 0 : "We encountered an unknown OPERATOR or invalid segment. " + "size=" + getSize() + " pattern=" + this;
    return value;
  }

  /**
   * Uses the same positions as getOperation: "returnCode < 10" gives "10", and the 6-token
   * contains segment gives its fifth token, "proc name", already stripped of quotes by the parser;
   * any other size gives "".
   */
  public String getFormattedValue() {
    if (getSize() == 3) {
      return pattern[2].getValue();
    }
    else if (getSize() == 6) {
      return pattern[4].getValue();
    }
    return "";
  }

  public XPathToken[] getTokens() {
    return getTokens(0, getSize());
  }

  public  XPathToken[] getTokens(int start) {
    return getTokens(start, getSize());
  }

  /**
   * A negative start or end <= start gives an empty array, and end is clamped to the pattern
   * length.
   */
  public XPathToken[] getTokens(int start, int end) {
    return XPathToken.getTokens(this.pattern, start, end);
  }

  // Match against the end of inputTokens.
  public boolean matchEnd(XPathToken[] tokens) {
    // Aligns the pattern with the last tokens: 5 input tokens and a 2-token pattern test from
    // index 3; a pattern longer than the input gives a negative start, which match rejects.
    return match(tokens, tokens.length - pattern.length);
  }

  // Match against the beginning of inputTokens.
  public boolean match(XPathToken[] tokens) {
    return match(tokens, 0);
  }

  /**
   * How to match. 
   *  
   * CASE pattern token       input             output
   * 
   *   1: NA "*"               NA                true
   *   2: NA TYPE_NAME*|value  TYPE_NAME*|value  true
   *   3: NA value|TYPE_NAME*|value == value     true
   *   3: NA value|TYPE_NAME*|value != value     false

   * Otherwise false
   */

  public boolean match(XPathToken[] tokens, int start) {

    // Fails when fewer tokens remain from start than the pattern holds; an empty pattern passes
    // with any start inside the array.
    if ((tokens == null) || (start < 0) ||
        (tokens.length <= start) || ((tokens.length - start) < pattern.length)) {
      return false;
    }

    boolean matched = true;
    int index = start;

    // Match tokens. 
    for (int i = 0; (i < pattern.length) && matched; i++) {

      // Check for wildcards. 
      int type = pattern[i].getType();

      // A pattern type of none matches any token type. 
      if (type != XPathToken.TYPE_NONE) {
        // Type and value are checked separately and both must pass; the loop stops after the first
        // failing position.
        if (tokens[index].getType() != type) {
          matched = false;
        }
      }

      String inputValue = tokens[index].getValue();
      String testValue = pattern[i].getValue();

      // Allow the test value to contain * wildcard. 
      if (!testValue.equals("*") && !testValue.equals(inputValue)) {
        matched = false;
      }

      index++;
    }

    return matched;
  }

  public String toString() {
    // String tokens come back inside single quotes and operators are padded with spaces.
    return XPathParser.getXPathString(pattern);
  }
}
