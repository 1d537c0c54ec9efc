/*
 * Abstract base for schedule detail groups that builds the calendar section: a label, the calendar
 * picker, a description box with a close button, and a create-calendar link when the user may
 * create calendars. The section switches between the picker and the chosen calendar's description.
 * Choosing or creating a calendar shows its popup text, and the close button clears the choice and
 * brings the picker back. The close button and the link are shown for saved calendar or rule
 * schedules only when the schedule is visible, is not a simple SLC and may be updated. Subclasses
 * supply the schedule values, validation, simple-SLC setup and summary through the abstract
 * methods.
 */
package com.ibm.cc.ui.schedule;

import com.ibm.cc.ControlCenterSecurityManager;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.generated.SimpleSLC;
import com.ibm.cc.ui.calendar.CalendarForm;
import com.ibm.cc.ui.calendar.CalendarModule;
import com.ibm.cc.ui.misc.field.EntityFieldGroup;
import com.ibm.cc.util.StringUtil;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.security.EntityPermission;
import com.ibm.tenx.app.security.EntitySecurityManager;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.BorderPanel;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.app.Application;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.misc.CreateLink;
import com.ibm.tenx.ui.misc.IconDefinition;

/**
 * Base field group for editing a schedule's details, including the calendar selection.
 */
abstract class ScheduleDetailsFieldGroup extends EntityFieldGroup implements ValueListener {

   private static final long serialVersionUID = 1L;

   private VerticalPanel _calendarPanel;
   private VerticalPanel _calendarDescription;
   private IconButton _calendarDeleteButton;
   private BorderPanel _calendarDescriptionPanel;
   private CreateLink _createCalendarLink;
   private Label _calendarLabel;

   /**
    * Created in addCalendar, so it is null until a subclass calls that method. It is protected so
    * subclasses can read its value and add listeners.
    */
   protected ScheduleCalendarField _calendar;

   /**
    * Set by a subclass's initForSimpleSLC. The create-calendar link reads it to open the calendar
    * form in simple-SLC mode.
    */
   protected boolean createdFromSLC = false;

   protected ScheduleDetailsFieldGroup(Object title) {
      super(title);

      getSummary().add("schedule");
   }

   protected boolean isCreatedFromSLC() {
      return createdFromSLC;
   }

   /**
    * The form must be an EntityForm whose entity is a Schedule. The close button is changed only
    * for saved calendar or rule schedules, and otherwise keeps its current state. After that, the
    * picker or the description is shown depending on whether a calendar is chosen.
    */
   protected void updateCalendarDescription() {
      EntityForm form = (EntityForm) getForm();
      Schedule schedule = (Schedule) form.getEntity();
      if (schedule.isTypeCalendardaysandtimesthatrepeat() || schedule.isTypeRuleschedule()) {
         if (schedule.isSaved()) {
            if (!schedule.isSimpleSLC() && schedule.isVisible()) {
               _calendarDeleteButton.setVisible(EntitySecurityManager.isUpdatable(schedule));
            }
            else {
               _calendarDeleteButton.setVisible(false);
            }
         }
      }

      // Read by the Schedule.CALENDAR name that addCalendar gives the picker.
      Calendar cal = (Calendar) getValue(Schedule.CALENDAR);
      if (cal == null) {
         showCalendarDropdown();
      }
      else {
         _calendarDescription.removeAll();
         _calendarDescription.add(new HTML(cal.getPopupPanelText()));

         showSelectedCalendarDescription();
      }
   }

   protected void clearCalendarSelection() {
      _calendar.setValue(null);
      _calendarDescription.removeAll();
      showCalendarDropdown();
   }

   protected void showCalendarDropdown() {
      _calendarDescriptionPanel.setVisible(false);
      _calendar.setVisible(true);
   }

   protected void showSelectedCalendarDescription() {
      _calendarDescriptionPanel.setVisible(true);
      _calendar.setVisible(false);
   }

   protected void hideSelectedCalendarDescription() {
      _calendarDescriptionPanel.setVisible(false);
   }

