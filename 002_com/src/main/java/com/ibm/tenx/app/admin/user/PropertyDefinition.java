/*
 * Keeps a process-wide registry of editable configuration properties. Each definition pairs a
 * stored property name and a label with a form-field builder, a string parser and an update hook.
 * Every definition registers itself by name in a static map when it is constructed, and the public
 * constants below build all of them during class initialization. At startup, init reads the stored
 * Property records and passes each name and value to propertyUpdated, which finds the registered
 * definition and calls its update. Some definitions push values into runtime holders such as
 * UserManager, DefaultMailSessionFactory, User or JVM system properties; others do nothing on
 * update and are read back through Property when their field is built.
 */
package com.ibm.tenx.app.admin.user;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.saas.file.IFile;
import com.ibm.saas.file.LocalFile;
import com.ibm.tenx.app.admin.config.model.Property;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.core.mail.DefaultMailSessionFactory;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.ui.CheckBox;
import com.ibm.tenx.ui.RadioButtonPanel;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.form.field.BooleanField;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.IntegerField;
import com.ibm.tenx.ui.form.field.SingleSelectField;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.FileField;
import com.ibm.tenx.ui.misc.Orientation;
import com.ibm.tenx.ui.window.SelectFileDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Defines a configurable property and the form field used to edit it.
 */
public abstract class PropertyDefinition<T> {
    /**
     * Java runs static initializers from top to bottom, so this map must be declared before the
     * constants below. Otherwise their constructors would call put on a null map and class
     * initialization would fail with a NullPointerException.
     */
    private static final Map<String, PropertyDefinition<?>> s_propertyDefinitionsByName = new HashMap<String, PropertyDefinition<?>>();

    private String _name;
    protected Message _label;

    /**
     * The name is both the stored property key and the registry key. A label that is not already a
     * Message is wrapped from its toString, so a null label throws NullPointerException.
     * Registration happens while the subclass constructor is still running, and a later definition
     * with the same name replaces the earlier one in the map.
     */
    protected PropertyDefinition(String name, Object label) {
        _name = name;
        _label = (label instanceof Message) ? (Message) label : new Message(label.toString());
        s_propertyDefinitionsByName.put(name, this);
    }

    /**
     * Returns the name of this property.
     */
    public String getName() {
        return _name;
    }

    /**
     * Returns the label of this property.
     */
    public Message getLabel() {
        return _label;
    }

    /**
     * Returns the string form of the given property value.
     */
    protected String toString(Object value) {
        // Default formatter used by the static toString(name, value). None of the nested
        // definitions in this class override it.
        return StringUtil.toString(value);
    }

    /**
     * Creates a field for this property.
     */
    public abstract Field<T> createField();

    /**
     * Updates the value of the corresponding property.
     */
    protected abstract void update(String value);

    /**
     * Parses the given string to extract a valid value for the corresponding property.
     */
    public Object parseValue(String value) {
        // The base parser returns the raw string unchanged, so String-typed definitions need no
        // override. Typed definitions below convert the text, for example to Integer, Boolean or a
        // pattern list.
        return value;
    }

    /**
     * Applies every stored property to its matching property definition.
     */
    public static void init() {
        // Each stored record is dispatched by name, and records whose name has no registered
        // definition are skipped. Calling this forces class initialization first, so every
        // constant is already built and registered before the loop runs.
        for (Property property : Property.select().execute()) {
            propertyUpdated(property.getName(), property.getValue());
        }
    }

    /**
     * Calls the update method of the corresponding property definition.
     */
    public static void propertyUpdated(String name, String value) {
        // The containsKey guard turns unknown names into a silent no-op here, whereas getProperty
        // on its own would throw for them.
        if (s_propertyDefinitionsByName.containsKey(name)) {
            getProperty(name).update(value);
        }
    }

