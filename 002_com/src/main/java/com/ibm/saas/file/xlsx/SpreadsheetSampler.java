package com.ibm.saas.file.xlsx;

import com.ibm.saas.core.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Samples the values of a spreadsheet.
 */
public class SpreadsheetSampler implements RowProcessor {

	/**
	 * The available column data types.
	 */
	public static enum ColumnType {BOOLEAN, DATE, MIXED, NUMBER, STRING}
	
	/** The number of initial rows that comprise the header. */
	private int _numHeaderRows;
	
	/** The max number of rows to process (and process correctly) (-1 for all). */
	private int _maxRows;

	/** The max number of distinct values for any column (-1 for all). */
	private int _maxDistinctValues;
	
	/** The columns that have been processed. */
	private List<SpreadsheetColumn> _columns = new ArrayList<SpreadsheetColumn>();
	
	/** The number of rows that have been processed. */
	private int _rowsProcessed;
	
	
	/**
	 * Create a default spreadsheet sampler.
	 */
	public SpreadsheetSampler() {
		// one header row, no limit on rows or distinct values
		this(1, -1, -1);
	}
	
	
	/**
	 * Create a new spreadsheet sampler.
	 * 
	 * @param numHeaderRows
	 * 	The number of header rows for which to collect column names.
	 * @param maxRows
	 * 	The max number of rows to sample.
	 * @param maxDistinctValues
	 * 	The maximum number of distinct values to record in the column analysis.
	 */
	public SpreadsheetSampler(int numHeaderRows, int maxRows, int maxDistinctValues) {
		_numHeaderRows = numHeaderRows;
		_maxRows = maxRows;
		_maxDistinctValues = maxDistinctValues;
	}


	/**
	 * The definition of a column of data in a spreadsheet.
	 */
	private static final class SpreadsheetColumn {
		private String name;			// the column name
		private ColumnType type;		// the column type
		private List<Object> distinctValues = new ArrayList<Object>();	// sampled values for this column
	}


	/*
	 * (non-Javadoc)
	 * @see com.ibm.saas.file.xlsx.RowProcessor#onStart()
	 */
	@Override
	public void onStart() {}
	
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.saas.file.xlsx.RowProcessor#onRead(com.ibm.saas.file.xlsx.Row)
	 */
	@Override
	public boolean onRead(Row row) {
		// Rows may differ in length. Columns beyond a short row are left untouched for that row.
		int numCells = row.size();
		
		// increase the number of columns if we have to
		while (_columns.size() < numCells)
			_columns.add(new SpreadsheetColumn());
		
		// The first _numHeaderRows rows only supply names. If several header rows exist, the first
		// non-null name wins.
		if (_rowsProcessed < _numHeaderRows) {
			// process a header row
			for (int i = 0; i < numCells; i++) {
				// Header values go through StringUtil.toString, so a name can stay null when the
				// header cell is empty.
				if (_columns.get(i).name == null)
					_columns.get(i).name = StringUtil.toString(row.get(i));
			}
		}
		else {
			// process a data row
			for (int i = 0; i < numCells; i++) {
				SpreadsheetColumn col = _columns.get(i);
				Object value = row.get(i);
				
				// Null values are not instances of any type checked, so they count as STRING.
				ColumnType type = getType(value);
				
				// The first data value sets the type. Any later type that differs makes the column
				// MIXED permanently.
				if (col.type == null)
					col.type = type;
				else if (col.type != type)
					col.type = ColumnType.MIXED;
				
				// -1 means there is no limit, and 0 means no values are recorded. Otherwise
				// recording stops once the limit is reached. Null can be recorded as a value.
				if (_maxDistinctValues == -1 || (_maxDistinctValues > 0 && col.distinctValues.size() < _maxDistinctValues)) {
					// contains uses equals, so the check is linear per value. A Double and an
					// Integer with the same number are counted separately.
					if (!col.distinctValues.contains(value))
						col.distinctValues.add(value);
				}
			}
		}
		
		_rowsProcessed++;
		
		// Header rows are not counted. With one header row and _maxRows 10, processing stops after
		// 11 rows have been read.
		if (_maxRows != -1 && _rowsProcessed - _numHeaderRows == _maxRows) 
			return false;

		return true;
	}
	
	
	private static ColumnType getType(Object value) {
		if (value instanceof Boolean)
			return ColumnType.BOOLEAN;
		if (value instanceof Date)
			return ColumnType.DATE;
		if (value instanceof Number)
			return ColumnType.NUMBER;
		
		return ColumnType.STRING;
	}


	/*
	 * (non-Javadoc)
	 * @see com.ibm.saas.file.xlsx.RowProcessor#onEnd()
	 */
	@Override
	public void onEnd() {}
	
	
	/**
	 * Get the number of columns encountered.
	 * 
	 * @return
	 * 	The number of columns.
	 */
	public int getColumnCount() {
		return _columns.size();
	}
	
	
	/**
	 * Get name of the column from the header.
	 * 
	 * @param column
	 * 	The column index.
	 * @return
	 * 	The column name.
	 */
	public String getColumnName(int column) {
		return _columns.get(column).name;
	}
	
	
	/**
	 * Get the data type of the column based on the analyzed columns from the spreadsheet.
	 * 
	 * @param column
	 * 	The column index.
	 * @return
	 * 	The column type.
	 */
	public ColumnType getColumnType(int column) {
		return _columns.get(column).type;
	}
	
	
	/**
	 * Get the list of distinct values for this column.
	 * 
	 * @param column
	 * 	The column index.
	 * @return
	 * 	The list of distinct values.
	 */
	public List<Object> getDistinctValues(int column) {
		// The internal list itself is returned, so changes made by the caller alter the sample.
		return _columns.get(column).distinctValues;
	}
}
