package com.ibm.tenx.db.metadata;

import com.ibm.saas.core.Identifier;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.xml.Element;
import com.ibm.tenx.db.metadata.property.ListProperty;
import com.ibm.tenx.db.metadata.property.MetadataProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An element of the metadata (an entity, one of its attributes, queries, actions, services, ...).
 * It holds the values of the properties registered for its type: scalar properties come from the
 * XML attributes of its element, list properties from child elements in a container element of
 * the property's name.
 */
public abstract class MetadataElement implements Comparable<MetadataElement>, Cloneable, Serializable
{
    private final MetadataType _type;
    /**
     * Transient, so it is null after deserialization. getRepository then falls back to the
     * parent's, so only top-level elements lose theirs.
     */
    private transient MetadataRepository _repository;
    /**
     * Serialized, so serializing a child also carries every element above it.
     */
    private MetadataElement _parent;
    /**
     * A property missing from the map is defaulted. A key present with a null value counts as
     * unset for isSet, but getValue hands that null to resolve instead of returning the default.
     */
    private Map<MetadataProperty<?>, Object> _values = new HashMap<MetadataProperty<?>, Object>();

    /** The XML element this element was populated from, if any. */
    protected Element _sourceElement;

    /** The XML of this element, cached by toXML until a value changes. */
    protected Element _xml;

    /** The key this element is registered under in its repository, cached. */
    protected String _key;

    protected MetadataElement(MetadataType type, MetadataRepository repository)
    {
        _type = type;
        _repository = repository;
    }

    public MetadataType getMetadataType()
    {
        return _type;
    }

    public MetadataRepository getRepository()
    {
        if (_repository == null && _parent != null)
        {
            return _parent.getRepository();
        }
        return _repository;
    }

    public MetadataElement getParent()
    {
        return _parent;
    }

    void setParent(MetadataElement parent)
    {
        _parent = parent;
    }

    /**
     * The nearest entity above this element (the entity of an action, service or state), or null.
     */
    EntityDefinition getEnclosingEntityDefinition()
    {
        for (MetadataElement element = getParent(); element != null; element = element.getParent())
        {
            if (element instanceof EntityDefinition)
            {
                return (EntityDefinition) element;
            }
        }
        return null;
    }

    /**
     * The identifier: the parent's, then the list the element is in and its key, e.g.
     * "entity.Alert.attributes.severity". Top-level elements use their type and key.
     */
    public Identifier getIdentifier()
    {
        if (_parent == null)
        {
            // E.g. type "entity" with key "Alert" gives "entity.Alert". A null key yields
            // "entity.null".
            return new Identifier(_type.getName() + "." + getKey());
        }
        return new Identifier(_parent.getIdentifier().getId() + "." + getListName() + "." + getKey());
    }

    /**
     * The key of this element among its siblings (and in the repository), see
     * MetadataType.getKeyPropertyName.
     */
    public String getKey()
    {
        // The key is cached. populate, updateFrom, clone and setValue of the key property reset
        // the cache.
        if (_key == null)
        {
            Object name = getValue(_type.getKeyPropertyName());
            _key = (name == null) ? null : name.toString();
        }
        return _key;
    }

    private String getListName()
    {
        if (_parent != null)
        {
            // Returns the first list of the parent's type whose element type matches. Without a
            // match it falls back to the type name plus "s", e.g. "attributes".
            for (MetadataProperty<?> property : MetadataProperty.getProperties(_parent._type))
            {
                if (property instanceof ListProperty && ((ListProperty<?>) property).getElementType() == _type)
                {
                    return property.getName();
                }
            }
        }
        return _type.getName() + "s";
    }

    /**
     * The value of an XML attribute of the element this element was read from (also one that is
     * not a property), or null.
     */
    public String getSourceAttribute(String name)
    {
        return (_sourceElement == null) ? null : _sourceElement.getAttributeValue(name);
    }

    /**
     * The value of the property with the specified (XML) name, or null.
     */
    public Object getValue(String propertyName)
    {
        // Linear search of the type's properties. An unknown name gives null, as an unset property
        // does.
        for (MetadataProperty<?> property : MetadataProperty.getProperties(_type))
        {
            if (property.getName().equals(propertyName))
            {
                return getValue(property);
            }
        }
        return null;
    }

    public <E> E getValue(MetadataProperty<E> property)
    {
        return getValue(property, getDefault(property));
    }

