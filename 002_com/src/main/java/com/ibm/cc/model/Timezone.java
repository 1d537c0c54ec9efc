/*
 * Lets OpenJPA manage the generated timezone entity as a PersistenceCapable subclass that declares
 * no managed fields of its own. The class registers itself with PCRegistry when initialized and
 * creates new instances bound to a state manager. It sends every field number below the inherited
 * count to the superclass and rejects the rest. Custom serialization hooks adjust the detached
 * state around writeObject and readObject.
 */
package com.ibm.cc.model;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class Timezone extends com.ibm.cc.model.generated.Timezone implements PersistenceCapable
{

	/**
	 * A fixed value, so the stream identity does not depend on one computed from the class
	 * structure.
	 */
	private static final long	serialVersionUID	= 4689574754986126123L;

	// JPA Enhanced methods

	/**
	 * {@inheritDoc}
	 *
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetEnhancementContractVersion()
	 */
	@Override
	public int pcGetEnhancementContractVersion() {
		return 1674154;
	}

	/**
	 * The unchecked error lets the lookup run in static initializers, which cannot throw checked
	 * exceptions.
	 */
	static java.lang.Class classForName(java.lang.String s) {
		try {
			return java.lang.Class.forName(s);
		} catch (ClassNotFoundException cnf) {
			throw new NoClassDefFoundError(cnf.getMessage());
		}
	}

	protected static int pcGetManagedFieldCount() {
		return 0 + com.ibm.cc.model.generated.Timezone.pcGetManagedFieldCount();
	}

	protected void pcClearFields() {
		super.pcClearFields();
	}

	/**
	 * Taken from the superclass; with 4 inherited fields, only the numbers 0 to 3 are valid.
	 */
	private static int pcInheritedFieldCount = com.ibm.cc.model.generated.Timezone.pcGetManagedFieldCount();

	/**
	 * Empty arrays passed to PCRegistry; declared above the static block so they are set before
	 * registration runs.
	 */
	private static java.lang.String[] pcFieldNames = new java.lang.String[] {};

	private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] {};

	private static byte[] pcFieldFlags = new byte[] {};

	/**
	 * {@inheritDoc}
	 *
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, java.lang.Object, boolean)
	 */
	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		Timezone result;
		result = new Timezone();

		if (clear) {
			result.pcClearFields();
		}

		result.pcStateManager = sm;

		// Called after the state manager is set, filling the key fields from the supplied object
		// id.
		result.pcCopyKeyFieldsFromObjectId(oid);

		return result;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, boolean)
	 */
	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		Timezone result = new Timezone();

		// clear resets the inherited fields through the superclass, since this class has none of
		// its own.
		if (clear) {
			result.pcClearFields();
		}

		result.pcStateManager = sm;

		return result;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceField(int)
	 */
	@Override
	public void pcReplaceField(int fieldNumber) {
		// A negative offset marks an inherited field; any other number reaches a switch with no
		// cases and throws.
		if (fieldNumber - pcInheritedFieldCount < 0) {
			super.pcReplaceField(fieldNumber);
			return;
		}

		switch (fieldNumber - pcInheritedFieldCount) {
			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceFields(int[])
	 */
	@Override
	public void pcReplaceFields(int[] fields) {
		// Processes the fields in array order and stops at the first number that throws.
		for (int field = 0; field < fields.length; field++) {
			pcReplaceField(fields[field]);
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideField(int)
	 */
	@Override
	public void pcProvideField(int fieldNumber) {
		if (fieldNumber - pcInheritedFieldCount < 0) {
			super.pcProvideField(fieldNumber);
			return;
		}

		switch (fieldNumber - pcInheritedFieldCount) {
			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideFields(int[])
	 */
	@Override
	public void pcProvideFields(int[] fields) {
		for (int field = 0; field < fields.length; field++) {
			pcProvideField(fields[field]);
		}
	}

	protected void pcCopyField(Timezone fromObject, int fieldNumber) {
		if (fieldNumber - pcInheritedFieldCount < 0) {
			super.pcCopyField(fromObject, fieldNumber);
			return;
		}

		switch (fieldNumber - pcInheritedFieldCount) {
			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyFields(java.lang.Object, int[])
	 */
	@Override
	public void pcCopyFields(Object fromObject, int[] fields) {
		Timezone other = (Timezone) fromObject;
		// Checked before the null test, so two detached instances get IllegalStateException rather
		// than IllegalArgumentException.
		if (other.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}

		for (int field = 0; field < fields.length; field++) {
			pcCopyField(other, fields[field]);
		}
	}

	/**
	 * Class caches filled lazily by the ternaries below and in pcGetIDOwningClass.
	 */
	static java.lang.Class generatedTimezoneClass;
	static java.lang.Class timezoneClass;

	/**
	 * {@inheritDoc}
	 *
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetIDOwningClass()
	 */
	@Override
	public Class pcGetIDOwningClass() {
		// Reports this class, not the generated superclass, as the owner of the object id.
		return timezoneClass != null ? timezoneClass : (timezoneClass = classForName("com.ibm.cc.model.Timezone"));
	}

	private static Class pcPCSuperclass = generatedTimezoneClass != null ? generatedTimezoneClass
		: (generatedTimezoneClass = classForName("com.ibm.cc.model.generated.Timezone"));

	static {
		// Runs once at class initialization and registers the metadata and a prototype instance.
		PCRegistry.register(
			timezoneClass != null ? timezoneClass : (timezoneClass = classForName("com.ibm.cc.model.Timezone")),
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass,
			"com.ibm.cc.model.Timezone",
			new com.ibm.cc.model.Timezone());
	}

	private void writeObject(java.io.ObjectOutputStream out)
			throws java.io.IOException {
		// Queried before the fields are written; when it is true, the detached state is cleared
		// afterwards.
		final boolean serializing = pcSerializing();

		out.defaultWriteObject();

		if (serializing) {
			pcSetDetachedState(null);
		}
	}

	private void readObject(java.io.ObjectInputStream in)
			throws java.io.IOException, ClassNotFoundException {
		// Sets the deserialized marker before the default field reading.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}

}
