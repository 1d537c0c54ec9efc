/*
 * Builds the password policy screen: a module whose content is a form of the stored password
 * properties, editable only by users whose role manages system settings. The form lays out three
 * sections of fields created from property definitions, and on every mode change it reloads each
 * field from the stored property with the same name. Saving validates the minimum counts against
 * the maximum length and writes every named field back as a property through the current
 * persistence session. It then commits, reapplies the policy, and shows or hides the user table's
 * reset-password button according to the management strategy.
 */
package com.ibm.cc.ui;

import static com.ibm.tenx.app.admin.user.PropertyDefinition.*;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.cc.ui.user.UserModule;
import com.ibm.saas.core.Identifier;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.admin.config.model.Property;
import com.ibm.tenx.app.admin.user.EnhancedPasswordPolicy;
import com.ibm.tenx.app.admin.user.PasswordManagementStrategy;
import com.ibm.tenx.app.admin.user.PasswordPolicyUtil;
import com.ibm.tenx.app.admin.user.PropertyDefinition;
import com.ibm.saas.core.User;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Style;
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

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Configurable password policy management.
 */
public class PasswordManageModule extends Module {

    /**
     * Identifier under which this module is registered; it is passed to the superclass together
     * with the title.
     */
    public static final Identifier ID = new Identifier("module.PasswordPolicy");

    public PasswordManageModule() {
        super(Messages.PASSWORDS, ID);

        // Three variants of the same lock icon: a fixed dark color for the normal state, the
        // page's primary icon color for the active state and white for the selected state, so a
        // current page must exist when the module is constructed.
        setIcon(new Icon(IconDefinition.LOCK_SECURE, new Color("#31424D"), Icon.Size.MEDIUM));
        setActiveIcon(new Icon(IconDefinition.LOCK_SECURE,
                Page.currentPage().getStyleDefaults().getPrimaryIconColor(), Icon.Size.MEDIUM));
        setSelectedIcon(new Icon(IconDefinition.LOCK_SECURE, Color.WHITE, Icon.Size.MEDIUM));

    }

    /**
     * Each call builds a fresh form, so its values come from the stored properties at that moment.
     */
    protected Component createContent() {
        return new PasswordSettingsForm();
    }

    /**
     * The form for configuring the password settings
     */
    protected static final class PasswordSettingsForm extends Form {

        private static final long serialVersionUID = 1L;

        /**
         * Titled, non-collapsible group created in the constructor; the later field groups and
         * labels are added to the form itself rather than into this group.
         */
        private FieldGroup _sysGroup;
        /**
         * Every property that setData loads. It names each of the nineteen fields created by the
         * three add methods, and a field left out of it would stay empty after a mode change.
         */
        private PropertyDefinition<?>[] passProps = { PASSWORD_MANAGEMENT_STRATEGY, PASSWORD_INCLUDE_USERNAME, PASSWORD_SHOW_POLICY, PASSWORD_SHOW_FORGET_LINK,
                PASSWORD_MIN_LENGTH, PASSWORD_MAX_LENGTH, PASSWORD_MIN_ITERATION, PASSWORD_MIN_LOWERCASE, PASSWORD_MIN_UPPERCASE, PASSWORD_MIN_NUMERIC, PASSWORD_MIN_SPECIAL, PASSWORD_MIN_ALPHABETIC, PASSWORD_MIN_NON_ALPHABETIC,
                PASSWORD_EXPIRE_DAYS, PASSWORD_TEMP_EXPIRE_DAYS, PASSWORD_MAX_TRIES,
                PASSWORD_PATTERN_MATCH_REQUIRED, PASSWORD_PATTERN_MATCH, PASSWORD_PATTERN_NON_MATCH
        };

        private PasswordSettingsForm() {
            // The edit action is offered only when the current user's role manages system
            // settings; otherwise the form has no actions and stays read-only.
            super(FormStyle.PLAIN, isEditable() ? Actions.EDIT : Actions.NONE);

            _sysGroup = addGroup(Messages.PASSWORD_MANAGEMENT, 2);
            _sysGroup.setCollapsable(false);

            addPasswordPolicyGroup();

            // Switching to view mode also fills the fields, because setMode calls setData.
            setMode(FormMode.VIEW);
        }

        /**
         * Static so it can be evaluated inside the superclass constructor call. Assumes the
         * application's user is a ControlCenterUser; any other type fails the cast.
         */
        private static boolean isEditable() {
            User currentUser = Application.currentApplication().getUser();
            Role currentUserRole = ((ControlCenterUser) currentUser).getRole();

            return currentUserRole.isSystemSettingsManage();
        }

        private void addPasswordPolicyGroup() {
            addStrategyGroup();
            addBasicGroup();
            addAdvancedGroup();
        }

