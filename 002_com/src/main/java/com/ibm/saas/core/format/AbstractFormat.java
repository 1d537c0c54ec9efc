package com.ibm.saas.core.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;

/**
 * Base of the text formats: formatting writes the value's string form, parsing checks the text
 * with {@link #parse(String)} and returns it unchanged.
 */
public abstract class AbstractFormat extends Format {

  private static final long serialVersionUID = 1L;

  @Override
  public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
    // A null value appends nothing.
    if (obj != null) {
      toAppendTo.append(obj.toString());
    }
    return toAppendTo;
  }

  @Override
  public Object parseObject(String source, ParsePosition pos) {
    // The text from the parse position to the end is checked as a whole.
    String text = source.substring(pos.getIndex());
    try {
      parse(text);
    } catch (ParseException e) {
      // The offset counts within the substring. A start of 4 and an offset of 2 give error index
      // 6.
      pos.setErrorIndex(pos.getIndex() + e.getErrorOffset());
      return null;
    }
    // On success, all of the remaining text is consumed.
    pos.setIndex(source.length());
    return text;
  }

  /**
   * Checks the text.
   *
   * @throws ParseException at the offset of the first character that is not accepted
   */
  protected abstract void parse(String source) throws ParseException;
}
