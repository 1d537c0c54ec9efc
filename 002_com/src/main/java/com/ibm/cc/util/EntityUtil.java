/*
 * Static helpers for the persistence layer. They walk server-group trees and batch-preload the
 * targets of a to-one relationship, first with raw JDBC and then with an entity select. They also
 * attach per-event stat rows chosen by node type, join attribute labels, resolve attribute column
 * mappings and release JDBC resources. Both batching paths split their input into chunks of 1000
 * so that each IN list stays bounded. Stat population runs from the public entry through a
 * node-type switch to one query per batch, and matches rows back to events by event id.
 */
package com.ibm.cc.util;

import com.ibm.cc.model.AfStat;
import com.ibm.cc.model.BpStat;
import com.ibm.cc.model.CdStat;
import com.ibm.cc.model.CeStat;
import com.ibm.cc.model.CxStat;
import com.ibm.cc.model.Event;
import com.ibm.cc.model.FgStat;
import com.ibm.cc.model.MqStat;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.QfStat;
import com.ibm.cc.model.ServerGroup;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.AttributeChain;
import com.ibm.tenx.db.metadata.AttributeDefinition;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.SimpleType;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility methods for Entities.
 */
public class EntityUtil {

    /**
     * Captures the text between the first pair of siDataType tags; the reluctant quantifier stops
     * at the nearest closing tag, and group 1 holds the value.
     */
    private static final Pattern s_siDataType = Pattern.compile("<siDataType>(.*?)</siDataType>");

    /**
     * Used only by close, to record failures that it swallows.
     */
    private static final Logger logger = LogManager.getLogger(EntityUtil.class);

    /**
     * The class holds only static members, so it has no instances.
     */
    private EntityUtil() {
    }

    /**
     * Returns all {@link ServerGroup}s linked by the given set, along with all subgroups under each of those groups.
     *
     * @param groups set of {@link ServerGroup}s.
     * @return all {@link ServerGroup}s linked by the given set.
     */
    public static Set<ServerGroup> getServerGroups(Set<ServerGroup> groups) {
        // Recurses depth-first into each group's subgroups, and the HashSet drops groups reached
        // through more than one parent. A null set at any depth adds nothing, so null input yields
        // an empty set.
        Set<ServerGroup> collected = new HashSet<ServerGroup>();

        if (groups != null) {
            for (ServerGroup group : groups) {
                collected.add(group);
                collected.addAll(getServerGroups(group.getSubGroups()));
            }
        }

        return collected;
    }

    /**
     * Return the IDs of all {@link ServerGroup}s linked by the given set, along with all subgroups under each of those groups.
     *
     * @param groups set of {@link ServerGroup}s.
     * @return all ID of all {@link ServerGroup}s linked by the given set.
     */
    public static Set<Long> getServerGroupIds(Set<ServerGroup> groups) {
        // Same walk as getServerGroups but collects ids, so a group reachable through two parents
        // contributes one id.
        Set<Long> serverGroupIds = new HashSet<Long>();

        if (groups != null) {
            for (ServerGroup group : groups) {
                serverGroupIds.add(group.getId());
                serverGroupIds.addAll(getServerGroupIds(group.getSubGroups()));
            }
        }

        return serverGroupIds;
    }

