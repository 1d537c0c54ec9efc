/*
 * Lists event keys with the string form each stands for. isKey tests a string against the forms of
 * all constants, not only the receiver's.
 */
package com.ibm.cc.util;

import java.util.HashSet;
import java.util.Set;

public enum EventStringKey implements Key {

	FILE_NAME("fileName"),

	SERVER_ID("NODE_ID"),

	DATE_TIME("DATE_TIME");

    private String stringForm;
    private static Set<String> keys;

    static {
        // Filled once at class load, so membership checks are exact and case-sensitive.
        keys = new HashSet<String>();
        for (EventStringKey so : values()) {
            keys.add(so.getStringForm());
        }
    }

    EventStringKey(String stringForm) {
        this.stringForm = stringForm;
    }

    public boolean isKey(String key) {
        return keys.contains(key);
    }

    public String getStringForm() {
        return stringForm;
    }
}
