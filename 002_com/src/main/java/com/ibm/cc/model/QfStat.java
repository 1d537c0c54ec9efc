/*
 * Concrete QfStat entity that carries only the OpenJPA persistence hooks and adds no fields or
 * behavior of its own. Every managed field index is delegated to the generated superclass, and any
 * index at or beyond the inherited count is rejected. The static initializer registers the class
 * with PCRegistry. The serialization hooks mark instances as deserialized on read and clear the
 * detached state after a serializing write.
 */
package com.ibm.cc.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class QfStat extends com.ibm.cc.model.generated.QfStat implements PersistenceCapable {

	/**
	 * Fixed version id keeps the serialized form stable across recompiles; changing it makes
	 * earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -7136395904917042198L;
	
	//----- OpenJPA enhancement ----------------------------------
	
	private static int pcInheritedFieldCount;
	private static String[] pcFieldNames;
	private static Class[] pcFieldTypes;
	private static byte[] pcFieldFlags;
	private static Class pcPCSuperclass;
	static Class class$Lcom$ibm$cc$model$generated$QfStat;
	static Class class$Lcom$ibm$cc$model$QfStat;
	
	static {
		// Takes the superclass managed-field count once at class load; every index check below
		// compares against it.
		pcInheritedFieldCount = com.ibm.cc.model.generated.QfStat.pcGetManagedFieldCount();
		pcPCSuperclass = class$Lcom$ibm$cc$model$generated$QfStat != null ? class$Lcom$ibm$cc$model$generated$QfStat
				: (class$Lcom$ibm$cc$model$generated$QfStat = class$("com.ibm.cc.model.generated.QfStat"));
		pcFieldNames = new String[0];
		pcFieldTypes = new Class[0];
		pcFieldFlags = new byte[0];
		// Registration passes empty field metadata and a prototype instance, so the constructor
		// runs during class initialization.
		PCRegistry.register(class$Lcom$ibm$cc$model$QfStat != null ? class$Lcom$ibm$cc$model$QfStat
				: (class$Lcom$ibm$cc$model$QfStat = class$("com.ibm.cc.model.QfStat")), pcFieldNames, pcFieldTypes,
				pcFieldFlags, pcPCSuperclass, "com.ibm.cc.model.QfStat", new QfStat());
	}
	
	@Override
	public int pcGetEnhancementContractVersion() {
		return 1674154;
	}
	
	static Class class$(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	@Override
	protected void pcClearFields() {
		super.pcClearFields();
	}
	
	@Override
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clearFields) {
		// Creates a fresh instance, optionally resets fields, attaches the state manager, then
		// fills key fields from the object id.
		QfStat stat = new QfStat();
		if (clearFields) {
			stat.pcClearFields();
		}
		stat.pcStateManager = pcStateManager;
		stat.pcCopyKeyFieldsFromObjectId(oid);
		return stat;
	}
	
	@Override
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clearFields) {
		QfStat stat = new QfStat();
		if (clearFields) {
			stat.pcClearFields();
		}
		stat.pcStateManager = pcStateManager;
		return stat;
	}
	
	protected static int pcGetManagedFieldCount() {
		return 0 + com.ibm.cc.model.generated.QfStat.pcGetManagedFieldCount();
	}
	
	@Override
	public void pcReplaceField(int fieldIndex) {
		// Example: with 12 inherited fields, index 11 goes to the superclass and index 12 throws
		// IllegalArgumentException.
		if (fieldIndex - pcInheritedFieldCount < 0) {
			super.pcReplaceField(fieldIndex);
			return;
		}
		throw new IllegalArgumentException();
	}
	
	@Override
	public void pcReplaceFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i++) {
			pcReplaceField(fieldIndices[i]);
		}
	}
	
	@Override
	public void pcProvideField(int fieldIndex) {
		if (fieldIndex - pcInheritedFieldCount < 0) {
			super.pcProvideField(fieldIndex);
			return;
		}
		throw new IllegalArgumentException();
	}
	
	@Override
	public void pcProvideFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i++) {
			pcProvideField(fieldIndices[i]);
		}
	}
	
	protected void pcCopyField(QfStat stat, int fieldIndex) {
		if (fieldIndex - pcInheritedFieldCount < 0) {
			super.pcCopyField(stat, fieldIndex);
			return;
		}
		throw new IllegalArgumentException();
	}
	
	@Override
	public void pcCopyFields(Object source, int[] fieldIndices) {
		QfStat stat = (QfStat) source;
		// The source must share this state manager, and that manager must be non-null; the
		// mismatch is tested first.
		if (stat.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < fieldIndices.length; i++) {
			pcCopyField(stat, fieldIndices[i]);
		}
	}
	
	@Override
	public Class pcGetIDOwningClass() {
		return class$Lcom$ibm$cc$model$QfStat != null ? class$Lcom$ibm$cc$model$QfStat
				: (class$Lcom$ibm$cc$model$QfStat = class$("com.ibm.cc.model.QfStat"));
	}
	
	private void writeObject(ObjectOutputStream stream) throws IOException {
		// The serializing state is captured before writing; when true, the detached state is
		// cleared once the fields are written.
		boolean pcSerializing = pcSerializing();
		stream.defaultWriteObject();
		if (pcSerializing) {
			pcSetDetachedState(null);
		}
	}
	
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		// Marks the instance as deserialized before its fields are read.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		stream.defaultReadObject();
	}
	
}
