/*
 * Serializable, in-memory copy of a JDBC result. The constructor stores the column names
 * upper-cased, along with their type codes and every row, then closes the JDBC result set even on
 * failure. Each Row keeps a reference back to this object to map column names to indexes and to
 * read type codes, so lookups by name ignore case. A ResultSet built from a list of column names
 * starts with no type codes and no rows; rows are added with addRow.
 */
package com.ibm.saas.db.jdbc;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.io.Serializable;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ResultSet implements Serializable, Iterable<Row> {

	private static final Logger s_log = LogManager.getLogger(ResultSet.class);
	
	private ArrayList<Row> _rows = new ArrayList<Row>();
	private ArrayList<String> _columnNames = new ArrayList<String>();
	private ArrayList<Integer> _columnTypes = new ArrayList<Integer>();
	
	public ResultSet(ArrayList<String> columnNames) {
		_columnNames = columnNames;
	}
	
	public ResultSet(java.sql.ResultSet rs) throws SQLException {
		this(rs, false);
	}
	
	public ResultSet(java.sql.ResultSet rs, boolean quiet) throws SQLException {
			
		long t0 = System.currentTimeMillis();
		
		try {
    			ResultSetMetaData rsmd = rs.getMetaData();
    			int numColumns = rsmd.getColumnCount();
    		
    			for(int i=1; i<=numColumns; i++) {
    				String columnName = rsmd.getColumnName(i);
    				_columnNames.add(columnName.toUpperCase());
    				
    				/* From the oracle docs: 
    				 * It is possible for multiple types to map to the same java.sql.Types value 
    				 * (a JDBC type is stored as an int that identifies a generic SQL type, called a JDBC type code or a java.sql.Types constant)
    				 */
    				_columnTypes.add(new Integer(rsmd.getColumnType(i)));
    			}

    			while(rs.next()) {
    				// Row's constructor reads type codes through this object, so _columnTypes must
    				// be complete before the first Row is built.
    				_rows.add(new Row(this, numColumns, rs));
    			}
			
			long t1 = System.currentTimeMillis();
			if (!quiet) {
				// The time covers reading the metadata and all rows; it is logged at debug level
				// unless quiet is set.
				s_log.debug("Retrieved " + _rows.size() + " rows in " + (t1-t0) + " ms");
			}
		}
		finally {
			try {
				rs.close();
			}
			catch(SQLException e) {}
		}
	}
	
	boolean containsColumn(String columnName) {
		// Column names are stored upper-cased, as in getColumnIndex()
		return columnName != null && _columnNames.contains(columnName.toUpperCase());
	}
	
	int getColumnIndex(String columnName) {
		// indexOf returns the first match, so when two columns share a name, for example ID from
		// both sides of a join, the first one wins.
		int index = _columnNames.indexOf(columnName.toUpperCase());
		if (index == -1) {
			throw new BaseRuntimeException("Column '" + columnName + "' not found in result set: " + _columnNames);
		}
		return index;
	}
	
	int getColumnType(int index) {
		return _columnTypes.get(index).intValue();
	}
	
	public int getRowCount() {
		return _rows.size();
	}
	
	public Row getRow(int index) {
		return _rows.get(index);
	}
	
	public void addRow(Row row) {
		_rows.add(row);
	}

	public List<String> getColumnNames() {
		// Returns the live list rather than a copy.
		return _columnNames;
	}

	@Override
	public Iterator<Row> iterator() {
		return _rows.iterator();
	}
}
