package com.ibm.cc.event;

import com.ibm.saas.core.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 * Use this event class to report the up/down status of a server.
 *
 */
public class ServerStatusEvent extends ServerEvent {

    public static final String STATUS = "status";
    public static final String COMPONENTS = "components";

    public static final String SERVICES = "services";
    public static final String UDP_PORT = "udpPort";
    public static final String NODE_VERSION = "nodeVersion";
    public static final String OS_TYPE = "osType";
    public static final String GEOMETRY = "geometry";
    public static final String JAVA_PROPS = "javaProps";
    public static final String UTC_OFFSET = "utcOffset";
    public static final String JVM_DETAILS = "jvmDetails";
    public static final String STARTED = "started";
    public static final String HOSTNAME = "hostname";
    public static final String PORT = "port";

    public enum Status {
        DOWN,
        ERROR,
        PAUSED,
        READY,
        STARTED,
        STOPPED,
        UNKNOWN,
        UP,
        WARNING
    }

    /**
     * Constructs a new server status event object.
     *
     * @param nodeId the unique identity of the node this server instance is running on
     * @param messageId a number that uniquely identifies this message, may be system specific
     * @param messageText descriptive messageText for this event, should match the message id
     * @param status the up/down/etc state of the server
     */
    public ServerStatusEvent(String nodeId, String messageId, String messageText, Status status) {
        // Delegates with the default "ServerStatus" type and no status code, so no "returnCode" is
        // written.
        this(nodeId, "ServerStatus", messageId, messageText, status, null);
    }

    /**
     * Constructs a new server status event object.
     *
     * @param nodeId the unique identity of the node this server instance is running on
     * @param messageId a number that uniquely identifies this message, may be system specific
     * @param messageText descriptive messageText for this event, should match the message id
     * @param status the up/down/etc state of the server
     * @param statusCode a code indicating the server's status, or null
     */
    public ServerStatusEvent(String nodeId, String messageId, String messageText, Status status, Object statusCode) {
        // Uses the default "ServerStatus" type; only subclasses may supply another type through
        // the protected constructor.
        this(nodeId, "ServerStatus", messageId, messageText, status, statusCode);
    }

    /**
     * Constructs a new server status event object.
     *
     * @param nodeId the unique identity of the node this server instance is running on
     * @param eventType the type of the server status event, may be used to specialize a server status event
     * @param messageId a number that uniquely identifies this message, may be system specific
     * @param messageText descriptive messageText for this event, should match the message id
     * @param status the up/down/etc state of the server
     * @param statusCode a code indicating the server's status, or null
     */
    protected ServerStatusEvent(String nodeId, String eventType, String messageId, String messageText, Status status, Object statusCode) {
        super(nodeId, eventType, messageId, messageText);
        // Status must be set after the super call, which creates the underlying event fields.
        setStatus(status);
        setStatusCode(statusCode);
    }

    /**
     * Sets the status for each component on the server instance.
     *
     * @param components the status with each component
     */
    public void setComponents(Collection<String> components) {
        // Clearing first makes this a replace rather than an append; a null or empty collection
        // leaves the event with no components.
        remove(COMPONENTS);
        if (components!=null) {
            for (String c : components)
                add(COMPONENTS, c);
        }
    }

    /**
     * Sets the status for each component on the server instance.
     *
     * @param components the status with each component
     */
    public void setComponents(String... components) {
        // Same replace semantics as the collection form; calling with no arguments clears the
        // list.
        remove(COMPONENTS);
        if (components!=null) {
            for (String c : components)
                add(COMPONENTS, c);
        }
    }

    /**
     * Sets the status for each service on the server instance.
     *
     * @param services the status with each service
     */
    public void setServices(Collection<String> services) {
        // Clearing first makes this a replace rather than an append; a null or empty collection
        // leaves the event with no services.
        remove(SERVICES);
        if (services!=null) {
            for (String c : services)
                add(SERVICES, c);
        }
    }

    /**
     * Sets the status for each service on the server instance.
     *
     * @param services the status with each service
     */
    public void setServices(String... services) {
        // Same replace semantics as the collection form; calling with no arguments clears the
        // list.
        remove(SERVICES);
        if (services!=null) {
            for (String c : services)
                add(SERVICES, c);
        }
    }

