/*
 * Builds the form for a send-email action from a recipients field, a subject and a body, and moves
 * their values to and from an email template. init fills the fields from the action's template, or
 * from a new one, and keeps that template in _emailTemplate. getEmailTemplate later writes the
 * field values back into that same object and turns each selected suggestion into a recipient
 * entity through getOrCreateRecipients. An import button reads uploaded text files as
 * comma-separated addresses or email-list names and puts them ahead of the recipients already in
 * the field. setMode hides that button in view mode.
 */
package com.ibm.cc.ui.action;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.EmailTemplate;
import com.ibm.cc.model.generated.Action;
import com.ibm.cc.model.generated.EmailRecipient;
import com.ibm.cc.ui.email.EmailRecipientSuggestion;
import com.ibm.cc.ui.email.EmailRecipientsField;
import com.ibm.cc.ui.misc.StringFieldWithButtons;
import com.ibm.cc.util.EngineConfigUtil;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.file.FileException;
import com.ibm.saas.file.IFile;
import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.file.FileEvent;
import com.ibm.tenx.ui.file.FileListener;
import com.ibm.tenx.ui.file.FileUpload;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.HeaderlessFieldGroup;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.Orientation;
import com.ibm.tenx.ui.window.WarningDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

public class SendEmailForm extends ActionForm {

   /**
    * Stacks the to, subject and body fields vertically; it is the only component the constructor
    * adds to the form.
    */
   private HeaderlessFieldGroup _toFromSubjectBody = new HeaderlessFieldGroup(Orientation.VERTICAL, 1);
   protected EmailRecipientsField _to;
   protected StringField _subject;
   protected StringField _body;
   protected FileUpload importButton;
   /**
    * Set by init and reused by getEmailTemplate, so the template that was loaded is updated in
    * place instead of a new one being built each time.
    */
   protected EmailTemplate _emailTemplate;

   /**
    * Package-private, so only classes in com.ibm.cc.ui.action can create this form; fields are
    * added to the group in to, subject, body order.
    */
   SendEmailForm() {
      super(Action.Type.SEND_EMAIL, Messages.SEND_EMAIL);

      _toFromSubjectBody.setWidth(556);

      _to = new EmailRecipientsField(EmailRecipient.Type.TO);
      _to.setPlaceholder(Messages.USERADDRESSCOM);
      _to.setDescription(Messages.TYPE_ONE_EMAIL_ADDRESS_OR_MULTIPLE_ADDRESSES_UP_TO_255_CHARACTERS_SPECIAL_CHARACTERS_ALLOWED_TO_IMPORT_A_LIST_OF_EMAIL_ADDRESSES_CLICK_IMPORT_ADDRESSES);
      _to.setWidth(600);
      // The import button is created after _to because its listener writes into that field; it
      // appears as the field's label trailer in edit mode.
      importButton = createImportButton(_to);
      _to.setLabelTrailer(importButton, FormMode.EDIT);
      _toFromSubjectBody.addField(_to);
      // The subject is capped at 255 characters; the casts below work only because _subject is
      // built as a StringFieldWithButtons.
      _subject = new StringFieldWithButtons(Messages.EMAIL_SUBJECT.translate(), true, 255, StringField.EditorType.TEXT_BOX);
      ((StringFieldWithButtons)_subject).setTrimSpaces();
      _subject.setValidateOnValueChanged(true);
      ((StringFieldWithButtons)_subject).addToolTip(Messages.YOU_CAN_INCLUDE_VARIABLES_SUCH_AS_THE_ACTION_NAME_OR_EVENT_TYPE_WHEN_YOU_DEFINE_AN_ACTIONS_EMAIL.translate());
      _subject.setDescription(Messages.TEXT_TO_INSERT_IN_THE_EMAILS_SUBJECT_LINE_UP_TO_255_CHARACTERS_IF_YOU_SPECIFY_A_TO_ADDRESS_SUBJECT_IS_REQUIRED);
      _subject.setWidth(558);
      _toFromSubjectBody.addField(_subject);

      // maximum length of the message text
      int maxLength = 4000;
      // Built the same way as the subject, but with a text area and the 4000-character limit
      // above.
      _body = new StringFieldWithButtons(Messages.EMAIL_MESSAGE.translate(), false, maxLength,
            StringField.EditorType.TEXT_AREA);

      ((StringFieldWithButtons)_body).setTrimSpaces();
      _body.setValidateOnValueChanged(true);
      ((StringFieldWithButtons)_body).addToolTip(Messages.YOU_CAN_INCLUDE_VARIABLES_SUCH_AS_THE_ACTION_NAME_OR_EVENT_TYPE_WHEN_YOU_DEFINE_AN_ACTIONS_EMAIL.translate());
      _body.setWidth(558);
      _toFromSubjectBody.addField(_body);

      add(_toFromSubjectBody);
   }

   /**
    * Also registers the listener on each of the three fields, so an edit in any of them reaches
    * it, not just form-level changes.
    */
   @Override
   public void addValueListener(ValueListener l) {
      super.addValueListener(l);
      _to.addValueListener(l);
      _subject.addValueListener(l);
      _body.addValueListener(l);
   }

