package com.ibm.tenx.ui.table;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Icon.Size;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.HasValueListeners;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.saas.db.doc.Where;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Tool bar which shows current filter values via add/remove filter value
 * buttons, and the add filter dialogue
 */

public class TableFilterBar extends FlowPanel implements HasValueListeners {

	/**
	 * List of filters to show in the filter bar
	 */
	private List<TableFilter> _filters;

	/**
	 * Label showing how many filters are applied.
	 */
	private Label _appliedFilters;

	/**
	 * Combinator for filter values
	 */
	private Where.Operator _combinator;

	/**
	 * Flag to say if fractional seconds are shown when filtering on date
	 */
	private boolean _showFractionalSeconds;

	/**
	 * Set of operators that require an 'OR' instead of an AND when combining 
	 * multiple filters for the same attribute.  This generally means any filter that
	 * does a 'like' or an 'equals' search, like 'startsWith', 'endsWith', 'contains',
	 * 'equals', etc.  
	 */

	private static final Set<Where.Operator> operatorsNeedingOr = new HashSet<Where.Operator>();

	//Static initialization block that just builds a set of operators that require an OR when multiple instances 
	//of the same attributes exist when building search criteria.
	static {
		operatorsNeedingOr.add(Where.Operator.CONTAINS);
		operatorsNeedingOr.add(Where.Operator.ENDS_WITH);
		operatorsNeedingOr.add(Where.Operator.EQUAL_TO);
		operatorsNeedingOr.add(Where.Operator.EQUAL_TO_IGNORE_CASE);
		operatorsNeedingOr.add(Where.Operator.STARTS_WITH);
	}


	/**
	 * Constructor
	 */
	public TableFilterBar() {
		_filters = new ArrayList<TableFilter>();
		_combinator = Where.Operator.AND;
		_showFractionalSeconds = false;

		addStyle(TableFilterBar.class.getSimpleName());

		Icon filterIcon = new Icon(IconDefinition.FILTER, Size.MEDIUM);
		filterIcon.setColor(Color.BLACK9);
		Button addFilter = new Button(filterIcon);
		addFilter.addActionListener(new ActionListener() {
			public void onActionPerformed(ActionEvent e) {
				doAddFilter();
			}
		});
		add(addFilter);	

		_appliedFilters = new Label(getNumberOfFiltersString());
		_appliedFilters.setVisible(true);
		add(_appliedFilters);
	}
	
	/**
	 * Returns the string to display how many filters have been applied
	 *
	 */
	public String getNumberOfFiltersString() {
		String labelText = Messages.NO_FILTER_APPLIED.translate().toString();

		// The count comes from the FilterPanel children now in the bar, not from _filters, which
		// lists the filters that are available.
		if (getFilterPanels().size() == 1) {
			labelText = "1 " + Messages.FILTER_APPLIED.translate().toString();
		} else if (getFilterPanels().size() > 1) {
			labelText = getFilterPanels().size() + " " + Messages.FILTERS_APPLIED.translate().toString();
		} 
		
		return labelText;
	}

