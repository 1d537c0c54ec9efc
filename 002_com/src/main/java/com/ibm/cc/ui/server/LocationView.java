package com.ibm.cc.ui.server;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerComponent;
import com.ibm.cc.ui.analyze.health.HealthLegend;
import com.ibm.cc.ui.misc.StatusColor;
import com.ibm.cc.ui.servercomponent.ServerComponentDialog;
import com.ibm.cc.ui.servercomponent.ServerComponentsDialog;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.canvas.Canvas;
import com.ibm.tenx.ui.canvas.CanvasConnection;
import com.ibm.tenx.ui.canvas.CanvasElement;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.Position;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one data center: its servers on the left, the services they use and the other data centers
 * they reach on the right, drawn as a canvas over two background blocks whose heights are sized to
 * match.
 */
class LocationView extends FlowPanel implements SelectionListener {
	
	private static final Logger s_log = LogManager.getLogger(LocationView.class);

	private NodeType _serverType;

	private String _location;

	private LocationOverview _overview;

	LocationView(NodeType serverType, String location, boolean onlyShowErrors) {
		_serverType = serverType;
		_location = location;
		setBackgroundColor(Color.WHITE);

		VerticalPanel north = new VerticalPanel();
		north.addStyle("LEGEND_AND_INSTRUCTIONS");
		north.add(new HealthLegend(true));
		Label l = new Label(Messages.SELECT_ANY_SERVER_OR_CONNECTION_FOR_MORE_INFORMATION);
		l.setEmphasized(true);
		l.addStyle(Style.SUBTLE_TEXT);
		l.setMarginLeft(10);
		north.add(l);
		add(north);

		Block extSystems = new Block("EXTERNAL_SYSTEMS", new Icon("SERVICES"),
				Messages.SERVICES.translate());
		add(extSystems);
		
		Block locations = new Block("LOCATIONS", new Icon("DATA_CENTERS"), Messages.DATA_CENTERS
				.translate());
		add(locations);

		_overview = new LocationOverview(_serverType, _location, onlyShowErrors);
		_overview.setPosition(Position.ABSOLUTE);
		_overview.setZIndex(1);
		_overview.addSelectionListener(this);
		add(_overview);

		// Block heights come from the counts the overview found, so the overview has to be built
		// before this step.
		int numExternalSystems = _overview.getNumExternalSystems();
		if (numExternalSystems == 0) {
			extSystems.setVisible(false);
		} else {
			// TODO: confirm -these- numbers are right
			int offset = 30;
			int iconHeight = 32;
			int verticalBuffer = 30;
			// Example: 3 external systems give 30 + 3 * (32 + 30) + 10 = 226 pixels, matching the
			// 32 pixel service boxes spaced 30 apart.
			extSystems.setHeight(offset + numExternalSystems * (iconHeight + verticalBuffer) + 10);
		}

		int numLocations = _overview.getNumLocations();
		if (numLocations == 0) {
			locations.setVisible(false);
		} else {
			// TODO: confirm -these- numbers are right
			int offset = 30;
			int iconHeight = 48;
			int verticalBuffer = 30;
			if (extSystems.isVisible()) {
				// The locations block is only pushed down when the services block shows; otherwise
				// it keeps its default top.
				locations.setTop(extSystems.getHeight().getValue() + 100);
			}
			// Example: 2 data centers give 30 + 2 * (48 + 30) + 10 = 166 pixels.
			locations.setHeight(offset + numLocations * (iconHeight + verticalBuffer) + 10);
		}
	}

	/**
	 * Rebuilds the whole overview instead of filtering it in place; the listener is removed first
	 * so the discarded canvas no longer drives dialogs. The blocks are not resized here.
	 */
	void setOnlyShowErrors(boolean onlyShowErrors) {
		_overview.removeSelectionListener(this);
		_overview.removeFromParent();
		_overview = new LocationOverview(_serverType, _location, onlyShowErrors);
		_overview.setPosition(Position.ABSOLUTE);
		_overview.setZIndex(1);
		_overview.addSelectionListener(this);
		add(_overview);
	}