   /**
    * Only the fields are emptied; _emailTemplate is kept, so a later getEmailTemplate still writes
    * into the template loaded by init.
    */
   @Override
   protected void clear() {
      _to.setValue(null);
      _subject.setValue(null);
      _body.setValue(null);
   }

   /**
    * When the action has no template, a new instance is created here so the fields have a source
    * and getEmailTemplate has an object to fill; only TO recipients are loaded.
    */
   @Override
   protected void init(com.ibm.cc.model.Action action) {
      _emailTemplate = action.getEmailTemplate();
      if (_emailTemplate == null) {
         _emailTemplate = (EmailTemplate)EmailTemplate.DEFINITION.newInstance();
      }

      _to.setRecipients(_emailTemplate.getRecipients(EmailRecipient.Type.TO));
      _subject.setValue(_emailTemplate.getSubject());
      _body.setValue(_emailTemplate.getBody());
   }

   /**
    * Throws nothing: it only sets the recipients field's right padding, to 0 when its style
    * contains FIELD_ERROR (matched case-insensitively) and to 20 otherwise.
    */
   @Override
   protected void validate() throws ValidationException {
      if (_to.getStyle().toUpperCase().contains("FIELD_ERROR")) {
         _to.setPaddingRight(0);
      } else {
         _to.setPaddingRight(20);
      }
   }

   /**
    * A template that exists but is not yet saved gets the current user as its creator before the
    * field values are copied in.
    */
   @Override
   protected EmailTemplate getEmailTemplate() {
      if (_emailTemplate == null) {
         _emailTemplate = (EmailTemplate)EmailTemplate.DEFINITION.newInstance();
      } else if (!_emailTemplate.isSaved()) {
         _emailTemplate.setCreatedBy((ControlCenterUser)Context.currentContext().getUser(true));
      }

      // The template's recipients are replaced as a whole by those in the field, so removing one
      // in the field removes it from the template.
      _emailTemplate.setRecipients(getOrCreateRecipients(_to, EmailRecipient.Type.TO));
      // A sender already on the template is kept; the configured sender is used only when none is
      // set.
      if (_emailTemplate.getFrom() == null) {
         _emailTemplate.setFrom(EngineConfigUtil.getEmailFromUser());
      }
      _emailTemplate.setSubject((String)_subject.getValue());
      _emailTemplate.setBody((String)_body.getValue());
      return _emailTemplate;
   }

   /**
    * Turns the field's selected suggestions into recipient entities, collected in a HashSet. A
    * null field value gives an empty set. Saved recipients are reloaded; others are built from the
    * suggestion when needed, and the creator, user and list they point to are reloaded, or given a
    * creator if unsaved.
    */
   private static Set<com.ibm.cc.model.EmailRecipient> getOrCreateRecipients(EmailRecipientsField field,
         EmailRecipient.Type type) {
      Set<com.ibm.cc.model.EmailRecipient> recipients = new HashSet<com.ibm.cc.model.EmailRecipient>();
      @SuppressWarnings("unchecked")
      Collection<EmailRecipientSuggestion> selectedRecipients = (Collection<EmailRecipientSuggestion>)field
            .getValue();
      if (selectedRecipients != null) {
         for (EmailRecipientSuggestion selectedRecipient : selectedRecipients) {
            com.ibm.cc.model.EmailRecipient recipient = selectedRecipient.getRecipient();
            // A saved recipient is reloaded and used as it is, without the reference refresh in
            // the else branch.
            if (recipient != null && recipient.isSaved()) {
               recipient = recipient.refetch(false);
            } else {
               // A suggestion without a recipient becomes a new one of the given type, with the
               // user subtype when the suggestion has a user and the email-list subtype otherwise.
               if (recipient == null) {
                  recipient = (com.ibm.cc.model.EmailRecipient)com.ibm.cc.model.EmailRecipient.DEFINITION.newInstance();
                  recipient.setType(type);
                  if (selectedRecipient.getUser() != null) {
                     recipient.setSubType(EmailRecipient.SubType.USER);
                     recipient.setUser(selectedRecipient.getUser());
                  } else {
                     recipient.setSubType(EmailRecipient.SubType.EMAIL_LIST);
                     recipient.setEmailList(selectedRecipient.getEmailList());
                  }

               }

               // make sure all referenced entities are up to date or created
               if (recipient.getCreatedBy() != null) {
                  recipient.setCreatedBy((ControlCenterUser)recipient.getCreatedBy().refetch(false));
               }
               // A saved user is reloaded; an unsaved one, such as the email-only holder the
               // import creates, gets the current user as its creator.
               ControlCenterUser user = recipient.getUser();
               if (user != null) {
                  if (user.isSaved()) {
                     user = (ControlCenterUser)user.refetch(false);
                  } else {
                     user.setCreatedBy((ControlCenterUser)Context.currentContext().getUser(true));
                  }
                  recipient.setUser(user);
               }
               if (recipient.getEmailList() != null) {
                  recipient.setEmailList(recipient.getEmailList().refetch(false));
               }
            }
            recipients.add(recipient);
         }
      }
      return recipients;
   }

