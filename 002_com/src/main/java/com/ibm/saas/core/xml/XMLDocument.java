/*
 * Parses XML from a string, file or stream into one root Element using a DOM parser with
 * namespaces, validation and external DTD and entity loading switched off, and writes it back as
 * text with an optional declaration and comment header. Path lookups, JSON conversion, named-value
 * access and merging are all passed to that root Element. Construction order matters: the DOCTYPE
 * flag must be set before init runs, because init reads it through getDocumentBuilderFactory.
 * DOCTYPE declarations are rejected only when both this instance and the global property disallow
 * them.
 */
package com.ibm.saas.core.xml;

import com.ibm.saas.core.CoreMessages;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.saas.core.config.Properties;
import com.ibm.saas.core.util.StreamUtil;
import com.ibm.saas.core.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XMLDocument implements HasNamedValues
{
   /**
    * Read once, when the class loads, from "saas.xml.allowDocTypes" with a default of false; when
    * true, getDocumentBuilderFactory never adds the DOCTYPE ban, whatever the instance flag says.
    */
   public final static boolean ALWAYS_ALLOW_DOCTYPES = Properties.getBoolean("saas.xml.allowDocTypes", false);

   private Element _root;
   private Object _comment;
   /**
    * Emitted first by toXML; setDeclaration(null) removes it from the output.
    */
   private String _declaration = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
   
   // whether DOCTYPE declarations are allowed in the parsed XML
   private boolean _docTypeAllowed = true;
   
   public XMLDocument()
   {
      // The placeholder root is named "root", so paths given to getElement must then start with
      // "root".
      this(new Element(null, "root"));

   }
   
   public XMLDocument(Element root)
   {
      _root = root;
   }
   
   public XMLDocument(String xml) throws InvalidXMLException
   {
      // The single-argument string form allows DOCTYPE declarations.
      this(xml, true);
   }
   
   public XMLDocument(String xml, boolean docTypeAllowed) throws InvalidXMLException
   {
      // Set before init because getDocumentBuilderFactory reads this field while init builds the
      // parser.
      _docTypeAllowed = docTypeAllowed;
      try
      {
    	  init(new ByteArrayInputStream(StringUtil.getBytes(xml)));
      }
      catch (InvalidXMLException e) {
    	  // Wraps the parse failure so the message carries the whole input text.
    	  throw new InvalidXMLException("Unable to process XML: " + xml, e);
      }
   }
   
   public XMLDocument(File f)  throws InvalidXMLException
   {
	InputStream is = null;
	try {
	    is = new FileInputStream(f);
	} catch (FileNotFoundException e) {
	    // A missing file surfaces as the unchecked BaseRuntimeException, not as
	    // InvalidXMLException.
	    throw new BaseRuntimeException(e);
	}
   
	BufferedInputStream bis = new BufferedInputStream(is);
   
	try {
	    init(bis);
	}
	finally {
	    // Runs in finally, so the file is closed even when init throws.
	    StreamUtil.close(bis);
	    StreamUtil.close(is);
	}
   }
   
   public void setComment(Object comment)
   {
       _comment = comment;
   }
   
   public XMLDocument(InputStream is) throws InvalidXMLException
   {
	// Keeps the default of allowing DOCTYPE. init closes the stream only after a successful parse;
	// if parsing throws, the stream is left open for the caller.
	init(is);
   }
   
   public XMLDocument(InputStream is, boolean docTypeAllowed) throws InvalidXMLException
   {
      _docTypeAllowed = docTypeAllowed;
      init(is);
   }
   
   private void init(InputStream is) throws InvalidXMLException
   {
      // Wraps unbuffered input; because the wrapper is what gets closed at the end, the caller's
      // stream is closed with it.
      if (!(is instanceof BufferedInputStream))
      {
         is = new BufferedInputStream(is);
      }
      
      // Comes from an overridable hook; the DOCTYPE ban, if any, is already set on the returned
      // factory.
      DocumentBuilderFactory factory = getDocumentBuilderFactory();

      boolean validate = false; // no validation
      // validate is fixed to false, so this block always runs and these features are set on every
      // parse.
      if (!validate)
      {
          factory.setNamespaceAware(false);

          factory.setValidating(false);

          try
          {
              // Turns off namespace handling, validation, DTD grammar loading, external DTD
              // loading, and external general and parameter entities; a parser that rejects any of
              // these names fails with the unchecked BaseRuntimeException.
              factory.setFeature("http://xml.org/sax/features/namespaces", false);
              factory.setFeature("http://xml.org/sax/features/validation", false);
              factory.setFeature("http://apache.org/xml/features/nonvalidating/load-dtd-grammar", false);
              factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
              factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
              factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
          }
          catch (ParserConfigurationException e)
          {
              throw new BaseRuntimeException(e);
          }
      }
      
      DocumentBuilder builder = null;
      try
      {
          builder = factory.newDocumentBuilder();
      }
      catch (ParserConfigurationException e)
      {
         throw new InvalidXMLException(e);
      }
      
      Document doc = null;
      
      try
      {
         doc = builder.parse(is);
      }
      catch (SAXException e)
      {
         throw new InvalidXMLException(e);
      }
      catch (IOException e)
      {
         throw new InvalidXMLException(e);
      }
      
      // make sure we processed this properly
      if (doc == null)
      {
         throw new InvalidXMLException(CoreMessages.DOC_IS_NULL);
      }
      
      NodeList children = doc.getChildNodes();
      if (children == null)
      {
         throw new InvalidXMLException(CoreMessages.CHILD_NODES_IS_NULL);
      }
      
      Node rootNode = null;
      
      int numChildren = children.getLength();
      // At document level, comment and DOCTYPE nodes are skipped and any other node counts as a
      // root candidate, a processing instruction included. For example, "<!-- c --><a/>" gives
      // root a, while a second candidate throws.
      for (int i = 0; i < numChildren; i++)
      {
         Node node = children.item(i);
         if (node.getNodeType() == Node.COMMENT_NODE || node.getNodeType() == Node.DOCUMENT_TYPE_NODE) continue;
         
         if (rootNode != null)
         {
            throw new InvalidXMLException(CoreMessages.FOUND_MORE_THAN_ONE_ROOT_NODE_FOR_THIS_DOCUMENT);
         }
         
         rootNode = node;
      }

     if (rootNode == null)
     {
        throw new InvalidXMLException(CoreMessages.UNABLE_TO_FIND_THE_ROOT_NODE_OF_THIS_DOCUMENT);
      }
      
      // The root Element wraps the DOM node with a null first argument; the input stream is closed
      // only after this succeeds.
      _root = new Element(null, rootNode);
      StreamUtil.close(is);
   }

   protected DocumentBuilderFactory getDocumentBuilderFactory() 
   {
         DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
     
         // The ban is added only when both ALWAYS_ALLOW_DOCTYPES and _docTypeAllowed are false;
         // the parser then fails on any DOCTYPE, and entity references are not expanded.
         if (!ALWAYS_ALLOW_DOCTYPES && !_docTypeAllowed)
         {
         // the feature string
         String FEATURE = null;
         try 
         {
         // Assigned inside try so the error message below can name the feature.
         FEATURE = "http://apache.org/xml/features/disallow-doctype-decl";
         factory.setFeature(FEATURE, true);
         factory.setExpandEntityReferences(false);
         } 
         catch (ParserConfigurationException e) 
         {
         // A parser that does not know this feature fails construction with an unchecked exception
         // rather than silently allowing DOCTYPEs.
         throw new BaseRuntimeException("The feature '"+FEATURE+"' is likely not supported by your XML processor.");
         }
         }
         return factory;
     }

   public Element getRoot()
   {
      return _root;
   }
   
   /**
    * Returns the element specified in <code>path</code> or null if not found.
    * 
    * @param path
    * @param separator
    * @return
    */
   public Element getElement(String path, char separator)
   {
      return getElement(path, separator, false);
   }
   
   /**
    * Returns the element at the given path.  If not found, creates one.
    * The first path segment must name the root element.
    * 
    * @param path
    * @param separator
    * @return
    */
   public Element getOrCreateTargetPath(String path, char separator)
   {
      return getElement(path, separator, true);
   }
   
   private Element getElement(String path, char separator, boolean createIfNotFound)
   {
      // the first path segment must be the root's name; the rest is resolved below the root
      
      String firstElement = path;
      // With separator '/' and a root named "root", "root" returns the root, "root/a/b" passes
      // "a/b" to the root's getElement, and "x/a" throws because "x" does not match.
      int index = path.indexOf(separator);
      
      if (index != -1)
      {
         firstElement = path.substring(0, index);
      }
      
      if (!getRoot().getName().equals(firstElement))
      {
         throw new BaseRuntimeException("Expecting first element in path to be named '" + getRoot().getName() + "', found '" + firstElement + "', instead!");
      }
      
      if (index == -1)
      {
         return getRoot();
      }
      
      path = path.substring(index + 1);
      return getRoot().getElement(path, separator, createIfNotFound);
   }

	/**
	 * Creates a CDATA section element.
	 * (Generates a new DOM document)
	 * 
	 * @param data
	 * @return
	 * @throws InvalidXMLException 
	 */
	public Element createCDATASection(String data) throws InvalidXMLException
	{
		// Builds a new standalone DOM document on each call with a default factory, so none of
		// this instance's parser settings apply; the returned Element is not added under this
		// document's root.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try
		{
			builder = factory.newDocumentBuilder();
		}
		catch (ParserConfigurationException e)
		{
			throw new InvalidXMLException(e);
		}
		
		Document doc = builder.newDocument();
		Node cdata = doc.createCDATASection(data);
		return new Element(null, cdata);
	}
   
   public JSONObject toJSON()
   {
      return getRoot().toJSON();
   }
   
   public String toXML()
   {
      // Output order is the declaration line, then the comment block, then the root rendered at
      // indent level 0.
      StringBuffer xml = new StringBuffer();
      if (_declaration != null) // if null, then ignore
      {
          xml.append(_declaration);
          xml.append("\n");
      }
      
      if (_comment != null) 
      {
          xml.append("<!--\n");
          xml.append(StringUtil.toString(_comment, false, false, true));
          xml.append("\n-->\n");
      }
      
      xml.append(getRoot().toXML(0));
      return xml.toString();
   }
   
   public void setDeclaration(String declaration)
   {
      _declaration = declaration;
   }
   
  	/**
	 * Specifies whether attributes should be sorted, for the root and its direct children.
	 * 
	 * @param sortAttributes
	 */
	public void setShouldSortAttributes(boolean sortAttributes)
	{
		// Only the root and its immediate children are changed; deeper descendants keep their
		// current setting.
		Element root = getRoot();
		root.setShouldSortAttributes(sortAttributes);
		
		for (Element c : root.getChildren())
		{
			c.setShouldSortAttributes(sortAttributes);
		}
	}
   
   public void enrich(XMLDocument other, List<String> containerElementNames, Map<String, String> keyAttributeNamesByElementName)
   {
      // The other document's root and both lookup collections go unchanged to the root's enrich.
      _root.enrich(other.getRoot(), containerElementNames, keyAttributeNamesByElementName);
   }
   
   public void setSource(String source)
   {
      _root.setSource(source);
   }
   
   @Override
   public Object getValue(String name)
   {
      return getRoot().getValue(name);
   }

   @Override
   public Set<String> nameSet()
   {
      return getRoot().nameSet();
   }
   
   @Override
   public String toString()
   {
      return getRoot().toString();
   }
}