	/**
	 * @return A TableSearchCriteria instance representing the current selected filters
	 */
	public TableSearchCriteria getSearchCriteria() throws ValidationException {

		TableSearchCriteria finalFilter = null;
		TableSearchCriteria attributeFilter = null;
		TableSearchCriteria filter = null;

		//Find if there are multiple instances of filters with the same attributes and operators
		HashMap<String, Where.Operator> allFilters = new HashMap<String, Where.Operator>();
		HashMap<String, Where.Operator> duplicateKeys = new HashMap<String, Where.Operator>();

		// A name goes into duplicateKeys only when a later panel repeats both its name and the
		// operator most recently stored for it. So "a CONTAINS x, a CONTAINS y" marks "a", while
		// "a CONTAINS x, a GT 5, a CONTAINS y" does not, because the GT entry replaced CONTAINS in
		// allFilters.
		for (FilterPanel fp : getFilterPanels()) {
			TableFilterValue filterValue = fp.getFilterValue();
			if (allFilters.containsKey(filterValue.getName()) && filterValue.getOperator() == allFilters.get(filterValue.getName())) {
				duplicateKeys.put(filterValue.getName(), filterValue.getOperator());
			} else {
				allFilters.put(filterValue.getName(), filterValue.getOperator());
			}
		}

		//put all the filters into a list, and sort it
		List<FilterPanel> sortedFilters = new ArrayList<FilterPanel>();

		for (FilterPanel fp : getFilterPanels()) {
			sortedFilters.add(fp);
		}
		// Sorting by name puts panels for the same attribute next to each other, which the
		// grouping loop below depends on. It only splits groups where the name changes, so without
		// the sort one name could produce two runs and the second would replace the first in the
		// map.
		java.util.Collections.sort(sortedFilters, new SortByFilterKey());

		//put the filters into groups by attribute name
		HashMap<String, ArrayList> attributeGroupings = new HashMap<String, ArrayList>();

		//group the filter panels by attribute name
		String currentKey = null;
		List<FilterPanel> currentGrouping = new ArrayList<FilterPanel>();
		for (FilterPanel fp : sortedFilters) {
			if (currentKey == null) {
				currentKey = fp.getFilterValue().getName();
				currentGrouping = new ArrayList<FilterPanel>();
				currentGrouping.add(fp);
			} else if (!currentKey.equals(fp.getFilterValue().getName())) {
				//the new filter panel has a name different from the current key,
				//so put the group and update the key
				attributeGroupings.put(currentKey, (ArrayList) currentGrouping);
				currentKey = fp.getFilterValue().getName();

				//don't forget this filter value since it's the first for the next key 
				currentGrouping = new ArrayList<FilterPanel>();
				currentGrouping.add(fp);
			} else {
				currentGrouping.add(fp);
			}
		}
		//don't forget to put the last set into the map
		attributeGroupings.put(currentKey, (ArrayList) currentGrouping);


		//now group the groups by AND
		Iterator<String> i = attributeGroupings.keySet().iterator();
		// Each pass first folds the previous group's result into filter, then builds the current
		// group into attributeFilter. On the first pass attributeFilter is still null, so filter
		// stays null. The last group is folded in after the loop.
		while (i.hasNext()) {
			//AND the previous value to the newly constructed value

			if (filter == null) {
				filter = attributeFilter;
				attributeFilter = null;
			} else {
				// The casts assume every TableFilterValue and every combination of them is an
				// AdvancedTableSearchCriteria; any other implementation fails here with
				// ClassCastException.
				filter = ((AdvancedTableSearchCriteria) filter).and(attributeFilter);
				attributeFilter = null;
			}

			String key = i.next();
			ArrayList<FilterPanel> sublist = attributeGroupings.get(key);
			for (FilterPanel fp : sublist) {
				TableFilterValue filterValue = fp.getFilterValue();

				if (attributeFilter == null) {
					attributeFilter = filterValue;
				} else {
					//check to see if there are multiple filters for the same attribute
					if (duplicateKeys.containsKey(filterValue.getName()) && operatorsNeedingOr.contains(filterValue.getOperator())) {
						_combinator = Where.Operator.OR;
					} else {
						_combinator = Where.Operator.AND;
					}
					// Each new value is combined with the running result for the group, so mixed
					// operators chain from left to right. For example, v1 AND v2 OR v3 is built as
					// ((v1 AND v2) OR v3).
					switch (_combinator) {
		            case AND:
		            	attributeFilter = ((AdvancedTableSearchCriteria) attributeFilter).and(filterValue);
		            	break;
		            case OR:
		            	attributeFilter = ((AdvancedTableSearchCriteria) attributeFilter).or(filterValue);
		                break;
		            default:
		            	break;
					}
				}
			}
		}
		// There is only one group, so its result is the whole criteria. Otherwise the last group
		// is still in attributeFilter and must be ANDed here.
		if (filter == null) {
			finalFilter = attributeFilter;
		} else {
			finalFilter = ((AdvancedTableSearchCriteria) filter).and(attributeFilter);
		}
			
		return finalFilter;
	}

	/**
	 * This class sorts the selected filters by key
	 */
	class SortByFilterKey implements Comparator<FilterPanel> {
	
		public int compare(FilterPanel fp1, FilterPanel fp2) {
			TableFilterValue filtervaue1 = fp1.getFilterValue();
			String namea = filtervaue1.getName();
			TableFilterValue filtervalue2 = fp2.getFilterValue();
			String nameb = filtervalue2.getName();
			return namea.compareTo(nameb);
		}
	}

	/**
	 * Sets combinator
	 * @param combinator - Where.Operator
	 */
	public void setCombinator(Where.Operator combinator) {
		_combinator = combinator;
	}

