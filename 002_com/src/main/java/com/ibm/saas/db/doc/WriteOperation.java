package com.ibm.saas.db.doc;

import com.ibm.saas.core.exception.BaseRuntimeException;

import java.util.Collections;

/**
 * Base of a single write against one collection; each instance either targets one document or
 * selects many through a Where, never both, as enforced by the two assert methods.
 */
public abstract class WriteOperation {

	// The collection into which this operation is (to be) submitted.
	private DocumentCollection _collection;

	private Where _where;
	private Document _doc;

	/**
	 * Creates a write operation for the given collection.
	 * @param collection The collection into which this write operation is to be submitted.
	 */
	protected WriteOperation(DocumentCollection collection) {
		super();
		_collection = collection;
	}

	/** Gets the collection into which this operation will be submitted. */
	public DocumentCollection getCollection() {
		return _collection;
	}

	/** Sets the relational expression that indicates what documents are to be affected. */
	public void setWhere(Where where) {
		_where = where;
	}

	/** Gets the relational expression that indicates what documents are to be affected. */
	public Where getWhere() {
		return _where;
	}

	/** Specifies which collection this operation should be executed against. Must be called prior to calling execute(). */
	public void setCollection(DocumentCollection collection) {
		_collection = collection;
	}

	/**
	 * Execute this single operation immediately.
	 * @return A <code>WriteResult</code> object containing the results of the operation.
	 */
	public WriteResult execute() {
		if(_collection == null) throw new BaseRuntimeException("Don't know what collection to execute against!");
		// A single operation goes through the same batched write path as a list of one, and its
		// result is the first entry returned.
		WriteResult retval = (WriteResult)_collection.write(Collections.singletonList(this), false).get(0);
		return retval;
	}

	/** Sets the document to be written. */
	public void setDocument(Document document) {
		_doc = document;
	}

	/** Gets the document to be written. */
	public Document getDocument() {
		return _doc;
	}

	/**
	 * Subclasses call this before a bulk, Where-based action; it fails if a single document has
	 * already been set.
	 */
	protected void assertNotDocument() {
		if(getDocument() != null) throw new UnsupportedOperationException("Can't mix-and-match bulk operations with single-document operations!");
	}

	/**
	 * The reverse check: it fails if a Where was set before a single-document action.
	 */
	protected void assertNotBulk() {
		if(getWhere() != null) throw new UnsupportedOperationException("Can't mix-and-match bulk operations with single-document operations!");
	}
}
