/*
 * Turns property keys into readable labels and turns events into flat name/value maps. When the
 * class loads, the static block fills two shared maps: one from the EventPropertyName bundle plus
 * each Event attribute's label, and one from the JavaPropertyName bundle. formatPropertyLabel
 * looks a key up in the event map and falls back to doFormat's character-by-character formatting.
 * formatJreLabel formats by splitting on separators alone. toPropertyMap merges values parsed from
 * an event's XML with the event's own formatted values.
 */
package com.ibm.cc.util;

import com.ibm.cc.model.generated.Event;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.db.metadata.AttributeDefinition;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

public class PropertyNameUtil {
    static final Logger s_log = LogManager.getLogger(PropertyNameUtil.class);

    private static ResourceBundle eventPropBundle;

    private static ResourceBundle javaPropBundle;

    /**
     * Keyed by property name; bundle entries go in first, and an Event attribute with the same
     * name then replaces the bundle text.
     */
    private static Map<String, String> eventPropMap = new HashMap<String, String>();

    /**
     * Filled once from the JavaPropertyName bundle and handed out as-is by getJavaPropertyNameMap.
     */
    private static Map<String, String> javaPropMap = new HashMap<String, String>();

    private static String EVENT_PROP_BUNDLE_NAME = "EventPropertyName";

    private static String JAVA_PROP_BUNDLE_NAME = "JavaPropertyName";

    static {
        // Event names load before Java names; if either bundle cannot be found, getBundle throws
        // MissingResourceException and the class fails to initialize.
        initEventProps();

        initJavaProps();
    }

    private static void initJavaProps() {
        javaPropBundle = ResourceBundle.getBundle(JAVA_PROP_BUNDLE_NAME);
        Enumeration<String> javaKeys = javaPropBundle.getKeys();
        while (javaKeys != null && javaKeys.hasMoreElements()) {
            String key = javaKeys.nextElement();
            javaPropMap.put(key, javaPropBundle.getString(key));
        }
    }

    private static void initEventProps() {
        eventPropBundle = ResourceBundle.getBundle(EVENT_PROP_BUNDLE_NAME);
        Enumeration<String> keys = eventPropBundle.getKeys();
        while (keys != null && keys.hasMoreElements()) {
            String key = keys.nextElement();
            eventPropMap.put(key, eventPropBundle.getString(key));
        }
        // Runs after the bundle loop, so each attribute's label, or its name when it has no label,
        // wins over bundle text for the same key.
        List<AttributeDefinition> attrs = Event.DEFINITION.getAttributes();

        if (attrs != null) {
            for (AttributeDefinition attr : attrs) {
                eventPropMap.put(attr.getName(),
                        attr.getLabel() != null ?
                                attr.getLabel() :
                                attr.getName());
            }
        }
    }

    private PropertyNameUtil() {
    }

    /**
     * Null or blank keys come back unchanged, keys in the event map return their mapped label, and
     * anything else goes through doFormat.
     */
    public static String formatPropertyLabel(String propKey) {
        if (propKey == null || propKey.trim().isEmpty()) {
            return propKey;
        }

        if (eventPropMap.containsKey(propKey)) {
            return eventPropMap.get(propKey);
        }

        return doFormat(propKey);
    }

