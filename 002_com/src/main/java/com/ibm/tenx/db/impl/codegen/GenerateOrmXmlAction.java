/*
 * Turns entity metadata into the text of a JPA orm.xml and writes it under a META-INF directory,
 * either on demand as a UI action or through the static generate used by
 * DefaultEntityManagerFactory and Enhancer. toXML adds the default listener, then for each entity
 * addEntity walks the class chain from the entity class up to Entity and files every mapped
 * attribute under the class that declares its field. Each class in that chain with attributes
 * becomes one element, built by toAttributesXML. A single set of class names shared across all
 * entities keeps any class from being emitted twice, and mapped superclasses are written ahead of
 * entities.
 */
package com.ibm.tenx.db.impl.codegen;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.xml.Element;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.impl.EntityLifecycleListener;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.AttributeDefinition;
import com.ibm.tenx.db.metadata.AttributeRole;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MappingType;
import com.ibm.tenx.db.metadata.RelationshipType;
import com.ibm.tenx.db.metadata.SimpleType;
import com.ibm.tenx.db.metadata.Type;
import com.ibm.tenx.ui.action.Action;
import com.ibm.tenx.ui.event.ActionEvent;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Writes the JPA mapping (META-INF/orm.xml) of the entities from their metadata:
 * <ul>
 * <li>every entity with a table is an &lt;entity&gt; named by its class name (the JPQL name);
 * classes between it and Entity that declare mapped fields (the generated bases) are
 * &lt;mapped-superclass&gt;es;</li>
 * <li>attribute "x" is the field "_x", field access; the mapping string of the attribute gives the
 * columns (see AttributeDefinition): id (part of key), version (VERSION_IDENTIFIER role), basic,
 * many-to-one (lazy), one-to-one / one-to-many / many-to-many (mapped-by for an inverse);
 * other "_" fields of the classes are transient;</li>
 * <li>a composite key uses the id class named by the entity's id-class XML attribute, else the
 * nested class &lt;Simple name&gt;Id of the class declaring the key fields;</li>
 * <li>the default entity listener EntityLifecycleListener hands the life cycle callbacks to the
 * entities.</li>
 * </ul>
 */
public class GenerateOrmXmlAction extends Action
{
    public static final String FILE_NAME = "orm.xml";

    private static final String NAMESPACE = "http://java.sun.com/xml/ns/persistence/orm";

    private final File _metaInfDir;
    private final List<EntityDefinition> _entityDefinitions;

    /**
     * Runs once when the class is loaded, so before any toXML call made through this class.
     */
    static
    {
        // elements that say something by being there (Element.toXML leaves out empty ones)
        Element.setIncludeEvenWhenEmpty("cascade-persist");
        Element.setIncludeEvenWhenEmpty("cascade-merge");
        Element.setIncludeEvenWhenEmpty("cascade-remove");
        Element.setIncludeEvenWhenEmpty("lob");
    }

    /**
     * Only keeps the arguments; nothing is generated until the action is performed.
     */
    public GenerateOrmXmlAction(File metaInfDir, List<EntityDefinition> entityDefinitions)
    {
        super("Generate " + FILE_NAME);
        _metaInfDir = metaInfDir;
        _entityDefinitions = entityDefinitions;
    }

    @Override
    public void onActionPerformed(ActionEvent e)
    {
        // The file returned by generate is not used here; a write failure surfaces as a
        // BaseRuntimeException.
        generate(_metaInfDir, _entityDefinitions);
    }

