/*
 * Base for localized messages: a subclass supplies the bundle base name, and an instance holds a
 * key and parameters rendered through MessageFormat against the bundle from BundleFactory. The
 * class registers with BundleFactory on construction and again before rendering if it is not yet
 * registered. Rendered text is cached, so a later setKey or setParameters does not change text
 * already cached.
 */
package com.ibm.cc.util;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Usage:
 * public class MyMessages extends Message {
 *     public String getBaseName() {
 *         return MyMessages.class.getName();
 *     }
 *     ...
 * }
 */

public abstract class Message implements Serializable {
    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    static final long serialVersionUID = -7841299864726481022L;

    //
    // Instance Variables
    //
    protected String key = "";
    /**
     * The keyed constructors put an empty array here for null; the no-argument constructor and
     * setParameters can leave it null.
     */
    protected String[] params;
    /**
     * Transient, so a deserialized instance renders again on first use.
     */
    protected transient String message;
    protected Date date;

    //
    // Constructor/Factory Methods
    //

    /**
     * subclasses must implement to return the classname
     * subclass is responsible for generating its own properties file
     */
    public abstract String getBaseName();

    /**
     * Registers this class's base name for the given locale; the assertion only runs when
     * assertions are enabled.
     */
    public void setLocale(Locale locale) {
        assert(locale != null);
        BundleFactory.registerName(getClass().getName(), getBaseName(), locale);
    }

    public ResourceBundle getBundle() {
        return BundleFactory.getBundle(this);
    }

    /**
     * constructor
     */
    protected Message() {
        registerClass();
    }

    public Message(String key) {
        this(key, (String[]) null);
    }

    public Message(String key, String param1) {
        this(key, new String[] { param1 });
    }

    /**
     * Chains to the no-argument constructor first so the class gets registered; the key checks are
     * assertions and run only when enabled.
     */
    public Message(String key, String[] params) {
        this();
        assert(key != null);
        assert(!key.trim().equals(""));
        this.key = key;
        this.params = (params == null) ? new String[0] : params;
    }

    //
    // Query Methods
    //

    public String getMessage() {
        if (this.message != null) {
            return this.message;
        }

        // Failures become text instead of exceptions: a missing bundle, a missing key or a format
        // argument error each yields the base name and key with a short reason.
        try {
            registerClass();

            ResourceBundle bundle = getBundle();
            if (bundle == null) {
                this.message = getBaseName() + ": Missing Resource Bundle - ";
                this.message += this.key;
            } else {
                this.message =
                    MessageFormat.format(bundle.getString(this.key), this.params);
            }
        } catch (MissingResourceException mre) {
            this.message = getBaseName() + ": " + this.key;
        } catch (IllegalArgumentException iae) {
            this.message = getBaseName() + ": Argument type mismatch - " +
                           this.key;
        }

        return this.message;
    }

    /**
     * This method will never throw an Exception.  If the message can't be found,
     * it will return null.
     * @return the rendered message, or null
     */
    public String getCleanMessage() {
        // Unlike getMessage, an exception during lookup or formatting leaves the cache empty, so
        // null is returned and a later call tries again.
        if (this.message != null) {
            return this.message;
        }

        try {
            registerClass();

            ResourceBundle bundle = getBundle();
            if (bundle == null) {
                this.message = getBaseName() + ": Missing Resource Bundle - ";
                this.message += this.key;
            } else {
                this.message =
                    MessageFormat.format(bundle.getString(this.key), this.params);
            }
        } catch (Exception mre) {
        }
        return this.message;
    }

    public String getKey() {
        // Returns at most the first 8 characters, so key ABCDEFGHIJ gives ABCDEFGH; lookup, equals
        // and hashCode still use the full key.
        return this.key.length() >= 8 ? this.key.substring(0, 8) : this.key;
    }

    protected void setKey(String key) {
        // Null becomes the empty string, so the other methods can use the key without a null
        // check.
        if (key == null) {
            key = "";
        }

        this.key = key;
    }

    protected String[] getParameters() {
        return this.params;
    }

    protected void setParameters(String[] parameters) {
        this.params = parameters;
    }

    //
    // Object and utility methods
    //

    /**
     * Returns the rendered message text
     */
    public String toString() {
        return getMessage();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Message)) {
            return false;
        }

        Message other = (Message)o;
        // Messages match when base name, full key and parameter count agree, and then each
        // parameter pair; the loop stops at the first mismatch.
        boolean result =
            StringUtil.areEqual(getBaseName(), other.getBaseName()) &&
            StringUtil.areEqual(this.key, other.key) &&
            this.params.length == other.params.length;
        for (int i = 0; result && i < this.params.length; i++) {
            result &=
                StringUtil.areEqual(this.params[i], other.params[i]);
        }

        return result;
    }

    public int hashCode() {
        // Uses only the key, which equals also requires to match, so equal messages share a hash
        // code.
        return this.key.hashCode();
    }

    /**
     * Prints key=[p1, p2] to standard output, shows null parameters as <null>, and prints key=[]
     * for a null array.
     */
    public void dump() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.key);
        buffer.append("=[");
        for (int i = 0; this.params != null && i < this.params.length; i++) {
            buffer.append((this.params[i] != null) ? this.params[i].toString()
                                                   : "<null>");
            if (i + 1 < this.params.length) {
                buffer.append(", ");
            }
        }
        buffer.append("]");
        System.out.println(buffer.toString());
    }

    /**
     * Registers once per concrete class name; later calls find the name registered and skip.
     */
    private void registerClass() {
        String name = getClass().getName();
        if (!BundleFactory.isRegistered(name)) {
            register(name, getBaseName());
        }
    }

    private static boolean register(String className, String baseName) {
        return BundleFactory.registerName(className, baseName);
    }

    private static boolean register(String className, String baseName, Locale locale){
        return BundleFactory.registerName(className, baseName, locale);
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