    /**
     * Returns the property with the given name.
     */
    private static PropertyDefinition<?> getProperty(String name) {
        // The map only ever holds definitions registered by the constructor, so a null result
        // means the name was never registered.
        PropertyDefinition<?> propDefn = (PropertyDefinition<?>) s_propertyDefinitionsByName
                .get(name);
        if (propDefn == null) {
            throw new BaseRuntimeException("Unrecognized property: " + name);
        }
        return propDefn;
    }

    /**
     * Formats a value with the named definition's toString. Unlike propertyUpdated, an
     * unregistered name throws BaseRuntimeException from getProperty.
     */
    public static String toString(String name, Object value) {
        return getProperty(name).toString(value);
    }

    /**
     * Integer policy settings. The subclass constructor takes the label first and the key second,
     * then swaps them when calling super, so the key becomes the registered name. The optional
     * third argument becomes the field description.
     */
    public static final PropertyDefinition<Integer> PASSWORD_MIN_LENGTH = new IntegerPropertyField(
            "Minimum Number of Characters", "10x.password.minLength",
            "Minimum number of characters is integer greater than 0");
    public static final PropertyDefinition<Integer> PASSWORD_MAX_LENGTH = new IntegerPropertyField(
            "Maximum Number of Characters", "10x.password.maxLength",
            "Maximum number of characters is integer greater than 0 and less than 100?");
    public static final PropertyDefinition<Integer> PASSWORD_MIN_ITERATION = new IntegerPropertyField(
            "Minimum Number of Iterations Before a Password May Be Reused",
            "10x.password.minIterationsBeforeReuseAllowed",
            "The password is not allowed to be reused in given number iterations");
    public static final PropertyDefinition<Integer> PASSWORD_MIN_LOWERCASE = new IntegerPropertyField(
            "Minimum Number of Lower Case Characters", "10x.password.minLowerCase");
    public static final PropertyDefinition<Integer> PASSWORD_MIN_UPPERCASE = new IntegerPropertyField(
            "Minimum Number of Upper Case Characters", "10x.password.minUpperCase");
    public static final PropertyDefinition<Integer> PASSWORD_MIN_NUMERIC = new IntegerPropertyField(
            "Minimum Number of Numeric Characters", "10x.password.minNumeric");
    public static final PropertyDefinition<Integer> PASSWORD_MIN_SPECIAL = new IntegerPropertyField(
            "Minimum Number of Special Characters", "10x.password.minSpecial");
    public static final PropertyDefinition<Integer> PASSWORD_MIN_ALPHABETIC = new IntegerPropertyField(
            "Minimum Number of Alphabetic Characters", "10x.password.minAlphabetic");
    public static final PropertyDefinition<Integer> PASSWORD_MIN_NON_ALPHABETIC = new IntegerPropertyField(
            "Minimum Number of Non-alphabetic Characters", "10x.password.minNonAlphabetic");
    /**
     * Boolean settings, where the last two arguments are the display values the field shows for
     * true and for false.
     */
    public static final PropertyDefinition<Boolean> PASSWORD_INCLUDE_USERNAME = new BooleanPropertyField(
            "Passwords Can Include the User Name", "10x.password.mayIncludeUsername",
            "Passwords Can Include the User Name", "Passwords Can Not Include the User Name");
    public static final PropertyDefinition<Boolean> PASSWORD_SHOW_POLICY = new BooleanPropertyField(
            "Display Password Policy when Resetting or Changing Password",
            "10x.password.showPolicy", "Display Password Policy when Resetting or Changing Password",
            "Do Not Display Password Policy when Resetting or Changing Password");
    public static final PropertyDefinition<Boolean> PASSWORD_SHOW_FORGET_LINK = new BooleanPropertyField(
            "Display Forget Password Link in the Login Page", "10x.password.showForgetLink",
            "Display Forget Password Link in the Login Page",
            "Do Not Display Forget Password Link in the Login Page");

