/*
 * Provides a form-field editor for a rule's criteria: an entry row where the user picks a
 * parameter, an operator and a value, above a table of rows already added. Changing the parameter
 * refreshes the operator list, the value widget and the Add button. Changing the operator
 * refreshes the value widget and the button. Add validates the entry, appends a table row and
 * resets the entry row. getValue collects the table rows into the held RuleCriteria, and validate
 * applies rules on blank rows, data visibility groups and server groups, some depending on the
 * current user's restrictions.
 */
package com.ibm.cc.ui.rule.editor.deprecated;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.RuleCriteria;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.generated.RuleCriteriaElement;
import com.ibm.cc.ui.misc.form.SummaryUtil;
import com.ibm.cc.ui.rule.editor.RuleCriteriaData;
import com.ibm.cc.ui.rule.editor.RuleCriteriaParameterListBox;
import com.ibm.cc.ui.rule.editor.ValidateRuleParameters;
import com.ibm.cc.ui.rule.editor.criteria.CriteriaCustomComponent;
import com.ibm.cc.ui.server.ServerOrServerGroupSuggestion;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.HyperlinkButton;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.SuggestBox;
import com.ibm.tenx.ui.TextBox;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.HasValueListeners;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.field.FieldEditor;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.HasValue;
import com.ibm.tenx.ui.misc.InvalidItemMode;
import com.ibm.tenx.ui.table.TableRow;
import com.ibm.tenx.ui.window.ErrorDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as a FieldEditor so a form reads and writes it through getValue and setValue, and as the
 * ActionListener of its own Add button.
 */
public class RuleCriteriaEditor extends VerticalPanel implements FieldEditor<RuleCriteria>, ActionListener {

	private static final long serialVersionUID = 1L;
	private HyperlinkButton _clear;
	private RuleCriteriaElementTable _table;
	private HorizontalPanel _addPanel;
	private RuleCriteriaParameterListBox _parameter;
	private ListBox<RuleCriteriaElement.Operator> _oper;
	private HorizontalPanel _valuePanel;
	private HoverHelpIcon _paramErrorIcon;
	/**
	 * Holds whichever value widget is current: a TextBox by default, or a component supplied by
	 * the parameter's CriteriaCustomComponent; updateValues swaps it inside _valuePanel.
	 */
	private HasValue _value;
	private Button _addButton;
	private RuleCriteria _criteria;
	/**
	 * Selects parameter list type 2, the linked-rule empty-criteria message, and skips the
	 * user-restriction and duplicate checks in validate.
	 */
	private boolean isLinkedCriteria;
	private Message errorMsg;
	/**
	 * Translated once when the class loads; thrown by validate when the only non-blank row is a
	 * data visibility group row that resolves to a group.
	 */
	public static String ERROR_OTHER_THAN_DVG = Messages.RULE_PARAMETER_OTHER_THAN_DATA_VISIBILITY_GROUP_IS_REQUIRED.translate();

	public RuleCriteriaEditor(RuleCriteria criteria, boolean isLinkedCriteria) {
		super(10);
		setFullWidth();
		this.isLinkedCriteria = isLinkedCriteria;

		// The table must exist before setCriteria runs, because setCriteria hands the criteria to
		// it.
		_table = new RuleCriteriaElementTable(this, criteria, this.isLinkedCriteria);
		setCriteria(criteria);
		// Message thrown by getCriteria and validate when there are no usable rows.
		errorMsg = isLinkedCriteria ? Messages.NO_LINKED_RULE_CRITERIA_SPECIFIED : Messages.NO_CRITERIA_SPECIFIED;

	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Visibility follows the enabled flag, so disabling hides the table and clear link while
		// the entry row stays shown.
		boolean visible = enabled;
		_table.setVisible(visible);
		if (_clear != null) {
			_clear.setVisible(visible);
		}
	}

