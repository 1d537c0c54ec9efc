/*
 * Action enabled only for users whose account status is not ACTIVE. When run, it checks every
 * selected user for a username. If any lack one, it shows an error naming them and stops;
 * otherwise it opens ActivateAccountDialog on this initiator's table.
 */
package com.ibm.tenx.app.admin.user.ui.user;

import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.window.ErrorDialog;

public class ActivateUserInitiator extends ActionInitiator<User> {

  public ActivateUserInitiator() {
    setEnablementExpression(User.ACCOUNT_STATUS
        .isNotEqualTo(User.AccountStatus.ACTIVE));
  }

  public void onActionPerformed(ActionEvent e) {
    StringBuffer usersWithoutUsernames = new StringBuffer();
    int numMissing = 0;
    for (User user : getSelectedEntities()) {
      String username = user.getUsername();
      if (username == null) {
        // The separator goes in only before the second and later names, so users Ann and Bob
        // without usernames give "Ann, Bob" and numMissing 2.
        if (usersWithoutUsernames.length() > 0) {
          usersWithoutUsernames.append(", ");
        }
        usersWithoutUsernames.append(user.getDisplayName());
        numMissing++;
      }
    }

    // The count picks the singular or plural message; only when no user is missing a username does
    // activation go ahead.
    if (numMissing == 1) {
      new ErrorDialog(UIMessages.ERROR, UserMessages.USER_MISSING_USERNAME
          .args(usersWithoutUsernames.toString()))
          .setVisible(true);
      return;
    } else if (numMissing > 1) {
      new ErrorDialog(UIMessages.ERROR, UserMessages.USERS_MISSING_USERNAME
          .args(usersWithoutUsernames.toString()))
          .setVisible(true);
      return;

    } else {
      new ActivateAccountDialog(this, getTable()).setVisible(true);
    }
  }

}
