package com.ibm.tenx.db.metadata;

import com.ibm.saas.core.Tenant;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.ClassUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.tenx.db.metadata.property.ListProperty;
import com.ibm.tenx.db.metadata.property.MetadataProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The entity definitions and tables read from metadata documents. A document is either one
 * &lt;entity&gt; element or a &lt;metadata&gt; element holding &lt;entity&gt; and &lt;table&gt;
 * elements. When an entity of the same id (by default the simple class name) is defined again in
 * a later document, the later definition overrides the earlier one: values it does not give are
 * taken from the earlier one (see Element.enrich), and the element remembers the values it
 * overrides. A definition overriding one of another class name is known under both class names.
 */
public class MetadataRepository
{
    /**
     * Keys are exact, case-sensitive class names. An entity known under several class names
     * appears under each of them as the same object, so values() can repeat an entity. Insertion
     * order is load order.
     */
    private final Map<String, EntityDefinition> _entitiesByClassName = new LinkedHashMap<String, EntityDefinition>();
    /**
     * Keys are table names in upper case, which makes lookups case-insensitive. Every put and get
     * must upper-case the name the same way.
     */
    private final Map<String, TableDefinition> _tablesByName = new LinkedHashMap<String, TableDefinition>();

    public MetadataRepository()
    {
        // the element classes register their properties when they are initialized
        for (MetadataType type : MetadataType.values())
        {
            // The created instances are discarded. If a type's class lacks a public constructor
            // taking a MetadataRepository, this constructor throws BaseRuntimeException.
            type.newInstance(this);
        }
    }

    /**
     * Read metadata documents (their root elements), in order; then resolve the references
     * between the elements.
     */
    public synchronized void load(List<Element> roots)
    {
        // Putting an existing key into a LinkedHashMap keeps its first position. A redefined
        // entity is therefore built in the place of its first definition.
        Map<String, Element> entityElementsById = new LinkedHashMap<String, Element>();
        Map<String, List<String>> classNamesById = new HashMap<String, List<String>>();
        List<String> containerNames = getContainerNames();
        Map<String, String> keyNames = getKeyNames();

        for (Element root : roots)
        {
            List<Element> elements = new ArrayList<Element>();
            // A root that is itself an entity or a table is read alone. Any other root, whatever
            // its name, contributes its children.
            if (root.getName().equalsIgnoreCase(MetadataType.ENTITY.getName()) || root.getName().equalsIgnoreCase(MetadataType.TABLE.getName()))
            {
                elements.add(root);
            }
            else
            {
                elements.addAll(root.getChildren());
            }

            for (Element e : elements)
            {
                // Children that are neither tables nor entities are skipped without error.
                if (e.getName().equalsIgnoreCase(MetadataType.TABLE.getName()))
                {
                    TableDefinition table = new TableDefinition(this);
                    // Tables are built and merged at once, while entities are only collected here.
                    // On a repeated name, the table already in the map stays and is updated from
                    // the new one.
                    table.populate(null, e, true);
                    TableDefinition existing = _tablesByName.get(table.getName().toUpperCase());
                    if (existing != null)
                    {
                        existing.updateFrom(table);
                    }
                    else
                    {
                        _tablesByName.put(table.getName().toUpperCase(), table);
                    }
                }
                else if (e.getName().equalsIgnoreCase(MetadataType.ENTITY.getName()))
                {
                    String className = e.getAttributeValue(EntityDefinition.CLASS_NAME.getName());
                    if (className == null)
                    {
                        // This throws partway through loading. Tables and entities already read
                        // from earlier elements are then already merged or collected, but no
                        // entity of this call is built.
                        throw new BaseRuntimeException("Entity without a class-name: " + e.toXML());
                    }
                    className = className.trim();
                    String id = e.getAttributeValue(EntityDefinition.ID.getName());
                    if (id == null)
                    {
                        // Without an id, com.a.Alert and com.b.Alert both get the id "Alert". They
                        // are then merged as one entity, with the later definition overriding the
                        // earlier one.
                        id = ClassUtil.getSimpleName(className);
                    }
                    Element earlier = entityElementsById.get(id);
                    if (earlier != null)
                    {
                        // the later definition overrides the earlier one
                        e.enrich(earlier, containerNames, keyNames);
                    }
                    entityElementsById.put(id, e);
                    List<String> classNames = classNamesById.get(id);
                    if (classNames == null)
                    {
                        classNames = new ArrayList<String>();
                        classNamesById.put(id, classNames);
                    }
                    // All class names seen for an id are kept, and each one maps to the single
                    // definition built from the final element.
                    if (!classNames.contains(className))
                    {
                        classNames.add(className);
                    }
                }
            }
        }

        List<EntityDefinition> loaded = new ArrayList<EntityDefinition>();
        for (Map.Entry<String, Element> entry : entityElementsById.entrySet())
        {
            // Entities are built only after every document has been read, so each one comes from
            // its fully merged element.
            EntityDefinition entityDefn = new EntityDefinition(this);
            entityDefn.populate(null, entry.getValue(), true);
            for (String className : classNamesById.get(entry.getKey()))
            {
                // A class name registered by an earlier load is replaced. Entities from earlier
                // loads that are not redefined stay in the map.
                _entitiesByClassName.put(className, entityDefn);
            }
            loaded.add(entityDefn);
        }

        // This second pass runs after every entity of the load is registered, so references to
        // entities defined later in the order can be resolved.
        for (EntityDefinition entityDefn : loaded)
        {
            // the attributes may have been read before their superclass was
            entityDefn.resetKeyAttributes();
            entityDefn.finalizeReferences();
        }
    }

