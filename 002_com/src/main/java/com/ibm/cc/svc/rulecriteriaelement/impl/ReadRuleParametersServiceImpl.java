/*
 * Reads rule criteria elements: a query runs against the current persistence session, and the
 * resulting list is wrapped, together with the query, in a read response.
 */
package com.ibm.cc.svc.rulecriteriaelement.impl;

import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.cc.svc.rulecriteriaelement.impl.generated.ReadRuleParametersSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.impl.DefaultReadResponse;

import java.util.List;

public class ReadRuleParametersServiceImpl extends ReadRuleParametersSupport {

@Override
protected ReadResponse<RuleCriteriaElement> read(final ObjectQuery<RuleCriteriaElement> query) throws BaseException {
	// The query is passed on unchanged, so whatever filter or ordering it carries decides which
	// elements come back.
	List<RuleCriteriaElement> ruleParameters = PersistenceSession.currentSession().getObjects(query);
	return new DefaultReadResponse<RuleCriteriaElement>(ruleParameters, query);
}

@Override
public RuleCriteriaElement findByKey(Object identity, boolean applyRowLevelSecurity) throws NoSuchObjectException {
	// Overrides only to delegate, forwarding the applyRowLevelSecurity flag untouched.
	return super.findByKey(identity, applyRowLevelSecurity);
}
}