    /**
     * Write orm.xml for the entities into the directory.
     *
     * @return the file written
     */
    public static File generate(File metaInfDir, List<EntityDefinition> entityDefinitions)
    {
        File file = new File(metaInfDir, FILE_NAME);
        try
        {
            // The result of mkdirs is not checked: if the directory cannot be made, the write
            // below fails with an IOException and is rethrown as a BaseRuntimeException.
            metaInfDir.mkdirs();
            // Files.write with no options creates the file or truncates an existing one, so a
            // second run replaces the earlier mapping.
            Files.write(file.toPath(), toXML(entityDefinitions).getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException e)
        {
            throw new BaseRuntimeException("Unable to write " + file, e);
        }
        return file;
    }

    /**
     * The text of orm.xml for the entities (those without a table or class are left out).
     */
    public static String toXML(List<EntityDefinition> entityDefinitions)
    {
        Element root = new Element("entity-mappings");
        root.setAttribute("xmlns", NAMESPACE);
        root.setAttribute("version", "2.0");

        // A persistence-unit default listener applies to every entity of the unit, so no entity
        // element needs to name it.
        Element listener = root.addChild("persistence-unit-metadata").addChild("persistence-unit-defaults").addChild("entity-listeners").addChild("entity-listener");
        listener.setAttribute("class", EntityLifecycleListener.class.getName());
        // The method names must match the public methods of EntityLifecycleListener, which JPA
        // calls by name.
        listener.addChild("pre-persist").setAttribute("method-name", "prePersist");
        listener.addChild("post-persist").setAttribute("method-name", "postPersist");
        listener.addChild("pre-remove").setAttribute("method-name", "preRemove");
        listener.addChild("post-remove").setAttribute("method-name", "postRemove");
        listener.addChild("pre-update").setAttribute("method-name", "preUpdate");
        listener.addChild("post-update").setAttribute("method-name", "postUpdate");
        listener.addChild("post-load").setAttribute("method-name", "postLoad");

        List<Element> mappedSuperclasses = new ArrayList<Element>();
        List<Element> entities = new ArrayList<Element>();
        // Holds the class names already emitted, as entity or mapped superclass, across all
        // entities, so a base class shared by two entities is written only once.
        Set<String> done = new HashSet<String>();
        for (EntityDefinition entityDefn : entityDefinitions)
        {
            // Set.add returns false for a class name seen before, so a second definition with the
            // same class name is skipped.
            if (entityDefn.getTable() == null || entityDefn.isInterface() || !done.add(entityDefn.getClassName()))
            {
                continue;
            }
            addEntity(entityDefn, mappedSuperclasses, entities, done);
        }
        // The orm.xml schema requires mapped-superclass elements to come before entity elements,
        // which is why the two lists are kept apart and written in this order.
        for (Element e : mappedSuperclasses)
        {
            root.addChild(e);
        }
        for (Element e : entities)
        {
            root.addChild(e);
        }
        return new XMLDocument(root).toXML();
    }

    private static void addEntity(EntityDefinition entityDefn, List<Element> mappedSuperclasses, List<Element> entities, Set<String> done)
    {
        Class<?> entityClass;
        try
        {
            // The class is loaded without being initialized, through the context class loader,
            // which both DefaultEntityManagerFactory and Enhancer point at the application's
            // loader before they get here.
            entityClass = Class.forName(entityDefn.getClassName(), false, Thread.currentThread().getContextClassLoader());
        }
        catch (ClassNotFoundException e)
        {
            // A single entity without a class fails the whole file;
            // DefaultEntityManagerFactory.getMappedEntityDefinitions filters such entities out
            // beforehand.
            throw new BaseRuntimeException("No class for entity " + entityDefn.getClassName(), e);
        }

        // the classes from the entity class up to (not including) Entity
        List<Class<?>> classes = new ArrayList<Class<?>>();
        // The list starts at the entity class and goes upward; for Order extends OrderBase extends
        // Entity it holds [Order, OrderBase].
        for (Class<?> c = entityClass; c != null && c != Entity.class && c != Object.class; c = c.getSuperclass())
        {
            classes.add(c);
        }

        // the mapped attributes by the class declaring their field
        Map<Class<?>, List<AttributeDefinition>> attributesByClass = new LinkedHashMap<Class<?>, List<AttributeDefinition>>();
        for (Class<?> c : classes)
        {
            // Every class gets a list, even an empty one, so the lookup below never returns null
            // for a class found in the chain.
            attributesByClass.put(c, new ArrayList<AttributeDefinition>());
        }
        for (AttributeDefinition attribute : entityDefn.getAttributes())
        {
            if (attribute.getMappingType() == MappingType.UNMAPPED)
            {
                // Skipping an unmapped attribute also leaves its field out of mappedFields, so
                // toAttributesXML lists that field as transient.
                continue;
            }
            // The chain is searched from the subclass up, so a field redeclared in a subclass is
            // credited to the subclass.
            Class<?> declaringClass = findDeclaringClass(classes, attribute.getName(true));
            if (declaringClass == null)
            {
                throw new BaseRuntimeException("No field " + attribute.getName(true) + " in " + entityDefn.getClassName() + " or its superclasses for the attribute " + attribute.getName());
            }
            attributesByClass.get(declaringClass).add(attribute);
        }

        // The names are collected over all of the entity's attributes, whatever class declares
        // them, and upper-cased so that the to-one check in toAttributesXML ignores case, just as
        // EntityLifecycleListener compares them.
        Set<String> directColumns = new HashSet<String>();
        for (AttributeDefinition attribute : entityDefn.getAttributes())
        {
            if (attribute.getMappingType() == MappingType.DIRECT)
            {
                directColumns.add(getColumn(attribute.getMapping()).toUpperCase());
            }
        }

        // Walking from the top superclass down puts a base class in mappedSuperclasses ahead of
        // the classes below it.
        for (int i = classes.size() - 1; i >= 0; i--)
        {
            Class<?> c = classes.get(i);
            List<AttributeDefinition> attributes = attributesByClass.get(c);
            boolean isEntity = (c == entityClass);
            // The entity class is always emitted, since toXML already added it to done; a
            // superclass is emitted only when it declares mapped fields and has not been written
            // for an earlier entity.
            if (!isEntity && (attributes.isEmpty() || !done.add(c.getName())))
            {
                continue;
            }

            Element e = new Element(isEntity ? "entity" : "mapped-superclass");
            e.setAttribute("class", c.getName());
            if (isEntity)
            {
                // The name is the fully qualified class name, so JPQL queries refer to the entity
                // by that name; mapped superclasses get neither a name nor a table.
                e.setAttribute("name", c.getName());
            }
            // FIELD access makes JPA read and write the fields directly instead of going through
            // getters and setters.
            e.setAttribute("access", "FIELD");
            if (isEntity)
            {
                e.addChild("table").setAttribute("name", entityDefn.getTable().getName());
            }
            int numKeys = 0;
            for (AttributeDefinition attribute : attributes)
            {
                if (attribute.isPartOfKey())
                {
                    numKeys++;
                }
            }
            // An id class is used when this class declares several keys, or one key of an entity
            // that has more than one; for keys A in the base class and B in the entity class, each
            // class counts 1 while the entity has 2, so both get an id-class.
            if (numKeys > 1 || (numKeys == 1 && entityDefn.getKeyAttributes().size() > 1))
            {
                e.addChild("id-class").setAttribute("class", getIdClass(entityDefn, c));
            }
            e.addChild(toAttributesXML(c, attributes, directColumns));
            (isEntity ? entities : mappedSuperclasses).add(e);
        }
    }

    private static Class<?> findDeclaringClass(List<Class<?>> classes, String fieldName)
    {
        for (Class<?> c : classes)
        {
            try
            {
                // getDeclaredField also finds private fields, but only those declared by that
                // exact class, which is why each class is tried in turn.
                c.getDeclaredField(fieldName);
                return c;
            }
            catch (NoSuchFieldException e)
            {
                // look further up
            }
        }
        return null;
    }

    private static String getIdClass(EntityDefinition entityDefn, Class<?> c)
    {
        Object idClass = entityDefn.getSourceAttribute("id-class");
        if (idClass != null)
        {
            return idClass.toString();
        }
        // The nested class's binary name, with "$": for com.x.OrderBase this is
        // "com.x.OrderBase$OrderBaseId".
        return c.getName() + "$" + c.getSimpleName() + "Id";
    }

    private static Element toAttributesXML(Class<?> c, List<AttributeDefinition> attributes, Set<String> directColumns)
    {
        List<Element> ids = new ArrayList<Element>();
        List<Element> basics = new ArrayList<Element>();
        List<Element> versions = new ArrayList<Element>();
        List<Element> manyToOnes = new ArrayList<Element>();
        List<Element> oneToManys = new ArrayList<Element>();
        List<Element> oneToOnes = new ArrayList<Element>();
        List<Element> manyToManys = new ArrayList<Element>();
        List<Element> transients = new ArrayList<Element>();

        // Every attribute passed in, whatever its mapping type, counts as mapped here, so its
        // field is never made transient below.
        Set<String> mappedFields = new HashSet<String>();
        for (AttributeDefinition attribute : attributes)
        {
            mappedFields.add(attribute.getName(true));
            String field = attribute.getName(true);
            String mapping = attribute.getMapping();
            switch (attribute.getMappingType())
            {
            case DIRECT:
            {
                Element e;
                // Being part of the key wins over the version role, so a key attribute with that
                // role is still written as an id.
                if (attribute.isPartOfKey())
                {
                    e = new Element("id");
                    ids.add(e);
                }
                else if (attribute.getRole() == AttributeRole.VERSION_IDENTIFIER)
                {
                    e = new Element("version");
                    versions.add(e);
                }
                else
                {
                    e = new Element("basic");
                    basics.add(e);
                }
                e.setAttribute("name", field);
                Element column = e.addChild("column");
                // Only the part after the last dot is used: "ORDERS.ORDER_ID" gives the column
                // ORDER_ID.
                column.setAttribute("name", getColumn(mapping));
                // A length is written only for strings with a positive length; every other column
                // keeps the provider's default.
                if (attribute.getLength() > 0 && attribute.getType() == SimpleType.STRING)
                {
                    column.setAttribute("length", attribute.getLength());
                }
                Type type = attribute.getType();
                if (type == SimpleType.BINARY)
                {
                    e.addChild("lob");
                }
                else if (type == SimpleType.DATE)
                {
                    // TIMESTAMP keeps the time of day as well as the date.
                    e.addChild("temporal", "TIMESTAMP");
                }
                break;
            }
            case TO_ONE:
            {
                // The cast relies on the type of a to-one attribute being the target entity's
                // definition.
                EntityDefinition target = (EntityDefinition) attribute.getType();
                if (mapping == null || mapping.trim().length() == 0)
                {
                    // An empty mapping marks the inverse side, which points at the owning field;
                    // an inverse named "order" gives mapped-by "_order".
                    Element e = newRelationship("one-to-one", field, target.getClassName());
                    e.setAttribute("mapped-by", "_" + attribute.getInverse().getName());
                    oneToOnes.add(e);
                }
                else
                {
                    Element e = newRelationship("many-to-one", field, target.getClassName());
                    // A mapping "ORDERS.CUSTOMER_ID=CUSTOMERS.ID" gives the join column
                    // CUSTOMER_ID referring to ID.
                    String[] pair = splitPair(mapping);
                    Element joinColumn = addJoinColumn(e, "join-column", pair);
                    if (directColumns.contains(getColumn(pair[0]).toUpperCase()))
                    {
                        // the column is also mapped as a value; that mapping writes it
                        joinColumn.setAttribute("insertable", "false");
                        joinColumn.setAttribute("updatable", "false");
                    }
                    addCascade(e, attribute);
                    manyToOnes.add(e);
                }
                break;
            }
            case ONE_TO_MANY:
            {
                Element e = newRelationship("one-to-many", field, attribute.getElementType().getClassName());
                if (mapping == null || mapping.trim().length() == 0)
                {
                    e.setAttribute("mapped-by", "_" + attribute.getInverse().getName());
                }
                else
                {
                    // With a mapping, the foreign key sits in the target's table and this side
                    // owns the relation through a join column, with no join table.
                    addJoinColumn(e, "join-column", splitPair(mapping));
                }
                addCascade(e, attribute);
                oneToManys.add(e);
                break;
            }
            case MANY_TO_MANY:
            {
                Element e = newRelationship("many-to-many", field, attribute.getElementType().getClassName());
                if (mapping == null || mapping.trim().length() == 0)
                {
                    e.setAttribute("mapped-by", "_" + attribute.getInverse().getName());
                }
                else
                {
                    // The mapping holds two pairs,
                    // "ORDER_ITEMS.ORDER_ID=ORDERS.ID;ORDER_ITEMS.ITEM_ID=ITEMS.ID": the join
                    // table is ORDER_ITEMS, taken from the first foreign key, with join column
                    // ORDER_ID and inverse join column ITEM_ID.
                    String[] parts = mapping.split(";");
                    String[] owner = splitPair(parts[0]);
                    String[] target = splitPair(parts[1]);
                    Element joinTable = e.addChild("join-table");
                    // getTable throws when the foreign key of the first pair has no table prefix.
                    joinTable.setAttribute("name", getTable(owner[0]));
                    addJoinColumn(joinTable, "join-column", owner);
                    addJoinColumn(joinTable, "inverse-join-column", target);
                }
                addCascade(e, attribute);
                manyToManys.add(e);
                break;
            }
            default:
                // Any other mapping type produces no element, yet its field was already added to
                // mappedFields, so it is not made transient either.
                break;
            }
        }

        // other "_" fields of the class are not persistent
        for (Field f : c.getDeclaredFields())
        {
            // Only the fields declared by this class are checked, so each element lists its own
            // transients; static and Java-transient fields are already not persistent under JPA
            // and are left out.
            int modifiers = f.getModifiers();
            if (f.getName().startsWith("_") && !mappedFields.contains(f.getName()) && !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers))
            {
                Element e = new Element("transient");
                e.setAttribute("name", f.getName());
                transients.add(e);
            }
        }

        Element xml = new Element("attributes");
        // The orm.xml schema fixes this order of the attribute kinds: id, basic, version,
        // many-to-one, one-to-many, one-to-one, many-to-many, transient.
        for (List<Element> list : java.util.Arrays.asList(ids, basics, versions, manyToOnes, oneToManys, oneToOnes, manyToManys, transients))
        {
            for (Element e : list)
            {
                xml.addChild(e);
            }
        }
        return xml;
    }

