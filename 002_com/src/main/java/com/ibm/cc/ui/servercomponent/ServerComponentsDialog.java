package com.ibm.cc.ui.servercomponent;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.generated.ServerComponent;
import com.ibm.cc.ui.misc.LiveData;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.misc.HasContent;
import com.ibm.tenx.ui.tab.Tab;
import com.ibm.tenx.ui.tab.TabLabel;
import com.ibm.tenx.ui.tab.TabPanel;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;

import java.text.Format;
import java.util.ArrayList;
import java.util.List;

/**
 * Dialog showing the server components of one server type and component type, in tabs
 * by status, or the server components of one server.
 */
public class ServerComponentsDialog extends Dialog
{
    public ServerComponentsDialog(Object title, NodeType serverType, String componentType)
    {
        this(title, serverType, componentType, null /*status; all of them*/);
    }
    
    public ServerComponentsDialog(Object title, NodeType serverType, String componentType, ServerComponent.Status status)
    {
        // The dialog opens at 900 by 600 pixels.
        super(title, 900, 600, false, Buttons.CLOSE);
        
        // close button is the primary button on the dialog
        this.getCloseButton().setPrimary(true);
        
        // make the dialog maximizable and minimizable
        this.setMaximizable(true);
        this.setMinimizable(true);

        ServerComponentTabPanel tabPanel = new ServerComponentTabPanel(serverType, componentType, status);
        this.setContent(tabPanel);
    }
    
    /**
     * Dialog showing components for a certain server.
     * 
     * @param title the display title of the dialog
     * @param server the server
     * @param location the location, or null for all
     */
    public ServerComponentsDialog(Object title, Server server, String location)
    {
        super(title, 900, 600, false, Buttons.CLOSE);
        
        // close button is the primary button on the dialog
        this.getCloseButton().setPrimary(true);

        // A null component type gives the generic all-types table filtered to this server.
        ServerComponentTable table = ServerComponentTable.createTable(server.getType(), server, null, location);
        setContent(table);
    }
    
    /**
     * Tabbed panel that displays the "All" tab for a component type, followed by the
     * down, warning and active statuses. The warning tab also includes components with
     * an unknown or no status.
     */
    private static final class ServerComponentTabPanel extends TabPanel implements LiveData
    {
        /**
         * The "All" title falls back to the generic label when the type string does not parse.
         */
        private ServerComponentTabPanel(NodeType serverType, String componentType, ServerComponent.Status status)
        {
            // they want all of a certain type of component
            String allTitle = Messages.ALL.translate()
                            + " " 
                            + StringUtil.createLabel(componentType).translate();
            
            try
            {
                switch(com.ibm.cc.model.ServerComponent.parseType(componentType))
                {
                    case ADAPTER:
                    {
                        allTitle = Messages.ALL_ADAPTERS.translate();
                        break;
                    }
                    case AGENT:
                    {
                        allTitle = Messages.ALL_AGENTS.translate();
                        break;
                    }
                    case DAEMON:
                    {
                        allTitle = Messages.ALL_DAEMONS.translate();
                        break;
                    }    
                    case ENGINE:
                    {
                        allTitle = Messages.ALL_ENGINES.translate();
                        break;
                    }
                    case FILE_AGENT:
                    {
                        allTitle = Messages.ALL_FILE_AGENTS.translate();
                        break;
                    }
                    case NODE:
                    {
                        allTitle = Messages.ALL_NODES.translate();
                        break;
                    }
                    case PERIMETER_SERVER:
                    {
                        allTitle = Messages.ALL_PERIMETER_SERVERS.translate();
                        break;
                    }
                }
            }
            catch(Throwable t){}    
            
            add(new ServerComponentsTab(allTitle, serverType, componentType));
            // Tab indices are fixed: 0 All, 1 Down, 2 Warning, 3 Active; the selection switch
            // below relies on this order.
            add(new ServerComponentsTab(ServerComponent.Status.DOWN.getDisplay(), serverType, componentType,  
            							ServerComponent.Status.DOWN, ServerComponent.Status.STOPPED));
            // The null entry puts components with no status in the Warning tab.
            add(new ServerComponentsTab(ServerComponent.Status.WARNING.getDisplay(), serverType, componentType,
                                        ServerComponent.Status.WARNING, ServerComponent.Status.UNKNOWN, null));
            add(new ServerComponentsTab(ServerComponent.Status.ACTIVE.getDisplay(), serverType, componentType,  
            							ServerComponent.Status.ACTIVE, ServerComponent.Status.STARTED));
            
            if(status != null)
            {    
                // Other statuses, such as STOPPED, keep the All tab selected.
                switch (status)
                {
                    case ACTIVE:
                        setSelectedTab(getTab(3));
                        break;
                    case DOWN:
                        setSelectedTab(getTab(1));
                        break;
                    case WARNING:
                        setSelectedTab(getTab(2));
                        break;
                }
            }
            // if no status provided; leave the first tab selected, which is the "All" tab
        }