    public static final PropertyDefinition<Integer> PASSWORD_EXPIRE_DAYS = new IntegerPropertyField(
            "Password Expires Days", "10x.password.expireDays");
    public static final PropertyDefinition<Integer> PASSWORD_TEMP_EXPIRE_DAYS = new IntegerPropertyField(
            "Temporary Password Expires Days", "10x.password.tempExpireDays");
    public static final PropertyDefinition<Integer> PASSWORD_MAX_TRIES = new IntegerPropertyField(
            "Number of Tries Before Locking", "10x.password.maxTries");
    public static final PropertyDefinition<Integer> PASSWORD_PATTERN_MATCH_REQUIRED = new IntegerPropertyField(
            "Minimum Number of Patterns Must Match", "10x.password.requiredMatches",
            "Value 0 means all of the patterns must be matched");
    /**
     * Pattern lists are stored as XML text and parsed into a list of strings by
     * AddPatternField.parseValue.
     */
    public static final PropertyDefinition<Collection<String>> PASSWORD_PATTERN_MATCH = new AddPatternField(
            "Patterns that Must Match", "10x.password.matchingPatterns");
    public static final PropertyDefinition<Collection<String>> PASSWORD_PATTERN_NON_MATCH = new AddPatternField(
            "Patterns that Must Not Match", "10x.password.nonMatchingPatterns");

    /**
     * Mail settings, each built with a fixed key and label. All of them except the retry count
     * push updates into a runtime holder.
     */
    public static final PropertyDefinition<String> MAIL_DEFAULT_FROM = new MailDefaultFrom();
    public static final PropertyDefinition<String> MAIL_JNDI_NAME = new MailJNDIName();
    public static final PropertyDefinition<String> MAIL_PRODUCT_TITLE = new MailProductTitle();
    public static final PropertyDefinition<String> MAIL_SMTP_AUTH = new MailSMTPAuth();
    public static final PropertyDefinition<String> MAIL_SMTP_START_TLS_ENABLE = new MailSMTPStartTLSEnable();
    public static final PropertyDefinition<String> MAIL_SMTP_HOST = new MailSMTPHost();
    public static final PropertyDefinition<String> MAIL_SMTP_PORT = new MailSMTPPort();
    public static final PropertyDefinition<String> MAIL_SMTP_USERNAME = new MailSMTPUsername();
    public static final PropertyDefinition<String> MAIL_SMTP_PASSWORD = new MailSMTPPassword();
    public static final PropertyDefinition<Integer> MAIL_MAX_RETRY = new MailRetryField();

    /**
     * The type is fully qualified because the nested class PasswordManagementStrategy below shares
     * its simple name, and inside this class the simple name resolves to that nested definition.
     */
    public static final PropertyDefinition<com.ibm.tenx.app.admin.user.PasswordManagementStrategy> PASSWORD_MANAGEMENT_STRATEGY = new PasswordManagementStrategy();
    public static final PropertyDefinition<IFile> SYSTEM_HOME = new SystemHome();

    /**
     * Boolean definition whose update does nothing. The current value is read from Property each
     * time a field is built, and it defaults to true when unset.
     */
    private static final class BooleanPropertyField extends PropertyDefinition<Boolean> {
        private Object _yes;
        private Object _no;

        private BooleanPropertyField(String label, String key, Object displayValueForTrue,
                Object displayValueForFalse) {
            super(key, label);
            _yes = displayValueForTrue;
            _no = displayValueForFalse;
        }

        @Override
        public Field<Boolean> createField() {
            // The field gets an empty label because the checkbox editor set below carries the
            // label text.
            BooleanField field = new BooleanField("");
            CheckBox cb = new CheckBox(getLabel());
            cb.setWidth(500);
            field.setWidth(500);
            field.setEditor(cb);

            field.setName(getName());
            field.setDisplayValues(_yes, _no);
            // The value is read fresh from Property, so a field built after a change shows the
            // stored value.
            field.setValue(Property.getBooleanValue(getName(), true));

            return field;
        }

        @Override
        protected void update(String value) {
        }

        @Override
        public Object parseValue(String value) {
            // A missing value parses as true, matching the default of true used in createField.
            // Boolean.valueOf returns true only for "true" ignoring case: "TRUE" gives true, while
            // "yes" or "1" give false.
            if (value == null)
                return Boolean.TRUE;
            return Boolean.valueOf(value);
        }
    }

