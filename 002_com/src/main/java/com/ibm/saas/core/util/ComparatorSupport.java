package com.ibm.saas.core.util;

/**
 * Base of comparators: null first, strings in the order of the current locale, other comparable
 * values in their natural order, anything else by its string form.
 */
public abstract class ComparatorSupport {

  @SuppressWarnings({ "unchecked", "rawtypes" })
  protected int compair(Object o1, Object o2) {
    if (o1 == o2) {
      return 0;
    }
    if (o1 == null) {
      return -1;
    }
    if (o2 == null) {
      return 1;
    }
    if (o1 instanceof String && o2 instanceof String) {
      return SortUtil.compare((String)o1, (String)o2);
    }
    // Natural order applies only when o2 is an instance of o1's class. An Integer and a Long are
    // therefore compared by their string forms through the collator.
    if (o1 instanceof Comparable && o1.getClass().isInstance(o2)) {
      return ((Comparable)o1).compareTo(o2);
    }
    return SortUtil.compare(o1.toString(), o2.toString());
  }
}
