/*
 * Base for the rule read service. The public read checks enablement and authorization, stores the
 * row-level security choice on the query, and then delegates to the abstract read.
 */
package com.ibm.cc.svc.rule.impl.generated;

import com.ibm.cc.model.Rule;
import com.ibm.cc.svc.rule.ReadRulesService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ReadService;

public abstract class ReadRulesSupport extends ReadService<Rule> implements ReadRulesService {

    protected ReadRulesSupport() {
        super(ReadRulesService.FACTORY.getDefinition());
    }

    @Override
    public ReadResponse<Rule> read(ObjectQuery<Rule> query, boolean applyRowLevelSecurity) throws BaseException {
        validateEnabled();
        validateAuthorized();
        // The flag is set on the caller's own query object, so it stays set on that query after
        // the call.
        query.setApplyRowLevelSecurity(applyRowLevelSecurity);
        return read(query);
    }

    @Override
    protected abstract ReadResponse<Rule> read(ObjectQuery<Rule> query) throws BaseException;
}
