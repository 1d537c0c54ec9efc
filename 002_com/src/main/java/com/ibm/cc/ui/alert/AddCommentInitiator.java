/*
 * Prompts for a required comment and, unless the prompt is cancelled, attaches it to every
 * selected alert. The dialog's close listener reads the entered text and passes it to addComment.
 * For each alert, addComment runs the add-comment action, notifies persistence listeners and
 * commits the current persistence session in batches. On a BaseException it shows an error dialog
 * and reports failure.
 */
package com.ibm.cc.ui.alert;

import com.ibm.cc.action.alert.AddCommentAction;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Alert;
import com.ibm.cc.model.EventComment;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.db.PersistenceListenerUtil;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

public class AddCommentInitiator
  extends ActionInitiator<Alert>
{
  
  /**
   * {@inheritDoc}
   */
  public void onActionPerformed(ActionEvent e)
  {
    Field<?> commentField = EventComment.TEXT.createField();
    commentField.setRequired(true);
    AlertCommentPromptDialog dialog = new AlertCommentPromptDialog(Messages.ADD_COMMENT, commentField);    
    dialog.addListener(new WindowListener(){
      public void windowClosed(WindowEvent e)
      {
        if (!e.isCancelled())
        {
          // The event source is the dialog itself, so its value is the text entered in the comment
          // field, cast to String.
          String comment = (String)((AlertCommentPromptDialog)e.getSource()).getValue();

          boolean isSuccess = addComment(comment);          
          if (isSuccess)
            Acknowledgement.show(CoreMessages.DONE, 1000, false);
        }
      }
    });
    dialog.setVisible(true);
  }

  /**
   * @param comment
   */
  private Boolean addComment(String comment)
  {
    AddCommentAction action = AddCommentAction.FACTORY.newInstance();
    try
    {
      // How many to process before we commit 
      int batchSize = 500;
      int count = 0;        
      for (Alert alert : getSelectedEntities())
      {
        action.addComment(alert, comment, false); 
        // Persistence listeners learn of each alert's update before the batch containing it is
        // committed.
        PersistenceListenerUtil.notifyUpdated(alert);
        count++;
        // Commits after every 500th alert. With 1200 alerts the loop commits at 500 and 1000, and
        // the check below commits the remaining 200.
        if(count % batchSize == 0)  
          PersistenceSession.currentSession().commit();
      }
      // Runs only when the last batch is partial. With zero alerts, or an exact multiple of 500,
      // everything is already committed.
      if(count % batchSize > 0)
        PersistenceSession.currentSession().commit();

      Acknowledgement.show(CoreMessages.DONE, 1000, false);
    } catch (BaseException e)
    {
      // Batches committed before the failing alert stay committed, so a failure can leave some
      // alerts with the comment.
      new ErrorDialog(e).setVisible(true);
      return false;
    }
    return true;
  }

}