    /**
     * A relationship element (one-to-one, many-to-one, one-to-many, many-to-many) of the field to
     * the target entity class, fetched lazily.
     */
    private static Element newRelationship(String tag, String field, String targetClassName)
    {
        Element e = new Element(tag);
        e.setAttribute("name", field);
        e.setAttribute("target-entity", targetClassName);
        // Every relationship, inverse one-to-ones included, is requested as lazy.
        e.setAttribute("fetch", "LAZY");
        return e;
    }

    /**
     * A join column (tag join-column or inverse-join-column) for the pair {FK, KEY} of a mapping:
     * the column FK referring to the column KEY.
     */
    private static Element addJoinColumn(Element parent, String tag, String[] pair)
    {
        Element joinColumn = parent.addChild(tag);
        // Both columns lose their table prefix; the table of the referenced column is given by the
        // target entity's own mapping.
        joinColumn.setAttribute("name", getColumn(pair[0]));
        joinColumn.setAttribute("referenced-column-name", getColumn(pair[1]));
        return joinColumn;
    }

    /**
     * Privately owned entities are stored, merged and removed with their owner.
     */
    private static void addCascade(Element e, Attribute attribute)
    {
        // Only privately owned relations cascade; all the others get no cascade element and no
        // orphan removal.
        if (AttributeDefinition.getEffectiveRelationshipType(attribute) == RelationshipType.PRIVATELY_OWNED)
        {
            if (e.getName().equals("one-to-many"))
            {
                e.setAttribute("orphan-removal", "true"); // an element taken out of the collection is deleted
            }
            // The cascade children are empty elements, which the static initializer keeps in the
            // output.
            Element cascade = e.addChild("cascade");
            cascade.addChild("cascade-persist");
            cascade.addChild("cascade-merge");
            cascade.addChild("cascade-remove");
        }
    }

