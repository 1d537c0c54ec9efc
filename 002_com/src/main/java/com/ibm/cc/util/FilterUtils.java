/*
 * Narrows a query expression by server criteria taken from a filter map, for entity classes that
 * have a server attribute. getTableParameter maps the class to that attribute. addFilter ANDs
 * numbered-server conditions onto the expression, then adds at most one of server, serverType or
 * serverGroup, in that order of precedence.
 */
package com.ibm.cc.util;

import com.ibm.cc.model.Alert;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.metadata.Attribute;

import java.util.Map;

/**
 * Adds server related filter conditions to query expressions.
 */
public class FilterUtils {

    /**
     * Returns null for a null where, and the expression unchanged when the filter, class or
     * attribute is missing. Keys server1, server2 and so on are read up to the map's size and
     * ORed, so they must run from 1 without gaps. Other keys raise the count: {server1, server2,
     * serverType} tries server1 to server3, and the missing server3 is skipped.
     */
    public static Expression addFilter(Map<String, Object> filter, Expression where, Class clazz) {
        if (null == where) {
            return null;
        }
        if (null == filter || null == clazz || filter.isEmpty()) {
            return where;
        }
        Attribute attribute = getTableParameter(clazz);
        if (null == attribute) {
            return where;
        }
        if (filter.containsKey("server1")) {
            if (filter.size() > 1) {
                Expression ser = Expression.or(attribute.isEqualTo((Server) filter.get("server1")), null);
                for (int i = 2; i <= filter.size(); i++) {
                    Server s = (Server) filter.get("server" + i);
                    if (s != null) {
                        ser = Expression.or(ser, attribute.isEqualTo(s));
                    }
                }
                where = Expression.and(where, ser);
            } else {
                where = Expression.and(where, attribute.isEqualTo((Server) filter.get("server1")));
            }
        }
        //if server filter is set
        if (filter.containsKey("server")) {
            where = Expression.and(where, attribute.isEqualTo((Server) filter.get("server")));
        } else if (filter.containsKey("serverType")) {
            //if server filter is not set but server type is set
            where = Expression.and(where,
                    attribute.append(Server.TYPE).append(NodeType.ID).isEqualTo(Long.parseLong((String) filter.get("serverType"))));
            // serverType is read as a String and parsed with Long.parseLong, so non-numeric text
            // throws NumberFormatException. For alerts, the alert's own node type must also match
            // that id.
            if (attribute == Alert.SERVER) {
                where = Expression.and(where,
                        Alert.NODE_TYPE.append(NodeType.ID).isEqualTo(Long.parseLong((String) filter.get("serverType"))));
            }
        } else if (filter.containsKey("serverGroup")
                && !filter.containsKey("server1")) {
            //server group is only used when neither server nor server type is set
            where = Expression.and(where,
                    attribute.append(Server.GROUPS).append(ServerGroup.ID).isEqualTo(Long.parseLong((String) filter.get("serverGroup"))));
        }

        return where;
    }

    /**
     * Only Alert and Process are recognised; any other class gives null, and addFilter then
     * returns the expression unchanged.
     */
    public static Attribute getTableParameter(Class clazz) {
        if (clazz.equals(Alert.class)) {
            return Alert.SERVER;
        } else if (clazz.equals(com.ibm.cc.model.Process.class)) {
            return com.ibm.cc.model.Process.SERVER;
        }
        return null;
    }
}
