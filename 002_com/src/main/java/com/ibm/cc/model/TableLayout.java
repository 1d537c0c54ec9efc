/*
 * Stores a user's column layout for a named table template, keeping the columns as one
 * comma-separated string. setListColumns joins attribute names into that string, and
 * getListColumns splits it back into a list. toXML exports the template name, the column string
 * and the owning user's name.
 */
package com.ibm.cc.model;

import com.ibm.saas.core.xml.Element;
import com.ibm.tenx.db.metadata.Attribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TableLayout extends com.ibm.cc.model.generated.TableLayout {

	private static final long serialVersionUID = -1517682847787668009L;

	public enum Type {
		CHOOSE_FROM,
		SELECTED
	}

	public static final String ACTIVE_ALERT_TALBE_NAME = "table.default.ACTIVE_ALERT.name";
	public static final String HANDLED_ALERT_TABLE_NAME = "table.default.HANDLED_ALERT.name";

	/**
	 * Filters on both template name and current user, so a lookup returns only the caller's own
	 * layout: the first match, or null when none exists.
	 */
	public static TableLayout findByName(String name) {
		List<TableLayout> resultList = new ArrayList<>();
		resultList = select().where(TEMPLATE_NAME.isEqualTo(name).and(USER_ID.isEqualTo(ControlCenterUser.currentUser()))).execute();
		return (resultList == null || resultList.isEmpty()) ? null : resultList.get(0);
	}

	public List<String> getListColumns(){
		List<String> columns = new ArrayList<String>();
		String sColumns = super.getColumnsList();
		// For example "id,status" gives [id, status], while an empty stored string gives a
		// one-item list holding "".
		String[] arr = sColumns.split(",");
		Collections.addAll(columns, arr);
		return columns;
	}

	public void setListColumns(List<Attribute> columns) {
		String formatedColumns= formantColumnsList(columns);
		super.setColumnsList(formatedColumns);
	}

	private String formantColumnsList(List<Attribute> columnsList) {
		StringBuffer sb = new StringBuffer();
		for(Attribute a : columnsList){
			sb.append(a.getName()).append(",");
		}
		// Drops the trailing comma: names id and status build "id,status," and become "id,status";
		// an empty list yields "".
		return sb.length() == 0 ? "" : sb.subSequence(0, sb.length() -1).toString();
	}

	@Override
	public Element toXML(){
		Element tableLayoutEle = new Element("tableLayout");
		tableLayoutEle.addChild("templateName", this.getTemplateName());
		tableLayoutEle.addChild("columnList", this.getColumnsList());
		if (this.getUserId() == null) {
			// The element is written even when there is no user.
			tableLayoutEle.addChild("user", null);
		} else {
			tableLayoutEle.addChild("user", this.getUserId().getName());
		}
		return tableLayoutEle;
	}
}
