/*
 * Shows the rules read for import as a checkbox table, flagging rules that have a conflict or a
 * missing reference. initTable must supply the rules and two message maps keyed by rule name
 * before fetch shows any rows. On each fetch, rules with no messages are preselected, and
 * conflicting rules get a warning icon with their message on hover. Rules with a missing reference
 * get an error icon and a disabled row style, which the next fetch removes before restyling.
 */
package com.ibm.cc.ui.rule.migration;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Rule;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HoverHelp;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.table.DefaultTableData;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableData;
import com.ibm.tenx.ui.table.TableDataRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImportEntriesTable extends Table {

	private static final long serialVersionUID = 1L;
	private static final String STYLE_TABLE_ROW_DISABLED = "TABLE_ROW_DISABLED";
	private static final String RULE_DESC = "RuleDesc";
	private static final String RULE_NAME = "RuleName";

	/**
	 * Row keys come from each rule's name, not from this map's keys.
	 */
	private Map<String, Rule> _rules;
	private Map<String, String> _conflictingMsgs;
	private Map<String, String> _missingRefMsgs;
	/**
	 * Holds the row keys styled as disabled by the last fetch, so the next fetch knows which rows
	 * need that style removed.
	 */
	private List<String> _missingRefRows = new ArrayList<>();;

	public ImportEntriesTable() {
		super(Actions.NONE, false);
		this.setFullHeight();
		this.setFullWidth();
		this.setPagingBarsVisible(false);
		this.setSelectable(true);
		this.setSelectionStyle(Table.SelectionStyle.CHECKBOX);
		this.setCacheRows(true);
		this.addColumn(RULE_NAME, Messages.RULE_NAME);
		this.addColumn(RULE_DESC, Messages.RULE_DESCRIPTION);
	}

	/**
	 * Only stores the references; the rows appear on the next fetch. A null message map means no
	 * rule has that kind of message.
	 */
	public void initTable(Map<String, Rule> rules, Map<String, String> conflictingMsgs, Map<String, String> missingRefMsgs) {
		_rules = rules;
		_conflictingMsgs = conflictingMsgs;
		_missingRefMsgs = missingRefMsgs;
	}

	@Override
	public TableData fetch(TableDataRequest request) {
		// With no rules, an empty table is returned and the existing styles and selection are left
		// untouched.
		if (_rules == null || _rules.size() == 0) {
			DefaultTableData tableData = new DefaultTableData(1);
			return tableData;
		}
		this.clearStyle();
		DefaultTableData tableData = new DefaultTableData(_rules.size());

		List<String> selectedKeys = new ArrayList<String>();
		List<String> missingRefRows = new ArrayList<String>();

		for (Entity entity : _rules.values()) {
			Rule rule = (Rule) entity;
			String ruleName = rule.getName();
			tableData.addRow(ruleName);

			// A missing reference takes precedence: a rule with both a missing reference and a
			// conflict shows only the error icon, is disabled and is not preselected. A rule that
			// only conflicts shows a warning and is left unticked.
			if (noMissingRef(rule) && noConflicting(rule)) {
				selectedKeys.add(ruleName);
				tableData.set(RULE_NAME, ruleName);
			} else if (!noMissingRef(rule)) {
				String warning = _missingRefMsgs.get(ruleName);
				HorizontalPanel warningPanel = new HorizontalPanel();
				HoverHelp helpComponent = new HoverHelp(warning);
				helpComponent.setWidth(350);
				warningPanel.add(new HoverHelpIcon(Icon.error(), helpComponent));
				warningPanel.add(new Label(ruleName));
				tableData.set(RULE_NAME, warningPanel);
				missingRefRows.add(ruleName);

			} else {
				String warning = _conflictingMsgs.get(ruleName);
				HorizontalPanel warningPanel = new HorizontalPanel();
				HoverHelp helpComponent = new HoverHelp(warning);
				helpComponent.setWidth(350);
				warningPanel.add(new HoverHelpIcon(Icon.warning(), helpComponent));
				warningPanel.add(new Label(ruleName));
				tableData.set(RULE_NAME, warningPanel);

			}
			tableData.set(RULE_DESC, rule.getDescription());

			//remove the disabled style left on rows disabled by the previous fetch
			if (_missingRefRows.contains(ruleName)) {
				removeStyle(ruleName, STYLE_TABLE_ROW_DISABLED);
			}
		}

		// The new list replaces the old one, so the next fetch clears the disabled style from
		// exactly these rows.
		_missingRefRows = missingRefRows;
		setSelectedKeys(selectedKeys);
		setRowStyle(missingRefRows);
		return tableData;

	}

	// disable the rows whose rules has missing-ref
	private void setRowStyle(List<String> missingRefRows) {
		for (String rowKey : missingRefRows) {
			addStyle(rowKey, STYLE_TABLE_ROW_DISABLED);
		}
	}

	/**
	 * A rule has no conflict when the map is null, has no entry for its name, or holds a message
	 * that is blank after trimming. For example, a message of "  " counts as none.
	 */
	private boolean noConflicting(Rule rule) {
		return _conflictingMsgs == null || _conflictingMsgs.get(rule.getName()) == null
				|| (_conflictingMsgs.get(rule.getName()).trim().equals("")) ? true : false;
	}

	/**
	 * Uses the same blank-or-absent test as noConflicting, against the missing-reference messages.
	 */
	private boolean noMissingRef(Rule rule) {
		return _missingRefMsgs == null || _missingRefMsgs.get(rule.getName()) == null
				|| (_missingRefMsgs.get(rule.getName()).trim().equals("")) ? true : false;
	}

}