	/**
	 * List of filters to show in bar
	 *
	 * @return filters for this table
	 */
	public List<TableFilter> getFilters() {
		return _filters;
	}

	/**
	 * Adds a filter for use on the table
	 *
	 * @param filter
	 */
	public void addFilter(TableFilter filter) {
		// only allow a single filter per name
		for (TableFilter existingFilter : _filters) {
			if (existingFilter.getName().equals(filter.getName())) {
				return;
			}
		}

		_filters.add(filter);
		Collections.sort(_filters);
	}

	/**
	 * Removes the given filter from use for the filter bar
	 *
	 * @param filter
	 */
	public void removeFilter(TableFilter filter) {
		removeFilter(filter.getName());
	}

	/**
	 * Removes the filter with the given name from use of the filter bar
	 *
	 * @param name
	 */
	public void removeFilter(String name) {
		// The loop breaks right after removing. Removing from an ArrayList while going on with its
		// for-each loop would throw ConcurrentModificationException. Names are unique, so there is
		// at most one match.
		for (TableFilter filter : _filters) {
			if (filter.getName().equals(name)) {
				_filters.remove(filter);
				break;
			}
		}
	}

	/**
	 * Launches a query dialog to add a new filter to the filter bar
	 */
	protected void doAddFilter() {

		// show a dialog to add a filter and values to the table
		TableFilterDialog dialog = createTableFilterDialog(_filters);

		dialog.addListener(new WindowListener() {
			public void windowClosed(WindowEvent e) {
				// Values are added only when the dialog was confirmed. Each added value fires its
				// own value-changed event, and the count label is refreshed once after all of
				// them.
				if (!e.isCancelled()) {
					TableFilterDialog fd = (TableFilterDialog) e.getSource();
					List<TableFilterValue> filterValues = fd.getFilterValues();
					for (TableFilterValue filterValue : filterValues) {
						addFilterValue(filterValue);
					}
					_appliedFilters.setText(getNumberOfFiltersString());
				}
			}
		});


		dialog.setVisible(true);
	}

	/**
	 * Sets whether or not to display fractional seconds in date text box when filtering on a date 
	 *
	 * @param showFractionalSeconds
	 */
	public void setShowFractionalSeconds(boolean showFractionalSeconds) {
		_showFractionalSeconds = showFractionalSeconds;
	}

	/**
	 * Creates a table filter dialog
	 * @param filters - List<TableFilter> 
	 * @return TableFilterDialog
	 */
	protected TableFilterDialog createTableFilterDialog(List<TableFilter> filters) {
		return new TableFilterDialog(filters);
	}


	/**
	 * Clears the filter bar, including all filter values
	 */
	public void clear() {
		clear(false);
	}

	/**
	 * Clears the filter bar, including all filter values
	 *
	 * @param fireValueChanged
	 */
	public void clear(boolean fireValueChanged) {
		boolean valueChanged = false;

		// getFilterPanels returns a new list, so removing children while looping over it is
		// allowed. A value-changed event fires only when asked for and when at least one panel was
		// removed. The count label is not updated here.
		for (FilterPanel filterPanel : getFilterPanels()) {
			remove(filterPanel);
			valueChanged = true;
		}

		if (fireValueChanged && valueChanged) {
			fireValueChanged();
		}
	}

	/**
	 * Removes any filter values associated with the given filter
	 *
	 * @param filter
	 */
	public void removeFilterValue(TableFilter filter) {
		removeFilterValue(filter, false);
	}

	/**
	 * Removes any filter values associated with the given filter
	 *
	 * @param filter
	 * @param fireValueChanged
	 */
	public void removeFilterValue(TableFilter filter, boolean fireValueChanged) {
		removeFilterValue(filter.getName(), fireValueChanged);
	}

	/**
	 * Removes any filter values associated with the filter of the given name
	 *
	 * @param name
	 */
	public void removeFilterValue(String name) {
		removeFilterValue(name, false);
	}

	/**
	 * Removes any filter values associated with the filter of the given name
	 *
	 * @param name
	 * @param fireValueChanged
	 */
	public void removeFilterValue(String name, boolean fireValueChanged) {
		boolean valueChanged = false;

		// This removes every panel for the name, not only the first. The label is made visible but
		// its text is not refreshed, so callers that change the count need to update it.
		for (FilterPanel filterPanel : getFilterPanels()) {
			if (filterPanel.getFilterValue().getName().equals(name)) {
				remove(filterPanel);
				valueChanged = true;
			}
		}
		_appliedFilters.setVisible(true);

		if (fireValueChanged && valueChanged) {
			fireValueChanged();
		}
	}

