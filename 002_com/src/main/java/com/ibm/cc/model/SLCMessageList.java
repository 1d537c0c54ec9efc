/*
 * Binds the SLC message list entity to OpenJPA's PersistenceCapable contract without adding
 * persistent fields of its own. Its static block registers the class and a prototype instance with
 * PCRegistry. The replace, provide and copy calls pass indexes below the superclass's
 * managed-field count to the superclass and reject higher ones. The serialization hooks set and
 * clear OpenJPA's detached state around Java serialization.
 */
package com.ibm.cc.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class SLCMessageList extends com.ibm.cc.model.generated.SLCMessageList implements PersistenceCapable {
	
	private static final long serialVersionUID = 2486075630004000808L;
	/**
	 * Superclass field count; since this class adds none, every index at or above it is out of
	 * range.
	 */
	private static int pcInheritedFieldCount = com.ibm.cc.model.generated.SLCMessageList.pcGetManagedFieldCount();
	@Override
	public int pcGetEnhancementContractVersion() { return 1674154; }
	static Class generatedSLCMessageListClass;
	static Class slcMessageListClass;
	/**
	 * Initialized before the static block runs, so registration receives the loaded superclass.
	 */
	private static Class pcPCSuperclass =
		generatedSLCMessageListClass != null ? generatedSLCMessageListClass :
			(generatedSLCMessageListClass = classForName("com.ibm.cc.model.generated.SLCMessageList"));
	private static String[] pcFieldNames = new String[0];
	private static Class[] pcFieldTypes = new Class[0];
	private static byte[] pcFieldFlags = new byte[0];
	
	static {
		// Registers empty field metadata and a prototype instance; the class object is cached in
		// slcMessageListClass.
		PCRegistry.register(slcMessageListClass != null ? slcMessageListClass :
			(slcMessageListClass = classForName("com.ibm.cc.model.SLCMessageList")), pcFieldNames,
			pcFieldTypes, pcFieldFlags, pcPCSuperclass, "com.ibm.cc.model.SLCMessageList", new SLCMessageList());
	}
	
	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError so a missing class stops static
	 * initialization.
	 */
	static Class classForName(String name) {
		try { return Class.forName(name); }
		catch (ClassNotFoundException cnfe) { throw new NoClassDefFoundError(cnfe.getMessage()); }
	}
	
	protected void pcClearFields() {
		super.pcClearFields();
	}
	
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
		SLCMessageList result = new SLCMessageList();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = pcStateManager;
		// Key fields come from the object id once the state manager is set.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}
	
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
		SLCMessageList result = new SLCMessageList();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = pcStateManager;
		return result;
	}
	
	protected static int pcGetManagedFieldCount() {
		return 0 + com.ibm.cc.model.generated.SLCMessageList.pcGetManagedFieldCount();
	}
	
	public void pcReplaceField(int index) {
		// Only superclass indexes are valid here; others raise IllegalArgumentException.
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcReplaceField(index);
			return;
		}
		throw new IllegalArgumentException();
	}
	
	public void pcReplaceFields(int[] indexes) {
		for (int i = 0; i < indexes.length; i++) {
			this.pcReplaceField(indexes[i]);
		}
	}
	
	public void pcProvideField(int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcProvideField(index);
			return;
		}
		throw new IllegalArgumentException();
	}
	
	public void pcProvideFields(int[] indexes) {
		for (int i = 0; i < indexes.length; i++) {
			this.pcProvideField(indexes[i]);
		}
	}
	
	protected void pcCopyField(SLCMessageList from, int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcCopyField(from, index);
			return;
		}
		throw new IllegalArgumentException();
	}
	
	public void pcCopyFields(Object from, int[] indexes) {
		SLCMessageList other = (SLCMessageList) from;
		// Both instances must share the same non-null state manager before any field is copied.
		if (other.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		} else if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < indexes.length; i++) {
			this.pcCopyField(other, indexes[i]);
		}
	}
	
	public Class pcGetIDOwningClass() {
		return slcMessageListClass != null ? slcMessageListClass :
			(slcMessageListClass = classForName("com.ibm.cc.model.SLCMessageList"));
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Detached state is cleared only after default serialization has written the fields.
		boolean isDetached = pcSerializing();
		out.defaultWriteObject();
		if (isDetached) {
			pcSetDetachedState(null);
		}
	}
	
	private void readObject(ObjectInputStream in)
		throws IOException, ClassNotFoundException {
		// The DESERIALIZED marker is set before the fields are read back.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}
	
}
