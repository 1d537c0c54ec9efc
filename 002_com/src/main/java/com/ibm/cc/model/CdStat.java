package com.ibm.cc.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * CdStat model class
 */
public class CdStat extends com.ibm.cc.model.generated.CdStat implements PersistenceCapable {

    /**
     * Stores how many managed fields the superclass declares; every index check in this class
     * compares against it.
     */
    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
    private static final long serialVersionUID = -4362842613578800412L;

    static {
     // Set before registration so the boundary is in place when the registry receives the
     // prototype instance.
     pcInheritedFieldCount = com.ibm.cc.model.generated.CdStat.pcGetManagedFieldCount();
     pcPCSuperclass = com.ibm.cc.model.generated.CdStat.class;
     pcFieldNames = new String[0];
     pcFieldTypes = new Class[0];
     pcFieldFlags = new byte[0];
     // Registers the class with empty field tables, the superclass as persistent parent, its name
     // and a prototype instance.
     PCRegistry.register(com.ibm.cc.model.CdStat.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "com.ibm.cc.model.CdStat", new CdStat());
    }

    @Override
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager,
        Object oid, boolean clear) {

        // Fields are cleared only when clear is true; the state manager is attached after
        // clearing, and key fields are copied from oid last.
        CdStat result = new CdStat();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);

        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager,
        boolean clear) {
        CdStat result = new CdStat();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = stateManager;

        return result;
    }

    @Override
    protected void pcClearFields() {
       // Delegates entirely, since CdStat adds no fields that would need resetting.
       super.pcClearFields();
    }

    protected static int pcGetManagedFieldCount() {
        return 0 + com.ibm.cc.model.generated.CdStat.pcGetManagedFieldCount();
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 1674154;
    }

    @Override
    public void pcReplaceField(int field) {
        // A field index is valid here only if it is below the inherited count; for 3 inherited
        // fields, 0 to 2 pass to the superclass and 3 throws.
        if ((field - pcInheritedFieldCount) < 0) {
            super.pcReplaceField(field);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] fields) {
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
	 	// Stops at the first index that throws; values for the earlier indices have already been
	 	// provided.
	 	for (int i = 0; i < fields.length; i++)
			pcProvideField(fields[i]);
    }

    protected void pcCopyField(CdStat sv, int field) {
        if ((field - pcInheritedFieldCount) < 0) {
            super.pcCopyField(sv, field);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object o, int[] fields) {
        CdStat sv = (CdStat)o;
        // Identity comparison: the other object must hold the very same state manager, not an
        // equal one.
        if (sv.pcStateManager != pcStateManager) throw new IllegalArgumentException();
        if (pcStateManager == null) throw new IllegalStateException();
	 	for (int i = 0; i < fields.length; i++)
		   pcCopyField(sv, fields[i]);
    }

    @Override
    public Class pcGetIDOwningClass() {
        return com.ibm.cc.model.CdStat.class;
    }

    private void writeObject(java.io.ObjectOutputStream oos) throws IOException { 
        // Reads the pcSerializing flag first, then clears the detached state after the default
        // write only if that flag was true.
        boolean shouldClear = pcSerializing();
        oos.defaultWriteObject(); 
        if (shouldClear) {
            pcSetDetachedState(null);
        }
    } 

    private void readObject(java.io.ObjectInputStream ois)
        throws IOException, ClassNotFoundException { 
        // Sets the detached state to DESERIALIZED before the default read, so the marker is
        // already present while fields load.
        pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject(); 
    }
}
