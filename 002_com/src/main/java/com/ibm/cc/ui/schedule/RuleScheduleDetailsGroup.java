/*
 * Builds the form group that says when a rule is active: a field for checking the schedule against
 * event occurrences, the calendar choice from the superclass, a required time zone field and a
 * MonitoringWindow picker. The group listens to both the calendar and the monitoring window, and
 * each change rebuilds the summary. When the form's data is set, the schedule is passed on to the
 * monitoring window. Start, end and day-offset reads go to the window, while the duration and
 * normal-start-range getters throw UnsupportedOperationException.
 */
package com.ibm.cc.ui.schedule;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.generated.SimpleSLC;
import com.ibm.cc.ui.misc.field.TimeZoneField;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.form.field.Field;

class RuleScheduleDetailsGroup extends ScheduleDetailsFieldGroup implements ValueListener {

  private MonitoringWindow _monitoringWindow;

  RuleScheduleDetailsGroup() {
    super(Messages.WHEN_IS_THE_RULE_ACTIVE);
    
    // Add field to ask whether to check the calendar schedule against event occurrences
    Field<?> checkScheduledAgainstEvent = Schedule.CHECK_SCHEDULE_AGAINST_EVENT.createField();
    checkScheduledAgainstEvent.setLabel(Messages.YOU_ARE_CREATING_A_CALENDAR_SCHEDULE_FOR_A_RULE);
    checkScheduledAgainstEvent.setDisplayColonAfterLabel(false);
    HorizontalPanel description = new HorizontalPanel(5);
    description.setMarginTop(2);
    description.add(new Label(Messages.COMPARE_THE_SCHEDULE_TO_EVENT_OCCURRENCES));
    HoverHelpIcon icon = new HoverHelpIcon(Icon.questionMark(), Messages.RULE_SCHEDULE_CALENDAR_HELP_CONTENT);
    icon.setMarginTop(2);
    description.add(icon);
    checkScheduledAgainstEvent.setEditorTrailer(description);
    addField(Schedule.CHECK_SCHEDULE_AGAINST_EVENT, checkScheduledAgainstEvent);
    // Keeps this checkbox out of the summary box, whose schedule text is built in updateSummary.
    getSummary().exclude(checkScheduledAgainstEvent);

    // Super class will add the calendar choice controls to the panel
    addCalendar();
    // Listening is added only after addCalendar has set up the calendar controls, so a change of
    // calendar leads to updateSummary through onValueChanged.
    _calendar.addValueListener(this);
    
    //Add the Time Zone select
    Label tzLabel = new Label("Time Zone");
    tzLabel.setStyle("FIELD_LABEL");
    // The plain label stays hidden; the shown label comes from tzone.setLabel below.
    tzLabel.setVisible(false);
    addField(tzLabel, Form.FieldLayout.START_NEWLINE);
    TimeZoneField tzone = new TimeZoneField();
    tzone.setRequired(true);
    tzone.setDescription(Messages.TIME_ZONE_HELP_CONTENT);
    tzone.setLabel(Messages.TIME_ZONE);
    addField(Schedule.TIME_ZONE, tzone);
    // The time zone is also left out of the summary, so updateSummary never reads it.
    getSummary().exclude(tzone);

    // Add the monitoring window picker
    _monitoringWindow = new MonitoringWindow(com.ibm.cc.model.generated.Schedule.Type.RULE_SCHEDULE);
    // Changes in the monitoring window also reach onValueChanged and refresh the summary.
    _monitoringWindow.addValueListener(this);
    add(_monitoringWindow);
  }

  /**
   * Pass the schedule of the form to the monitoring window.
   */
  @Override
  public void onDataSet(FormEvent e) {
    super.onDataSet(e);
    // The cast expects the event source to be a Form holding a Schedule; any other data fails with
    // ClassCastException.
    Schedule schedule = (Schedule) ((Form) e.getSource()).getData();

    _monitoringWindow.setSchedule(schedule);
  }

  public void onValueChanged(ValueEvent e) {
    updateSummary();
  }

  @Override
  protected void updateSummary() {
    com.ibm.cc.model.generated.Schedule.Type type = com.ibm.cc.model.generated.Schedule.Type.RULE_SCHEDULE;
    Calendar calendar = (Calendar) getValue(Schedule.CALENDAR);
    Integer normalStartRangeStartTime = _monitoringWindow.getNormalStartRangeStartTime();
    Integer normalStartRangeEndTime = _monitoringWindow.getNormalStartRangeEndTime();
    // take calendar schedule times from the monitoring window
    Integer startTime = _monitoringWindow.getStartTime();
    Integer endTime = _monitoringWindow.getEndTime();
    Integer endDayOffset = _monitoringWindow.getEndDayOffset();
    // The durations stay null for a rule schedule, matching getMinDuration and getMaxDuration,
    // which throw here.
    String minDuration = null;
    String maxDuration = null;
    String summary = Schedule.createSummary(type, calendar, normalStartRangeStartTime,
        normalStartRangeEndTime, startTime, endTime, endDayOffset, minDuration, maxDuration);
    // The HTML built from the calendar and the window times is set under the "schedule" key.
    getSummary().setSummary("schedule", new HTML(summary));
  }

  @Override
  Integer getStartTime() {
    return _monitoringWindow.getStartTime();
  }

  @Override
  Integer getEndTime() {
    return _monitoringWindow.getEndTime();
  }

  @Override
  Integer getEndDayOffset() {
    return _monitoringWindow.getEndDayOffset();
  }

  @Override
  Calendar getCalendar() {
    return (Calendar) _calendar.getValue();
  }
  
  @Override
  String getTimeZone() {
      return (String) getValue(Schedule.TIME_ZONE);
  }

  @Override
  String getMinDuration() {
    throw new UnsupportedOperationException();
  }

  @Override
  String getMaxDuration() {
    throw new UnsupportedOperationException();
  }

  @Override
  com.ibm.cc.model.generated.Schedule.Type getScheduleType() {
    return com.ibm.cc.model.generated.Schedule.Type.RULE_SCHEDULE;
  }

  @Override
  void initForSimpleSLC(com.ibm.cc.model.generated.Schedule.Type type, SimpleSLC.SubType subType) {
    // Only RULE_SCHEDULE is accepted; any other type throws, and subType is not read.
    if (type != com.ibm.cc.model.generated.Schedule.Type.RULE_SCHEDULE) {
      // only rule schedules are supported here
      throw new BaseRuntimeException();
    }
    createdFromSLC = true;
  }

  @Override
  Integer getNormalStartRangeStartTime() {
    throw new UnsupportedOperationException();
  }

  @Override
  Integer getNormalStartRangeEndTime() {
    throw new UnsupportedOperationException();
  }

  @Override
  boolean getCheckScheduleAgainstEvent() {
    // The cast unboxes the field value, so a null value throws NullPointerException.
    return (Boolean)getValue(Schedule.CHECK_SCHEDULE_AGAINST_EVENT);
  }

  @Override
  void validate() throws ValidationException {
    // Only the monitoring window is validated here; the calendar and time zone are not checked in
    // this method.
    _monitoringWindow.validate();    
  }
}