    /**
     * Integer definition with an optional description. Its update does nothing, and the field
     * reads its value from Property each time it is built.
     */
    private static final class IntegerPropertyField extends PropertyDefinition<Integer> {
        private String _desc;
        private Integer _min;
        private Integer _max;

        private IntegerPropertyField(String label, String key) {
            // Delegates with a null description, which createField then leaves off the field.
            this(label, key, null);
        }

        private IntegerPropertyField(String label, String key, String description) {
            super(key, label);
            _desc = description;
        }

        @Override
        public Field<Integer> createField() {
            IntegerField field = new IntegerField(getLabel(), true);
            field.setRadioButtonPanelLayout(RadioButtonPanel.RadioButtonLayout.VERTICAL);
            field.setName(getName());
            // The field's minimum is 0, and an unset property is shown as 0.
            field.setMinimumValue(0);
            field.setValue(Property.getIntValue(getName(), 0));
            if (_desc != null) {
                field.setDescription(_desc);
            }
            return field;
        }

        @Override
        protected void update(String value) {
        }

        @Override
        public Object parseValue(String value) {
            // A null value stays null rather than becoming 0. Any other text goes to
            // Integer.valueOf, so "12" gives 12 while "" or " 12" throw NumberFormatException.
            if (value == null)
                return null;
            return Integer.valueOf(value);
        }
    }

    /**
     * Definition for a list of password patterns, edited through a PatternEditorField. Its update
     * does nothing.
     */
    private static final class AddPatternField extends PropertyDefinition<Collection<String>> {
        private AddPatternField(String label, String key) {
            super(key, label);
        }

        @Override
        public Field<Collection<String>> createField() {
            Field<Collection<String>> field = new PatternEditorField(getLabel(), false);
            field.setName(getName());
            return field;
        }

        @Override
        protected void update(String value) {
        }

        @Override
        public Object parseValue(String value) {
            // The method starts with an empty list, so null input, empty text and XML that fails
            // to parse all yield an empty list instead of null or an exception. The list is
            // replaced only when XMLDocument parses the text and
            // EnhancedPasswordPolicy.toPatternsList converts it.
            List<String> list = new ArrayList<String>();
            if (value != null && !value.isEmpty()) {
                try {
                    list = EnhancedPasswordPolicy.toPatternsList(new XMLDocument(value));
                } catch (InvalidXMLException e) {
                }
            }
            return list;
        }
    }

    /**
     * Retry count for mail sending. It parses like IntegerPropertyField, but its key and label are
     * fixed and its field has no description and no vertical layout.
     */
    private static final class MailRetryField extends PropertyDefinition<Integer> {
        private MailRetryField() {
            super("10x.mail.maxRetry", Messages.MAXIMUM_NUMBER_OF_RETRIES_AFTER_FAILURE);
        }

        @Override
        public Field<Integer> createField() {
            IntegerField field = new IntegerField(getLabel(), true);
            field.setName(getName());
            field.setMinimumValue(0);
            field.setValue(Property.getIntValue(getName(), 0));
            return field;
        }

        @Override
        protected void update(String value) {
        }

        @Override
        public Object parseValue(String value) {
            if (value == null)
                return null;
            return Integer.valueOf(value);
        }
    }

    /**
     * String definition backed by UserManager. Update stores the value there and the field is
     * filled from there, so the form shows the value currently in effect rather than rereading the
     * stored record.
     */
    private static final class MailDefaultFrom extends PropertyDefinition<String> {
        private MailDefaultFrom() {
            super("10x.mail.defaultFrom", UserMessages.SEND_EMAILS_AS);
        }

        @Override
        protected void update(String value) {
            UserManager.setDefaultFrom(value);
        }

