/*
 * Stores comments on events and offers two static lookups: getCommentCountByAlert takes an event
 * id and an optional dvg name from an alert and counts what findCommentBy returns, which queries
 * on the event's id and the dvg column. The rest hooks the class into OpenJPA: a static block
 * registers it with PCRegistry, and the field methods pass every managed field to the generated
 * superclass, since this subclass declares none of its own. The serialization hooks keep OpenJPA's
 * detached state in step when instances are written or read.
 */
package com.ibm.cc.model;

import com.ibm.tenx.db.Expression;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Comment attached to an event, optionally scoped to a dvg.
 */
public class EventComment extends com.ibm.cc.model.generated.EventComment implements PersistenceCapable {
    
    private static final long serialVersionUID = -4355812757589339368L;

    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
    static Class generatedEventCommentClass;
    static Class eventCommentClass;

    // registers this class with the OpenJPA enhancer registry
    static {
        // The inherited count is read first because the field methods below use it to split
        // indices between this class and its superclass.
        pcInheritedFieldCount = com.ibm.cc.model.generated.EventComment.pcGetManagedFieldCount();
        pcPCSuperclass = generatedEventCommentClass != null
           ? generatedEventCommentClass
           : (generatedEventCommentClass = loadClass("com.ibm.cc.model.generated.EventComment"));
        pcFieldNames = new String[0];
        pcFieldTypes = new Class[0];
        pcFieldFlags = new byte[0];
        // Registers with empty field arrays and a prototype instance, which OpenJPA can use to
        // build new instances through pcNewInstance.
        PCRegistry.register(eventCommentClass != null ? eventCommentClass
                : (eventCommentClass = loadClass("com.ibm.cc.model.EventComment")),
            pcFieldNames, pcFieldTypes, pcFieldFlags, 
            pcPCSuperclass, "com.ibm.cc.model.EventComment", new EventComment());
    }
    
    /**
     * Static utility method to get the count of comments based on event and dvg.
     * The dvg can be null.
     */
    public static int getCommentCountByAlert(Alert alert)
    {
        int commentCount = 0;
        
        Long eventId = alert.getEventId();
        
        // we must supply a dvg name because the find below will attempt to
        // filter comments against the supplied name only
        String dvgName = null;
        // With no dvg on the alert, dvgName stays null, so only comments that have no dvg are
        // counted, not all comments on the event.
        if(alert.getDvg() != null)
        {
            dvgName = alert.getDvg().getName();
        }
        
        List<EventComment> comments = EventComment.findCommentBy(eventId, dvgName);
        // A null result counts as zero comments.
        if (comments != null)
        {
            commentCount = comments.size();
        }        
        
        return commentCount;
    }
    
    
    /**
     * Static utility method to find all comments by both event id and dvg.
     * A null dvg name matches comments without a dvg.
     */
    public static List<EventComment> findCommentBy(Long eventId, String dvgName)
    {
        
        // Matches on the id of the linked event, reached through the EVENT relation, not on a
        // local column.
        Expression where = EVENT.append(Event.EVENT_ID).isEqualTo(eventId);
        
        // A null name becomes an IS NULL test, so comments scoped to any dvg are left out; a given
        // name matches only that dvg.
        if (dvgName != null){
            where = Expression.and(where, DVG.isEqualTo(dvgName));
        } else {
            where = Expression.and(where, DVG.isNull());
        }
        
        List<EventComment> comments = 
            EventComment.select().where(where).execute();
        
        // The list is returned as the query gives it, with no empty-list default.
        return comments;
    }

    @Override
    public int pcGetEnhancementContractVersion() {return 1674154;}

    static Class loadClass(String cname) 
    {
        try
        {
            return Class.forName(cname);
        }
        catch (ClassNotFoundException e)
        {
            // A missing class becomes an Error, so a failed lookup in the static block stops class
            // initialization.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    @Override
    protected void pcClearFields() {
        super.pcClearFields();
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        EventComment o = new EventComment();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = sm;
        // Key fields are copied from the object id only after the state manager is set.
        o.pcCopyKeyFieldsFromObjectId(oid);
        return o;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        EventComment o = new EventComment();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = sm;
        return o;
    }

    protected static int pcGetManagedFieldCount()
    {
        return 0 +
            com.ibm.cc.model.generated.EventComment.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int index)
    {
        // Indices below the inherited count go to the superclass; say it manages 10 fields, then
        // index 9 gives offset -1 and is delegated, while index 10 gives offset 0 and throws,
        // because this class adds no fields.
        int pcInheritedOffset = index - pcInheritedFieldCount;
        if(pcInheritedOffset < 0) {
            super.pcReplaceField(index);
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] indices)
    {
        for(int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    @Override
    public void pcProvideField(int index)
    {
        int pcInheritedOffset = index - pcInheritedFieldCount;
        if(pcInheritedOffset < 0) {
            super.pcProvideField(index);
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcProvideFields(int[] indices)
    {
        for(int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    protected void pcCopyField(EventComment o, int index)
    {
        int pcInheritedOffset = index - pcInheritedFieldCount;
        if(pcInheritedOffset < 0) {
            super.pcCopyField(o, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(Object o, int[] indices)
    {
        EventComment other = (EventComment)o;
        // Both instances must share the same non-null state manager before any field is copied.
        if(other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();
        for(int i = 0; i < indices.length; i++)
            pcCopyField(other, indices[i]);
    }

    @Override
    public Class pcGetIDOwningClass() {
        return eventCommentClass != null
           ? eventCommentClass : (eventCommentClass = loadClass("com.ibm.cc.model.EventComment"));
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The flag is read before the default write, and the detached state is cleared only after
        // the fields are written.
        boolean pcSerializing = pcSerializing();
        out.defaultWriteObject();
        if (pcSerializing)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The instance is marked as deserialized before its fields are read back.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
    
}