	public void setCriteria(RuleCriteria criteria) {
		// Clears this panel and builds a fresh entry row each call, so the entry widget fields are
		// replaced; the entry row is added above the table.
		removeAll();
		_criteria = criteria;
		_table.setCriteria(_criteria);
		_addPanel = initHorizontalPanel();
		add(_addPanel);
		add(_table);

	}

	private HorizontalPanel initHorizontalPanel() {
		HorizontalPanel panel = new HorizontalPanel();
		panel.addStyle("RULE_CRITERIA_EDITOR");

		// parameter list type: 1 for rules, 2 for linked rules
		int type = 1;
		if (isLinkedCriteria) {
			type = 2;
		}
		_parameter = new RuleCriteriaParameterListBox(type);
		// A parameter change refreshes the operator items, rebuilds the value widget and
		// recomputes the Add button.
		_parameter.addValueListener(getOperatorListener());
		_parameter.addValueListener(getValueListener());
		_parameter.addValueListener(getButtonListener());
		_parameter.addStyle("KEY");
		_parameter.setPlaceholder(Messages.SELECT_PARAMETER);
		panel.add(_parameter);

		_oper = new ListBox<RuleCriteriaElement.Operator>(false, Messages.SELECT_OPERATOR);
		_oper.setInvalidItemMode(InvalidItemMode.ADD);
		// An operator change can switch the value widget, since candidate values depend on the
		// operator.
		_oper.addValueListener(getValueListener());
		_oper.addValueListener(getButtonListener());
		_oper.addStyle("OPERATOR");
		panel.add(_oper);

		_valuePanel = new HorizontalPanel();
		// Default free-text widget; typing in it re-evaluates whether Add is enabled.
		_value = new TextBox();
		((TextBox) _value).setPlaceholder(Messages.ENTER_VALUE);
		((TextBox) _value).setWidth(350);
		((TextBox) _value).addValueListener(getButtonListener());
		_valuePanel.add((Component) _value);
		panel.add(_valuePanel);

		_addButton = new Button(Messages.ADD);
		// Stays disabled until updateButtons finds a parameter, an operator and a value.
		_addButton.setEnabled(false);
		_addButton.addActionListener(this);
		_addButton.setMarginLeft(40);
		panel.add(_addButton);

		HoverHelpIcon icon = new HoverHelpIcon(Icon.questionMark(), Messages.RULE_PARAMETER_HELP_CONTENT);
		icon.setMarginLeft(10);
		panel.add(icon);

		_paramErrorIcon = new HoverHelpIcon(Icon.error(), Messages.PARAMETER_NOT_SPECIFIED);
		_paramErrorIcon.setMarginLeft(10);
		// Hidden until setEditorErrorStyle(true) is called by validate.
		_paramErrorIcon.setVisible(false);
		panel.add(_paramErrorIcon);

		return panel;

	}

	/**
	 * Loads a triplet into the entry row; the order matters: parameter first so its operators
	 * exist, then the operator so updateValues builds the widget for it, then the value into that
	 * widget, then the button state.
	 */
	public void setEditorTriplet(String key, RuleCriteriaElement.Operator operator, Object value) {
		_parameter.setValueWithType(key);
		updateOperators();
		_oper.setValue(operator);
		updateValues();
		_value.setValue(value);
		updateButtons();
	}

	public ValueListener getOperatorListener() {
		return new ValueListener() {
			public void onValueChanged(ValueEvent e) {
				// Operators are listed only for a real parameter; a null value, a value starting
				// with "---", or a select-list-type parameter leaves the operator list empty.
				if ((_parameter.getValue() != null) && (!(((String) _parameter.getValue())).startsWith("---")) && (!_parameter.isSelectListType())) {
					updateOperators();
				} else {
					_oper.setItems(new ArrayList<RuleCriteriaElement.Operator>());
				}
			}
		};
	}

	public ValueListener getValueListener() {
		return new ValueListener() {
			public void onValueChanged(ValueEvent e) {
				updateValues();
			}
		};
	}

