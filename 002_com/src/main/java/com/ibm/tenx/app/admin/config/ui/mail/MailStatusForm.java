/*
 * Builds a read-only form that summarises the mail service: a bold heading followed by a grid with
 * the mailbox description, the delivery service description and the time of the last run. Every
 * value is read from the MailService singleton once, in the constructor, so newer values appear
 * only in a newly built form; MailModule builds a new one on each refresh.
 */
package com.ibm.tenx.app.admin.config.ui.mail;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.mail.DefaultMailDeliveryService;
import com.ibm.saas.mail.MailService;
import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.tenx.ui.Border;
import com.ibm.tenx.ui.Grid;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.misc.BorderStyle;
import com.ibm.tenx.ui.misc.Color;

import java.util.Date;

/**
 * Displays the status of the mail queue.
 */
public class MailStatusForm extends Form
{
  /**
   * Creates a form instance.
   */
  public MailStatusForm()
  {
    super(FormStyle.PLAIN, Actions.NONE);

    FieldGroup group = addGroup(Messages.MAIL_STATUS.translate(), 3);
    group.setCollapsable(false);
    
    // Status summary
    Label label = new Label(Messages.MAIL_SERVICE_SUMMARY,
                            Style.BOLD);
    label.setPaddingBottom(10);
    add(label);
    // Three columns filled across then down, so the three status labels sit side by side on one
    // row.
    Grid content = new Grid(3, Grid.Orientation.ACROSS_THEN_DOWN);
    content.add(new Label(UserMessages.MAILBOX.translate() + ": " + 
                MailService.getInstance().getMailBoxDescription()));
    content.add(new Label(UserMessages.DELIVERY_SERVICE.translate() + ": " + 
                         getDeliveryServiceDescription()));
    content.add(new Label(UserMessages.LAST_EXECUTED.translate() + ": " + 
                          getLastExecuteTime()));
    
    content.setPaddingBottom(20);
    content.setBorderBottom(new Border(BorderStyle.SOLID, 1, Color.LIGHT_GRAY));
    add(content);
  }
  
  /**
   * Get the last time the mail service executed.
   */
  private String getLastExecuteTime()
  {
    Date time = MailService.getInstance().getLastExecuted();
    if(time == null)
    {
      // A service that has never run shows the translated "never" text in place of a date.
      return UIMessages.NEVER.translate();
    }
    return time.toString();
  }

  /**
   * Cleans up and returns the description.
   */
  private String getDeliveryServiceDescription()
  {
    String msg = MailService.getInstance().getDeliveryServiceDescription();
    String clzName = DefaultMailDeliveryService.class.getSimpleName();
    if(msg != null)
    {
      // Strips the class-name prefix, e.g. "DefaultMailDeliveryService: x" becomes "x";
      // descriptions without that prefix are unchanged, and a null description stays null.
      msg = msg.replace(clzName + ": ", "");
    }
 
    return msg;
  }
}
