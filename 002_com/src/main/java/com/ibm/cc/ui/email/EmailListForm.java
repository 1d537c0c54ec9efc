/*
 * Edits an email list through name and description fields, an addresses field holding a mix of
 * users and nested email lists, and a roles group. setData loads the list's users and nested lists
 * into the addresses field, and getValue answers the USERS attribute from it. executeCreate and
 * executeUpdate split that field's suggestions into users and email lists before calling the
 * create or update service. An export link downloads the field's entries as comma-separated text,
 * and an import upload reads such text back, resolving each entry as an email address or else as
 * an email list name.
 */
package com.ibm.cc.ui.email;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.emaillist.CreateEmailListService;
import com.ibm.cc.svc.emaillist.UpdateEmailListService;
import com.ibm.cc.ui.misc.form.CCEntityForm;
import com.ibm.cc.ui.misc.form.FormUtil;
import com.ibm.cc.ui.role.RolesGroup;
import com.ibm.cc.ui.user.UserOrEmailListField;
import com.ibm.cc.ui.user.UserOrEmailListSuggestion;
import com.ibm.cc.util.SecurityUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.file.FileException;
import com.ibm.saas.file.IFile;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.svc.CreateService;
import com.ibm.tenx.db.svc.UpdateService;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HyperlinkButton;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.download.DownloadManager;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.file.FileEvent;
import com.ibm.tenx.ui.file.FileListener;
import com.ibm.tenx.ui.file.FileUpload;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.window.WarningDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

/**
 * A form for editing email lists.
 */
