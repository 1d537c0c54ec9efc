/*
 * Describes an aggregation query on top of a Select. groupBy collects distinct field names in
 * first-seen order, and aggregate collects distinct Aggregation entries. execute hands this whole
 * object to the Select's collection, which reads back GroupByResult rows. Each iteration runs the
 * query again, because iterator calls execute every time.
 */
package com.ibm.saas.db.doc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class GroupBy
  implements Iterable<GroupByResult>
{
  private List<String> _groupByFields = new ArrayList<String>();
  private List<Aggregation> _aggregations = new ArrayList<Aggregation>();
  private Select<?> _select;



  public GroupBy(Select<?> select)
  {
    _select = select;
  }



  public Select<?> getSelect()
  {
    return _select;
  }

  public GroupBy groupBy(Field... fields)
  {
    if (fields != null)
    {
      for (Field field : fields)
      {
        // Duplicates are compared by name, so adding a field once as a Field and again as a String
        // records it once. A null array is ignored, but a null Field element throws
        // NullPointerException.
        if (!_groupByFields.contains(field.getName()))
          _groupByFields.add(field.getName());
      }
    }

    return this;
  }

  public GroupBy groupBy(String... fields)
  {
    if (fields != null)
    {
      for (String field : fields)
      {
        if (!_groupByFields.contains(field))
          _groupByFields.add(field);
      }
    }

    return this;
  }

  public GroupBy aggregate(Aggregation... aggregations)
  {
    if (aggregations != null)
    {
      for (Aggregation aggregation : aggregations)
      {
        // Duplicate detection depends on Aggregation.equals.
        if (!_aggregations.contains(aggregation))
          _aggregations.add(aggregation);
      }
    }

    return this;
  }

  public List<String> getGroupByFields()
  {
    return Collections.unmodifiableList(_groupByFields);
  }

  public List<Aggregation> getAggregations()
  {
    return Collections.unmodifiableList(_aggregations);
  }

  @Override
  public Iterator<GroupByResult> iterator()
  {
    return execute().iterator();
  }

  public List<GroupByResult> execute()
  {
    return _select.getCollection().read(this);
  }

  public String getKey()
  {
    // The key is the decimal text of toString's hash. Queries with the same aggregations, where
    // text and group fields in the same order share a key; reordering the group fields changes it.
    return "" + toString().hashCode();
  }

  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("SELECT ");
    sb.append(_aggregations);
    // The lists print in the standard bracketed form, e.g. "SELECT [...] WHERE ... GROUP BY [a,
    // b]". The WHERE part is left out when the Select has no where clause.
    if (_select.getWhere() != null)
    {
      sb.append(" WHERE ");
      sb.append(_select.getWhere());
    }
    sb.append(" GROUP BY ");
    sb.append(_groupByFields);

    return sb.toString();
  }
}
