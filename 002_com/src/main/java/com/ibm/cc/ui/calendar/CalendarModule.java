/*
 * Registers calendars as a control-center module, titled with the calendar definition's plural
 * name, whose content is a CalendarTable.
 */
package com.ibm.cc.ui.calendar;

import com.ibm.cc.model.generated.Calendar;
import com.ibm.cc.ui.misc.ControlCenterModule;
import com.ibm.saas.core.Identifier;
import com.ibm.tenx.ui.Component;

public class CalendarModule extends ControlCenterModule
{
    public static final Identifier ID = new Identifier("module.Calendar");

    public CalendarModule()
    {
        super(Calendar.DEFINITION.getPlural(), ID);
    }

    protected Component createContent()
    {
        return new CalendarTable();
    }
}
