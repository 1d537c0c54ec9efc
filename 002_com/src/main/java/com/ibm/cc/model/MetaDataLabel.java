/*
 * Maps event column names to user-data titles and looks up, in the MetaDataLabel table, the
 * user-defined value stored for a title. A static map built once at class load turns a column name
 * into a UserDataTitle. The String lookup forwards through that map to the title lookup, which
 * runs a query and reads the first row. The rest of the class fits it to OpenJPA's
 * PersistenceCapable contract: it adds no managed fields of its own and passes every valid field
 * index back to the superclass.
 */
package com.ibm.cc.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.openjpa.enhance.PersistenceCapable;

/**
 * A mapping table used to display a user defined mapping key to a user defined value for a Metadata label.
 */
public class MetaDataLabel extends com.ibm.cc.model.generated.MetaDataLabel implements PersistenceCapable {
	
	/**
	 * Convenience Map that allows an event column name to be 
	 * used to map to a User Defined string.
	 */
	private static Map<String, UserDataTitle> labelKeyMap = new HashMap<String, UserDataTitle>();
	static {
		// Fourteen entries: ten server-data columns and four user-data columns. Any column name
		// not put here makes getMetaDataField(String) return null.
		labelKeyMap.put(Event.SERVER_DATA1.getName(), UserDataTitle.SERVER_DATA_1);
		labelKeyMap.put(Event.SERVER_DATA2.getName(), UserDataTitle.SERVER_DATA_2);
		labelKeyMap.put(Event.SERVER_DATA3.getName(), UserDataTitle.SERVER_DATA_3);
		labelKeyMap.put(Event.SERVER_DATA4.getName(), UserDataTitle.SERVER_DATA_4);
		labelKeyMap.put(Event.SERVER_DATA5.getName(), UserDataTitle.SERVER_DATA_5);
		labelKeyMap.put(Event.SERVER_DATA6.getName(), UserDataTitle.SERVER_DATA_6);
		labelKeyMap.put(Event.SERVER_DATA7.getName(), UserDataTitle.SERVER_DATA_7);
		labelKeyMap.put(Event.SERVER_DATA8.getName(), UserDataTitle.SERVER_DATA_8);
		labelKeyMap.put(Event.SERVER_DATA9.getName(), UserDataTitle.SERVER_DATA_9);
		labelKeyMap.put(Event.SERVER_DATA10.getName(), UserDataTitle.SERVER_DATA_10);
		labelKeyMap.put(Event.USER_DATA1.getName(), UserDataTitle.USER_DATA_1);
		labelKeyMap.put(Event.USER_DATA2.getName(), UserDataTitle.USER_DATA_2);
		labelKeyMap.put(Event.USER_DATA3.getName(), UserDataTitle.USER_DATA_3);
		labelKeyMap.put(Event.USER_DATA4.getName(), UserDataTitle.USER_DATA_4);
	}

	/**
	 * Query the user data field for an event column name.
	 * @param metaDataLabel - the event column name
	 * @return the data value assigned by the user
	 */
	public static String getMetaDataField(String metaDataLabel) {
		// An unknown or null column name gets a null title from the map, so the overload below
		// returns null without running any query.
		return getMetaDataField(labelKeyMap.get(metaDataLabel));
	}
	
	/**
	 * Query the user data field for the user data name.  eg pass in SERVER_DATA_1 to get the mapped value.
	 * @param userDataTitle - the data name
	 * @return the data value assigned by the user
	 */
	public static String getMetaDataField(UserDataTitle userDataTitle) {
		if (userDataTitle == null) {
			return null;
		}
		// Selects every row whose title column holds the title's code. A code with no rows gives
		// an empty or null list, and both fall through to return null.
		List<MetaDataLabel> dataLabelList = 
			(List<MetaDataLabel>)MetaDataLabel.select()
				.where(USER_DATA_TITLE.isEqualTo(userDataTitle.getCode()))
				.execute();

		if (dataLabelList != null && !dataLabelList.isEmpty()) {
			// When several rows share a code, only the first row the query returns is used.
			return dataLabelList.get(0).getUserDataField();
		}
		return null;
	}

	/**
	 * Allows access to the label keys for the user data mapping.
	 * @return a key set of all labels
	 */
	public static Set<String> getLabelKeys() {
		// Returns the map's live key set, not a copy, so removing a key through it also drops that
		// mapping for every caller.
		return labelKeyMap.keySet();
	}

/**
 * Index offset: field numbers below this count belong to the superclass.
 */
private static int pcInheritedFieldCount = com.ibm.cc.model.generated.MetaDataLabel
			.pcGetManagedFieldCount();
	private static String[] pcFieldNames = new String[] {  };
	private static Class[] pcFieldTypes = new Class[] {  };
	private static byte[] pcFieldFlags = new byte[] {  };
	private static Class pcPCSuperclass = com.ibm.cc.model.generated.MetaDataLabel.class;

	static {
		// Must run after the field arrays above are set. Static initializers run top to bottom, so
		// registering any earlier would pass null arrays.
		org.apache.openjpa.enhance.PCRegistry
				.register(
						com.ibm.cc.model.MetaDataLabel.class,
						pcFieldNames,
						pcFieldTypes,
						pcFieldFlags,
						pcPCSuperclass,
						"com.ibm.cc.model.MetaDataLabel",
						new com.ibm.cc.model.MetaDataLabel());

	}

	public MetaDataLabel() {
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
		MetaDataLabel result = new MetaDataLabel();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		// Fills the new instance's key fields from the given object id, a step the two-argument
		// overload skips.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;

	}

	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
			org.apache.openjpa.enhance.StateManager sm, boolean clear) {
		MetaDataLabel result = new MetaDataLabel();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;

	}

	protected static int pcGetManagedFieldCount() {
		return 0 + com.ibm.cc.model.generated.MetaDataLabel
				.pcGetManagedFieldCount();
	}

	public void pcReplaceField(int field) {
		// Worked example: if the superclass manages 3 fields, index 2 becomes -1 and goes back to
		// the superclass as 2. Index 3 becomes 0 and throws, since this class declares no fields.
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

	protected void pcCopyField(MetaDataLabel that, int field) {
		field -= pcInheritedFieldCount;
		if (field < 0) {
			super.pcCopyField(that, field + pcInheritedFieldCount);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcCopyFields(Object obj, int[] fields) {
		MetaDataLabel that = (MetaDataLabel) obj;
		// Copying is allowed only between instances under the same state manager, and never when
		// that manager is null.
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
		return class$("com.ibm.cc.model.MetaDataLabel");
	}

	private void writeObject(java.io.ObjectOutputStream stream)
			throws java.io.IOException {
		// Asked before writing. When it reports true, the detached state is cleared once the
		// default fields have been written.
		boolean detach = pcSerializing();
		stream.defaultWriteObject();
		if (detach) {
			pcSetDetachedState(null);
		}
	}

	private void readObject(java.io.ObjectInputStream stream)
			throws java.io.IOException, ClassNotFoundException {
		// Marks the instance as deserialized before its fields are read back.
		pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
		stream.defaultReadObject();
	}

}
