package com.ibm.cc.ui.nodetype;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.generated.Server;
import com.ibm.tenx.db.AttributeQuery;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.ui.Grid;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.MultiSelectField;
import com.ibm.tenx.ui.gwt.shared.value.ComponentValues;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A form field that lists the node types of existing servers in a
 * checkbox-style layout.
 */
public class NodeTypesField extends MultiSelectField<NodeType> {

	private int _numRows;
	private int[] _nodeTypeIdsToExclude;
	/**
	 * Set on the first serialization so later calls keep the user's selection instead of resetting
	 * it.
	 */
	private boolean _serializedOnce;

	/**
	 * Constructor
	 * 
	 * @param nodeTypeIdsToExclude
	 *            the ids of the node types that are to be excluded
	 */
	public NodeTypesField(int... nodeTypeIdsToExclude) {
		// False and CHECKBOX select a checkbox editor; the label is the entity's plural name.
		super(NodeType.DEFINITION.getPlural(), false, EditorType.CHECKBOX);

		_nodeTypeIdsToExclude = nodeTypeIdsToExclude;

		setShowSelectAll(true);
		setDisplayColonAfterLabel(true);
		refresh(false);
		// Every listed node type starts selected.
		setValue(getItems());
	}

	/**
	 * @return the number of grid rows in the checkbox layout
	 */
	public int getNumRows() {
		return _numRows;
	}

	@Override
	public ComponentValues toValues() {
		// refresh only before the first serialization
		if (!_serializedOnce) {
			// Re-querying here picks up servers added since construction; it reselects all items
			// once.
			refresh(false);
			setValue(getItems());
		}

		_serializedOnce = true;

		return super.toValues();
	}

	/**
	 * Refreshes the list of node types in this field, keeping the current
	 * selection.
	 */
	public void refresh() {
		refresh(true);
	}

	private void refresh(boolean preserveValue) {
		Collection<NodeType> value = null;
		if (preserveValue) {
			value = getValue();
		}

		List<Integer> excludeList = new ArrayList<Integer>();

		// node type ids that are always excluded
		excludeList.add(98);
		// These ids are excluded whether or not the caller passes any ids of its own.
		excludeList.add(99);
		excludeList.add(66);

		// A call with no arguments yields an empty array, so the base exclusions alone apply.
		if (_nodeTypeIdsToExclude != null && _nodeTypeIdsToExclude.length > 0) {
			for (int id : _nodeTypeIdsToExclude) {
				excludeList.add(id);
			}
		}

		// Only node types in use by at least one server are listed; distinct removes repeats from
		// several servers of one type.
		Expression where = Server.TYPE.append(NodeType.ID).isNotIn(excludeList);
		AttributeQuery<?> query = Server.select(Server.TYPE).where(where)
				.orderBy(Server.TYPE.append(NodeType.DESCRIPTION));
		query.setDistinct(true);
		List<NodeType> nodeTypes = query.execute();

		removeAllItems();
		for (NodeType type : nodeTypes) {
			addItem(type);
		}

		if (preserveValue) {
			// Selected types no longer returned by the query cannot be shown after the items are
			// replaced.
			setValue(value);
		}

		int numNodeTypes = nodeTypes.size();
		int maxColumns = 4;
		_numRows = 1;
		// One extra slot is counted, likely the select-all entry, so 7 types need ceil(8 / 4) = 2
		// rows and 3 types need 1 row.
		if ((numNodeTypes + 1) > maxColumns) {
			_numRows = (numNodeTypes + 1) / maxColumns;
			if ((numNodeTypes + 1) % maxColumns != 0) {
				_numRows++;
			}
		}
		setCheckBoxLayout(_numRows, Grid.Orientation.DOWN_THEN_ACROSS);
		setMode(FormMode.EDIT);
	}
}
