/*
 * Dashboard dashlet that shows the health of each server type. It chooses a per-location view or a
 * generic view for each type and adds only the types that have servers. Below these it shows a
 * status legend with a link that opens the full server list. Clicking that link switches the page
 * to the server module, so this class is its own action listener.
 */
package com.ibm.cc.ui.analyze.health;

import com.ibm.cc.ControlCenter;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.ui.analyze.Dashlet;
import com.ibm.cc.ui.server.ServerModule;
import com.ibm.cc.ui.server.ServerView;
import com.ibm.cc.ui.server.ServersBuiltInTab;
import com.ibm.cc.util.UIUtil;
import com.ibm.saas.core.util.DateRange;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.HyperlinkButton;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.app.ModuleWithSubmodulesContent;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.page.Page;

import java.util.Collection;

public class EnvironmentalHealth extends Dashlet implements ActionListener {

	public EnvironmentalHealth() {
		super(Messages.ENVIRONMENTAL_HEALTH);
	}

	@Override
	protected Component createContent(DateRange dateRange, Collection<NodeType> serverTypes, String searchText) {
		VerticalPanel content = new VerticalPanel();
		content.setFullWidth();

		// When no server data can be shown, the dashlet returns a fixed-size panel that holds only
		// a message, placed by the margins. No legend or link is added in that case.
		if (UIUtil.shouldDisplayNoServerDataMessage()) {
			Label l = new Label(Messages.NO_SERVER_DATA_CAN_BE_DISPLAYED);
			content.setHeight(310);
			content.setComponentMargin(150, 0, 0, 240);
			content.add(l);

			return content;
		}

		// A null or empty filter means every server type. System node types are queried out here,
		// and the result is ordered by code so that the panels come out in a stable order.
		if (serverTypes == null || serverTypes.isEmpty()) {
			// exclude the system server types
			Expression isNotSystemId = NodeType.ID.isNotIn(NodeType.getSystemNodeTypeIds());
			serverTypes = NodeType.select().where(isNotSystemId).orderBy(NodeType.CODE).execute();
		}

		FlowPanel fp = new FlowPanel();
		fp.addStyle(Style.CONTENT);

		for (NodeType serverType : serverTypes) {
			ServerTypeHealth health = null;

			// The codes "dm" and "gm" are matched without regard to case. Either one, for example
			// "DM", gets the per-location breakdown. Every other code gets a single generic panel.
			if (ObjectUtil.equalsIgnoreCase(serverType.getCode(), "dm") || ObjectUtil.equalsIgnoreCase(serverType.getCode(), "gm")) {
				health = new DistributedMailboxHealth(serverType);
			}
			else {
				health = new GenericServerTypeHealth(serverType);
			}

			// Types with zero matching servers are dropped, so empty types take up no space in the
			// flow panel.
			if (health.getNumServers() > 0) {
				fp.add(health);
			}
		}

		content.add(fp);

		// Passing false selects the down, warning and active legend rather than the connections
		// legend.
		HealthLegend legend = new HealthLegend(false);

		HyperlinkButton viewAll = new HyperlinkButton(Messages.VIEW_ALL_SERVERS);
		viewAll.addStyle("VIEW_ALL");
		viewAll.addActionListener(this);
		legend.add(viewAll);
		content.add(legend);

		return content;
	}

	/**
	 * Opens the server module, clears the default built-in tab and shows the SERVERS view with
	 * every other filter set to null. The cast requires the current page to be a ControlCenter.
	 */
	public void onActionPerformed(ActionEvent e) {
		ControlCenter cc = (ControlCenter) Page.currentPage();
		cc.open(ServerModule.class);
		ModuleWithSubmodulesContent center = (ModuleWithSubmodulesContent) cc.getCenterContent();
		ServerModule.ServerModuleContent content = ServerModule.getContent(center);
		ServersBuiltInTab.setDefaultBuiltInTab(null);
		content.showServers(null, null, ServerView.SERVERS, null, null, null, null);
	}

}