	/**
	 * Removes the given filter value
	 *
	 * @param filterPanel
	 */
	protected void removeFilterValue(FilterPanel filterPanel) {
		remove(filterPanel);
		_appliedFilters.setText(getNumberOfFiltersString());
		_appliedFilters.setVisible(true);

		// This always fires, because it runs when the user deletes a value from its panel's
		// button.
		fireValueChanged();
	}


	/**
	 * Adds a filter value that is used on the table
	 *
	 * @param filter
	 * @param oper
	 * @param value
	 */
	public void addFilterValue(TableFilter filter, Where.Operator oper, Object value) {
		addFilterValue(filter, oper, value, null);
	}

	public void addFilterValue(TableFilter filter, Where.Operator oper, Object value, String text) {
		TableFilterValue filterValue = new TableFilterValue(filter.getName(), oper, value, text);
		addFilterValue(filterValue);
	}

	public void addFilterValue(TableFilterValue filterValue) {
		// The panel's delete button calls back into this bar, so the bar owns the panel's removal.
		// The count label text is not refreshed here; doAddFilter does that after adding its
		// batch.
		FilterPanel filterPanel = new FilterPanel(filterValue, filterValue.toString());

		filterPanel.getDeleteButton().addActionListener(new ActionListener() {
			public void onActionPerformed(ActionEvent e) {
				removeFilterValue(filterPanel);
			}
		});
		add(filterPanel);
		_appliedFilters.setVisible(true);
		fireValueChanged();
	}

	protected Collection<FilterPanel> getFilterPanels() {
		List<FilterPanel> filterPanels = new ArrayList<FilterPanel>();
		// Only FilterPanel children are returned, which skips the add button and the count label.
		// A new list is built on every call, so callers may change the bar while looping over it.
		for (Component component : getComponents()) {
			if (component instanceof FilterPanel) {
				filterPanels.add((FilterPanel) component);
			}
		}
		return filterPanels;
	}

	/**
	 * Adds a value listener to this component
	 *
	 * @param l
	 */
	public void addValueListener(ValueListener l) {
		addListener(EventType.VALUE_CHANGED, l);
	}

	/**
	 * Removes a value listener from this component
	 *
	 * @param l
	 */
	public void removeValueListener(ValueListener l) {
		removeListener(EventType.VALUE_CHANGED, l);	
	}
	
	protected class TableFilterDialog extends Dialog implements ValueListener {

		protected FilterPanelContent _filterPanelContent;

		protected TableFilterDialog(List<TableFilter> filters) {
			super(UIMessages.ADD_FILTER, 500, 400, true, Buttons.CANCEL);
			Button ok = new Button(UIMessages.OK);
			ok.setPrimary(true);
			ok.setDefault(true);
			ok.setText(Messages.APPLY_FILTER);
			ok.addActionListener(new ActionListener() {
				public void onActionPerformed(ActionEvent e) {
					// This blocks Apply with a three-second notice while the content's filter list
					// is empty. If the content or its list is null, doOkay runs anyway.
					if (_filterPanelContent != null && _filterPanelContent.getFilterPanelList() != null 
							&& _filterPanelContent.getFilterPanelList().size() == 0) {
						Acknowledgement.show(Messages.THERE_IS_NO_FILTER_TO_APPLY_ADD_A_FILTER_OR_CLICK_CANCEL.translate(), 3000, false);
					} else {
						doOkay();
					}
				}
			});
			addAction(ok);

			_filterPanelContent = new FilterPanelContent(filters);
			// The bar's flag is read when the dialog is built, so changing it later does not
			// affect a dialog that is already open.
			_filterPanelContent.setShowFractionalSeconds(_showFractionalSeconds);
			setContent(_filterPanelContent);
		}

		public TableFilterValue getFilterValue() {
			return _filterPanelContent.getFilterValue();
		}

		public TableFilter getFilter() {
			return _filterPanelContent.getFilter();
		}

		public List<TableFilterValue> getFilterValues() {
			return _filterPanelContent.getFilterValueList();
		}

		public void onValueChanged(ValueEvent e) {
			_filterPanelContent.onValueChanged(e);
		}

	}
}
