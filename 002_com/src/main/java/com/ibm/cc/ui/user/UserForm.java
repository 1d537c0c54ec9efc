/*
 * Builds the form used to create and edit control center users on top of the entity form. The
 * constructor lays out the standard fields plus two custom radio groups, one for account status
 * and one for how the user signs in. Any change to the sign-in choice runs authChange, which shows
 * or hides the password and external ID panels and sets whether they are required. setData loads a
 * saved user into these widgets, and setMode reveals the radio rows in EDIT mode. validate gathers
 * every problem into one exception, and executeCreate and executeUpdate read the widgets directly
 * to call the user services, with the password strategy deciding whether a password comes from the
 * form or an activation mail is sent.
 */
package com.ibm.cc.ui.user;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.cc.security.WebRootPassMgr;
import com.ibm.cc.svc.user.CreateUserService;
import com.ibm.cc.svc.user.UpdateUserService;
import com.ibm.cc.svc.user.impl.UserServiceUtil;
import com.ibm.cc.ui.misc.form.CCEntityForm;
import com.ibm.cc.ui.misc.form.FormUtil;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.saas.mail.Mail;
import com.ibm.saas.mail.MailService;
import com.ibm.tenx.app.admin.user.PasswordManagementStrategy;
import com.ibm.tenx.app.admin.user.UserManager;
import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.app.security.PasswordManager;
import com.ibm.tenx.app.ui.form.field.EntityField;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.svc.CreateService;
import com.ibm.tenx.db.svc.UpdateService;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.RadioButton;
import com.ibm.tenx.ui.RadioButtonGroup;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.VerticalAlignment;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.page.StyleSheet;
import com.ibm.tenx.ui.window.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A form for creating and editing users.
 * 
 */
public class UserForm extends CCEntityForm {
  private Field<?> _externalIdField;
  /**
   * Selected account status code; executeCreate and executeUpdate pass this value as the status,
   * not a form attribute.
   */
  private RadioButtonGroup<String> statusGroup;
  /**
   * Selected authentication code; every change runs authChange, and validate, executeCreate and
   * executeUpdate read it to decide whether password handling applies.
   */
  private RadioButtonGroup<String> authGroup;
  /**
   * Panel holding both password fields; it is visible by default, hidden under the send-email
   * strategy, and toggled by assignPasswordVisible.
   */
  private VerticalPanel pwVP;
  /**
   * Panel holding the external ID field; hidden until USE_EXTERNAL_ID is chosen.
   */
  private VerticalPanel externalVP;
  /**
   * Built with no entity attribute, so its value reaches the user only through executeCreate and
   * executeUpdate.
   */
  private StringField password;
  private StringField confirmPassword;
  private VerticalPanel externalIdVP;
  private StringField externalId;
  private HorizontalPanel statusHP;
  private Label accountStatus;
  private HorizontalPanel authHP;
  private Label externalAuthentication;
  /**
   * Kept as a field so setData can show the suspended choice for saved users only; a new user can
   * be marked only active or inactive.
   */
  private RadioButton<String> suspended;
  
  /**
   * Bottom margin shared by the stacked fields and panels of the form.
   */
  private static int GLOBAL_MARGIN_BOTTOM = 20;
  private static final Logger logger = LogManager.getLogger(UserForm.class);