    /**
     * Preloads the target entities of a one-to-one or many-to-one relationship
     * for a list of entities, in batches.  This will help lazy loading of the
     * attribute in question.
     *
     * @param fetched list of fetched entities
     * @param attribute attribute to preload
     */
    public static void preload(List<? extends Entity> fetched, Attribute attribute) {
        // Table and key are taken from the first entity below, so every entity in the list must
        // share one definition.
        if (fetched.isEmpty()) {
            return;
        }

        EntityDefinition sourceDefn = fetched.get(0).getDefinition();
        String sourceTable = sourceDefn.getTable().getName();
        AttributeDefinition sourceKeyAttribute =
            (AttributeDefinition) sourceDefn.getKeyAttributes().get(0);
        // A mapping may be qualified as table.column; getColumnName keeps only the part after the
        // first dot.
        String primaryKey = getColumnName(sourceKeyAttribute.getMapping());

        EntityDefinition targetDefn = (EntityDefinition) attribute.getType();
        String mapping = attribute.getMapping();
        // Only the part of the relationship mapping before the first '=' is used, as the
        // foreign-key column of the source table.
        int index = mapping.indexOf("=");
        String foreignKey = getColumnName(mapping.substring(0, index));

        // Every batch runs on this one connection, which the finally block closes whether or not a
        // batch fails.
        Connection con = PersistenceSession.currentSession().getConnection();

        try {
            // For example, 2500 entities run as sublists 0-999, 1000-1999 and 2000-2499, so no
            // statement gets more than 1000 placeholders.
            int batchSize = 1000;
            int numFetched = fetched.size();
            for (int i = 0; i < numFetched; i += batchSize) {
                List<? extends Entity> batch =
                    fetched.subList(i, Math.min(i + batchSize, numFetched));
                preload(con, batch, sourceTable, sourceKeyAttribute,
                        primaryKey, foreignKey, targetDefn);
            }
        } catch (SQLException e) {
            // SQL failures are rethrown wrapped in the unchecked BaseRuntimeException.
            throw new BaseRuntimeException(e);
        } finally {
            if (con != null) {
                try {
                    con.close();
                } catch (SQLException e) {
                    throw new BaseRuntimeException(e);
                }
            }
        }
    }

    /**
     * Concatenate attribute labels separated by dot
     * @param attrs key attributes
     * @return the labels joined by dots, or an empty string
     */
    public static String concateAttrKeyIds(List<Attribute> attrs) {
        // A dot follows every label except the last, so labels a, b, c give a.b.c; a null or empty
        // list gives the empty string.
        String result = "";

        if (attrs != null) {
            for (int i = 0; i < attrs.size(); i++) {
                result += (attrs.get(i).getLabel() + ((i < attrs.size() - 1) ? "." : ""));
            }
        }

        return result;
    }

    /**
     * Works in two steps. A JDBC query reads the distinct foreign-key values stored on the batch's
     * source rows. Then one entity select loads every target whose key is among them; its result
     * list is discarded, and loading the rows is the only effect.
     */
    private static void preload(Connection con, List<? extends Entity> fetched, String sourceTable,
                                AttributeDefinition sourceKeyAttribute, String primaryKey,
                                String foreignKey, EntityDefinition targetDefn)
        throws SQLException {

        // Produces SELECT DISTINCT fk FROM table WHERE pk IN (...) with one placeholder per
        // entity; three entities give IN (?,?,?).
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT DISTINCT ");
        sql.append(foreignKey);
        sql.append(" FROM ");
        sql.append(sourceTable);
        sql.append(" WHERE ");
        sql.append(primaryKey);
        sql.append(" IN (");
        int numFetched = fetched.size();
        for (int i = 0; i < numFetched; i++) {
            if (i > 0) {
                sql.append(',');
            }
            sql.append('?');
        }
        sql.append(")");

        PreparedStatement pstmt = null;
        ResultSet rs = null;
        List<Object> targetIds = new ArrayList<Object>();

        try {
            pstmt = con.prepareStatement(sql.toString());
            for (int i = 0; i < numFetched; i++) {
                // Placeholders are 1-based, and each key value is converted through
                // SimpleType.LONG and bound as a long, so the source key must be numeric.
                pstmt.setLong(i + 1, (Long)
                              SimpleType.LONG.toValue(fetched.get(i).getValue(sourceKeyAttribute)));
            }
            rs = pstmt.executeQuery();
            while (rs.next()) {
                targetIds.add(rs.getObject(1));
            }
        } finally {
            if (rs != null) {
                rs.close();
            }
            if (pstmt != null) {
                pstmt.close();
            }
        }

        // With no rows returned, the target select is skipped, so it never runs with an empty IN
        // list.
        if (!targetIds.isEmpty()) {
            Expression where = ((AttributeDefinition)targetDefn.getKeyAttributes().get(0))
                .isIn(targetIds);
            targetDefn.select().where(where).execute();
        }
    }

