/*
 * Lists stored emails in a table, with the two flags choosing which ones appear. When both flags
 * are set, all mail is shown by creation date. When only sent mail is wanted, the table shows SENT
 * status sorted by sent date. In any other case, including both flags false, it shows every status
 * except SENT. The error message column and the retry button appear only when unsent mail is
 * shown.
 */
package com.ibm.cc.ui.email;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Email;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.saas.mail.MailService;
import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.window.InformationDialog;

public class EmailTable
                extends
                    CCEntityTable
{
    public EmailTable(boolean showUnsentMail, boolean showSentMail)
    {
        super(Email.DEFINITION, Table.Actions.NONE);

        addColumn(Email.FROM);
        addColumn(Email.SUBJECT);
        addColumn(Email.TO);

        this.setTitleVisible(false);

        if (showUnsentMail && showSentMail)
        {
            addColumn(Email.CREATION_DATE, Messages.TIME);
            this.setOrderBy(Email.CREATION_DATE, OrderBy.Direction.DESCENDING);
        }
        else if (showSentMail)
        {
            addColumn(Email.SENT_DATE);
            this.setOrderBy(Email.SENT_DATE, OrderBy.Direction.DESCENDING);
            this.setWhere(Email.STATUS.isEqualTo(com.ibm.cc.model.generated.Email.Status.SENT));
        }
        else
        {
            // This branch also covers the case where both flags are false, which gives the same
            // view as unsent-only but without the error column or the retry button.
            addColumn(Email.CREATION_DATE, Messages.TIME);
            this.setOrderBy(Email.CREATION_DATE, OrderBy.Direction.DESCENDING);
            this.setWhere(Email.STATUS.isNotEqualTo(com.ibm.cc.model.generated.Email.Status.SENT));
        }

        addColumn(Email.STATUS);

        if (showUnsentMail)
        {
            addColumn(Email.ERROR_MESSAGE);
        }
        addColumn(Email.RETRY_COUNT);

        if (showUnsentMail)
        {
            Button retry = new Button(UserMessages.RETRY_NOW);
            retry.addActionListener(new ActionListener()
            {
                @Override
                public void onActionPerformed(ActionEvent e)
                {
                    // The button only wakes the mail service and reports that redelivery is
                    // scheduled. It does not act on the selected rows.
                    MailService.getInstance().wakeup();

                    InformationDialog dialog = new InformationDialog(
                                    UserMessages.REDELIVERY_SCHEDULED,
                                    UserMessages.REDELIVERY_SCHEDULED_MESSAGE);
                    dialog.setVisible(true);
                }
            });
            this.addActionLeft(retry);
        }
    }
}