  /**
   * Creates an empty user form.
   */
  public UserForm() {
    // Binds the form to the user entity definition, so the addField calls below resolve its
    // attributes.
    super(ControlCenterUser.DEFINITION);
    

    addStyle(getClass().getSimpleName());
    
    addGroup(UIMessages.CREATE_A_NEW_X.args(ControlCenterUser.DEFINITION.getName()));
    // The status row comes first; its radio buttons stay hidden until setMode switches to EDIT.
    addAccountStatus();
    addField(ControlCenterUser.DISPLAY_NAME, Form.FieldLayout.START_NEWLINE).setMarginBottom(GLOBAL_MARGIN_BOTTOM);
    Field<?> name = addField(ControlCenterUser.USERNAME);
    name.setMarginBottom(GLOBAL_MARGIN_BOTTOM);
    name.getEditor().getComponent().setTooltip(Messages.USER_ID_IS_REQUIRED);
    name.setLabel(name.getLabel() + ":");
    EntityField<Role> roleField = (EntityField<Role>) addField(ControlCenterUser.ROLE);
    roleField.setDrillable(false);
    roleField.setMarginBottom(GLOBAL_MARGIN_BOTTOM);
    // Role choices are limited by the getSubRoleSet condition, and row-level security is turned
    // off for this query, so only that condition filters the list.
    ObjectQuery<com.ibm.tenx.app.admin.user.model.Role> query
      = Role.select().where(getSubRoleSet());
    query.setApplyRowLevelSecurity(false);
    roleField.setItems(query.execute());

    roleField.setPlaceholder(Messages.SELECT_A_USER_ROLE);
    Field<?> email = addField(ControlCenterUser.EMAIL_ADDRESS);
    email.setMarginBottom(GLOBAL_MARGIN_BOTTOM);
    email.setLabel(email.getLabel() + ":");
    // Email is required only under the send-email strategy, because executeCreate then sends an
    // activation mail for the new user.
    email.setRequired(isSendEmailStrategy());
    email.setPlaceholder(Messages.SCCQFIBMCOM);
    Field<?> description = addField(ControlCenterUser.DESCRIPTION, true);
    description.setMarginBottom(GLOBAL_MARGIN_BOTTOM);
    description.getEditor().getComponent().setTooltip(Messages.USER_DESCRIPTION_IS_OPTIONAL);
    
    // The authentication section is added last and starts on its own line below the standard
    // fields.
    addExternalAuthentication();

    addListener(new FormUtil(true));
    addListener(new FormUtil(true));
  }
  
  /**
   * Builds the account status radio row and registers it as a custom field under the
   * ACCOUNT_STATUS label. The group defaults to INACTIVE, so a new user is inactive unless another
   * choice is made.
   */
  private void addAccountStatus() {
    statusGroup = new RadioButtonGroup<String>();
    statusGroup.setValue(ControlCenterUser.AccountStatus.INACTIVE.getCode());
    
    statusHP = new HorizontalPanel();
    RadioButton<String> active = new RadioButton<String>(statusGroup, ControlCenterUser.AccountStatus.ACTIVE.getCode(), ControlCenterUser.AccountStatus.ACTIVE.getDisplay());
    active.getLabelComponent().setWidth(140);
    statusHP.add(active);
    RadioButton<String> inactive = new RadioButton<String>(statusGroup, ControlCenterUser.AccountStatus.INACTIVE.getCode(), ControlCenterUser.AccountStatus.INACTIVE.getDisplay());
    inactive.getLabelComponent().setWidth(140);
    statusHP.add(inactive);
    suspended = new RadioButton<String>(statusGroup, ControlCenterUser.AccountStatus.SUSPENDED.getCode(), ControlCenterUser.AccountStatus.SUSPENDED.getDisplay());
    suspended.getLabelComponent().setWidth(140);
    suspended.setVisible(false);
    statusHP.add(suspended);
    
    VerticalPanel statusVP = new VerticalPanel();
    Label status = new Label("What is the user account status?");
    status.setStyle(Style.BOLD);
    status.setMarginBottom(10);
    statusVP.add(status);
    
    // The buttons start hidden; until setMode(EDIT) shows them, only the question label appears.
    statusHP.setVisible(false);
    statusVP.add(statusHP);
    statusVP.setMarginRight(10);
    statusVP.setHeight(48);
    statusVP.setMarginBottom(GLOBAL_MARGIN_BOTTOM);
    addField(ControlCenterUser.ACCOUNT_STATUS.getLabel(), statusVP);
    
  }
  
