/*
 * An update operation whose upsert flag is set on construction and can never be cleared.
 */
package com.ibm.saas.db.doc;

import com.ibm.saas.core.exception.BaseRuntimeException;

public class UpsertOperation extends UpdateOperation {
	
	public UpsertOperation(Document document){
		this(document.getCollection());
		setDocument(document);
	}

	public UpsertOperation(DocumentCollection collection) {
		super(collection);
		setUpsert(true);
	}
	
	/**
	 * Rejects false with a BaseRuntimeException, so the flag stays true.
	 */
	public void setUpsert(boolean upsert) {
		if (!upsert) {
			throw new BaseRuntimeException("Upserts cannot be set to not upsert!");
		}
		super.setUpsert(upsert);
	}
}
