package com.ibm.saas.db.doc;

import com.ibm.saas.core.util.ArrayUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Provides a fluent interface to support document retrieval.
 */
public class Select<E extends Document> implements Iterable<E> {

	private DocumentCollection _collection;
	private String _startId;
	private String _endId;
	private String[] _ids;
	private int _startRow;
	/**
	 * A negative value means no row limit; toString only reports the limit when it is zero or
	 * more, and the iterator pages in batches while it stays negative.
	 */
	private int _maxRows = -1;
	private Where _where;
	private List<String> _fields = new ArrayList<String>();
	private List<OrderBy> _orderBy = new ArrayList<OrderBy>();
	private Class<E> _domainClass;
	private boolean _distinct;
    
	public Select(DocumentCollection collection) {
		// The cast is unchecked, so a Select built this way is typed to whatever E the caller
		// declares while its domain class stays Document.
		this(collection, (Class<E>) Document.class);
	}
	
    public Select(DocumentCollection collection, Class<E> domainClass) {
		super();
		this._collection = collection;
		_domainClass = domainClass;
	}
	
	/**
	 * Runs the select against the collection it currently holds, so a select built without one
	 * needs setCollection first.
	 */
	public List<E> execute() {
		return _collection.read(this);
	}
	
	/**
	 * Sets the first document ID to be selected. Note that this is lexically
	 * based, not order by clause based.
	 * 
	 * @param id
	 *            The starting ID.
	 * @return The select document.
	 */
	public Select<E> startingWith(String id) {
		_startId = id;
		return this;
	}
	
	/**
	 * Sets the last document ID to be selected. Note that this is lexically
	 * based, not order by clause based.
	 * 
	 * @param id
	 *            The ending ID.
	 * @return The select document.
	 */
	public Select<E> endingWith(String id) {
		_endId = id;
		return this;
	}
	
	/**
	 * Sets the first and last document IDs to be selected. Note that this is
	 * lexically based, not order by clause based.
	 * 
	 * @param startId
	 *            The first object to be retrieved.
	 * @param endId
	 *            The last object to be retrieved.
	 * @return The select document.
	 */
	public Select<E> forIdsBetween(String startId, String endId) {
		_startId = startId;
		_endId = endId;
		return this;
	}
	
	/**
	 * Sets the specific ID(s) of the document(s) to be returned.
	 * 
	 * @param ids
	 *            The IDs with data to return.
	 * @return The select document.
	 */
	public Select<E> forIds(String... ids) {
		// The caller's array is kept as is, not copied, so later changes to it change this select.
		_ids = ids;
		return this;
	}
	
	/**
	 * Consistent with SQL. The same as {@link #forIds(String...)}.
	 * 
	 * @param ids
	 *            Identifies the IDs with data to return.
	 * @return The select document.
	 */
	public Select<E> include(String... ids) {
		return forIds(ids);
	}
	
	/**
	 * Provides sub-document selectivity.
	 * 
	 * @param fields
	 *            The fields to return.
	 * @return The select document.
	 */
	public Select<E> select(String... fields) {
		// A null argument leaves the field list unchanged, and a field already listed is not added
		// a second time, so repeated calls keep the first order of appearance.
		if (fields != null) {
			for (String field : fields) {
				if (!_fields.contains(field)) {
					_fields.add(field);
				}
			}
		}
		return this;
	}
	
	/**
	 * Select a set of rows starting at a given row and returning a maximum
	 * number of rows.
	 * 
	 * @param startRow
	 *            The starting row.
	 * @param maxRows
	 *            The maximum number of rows to return.
	 * @return The select document.
	 */
	public Select<E> forRows(int startRow, int maxRows) {
		// Replaces any earlier window. A negative maxRows restores the unlimited state, and
		// startRow only shows in toString when it is above zero.
		_startRow = startRow;
		_maxRows = maxRows;
		return this;
	}
	
	/**
	 * The where clause to apply.
	 * 
	 * @param where
	 *            The where clause to apply.
	 * @return the select document.
	 */
	public Select<E> where(Where where) {
		_where = where;
		return this;
	}
	
	/**
	 * Adds an orderBy on a field.
	 * 
	 * @param field
	 *            The field to order by
	 * @return The select document.
	 */
	public Select<E> orderBy(String field) {
		return orderBy(field, true);
	}
	
	/**
	 * Adds an orderBy on a field, with direction.
	 * 
	 * @param field
	 *            The field to order by.
	 * @param ascending
	 *            true if ascending.
	 * @return The select document.
	 */
	public Select<E> orderBy(String field, boolean ascending) {
		return orderBy(field, ascending, false);
	}
	