	public ValueListener getButtonListener() {
		return new ValueListener() {
			public void onValueChanged(ValueEvent e) {
				// Any edit in the entry row clears the error style before the button state is
				// recomputed.
				setEditorErrorStyle(false);
				updateButtons();
			}
		};
	}

	private void updateOperators() {
		_oper.setItems(_parameter.getCandidateOperators());
	}

	private void updateValues() {
		// The old widget is removed first so exactly one value widget sits in the panel after the
		// rebuild.
		_valuePanel.remove((Component) _value);
		CriteriaCustomComponent list = _parameter.getCandidateValues(_oper.getValue());
		// A null list means free text: an existing TextBox is reused with its listener and only
		// its text cleared; otherwise a new TextBox replaces the custom widget.
		if (list == null) {
			if (!(_value instanceof TextBox)) {
				_value = new TextBox();
				((TextBox) _value).setPlaceholder(Messages.ENTER_VALUE);
				((TextBox) _value).addValueListener(getButtonListener());
			}
			((TextBox) _value).setValue("");

		} else {
			// The custom component chooses a widget for the selected operator and gets the button
			// listener so its changes update Add.
			_value = list.getSelectComponent(_oper.getValue());
			((HasValueListeners) _value).addValueListener(getButtonListener());
		}
		((Component) _value).setWidth(350);
		((Component) _value).setMarginRight(10);
		_valuePanel.add((Component) _value);
	}

	private void updateButtons() {
		try {

			// Add is enabled only with a parameter not starting with "---", an operator, and a
			// non-null value; a collection must be non-empty, so an empty multi-select returns an
			// empty collection and keeps Add disabled.
			if (_parameter.getValue() == null || _oper.getValue() == null || (_parameter.getValue() != null && ((String) _parameter.getValue()).startsWith("---"))) {
				_addButton.setEnabled(false);
			} else if (_value.getValue() != null) {
				if (_value.getValue() instanceof Collection) {
					Collection values = (Collection) _value.getValue();
					if (values.size() > 0) {
						_addButton.setEnabled(true);
					} else {
						_addButton.setEnabled(false);
					}
				} else {
					_addButton.setEnabled(true);
				}
			} else {
				_addButton.setEnabled(false);
			}
		} catch (ValidationException e) {
			_addButton.setEnabled(false);
		}
	}

	/**
	 * Only table rows with a parameter that report isCriteriaElement contribute; the entry row is
	 * not read, and the HashSet collapses equal elements.
	 */
	public RuleCriteria getCriteria() throws ValidationException {
		Set<com.ibm.cc.model.RuleCriteriaElement> elements = new HashSet<com.ibm.cc.model.RuleCriteriaElement>();
		for (TableRow row : _table.getRows()) {
			if (!(row instanceof RuleCriteriaElementRow)) {
				continue;
			}
			RuleCriteriaElementRow exprRow = (RuleCriteriaElementRow) row;

			if (exprRow.getParameter() != null) {
				if (exprRow.isCriteriaElement()) {
					elements.add(exprRow.getElement());
				}
			}
		}

		if (elements.isEmpty()) {
			throw new ValidationException(errorMsg);
		}

		// A new RuleCriteria is created when none was set; otherwise the held one is refetched and
		// its element set replaced.
		if (_criteria == null) {
			_criteria = RuleCriteria.DEFINITION.newInstance();
		} else {
			_criteria = _criteria.refetch(false);
		}

		_criteria.setElements(elements);
		return _criteria;

	}

	@Override
	public void setValue(RuleCriteria value) {
		setCriteria(value);
	}

	@Override
	public RuleCriteria getValue() throws ValidationException {
		return getCriteria();
	}

	/**
	 * Listeners go to the table, so they react to table changes and not to typing in the entry
	 * row.
	 */
	public void addValueListener(ValueListener l) {
		_table.addValueListener(l);
	}

	public void removeValueListener(ValueListener l) {
		_table.removeValueListener(l);
	}

