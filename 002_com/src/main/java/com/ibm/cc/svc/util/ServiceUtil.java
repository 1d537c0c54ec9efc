/*
 * Provides static helpers for web-service code. validateQuery rejects string filter values that
 * are longer than the attribute's declared length, with HTTP 400. The JSON helpers copy entity or
 * raw values into a JSONObject, each treating nulls differently. assertRequestedMediaType throws
 * 406 unless the given type is among those requested.
 */
package com.ibm.cc.svc.util;

import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ws.WebServiceException;

import java.util.List;
import java.util.Set;

public class ServiceUtil {

    private ServiceUtil() {
    }

    public static void validateQuery(ObjectQuery<? extends Entity> query) throws WebServiceException {
        // A missing query or an absent where clause leaves nothing to check, so the method returns
        // without error.
        if (query == null || query.getWhere() == null) {
            return;
        }

        Set<String> names = query.getWhere().nameSet();
        EntityDefinition def = query.getFrom();
        if (def == null || names == null || names.isEmpty()) {
            return;
        }

        for (String name : names) {
            Attribute attr = def.getAttribute(name);
            Object obj = query.getWhere().getValue(name);
            // An entry is skipped when the entity has no such attribute, the attribute has no
            // positive length, or the value is null or not a String.
            if (attr == null || attr.getLength() <= 0 || obj == null || !(obj instanceof String)) {
                continue;
            }

            String value = StringUtil.toString(query.getWhere().getValue(name), false, false, false, false);
            // For an attribute of length 10, the 11-character value "abcdefghijk" fails this test
            // and yields a 400 error with the message "<name> is too long"; a value of exactly 10
            // characters passes.
            if (value != null && value.length() > attr.getLength()) {
                throw new WebServiceException(400, name + " is too long");
            }
        }
    }

    public static void populateJSON(JSONObject obj, Entity entity) {
        // Every attribute is copied, including null values, unlike setValueIfNotNull, which skips
        // them.
        for (Attribute attribute : entity.getDefinition().getAttributes()) {
            obj.setValue(attribute.getName(), entity.getValue(attribute));
        }
    }

    public static void setString(JSONObject obj, Attribute attribute, Object value, Object defaultIfNull) {
        setString(obj, attribute.getName(), value, defaultIfNull);
    }

    /**
     * A null value stores defaultIfNull, a String is stored as is, and any other value is stored
     * as its string form; for example, Integer 42 becomes "42".
     */
    public static void setString(JSONObject obj, String name, Object value, Object defaultIfNull) {
        if (value == null) {
            obj.setValue(name, defaultIfNull);
        } else if (value instanceof String) {
            obj.setValue(name, value);
        } else {
            obj.setValue(name, "" + value);
        }
    }

    public static void assertRequestedMediaType(List<MediaType> requestedMediaTypes, MediaType mediaType) throws WebServiceException {
        for (MediaType requestedMediaType : requestedMediaTypes) {
            // Matching uses reference identity (==), not equals.
            if (requestedMediaType == mediaType) {
                return;
            }
        }

        // Reached when no entry matches, including when the requested list is empty.
        throw new WebServiceException(406);
    }

    public static void setValueIfNotNull(JSONObject obj, Entity entity, Attribute attribute) {
        Object value = entity.getValue(attribute);
        // When the value is null, the key is left unset rather than written as null.
        if (value != null) {
            obj.setValue(attribute.getName(), value);
        }
    }
}