  /**
   * Builds the authentication radio group, then the password panel and the external ID panel side
   * by side, and registers them all as one custom field on a new line. The default choice NONE
   * matches the starting state: password panel visible, external ID panel hidden.
   */
  private void addExternalAuthentication() {
    authGroup = new RadioButtonGroup<String>();
    authGroup.setValue(com.ibm.cc.model.generated.ControlCenterUser.ExternalAuthentication.NONE.getCode());
    // Runs for every change, including the one setData fires explicitly, so panel visibility and
    // required flags follow the selection.
    authGroup.addValueListener(new ValueListener() {
      public void onValueChanged(ValueEvent e) {
        authChange();
      }
    });
    
    authHP = new HorizontalPanel();
    RadioButton<String> none = new RadioButton<String>(authGroup, com.ibm.cc.model.generated.ControlCenterUser.ExternalAuthentication.NONE.getCode(), "User ID and User Password");
    none.getLabelComponent().setWidth(240);
    authHP.add(none);
    RadioButton<String> external = new RadioButton<String>(authGroup, com.ibm.cc.model.generated.ControlCenterUser.ExternalAuthentication.USE_EXTERNAL_ID.getCode(), "External ID and External Password");
    external.getLabelComponent().setWidth(240);
    authHP.add(external);
    RadioButton<String> userId = new RadioButton<String>(authGroup, com.ibm.cc.model.generated.ControlCenterUser.ExternalAuthentication.USE_USER_ID.getCode(), "User ID and External Password");
    userId.getLabelComponent().setWidth(240);
    authHP.add(userId);
    
    VerticalPanel authVP = new VerticalPanel();
    Label status = new Label("How do you want users to authenticate at the login page?");
    status.setStyle(Style.BOLD);
    HorizontalPanel labelHP = new HorizontalPanel();
    labelHP.add(status);
    labelHP.add(new HoverHelpIcon(Icon.questionMark(), Messages.USER_AUTHENTICATION_DESCRIPTION));
    labelHP.setMarginBottom(10);
    authVP.add(labelHP);
    
    authHP.setVisible(false);
    authVP.add(authHP);
    authVP.setHeight(48);

    HorizontalPanel hp = new HorizontalPanel();
    hp.setHeight(120);
    pwVP = new VerticalPanel();
    pwVP.setWidth(240);
    pwVP.setMarginTop(10);
    pwVP.setMarginRight(10);
    pwVP.setMarginLeft(6);
    Label assignPW = new Label("Assign password:");
    assignPW.setBold();
    assignPW.setMarginBottom(5);
    pwVP.add(assignPW);
    // Masked editor with a maximum length of 64 characters and no entity attribute; its required
    // flag is set later by the strategy check and assignPasswordVisible.
    password = new StringField(null, true, 64, StringField.EditorType.PASSWORD);
    password.setPlaceholder(Messages.ASSIGN_PASSWORD);
    password.setMarginBottom(5);
    password.setWidth(240);
    password.setDescription(Messages.PROVIDE_A_PASSWORD_FOR_THE_USER_TO_ENTER_WHEN_THEY_LOG_IN_TO_IBM_CONTROL_CENTER);
    pwVP.add(password);

    Label confirmPW = new Label("Confirm password:");
    confirmPW.setBold();
    confirmPW.setMarginBottom(5);
    pwVP.add(confirmPW);
    confirmPassword = new StringField(null, true, 64, StringField.EditorType.PASSWORD);
    confirmPassword.setPlaceholder("Confirm password"); // TODO: Translation
    confirmPassword.setWidth(240);
    pwVP.add(confirmPassword);
    
    // Under send-email no password is collected: the panel is hidden and not required, and
    // assignPasswordVisible leaves it that way on every later change.
    if (User.getPasswordManagementStrategy() == PasswordManagementStrategy.SEND_EMAIL) {
      //make everything invisible if send_email
      pwVP.setVisible(false);
      password.setRequired(false);
      confirmPassword.setRequired(false);
    }
    
    hp.add(pwVP);
    hp.setVerticalAlignment(pwVP, VerticalAlignment.TOP);
    
    externalVP = new VerticalPanel();
    externalVP.setVisible(false);
    externalVP.setWidth(240);
    externalVP.setMarginTop(10);
    externalVP.setMarginLeft(250);
    Label externalIDLabel = new Label("External ID:");
    externalIDLabel.setBold();
    externalIDLabel.setMarginBottom(5);
    externalVP.add(externalIDLabel);
    // Plain text editor with a maximum length of 100 characters and no entity attribute.
    externalId = new StringField(null, true, 100, StringField.EditorType.TEXT_BOX);
    externalId.setPlaceholder(Messages.EXTERNAL_ID);
    externalId.setWidth(240);
    externalId.setDescription(Messages.PROVIDE_THE_EXTERNAL_ID_TO_AUTHENTICATE_FROM_AN_EXTERNAL_AUTHENTICATION_SYSTEM);
    externalVP.add(externalId);
    hp.add(externalVP);
    hp.setVerticalAlignment(externalVP, VerticalAlignment.TOP);

    authVP.add(hp);
    addField(ControlCenterUser.EXTERNAL_AUTHENTICATION.getLabel(), authVP, Form.FieldLayout.START_NEWLINE);
  }
  