        @Override
        public StringField createField() {
            // The field's length argument comes from Property.VALUE, the same column that stores
            // the value. Every string definition below repeats this pattern.
            StringField field = new StringField(UserMessages.SEND_EMAILS_AS, true,
                    Property.VALUE.getLength(), StringField.EditorType.TEXT_BOX);
            field.setName(getName());
            field.setDescription(UserMessages.SEND_EMAIL_AS_DESCRIPTION);
            field.setPlaceholder(UserMessages.SEND_EMAIL_AS_PLACEHOLDER);
            field.setValue(UserManager.getDefaultFrom());
            return field;
        }
    }

    /**
     * JNDI name held by DefaultMailSessionFactory. Update writes it there and createField reads it
     * back from there.
     */
    private static final class MailJNDIName extends PropertyDefinition<String> {
        private MailJNDIName() {
            super("saas.mail.jndiName", UserMessages.JNDI_NAME);
        }

        @Override
        protected void update(String value) {
            DefaultMailSessionFactory.setJNDIName(value);
        }

        @Override
        public StringField createField() {
            StringField field = new StringField(UserMessages.JNDI_NAME, true,
                    Property.VALUE.getLength(), StringField.EditorType.TEXT_BOX);
            field.setName(getName());
            // When the name is null, the field shows the N/A text instead of a blank.
            field.setNullText(UIMessages.N_A);
            field.setValue(DefaultMailSessionFactory.getJNDIName());
            field.setPlaceholder("e.g. java:comp/env/mail/session1");
            return field;
        }
    }

    /**
     * SMTP username kept in DefaultMailSessionFactory and read back from there when the field is
     * built.
     */
    private static final class MailSMTPUsername extends PropertyDefinition<String> {
        private MailSMTPUsername() {
            super("saas.mail.username", UserMessages.SMTP_USERNAME);
        }

        @Override
        protected void update(String value) {
            DefaultMailSessionFactory.setUsername(value);
        }

        @Override
        public StringField createField() {
            StringField field = new StringField(UserMessages.SMTP_USERNAME, true,
                    Property.VALUE.getLength(), StringField.EditorType.TEXT_BOX);
            field.setName(getName());
            field.setValue(DefaultMailSessionFactory.getUsername());
            return field;
        }
    }

    /**
     * SMTP password kept in DefaultMailSessionFactory. Its field uses the PASSWORD editor type
     * instead of a text box and is preloaded with the current password.
     */
    private static final class MailSMTPPassword extends PropertyDefinition<String> {
        private MailSMTPPassword() {
            super("saas.mail.password", UserMessages.SMTP_PASSWORD);
        }

        @Override
        protected void update(String value) {
            DefaultMailSessionFactory.setPassword(value);
        }

        @Override
        public StringField createField() {
            StringField field = new StringField(UserMessages.SMTP_PASSWORD, true,
                    Property.VALUE.getLength(), StringField.EditorType.PASSWORD);
            field.setName(getName());
            field.setValue(DefaultMailSessionFactory.getPassword());
            return field;
        }
    }

    /**
     * Product title for emails, held by UserManager. Update stores it there, and the field is
     * filled from there.
     */
    private static final class MailProductTitle extends PropertyDefinition<String> {
        private MailProductTitle() {
            super("10x.mail.productTitle", UserMessages.PRODUCT_TITLE_FOR_EMAILS);
        }

        @Override
        protected void update(String value) {
            UserManager.setDefaultTitle(value);
        }

        @Override
        public StringField createField() {
            StringField field = new StringField(UserMessages.PRODUCT_TITLE_FOR_EMAILS, true,
                    Property.VALUE.getLength(), StringField.EditorType.TEXT_BOX);
            field.setName(getName());
            field.setDescription(UserMessages.MAIL_PRODUCT_TITLE_DESCRIPTION);
            field.setPlaceholder(UserMessages.MAIL_PRODUCT_TITLE_DESCRIPTION);
            field.setValue(UserManager.getDefaultTitle());
            return field;
        }
    }