        @Override
        public void refresh()
        {
            // Every tab in this panel is a ServerComponentsTab, so the cast holds.
            for(HasContent tab : getTabs())
            {
                ((ServerComponentsTab)tab).updateTitle();
            }
        }
    }
    
    private static final class ServerComponentsTab extends Tab
    {
        private ServerComponentsTab(Object baseTitle, NodeType serverType, String componentType, ServerComponent.Status... statuses)
        {
            super(baseTitle);
            _baseTitle = baseTitle;
            _serverType = serverType;
            _componentType = componentType;   
            _statuses = statuses;
            
            // color titles by the first status
            TabLabel label = new TabLabel(this, baseTitle, baseTitle);
            label.addStyle("ServerComponentsTab");
            if(statuses != null)
            {
                for(ServerComponent.Status status : statuses)
                {
                    if(status == null)
                    {    
                        label.addStyle("WARN");
                    }    
                    else
                    {
                        switch(status)
                        {
                            case ACTIVE:
                            case STARTED:
                                label.addStyle("UP");
                                break;
                            case DOWN:
                            case STOPPED:
                                 label.addStyle("DOWN");
                                break;
                            default:
                                label.addStyle("WARN");
                                break;
                        }
                    }
                    break;
                }
            }
            setTitleComponent(label);
            // The first count is taken here, since _lastCount starts at -1 and any real count
            // differs from it.
            updateTitle();
        }
        
        /* 
         * Counts the server components in the tab, shows the count in the title and
         * marks tabs without components.
         */
        private void updateTitle()
        {
            Expression isThisServerType = com.ibm.cc.model.ServerComponent.SERVER.append(Server.TYPE).
                                                                 isEqualTo(_serverType);
            Expression isThisComponentType = com.ibm.cc.model.ServerComponent.TYPE.isEqualTo(_componentType);
            Expression isNotExcluded = com.ibm.cc.model.ServerComponent.EXCLUDED.isFalse();
            Expression where = isThisServerType.and(isThisComponentType).
                                                and(isNotExcluded);
            
            // if statuses provided, add them to the query
            if(_statuses != null && _statuses.length > 0)
            {
                List<String> statusCodes = new ArrayList();
                boolean includesNull = false;
                for(ServerComponent.Status status : _statuses)
                {
                    if(status == null)
                    {    
                        includesNull = true;
                    }
                    else
                    {    
                        statusCodes.add(status.getCode());
                    }    
                }
                
                // With only a null status, statusCodes would be empty; every tab built here passes
                // at least one non-null status.
                Expression isThisStatus = com.ibm.cc.model.ServerComponent.STATUS.isIn(statusCodes);
                
                // include components without a status
                if(includesNull)
                {
                    isThisStatus = isThisStatus.or(com.ibm.cc.model.ServerComponent.STATUS.isNull());
                }
                
                where = Expression.and(where, isThisStatus);
            }    
            
            int count = com.ibm.cc.model.ServerComponent.select().where(where).executeCount();
            
            // The title and the ZERO style change only when the count changes, which avoids
            // needless updates on each refresh.
            if(count != _lastCount)
            {    
                Context c = Context.currentContext();
                Format format = c.getIntegerFormat();
                this.setTitle(StringUtil.toString(_baseTitle)
                              + " (" + format.format(count) + ")");
                
                // mark tabs with zero
                if(count == 0)
                {    
                    getTitleComponent().addStyle("ZERO");
                }
                else
                {    
                    getTitleComponent().removeStyle("ZERO");
                }    
               _lastCount = count; 
            }    
        }
        
        protected Component createContent()
        {
            ServerComponentTable table = ServerComponentTable.createTable(_serverType, 
                                                                      null /*server*/, 
                                                                      _componentType, null /*location*/, _statuses);
            // The table is refreshed right away so it shows current data as soon as the tab opens.
            table.refresh();
            return table;
        }
        
        // title without the count
        private Object _baseTitle;
        
        // server type
        private NodeType _serverType;
        
        // component type
        private String _componentType;    
        
        // statuses -- will filter the components with these
        private ServerComponent.Status[] _statuses;
        
        // last displayed count, so the title is only updated when it changes
        private int _lastCount = -1;
    }
}
