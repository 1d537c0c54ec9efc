package com.obbenor.component.common.util;

import com.obbenor.component.common.ComponentException;

import java.util.HashMap;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Reads values out of one DOM document by XPath; compiled expressions are kept for reuse.
 * Relative paths ("nodeType/nodeTypeDesc") are taken from the document node.
 */
public class CachedXPathHelper
{
    private final Document _document;
    /**
     * One XPath object per helper; it compiles every path this helper is asked for.
     */
    private final XPath _xpath = XPathFactory.newInstance().newXPath();
    private final Map<String, XPathExpression> _expressions = new HashMap<String, XPathExpression>();

    public CachedXPathHelper(Document document)
    {
        _document = document;
    }

    /**
     * Trimmed text of the first node the path selects, or null when it selects nothing or the path
     * is invalid.
     */
    public String getStringVal(String path)
    {
        try
        {
            Node node = (Node) getExpression(path).evaluate(_document, XPathConstants.NODE);
            // Only the first node in document order is read, and surrounding whitespace is
            // dropped, so a node holding "  42\n" gives "42".
            return (node == null) ? null : node.getTextContent().trim();
        }
        catch (XPathExpressionException e)
        {
            // A path that does not compile answers the same as a path that selects nothing, so
            // getInteger reports both as "No value found".
            return null;
        }
    }

    /**
     * Integer value of the first node the path selects.
     *
     * @throws ComponentException if the path selects nothing or the text is not an integer
     */
    public int getInteger(String path) throws ComponentException
    {
        String value = getStringVal(path);
        if (value == null)
        {
            throw new ComponentException("No value found at " + path);
        }
        try
        {
            // The text is already trimmed, so " 42 " parses. "4.2", or a number beyond the int
            // range, throws NumberFormatException, which is rethrown as a ComponentException that
            // keeps the text and the cause.
            return Integer.parseInt(value);
        }
        catch (NumberFormatException e)
        {
            throw new ComponentException("Value at " + path + " is not an integer: " + value, e);
        }
    }

    /**
     * Synchronized so the look-up, compile and put on the plain HashMap run under one lock. Each
     * distinct path string is compiled once and then reused.
     */
    private synchronized XPathExpression getExpression(String path) throws XPathExpressionException
    {
        XPathExpression expression = _expressions.get(path);
        if (expression == null)
        {
            expression = _xpath.compile(path);
            _expressions.put(path, expression);
        }
        return expression;
    }
}
