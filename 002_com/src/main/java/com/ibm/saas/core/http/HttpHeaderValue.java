/*
 * Pairs a header name with a value, sorts by name and then by value, and prints as "Name: value".
 */
package com.ibm.saas.core.http;

import com.ibm.saas.core.util.ObjectUtil;

public class HttpHeaderValue implements Comparable<HttpHeaderValue> {
    private String _name;
    private String _value;

    public HttpHeaderValue(HttpHeader header, String value) {
        this(header.getName(), value);
    }

    public HttpHeaderValue(String name, String value) {
        _name = name;
        _value = value;
    }

    public String getName() {
        return _name;
    }

    public String getValue() {
        return _value;
    }

    @Override
    public int compareTo(HttpHeaderValue that) {
        if (that == null) {
            return 1;
        }
        int result = getName().compareTo(that.getName());
        if (result == 0) {
            result = ObjectUtil.compareTo(getValue(), that.getValue());
        }
        return result;
    }

    @Override
    public String toString() {
        return getName() + ": " + getValue();
    }
}