    private static List<String> getContainerNames()
    {
        List<String> names = new ArrayList<String>();
        for (MetadataType type : MetadataType.values())
        {
            for (MetadataProperty<?> property : MetadataProperty.getProperties(type))
            {
                // A list property name shared by several types is listed once.
                if (property instanceof ListProperty && !names.contains(property.getName()))
                {
                    names.add(property.getName());
                }
            }
        }
        return names;
    }

    private static Map<String, String> getKeyNames()
    {
        Map<String, String> names = new HashMap<String, String>();
        for (MetadataType type : MetadataType.values())
        {
            // For example, "entity" maps to "class-name", "constrained-value" to "code", and
            // "attribute" to "name".
            names.put(type.getName(), type.getKeyPropertyName());
        }
        return names;
    }

    /**
     * Register a top-level element (an entity or a table), replacing one with the same key.
     */
    public synchronized void register(MetadataElement element)
    {
        if (element instanceof EntityDefinition)
        {
            // Only the element's own class name is registered here, not the other class names a
            // load may have attached to it.
            _entitiesByClassName.put(((EntityDefinition) element).getClassName(), (EntityDefinition) element);
        }
        else if (element instanceof TableDefinition)
        {
            _tablesByName.put(((TableDefinition) element).getName().toUpperCase(), (TableDefinition) element);
        }
    }

    /**
     * The entity with the specified class name. With searchImplementations, an interface name
     * that is not itself defined finds the (first) entity implementing the interface.
     *
     * @throws BaseRuntimeException if there is no such entity
     */
    public synchronized MetadataElement getEntity(String className, boolean searchImplementations)
    {
        // The lookup is an exact, case-sensitive match, unlike table lookups.
        EntityDefinition entityDefn = _entitiesByClassName.get(className);
        if (entityDefn == null && searchImplementations)
        {
            entityDefn = findImplementation(className);
        }
        if (entityDefn == null)
        {
            throw new BaseRuntimeException(MetadataMessages.ENTITY_DEFINITION_NOT_FOUND.args(className).translate());
        }
        return entityDefn;
    }

