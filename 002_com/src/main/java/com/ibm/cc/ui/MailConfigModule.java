/*
 * Shows the mail server settings as a form that reads and writes stored configuration properties
 * by name. The module builds a MailConfigForm on demand. The form fills its fields from the
 * property store on every mode change. On save it writes each named field back, forces
 * authentication and STARTTLS on, commits, and then passes the retry limit to Mail. Editing is
 * offered only to roles that may manage system settings.
 */
package com.ibm.cc.ui;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.saas.core.Identifier;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.mail.Mail;
import com.ibm.tenx.app.admin.config.model.Property;
import com.ibm.tenx.app.admin.user.PropertyDefinition;
import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.saas.core.User;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.app.Application;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.form.field.HeaderlessFieldGroup;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.misc.Orientation;
import com.ibm.tenx.ui.page.Page;

import java.util.HashMap;
import java.util.Map;

public class MailConfigModule extends Module
{
  public static final Identifier ID = new Identifier("module.mailConfig");

  public MailConfigModule()
  {
    super(Messages.EMAIL_SERVER, ID);

    setIcon(new Icon(IconDefinition.SETTINGS_MANAGE, new Color("#31424D"), Icon.Size.MEDIUM));
    setActiveIcon(new Icon(IconDefinition.SETTINGS_MANAGE, Page.currentPage().getStyleDefaults().getPrimaryIconColor(), Icon.Size.MEDIUM));
    setSelectedIcon(new Icon(IconDefinition.SETTINGS_MANAGE, Color.WHITE, Icon.Size.MEDIUM));
  }

  @Override
  protected Component createContent()
  {
    return new MailConfigForm();
  }

  protected final static class MailConfigForm extends Form
  {
    private static final long serialVersionUID = 1L;
    private FieldGroup _sysGroup;
    private Label _emailMsg;

    /**
     * Each definition supplies the field, its property name and its parser, so the field order
     * follows this array.
     */
    private PropertyDefinition<?>[] mailProps = { PropertyDefinition.MAIL_DEFAULT_FROM, PropertyDefinition.MAIL_PRODUCT_TITLE, PropertyDefinition.MAIL_SMTP_HOST, PropertyDefinition.MAIL_SMTP_PORT, PropertyDefinition.MAIL_SMTP_USERNAME, PropertyDefinition.MAIL_SMTP_PASSWORD, PropertyDefinition.MAIL_MAX_RETRY };

    private MailConfigForm()
    {
      // The call is static because it runs inside the super call, before the instance exists. It
      // throws ClassCastException if the current user is not a ControlCenterUser.
      super(FormStyle.PLAIN, isEditable() ? Actions.EDIT : Actions.NONE);

      _sysGroup = addGroup(Messages.EMAIL_SERVER_CONFIGURATION, 1);
      _sysGroup.setCollapsable(false);
      addSMTPGroup();

      // This must come after addSMTPGroup, because setMode touches _emailMsg and fills the fields
      // created there.
      setMode(FormMode.VIEW);
    }

    private static boolean isEditable()
    {
      User user = Application.currentApplication().getUser();
      Role currentUserRole = ((ControlCenterUser) user).getRole();
      return currentUserRole.isSystemSettingsManage();
    }

    private void addSMTPGroup()
    {
      _emailMsg = new Label(UserMessages.SMTP_MAIL_CONFIGURATION_MESSAGE.translate());
      add(_emailMsg);

      HeaderlessFieldGroup fieldGroup = new HeaderlessFieldGroup(Orientation.VERTICAL, 2);
      for (PropertyDefinition<?> prop : mailProps)
        fieldGroup.addField(prop.createField());

      add(fieldGroup);
    }

    @Override
    public void setMode(FormMode mode)
    {
      super.setMode(mode);

      // The configuration message is shown only while editing and is hidden in view mode.
      if (FormMode.VIEW.equals(mode))
        _emailMsg.setVisible(false);
      else
        _emailMsg.setVisible(true);

      // Reloads every field from the stored properties. Entering or leaving edit mode therefore
      // discards any unsaved edits.
      setData(null);
    }

    @Override
    public void setData(FormData data)
    {
      // The data argument is ignored. A property that was never stored is looked up with a null
      // default, and the result passes through the definition's parser.
      for (PropertyDefinition<?> def : mailProps)
        setValue(def.getName(), def.parseValue(Property.getStringValue(def.getName(), null)));
    }

    @Override
    public void validate() throws ValidationException
    {
      super.validate();
    }

    private int getIntValue(String fieldName)
    {
      // This assumes the field holds an Integer. An empty field gives 0, so a blank retry limit
      // passes 0 to Mail.setMaxRetry.
      Integer v = (Integer) getField(fieldName).getValue();
      if (v == null)
        return 0;

      return v;
    }

    public void save() throws BaseException, ValidationException
    {
      // Validation runs first, so an invalid form throws before anything is written.
      validate();

      // Existing properties are indexed by name so that each field updates its stored row instead
      // of adding a duplicate. If two rows share a name, the later one wins.
      Map<String, Property> propsByName = new HashMap<>();
      for (Property prop : Property.select().execute())
      {
        if (prop.getName() != null)
          propsByName.put(prop.getName(), prop);
      }

      for (Field<?> field : getFields())
      {
        if (field.getName() == null)
          continue;

        String name = field.getName();
        Object value = field.getValue();
        String stringValue = PropertyDefinition.toString(name, value);

        Property prop = propsByName.get(name);
        // A field with no stored property gets a new row, which saveOrUpdate then inserts.
        if (prop == null)
          prop = (Property) Property.DEFINITION.newInstance();
        prop.setName(name);
        prop.setValue(stringValue);
        PersistenceSession.currentSession().saveOrUpdate(prop);
      }

      // Authentication and STARTTLS are always on, whatever the form holds.
      Property.setStringValue(PropertyDefinition.MAIL_SMTP_AUTH.getName(), "true");
      Property.setStringValue(PropertyDefinition.MAIL_SMTP_START_TLS_ENABLE.getName(), "true");
      // A single commit covers the field writes and both forced flags.
      PersistenceSession.currentSession().commit();
      // The retry limit comes from the form value, not from the store.
      Mail.setMaxRetry(getIntValue(PropertyDefinition.MAIL_MAX_RETRY.getName()));
      // Returning to view mode reloads the fields from the values just committed.
      setMode(FormMode.VIEW);
    }
  }
}
