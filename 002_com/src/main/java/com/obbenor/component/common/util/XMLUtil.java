package com.obbenor.component.common.util;

import com.obbenor.component.common.ComponentException;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * DOM helpers.
 */
public class XMLUtil
{
    private XMLUtil()
    {
    }

    /**
     * Parses an XML text into a DOM document (namespace-aware, no external entities or DTDs).
     *
     * @throws ComponentException if the text is not well-formed XML
     */
    public static Document getDocument(String xml) throws ComponentException
    {
        // Null is rejected here with its own message, before the StringReader is built.
        if (xml == null)
        {
            throw new ComponentException("No XML given");
        }
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Namespace-aware, so element names and later XPath evaluation see namespace URIs.
            factory.setNamespaceAware(true);
            // Secure processing caps entity expansion and similar limits. The
            // disallow-doctype-decl feature rejects any DOCTYPE, so XML that declares a DTD fails
            // as "Invalid XML".
            factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            // This feature name is known to Xerces-based parsers. A parser that does not support
            // it throws ParserConfigurationException here, which turns every call into a
            // ComponentException.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            return builder.parse(new InputSource(new StringReader(xml)));
        }
        catch (ParserConfigurationException | SAXException | IOException e)
        {
            throw new ComponentException("Invalid XML: " + e.getMessage(), e);
        }
    }
}