    /**
     * Returns the text after the first dot, or the whole text when it has none; a.b yields b and
     * a.b.c yields b.c.
     */
    private static String getColumnName(String text) {
        int index = text.indexOf(".");
        if (index != -1) {
            return text.substring(index + 1);
        }
        return text;
    }

    /**
     * Sets the additional stat <code>Attribute</code>s of the given <code>Event</code>s.
     *
     * @param nodeType The <code>NodeType</code> of the given <code>Event</code>s.
     * @param events The <code>Event</code>s to get additional stats for.
     */
    public static void populateAdditionalStats(NodeType nodeType, Collection<Event> events) {
        // Null or empty input returns without touching the database.
        if (events == null || events.isEmpty()) {
            return;
        }
        int batchSize = 1000;
        // The map and the id list are filled together and cleared together after each full batch,
        // so each batch call sees only its own events.
        Map<Long, Event> eventsById = new HashMap<Long, Event>();
        List<Long> eventIds = new ArrayList<Long>(batchSize);
        for (Event event : events) {
            eventsById.put(event.getEventId(), event);
            eventIds.add(event.getEventId());
            // For 2500 events this flushes 1000 and then 1000 here, and the last 500 go through
            // the call after the loop.
            if (eventIds.size() == batchSize) {
                populateAdditionalStats(nodeType, eventIds, eventsById);
                eventsById.clear();
                eventIds.clear();
            }
        }
        // Sends the remainder; when the event count is an exact multiple of 1000, this call
        // receives empty collections.
        populateAdditionalStats(nodeType, eventIds, eventsById);
    }

    private static void populateAdditionalStats(NodeType nodeType, List<Long> eventIds,
                                                Map<Long, Event> eventsById) {
        // Chooses the stat table from the node type id; an id without a case, such as 4, leaves
        // the events unchanged.
        switch (nodeType.getId()) {
            case 1:
                populateCdStats(eventIds, eventsById);
                break;
            case 2:
                populateCeStats(eventIds, eventsById);
                break;
            case 3:
                populateB2BiStats(eventIds, eventsById);
                break;
            case 5:
                populateCsStats(eventIds, eventsById);
                break;
            case 6:
                populateQuickFileStats(eventIds, eventsById);
                break;
            case 7:
                populateMqMftStats(eventIds, eventsById);
                break;
        }
    }

    /**
     * Loads the batch's stats in one query and attaches each to its event by event id, ignoring
     * rows whose event is not in the map. If several rows share an event id, the last one set is
     * kept. The four methods that follow use the same pattern for their own stat types.
     */
    private static void populateQuickFileStats(Collection<Long> eventIds, Map<Long, Event> eventsById) {
        List<QfStat> stats = QfStat.select().where(
            QfStat.EVENT_ID.isIn(eventIds)).execute();
        for (QfStat stat : stats) {
            Event event = eventsById.get(stat.getEventId());
            if (event != null) {
                event.setQfStat(stat);
            }
        }
    }

    private static void populateMqMftStats(Collection<Long> eventIds, Map<Long, Event> eventsById) {
        List<MqStat> stats = MqStat.select().where(
            MqStat.EVENT_ID.isIn(eventIds)).execute();
        for (MqStat stat : stats) {
            Event event = eventsById.get(stat.getEventId());
            if (event != null) {
                event.setMqStat(stat);
            }
        }
    }

    private static void populateCsStats(Collection<Long> eventIds, Map<Long, Event> eventsById) {
        List<CxStat> stats = CxStat.select().where(
            CxStat.EVENT_ID.isIn(eventIds)).execute();
        for (CxStat stat : stats) {
            Event event = eventsById.get(stat.getEventId());
            if (event != null) {
                event.setCxStat(stat);
            }
        }
    }