public class EmailListForm
extends CCEntityForm
{
	private static final long serialVersionUID = 1L;
	/**
	 * Addresses field read by export, import, setData, getValue and both execute methods.
	 */
	private UserOrEmailListField _userOrEmailListField;
	private Button		_exportButton;
	/**
	 * Kept so setData can disable import for lists that are not updatable.
	 */
	private FileUpload 	_importButton;

	public EmailListForm()
    {
        super(EmailList.DEFINITION, Form.FormStyle.PLAIN);
        
        _userOrEmailListField = new UserOrEmailListField();
        
        // edit names.
        addGroup(UIMessages.EDIT_OBJECT.args(EmailList.DEFINITION.getName()));
        // The name tooltip says it is required and the description tooltip says it is optional.
        Field<?> name = addField(EmailList.NAME, true);
        name.getEditor().getComponent().setTooltip(Messages.EMAIL_LIST_NAME_IS_REQUIRED);
        Field<?> description = addField(EmailList.DESCRIPTION, true);
        description.getEditor().getComponent().setTooltip(Messages.EMAIL_LIST_DESCRIPTION_IS_OPTIONAL);
        addExpandAndCollapseAllLinks();
        
        addGroup(Messages.ADDRESSES, 1);
        
        _exportButton = createExportButton();
        _exportButton.setTooltip(Messages.EXPORT_THE_ADDRESSES_LISTED_IN_THE_EMAIL_ADDRESSES_FIELD_TO_A_TEXT_FILE);
        _importButton = createImportButton();
        _importButton.setTooltip(Messages.IMPORT_A_LIST_OF_EMAIL_ADDRESSES_FROM_A_FILE_INTO_THE_EMAIL_ADDRESSES_FIELD);
        
        HorizontalPanel importExportPanel = new HorizontalPanel(10);
        importExportPanel.add(_exportButton);
        importExportPanel.add(_importButton);
        importExportPanel.addStyle("EMAIL_IMPORT_ALIGNMENT");
        
        // This second instance replaces the one made above and is the one added to the form. The
        // export listener reads the member at click time, so it sees this instance.
        _userOrEmailListField = new UserOrEmailListField();
        // Shows the export and import controls beside the addresses field's label.
        _userOrEmailListField.setLabelTrailer(importExportPanel);
        
        add(_userOrEmailListField); 

        // Binds ROLES and VISIBILITY, which executeCreate and executeUpdate later read through
        // getValue.
        addGroup("roles", new RolesGroup(EmailList.DEFINITION, EmailList.ROLES, EmailList.VISIBILITY));
        addListener(new FormUtil());
    }
    
    /**
     * On click, joins each user's email address and then each nested list's name from the
     * addresses field, and queues the text as a download named after the current time in
     * milliseconds. For example, users a@x and b@x with list Team give "a@x,b@x,Team".
     */
    private Button createExportButton() {
    	
    	HyperlinkButton export = new HyperlinkButton(Messages.EXPORT_ADDRESSES);
		export.addActionListener(new ActionListener() {
			private static final long serialVersionUID = 1L;

			@Override
			public void onActionPerformed(ActionEvent e) {
				StringBuffer sb = new StringBuffer();
				Collection<ControlCenterUser> users = _userOrEmailListField.getUsers();
				 if (users != null) {
					 for (ControlCenterUser user : users) {
			   			 // A comma is added before every entry except the first, so the text has
			   			 // no leading or trailing separator.
			   			 if (sb.length() > 0) {
			   				sb.append(",");
			   			}
			   			sb.append(user.getEmailAddress()); 
			   		}
				 }
				 // Nested lists are exported by name, which is how import resolves them back.
				 Collection<EmailList> emaillists = _userOrEmailListField.getEmailLists();
				 if (emaillists != null) {
					 for (EmailList emaillist : emaillists) {
			   			 if (sb.length() > 0) {
			   				sb.append(",");
			   			}
			   			sb.append(emaillist.getName()); 
			   		}
				 }
				DownloadManager.queue(System.currentTimeMillis() + ".txt",sb.toString());
			}
		});
		return export;
    }
    
    private FileUpload createImportButton() {
    	FileUpload upload = new FileUpload(true);
    	upload.setText(Messages.IMPORT_ADDRESSES);
    	upload.addListener(new FileListener() {
			private static final long serialVersionUID = 1L;

			public void onCancel(FileEvent e) {
			}

			public void onError(FileEvent e) {
			}

			// Concatenates every line of every existing uploaded file without adding separators,
			// so only commas delimit entries. Lines "a@x," and "b@x" give "a@x,b@x", but lines
			// "a@x" and "b@x" give "a@xb@x".
			public void onUploaded(FileEvent e) {
				List<IFile> filesUploaded = e.getFiles();
				String buffer = "";
				for (IFile f : filesUploaded) {
					if (f.exists()) {
						try {
							InputStream input;
							try {
								input = f.getInputStream();
								BufferedReader br = new BufferedReader(new InputStreamReader(input));
								String line;
								while ((line = br.readLine()) != null) {
							         buffer += line;
								}
							} catch (IOException e1) {
								// On a read failure a warning is shown, lines already read stay in
								// the buffer, and the next file is still processed.
								new WarningDialog(Messages.WARNING, Messages.ERROR_ENCOUNTERED_READING_FILE + " " + f.getName() + Messages.ERROR_ + e1.getLocalizedMessage()).setVisible(true);
							}

						} catch (FileException e1) {
							// An open failure is reported the same way, and that file is skipped.
							new WarningDialog(Messages.WARNING,Messages.ERROR_ENCOUNTERED_READING_FILE + " " + f.getName() + Messages.ERROR_ + e1.getLocalizedMessage()).setVisible(true);
						}
					}
				}
				// Each token is trimmed before it is parsed and looked up.
				String[] addresses = buffer.split(",");
				ArrayList<ControlCenterUser> userList = new ArrayList<ControlCenterUser>();
				ArrayList<EmailList> emailList = new ArrayList<EmailList>();
				for (int j = 0; j < addresses.length; j++) {
					try {
						// Parsing or validate throws AddressException for a token that is not a
						// valid address, which sends the token to the email-list lookup below.
						InternetAddress iaddr = new InternetAddress(addresses[j].trim());
						iaddr.validate();
						
						// An existing user whose email address matches exactly is reused; if
						// several match, the first one is taken.
						ObjectQuery<User> query = ControlCenterUser.select().where(ControlCenterUser.EMAIL_ADDRESS.isEqualTo(addresses[j].trim()));
						List<User> users = query.execute();
						
						ControlCenterUser ea;						
						if(users.size()>0) {
							ea = (ControlCenterUser) users.get(0);
						}else {
							// With no match, a new email-only user instance is built whose
							// address, name and username are all the token.
							ea = (ControlCenterUser) ControlCenterUser.DEFINITION.newInstance();
							ea.setEmailAddress(addresses[j].trim());
							ea.setName(addresses[j].trim());
							ea.setUsername(addresses[j].trim());
							ea.setEmailOnly(true);
						}
						userList.add(ea);
					} catch (AddressException ex) {
						// An invalid address is tried as an email list name, and the first match
						// is used.
						ObjectQuery<EmailList> emailQuery = EmailList.select().where(EmailList.NAME.isEqualTo(addresses[j].trim()));
						List<EmailList> els = emailQuery.execute();
						if(els.size()>0) {
							emailList.add(els.get(0));
						}else {
							// An unmatched token moves j past the end to stop the loop, so later
							// tokens are dropped. For example, "a@x,Bogus,c@x", where no list is
							// named Bogus, imports only a@x. Entries collected before the stop are
							// still applied below.
							j = addresses.length;
							new WarningDialog(Messages.WARNING, Messages.THE_IMPORT_FUNCTION_FOUND_AN_INVALID_EMAIL_ADDRESS_REASON.args(ex.getLocalizedMessage()).translate()+Messages.ONLY_THE_VALID_EMAIL_ADDRESSES_THAT_WERE_FOUND_IN_THE_FILE_BEFORE_THE_INVALID_EMAIL_ADDRESS_WERE_IMPORTED.translate()).setVisible(true);
						}
					}
				}
				String entityName = _userOrEmailListField.getEntityName();
				// Sets the field to the imported users and lists, keeping its current entity name.
				_userOrEmailListField.setValue(userList, emailList, entityName);
			}
    	});
		// Import is disabled when the current user may not update email lists; setData can also
		// disable it for a given list.
		if(!SecurityUtil.canUpdate(EmailList.DEFINITION)) {
			upload.setEnabled(false);
		}
    	return upload;
    	
    }

	/**
	 * The base data is set first; null data leaves the addresses field and import button
	 * unchanged.
	 */
	public void setData(FormData data)
    {
        super.setData(data);

        EmailList el = (EmailList)data;
        if (el != null)
        {        	
        	// Loads the list's users and nested email lists into the addresses field.
        	_userOrEmailListField.setValue(el.getUsers(), el.getEmailLists(), el.getName());
        	// if user/emailList is not updatable, than disable the import
        	if(!el.isUpdatable()) 
        		_importButton.setEnabled(false);
        } 
    }

    public Object getValue(Attribute attribute)
    {
        Object value;

        // The addresses field was added with add rather than addField, so USERS is answered by it;
        // all other attributes go to the base form.
        if (attribute == EmailList.USERS)
        {
            value = _userOrEmailListField.getValue();
        }
        else
        {
            value = super.getValue(attribute);
        }

        return value;
    }

    /**
     * Reads name and description, validates the addresses field's suggestions, and splits them
     * into refetched users and refetched email lists. It then passes these with roles and
     * visibility to the create service; svc must be a CreateEmailListService or the cast fails.
     */
    @SuppressWarnings("unchecked")
	protected Entity executeCreate(CreateService<Entity> svc) 
    throws BaseException
    {        
        String name = (String)getString(EmailList.NAME);
        String description = (String)getString(EmailList.DESCRIPTION);
        Collection<UserOrEmailListSuggestion> items = (Collection<UserOrEmailListSuggestion>)getValue(EmailList.USERS);
        EmailList.validateEmailList(items);
        Collection<ControlCenterUser> users = new ArrayList<ControlCenterUser>();
        // Users and lists are checked independently, so a suggestion carrying both contributes to
        // both collections.
        for (UserOrEmailListSuggestion item : items) {
           	if (null != item.getUser()) {
           		users.add((ControlCenterUser)item.getUser().refetch(false));
           	}
        }
        Collection<EmailList> emailLists = new ArrayList<EmailList>();
        for (UserOrEmailListSuggestion item : items) {
           	if (null != item.getEmailList()) {
           		emailLists.add((EmailList)item.getEmailList().refetch(false));
           	}
        }
        Collection<Role> roles = (Collection<Role>)getValue(EmailList.ROLES);
        // Unboxing throws NullPointerException if no visibility value is set.
        int visibility = (Integer)getValue(EmailList.VISIBILITY);

        return ((CreateEmailListService)svc).create(name, description, emailLists, users, null, visibility, roles, true);
    }

    /**
     * Updates an existing list with the modification date passed as its version, the description,
     * the split addresses, roles and visibility. The name is not re-read here.
     */
    @SuppressWarnings("unchecked")
	protected void executeUpdate(UpdateService<Entity> svc, Entity entity) 
    throws BaseException
    {
        EmailList emailList = (EmailList)entity;
        Object version = emailList.getModificationDate();
        String description = (String)getString(EmailList.DESCRIPTION);
        Collection<UserOrEmailListSuggestion> items = (Collection<UserOrEmailListSuggestion>)getValue(EmailList.USERS);
        EmailList.validateEmailList(items);
        // Users are passed as held by the suggestions, while nested lists below are refetched.
        Collection<ControlCenterUser> users = new ArrayList<ControlCenterUser>();
        for (UserOrEmailListSuggestion item : items) {
           	if (null != item.getUser()) {
           		users.add(item.getUser());
           	}
        }
        Collection<EmailList> emailLists = new ArrayList<EmailList>();
        for (UserOrEmailListSuggestion item : items) {
           	if (null != item.getEmailList()) {
           		emailLists.add((EmailList)item.getEmailList().refetch(false));
           	}
        }
        Collection<Role> roles = (Collection<Role>)getValue(EmailList.ROLES);
        int visibility = (Integer)getValue(EmailList.VISIBILITY);
        ((UpdateEmailListService)svc).update(emailList, version, description, emailLists,users, null, visibility, roles, true);
        emailList.markParentsValid();
    }
}
