/*
 * Makes the BpStat superclass usable as an OpenJPA PersistenceCapable entity while declaring no
 * persistent fields here. Static initialization records the inherited field count and registers
 * the class with PCRegistry. The runtime then builds instances via pcNewInstance and reads or
 * writes fields by index. This class passes an index to the superclass when it is below that count
 * and rejects it otherwise. Serialization hooks adjust the detached state around the default read
 * and write.
 */
package com.ibm.cc.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class BpStat extends com.ibm.cc.model.generated.BpStat implements PersistenceCapable {

    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
    private static final long serialVersionUID = 492611969953633406L;

    static {
     pcInheritedFieldCount = com.ibm.cc.model.generated.BpStat.pcGetManagedFieldCount();
     pcPCSuperclass = com.ibm.cc.model.generated.BpStat.class;
     pcFieldNames = new String[0];
     pcFieldTypes = new Class[0];
     pcFieldFlags = new byte[0];
     PCRegistry.register(com.ibm.cc.model.BpStat.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "com.ibm.cc.model.BpStat", new BpStat());
    }

    @Override
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager,
        Object oid, boolean clear) {

        // A fresh object is cleared if asked, then given the state manager, and then has its key
        // fields filled from the object id; this overload is the one that takes an id.
        BpStat result = new BpStat();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);

        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager,
        boolean clear) {
        // Takes the same steps without an object id, so key fields keep whatever values
        // construction and clearing left.
        BpStat result = new BpStat();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = stateManager;

        return result;
    }

    @Override
    protected void pcClearFields() {
       super.pcClearFields();
    }

    /**
     * Adds zero to the superclass count, so any subclass of BpStat would number its own fields
     * starting right after the inherited ones.
     */
    protected static int pcGetManagedFieldCount() {
        return 0 + com.ibm.cc.model.generated.BpStat.pcGetManagedFieldCount();
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 1674154;
    }

    @Override
    public void pcReplaceField(int field) {
        if ((field - pcInheritedFieldCount) < 0) {
            super.pcReplaceField(field);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] fields) {
	 	// An empty array does nothing; an invalid index throws partway, after the earlier indices
	 	// in the array have already been replaced.
	 	for (int i = 0; i < fields.length; i++)
			pcReplaceField(fields[i]);
    }

    @Override
    public void pcProvideField(int field) {
        if ((field - pcInheritedFieldCount) < 0) {
            super.pcProvideField(field);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] fields) {
	 	for (int i = 0; i < fields.length; i++)
			pcProvideField(fields[i]);
    }

    protected void pcCopyField(BpStat sv, int field) {
        if ((field - pcInheritedFieldCount) < 0) {
            super.pcCopyField(sv, field);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object o, int[] fields) {
        BpStat sv = (BpStat)o;
        // The cast throws ClassCastException for a non-BpStat argument before either state manager
        // check runs.
        if (sv.pcStateManager != pcStateManager) throw new IllegalArgumentException();
        if (pcStateManager == null) throw new IllegalStateException();
	 	for (int i = 0; i < fields.length; i++)
		   pcCopyField(sv, fields[i]);
    }

    @Override
    public Class pcGetIDOwningClass() {
        return com.ibm.cc.model.BpStat.class;
    }

    private void writeObject(java.io.ObjectOutputStream oos) throws IOException { 
        boolean shouldClear = pcSerializing();
        oos.defaultWriteObject(); 
        // Skipped when pcSerializing returns false, which leaves the detached state as it was.
        if (shouldClear) {
            pcSetDetachedState(null);
        }
    } 

    private void readObject(java.io.ObjectInputStream ois)
        throws IOException, ClassNotFoundException { 
        pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject(); 
    }
}
