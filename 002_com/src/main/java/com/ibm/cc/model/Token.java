package com.ibm.cc.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * The persistence token entity class
 */
public class Token extends com.ibm.cc.model.generated.Token implements PersistenceCapable {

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
            // A missing class is rethrown as NoClassDefFoundError, an Error, so callers in static
            // initializers need no checked exception handling.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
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
        Token result = new Token();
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
        Token result = new Token();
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
        return 0 + com.ibm.cc.model.generated.Token.pcGetManagedFieldCount();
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
    protected void pcCopyField(Token obj, int index) {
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
        Token tmp = (Token) obj;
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
        return tokenClass != null ? tokenClass : 
            (tokenClass = pcLoadClass("com.ibm.cc.model.Token"));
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

    static Class generatedTokenClass;
    static Class tokenClass;
    /**
     * Static initializer required by OpenJPA to enhance the entity
     */
	private static int pcInheritedFieldCount = com.ibm.cc.model.generated.Token.pcGetManagedFieldCount();
    private static String[] pcFieldNames = new String[]{};
    private static Class[] pcFieldTypes = new Class[]{};
    private static byte[] pcFieldFlags = new byte[]{};
    private static Class pcPCSuperclass = generatedTokenClass != null ? generatedTokenClass :
        (generatedTokenClass = pcLoadClass("com.ibm.cc.model.generated.Token"));
    static {
        // Registers the class, its empty field metadata and its superclass with OpenJPA; a new
        // instance serves as the registry template.
        PCRegistry.register(tokenClass != null ? tokenClass :
            (tokenClass = pcLoadClass("com.ibm.cc.model.Token")),
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "com.ibm.cc.model.Token", new Token());
    }

    /**
     * Required for Serializable
     */
    private static final long serialVersionUID = 1149967483641676728L;
}
