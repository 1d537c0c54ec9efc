/*
 * Builds the SLC schedule section of a form: a radio choice between a repeating calendar-and-times
 * schedule and a duration schedule, plus a calendar picker, a time zone, a monitoring window and
 * duration fields. The chosen type drives updateCalendarType. For the calendar type it shows the
 * monitoring window, the calendar panel and a required time zone. For the duration type it shows
 * only the duration fields. When the form's data is set, a schedule that belongs to a simple SLC
 * is looked up by name, and its file-transfer flag and sub-type are kept so later type switches
 * can re-initialise the monitoring window. Changes in the type, calendar, monitoring window and
 * duration fields rebuild the summary entries for whatever is visible.
 */
package com.ibm.cc.ui.schedule;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.generated.Schedule;
import com.ibm.cc.model.generated.SimpleSLC;
import com.ibm.cc.ui.misc.field.TimeZoneField;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.SingleSelectField;

import java.util.List;

/**
 * Provides the GUI fields to edit a Schedule for an SLC.
 */
class SLCScheduleDetailsGroup extends ScheduleDetailsFieldGroup
         {

   /**
    * Holds the repeating start and end times. It is shown only for the calendar type and is
    * validated only for that type.
    */
   private MonitoringWindow _monitoringWindow;
   /**
    * Holds the min and max duration strings. It is shown and validated only for the duration type.
    */
   private DurationFields _duration;
   /**
    * Created hidden. updateCalendarType makes it visible and required for the calendar type, and
    * hidden and optional for the duration type.
    */
   private TimeZoneField _tzone;
   // For SimpleSLC case
   private boolean _schIsForSimpleSLC = false;
   /**
    * Set in onDataSet together with _subType, and only when a matching SLC is found. It picks
    * FILE_TRANSFER instead of PROCESS when the monitoring window is re-initialised.
    */
   private boolean _isFileTransfer;
   private SimpleSLC.SubType _subType;
   /**
    * Assigned in addScheduleType, which the constructor calls first, so onDataSet can rely on it
    * being set.
    */
   private SingleSelectField<String> _type;

   /**
    * The addField calls set the order on screen: type, calendar panel, time zone, monitoring
    * window, duration. The calendar gets this group as a second listener, so picking a calendar
    * refreshes the summary as well as the description that the base class updates. The
    * "monitoringWindow" and "duration" summary keys match the keys updateSummary fills.
    */
   SLCScheduleDetailsGroup(Schedule.Type defaultType) {
      super(Messages.WHEN_IS_THE_SLC_ACTIVE);

       addScheduleType(defaultType);

      addCalendar();
      _calendar.addValueListener(this);

      addTimeZone();

      _monitoringWindow = new MonitoringWindow(Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT);
      _monitoringWindow.addValueListener(this);
      addField(_monitoringWindow, Form.FieldLayout.START_NEWLINE_AND_STRETCH);
      getSummary().add("monitoringWindow");

      _duration = new DurationFields();
      _duration.addValueListener(this);
      addField(_duration, Form.FieldLayout.START_NEWLINE_AND_STRETCH);
      getSummary().add("duration");
   }

   @Override
   public void onDataSet(FormEvent e) {

       com.ibm.cc.model.Schedule sch = (com.ibm.cc.model.Schedule) ((Form) e.getSource()).getData();

      if (sch != null && sch.isSimpleSLC()) {
         // SLCs are matched by the schedule's name. If several share the name, only the first is
         // used. If none match, the simple-SLC flags keep their defaults and the schedule is
         // handled like a regular one.
         List<SLC> slcs = SLC.select().where(SLC.NAME.isEqualTo(sch.getName())).execute();
         if (!slcs.isEmpty()) {
            SLC slc = slcs.get(0);
            com.ibm.cc.model.SimpleSLC simpleSLC = new com.ibm.cc.model.SimpleSLC(slc);
            _schIsForSimpleSLC = true;
            _isFileTransfer = simpleSLC.isTypeFiletransfer();
            _subType = simpleSLC.getSubTypeEnum();
            _duration.initForSimpleSLC();
         }
      }
      // A null schedule is skipped here. Once saved, the
      // schedule type can no longer be changed.
      if (sch != null && sch.isSaved()) {
          _type.setEditable(false);
      }

      // The monitoring window and visibility are settled before super.onDataSet, because the base
      // method ends by calling updateSummary, which reads what is visible.
      _monitoringWindow.setSchedule(sch);
      updateCalendarType();

      super.onDataSet(e);
   }

   /**
    * Copies the schedule's normal start range into the monitoring window's "start between" fields.
    * sch must be non-null.
    */
   public void resetScheduleNsrValue(com.ibm.cc.model.Schedule sch) {
      _monitoringWindow.getStartBetweenStartTime().setValue(sch.getNormalStartRangeStartTime(), true);
      _monitoringWindow.getStartBetweenEndTime().setValue(sch.getNormalStartRangeEndTime(), true);

   }
   /**
    * Copies the schedule's start time, end time and end day offset into the monitoring window's
    * "end between" fields and offset field.
    */
   public void resetScheduleNerValue(com.ibm.cc.model.Schedule sch) {
      _monitoringWindow.getEndBetweenStartTime().setValue(sch.getStartTime(), true);
      _monitoringWindow.getEndBetweenEndTime().setValue(sch.getEndTime(), true);
      _monitoringWindow.getEndOffSetField().setValue(sch.getEndDayOffset(), true);
   }
   @Override
   public void onModeChanged(FormEvent e) {
      super.onModeChanged(e);
      // Runs after the base class has toggled the calendar panel for the new mode, so the duration
      // type can hide the panel again.
      updateCalendarType();
   }

   @Override
   protected void updateSummary() {
       Calendar calendar = getCalendar();
      // The calendar entry appears only when the panel is shown and a calendar is chosen. Passing
      // null removes the entry, so hidden parts drop out of the summary.
      if (getCalendarPanel() != null && getCalendarPanel().isVisible() && calendar != null) {
         getSummary().setSummary("slc_calendar", new HTML(calendar.getSummary()));
      }
      else {
         getSummary().setSummary("slc_calendar", null);
      }

      if (_monitoringWindow.isVisible()) {
         getSummary().setSummary("monitoringWindow", new HTML(_monitoringWindow.getSummary()));
      }
      else {
         getSummary().setSummary("monitoringWindow", null);
      }

      if (_duration.isVisible()) {
         getSummary().setSummary("duration", new HTML(_duration.getSummary()));
      }
      else {
         getSummary().setSummary("duration", null);
      }
   }

   private void addScheduleType(Schedule.Type defaultType) {
      // Radio values are the type codes as strings. getScheduleType parses them back into a
      // Schedule.Type.
      _type= new SingleSelectField<String>(Messages.HOW_DO_YOU_WANT_TO_MONITOR_THE_PROCESSING_OF_THIS_SLC, true, SingleSelectField.EditorType.RADIO_BUTTONS);
      _type.setLabelTrailer(new HoverHelpIcon(Icon.questionMark(), Messages.SLC_SCHEDULE_MONITOR_HELP_CONTENT));
      _type.getLabelTrailerPanel().addStyle("visibility");

      _type.addItem(Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT.getCode(), Messages.CALENDAR_DAYS_AND_DATES_THAT_REPEAT.translate());
      _type.addItem(Schedule.Type.DURATION_OF_TIME.getCode(), Messages.DURATION_OF_TIME.translate());
      // updateCalendarType throws for any type other than the two added here.
      _type.setValue(defaultType.getCode());
      _type.addValueListener(new ValueListener() {
          @Override
          public void onValueChanged(ValueEvent e) {
              updateCalendarType();
              updateSummary();
          }
      });

      // Registered under Schedule.TYPE so getValue and initForSimpleSLC can look it up by that
      // key. It is excluded from the summary because the type is not shown there.
      addField(com.ibm.cc.model.Schedule.TYPE, _type);
      getSummary().exclude(_type);
   }

   @Override
   void initForSimpleSLC(Schedule.Type type, SimpleSLC.SubType subType) {
      @SuppressWarnings("unchecked")
      SingleSelectField<String> typeField = (SingleSelectField<String>) getField(com.ibm.cc.model.Schedule.TYPE);
      typeField.removeAllItems();
      typeField.addItem(type.getCode(), type.getDisplay());
      typeField.setValue(type.getCode());
      typeField.setEditable(false);
      // Fired explicitly so the type listener runs updateCalendarType and updateSummary for the
      // one remaining type.
      typeField.fireValueChanged();

      switch (type) {
         case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
            _monitoringWindow.initForSimpleSLC(subType, SimpleSLC.Type.PROCESS);
            break;
         default:
            break;
      }
      createdFromSLC = true;

   }

   private void addTimeZone() {

      Label tzLabel = new Label("Time Zone");
      tzLabel.setStyle("FIELD_LABEL");
      tzLabel.setVisible(false);
      addField(tzLabel, Form.FieldLayout.START_NEWLINE);

      _tzone = new TimeZoneField();
      // It starts as required but hidden. updateCalendarType relaxes the requirement for the
      // duration type, where the field stays hidden.
      _tzone.setRequired(true);
      _tzone.setVisible(false);
      _tzone.setDescription(Messages.TIME_ZONE_HELP_CONTENT);
      _tzone.setLabel(Messages.TIME_ZONE);
      addField(com.ibm.cc.model.Schedule.TIME_ZONE, _tzone);
      getSummary().exclude(_tzone);
   }

   /**
    * Both branches re-initialise the monitoring window for a simple SLC, using the sub-type and
    * file-transfer flag kept by onDataSet. The calendar panel is shown only in EDIT mode. In other
    * modes its visibility is left as the base class set it.
    */
   private void updateCalendarType() {
      switch (getScheduleType()) {
         case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
             _monitoringWindow.setVisible(true);
             if (_schIsForSimpleSLC) {
                 _monitoringWindow.initForSimpleSLC(_subType, (_isFileTransfer ? SimpleSLC.Type.FILE_TRANSFER : SimpleSLC.Type.PROCESS));
             }
            _duration.setVisible(false);
            if (getCalendarPanel() != null && getForm().getMode() == FormMode.EDIT) {
               getCalendarPanel().setVisible(true);
            }
            if (_tzone != null) {
               _tzone.setRequired(true);
               _tzone.setVisible(true);
            }
            break;
         case DURATION_OF_TIME:
            _monitoringWindow.setVisible(false);
             if (_schIsForSimpleSLC) {
               _monitoringWindow.initForSimpleSLC(_subType, (_isFileTransfer ? SimpleSLC.Type.FILE_TRANSFER : SimpleSLC.Type.PROCESS));
             }
            _duration.setVisible(true);
            if (getCalendarPanel() != null) {
               getCalendarPanel().setVisible(false);
            }
            if (_tzone != null) {
               _tzone.setRequired(false);
               _tzone.setVisible(false);
            }
            break;
         default:
            // Any type other than the two offered by the radio field ends in a runtime exception.
            throw new BaseRuntimeException();
      }
   }

   @Override
   public void onValueChanged(ValueEvent e) {
      updateSummary();
   }

   @Override
   Integer getStartTime() {
      // These values come from the monitoring window whether or not it is visible, so they are
      // read even for the duration type.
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
      return (String) _tzone.getValue();
   }

   @Override
   String getMinDuration() {
      return _duration.getMin();
   }

   @Override
   String getMaxDuration() {
      return _duration.getMax();
   }

   @Override
   Schedule.Type getScheduleType() {
      // The stored value is the string code set by the radio field.
      String scheduleType = (String) getValue(com.ibm.cc.model.Schedule.TYPE);
      return com.ibm.cc.model.Schedule.parseType(scheduleType);
   }

   @Override
   Integer getNormalStartRangeStartTime() {
      return _monitoringWindow.getNormalStartRangeStartTime();
   }

   @Override
   Integer getNormalStartRangeEndTime() {
      return _monitoringWindow.getNormalStartRangeEndTime();
   }

   @Override
   boolean getCheckScheduleAgainstEvent() {
      // Not supported by this group, so any call throws.
      throw new UnsupportedOperationException();
   }

   @Override
   void validate() throws ValidationException {
      switch (getScheduleType()) {
         case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
            _monitoringWindow.validate();
            break;
         case DURATION_OF_TIME:
            _duration.validate();
            break;
         default:
            throw new BaseRuntimeException();
      }
   }
}
