/*
 * Builds the health panels for a server type whose servers are split by location, with one
 * ServerHealthPanel for each distinct location. It adds up the server counts of those panels in
 * _numServers as each panel is created. getNumServers then reports that running total.
 */
package com.ibm.cc.ui.analyze.health;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.generated.Server;
import com.ibm.tenx.db.AttributeQuery;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.ui.Component;

import java.util.ArrayList;
import java.util.List;

class DistributedMailboxHealth extends ServerTypeHealth {
	/**
	 * Running total of servers across the location panels. It is only ever incremented, by
	 * createHealthPanels.
	 */
	private int _numServers;

	DistributedMailboxHealth(NodeType serverType) {
		super(serverType);
	}

	@Override
	int getNumServers() {
		return _numServers;
	}

	@Override
	protected List<Component> createHealthPanels(NodeType serverType) {
		List<Component> healthPanels = new ArrayList<Component>();

		List<String> locations = getLocations(serverType);

		Expression isThisType = Server.TYPE.isEqualTo(serverType);

		for (String location : locations) {
			Expression where = null;

			// The distinct-location query can return null for servers with no location. Those
			// servers are matched with isNull, because isEqualTo would be given a null value.
			if (location == null) {
				where = isThisType.and(Server.LOCATION.isNull());
			}
			else {
				where = isThisType.and(Server.LOCATION.isEqualTo(location));
			}

			// The location is passed twice. A null location produces the panel for servers that
			// have no location.
			ServerHealthPanel serverHealth = new ServerHealthPanel(serverType, location, location, where);

			_numServers += serverHealth.getNumServers();

			healthPanels.add(serverHealth);
		}

		return healthPanels;
	}

	private List<String> getLocations(NodeType serverType) {
		Expression isThisType = Server.TYPE.isEqualTo(serverType);

		// Setting distinct makes each location appear once. Ordering by location fixes the order
		// of the panels.
		AttributeQuery<Server> query = Server.select(Server.LOCATION).where(isThisType).orderBy(Server.LOCATION);
		query.setDistinct(true);

		return query.execute();
	}

}
