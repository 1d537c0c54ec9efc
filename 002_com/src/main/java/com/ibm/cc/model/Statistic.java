package com.ibm.cc.model;

import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.GroupByQuery;
import com.ibm.tenx.db.GroupByResult;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.saas.db.doc.Aggregation.Function;
import com.ibm.tenx.db.metadata.Attribute;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class Statistic extends com.ibm.cc.model.generated.Statistic {
    static private final TimeZone UTC_TIME_ZONE = TimeZone.getTimeZone("UTC");
    /**
     * Marker stored in place of a missing id. The queries below use it to exclude rows or to pick
     * them out.
     */
    static private final String NO_VALUE = "**";

    public enum FetchMethod {
        REST, DB_ROLLUP
    };

    public Statistic() {
        /* intentionally blank */ }

    public Statistic(Type type, String nodeTypeId, long timeStamp, long value) {
        setType(type);
        setNodeTypeId(nodeTypeId);
        setTimeStamp(timeStamp);
        setValue(value);
    }

    public Statistic(Type type, String dvgId, String nodeTypeId, long timeStamp, long value, String nodeId,
            String dateTime) {
        this(type, nodeTypeId, timeStamp, value);
        setNodeId(nodeId);
        setDateTime(dateTime);
        setDvgId(dvgId);
    }

    /**
     * Returns the time stamp of the statistic as a date object.
     * 
     * @return The time stamp of the statistic as a date object.
     */
    @Override
    public Date getDate() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(getTimeStamp());
        return cal.getTime();
    }

    /**
     * Return the series for the statistic. This is the node type ID.
     * 
     * @return The node type ID of the statistic.
     */
    public String getSeries() {
        return getNodeTypeId();
    }

    @Override
    public NodeType getNodeType() {
        String nodeTypeId = getNodeTypeId();
        // Throws if nodeTypeId is null. Both the marker and an id that is not numeric or no longer
        // exists return null.
        if (nodeTypeId.equals(NO_VALUE)) {
            return null;
        }
        try {
            return NodeType.findByKey(Integer.parseInt(nodeTypeId));
        } catch (NumberFormatException e) {
            // Should not happen but if it does we can safely return null.
            return null;
        } catch (NoSuchObjectException e) {
            // The node type no longer exists, therefore return null
            return null;
        }
    }

    @Override
    public String toString() {
        return super.toString() + ":" + getValue() + ":" + getDateTime() + "\n";
    }

    /**
     * Queries the Statistic table and returns the total UTC Hourly Statistics of
     * 'Total Transfers' for the given timeframe and the given serverTypes. If
     * serverTypeIds is non-null, will filter out the stats based on that list.
     * 
     * @param from The From date of the search
     * @param to   The To date of the search
     * @param serverTypeIds The NodeTypeIds being searched
     * @return The servers statistics to be returned (these are in UTC time zone)
     */
    public static List<GroupByResult> getUTCHourStats(Date from, Date to, List<String> serverTypeIds) {
        return getUTCHourStats(from, to, serverTypeIds, ControlCenterUser.currentUser().isDvgRestricted());
    }

    /**
     * Queries the Statistic table and returns the total UTC Hourly Statistics of
     * 'Total Transfers' for the given timeframe and the given serverTypes. If
     * serverTypeIds is non-null, will filter out the stats based on that list. This
     * method does not use the logged in user.
     * 
     * @param from The From date of the search
     * @param to   The To date of the search
     * @param serverTypeIds The NodeTypeIds being searched
     * @param isDvgRestricted if the current user is dvg restricted or not.
     * @return The servers statistics to be returned (these are in UTC time zone)
     */
    @SuppressWarnings("unchecked")
    public static List<GroupByResult> getUTCHourStats(Date from, Date to, List<String> serverTypeIds,
            boolean isDvgRestricted) {
        if (from == null) {
            return null;
        }
        if (to == null) {
            to = new Date();
        }
        // Both bounds are cut down to the start of their UTC hour, so rows stamped later in the to
        // hour fall outside the range. For example, 10:45 becomes 10:00.
        Date nomalizedFrom = normalizeDate(from);
        Date nomalizedTo = normalizeDate(to);

        Expression where = TIME_STAMP.isGreaterThanOrEqualTo(nomalizedFrom.getTime());
        where = where.and(TIME_STAMP.isLessThanOrEqualTo(nomalizedTo.getTime()));
        where = where.and(TYPE.isEqualTo(Type.TOTAL_TRANSFERS));
        where = where.and(NODE_ID.isNotEqualTo(NO_VALUE));
        where = where.and(NODE_TYPE_ID.isNotEqualTo(NO_VALUE));
        // Restricted users see only rows that have a DVG id. Everyone else sees only the rows
        // where that id is the marker, so the two sets never overlap.
        if (isDvgRestricted) {
            where = where.and(DVG_ID.isNotEqualTo(NO_VALUE));
        } else {
            where = where.and(DVG_ID.isEqualTo(NO_VALUE));
        }
        // A null list means every node type. An empty list is passed through to isIn unchanged.
        if (serverTypeIds != null) {
            where = where.and(NODE_TYPE_ID.isIn(serverTypeIds));
        }

        // VALUE is summed for each node type and hour stamp, giving one total per series per hour.
        GroupByQuery<Statistic> groupBy = new GroupByQuery<Statistic>(Statistic.DEFINITION,
                new Attribute[] { NODE_TYPE_ID, TIME_STAMP });
        groupBy.setWhere(where);
        groupBy.setDistinct(true);

        return groupBy.execute(Function.SUM, VALUE);
    }

    /**
     * Returns a date corresponding to the given date and with a minute, second and millisecond value of 0
     * @param tmpDate The Date in question
     * @return Date of the given date just normalizing the minute, second and millisecond value to 0
     */
    private static Date normalizeDate(Date tmpDate){
        // Minutes, seconds and milliseconds are cleared, so an input of 10:45:30 normalizes to
        // 10:00:00.
        Calendar utcCal = Calendar.getInstance();
        utcCal.setTimeZone(Statistic.UTC_TIME_ZONE);
        utcCal.setTime(tmpDate);
        utcCal.set(Calendar.MINUTE, 0);
        utcCal.set(Calendar.SECOND, 0);
        utcCal.set(Calendar.MILLISECOND, 0);
        return utcCal.getTime();
    }
}
