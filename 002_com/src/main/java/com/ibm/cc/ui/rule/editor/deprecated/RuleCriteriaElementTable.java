/*
 * Holds criterion rows in memory in a non-paged table with parameter, operator, value and button
 * columns. Rows come from a RuleCriteria's elements via setCriteria or are added blank by
 * ensureEmptyRowPresent; both fetch methods throw UnsupportedOperationException. Renderers turn
 * each row's raw cell values into display text through the shared RuleCriteriaData instance.
 * setFormMode shows or hides the buttons of the current rows.
 */
package com.ibm.cc.ui.rule.editor.deprecated;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.RuleCriteria;
import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.cc.ui.rule.editor.RuleCriteriaData;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.app.ui.table.EntityTable;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableCellRenderer;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableData;
import com.ibm.tenx.ui.table.TableDataRequest;
import com.ibm.tenx.ui.table.TableRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class RuleCriteriaElementTable extends EntityTable {

  /**
   * Key shared with RuleCriteriaElementRow, which stores its button panel under it.
   */
  static final String REMOVE = "remove"; //$NON-NLS-1$

  private boolean isLinkedCriteria;
  private RuleCriteriaEditor _editor;

  RuleCriteriaElementTable(RuleCriteriaEditor editor, RuleCriteria criteria, boolean isLinkedCriteria) {

	  super(RuleCriteriaElement.DEFINITION, Table.Actions.NONE, false);

	  _editor = editor;
	  this.isLinkedCriteria = isLinkedCriteria;

	  addStyle(Style.SUPER_COMPACT);
	  removeStyle(Style.ROW_STRIPING);

	  // Rows are only set locally, with paging bars, filters, selection and sorting all turned
	  // off.
	  setCacheRows(true);
	  setPagingBarsVisible(false);
	  setNoRecordsFoundMode(Table.NoRecordsFoundMode.DISPLAY_NO_RECORDS_FOUND);
	  setNoRecordsFoundMessage(Messages.NO_PARAMETERS);
	  setSelectable(false);
	  setSortable(false);
	  setFilterPanelVisible(false);
	  setFilterBarVisible(false);

	  // Parameter
	  initEditorKey();

	  // Operator
	  initEditorOperator();

	  // Value
	  initEditorValue();

    TableColumn removeColumn = addColumn(REMOVE, "");
    removeColumn.setWidth(75);

    // Runs after _editor is assigned and all columns exist, because every new row receives the
    // editor and fills these columns.
    setCriteria(criteria);

    addStyle("RULE_CRITERIA_TABLE");
  }

  /**
   * The display text depends on the parameter and operator as well as the value; the value is
   * passed as getValue's flattened string.
   */
  private void initEditorValue() {
	  TableColumn value = addColumn(RuleCriteriaElement.VALUE);
	  value.setWidth(350);
	  value.setRenderer(new TableCellRenderer() {
		  public Object render(TableRow row, TableColumn col) {
			  RuleCriteriaElementRow data = (RuleCriteriaElementRow)row;
			  String key = data.getParameter();
			  String value = data.getValue();
			  return RuleCriteriaData.getInstance().getValueDisplay(key, data.getOperator(), value);
		  }
	  });
  }

  /**
   * The renderer shows nothing for a row that has no operator set yet.
   */
  private void initEditorOperator() {
	  TableColumn operator = addColumn(RuleCriteriaElement.OPERATOR);
	  operator.setRenderer(new TableCellRenderer() {
		  public Object render(TableRow row, TableColumn col) {
			  RuleCriteriaElementRow data = (RuleCriteriaElementRow)row;
			  return (data.getOperator() != null) ? data.getOperator().getDisplay() : null;
		  }
	  });
	  operator.setWidth(250);
  }

  /**
   * When RuleCriteriaData has no display name for the parameter, the raw parameter key is shown.
   */
  private void initEditorKey() {
	  TableColumn key = addColumn(RuleCriteriaElement.PARAMETER, Messages.PARAMETER);
	  key.setRenderer(new TableCellRenderer() {
		  public Object render(TableRow row, TableColumn col) {
			  RuleCriteriaElementRow data = (RuleCriteriaElementRow)row;
			  String key = data.getParameter();

			  String display = RuleCriteriaData.getInstance().getNameDisplay(key);
			  return (display != null) ? display : key;
		  }
	  });
	  key.setWidth(250);
  }

  public boolean isLinkedCriteria() {
    return isLinkedCriteria;
  }

  /**
   * Replaces all rows; a null criteria or null element set leaves the table empty, and row order
   * follows the set's iteration order.
   */
  void setCriteria(RuleCriteria criteria) {
    List<RuleCriteriaElementRow> rows = new ArrayList<RuleCriteriaElementRow>();
    if (criteria != null) {
      Set<RuleCriteriaElement> elements = criteria.getElements();
      if (elements != null) {
        for (RuleCriteriaElement element : elements) {
          rows.add(new RuleCriteriaElementRow(_editor, this, element));
        }
      }
    }
    setRows(rows);
  }

  /**
   * Any mode other than VIEW, including null, makes the buttons visible; only rows present now are
   * affected.
   */
  public void setFormMode(FormMode mode) {
    boolean visible = !FormMode.VIEW.equals(mode);
    for (TableRow row : getRows()) {
      RuleCriteriaElementRow eltRow = (RuleCriteriaElementRow)row;
      eltRow.setEditVisible(visible);
    }
  }

  @Override
  public TableData fetch(List<String> keys) {
    throw new UnsupportedOperationException();
  }

  @Override
  public TableData fetch(TableDataRequest request) throws BaseException {
    throw new UnsupportedOperationException();
  }

  /**
   * Only the last row is checked. Example: with rows [A, blank] the last parameter is null, so
   * nothing is added. With an empty table, or a last row that has a parameter, one blank row is
   * appended.
   */
  void ensureEmptyRowPresent() {
    RuleCriteriaElementRow lastRow = null;
    for (TableRow row : getRows()) {
      lastRow = (RuleCriteriaElementRow)row;
    }

    // NOTE: Just checks last parameter for now
    if (lastRow == null || lastRow.getParameter() != null) {
      addRow(new RuleCriteriaElementRow(_editor, this));
    }
  }
}