    /**
     * Maps the stored string to the strategy held on User. A null value means ADMIN_PROVIDED in
     * both update and parseValue, so applying a value and parsing it agree.
     */
    private static final class PasswordManagementStrategy
            extends PropertyDefinition<com.ibm.tenx.app.admin.user.PasswordManagementStrategy> {
        private PasswordManagementStrategy() {
            super("10x.passwordManagementStrategy",
                    UserMessages.PASSWORD_MANAGEMENT_STRATEGY);
        }

        @Override
        protected void update(String value) {
            // Non-null text must exactly match a constant name, as valueOf requires; for example
            // "SEND_EMAIL" selects SEND_EMAIL.
            User.setPasswordManagementStrategy(value == null
                    ? com.ibm.tenx.app.admin.user.PasswordManagementStrategy.ADMIN_PROVIDED
                    : com.ibm.tenx.app.admin.user.PasswordManagementStrategy.valueOf(value));
        }

        @Override
        public SingleSelectField<com.ibm.tenx.app.admin.user.PasswordManagementStrategy> createField() {
            SingleSelectField<com.ibm.tenx.app.admin.user.PasswordManagementStrategy> field = new SingleSelectField<com.ibm.tenx.app.admin.user.PasswordManagementStrategy>(
                    UserMessages.PASSWORD_MANAGEMENT_STRATEGY, true, SingleSelectField.EditorType.LIST_BOX);
            field.setName(getName());
            field.setWidth(300);
            field.setPlaceholder(null);
            field.getLabelComponent(Orientation.HORIZONTAL).setPaddingLeft(0);
            // Only these two strategies are offered in the list box, each with its localized
            // label.
            field.addItem(com.ibm.tenx.app.admin.user.PasswordManagementStrategy.ADMIN_PROVIDED,
                    UserMessages.ADMIN_PROVIDED);
            field.addItem(com.ibm.tenx.app.admin.user.PasswordManagementStrategy.SEND_EMAIL,
                    UserMessages.SEND_EMAIL);
            // The selection starts from the strategy currently on User, not from the stored
            // record.
            field.setValue(User.getPasswordManagementStrategy());
            return field;
        }

        @Override
        public Object parseValue(String value) {
            if (value == null) {
                return com.ibm.tenx.app.admin.user.PasswordManagementStrategy.ADMIN_PROVIDED;
            }
            return com.ibm.tenx.app.admin.user.PasswordManagementStrategy.valueOf(value);
        }
    }

    /**
     * Home directory held by com.ibm.tenx.core.System. The type is fully qualified so it does not
     * resolve to java.lang.System.
     */
    private static final class SystemHome extends PropertyDefinition<IFile> {
        private SystemHome() {
            super("10x.home", UserMessages.SYSTEM_HOME);
        }

        @Override
        protected void update(String value) {
            // A null value clears the home. Any other string is wrapped as a LocalFile path, with
            // no check here that the directory exists.
            if (value == null) {
                com.ibm.tenx.core.System.setHome(null);
            } else {
                com.ibm.tenx.core.System.setHome(new LocalFile(value));
            }
        }

        @Override
        public Field<IFile> createField() {
            // The file chooser is set to select directories only.
            FileField field = new FileField(UserMessages.SYSTEM_HOME, false,
                    SelectFileDialog.SelectionMode.DIRECTORY);
            field.setName(getName());
            field.setPlaceholder(UIMessages.BROWSE.ellipsis());
            field.setValue(com.ibm.tenx.core.System.getHome());
            return field;
        }
    }

    /**
     * Stores its value in the JVM system property that has the same name as the definition, so the
     * setting is shared by the whole process.
     */
    private static final class MailSMTPAuth extends PropertyDefinition<String> {
        private MailSMTPAuth() {
            super("mail.smtp.auth", UserMessages.AUTHENTICATION_ENABLED);
            // Runs during PropertyDefinition class initialization and sets "false" only when
            // nothing is set yet, so a value supplied at JVM launch is kept.
            if (java.lang.System.getProperty(getName()) == null) {
                java.lang.System.setProperty(getName(), "false");
            }
        }

