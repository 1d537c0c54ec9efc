/*
 * Represents one parameter/operator/value criterion as a table row, with edit and remove buttons
 * in a separate cell. Cell values are stored under the model's column names. getElement checks
 * that parameter and operator are set, then either builds a new element or writes the cell values
 * into the element the row was created from. The edit button removes the row and hands its triplet
 * back to the editor; the remove button only removes the row.
 */
package com.ibm.cc.ui.rule.editor.deprecated;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.cc.model.generated.RuleCriteriaElement.Operator;
import com.ibm.cc.ui.rule.editor.RuleCriteriaData;
import com.ibm.cc.ui.server.ServerOrServerGroupSuggestion;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.table.DefaultTableRow;

import java.util.Collection;

class RuleCriteriaElementRow extends DefaultTableRow implements ValueListener {

  private RuleCriteriaEditor _editor;
  /**
   * Null for a blank row until the first successful getElement call; after that, later calls reuse
   * and mutate this same instance.
   */
  private RuleCriteriaElement _element;

  private EditLink _editLink;
  private RemoveLink _removeLink;

  RuleCriteriaElementRow(RuleCriteriaEditor editor, RuleCriteriaElementTable table) {
    // Blank-row constructor used by the table's ensureEmptyRowPresent; parameter, operator and
    // value cells stay unset.
    this(editor, table, null);
  }

  RuleCriteriaElementRow(RuleCriteriaEditor editor, RuleCriteriaElementTable table, RuleCriteriaElement element) {
	  _editor = editor;
	  _element = element;

	  _editLink = new EditLink(_editor, table, this);
	  _editLink.setMarginRight(10);
	  _removeLink = new RemoveLink(table, this);

	  HorizontalPanel hp = new HorizontalPanel();
	  hp.add(_editLink);
	  hp.add(_removeLink);
	  // The button panel goes in the REMOVE column, which the table adds with an empty header.
	  setValue(RuleCriteriaElementTable.REMOVE, hp);

	  // Without an element the cells stay unset, so getParameter and getOperator return null until
	  // they are filled.
	  if (element != null) {
		  setValue(RuleCriteriaElement.PARAMETER.getName(), element.getParameter());
		  setValue(RuleCriteriaElement.OPERATOR.getName(), element.getOperatorEnum());
		  setValue(RuleCriteriaElement.VALUE.getName(), element.getValue());
	  }
  }

  /**
   * Parameter and operator are required, but the value may be null; the parameter is checked
   * first, so a row missing both reports the parameter message.
   */
  RuleCriteriaElement getElement() throws ValidationException {

	  String parameter = getParameter();
	  Operator oper = getOperator();
	  String value = getValue();

	  if (parameter == null) {
		  throw new ValidationException(Messages.PARAMETER_NOT_SPECIFIED.translate());
	  }
	  if (oper == null) {
		  throw new ValidationException(Messages.OPERATION_NOT_SPECIFIED.translate());
	  }

	  // An existing element is updated in place, so anyone holding it sees the new values.
	  if (_element == null) {
		  _element = new RuleCriteriaElement(parameter, oper, value);
	  }
	  else {
		  // Should already be validated
		  _element.setParameter(parameter);
		  _element.setOperator(oper);
		  _element.setValue(value);
	  }
	  return _element;
  }

  /**
   * Called by the table's setFormMode; false hides both buttons.
   */
  void setEditVisible(boolean visible) {
    if (_editLink != null) {
      _editLink.setVisible(visible);
    }
    if (_removeLink != null) {
      _removeLink.setVisible(visible);
    }
  }

  void setParameter(String parameter) {
    setValue(RuleCriteriaElement.PARAMETER.getName(), parameter);
  }

  String getParameter() {
    return (String)getValue(RuleCriteriaElement.PARAMETER.getName());
  }

  void setOperator(Operator operator) {
    setValue(RuleCriteriaElement.OPERATOR.getName(), operator);
  }

