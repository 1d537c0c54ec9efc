/*
 * Server action initiator whose action handler throws UnsupportedOperationException. Its private
 * enableRules helper applies EnableRulesAction with the given flag to every selected server,
 * commits once after the loop and shows an acknowledgement.
 */
package com.ibm.cc.ui.server;

import com.ibm.cc.action.server.EnableRulesAction;
import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.ErrorDialog;

public class EnableRulesInitiator extends ActionInitiator<Server>
{
  @Override
  public void onActionPerformed(ActionEvent e)
  {
    throw new UnsupportedOperationException();
  }

  private void enableRules(Boolean enabled)
  {
    EnableRulesAction action = EnableRulesAction.FACTORY.newInstance();
    
    // A BaseException from any server skips the commit and shows an error dialog instead.
    try
    {
      for (Server server : getSelectedEntities())
      {
        action.enableRules(server, enabled, false);
      }
      PersistenceSession.currentSession().commit();

      Acknowledgement.show(CoreMessages.DONE, 1000, false);
    }
    catch (BaseException e)
    {
      new ErrorDialog(e).setVisible(true);
    }
  }
}
