/*
 * Lists SSP engine components, adding engine version, CM version, started and last pushed columns
 * after those of ServerComponentTable.
 */
package com.ibm.cc.ui.servercomponent;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.generated.ServerComponent;

public class SSPEngineTable extends ServerComponentTable {
  public SSPEngineTable(NodeType serverType, Server server, String componentType, String location, ServerComponent.Status... statuses) {
    super(serverType, server, componentType, location, statuses);

    addColumn(com.ibm.cc.model.ServerComponent.ENGINE_VERSION);
    addColumn(com.ibm.cc.model.ServerComponent.CM_VERSION);
    addColumn(com.ibm.cc.model.ServerComponent.STARTED);
    // Last pushed values are shown under the last updated column's label.
    addColumn(com.ibm.cc.model.ServerComponent.LAST_PUSHED, com.ibm.cc.model.ServerComponent.LAST_UPDATED.getColumnLabel());
  }
}
