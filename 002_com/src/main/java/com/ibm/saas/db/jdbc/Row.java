/*
 * Holds one row's values in column order and resolves column names through the owning ResultSet.
 * The typed getters convert leniently: the numeric getters return 0 for null or unparsable values,
 * getString trims String values, getBoolean accepts t, true, y, yes or 1 in any case, and getDate
 * insists on a Date. Binary and BLOB columns are refused with an exception while the row is built.
 * equals with a column list compares only the chosen columns and treats two nulls as equal.
 */
package com.ibm.saas.db.jdbc;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.ArrayUtil;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Row implements java.io.Serializable {

	private List<Object> _values = new ArrayList<Object>();
	private ResultSet _rs;
	
	public Row(ResultSet rs, int numColumns, java.sql.ResultSet sqlRs) throws SQLException {
		_rs = rs;
		for(int i=1; i<=numColumns; i++) {
			Object value = null;
			// JDBC column i is 1-based, while ResultSet stores type codes from index 0, hence i-1.
			switch(rs.getColumnType(i-1)) {
			case Types.TIMESTAMP:
				// return timestamp rather than date
				value = sqlRs.getTimestamp(i);
				break;
			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY:
			case Types.BLOB:
				throw new BaseRuntimeException();
			default:
				value = sqlRs.getObject(i);
				break;
			}
			_values.add(value);
		}
	}
	
	public boolean containsColumn(String columnName) {
		return _rs.containsColumn(columnName);
	}

	public int getInt(int index) {
		Object value = getValue(index);
		if(value == null) return 0;
		// Only Integer is taken directly; other types go through their text. For example, Long 7
		// becomes "7" and then 7, while BigDecimal 3.5 becomes "3.5", fails to parse and gives 0.
		if(value instanceof Integer) return ((Integer)value).intValue();
		try {
			return Integer.parseInt(value.toString());
		}
		catch(NumberFormatException e) {
		}
		return 0;
	}

	public Object getValue(String columnName) {
		return _values.get(getColumnIndex(columnName));
	}

	private int getColumnIndex(String columnName) {
		return _rs.getColumnIndex(columnName);
	}
	
	public int getInt(String columnName) {
		Object value = getValue(columnName);
		if(value == null) return 0;
		if(value instanceof Integer) return ((Integer)value).intValue();
		try {
			return Integer.parseInt(value.toString());
		}
		catch(NumberFormatException e) {
		}
		return 0;
	}

	public long getLong(int index) {
		Object value = getValue(index);
		if(value == null) return 0L;
		if(value instanceof Long) return ((Long)value).longValue();
		try {
			return Long.parseLong(value.toString());
		}
		catch(NumberFormatException e) {
		}
		return 0;
	}

	public String getString(int column) {
		Object value = getValue(column);
		if(value == null) return null;
		// Only String values are trimmed, so CHAR padding such as "ab  " becomes "ab"; other types
		// use toString unchanged.
		if(value instanceof String) return ((String)value).trim();
		return value.toString();
	}

	public String getString(String columnName) {
		return getString(getColumnIndex(columnName));
	}
	
	public Date getDate(String columnName) {
		return getDate(getColumnIndex(columnName));
	}
	
	public Date getDate(int index) {
		Object value = getValue(index);
		if(value == null) return null;
		if(value instanceof Date) return (Date)value;
		throw new BaseRuntimeException("Unexpected request to return column " + index + " as date (value is a " + value.getClass().getName() + ")");
	}
	
	public boolean getBoolean(String columnName) {
		Object value = getValue(columnName);
		if(value == null) return false;
		
		// For example, " Y " becomes "y" and gives true, while "no", "0" or any other text gives
		// false.
		String lc = value.toString().trim().toLowerCase();
		if(lc.equalsIgnoreCase("t")) return true;
		if(lc.equalsIgnoreCase("true")) return true;
		if(lc.equalsIgnoreCase("y")) return true;
		if(lc.equalsIgnoreCase("yes")) return true;
		if(lc.equalsIgnoreCase("1")) return true;
		return false;
	}
	
	public Object getValue(int columnIndex) {
		return _values.get(columnIndex);
	}
	
	public boolean equals(Object o, int[] columnsToCompare) {
		if(o == null) return false;
		if(!(o instanceof Row)) return false;
		Row that = (Row)o;
		
		int ourNumColumns = _values.size();
		int theirNumColumns = that._values.size();
		// Rows of different widths are never equal, even when the compared columns match. Each
		// entry in columnsToCompare is a 0-based index into _values.
		if(ourNumColumns != theirNumColumns) return false;
		
		int numColumnsToCompare = columnsToCompare.length;
		for(int i=0; i<numColumnsToCompare; i++) {
			Object ourValue = _values.get(columnsToCompare[i]);
			Object theirValue = that._values.get(columnsToCompare[i]);
			if((ourValue != null) || (theirValue != null)) {
				if(valuesDifferent(ourValue, theirValue)) return false;
			}
		}
		
		return true;
	}
	
	private static boolean valuesDifferent(Object ourValue, Object theirValue) {

		if(ourValue == null && theirValue == null) return false;
		if(ourValue == null && theirValue != null) return true;
		if(ourValue != null && theirValue == null) return true;
		// Array values are compared element by element as Object arrays through
		// ArrayUtil.arraysEqual, because an array's own equals checks only identity.
		if(ourValue.getClass().isArray()) {
			return !ArrayUtil.arraysEqual((Object[])ourValue, (Object[])theirValue);
		}
		return !ourValue.equals(theirValue);
	}

	public double getDouble(int index) {
		Object value = getValue(index);
		if(value == null) return 0.0;
		if(value instanceof Double) return ((Double)value).doubleValue();
		try {
			return Double.parseDouble(value.toString());
		}
		catch(NumberFormatException e) {
		}
		return 0.0;
	}
	
	public String toDisplay() {
		
		StringBuffer sb = new StringBuffer();
		sb.append("Row(");
		List<String> columnNames = _rs.getColumnNames();
		int numColumns = columnNames.size();
		for(int i=0; i<numColumns; i++) {
			if(i > 0) sb.append(", ");
			String columnName = columnNames.get(i);
			sb.append(columnName);
			sb.append("=");
			// Values print through StringBuffer.append, so null shows as "null" and each column
			// pairs with its upper-cased name.
			sb.append(_values.get(i));
		}
		sb.append(")");
		return sb.toString();
	}
}
