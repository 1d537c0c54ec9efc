/*
 * List-box string field filled with the time zones returned by TimeZoneUtil, in the order
 * returned. Each item stores the zone ID as its value and shows the zone's display name.
 */
package com.ibm.cc.ui.misc.field;

import com.ibm.cc.model.generated.Schedule;
import com.ibm.cc.util.CCTimeZone;
import com.ibm.cc.util.TimeZoneUtil;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.InvalidItemMode;

public class TimeZoneField extends StringField {

	private static final long serialVersionUID = -3505185644899541031L;

	public TimeZoneField() {
		super(Schedule.TIME_ZONE.getLabel(), false, 50, EditorType.LIST_BOX);
		
		setInvalidItemMode(InvalidItemMode.ADD);

		for (CCTimeZone timeZone : TimeZoneUtil.getTimeZones()) {
			addItem(timeZone.getTz().getID(), timeZone.getTzDisplayName());
		}
	}

}
