package com.ibm.saas.file.xlsx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * A row of data of a spreadsheet.
 */
public class Row extends ArrayList<Object> {
	
	/**
	 * Create a row of data from a collection of values.
	 * 
	 * @param cells
	 * 	The values for the cells in this row.
	 */
	Row(Collection<Object> cells) {
		// The cells are copied into this list, so later changes to the source collection do not
		// affect the row.
		super(cells);
	}
	
	
	/**
	 * Create a row of data from an array of values.
	 * 
	 * @param cells
	 * 	The values for the cells in this row.
	 */
	Row(Object[] cells) {
		// Arrays.asList gives a fixed-size view, but the copying constructor makes the row itself
		// resizable.
		this(Arrays.asList(cells));
	}
	

	/**
	 * Get the number of cells (columns) in this row.
	 * 
	 * @return
	 * 	The number of cells (columns) in this row.
	 */
	public int getCellCount() {
		return size();
	}
	

	/**
	 * Get the value for the cell at the specified column index of this row.
	 * 
	 * @param cell
	 * 	The index to the cell (column) in this row.
	 * @return
	 * 	The value of the specified cell in this row.
	 * @throws IndexOutOfBoundsException
	 * 	If the column index is less than zero or greater than or equal to {@link #getCellCount()}.
	 */
	public Object getValue(int cell) {
		// A null value means the cell was empty, had no captured value, or was an error cell.
		return get(cell);
	}
	
	
}
