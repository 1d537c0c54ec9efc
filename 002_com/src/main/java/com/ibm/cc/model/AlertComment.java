/*
 * Binds the AlertComment entity from the generated package into OpenJPA's PersistenceCapable
 * contract without adding any persistent fields of its own. A static block registers the class in
 * PCRegistry, with empty field tables and a prototype instance. The runtime then creates instances
 * through pcNewInstance and moves field values through the replace, provide and copy methods, and
 * each of these forwards inherited field indices to the superclass. The writeObject and readObject
 * hooks adjust the detached state around Java serialization.
 */
package com.ibm.cc.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class AlertComment extends com.ibm.cc.model.generated.AlertComment implements PersistenceCapable {

    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
    private static final long serialVersionUID = -8016420826853374246L;

    static {
     // This count is captured before registration so the index checks below know where the
     // superclass's fields end; with, say, 5 inherited fields it holds 5.
     pcInheritedFieldCount = com.ibm.cc.model.generated.AlertComment.pcGetManagedFieldCount();
     pcPCSuperclass = com.ibm.cc.model.generated.AlertComment.class;
     // All three tables are empty because this class declares no managed fields of its own.
     pcFieldNames = new String[0];
     pcFieldTypes = new Class[0];
     pcFieldFlags = new byte[0];
     PCRegistry.register(com.ibm.cc.model.AlertComment.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "com.ibm.cc.model.AlertComment", new AlertComment());
    }

    @Override
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager,
        Object oid, boolean clear) {

        AlertComment result = new AlertComment();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);

        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager,
        boolean clear) {
        AlertComment result = new AlertComment();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = stateManager;

        return result;
    }

    @Override
    protected void pcClearFields() {
       super.pcClearFields();
    }

    protected static int pcGetManagedFieldCount() {
        return 0 + com.ibm.cc.model.generated.AlertComment.pcGetManagedFieldCount();
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 1674154;
    }

    @Override
    public void pcReplaceField(int field) {
        // Indices below the inherited count belong to the superclass: with 5 inherited fields,
        // index 4 is forwarded and index 5 throws, since no field is declared here.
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
	 	for (int i = 0; i < fields.length; i++)
			pcProvideField(fields[i]);
    }

    protected void pcCopyField(AlertComment sv, int field) {
        if ((field - pcInheritedFieldCount) < 0) {
            super.pcCopyField(sv, field);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object o, int[] fields) {
        AlertComment sv = (AlertComment)o;
        // Both objects must share one state manager; two instances with no manager pass this test
        // and then fail the null check with IllegalStateException.
        if (sv.pcStateManager != pcStateManager) throw new IllegalArgumentException();
        if (pcStateManager == null) throw new IllegalStateException();
	 	for (int i = 0; i < fields.length; i++)
		   pcCopyField(sv, fields[i]);
    }

    @Override
    public Class pcGetIDOwningClass() {
        return com.ibm.cc.model.AlertComment.class;
    }

    private void writeObject(java.io.ObjectOutputStream oos) throws IOException { 
        // The result of pcSerializing is read before writing, so that, when it is true, detached
        // state is reset to null only after the default write has finished.
        boolean shouldClear = pcSerializing();
        oos.defaultWriteObject(); 
        if (shouldClear) {
            pcSetDetachedState(null);
        }
    } 

    private void readObject(java.io.ObjectInputStream ois)
        throws IOException, ClassNotFoundException { 
        // Marks the instance as deserialized before its fields are read back.
        pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject(); 
    }
}