  /**
   * Maps the selected code to panel state. USE_EXTERNAL_ID shows the external ID panel and hides
   * the password panel. NONE does the reverse. Any other value, such as USE_USER_ID or no
   * selection, hides both panels.
   */
  private void authChange() {
    if (com.ibm.cc.model.generated.ControlCenterUser.ExternalAuthentication.USE_EXTERNAL_ID.getCode().equals(authGroup.getValue())) {
      externalIDVisible(true);
      assignPasswordVisible(false);
    } else if (com.ibm.cc.model.generated.ControlCenterUser.ExternalAuthentication.NONE.getCode().equals(authGroup.getValue())) {
      externalIDVisible(false);
      assignPasswordVisible(true);
    } else {
      externalIDVisible(false);
      assignPasswordVisible(false);
    }
  }
  
  /**
   * Does nothing under send-email. Otherwise the password fields are required only when shown for
   * a user without a stored password, so editing a saved password user may leave them blank;
   * executeUpdate then keeps the stored value.
   */
  private void assignPasswordVisible(boolean flag) {
    if (User.getPasswordManagementStrategy() != PasswordManagementStrategy.SEND_EMAIL) {
      boolean required = flag && !hasStoredPassword();
      pwVP.setVisible(flag);
      password.setRequired(required);
      confirmPassword.setRequired(required);
    }
    
  }
  
  /**
   * True only for a saved user that has a stored password and already uses NONE; false when the
   * form holds no user yet, as during construction.
   */
  private boolean hasStoredPassword() {
    Object data = getData();
    if (!(data instanceof ControlCenterUser)) return false;
    ControlCenterUser user = (ControlCenterUser) data;
    return user.isSaved() && user.getHashedPassword() != null
        && com.ibm.cc.model.generated.ControlCenterUser.ExternalAuthentication.NONE.getCode().equals(user.getExternalAuthentication());
  }
  
  /**
   * The external ID is required exactly when its panel is visible.
   */
  private void externalIDVisible(boolean flag) {
    externalVP.setVisible(flag);
    externalId.setRequired(flag);
  }
  
  /**
   * Enables the external ID field only when the EXTERNAL_AUTHENTICATION form value equals
   * USE_EXTERNAL_ID.
   */
  private void updateExternalIdField() {
    String externalAuthentication = getString(ControlCenterUser.EXTERNAL_AUTHENTICATION);    
    boolean enableExtId = com.ibm.cc.model.generated.ControlCenterUser.ExternalAuthentication.USE_EXTERNAL_ID.getCode().equals(externalAuthentication);
    _externalIdField.setEnabled(enableExtId);
  }
  
  @Override
  protected boolean shouldAddAction(ActionDefinition actionDefn) {
    // Always offers the Change Password action, whatever the base filter decides; the null check
    // covers actions without an identifier.
    if (actionDefn.getIdentifier() != null && actionDefn.getIdentifier().getId().equals("entity.User.actions.Change Password")) return true;
    return super.shouldAddAction(actionDefn);
  }
  