    @SuppressWarnings("unchecked")
    protected synchronized <E> E getValue(MetadataProperty<E> property, Object defaultValue)
    {
        // A list property never reads as null: on first read an empty list is created and stored,
        // so callers can add to what they get.
        if (property instanceof ListProperty)
        {
            Object list = _values.get(property);
            if (list == null)
            {
                list = new ArrayList<Object>();
                _values.put(property, list);
            }
            return (E) list;
        }

        // An unset property gets the default without going through resolve.
        if (!_values.containsKey(property))
        {
            return (E) defaultValue;
        }

        Object stored = _values.get(property);
        Object value = property.resolve(this, stored);
        // When resolve returns another object, that object replaces the stored value, so later
        // reads pass it to resolve instead of the original.
        if (value != stored)
        {
            _values.put(property, value);
        }
        return (E) value;
    }

    protected <E> E getDefault(MetadataProperty<E> property)
    {
        return property.getDefault();
    }

    public void setValue(MetadataProperty<?> property, Object value)
    {
        synchronized (this)
        {
            // The list is copied so later changes to the caller's list do not reach this element.
            // Every child gets this element as its parent. A null list is stored and reads back as
            // a new empty list.
            if (property instanceof ListProperty && value != null)
            {
                List<Object> list = new ArrayList<Object>((List<?>) value);
                for (Object child : list)
                {
                    ((MetadataElement) child)._parent = this;
                }
                value = list;
            }
            _values.put(property, value);
        }
        // Changing the key property invalidates the cached key.
        if (_type.getKeyPropertyName().equals(property.getName()))
        {
            _key = null;
        }
        // Clears the cached XML of this element and of every ancestor.
        clearXml();
    }

    /**
     * Is the value of the specified property set (rather than defaulted)?
     */
    public synchronized boolean isSet(MetadataProperty<?> property)
    {
        return _values.containsKey(property) && _values.get(property) != null;
    }

    public boolean getBoolean(MetadataProperty<Boolean> property)
    {
        Boolean value = getValue(property);
        return (value != null) && value;
    }

    public void addElement(ListProperty<?> property, MetadataElement element)
    {
        getList(property).add(element);
        // The parent pointer is overwritten; the element is not taken out of any other list.
        element._parent = this;
        clearXml();
    }

    public void removeElement(ListProperty<?> property, MetadataElement element)
    {
        // The removed element keeps its parent reference.
        getList(property).remove(element);
        clearXml();
    }

    /**
     * Remove a child from whichever list holds it.
     */
    public void removeElement(MetadataElement child)
    {
        for (MetadataProperty<?> property : MetadataProperty.getProperties(_type))
        {
            // Stops at the first list that held the child. If none did, nothing changes and the
            // XML cache is kept.
            if (property instanceof ListProperty && getList((ListProperty<?>) property).remove(child))
            {
                clearXml();
                return;
            }
        }
    }

    protected void removeAllElements(ListProperty<?> property)
    {
        getList(property).clear();
        clearXml();
    }

    @SuppressWarnings("unchecked")
    private List<MetadataElement> getList(ListProperty<?> property)
    {
        // Never null for a list property, because getValue creates the list.
        return (List<MetadataElement>) (Object) getValue(property, null);
    }

    /**
     * The child elements, of all lists.
     */
    public List<MetadataElement> getChildren()
    {
        List<MetadataElement> children = new ArrayList<MetadataElement>();
        // Children come in property registration order, then in each list's own order.
        for (MetadataProperty<?> property : MetadataProperty.getProperties(_type))
        {
            if (property instanceof ListProperty)
            {
                children.addAll(getList((ListProperty<?>) property));
            }
        }
        return children;
    }