        private void addStrategyGroup() {

            // Two horizontal columns, so the strategy field and the forgot-password link flag sit
            // side by side.
            HeaderlessFieldGroup mgtFieldGroup = new HeaderlessFieldGroup(Orientation.HORIZONTAL, 2);

            Field<?> pwdMgt = PASSWORD_MANAGEMENT_STRATEGY.createField();
            // Indents the strategy label by 20, matching the 20 left margin of the policy label
            // below.
            pwdMgt.getLabelComponent(Orientation.HORIZONTAL).setPaddingLeft(20);
            mgtFieldGroup.addField(pwdMgt);

            Field<?> showForgetLink = PASSWORD_SHOW_FORGET_LINK.createField();
            mgtFieldGroup.addField(showForgetLink);

            add(mgtFieldGroup);
        }

        private void addBasicGroup() {

            Label policyLabel = new Label(Messages.PASSWORD_POLICY, Style.BOLD);
            policyLabel.setMarginTop(20);
            policyLabel.setMarginLeft(20);
            policyLabel.setMarginBottom(10);
            add(policyLabel);

            HeaderlessFieldGroup userNameFieldGroup = new HeaderlessFieldGroup(Orientation.HORIZONTAL, 2);

            Field<?> usernameField = PASSWORD_INCLUDE_USERNAME.createField();
            userNameFieldGroup.addField(usernameField);

            Field<?> showPolicyField = PASSWORD_SHOW_POLICY.createField();
            userNameFieldGroup.addField(showPolicyField);

            add(userNameFieldGroup);

            // Three columns filled vertically with the twelve numeric limits.
            HeaderlessFieldGroup fieldGroup = new HeaderlessFieldGroup(Orientation.VERTICAL, 3);

            PropertyDefinition<?>[] defs = { PASSWORD_MIN_LENGTH, PASSWORD_MAX_LENGTH, PASSWORD_MIN_ITERATION, PASSWORD_MIN_LOWERCASE, PASSWORD_MIN_UPPERCASE, PASSWORD_MIN_NUMERIC,
                    PASSWORD_MIN_SPECIAL, PASSWORD_MIN_ALPHABETIC, PASSWORD_MIN_NON_ALPHABETIC, PASSWORD_EXPIRE_DAYS, PASSWORD_TEMP_EXPIRE_DAYS, PASSWORD_MAX_TRIES };

            for (PropertyDefinition<?> def : defs) {
                Field<?> field = def.createField();
                // Each numeric limit is marked required, so none of them can be left empty.
                field.setRequired(true);
                fieldGroup.addField(field);
            }
            add(fieldGroup);
        }

        private void addAdvancedGroup() {
            Label advancedLabel = new Label(Messages.ADVANCED, Style.BOLD);
            advancedLabel.setMarginTop(20);
            advancedLabel.setMarginBottom(10);
            add(advancedLabel);

            add(new Label(Messages.YOU_CAN_CHOOSE_TO_INPUT_REGULAR_EXPRESSIONS_TO_REQUIRE_THAT_TEXT_OR_NUMBERIC_STRINGS_MATCH_A_PATTERN));

            HeaderlessFieldGroup advancedGroup = new HeaderlessFieldGroup(Orientation.VERTICAL, 3);

            Field<?> matchRequiredField = PASSWORD_PATTERN_MATCH_REQUIRED.createField();
            // The match-required flag must be set, while both pattern lists may stay empty; the
            // placeholders only show sample input.
            matchRequiredField.setRequired(true);
            advancedGroup.addField(matchRequiredField);

            Field<?> matchPatternField = PASSWORD_PATTERN_MATCH.createField();
            matchPatternField.setRequired(false);
            matchPatternField.setPlaceholder("[a-z]");
            advancedGroup.addField(matchPatternField);

            Field<?> nonMatchPatternField = PASSWORD_PATTERN_NON_MATCH.createField();
            nonMatchPatternField.setRequired(false);
            nonMatchPatternField.setPlaceholder("123456");
            advancedGroup.addField(nonMatchPatternField);

            add(advancedGroup);
        }

        @Override
        public void setMode(FormMode mode) {
            // Reloads the stored values after every mode change, so the form starts from saved
            // values when entering edit mode and shows them again when returning to view mode.
            super.setMode(mode);
            setData(null);
        }

        @Override
        public void setData(FormData data) {

            // Ignores the argument: each value is read as a string from the stored property of the
            // same name, with null when absent, and parsed by its definition into the field's
            // type.
            for (PropertyDefinition<?> def : passProps) {
                setValue(def.getName(), def.parseValue(Property.getStringValue(def.getName(), null)));
            }
        }

        /**
         * Validation for passwordPolicy, ensures the minimum counts do not exceed the max length
         */
        @Override
        public void validate() throws ValidationException {
            // Field-level checks run first, then the cross-field limits.
            super.validate();
            validatePasswordPolicy();
        }