	@Override
	public void onSelectionChanged(SelectionEvent e) {
		// Connection selection wins over element selection; only the first selected item is acted
		// on.
		List<CanvasConnection> connections = _overview.getSelectedConnections();
		if (!connections.isEmpty()) {
			Object value = connections.get(0).getValue();
			if (value instanceof ServerComponent) {
				ServerComponent component = (ServerComponent) value;
				// Refetched so the dialog shows current data rather than what was loaded when the
				// canvas was drawn.
				component = component.refetch(false);
				ServerComponentDialog.show(component);
			} else if (value instanceof ServerLocation) {
				ServerLocation serverLocation = (ServerLocation) value;
				Server server = serverLocation._server.refetch(false);
				String location = serverLocation._location;
				StringBuffer title = new StringBuffer();
				title.append(Messages.COMPONENTS_SERVICES_0_DEPENDS_LOCATED_AT_1.args(server.getDisplayName(), location));
				new ServerComponentsDialog(title.toString(), server, location).setVisible(true);
			}
		} else {
			// Only server elements open a dialog; service and data center elements are disabled
			// and ignored here.
			List<CanvasElement> elements = _overview.getSelectedElements();
			if (!elements.isEmpty()) {
				CanvasElement element = elements.get(0);
				if (element instanceof ServerElement) {
					Server server = ((ServerElement) element).getServer().refetch(false);
					ServerDialog.show(server);
				}
			}
		}
	}
	
	// Tracks Location info for a server
	private static final class ServerLocation {
		private Server _server;
		private String _location;

		private ServerLocation(Server server, String location) {
			_server = server;
			_location = location;
		}
	}
	
	// Tracks aggregate status, per Location, of the Server Components of a Server
	private static final class ServerConnections {
		// Tracks aggregate Status of the ServerComponents in the given Location for a Server
		private Map<String, com.ibm.cc.model.generated.ServerComponent.Status> _statusesByLocation =
				new HashMap<String, com.ibm.cc.model.generated.ServerComponent.Status>();
		
		private Collection<String> getLocations() {
			return _statusesByLocation.keySet();
		}
		
		private com.ibm.cc.model.generated.ServerComponent.Status getLocationStatus(String location) {
			com.ibm.cc.model.generated.ServerComponent.Status result = _statusesByLocation.get(location);
			if (result == null) {
				result = com.ibm.cc.model.generated.ServerComponent.Status.UNKNOWN; 
			}
			return result;
		}
		
		/**
		 * Status only gets worse: the first status seen for a location is kept unless a later
		 * DOWN, STOPPED or WARNING replaces it, and once DOWN or STOPPED it never changes. A
		 * WARNING can still be replaced by DOWN or STOPPED.
		 */
		private void updateConnection(String location, com.ibm.cc.model.generated.ServerComponent.Status status) {
			if (_statusesByLocation.containsKey(location)) {
				com.ibm.cc.model.generated.ServerComponent.Status existing = _statusesByLocation.get(location);
				switch (existing) {
					case DOWN: case STOPPED:
						// Can't do anything here
						return;
					default:
				}
				// Existing status is not DOWN or STOPPED, so replace it with a DOWN, STOPPED or
				// WARNING status; a -single- broken connection makes the location not ok.
				switch (status) {
					case DOWN: case STOPPED: case WARNING:
						_statusesByLocation.put(location, status);
						break;
					default:
				}
			} else {
				_statusesByLocation.put(location, status);
			}
		}
	}
	
	/**
	 * Builds the diagram once at construction time; the counts it exposes are final after the
	 * constructor returns.
	 */
	private static final class LocationOverview extends Canvas {
		private int _numExternalSystems;

		private int _numLocations;

