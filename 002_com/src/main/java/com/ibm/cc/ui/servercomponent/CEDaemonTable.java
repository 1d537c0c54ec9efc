/*
 * Lists daemon components of the CE kind, adding type, host, process id, originator, resource and
 * SID columns to the base table. All filter arguments go unchanged to ServerComponentTable.
 */
package com.ibm.cc.ui.servercomponent;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.generated.ServerComponent;

public class CEDaemonTable extends ServerComponentTable {
  public CEDaemonTable(NodeType serverType, Server server, String componentType, String location, ServerComponent.Status... statuses) {
    super(serverType, server, componentType, location, statuses);

    // Subtype values are shown under the type column's label.
    addColumn(com.ibm.cc.model.ServerComponent.SUBTYPE, com.ibm.cc.model.ServerComponent.TYPE.getColumnLabel());
    addColumn(com.ibm.cc.model.ServerComponent.HOSTNAME);
    addColumn(com.ibm.cc.model.ServerComponent.PID);
    addColumn(com.ibm.cc.model.ServerComponent.ORIGINATOR);
    addColumn(com.ibm.cc.model.ServerComponent.RESOURCE);
    addColumn(com.ibm.cc.model.ServerComponent.SID);
  }
}
