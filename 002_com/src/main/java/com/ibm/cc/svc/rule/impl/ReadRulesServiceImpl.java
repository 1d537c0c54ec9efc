/*
 * Runs rule queries after turning sorts on displayed priority into sorts on stored priority, and
 * passes key lookups to the base class.
 */
package com.ibm.cc.svc.rule.impl;

import com.ibm.cc.model.Rule;
import com.ibm.cc.svc.rule.impl.generated.ReadRulesSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.impl.DefaultReadResponse;

import java.util.ArrayList;
import java.util.List;

public class ReadRulesServiceImpl extends ReadRulesSupport {
    @Override
    protected ReadResponse<Rule> read(ObjectQuery<Rule> query) throws BaseException {
        List<OrderBy> orderByList = query.getOrderBy();
        // A null order-by list skips the rewrite.
        if (orderByList != null) {
            List<OrderBy> newOrderByList = new ArrayList<OrderBy>();
            for (OrderBy orderBy : orderByList) {
                // Attributes are matched by identity against the Rule.DISPLAYED_PRIORITY constant.
                // A match becomes a PRIORITY sort with the same direction, and other sorts keep
                // their place in the list.
                if (orderBy.getAttribute() == Rule.DISPLAYED_PRIORITY) {
                    newOrderByList.add(new OrderBy(Rule.PRIORITY, orderBy.getDirection()));
                } else {
                    newOrderByList.add(orderBy);
                }
            }

            query.setOrderBy(newOrderByList);
        }

        return new DefaultReadResponse<Rule>(query.execute(), query);
    }

    @Override
    public Rule findByKey(Object identity, boolean applyRowLevelSecurity) throws NoSuchObjectException {
        return super.findByKey(identity, applyRowLevelSecurity);
    }
}