		private LocationOverview(NodeType serverType, String location, boolean onlyShowErrors) {
			super(485, 475);
			
			s_log.debug("Constructing LocationOverview("+serverType+", "+location+", "+onlyShowErrors+")");
			
			this.setBackgroundColor(null);
			this.setDraggable(false);
			this.setGridVisible(false);
			this.setMarginLeft(15);
			this.setZoomOnMouseWheelEnabled(false);

			// Add a ServerElement for each server in the desired location
			Expression isThisType = Server.TYPE.isEqualTo(serverType);
			Expression isThisLocation = Server.LOCATION.isEqualTo(location);
			// Ordered by name so servers stack top to bottom in a stable order.
			List<Server> servers = Server.select().where(isThisType.and(isThisLocation)).orderBy(Server.NAME).execute();
			// These represent the top-left of the row of server elements
			int serverTop = 70;
			int left = 55;
			int iconWidth = 48;
			int iconHeight = 48;
			int verticalBuffer = 50;
			Map<Server, ServerElement> elementsByServer = new HashMap<Server, ServerElement>();
			for (Server server: servers) {
				s_log.debug("Server: "+server.getId()+" ("+server.getName()+")");
				ServerElement e = new ServerElement(server, left, serverTop, iconWidth, iconHeight);
				elementsByServer.put(server, e);
				add(e);
				serverTop += iconHeight;
				serverTop += verticalBuffer;
			}
			// Leaves room for one more icon row below the last server. Example: 2 servers end with
			// serverTop = 70 + 2 * 98 = 266, so the height is 266 + 48 + 50 = 364.
			int serverHeight = serverTop + iconHeight + verticalBuffer;
			
			// Get set of fully-qualified external components used by *all* servers in this location
			List<ServerComponent> services = new ArrayList<ServerComponent>();
			Map<Server, ServerConnections> connectionsByServer = new HashMap<Server, ServerConnections>();
			List<String> locations = new ArrayList<String>();
			for (Server server: servers) {
				s_log.debug("Processing server "+server);
				for (ServerComponent component: server.getComponents()) {
					s_log.debug("Considering component "+component.getId()+" ("+component.getFullyQualifiedComponentId()+")");
					if (!component.isService()) {
						s_log.debug("ignoring component because it's not a service");
						continue;
					}
					// A component with no location counts as global and is shown as a service in
					// every data center.
					boolean global = component.getLocation() == null;
					s_log.debug("component location = "+component.getLocation());
					s_log.debug("is global? "+global);
					if (global || (component.getLocation()) != null && component.getLocation().equals(location)) {
						// We need to check if we're already tracking this component based on its fully-qualified
						// component ID, to make sure we only display one instance of it. The same component could
						// be used by multiple servers (i.e. JDBC), so we do a quick pass to check
						// Connections by Fully Qualified ID instead of by Component ID
						boolean alreadyTracking = false;
						for (ServerComponent service: services) {
							if (service.getFullyQualifiedComponentId().equals(component.getFullyQualifiedComponentId())) {
								alreadyTracking = true;
								break;
							}
						}
						s_log.debug("Already tracking this component based on its fully-qualified component ID? "+alreadyTracking);
						if (!alreadyTracking) {
							services.add(component);
						}
					} else {
						// This component is not global, but it's located in another data center,
						// so add it to our connections by server
						if (component.getLocation() != null && !component.getLocation().equals(location)) {
							s_log.debug("component is not global and is located in another data center");
							// Per-server record of which other data centers it depends on and how
							// healthy each link is overall.
							ServerConnections connections = connectionsByServer.get(server);
							if (connections == null) {
								connections = new ServerConnections();
								connectionsByServer.put(server, connections);
							}
							connections.updateConnection(component.getLocation(), component.getStatusEnum());
							if (!locations.contains(component.getLocation())) {
								locations.add(component.getLocation());
							}
						}
					}
				}
			}
			// Sorting fixes the vertical order of service boxes and data center icons.
			Collections.sort(services);
			Collections.sort(locations);

			// The field our services are going to be displayed in
			// These represent the top-left of the column of external system components
			left = 300;
			int serviceTop = 100;
			iconWidth = 150;
			iconHeight = 32;
			verticalBuffer = 30;
			String contextPath = WebAppContext.currentWebAppContext().getContextPath();
			String icon = contextPath + "/images/component-box.png";
			Map<String, ServerComponentElement> componentElementsByFqId = new HashMap<String, ServerComponentElement>();
			for (ServerComponent service : services) {
				ServerComponentElement e = new ServerComponentElement(
						service.getFullyQualifiedComponentId(), icon, left, serviceTop, iconWidth, iconHeight);
				add(e);
				componentElementsByFqId.put(service.getFullyQualifiedComponentId(), e);
				serviceTop += iconHeight;
				serviceTop += verticalBuffer;
				// The count covers only services that get a box; the outer view uses it to size
				// the services block.
				_numExternalSystems++;
			}

			// Create connections from servers to services
			
			for (Server server: servers) {
				// Repeats the first pass's global-or-local test, so every service reached here has
				// a box in componentElementsByFqId.
				ServerElement from = elementsByServer.get(server);
				for (ServerComponent component: server.getComponents()) {
					if (!component.isService()) {
						continue;
					}
					boolean global = component.getLocation() == null;
					if (!(global || (component.getLocation()) != null && component.getLocation().equals(location))) {
						continue;
					}
					// If we're only showing errors then skip this connection altogether if there's
					// nothing wrong with it because there's actually no particular error to show.
					// TODO: this may not be totally accurate depending on how we handle "global" ServerComponents
					if (onlyShowErrors) {
						switch (component.getStatusEnum()) {
						case ACTIVE:
						case STARTED:
							s_log.debug("skipping connection from "+server.getId()+" to "+component.getId()+" because we're only showing errors and there's nothing wrong with the connection");
							continue;
						default:
							break;
						}
					}
					ServerComponentElement to = componentElementsByFqId.get(component.getFullyQualifiedComponentId());
					CanvasConnection con = from.addConnection(to);
					// The component is stored on the connection so a click can open its dialog.
					con.setValue(component);
					con.setSourceTerminalSide(CanvasConnection.Side.RIGHT);
					con.setTargetTerminalSide(CanvasConnection.Side.LEFT);
					con.setSmoothCurve(true);
					// TODO: If we have multiple connections between a server and a component, and all but
					// one of those connections are healthy, then maybe we should explicitly show the "problem"
					// connection somehow. Right now we don't do anything there, and we need to think about it.
					switch (component.getStatusEnum()) {
					case ACTIVE:
					case STARTED:
						con.setColor(StatusColor.DARK_BLUE);
						break;
					default:
						con.setColor(StatusColor.DOWN_RED);
						break;
					}
				}
			}

			// Now do the location guys
			
			int serviceHeight = serviceTop + iconHeight + verticalBuffer;
			icon = contextPath + "/images/svgs/data-center-big.svg";
			iconWidth = 48;
			iconHeight = 48;
			int locationTop = 30;
			// Without services, data centers start near the top instead of below an empty column.
			if (_numExternalSystems > 0) {
				locationTop = serviceHeight + 10;
			}
			int origLocationTop = locationTop;
			Map<String, LocationElement> locationElementsByLocation = new HashMap<String, LocationElement>();
			for (String aLocation : locations) {
				LocationElement e = new LocationElement(aLocation, icon, left, locationTop, iconWidth, iconHeight);
				add(e);
				locationTop += iconHeight;
				locationTop += verticalBuffer;
				_numLocations++;
				locationElementsByLocation.put(aLocation, e);
			}

			// Height of the data center column alone, from its first icon to just past its last.
			int locationHeight = locationTop - origLocationTop;
			
			// Now add the connections between servers and locations
			for (Server server: elementsByServer.keySet()) {
				ServerConnections connections = connectionsByServer.get(server);
				if (connections != null) {
					for (String aLocation: connections.getLocations()) {
						com.ibm.cc.model.generated.ServerComponent.Status connectionStatus = connections.getLocationStatus(aLocation);
						// Omit good connections if we're only showing errors
						if (onlyShowErrors) {
							// Uses the aggregated status, so one bad component makes the whole
							// server-to-data-center link count as an error.
							switch (connectionStatus) {
							case ACTIVE:
							case STARTED:
								continue;
							default:
								break;
							}
						}
						ServerElement from = elementsByServer.get(server);
						LocationElement to = locationElementsByLocation.get(aLocation);
						CanvasConnection con = from.addConnection(to);
						// A new ServerLocation is attached so a click can list the components
						// behind the link.
						con.setValue(new ServerLocation(server, aLocation));
						con.setSourceTerminalSide(CanvasConnection.Side.RIGHT);
						con.setTargetTerminalSide(CanvasConnection.Side.LEFT);
						con.setSmoothCurve(true);
						// Negative overlap leaves a 10 pixel gap before the data center icon.
						con.setTargetTerminalOverlap(-10);
						// TODO: If we have multiple connections between a server and a component, and all but
						// one of those connections are healthy, then maybe we should explicitly show the "problem"
						// connection somehow. Right now we don't do anything there, and we need to think about it.
						switch (connectionStatus) {
						case ACTIVE:
						case STARTED:
							con.setColor(StatusColor.DARK_BLUE);
							break;
						default:
							con.setColor(StatusColor.DOWN_RED);
							break;
						}
					}
				}
			}
			
			// Set height
			if (_numExternalSystems == 0 && _numLocations == 0) {
				this.setHeight(serverHeight);
			} else if (_numExternalSystems == 0) {
				this.setHeight(Math.max(serverHeight, locationHeight));
			} else {
				this.setHeight(Math.max(serverHeight, serviceHeight + locationHeight + 50));
			}
		}

