/*
 * Reads failed-transfer statistics whose timestamps fall inclusively between two dates, optionally
 * narrowed to one node type, then sorts and pages them with the caller's order and range before
 * running the query.
 */
package com.ibm.cc.svc.stat.impl;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Statistic;
import com.ibm.cc.svc.stat.impl.generated.ReadTransferFailuresSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.db.RequestedRange;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.impl.DefaultReadResponse;

import java.util.Date;
import java.util.List;

public class ReadTransferFailuresServiceImpl extends ReadTransferFailuresSupport {

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.cc.svc.stat.impl.generated.ReadTransferFailuresSupport#read(java.util.Date, java.util.Date,
     * com.ibm.cc.model.NodeType, java.util.List, com.ibm.tenx.db.RequestedRange)
     */
    @Override
    protected ReadResponse<Statistic> read(Date fromDate, Date toDate, NodeType nodeType, List<OrderBy> orderBy, RequestedRange range) throws BaseException {
        // Both dates must be non-null, because getTime is called on them directly; the window is
        // compared in epoch milliseconds.
        long fromMs = fromDate.getTime();
        long toMs = toDate.getTime();
        // If nodeType is null, exclude the wildcard node type
        Expression ignoreWildcardNodeType = null;
        if (nodeType == null) {
            ignoreWildcardNodeType = Statistic.NODE_TYPE_ID.isNotEqualTo("**");
        }
        else {
            // The node id becomes a string by concatenation, so id 7 matches a stored "7".
            ignoreWildcardNodeType = Statistic.NODE_TYPE_ID.isEqualTo("" + nodeType.getId());
        }
        // Both bounds are inclusive: with fromMs 1000 and toMs 2000, a row stamped exactly 2000 is
        // returned.
        Expression occurredDuringRequestedDates = Statistic.TIME_STAMP.isGreaterThanOrEqualTo(fromMs).and(Statistic.TIME_STAMP.isLessThanOrEqualTo(toMs));
        Expression where = Statistic.TYPE.isEqualTo(Statistic.Type.FAILED_TRANSFERS.getCode()).and(ignoreWildcardNodeType).and(occurredDuringRequestedDates);
        ObjectQuery<Statistic> query = Statistic.select().where(where);
        // Ordering and range must be set before execute, or they would not shape the fetched list.
        query.setOrderBy(orderBy);
        query.setRange(range);
        List<Statistic> stats = query.execute();
        return new DefaultReadResponse<Statistic>(stats, query);
    }

}
