package com.ibm.cc.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Class for a locked user
 */
public class UserLock extends com.ibm.cc.model.generated.UserLock implements PersistenceCapable {

	/**
	 * Returns the OpenJPA enhancer version contract that this class was enhanced against
	 * @return
	 */
    public int pcGetEnhancementContractVersion() {
        // Returned to OpenJPA so it can check this class against the enhancement contract it
        // expects; a mismatch makes the entity unusable.
        return 1674154;
    }

    /**
     * Loads the given class name
     * @param name
     * @return
     */
    static Class pcLoadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A missing class is rethrown as NoClassDefFoundError, an Error, so callers in static
            // initializers need no checked exception handling.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Clears all fields in this entity
     */
    protected void pcClearFields() {
    	// This class declares no managed fields of its own, so clearing is entirely delegated to
    	// the superclass.
    	super.pcClearFields();
    }

    /**
     * Instantiates a new instance using provided state manager and object id
     * @param sm
     * @param oid
     * @param clear
     * @return
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        UserLock result = new UserLock();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // The state manager is set before the key fields are copied from the object id.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Instantiates a new instance using provided state manager
     * @param sm
     * @param clear
     * @return
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        UserLock result = new UserLock();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Returns the number of fields managed by OpenJPA
     * @return
     */
    protected static int pcGetManagedFieldCount() {
        // The added zero is this class's own managed field count; the total is the superclass
        // count.
        return 0 + com.ibm.cc.model.generated.UserLock.pcGetManagedFieldCount();
    }

	/**
	 * Callback for OpenJPA to replace the given field
	 * @param index
	 */
    public void pcReplaceField(int index) {
        // Indexes below the inherited count belong to the superclass; with no fields of its own,
        // any other index is invalid and throws.
        int nextIndex = index - pcInheritedFieldCount;
        if (nextIndex < 0) {
        	super.pcReplaceField(index);
        	return;
        }
		throw new IllegalArgumentException();
    }

	/**
	 * Callback for OpenJPA to replace the given fields
	 * @param indexes
	 */
    public void pcReplaceFields(int[] indexes) {
        for (int index = 0; index < indexes.length; ++index) {
            pcReplaceField(indexes[index]);
        }
    }

	/**
	 * Callback for OpenJPA to provide the given field
	 * @param index
	 */
    public void pcProvideField(int index) {
        int nextIndex = index - pcInheritedFieldCount;
        if (nextIndex < 0) {
        	super.pcProvideField(index);
        	return;
        }
		throw new IllegalArgumentException();
    }

	/**
	 * Callback for OpenJPA to provide the given fields
	 * @param indexes
	 */
    public void pcProvideFields(int[] indexes) {
        for (int index = 0; index < indexes.length; ++index) {
            pcProvideField(indexes[index]);
        }
    }

    /**
     * Callback for OpenJPA to copy the field from the given entity
     * @param obj
     * @param index
     */
    protected void pcCopyField(UserLock obj, int index) {
        int nextIndex = index - pcInheritedFieldCount;
        if (nextIndex < 0) {
        	super.pcCopyField(obj, index);
        	return;
        }
		throw new IllegalArgumentException();
    }

    /**
     * Callback for OpenJPA to copy the given fields from the given entity
     * @param obj
     * @param indexes
     */
    public void pcCopyFields(Object obj, int[] indexes) {
        UserLock tmp = (UserLock) obj;
        // Both instances must share the same state manager, and it must not be null, before any
        // field is copied.
        if (tmp.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indexes.length; ++i) {
        	pcCopyField(tmp, indexes[i]);
        }
    }

	/**
	 * Callback for OpenJPA to get the class that OpenJPA uses to generate the object id for this entity
	 * @return
	 */
    public Class pcGetIDOwningClass() {
        // The class is loaded lazily on first call and cached in the static field.
        return userLockClass != null ? userLockClass : 
            (userLockClass = pcLoadClass("com.ibm.cc.model.UserLock"));
    }

	/**
	 * Provides serialization capabilities
	 * @param out
	 * @throws IOException
	 */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The flag is read before writing, so the detached state is cleared only after the default
        // fields have been written.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing) {
            pcSetDetachedState(null);
        }
    }

	/**
	 * Provides de-serialization capabilities
	 * @param in
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
    private void readObject(ObjectInputStream in) throws IOException,
        ClassNotFoundException {
        // Marks the instance as deserialized before reading fields, so OpenJPA treats it as
        // detached.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

    static Class generatedUserLockClass;
    static Class userLockClass;
    /**
     * Static initializer required by OpenJPA to enhance the entity
     */
	private static int pcInheritedFieldCount = com.ibm.cc.model.generated.UserLock.pcGetManagedFieldCount();
    private static String[] pcFieldNames = new String[]{};
    private static Class[] pcFieldTypes = new Class[]{};
    private static byte[] pcFieldFlags = new byte[]{};
    private static Class pcPCSuperclass = generatedUserLockClass != null ? generatedUserLockClass :
        (generatedUserLockClass = pcLoadClass("com.ibm.cc.model.generated.UserLock"));
    static {
        // Registers the class, its empty field metadata and its superclass with OpenJPA; a new
        // instance serves as the registry template.
        PCRegistry.register(userLockClass != null ? userLockClass :
            (userLockClass = pcLoadClass("com.ibm.cc.model.UserLock")),
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "com.ibm.cc.model.UserLock", new UserLock());
    }

    /**
     * Required for Serializable
     */
    private static final long serialVersionUID = -1585415602806087799L;

    /**
     * Retrieves the UserLock object represented by the given username
     * @param username
     * @return
     */
    public static UserLock findByUsername(String username) {
      // A null username returns null without running a query.
      if (username == null) {
        return null;
      }
      List<UserLock> results = select().where(USERNAME.isEqualTo(username)).execute();
      // If several rows match, only the first returned is used; with no match the result is null.
      if (results.size() > 0) {
        return results.get(0);
      }
      return null;
    }
}
