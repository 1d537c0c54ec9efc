/*
 * A suggest-box field listing calendars sorted by name, used to pick the calendar of a schedule.
 * Its list is filled once, when the field is built.
 */
package com.ibm.cc.ui.schedule;

import com.ibm.cc.ControlCenterSecurityManager;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Calendar;
import com.ibm.tenx.app.security.EntityPermission;
import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.SuggestBox;
import com.ibm.tenx.ui.form.field.SingleSelectField;

/**
 * Field for entering a Schedule calendar.
 */
public class ScheduleCalendarField extends SingleSelectField<Calendar> {

   private static final long serialVersionUID = 1L;

   public ScheduleCalendarField() {
      super(Messages.HOW_WOULD_YOU_LIKE_TO_SPECIFY_DAYS_DATES_AND_RECURRENCE, true, EditorType.SUGGEST_BOX);
      setDescription(Messages.SELECT_AN_EXISTING_CALENDAR_OR_CREATE_A_NEW_CALENDAR_TO_SPECIFY_DAYS_DATES_AND_RECURRENCE_FOR_THIS_SCHEDULE);
      setDisplayColonAfterLabel(false);
      setTooltip(Messages.SELECT_A_CALENDAR);
      ControlCenterSecurityManager secMgr = (ControlCenterSecurityManager) Context.currentContext().getSecurityManager();
      EntityPermission perm = secMgr.getPermission(Calendar.DEFINITION);
      // Only users allowed to read calendar definitions get choices. Others see an empty box whose
      // placeholder explains the missing permission.
      if (perm.canRead()) {
          for (Calendar cal : Calendar.select().orderBy(Calendar.NAME).execute()) {
              // Calendars marked as belonging to a simple SLC are left out of the list.
              if (!cal.isSimpleSLC()) {
                  addItem(cal);
              }
          }
      }
      else {
         setPlaceholder(Messages.NO_CALENDAR_PERMISSION.translate());
      }

      ((SuggestBox) getEditor()).setContainsHTML(true);
   }
}