    /**
     * Sets the status code for the server event.
     *
     * @param statusCode the status code
     */
    public void setStatusCode(Object statusCode) {
        // A null code leaves any earlier "returnCode" in place rather than clearing it, so passing
        // null never erases a code set before.
        if (statusCode!=null) {
            if (statusCode instanceof Number) {
                // A Number is stored as the decimal text of its int value, so fractions are
                // dropped and a long or double outside int range wraps or saturates; e.g. 3.9 is
                // stored as "3", matching the string form other codes take.
                setValue("returnCode", "" + ((Number)statusCode).intValue());
            } else {
                setValue("returnCode", statusCode.toString());
            }
        }
    }

    /**
     * Sets the status for the server instance itself.
     *
     * @param status the status
     */
    public void setStatus(Status status) {
        // A null status throws NullPointerException here, which also makes every constructor
        // reject a null status.
        setValue(STATUS, status.name());
    }

    /**
     * Sets the geographic location of this server instance.
     *
     * @param latitude the geographic latitude of this server instance
     * @param longitude the geographic longitude of this server instance
     */
    public void setLocation(double latitude, double longitude) {
        setValue(GEOMETRY, new Geometry(latitude, longitude));
    }

    /**
     * Sets the version of this node that this server instance is running on
     *
     * @param nodeVersion the version of this node
     */
    public void setNodeVersion(String nodeVersion) {
        setValue(NODE_VERSION, nodeVersion);
    }

    /**
     * Sets the type of operation system for this node that this server instance is running on
     *
     * @param osType the type of operating system for this node
     */
    public void setOsType(String osType) {
        setValue(OS_TYPE, osType);
    }

    /**
     * Sets the properties of the JVM running this server instance
     *
     * @param props the properties for this JVM
     */
    public void setJavaProps(Properties props) {
        // Unlike the other setters, a null here is refused rather than stored.
        if (props==null) {
            throw new IllegalArgumentException("Java properties cannot be null!");
        }
        // The value is built as a nested JSON object so each property becomes its own field under
        // "javaProps".
        JSONObject value = new JSONObject(false);
        // Only keys in this Properties object itself are copied; getProperty may still answer from
        // its defaults, and a non-String value under a String key yields null.
        for (Object name : props.keySet()) {
            value.setValue(name.toString(), props.getProperty(name.toString()));
        }
        setValue(JAVA_PROPS, value);
    }

    /**
     * Sets the offset from UTC for this server instance.
     *
     * @param utcOffset the offset from UTC
     */
    public void setUtcOffset(long utcOffset) {
        setValue(UTC_OFFSET, utcOffset);
    }

    /**
     * Sets the details about the JVM that this server instance is running on.
     *
     * @param jvmDetails the details about the JVM
     */
    public void setJvmDetails(String jvmDetails) {
        setValue(JVM_DETAILS, jvmDetails);
    }

    /**
     * Sets the date when this server instance was started.
     *
     * @param started the date this server instance was started
     */
    public void setStarted(Date started) {
        setValue(STARTED, started);
    }

    /**
     * Sets the hostname set for this server instance.
     *
     * @param hostname the hostname
     */
    public void setHostname(String hostname) {
        setValue(HOSTNAME, hostname);
    }

     /**
     * Sets the TCP/IP port on which this server instance is listening
     *
     * @param port the TCP/IP port on which this server instance is listening
     */
   public void setPort(int port) {
        setValue(PORT, port);
    }

    /**
     * Sets the UDP port on which this server instance is listening
     *
     * @param port the UDP port on which this server instance is listening, if any
     */
    public void setUdpPort(int port) {
        setValue(UDP_PORT, port);
    }

    // Point geometry holding the latitude and longitude as coordinates
    private static final class Geometry extends JSONObject {

        private Geometry(double latitude, double longitude) {
            super(false);
            // The "point" type with a two-element "coordinates" list is the shape readers of
            // GEOMETRY expect.
            setValue("type", "point");
            List<Double> coordinates = new ArrayList<Double>();
            // Order is latitude then longitude; swapping these two lines would move every reported
            // point.
            coordinates.add(latitude);
            coordinates.add(longitude);
            setValue("coordinates", coordinates);
        }
    }
}
