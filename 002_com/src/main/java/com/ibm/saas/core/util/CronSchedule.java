/*
 * Parses a six-field cron-like schedule (minute, hour, day of month, month, day of week, year)
 * into sorted arrays of allowed values and finds the next matching minute. The constructor splits
 * on single spaces, runs validate then parse for each field, and keeps the original text; setters
 * replace a field through resolve and clear that text so toString rebuilds it from the arrays.
 * getNextOccurrence steps one minute at a time from a start date, testing each with matches, and
 * throws BaseRuntimeException once it passes a limit five years from now. Day of week runs from 1
 * for Monday to 7 for Sunday, and months from 1 to 12.
 */
package com.ibm.saas.core.util;

import com.ibm.saas.core.exception.BaseRuntimeException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CronSchedule {
  /**
   * Used only in error messages and to decide when day or month names may be looked up.
   */
  private enum Element {
    minutes,
    hours,
    daysOfMonth,
    monthsOfYear,
    daysOfWeek,
    years
  };

  /**
   * Lower-case three-letter names whose list index plus one gives the numeric value, e.g. "mon" is
   * 1 and "sun" is 7.
   */
  private static final List<String> s_daysOfWeek;
  private static final List<String> s_monthsOfYear;

  static {
    s_daysOfWeek   = new ArrayList<String>();
    s_monthsOfYear = new ArrayList<String>();

    s_daysOfWeek.add("mon");
    s_daysOfWeek.add("tue");
    s_daysOfWeek.add("wed");
    s_daysOfWeek.add("thu");
    s_daysOfWeek.add("fri");
    s_daysOfWeek.add("sat");
    s_daysOfWeek.add("sun");

    s_monthsOfYear.add("jan");
    s_monthsOfYear.add("feb");
    s_monthsOfYear.add("mar");
    s_monthsOfYear.add("apr");
    s_monthsOfYear.add("may");
    s_monthsOfYear.add("jun");
    s_monthsOfYear.add("jul");
    s_monthsOfYear.add("aug");
    s_monthsOfYear.add("sep");
    s_monthsOfYear.add("oct");
    s_monthsOfYear.add("nov");
    s_monthsOfYear.add("dec");
  }

  /**
   * The original text as given, or null after any setter, in which case toString derives the text
   * from the arrays.
   */
  private String _schedule;
  private int[] _minutes;
  private int[] _hours;
  private int[] _daysOfMonth;
  private int[] _months;
  private int[] _daysOfWeek;
  private int[] _years;
  /**
   * When true the years array is not consulted and every year matches.
   */
  private boolean _allYears;

  public CronSchedule() {
    // Six wildcards allow every value in every field, so the next occurrence is the following
    // minute.
    this("* * * * * *"); // Schedule by the minute is default
  }

  public CronSchedule(String schedule) {
    _schedule = schedule;

    // Splitting on a single space means a doubled space yields an empty field, so "* *  * * * *"
    // has seven elements and is rejected.
    String[] elements = schedule.split(" ");
    if (elements.length != 6)
      throw new IllegalArgumentException("Invalid number of elements in schedule: " + schedule);

    String minutes = elements[0];
    validate(Element.minutes, minutes, 0, 59, true);
    _minutes = parse(Element.minutes, minutes, 0, 59);

    String hours = elements[1];
    validate(Element.hours, hours, 0, 23, true);
    _hours = parse(Element.hours, hours, 0, 23);

    String daysOfMonth = elements[2];
    validate(Element.daysOfMonth, daysOfMonth, 1, 31, true);
    _daysOfMonth = parse(Element.daysOfMonth, daysOfMonth, 1, 31);

    String months = elements[3];
    validate(Element.monthsOfYear, months, 1, 12, true);
    _months = parse(Element.monthsOfYear, months, 1, 12);

    String daysOfWeek = elements[4];
    validate(Element.daysOfWeek, daysOfWeek, 1, 7, true);
    _daysOfWeek = parse(Element.daysOfWeek, daysOfWeek, 1, 7);

    String years = elements[5];
    validate(Element.years, years, 1900, 3000, true);
    // A lone * year is kept as a flag instead of an array of the 1101 years from 1900 to 3000.
    if (years.trim().equals("*"))
      _allYears = true;
    else
      _years = parse(Element.years, years, 1900, 3000);
  }

  /**
   * Accepts comma-separated items that are each *, a number in [min, max], a range a-b with
   * numeric ends and a < b, or, when canBySymbol is true, a day or month name; validating
   * "mon,3-5" for days of week maps mon to 1 and checks 3 and 5 separately.
   */
  private static void validate(Element element, String spec, int min, int max, boolean canBySymbol) throws IllegalArgumentException {
    spec = spec.trim();

    if (spec.length() == 0)
      throw new IllegalArgumentException("Invalid specification for " + element + "!");

    for (String e : spec.split(",")) {
      e = e.trim();

      if (!e.equals("*")) {
        // -1 marks an item that did not parse as a plain number; no valid value is negative, so it
        // cannot collide with a real value.
        int i = -1;
        try { i = Integer.parseInt(e); } catch (NumberFormatException e1) {}

        if ((i == -1) && (e.indexOf("-") != -1)) {
          String left = e.substring(0, e.indexOf("-"));
          String right = e.substring(e.indexOf("-")+1);
          validate(element, left, min, max, false);
          validate(element, right, min, max, false);
          // A range passes only when left is strictly less than right, so "5-5" and "9-3" are
          // rejected; setting i to min merely passes the final check because both ends were
          // already validated, without names.
          if (Integer.parseInt(left) >= Integer.parseInt(right))
            i = -1;
          else
            i = min;
        }
        else if ((i == -1) && (element == Element.daysOfWeek) && canBySymbol) {
          // Names are matched case-insensitively and turned from list index into value, so "Sun"
          // becomes 7; an unknown name leaves -1 and is rejected below.
          i = s_daysOfWeek.indexOf(e.toLowerCase());
          if (i != -1)
            i++;
        }
        else if ((i == -1) && (element == Element.monthsOfYear) && canBySymbol) {
          i = s_monthsOfYear.indexOf(e.toLowerCase());
          if (i != -1)
            i++;
        }

        if ((i == -1) || (i < min) || (i > max))
          throw new IllegalArgumentException("Invalid specification for " + element + ": " + spec);
      }
    }
  }

  /**
   * Expands a spec that validate has already accepted into a sorted array without duplicates;
   * minutes "30,0-2,1" become {0, 1, 2, 30}.
   */
  private int[] parse(Element element, String spec, int min, int max) {
    Set<Integer> values = new HashSet<>();

    for (String e : spec.split(",")) {
      e = e.trim();

      if (e.equals("*")) {
        for (int i = min; i <= max; i++)
          values.add(i);
      }
      else {
        try {
          // Plain numbers are tried first, and the NumberFormatException routes ranges and names
          // to the branch below.
          values.add(Integer.parseInt(e));
        } catch (NumberFormatException ex) {
          // Items that are not plain numbers are ranges or, for days of week and months, names
          // that validate has already checked.
          if (e.indexOf("-") != -1) {
            int left = Integer.parseInt(e.substring(0, e.indexOf("-")));
            int right = Integer.parseInt(e.substring(e.indexOf("-")+1));
            for (int i = left; i <= right; i++)
              values.add(i);
          }
          else if (element == Element.daysOfWeek)
            values.add(s_daysOfWeek.indexOf(e.toLowerCase())+1);
          else if (element == Element.monthsOfYear)
            values.add(s_monthsOfYear.indexOf(e.toLowerCase())+1);
          else
            throw new BaseRuntimeException(); // Should never happen
        }
      }
    }

    // Sorting gives ascending arrays, which toString later lists in that order.
    List<Integer> sortedList = new ArrayList<Integer>(values);
    Collections.sort(sortedList);

    int size = sortedList.size();
    int[] array = new int[size];

    for (int i = 0; i < size; i++)
      array[i] = sortedList.get(i);

    return array;
  }

  /**
   * Uses the current time as the starting point.
   */
  public Date getNextOccurrence() {
    return getNextOccurrence(new Date());
  }

  public Date getNextOccurrence(Date from) {
    // Check every minute from now through the next 5 years to see if this schedule
    // matches. We add one minute before calculating as this schedule can handle
    // where minutes are not specified but they are if a date is returned for
    // the start time of a job.

    Calendar cal = Calendar.getInstance();
    // The limit is five years past the current time rather than past from; cal is then reset to
    // from for the scan.
    cal.add(Calendar.YEAR, 5);
    Date maxDateToCheck = cal.getTime();
    cal.setTime(from);

    do {
      // Adding before testing means the start minute itself is never returned; the seconds and
      // milliseconds of from carry through unchanged.
      cal.add(Calendar.MINUTE, 1);
      if (matches(cal.getTime()))
        return cal.getTime();
    } while (cal.getTime().after(maxDateToCheck) == false);

    // Reached when no minute matches within the limit, after about 2.6 million checks, e.g. for "*
    // * 31 2 * *" since February never has 31 days.
    throw new BaseRuntimeException("An error occurred trying to find the next execution date from " + from + " for " + this + ".");
  }

  /**
   * Fields are read with the default time zone and locale of Calendar.getInstance().
   */
  private boolean matches(Date d) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(d);

    int year       = cal.get(Calendar.YEAR);
    int dayOfWeek  = cal.get(Calendar.DAY_OF_WEEK);
    int month      = cal.get(Calendar.MONTH);
    int day        = cal.get(Calendar.DAY_OF_MONTH);
    int hour       = cal.get(Calendar.HOUR_OF_DAY);
    int min        = cal.get(Calendar.MINUTE);

    // Calendar months are 0-based and its week has SUNDAY as 1, so both are shifted to this
    // class's numbering: month 0 becomes 1, Sunday becomes 7 and Monday (2) becomes 1.
    month++;
    if (dayOfWeek == Calendar.SUNDAY)
      dayOfWeek = 7;
    else
      dayOfWeek--;

    // Make sure minutes match
    if (!contains(min, _minutes))
      return false;

    // Make sure hours match
    if (!contains(hour, _hours))
      return false;

    // Make sure days match
    if (!contains(day, _daysOfMonth))
      return false;

    // Make sure months match
    if (!contains(month, _months))
      return false;

    // Make sure days of the week match
    if (!contains(dayOfWeek, _daysOfWeek))
      return false;

    // Make sure years match
    if (!_allYears && !contains(year, _years))
      return false;

    // Every field must match, so day of month and day of week are combined with AND; "0 9 1 * 1 *"
    // fires only when the 1st falls on a Monday.
    return true;
  }

  private static boolean contains(int value, int[] values) {
    for (int aValue : values)
      if (aValue == value)
        return true;

    return false;
  }

  /**
   * Each setter validates through resolve, stores the array as given without sorting or removing
   * duplicates, and clears _schedule.
   */
  public void setMinutes(int... minutes) {
    _minutes = resolve(Element.minutes, minutes, 0, 59);
    _schedule = null;
  }

  /**
   * Returns the internal array itself, so changes made to it alter the schedule.
   */
  public int[] getMinutes() {
    return _minutes;
  }

  public void setHours(int... hours) {
    _hours = resolve(Element.hours, hours, 0, 23);
    _schedule = null;
  }

  public int[] getHours() {
    return _hours;
  }

  public void setDaysOfMonth(int... daysOfMonth) {
    _daysOfMonth = resolve(Element.daysOfMonth, daysOfMonth, 1, 31);
    _schedule = null;
  }

  public int[] getDaysOfMonth() {
    return _daysOfMonth;
  }

  public void setMonths(int... months) {
    _months = resolve(Element.monthsOfYear, months, 1, 12);
    _schedule = null;
  }

  public int[] getMonths() {
    return _months;
  }

  public void setDaysOfWeek(int... daysOfWeek) {
    _daysOfWeek = resolve(Element.daysOfWeek, daysOfWeek, 1, 7);
    _schedule = null;
  }

  public int[] getDaysOfWeek() {
    return _daysOfWeek;
  }

  /**
   * Null or empty years mean every year; unlike the other setters this sets the flag instead of
   * expanding 1900 to 3000.
   */
  public void setYears(int... years) {
    if ((years == null) || (years.length == 0)) {
      _allYears = true;
      _years = null;
    }
    else {
      _allYears = false;
      _years = resolve(Element.years, years, 1900, 3000);
    }
    _schedule = null;
  }

  /**
   * An empty array stands for all years here, whereas the other getters return full ranges.
   */
  public int[] getYears() {
    if (_allYears)
      return new int[0];

    return _years;
  }

  /**
   * Null or empty input becomes every value from min to max with spec "*"; otherwise the values
   * are joined with commas and validated without names, so hours {9, 24} fail with "Invalid values
   * specified for hours: 9,24".
   */
  private static int[] resolve(Element element, int[] values, int min, int max) {
    StringBuffer spec = new StringBuffer();
    if ((values == null) || (values.length == 0)) {
      int numValues = max - min + 1;
      values = new int[numValues];
      int index = 0;
      for (int i = min; i <= max; i++, index++)
        values[index] = i;
      spec.append("*");
    }
    else {
      for (int value : values) {
        if (spec.length() > 0)
          spec.append(',');
        spec.append(value);
      }
    }

    try {
      validate(element, spec.toString(), min, max, false);
    }
    catch (IllegalArgumentException e) {
      throw new IllegalArgumentException("Invalid values specified for " + element + ": " + spec);
    }

    return values;
  }

  @Override
  public String toString() {
    // Rebuilt only after a setter cleared _schedule; a schedule made by the constructor returns
    // its text verbatim.
    if (_schedule == null) {
      StringBuffer sb = new StringBuffer();

      sb.append(getSpec(_minutes, 0, 59));
      sb.append(' ');
      sb.append(getSpec(_hours, 0, 23));
      sb.append(' ');
      sb.append(getSpec(_daysOfMonth, 1, 31));
      sb.append(' ');
      sb.append(getSpec(_months, 1, 12));
      sb.append(' ');
      sb.append(getSpec(_daysOfWeek, 1, 7));
      sb.append(' ');
      if (_allYears)
        sb.append('*');
      else
        sb.append(getSpec(_years));

      return sb.toString();
    }

    return _schedule;
  }

  /**
   * Collapses to * when every value from min to max is present, so setHours with 0 through 23
   * prints "*"; otherwise it lists the values in stored order.
   */
  private static String getSpec(int[] values, int min, int max) {
    boolean allValues = true;

    for (int i = min; i <= max; i++) {
      if (!containsValue(values, i)) {
        allValues = false;
        break;
      }
    }

    if (allValues)
      return "*";

    return getSpec(values);
  }

  private static boolean containsValue(int[] values, int value) {
    for (int aValue : values)
      if (aValue == value)
        return true;

    return false;
  }

  private static String getSpec(int[] values) {
    StringBuffer sb = new StringBuffer();

    for (int value : values) {
      if (sb.length() > 0)
        sb.append(',');
      sb.append(value);
    }

    return sb.toString();
  }

}