    private EntityDefinition findImplementation(String interfaceName)
    {
        // first by the implements lists of the metadata
        for (EntityDefinition entityDefn : _entitiesByClassName.values())
        {
            // Interfaces are skipped. The first match in load order wins.
            if (!entityDefn.isInterface() && implementsInMetadata(entityDefn, interfaceName))
            {
                return entityDefn;
            }
        }

        // then by the Java classes
        Class<?> c;
        try
        {
            // Passing false means the interface's static initializers are not run just for this
            // lookup.
            c = Class.forName(interfaceName, false, getClassLoader());
        }
        catch (ClassNotFoundException e)
        {
            return null;
        }
        for (EntityDefinition entityDefn : _entitiesByClassName.values())
        {
            if (entityDefn.isInterface())
            {
                continue;
            }
            try
            {
                if (c.isAssignableFrom(Class.forName(entityDefn.getClassName(), false, getClassLoader())))
                {
                    return entityDefn;
                }
            }
            catch (Throwable t)
            {
                // an entity without its class cannot implement anything
            }
        }
        return null;
    }

    private static boolean implementsInMetadata(EntityDefinition entityDefn, String interfaceName)
    {
        // The superclass chain is walked, so an entity inherits the implements list of every
        // ancestor definition.
        for (EntityDefinition defn = entityDefn; defn != null; defn = defn.getSuperDefinition())
        {
            String implemented = defn.getImplements();
            if (implemented != null)
            {
                for (String name : implemented.split(","))
                {
                    // Entries are trimmed and compared case-sensitively: " a.B , a.C" matches
                    // "a.B" and "a.C".
                    if (name.trim().equals(interfaceName))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static ClassLoader getClassLoader()
    {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        // This falls back to this class's loader when the thread has no context class loader.
        return (cl == null) ? MetadataRepository.class.getClassLoader() : cl;
    }

    /**
     * The type with the specified class name: a simple type or an entity.
     */
    public Type getType(String className, boolean searchImplementations)
    {
        // Simple types are checked first and without the lock; only the entity lookup is
        // synchronized.
        SimpleType simpleType = SimpleType.forClassName(className);
        if (simpleType != null)
        {
            return simpleType;
        }
        return (Type) getEntity(className, searchImplementations);
    }

    /**
     * The entity definitions (each once, also when known under several class names).
     */
    public synchronized List<EntityDefinition> getEntities()
    {
        List<EntityDefinition> entities = new ArrayList<EntityDefinition>();
        for (EntityDefinition entityDefn : _entitiesByClassName.values())
        {
            // An entity known under several class names appears once, at the position of its first
            // class name.
            if (!entities.contains(entityDefn))
            {
                entities.add(entityDefn);
            }
        }
        return entities;
    }

    /**
     * The entity implementing the tenant interface.
     */
    public Type getTenantType()
    {
        return getType(Tenant.class.getName(), true);
    }

    /**
     * The table with the specified name (case does not matter); with create, an undeclared table
     * is created and registered.
     */
    public synchronized TableDefinition getTable(String name, boolean create)
    {
        // The name must not be null, because it is upper-cased before the lookup.
        TableDefinition table = _tablesByName.get(name.toUpperCase());
        if (table == null && create)
        {
            table = new TableDefinition(this);
            // The table keeps the name in the case given; only the map key is upper-cased.
            table.setName(name);
            _tablesByName.put(name.toUpperCase(), table);
        }
        return table;
    }

    public synchronized Collection<TableDefinition> getTables()
    {
        // A copy is returned, so callers can iterate it while other threads register tables.
        return new ArrayList<TableDefinition>(_tablesByName.values());
    }

    /**
     * The top-level element of the specified type and key (class name of an entity, name of a
     * table).
     *
     * @throws BaseException if there is none
     */
    public MetadataElement findByKey(MetadataType type, String key) throws BaseException
    {
        MetadataElement element = null;
        switch (type)
        {
        case ENTITY:
            // The ENTITY branch locks only around the map read; the TABLE branch gets its lock
            // through getTable.
            synchronized (this)
            {
                element = _entitiesByClassName.get(key);
            }
            break;
        case TABLE:
            element = getTable(key, false);
            break;
        default:
            // The other types exist only as children of entities, so they cannot be looked up
            // here.
            throw new BaseException("Elements of type " + type.getName() + " are not kept at the top level");
        }
        if (element == null)
        {
            throw new BaseException(type.getName() + " not found: " + key);
        }
        return element;
    }
}
