/*
 * Checks WebServiceURL's two jobs. matchTemplate compares a template with a path element by
 * element and returns the values bound to "{...}" placeholders, or null on a mismatch. parse turns
 * a REST path into a chain of elements starting at an entity definition, and throws a 404
 * WebServiceException for an element it does not know.
 */
package com.ibm.tenx.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.tenx.app.admin.user.model.Tenant;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The web-service URL scheme: a URL template of a custom service matches element by element
 * ("{name}" takes any one element), and a REST URL is an entity, then a key, then attributes or
 * an action.
 */
public class WebServiceURLTest
{
    @Test
    public void templateElementsMatchCaseIgnoredAndPlaceholdersTakeValues()
    {
        // Literal elements match with case ignored, and {id} takes "42".
        Map<String, String> values = WebServiceURL.matchTemplate("/servers/healthstatus/{id}", "/Servers/HealthStatus/42");
        assertEquals("42", values.get("id"));
        // A path with fewer elements than the template gives null.
        assertNull(WebServiceURL.matchTemplate("/servers/healthstatus/{id}", "/servers/healthstatus"));
        // A differing literal element gives null even though {id} would match.
        assertNull(WebServiceURL.matchTemplate("/servers/healthstatus/{id}", "/servers/other/42"));
    }

    @Test
    public void entityThenKeyAddressesOneEntity() throws Exception
    {
        // The first element is the entity; getNext reaches the key "7".
        WebServiceURL url = WebServiceURL.parse("/tenant/7");
        assertEquals(Tenant.DEFINITION, url.getFirstEntityDefinition());
        assertFalse(url.isKey());
        assertTrue(url.getNext().isKey());
        assertEquals("7", url.getNext().getKey());
        assertTrue(url.isSingleEntityRequest());
        // Without a key the URL addresses the collection, not one entity.
        assertFalse(WebServiceURL.parse("/tenant").isSingleEntityRequest());
    }

    @Test
    public void unknownElementsAreNotFound()
    {
        WebServiceException e = assertThrows(WebServiceException.class, () -> WebServiceURL.parse("/nosuchentity/1"));
        assertEquals(404, e.getStatus());
        // An unknown name after the key also gives 404.
        e = assertThrows(WebServiceException.class, () -> WebServiceURL.parse("/tenant/7/nosuchattribute"));
        assertEquals(404, e.getStatus());
    }
}
