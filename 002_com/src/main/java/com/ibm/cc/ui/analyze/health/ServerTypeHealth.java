/*
 * Abstract health section for one server type: a title taken from the type code, followed by the
 * components the subclass's createHealthPanels returns, added in list order.
 */
package com.ibm.cc.ui.analyze.health;

import com.ibm.cc.model.NodeType;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Style;

import java.util.List;

abstract class ServerTypeHealth extends FlowPanel
{
    private NodeType _serverType;

    protected ServerTypeHealth(NodeType serverType)
    {
        _serverType = serverType;

        addStyle("SERVER_TYPE_HEALTH");
        // The codes proxy, quick and b2bi get fixed display titles; any other code is shown
        // upper-cased.
        String serverTypelabel = serverType.getCode().toUpperCase();
        if(serverTypelabel.equalsIgnoreCase("proxy"))
        {
            serverTypelabel = "SSP";
        }
        else if(serverTypelabel.equalsIgnoreCase("quick"))
        {
            serverTypelabel = "QF";
        }        
        else if(serverTypelabel.equalsIgnoreCase("b2bi"))
        {
            serverTypelabel = "B2Bi/SFG";
        }

        Label l = new Label(serverTypelabel);
        l.addStyle(Style.TITLE);
        add(l);

        // createHealthPanels runs inside this constructor, before subclass field initializers, so
        // it can rely only on its argument and getServerType.
        for (Component c : createHealthPanels(serverType))
        {
            add(c);
        }
    }

    protected NodeType getServerType()
    {
        return _serverType;
    }

    protected abstract List<Component> createHealthPanels(NodeType serverType);

    abstract int getNumServers();
}
