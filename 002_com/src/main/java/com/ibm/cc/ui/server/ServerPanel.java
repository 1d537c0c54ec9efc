/*
 * Builds a card showing one server, with an icon and a short type label on the left and, on the
 * right, the name above a block whose contents depend on the table type. All the work happens
 * during construction. The constructor stores the server and the selected event processor, then
 * getContentPanel assembles nested panels through addIconAndServerType, addServerNameAndLocation
 * and, for NORMAL and ASSIGNED_TO_AND_ACTIVE, addNormalFields. When draggable, the content is
 * wrapped in a full-width focus panel marked draggable. Server values placed into HTML markup
 * first pass through escapeHtml.
 */
package com.ibm.cc.ui.server;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Server;
import com.ibm.saas.core.util.TimeStyle;
import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.FocusPanel;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.Heading;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Image;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.Extent;

import java.util.Date;

public class ServerPanel extends HorizontalPanel {
	private Server _server;
	/**
	 * Compared by id with the server's assigned event processor to choose the wording of the
	 * reassignment messages; null selects the wording that names the assigned processor.
	 */
	private Server _currentSelectedEP;
	private FocusPanel dragHandle;

	/**
	 * Converts any value to text and replaces &, <, >, double and single quotes with entities;
	 * String.valueOf turns null into the text "null". Example: a<b & "c" becomes a&lt;b &amp;
	 * &quot;c&quot;.
	 */
	private static String escapeHtml(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Adds a bold location row, a description row and a host:port row, each only when its value is
	 * non-null, then always adds a last-contact row. Example: host "h1" with port 8080 gives
	 * "h1:8080"; with a null port it gives just "h1".
	 */
	private void addNormalFields(Server server, VerticalPanel rightBottom) {
		if (server.getLocation() != null) {
			StringBuffer location = new StringBuffer();
			location.append("<div class=\"DESCRIPTION\"><b>" + escapeHtml(server.getLocation()) + "</b></div>");
			HTML locationElem = new HTML(location.toString());
			locationElem.setTooltip(server.getLocation());
			rightBottom.add(locationElem);
		}
		if (server.getDescription() != null) {
			StringBuffer description = new StringBuffer();
			description.append("<div class=\"DESCRIPTION\">" + escapeHtml(server.getDescription()) + "</div>");
			HTML descElement = new HTML(description.toString());
			descElement.setTooltip(server.getDescription());
			rightBottom.add(descElement);
		}
		if (server.getHostName() != null) {
			StringBuffer hostNameAndPort = new StringBuffer();
			hostNameAndPort.append("<div class=\"HOSTNAME\">");
			hostNameAndPort.append(escapeHtml(server.getHostName()));
			if (server.getPort() != null) {
				hostNameAndPort.append(":");
				hostNameAndPort.append(escapeHtml(server.getPort()));
			}
			hostNameAndPort.append("</div>");
			rightBottom.add(new HTML(hostNameAndPort.toString()));
		}
		Date lastCheckin = server.getLastCheckin();
		StringBuffer lastCheckinDiv = new StringBuffer();
		lastCheckinDiv.append("<div class=\"LAST_CHECKIN\">");
		// A server with a positive heartbeat interval always reports a heartbeat time, using its
		// creation date if it has never checked in; any other server reports either that it was
		// never contacted or its relative last-contact time.
		if ((server.getHeartbeatInterval() != null) && (server.getHeartbeatInterval() > 0)) {
			if (lastCheckin == null)
				lastCheckin = server.getCreationDate();
			// Formats the time relative to now with the current context's TIME_AGO style.
			lastCheckinDiv.append(Messages.LAST_HEARTBEAT_RECEIVED_0
						.args(Context.currentContext().getTimeFormat(TimeStyle.TIME_AGO).format(lastCheckin)).translate());
		} else {
			if (lastCheckin == null)
				lastCheckinDiv.append(Messages.THIS_SERVER_HAS_NEVER_BEEN_CONTACTED.translate());
			else
				lastCheckinDiv.append(Messages.LAST_CONTACTED_0.args(Context.currentContext()
						.getTimeFormat(TimeStyle.TIME_AGO).format(lastCheckin)).translate());
		}
		lastCheckinDiv.append("</div>");
		rightBottom.add(new HTML(lastCheckinDiv.toString()));
	}
	
	/**
	 * The 48x48 icon comes from the server and depends on whether a reassignment is in progress;
	 * the status becomes its alternative text.
	 */
	private void addIconAndServerType(Server server, VerticalPanel left, boolean isReassignmentInProgress){
		Image img = new Image(server.getIcon(false, isReassignmentInProgress));
		img.setWidth(48);
		img.setHeight(48);
		img.setAlternativeText(server.getStatus());
		left.add(img, CellLayoutData.northwest());
		
		String serverTypeCode = server.getType().getCode().toUpperCase();
		// The code was upper-cased above, so these comparisons with lower-case literals depend on
		// equalsIgnoreCase. "dm" or "gm" become GM, or GMCA for a component; any unmapped code is
		// shown upper-cased, e.g. "abc" shows ABC.
		if(serverTypeCode.equalsIgnoreCase("dm") || serverTypeCode.equalsIgnoreCase("gm")){
			serverTypeCode = "GM";
			if(server.isComponent())
				serverTypeCode = "GMCA";
		}
		else if(serverTypeCode.equalsIgnoreCase("quick")){
			serverTypeCode = "QF";
		}
		else if(serverTypeCode.equalsIgnoreCase("proxy")){
			serverTypeCode = "SSP";
		}
		else if(serverTypeCode.equalsIgnoreCase("b2bi")){
			serverTypeCode = "B2Bi/SFG";
		}
		
		Label l = new Label(serverTypeCode);
		l.setEmphasized(true);
		l.setStrong(true);
		l.setMarginTop(2);
		l.setMarginLeft(2);
		left.add(l);

	}
	
	/**
	 * GM and DM servers show their name, all others their display name; the name appears either as
	 * a ServerLink or as a level-2 heading, with the same text as tooltip.
	 */
	private void addServerNameAndLocation(Server server, VerticalPanel right, boolean displayHyperlink){
		String serverTypeCode = server.getType().getCode().toUpperCase();
		String nameToDisplay = server.getDisplayName();
		if(serverTypeCode.equalsIgnoreCase("dm") || serverTypeCode.equalsIgnoreCase("gm"))
			nameToDisplay = server.getName();
		FlowPanel linkAndLocation = new FlowPanel();
		linkAndLocation.addStyle("NAME_AND_LOCATION");
		if(displayHyperlink) {
			ServerLink sl = new ServerLink(server);
			sl.setTooltip(nameToDisplay);		
			linkAndLocation.add(sl);
		} else {
			Heading h = new Heading(nameToDisplay, 2);
			h.setTooltip(nameToDisplay);	
			linkAndLocation.add(h);
		}
		right.add(linkAndLocation);
	}
	
	/**
	 * Nests the parts: the icon column and the text column go into innerhp, which sits in a white
	 * outerhp padded 5, inside hp padded 10 with the DRAG_CONTAINER style.
	 */
	private HorizontalPanel getContentPanel(Server server, boolean displayHyperlink, ServerTable.ServerTableType type){
		HorizontalPanel hp = new HorizontalPanel();
		HorizontalPanel outerhp = new HorizontalPanel();
		
		HorizontalPanel innerhp = new HorizontalPanel();
		VerticalPanel left = new VerticalPanel();
		// The icon's reassignment flag is true only for the REASSIGN_IN_PROGRESS table type.
		addIconAndServerType(server, left, type.equals(ServerTable.ServerTableType.REASSIGN_IN_PROGRESS));
		innerhp.add(left);
		
		VerticalPanel right = new VerticalPanel();
		right.setMarginLeft(10);
		addServerNameAndLocation(server, right, displayHyperlink);
		
		VerticalPanel rightBottom = new VerticalPanel();
		switch(type){
		case NORMAL:
		case ASSIGNED_TO_AND_ACTIVE:
			addNormalFields(server, rightBottom);
			break;
		case REASSIGN_IN_PROGRESS:
			StringBuffer reassigning = new StringBuffer();
			reassigning.append("<div class=\"REASSIGNMENT_IN_PROPGRESS\">");
			// When the selected event processor is the server's assigned one, the message names
			// the active processor; otherwise, including when nothing is selected, it names the
			// assigned processor.
			if(_currentSelectedEP != null){
				if(_currentSelectedEP.getId().equals(server.getAssignedEventProcessor().getId())){
					reassigning.append("Reassignment from <b><i>" + escapeHtml(server.getActiveEventProcessor().getName()) +"</i></b> is in progress");
				}else{
					reassigning.append("Reassignment to <b><i>" + escapeHtml(server.getAssignedEventProcessor().getName()) +"</i></b> is in progress");
				}
			}else{
				reassigning.append("Reassignment to <b><i>" + escapeHtml(server.getAssignedEventProcessor().getName()) + "</i></b> is in progress");
			}
			reassigning.append("</div>");
			rightBottom.add(new HTML(reassigning.toString()));
			break;
		case TEMP:
			StringBuffer tempReassign = new StringBuffer();
			tempReassign.append("<div class=\"TEMP_REASSIGNMENT\">");
			// Same choice as for reassignment: the selected processor being the assigned one gives
			// "to" plus the active processor, and every other case gives "from" plus the assigned
			// one.
			if(_currentSelectedEP != null){
				if(_currentSelectedEP.getId().equals(server.getAssignedEventProcessor().getId())){
					tempReassign.append("Temporarily reassigned to <b><i>" + escapeHtml(server.getActiveEventProcessor().getName()) + "</i></b>");
				}else{
					tempReassign.append("Temporarily reassigned from <b><i>" + escapeHtml(server.getAssignedEventProcessor().getName()) + "</i></b>");
				}
			}else{
				tempReassign.append("Temporarily reassigned from <b><i>" + escapeHtml(server.getAssignedEventProcessor().getName()) + "</i></b>");
			}
			tempReassign.append("</div>");
			rightBottom.add(new HTML(tempReassign.toString()));
			break;
		default:
			break;
		}
		right.add(rightBottom);
		innerhp.add(right, CellLayoutData.northwest());
		outerhp.setPadding(5);
		outerhp.add(innerhp);
		outerhp.setBackgroundColor(Color.WHITE);
		hp.add(outerhp);
		hp.setPadding(10);
		hp.addStyle("DRAG_CONTAINER");
		return hp;
	}

	/**
	 * Creates a new instance of a ServerPanel.
	 * 
	 * 
	 * @param server
	 *            The server to display
	 * @param displayHyperlink
	 *            If true, the server name will be displayed in a link.
	 */
	public ServerPanel(Server server, boolean displayHyperlink, boolean draggable, ServerTable.ServerTableType type, Server selectedEP) {
		_server = server;
		_currentSelectedEP = selectedEP;
		setSimple();

		// The focus panel is always created but is added to this panel only when draggable.
		dragHandle = new FocusPanel();
		if (draggable) {
			dragHandle.setDraggable(true);
			dragHandle.setWidth(Extent.pct(100));
			dragHandle.setContent(getContentPanel(server, displayHyperlink, type));
			this.add(dragHandle);
		} else {
			this.add(getContentPanel(server, displayHyperlink, type));
		}
	}

	/**
	 * Get the server.
	 * 
	 * 
	 * @return The server associated with this panel.
	 */
	public Server getServer() {
		return _server;
	}
	
	/**
	 * The value is read only while content is built, which happens in the constructor, so setting
	 * it later leaves the displayed text unchanged.
	 */
	public void setCurrentSelectedEP(Server currentSelectedEP){
		this._currentSelectedEP = currentSelectedEP;
	}
}
