/*
 * Builds the health panels for a server type that is not split by location: one ServerHealthPanel
 * over all servers of the type, followed by a pie panel for each component type. Component counts
 * come from a single grouped query over type and status. The rows are bucketed by component type,
 * and each bucket goes to a ServerComponentHealthPanel.
 */
package com.ibm.cc.ui.analyze.health;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.ServerComponent;
import com.ibm.cc.model.generated.Server;
import com.ibm.tenx.db.Aggregation;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.GroupByQuery;
import com.ibm.tenx.db.GroupByResult;
import com.ibm.saas.db.doc.Aggregation.Function;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.Component;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GenericServerTypeHealth extends ServerTypeHealth {
	/**
	 * Set by createHealthPanels. getNumServers uses it, so that method must run first or
	 * _serverHealth is still null.
	 */
	private ServerHealthPanel _serverHealth;

	GenericServerTypeHealth(NodeType serverType) {
		super(serverType);
	}

	@Override
	int getNumServers() {
		return _serverHealth.getNumServers();
	}

	@Override
	protected List<Component> createHealthPanels(NodeType serverType) {
		List<Component> healthPanels = new ArrayList<Component>();

		Expression where = Server.TYPE.isEqualTo(serverType);
		_serverHealth = new ServerHealthPanel(serverType, null, Server.DEFINITION.getName(), where);
		healthPanels.add(_serverHealth);

		// Server type ids 4 to 7 get only the server panel. Every other id also gets the component
		// breakdown.
		switch (serverType.getId()) {
			case 4:
			case 5:
			case 6:
			case 7:
				// no server component panels for these server types
				break;
			default:
				// Counts only the components whose server is of this type and that are not marked
				// excluded.
				Expression isThisServerType = ServerComponent.SERVER.append(Server.TYPE).isEqualTo(serverType);
				Expression isNotExcluded = ServerComponent.EXCLUDED.isFalse();
				GroupByQuery<ServerComponent> query = new GroupByQuery<ServerComponent>(ServerComponent.DEFINITION, new Attribute[] { ServerComponent.TYPE,
						ServerComponent.STATUS });
				query.setWhere(isThisServerType.and(isNotExcluded));
				List<OrderBy> orderBy = new ArrayList<OrderBy>();
				orderBy.add(new OrderBy(ServerComponent.TYPE, OrderBy.Direction.ASCENDING));
				orderBy.add(new OrderBy(ServerComponent.STATUS, OrderBy.Direction.ASCENDING));
				query.setOrderBy(orderBy);
				// The single COUNT aggregation yields one row for each (component type, status)
				// pair, and getCount on that row holds the number of components.
				List<GroupByResult> results = query.execute(new Aggregation[] { new Aggregation(Function.COUNT, null) });
				Map<String, List<GroupByResult>> resultsByType = new HashMap<String, List<GroupByResult>>();

				// Groups the rows by component type. For example, rows (adapter, ACTIVE, 3),
				// (adapter, DOWN, 1) and (engine, ACTIVE, 2) become two lists: adapter with 2 rows
				// and engine with 1.
				for (GroupByResult result : results) {
					String typeCode = (String) result.getValue(ServerComponent.TYPE);
					List<GroupByResult> typeResults = resultsByType.get(typeCode);

					if (typeResults == null) {
						typeResults = new ArrayList<GroupByResult>();
						resultsByType.put(typeCode, typeResults);
					}

					typeResults.add(result);
				}

				// The panels follow HashMap iteration order, not the ascending order of the query,
				// so the order of component types is not fixed.
				for (String typeCode : resultsByType.keySet()) {
					ServerComponentHealthPanel panel = new ServerComponentHealthPanel(serverType, typeCode, resultsByType.get(typeCode));
					healthPanels.add(panel);
				}

				break;
		}

		return healthPanels;
	}
}
