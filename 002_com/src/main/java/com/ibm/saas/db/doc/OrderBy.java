/*
 * Holds one sort key: a field name, a direction that defaults to ascending, and a
 * case-insensitivity flag that defaults to off. new OrderBy("name", false, true) prints as "name
 * desc case-insensitive".
 */
package com.ibm.saas.db.doc;

public class OrderBy
{
  private String _field;
  private boolean _ascending;
  private boolean _ignoreCase;



  public OrderBy(String field)
  {
    this(field, true);
  }

  public OrderBy(String field, boolean ascending)
  {
    this(field, ascending, false);
  }

  public OrderBy(String field, boolean ascending, boolean ignoreCase)
  {
    _field = field;
    _ascending = ascending;
    _ignoreCase = ignoreCase;
  }



  public String getField()
  {
    return _field;
  }

  public boolean isAscending()
  {
    return _ascending;
  }

  public boolean ignoreCase()
  {
    return _ignoreCase;
  }

  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(_field);
    sb.append(_ascending ? " asc" : " desc");
    if (_ignoreCase)
      sb.append(" case-insensitive");

    return sb.toString();
  }
}
