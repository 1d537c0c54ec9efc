package com.ibm.cc.util;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * XPathParser is a simple parser that converts text into a tokens.
 */
public class XPathParser {

  /**
   * Rebuilds an expression from tokens: operators and logical operators get a blank on each side
   * and strings are put back in single quotes, so "a","=","x" becomes "a = 'x'". Null tokens are
   * skipped and a null array gives "".
   */
  public static String getXPathString(XPathToken[] tokens) {

    StringBuffer sb = new StringBuffer();
    if (tokens == null) {
      return sb.toString();
    }

    for (int i = 0; i < tokens.length; i++) {

      XPathToken token = tokens[i];
      if (token == null) {
        continue;
      }

      int type = token.getType();

      if ((type == XPathToken.TYPE_LOGICALOPERATOR) ||
          (type == XPathToken.TYPE_OPERATOR)) {
        sb.append(" ");
      }

      if (type == XPathToken.TYPE_STRING) {
        sb.append(SINGLE_QUOTE);
      }

      sb.append(token.getValue());

      if (type == XPathToken.TYPE_STRING) {
        sb.append(SINGLE_QUOTE);
      }

      if ((type == XPathToken.TYPE_LOGICALOPERATOR) ||
          (type == XPathToken.TYPE_OPERATOR)) {
        sb.append(" ");
      }
    }

    return sb.toString();
  }

  /**
   * Return all indices of the supplied tokens that match the supplied name. 
   * @param tokens An array of tokens to find names in.
   * @param name A name (non-operator or non-keyword) to find matches for in the token array. 
   * @return An array of integer indices that match the supplied name.
   */
  public static int[] getIndices(XPathToken[] tokens, String name) {

    // Only TYPE_NAME tokens are compared, so a keyword or quoted string with the same text is
    // never reported. A null tokens array throws here.
    ArrayList list = new ArrayList();

    for (int i = 0; i < tokens.length; i++) {

      XPathToken token = tokens[i];
      if (token == null) {
        continue;
      }

      if (token.getType() != XPathToken.TYPE_NAME) {
        continue;
      }

      if (token.getValue().equals(name)) {
        list.add(new Integer(i));
      }
    }

    int[] indices = new int[list.size()];

    for (int i = 0; i < indices.length; i++) {
      indices[i] = ((Integer)list.get(i)).intValue();
    }

    return indices;
  }

  /**
   * The following is an example of a string we would like to parse:
   *   processName = 'ftp.exe'
   */

  public static final char SINGLE_QUOTE = '\'';

  /**
   * Each of these characters always becomes a one-character delimiter token.
   */
  public static final String DELIMITERS = "/[,()]";
  /**
   * Runs of these characters form one operator token, so "!=" and ">=" come out whole, but so
   * would an unknown run such as "=<".
   */
  public static final String OPERATORS = "=<>%^!";
  /**
   * Only the keys are used; lookups test for presence, not the stored value.
   */
  public static HashMap keywordLookup = new HashMap();

  static {
    keywordLookup.put("concat", "concat");
    keywordLookup.put("contains", "contains");
    keywordLookup.put("regex", "regex");
    keywordLookup.put("wildcard", "wildcard");
    keywordLookup.put("name", "name");
    keywordLookup.put("string", "string");
    keywordLookup.put("substring", "substring");
  }

  /**
   * Keys must match the whole blank-separated word, so "and(" or "&x" is not seen as a logical
   * operator.
   */
  public static HashMap logicalOperatorLookup = new HashMap();

  static {
    logicalOperatorLookup.put("&", "&");
    logicalOperatorLookup.put("|", "|");
    logicalOperatorLookup.put("and", "and");
    logicalOperatorLookup.put("or", "or");
    logicalOperatorLookup.put("not", "not");
  }

  int offset;
  char[] buffer;

  /**
   * Empty or null input gives an empty array. One surrounding double quote is removed from each
   * end before tokenizing. Any character no branch accepts throws ParseException with the offset
   * of that character.
   */
  public XPathToken[] parse(String xpath) throws ParseException {

    if (xpath == null) {
      return XPathToken.EMPTY_TOKEN_ARRAY;
    }

    xpath = xpath.trim();
    if (xpath.length() == 0) {
      return XPathToken.EMPTY_TOKEN_ARRAY;
    }

    // Each end is checked on its own, so a lone leading or trailing double quote is also removed.
    if (xpath.startsWith("\"")) {
      xpath = xpath.substring(1);
    }
    if (xpath.endsWith("\"")) {
      xpath = xpath.substring(0, xpath.length() - 1);
    }

    xpath = xpath.trim();

    offset = 0;
    buffer = xpath.toCharArray();

    ArrayList tokens = new ArrayList();
    XPathToken token;
    char ch;

    while (offset < buffer.length) {

      token = null;

      skipBlanks();

      if (offset < buffer.length) {

        ch = peek();

        // XPath delimiters
        if (isDelimiter(ch)) {
          token = parseDelimiter();
        }

        // Logical operators such as not, and, or. 
        else if (isLogicalOperator()) {
          token = parseLogicalOperator();
        }

        // XPath operators such as = or !=
        else if (isOperator(ch)) {
          token = parseOperator();
        }

        // Parse name or keyword
        else if (Character.isLetter(ch)) {
          // Letters start a name or keyword; digits, '_' and other characters are not allowed to
          // start one.
          token = parseString();
        }

        // Parse a number or string
        else if (Character.isDigit(ch) || (ch == '-')) {
          // A '-' must come before the digits; "-" followed by no digit gives a number token with
          // value "-".
          token = parseNumber();
        }
        else if (ch == SINGLE_QUOTE) {
          token = parseQuotedString();
        }
      }

      if (token != null) {
        tokens.add(token);
      }
      else {
        throw new ParseException("XPathParser: Parser failed to identify next token type. offset=" + offset, offset);
      }
    }

    return (XPathToken[])tokens.toArray(XPathToken.EMPTY_TOKEN_ARRAY);
  }

