/*
 * Declares a Rule action initiator whose onActionPerformed throws UnsupportedOperationException
 * for every event, so it carries no action of its own.
 */
package com.ibm.cc.ui.rule;

import com.ibm.cc.model.Rule;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.ui.event.ActionEvent;

public class UpdatePriorityInitiator extends ActionInitiator<Rule>
{
   public UpdatePriorityInitiator()
   {
   }

   /**
    * @see com.ibm.tenx.ui.event.ActionListener#onActionPerformed(com.ibm.tenx.ui.event.ActionEvent)
    */
   public void onActionPerformed(ActionEvent e)
   {
      throw new UnsupportedOperationException();
   }
}
