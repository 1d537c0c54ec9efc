/*
 * Entity form for EventType with a preferred size of 1000 by 650, holding the ID and DESCRIPTION
 * fields in one General group.
 */
package com.ibm.cc.ui.eventtype;

import com.ibm.cc.model.EventType;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

public class EventTypeForm
  extends EntityForm
{
  public EventTypeForm()
  {
    super(EventType.DEFINITION);
    setPreferredWidth(1000);
    setPreferredHeight(650);

    addGroup(CoreMessages.GENERAL);
    addField(EventType.ID);
    addField(EventType.DESCRIPTION);
  }
}