   /**
    * Must run before onDataSet and before any of the show and hide methods, because it creates the
    * panels they use. The link is added only when the user can create calendars. Otherwise
    * _createCalendarLink stays null, which onDataSet checks.
    */
   protected void addCalendar() {

      _calendarDescriptionPanel = new BorderPanel();
      _calendarDescriptionPanel.addStyle("CALENDAR_DESCRIPTION");

      _calendarDeleteButton = new IconButton(new Icon(IconDefinition.CLOSE_CANCEL_ERROR));
      _calendarDeleteButton.addStyle("CALENDAR_X_BUTTON");
      _calendarDeleteButton.addActionListener(new ActionListener() {

         private static final long serialVersionUID = 1L;

         @Override
         public void onActionPerformed(ActionEvent e) {
            clearCalendarSelection();
         }
      });

      _calendar = new ScheduleCalendarField();
      _calendar.setName(Schedule.CALENDAR.getName());
      _calendar.addValueListener(new ValueListener() {

         private static final long serialVersionUID = 1L;

         @Override
         public void onValueChanged(ValueEvent e) {
            updateCalendarDescription();
         }
      });

      _calendarLabel = new Label(Messages.HOW_WOULD_YOU_LIKE_TO_SPECIFY_DAYS_DATES_AND_RECURRENCE);
      _calendarLabel.addStyle("FIELD_LABEL");

      _calendarDescription = new VerticalPanel();
      _calendarDescription.addStyle("CALENDAR_DESCRIPTION_PANEL");

      _calendarDescriptionPanel.setWest(_calendarDescription);
      _calendarDescriptionPanel.setEast(_calendarDeleteButton);

      _calendarPanel = new VerticalPanel();
      _calendarPanel.setFullWidth();

      _calendarPanel.add(_calendarLabel);
      _calendarPanel.add(_calendar);
      _calendarPanel.add(_calendarDescriptionPanel);

      ControlCenterSecurityManager secMgr = (ControlCenterSecurityManager) Context.currentContext().getSecurityManager();
      EntityPermission perm = secMgr.getPermission(Calendar.DEFINITION);

      if (perm.canCreate()) {
         Module calendarModule = Application.currentApplication().getModule(CalendarModule.class);

         _createCalendarLink = new MyCreateCalendarLink(this, calendarModule, _calendar);

         _calendarPanel.add(_createCalendarLink);
      }

      addField(_calendarPanel);
      getSummary().add("slc_calendar");
   }

   @Override
   public void onDataSet(FormEvent e) {
      // Runs the base handling first, then applies the same show rule to the create link that
      // updateCalendarDescription applies to the close button.
      super.onDataSet(e);

      Form form = (Form) e.getSource();
      Schedule schedule = (Schedule) form.getData();

      if (schedule.isTypeCalendardaysandtimesthatrepeat() || schedule.isTypeRuleschedule()) {
         if (schedule.isSaved() && _createCalendarLink != null) {
            if (!schedule.isSimpleSLC() && schedule.isVisible()) {
               _createCalendarLink.setVisible(EntitySecurityManager.isUpdatable(schedule));
            }
            else {
               _createCalendarLink.setVisible(false);
            }
         }
      }

      updateCalendarDescription();
      // updateSummary is the subclass's method, so it sees the description that was just updated.
      updateSummary();
   }

   @Override
   public void onModeChanged(FormEvent e) {
      super.onModeChanged(e);

      // Outside EDIT mode the picker is hidden and the description box is shown. The panel itself
      // is not hidden here.
      if (getForm().getMode() == FormMode.EDIT) {
         _calendarPanel.setVisible(true);
      }
      else {
         showSelectedCalendarDescription();
      }

   }

   protected VerticalPanel getCalendarPanel() {
      return _calendarPanel;
   }

   /**
    * The picker's list was filled when it was built, so a newly created calendar must be added
    * before it can be selected.
    */
   private void onCalendarCreated(Calendar calendar) {
      _calendar.addItem(calendar);
      _calendar.setValue(calendar, true);
   }

   abstract Integer getStartTime();
   abstract Integer getEndTime();
   abstract Integer getEndDayOffset();
   abstract Calendar getCalendar();
   abstract String getTimeZone();
   abstract String getMinDuration();
   abstract String getMaxDuration();
   abstract com.ibm.cc.model.generated.Schedule.Type getScheduleType();
   abstract Integer getNormalStartRangeStartTime();
   abstract Integer getNormalStartRangeEndTime();
   abstract boolean getCheckScheduleAgainstEvent();
   abstract void validate() throws ValidationException;

   // Restricts the group to the given schedule type for a simple SLC
   abstract void initForSimpleSLC(com.ibm.cc.model.generated.Schedule.Type type, SimpleSLC.SubType subType);

   protected abstract void updateSummary();

   /**
    * Link that opens the calendar module to create a calendar. It reports the new calendar back to
    * the owning group through the calendar form listener.
    */
   private static final class MyCreateCalendarLink extends CreateLink implements CalendarForm.CalendarFormListener {

      private ScheduleDetailsFieldGroup _parent;

      private MyCreateCalendarLink(ScheduleDetailsFieldGroup parent, Module targetModule, ScheduleCalendarField field) {
         super(Messages.CREATE_A_NEW_0.args(StringUtil.toPeretzSuffix(Calendar.DEFINITION.getName())), targetModule, field);
         _parent = parent;
      }

      @Override
      public void onActionPerformed(ActionEvent e) {
         super.onActionPerformed(e);

         CalendarForm calendarForm = (CalendarForm) getForm();
         // With no calendar form there is nothing more to set up. For a group made from a simple
         // SLC, the form is put in simple-SLC mode with this link as its listener.
         if (calendarForm != null) {
            if (_parent.isCreatedFromSLC()) {
               calendarForm.initForSimpleSLC(this);
            }
         }

      }

      @Override
      public void onCalendarCreated(Calendar calendar) {
         // Switches back to the module of the schedule field, then lets the parent add and select
         // the new calendar.
         getField().getModule().select();
         _parent.onCalendarCreated(calendar);
      }
   }

}
