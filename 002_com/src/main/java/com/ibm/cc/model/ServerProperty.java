package com.ibm.cc.model;

import com.ibm.cc.util.StringUtil;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.db.Expression;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Represents a property that can be attached to a server object.
 */
public class ServerProperty extends com.ibm.cc.model.generated.ServerProperty {

    private static final long serialVersionUID = -1827334022822329157L;

    public static final String JVM_PROP = "jvmInfo";

    public ServerProperty() {
        super();
    }

    /**
     * Updates the JRE properties of the given server with the values provided, allows System.getProperties() to be passed
     * @param serverId The ID of the server whose property is being updated
     * @param prop The properties of the JRE
     */
    public static void updateJREProperties(Long serverId, Properties prop) {
        Map<String, String> map = new HashMap<String, String>();
        if (prop != null) {
            Set<String> keys = prop.stringPropertyNames();
            if (keys!=null) {
                for (String key : keys) {
                    String value = prop.getProperty(key);
                    map.put(key, value);
                }
            }
        }
        // Keys come from stringPropertyNames(), so entries whose key or value is not a String are
        // dropped, and defaults chained into the Properties object are included.
        updateJREProperties(serverId, map);
    }

    /**
     * This is the only method that should create a prop/value in the db for the JRE System Properties.  Will handle null & empty map.
     * @param serverId The ID of the server whose property is being updated
     * @param systemProperties The system properties
     */
    public static void updateJREProperties(Long serverId, Map<String, String> systemProperties) {
        // Reuses the existing row for this server so each server keeps at most one jvmInfo row;
        // getJREProperties throws if it finds more than one.
        ServerProperty prop = getJREProperties(serverId);
        if (prop == null) {
            prop = newInstance();
            // A new row is tied to the server found by serverId and gets the fixed name that
            // getJREProperties later queries on.
            prop.setServer(Server.findByKey(serverId));
            prop.setName(JVM_PROP);
        }
        // A null or empty map still commits, with a null value, so earlier JVM data is cleared
        // instead of left stale. If no row existed, an empty one is created.
        if (systemProperties != null && !systemProperties.isEmpty()) {
            try {
                prop.setPropertyValue(toXml(systemProperties));
                prop.commit();
            } catch (Exception e) {
                // Serialization and commit failures are both wrapped, so callers see only an
                // unchecked exception.
                throw new BaseRuntimeException("Cannot serialize properties into database", e);
            }
        } else {
            prop.setPropertyValue(null);
            prop.commit();
        }
    }

    /**
     * Compare the values of the two property sets, return true if any value is different.
     * Null arguments are treated as empty.
     * @param dbProps the properties stored in the CC database
     * @param sysProps the system properties sent in from Agent
     * @return if anything changed
     */
    public static boolean anyPropertyChanged(Properties dbProps, Properties sysProps) {
        if (dbProps == null) {
            dbProps = new Properties();
        }
        if (sysProps == null) {
            sysProps = new Properties();
        }
        // A difference in size is reported as a change before any entry is compared. Null inputs
        // were turned into empty sets above, so null and empty count as equal.
        if (dbProps.size() != sysProps.size()) {
            return true;
        }
        Set<Map.Entry<Object, Object>> entries = sysProps.entrySet();
        if(entries!=null){
            for(Map.Entry<Object, Object> entry : entries){
                // Keys are compared by equals on the raw objects, so the String "1" and the
                // Integer 1 are different keys.
                if (!dbProps.containsKey(entry.getKey())) {
                    return true;
                } else if (!StringUtil.areEqual(dbProps.get(entry.getKey()), entry.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Expects the layout written by toXml. A child with no key or value element fails on getText,
     * and a repeated key keeps the value that comes last.
     */
    private static Map<String, String> fromXml(String xml) throws InvalidXMLException {
        Map<String, String> map = new HashMap<String, String>();
        Element root = new XMLDocument(xml).getRoot();
        List<Element> elements = root.getChildren();
        if (elements != null) {
            for (Element elt:elements) {
                Element key = elt.getChild("key");
                Element value = elt.getChild("value");
                map.put(key.getText(), value.getText());
            }
        }
        return map;
    }

    /**
     * Writes one property element for each entry, each holding a key and a value. For example,
     * {a=1} gives properties/property/key "a" and value "1". The order follows the map's iteration
     * order.
     */
    private static String toXml(Map<String, String> map) {
        Element root = new Element("properties");
        if (map != null) {
            for (Map.Entry<String, String> entry: map.entrySet()) {
                Element prop = root.addChild("property");
                Element key = prop.addChild("key");
                Element value = prop.addChild("value");
                key.setText(entry.getKey());
                value.setText(entry.getValue());
            }
        }
        return root.toXML();
    }

    /**
     * Returns the JRE Properties for a given server object as a map
     * NOTE: Always returns a non-null collection and handles the empty scenario
     * @param serverId The ID of the server whose property is being accessed
     * @return Map representing the JRE properties
     */
    public static Map<String, String> getJREPropertiesMap(Long serverId) {
        Map<String, String> map = new HashMap<String, String>();
        ServerProperty prop = getJREProperties(serverId);
        if(prop == null){
            return map;
        }
        String value = prop.getPropertyValue();
        // A null or empty stored value produces an empty map. Unparseable XML throws, and the
        // message includes the stored value.
        if (value != null && !value.isEmpty()) {
            try {
                map = fromXml(value);
            } catch (Exception e) {
                throw new BaseRuntimeException("Cannot deserialize properties from database, value is " + value, e);
            }
        }
        return map;
    }

    /**
     * Return the JRE Properties as a ServerProperty object.
     * @param serverId The ID of the server whose property is being accessed
     * @return The server property for the given name, null if no result
     */
    protected static ServerProperty getJREProperties(Long serverId) {
        Expression thisServer = SERVER.isEqualTo(serverId);
        Expression equalNameExpr = NAME.isEqualTo(JVM_PROP);

        List<ServerProperty> props = select().where(thisServer.and(equalNameExpr)).execute();
        // No row gives null rather than an exception. Callers create the row or return an empty
        // map.
        if(props == null || props.isEmpty()){
            return null;
        } else if (props.size() > 1) {
            throw new BaseRuntimeException("Found more than one system properties in CC_SERVER_PROPERTY for serverId = " + serverId);
        }
        return props.get(0);
    }
}
