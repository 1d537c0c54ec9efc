/*
 * Server component table with no extra columns, for callers that need only the columns of
 * ServerComponentTable.
 */
package com.ibm.cc.ui.servercomponent;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.generated.ServerComponent;

public class GenericServerComponentTable extends ServerComponentTable {
  public GenericServerComponentTable() {
    // The no-argument form passes null for every filter and no statuses.
    this(null, null, null, null);
  }

  public GenericServerComponentTable(NodeType serverType, Server server, String componentType, String location, ServerComponent.Status... statuses) {
    super(serverType, server, componentType, location, statuses);
  }
}