    /**
     * Fill this element from its XML element.
     */
    void populate(MetadataElement parent, Element e, boolean populateChildren)
    {
        // Attributes that are absent or parse to null leave existing values in place. Lists are
        // replaced only when populateChildren is true.
        _parent = parent;
        _sourceElement = e;
        _key = null;

        for (MetadataProperty<?> property : MetadataProperty.getProperties(_type))
        {
            if (property instanceof ListProperty)
            {
                if (!populateChildren)
                {
                    continue;
                }
                ListProperty<?> listProperty = (ListProperty<?>) property;
                List<MetadataElement> children = new ArrayList<MetadataElement>();
                if (e.hasChild(listProperty.getName()))
                {
                    for (Element childElement : e.getChild(listProperty.getName()).getChildren())
                    {
                        // Elements of another name inside the container are skipped; names are
                        // compared ignoring case.
                        if (!childElement.getName().equalsIgnoreCase(listProperty.getElementType().getName()))
                        {
                            continue;
                        }
                        // Each child is created in this element's repository and reads its whole
                        // subtree before it is added.
                        MetadataElement child = listProperty.getElementType().newInstance(getRepository());
                        child.populate(this, childElement, true);
                        children.add(child);
                    }
                }
                setValue(listProperty, children);
            }
            else
            {
                String text = e.getAttributeValue(property.getName());
                if (text != null)
                {
                    Object value = property.parse(this, text);
                    if (value != null)
                    {
                        // A direct put, unlike setValue, does not clear the XML cache on every
                        // attribute; the cache is cleared once at the end.
                        synchronized (this)
                        {
                            _values.put(property, value);
                        }
                    }
                }
            }
        }
        _xml = null;
    }

    /**
     * The XML of this element and its children.
     */
    Element toXML()
    {
        // Only setXML fills this cache. toXML does not store what it builds.
        if (_xml != null)
        {
            return _xml;
        }

        Element xml = new Element(_type.getName());
        for (MetadataProperty<?> property : MetadataProperty.getProperties(_type))
        {
            if (property instanceof ListProperty)
            {
                List<MetadataElement> children = getList((ListProperty<?>) property);
                // An empty list writes no container element, so it reads back the same as a list
                // that was never written.
                if (!children.isEmpty())
                {
                    Element container = xml.addChild(property.getName());
                    for (MetadataElement child : children)
                    {
                        container.addChild(child.toXML());
                    }
                }
            }
            else
            {
                Object value;
                synchronized (this)
                {
                    // The raw stored value is formatted, not a resolved one.
                    value = _values.get(property);
                }
                String text = property.format(value);
                if (text == null && _sourceElement != null && value == null)
                {
                    // unresolved references are written back as they were read
                    text = _sourceElement.getAttributeValue(property.getName());
                }
                if (text != null)
                {
                    xml.setAttribute(property.getName(), text);
                }
            }
        }
        return xml;
    }

    void setXML(Element xml)
    {
        _xml = xml;
    }

    public void clearXml()
    {
        _xml = null;
        if (_parent != null)
        {
            _parent.clearXml();
        }
    }

    /**
     * The XML text of this element.
     */
    public String toXMLString()
    {
        return toXML().toXML();
    }

    /**
     * Resolve references to other elements once the whole repository is read.
     */
    protected void finalizeReferences()
    {
        // Only the children are visited here, in getChildren order.
        for (MetadataElement child : getChildren())
        {
            child.finalizeReferences();
        }
    }

    /**
     * Give every property its default value.
     */
    public void setDefaults()
    {
        for (MetadataProperty<?> property : MetadataProperty.getProperties(_type))
        {
            // List properties and null defaults are skipped. Existing values are overwritten, and
            // each setValue clears the XML cache.
            if (!(property instanceof ListProperty) && property.getDefault() != null)
            {
                setValue(property, property.getDefault());
            }
        }
    }

    /**
     * Make the changes of this element known: a top-level element is (re-)registered with its
     * repository.
     */
    public void commit() throws BaseException
    {
        clearXml();
        // Only a top-level element with a repository is registered; children go along with their
        // top-level element.
        if (_parent == null && getRepository() != null)
        {
            getRepository().register(this);
        }
    }

    /**
     * Does this element override one read earlier (from another metadata file)?
     */
    public boolean overrides()
    {
        return _sourceElement != null && _sourceElement.overrides();
    }

    /**
     * Does this element give the property another value than the element it overrides?
     */
    public boolean isOverridden(MetadataProperty<?> property)
    {
        return _sourceElement != null && _sourceElement.isOverridden(property.getName());
    }

    /**
     * Take the values and children of the other element.
     */
    public void updateFrom(MetadataElement other)
    {
        synchronized (this)
        {
            // All values are replaced. Lists are copied so they are not shared with the other
            // element, but the child elements themselves are shared and now get this element as
            // parent.
            _values.clear();
            for (Map.Entry<MetadataProperty<?>, Object> entry : other.copyValues().entrySet())
            {
                _values.put(entry.getKey(), entry.getValue());
            }
            for (MetadataElement child : getChildren())
            {
                child._parent = this;
            }
            // The other element's source is taken too, so overrides and isOverridden answer for
            // it.
            _sourceElement = other._sourceElement;
            _key = null;
        }
        clearXml();
    }

