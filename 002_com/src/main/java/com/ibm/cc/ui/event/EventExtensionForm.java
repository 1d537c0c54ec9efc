/*
 * Builds the general-purpose editing form for event extension records. It binds it to the
 * EventExtension definition and places every listed attribute, from action through the user-op
 * flag, in a single General group in the order added.
 */
package com.ibm.cc.ui.event;

import com.ibm.cc.model.EventExtension;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

public class EventExtensionForm extends EntityForm {
  public EventExtensionForm() {
    super(EventExtension.DEFINITION);

    // Every field below lands in this one group, so the order of the addField calls is the order
    // shown on screen.
    addGroup(CoreMessages.GENERAL);
    addField(EventExtension.ACTION);
    addField(EventExtension.ACTIONS_COMPLETED);
    addField(EventExtension.ALERT);
    addField(EventExtension.ALERT_HANDLED);
    addField(EventExtension.ALERT_HANDLED_BY);
    addField(EventExtension.ALERT_UPDATED);
    addField(EventExtension.DVG);
    addField(EventExtension.EMAIL_FLAG);
    addField(EventExtension.EVENT);
    addField(EventExtension.RULE);
    addField(EventExtension.RULE_INSTANCE_ID);
    addField(EventExtension.TRAP_FLAG);
    addField(EventExtension.TRIGGERED);
    addField(EventExtension.USER_OP_FLAG);
  }
}