  /**
   * @see com.ibm.tenx.ui.form.Form#setData(com.ibm.tenx.ui.form.FormData)
   */
  @Override
  public void setData(FormData data) {
    // The base call runs first so that getField and getData see the new user; the data must be a
    // ControlCenterUser or the cast below throws.
    super.setData(data);
    ControlCenterUser user = (ControlCenterUser) data;
    if (user.isSaved()) {
      // A saved user's username can no longer be changed.
      getField(ControlCenterUser.USERNAME).setEditable(false);
    
      statusGroup.setValue(user.getAccountStatus());
      suspended.setVisible(true);

      // The external ID is copied only for USE_EXTERNAL_ID users that have one. The value change
      // is then fired explicitly so authChange runs with the loaded user, and hasStoredPassword
      // can relax the password requirement.
      if (com.ibm.cc.model.generated.ControlCenterUser.ExternalAuthentication.USE_EXTERNAL_ID.getCode().equals(user.getExternalAuthentication()) && user.getExternalID() != null) externalId.setValue(user.getExternalID());
      authGroup.setValue(user.getExternalAuthentication());
      authGroup.fireValueChanged();
    } else {
      // For a new user, username and role are editable.
      getField(ControlCenterUser.USERNAME).setEditable(true);
      getField(ControlCenterUser.ROLE).setEditable(true);
    }
  }
  
  /**
   * Collects the base validation and each check below into one exception and marks each failing
   * field with setError. It throws only if something was added, so all problems are reported
   * together.
   */
  @Override
  public void validate(FormData data) throws ValidationException {
    com.ibm.cc.model.ControlCenterUser user = (com.ibm.cc.model.ControlCenterUser) data;
    
    ValidationException excep = new ValidationException();
    try{
      super.validate(data);
    }catch(ValidationException cause){
      excep.add(cause);
    }
    String username = getString(ControlCenterUser.USERNAME);
    String emailAddress = getString(ControlCenterUser.EMAIL_ADDRESS);
    // The email format is checked only when an address was entered; an empty address is governed
    // by the field's required flag.
    if(emailAddress != null && emailAddress.length() > 0){
      String msg = Messages.INVALID_EMAIL_ADDRESS__ADDRESS.translate() + " " + emailAddress; 
      try{
        ValidateUtil.validateEmailAddress(emailAddress, msg);
      }catch(ValidationException e){
        excep.add(e);
        Field field = getField(ControlCenterUser.EMAIL_ADDRESS);
        field.setError(msg);        
      }
    }
    Role role = (Role)getValue(ControlCenterUser.ROLE);    
    //check if the user with user permission manage role editing its own role

    if (role != null && user != null && user.getRole() != null && user.getName().equals(ControlCenterUser.currentUser().getName()) && !role.getName().equals(user.getRole().getName())) {
      // Reached when the edited user is the current user and the chosen role name differs from the
      // stored one; users cannot change their own role.
      excep.add(new ValidationException(Messages.USERS_WITH_ROLES__MANAGE_PERMISSION_CANNOT_EDIT_THEIR_OWN_ROLE_CONTACT_YOUR_SYSTEM_ADMINISTRATOR_TO_EDIT_YOUR_ROLE));
      Field field = getField(ControlCenterUser.ROLE);
      field.setError(Messages.USERS_WITH_ROLES__MANAGE_PERMISSION_CANNOT_EDIT_THEIR_OWN_ROLE_CONTACT_YOUR_SYSTEM_ADMINISTRATOR_TO_EDIT_YOUR_ROLE);
    }
    
    //validate password policy
    String previousPassword = UserServiceUtil.decryptPassword(user.getHashedPassword());
    // The policy runs only for NONE with a non-empty password that differs from the decrypted
    // stored one, so re-entering the unchanged password skips it. Saved users are checked against
    // their previous passwords; new users against none.
    String newPassword = (String) password.getValue();
    if (com.ibm.cc.model.generated.ControlCenterUser.ExternalAuthentication.NONE.getCode().equals(authGroup.getValue()) && newPassword != null && newPassword.length() > 0 && !newPassword.equals(previousPassword)) {
      try {
        if (user.isSaved()) {
          UserManager.getPasswordPolicy().validate(newPassword, username, user.getPreviousPasswords());
        } else {
          UserManager.getPasswordPolicy().validate(newPassword, username, null);
        }
      } catch (ValidationException e) {
        password.setError(e.getMessage());
        excep.add(e);
      }
    }
    String confirmPW = (String)confirmPassword.getValue();
    // A mismatch is reported only when both values are non-null and differ.
    if(newPassword != null && confirmPW != null && !newPassword.equals(confirmPW)) {
      ValidationException e = new ValidationException("The password that was entered does not match.");
      confirmPassword.setError(e.getMessage());
      excep.add(e);
    }
    
    // If password management strategy is set to SEND EMAIL, then we must check that our mail settings are correct.
    if (User.getPasswordManagementStrategy() == PasswordManagementStrategy.SEND_EMAIL) {
      try {
        // Under send-email the mail settings must validate, because creating a user then sends
        // mail.
        MailService.getInstance().validate();
      } catch (ValidationException e) {
        excep.add(e);
      }
    }
    
    if(!excep.isEmpty()){
      throw excep;
    }
  }

