/*
 * Abstract read service for ServerMessageCategory that takes its definition from the interface's
 * FACTORY. The public read checks that the service is enabled and the caller authorized, sets the
 * row-level security flag on the query, then hands off to the abstract read a subclass supplies.
 */
package com.ibm.cc.svc.servermessagecategory.impl.generated;

import com.ibm.cc.model.ServerMessageCategory;
import com.ibm.cc.svc.servermessagecategory.ReadServerMessageCategoriesService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ReadService;

/**
 * Read support implementation for ServerMessageCategory
 * 
 */
public abstract class ReadServerMessageCategoriesSupport extends ReadService<ServerMessageCategory> implements ReadServerMessageCategoriesService {

	protected ReadServerMessageCategoriesSupport() {
		super(ReadServerMessageCategoriesService.FACTORY.getDefinition());
	}

	/**
	 * Implementation of read service for ServerMessageCategory
	 */
	@Override
	public ReadResponse<ServerMessageCategory> read(ObjectQuery<ServerMessageCategory> query, boolean applyRowLevelSecurity) throws BaseException {
		validateEnabled();
		validateAuthorized();
		// This changes the caller's query object, so the flag stays set on it after the call.
		query.setApplyRowLevelSecurity(applyRowLevelSecurity);
		return read(query);
	}

	@Override
	protected abstract ReadResponse<ServerMessageCategory> read(ObjectQuery<ServerMessageCategory> query) throws BaseException;

}
