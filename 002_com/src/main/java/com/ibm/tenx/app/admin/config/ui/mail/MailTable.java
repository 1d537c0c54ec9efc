/*
 * Fills a read-only table with one row per mail that MailService returns for the given unsent and
 * sent flags, using the mail's ID as the row key. Each row shows sender, subject, recipients, a
 * date, a status and the retry count, and the table is sorted by date. When unsent mail is
 * included, a Retry Now button wakes the mail service and shows a notice. The button is disabled
 * when no rows were listed.
 */
package com.ibm.tenx.app.admin.config.ui.mail;

import com.ibm.saas.mail.Mail;
import com.ibm.saas.mail.MailException;
import com.ibm.saas.mail.MailService;
import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.table.DefaultTableRow;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableRow;
import com.ibm.tenx.ui.window.InformationDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays a list of Mail shipments. The caller can specify to include sent mail, unsent mail, or
 * both.
 */
public class MailTable extends Table
{
  /**
   * Column keys, used both by addColumn and by row.setValue, so each pair must match exactly.
   */
  private static final String FROM = "from";
  private static final String SUBJECT = "subject";
  private static final String DATE = "date";
  private static final String RECIPIENT = "recipient";
  private static final String STATUS = "status";
  private static final String RETRY = "retry";

  public MailTable(boolean showUnsentMail, boolean showSentMail) throws MailException
  {
    super(Actions.NONE, true);

    addColumn(FROM, UserMessages.FROM);
    addColumn(SUBJECT, UserMessages.SUBJECT);
    addColumn(RECIPIENT, UserMessages.RECIPIENT);
    addColumn(DATE, UserMessages.DATE);
    addColumn(STATUS, UserMessages.STATUS);
    // This header is a literal string, unlike the message constants used for the other columns.
    addColumn(RETRY, "Retry Count");

    setSelectable(false);

    // Default to ordering by date.
    setOrderBy(DATE, false);

    // Store the Mail ID.
    List<TableRow> rows = new ArrayList<TableRow>();
    // A MailException from getMail escapes the constructor; the tabs in MailModule catch it and
    // show an error message.
    for (Mail mail : MailService.getInstance().getMail(showUnsentMail, showSentMail))
    {
      DefaultTableRow row = new DefaultTableRow(mail.getID());
      row.setValue(FROM, mail.getFrom());
      row.setValue(SUBJECT, mail.getSubject());

      // Sent mail shows the time it went out, and unsent mail shows the time it was created.
      if (mail.isSent())
      {
        row.setValue(DATE, mail.getDateSent());
      }
      else
      {
        row.setValue(DATE, mail.getDateCreated());
      }

      // Joins To, then Cc, then Bcc into one list, adding a separator only after the first entry,
      // e.g. To a and Cc b give "a, b".
      StringBuffer recipients = new StringBuffer();
      for (String to : mail.getTo())
      {
        if (recipients.length() > 0)
        {
          recipients.append(", ");
        }
        recipients.append(to);
      }
      for (String cc : mail.getCc())
      {
        if (recipients.length() > 0)
        {
          recipients.append(", ");
        }
        recipients.append(cc);
      }
      for (String bcc : mail.getBcc())
      {
        if (recipients.length() > 0)
        {
          recipients.append(", ");
        }
        recipients.append(bcc);
      }
      row.setValue(RECIPIENT, recipients.toString());

      if (mail.isSent())
      {
        row.setValue(STATUS, UserMessages.SENT);
      }
      else if (mail.getError() != null)
      {
        row.setValue(STATUS, mail.getError());
      }
      else
      {
        row.setValue(STATUS, UserMessages.UNSENT);
      }
      row.setValue(RETRY, Integer.valueOf(mail.getRetryCount()));
      rows.add(row);
    }
    setRows(rows);

    // If showing unsent mail, allow users to redeliver it.
    if (showUnsentMail)
    {
      Button retry = new Button(UserMessages.RETRY_NOW);
      // The listener only wakes the service and informs the user; it does not reload this table,
      // so new statuses appear when the module content is rebuilt.
      retry.addActionListener(new ActionListener()
      {
        public void onActionPerformed(ActionEvent e)
        {
          // Immediately trigger the sending of unsent mail.
          MailService.getInstance().wakeup();

          // Let them know that we're working on it.
          new InformationDialog(UserMessages.REDELIVERY_SCHEDULED,
                  UserMessages.REDELIVERY_SCHEDULED_MESSAGE).setVisible(true);
        }
      });
      // Checks the rows built above, so the button is disabled when no mail was listed.
      if(rows.isEmpty())
      {
        retry.setEnabled(false);
      }
      addActionLeft(retry);
    }
  }
}
