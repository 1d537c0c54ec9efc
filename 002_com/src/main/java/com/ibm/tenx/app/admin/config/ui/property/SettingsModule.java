/*
 * A settings module's form shows system settings: password-policy properties for system
 * administrators only, and SMTP mail properties. Each field comes from a PropertyDefinition. Every
 * mode switch reloads the values from stored Property strings through setData and rebuilds the
 * collapsed group summaries. A change in any field refreshes the summaries, and the password
 * management strategy field also shows or hides the email-server group. Saving validates, writes
 * each named field back as a Property, forces SMTP auth and STARTTLS on, commits, and then
 * reapplies the password policy and the mail retry count.
 */
package com.ibm.tenx.app.admin.config.ui.property;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.cc.ui.misc.form.SummaryUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.mail.Mail;
import com.ibm.tenx.app.admin.config.model.Property;
import com.ibm.tenx.app.admin.user.PasswordManagementStrategy;
import com.ibm.tenx.app.admin.user.PasswordPolicyUtil;
import com.ibm.tenx.app.admin.user.PropertyDefinition;
import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.tenx.app.admin.user.ui.ModuleIdentifier;
import com.ibm.saas.core.Context;
import com.ibm.saas.core.User;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.app.Application;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.BooleanField;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.form.field.FieldGroupSummary;
import com.ibm.tenx.ui.form.field.HeaderlessFieldGroup;
import com.ibm.tenx.ui.form.field.SingleSelectField;
import com.ibm.tenx.ui.misc.Orientation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingsModule extends Module {

    private static final long serialVersionUID = 1L;

    public SettingsModule() {
        super(UserMessages.SETTINGS, ModuleIdentifier.SETTINGS);
    }

    protected Component createContent() {
        // Each call builds a new form, which loads the stored values when its constructor sets
        // view mode.
        return new SettingsForm();
    }
    
    /**
     * The form listens to its own fields so that any value change rebuilds the group summaries.
     */
    private static final class SettingsForm extends Form implements ValueListener {

        /**
         * Set once from the system-administrator flag. It gates creating, loading, summarizing and
         * validating the password fields, and applying the policy, because those fields exist only
         * when it is true.
         */
        private boolean _showManagePolicy;
        private FieldGroup _sysGroup;
        private FieldGroup _passGroup;
        private FieldGroup _emailServer;
        
        private Label _emailMsg;
        
        //Contain all password property definitions
        private PropertyDefinition<?>[] passProps = {
                PropertyDefinition.PASSWORD_MANAGEMENT_STRATEGY,
                PropertyDefinition.PASSWORD_INCLUDE_USERNAME,
                PropertyDefinition.PASSWORD_SHOW_POLICY,
                PropertyDefinition.PASSWORD_SHOW_FORGET_LINK,

                PropertyDefinition.PASSWORD_MIN_LENGTH,
                PropertyDefinition.PASSWORD_MAX_LENGTH,
                PropertyDefinition.PASSWORD_MIN_ITERATION,

                PropertyDefinition.PASSWORD_MIN_LOWERCASE,
                PropertyDefinition.PASSWORD_MIN_UPPERCASE,
                PropertyDefinition.PASSWORD_MIN_NUMERIC,
                PropertyDefinition.PASSWORD_MIN_SPECIAL,
                PropertyDefinition.PASSWORD_MIN_ALPHABETIC,
                PropertyDefinition.PASSWORD_MIN_NON_ALPHABETIC,

                PropertyDefinition.PASSWORD_EXPIRE_DAYS,
                PropertyDefinition.PASSWORD_TEMP_EXPIRE_DAYS,
                PropertyDefinition.PASSWORD_MAX_TRIES,
                
                PropertyDefinition.PASSWORD_PATTERN_MATCH_REQUIRED,
                PropertyDefinition.PASSWORD_PATTERN_MATCH,
                PropertyDefinition.PASSWORD_PATTERN_NON_MATCH
        };
        
        /**
         * Fixes the order in which mail fields are created, loaded and summarized. The SMTP
         * password entry is masked in the summary.
         */
        private PropertyDefinition<?>[] mailProps = {
            PropertyDefinition.MAIL_DEFAULT_FROM,
            PropertyDefinition.MAIL_PRODUCT_TITLE,
            PropertyDefinition.MAIL_SMTP_HOST,
            PropertyDefinition.MAIL_SMTP_PORT,
            PropertyDefinition.MAIL_SMTP_USERNAME,
            PropertyDefinition.MAIL_SMTP_PASSWORD,
            PropertyDefinition.MAIL_MAX_RETRY
        };
        
        private SettingsForm() {
            // The edit action depends on the user's role, checked by isEditable, while the
            // password group depends on the separate system-administrator check.
            super(Form.FormStyle.PLAIN, isEditable() ? Actions.EDIT : Actions.NONE);
            _sysGroup = addGroup(Messages.SYSTEM_SETTINGS_OF_SETTINGS_MODULE, 1);
            _sysGroup.setCollapsable(false);
            _showManagePolicy = Context.currentContext().getUser().isSystemAdministrator();

            if (_showManagePolicy) {
                addPasswordPolicyGroup();
            }
            
            // The SMTP group is added after the password group, so the strategy field already
            // exists when the visibility check below reads it. Without a password group, that
            // lookup fails or yields null, and the PROMPT fallback keeps the email group visible.
            addSMTPGroup();
            
            showOrHideEmailServerGroup();
            // Listeners are attached only after all groups are built, so every password and mail
            // field is covered.
            addSummaryListener();
            // Setting view mode also loads the stored values and builds the summaries through
            // setData.
            setMode(FormMode.VIEW);
        }
        
        /**
         * Only users with role admin can edit this page. 
         */
        private static boolean isEditable() {
            User user = Application.currentApplication().getUser();
            // Assumes the application user is a ControlCenterUser; any other User type would fail
            // this cast.
            Role currentUserRole = ((ControlCenterUser) user).getRole();
            return currentUserRole.isRoleAdmin();
        }

        private void addSummaryListener() {
            List<Field<?>> fields = this.getFields();
            for (Field<?> f : fields) {
                f.addValueListener(this);
            }
        }

        private void addSMTPGroup() {
            _emailServer = addGroup(UserMessages.EMAIL_SERVER, 2);
            _emailMsg = new Label(UserMessages.SMTP_MAIL_CONFIGURATION_MESSAGE.translate());
            add(_emailMsg);

            // Mail fields are laid out vertically in two columns, in mailProps order.
            HeaderlessFieldGroup fieldGroup = new HeaderlessFieldGroup(Orientation.VERTICAL, 2);
            for (PropertyDefinition<?> prop: mailProps) {
                fieldGroup.addField(prop.createField());
            }
            add(fieldGroup);
        }
        
        private void addPasswordPolicyGroup() {
            _passGroup = addGroup(Messages.PASSWORD_MANAGEMENT, 2);

            HeaderlessFieldGroup mgtFieldGroup = new HeaderlessFieldGroup(Orientation.HORIZONTAL, 2);
            Field<?> pwdMgt = PropertyDefinition.PASSWORD_MANAGEMENT_STRATEGY.createField();
            
            // This listener toggles the email-server group as soon as the strategy changes; the
            // form-wide summary listener is attached to this field as well later.
            pwdMgt.addValueListener(new ValueListener(){
                public void onValueChanged(ValueEvent e) {
                    showOrHideEmailServerGroup();
                }});
            mgtFieldGroup.addField(pwdMgt);
            Field<?> showForgetLink = PropertyDefinition.PASSWORD_SHOW_FORGET_LINK.createField();
            mgtFieldGroup.addField(showForgetLink);

            add(mgtFieldGroup);

            Label policyLabel = new Label(Messages.PASSWORD_POLICY, Style.BOLD);
            policyLabel.setMarginTop(20);
            policyLabel.setMarginBottom(10);
            add(policyLabel);

            HeaderlessFieldGroup userNameFieldGroup = new HeaderlessFieldGroup(Orientation.HORIZONTAL, 2);
            Field<?> usernameField = PropertyDefinition.PASSWORD_INCLUDE_USERNAME.createField();
            userNameFieldGroup.addField(usernameField);

            Field<?> showPolicyField = PropertyDefinition.PASSWORD_SHOW_POLICY.createField();
            userNameFieldGroup.addField(showPolicyField);

            add(userNameFieldGroup);

            // The numeric limits are laid out vertically in three columns.
            HeaderlessFieldGroup fieldGroup = new HeaderlessFieldGroup(Orientation.VERTICAL, 3);
            {
                PropertyDefinition<?>[] defs = { PropertyDefinition.PASSWORD_MIN_LENGTH,
                        PropertyDefinition.PASSWORD_MAX_LENGTH,
                        PropertyDefinition.PASSWORD_MIN_ITERATION,

                        PropertyDefinition.PASSWORD_MIN_LOWERCASE,
                        PropertyDefinition.PASSWORD_MIN_UPPERCASE,
                        PropertyDefinition.PASSWORD_MIN_NUMERIC,
                        PropertyDefinition.PASSWORD_MIN_SPECIAL,
                        PropertyDefinition.PASSWORD_MIN_ALPHABETIC,
                        PropertyDefinition.PASSWORD_MIN_NON_ALPHABETIC,

                        PropertyDefinition.PASSWORD_EXPIRE_DAYS,
                        PropertyDefinition.PASSWORD_TEMP_EXPIRE_DAYS,
                        PropertyDefinition.PASSWORD_MAX_TRIES };

                for (PropertyDefinition<?> def : defs) {
                    Field<?> field = def.createField();
                    // Marked required, so the base validation rejects empty limits before
                    // validatePasswordPolicy compares them.
                    field.setRequired(true);
                    fieldGroup.addField(field);
                }
            }
            add(fieldGroup);
            
            // The pattern fields go through the local addField helper, so each is registered under
            // its own field name and can be found by getField and setValue.
            addField(PropertyDefinition.PASSWORD_PATTERN_MATCH_REQUIRED, false, FieldLayout.START_NEWLINE);
            addField(PropertyDefinition.PASSWORD_PATTERN_MATCH, false, FieldLayout.START_NEWLINE_AND_STRETCH);
            addField(PropertyDefinition.PASSWORD_PATTERN_NON_MATCH, false, FieldLayout.START_NEWLINE_AND_STRETCH);
        }
        
        /**
         * Update summaries of fields that are part of a group.
         */
        public void onValueChanged(ValueEvent e) {
            updateSummary();
        }

        /**
         * The password summary is built only when the password group exists, because its fields
         * are looked up by name.
         */
        public void updateSummary() {
            if (_showManagePolicy) {
                updatePasswordSummary();
            }
            updateEmailSummary();
        }
        
        private void updateEmailSummary() {
            // The summary is created on the first call and cleared and refilled afterwards, so
            // repeated value changes don't pile up entries.
            FieldGroupSummary sum = _emailServer.getSummary();
            if (sum == null) {
                sum = new FieldGroupSummary();
                _emailServer.setSummary(sum);
            } else {
                sum.removeAll();
            }
            for (PropertyDefinition<?> def : mailProps) {
                Field<?> field = getField(def.getName());
                Object value = field.getValue(); 
                if (def.getName().equals(PropertyDefinition.MAIL_SMTP_PASSWORD.getName())) {
                    // The SMTP password is always shown as asterisks, whatever is stored, even
                    // when empty.
                    value = "******";
                }
                SummaryUtil.addSummary(sum, field.getLabel() + ": ", value, false);
            }
        }

        private void updatePasswordSummary() {
            FieldGroupSummary sum = _passGroup.getSummary();
            if (sum == null) {
                sum = new FieldGroupSummary();
                _passGroup.setSummary(sum);
            } else {
                sum.removeAll();
            }

            for (PropertyDefinition<?> def : passProps) {
                Field<?> field = getField(def.getName());
                // Boolean fields contribute only their formatted value, the strategy select shows
                // a translated strategy name, and all other fields show "label: value".
                if (field instanceof BooleanField) {
                    BooleanField bf = (BooleanField)field;
                    SummaryUtil.addSummary(sum, bf.getFormattedValue((Boolean)bf.getValue()), "", false);
                } else if (field instanceof SingleSelectField) {
                    // Any strategy other than SEND_EMAIL or PROMPT, including null, is summarized
                    // as admin-provided.
                    String msg = UserMessages.ADMIN_PROVIDED.translate();
                    if (PasswordManagementStrategy.SEND_EMAIL.equals(field.getValue())) {
                        msg = UserMessages.SEND_EMAIL.translate();
                    } else if (PasswordManagementStrategy.PROMPT.equals(field.getValue())) {
                        msg = UserMessages.PROMPT.translate();
                    }
                    SummaryUtil.addSummary(sum, field.getLabel() + ":", msg, false);
                } else {
                    SummaryUtil.addSummary(sum, field.getLabel() + ": ", field.getValue(), false);
                }
            }
        }
        
        @Override
        public void setMode(FormMode mode) {
            super.setMode(mode);
            // The configuration message shows only outside view mode, that is, while editing.
            if (FormMode.VIEW.equals(mode)) {
                _emailMsg.setVisible(false);
            } else {
                _emailMsg.setVisible(true);
            }
            // Reloading on every mode switch replaces any unsaved field values with the stored
            // properties.
            setData(null);
        }
        
        @Override
        public void setData(FormData data) {
            // The data argument is ignored: each value is read as a stored string (null if absent)
            // and converted by the property's parseValue.
            if (_showManagePolicy) {
                for (PropertyDefinition<?> def : passProps) {
                    // Reads the password properties only when the password group exists, since
                    // those fields are absent otherwise.
                    setValue(def.getName(), def.parseValue(Property.getStringValue(def.getName(), null)));
                }
            }
            for (PropertyDefinition<?> def : mailProps) {
                setValue(def.getName(), def.parseValue(Property.getStringValue(def.getName(), null)));
            }
            updateSummary();
        }
        
        /**
         * Indenting pads the label by 40, and a null layout falls back to DEFAULT.
         */
        private void addField(PropertyDefinition<? > propDefn, boolean indent, FieldLayout layout) {
            
            Field<?> field = propDefn.createField();
            
            if (indent) {
                field.getLabelComponent(null).setPaddingLeft(40);
            }

            if (layout == null) {
                layout = FieldLayout.DEFAULT;
            }
            
            super.addField(field.getName(), field, layout);
        }
        
        private void addField(PropertyDefinition<? > propDefn) {
            addField(propDefn, false, null);
        }
        
        private void showOrHideEmailServerGroup() {
            // Any failure while reading the strategy is ignored, and a missing or null value
            // counts as PROMPT, so the email group stays visible.
            PasswordManagementStrategy strategy = null;
            try {
                strategy = (PasswordManagementStrategy) getValue(PropertyDefinition.PASSWORD_MANAGEMENT_STRATEGY.getName());
            } catch (Throwable e) {
                // no biggie
            }
            
            if (strategy == null) {
                strategy = PasswordManagementStrategy.PROMPT;
            }
            switch (strategy) {
            case ADMIN_PROVIDED:
                _emailServer.setVisible(false);
                break;
                
            case PROMPT:
            case SEND_EMAIL:
                _emailServer.setVisible(true);                
                break;
                
            default:
                // Reached only for a strategy constant not listed above.
                throw new BaseRuntimeException();
            }
        }
        
        @Override
        public void validate() throws ValidationException {
            // Base validation runs first; if it throws, the password cross-field checks are
            // skipped.
            super.validate();
            if (_showManagePolicy) {
                validatePasswordPolicy();
            }
        }

        /**
         * Every check is run, and each failure marks its field and adds a message to one combined
         * exception, so the user sees all problems together.
         */
        private void validatePasswordPolicy() throws ValidationException {
            Field<?> maxLength = getField(PropertyDefinition.PASSWORD_MAX_LENGTH.getName());

            Integer max = (Integer) maxLength.getValue();

            ValidationException exception = new ValidationException();
            PropertyDefinition<?>[] defs = { PropertyDefinition.PASSWORD_MIN_LENGTH,
                    PropertyDefinition.PASSWORD_MIN_LOWERCASE,
                    PropertyDefinition.PASSWORD_MIN_UPPERCASE,
                    PropertyDefinition.PASSWORD_MIN_NUMERIC,
                    PropertyDefinition.PASSWORD_MIN_SPECIAL,
                    PropertyDefinition.PASSWORD_MIN_ALPHABETIC,
                    PropertyDefinition.PASSWORD_MIN_NON_ALPHABETIC };
            for (PropertyDefinition<?> def : defs) {
                Field<?> minLength = getField(def.getName());
                Integer min = (Integer) minLength.getValue();

                // Each per-character minimum and the minimum length must not exceed the maximum
                // length, and a zero on either side skips the comparison. For example, with a max
                // length of 8 and a min uppercase of 10, the min uppercase field gets "... is
                // greater than ..." and the save fails.
                if (min > 0 && max > 0 && min != null && max != null && min > max) {

                    String msg = "" + minLength.getLabel() + " "
                            + Messages.IS_GREATER_THAN.translate() + " " + maxLength.getLabel();
                    minLength.setError(msg);

                    exception.add(new ValidationException("" + minLength.getLabel() + " "
                            + Messages.IS_GREATER_THAN.translate() + " " + maxLength.getLabel()));
                }
            }

            Field<?> minLength = getField(PropertyDefinition.PASSWORD_MIN_LENGTH.getName());
            Integer min = (Integer) minLength.getValue();
            if (min < 1) {
                String msg = "" + minLength.getLabel() + " " + Messages.IS_LESS_THAN.translate()
                        + " 1";
                minLength.setError(msg);
                exception.add(new ValidationException(msg));
            }

            if (max <= 0) {
                String msg = "" + maxLength.getLabel() + " " + Messages.IS_LESS_THAN.translate()
                        + " 1";
                maxLength.setError(msg);
                exception.add(new ValidationException(msg));
            }

            if (!exception.isEmpty()) {
                // The password group is expanded so the marked fields are visible when the
                // exception reaches the user.
                _passGroup.setExpanded(true);
                throw exception;
            }
        }

        /**
         * Returns 0 for an empty field.
         */
        private int getIntValue(String fieldName) {
            Integer v = (Integer) getField(fieldName).getValue();
            if (v == null) {
                return 0;
            } else {
                return v;
            }
        }

        public void save() throws BaseException, ValidationException {
            validate();
            Map<String, Property> propsByName = new HashMap<String, Property>();
            // Existing properties are indexed by name so that each field updates its stored row
            // instead of adding a second one. Properties without a name are left out.
            for (Property prop : Property.select().execute()) {
                if (prop.getName() != null) {
                    propsByName.put(prop.getName(), prop);
                }
            }

            for (Field<?> field : getFields()) {
                if (field.getName() == null) {
                    continue;
                }

                String name = field.getName();
                Object value = field.getValue();
                // Converts the field value into the string form that PropertyDefinition uses for
                // storage, the counterpart of parseValue in setData.
                String stringValue = PropertyDefinition.toString(name, value);
                Property prop = propsByName.get(name);
                if (prop == null) {
                    // A new Property is created only when no stored property has that name.
                    prop = (Property) Property.DEFINITION.newInstance();
                }
                prop.setName(name);
                prop.setValue(stringValue);
                PersistenceSession.currentSession().saveOrUpdate(prop);
            }

            // SMTP auth and STARTTLS are set to true on every save, whatever the form shows.
            Property.setStringValue(PropertyDefinition.MAIL_SMTP_AUTH.getName(), "true");
            Property.setStringValue(PropertyDefinition.MAIL_SMTP_START_TLS_ENABLE.getName(), "true");
            
            // One commit after all property writes, so the later steps read the saved values.
            PersistenceSession.currentSession().commit();

            if (_showManagePolicy) {
                // The password policy is reapplied only after the commit, and only when this form
                // managed it.
                PasswordPolicyUtil.applyPasswordPolicy();
            }
            
            // The new retry count takes effect right away; an empty field gives 0.
            Mail.setMaxRetry(getIntValue(PropertyDefinition.MAIL_MAX_RETRY.getName()));
            
            // Returning to view mode reloads the fields from the properties just saved and
            // rebuilds the summaries.
            setMode(FormMode.VIEW);
        }
    }
}