        @Override
        protected void update(String value) {
            if (value == null) {
                // A null value removes the property entirely, including the seeded default, so
                // later reads return null until a value is set again.
                java.lang.System.clearProperty(getName());
            } else {
                java.lang.System.setProperty(getName(), value);
            }
        }

        @Override
        public StringField createField() {
            // A StringField with a CHECKBOX editor, whose value is the system property's text such
            // as "false".
            StringField field = new StringField(UserMessages.AUTHENTICATION_ENABLED, true,
                    Property.VALUE.getLength(), StringField.EditorType.CHECKBOX);
            field.setName(getName());
            field.setDescription(UserMessages.AUTHENTICATION_ENABLED_DESCRIPTION);
            field.setValue(java.lang.System.getProperty(getName()));
            return field;
        }
    }

    /**
     * Same pattern as MailSMTPAuth for the STARTTLS flag. The constructor seeds "false" when the
     * system property is unset, and update clears it on null.
     */
    private static final class MailSMTPStartTLSEnable extends PropertyDefinition<String> {
        private MailSMTPStartTLSEnable() {
            super("mail.smtp.starttls.enable", UserMessages.STARTTLS_COMMAND_ENABLED);
            if (java.lang.System.getProperty(getName()) == null) {
                java.lang.System.setProperty(getName(), "false");
            }
        }

        @Override
        protected void update(String value) {
            if (value == null) {
                java.lang.System.clearProperty(getName());
            } else {
                java.lang.System.setProperty(getName(), value);
            }
        }

        @Override
        public StringField createField() {
            StringField field = new StringField(UserMessages.STARTTLS_COMMAND_ENABLED, true,
                    Property.VALUE.getLength(), StringField.EditorType.CHECKBOX);
            field.setName(getName());
            field.setDescription(UserMessages.STARTTLS_COMMAND_ENABLED_DESCRIPTION);
            field.setValue(java.lang.System.getProperty(getName()));
            return field;
        }
    }

    /**
     * Unlike the auth, STARTTLS and port definitions, no default is seeded here. The field stays
     * empty until the host is set through update or at JVM launch.
     */
    private static final class MailSMTPHost extends PropertyDefinition<String> {
        private MailSMTPHost() {
            super("mail.smtp.host", UserMessages.SMTP_HOST);
        }

        @Override
        protected void update(String value) {
            if (value == null) {
                java.lang.System.clearProperty(getName());
            } else {
                java.lang.System.setProperty(getName(), value);
            }
        }

        @Override
        public StringField createField() {
            StringField field = new StringField(UserMessages.SMTP_HOST, true,
                    Property.VALUE.getLength(), StringField.EditorType.TEXT_BOX);
            field.setName(getName());
            field.setDescription(UserMessages.SMTP_HOST_DESCRIPTION);
            field.setPlaceholder(UserMessages.SMTP_HOST_DESCRIPTION);
            field.setValue(java.lang.System.getProperty(getName()));
            return field;
        }
    }

    /**
     * Seeds "25" when the system property is unset. The value stays a string because this
     * definition inherits the base parseValue.
     */
    private static final class MailSMTPPort extends PropertyDefinition<String> {
        private MailSMTPPort() {
            super("mail.smtp.port", UserMessages.SMTP_PORT);
            if (java.lang.System.getProperty(getName()) == null) {
                java.lang.System.setProperty(getName(), "25");
            }
        }

        @Override
        protected void update(String value) {
            // A null value clears the property, removing the seeded "25" as well.
            if (value == null) {
                java.lang.System.clearProperty(getName());
            } else {
                java.lang.System.setProperty(getName(), value);
            }
        }

        @Override
        public StringField createField() {
            StringField field = new StringField(UserMessages.SMTP_PORT, true,
                    Property.VALUE.getLength(), StringField.EditorType.TEXT_BOX);
            field.setName(getName());
            field.setDescription(UserMessages.SMTP_PORT_DESCRIPTION);
            field.setPlaceholder(UserMessages.SMTP_PORT_DESCRIPTION);
            field.setValue(java.lang.System.getProperty(getName()));
            return field;
        }
    }
}
