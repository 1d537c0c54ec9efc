package com.ibm.cc.ui.calendar;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.CalendarDate;
import com.ibm.cc.model.generated.CalendarDate.ModifyType;
import com.ibm.cc.util.DateCalculationUtil;
import com.ibm.icu.util.Calendar;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.app.AppMessages;
import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.DatePicker;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Spacer;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.misc.HorizontalAlignment;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Dialog for toggling individual days on or off against the calendar's recurrence pattern, shown
 * one or two months at a time. Toggled days are kept in _exceptions as INCLUSION or EXCLUSION
 * entries and handed back to the details panel only on OK.
 */
class CalendarExceptionsDialog extends Dialog
{
  private CalendarDetailsPanel _calDetails;
  private DatePicker _left;
  private DatePicker _right;
  private Spacer _spacer;

  private IconButton _previous;
  private IconButton _next;

  private Date _startDate;
  private int _startYear;
  private int _startMonth;
  private Date _endDate;
  private int _endYear;
  private int _endMonth;

  private int _currentYear;
  private int _currentMonth;
  private boolean _singleMonth;

  /**
   * Working copy of the exceptions; entries are added, retyped and removed here as the user pages
   * through months, and the details panel sees them only in doOkay().
   */
  private Collection<CalendarDate> _exceptions = new ArrayList<CalendarDate>();
  /**
   * Pattern days of the month or months on screen, filled by updatePatternDefinedDates and cleared
   * at the start of each showMonth(year, month).
   */
  private List<Date> _patternDefinedDates = new ArrayList<Date>();

  /**
   * One shared calendar instance is reused by every date computation here, so each method sets or
   * clears it before reading and must not rely on state left by another method.
   */
  private Calendar _javaCalendar = Context.currentContext().getCalendar();

  private HorizontalPanel _twoCalendarPanel;
  private IconButton _reset;
  private Label _description;
  /**
   * Null means the pattern days must be recomputed; refresh() resets it to null before each
   * recompute.
   */
  private List<Date> _originalDates;  //cache for original dates
  private boolean isIntegerValueInRange;

  public boolean isIntegerValueInRange() {
	return isIntegerValueInRange;
}

CalendarExceptionsDialog(CalendarDetailsPanel calDetails)
  {
    super(Messages.EDIT_CALENDAR_EXCEPTIONS,
        600, 450, true,
        Buttons.OK_CANCEL);

    setResizable(false);

    _calDetails = calDetails;

    VerticalPanel content = new VerticalPanel();
    _description = new Label(Messages.CLICK_ON_A_DAY_TO_ACTIVATE_OR_DEACTIVATE_THAT_DAY);
    _description.setMargin(30);

    content.add(_description);

    _twoCalendarPanel = new HorizontalPanel(10);

    //show previous arrow
    _previous = new IconButton(Icon.arrowLeftBlue(Icon.Size.LARGE), AppMessages.PREV, AppMessages.PREV);
    _previous.setMarginRight(10);
    _previous.addActionListener(new ActionListener()
    {
      @Override
      public void onActionPerformed(ActionEvent e)
      {
        doPrevious();
      }
    });
    _twoCalendarPanel.add(_previous);

    _left = new DatePicker(true);
    _left.setMonthNavigationEnabled(false);
    _left.setYearNavigationEnabled(false);
    _left.setTimeZone(Context.currentContext().getTimeZone());
    _twoCalendarPanel.add(_left);

    _right = new DatePicker(true);
    _right.setMonthNavigationEnabled(false);
    _right.setYearNavigationEnabled(false);
    _right.setTimeZone(Context.currentContext().getTimeZone());

    _spacer = new Spacer(50, 0);
    _twoCalendarPanel.add(_spacer);
    _twoCalendarPanel.add(_right);

    //show next arrow
    _next = new IconButton(Icon.arrowRightBlue(Icon.Size.LARGE), AppMessages.NEXT, AppMessages.NEXT);
    _next.setMarginLeft(10);
    _next.addActionListener(new ActionListener()
    {
      @Override
      public void onActionPerformed(ActionEvent e)
      {
        doNext();
      }
    });
    _twoCalendarPanel.add(_next);
    content.add(_twoCalendarPanel, CellLayoutData.centered());

    //add reset button
    _reset = new IconButton(new Icon("RESET"), Messages.RESET, Messages.RESET);
    _reset.addActionListener(new ActionListener()
    {
      @Override
      public void onActionPerformed(ActionEvent e)
      {
        doReset();
      }
    });
    content.add(_reset);
    content.setHorizontalAlignment(_reset, HorizontalAlignment.CENTER);

    // Show current exceptions.
    if ((_calDetails.getBrowserExceptionDates() != null) &&
        (_calDetails.getBrowserExceptionDates().size() > 0))
      _exceptions.addAll(_calDetails.getBrowserExceptionDates());

    // Must run after _exceptions is filled, because showMonth reads it to decide which days start
    // selected.
    refresh();  //in refresh, shows the start month if the pattern has dates

    //if it is in View Mode, hide buttons "RESET, CANCEL".
    if (_calDetails.get_form().getMode().equals(FormMode.VIEW))
    {
      _reset.setVisible(false);
      _description.setVisible(false);

      getCancelButton().setVisible(false);
      setTitle(Messages.VIEW_CALENDAR_EXCEPTIONS);
      _twoCalendarPanel.setMargin(30);
      setWidth(650);
      setHeight(400);
    }
    setContent(content);
  }

