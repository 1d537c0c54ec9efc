/*
 * Registers a control center module under identifier module.DVG, whose content is a new table of
 * data visibility groups on each createContent call.
 */
package com.ibm.cc.ui.dvg;

import com.ibm.cc.ui.misc.ControlCenterModule;
import com.ibm.saas.core.Identifier;
import com.ibm.tenx.ui.Component;

public class DataVisibilityGroupModule
extends ControlCenterModule
{
	public static final Identifier ID = new Identifier("module.DVG");

    public DataVisibilityGroupModule()
    {
        super("X Data Visibility Groups", ID);
    }

    @Override
    protected Component createContent()
    {
        return new DataVisibilityGroupTable();
    }
}
