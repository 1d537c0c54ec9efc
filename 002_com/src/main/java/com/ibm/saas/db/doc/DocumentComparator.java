package com.ibm.saas.db.doc;

import com.ibm.saas.core.util.ObjectUtil;

import java.util.Comparator;
import java.util.List;

/**
 * Compares documents based on an OrderBy clause.
 */
public class DocumentComparator implements Comparator<Document> {
	private List<OrderBy> _sortBy;
	
	/**
	 * Creates a new comparator.
	 * @param sortBy The OrderBy used to sort document.
	 */
	public DocumentComparator(List<OrderBy> sortBy) {
		_sortBy = sortBy;
	}

	@Override
	public int compare(Document doc1, Document doc2) {
		if (doc1 == null) {
			// Null documents sort first, and two nulls are equal.
			return (doc2 == null ? 0 : -1);
		}
		if (doc2 == null) {
			return 1;
		}
		
		for (OrderBy ob : _sortBy) {
			String field = ob.getField();
			Object value1 = doc1.getValue(field);
			Object value2 = doc2.getValue(field);
			int compare = 0;
			
			// Fields are compared in list order. Only the first non-zero result counts, and later
			// fields only break ties.
			compare = ObjectUtil.compareTo(value1, value2, ob.ignoreCase());
			
			if (compare != 0) {
				if (!ob.isAscending()) {
					// Descending order only flips the sign. Null values therefore keep whatever
					// position ObjectUtil gives them, reversed.
					compare *= -1;
				}
				return compare;
			}
		}
		
		return 0;
	}

}
