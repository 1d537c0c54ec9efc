/*
 * Lists SSP adapter components, adding started, protocol, engine name and port columns after those
 * of ServerComponentTable. The constructor forwards every filter argument unchanged.
 */
package com.ibm.cc.ui.servercomponent;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.generated.ServerComponent;

public class SSPAdapterTable extends ServerComponentTable {
  public SSPAdapterTable(NodeType serverType, Server server, String componentType, String location, ServerComponent.Status... statuses) {
    super(serverType, server, componentType, location, statuses);

    addColumn(com.ibm.cc.model.ServerComponent.STARTED);
    addColumn(com.ibm.cc.model.ServerComponent.PROTOCOL);
    addColumn(com.ibm.cc.model.ServerComponent.ENGINE_NAME);
    addColumn(com.ibm.cc.model.ServerComponent.PORT);
  }
}