  /**
   * False both before the first refresh and when the pattern produced no days in the range.
   */
  public boolean hasValidDates()
  {
	return _originalDates!=null&&_originalDates.size()>0;
  }

  //if the pattern values are not valid for the date range,
  //then return empty list, which is used by refresh()
  private List<Date> getOriginalDates()
  {
    if (_originalDates == null )
    {
    	_startDate = _calDetails.getBrowserStartDate();
        _endDate = _calDetails.getBrowserEndDate();

        // Cache original dates for this Calendar
        com.ibm.cc.model.Calendar temp = new com.ibm.cc.model.Calendar();
        temp.setStartDate(_startDate);
        temp.setEndDate(_endDate);
        temp.setRecurrenceType(_calDetails.getRecurrenceType());
        temp.setRecurrenceSubtype(_calDetails.getRecurrenceSubtype());
        temp.setRecurrenceFrequency(_calDetails.getRecurrenceFrequency());
        temp.setRecurrenceDayOfMonth(_calDetails.getRecurrenceDayOfMonth());
        temp.setRecurrenceDayOfWeek(_calDetails.getRecurrenceDayOfWeek());
        temp.setRecurrenceDaysOfWeek(_calDetails.getRecurrenceDaysOfWeek());
        temp.setRecurrenceMonth(_calDetails.getRecurrenceMonth());
        temp.setRecurrenceWeekOfMonth(_calDetails.getRecurrenceWeekOfMonth());

      // When the check fails, the result is an empty list and the range flag is false, so
      // refresh() shows the no-days message instead of throwing.
      if (DateCalculationUtil.isValueValid(_startDate,_endDate,temp))
      {
        _originalDates = DateCalculationUtil.getDays(_startDate, _endDate, temp);
        setIntegerValueInRange(true);
      }
      else
      {
        _originalDates = new ArrayList<Date>();
        setIntegerValueInRange(false);
      }
    }
    return _originalDates;
  }

  public void  refresh()
  { 
	 //clear the cache so getOriginalDates() recalculates the dates
    _originalDates = null;

    List<Date> originalDates = getOriginalDates();
    if (originalDates == null || originalDates.size() == 0)
    {
      _description.setText(Messages.NO_DAYS_FOUND_FOR_THIS_PATTERN);
      _twoCalendarPanel.setVisible(false);
      _reset.setVisible(false);
    }
    else
    {
      _description.setText(Messages.CLICK_ON_A_DAY_TO_ACTIVATE_OR_DEACTIVATE_THAT_DAY);
      initDateRange();
      showMonth(_startYear, _startMonth);
      _twoCalendarPanel.setVisible(true);
      _reset.setVisible(true);
    }
  }

