/*
 * Table for B2Bi node components that adds no columns of its own and passes every filter argument
 * unchanged to ServerComponentTable.
 */
package com.ibm.cc.ui.servercomponent;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.generated.ServerComponent;

public class B2BiNodeTable extends ServerComponentTable {
  public B2BiNodeTable(NodeType serverType, Server server, String componentType, String location, ServerComponent.Status... statuses) {
    super(serverType, server, componentType, location, statuses);
  }
}
