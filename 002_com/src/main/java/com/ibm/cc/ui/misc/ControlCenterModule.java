/*
 * Base for application modules that take their three icon styles from the concrete subclass's
 * simple name: for a subclass named X they are "MODULE X", "MODULE X-active" and "MODULE
 * X-selected".
 */
package com.ibm.cc.ui.misc;

import com.ibm.saas.core.Identifier;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.app.Module;

public abstract class ControlCenterModule
    extends Module
{
    protected ControlCenterModule(Object title)
    {
        this(title, null);
    }

    protected ControlCenterModule(Object title, Identifier id)
    {
        super(title, id);

        setIcon(new Icon("MODULE " + getClass().getSimpleName()));
        setActiveIcon(new Icon("MODULE " + getClass().getSimpleName() + "-active"));
        setSelectedIcon(new Icon("MODULE " + getClass().getSimpleName()
                                 + "-selected"));
    }
    
}