	/**
	 * Adds an orderBy on a field.
	 * 
	 * @param field
	 *            The field name.
	 * @param ascending
	 *            True for ascending.
	 * @param ignoreCase
	 *            True to ignore the case.
	 * @return The select document.
	 */
	public Select<E> orderBy(String field, boolean ascending,
			boolean ignoreCase) {
		// Each call appends, so earlier fields stay the primary sort keys, and the same field
		// added twice appears twice.
		_orderBy.add(new OrderBy(field, ascending, ignoreCase));
		return this;
	}
	
	/**
	 * The starting ID
	 * 
	 * @return The ID.
	 */
	public String getStartId() {
		return _startId;
	}
	
	/**
	 * The ending ID
	 * 
	 * @return The ending ID.
	 */
	public String getEndId() {
		return _endId;
	}
	
	/**
	 * The IDs to select.
	 * 
	 * @return The IDs.
	 */
	public String[] getIds() {
		return _ids;
	}
	
	/**
	 * The starting row
	 * 
	 * @return The starting row.
	 */
	public int getStartRow() {
		return _startRow;
	}
	
	/**
	 * The maximum number of rows to select.
	 * 
	 * @return The maximum rows.
	 */
	public int getMaxRows() {
		return _maxRows;
	}
	
	/**
	 * The where clause.
	 * 
	 * @return The where clause.
	 */
	public Where getWhere() {
		return _where;
	}
	
	/**
	 * The fields to return.
	 * 
	 * @return The fields of the select.
	 */
	public List<String> getFields() {
		// The view is read-only but backed by the live list, so later select calls show through
		// it.
		return Collections.unmodifiableList(_fields);
	}
	
	/**
	 * The orderBy for the select.
	 * 
	 * @return The orderBy.
	 */
	public List<OrderBy> getSortBy() {
		return Collections.unmodifiableList(_orderBy);
	}
	
	/**
	 * Set the collection. This is needed for when the selection is first built
	 * and then, perhaps at another point in time, needs to be executed against
	 * the collection.
	 * 
	 * @param collection
	 *            The collection in which to execute the select.
	 */
	public void setCollection(DocumentCollection collection) {
		_collection = collection;
	}
	
	/**
	 * The collection for the select.
	 * 
	 * @return The collection.
	 */	
	public DocumentCollection getCollection() {
		return _collection;
	}
	
	/**
	 * Retrieves the count of rows retrieved based upon the select criteria.
	 * 
	 * @return The count of the rows.
	 */
	public long getCount() {
		// Assumes the collection returns a Number for COUNT; a null result fails here with a
		// NullPointerException.
		return ((Number) _collection.read(this, Aggregation.Function.COUNT,
				null)).longValue();
	}
	
	/**
	 * Provides an aggregation of AVG.
	 * 
	 * @param field
	 *            The field on which to calculate the AVG.
	 * @return The average.
	 */
	public Number getAvg(Field field) {
		return getAvg(field.getName());
	}
	
	/**
	 * Provides an aggregation of AVG.
	 * 
	 * @param field
	 *            The field on which to calculate the AVG.
	 * @return The average.
	 */
	public Number getAvg(String field) {
		return (Number) _collection
		.read(this, Aggregation.Function.AVG, field);
	}
	
	/**
	 * Provides an aggregation of MAX.
	 * 
	 * @param field
	 *            The field on which to calculate the max.
	 * @return The max.
	 */
	public Number getMax(Field field) {
		return getMax(field.getName());
	}
	
	/**
	 * Provides an aggregation of MAX.
	 * 
	 * @param field
	 *            The field on which to calculate the max.
	 * @return The max.
	 */
	public Number getMax(String field) {
		return (Number) _collection
		.read(this, Aggregation.Function.MAX, field);
	}
	
	/**
	 * Provides an aggregation of MIN.
	 * 
	 * @param field
	 *            The field on which to calculate the min.
	 * @return The min.
	 */
	public Number getMin(Field field) {
		return getMin(field.getName());
	}
	
	/**
	 * Provides an aggregation of MIN.
	 * 
	 * @param field
	 *            The field on which to calculate the min.
	 * @return The min.
	 */
	public Number getMin(String field) {
		return (Number) _collection
		.read(this, Aggregation.Function.MIN, field);
	}
	
	/**
	 * Provides an aggregation of the oldest date.
	 * 
	 * @param field
	 *            The field on which to calculate the oldest.
	 * @return The oldest.
	 */
	public java.util.Date getOldest(Field field) {
		return getOldest(field.getName());
	}
	