	public void setPlaceholder(Object placeholder) {
	}

	public void setRequired(boolean required) {
		set(Property.REQUIRED, required);
	}

	public void setEditorErrorStyle(boolean hasError) {
		if (hasError) {
			_addPanel.addStyle("FIELD_ERROR");
			_paramErrorIcon.setVisible(true);
		} else {
			_addPanel.removeStyle("FIELD_ERROR");
			_paramErrorIcon.setVisible(false);
		}

	}

	@Override
	public Component getComponent() {
		return this;
	}

	/**
	 * Clears the error style, then fails with errorMsg and error style when the table has no rows.
	 */
	public void validate() throws ValidationException {
		setEditorErrorStyle(false);

		List<? extends TableRow> rows = _table.getRows();

		if (rows == null || rows.size() == 0) {
			setEditorErrorStyle(true);
			throw new ValidationException(errorMsg);
		} else {
			int numNonBlankRows = 0;
			for (TableRow row : rows) {

				RuleCriteriaElementRow criteriaRow = (RuleCriteriaElementRow) row;
				// Only the last row may be blank; a blank row elsewhere is still validated and
				// counted. Example: rows [A, blank] count 1, [blank] counts 0 and fails.
				if (criteriaRow.getParameter() != null || criteriaRow != rows.get(rows.size() - 1)) {
					criteriaRow.validate();
					numNonBlankRows++;
				}
			}
			if (numNonBlankRows == 0) {
				setEditorErrorStyle(true);
				throw new ValidationException(errorMsg);
			}
			// One counted row that is the data visibility group row is not enough; another
			// parameter is required.
			if (numNonBlankRows == 1 && getDvgValue() != null) {
				throw new ValidationException(ERROR_OTHER_THAN_DVG);
			}
			if (!isLinkedCriteria) {
				// Validate DVG Exists if the user has DVG restrictions
				if (ControlCenterUser.currentUser().isDvgRestricted()) {
					if (getDvgValue() == null) {
						throw new ValidationException(Messages.DATA_VISIBILITY_GROUP_IS_REQUIRED_FOR_RULE_PARAMETER.translate());
					}
				}
				// Validate ServerGroups Exists if the user has ServerGroup restrictions
				if (ControlCenterUser.currentUser().isServerGroupRestricted()) {
					// Both sets are read from the single server-group row, so either a server or a
					// server group satisfies the check.
					Set<ServerGroup> groups = getServerGroupsValue();
					Set<Server> servers = getServersValue();
					if (groups.size() == 0 && servers.size() == 0) {
						throw new ValidationException(Messages.SERVERS_AND_SERVER_GROUPS_IS_REQUIRED_FOR_RULE_PARAMETER.translate());
					}
				}
				//Validate Duplicate Parameters: Server, Server Group, Dvg cannot be duplicated
				validateDuplicateParameters();
			}
		}
		return;
	}

	/**
	 * Only a repeat of the server-group key or the data visibility group key fails; other repeated
	 * parameters pass.
	 */
	private void validateDuplicateParameters() throws ValidationException {
		List<? extends TableRow> rows = _table.getRows();
		if (rows != null) {
			HashSet<String> keys = new HashSet<String>();
			for (TableRow row : rows) {
				RuleCriteriaElementRow eltRow = (RuleCriteriaElementRow) row;
				String tKey = eltRow.getParameter();
				boolean unique = keys.add(tKey);
				if (!unique) {
					String serverGroupKey = RuleCriteriaData.getInstance().getServerGroupKey();
					String dvgKey = RuleCriteriaData.getInstance().getDvgKey();
					if (serverGroupKey.equals(tKey)) {
						throw new ValidationException("Server and Server Group Parameter is duplicated");
					} else if (dvgKey.equals(tKey)) {
						throw new ValidationException("Data Visibility Group Parameter is duplicated");
					}
				}
			}
		}
	}

