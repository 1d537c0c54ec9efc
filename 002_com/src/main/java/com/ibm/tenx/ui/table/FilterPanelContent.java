/*
 * Builds an editor where the user picks a table filter, an operator and a value, and collects each
 * added value as a removable FilterPanel. The constructors call constructFilterPanel, which lays
 * out the fixed components and then either fixes the single filter or offers a ListBox whose
 * changes come back through onValueChanged. Choosing a filter runs initFilterFields, which refills
 * the operators and swaps in a new value field. The add button runs performFilterAdded: validate,
 * build a TableFilterValue with a readable description, show it, then clear the value field.
 * _filterPanelList and _filterPanelContainer are kept in step by the add and remove methods.
 */
package com.ibm.tenx.ui.table;

import com.ibm.cc.i18n.Messages;
import com.ibm.icu.text.DateFormat;
import com.ibm.icu.util.TimeZone;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.DateRange;
import com.ibm.saas.core.util.TimestampRange;
import com.ibm.saas.core.Context;
import com.ibm.saas.db.doc.Where;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Glyphicon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.HasValueListeners;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.BooleanField;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldEditor;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.misc.FormatUtil;
import com.ibm.tenx.ui.misc.HasItems;
import com.ibm.tenx.ui.window.Acknowledgement;