  /**
   * @see com.ibm.tenx.ui.form.Form#save()
   */
  @Override
  public void save() throws BaseException, ValidationException {
    // The base save persists the user first. Its text direction and high-contrast settings are
    // then applied to the current page.
    super.save();
    
    User user = (User) getData();

    // apply new page settings to current page
    Page.currentPage().setTextDirection(ControlCenterUser.toTextDirection(user.getPageTextDirectionEnum()));
    Page.currentPage().setDefaultTextDirection(ControlCenterUser.toTextDirection(user.getDefaultTextDirectionEnum()));
    // Boolean.TRUE adds the high-contrast style sheet; null or false removes it.
    if (user.isHighContrast() != null && user.isHighContrast()) Page.currentPage().addStyleSheet(StyleSheet.highContrast());
    else Page.currentPage().removeStyleSheet(StyleSheet.highContrast());
  }

  @Override
  public void deletePrompt() {
    // Shows a refusal dialog, without the base prompt, for the username admin or for the signed-in
    // user; any other user goes to the base delete prompt.
    User user = (User)getData();
    if (user.getUsername() != null && user.getUsername().equals("admin")) {
      new MessageDialog(UIMessages.SORRY, UserMessages.SORRY_YOU_CANT_DELETE_THE_SYSTEM_ADMINISTRATOR).setVisible(true);
      return;
    }
    
    if (user.equals(ControlCenterUser.currentUser())) {
      new MessageDialog(UIMessages.SORRY, UserMessages.SORRY_YOU_CANT_DELETE_YOURSELF).setVisible(true);
      return;
    }
    
    super.deletePrompt();
  }

  /**
   * @see com.ibm.tenx.ui.form.EntityForm#executeCreate(com.ibm.tenx.db.svc.CreateService)
   */
  protected Entity executeCreate(CreateService<Entity> svc) throws BaseException {
    // Values are read from the widgets because status, authentication, external ID and password
    // are custom widgets, not bound attributes.
    String displayName = getString(ControlCenterUser.DISPLAY_NAME);
    String username = getString(ControlCenterUser.USERNAME);
    Role role = (Role) getValue(ControlCenterUser.ROLE);
    String externalAuthentication = authGroup.getValue();
    String externalID = externalId.getValue();
    String emailAddress = getString(ControlCenterUser.EMAIL_ADDRESS);
    String description = getString(ControlCenterUser.DESCRIPTION);
    String accountStatus = statusGroup.getValue();
    String hashedPassword = null;
    String hashedResetPassword = null; // only set if using send_email strategy
    // A password is set only for NONE. The admin-provided strategy takes the entered value;
    // send-email generates a 12-character reset password. Other modes pass both values as null.
    if (com.ibm.cc.model.generated.ControlCenterUser.ExternalAuthentication.NONE.getCode().equals(externalAuthentication)) {
      if (User.getPasswordManagementStrategy() == PasswordManagementStrategy.ADMIN_PROVIDED) {
        hashedPassword = password.getValue();
      } else if (User.getPasswordManagementStrategy() == PasswordManagementStrategy.SEND_EMAIL) {
        // Set a random reset password and then send password email.
        hashedResetPassword = PasswordManager.getInstance().createPassword(12);
      }
    }

    ControlCenterUser user = ((CreateUserService) svc).create(displayName, username, role, externalAuthentication, externalID, emailAddress, description, accountStatus, hashedPassword, hashedResetPassword, true);
    // Once the user exists, send-email builds and sends the activation mail and then calls wakeup
    // on the mail service.
    if (User.getPasswordManagementStrategy() == PasswordManagementStrategy.SEND_EMAIL) {
      Mail mail = new UserManager().createActivationMail(user);
      MailService.getInstance().send(mail);
      MailService.getInstance().wakeup();
    }
    return user;
  }

