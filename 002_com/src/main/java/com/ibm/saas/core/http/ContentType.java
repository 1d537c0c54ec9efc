/*
 * Maps content type names to constants, each with a primary MIME type and optional alternatives,
 * matched case-insensitively. parseContentTypes turns a comma-separated header value into a list
 * of the recognized types.
 */
package com.ibm.saas.core.http;

import java.util.ArrayList;
import java.util.List;

public enum ContentType {
    CSS("text/css"), FORM_URLENCODED("application/x-www-form-urlencoded"), HTML("text/html"), JAVASCRIPT("text/javascript"), JSON("application/json", "text/json"),
    PLAIN_TEXT("text/plain"), UNKNOWN(""), XML("application/xml", "text/xml");

    private String _primaryType;
    private List<String> _alternativeTypes;

    /**
     * The first argument becomes the primary type and any later ones go into the alternatives
     * list, which stays null when there are none.
     */
    private ContentType(String... types) {
        _primaryType = types[0];
        if (types.length > 1) {
            _alternativeTypes = new ArrayList<>(types.length - 1);
            for (int i = 1; i < types.length; i++) {
                _alternativeTypes.add(types[i]);
            }
        }
    }

    public String getType() {
        return _primaryType;
    }

    public boolean matches(String type) {
        if (_primaryType.equalsIgnoreCase(type)) {
            return true;
        }
        if (_alternativeTypes != null) {
            for (String type2 : _alternativeTypes) {
                if (type2.equalsIgnoreCase(type)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Parameters after ';' are dropped and whitespace is trimmed. The first matching constant in
     * declaration order wins, each type is kept once in first-seen order, and unknown types are
     * skipped. So "text/html; charset=UTF-8, text/json, TEXT/HTML" gives [HTML, JSON]. Null gives
     * an empty list, while an empty string or empty segment matches UNKNOWN.
     */
    public static List<ContentType> parseContentTypes(String s) {
        List<ContentType> contentTypes = new ArrayList<>();
        if (s != null) {
            for (String type : s.split(",")) {
                int index = type.indexOf(";");
                if (index != -1) {
                    type = type.substring(0, index);
                }
                type = type.trim();
                for (ContentType ct : values()) {
                    if (ct.matches(type)) {
                        if (!contentTypes.contains(ct)) {
                            contentTypes.add(ct);
                        }
                        break;
                    }
                }
            }
        }
        return contentTypes;
    }

    @Override
    public String toString() {
        return _primaryType;
    }
}
