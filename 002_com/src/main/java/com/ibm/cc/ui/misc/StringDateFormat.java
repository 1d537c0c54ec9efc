/*
 * Adapts DateUtil.simpleFormat to java.text.Format so callers such as PropertiesTable can use
 * format(Object); parsing throws.
 */
package com.ibm.cc.ui.misc;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public class StringDateFormat
    extends Format
{
  public StringDateFormat()
  {

  }

  public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos)
  {
    return toAppendTo.append(DateUtil.simpleFormat(obj));
  }

  public Object parseObject(String source, ParsePosition pos)
  {
    throw new UnsupportedOperationException();
  }
}
