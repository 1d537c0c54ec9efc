/*
 * Groups the server module and the server group module under one servers entry.
 */
package com.ibm.cc.ui;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.ui.server.ServerGroupModule;
import com.ibm.cc.ui.server.ServerModule;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.app.Module;

/**
 * Provides all functionality for viewing available servers.
 */
public class ServersModule extends Module {

    private static final long serialVersionUID = 1L;

    public ServersModule() {
        super(Messages.SERVERS);
        add(new ServerModule());
        add(new ServerGroupModule());
    }

    /**
     * This container has no content of its own; it is shown only through its two submodules, and
     * asking it for content throws.
     */
    protected Component createContent() {
        throw new UnsupportedOperationException();
    }

}
