/*
 * Variant of the framework settings module with its own title and three colored states of the
 * settings icon, whose form is built with horizontal field labels.
 */
package com.ibm.cc.ui;

import com.ibm.cc.i18n.Messages;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.misc.Orientation;
import com.ibm.tenx.ui.page.Page;

final class SystemSettingsModule extends com.ibm.tenx.app.admin.config.ui.property.SettingsModule {
    SystemSettingsModule() {
        setTitle(Messages.SYSTEM_SETTINGS_OF_SETTINGS_MODULE);
        // Fixed dark color for the normal state, the page's primary icon color when active and
        // white when selected, so a current page must exist at construction.
        setIcon(new Icon(IconDefinition.SETTINGS_MANAGE, new Color("#31424D"), Icon.Size.MEDIUM));
        setActiveIcon(new Icon(IconDefinition.SETTINGS_MANAGE, Page.currentPage().getStyleDefaults().getPrimaryIconColor(), Icon.Size.MEDIUM));
        setSelectedIcon(new Icon(IconDefinition.SETTINGS_MANAGE, Color.WHITE, Icon.Size.MEDIUM));
    }

    @Override
    protected Component createContent() {
        // The page-wide label orientation is switched to horizontal only for the superclass call
        // that builds the form, then restored, so other forms keep the previous default.
        Orientation origOrientation = Page.currentPage().getStyleDefaults().getFieldLabelOrientation();
        Page.currentPage().getStyleDefaults().setFieldLabelOrientation(Orientation.HORIZONTAL);
        // Assumes the superclass content is a Form; the cast fails otherwise.
        Form form = (Form) super.createContent();
        Page.currentPage().getStyleDefaults().setFieldLabelOrientation(origOrientation);
        return form;
    }
}
