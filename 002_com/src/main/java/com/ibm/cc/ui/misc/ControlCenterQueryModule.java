/*
 * Base for query modules that place their tabs on the west side and, as ControlCenterModule does,
 * take icon styles from the concrete subclass's simple name: "MODULE X", "MODULE X-active" and
 * "MODULE X-selected" for a subclass X.
 */
package com.ibm.cc.ui.misc;

import com.ibm.saas.core.Identifier;
import com.ibm.tenx.app.ui.module.QueryModule;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.tab.TabPanel;

public abstract class ControlCenterQueryModule
    extends QueryModule
{
    protected ControlCenterQueryModule(Object title)
    {
        this(title, null);
    }

    protected ControlCenterQueryModule(Object title, Identifier id)
    {
        super(title, id, TabPanel.TabOrientation.WEST);

        setIcon(new Icon("MODULE " + getClass().getSimpleName()));
        setActiveIcon(new Icon("MODULE " + getClass().getSimpleName() + "-active"));
        setSelectedIcon(new Icon("MODULE " + getClass().getSimpleName()
                                 + "-selected"));
    }

}