	/**
	 * Checks the entry row before Add: missing key, operator or parseable value fails; collection
	 * values skip the remaining checks; integer parameters must parse as integers.
	 */
	private void validateOnAdd() throws ValidationException {
		ValidateRuleParameters validator = new ValidateRuleParameters();
		String key = (String) _parameter.getValue();
		RuleCriteriaElement.Operator oper = _oper.getValue();
		Object valueObject = null;
		valueObject = _value.getValue();
		Object valueObj = parseValue(valueObject);
		if (key == null || oper == null || valueObj == null) {
			throw new ValidationException(Messages.ALL_PARAMETER_FIELDS_ARE_REQUIRED.translate());
		}

		// bypass additional validate for list type
		if (!(valueObj instanceof String)) {
			return;
		}
		if (_parameter.isSelectIntParam()) {
			if (!ValidateUtil.isInteger((String) valueObj)) {
				throw new ValidationException(Messages.INVALID_NUMBER_VALUE_SPECIFIED_FOR_THIS_PARAMETER.translate());
			}
		}

		List<? extends TableRow> rows = _table.getRows();
		if (rows != null) {
			for (TableRow row : rows) {
				RuleCriteriaElementRow eltRow = (RuleCriteriaElementRow) row;
				String tKey = eltRow.getParameter();
				RuleCriteriaElement.Operator tOper = eltRow.getOperator();
				String tValue = eltRow.getValue();
				// Adding a data visibility group parameter when a table row already has that key
				// fails.
				if (key.equals(tKey) && key.equals(RuleCriteriaData.getInstance().getDvgKey())) {
					throw new ValidationException(Messages.DATA_VISIBILITY_GROUP_IS_ALREADY_DEFINED.translate());
				}
				// Existing rows are passed to the same validator with results ignored; only the
				// result for the new entry decides.
				validator.validate(tKey, tOper, tValue);
			}
			if (!validator.validate(key, oper, (String) valueObj)) {
				throw new ValidationException(validator.getLastError());
			}
		}
	}

	/**
	 * On failure the error is shown in a dialog and the entry row is left as typed, so the user
	 * can correct it.
	 */
	public void onActionPerformed(ActionEvent e) {
		try {
			validateOnAdd();
			addRowToTable();
		} catch (ValidationException e1) {
			new ErrorDialog(e1).setVisible(true);
		}
	}

	/**
	 * Commits the entry row when it is valid and ignores any exception, so an incomplete entry is
	 * left in place without notice.
	 */
	public void applyParameterIfNeeded() {
		try {
			validateOnAdd();
			addRowToTable();
		} catch (Exception e) {
			//do nothing
		}
	}
	
	/**
	 * A value that parseValue maps to null leaves the row's value unset; a suggestion is stored by
	 * its key.
	 */
	private void addRowToTable() throws ValidationException {
		RuleCriteriaElementRow row = new RuleCriteriaElementRow(this, _table);
		Object valueObject = _value.getValue();

		row.setParameter((String) _parameter.getValue());
		row.setOperator(_oper.getValue());
		Object valueStr = parseValue(valueObject);
		if (valueStr != null) {
			row.setValueObject(valueStr);
		}
		_table.addRow(row);
		// Resets the entry row after adding, then rebuilds the operators, value widget and button
		// so Add is disabled again.
		_parameter.setValue(null);
		_oper.setValue(null);
		_value.setValue(null);
		updateOperators();
		updateValues();
		updateButtons();
	}

	/**
	 * Splits the server-group row's suggestions, keeping and refetching those that carry a server;
	 * returns an empty set when there is no such row.
	 */
	public Set<Server> getServersValue() {
		Set<Server> res = new HashSet<Server>();
		Collection col = getServerServerGroupValue();
		if (col != null) {
			for (Object obj : col) {
				ServerOrServerGroupSuggestion suggest = (ServerOrServerGroupSuggestion) obj;
				if (suggest.getServer() != null) {
					res.add(((ServerOrServerGroupSuggestion) suggest).getServer().refetch(false));
				}
			}
		}

		return res;
	}