	/**
	 * Provides an aggregation of the oldest date.
	 * 
	 * @param field
	 *            The field on which to calculate the oldest.
	 * @return The oldest.
	 */
	public java.util.Date getOldest(String field) {
		// The oldest date is the MIN aggregation; the cast assumes the field holds dates.
		return (java.util.Date) _collection.read(this,
				Aggregation.Function.MIN, field);
	}
	
	/**
	 * Provides an aggregation of the newest date.
	 * 
	 * @param field
	 *            The field on which to calculate the newest.
	 * @return The newest.
	 */
	public java.util.Date getNewest(Field field) {
		return getNewest(field.getName());
	}
	
	/**
	 * Provides an aggregation of the newest date.
	 * 
	 * @param field
	 *            The field on which to calculate the newest.
	 * @return The newest.
	 */
	public java.util.Date getNewest(String field) {
		// The newest date is the MAX aggregation over the same date field.
		return (java.util.Date) _collection.read(this,
				Aggregation.Function.MAX, field);
	}
	
	/**
	 * Provides an aggregation of a SUM.
	 * 
	 * @param field
	 *            The field on which to calculate the sum.
	 * @return The sum.
	 */
	public Number getSum(Field field) {
		return getSum(field.getName());
	}
	
	/**
	 * Provides an aggregation of a SUM.
	 * 
	 * @param field
	 *            The field on which to calculate the sum.
	 * @return The sum.
	 */
	public Number getSum(String field) {
		return (Number) _collection
		.read(this, Aggregation.Function.SUM, field);
	}
	
	/**
	 * Provides iteration across the results of the select statement. When no
	 * maximum number of rows is set, the iterator retrieves the data in
	 * batches.
	 * 
	 * @return An iterator.
	 */
	@Override
	public Iterator<E> iterator() {
		// Each call makes a new iterator that runs its first query at once, so the collection is
		// queried even if nothing is ever read.
		return new SelectIterator<E>(this);
	}
	
	/**
	 * Supports fluent building of grouping operations.
	 * 
	 * @return The Group By operation, on which additional operations can be
	 *         called.
	 */
	public GroupBy count() {
		GroupBy groupBy = new GroupBy(this);
		// GroupBy.aggregate returns the instance to continue with, so the result must be
		// reassigned rather than dropped.
		groupBy = groupBy.aggregate(Aggregation.count());
		return groupBy;
	}
	
	/**
	 * Supports fluent building of grouping operations.
	 * 
	 * @param fields
	 *            The fields on which to calculate the avg.
	 * @return The Group By operation, on which additional operations can be
	 *         called.
	 */
	public GroupBy avg(Field... fields) {
		// A null array or a null entry fails here with a NullPointerException.
		String[] fieldNames = new String[fields.length];
		for (int i = 0; i < fields.length; i++) {
			fieldNames[i] = fields[i].getName();
		}
		return avg(fieldNames);
	}
	
	/**
	 * Supports fluent building of grouping operations.
	 * 
	 * @param fields
	 *            The fields on which to calculate the avg.
	 * @return The Group By operation, on which additional operations can be
	 *         called.
	 */
	public GroupBy avg(String... fields) {
		GroupBy groupBy = new GroupBy(this);
		// With no fields the GroupBy is returned with no aggregation added.
		for (String field : fields) {
			groupBy = groupBy.aggregate(Aggregation.avg(field));
		}
		return groupBy;
	}
	
	/**
	 * Supports fluent building of grouping operations.
	 * 
	 * @param fields
	 *            The fields on which to find the max.
	 * @return The Group By operation, on which additional operations can be
	 *         called.
	 */
	public GroupBy max(Field... fields) {
		String[] fieldNames = new String[fields.length];
		for (int i = 0; i < fields.length; i++) {
			fieldNames[i] = fields[i].getName();
		}
		return max(fieldNames);
	}
	
	/**
	 * Supports fluent building of grouping operations.
	 * 
	 * @param fields
	 *            The fields on which to find the max.
	 * @return The Group By operation, on which additional operations can be
	 *         called.
	 */
	public GroupBy max(String... fields) {
		GroupBy groupBy = new GroupBy(this);
		for (String field : fields) {
			groupBy = groupBy.aggregate(Aggregation.max(field));
		}
		return groupBy;
	}
	
	/**
	 * Supports fluent building of grouping operations.
	 * 
	 * @param fields
	 *            The fields on which to find the min.
	 * @return The Group By operation, on which additional operations can be
	 *         called.
	 */
	public GroupBy min(Field... fields) {
		String[] fieldNames = new String[fields.length];
		for (int i = 0; i < fields.length; i++) {
			fieldNames[i] = fields[i].getName();
		}
		return min(fieldNames);
	}
	
