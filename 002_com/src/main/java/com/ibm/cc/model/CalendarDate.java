/*
 * Persists CalendarDate entries through OpenJPA and keeps the owning calendar's modification date
 * current. The prePersist, preUpdate and preRemove hooks each stamp the calendar with the current
 * time before deferring to the superclass. As a result, adding, changing or deleting one date
 * marks its calendar as modified. The remaining members supply the PersistenceCapable contract:
 * registration with PCRegistry at class initialization, instance creation, and index-checked field
 * access. That access forwards every valid index to the superclass, because no fields are declared
 * here.
 */
package com.ibm.cc.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class CalendarDate extends com.ibm.cc.model.generated.CalendarDate implements PersistenceCapable {

    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
    private static final long serialVersionUID = -8110878863363684850L;

    static {
     pcInheritedFieldCount = com.ibm.cc.model.generated.CalendarDate.pcGetManagedFieldCount();
     pcPCSuperclass = com.ibm.cc.model.generated.CalendarDate.class;
     // No field names, types or flags of its own are registered; every managed field comes from
     // the superclass.
     pcFieldNames = new String[0];
     pcFieldTypes = new Class[0];
     pcFieldFlags = new byte[0];
     PCRegistry.register(com.ibm.cc.model.CalendarDate.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "com.ibm.cc.model.CalendarDate", new CalendarDate());
    }
    
    /**
     * Update modification date on group when a date changes
     */
    @Override
    protected void prePersist() {
        updateGroupModificationDate();
        super.prePersist();
    }

    /**
     * Runs the same calendar stamp on update as on persist, before the superclass hook.
     */
    @Override
    protected void preUpdate() {
        updateGroupModificationDate();
        super.preUpdate();
    }

    /**
     * Removal also counts as a change, so the calendar is stamped even though this date is being
     * deleted.
     */
    @Override
    protected void preRemove() {
        updateGroupModificationDate();
        super.preRemove();
    }

    /**
     * Does nothing when the date has no calendar; otherwise it sets the modification date to the
     * current time, using a new Date on each call.
     */
    private void updateGroupModificationDate() {
        Calendar cal = getCalendar();
        if (cal != null) {
            cal.setModificationDate(new Date());
        }
    }

    @Override
    public String toString() {
        // Produces the definition name followed by the modify type and date in parentheses; null
        // values print as "null" through string concatenation.
        return DEFINITION.getName() + "(" + getModifyType() + ", " + getModifyDate() + ")";
    }

    @Override
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager,
        Object oid, boolean clear) {

        CalendarDate result = new CalendarDate();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);

        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager,
        boolean clear) {
        CalendarDate result = new CalendarDate();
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
        return 0 + com.ibm.cc.model.generated.CalendarDate.pcGetManagedFieldCount();
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 1674154;
    }

    @Override
    public void pcReplaceField(int field) {
        // With N inherited fields, indices 0 to N-1 go to the superclass and N or higher throw
        // IllegalArgumentException.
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

    protected void pcCopyField(CalendarDate sv, int field) {
        if ((field - pcInheritedFieldCount) < 0) {
            super.pcCopyField(sv, field);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object o, int[] fields) {
        CalendarDate sv = (CalendarDate)o;
        // Copying requires both instances to be managed by the same non-null state manager; a
        // mismatch raises IllegalArgumentException, and a shared null manager raises
        // IllegalStateException.
        if (sv.pcStateManager != pcStateManager) throw new IllegalArgumentException();
        if (pcStateManager == null) throw new IllegalStateException();
	 	for (int i = 0; i < fields.length; i++)
		   pcCopyField(sv, fields[i]);
    }

    @Override
    public Class pcGetIDOwningClass() {
        return com.ibm.cc.model.CalendarDate.class;
    }

    private void writeObject(java.io.ObjectOutputStream oos) throws IOException { 
        // The clearing decision is taken before the write and applied after it.
        boolean shouldClear = pcSerializing();
        oos.defaultWriteObject(); 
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
