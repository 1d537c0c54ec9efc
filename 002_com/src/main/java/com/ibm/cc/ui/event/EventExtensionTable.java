/*
 * Builds the list view for event extension records. It has one column per EventExtension
 * attribute, in the same order as the matching form. Only the action column is added with the
 * extra true argument.
 */
package com.ibm.cc.ui.event;

import com.ibm.cc.model.EventExtension;
import com.ibm.tenx.app.ui.table.EntityTable;

public class EventExtensionTable extends EntityTable {

  public EventExtensionTable() {
    super(EventExtension.DEFINITION);

    addColumn(EventExtension.ACTION, true);
    addColumn(EventExtension.ACTIONS_COMPLETED);
    addColumn(EventExtension.ALERT);
    addColumn(EventExtension.ALERT_HANDLED);
    addColumn(EventExtension.ALERT_HANDLED_BY);
    addColumn(EventExtension.ALERT_UPDATED);
    addColumn(EventExtension.DVG);
    addColumn(EventExtension.EMAIL_FLAG);
    addColumn(EventExtension.EVENT);
    addColumn(EventExtension.RULE);
    addColumn(EventExtension.RULE_INSTANCE_ID);
    addColumn(EventExtension.TRAP_FLAG);
    addColumn(EventExtension.TRIGGERED);
    addColumn(EventExtension.USER_OP_FLAG);
  }
}
