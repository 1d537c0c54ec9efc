/*
 * Shows a read-only table of the rules chosen for export, one row per rule with its name and
 * description. The export dialog places it under its info field. The entity list passed to the
 * constructor is kept and read again on every fetch.
 */
package com.ibm.cc.ui.rule.migration;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Rule;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.ui.table.DefaultTableData;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableData;
import com.ibm.tenx.ui.table.TableDataRequest;

import java.util.List;

public class ExportEntriesTable extends Table {

	private static final long serialVersionUID = 4239894171639563818L;

	private static final String RULE_DESC = "RuleDesc";
	private static final String RULE_NAME = "RuleName";

	private List<Entity> _exportEntries;

	public ExportEntriesTable(List<Entity> exportEntries) {
		super(Actions.NONE, false);
		_exportEntries = exportEntries;
		initTable();
	}

	private void initTable() {
		this.setFullHeight();
		this.setFullWidth();
		this.setPagingBarsVisible(false);
		this.setSelectable(false);
		this.addColumn(RULE_NAME, Messages.RULE_NAME);// Rule name
		this.addColumn(RULE_DESC, Messages.RULE_DESCRIPTION);// Rule description
	}

	@Override
	public TableData fetch(TableDataRequest request) {
		// Every entry is built in one pass whatever the request asks for, since paging bars are
		// hidden. Entities that are not Rules are skipped, so there can be fewer rows than the
		// capacity given here.
		DefaultTableData tableData = new DefaultTableData(_exportEntries.size());
		for (int i = 0; i < _exportEntries.size(); i++) {
			Entity entity = _exportEntries.get(i);
			if (entity instanceof Rule) {
				Rule rule = (Rule) entity;
				// The rule key becomes the row key, and the two set calls below fill the row just
				// added.
				tableData.addRow(rule.getKey());
				tableData.set(RULE_NAME, rule.getName());
				tableData.set(RULE_DESC, rule.getDescription());
			}
		}
		return tableData;
	}
}