	/**
	 * Same as getServersValue but keeps suggestions that carry a server group.
	 */
	public Set<ServerGroup> getServerGroupsValue() {
		Set<ServerGroup> res = new HashSet<ServerGroup>();
		Collection col = getServerServerGroupValue();
		if (col != null) {
			for (Object obj : col) {
				ServerOrServerGroupSuggestion suggest = (ServerOrServerGroupSuggestion) obj;
				if (suggest.getServerGroup() != null) {
					res.add(((ServerOrServerGroupSuggestion) suggest).getServerGroup().refetch(false));
				}
			}
		}
		return res;
	}

	// Returns server or server group suggestions
	private Collection getServerServerGroupValue() {
		List<? extends TableRow> rows = _table.getRows();
		if (rows != null) {
			String serverGroupKey = RuleCriteriaData.getInstance().getServerGroupKey();
			for (TableRow row : rows) {
				RuleCriteriaElementRow entityRow = (RuleCriteriaElementRow) row;
				String key = entityRow.getParameter();
				if (serverGroupKey != null && serverGroupKey.equals(key)) {
					Collection value = (Collection) entityRow.getValueObject();
					return value;
				}
			}
		}
		return null;
	}

	/**
	 * Finds the first row with the data visibility group key and looks its value up by name; null
	 * when no row matches.
	 */
	public DataVisibilityGroup getDvgValue() {
		List<? extends TableRow> rows = _table.getRows();
		if (rows != null) {
			String dvgKey = RuleCriteriaData.getInstance().getDvgKey();
			for (TableRow row : rows) {

				RuleCriteriaElementRow entityRow = (RuleCriteriaElementRow) row;
				String key = entityRow.getParameter();
				if (dvgKey != null && dvgKey.equals(key)) {
					String dvgName = entityRow.getValue();
					DataVisibilityGroup dvg = DataVisibilityGroup.findByName(dvgName);
					return dvg;
				}
			}
		}
		return null;
	}

	/**
	 * Every existing server-group row gets the combined suggestions, or is removed when both sets
	 * are null or empty; with no such row and some suggestions, a MATCHES row is appended.
	 */
	public void setServersAndServerGroupsValue(Set<Server> servers, Set<ServerGroup> groups) {
		List<? extends TableRow> rows = _table.getRows();
		Collection<ServerOrServerGroupSuggestion> suggests = new ArrayList<ServerOrServerGroupSuggestion>();
		if (servers != null) {
			for (Server server : servers) {
				suggests.add(new ServerOrServerGroupSuggestion(server));
			}
		}
		if (groups != null) {
			for (ServerGroup group : groups) {
				suggests.add(new ServerOrServerGroupSuggestion(group));
			}
		}

		if (rows != null) {
			boolean exists = false;
			String serverGroupKey = RuleCriteriaData.getInstance().getServerGroupKey();
			for (TableRow row : rows) {
				RuleCriteriaElementRow entityRow = (RuleCriteriaElementRow) row;
				String key = entityRow.getParameter();
				if (serverGroupKey != null && serverGroupKey.equals(key)) {
					if (suggests != null && !suggests.isEmpty()) {
						entityRow.setValueObject(suggests);
					} else {
						_table.removeRow(row);
					}
					exists = true;
				}
			}

			if (!exists && (suggests != null && !suggests.isEmpty())) {
				RuleCriteriaElementRow row = new RuleCriteriaElementRow(this, _table);
				row.setParameter(serverGroupKey);
				row.setOperator(RuleCriteriaElement.Operator.MATCHES);
				row.setValueObject(suggests);
				_table.addRow(row);
			}
		}
	}

