/*
 * Null-tolerant equality and ordering helpers, plus deserialization of a byte array. compareTo
 * orders mixed numeric types through NumberUtil.toBigDecimal. arraysEqual reuses equals for each
 * pair of elements, so nested Object arrays are compared deeply there too. deserialize resolves
 * classes through a nested stream subclass that tries the thread's context class loader first.
 */
package com.ibm.saas.core.util;

import com.ibm.saas.core.exception.BaseRuntimeException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Null-safe comparison of objects, and deserialization.
 */
public class ObjectUtil {

  private ObjectUtil() {
  }

  /**
   * True when both are null or equal; arrays are compared element by element.
   */
  public static boolean equals(Object o1, Object o2) {
    if (o1 == o2) {
      return true;
    }
    if (o1 == null || o2 == null) {
      return false;
    }
    // Only reference arrays go through deepEquals. An int[] is not an Object[], so it falls to
    // equals, which for arrays compares identity; two int[] with the same content therefore give
    // false.
    if (o1 instanceof Object[] && o2 instanceof Object[]) {
      return Arrays.deepEquals((Object[])o1, (Object[])o2);
    }
    return o1.equals(o2);
  }

  public static boolean equalsIgnoreCase(Object s1, Object s2) {
    if (s1 == null || s2 == null) {
      // Both null gives true; exactly one null gives false.
      return s1 == s2;
    }
    return s1.toString().equalsIgnoreCase(s2.toString());
  }

  public static int compareTo(Object o1, Object o2) {
    return compareTo(o1, o2, false);
  }

  /**
   * Orders null before any value; strings optionally ignore case; other comparable values use their
   * natural order, anything else is compared by its string form.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public static int compareTo(Object o1, Object o2, boolean ignoreCase) {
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
      return ignoreCase ? ((String)o1).compareToIgnoreCase((String)o2) : ((String)o1).compareTo((String)o2);
    }
    // Numbers of different classes are compared by value, so Integer 2 against Double 2.0 gives 0.
    // Numbers of the same class skip this step and use their own compareTo.
    if (o1 instanceof Number && o2 instanceof Number && o1.getClass() != o2.getClass()) {
      return NumberUtil.toBigDecimal(o1).compareTo(NumberUtil.toBigDecimal(o2));
    }
    // isInstance requires o2 to be of o1's class or a subclass of it; a Date against a String
    // falls through to the string comparison below.
    if (o1 instanceof Comparable && o1.getClass().isInstance(o2)) {
      return ((Comparable)o1).compareTo(o2);
    }
    String s1 = o1.toString();
    String s2 = o2.toString();
    return ignoreCase ? s1.compareToIgnoreCase(s2) : s1.compareTo(s2);
  }

  /**
   * True when both arrays hold equal elements; with ignoreOrder the positions may differ.
   */
  public static boolean arraysEqual(Object[] array1, Object[] array2, boolean ignoreOrder) {
    if (array1 == array2) {
      return true;
    }
    // Unequal lengths return before any element is compared. The ignoreOrder loop relies on this:
    // once every element of array1 has found a partner, remaining is empty.
    if (array1 == null || array2 == null || array1.length != array2.length) {
      return false;
    }
    if (!ignoreOrder) {
      for (int i = 0; i < array1.length; i++) {
        if (!equals(array1[i], array2[i])) {
          return false;
        }
      }
      return true;
    }
    // A copy of array2 from which each matched element is removed, so a duplicate must occur
    // equally often in both arrays. For example, [a, a, b] against [a, b, b] fails at the second
    // a.
    List<Object> remaining = new ArrayList<Object>(Arrays.asList(array2));
    for (Object element : array1) {
      boolean found = false;
      for (int i = 0; i < remaining.size(); i++) {
        if (equals(element, remaining.get(i))) {
          remaining.remove(i);
          found = true;
          break;
        }
      }
      if (!found) {
        return false;
      }
    }
    return true;
  }

  /**
   * Reads one Java-serialized object; classes are resolved through the context class loader.
   */
  public static Object deserialize(byte[] bytes) {
    // try-with-resources closes the stream on success and on failure; both checked exceptions are
    // rethrown wrapped as unchecked.
    try (ObjectInputStream ois = new ContextObjectInputStream(new ByteArrayInputStream(bytes))) {
      return ois.readObject();
    } catch (IOException e) {
      throw new BaseRuntimeException(e);
    } catch (ClassNotFoundException e) {
      throw new BaseRuntimeException(e);
    }
  }

  private static class ContextObjectInputStream extends ObjectInputStream {
    ContextObjectInputStream(InputStream in) throws IOException {
      super(in);
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      if (cl != null) {
        try {
          // With initialize set to false the class is loaded without running its static
          // initialisers.
          return Class.forName(desc.getName(), false, cl);
        } catch (ClassNotFoundException e) {
          // fall back to the default resolution
        }
      }
      // Reached when there is no context loader or when that loader cannot find the class.
      return super.resolveClass(desc);
    }
  }
}
