/*
 * Shows servers as a paged grid in which each cell is a ServerPanel. The main constructor sets up
 * columns, sort options and paging, then calls refreshContent, which builds the where clause from
 * type, location, server group or redirection filter, and statuses. createTableCell passes the
 * current draggable flag, table type and event processor to each panel. Only setDraggable
 * refreshes the table, so a new table type or event processor shows after the next refresh. As a
 * persistence listener, the table refreshes when any Server is created, updated or deleted.
 */
package com.ibm.cc.ui.server;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.tenx.app.ui.table.EntityTable;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.PersistenceListener;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.table.OrderBy;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableRow;
import com.ibm.tenx.ui.table.TableSortByField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerTable extends EntityTable implements PersistenceListener {
	public static enum ServerTableType {NORMAL, ASSIGNED_TO_AND_ACTIVE, TEMP, REASSIGN_IN_PROGRESS};
	private boolean _draggable;
	private static final String ALL_SERVERS = "All";
	private NodeType _serverType = null;
	private String _location = null;
	private Server _eventProcessor;
	private ServerGroup _serverGroup;
	/**
	 * Maps keys "server1", "server2", ... to Server objects; it is read only when the group is the
	 * redirect group.
	 */
	private Map<String, Object> _redirectionFilter = new HashMap<String, Object>();
	private ServerTableType _type = ServerTableType.NORMAL;

	public ServerTable() {
		this(true);
	}

	/**
	 * Uses the defaults: no type, location or status filter, 3 servers per row, 18 per page, and
	 * no redirection filter or group.
	 */
	public ServerTable(boolean showStatusRadioGroup) {
		this(null, null, null, 3, 18,null,null);
	}

	public ServerTable(ServerGroup serverGroup, Map<String, Object> redirectionFilter) {
		this(null, null, null, 3, 18,redirectionFilter,serverGroup);

	}

	/**
	 * numServersPerRow sets the grid columns and numServersPerPage the page size; statuses go
	 * straight to refreshContent.
	 */
	public ServerTable(NodeType serverType, String location, com.ibm.cc.model.generated.Server.Status[] statuses, int numServersPerRow,
			int numServersPerPage, Map<String, Object> redirectionFilter, ServerGroup serverGroup) {
		super(Server.DEFINITION, Table.TableStyle.GRID, Table.Actions.NONE);
		_serverType = serverType;
		_location = location;
		_redirectionFilter = redirectionFilter;
		_serverGroup = serverGroup;
		setDistinct(true);
		setFilterBarVisible(false);
		setGridColumns(numServersPerRow);
		setPageSize(numServersPerPage);

		// hide the "n rows selected text"
		getTopPagingBar().setShowNumberRowsSelected(false);

		// hide the bottom paging bar
		setBottomPagingBarVisible(false);

		// configure the quick filter
		getQuickFilter().setPlaceholder(UIMessages.SEARCH);

		setNoRecordsFoundMessage(Messages.NO_X_FOUND);

		// add the server columns
		addColumn(Server.NAME);
		addColumn(Server.DISPLAY_NAME);
		addColumn(Server.DESCRIPTION);
		addColumn(Server.HOST_NAME);
		addColumn(Server.PORT);
		addColumn(Server.LOCATION);
		addColumn(Server.LAST_CHECKIN);
		// The type column shows the node type's description under the type column label.
		addColumn(Server.TYPE.append(NodeType.DESCRIPTION)).setName(Server.TYPE.getColumnLabel());

		// configure the sort-by panel
		TableSortByField sortBy = getSortByPanel().getField();
		sortBy.removeAllItems();
		sortBy.addItem(new OrderBy(Server.DESCRIPTION.getName(), true), Server.DESCRIPTION.getColumnLabel() + " " + UIMessages.ASCENDING.translate().toLowerCase());
		sortBy.addItem(new OrderBy(Server.DESCRIPTION.getName(), false), Server.DESCRIPTION.getColumnLabel() + " " + UIMessages.DESCENDING.translate().toLowerCase());
		sortBy.addItem(new OrderBy(Server.LAST_CHECKIN.getName(), true), Server.LAST_CHECKIN.getColumnLabel() + " " + UIMessages.ASCENDING.translate().toLowerCase());
		sortBy.addItem(new OrderBy(Server.LAST_CHECKIN.getName(), false), Server.LAST_CHECKIN.getColumnLabel() + " " + UIMessages.DESCENDING.translate().toLowerCase());
		// The name sort entries order by display name even though they carry the Name label.
		sortBy.addItem(new OrderBy(Server.DISPLAY_NAME.getName(), true), Server.NAME.getColumnLabel() + " " + UIMessages.ASCENDING.translate().toLowerCase());
		sortBy.addItem(new OrderBy(Server.DISPLAY_NAME.getName(), false), Server.NAME.getColumnLabel() + " " + UIMessages.DESCENDING.translate().toLowerCase());
		sortBy.addItem(new OrderBy(Server.TYPE.append(NodeType.DESCRIPTION).getName(), true), NodeType.DEFINITION.getName() + " " + UIMessages.ASCENDING.translate().toLowerCase());
		sortBy.addItem(new OrderBy(Server.TYPE.append(NodeType.DESCRIPTION).getName(), false), NodeType.DEFINITION.getName() + " " + UIMessages.DESCENDING.translate().toLowerCase());
		setOrderBy(Server.DISPLAY_NAME);
		getToolbar().addRight(getSortByPanel());

		refreshContent(statuses);
	}

	/**
	 * Joins every active condition with AND. Example: type T, location "L" and statuses [A, null]
	 * give type = T and location = L and (status in [A's code] or status is null).
	 */
	public void refreshContent(com.ibm.cc.model.generated.Server.Status[] statuses) {
		Expression where = null;

		if (_serverType != null) {
			where = Server.TYPE.isEqualTo(_serverType);
		}

		if (_location != null) {
			where = Expression.and(where, Server.LOCATION.isEqualTo(_location));
		}
		if (_serverGroup != null) {
			// For this group name, the filter is the server names in the redirection map rather
			// than group membership; without a "server1" entry it matches servers whose name
			// equals null.
			if(_serverGroup.getName().equalsIgnoreCase("ZZZZJAVA_CONSOLE_REDIRECT")){
				if(_redirectionFilter != null && _redirectionFilter.containsKey("server1")){
					if(_redirectionFilter.size() > 1){
						Server s1 = (Server)_redirectionFilter.get("server1");
						Expression ser = Expression.or(Server.NAME.isEqualTo(s1.getName()),null);
						// Reads keys server2 through serverN, where N is the map size, and skips
						// missing ones. Example: {server1, server2, server5} has size 3, so
						// server2 and server3 are read, server3 is absent, and server5 is never
						// read.
						for(int i = 2; i <= _redirectionFilter.size(); i++){
							Server s2 = (Server)_redirectionFilter.get(("server"+i));
							if(s2 != null){
								ser = Expression.or(ser,Server.NAME.isEqualTo(s2.getName()));
							}
						}
						where = Expression.and(where, ser);
					}else{
						Server s1 = (Server)_redirectionFilter.get("server1");
						where = Expression.and(where, Server.NAME.isEqualTo(s1 == null ? null : s1.getName()));	
					}
				}else{
					where = Expression.and(where, Server.NAME.isEqualTo(null));
				}
			}else {
				where = Expression.and(where, Server.GROUPS.anyAreEqualTo(_serverGroup));
			}
		}
		// apply status filter
		if ((statuses != null) && (statuses.length > 0)) {
			List<String> statusCodes = new ArrayList<String>();
			boolean includesNull = false;
			// Null entries are not status codes; they only set includesNull.
			for (com.ibm.cc.model.generated.Server.Status status : statuses) {
				if (status == null) {
					includesNull = true;
				} else {
					statusCodes.add(status.getCode());
				}
			}
			Expression isThisStatus = Server.STATUS.isIn(statusCodes);
			if (includesNull) {
				// a null entry also matches servers without a status
				isThisStatus = isThisStatus.or(Server.STATUS.isNull());
			}
			where = Expression.and(where, isThisStatus);
		}
		setWhere(where);
	}
	
	/**
	 * Each row is a Server, and each panel shows its name as a hyperlink.
	 */
	public Component createTableCell(TableRow row) {
		ServerPanel sp = new ServerPanel((Server)row, true, _draggable, _type, _eventProcessor);
		return sp;
	}

	public void entityCreated(Entity created) {
		if (created instanceof Server) {
			refresh(true);
		}
	}

	public void entityUpdated(Entity updated) {
		if (updated instanceof Server) {
			refresh(true);
		}
	}

	public void entityDeleted(Entity deleted) {
		if (deleted instanceof Server) {
			refresh(true);
		}
	}
	
	/**
	 * Refreshes so that every cell is rebuilt with the new flag.
	 */
	public void setDraggable(boolean draggable){
		this._draggable = draggable;
		refresh(true);
	}
	
	public ServerTableType getServerTableType(){
		return _type;
	}
	
	/**
	 * Does not refresh; existing cells keep their old type until the next refresh.
	 */
	public void setServerTableType(ServerTableType type){
		this._type = type;
	}
	
	public void setEventProcessor(Server eventProcessor){
		this._eventProcessor = eventProcessor;
	}
}
