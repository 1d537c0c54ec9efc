/*
 * Lists a server's properties as a name/value table. It merges the server properties with the
 * fields of the last heartbeat event, removes bookkeeping keys, and adds three server attributes
 * under readable labels.
 */
package com.ibm.cc.ui.server;

import com.ibm.cc.model.Server;
import com.ibm.cc.ui.misc.PropertiesTable;

import java.util.HashMap;
import java.util.Map;

class ServerPropertiesTable extends PropertiesTable {

	ServerPropertiesTable(Server server) {
		super(false);

		Map<String, Object> props = new HashMap<String, Object>();
		props.putAll(createProps(server.getProperties()));
		// Heartbeat fields are merged second, so on a duplicate key they replace the property
		// value.
		props.putAll(createProps(server.getLastHeartbeatEvent()));

		// remove properties that should not be listed
		props.remove("component");
		props.remove("components");
		props.remove("event");
		props.remove("heartbeatInterval");
		props.remove("location");
		props.remove("msgId");
		props.remove("msgText");
		props.remove("nodeId");
		props.remove("occurred");
		props.remove("sequence");
		props.remove("service");
		props.remove("services");
		props.remove("status");
		props.remove("type");

		// Added after the removals, so none of them can be dropped by a removed key.
		props.put("FASP supported", server.getFaspSupported());
		props.put("Server OS", server.getServerOS());
		props.put("Server version", server.getServerVersion());
		addRows(props);
	}

}
