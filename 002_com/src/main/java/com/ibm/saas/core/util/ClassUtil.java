package com.ibm.saas.core.util;

import com.ibm.saas.core.exception.BaseException;

import java.lang.reflect.Constructor;

/**
 * Class names and reflective instantiation.
 */
public class ClassUtil {

  private ClassUtil() {
  }

  /**
   * Creates an instance of the named class through its public no-argument constructor; the class is
   * loaded by the context class loader, else by this class's loader.
   *
   * @throws BaseException if the class cannot be found or instantiated
   */
  public static Object newInstance(String className) throws BaseException {
    try {
      Class<?> cls;
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      try {
        // The class is initialized on load, so its static initializers run here.
        cls = Class.forName(className, true, cl != null ? cl : ClassUtil.class.getClassLoader());
      } catch (ClassNotFoundException e) {
        // If that loader cannot find the class, a second try uses the loader of ClassUtil.
        cls = Class.forName(className);
      }
      // a default table or form may be package-private (ActionTable)
      Constructor<?> constructor = cls.getDeclaredConstructor();
      constructor.setAccessible(true);
      return constructor.newInstance();
    } catch (Exception e) {
      // Every failure becomes a BaseException, including a missing constructor or one that throws.
      throw new BaseException(e);
    }
  }

  /**
   * "a.b.C" gives "C"; a name without a package is returned as is.
   */
  public static String getSimpleName(String className) {
    if (className == null) {
      return null;
    }
    int idx = className.lastIndexOf('.');
    // Only the last dot counts, so "a.b.C$D" gives "C$D".
    return idx < 0 ? className : className.substring(idx + 1);
  }

  /**
   * "a.b.C" gives "a.b"; a name without a package gives "".
   */
  public static String getPackageName(String className) {
    if (className == null) {
      return null;
    }
    int idx = className.lastIndexOf('.');
    return idx < 0 ? "" : className.substring(0, idx);
  }
}