  /**
   * Sets the navigable month range. Months are zero-based as in Calendar, so 11 means December.
   */
  private void initDateRange()
  {
    _startDate = _calDetails.getBrowserStartDate();
    _endDate = _calDetails.getBrowserEndDate();

    _javaCalendar.setTime(_startDate);
    _startYear = _javaCalendar.get(Calendar.YEAR);
    _startMonth = _javaCalendar.get(Calendar.MONTH);

    if (_endDate == null)
    {
      // If no end date, show a 10 year range
      _endYear = _startYear + 10;
      _endMonth = 11;
      _singleMonth = false;
    }
    else
    {
      _javaCalendar.setTime(_endDate);
      _endYear = _javaCalendar.get(Calendar.YEAR);
      _endMonth = _javaCalendar.get(Calendar.MONTH);
      _singleMonth = (_startYear == _endYear) && (_startMonth == _endMonth);
    }
  }

  /**
   * Shows year/month on the left picker and the following month on the right one, unless
   * year/month is already the last month, in which case only one picker is shown.
   */
  private void showMonth(int year, int month)
  {
    // Cleared once here rather than in the per-picker overload, so after both pickers are drawn
    // the list holds the pattern days of both months.
    _patternDefinedDates.clear();

    showMonth(_left, year, month);

    // Adjust the date picker layout depending on how many months
    // are in our supported range
    if ((year == _endYear) && (month == _endMonth))
    {
      _singleMonth = true;
      _spacer.setVisible(false);
    }
    else
    {
      _singleMonth = false;
      _spacer.setVisible(true);
    }

    if (_singleMonth)
    {
      // Hide the second date picker if we only have one month
      _right.setVisible(false);

      // Disable buttons instead of hide them, because if you are on the first(or last) month, 
      // you can still traverse to the last(or first) month, and you shall see its dates.  
      _previous.setEnabled((year != _startYear) || (month != _startMonth));
      // _endYear is never set to -1 here, so this enables the button only when the month shown is
      // not the last one.
      _next.setEnabled((_endYear == -1) || (year != _endYear) || (month != _endMonth));
    }
    else
    {
      // Show both date pickers if we have more than 1 month
      int nextYear = year;
      int nextMonth = month;
      // Rolls December over into January of the next year, for example year 2024 month 11 gives
      // 2025 month 0.
      if (month == 11)
      {
        nextYear++;
        nextMonth = 0;
      }
      else
        nextMonth++;

      showMonth(_right, nextYear, nextMonth);

      _previous.setVisible(true);
      _next.setVisible(true);
      _right.setVisible(true);

	      _previous.setEnabled((year != _startYear) || (month != _startMonth));
	      // Disabled once the right picker reaches the end month, so paging forward never shows a
	      // month past the range.
	      _next.setEnabled((_endYear == -1) || (nextYear != _endYear) || (nextMonth != _endMonth));
    }

    _currentYear = year;
    _currentMonth = month;

    // Kept sorted to match the sorted order of getSelectedDates.
    Collections.sort(_patternDefinedDates);
  }

