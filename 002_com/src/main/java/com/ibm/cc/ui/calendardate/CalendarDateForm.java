/*
 * Builds the edit form for a calendar date entry: one General group holding its calendar, modify
 * date and modify type fields, in that order.
 */
package com.ibm.cc.ui.calendardate;

import com.ibm.cc.model.CalendarDate;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

public class CalendarDateForm extends EntityForm
{
    public CalendarDateForm()
    {
        super(CalendarDate.DEFINITION);
        addGroup(CoreMessages.GENERAL);
        addField(CalendarDate.CALENDAR);
        addField(CalendarDate.MODIFY_DATE);
        addField(CalendarDate.MODIFY_TYPE);
    }
}
