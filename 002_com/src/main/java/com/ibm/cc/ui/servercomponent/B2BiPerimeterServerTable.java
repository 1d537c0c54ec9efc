/*
 * Lists B2Bi perimeter server components, adding host, port, node, connection state, enabled state
 * and last communication columns to the columns of ServerComponentTable. All filter arguments pass
 * through unchanged.
 */
package com.ibm.cc.ui.servercomponent;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.generated.ServerComponent;
import com.ibm.saas.core.format.BooleanFormat;

public class B2BiPerimeterServerTable extends ServerComponentTable {
  public B2BiPerimeterServerTable(NodeType serverType, Server server, String componentType, String location, ServerComponent.Status... statuses) {
    super(serverType, server, componentType, location, statuses);

    addColumn(com.ibm.cc.model.ServerComponent.HOSTNAME);
    addColumn(com.ibm.cc.model.ServerComponent.PORT);
    addColumn(com.ibm.cc.model.ServerComponent.NODE);
    // The connected and enabled columns are rendered with BooleanFormat rather than as raw values.
    addColumn(com.ibm.cc.model.ServerComponent.CONNECTED).setFormat(new BooleanFormat());
    addColumn(com.ibm.cc.model.ServerComponent.ENABLED).setFormat(new BooleanFormat());
    addColumn(com.ibm.cc.model.ServerComponent.LAST_COMMUNICATION);
  }
}