    /**
     * Shallow copy: each list is copied, but its elements are not.
     */
    private synchronized Map<MetadataProperty<?>, Object> copyValues()
    {
        Map<MetadataProperty<?>, Object> copy = new HashMap<MetadataProperty<?>, Object>();
        for (Map.Entry<MetadataProperty<?>, Object> entry : _values.entrySet())
        {
            Object value = entry.getValue();
            if (value instanceof List)
            {
                value = new ArrayList<Object>((List<?>) value);
            }
            copy.put(entry.getKey(), value);
        }
        return copy;
    }

    /**
     * A deep copy of this element, its children copied too, in the specified repository.
     */
    public Object clone(MetadataRepository repository)
    {
        MetadataElement clone;
        try
        {
            // super.clone copies every field. The parent and source element stay shared; the rest
            // is reset below.
            clone = (MetadataElement) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new BaseRuntimeException(e);
        }
        clone._repository = repository;
        clone._xml = null;
        clone._key = null;
        // A fresh map, so the clone never shares a value map with the original.
        clone._values = new HashMap<MetadataProperty<?>, Object>();
        for (Map.Entry<MetadataProperty<?>, Object> entry : copyValues().entrySet())
        {
            Object value = entry.getValue();
            // List children are cloned recursively into the given repository and reparented to the
            // clone. Scalar values are shared with the original.
            if (entry.getKey() instanceof ListProperty && value != null)
            {
                List<Object> children = new ArrayList<Object>();
                for (Object child : (List<?>) value)
                {
                    MetadataElement childClone = (MetadataElement) ((MetadataElement) child).clone(repository);
                    childClone._parent = clone;
                    children.add(childClone);
                }
                value = children;
            }
            clone._values.put(entry.getKey(), value);
        }
        return clone;
    }

    /**
     * Copy this element with some values changed (e.g. a new class and table name), and attach the
     * copy where this element is attached.
     */
    public MetadataElement saveAs(Map<MetadataProperty<?>, Object> saveAsValues) throws BaseException
    {
        MetadataElement clone = (MetadataElement) clone(getRepository());
        for (Map.Entry<MetadataProperty<?>, Object> entry : saveAsValues.entrySet())
        {
            // Goes through setValue, so changing the key property also resets the clone's key.
            clone.setValue(entry.getKey(), entry.getValue());
        }
        // Resets the cached keys of the clone's children so they are computed again.
        processChildrenForSaveAs(clone);
        // A top-level copy is not registered here; commit does that.
        if (_parent != null)
        {
            clone._parent = _parent;
            attachSaveAsChildToParentIfApplicable(clone);
        }
        return clone;
    }

    /**
     * Let the children of a saved-as copy know their new parent.
     */
    protected void processChildrenForSaveAs(MetadataElement parent)
    {
        for (MetadataElement child : parent.getChildren())
        {
            child._parent = parent;
            child._key = null;
        }
    }

    /**
     * Add a saved-as copy of a child element to the parent's list that holds the original.
     */
    protected void attachSaveAsChildToParentIfApplicable(MetadataElement child)
    {
        for (MetadataProperty<?> property : MetadataProperty.getProperties(_parent._type))
        {
            // The copy is added to the parent's list that holds the original. If no list holds it,
            // the copy keeps its parent but is not attached.
            if (property instanceof ListProperty && _parent.getList((ListProperty<?>) property).contains(this))
            {
                _parent.addElement((ListProperty<?>) property, child);
                return;
            }
        }
    }

    /**
     * Ordered by key (name), case-insensitively.
     */
    public int compareTo(MetadataElement that)
    {
        // Null keys sort first. "alert" and "Alert" compare as 0 although they are different
        // elements.
        String key1 = getKey();
        String key2 = that.getKey();
        if (key1 == null)
        {
            return (key2 == null) ? 0 : -1;
        }
        if (key2 == null)
        {
            return 1;
        }
        return key1.compareToIgnoreCase(key2);
    }

    @Override
    public String toString()
    {
        return _type.getName() + " " + getKey();
    }
}