import java.text.Format;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class FilterPanelContent extends VerticalPanel implements ValueListener, HasValueListeners
{
  protected VerticalPanel _filterEditorContainer;

  /**
   * Stays null when the panel is built for exactly one filter, because the selector is created
   * only in the multi-filter branch.
   */
  protected FieldEditor<TableFilter> _filterSelector;

  protected FieldEditor<Where.Operator> _oper;

  /**
   * Replaced on every filter change by initFilterFields; getFilterValue dereferences it without a
   * null check.
   */
  protected Field<?> _valueField;

  protected Label _valueFieldLabel;

  protected Label _operatorLabel;

  protected Label _addAnotherLabel;

  /**
   * Set only in the single-filter case; when it is set, getFilter returns it instead of the
   * selector's value.
   */
  protected TableFilter _tableFilter;

  /**
   * Holds the same FilterPanels, in the same order, as _filterPanelContainer; addFilterValue and
   * performFilterRemoved update both.
   */
  protected List<FilterPanel> _filterPanelList;

  protected VerticalPanel _filterPanelContainer;

  protected Button _addFilter;

  /**
   * Read only when a TimestampRange value is described; it picks the nine-digit fractional pattern
   * over the short date, medium time format.
   */
  private boolean _showFractionalSeconds = false;

  /**
   * When null, descriptions are formatted in the current Context's time zone.
   */
  private TimeZone _timeZone;

  public FilterPanelContent(TableFilter filter)
  {
    // A one-element list sends constructFilterPanel down the fixed-filter branch, so no selector
    // is shown.
    this(Arrays.asList(filter));
  }

  public void setShowFractionalSeconds(boolean showFractional)
  {
    _showFractionalSeconds = showFractional;
  }


  public void setTimeZone(TimeZone zone)
  {
    _timeZone = zone;
  }

  public FilterPanelContent(List<TableFilter> filters)
  {
    super(10);
    this.addStyle(FilterPanelContent.class.getSimpleName());
    setFullWidth();
    _filterPanelList = new ArrayList<FilterPanel>();
    constructFilterPanel(filters);
  }

  public void constructFilterPanel(List<TableFilter> filters)
  {
    initDefaultPanelComponents();
    // With one filter the operator and value fields are filled at once; otherwise the user must
    // choose a filter first.
    if (filters.size() == 1)
    {
      setFilter(filters.get(0));
      initFilterFields(filters.get(0));
    }
    else
    {
      Label filterLabel = new Label(UIMessages.FILTER);
      filterLabel.setStrong(true);
      // Indexes 0 and 1 put the heading and selector above the operator label and selector already
      // added by initDefaultPanelComponents.
      _filterEditorContainer.add(filterLabel, 0);

      ListBox<TableFilter> filterSelector = new ListBox<TableFilter>();
      filterSelector.setLabel(UIMessages.SELECT_X.args(UIMessages.FILTER));
      for (TableFilter filter : filters)
      {
        filterSelector.addItem(filter, filter.getLabel());
      }
      // Selector changes arrive in onValueChanged, which rebuilds the operator and value fields.
      filterSelector.addValueListener(this);
      setFilterSelectorField(filterSelector);
      filterSelector.setMarginBottom(15);
      _filterEditorContainer.add(filterSelector, 1);

      if (filters.size() > 1)
      {
        filterSelector.setPlaceholder(UIMessages.SELECT_X.args(UIMessages.FILTER));
      }
      else
      {
        if (filters.size() == 1)
        {
          filterSelector.setSelectedItem(filters.get(0));
        }
        // Only an empty list reaches this branch; firing a change lets onValueChanged show or hide
        // the editor fields according to what getFilter returns.
        filterSelector.fireValueChanged();
      }
    }
  }

  private void initDefaultPanelComponents()
  {
    // Adds the list of created filters first, above the "create another" label, the editor and the
    // add button, so added filters appear at the top.
    _filterPanelContainer = new VerticalPanel(10);
    _filterPanelContainer.setFullHeight();
    _filterPanelContainer.setFullWidth();
    this.add(_filterPanelContainer);

    _addAnotherLabel = new Label(Messages.CREATE_ANOTHER_FILTER);
    _addAnotherLabel.setStrong(true);
    this.add(_addAnotherLabel);

    _filterEditorContainer = new VerticalPanel(5);
    _filterEditorContainer.setFullHeight();
    _filterEditorContainer.setFullWidth();

    _operatorLabel = new Label(UIMessages.SELECT_OPERATOR);
    _operatorLabel.setStrong(true);
    // The operator label and selector stay hidden until initFilterFields has a filter whose
    // operators it can load.
    _operatorLabel.setVisible(false);
    _filterEditorContainer.add(_operatorLabel);

    ListBox<Where.Operator> operatorSelector = new ListBox<Where.Operator>();
    operatorSelector.setLabel(UIMessages.RELATION);
    operatorSelector.addValueListener(this);
    operatorSelector.setVisible(false);
    setRelationalOperatorField(operatorSelector);
    _filterEditorContainer.add(operatorSelector);

    this.add(_filterEditorContainer);

    _addFilter = new Button(UIMessages.ADD_FILTER);
    _addFilter.setIcon(new Icon(new Glyphicon(Glyphicon.Glyphicons.PLUS)));
    _addFilter.addStyle(Style.MINIMAL);
    _addFilter.addActionListener(new ActionListener()
    {
      @Override
      public void onActionPerformed(ActionEvent e)
      {
        performFilterAdded();
      }
    });
    this.add(_addFilter);
  }

  public void performFilterAdded()
  {
    try
    {
      validate();
    }
    catch (ValidationException e)
    {
      // A validation message is shown on the value field when one exists, and in an
      // acknowledgement dialog otherwise; either way nothing is added.
      if (getValueField() != null)
      {
        getValueField().setError(e.getMessage());
      }
      else
      {
        Acknowledgement.show(e);
      }
      return;
    }

    // getFilterValue returns null when there is no filter, or no value with an operator other than
    // NULL or NOT_NULL; in that case nothing is added.
    if (getFilterValue() != null)
    {
      TableFilterValue newFilterValue = getFilterValue();
      addFilterValue(newFilterValue);
      // Clears the value so the next filter can be entered; the added panel keeps its own
      // TableFilterValue.
      getValueField().setValue(null);
    }
  }

  /**
   * Adds a FilterValue to the list and also associates it with a FilterPanel. Sets up the delete action on the panel.
   */
  public void addFilterValue(final TableFilterValue newFilterValue)
  {
    // The panel's caption is the value's toString.
    final FilterPanel filterPanel = new FilterPanel(newFilterValue, newFilterValue.toString());

    filterPanel.getDeleteButton().addActionListener(new ActionListener()
    {
      @Override
      public void onActionPerformed(ActionEvent e)
      {
        // The listener captures this panel, so the delete button removes exactly the panel it
        // belongs to.
        performFilterRemoved(filterPanel);
      }
    });

    _filterPanelList.add(filterPanel);
    _filterPanelContainer.add(filterPanel);
  }

  public void performFilterRemoved(FilterPanel removedFilter)
  {
    _filterPanelList.remove(removedFilter);
    _filterPanelContainer.remove(removedFilter);
  }

  public void setFilter(TableFilter tableFilter)
  {
    _tableFilter = tableFilter;
  }

  public TableFilter getFilter()
  {
    TableFilter tableFilter = _tableFilter;
    // A ValidationException from the selector is swallowed, so an invalid or missing choice yields
    // null.
    if (tableFilter == null && _filterSelector != null)
    {
      try
      {
        tableFilter = _filterSelector.getValue();
      }
      catch (ValidationException e)
      {
      }
    }
    return tableFilter;
  }

  public Where.Operator getOperator()
  {
    Where.Operator relationalOperator = null;

    // Returns null when there is no operator field or when reading it fails validation.
    if (getRelationalOperatorField() != null)
    {
      try
      {
        relationalOperator = getRelationalOperatorField().getValue();
      }
      catch (ValidationException e)
      {
      }
    }

    return relationalOperator;
  }

  public TableFilterValue getFilterValue()
  {
    TableFilterValue tableFilterValue = null;

    TableFilter filter = getFilter();
    Object value = _valueField.getValue();

    if (filter != null)
    {
      String name = filter.getName();
      Where.Operator oper = getOperator();
      // A null value is accepted only for NULL and NOT_NULL, which compare against no value; for
      // example NULL with an empty field gives TableFilterValue(name, NULL, null, "…").
      if ((value != null) || (oper == Where.Operator.NOT_NULL) || (oper == Where.Operator.NULL))
      {
        String description = getFilterValueDescription(oper, value);
        tableFilterValue = new TableFilterValue(name, oper, value, description);
      }
    }

    return tableFilterValue;
  }

  public String getFilterValueDescription(Where.Operator oper, Object value)
  {
    StringBuffer description = new StringBuffer();
    TableFilter filter = getFilter();

    // Booleans are described as "is X" or "is not X". EQUAL_TO true and NOT_EQUAL_TO false both
    // mean "is X"; EQUAL_TO false and NOT_EQUAL_TO true mean "is not X".
    if (value instanceof Boolean && (oper == Where.Operator.EQUAL_TO || oper == Where.Operator.NOT_EQUAL_TO))
    {
      if (((oper == Where.Operator.EQUAL_TO && (Boolean) value) || (oper == Where.Operator.NOT_EQUAL_TO && !(Boolean) value)))
      {
        description.append(UIMessages.IS_X.args(filter.getLabel()).translate());
      }
      else
      {
        description.append(UIMessages.IS_NOT_X.args(filter.getLabel()).translate());
      }
    }
    else
    {
      switch (oper)
      {
        case NULL:
        case NOT_NULL:
          // These operators take no value, so only the filter label fills the message.
          description.append(oper.getWholeDescription().args(filter.getLabel()).translate());
          break;

        default:
          if (value instanceof TimestampRange)
          {
            Format format = DateFormat.getPatternInstance("yMdjms.SSSSSSSSS", Context.currentContext().getFormatLocale());
            TimestampRange range = (TimestampRange)value;
            // The fractional pattern is replaced unless fractional seconds were switched on with
            // setShowFractionalSeconds.
            if (!_showFractionalSeconds)
            {
              format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM, Context.currentContext().getFormatLocale());
            }

            if(_timeZone != null)
            {
              ((DateFormat) format).setTimeZone(_timeZone);
            }
            else
            {
              ((DateFormat) format).setTimeZone(Context.currentContext().getTimeZone());
            }
            // Both ends give "between", only an end gives "before", only a start gives "after"; a
            // range with neither end leaves the description empty.
            if (range.getFrom() != null && range.getTo() != null)
            {
              description.append(CoreMessages.X_BETWEEN_Y_AND_Z.args(filter.getLabel(), FormatUtil.format(format,range.getFrom()), FormatUtil.format(format,range.getTo())).translate());
            }
            else if (range.getTo() != null)
            {
              description.append(CoreMessages.X_BEFORE_Y.args(filter.getLabel(), FormatUtil.format(format,range.getTo())).translate());
            }
            else if (range.getFrom() != null)
            {
              description.append(CoreMessages.X_AFTER_Y.args(filter.getLabel(), FormatUtil.format(format,range.getFrom())).translate());
            }
          }
          else if (value instanceof DateRange)
          {
            // Dates use only the short date style, with no time part.
            Format format = DateFormat.getDateInstance(DateFormat.SHORT, Context.currentContext().getFormatLocale());
            if(_timeZone != null)
            {
              ((DateFormat) format).setTimeZone(_timeZone);
            }
            else
            {
              ((DateFormat) format).setTimeZone(Context.currentContext().getTimeZone());
            }
            DateRange range = (DateRange)value;

            if (range.getFrom() != null && range.getTo() != null)
            {
              // Unlike the timestamp branch, dates are formatted directly with Format.format
              // rather than through FormatUtil.
              description.append(CoreMessages.X_BETWEEN_Y_AND_Z.args(filter.getLabel(), format.format(range.getFrom()), format.format(range.getTo())).translate());
            }
            else if (range.getTo() != null)
            {
              description.append(CoreMessages.X_BEFORE_Y.args(filter.getLabel(), format.format(range.getTo())).translate());
            }
            else if (range.getFrom() != null)
            {
              description.append(CoreMessages.X_AFTER_Y.args(filter.getLabel(), format.format(range.getFrom())).translate());
            }
          }
          else
          {
            // use formatted value instead
            description.append(oper.getWholeDescription().args(filter.getLabel(), ((Field) _valueField).getFormattedValue(value)).translate());
          }
          break;
      }
    }

    return description.toString();
  }

  @Override
  public void onValueChanged(ValueEvent e)
  {
    // Events from the filter selector rebuild or hide the editor; events from the operator only
    // toggle the value field.
    if (e.getSource() == _filterSelector)
    {
      TableFilter filter = getFilter();
      if (filter == null)
      {
        ((Component) _oper).setVisible(false);
        _operatorLabel.setVisible(false);
        if (getValueField() != null)
        {
          getValueField().setVisible(false);
          _valueFieldLabel.setVisible(false);
        }
      }
      else
      {
        initFilterFields(filter);
      }
    }
    else if (e.getSource() == _oper)
    {
      if (_valueField != null)
      {
        // NULL and NOT_NULL need no value, so the value field and its label are hidden for them.
        boolean visible = getOperator() != Where.Operator.NULL && getOperator() != Where.Operator.NOT_NULL;

        _valueField.setVisible(visible);
        _valueFieldLabel.setVisible(visible);
      }
    }
  }

  private void initFilterFields(TableFilter filter)
  {
    // Every step below depends on the operator field; without one, nothing is rebuilt.
    if (getRelationalOperatorField() != null)
    {
      ((HasItems<Where.Operator>) _oper).removeAllItems();
      Where.Operator operToSelect = null;
      for (Where.Operator oper : filter.getOperators())
      {
        ((HasItems<Where.Operator>) _oper).addItem(oper, oper.translate());
        // CONTAINS wins wherever it appears, while EQUAL_TO is taken only if nothing is chosen
        // yet; [EQUAL_TO, CONTAINS] selects CONTAINS, and a list with EQUAL_TO but not CONTAINS
        // selects EQUAL_TO.
        if (oper == Where.Operator.CONTAINS || (operToSelect == null && oper == Where.Operator.EQUAL_TO))
        {
          operToSelect = oper;
        }
      }

      // fall back to the first operator when neither CONTAINS nor EQUAL_TO is offered
      if (operToSelect == null && ((HasItems<Where.Operator>) _oper).getItemCount() > 0)
      {
        operToSelect = ((HasItems<Where.Operator>) _oper).getItem(0);
      }

      _oper.setValue(operToSelect);
      ((Component) _oper).setVisible(true);
      _operatorLabel.setVisible(true);

      if (_valueField != null)
      {
        // The previous filter's field is taken out of the container so switching filters does not
        // stack editors.
        _valueField.removeFromParent();
        _valueField = null;
      }

      _valueField = createField(filter);

      if (_valueField.getEditor() != null && _valueField.getEditor().getComponent() != null)
      {
        if (_valueField.getEditor().getComponent().getLabel() == null)
        {
          // A default "Value" label is set only when the field's component has no label of its
          // own.
          _valueField.getEditor().getComponent().setLabel(UIMessages.VALUE);
        }
      }

      // A boolean field starts at true, so adding straight away yields an "is X" filter.
      if (_valueField instanceof BooleanField)
      {
        ((BooleanField) _valueField).setValue(true);
      }

      _valueField.setEditable(true);
      _valueField.setMode(FormMode.EDIT);

      // The value label is created once and reused. Because the old field was removed, each new
      // field is appended right after it.
      if (_valueFieldLabel == null)
      {
        _valueFieldLabel = new Label(UIMessages.ADD_VALUE);
        _valueFieldLabel.setStrong(true);
        _valueFieldLabel.setMarginTop(15);
        _filterEditorContainer.add(_valueFieldLabel);
      }

      _filterEditorContainer.add(_valueField);

      if (_oper != null && getFilter() != null)
      {
        // With a single operator, the selector and its label are hidden and the operator is picked
        // silently. The value label's top margin is then pulled to -5 to close the gap.
        boolean visible = ((HasItems<Where.Operator>) _oper).getItemCount() > 1;
        _operatorLabel.setVisible(visible);
        ((Component) _oper).setVisible(visible);

        if (!visible)
        {
          _valueFieldLabel.setMarginTop(-5);
        }
      }
    }
  }

  /**
   * Subclasses can override this to supply a different value field for a filter.
   */
  protected Field<?> createField(TableFilter filter)
  {
    return filter.createField();
  }

  public void validate() throws ValidationException
  {
    if (getFilter() == null)
    {
      throw new ValidationException(UIMessages.PLEASE_SELECT_A_FILTER);
    }
    else if (_valueField != null && _valueField.isVisible() && _valueField.isEnabled() && _valueField.isEditable())
    {
      // Both a null value and an empty collection count as missing, and the message names the
      // filter's label.
      if (_valueField.getValue() == null || (_valueField.getValue() instanceof Collection && ((Collection<?>) _valueField.getValue()).isEmpty()))
      {
        Object errorMsg = UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(getFilter().getLabel());
        throw new ValidationException(errorMsg);
      }
      // Runs the field's own validation only after the presence check has passed.
      _valueField.validate();
    }
  }

  public Button getAddFilterButton()
  {
    return _addFilter;
  }

  public FieldEditor<TableFilter> getFilterSelectorField()
  {
    return _filterSelector;
  }

  public void setFilterSelectorField(FieldEditor<TableFilter> filterSelectorListBox)
  {
    _filterSelector = filterSelectorListBox;
  }

  public FieldEditor<Where.Operator> getRelationalOperatorField()
  {
    return _oper;
  }

  public void setRelationalOperatorField(FieldEditor<Where.Operator> relationalOperator)
  {
    _oper = relationalOperator;
  }

  public Field<?> getValueField()
  {
    return _valueField;
  }

  public void setValue(Field<?> valueField)
  {
    // Only swaps the reference; the new field is not added to the editor container.
    _valueField = valueField;
  }

  public List<TableFilterValue> getFilterValueList()
  {
    // Builds a new list of each panel's value in display order, so changing it leaves the panels
    // untouched.
    List<TableFilterValue> filterValueList = new ArrayList<TableFilterValue>();
    for (FilterPanel fp : _filterPanelList)
    {
      filterValueList.add(fp.getFilterValue());
    }
    return filterValueList;
  }

  public List<FilterPanel> getFilterPanelList()
  {
    // Returns the live list; changing it directly does not update _filterPanelContainer.
    return _filterPanelList;
  }

  public VerticalPanel getContainer()
  {
    return _filterPanelContainer;
  }

  @Override
  public void addValueListener(ValueListener l)
  {
    // Listeners are registered under VALUE_CHANGED on this panel, not on the selector or operator
    // fields.
    addListener(EventType.VALUE_CHANGED, l);
  }

  public void removeValueListener(ValueListener l)
  {
    removeListener(EventType.VALUE_CHANGED, l);
  }

  public VerticalPanel getFilterEditorContainer()
  {
    return _filterEditorContainer;
  }

}
