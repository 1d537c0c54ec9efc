package com.ibm.cc.ui.servercomponent;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.generated.ServerComponent;
import com.ibm.cc.ui.misc.LiveData;
import com.ibm.cc.ui.misc.ServerComponentStatusRenderer;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableRow;

import java.util.ArrayList;
import java.util.List;

/**
 * The base class of all ServerComponent tables for the various Control Center server 
 * engines. If the specific server component type table is not found, it uses the generic
 * table.
 */
public abstract class ServerComponentTable extends CCEntityTable implements LiveData
{
    protected ServerComponentTable(NodeType serverType, Server server, String componentType, String location,
                                   ServerComponent.Status...statuses)
    {
        super(com.ibm.cc.model.ServerComponent.DEFINITION, Table.Actions.NONE);
        
        // A page size of 0 together with a hidden paging bar shows every matching row at once.
        setPageSize(0);
        setBottomPagingBarVisible(false);
        setFilterBarVisible(false);
        setFilterPanelVisible(false);
        setSelectable(false);
        setNoRecordsFoundMessage(Messages.NO_X_FOUND);
        
        // show the status column only when not filtering by status
        if(statuses == null || statuses.length == 0)
        {
            addColumn(com.ibm.cc.model.ServerComponent.STATUS).setRenderer(new ServerComponentStatusRenderer());
        }
                
        // show the server column only when not filtering by server
        if(server == null)
        {    
            addColumn(com.ibm.cc.model.ServerComponent.SERVER);
        }   
        
        addColumn(com.ibm.cc.model.ServerComponent.DISPLAY_NAME, com.ibm.cc.model.ServerComponent.NAME.getColumnLabel(),
                  true);
        addColumn(com.ibm.cc.model.ServerComponent.DESCRIPTION);
        
        if(location == null)
        {    
            addColumn(com.ibm.cc.model.ServerComponent.LOCATION);
        }
        
        addColumn(com.ibm.cc.model.ServerComponent.LAST_MESSAGE_ID);
        addColumn(com.ibm.cc.model.ServerComponent.LAST_MESSAGE_TEXT);
        
        if(componentType == null)
        {    
            addColumn(com.ibm.cc.model.ServerComponent.TYPE);
        }    
        
        // components must have the server type of the calling code
        Expression isThisServerType = com.ibm.cc.model.ServerComponent.SERVER.append(Server.TYPE).
                                                             isEqualTo(serverType);
        Expression where = isThisServerType;
            
        // if the server parameter is not null, add as a filter
        if(server != null)
        {
            Expression isThisServer = com.ibm.cc.model.ServerComponent.SERVER.isEqualTo(server);
            where = where.and(isThisServer);
        }
        
        // if the component type is not null, add as a filter
        if(componentType != null)
        {
            Expression isThisType = com.ibm.cc.model.ServerComponent.TYPE.isEqualTo(componentType);
            where = where.and(isThisType);
        }
        
        // if the location  is not null, add as a filter
        if(location != null)
        {
            Expression isThisLocation = com.ibm.cc.model.ServerComponent.LOCATION.isEqualTo(location);
            where = where.and(isThisLocation);
        }
        
        // Excluded components never appear, whatever else the filter holds.
        Expression isNotExcluded = com.ibm.cc.model.ServerComponent.EXCLUDED.isFalse();
        where = where.and(isNotExcluded);
        
        // if any statuses provided, add as a filter - a null entry matches components
        // without a status, so it has to be added separately
        if(statuses != null)
        {
            List<String> statusList = new ArrayList();
            boolean includesNull = false;
            for(ServerComponent.Status status : statuses)
            {
                if(status == null)
                {    
                    includesNull = true;
                }
                else
                {
                    statusList.add(status.getCode());
                }    
            }
            
            // add statuses other than null
            Expression isSpecifiedStatus = null;
            if(statusList.isEmpty() == false)
            {    
                isSpecifiedStatus = com.ibm.cc.model.ServerComponent.STATUS.isIn(statusList);
            }    
            
            // add here if null is present
            if(includesNull)
            {
                // When null is the only entry, isSpecifiedStatus is still null here, so only the
                // isNull test remains.
                isSpecifiedStatus = Expression.or(isSpecifiedStatus, 
                                                  com.ibm.cc.model.ServerComponent.STATUS.isNull());
            }    
            
            where = Expression.and(where, isSpecifiedStatus);
        } 
        setRowLevelSecurity(where);
    }    
        
    @Override
    public void primaryHyperlinkClicked(TableRow row, TableColumn column)
    {
        // Rows of this table are ServerComponent entities, so the row is cast directly.
        com.ibm.cc.model.ServerComponent svrComp = (com.ibm.cc.model.ServerComponent)row;
        ServerComponentDialog.show(svrComp);
    }
    
    /**
     * Creation method for server component tables -- accepts the parameters needed
     * to filter components.
     * 
     * @param serverType The type of server
     * @param server The server, or null for all servers of the type
     * @param componentType The type of component to display
     * @param location if the location is not null, render only for the particular 
     *        location.
     * @param statuses optional statuses - if provided will filter these
     * 
     * @return A server component table for the provided server and component type
     */
    public static ServerComponentTable createTable(NodeType serverType, Server server, String componentType, String location,
                                                   ServerComponent.Status...statuses)
    {
        ServerComponentTable table = null;
        ServerComponent.Type type = null;
        
        // convert the string to type enum (for the case statements)
        if(componentType != null)
        {
            try
            {
                // An unknown type string leaves type null, so the generic table is used.
                type = com.ibm.cc.model.ServerComponent.parseType(componentType);    
            }
            catch(Throwable t){}
        }
        
        // Server type ids 2, 3 and 8 have specialized tables for some component types; everything
        // else falls through to the generic table.
        switch(serverType.getId())
        {
            case 2:
            {
                if(type == ServerComponent.Type.DAEMON)
                {    
                    table = new CEDaemonTable(serverType, server, componentType, location, statuses);
                }    
                break;
            }    
            
            // B2B Integrator
            case 3:
            {
                if(type == ServerComponent.Type.ADAPTER)
                {    
                    table = new B2BiAdapterTable(serverType, server, componentType, location, statuses);
                }   
                else if(type == ServerComponent.Type.NODE)
                {
                    table = new B2BiNodeTable(serverType, server, componentType, location, statuses);
                }
                else if(type == ServerComponent.Type.PERIMETER_SERVER)
                {
                    table = new B2BiPerimeterServerTable(serverType, server, componentType, location, statuses);
                }
                break;
            }    
            
            // SSP
            case 8:
            {
                if(type == ServerComponent.Type.ADAPTER)
                {    
                    table = new SSPAdapterTable(serverType, server, componentType, location, statuses);
                }   
                else if(type == ServerComponent.Type.ENGINE)
                {    
                    table = new SSPEngineTable(serverType, server, componentType, location, statuses);
                }    
                break;
            }    
        }
        
        if(table == null)
        {
            table = new GenericServerComponentTable(serverType, server, componentType, location, statuses);
        }            
        return table;
    }
}
