/*
 * Describes a table view and exports it as a tableView XML element holding the view type, the
 * attributes to display, the name key and the node type code. The constants are name keys
 * following the view.default.*.name pattern.
 */
package com.ibm.cc.model;

import com.ibm.saas.core.xml.Element;

public class TableView extends com.ibm.cc.model.generated.TableView{

	private static final long serialVersionUID = 6231621398878603458L;

	public static final String COMPLETED_FILE_TRANSFERS_KEY = "view.default.COMPLETED_FILE_TRANSFERS.name";
	public static final String COMPLETED_PROCESSES_KEY = "view.default.COMPLETED_PROCESSES.name";
	public static final String QUEUED_PROCESSES_KEY = "view.default.QUEUED_PROCESSES.name";
	public static final String HANDLED_ALERT_KEY = "view.default.HANDLED_ALERTS.name";
	public static final String ACTIVE_ALERT_KEY = "view.default.ACTIVE_ALERTS.name";

	@Override
	public Element toXML(){
		Element tableViewEle = new Element("tableView");
		tableViewEle.addChild("viewType", this.getType());
		tableViewEle.addChild("attributesToDisplay", this.getAttributesToDisplay());
		tableViewEle.addChild("nameKey", this.getNameKey());
		if (this.getServerType() == null) {
			// The element is written even when there is no server type.
			tableViewEle.addChild("nodeTypeName", null);
		} else {
			// The server type's code, not the object itself, is written as nodeTypeName.
			tableViewEle.addChild("nodeTypeName", this.getServerType().getCode());
		}
		return tableViewEle;
	}

}
