package com.ibm.cc.model;

import java.io.Serializable;

/**
 * A request sent from the console to an administrator (for example, to monitor an event with a new
 * SLC or rule), with the event data it is about.
 */
public class Request extends com.ibm.cc.model.generated.Request
{
    /**
     * Kept fixed so serialized requests stay readable when methods are added here.
     */
    private static final long serialVersionUID = 1L;

    /**
     * One value of the event a request is about: its key, the label shown for it, and the value.
     */
    public static class EventProperty implements Serializable
    {
        /**
         * Needed because event properties are serialized along with the request that holds them.
         */
        private static final long serialVersionUID = 1L;

        /**
         * All three values are final and set only in the constructor, so a property never changes
         * after it is created.
         */
        private final String _key;
        private final String _display;
        private final String _value;

        public EventProperty(String key, String display, String value)
        {
            _key = key;
            _display = display;
            _value = value;
        }

        public String getKey()
        {
            return _key;
        }

        public String getDisplay()
        {
            return _display;
        }

        public String getValue()
        {
            return _value;
        }

        @Override
        public String toString()
        {
            // Shows the label rather than the key; a null label or value prints as "null", for
            // example "null=5".
            return _display + "=" + _value;
        }
    }
}
