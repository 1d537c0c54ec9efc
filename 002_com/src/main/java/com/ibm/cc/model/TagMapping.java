/*
 * Maps event data onto an attribute of a process or transfer entity, exposes the mapping as XML,
 * and implements the OpenJPA PersistenceCapable contract for a subclass that adds no managed
 * fields of its own. populate first filters the event through a lazily parsed, cached expression.
 * It then takes a value from a named event value, from the event's XML string or from the tag XML,
 * and falls back to a fixed tag value. The persistence lifecycle hooks pass the mapping to Cluster
 * after each insert, update or delete. The field-number methods forward every number below the
 * inherited count to the superclass and reject the rest.
 */
package com.ibm.cc.model;

import com.ibm.cc.util.XMLUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.metadata.Attribute;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class TagMapping extends com.ibm.cc.model.generated.TagMapping implements PersistenceCapable {

    private static final Logger s_log               = LogManager.getLogger(TagMapping.class);

    /**
     * Parsed form of the event expression; it is null both before the first parse and when no
     * expression string is set, which _eventExprInitialized tells apart.
     */
    private transient Expression                    _eventExpr;

    private transient boolean                       _eventExprInitialized;

    /**
     * Transient, so default serialization skips it; only the two accessors below read or write it.
     */
    private transient Attribute                     eventValueAttribute;

    /**
     * Runs after the superclass hook, so Cluster receives the mapping once the inherited
     * post-insert work is done; postUpdate and postRemove follow the same order.
     */
    protected void postPersist() {
        super.postPersist();
        Cluster.notifyCreated(this);
    }

    protected void postUpdate() {
        super.postUpdate();
        Cluster.notifyUpdated(this);
    }

    protected void postRemove() {
        super.postRemove();
        Cluster.notifyDeleted(this);
    }

    /**
     * Writes the value obtained from the event, if any, to the processOrTransfer, otherwise writes the given value.
     * 
     * @param event
     * @param processOrTransfer
     */
    public void populate(Event event, Entity processOrTransfer) {
        try {
            // A null expression lets every event through, while an event that does not match
            // leaves the entity untouched.
            Expression expr = getExpression();

            if (expr != null && !event.matches(expr)) {
                return;
            }

            String eventValue = getEventValue();
            String populateValue = null;

            if (eventValue != null) {
                // The position of the first dot picks the source: -1 or 0 reads a named event
                // value, so "severity" gives index -1 and reads event.getValue("severity").
                int index = eventValue.indexOf(".");

                if (index <= 0) {
                    if (event.getValue(eventValue) != null) {
                        populateValue = event.getValue(eventValue).toString();
                    }
                }
                else if (eventValue.startsWith("xmlString")) {
                    // A value that starts with xmlString and has a dot further in uses the text
                    // after the first dot as the element name; "xmlString.host" has index 9 and
                    // looks up element "host" in the event's XML string.
                    String xmlString = event.getXmlString();
                    String xmlField = eventValue.substring(index + 1);

                    populateValue = XMLUtil.extractElementValue(xmlString, xmlField);
                }
                else {
                    // Any other dotted value ignores its own text and looks up the element named
                    // by this mapping's attribute in the event's tag XML.
                    populateValue = XMLUtil.extractElementValue(event.getTagXml(), this.getAttribute());
                }
            }

            // an existing value is only overwritten by a value taken from the event
            if (populateValue == null && processOrTransfer.getValue(this.getAttribute()) != null) {
                return;
            }

            // This point is reached only when the event gave a value or the entity has none yet,
            // so the fixed tag value fills an empty attribute but never replaces an existing one.
            if (populateValue == null) {
                populateValue = this.getTagValue();
            }

            {
                // If both the event and the tag value give null, the attribute stays as it was.
                if (populateValue != null) {

                    processOrTransfer.setValue(this.getAttribute(), populateValue);
                }

            }
        }
        catch (Throwable t) {
            // errors are ignored
        }
    }

    /**
     * Synchronized so that concurrent populate calls do not parse the same string twice; if
     * parsing throws, the flag stays false and the next call tries again.
     */
    private synchronized Expression getExpression() {
        if (!_eventExprInitialized) {
            String exprString = getEventExpression();

            if (exprString != null) {
                _eventExpr = Expression.parseExpression(Event.DEFINITION, exprString);
            }

            // Set even when the string is null, so a missing expression is checked once and then
            // cached as null.
            _eventExprInitialized = true;
        }

        return _eventExpr;
    }

    /**
     * Builds a tagMapping element with one addChild call per property in a fixed order; a related
     * object that is null still produces a call with a null value, so the same child names are
     * always requested.
     */
    public Element toXML() {
        Element e = new Element("tagMapping");

        e.addChild("attributeName", this.getAttribute());
        e.addChild("eventExpression", this.getEventExpression());

        if (this.getEventType() == null) {
            e.addChild("eventTypeId", null);
        }
        else {
            // The event type is written as its numeric id, so an id of 7 becomes "7", while the
            // server type is written by its code and the server by its name.
            e.addChild("eventTypeId", Integer.toString(this.getEventType().getId().intValue()));
        }

        e.addChild("eventValue", this.getEventValue());
        e.addChild("mappingName", this.getName());

        if (this.getServerType() == null) {
            e.addChild("nodeTypeName", null);
        }
        else {
            e.addChild("nodeTypeName", this.getServerType().getCode());
        }

        if (this.getServer() == null) {
            e.addChild("serverId", null);
        }
        else {
            e.addChild("serverId", this.getServer().getName());
        }

        e.addChild("tagMappingType", this.getType());

        e.addChild("tagValue", this.getTagValue());

        return e;
    }

    public Attribute getEventValueAttribute() {
        return eventValueAttribute;
    }

    public void setEventValueAttribute(Attribute eventValueAttribute) {
        this.eventValueAttribute = eventValueAttribute;
    }

    // JPA Enhanced methods

    /**
     * {@inheritDoc}
     *
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetEnhancementContractVersion()
     */
    @Override
    public int pcGetEnhancementContractVersion() {
        // Returns the constant this class reports to OpenJPA for the enhancement contract; the
        // sibling entity classes return the same constant.
        return 1674154;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
     * lookup can run in static field initializers and in the static block.
     */
    static java.lang.Class classForName(java.lang.String s) {
        try {
            return java.lang.Class.forName(s);
        }
        catch (ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }

    protected static int pcGetManagedFieldCount() {
        // Adds zero because this class declares no managed fields, so the total equals the
        // superclass count.
        return 0 + com.ibm.cc.model.generated.TagMapping.pcGetManagedFieldCount();
    }

    protected void pcClearFields() {
        super.pcClearFields();
    }

    /**
     * Offset between inherited field numbers and this class's own; with 12 inherited fields,
     * numbers 0 to 11 belong to the superclass.
     */
    private static int pcInheritedFieldCount = com.ibm.cc.model.generated.TagMapping.pcGetManagedFieldCount();

    /**
     * Empty because the subclass persists no extra fields; these arrays go to PCRegistry in the
     * static block, so they must be initialized above it.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[] {};

    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] {};

    private static byte[] pcFieldFlags = new byte[] {};

    /**
     * {@inheritDoc}
     *
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, java.lang.Object, boolean)
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        TagMapping result;
        result = new TagMapping();

        if (clear) {
            result.pcClearFields();
        }

        // The state manager is attached before the key fields are copied from the object id.
        result.pcStateManager = sm;

        result.pcCopyKeyFieldsFromObjectId(oid);

        return result;
    }

    /**
     * {@inheritDoc}
     *
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, boolean)
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        TagMapping result = new TagMapping();

        if (clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;

        return result;
    }

    /**
     * {@inheritDoc}
     *
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceField(int)
     */
    @Override
    public void pcReplaceField(int fieldNumber) {
        // With 12 inherited fields, field 5 is delegated here, while field 12 reaches the switch,
        // whose only case throws.
        if (fieldNumber - pcInheritedFieldCount < 0) {
            super.pcReplaceField(fieldNumber);
            return;
        }

        switch (fieldNumber - pcInheritedFieldCount) {
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceFields(int[])
     */
    @Override
    public void pcReplaceFields(int[] fields) {
        // Replaces the listed fields in array order, so an unknown number throws after the earlier
        // fields have already been replaced.
        for (int field = 0; field < fields.length; field++) {
            pcReplaceField(fields[field]);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideField(int)
     */
    @Override
    public void pcProvideField(int fieldNumber) {
        if (fieldNumber - pcInheritedFieldCount < 0) {
            super.pcProvideField(fieldNumber);
            return;
        }

        switch (fieldNumber - pcInheritedFieldCount) {
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideFields(int[])
     */
    @Override
    public void pcProvideFields(int[] fields) {
        for (int field = 0; field < fields.length; field++) {
            pcProvideField(fields[field]);
        }
    }

    protected void pcCopyField(TagMapping fromObject, int fieldNumber) {
        if (fieldNumber - pcInheritedFieldCount < 0) {
            super.pcCopyField(fromObject, fieldNumber);
            return;
        }

        switch (fieldNumber - pcInheritedFieldCount) {
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyFields(java.lang.Object, int[])
     */
    @Override
    public void pcCopyFields(Object fromObject, int[] fields) {
        // A non-TagMapping argument fails the cast; two instances whose state managers are both
        // null pass the first check and then fail with IllegalStateException.
        TagMapping other = (TagMapping) fromObject;
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int field = 0; field < fields.length; field++) {
            pcCopyField(other, fields[field]);
        }
    }

    /**
     * Class caches that the ternaries below fill on first use; later reads reuse the stored Class
     * instead of looking it up by name.
     */
    static java.lang.Class generatedTagMappingClass;
    static java.lang.Class tagMappingClass;

    /**
     * {@inheritDoc}
     *
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetIDOwningClass()
     */
    @Override
    public Class pcGetIDOwningClass() {
        return tagMappingClass != null ? tagMappingClass : (tagMappingClass = classForName("com.ibm.cc.model.TagMapping"));
    }

    /**
     * Declared before the static block, so it is already resolved when PCRegistry.register
     * receives it.
     */
    private static Class pcPCSuperclass = generatedTagMappingClass != null ? generatedTagMappingClass
        : (generatedTagMappingClass = classForName("com.ibm.cc.model.generated.TagMapping"));

    static {
        // On class initialization, registers the class, its empty field metadata, its persistent
        // superclass and a prototype instance with OpenJPA.
        PCRegistry.register(
            tagMappingClass != null ? tagMappingClass : (tagMappingClass = classForName("com.ibm.cc.model.TagMapping")),
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "com.ibm.cc.model.TagMapping",
            new com.ibm.cc.model.TagMapping());
    }

    private void writeObject(java.io.ObjectOutputStream out)
        throws java.io.IOException {
        // Queried before the fields are written; when it returns true, the detached state is
        // cleared only after defaultWriteObject completes.
        final boolean serializing = pcSerializing();

        out.defaultWriteObject();

        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(java.io.ObjectInputStream in)
        throws java.io.IOException, ClassNotFoundException {
        // Marks the instance as deserialized before its fields are read back.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
