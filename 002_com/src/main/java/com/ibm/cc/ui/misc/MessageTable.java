/*
 * Abstract paged, searchable table of exception messages, listing each message's key and
 * description from MessageData. Both a row selection and a click on the primary hyperlink hand the
 * row key to onSelectRow, which subclasses implement. fetch(request) runs a name search, sorts the
 * whole result by the requested columns and returns only the requested page. fetch(keys) looks
 * messages up one key at a time.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.ui.rule.editor.ExceptionMessage;
import com.ibm.cc.ui.rule.editor.MessageData;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.table.DefaultTableData;
import com.ibm.tenx.ui.table.OrderBy;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableActionListener;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableData;
import com.ibm.tenx.ui.table.TableDataRequest;
import com.ibm.tenx.ui.table.TableRow;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Show/search exception messages
 */
public abstract class MessageTable extends Table implements TableActionListener
{
	private static final String KEY_ID = "id";
	private static final String KEY_DESCRIPTION = "description";

	private static final long serialVersionUID = 1L;
	
	public MessageTable()
	{
		super(Actions.NONE, true);
		initTable();
	}

	private void initTable()
	{
		setFullHeight();
		setFullWidth();
		setPageSize(7);

		setSelectable(true);
		setSelectionMode(SelectionMode.SINGLE);
		
		addSelectionListener(new SelectionListener()
		{
			@Override
			public void onSelectionChanged(SelectionEvent e)
			{
				// With single selection only the first key matters, and an empty selection calls
				// nothing.
				List<String> keys = getSelectedKeys();
				if(keys != null && keys.size() > 0)
				{
					onSelectRow(keys.get(0));
				}
			}
		});
		
		addColumn(KEY_ID, UIMessages.ID, true);
		addColumn(KEY_DESCRIPTION, UIMessages.DESCRIPTION, false);
	}
	
	@Override
	public void primaryHyperlinkClicked(TableRow row, TableColumn column)
	{
		String key = row.getKey();
		onSelectRow(key);
	}
	
	/**
	 * Invoked when a row is selected
	 * 
	 * @param key - the message key
	 */
	public abstract void onSelectRow(String key);


	@Override
	public TableData fetch(TableDataRequest request)
	{
		String text = request.getSearchText();
		List<ExceptionMessage> msgs = MessageData.getInstance().searchByName(text);
		List<OrderBy> orderBy = request.getOrderBy();
		
		DefaultTableData data = new DefaultTableData(msgs.size());
		int startRow = request.getStartRow();
		int maxRows = request.getMaxRows();
		// Without a positive maxRows the page runs to the last match. Otherwise it ends at
		// startRow + maxRows - 1, capped at the last index: with 20 matches, startRow 14 and
		// maxRows 7, the end is min(19, 20) = 19.
		int endRowInclusive = msgs.size() - 1;
		if (maxRows > 0)
		{
			int lastRowOnPage = startRow + maxRows - 1;
			endRowInclusive = Math.min(msgs.size() - 1, lastRowOnPage);
		}

		// Sorting before the loop makes each page a slice of the fully ordered result rather than
		// an ordered slice.
		sortMessages(msgs, orderBy);


		for (int i = startRow; i <= endRowInclusive; i++) 
		{ 
			ExceptionMessage msg = msgs.get(i);
			data.addRow(msg.getKey()); 
			data.set(KEY_ID, msg.getKey());
			data.set(KEY_DESCRIPTION, msg.getDescription()); 
		} 
		return data;
	}

	private void sortMessages(List<ExceptionMessage> vars, final List<OrderBy> orderBy)
	{
		Collections.sort(vars, new Comparator<ExceptionMessage>()
		{
			@Override
			public int compare(ExceptionMessage o1, ExceptionMessage o2)
			{
				// Null messages sort after all others.
				if (o1 == null)
					return 1;
				
				if (o2 == null)
					return -1;
				
				// Order-by entries are tried in turn, and the first one whose field is non-null on
				// both sides decides. It compares lower-cased text and flips the sign when
				// descending. If every entry is skipped, the two messages count as equal.
				for (OrderBy ob : orderBy)
				{
					int asc = ob.isAscending() ? 1 : -1;
					String name = ob.getName();
						
					if (KEY_ID.equals(name))
					{
						if (o1.getKey() == null || o2.getKey() == null)
							continue;
						else
							return o1.getKey().toLowerCase().compareTo(o2.getKey().toLowerCase()) * asc;
					}
					
					if (KEY_DESCRIPTION.equals(name))
					{
						if (o1.getDescription() == null || o2.getDescription() == null)
							continue;
						else
							return o1.getDescription().toLowerCase().compareTo(o2.getDescription().toLowerCase()) * asc;
					}
				}
				return 0;
			}
		});
	}

	@Override
	public TableData fetch(List<String> keys)
	{
		DefaultTableData data = new DefaultTableData();
		for (String key : keys)
		{
			try
			{
				// Keys with no matching message are skipped silently, so the result can hold fewer
				// rows than keys asked for.
				ExceptionMessage msg = MessageData.getInstance().findByKey(key);
				data.addRow(key);
				data.set(KEY_ID, key);
				data.set(KEY_DESCRIPTION, msg.getDescription());
			}
			catch (NoSuchObjectException nsoe)
			{
				//ignore
			}
		}
		return data;
	}

}
