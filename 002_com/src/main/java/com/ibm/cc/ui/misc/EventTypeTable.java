/*
 * Multi-select table of event types whose checked state lives in selectedKeys, not in the table's
 * own selection. Selecting a row makes the listener toggle that row's key and refresh, and fetch
 * then redraws each row's select column from the set. setValue loads keys from a pipe-separated
 * string and getSelectedEventTypes returns them. fetch filters event types from
 * ControlCenterBundle by search text, sorts them and cuts out one page.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.model.EventType;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.cc.ui.rule.editor.ControlCenterBundle;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.table.DefaultTableData;
import com.ibm.tenx.ui.table.DefaultTableRow;
import com.ibm.tenx.ui.table.OrderBy;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableActionListener;
import com.ibm.tenx.ui.table.TableData;
import com.ibm.tenx.ui.table.TableDataRequest;
import com.ibm.tenx.ui.table.TableRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventTypeTable extends Table implements TableActionListener
{
	private static final String KEY_SELECT = "select";
	private static final String KEY_DESCRIPTION = "description";
	
	private static final long serialVersionUID = 1L;
	/**
	 * Keys of checked event types: the only record of which rows are checked, read by both fetch
	 * methods.
	 */
	private Set<String> selectedKeys = new HashSet<String>();

	public EventTypeTable()
	{		
		super(Table.Actions.NONE,true);
		initTable();
	
	}
	

	private void initTable()
	{		
		setFullHeight();
		setFullWidth();
		setPageSize(20);
		
		setPagingBarsVisible(false);
		setSelectable(true);
		setSelectionMode(Table.SelectionMode.MULTIPLE);

	    addColumn(KEY_SELECT, UIMessages.SELECT, false).setRenderer(new CCEntityTable.BooleanRenderer());
		addColumn(KEY_DESCRIPTION, UIMessages.DESCRIPTION, false);
			
        addSelectionListener(new SelectionListener() {
            @Override
            public void onSelectionChanged(SelectionEvent e)
            {
                // Only the first selected key is toggled; refresh re-runs fetch so that row's
                // select column shows the new state.
                List<String> keys = getSelectedKeys();
                if (keys != null && keys.size() > 0)
                {
                    //toggle the first selected row
                    clickRow(keys.get(0));
                    // query view to update it
                    refresh();
                }
            }
        });
	}
	
	public List<String> getSelectedEventTypes()
	{
		// Returns a copy, so callers cannot change the set through it; the order follows the
		// HashSet, not the display order.
		return new ArrayList<String>(selectedKeys);
	}
	

	/**
	 * Flips a key into or out of the set.
	 */
	private void clickRow(String key)
	{
		if (selectedKeys.contains(key))
		{
			selectedKeys.remove(key);
		}
		else 
		{
			selectedKeys.add(key);
		}
	}
	
	private void selectRow(String key, boolean select)
	{
		if (select)
		{
			selectedKeys.add(key);
		}
		else 
		{
			selectedKeys.remove(key);
		}
	}

	
	public void setValue(String value)
	{
		// Clears the select flag on the rows now loaded, then adds each key from value to
		// selectedKeys; refresh rebuilds the rows from the set.
		List<? extends TableRow> rows = getRows();
		for (TableRow r : rows)
		{
			DefaultTableRow r1 = (DefaultTableRow)r;
			r1.setValue(KEY_SELECT, false);
		}
		if(value != null && value.isEmpty()==false)
		{
			// The pipe is escaped because split takes a regular expression, where a bare "|" is
			// alternation and would split between every character.
			String[] segs = value.split("\\|");		
			for(String key : segs)
			{
				selectRow(key, true);
			}
		}
		refresh();
	}


	@Override
	public TableData fetch(TableDataRequest request) 
	{
		//check if the user has any search text
	    String text = request.getSearchText();
	    List<EventType> eventTypes = ControlCenterBundle.getInstance().searchByName(text);	
	    List<OrderBy> orderBy = request.getOrderBy();
	    DefaultTableData data = new DefaultTableData(eventTypes.size());
	    	 
	    int startRow = request.getStartRow();
	    int maxRows = request.getMaxRows();
	    
	    // With 45 matches, startRow 20 and maxRows 20, the last row is min(44, 39) = 39; with
	    // startRow 40 it is min(44, 59) = 44. A maxRows of 0 or less returns every row from
	    // startRow on.
	    int endRowInclusive = eventTypes.size() - 1;
	    if (maxRows > 0)
	    {
	        int lastRowOnPage = startRow + maxRows - 1;
	        endRowInclusive = Math.min(eventTypes.size() - 1, lastRowOnPage);
	    }
	    
	    // Sorting comes before slicing so each page is cut from the ordered list; the bounds
	    // depend only on the list size.
	    sortMessages(eventTypes, orderBy);
	    
	    for (int i = startRow; i <= endRowInclusive; i++)
	    {
	    	EventType eventType = eventTypes.get(i); 
	    	data.addRow(eventType.getKey());
	    	data.set(KEY_SELECT, selectedKeys.contains(eventType.getKey()));
	    	data.set(KEY_DESCRIPTION, eventType.getDescription());
	    }

	    return data;
	}
	   

	private void sortMessages(List<EventType> vars, final List<OrderBy> orderBy)
	{
		Collections.sort(vars, new Comparator<EventType>()
		{
			// Null entries sort last. A pair is only ordered by a description ordering with both
			// descriptions present, comparing lower-cased text and reversing for descending;
			// anything else leaves the pair equal.
			public int compare(EventType o1, EventType o2)
			{
				if(o1 == null)
				{
					return 1;
				}
				else if(o2 == null)
				{
					return -1;
				}
				
				for (OrderBy ob : orderBy)
				{		      
					int asc = ob.isAscending() ? 1 : -1;
					String name = ob.getName();
					
					if (KEY_DESCRIPTION.equals(name))
					{
						if(o1.getDescription() != null && o2.getDescription() != null)
						{
							return o1.getDescription().toLowerCase().compareTo(o2.getDescription().toLowerCase()) * asc;
						}
					}
				}
				
				return 0;
			}
		});
	}


	@Override
	public TableData fetch(List<String> keys)
	{
		// Rebuilds the requested rows by key, keeping the select column in step with selectedKeys.
		DefaultTableData data = new DefaultTableData();
		for(String key : keys)
		{
			EventType eventType = ControlCenterBundle.getInstance().getEventTypeByKey(key);
			data.addRow(key);
			data.set(KEY_SELECT,  selectedKeys.contains(key));
			data.set(KEY_DESCRIPTION, eventType.getDescription());
		}	

		return data;
	}


}
