/*
 * Iterates over a select's results through a clone of it, loading the first list of documents when
 * constructed. With no row limit (a negative maximum), it pages through rows 10000 at a time. It
 * starts from the select's start row, moves forward with forRows, and fetches the next batch when
 * the last document of a full batch is handed out.
 */
package com.ibm.saas.db.doc;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

class SelectIterator <D extends Document> implements Iterator<D> {
	
	private static final int BATCH_SIZE = 10000;
	
	private Select<D> _select;
	private int _currentIndex;
	private int _currentStartRow;
	private List<D> _currentDocs;
	private boolean _fetchingInBatches;
	
	SelectIterator(Select<D> select) {
		// work on a copy so that batch paging does not alter the caller's select
		_select = select.clone(select.getDomainClass());
		if (select.getStartRow() > 0) {
			_currentStartRow = select.getStartRow();
		}
		if (select.getMaxRows() < 0) {
			_fetchingInBatches = true;
		}
		fetchNext();
	}

	/* (non-Javadoc)
	 * @see java.util.Iterator#hasNext()
	 */
	public boolean hasNext() {
		return (_currentIndex < _currentDocs.size());
	}

	/* (non-Javadoc)
	 * @see java.util.Iterator#next()
	 */
	public D next() {
		if (hasNext()) {
			D doc = _currentDocs.get(_currentIndex);

			_currentIndex++;
			// Only a batch of exactly 10000 can have more rows after it. For example, start row 0
			// returning 10000 documents triggers a fetch from row 10000, while a batch of 9999
			// ends iteration.
			if (!hasNext() && _fetchingInBatches && _currentDocs.size() == BATCH_SIZE) {
				_currentStartRow += BATCH_SIZE;
				_currentIndex = 0;
				fetchNext();
			}
			return doc;
		} else {
			throw new NoSuchElementException();
		}
	}

	private void fetchNext() {
		if (_fetchingInBatches) {
			_currentDocs = _select.forRows(_currentStartRow, BATCH_SIZE).execute();
		} else {
			_currentDocs = _select.execute();
		}
	}

}
