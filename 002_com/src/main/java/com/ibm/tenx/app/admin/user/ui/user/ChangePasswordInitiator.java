/*
 * Action that opens ChangePasswordDialog. It is enabled only when the selected user's ID equals
 * the current user's ID, and it reports itself granted for every caller.
 */
package com.ibm.tenx.app.admin.user.ui.user;

import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.db.RuntimeParameter;
import com.ibm.tenx.ui.event.ActionEvent;

public class ChangePasswordInitiator extends ActionInitiator<User> {
  public ChangePasswordInitiator() {
    setEnablementExpression(User.ID.isEqualTo(RuntimeParameter.CURRENT_USER.append(User.ID)));
  }

  @Override
  public void onActionPerformed(ActionEvent e) {
    new ChangePasswordDialog().setVisible(true);
  }
  
  /**
   * Returns true unconditionally, so any permission check done through isGranted passes for this
   * action.
   */
  public boolean isGranted() {
	return true;
  }

}
