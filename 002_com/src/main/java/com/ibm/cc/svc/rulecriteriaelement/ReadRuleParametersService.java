package com.ibm.cc.svc.rulecriteriaelement;

import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

/**
 * ReadRuleParametersService provides a means of reading 0 or more {@link RuleCriteriaElement} objects which define the criteria a rule is evaluated against.
 * 
 */
public interface ReadRuleParametersService extends Serializable {
    
	/**
	 * The static interface for using the default implementation of ReadRuleParametersService.
	 */
    public static final ServiceFactory<ReadRuleParametersService> FACTORY = new ServiceFactory<ReadRuleParametersService>(RuleCriteriaElement.DEFINITION, ReadRuleParametersService.class);
    
    /**
     * Returns rule parameter objects meeting the criteria specified by the provided 'query' argument.
     *
     * @param query The query to use when retrieving the rule parameter objects.
     * @param applyRowLevelSecurity True if row-level security should be applied to the read operation and false otherwise.
     *  
     * @return The rule parameter objects.
     * @throws BaseException If an unrecoverable error occurs.
     */
    ReadResponse<RuleCriteriaElement> read(ObjectQuery<RuleCriteriaElement> query, boolean applyRowLevelSecurity) throws BaseException;
    
	/**
	 * Finds the RuleCriteriaElement with the specified key.
	 *
	 * @param identity The key of the rule parameter.
	 * @param applyRowLevelSecurity True if row-level security should be applied to the read operation and false otherwise.
	 *
	 * @throws NoSuchObjectException If no RuleCriteriaElement was found.
	 */
    RuleCriteriaElement findByKey(Object identity, boolean applyRowLevelSecurity) throws NoSuchObjectException;
    
}