    private static String[] splitPair(String mapping)
    {
        // The text is split at the first "=" and each side trimmed: " A.X = B.Y " gives {"A.X",
        // "B.Y"}.
        int index = mapping.indexOf('=');
        if (index == -1)
        {
            throw new BaseRuntimeException("Expected a mapping of the form FK=KEY: " + mapping);
        }
        return new String[] { mapping.substring(0, index).trim(), mapping.substring(index + 1).trim() };
    }

    /**
     * "TABLE.COLUMN" gives COLUMN.
     */
    private static String getColumn(String text)
    {
        // The last dot is used, so "SCHEMA.TABLE.COLUMN" gives COLUMN, and text without a dot is
        // returned whole, trimmed.
        int index = text.lastIndexOf('.');
        return (index == -1) ? text.trim() : text.substring(index + 1).trim();
    }

    /**
     * "TABLE.COLUMN" gives TABLE.
     */
    private static String getTable(String text)
    {
        // Everything before the last dot is kept, so "SCHEMA.TABLE.COLUMN" gives "SCHEMA.TABLE".
        int index = text.lastIndexOf('.');
        if (index == -1)
        {
            throw new BaseRuntimeException("Expected TABLE.COLUMN: " + text);
        }
        return text.substring(0, index).trim();
    }
}