    private static void populateCeStats(Collection<Long> eventIds, Map<Long, Event> eventsById) {
        List<CeStat> stats = CeStat.select().where(
            CeStat.EVENT_ID.isIn(eventIds)).execute();
        for (CeStat stat : stats) {
            Event event = eventsById.get(stat.getEventId());
            if (event != null) {
                event.setCeStat(stat);
            }
        }
    }

    private static void populateCdStats(Collection<Long> eventIds, Map<Long, Event> eventsById) {
        List<CdStat> stats = CdStat.select().where(
            CdStat.EVENT_ID.isIn(eventIds)).execute();
        for (CdStat stat : stats) {
            Event event = eventsById.get(stat.getEventId());
            if (event != null) {
                event.setCdStat(stat);
            }
        }
    }

    /**
     * Takes siDataType from the first event whose XML contains it, then uses that single type to
     * pick one stat table for the whole batch: AFP, BP or SFG. Any other value, or no event
     * carrying the tag, attaches nothing.
     */
    private static void populateB2BiStats(Collection<Long> eventIds, Map<Long, Event> eventsById) {
        String siDataType = null;
        for (Event event : eventsById.values()) {
            //find siDataType
            String xml = com.ibm.saas.core.util.StringUtil.toString(event.getXmlString());
            if (xml != null) {
                Matcher matcher = s_siDataType.matcher(xml);
                siDataType = matcher.find() ? matcher.group(1) : null;
                //siDataType will be null when event.getXmlString() doesn't have siDataType
            }
            if (siDataType != null) {
                break;
            }
        }
        //This is to query a type of stats for all events at once instead of multiple calls
        if (siDataType != null) {
            if (siDataType.equals("AFP")) {
                List<AfStat> stats = AfStat.select().where(
                    AfStat.EVENT_ID.isIn(eventIds)).execute();
                for (AfStat stat : stats) {
                    Event event = eventsById.get(stat.getEventId());
                    if (event != null) {
                        event.setAfStat(stat);
                    }
                }
            } else if (siDataType.equals("BP")) {
                List<BpStat> stats = BpStat.select().where(
                    BpStat.EVENT_ID.isIn(eventIds)).execute();
                for (BpStat stat : stats) {
                    Event event = eventsById.get(stat.getEventId());
                    if (event != null) {
                        event.setBpStat(stat);
                    }
                }
            } else if (siDataType.equals("SFG")) {
                List<FgStat> stats = FgStat.select().where(
                    FgStat.EVENT_ID.isIn(eventIds)).execute();
                for (FgStat stat : stats) {
                    Event event = eventsById.get(stat.getEventId());
                    if (event != null) {
                        event.setFgStat(stat);
                    }
                }
            }
        }
    }

    /**
     * For an attribute chain, the mapping of the last link is returned; a null attribute yields
     * the empty string.
     */
    public static String getAttributeDBColumn(Attribute attribute) {
        if (attribute == null) {
            return "";
        }
        if (attribute instanceof AttributeChain) {
            return ((AttributeChain) attribute).getLastAttribute().getMapping();
        } else {
            return attribute.getMapping();
        }
    }

    /**
     * Releases the result set, statement and connection in that order. Each step is guarded on its
     * own, so a failure is logged and the rest still run, and null arguments are skipped.
     */
    public static void close(ResultSet rs, Statement stmt, Connection con) {
        if (rs != null) {
            try {
                rs.close();
            } catch (Throwable t) {
                logger.error("Result set close failed.", t);
            }
        }

        if (stmt != null) {
            try {
                stmt.close();
            } catch (Throwable t) {
                logger.error("Statement close failed.", t);
            }
        }

        if (con != null) {
            try {
                // The connection is committed before it is closed; a failed commit is logged and
                // the close is still attempted.
                con.commit();
            } catch (Throwable t) {
                logger.error("Connection commit failed.", t);
            }

            try {
                con.close();
            } catch (Throwable t) {
                logger.error("Connection close failed.", t);
            }
        }
    }
}
