/*
 * Draws a health map of data centers for one server type. Each location the type reports is placed
 * on a circle. An arrow runs from a server's location to each other location where one of its
 * components lives, and it is red if any such component is down, stopped or warning. Changing the
 * error filter rebuilds either the canvas or an empty-state label under the legend. Selecting a
 * location climbs the parent chain to a ServerModuleContent and asks it to show that location's
 * servers.
 */
package com.ibm.cc.ui.server;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerComponent;
import com.ibm.cc.ui.analyze.health.HealthLegend;
import com.ibm.cc.ui.misc.StatusColor;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.canvas.Canvas;
import com.ibm.tenx.ui.canvas.CanvasConnection;
import com.ibm.tenx.ui.canvas.CanvasElement;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.misc.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class LocationsView extends VerticalPanel {

	private NodeType _serverType;

	LocationsView(NodeType serverType, boolean onlyShowErrors) {
		_serverType = serverType;
		this.setFullWidth();
		this.add(new HealthLegend(true));
		this.setOnlyShowErrors(onlyShowErrors);
	}

	/**
	 * The legend added by the constructor stays at index 0, so whatever sits at index 1 is the
	 * previous canvas or label; removing it first means repeated calls replace the content rather
	 * than stacking it.
	 */
	void setOnlyShowErrors(boolean onlyShowErrors) {
		if (this.getComponentCount() > 1) {
			this.remove(this.getComponent(1));
		}
		List<String> locations = _serverType.getLocations(true);

		if (locations.isEmpty()) {
			Label l = new Label(Messages.NO_DATA_CENTERS_FOUND);
			l.setEmphasized(true);
			l.addStyle(Style.SUBTLE_TEXT);
			this.add(l);
		} else {
			this.add(new LocationsOverviewCanvas(_serverType, locations, onlyShowErrors));
		}
	}

	private static final class LocationsOverviewCanvas extends Canvas implements SelectionListener {

		private NodeType _serverType;

		private LocationsOverviewCanvas(NodeType serverType, List<String> locations, boolean onlyShowErrors) {
			super(700, 400);
			_serverType = serverType;

			int width = this.getWidth().getValue();
			int height = this.getHeight().getValue();

			int centerLeft = width / 2;
			int centerTop = height / 2;

			// With the 700 by 400 canvas this gives (700 - 275) / 2 = 212 in integer math, which
			// drops to 162 after the later subtraction of 50.
			int radius = (width - 275 /* TODO: don't hardcode this */) / 2;

			int iconWidth = 48;
			int iconHeight = 48;

			setBackgroundColor(null);
			setDraggable(false);
			setGridVisible(false);
			setZoomOnMouseWheelEnabled(false);

			int numLocations = locations.size();
			// The list is never empty here because the caller shows a label instead; for example,
			// 4 locations give 90 degrees each.
			double degreesPerLocation = 360 / (double) numLocations;
			double radiansPerLocation = Math.toRadians(degreesPerLocation);
			double startingRadian = 0;
			radius = radius - 50;

			Map<String, LocationElement> elementsByLocation = new HashMap<String, LocationElement>();
			for (int i = 0; i < numLocations; i++) {
				String location = locations.get(i);
				// Subtracting the angle and flipping the sine for top places elements clockwise on
				// screen from the right edge. With 4 locations, i = 1 gives angle -90 degrees, so
				// left = 350 and top = 200 + 162 = 362, directly below the center.
				int left = centerLeft + (int) (Math.cos((startingRadian - radiansPerLocation * i)) * radius);
				int top = centerTop - (int) (Math.sin((startingRadian - radiansPerLocation * i)) * radius);

				// Shifting by half the icon size puts the icon's center, not its top-left corner,
				// on the circle.
				LocationElement element = new LocationElement(location, left - iconWidth / 2, top - iconHeight / 2,
						iconWidth, iconHeight);
				add(element);
				elementsByLocation.put(location, element);
			}

			// Get servers of this type that have a location and find their connections to other locations
			Expression locationIsSpecified = Server.LOCATION.isNotNull();
			Map<String, List<Connection>> connectionsByLocation = new HashMap<String, List<Connection>>();
			Expression isThisType = Server.TYPE.isEqualTo(serverType);
			for (Server server : Server.select().where(isThisType.and(locationIsSpecified)).execute()) {
				String serverLocation = server.getLocation();
				for (ServerComponent serverComponent : server.getComponents()) {

					String serverComponentLocation = serverComponent.getLocation();
					if (serverComponentLocation == null) {
						continue;
					}

					// Only DOWN, STOPPED and WARNING count as problems; every other status is
					// drawn as healthy.
					boolean warning = false;
					switch (serverComponent.getStatusEnum()) {
					case DOWN:
					case STOPPED:
					case WARNING:
						warning = true;
						break;
					default:
						break;
					}

					if (onlyShowErrors && !warning) {
						continue;
					}

					// Connections are grouped by the server's own location, with at most one
					// Connection per target location. A single problem component marks the merged
					// connection as warning, and nothing clears that flag afterwards.
					List<Connection> connections = connectionsByLocation.get(serverLocation);
					if (connections == null) {
						connections = new ArrayList<Connection>();
						connectionsByLocation.put(serverLocation, connections);
					}

					Connection con = null;
					for (Connection aCon : connections) {
						if (aCon._to.equals(serverComponentLocation)) {
							con = aCon;
							break;
						}
					}

					if (con == null) {
						con = new Connection();
						con._to = serverComponentLocation;
						connections.add(con);
					}

					if (warning) {
						con._warning = true;
					}
				}
			}

			// Render connections
			for (String location : connectionsByLocation.keySet()) {
				CanvasElement from = elementsByLocation.get(location);
				List<Connection> connections = connectionsByLocation.get(location);
				if (connections == null) {
					continue;
				}

				for (Connection connection : connections) {

					// Components located where their server is produce a self entry, which is not
					// drawn.
					if (connection._to.equals(location)) {
						continue;
					}

					// A healthy connection is skipped when the reverse connection is in warning,
					// so that only the warning connection between the two locations is shown.
					if (!connection._warning) {
						// For example, if A to B is healthy and B to A is warning, only B to A is
						// drawn; if both are healthy, both directions are added.
						List<Connection> connectionsFromTo = connectionsByLocation.get(connection._to);
						boolean anyReverseConnectionsInWarning = false;
						if (connectionsFromTo != null) {
							for (Connection connection2 : connectionsFromTo) {
								if (connection2._to.equals(location) && connection2._warning) {
									anyReverseConnectionsInWarning = true;
									break;
								}
							}
						}
						
						if (anyReverseConnectionsInWarning) {
							continue;
						}
					}

					CanvasElement to = elementsByLocation.get(connection._to);
					CanvasConnection con = from.addConnection(to);
					// Connections are fixed in place and disabled, so they only show status and
					// are not edited on the canvas.
					con.setMode(CanvasElement.Mode.FIXED);
					con.setEnabled(false);
					con.setTargetTerminalOverlap(-20);
					con.setSourceTerminalOverlap(-20);

					if (connection._warning) {
						con.setColor(StatusColor.DOWN_RED);
					} else {
						con.setColor(StatusColor.DARK_BLUE);
					}
				}
			}

			addSelectionListener(this);
		}

		@Override
		public void onSelectionChanged(SelectionEvent e) {
			List<CanvasElement> selectedLocations = getSelectedElements();
			if (!selectedLocations.isEmpty()) {
				// Only the first selected element is used, and the cast relies on the canvas
				// holding only LocationElement instances.
				String location = ((LocationElement) selectedLocations.get(0)).getLocation();
				Component parent = this.getParent();
				// If no ancestor is a ServerModuleContent, the selection has no effect.
				while (parent != null) {
					if (parent instanceof ServerModule.ServerModuleContent) {
						((ServerModule.ServerModuleContent) parent).showServers(_serverType, location,
								ServerView.LOCATION, null, null, null, null);
						break;
					}
					parent = parent.getParent();
				}
			}
		}
	}

	private static final class LocationElement extends CanvasElement {
		private String _location;

		private LocationElement(String location, int left, int top, int iconWidth, int iconHeight) {
			super("./images/svgs/data-center.svg", location, null, new Color("#222"), left, top, iconWidth, iconHeight);
			_location = location;
			setDrawShadows(false);
			setMode(Mode.FIXED);
		}
		
		private String getLocation() {
			return _location;
		}
	}

	/**
	 * Holds one merged edge from a source location to the location named by _to, plus whether any
	 * component behind it is in trouble.
	 */
	private static final class Connection {
		private String _to;
		private boolean _warning;
	}
}
