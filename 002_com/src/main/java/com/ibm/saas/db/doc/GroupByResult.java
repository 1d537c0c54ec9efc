/*
 * Stores each aggregation result as a JSON value under the key "FUNCTION(field)", for example SUM
 * over price as "SUM(price)". The typed getters rebuild that key to read the value back.
 * setValue(Aggregation, value) and getValue(Function, field) build the key the same way, so a
 * value written through one is found by the other.
 */
package com.ibm.saas.db.doc;

import com.ibm.saas.core.json.JSONObject;
import com.ibm.saas.db.doc.Aggregation.Function;

/**
 * Extends JSONObject so that the group and aggregation values can be retrieved
 */
public class GroupByResult
  extends JSONObject
{
  public GroupByResult()
  {
  }

  public GroupByResult(String json)
  {
    super(json);
  }



  public long getCount()
  {
    // COUNT is looked up with a null field, which concatenates to the key "COUNT(null)". The
    // stored count must use that same key, and it must be a Number.
    return ((Number)getValue(Function.COUNT, null)).longValue();
  }

  public Number getSum(Field field)
  {
    return getSum(field.getName());
  }

  public Number getSum(String field)
  {
    return (Number)getValue(Function.SUM, field);
  }

  public Number getAvg(Field field)
  {
    return getAvg(field.getName());
  }

  public Number getAvg(String field)
  {
    return (Number)getValue(Function.AVG, field);
  }

  public Object getMin(Field field)
  {
    return getMin(field.getName());
  }

  public Object getMin(String field)
  {
    return getValue(Function.MIN, field);
  }

  public Object getMax(Field field)
  {
    return getMax(field.getName());
  }

  public Object getMax(String field)
  {
    return getValue(Function.MAX, field);
  }

  public Object getValue(Function function, String field)
  {
    String key = function.name() + "(" + field + ")";
    // An absent key throws IllegalArgumentException rather than returning null. This separates a
    // result that was never stored from one stored as null.
    if (nameSet().contains(key))
      return getValue(key);
    else
      throw new IllegalArgumentException("Aggregation for " + function + " not found!");
  }

  public void setValue(Aggregation aggregation, Object value)
  {
    String key = aggregation.getFunction().name() + "(" + aggregation.getField() + ")";
    setValue(key, value);
  }

  public Object getValue(Aggregation aggregation)
  {
    return getValue(aggregation.getFunction(), aggregation.getField());
  }
}