  /**
   * Selects a day when it has an INCLUSION, or when it is a pattern day without an EXCLUSION. In
   * view mode each day is still enabled first and then disabled.
   */
  private void showMonth(DatePicker datePicker, int year, int month)
  {
    updatePatternDefinedDates(year, month);

    datePicker.setYearAndMonth(year, month);
    // clear() drops any time of day left over from an earlier setTime, so the generated dates fall
    // at midnight and compare equal to the pattern dates with contains().
    _javaCalendar.clear();
    _javaCalendar.set(year, month, 1);
    int lastDayOfMonth = _javaCalendar.getActualMaximum(Calendar.DATE);

    Collection<java.util.Date> selectedDates = new ArrayList<java.util.Date>();
    try
    {
      for (int day = 1; day <= lastDayOfMonth; day++)
      {
        _javaCalendar.set(year, month, day);
        java.util.Date date = _javaCalendar.getTime();

        datePicker.setEnabled(date,true);
        if (isModification(date, ModifyType.INCLUSION) ||
          (_patternDefinedDates.contains(date) && (!isModification(date, ModifyType.EXCLUSION))))
          selectedDates.add(date);
        
        if (_calDetails.get_form().getMode().equals(FormMode.VIEW))
          datePicker.setEnabled(date,false);
      }

      datePicker.setValue(selectedDates);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private boolean isModification(java.util.Date date, ModifyType type)
  {
    for (CalendarDate modification : _exceptions)
    {
      // Matches on exact Date equality, so a stored date with a different time of day will not
      // match.
      if ((modification.getModifyTypeEnum() == type) && (modification.getModifyDate().equals(date)))
        return true;
    }
    return false;
  }

  // Adds the pattern dates of the given month that lie within the
  // calendar's start and end dates to _patternDefinedDates.
  private void updatePatternDefinedDates(int year, int month)
  {
    _javaCalendar.clear();

    _javaCalendar.setTime(_startDate);
    int startDay = _javaCalendar.get(Calendar.DATE);

    _javaCalendar.set(year, month, 1);
    int firstDayOfMonth = 1;
    if (_startDate.after(_javaCalendar.getTime()))
      firstDayOfMonth = startDay;

    _javaCalendar.clear();
    _javaCalendar.set(year, month, 1, 0, 0, 0);
    int lastDayOfMonth = DateCalculationUtil.getLastDayOfMonth(_javaCalendar.getTime());

    if (_endDate != null)
    {
      _javaCalendar.setTime(_endDate);
      int endDay = _javaCalendar.get(Calendar.DATE);
      
      _javaCalendar.set(year, month, lastDayOfMonth);
      if (_endDate.before(_javaCalendar.getTime()))  // date range ends before the last day of this month
        lastDayOfMonth = endDay;
    }

    try
    {
      List<Date> originalDates = getOriginalDates();

      boolean hasReachedMonthOfTheYear = false;
      // Walks through the pattern days; once the target month has been passed, it stops early,
      // which relies on the list being in ascending date order.
      for (int i=0; i<originalDates.size(); i++)
      {
        Date tempDate = originalDates.get(i);

        _javaCalendar.setTime(tempDate);
        int tempMonth = _javaCalendar.get(Calendar.MONTH);
        int tempYear = _javaCalendar.get(Calendar.YEAR);

        // find a month of the year
        if ((tempMonth == month) && (tempYear == year))
        {
          hasReachedMonthOfTheYear = true;
          int day = _javaCalendar.get(Calendar.DATE);
          if (com.ibm.cc.model.Calendar.isDateInRangeInOneMonth(day, firstDayOfMonth, lastDayOfMonth))
            _patternDefinedDates.add(tempDate);
        }
        else
        {
          if ((hasReachedMonthOfTheYear) || (tempYear > year) || ((tempYear == year) && (tempMonth > month)))
            break;  // optimize the loop
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // A fresh list replaces the shared one here, so days already collected for the left picker
      // are lost when the right picker fails.
      _patternDefinedDates = new ArrayList<Date>();  // reset
    }
  }

  /**
   * Compares the current picker selection with the pattern days on screen. A selected non-pattern
   * day becomes an INCLUSION, an unselected pattern day becomes an EXCLUSION, and a selected
   * pattern day drops its exception. Must run before the shown month changes, because it reads
   * _currentYear and _currentMonth.
   */
  private void updateModifications()
  {
    List<java.util.Date> selectedDates = getSelectedDates();
    // Copied so that remove() can consume the matched days; what remains is the unselected pattern
    // days.
    List<java.util.Date> patternDefinedDates = new ArrayList<java.util.Date>(_patternDefinedDates);

    // go thru all matching days based on pattern
    // if they are not selected as add exceptions
    for (java.util.Date selectedDate : selectedDates)
    {
      // After this loop, patternDefinedDates holds only the pattern days that are not selected,
      // and removePreviouslyConfiguredExceptions relies on that.
      boolean isPatternDefinedDate = patternDefinedDates.remove(selectedDate);
      if (isPatternDefinedDate)
      {
        // remove previously added exception if any
        removeFromModifications(selectedDate);
      }
      else
      {
        // mark as an inclusion
        updateModifications(selectedDate, ModifyType.INCLUSION);
      }
    }

    // go through all days that could have been selected based on pattern
    // if pattern already selected, no change
    // otherwise mark as exception
    for (Date selectedDate : patternDefinedDates)
    {
      updateModifications(selectedDate, ModifyType.EXCLUSION);
    }

    // now go thru all days in current month and (current+next) month
    int year = _currentYear;
    int month = _currentMonth;

    // remove any previously added exceptions
    // for exceptions from the dialog that are no longer applicable
    removePreviouslyConfiguredExceptions(selectedDates, patternDefinedDates, year, month);

    //move on to the following month, rolling over into the next year
    year = _currentYear;
    month = _currentMonth + 1;

    if (month > 11)
    {
      year++;
      month = 0;
    }

    removePreviouslyConfiguredExceptions(selectedDates, patternDefinedDates, year, month);
  }

  /**
   * Drops exceptions for days of the given month that are neither selected nor pattern days, so
   * stale INCLUSIONs left from an earlier visit do not survive.
   */
  private void removePreviouslyConfiguredExceptions(List<Date> selectedDates, List<Date> patternDefinedDates, int year, int month)
  {
    _javaCalendar.clear();
    _javaCalendar.set(year, month, 1);
    int lastDayOfMonth = _javaCalendar.getActualMaximum(Calendar.DATE);
    for (int day = 1; day <= lastDayOfMonth; day++)
    {
      _javaCalendar.set(year, month, day);
      java.util.Date currentDate = _javaCalendar.getTime();

      // (e.g.) let's say the 1st repeats every Monday and it is selected.  
      // Then switching between the 1st and 2nd month, any preceding dates will 
      // not be removed. Thus remove every disabled days. 
      if (!selectedDates.contains(currentDate) && 
           !patternDefinedDates.contains(currentDate))
      {
        for (CalendarDate existingException : _exceptions)
        {
          if (existingException.getModifyDate().equals(currentDate))
          {
            // remove it
            _exceptions.remove(existingException);
            break;
          }
        }
      }
    }
  }

  private void removeFromModifications(java.util.Date date)
  {
    for (CalendarDate modification : _exceptions)
    {
      if (modification.getModifyDate().equals(date))
      {
        // remove it
        _exceptions.remove(modification);
        return;
      }
    }
  }

  private List<java.util.Date> getSelectedDates()
  {
    List<java.util.Date> selectedDates = new ArrayList<java.util.Date>();

    Collection<java.util.Date> leftDates = _left.getValue();

    if (leftDates != null)
    	selectedDates.addAll(leftDates);

    // The hidden right picker is skipped so that its stale value from an earlier month is not
    // counted.
    if (_right.isVisible())
    {
      Collection<java.util.Date> rightDates = _right.getValue();

      if (rightDates != null)
    	  selectedDates.addAll(rightDates);
    }

    Collections.sort(selectedDates);
    return selectedDates;
  }

  /**
   * Keeps at most one exception per date: an existing entry has its type changed, and a new one is
   * created only when none matches.
   */
  private void updateModifications(java.util.Date date, ModifyType type)
  {
    for (CalendarDate modification : _exceptions)
    {
      if (modification.getModifyDate().equals(date))
      {
        // update it and return
        modification.setModifyType(type);
        return;
      }
    }

    // not found, so add a new modification
    CalendarDate modification = CalendarDate.newInstance();
    modification.setModifyDate(date);
    modification.setModifyType(type);
    try
    {
      modification.setCalendar(_calDetails.getCalendar(false));
    }
    catch (BaseException e)
    {
      // Wrapped because the callers are UI action handlers that cannot throw checked exceptions.
      throw new BaseRuntimeException(e);
    }
    _exceptions.add(modification);
  }

  private void doPrevious()
  {
    // The on-screen edits must be saved before navigating, since showMonth redraws the pickers and
    // their selection would be lost.
    updateModifications();

    if (_currentMonth == 0)
      showMonth(_currentYear - 1, 11);
    else
      showMonth(_currentYear, _currentMonth - 1);
  }

  private void doNext()
  {
    updateModifications();

    if (_currentMonth == 11)
      showMonth(_currentYear + 1, 0);
    else
      showMonth(_currentYear, _currentMonth + 1);
  }

  protected void doReset()
  {
    // With no exceptions left, the redraw shows the bare pattern; the next updateModifications
    // then rebuilds the exceptions from the pickers.
    _exceptions.clear();    // So updateModifications will remove all manually selected/deselected dates
    showMonth(_currentYear, _currentMonth);
  }

  @Override
  protected void doOkay()
  {
    // Captures the edits made in the month still on screen, which no navigation step has saved
    // yet.
    updateModifications();

    _calDetails.setExceptions(_exceptions);

    super.doOkay();
  }

  public void setIntegerValueInRange(boolean isIntegerValueInRange) {
	this.isIntegerValueInRange = isIntegerValueInRange;
  }
}
