package com.ibm.tenx.ws.formatter;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.ws.WebServiceException;
import com.ibm.tenx.ws.ui.WebServiceBrowser;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * Writes web service responses as XML (an entity is an element named after its class with one
 * child per attribute; a list of entities an element named after the entity URI, e.g. "servers")
 * and reads XML request bodies (the root element's attributes and children are the values).
 */
public class DefaultXmlWebServiceFormatter
    extends AbstractWebServiceFormatter
{
    /**
     * Element name for the children of lists nested inside a map, and for top-level lists without
     * a request.
     */
    private static final String ITEM = "item";

    public DefaultXmlWebServiceFormatter()
    {
    }

    @Override
    protected String getContentType()
    {
        return MediaType.XML.getType();
    }

    @Override
    protected String format(WebServiceBrowser browser, String name, Object value)
    {
        String itemName = ITEM;
        // Only a top-level list written for a request names its children after the entity class,
        // e.g. <servers><Server>…; nested lists always use "item".
        if (value instanceof List<?> && browser != null && browser.getRequest() != null)
        {
            itemName = browser.getEntityDefinition().getSimpleClassName();
        }
        Element root = toElement(name, value, itemName);
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + root.toXML();
    }

    /**
     * A map is an element with one child per entry, a list one child per element (named
     * itemName), a value the element's text; null values are left out.
     */
    @SuppressWarnings("unchecked")
    private static Element toElement(String name, Object value, String itemName)
    {
        Element element = new Element(name);
        // Set on every element, so a period in an attribute name stays part of the name rather
        // than being read as nesting.
        element.setPeriodDenotesNesting(false);
        if (value instanceof Map<?, ?>)
        {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>)value).entrySet())
            {
                // Null entries are left out, so unlike JSON the XML cannot tell a null attribute
                // from a missing one.
                if (entry.getValue() != null)
                {
                    // Lists inside a map entry name their children "item", not after the entity
                    // class.
                    element.addChild(toElement(entry.getKey(), entry.getValue(), ITEM));
                }
            }
        }
        else if (value instanceof List<?>)
        {
            for (Object item : (List<Object>)value)
            {
                if (item != null)
                {
                    element.addChild(toElement(itemName, item, ITEM));
                }
            }
        }
        else if (value != null)
        {
            // Numbers and booleans become their toString text.
            element.setText(value.toString());
        }
        return element;
    }

    @Override
    public HasNamedValues parse(WebServiceBrowser browser, String body)
        throws BaseException
    {
        Element root;
        try
        {
            root = new XMLDocument(body, false).getRoot();
        }
        catch (InvalidXMLException e)
        {
            throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST,
                "Bad request.  The body is not well-formed XML: " + e.getMessage(), e);
        }
        // The root name is checked only when the browser asks for it, and case is ignored, e.g.
        // "server" matches "Server".
        if (browser != null && browser.shouldEnforceXMLRootNodeNames())
        {
            String expected = browser.getEntityDefinition().getSimpleClassName();
            if (!root.getName().equalsIgnoreCase(expected))
            {
                throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST,
                    "Bad request.  Expecting the root element to be named " + expected + ", found " + root.getName() + ".");
            }
        }
        // This is set after the name check, so the root's attributes and children are read as flat
        // named values.
        root.setPeriodDenotesNesting(false);
        return root;
    }
}
