package com.ibm.saas.core.config;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Utility class that helps you get property values.  Similar to System and Java's Properties class, but includes some convenience methods.  Property values are read from the primary configuration source and may reference system properties.
 */
public class Properties {

    /**
     * Returns the property value for the given name.
     * 
     * @param name The property name (case sensitive).
     * 
     * @return The configuration value associated with the property name, or null if the property wasn't found.
     */
    public static String getString(String name) {
        return getString(name, null);
    }

    /**
     * Returns the property value for the given name, or the default value if not found.
     * 
     * @param name The property name (case sensitive).
     * @param defaultValue The default value to return if the property was not found.
     * 
     * @return The configuration value associated with the property name. May return null.
     */
    public static String getString(String name, String defaultValue) {
        return getProperty(name, defaultValue);
    }

    /**
     * Returns the Class definition associated with the given property name, or null if not found.
     * 
     * @param name The property name (case sensitive).
     * 
     * @return The class associated with the property name, or null if the property wasn't found.
     */
    public static <E> Class<E> getClass(String name) {
        return getClass(name, null);
    }

    /**
     * Returns the Class definition associated with the given property name, or null if not found.
     * 
     * @param name The property name (case sensitive).
     * @param defaultValue The default Class to return if the property was not found.
     * 
     * @return The class associated with the property name, or the default value if the property wasn't found.
     */
    @SuppressWarnings("unchecked")
    public static <E> Class<E> getClass(String name, Class<E> defaultValue) {
        String className = getString(name, null);
        if (className == null) {
            return defaultValue;
        }

        try {
            // The unchecked cast is not verified against E, so a mismatch only surfaces later as a
            // ClassCastException at the caller.
            return (Class<E>) Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // A configured but unloadable class name is treated as a hard error rather than
            // falling back to the default.
            throw new BaseRuntimeException("Failed to load class \"" + className + "\" configured for \"" + name + "\" into memory!", e);
        }
    }

    /**
     * Returns the boolean definition associated with the given property name, or false if not found.
     *
     * @param name The property name (case sensitive).
     * 
     * @return The boolean associated with the property name, or false if the property wasn't found.
     */
    public static boolean getBoolean(String name) {
        return getBoolean(name, false);
    }

    /**
     * Returns the boolean definition associated with the given property name, or false if not found.
     * 
     * @param name The property name (case sensitive).
     * @param defaultValue The default Boolean to return if the property was not found.
     * 
     * @return The boolean associated with the property name, or the default value if the property wasn't found.
     */
    public static boolean getBoolean(String name, boolean defaultValue) {
        // Only a case-insensitive "true" yields true; any other stored value, such as "yes" or
        // "1", yields false rather than an error. A missing property falls back to the default
        // rendered as "true" or "false".
        return getString(name, "" + defaultValue).equalsIgnoreCase("true");
    }

    /**
     * Returns the numeric value associated with the given property name, or 0 if not found.
     * 
     * @param name The property name (case sensitive).
     * 
     * @return The number associated with the property name, or 0 if the property wasn't found.
     */
    public static long getLong(String name) {
        return getLong(name, 0l);
    }

    /**
     * Returns the numeric value associated with the given property name, or the default value if not found.
     * 
     * @param name The property name (case sensitive).
     * @param defaultValue The default long value to return if the property was not found.
     * 
     * @return The number associated with the property name, or the default value if the property wasn't found.
     */
    public static long getLong(String name, long defaultValue) {
        String s = getString(name);
        if (s == null) {
            return defaultValue;
        }
        else {
            // A value that is not a valid long, including surrounding whitespace, throws
            // NumberFormatException instead of falling back to the default.
            return Long.parseLong(s);
        }
    }

    /**
     * Returns the numeric value associated with the given property name, or 0 if not found.
     * 
     * @param name The property name (case sensitive).
     * 
     * @return The number associated with the property name, or 0 if the property wasn't found.
     */
    public static int getInt(String name) {
        return getInt(name, 0);
    }

    /**
     * Returns the numeric value associated with the given property name, or the default value if not found.
     * 
     * @param name The property name (case sensitive).
     * @param defaultValue The default int value to return if the property was not found.
     * 
     * @return The number associated with the property name, or the default value if the property wasn't found.
     */
    public static int getInt(String name, int defaultValue) {
        String s = getString(name);
        if (s == null) {
            return defaultValue;
        }
        else {
            // A value that is not a valid int or is out of int range throws NumberFormatException;
            // the default applies only when the property is absent.
            return Integer.parseInt(s);
        }
    }

    /**
     * Returns the list of values defined for the given property name, or an empty list if not defined.
     * 
     * @param name The property name (case sensitive).
     * 
     * @return The comma-delimited String list associated with the property name, or an empty list if the property wasn't found.
     */
    @SuppressWarnings("unchecked")
    public static List<String> getList(String name) {
        return getList(name, null);
    }

    /**
     * Returns the list of values defined for the given property name, or the default comma-delimited value if not found.
     * 
     * @param name The property name (case sensitive).
     * @param defaultValue The default value to return if the property was not found.  This is expected to be a comma-delimited string.
     * 
     * @return The comma-delimited String list associated with the property name, or the default value if the property wasn't found.
     */
    @SuppressWarnings("unchecked")
    public static List<String> getList(String name, String defaultValue) {
        String value = getString(name, defaultValue);
        if (value != null) {
            // The default string is split the same way as a stored value, so a default of "a,b"
            // yields a two-element list. Callers must not modify the returned list.
            return Collections.unmodifiableList(StringUtil.toList(value, ','));
        }
        else {
            // Reached only when both the stored value and the default are null, giving an empty
            // list instead of null.
            return Collections.unmodifiableList(new ArrayList(0));
        }
    }

    /**
     * Returns the given property value as a String.
     * 
     * @param name The property name (case sensitive).
     * 
     * @return The property value as a String, or null it wasn't found.
     */
    public static String getProperty(String name) {
        return getProperty(name, null);
    }

    /**
     * Returns the given property value as a String, or the default value if the configuration wasn't found.
     * 
     * @param name The property name (case sensitive).
     * @param defaultValue The default value to return if the configuration wasn't found.
     * 
     * @return The property value as a String.
     */
    @SuppressWarnings("unchecked")
    public static String getProperty(String name, String defaultValue) {
        String value;

        // First see if the property is defined in the primary configuration source.
        value = Configuration.getInstance().get(name);

        // If it's not found, then fall back to the default value
        if (value == null) {
            // The default also goes through placeholder substitution below, so defaults may
            // reference system properties.
            value = defaultValue;
        }

        // If a value was found for it, then check if the value references any
        // system properties and if so, replace them in the value being returned
        if (value != null && value.indexOf("${") != -1) {
            // Every system property is tried against the value, so "${user.home}/x" becomes the
            // home directory plus "/x". Placeholders naming no system property are left as
            // written.
            Iterator iter = System.getProperties().keySet().iterator();
            while (iter.hasNext()) {
                Object key = iter.next();
                value = StringUtil.replace(value, "${" + key + "}", System.getProperty("" + key));
            }
        }
        return value;
    }

}
