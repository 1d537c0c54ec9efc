package com.ibm.saas.core.http;

import com.ibm.saas.core.util.HasNamedValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Represents column sorting when querying resources.
 */
public class Sort implements Comparator<HasNamedValues> {

	/**
	 * List order is sort priority: the first field added is compared first and later fields only
	 * break ties.
	 */
	private List<FieldAndDirection> _fields = new ArrayList<FieldAndDirection>();

	/**
	 * Add a field to sort by.
	 * @param name The name of an attribute.
	 * @param ascending true to sort in ascending order, false to sort in descending order.
	 */
	public void addField(String name, boolean ascending) {
		// Duplicate names are kept; isAscending and comparison use the first occurrence.
		_fields.add(new FieldAndDirection(name, ascending));
	}

	/**
	 * Gets the fields we are sorting by.
	 * @return the fields we are sorting by.
	 */
	public List<String> getFields() {
		List<String> fields = new ArrayList<String>();
		for (FieldAndDirection fad : _fields) {
			fields.add(fad.getName());
		}
		return Collections.unmodifiableList(fields);
	}

	/**
	 * Determines the order of the sort, ascending or descending.
	 * @param field
	 *            The name of the field that determines the order of the sort.
	 * @return true if the field is to be sorted in ascending order,
	 * false if to be sorted in descending order.
	 */
	public boolean isAscending(String field) {
		for (FieldAndDirection fad : _fields) {
			if (fad.getName().equals(field)) {
				return fad.isAscending();
			}
		}

		// A field not in the sort is reported as ascending.
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		for (FieldAndDirection fad : _fields) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(fad);
		}

		return sb.toString();
	}

	private static final class FieldAndDirection {

		private String _name;
		private boolean _ascending;

		private FieldAndDirection(String name, boolean ascending) {
			_name = name;
			_ascending = ascending;
		}

		private String getName() {
			return _name;
		}

		private boolean isAscending() {
			return _ascending;
		}

		/* (non-Javadoc)
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			if (_ascending) {
				return _name;
			}
			// Descending fields are prefixed with '-', e.g. "name,-date".
			return "-" + _name;
		}
	}

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(HasNamedValues nv1, HasNamedValues nv2) {
		for (FieldAndDirection fad : _fields) {
			String field = fad.getName();

			Object value1 = nv1.getValue(field);
			Object value2 = nv2.getValue(field);

			int compare = 0;
			// A null on either side counts as equal and passes to the next field, so nulls do not
			// sort first or last and ordering can be non-transitive.
			if ((value1 == null) || (value2 == null)) {
				compare = 0;
			} else {
				if ((value1 instanceof Comparable) && (value2 instanceof Comparable)) {
					// Values of different Comparable types can throw ClassCastException here.
					compare = ((Comparable)value1).compareTo(value2);
				} else {
					// Non-comparable values fall back to string order, so 10 sorts before 9.
					compare = value1.toString().compareTo(value2.toString());
				}
			}

			if (compare != 0) {
				if (!fad.isAscending()) {
					// Negation keeps the sign; compareTo results are never Integer.MIN_VALUE in
					// common types, where negation would overflow.
					compare *= -1;
				}
				return compare;
			}
		}

		return 0;
	}
}
