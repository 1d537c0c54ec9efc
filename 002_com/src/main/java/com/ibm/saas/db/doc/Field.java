/*
 * Builds query conditions fluently: a Field wraps a non-null document field name, and each
 * predicate method pairs that name with an Operator and an operand in a new Where. A Field is
 * never modified after construction, so one instance such as ID can be reused across many
 * conditions. Date comparisons reuse the general ordering operators instead of having operators of
 * their own.
 */
package com.ibm.saas.db.doc;

import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.saas.db.doc.Where.Operator;

import java.util.Collection;
import java.util.Date;

public class Field
{
  /**
   * Special builtin field name for the document ID
   */
  public static final Field ID = Field.named("_id");

  private String _name;



  public Field(String name)
  {
    // Rejecting null here guarantees that every Where built from this Field carries a name.
    if (name == null)
      throw new IllegalArgumentException("name cannot be null");
    _name = name;
  }



  public static Field named(String name)
  {
    return new Field(name);
  }

  public String getName()
  {
    return _name;
  }

  public Where isEqualTo(Object value)
  {
    return new Where(this, Operator.EQUAL_TO, value);
  }

  public Where isEqualToIgnoreCase(String text)
  {
    return new Where(this, Operator.EQUAL_TO_IGNORE_CASE, text);
  }

  public Where startsWith(String text)
  {
    return new Where(this, Operator.STARTS_WITH, text);
  }

  public Where startsWithIgnoreCase(String text)
  {
    return new Where(this, Operator.STARTS_WITH_IGNORE_CASE, text);
  }

  public Where endsWith(String text)
  {
    return new Where(this, Operator.ENDS_WITH, text);
  }

  public Where endsWithIgnoreCase(String text)
  {
    return new Where(this, Operator.ENDS_WITH_IGNORE_CASE, text);
  }

  public Where exists()
  {
    // Presence and null checks take no operand, so the Where is built with a null value.
    return new Where(this, Operator.EXISTS, null);
  }

  public Where doesNotExist()
  {
    return new Where(this, Operator.NOT_EXISTS, null);
  }

  public Where contains(String text)
  {
    return new Where(this, Operator.CONTAINS, text);
  }

  public Where containsIgnoreCase(String text)
  {
    return new Where(this, Operator.CONTAINS_IGNORE_CASE, text);
  }

  public Where doesNotContain(String text)
  {
    return new Where(this, Operator.DOES_NOT_CONTAIN, text);
  }

  public Where doesNotContainIgnoreCase(String text)
  {
    return new Where(this, Operator.DOES_NOT_CONTAIN_IGNORE_CASE, text);
  }

  public Where isGreaterThan(Object value)
  {
    return new Where(this, Operator.GREATER_THAN, value);
  }

  public Where isGreaterThanOrEqualTo(Object value)
  {
    return new Where(this, Operator.GREATER_THAN_OR_EQUAL_TO, value);
  }

  public Where isLessThan(Object value)
  {
    return new Where(this, Operator.LESS_THAN, value);
  }

  public Where isLessThanOrEqualTo(Object value)
  {
    return new Where(this, Operator.LESS_THAN_OR_EQUAL_TO, value);
  }

  public Where isNotEqualTo(Object value)
  {
    return new Where(this, Operator.NOT_EQUAL_TO, value);
  }

  public Where isNotEqualToIgnoreCase(String text)
  {
    return new Where(this, Operator.NOT_EQUAL_TO_IGNORE_CASE, text);
  }

  public Where isIn(Object... values)
  {
    // The varargs overload passes the Object[] itself as the operand, while the Collection
    // overload passes the collection, so the same IN operator can receive either type. A call with
    // no arguments passes an empty array.
    return new Where(this, Operator.IN, values);
  }

  public Where isIn(Collection<?> values)
  {
    return new Where(this, Operator.IN, values);
  }

  public Where isNotIn(Object... values)
  {
    return new Where(this, Operator.NOT_IN, values);
  }

  public Where isNotIn(Collection<?> values)
  {
    return new Where(this, Operator.NOT_IN, values);
  }

  public Where isNull()
  {
    return new Where(this, Operator.NULL, null);
  }

  public Where isNotNull()
  {
    return new Where(this, Operator.NOT_NULL, null);
  }

  public Where anyAreEqualTo(Object value)
  {
    return new Where(this, Operator.ANY_ARE_EQUAL_TO, value);
  }

  /**
   * Unlike the other predicates, the operand here is a HasNamedValues rather than a scalar or a
   * list of values.
   */
  public Where anyMatch(HasNamedValues values)
  {
    return new Where(this, Operator.ANY_MATCH, values);
  }

  public Where anyAreIn(Object... values)
  {
    return new Where(this, Operator.ANY_ARE_IN, values);
  }

  public Where anyAreIn(Collection<?> values)
  {
    return new Where(this, Operator.ANY_ARE_IN, values);
  }

  public Where anyAreLessThan(Object value)
  {
    return new Where(this, Operator.ANY_ARE_LESS_THAN, value);
  }

  public Where anyAreGreaterThan(Object value)
  {
    return new Where(this, Operator.ANY_ARE_GREATER_THAN, value);
  }

  public Where isBefore(Date date)
  {
    // isBefore and isAfter are plain aliases: a date d becomes LESS_THAN d or GREATER_THAN d, so
    // the comparisons are strict and a value equal to d matches neither.
    return isLessThan(date);
  }

  public Where isAfter(Date date)
  {
    return isGreaterThan(date);
  }

  @Override
  public String toString()
  {
    // Returns just the name, so a Field concatenated into a string, such as a Where description,
    // prints as its field name.
    return getName();
  }
}