        // minLength, maxLength number must > 0, other min number must <= maxLength
        private void validatePasswordPolicy() throws ValidationException {

            // Every violation is collected into one exception, so all offending fields get their
            // error at once instead of stopping at the first.
            Field<?> maxLength = getField(PASSWORD_MAX_LENGTH.getName());
            Integer max = (Integer) maxLength.getValue();
            ValidationException exception = new ValidationException();

            // The character minimums compared against the maximum length; the iteration, expiry
            // and tries counts are not part of this check.
            PropertyDefinition<?>[] defs = { PASSWORD_MIN_LENGTH, PASSWORD_MIN_LOWERCASE, PASSWORD_MIN_UPPERCASE, PASSWORD_MIN_NUMERIC, PASSWORD_MIN_SPECIAL, PASSWORD_MIN_ALPHABETIC,
                    PASSWORD_MIN_NON_ALPHABETIC };

            for (PropertyDefinition<?> def : defs) {

                Field<?> minLength = getField(def.getName());
                Integer min = (Integer) minLength.getValue();

                // A pair is compared only when both values are positive. For example, a minimum
                // uppercase of 10 with a maximum length of 8 marks the uppercase field as greater
                // than the maximum and adds a message, while a zero minimum is never compared.
                if (min > 0 && max > 0) {
                    if (min != null && max != null && min > max) {
                        String msg = "" + minLength.getLabel() + " " + Messages.IS_GREATER_THAN.translate() + " " + maxLength.getLabel();
                        minLength.setError(msg);
                        exception.add(new ValidationException("" + minLength.getLabel() + " " + Messages.IS_GREATER_THAN.translate() + " " + maxLength.getLabel()));
                    }
                }
            }

            // Separately requires the minimum length to be at least 1, so a value of 0 gets the
            // less-than-1 error.
            Field<?> minLength = getField(PASSWORD_MIN_LENGTH.getName());
            Integer min = (Integer) minLength.getValue();
            if (min < 1) {
                String msg = "" + minLength.getLabel() + " " + Messages.IS_LESS_THAN.translate() + " 1";
                minLength.setError(msg);
                exception.add(new ValidationException(msg));
            }

            // The same lower bound applies to the maximum length: 0 or any negative value is
            // rejected.
            if (max <= 0) {
                String msg = "" + maxLength.getLabel() + " " + Messages.IS_LESS_THAN.translate() + " 1";
                maxLength.setError(msg);
                exception.add(new ValidationException(msg));
            }

            // Thrown only after all checks, so the caller receives every message together.
            if (!exception.isEmpty()) {
                throw exception;
            }
        }

        /**
         * Order matters: validate first, then write all properties, commit, apply the policy, and
         * only then return to view mode, which reloads the just-committed values.
         */
        public void save() throws BaseException, ValidationException {
            validate();

            // Existing properties are indexed by name, so a field updates its stored row instead
            // of creating a second one; rows without a name are skipped.
            Map<String, Property> propsByName = new HashMap<String, Property>();
            for (Property prop : Property.select().execute()) {
                if (prop.getName() != null) {
                    propsByName.put(prop.getName(), prop);
                }
            }

            for (Field<?> field : getFields()) {
                if (field.getName() == null)
                    continue;

                String name = field.getName();
                Object value = field.getValue();
                String stringValue = null;

                // The two pattern fields hold collections of strings and are stored as XML; every
                // other value is converted to a string by its property definition.
                if (name.equals(PASSWORD_PATTERN_MATCH.getName()) || name.equals(PASSWORD_PATTERN_NON_MATCH.getName())) {
                    stringValue = EnhancedPasswordPolicy.toPatternsXML((Collection<String>) value).toXML();
                } else {
                    stringValue = PropertyDefinition.toString(name, value);
                }

                Property prop = propsByName.get(name);
                if (prop == null) {
                    // A field with no stored property yet gets a new property instance, which is
                    // then named and saved like the others.
                    prop = (Property) Property.DEFINITION.newInstance();
                }
                prop.setName(name);
                prop.setValue(stringValue);
                PersistenceSession.currentSession().saveOrUpdate(prop);
            }

            PersistenceSession.currentSession().commit();
            // Applied after the commit, so the policy is built from the saved values.
            PasswordPolicyUtil.applyPasswordPolicy();
            setMode(FormMode.VIEW);

            // The user module may be absent, or its table may not exist yet; in either case the
            // button is left alone.
            UserModule userModule = (UserModule) Application.currentApplication().getModule(UserModule.ID);

            if (userModule != null) {
                // With admin-provided passwords, the reset-password button in the user table is
                // hidden; any other strategy shows it.
                if (com.ibm.tenx.app.admin.user.model.User.getPasswordManagementStrategy() == PasswordManagementStrategy.ADMIN_PROVIDED) {
                    if (userModule.getTable() != null) {
                        // hide reset pw button
                        userModule.getTable().setResetPWButtonVisible(false);
                    }
                } else {
                    if (userModule.getTable() != null) {
                        // show reset pw button
                        userModule.getTable().setResetPWButtonVisible(true);
                    }
                }
            }

        }
    }
}
