/*
 * Builds the settings menu from the current user's role. Users who may manage or only view system
 * settings get the event processors and node types submodules; everyone else gets only an empty
 * module.
 */
package com.ibm.cc.ui;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.cc.ui.nodetype.NodeTypesModule;
import com.ibm.cc.ui.system.EventProcessorsModule;
import com.ibm.saas.core.User;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.app.Application;
import com.ibm.tenx.ui.app.Module;

/**
 * Wrapper for viewing/configuring settings.
 */
public class SettingsMenuModule extends Module {

    private static final long serialVersionUID = 1L;

    public SettingsMenuModule() {
        super(Messages.SETTINGS);

        User currentUser = Application.currentApplication().getUser();
        // Assumes the application's user is a ControlCenterUser; any other type fails the cast.
        Role currentUserRole = ((ControlCenterUser) currentUser).getRole();

        if (currentUserRole.isSystemSettingsManage() || currentUserRole.isSystemSettingsViewonly()) {

            add(new EventProcessorsModule());
            add(new NodeTypesModule());

            if (currentUserRole.isSystemSettingsManage()) {
            }
        } else {
            add(new EmptyModule());
        }
    }

    /**
     * Only the submodules provide content; this method throws.
     */
    protected Component createContent() {
        throw new UnsupportedOperationException();
    }

}
