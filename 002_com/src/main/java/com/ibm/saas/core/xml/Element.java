/*
 * Represents a mutable XML-like tree node with a name, trimmed text, named attributes and an
 * ordered child list, built either from a DOM Node or through addChild and setValue. While the
 * period-nesting flag is on, dotted names in setValue and getValue walk into nested children or
 * create them, and that flag is pushed down to every descendant. toXML writes the tree recursively
 * with two-space indentation and drops empty children unless their name is registered; toString
 * gives a one-line summary. enrich merges another tree with the same shape into this one, matching
 * children by key attributes and recording incoming attribute values under an inherited-values
 * child. The Collection methods work on the direct children.
 */
package com.ibm.saas.core.xml;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.saas.core.util.CurrencyValue;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.saas.core.util.MapAdapter;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Element
  implements Cloneable, HasNamedValues, Collection<Element>
{
  private Element _parent;
  private String _name;
  private String _text;
  /**
   * Null until the first attribute arrives; it is a HashMap when built from a DOM node or by clone
   * and a LinkedHashMap when created by setAttribute, so unsorted output follows insertion order
   * only in the latter case.
   */
  private Map<String, Attribute> _attributesByName;
  /**
   * Null means no children; an empty but non-null list still counts as content in toXML.
   */
  private List<Element> _children;
  /**
   * When set, toXML wraps the text in a CDATA section instead of escaping it.
   */
  private boolean _unparsed = false;
  /**
   * Cached attribute list, built lazily by getAttributes and reset to null whenever an attribute
   * is added or removed.
   */
  private List<Attribute> _sortedAttributes;
  /**
   * Decides whether a period in setValue/getValue names is a path into nested children; kept equal
   * across a subtree.
   */
  private boolean _periodDenotesNesting = true;
  private boolean _shouldSortAttributes = true;
  /**
   * With _closeTag false, toXML leaves out closing tags; with _escapeForXML false, it writes text
   * and attribute values unescaped.
   */
  private boolean _closeTag = true; private boolean _escapeForXML = true;
  public static final String INHERITED_VALUES = "inherited-values";
  public static final String SOURCE = "source";
  /**
   * Shared by every Element in the JVM; toXML writes elements with these names even when they have
   * no attributes, text or children.
   */
  private static final List<String> s_elementNamesToIncludeEvenWhenEmpty = new ArrayList<>();

  public Element(String name)
  {
    this(null, name);
  }

  /**
   * Takes the nesting flag from the parent but does not add itself to the parent's children;
   * addChild does that.
   */
  Element(Element parent, String name)
  {
    this._parent = parent;
    this._name = name;
    if (parent != null) {
      this._periodDenotesNesting = parent.doesPeriodDenoteNesting();
    }
  }

  /**
   * Builds the subtree recursively from a DOM node: every attribute is wrapped, and every child
   * node that is neither text nor CDATA becomes a child Element.
   */
  Element(Element parent, Node node)
  {
    this._parent = parent;
    this._name = node.getNodeName();
    NamedNodeMap attributes = node.getAttributes();
    if (attributes != null) {
      int numAttributes = attributes.getLength();
      if (numAttributes > 0) {
        this._attributesByName = new HashMap<>();
        for (int i = 0; i < numAttributes; i++) {
          this._attributesByName.put(attributes.item(i).getNodeName(), new Attribute(this, attributes.item(i)));
        }

      }

    }

    NodeList children = node.getChildNodes();
    int numChildren = children.getLength();
    if (numChildren > 0) {
      this._children = new ArrayList<>();
      for (int i = 0; i < numChildren; i++)
      {
        Node child = children.item(i);

        // CDATA section node
        if (child.getNodeType() == 4)
        {
          // Replaces any text gathered so far with the trimmed text content of the whole node, not
          // only of this child.
          this._text = node.getTextContent();

          if (this._text != null) {
            this._text = this._text.trim();
          }
        } else {
          // plain text node: concatenate non-blank fragments
          if (child.getNodeType() == 3) {
            String text = child.getNodeValue();
            if (text != null) {
              text = text.trim();
              // Fragments are joined with no separator, so text nodes " a " and " b " give "ab".
              if (text.length() > 0) {
                if (this._text != null)
                  this._text = (this._text + text);
                else {
                  this._text = text;
                }
              }
            }
          }
          else this._children.add(new Element(this, children.item(i)));
        }
      }
    }
    else {
      // A node with no children, such as a text or attribute node, takes its own value as the
      // text.
      this._text = node.getNodeValue();
      if (this._text != null) {
        this._text = this._text.trim();
      }
    }
    // Text that is empty or only whitespace after trimming is stored as null, so toXML treats the
    // element as having no text.
    if (this._text != null) {
      boolean allWhiteSpace = true;
      for (char c : this._text.toCharArray()) {
        if (!Character.isWhitespace(c)) {
          allWhiteSpace = false;
          break;
        }
      }
      if (allWhiteSpace) {
        this._text = null;
      }
    }
    // Brings this subtree in line with the parent's nesting flag; setPeriodDenotesNesting walks
    // all descendants.
    if ((this._parent != null) && (this._parent.doesPeriodDenoteNesting() != this._periodDenotesNesting))
      setPeriodDenotesNesting(this._parent.doesPeriodDenoteNesting());
  }

  /**
   * Sets the flag here and recursively on every existing child; children added later get it
   * through addChild.
   */
  public void setPeriodDenotesNesting(boolean periodDenotesNesting)
  {
    this._periodDenotesNesting = periodDenotesNesting;
    if (this._children != null) {
      for (Element child : this._children)
        child.setPeriodDenotesNesting(periodDenotesNesting);
    }
  }

  protected boolean doesPeriodDenoteNesting()
  {
    return this._periodDenotesNesting;
  }

  public void setCloseTag(boolean closeTag) {
    this._closeTag = closeTag;
  }

  public Element getParent() {
    return this._parent;
  }

  public void setParent(Element parent) {
    this._parent = parent;
  }

  public String getName() {
    return this._name;
  }

  public void setName(String name) {
    this._name = name;
  }

  public String getText() {
    return this._text;
  }

  /**
   * Returns the new child, not this element, so calls chain downward.
   */
  public Element addChild(String name, String text) {
    Element e = addChild(name);
    e.setText(text);
    return e;
  }

  public Element addChild(String name) {
    Element child = new Element(this, name);

    addChild(child);
    return child;
  }

  /**
   * Reparents the child and overwrites its nesting flag, recursively, with this element's flag;
   * the child is not removed from any earlier parent's list.
   */
  public void addChild(Element child) {
    if (this._children == null) {
      this._children = new ArrayList<>();
    }

    child.setParent(this);
    child.setPeriodDenotesNesting(this._periodDenotesNesting);

    this._children.add(child);
  }

  /**
   * Removes every child whose name matches while ignoring case; looping over a copy allows removal
   * during iteration.
   */
  public void removeChild(String name) {
    if (this._children != null) {
      for (Element child : new ArrayList<>(this._children)) {
        if (child.getName().equalsIgnoreCase(name))
          this._children.remove(child);
      }
    }
  }

  /**
   * Removes each child whose name matches ignoring case and that has an attribute exactly equal in
   * name and value to the given one.
   */
  public void removeChild(String name, Attribute withAttribute)
  {
    String withAttributeName = withAttribute.getName();
    String withAttributeValue = withAttribute.getValue();

    if (this._children != null) {
      for (Element child : new ArrayList<>(this._children)) {
        if (child.getName().equalsIgnoreCase(name)) {
          for (Attribute attribute : child.getAttributes()) {
            if ((attribute.getName().equals(withAttributeName)) && (attribute.getValue().equals(withAttributeValue)))
            {
              this._children.remove(child);
            }
          }
        }
      }
    }
  }

  /**
   * With no attributes, a new empty list is returned on each call. Otherwise the cached list is
   * returned, sorted by Attribute's natural order unless sorting is turned off. Changes to that
   * list do not reach the map.
   */
  public Collection<Attribute> getAttributes() {
    if (this._attributesByName == null) {
      return new ArrayList<>();
    }
    if (this._sortedAttributes == null) {
      this._sortedAttributes = new ArrayList<>(this._attributesByName.values());
      if (this._shouldSortAttributes) {
        Collections.sort(this._sortedAttributes);
      }
    }

    return this._sortedAttributes;
  }

  /**
   * Takes effect only when the cache is next rebuilt, that is, after an attribute is set or
   * removed.
   */
  public void setShouldSortAttributes(boolean sortAttributes) {
    this._shouldSortAttributes = sortAttributes;
  }

  public void setAttribute(String name, Object value)
  {
    setValue(name, value);
  }
  
  /**
   * An attribute with the same name replaces the earlier one; in a LinkedHashMap it keeps the
   * earlier one's position.
   */
  public void setAttribute(Attribute attribute) {
    if (this._attributesByName == null) {
      this._attributesByName = new LinkedHashMap<>();
    }

    attribute.setParent(this);
    this._attributesByName.put(attribute.getName(), attribute);

    this._sortedAttributes = null;
  }

  public void removeAttribute(String name) {
    if (this._attributesByName != null) {
      this._attributesByName.remove(name);
      this._sortedAttributes = null;
    }
  }

  /**
   * Chooses by the value's type: dotted names recurse into children created on demand, null
   * removes the attribute, collections and CurrencyValue become child elements, maps and
   * HasNamedValues are spread onto this element, and anything else becomes an attribute.
   */
  public void setValue(String name, Object value)
  {
    // Example: "address.city" with value "Rome" gets or creates child address and sets attribute
    // city on it; only the first period is split here, and the rest recurse.
    if ((this._periodDenotesNesting) && (name.indexOf(".") != -1)) {
      int index = name.indexOf(".");
      String firstPart = name.substring(0, index);
      String remainder = name.substring(index + 1);

      getChild(firstPart, true).setValue(remainder, value);
    } else if (value == null) {
      removeAttribute(name);
    }
    else if ((value instanceof Collection)) {
      // A collection replaces any child with the same name by a new one holding one element per
      // item, named name:0, name:1 and so on, in iteration order.
      removeChild(name);
      Element parent = addChild(name);
      int idx = 0;
      for (Object element : (Collection)value) {
        String childName = name + ":" + idx;
        parent.addChild(createElement(childName, element));
        idx++;
      }
    }
    else if (((value instanceof Map)) || ((value instanceof HasNamedValues))) {
      HasNamedValues namedValues = null;
      if ((value instanceof HasNamedValues)) {
        namedValues = (HasNamedValues)value;
      } else if ((value instanceof Map)) {
        namedValues = new MapAdapter((Map)value);
      } else {
        throw new BaseRuntimeException();
      }
      // Each entry is set on this element itself; for a map value the name argument is not used.
      for (String aName : namedValues.nameSet()) {
        setValue(aName, namedValues.getValue(aName));
      }
    }
    else if ((value instanceof CurrencyValue)) {
      removeChild(name);
      addChild(((CurrencyValue)value).toXML(name));
    } else {
      // Scalars are converted with StringUtil.forXML and stored as an attribute, replacing any
      // attribute with the same name.
      setAttribute(new Attribute(this, name, StringUtil.forXML(value)));
    }
  }
  /**
   * Turns one collection item into an element; an item that is neither HasNamedValues nor Map is
   * rejected with IllegalArgumentException.
   */
  private Element createElement(String name, Object element) {
    Element e = new Element(name);
    HasNamedValues namedValues = null;
    if ((element instanceof HasNamedValues)) {
      namedValues = (HasNamedValues)element;
    } else {
      if (!(element instanceof Map)) {
        throw new IllegalArgumentException("Don't know how to convert " + element + " into named values!");
      }
      namedValues = new MapAdapter((Map)element);
    }
    for (String aName : namedValues.nameSet()) {
      e.setValue(aName, namedValues.getValue(aName));
    }
    return e;
  }

  /**
   * Callers get the live list and can change it, except when there are no children, where a
   * detached empty list is returned and additions to it are lost.
   */
  public List<Element> getChildren() {
    if (this._children == null) {
      return new ArrayList<>(0);
    }

    return this._children;
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside 0 to getChildCount()-1.
   */
  public Element getChild(int index)
  {
    return (Element)getChildren().get(index);
  }

  public boolean hasChildren() {
    return getChildCount() > 0;
  }

  public int getChildCount() {
    return getChildren().size();
  }

  /**
   * Follows the path segments split on separator and picks, at each level, the first child whose
   * name matches ignoring case; "order/line" with '/' finds child order, then its child line. A
   * missing segment, or an element with no children, throws BaseRuntimeException instead of
   * returning null.
   */
  public Element getElement(String path, char separator) {
    if (this._children != null) {
      String firstElement = path;
      String remainingElements = null;
      int index = path.indexOf(separator);
      if (index != -1) {
        firstElement = path.substring(0, index);
        remainingElements = path.substring(index + 1);
      }
      for (Element child : this._children) {
        if (child.getName().equalsIgnoreCase(firstElement)) {
          if (remainingElements != null) {
            return child.getElement(remainingElements, separator);
          }
          return child;
        }
      }
    }
    throw new BaseRuntimeException("Couldn't find path '" + path + "' within " + this + "!");
  }

  public String getAttributeValue(String name) {
    Attribute attribute = getAttribute(name);
    if (attribute == null) {
      return null;
    }
    return attribute.getValue();
  }

  public Attribute getAttribute(String name) {
    if (this._attributesByName == null) {
      return null;
    }

    return this._attributesByName.get(name);
  }

  public JSONObject toJSON() {
    return new JSONObject(this);
  }

  /**
   * Starts at indent 0; passing -1 to toXML(int) gives output with no indentation at any depth.
   */
  public String toXML() {
    return toXML(0);
  }

  /**
   * Example: element a with one child b whose text is x gives <a>, a newline, two spaces and
   * <b>x</b>, a newline, then </a>.
   */
  public String toXML(int indent)
  {
    StringBuffer xml = new StringBuffer();
    xml.append(getIndent(indent));

    // An element named #cdata-section is written as a CDATA section instead of a tag.
    if (getName().equals("#cdata-section")) {
      xml.append("<![CDATA[");
    } else {
      xml.append("<");
      xml.append(getName());
    }

    if (this._attributesByName != null) {
      for (Attribute attribute : getAttributes()) {
        String value = attribute.getValue();

        // Attributes with null values are left out completely.
        if (value != null) {
          xml.append(" ");
          xml.append(attribute.getName());
          xml.append("=\"");
          if (this._escapeForXML) {
            xml.append(StringUtil.escapeForXML(value));
          } else {
            xml.append(value);
          }
          xml.append("\"");
        }
      }
    }

    // With null text and no child list the element closes itself; with _closeTag off only > is
    // written.
    if ((this._text == null) && (this._children == null)) {
      if (getName().equals("#cdata-section")) {
        xml.append("]]>");
      }
      else if (this._closeTag) {
        // these tags must not be self-closed
        if ((this._name.equals("script")) || (this._name.equals("iframe")) || (this._name.equals("div")) || (this._name.equals("label")))
        {
          xml.append("></" + this._name + ">");
        }
        else {
          xml.append("/>");
        }
      }
      else
        xml.append(">");
    }
    else
    {
      // An empty child list, or empty-string text such as setText(null) leaves, also lands here
      // and gives separate open and close tags, for example <a></a>.
      if (getName().equals("#cdata-section")) {
        xml.append("");
      } else {
        xml.append(">");
      }

      if (this._text != null) {
        if (this._unparsed) {
          xml.append("<![CDATA[");
          xml.append(this._text);
          xml.append("]]>");
        } else if (this._escapeForXML) {
          xml.append(StringUtil.escapeForXML(this._text));
        } else {
          xml.append(this._text);
        }
      }

      if ((this._children != null) && (this._children.size() > 0)) {
        int numAdded = 0;
        for (Element child : this._children) {
          // Skips children with no attributes, no children and null text unless
          // setIncludeEvenWhenEmpty registered them; a child with empty-string text is kept.
          if ((child.getAttributes().isEmpty()) && (child.getChildCount() == 0) && (child.getText() == null) && (!s_elementNamesToIncludeEvenWhenEmpty.contains(child.getName())))
          {
            continue;
          }
          // The newline after the opening tag is written only once a child is actually emitted, so
          // skipped children leave the parent on one line.
          if (numAdded == 0) {
            xml.append("\n");
          }
          int newIndent = -1;
          // -1 is passed down unchanged, so unindented output stays unindented at every depth.
          if (indent != -1) {
            newIndent = indent + 1;
          }
          xml.append(child.toXML(newIndent));
          xml.append("\n");
          numAdded++;
        }
        if (numAdded > 0) {
          xml.append(getIndent(indent));
        }
      }
      if (getName().equals("#cdata-section")) {
        xml.append("]]>");
      }
      else if (this._closeTag) {
        xml.append("</");
        xml.append(getName());
        xml.append(">");
      }
    }

    return xml.toString();
  }

  /**
   * Two spaces per level; zero or negative levels give an empty string.
   */
  private static String getIndent(int indent)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < indent; i++) {
      sb.append("  ");
    }
    return sb.toString();
  }

  public boolean hasAttribute(String name) {
    return (this._attributesByName != null) && (this._attributesByName.containsKey(name));
  }

  /**
   * Matches names ignoring case, the same way getChild does.
   */
  public boolean hasChild(String name) {
    if (this._children != null) {
      for (Element child : this._children) {
        if (child.getName().equalsIgnoreCase(name)) {
          return true;
        }
      }
    }
    return false;
  }

  public Element getChild(String name) {
    return getChild(name, false);
  }

  public Element getOrCreateChild(String name) {
    return getChild(name, true);
  }

  /**
   * Returns the first child whose name matches ignoring case; otherwise it creates and appends one
   * when asked, or throws BaseRuntimeException, so it never returns null.
   */
  public Element getChild(String name, boolean createIfNotFound) {
    if (this._children != null) {
      for (Element child : this._children) {
        if (child.getName().equalsIgnoreCase(name)) {
          return child;
        }
      }
    }
    if (createIfNotFound) {
      return addChild(name);
    }
    throw new BaseRuntimeException("Could not find '" + name + "' within " + this + "!");
  }

  /**
   * Null becomes the empty string rather than null, so the element then counts as having text;
   * other values are turned into strings and trimmed.
   */
  public void setText(Object text)
  {
    if (text == null)
      this._text = "";
    else
      this._text = text.toString().trim();
  }

  /**
   * Like getElement(path, separator), but returns null for a missing segment, or creates each
   * missing segment as a new child when asked; "a.b" with '.' and creation on builds a, then b
   * under it.
   */
  public Element getElement(String path, char separator, boolean createIfNotFound)
  {
    if (this._children == null) {
      if (!createIfNotFound) {
        return null;
      }
      this._children = new ArrayList<>();
    }

    String firstElement = path;
    String remainingElements = null;
    int index = path.indexOf(separator);
    if (index != -1) {
      firstElement = path.substring(0, index);
      remainingElements = path.substring(index + 1);
    }

    Element firstChild = null;
    if (hasChild(firstElement)) {
      firstChild = getChild(firstElement);
    } else {
      if (!createIfNotFound) {
        return null;
      }
      firstChild = new Element(this, firstElement);

      addChild(firstChild);
    }

    if (remainingElements != null) {
      return firstChild.getElement(remainingElements, separator, createIfNotFound);
    }
    return firstChild;
  }

  /**
   * Joins names from the root down with periods whatever the nesting flag is, for example
   * root.order.line.
   */
  public String getPath()
  {
    StringBuffer path = new StringBuffer();
    if (this._parent != null) {
      path.append(this._parent.getPath());
      path.append(".");
    }
    path.append(getName());

    return path.toString();
  }

  /**
   * Applies the replacement to the attributes of this element and all descendants; text is not
   * touched.
   */
  public void replaceAttributeText(String replace, String with)
  {
    for (Attribute attribute : getAttributes()) {
      attribute.replace(replace, with);
    }
    for (Element child : getChildren())
      child.replaceAttributeText(replace, with);
  }

  /**
   * The text is trimmed by setText before it is marked for CDATA output.
   */
  public void setUnparsedText(String text)
  {
    setText(text);
    this._unparsed = true;
  }

  /**
   * super.clone copies fields shallowly, so the attribute map and child list are replaced with
   * fresh ones: attributes are rebuilt from name and value, and children are cloned deeply. The
   * clone keeps the original's parent reference but is not added to that parent's children.
   */
  public Object clone()
  {
    Element clone = null;
    try {
      clone = (Element)super.clone();
    } catch (CloneNotSupportedException e) {
      throw new BaseRuntimeException(e);
    }
    clone._attributesByName = new HashMap<>();
    clone._sortedAttributes = null;

    for (Attribute attribute : getAttributes()) {
      clone.setAttribute(new Attribute(clone, attribute.getName(), attribute.getValue()));
    }

    clone._children = new ArrayList<>();

    for (Element child : getChildren()) {
      clone.addChild((Element)child.clone());
    }
    return clone;
  }

  /**
   * Looks for an attribute first; if there is none and a child with that name exists, returns that
   * child's text, or the child Element itself when the converted text is null. While the nesting
   * flag is on, dotted names are resolved through children, and a missing intermediate child makes
   * getChild throw.
   */
  public Object getValue(String name)
  {
    if ((this._periodDenotesNesting) && (name.indexOf(".") != -1)) {
      int index = name.indexOf(".");
      String firstPart = name.substring(0, index);
      String remainder = name.substring(index + 1);

      Element child = getChild(firstPart);
      if (child == null)
        return null;
      return child.getValue(remainder);
    }

    Object value = getAttributeValue(name);
    if ((value == null) && (hasChild(name))) {
      value = getChild(name);
      if (value != null) {
        String text = StringUtil.toString(((Element)value).getText());
        if (text != null)
          value = text;
      }
    }
    return value;
  }

  /**
   * Sorted names of all attributes and children; a child name that occurs more than once appears
   * once.
   */
  public Set<String> nameSet()
  {
    Set<String> names = new TreeSet<>();

    if (this._attributesByName != null) {
      names.addAll(this._attributesByName.keySet());
    }
    if (this._children != null) {
      for (Element child : this._children) {
        names.add(child.getName());
      }
    }
    return names;
  }

  /**
   * Takes a path that may end in a quoted attribute selector. With '.', order.line["id"] returns
   * the id attribute of order's line child; without a selector it returns the element's text.
   * Returns null when the selected attribute is absent.
   */
  public String getValue(String path, char separator) {
    String elementPart = path;
    String attribute = null;
    int index = path.indexOf("[");
    if (index != -1) {
      elementPart = path.substring(0, index);
      attribute = path.substring(index).trim();
      if ((attribute.length() < 4) || (!attribute.startsWith("[\"")) || (!attribute.endsWith("\"]")))
      {
        throw new BaseRuntimeException("Improperly-formatted path: " + path);
      }

      // Strips the [" and "] delimiters, so ["id"] becomes id.
      attribute = attribute.substring(2, attribute.length() - 2);
    }

    Element e = null;
    try {
      e = getElement(elementPart, separator);
    } catch (Throwable t) {
      // If the path fails below this element, tries again with its first segment taken as this
      // element's own name, so a path that starts with the root's name also works; a failure in
      // that second try propagates.
      String firstPart = elementPart;
      index = elementPart.indexOf(separator);
      if (index != -1) {
        firstPart = elementPart.substring(0, index);
      }
      if (firstPart.equals(getName())) {
        if (index == -1)
          e = this;
        else {
          e = getElement(elementPart.substring(index + 1), separator);
        }
      }
    }
    if (e == null) {
      return null;
    }
    if (attribute != null) {
      try {
        return e.getAttribute(attribute).getValue(); } catch (Throwable t) {
      }
      return null;
    }

    return e.getText();
  }

  /**
   * Merges other, which must have this element's name, into this one. For a non-container element
   * every incoming attribute value is recorded on the inherited-values child and copied onto this
   * element only where this element lacks it; source is recorded but never copied.
   */
  public void enrich(Element other, List<String> containerElementNames, Map<String, String> keyAttributeNamesByElementName)
  {
    if (!this._name.equals(other.getName())) {
      throw new BaseRuntimeException("Can't enrich elements of different types! (" + this._name + ", " + other.getName() + ")");
    }

    if (!containerElementNames.contains(getName())) {
      Element inheritedValues = getInheritedvalues(true);
      if (other._attributesByName != null) {
        for (String name : other._attributesByName.keySet()) {
          inheritedValues.setAttribute(name, other._attributesByName.get(name).getValue());
          if (!name.equals("source")) {
            Attribute thisAttribute = getAttribute(name);
            if (thisAttribute == null) {
              Attribute otherAttribute = other._attributesByName.get(name);
              setAttribute((Attribute)otherAttribute.clone());
            }
          }
        }
      }
    }

    if (other._children != null)
      enrichChildren(other, containerElementNames, keyAttributeNamesByElementName);
  }

  /**
   * With createIfNotFound the child is created on demand; otherwise null is returned when it is
   * absent.
   */
  public Element getInheritedvalues(boolean createIfNotFound)
  {
    if (createIfNotFound) {
      return getChild("inherited-values", true);
    }

    if (hasChild("inherited-values")) {
      return getChild("inherited-values");
    }
    return null;
  }
  /**
   * Containers are matched by name and merged recursively. Other children are matched by the key
   * attribute set for their name, or by name alone when none is set. An unmatched incoming child
   * is cloned deeply and appended; a matched one is enriched in place.
   */
  private void enrichChildren(Element other, List<String> containerElementNames, Map<String, String> keyAttributeNamesByElementName) {
    for (Element otherChild : other._children) {
      String elementName = otherChild.getName();

      if (containerElementNames.contains(elementName))
      {
        if (otherChild._children != null) {
          Element containerChild = getOrCreateChild(elementName);
          containerChild.enrichChildren(otherChild, containerElementNames, keyAttributeNamesByElementName);
        }
        continue;
      }
      String keyAttributeName = keyAttributeNamesByElementName.get(elementName);
      String keyValue = otherChild.getAttributeValue(keyAttributeName);

      Element child = null;
      if (this._children != null) {
        for (Element aChild : this._children) {
          if (aChild.getName().equals(elementName)) {
            // Unkeyed matching scans every sibling, so a second sibling with the same name is
            // reported as ambiguous.
            if (keyAttributeName == null) {
              if (child != null) {
                throw new BaseRuntimeException("Cannot distinguish between multiple unkeyed " + elementName + " elements!");
              }

              child = aChild;
            }
            else {
              // Every sibling with the same name must carry the key attribute; the first whose
              // value equals the incoming key is chosen.
              String value = aChild.getAttributeValue(keyAttributeName);
              if (value == null) {
                throw new BaseRuntimeException("Key attribute \"" + keyAttributeName + "\" not found in " + aChild + "!");
              }
              if (value.equals(keyValue)) {
                child = aChild;
                break;
              }
            }
          }
        }
      }
      if (child == null) {
        child = (Element)otherChild.clone();
        addChild(child);
      } else {
        child.enrich(otherChild, containerElementNames, keyAttributeNamesByElementName);
      }
    }
  }

  /**
   * Sets source on this element and its descendants, but stops going down at permission elements,
   * which still get the attribute themselves.
   */
  public void setSource(String source) {
    setAttribute("source", source);

    if (this._name.equals("permission")) {
      return;
    }
    if (this._children != null)
      for (Element child : this._children)
        child.setSource(source);
  }

  public String getSource()
  {
    if (hasAttribute("source")) {
      return getAttribute("source").getValue();
    }
    return null;
  }

  /**
   * True only when an inherited-values child exists, as after this element has been enriched as a
   * non-container.
   */
  public boolean overrides() {
    return hasChild("inherited-values");
  }

  /**
   * True when inherited values exist and this element's value for name differs from the recorded
   * inherited one according to ObjectUtil.equals.
   */
  public boolean isOverridden(String name)
  {
    Element inheritedValues = getInheritedvalues(false);
    return (inheritedValues != null) && (!ObjectUtil.equals(getAttributeValue(name), inheritedValues.getAttributeValue(name)));
  }

  /**
   * Registers a name for every Element; a name already registered is not added again.
   */
  public static void setIncludeEvenWhenEmpty(String name)
  {
    if (!s_elementNamesToIncludeEvenWhenEmpty.contains(name))
      s_elementNamesToIncludeEvenWhenEmpty.add(name);
  }

  /**
   * The Collection methods below count and change only the direct children; attributes and text
   * are left out.
   */
  public int size()
  {
    if (this._children == null) {
      return 0;
    }
    return this._children.size();
  }

  public boolean isEmpty()
  {
    return size() == 0;
  }

  public boolean contains(Object o)
  {
    return (this._children != null) && (this._children.contains(o));
  }

  public Iterator<Element> iterator()
  {
    if (this._children == null) {
      return new ArrayList<Element>(0).iterator();
    }
    return this._children.iterator();
  }

  public Object[] toArray()
  {
    if (this._children == null) {
      // Returns an empty array when there are no children.
      return new Object[0];
    }
    return this._children.toArray();
  }

  public <T> T[] toArray(T[] a)
  {
    if (this._children == null) {
      return new ArrayList<Element>(0).toArray(a);
    }

    return this._children.toArray(a);
  }

  public boolean add(Element e)
  {
    addChild(e);
    return true;
  }

  public boolean remove(Object o)
  {
    if (this._children == null) {
      return false;
    }

    return this._children.remove(o);
  }

  /**
   * With no child list this returns false, even for an empty argument.
   */
  public boolean containsAll(Collection<?> c)
  {
    if (this._children == null) {
      return false;
    }

    return this._children.containsAll(c);
  }

  /**
   * Each element is reparented through addChild; the result is always true.
   */
  public boolean addAll(Collection<? extends Element> c)
  {
    for (Element e : c) {
      addChild(e);
    }
    return true;
  }

  public boolean removeAll(Collection<?> c)
  {
    if (this._children == null) {
      return false;
    }

    return this._children.removeAll(c);
  }

  public boolean retainAll(Collection<?> c)
  {
    if (this._children == null) {
      return false;
    }

    return this._children.retainAll(c);
  }

  public void clear()
  {
    if (this._children != null)
      this._children.clear();
  }

  /**
   * Gives the name and the non-blank trimmed attributes, for example line (id=3, qty=2); an
   * element whose attributes are all blank prints line ().
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(getName());
    if (this._attributesByName != null) {
      sb.append(" (");

      StringBuffer attributes = new StringBuffer();
      for (Attribute attribute : getAttributes()) {
        String attributeValue = attribute.getValue();
        if ((attributeValue != null) && (attributeValue.trim().length() > 0)) {
          if (attributes.length() > 0) {
            attributes.append(", ");
          }
          attributes.append(attribute.getName());
          attributes.append("=");
          attributes.append(attributeValue.trim());
        }
      }
      sb.append(attributes);
      sb.append(")");
    }
    return sb.toString();
  }

  public void setEscapeForXML(boolean escapeForXML)
  {
    setEscapeForXML(escapeForXML, false);
  }

  /**
   * Without recursive only this element changes; descendants keep their own setting.
   */
  public void setEscapeForXML(boolean escapeForXML, boolean recursive) {
    this._escapeForXML = escapeForXML;
    if (recursive) {
      List<Element> children = getChildren();
      for (Element child : children)
        child.setEscapeForXML(escapeForXML, recursive);
    }
  }
}
