/*
 * Holds a cookie's name, value and attributes, and builds instances from a servlet request's
 * cookies. The class has only getters, so values are fixed at construction.
 */
package com.ibm.saas.core.http;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class Cookie {
    private String _name;
    private String _value;
    private String _comment;
    private String _domain;
    private int _maxAge;
    private String _path;
    private boolean _secure;
    private int _version;

    /**
     * Uses maxAge -1 and version 0, the same defaults as a new servlet Cookie, with no comment,
     * domain or path, and not secure.
     */
    public Cookie(String name, String value) {
        this(name, value, null, null, -1, null, false, 0);
    }

    public Cookie(String name, String value, String comment, String domain, int maxAge, String path, boolean secure, int version) {
        _name = name;
        _value = value;
        _comment = comment;
        _domain = domain;
        _maxAge = maxAge;
        _path = path;
        _secure = secure;
        _version = version;
    }

    public String getName() {
        return _name;
    }

    public String getValue() {
        return _value;
    }

    /**
     * Returns an empty array, never null, when the request has no cookies. Order follows the
     * servlet array.
     */
    public static Cookie[] getCookies(HttpServletRequest request) {
        // A ClassFormatError raised while reading the servlet cookies is swallowed so that
        // the cookies collected so far are still returned
        List<Cookie> cookies = new ArrayList<>();
        try {
            javax.servlet.http.Cookie[] cookiesArray = request.getCookies();
            if (cookiesArray != null) {
                for (javax.servlet.http.Cookie cookie : cookiesArray) {
                    // Each attribute is read once and copied into the new object.
                    cookies.add(new com.ibm.saas.core.http.Cookie(cookie.getName(), cookie.getValue(), cookie.getComment(), cookie.getDomain(), cookie.getMaxAge(), cookie.getPath(),
                            cookie.getSecure(), cookie.getVersion()));
                }
            }

        } catch (ClassFormatError e) {
            // do nothing
        }
        return cookies.toArray(new com.ibm.saas.core.http.Cookie[0]);
    }

    public String getComment() {
        return _comment;
    }

    public String getDomain() {
        return _domain;
    }

    public int getMaxAge() {
        return _maxAge;
    }

    public String getPath() {
        return _path;
    }

    public boolean getSecure() {
        return _secure;
    }

    public int getVersion() {
        return _version;
    }

    @Override
    public String toString() {
        // Only the name and value appear; the attributes are left out.
        return _name + "=" + _value;
    }

}