  Operator getOperator() {
    return (Operator)getValue(RuleCriteriaElement.OPERATOR.getName());
  }

  /**
   * Only the row whose key equals the shared server-group key counts as a server-group element;
   * every other row is a criteria element.
   */
  boolean isCriteriaElement() {
	  // Ugly but quick way to get differences between criteria elements and server group elements
	  if (RuleCriteriaData.getInstance().getServerGroupKey().equals(getKey())) {
		  return false;
	  }
	  return true;
  }

  /**
   * Example: a collection of two suggestions with popup texts "a" and "b" gives "a, b"; other
   * non-strings use toString, and null stays null. Collection items must be
   * ServerOrServerGroupSuggestion, or the cast throws ClassCastException.
   */
  String getValue() {
    Object value = getValueObject();
    if (value instanceof String) {
      return (String)value;
    }
    else if (value != null) {
      if (value instanceof Collection) {
        StringBuffer buffer = new StringBuffer();
        for (Object obj : (Collection<?>)value) {
          ServerOrServerGroupSuggestion groupSuggest = (ServerOrServerGroupSuggestion)obj;
          if (buffer.length() > 0) {
            buffer.append(", "); // TODO: Localize?
          }
          buffer.append(groupSuggest.getPopupPanelText());
        }
        return buffer.toString();
      }
      else {
        return value.toString();
      }
    }
    return null;
  }

  /**
   * Returns the raw stored value, so the edit button can pass a collection back to the editor
   * unflattened.
   */
  Object getValueObject() {
    return getValue(RuleCriteriaElement.VALUE.getName());
  }

  void setValueObject(Object value) {
    setValue(RuleCriteriaElement.VALUE.getName(), value);
  }

  void setValue(String value) {
    setValue(RuleCriteriaElement.VALUE.getName(), value);
  }

  public void onValueChanged(ValueEvent e) {
  }

  /**
   * Runs the same checks as getElement but creates or changes no element.
   */
  void validate() throws ValidationException {

    // TODO: Make contextual (based on column)
    if (getParameter() == null) {
      throw new ValidationException(Messages.PARAMETER_NOT_SPECIFIED.translate());
    }

    if (getOperator() == null) {
      throw new ValidationException(Messages.OPERATION_NOT_SPECIFIED.translate());
    }

    // TODO: Need to parse value!
  }

  /**
   * Moves the row's contents back into the editor for changing.
   */
  private static final class EditLink extends IconButton implements ActionListener {

    private RuleCriteriaEditor _editor;
    private RuleCriteriaElementTable _table;
    private RuleCriteriaElementRow _row;

    private EditLink(RuleCriteriaEditor editor, RuleCriteriaElementTable table,
        RuleCriteriaElementRow row) {
      super(Icon.edit(), UIMessages.EDIT, UIMessages.EDIT);
      _editor = editor;
      _table = table;
      _row = row;
      addActionListener(this);
      setTooltip(UIMessages.EDIT);
    }

    public void onActionPerformed(ActionEvent e) {
      // The row is removed before the triplet is sent, so the criterion is absent from the table
      // while it is being edited.
      _table.removeRow(_row.getKey());
      _editor.setEditorTriplet(_row.getParameter(), _row.getOperator(), _row.getValueObject());
    }
  }

  private static final class RemoveLink extends IconButton implements ActionListener {

    private RuleCriteriaElementTable _table;
    private RuleCriteriaElementRow _row;

    private RemoveLink(RuleCriteriaElementTable table, RuleCriteriaElementRow row) {
      super(Icon.clear(), UIMessages.REMOVE, UIMessages.REMOVE);
      _table = table;
      _row = row;
      addActionListener(this);
      setTooltip(UIMessages.REMOVE);
    }

    public void onActionPerformed(ActionEvent e) {
      // Removal is by key; the row's element object itself is left unchanged.
      _table.removeRow(_row.getKey());
    }
  }
}
