/*
 * Registers a module with a fixed log title whose content is a ConnectDirectStatisticsPanel.
 */
package com.ibm.cc.ui.cdstat;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.app.Module;

public class CdStatsModule extends Module
{
    public CdStatsModule()
    {
        super("Connect:Direct Log");
    }

    protected Component createContent()
    {
        return new ConnectDirectStatisticsPanel();
    }
}
