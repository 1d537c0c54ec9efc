package com.ibm.cc.svc.stat.impl.generated;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Statistic;
import com.ibm.cc.svc.stat.ReadStatisticsService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.db.RequestedRange;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ReadService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the public read entry points and checks every call before the abstract query method runs.
 */
public abstract class ReadStatisticsSupport extends ReadService<Statistic> implements ReadStatisticsService {

    protected ReadStatisticsSupport() {
        // The definition comes from FACTORY in ReadStatisticsService.
        super(FACTORY.getDefinition());
    }

    @Override
    public ReadResponse<Statistic> read(String type, Date fromDate, Date toDate, NodeType nodeType) throws BaseException {
        // Passes no ordering and 0, 0 as firstResult and maxResults.
        return read(type, fromDate, toDate, nodeType, (List<OrderBy>)null, 0, 0);
    }

    @Override
    public ReadResponse<Statistic> read(String type, Date fromDate, Date toDate, NodeType nodeType, List<OrderBy> orderBy, int firstResult, int maxResults) throws BaseException {
        // Checks run in this order: enabled, authorized, then input. Any failure throws before the
        // query is built.
        validateEnabled();
        validateAuthorized();
        validateInput(type, fromDate, toDate, nodeType);
        return read(type, fromDate, toDate, nodeType, orderBy, new RequestedRange(firstResult, maxResults));
    }

    protected void validateInput(String type, Date fromDate, Date toDate, NodeType nodeType) throws ValidationException {
        Map<String, Object> inputMap = createInputMap(type, fromDate, toDate, nodeType);
        // The Object casts pick the three-argument overload rather than this one.
        validateInput((Object)null, (Object)null, inputMap);
    }

    /**
     * Map keys are the parameter names, and null arguments are stored as null values.
     */
    protected Map<String, Object> createInputMap(String type, Date fromDate, Date toDate, NodeType nodeType) {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("type", type);
        inputMap.put("fromDate", fromDate);
        inputMap.put("toDate", toDate);
        inputMap.put("nodeType", nodeType);
        return inputMap;
    }

    /**
     * <p>Returns the requested elements.</p>
     *   
     * @param type    type of statistic to return
     * @param fromDate    lower bound of the date range
     * @param toDate    upper bound of the date range
     * @param nodeType    nodeType in question
     * @param orderBy    elements for ordering the result
     * @param range     limit of records to be returned
     * @return resultset
     * @throws BaseException
     */
    protected abstract ReadResponse<Statistic> read(String type, Date fromDate, Date toDate, NodeType nodeType, List<OrderBy> orderBy, RequestedRange range) throws BaseException;

}
