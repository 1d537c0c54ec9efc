/*
 * Table cell renderer that shows a direction attribute as an arrow icon: a black forward arrow for
 * "outbound", matched case-insensitively, and a blue back arrow for any other non-null value.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.model.Event;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.table.TableCellRenderer;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableRow;

/**
 * Render rows that have a direction attribute as icons
 */
public class DirectionRenderer implements TableCellRenderer
{

	private Attribute _attribute;

	public DirectionRenderer(Attribute attribute)
	{
		_attribute = attribute;
	}

	@Override
	public Object render(TableRow row, TableColumn col)
	{
		// Event rows that are not transfers get a blank cell; rows that are not Events are always
		// rendered from the attribute.
		if(row instanceof Event && ((Event)row).isTransfer() == false)
		{
			return "";
		}
		Object dir = row.getValue(_attribute.getName());
		if(dir==null)
		{
			return "";
		}
		
		if(dir.toString().equalsIgnoreCase("outbound"))
		{
			return new Icon(IconDefinition.NEXT_RIGHT_FORWARD, Color.BLACK4, Icon.Size.MEDIUM);
		}
		else
		{
			return new Icon(IconDefinition.BACK_LEFT_PREVIOUS, Color.BLUE4, Icon.Size.MEDIUM);
		}
	}
}
