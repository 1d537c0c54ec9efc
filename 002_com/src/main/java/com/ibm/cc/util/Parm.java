package com.ibm.cc.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A single criteria parameter made of a key, an operator and a value.
 */
public class Parm {
    private String key;
    private String operator;
    private String value;
    /**
     * The map copies the fields under the _key, _operator and value names.
     */
    private Map<String, Object> map = new HashMap<String, Object>();

    protected Parm(String key, String operator, String value) {

        try {
            map.put("_key", key);
            map.put("_operator", operator);
            map.put("value", value);
        } catch (Exception e) {
            throw new IllegalArgumentException(e.getLocalizedMessage());
        }
        this.key = key;
        this.operator = operator;
        this.value = value;
    }

    /**
     * get key
     * @return key this Parms key
     */
    public String getKey() {
        return key;
    }

    /**
     * get operator
     * @return operator this Parms operator
     */
    public String getOperator() {
        return operator;
    }

    /**
     * get value
     * @return value this Parms value
     */
    public String getValue() {
        return value;
    }

    public String toString() {
        return "(" + key + ", " + operator + ", " + value + ")";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof Parm)) {
            return false;
        }

        Parm other = (Parm) o;
        if (!ApiUtils.objectsMatch(key, other.getKey())) {
            return false;
        }
        if (!ApiUtils.objectsMatch(operator, other.getOperator())) {
            return false;
        }
        if (!ApiUtils.objectsMatch(value, other.getValue())) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Throws when key is null, though equals accepts null keys; equal parms share a key and so
        // a hash.
        return key.hashCode();
    }

}