  /**
   * @see com.ibm.tenx.ui.form.EntityForm#executeUpdate(com.ibm.tenx.db.svc.UpdateService, com.ibm.tenx.db.Entity)
   */
  protected void executeUpdate(UpdateService<Entity> svc, Entity user) throws BaseException {
    // Starts from the stored password value; it is replaced only for NONE under the admin-provided
    // strategy.
    com.ibm.cc.model.ControlCenterUser controlCenterUser = (com.ibm.cc.model.ControlCenterUser)user;
    String displayName = getString(ControlCenterUser.DISPLAY_NAME);
    String username = getString(ControlCenterUser.USERNAME);
    Role role = (Role) getValue(ControlCenterUser.ROLE);
    String externalAuthentication = authGroup.getValue();
    String externalID = externalId.getValue();
    String emailAddress = getString(ControlCenterUser.EMAIL_ADDRESS);
    String description = getString(ControlCenterUser.DESCRIPTION);
    String accountStatus = statusGroup.getValue();
    String hashedPassword = controlCenterUser.getHashedPassword();
    if (com.ibm.cc.model.generated.ControlCenterUser.ExternalAuthentication.NONE.getCode().equals(externalAuthentication) &&
        User.getPasswordManagementStrategy() == PasswordManagementStrategy.ADMIN_PROVIDED) {
      String newPassword = password.getValue();
      // A blank entry with a stored value decrypts and passes back the stored value, so the update
      // keeps the current password. If decryption throws, the error is logged and an empty string
      // is passed instead.
      if ((newPassword == null || newPassword.length() == 0) && controlCenterUser.getHashedPassword() != null) {
        newPassword = "";
        try {
          newPassword = WebRootPassMgr.getInstance().decryptPassword(controlCenterUser.getHashedPassword());
        } catch (Exception e) {
          logger.error("Error while decrypting password.");
        }
      }
      hashedPassword = newPassword;
    }
    ((UpdateUserService) svc).update(controlCenterUser, displayName, username, role, externalAuthentication, externalID, emailAddress, description, accountStatus, hashedPassword, controlCenterUser.getHashedResetPassword(), true);
  }
  
  @Override
  public Object getValue(Attribute attribute) {
    // ROLES is answered as a one-element list with the chosen role, and a missing role throws
    // BaseRuntimeException; other attributes go to the base form.
    if (attribute == ControlCenterUser.ROLES) {
      Role role = (Role) getValue("role");
      if (role == null) {
        throw new BaseRuntimeException();
      }
      List<Role> roles = new ArrayList<Role>();
      roles.add(role);
      return roles;
    }
    return super.getValue(attribute);
  }
  
  @Override
  public void setMode(FormMode mode) {
    // Only EDIT reveals the status and authentication radio rows; other modes leave their
    // visibility unchanged.
    super.setMode(mode);
    
    switch (mode) {
    case EDIT:
      statusHP.setVisible(true);
      authHP.setVisible(true);
      break;
    default:
      break;
    }   
  }
  
  /**
   * True only when the configured password strategy is SEND_EMAIL.
   */
  private boolean isSendEmailStrategy() {
    if (User.getPasswordManagementStrategy().equals(PasswordManagementStrategy.SEND_EMAIL)) {
      return true;
    }
    return false;
  }
}