  /**
   * indexOf takes a char, so each character of DELIMITERS is tested on its own.
   */
  protected boolean isDelimiter(char ch) {
    int index = DELIMITERS.indexOf(ch);
    return (index >= 0);
  }

  protected boolean isOperator(char ch) {
    // Remember to check for two character operators like !=.
    int index = OPERATORS.indexOf(ch);
    return (index >= 0);
  }

  protected boolean isKeyword(String string) {
    Object object = keywordLookup.get(string);
    return (object != null);
  }

  /**
   * Looks ahead to the next blank without moving the offset.
   */
  protected boolean isLogicalOperator() {
    String string = peekString();
    Object object = logicalOperatorLookup.get(string);
    return (object != null);
  }

  protected XPathToken parseDelimiter() {
    return new XPathToken(XPathToken.TYPE_DELIMITER, String.valueOf(getChar()));
  }

  protected XPathToken parseOperator() {

    StringBuffer sb = new StringBuffer();
    char ch = peek();

    while (isOperator(ch)) {
      sb.append(getChar());
      ch = peek();
    }

    return new XPathToken(XPathToken.TYPE_OPERATOR, sb.toString());
  }

  protected XPathToken parseLogicalOperator() {

    StringBuffer sb = new StringBuffer();
    char ch = peek();

    // Read up to the next whitespace or end of input.
    while ((ch != 0) && !Character.isWhitespace(ch)) {
      sb.append(getChar());
      ch = peek();
    }

    return new XPathToken(XPathToken.TYPE_LOGICALOPERATOR, sb.toString());
  }

  protected XPathToken parseNumber() {

    StringBuffer sb = new StringBuffer();
    char ch = peek();

    // Allow a negative number. 
    if (ch == '-') {
      sb.append(getChar());
      skipBlanks();
      ch = peek();
    }

    while (Character.isDigit(ch)) {
      sb.append(getChar());
      ch = peek();
    }

    return new XPathToken(XPathToken.TYPE_NUMBER, sb.toString());
  }

  protected XPathToken parseQuotedString() {

    // Consumes the opening quote. Text runs to the next single quote or end of input, a doubled
    // quote standing for one; an unclosed string takes the rest of the input without an error.
    char ch = getChar();
    StringBuffer sb = new StringBuffer();
    ch = peek();

    while ((ch != 0) && ((ch != SINGLE_QUOTE) || ((offset + 1 < buffer.length) && (buffer[offset + 1] == SINGLE_QUOTE)))) {
      if (ch == SINGLE_QUOTE) {
        getChar();
      }
      sb.append(getChar());
      ch = peek();
    }

    // Consumes the closing quote, or does nothing at end of input.
    ch = getChar();
    return new XPathToken(XPathToken.TYPE_STRING, sb.toString());
  }

  protected XPathToken parseString() {

    XPathToken token = null;
    String string = getString(false);

    if (isKeyword(string)) {
      token = new XPathToken(XPathToken.TYPE_KEYWORD, string);
    } else {
      token = new XPathToken(XPathToken.TYPE_NAME, string);
    }

    return token;
  }

  // Return a character and advance the offset.
  protected char getChar() {
    // Returns 0 at end of input; loops in this class treat 0 as the end marker.
    char ch = 0;
    if (offset < buffer.length) {
      ch = buffer[offset++];
    }
    return ch;
  }

  protected String getString(boolean allowSpaces) {

    StringBuffer sb = new StringBuffer();
    char ch = peek();

    // With allowSpaces false the text stops at a blank, a quote, an operator or a delimiter, so
    // "processName=" gives "processName".
    while ((ch != 0) &&
      (ch != SINGLE_QUOTE) &&
      !isOperator(ch) &&
      !isDelimiter(ch) &&
      (allowSpaces || !Character.isWhitespace(ch))) {

      sb.append(getChar());
      ch = peek();
    }

    return sb.toString();
  }

  // Return a character without advancing the offset. 
  protected char peek() {

    char ch = 0;

    if (offset < buffer.length) {
      ch = buffer[offset];
    }

    return ch;
  }

  protected String peekString() {

    StringBuffer sb = new StringBuffer();
    int index = offset;

    // Scan until whitespace or end of string. 
    while ((index < buffer.length) && !Character.isWhitespace(buffer[index])) {
      sb.append(buffer[index++]);
    }

    return sb.toString();
  }

  protected void skipBlanks() {
    while ((offset < buffer.length) && Character.isWhitespace(buffer[offset])) {
      // Advance offset here and save a method call.  
      offset++;
    }
  }

  public static void main(String[] args) {

    try {
      new HashMap();

      String xpath = "\"/event[eventType = '1' & returnCode > -1 and returnCode < 10 & contains( processName ,'proc name' ) ]\"";

      XPathParser parser = new XPathParser();
      System.out.println("Before Parse XPath=" + xpath);
      XPathToken[] tokens = parser.parse(xpath);
      xpath = getXPathString(tokens);
      System.out.println("After Parse XPath: " + xpath);

      for (int i = 0; i < tokens.length; i++) {
        System.out.println("tokens[" + i + "]: " + tokens[i]);
      }

    }
    catch (Exception ex) {
      System.out.println(ex.getClass().getName() + ": " + ex.getMessage());
      ex.printStackTrace();
    }
  }
}
