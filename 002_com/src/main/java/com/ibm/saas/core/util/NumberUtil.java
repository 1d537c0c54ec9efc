package com.ibm.saas.core.util;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Conversions of numbers and numeric strings.
 */
public class NumberUtil {

  private NumberUtil() {
  }

  /**
   * BigDecimal of a Number or of the (trimmed) string form of any other value; null gives null.
   *
   * @throws NumberFormatException if the value is not a number
   */
  public static BigDecimal toBigDecimal(Object value) {
    if (value == null) {
      return null;
    }
    if (value instanceof BigDecimal) {
      return (BigDecimal)value;
    }
    if (value instanceof BigInteger) {
      return new BigDecimal((BigInteger)value);
    }
    if (value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Long) {
      // Integral types go through long exactly, with scale 0.
      return BigDecimal.valueOf(((Number)value).longValue());
    }
    if (value instanceof Number) {
      // Other numbers go through their string form, so 0.1d gives 0.1. NaN and infinity throw
      // NumberFormatException.
      return new BigDecimal(value.toString());
    }
    // Text is trimmed first, so " 12 " gives 12.
    return new BigDecimal(value.toString().trim());
  }

  /**
   * As {@link #toBigDecimal(Object)}; with nullAsZero a null value gives zero.
   */
  public static BigDecimal toBigDecimal(Object value, boolean nullAsZero) {
    if (value == null) {
      return nullAsZero ? BigDecimal.ZERO : null;
    }
    return toBigDecimal(value);
  }

  /**
   * True when the whole string is a decimal number (optional sign, digits, optional fraction).
   */
  public static boolean isNumeric(String s) {
    if (s == null) {
      return false;
    }
    // Accepts "1.", ".5" and "+3". Rejects "", ".", "1e3" and thousands separators.
    return s.trim().matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)");
  }
}
