/*
 * Declares the MqStat entity class, which adds nothing to its superclass except OpenJPA's
 * PersistenceCapable plumbing. A static block registers the class with an empty field list. Every
 * field index passed to the replace, provide and copy methods is shifted by the inherited field
 * count and handed to the superclass, and any index at or past that count is rejected. Custom
 * writeObject and readObject hooks keep the detached state in step across Java serialization.
 */
package com.ibm.cc.model;

import org.apache.openjpa.enhance.PersistenceCapable;

public class MqStat extends com.ibm.cc.model.generated.MqStat implements PersistenceCapable {
/**
 * Captured once at class load. Each per-field method subtracts it, so a negative result means an
 * inherited field.
 */
private static int pcInheritedFieldCount = com.ibm.cc.model.generated.MqStat
			.pcGetManagedFieldCount();
	private static String[] pcFieldNames = new String[] {  };
	private static Class[] pcFieldTypes = new Class[] {  };
	private static byte[] pcFieldFlags = new byte[] {  };
	private static Class pcPCSuperclass = com.ibm.cc.model.generated.MqStat.class;

	static {
		// Must follow the array fields above. Static initializers run top to bottom, so
		// registering earlier would pass null arrays.
		org.apache.openjpa.enhance.PCRegistry
				.register(
						com.ibm.cc.model.MqStat.class,
						pcFieldNames,
						pcFieldTypes,
						pcFieldFlags,
						pcPCSuperclass,
						"com.ibm.cc.model.MqStat",
						new com.ibm.cc.model.MqStat());

	}

	public MqStat() {
		super();
	}

	public int pcGetEnhancementContractVersion() {
		return 1674154;
	}

	static Class class$(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	protected void pcClearFields() {
		super.pcClearFields();
	}

	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
			org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear) {
		MqStat result = new MqStat();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		// Only this overload restores key fields from the object id.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;

	}

	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
			org.apache.openjpa.enhance.StateManager sm, boolean clear) {
		MqStat result = new MqStat();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;

	}

	protected static int pcGetManagedFieldCount() {
		return 0 + com.ibm.cc.model.generated.MqStat.pcGetManagedFieldCount();
	}

	public void pcReplaceField(int field) {
		// With 5 inherited fields, index 4 maps to -1 and goes to the superclass as 4. Index 5
		// maps to 0 and throws.
		field -= pcInheritedFieldCount;
		if (field < 0) {
			super.pcReplaceField(field + pcInheritedFieldCount);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcReplaceField(fields[i]);
		}
	}

	public void pcProvideField(int field) {
		field -= pcInheritedFieldCount;
		if (field < 0) {
			super.pcProvideField(field + pcInheritedFieldCount);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcProvideField(fields[i]);
		}
	}

	protected void pcCopyField(MqStat that, int field) {
		field -= pcInheritedFieldCount;
		if (field < 0) {
			super.pcCopyField(that, field + pcInheritedFieldCount);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcCopyFields(Object obj, int[] fields) {
		MqStat that = (MqStat) obj;
		// Both instances must share one non-null state manager, or the copy is refused before any
		// field moves.
		if (that.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < fields.length; i++) {
			pcCopyField(that, fields[i]);
		}
	}

	public Class pcGetIDOwningClass() {
		return class$("com.ibm.cc.model.MqStat");
	}

	private void writeObject(java.io.ObjectOutputStream stream)
			throws java.io.IOException {
		// When true, the detached state is cleared after the default write.
		boolean detach = pcSerializing();
		stream.defaultWriteObject();
		if (detach) {
			pcSetDetachedState(null);
		}
	}

	private void readObject(java.io.ObjectInputStream stream)
			throws java.io.IOException, ClassNotFoundException {
		// Set before the default read so the instance is known to be deserialized while its fields
		// load.
		pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
		stream.defaultReadObject();
	}

	/**
	 * Fixed stream version for serialized MqStat instances. Changing it stops streams written with
	 * the old value from being read.
	 */
	private static final long serialVersionUID = -1069316255113549720L;


}