		private int getNumExternalSystems() {
			return _numExternalSystems;
		}

		private int getNumLocations() {
			return _numLocations;
		}
	}

	private static final class ServerElement extends CanvasElement {
		private Server _server;

		private ServerElement(Server server, int left, int top, int width, int height) {
			super(server.getIcon(false, false), server.getDisplayName(), null, new Color("#222"),
					left, top, width, height);
			_server = server;
			setDrawShadows(false);
			setLeft(left);
			setTop(top);
			setWidth(width);
			setHeight(height);
			setMode(Mode.FIXED);
			setMaxTextWidth(150);
		}

		private Server getServer() {
			return _server;
		}
	}

	private static final class ServerComponentElement extends CanvasElement {
		private ServerComponentElement(String text, String icon, int left, int top, int width, int height) {
			super(icon, text, null, new Color("#222"), left, top, width, height);
			setDrawShadows(false);
			setEnabled(false);
			setHeight(height);
			setLeft(left);
			setMode(Mode.FIXED);
			setTextLocation(TextLocation.INSIDE);
			setTop(top);
			setWidth(width);
		}
	}

	private static final class LocationElement extends CanvasElement {

		private LocationElement(String text, String icon, int left, int top, int width, int height) {
			super(icon, text, null, new Color("#222"), left, top, width, height);
			setDrawShadows(false);
			setEnabled(false);
			setHeight(height);
			setLeft(left);
			setMode(Mode.FIXED);
			setTextLocation(TextLocation.BELOW);
			setTop(top);
			setWidth(width);
		}
	}

	private static final class Block extends FlowPanel {
		private Block(String style, Icon icon, String text) {
			addStyle(style);
			setZIndex(0);
			FlowPanel header = new FlowPanel();
			header.addStyle("HEADER");
			header.add(icon);
			Label l = new Label(text);
			header.add(l);
			add(header);
		}
	}
}
