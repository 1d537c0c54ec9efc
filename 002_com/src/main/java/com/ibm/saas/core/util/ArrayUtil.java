/*
 * Static helpers that copy arrays into lists, build an array one element longer, and compare
 * arrays through ObjectUtil.
 */
package com.ibm.saas.core.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class ArrayUtil {
  public static Object add(Object[] array, Object newElement) {
    List<Object> list = toList(array);
    list.add(newElement);
    // The new array's component type is newElement's runtime class, so newElement must be non-null
    // and every existing element must fit that type; adding an Integer to a String[] throws
    // ArrayStoreException.
    Object[] newArray = (Object[])Array.newInstance(newElement.getClass(), list.size());
    list.toArray(newArray);
    return newArray;
  }

  public static <E> List<E> toList(E[] array) {
    List<E> list = new ArrayList<E>();
    if (array != null) {
      int numElements = array.length;
      for (int i = 0; i < numElements; i++)
        list.add(array[i]);
    }
    return list;
  }

  public static boolean arraysEqual(Object[] array1, Object[] array2) {
    return ObjectUtil.arraysEqual(array1, array2, false);
  }
}
