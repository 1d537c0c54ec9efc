/*
 * Declares the rule query contract: a read through an ObjectQuery and a lookup by key, each with a
 * row-level security switch.
 */
package com.ibm.cc.svc.rule;

import com.ibm.cc.model.Rule;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

public interface ReadRulesService extends Serializable {
    public static final ServiceFactory<ReadRulesService> FACTORY = new ServiceFactory<ReadRulesService>(Rule.DEFINITION, ReadRulesService.class);
    
    /**
     * The implementation rewrites any sort on DISPLAYED_PRIORITY to the stored PRIORITY attribute.
     */
    public ReadResponse<Rule> read(ObjectQuery<Rule> query, boolean applyRowLevelSecurity) throws BaseException;

    public Rule findByKey(Object identity, boolean applyRowLevelSecurity) throws NoSuchObjectException;
}