	/**
	 * Same pattern for the data visibility group: existing rows get the group name or are removed
	 * on null; otherwise a MATCHES row is appended for a non-null group.
	 */
	public void setDvgValue(DataVisibilityGroup dvg) {
		List<? extends TableRow> rows = _table.getRows();
		if (rows != null) {
			boolean exists = false;
			String dvgKey = RuleCriteriaData.getInstance().getDvgKey();
			for (TableRow row : rows) {
				RuleCriteriaElementRow entityRow = (RuleCriteriaElementRow) row;
				String key = entityRow.getParameter();
				if (dvgKey != null && dvgKey.equals(key)) {
					if (dvg != null) {
						entityRow.setValue(dvg.getName());
					} else {
						_table.removeRow(row);
					}
					exists = true;
				}
			}
			if (!exists && (dvg != null)) {
				RuleCriteriaElementRow row = new RuleCriteriaElementRow(this, _table);
				row.setParameter(dvgKey);
				row.setOperator(RuleCriteriaElement.Operator.MATCHES);
				row.setValue(dvg.getName());
				_table.addRow(row);
			}
		}
	}

	/**
	 * Joins elements as "parameter operator value" separated by ", ", e.g. two elements give "P1
	 * O1 V1, P2 O2 V2"; order follows the element set, and an empty string is returned when
	 * getValue fails.
	 */
	public String getSummaryString() {

		StringBuffer paramBuffer = new StringBuffer();
		try {
			// getValue goes through getCriteria, so building a summary also replaces the held
			// criteria's elements.
			RuleCriteria value = getValue();
			Set<com.ibm.cc.model.RuleCriteriaElement> elements = value.getElements();
			boolean first = true;
			for (com.ibm.cc.model.RuleCriteriaElement element : elements) {
				if (first) {
					first = false;
				} else {
					paramBuffer.append(", ");
				}
				String rawParameter = element.getParameter();
				String displayParameter = RuleCriteriaData.getInstance().getNameDisplay(rawParameter);
				String displayOper = element.getOperatorEnum().getDisplay();
				String rawValue = element.getValue();
				String displayValue = RuleCriteriaData.getInstance().getValueDisplay(rawParameter, element.getOperatorEnum(), rawValue);
				paramBuffer.append(displayParameter + " " + displayOper + " " + displayValue);
			}
		} catch (ValidationException e) {
			return "";
		}

		return paramBuffer.toString();

	}

	/**
	 * One summary item per element, labelled by the display parameter with "operator value" as its
	 * text; an empty list is returned when getValue fails.
	 */
	public List<SummaryUtil.SummaryItem> getSummary() {
		ArrayList<SummaryUtil.SummaryItem> res = new ArrayList<SummaryUtil.SummaryItem>();
		try {
			RuleCriteria value = getValue();
			Set<com.ibm.cc.model.RuleCriteriaElement> elements = value.getElements();
			for (com.ibm.cc.model.RuleCriteriaElement element : elements) {
				String rawParameter = element.getParameter();
				String displayParameter = RuleCriteriaData.getInstance().getNameDisplay(rawParameter);
				String displayOper = element.getOperatorEnum().getDisplay();
				String rawValue = element.getValue();
				String displayValue = RuleCriteriaData.getInstance().getValueDisplay(rawParameter, element.getOperatorEnum(), rawValue);
				SummaryUtil.SummaryItem item = new SummaryUtil.SummaryItem(displayParameter, displayOper + " " + displayValue, false);
				res.add(item);
			}
		} catch (ValidationException e) {
			return res;
		}

		return res;

	}

	/**
	 * Strings and collections pass through, a suggestion becomes its key, and anything else,
	 * including null, becomes null, which validateOnAdd reports as a missing field.
	 */
	private Object parseValue(Object valueObject) {
		if (valueObject instanceof String) {
			return valueObject;

		} else if (valueObject instanceof Collection) {
			return valueObject;
		} else if (valueObject instanceof SuggestBox.Suggestion) {
			return ((SuggestBox.Suggestion) valueObject).getKey();
		}
		return null;
	}

}
