/*
 * Extends the per-user alert category limit entity with a translated category description and a
 * tilde-separated export line. Its pc* members implement OpenJPA's PersistenceCapable contract and
 * hand every managed field to the superclass, since no persistent fields are declared here.
 */
package com.ibm.cc.model;

import com.ibm.saas.core.i18n.Message;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class AlertCategoryLimit extends com.ibm.cc.model.generated.AlertCategoryLimit implements PersistenceCapable {
    
    /**
     * Returns null when there is no category or the category has no description key; otherwise the
     * key is translated through Message.
     */
    @Override
    public String getCategoryDesc(){
        ServerMessageCategory cat = this.getCategoryId();
        String desc = null;
        if( cat == null || cat.getCategoryDescKey() == null)
            return desc;
        String key = cat.getCategoryDescKey();
        Message m = new Message(key);
        desc = m.translate();
        return desc;
    }
    
    /**
     * Builds username~category local name~limit, using a space for a missing user or category and
     * 0 for a missing limit. For example, user u1, category c and limit 5 give u1~c~5.
     */
    public String toTSV(){
        
        StringBuffer buf = new StringBuffer();
        
        buf.append(this.getUserId() == null ? " " : this.getUserId().getUsername() );
        buf.append("~");
        buf.append(this.getCategoryId() == null ? " " : this.getCategoryId().getLocalName() );
        buf.append("~");
        // The limit is appended as an int, so any fractional part of the stored number is dropped.
        buf.append(this.getCategoryLimit() == null ? "0" : this.getCategoryLimit().intValue() );
        
        return buf.toString();
    }
    
/**
 * OpenJPA metadata: the inherited count equals the superclass's managed field count, and the
 * arrays are empty because no fields are added.
 */
private static int pcInheritedFieldCount;
private static String[] pcFieldNames;
private static Class[] pcFieldTypes;
private static byte[] pcFieldFlags;
private static Class pcPCSuperclass;

@Override
public int pcGetEnhancementContractVersion() {
	return 1674154;
}

/**
 * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError.
 */
static Class class$(String className) {
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

@Override
protected void pcClearFields() {
	super.pcClearFields();
}

/**
 * Creates an instance bound to the given state manager, optionally cleared, with key fields taken
 * from the object id.
 */
@Override
public PersistenceCapable pcNewInstance(StateManager val, Object oid, boolean clear) {
	AlertCategoryLimit result = new AlertCategoryLimit();
	if (clear) {
		result.pcClearFields();}
	result.pcStateManager = val;
	result.pcCopyKeyFieldsFromObjectId(oid);
	return result;}

@Override
public PersistenceCapable pcNewInstance(StateManager val, boolean clear) {
	AlertCategoryLimit result = new AlertCategoryLimit();
	if (clear) {
		result.pcClearFields();}
	result.pcStateManager = val;
	return result;}

protected static int pcGetManagedFieldCount() {
	return 0
		 + com.ibm.cc.model.generated.AlertCategoryLimit.pcGetManagedFieldCount()
		;}

/**
 * Indexes below the inherited count go to the superclass, and any other index throws, since this
 * class has no local fields.
 */
@Override
public void pcReplaceField(int index) {
	int i = index - pcInheritedFieldCount;
	if (i < 0) {
		super.pcReplaceField(index);
		return;
	}
	throw new IllegalArgumentException ();
}

@Override
public void pcReplaceFields(int[] fields) {
	int i = 0;
	while (i < fields.length) {
		pcReplaceField(fields[i]);
		i++;
	}}

@Override
public void pcProvideField(int index) {
	int i = index - pcInheritedFieldCount;
	if (i < 0) {
		super.pcProvideField(index);
		return;
	}
	throw new IllegalArgumentException ();
}

@Override
public void pcProvideFields(int[] fields) {
	int i = 0;
	while (i < fields.length) {
		pcProvideField(fields[i]);
		i++;
	}}

/**
 * Copies inherited fields through the superclass and rejects any local index.
 */
protected void pcCopyField(AlertCategoryLimit val, int index) {
	int i = index - pcInheritedFieldCount;
	if (i < 0) {
		super.pcCopyField(val, index);
		return;
	}
	throw new IllegalArgumentException ();
}

/**
 * Both instances need the same non-null state manager before any field is copied.
 */
@Override
public void pcCopyFields(Object fromObj, int[] fields) {
	AlertCategoryLimit fromCasted = (AlertCategoryLimit) fromObj;
	if ((fromCasted.pcStateManager != this.pcStateManager)) {
		throw new IllegalArgumentException ();
		}
	if (this.pcStateManager == null) {
		throw new java.lang.IllegalStateException ();
		}
	int i = 0;
	while (i < fields.length) {
		pcCopyField(fromCasted, fields[i]);
		i++;
	}
}

@Override
public Class pcGetIDOwningClass() {
	return 	(alertCategoryLimitClass == null ?
		alertCategoryLimitClass = class$("com.ibm.cc.model.AlertCategoryLimit") :
		alertCategoryLimitClass);}

static Class generatedAlertCategoryLimitClass;
static Class alertCategoryLimitClass;

/**
 * If pcSerializing reports true, the detached state is cleared after the default fields are
 * written.
 */
private void writeObject(ObjectOutputStream out)
	  throws IOException {
	boolean savedDeserialized =
		this.pcSerializing ();
	out.defaultWriteObject ();
	if (savedDeserialized) {
		this.pcSetDetachedState (null);
	}

}

/**
 * Marks the instance DESERIALIZED before its fields are read back.
 */
private void readObject(ObjectInputStream in)
	  throws IOException, ClassNotFoundException {
	this.pcSetDetachedState (org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
	in.defaultReadObject ();
}

private static final long serialVersionUID = 1L;

static {
	// Runs at class load: it records the inherited count and the superclass, then registers this
	// class with OpenJPA, passing empty field metadata and a prototype instance.
	pcInheritedFieldCount =
	com.ibm.cc.model.generated.AlertCategoryLimit.pcGetManagedFieldCount ()
		+ 0;
	pcPCSuperclass = (AlertCategoryLimit.generatedAlertCategoryLimitClass == null ?
		AlertCategoryLimit.generatedAlertCategoryLimitClass = AlertCategoryLimit.class$("com.ibm.cc.model.generated.AlertCategoryLimit") :
		AlertCategoryLimit.generatedAlertCategoryLimitClass);
	pcFieldNames =
		new String[] {
		};
	pcFieldTypes =
		new Class[] {
		};
	pcFieldFlags =
		new byte[] {
		};
	PCRegistry.register ((AlertCategoryLimit.alertCategoryLimitClass == null ?
		AlertCategoryLimit.alertCategoryLimitClass = AlertCategoryLimit.class$("com.ibm.cc.model.AlertCategoryLimit") :
		AlertCategoryLimit.alertCategoryLimitClass),
		pcFieldNames,
		pcFieldTypes,
		pcFieldFlags,
		pcPCSuperclass,
		"com.ibm.cc.model.AlertCategoryLimit",
		new AlertCategoryLimit());
}
}