   /**
    * Returns the upload control; its listener reads every uploaded file, resolves the entries, and
    * replaces the field's value with the imported entries followed by the existing ones.
    */
   private FileUpload createImportButton(final EmailRecipientsField field) {

      FileUpload upload = new FileUpload(true);
      upload.addStyle("IMPORT_ADDRESSES");
      upload.setText(Messages.IMPORT_ADDRESSES);
      upload.addListener(new FileListener() {

         private static final long serialVersionUID = 1L;

         @Override
         public void onUploaded(FileEvent e) {
            List<IFile> filesUploaded = e.getFiles();
            String buffer = "";
            // read the contents of every uploaded file that exists
            for (IFile f : filesUploaded) {
               if (f.exists()) {
                  try {
                     InputStream input;
                     try {
                        input = f.getInputStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(input));
                        String line = null;
                        // read the text file lines
                        while ((line = br.readLine()) != null) {
                           // non-blank lines and files are separated by a comma unless one is already there
                           if (!buffer.isEmpty() && !buffer.trim().endsWith(",") && !line.trim().startsWith(",") && !line.trim().isEmpty()) {
                              buffer += ",";
                           }
                           buffer += line;
                        }
                     } catch (IOException e1) {
                        // A read error shows a warning and moves on to the next file; lines read
                        // before the error stay in the buffer.
                        new WarningDialog(Messages.WARNING,
                              Messages.ERROR_ENCOUNTERED_READING_FILE + " " + f.getName()
                                    + Messages.ERROR_ + e1.getLocalizedMessage()).setVisible(true);
                     }

                  } catch (FileException e1) {
                     new WarningDialog(Messages.WARNING,
                           Messages.ERROR_ENCOUNTERED_READING_FILE + " " + f.getName() + Messages.ERROR_
                                 + e1.getLocalizedMessage()).setVisible(true);
                  }
               }
            }
            // split the buffer using ',' and process
            String[] addresses = buffer.split(",");
            ControlCenterUser ea = null;
            EmailRecipientSuggestion recipient = null;
            // create a valid suggested array
            Collection<EmailRecipientSuggestion> suggestions = new ArrayList<EmailRecipientSuggestion>();

            // loop thru addresses array to create the Suggested list if the addresses are valid
            for (int j = 0; j < addresses.length; j++) {

               try {
                  String email = addresses[j].trim();
                  // Each entry is trimmed, and both the constructor and validate throw
                  // AddressException on bad syntax, which sends the entry to the email-list lookup
                  // instead.
                  InternetAddress iaddr = new InternetAddress(email);
                  iaddr.validate();

                  // An address with no matching user gets an unsaved email-only user whose name
                  // and address are both that address.
                  ea = ControlCenterUser.getUserByEmail(email);
                  if (ea == null) {
                     // create a holder if the user does not exist
                     ea = (ControlCenterUser)ControlCenterUser.DEFINITION.newInstance();
                     ea.setEmailOnly(true);
                     ea.setName(email);
                     ea.setEmailAddress(email);
                  }
                  recipient = new EmailRecipientSuggestion(ea);
                  suggestions.add(recipient);

               } catch (AddressException ex) {
                  // process the Email list
                  EmailList list = EmailList.getEmailListByName(addresses[j].trim());
                  if (list != null) {
                     suggestions.add(new EmailRecipientSuggestion(list));
                  } else {
                     // stop processing, no more addresses
                     j = addresses.length;
                     // post warning message to the invalid addr/email_list
                     new WarningDialog(Messages.WARNING, Messages.THE_IMPORT_FUNCTION_FOUND_AN_INVALID_EMAIL_ADDRESS_REASON
                           .args(ex.getLocalizedMessage()).translate()
                           + Messages.ONLY_THE_VALID_EMAIL_ADDRESSES_THAT_WERE_FOUND_IN_THE_FILE_BEFORE_THE_INVALID_EMAIL_ADDRESS_WERE_IMPORTED.translate())
                           .setVisible(true);

                  }
               }
            }
            // Current recipients are appended after the imported ones in an ArrayList, so nothing
            // already present is removed and repeated entries are not merged here.
            if (field.getValue() != null) {
               @SuppressWarnings("unchecked")
               Collection<EmailRecipientSuggestion> currentRecipients = (Collection<EmailRecipientSuggestion>)field
                     .getValue();
               suggestions.addAll(currentRecipients);
            }
            // update the table with the suggested list
            field.setValue(suggestions);
         }

         // Failed and cancelled uploads are ignored, leaving the field unchanged.
         @Override
         public void onError(FileEvent e) {
         }

         @Override
         public void onCancel(FileEvent e) {
         }
      });
      return upload;
   }

   /**
    * The import button shows in every mode except VIEW; subject and body also get the mode
    * directly.
    */
   @Override
   public void setMode(FormMode mode) {
      super.setMode(mode);

      if (FormMode.VIEW == mode) {
         importButton.setVisible(false);
      } else {
         importButton.setVisible(true);
      }

      _subject.setMode(mode);
      _body.setMode(mode);

   }
}