    // Turns a camel-case, underscored or dotted key into a spaced, capitalized label.
    protected static String doFormat(String key) {
        key = key.trim();
        // The three arrays are read at the same index, so each character is classed by comparing
        // it with its own upper- and lower-case form.
        char[] origArray = key.toCharArray();
        char[] upperArray = key.toUpperCase().toCharArray();
        char[] lowerArray = key.toLowerCase().toCharArray();
        // prevResult holds the last token appended, and prevUpper/prevLower hold the case class of
        // the last character; together they decide where spaces go below.
        String prevResult = "";
        boolean prevUpper = false;
        boolean prevLower = false;
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < origArray.length; i++) {
            char orig = origArray[i];
            char upper = upperArray[i];
            char lower = lowerArray[i];
            // A character counts as upper or lower only if changing its case alters it; digits and
            // symbols are neither.
            boolean isUpper = ((orig == upper) && (orig != lower));
            boolean isLower = ((orig == lower) && (orig != upper));
            // A run of underscores or spaces collapses to one space, e.g. "a__b" gives "A B".
            if (orig == '_' || orig == ' ') {
                if (!" ".equals(prevResult)) {
                    prevResult = " ";
                    prevUpper = isUpper;
                    prevLower = isLower;
                    result.append(prevResult);
                }
            } else if (orig == '.') {
                prevResult = "/";
                prevUpper = isUpper;
                prevLower = isLower;
                result.append(" / ");
            } else if (i == 0 || " ".equals(prevResult)) {
                prevResult = "" + upper;
                prevUpper = isUpper;
                prevLower = isLower;
                result.append(prevResult);
            } else if (!isUpper && !isLower) {
                if (prevUpper || prevLower) {
                    result.append(" ");
                }
                prevResult = "" + orig;
                prevUpper = isUpper;
                prevLower = isLower;
                result.append(prevResult);
            } else if (!prevUpper && !prevLower) {
                boolean prevSlash = "/".equals(prevResult);
                prevResult = "" + upper;
                prevUpper = isUpper;
                prevLower = isLower;
                if (prevSlash) {
                    result.append(prevResult);
                } else {
                    result.append(" " + prevResult);
                }
            } else if (isUpper && prevLower) {
                prevResult = "" + upper;
                prevUpper = isUpper;
                prevLower = isLower;
                result.append(" " + prevResult);
            } else {
                prevResult = "" + lower;
                prevUpper = isUpper;
                prevLower = isLower;
                result.append(prevResult);
            }
        }
        return result.toString();
    }

    /**
     * converts the event object into a name value pair map. if a value of an attribute of Event is empty, it is not
     * added to the map.
     *
     * @param event
     *            Event
     * @return Map
     */
    public static Map<String, String> toPropertyMap(Event event, List<String> ignoreFields) {
        // XML values form the base map; event values found below replace them by name, while a
        // name whose event value is null keeps its XML value.
        Map<String, String> props = toPropertyMap(event.getXmlString(), ignoreFields);
        for (String name : event.nameSet()) {
            // Any casing of "password" is left out here, as it is in the XML pass.
            if (!name.equalsIgnoreCase("password")) {
                if (ignoreFields != null && ignoreFields.contains(name)) {
                    continue;
                }
                Object value = event.getFormattedValue(name);
                if (value instanceof String) {
                    value = com.ibm.saas.core.util.StringUtil.toString(value);
                }

                if (value != null) {
                    props.put(name, value.toString());
                }
            }
        }

        return props;
    }

    /**
     * Returns an empty map, never null, when xml is null or fails to parse; a parse error is
     * logged, not thrown.
     */
    private static Map<String, String> toPropertyMap(String xml, List<String> ignoreFields) {
        Map<String, String> props = new HashMap<String, String>();
        Element root = null;
        if (xml != null) {
            try {
                root = new XMLDocument(xml).getRoot();
            } catch (InvalidXMLException e) {
                s_log.error(e);
            }
        }
        if (root != null) {
            root.setPeriodDenotesNesting(false);
            for (String name : root.nameSet()) {
                // Password and nodeName entries are left out whatever their case.
                if (name.equalsIgnoreCase("password")
                        || name.equalsIgnoreCase("nodeName")) {
                    continue;
                }
                if (ignoreFields != null && ignoreFields.contains(name)) {
                    continue;
                }
                String value = com.ibm.saas.core.util.StringUtil.toString(root.getValue(name));
                // A value equal to its own name is dropped, as are null values.
                if (value != null && !name.equals(value)) {
                    props.put(name, value);
                }
            }
        }

        return props;
    }

    /**
     * formats the java property name to human readable label
     *
     * @param key
     *            String
     * @return String
     */
    public static String formatJreLabel(String key) {
        if (key == null) {
            return null;
        }
        // Splits on each underscore or period. Empty segments from repeated or leading separators
        // are skipped, and each kept segment is lower-cased with its first letter capitalized, so
        // "java.vm_VERSION" gives "Java Vm Version".
        String[] segs = key.split("_|\\.");
        StringBuffer buffer = new StringBuffer();
        boolean isFirst = true;
        for (String seg : segs) {
            if (seg.length() > 0) {
                if (!isFirst) {
                    buffer.append(" ");
                } else {
                    isFirst = false;
                }
                seg = seg.toLowerCase();
                buffer.append(Character.toUpperCase(seg.charAt(0)));
                if (seg.length() > 1) {
                    buffer.append(seg.substring(1));
                }
            }
        }
        return buffer.toString();
    }

    /**
     * @return Map<String, String>
     */
    protected static Map<String, String> getEventPropertyNameMap() {
        // Returns the shared map itself, so a caller's changes show in every later
        // formatPropertyLabel lookup.
        return eventPropMap;
    }

    /**
     * @return Map<String, String>
     */
    public static Map<String, String> getJavaPropertyNameMap() {
        // The same map the static block filled, not a copy.
        return javaPropMap;
    }
}
