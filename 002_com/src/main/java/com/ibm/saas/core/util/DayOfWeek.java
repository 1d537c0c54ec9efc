package com.ibm.saas.core.util;

/**
 * Days of the week; the id is the Calendar.DAY_OF_WEEK number (Sunday = 1 ... Saturday = 7).
 */
public enum DayOfWeek {
  SUNDAY(1), MONDAY(2), TUESDAY(3), WEDNESDAY(4), THURSDAY(5), FRIDAY(6), SATURDAY(7);

  private final int _id;

  private DayOfWeek(int id) {
    _id = id;
  }

  public int getId() {
    return _id;
  }

  /**
   * The day with the given Calendar.DAY_OF_WEEK number.
   *
   * @throws IllegalArgumentException for a number outside 1..7
   */
  public static DayOfWeek valueOf(int id) {
    // The ids are the declared numbers 1 to 7, matching Calendar.SUNDAY through Calendar.SATURDAY.
    for (DayOfWeek day : values()) {
      if (day._id == id) {
        return day;
      }
    }
    throw new IllegalArgumentException("No day of week with id " + id);
  }
}
