/*
 * Lets the user move the selected servers to another event processor. onActionPerformed fills a
 * radio prompt with the servers of node type key 0 and preselects the form server's active event
 * processor when a form is present. When the prompt closes without cancel, a form server that uses
 * SNMP traps needs a confirmation first. assignProcessor then applies AssignProcessorAction to
 * every selected entity, commits once and refreshes.
 */
package com.ibm.cc.ui.server;

import com.ibm.cc.action.server.AssignProcessorAction;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.SingleSelectField;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.ConfirmationDialog;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.PromptDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.util.List;

public class AssignProcessorInitiator extends ActionInitiator<Server>
{
  /**
   * Marks the action valid unconditionally, so its availability does not depend on the form's
   * content.
   */
  @Override
  protected void updateValidityOnForm()
  {
    setValid();
  }

  @Override
  public void onActionPerformed(ActionEvent e)
  {
    List<Server> eventProcessors = Server.getServers(NodeType.findByKey(Integer.valueOf(0)));
    final SingleSelectField<Server> field = new SingleSelectField<Server>(Messages.SELECT_THE_EVENT_PROCESSOR_TO_ASSIGN_THIS_SERVER_TO, true, SingleSelectField.EditorType.RADIO_BUTTONS);
    for (Server eventProcessor : eventProcessors)
    {
      field.addItem(eventProcessor);
    }

    if (getForm() != null)
    {
      Server server = (Server) getForm().getData();
      field.setValue(server.getActiveEventProcessor());
    }

    final PromptDialog prompt = new PromptDialog(Messages.ASSIGN_PROCESSOR, new Field[] { field });

    prompt.addListener(new WindowListener()
    {
      @Override
      public void windowClosed(WindowEvent e)
      {
        if (!e.isCancelled())
        {
          Server server = null;
          if (getForm() != null)
            server = (Server) getForm().getData();
          // Only the form's server is checked for SNMP traps; with no form, the confirmation is
          // skipped whatever the selected servers use.
          if (server != null && server.isUsesSNMPTrap())
          {
            ConfirmationDialog dialog = new ConfirmationDialog(Messages.WARNING, Messages.ARE_YOU_SURE_YOU_WANT_TO_REASSIGN_THIS_SERVER);
            dialog.setWidth(435);
            dialog.addListener(new WindowListener()
            {
              private static final long serialVersionUID = 1L;

              @Override
              public void windowClosed(WindowEvent e)
              {
                if (!e.isCancelled())
                {
                  // Reads the prompt's value when the confirmation closes, after the prompt itself
                  // has already closed.
                  Server eventProcessor = (Server) prompt.getValue();
                  assignProcessor(eventProcessor);
                }
              }
            });
            dialog.setVisible(true);
          }
          else
          {
            Server eventProcessor = (Server) prompt.getValue();
            assignProcessor(eventProcessor);
          }
        }
      }
    });

    prompt.setVisible(true);
  }

  private void assignProcessor(Server eventProcessor)
  {
    AssignProcessorAction action = AssignProcessorAction.FACTORY.newInstance();
    try
    {
      // Each server is assigned with the false flag, and a single commit follows the loop; a
      // BaseException from any server skips the commit, the acknowledgement and the refresh.
      for (Server server : getSelectedEntities())
      {
        action.assignProcessor(server, eventProcessor, false);
      }
      PersistenceSession.currentSession().commit();

      Acknowledgement.show(CoreMessages.DONE, 1000, false);

      refresh();
    }
    catch (BaseException e)
    {
      new ErrorDialog(e).setVisible(true);
    }
  }
}
