/*
 * Entity table for EventType records that shows only the DESCRIPTION column.
 */
package com.ibm.cc.ui.eventtype;

import com.ibm.cc.model.EventType;
import com.ibm.tenx.app.ui.table.EntityTable;

public class EventTypeTable
  extends EntityTable
{
  public EventTypeTable()
  {
    super(EventType.DEFINITION);

    addColumn(EventType.DESCRIPTION,
              true);
  }
}