	/**
	 * Supports fluent building of grouping operations.
	 * 
	 * @param fields
	 *            The fields on which to find the min.
	 * @return The Group By operation, on which additional operations can be
	 *         called.
	 */
	public GroupBy min(String... fields) {
		GroupBy groupBy = new GroupBy(this);
		for (String field : fields) {
			groupBy = groupBy.aggregate(Aggregation.min(field));
		}
		return groupBy;
	}
	
	/**
	 * Supports fluent building of grouping operations.
	 * 
	 * @param fields
	 *            The fields on which to calculate the sum.
	 * @return The Group By operation, on which additional operations can be
	 *         called.
	 */
	public GroupBy sum(Field... fields) {
		String[] fieldNames = new String[fields.length];
		for (int i = 0; i < fields.length; i++) {
			fieldNames[i] = fields[i].getName();
		}
		return sum(fieldNames);
	}
	
	/**
	 * Supports fluent building of grouping operations.
	 * 
	 * @param fields
	 *            The fields on which to calculate the sum.
	 * @return The Group By operation, on which additional operations can be
	 *         called.
	 */
	public GroupBy sum(String... fields) {
		GroupBy groupBy = new GroupBy(this);
		for (String field : fields) {
			groupBy = groupBy.aggregate(Aggregation.sum(field));
		}
		return groupBy;
	}
	
	/**
	 * Supports fluent building of grouping operations.
	 * 
	 * @param fields
	 *            The field(s) on which to group by.
	 * @return The Group By operation, on which additional operations can be
	 *         called.
	 */
	public GroupBy groupBy(String... fields) {
		return new GroupBy(this).groupBy(fields);
	}
	
	/**
	 * Supports fluent building of grouping operations.
	 * 
	 * @param fields
	 *            The field(s) on which to group by.
	 * @return The Group By operation, on which additional operations can be
	 *         called.
	 */
	public GroupBy groupBy(Field... fields) {
		return new GroupBy(this).groupBy(fields);
	}
	
	/**
	 * The domain class.
	 * 
	 * @return The domain class on which this select is to be operating.
	 */
	public Class<E> getDomainClass() {
		return _domainClass;
	}
	
	/**
	 * Marks this select as distinct.
	 * 
	 * @return The select document.
	 */
	public Select<E> distinct() {
		_distinct = true;
		return this;
	}
	
	/**
	 * Gets the distinct indicator.
	 * 
	 * @return The distinct indicator.
	 */
	public boolean isDistinct() {
		return _distinct;
	}
	
	/**
	 * The key for the select operation.
	 * 
	 * @return The key.
	 */
	public String getKey() {
		// The key is the hash of toString, so two selects that print the same share a key.
		// toString leaves out the selected fields, the distinct flag and the domain class, and
		// distinct strings can still hash alike.
		return "" + toString().hashCode();
	}
	
	/**
	 * Clones the current select.
	 * 
	 * @param resultClass
	 *            The result type to place in the clone.
	 * 
	 * @return The cloned select.
	 */
	public <E2 extends Document> Select<E2> clone(Class<E2> resultClass) {
		// The clone has its own field and orderBy lists and a cloned where clause, but shares the
		// ids array and the OrderBy entries with this select.
		Select<E2> select = new Select<E2>(_collection, resultClass);
		select._startId = _startId;
		select._endId = _endId;
		select._ids = _ids;
		select._startRow = _startRow;
		select._maxRows = _maxRows;
		if (_where != null) {
			select._where = _where.clone();
		}
		select._fields.addAll(_fields);
		select._orderBy.addAll(_orderBy);
		select._distinct = _distinct;
		return select;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT FROM ");
		// Throws NullPointerException when no collection is set, and so do getKey and the
		// iterator.
		sb.append(_collection.getName());
		if (_where != null) {
			sb.append(" WHERE ");
			sb.append(_where.toString());
		}
		if (_orderBy != null && !_orderBy.isEmpty()) {
			sb.append(" ORDER BY ");
			sb.append(_orderBy);
		}
		if (_ids != null) {
			sb.append(" for IDs " + ArrayUtil.toList(_ids));
		}
		if (_startId != null) {
			sb.append(" starting with " + _startId);
		}
		if (_endId != null) {
			sb.append(" endingWith with " + _endId);
		}
		if (_startRow > 0) {
			sb.append(" starting with row " + _startRow);
		}
		// Zero counts as a limit and is printed, since only negative means unlimited.
		if (_maxRows >= 0) {
			sb.append(" returning a maximum of " + _maxRows + " rows");
		}
		return sb.toString();
	}
}
