/*
 * Renders a dashlet summarizing active alerts. For each severity in the count map it adds a
 * clickable tile showing the count and severity label, then adds a link to view all alerts.
 * Clicking the link or a non-empty tile opens the active-alerts module on the current page. It
 * then tells that module's selected content which severity to show, passing 0 from the link. A
 * tile whose count is zero shows an acknowledgement instead of navigating.
 */
package com.ibm.cc.ui.analyze;

import com.ibm.cc.ControlCenter;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Alert;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.ui.alert.ActiveAlertsModule;
import com.ibm.cc.ui.alert.AlertModuleContent;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.DateRange;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.FocusPanel;
import com.ibm.tenx.ui.HyperlinkButton;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.app.ModuleWithSubmodulesContent;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.window.Acknowledgement;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class ActiveAlerts extends Dashlet implements ActionListener {

	/**
	 * Counts above this show as the text "999+", so 999 displays as 999 and 1000 displays as 999+.
	 */
	public static final int ALERT_THRESHOLD = 999;
	
	ActiveAlerts() {
		super(Messages.ACTIVE_ALERTS);
	}
	
	@Override
	protected Component createContent(DateRange dateRange, Collection<NodeType> serverTypes, String searchText) {
		VerticalPanel content = new VerticalPanel();
		content.setFullWidth();
		
		// Tiles follow the map's key iteration order. Each key must be 1, 2 or 3, or the
		// AlertPanel constructor throws and the dashlet content is not built.
		Map<Integer, Integer> alertCountsBySeverity = Alert.getActiveCountsBySeverity(serverTypes);
		FlowPanel alertsPanel = new FlowPanel();
		alertsPanel.addStyle("ALERTS");
		for (Iterator<Integer> it = alertCountsBySeverity.keySet().iterator(); it.hasNext(); ) {
			Integer key = it.next();
			alertsPanel.add(new AlertPanel(key.intValue(), alertCountsBySeverity.get(key).intValue()));
		}
		content.add(alertsPanel);
		
		HyperlinkButton viewAll = new HyperlinkButton(Messages.VIEW_ALL_ALERTS);
		viewAll.addStyle("VIEW_ALL");
		viewAll.addActionListener(this);
		content.add(viewAll);
		
		return content;
	}
	
	@Override
	public void onActionPerformed(ActionEvent e) {
		// The casts require the current page to be the ControlCenter. After opening the module,
		// its center must be a ModuleWithSubmodulesContent whose selected content is an
		// AlertModuleContent.
		ControlCenter cc = (ControlCenter) Page.currentPage();
		cc.open(ActiveAlertsModule.class);
		ModuleWithSubmodulesContent center = (ModuleWithSubmodulesContent) cc.getCenterContent();
		AlertModuleContent content = (AlertModuleContent) center.getSelectedContent();
		content.showActiveAlerts(0);
	}
	
	/**
	 * A clickable tile for one severity. It keeps the severity and count so the click handler can
	 * choose between navigating and showing a no-alerts notice.
	 */
	private static final class AlertPanel extends FocusPanel implements ActionListener {
		
		private int _severity;
		private int _numAlerts;
		
		private AlertPanel(int severity, int numAlerts) {
			super(new FlowPanel());
			_severity = severity;
			_numAlerts = numAlerts; 
			FlowPanel content = (FlowPanel) getContent();
			// Up to the threshold the label gets the Integer count itself; beyond it, the string
			// "999+".
			Label l = new Label(numAlerts <= ALERT_THRESHOLD ? Integer.valueOf(numAlerts) : "999+");
			l.addStyle("COUNT");
			content.add(l);
			String severityText = null;
			// Severities 1, 2 and 3 map to high, medium and low text and style names. Any other
			// value throws, so no tile exists for it.
			switch (severity) {
				case 1:
					severityText = Messages.ALERTS_SEVERITY_HIGH.translate();
					addStyle("HIGH");
					break;
				case 2:
					severityText = Messages.ALERTS_SEVERITY_MEDIUM.translate();
					addStyle("MEDIUM");
					break;
				case 3:
					severityText = Messages.ALERTS_SEVERITY_LOW.translate();
					addStyle("LOW");
					break;
				default:
					throw new BaseRuntimeException();
			}
			l = new Label(severityText);
			l.addStyle("SEVERITY");
			content.add(l);
			addActionListener(this);
		}

		public void onActionPerformed(ActionEvent e) {
			// A zero count shows the notice for that severity and returns without opening the
			// alerts module.
			if (_numAlerts == 0) {
				switch (_severity) {
					case 1:
						Acknowledgement.show(Messages.NO_HIGH_SEVERITY_ALERTS);
						break;
					case 2:
						Acknowledgement.show(Messages.NO_MEDIUM_SEVERITY_ALERTS);
						break;
					case 3:
						Acknowledgement.show(Messages.NO_LOW_SEVERITY_ALERTS);
						break;
					default:
						throw new BaseRuntimeException();
				}
				return;
			}
	  	// Uses the same navigation as the view-all link, filtered by this tile's severity of 1 to
	  	// 3.
	  	ControlCenter cc = (ControlCenter) Page.currentPage();
	  	cc.open(ActiveAlertsModule.class);
	  	ModuleWithSubmodulesContent center = (ModuleWithSubmodulesContent) cc.getCenterContent();
	  	AlertModuleContent content = (AlertModuleContent) center.getSelectedContent();
	  	content.showActiveAlerts(_severity);		
		}
	}
}
