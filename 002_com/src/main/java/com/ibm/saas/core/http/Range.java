/*
 * Holds a page of results as a zero-based start index and a count, and formats it as a Range
 * header value in items units.
 */
package com.ibm.saas.core.http;

public class Range
{
  private int _firstResult;
  private int _maxResults;

  /**
   * Defaults to the first 1000 items, formatted as "items=0-999".
   */
  public Range()
  {
    this(0, 1000);
  }

  /**
   * Only firstResult is checked; a maxResults of 0 at start 5 formats as "items=5-4".
   */
  public Range(int firstResult, int maxResults)
  {
    if (firstResult < 0)
    {
      throw new IllegalArgumentException("firstResult cannot be less than zero!");
    }

    _firstResult = firstResult;
    _maxResults = maxResults;
  }

  public int getFirstResult()
  {
    return _firstResult;
  }

  public int getMaxResults()
  {
    return _maxResults;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("items=");
    sb.append(getFirstResult());
    sb.append('-');
    // The end is inclusive: start 20 with 10 results gives "items=20-29".
    sb.append(getFirstResult() + getMaxResults() - 1);
    return sb.toString();
  }
}
