/*
 * Gathers the system administration submodules: mail, users, roles, a separator, and a settings
 * module whose form uses horizontal labels. The parent has no content of its own. The settings
 * variant changes the page's default label orientation only while its form is being built.
 */
package com.ibm.cc.ui;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.ui.role.RoleModule;
import com.ibm.cc.ui.user.UserModule;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.app.SeparatorModule;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.misc.Orientation;
import com.ibm.tenx.ui.page.Page;

public class SystemAdministrationModule extends Module {

    public SystemAdministrationModule() {
        super(Messages.SYSTEM_ADMINISTRATION);

        setIcon(IconDefinition.SETTINGS_MANAGE);

        add(new MailModule());
        add(new UserModule());
        add(new RoleModule());
        // The separator divides the mail, user and role modules from the settings entry that
        // follows.
        add(new SeparatorModule());
        add(new ControlCenterSettingsModule());

    }

    protected Component createContent() {
        // Content comes only from the submodules; this method throws.
        throw new UnsupportedOperationException();
    }

    /**
     * SettingsModule that uses horizontal label orientation for terser settings
     */
    private static final class ControlCenterSettingsModule extends com.ibm.tenx.app.admin.config.ui.property.SettingsModule {

        private ControlCenterSettingsModule() {
            setIcon(new Icon(IconDefinition.SETTINGS_MANAGE, new Color("#31424D"), Icon.Size.MEDIUM));
            setActiveIcon(new Icon(IconDefinition.SETTINGS_MANAGE, Page.currentPage().getStyleDefaults().getPrimaryIconColor(), Icon.Size.MEDIUM));
            setSelectedIcon(new Icon(IconDefinition.SETTINGS_MANAGE, Color.WHITE, Icon.Size.MEDIUM));
        }

        @Override
        protected Component createContent() {
            // The page-wide default is switched to horizontal only around the superclass call that
            // builds the form, then restored, so other forms keep the previous orientation.
            Orientation origOrientation = Page.currentPage().getStyleDefaults().getFieldLabelOrientation();
            Page.currentPage().getStyleDefaults().setFieldLabelOrientation(Orientation.HORIZONTAL);
            // Assumes the superclass content is a Form; the cast fails otherwise.
            Form form = (Form) super.createContent();
            Page.currentPage().getStyleDefaults().setFieldLabelOrientation(origOrientation);
            return form;
        }
    }

}
