/*
 * Reads ServerMessageCategory rows for a query that the base class's public read has already
 * checked and flagged for row-level security. The rows come back in a DefaultReadResponse together
 * with that query.
 */
package com.ibm.cc.svc.servermessagecategory.impl;

import com.ibm.cc.model.ServerMessageCategory;
import com.ibm.cc.svc.servermessagecategory.impl.generated.ReadServerMessageCategoriesSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.impl.DefaultReadResponse;

import java.util.List;

/**
 * Implementation of read service for ServerMessageCategory
 * 
 */
public class ReadServerMessageCategoriesServiceImpl extends ReadServerMessageCategoriesSupport {

	/**
	 * Implementation of read service for ServerMessageCategory
	 */
	@Override
	protected ReadResponse<ServerMessageCategory> read(ObjectQuery<ServerMessageCategory> query) throws BaseException {
		// Runs the query in the current persistence session with no extra filtering, so the result
		// depends only on the query's own criteria and security flag.
		List<ServerMessageCategory> serverMessageCategories = PersistenceSession.currentSession().getObjects(query);
		return new DefaultReadResponse<ServerMessageCategory>(serverMessageCategories, query);
	}
	
	@Override
	public ServerMessageCategory findByKey(Object identity, boolean applyRowLevelSecurity) throws NoSuchObjectException {
		// Adds no behavior; lookup and row-level security handling stay with the superclass.
		return super.findByKey(identity, applyRowLevelSecurity);
	}
}
