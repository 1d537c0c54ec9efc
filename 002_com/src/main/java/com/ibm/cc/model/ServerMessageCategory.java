/*
 * Server message category entity that exposes its name and description translated through message
 * keys, plus a loader that returns all categories ordered by translated name. Translation happens
 * on each call to getLocalName or getLocalDescription, so toString, toTSV and the sort all reflect
 * the locale in effect at call time. The pc methods and static block register the class with
 * PCRegistry and forward each managed field index to the parent, which holds all persistent state.
 */
package com.ibm.cc.model;

import com.ibm.saas.core.i18n.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class ServerMessageCategory extends com.ibm.cc.model.generated.ServerMessageCategory
        implements PersistenceCapable {

    private static final long serialVersionUID = 1L;
    
    /**
     * Return the name of a server message category that corresponds to the user's locale.
     * 
     * @return The locale-specific name.
     */
    public String getLocalName() {
        // Looks up the stored category key through Message on every call; nothing is cached.
        return new Message(getCategoryKey()).translate();
    }
    
    /**
     * Return the text description of a server message category that corresponds to the user's locale.
     * 
     * @return The locale-specific description.
     */
    public String getLocalDescription() {
        // Uses the separate description key, which is translated independently of the name.
        return new Message(getCategoryDescKey()).translate();
    }

    /**
     * Load all defined server message categories, sorted by their translated name.
     */
    public static List<ServerMessageCategory> getCategories() {
        // Copies the query result into a new ArrayList so the sort reorders a list this method
        // owns.
        List<ServerMessageCategory> catList = new ArrayList<ServerMessageCategory>(select().execute());
        Collections.sort(catList, 
                new Comparator<ServerMessageCategory>() {
                    public int compare(ServerMessageCategory o1, ServerMessageCategory o2) {
                        // A null on either side compares as equal. Otherwise String.compareTo
                        // orders by UTF-16 code units, not by locale collation, so uppercase sorts
                        // before lowercase: Zeta comes before alpha.
                        if (o1 == null || o2 == null)
                            return 0;                       
                        // compare the translated names
                        return o1.getLocalName().compareTo(o2.getLocalName());
                }
            });
        return catList;
    }
    
    @Override
    public String toString() {
    	// Translated on each call, so the same object prints differently under different locales.
    	return getLocalName();
    }

    
    /**
     * @return a '~'-separated line of the category name and description.
     */
    public String toTSV() {
        // Neither part is escaped, so a ~ or a line break inside a translation is copied as is.
        return getLocalName() + "~" + getLocalDescription();
    }
    
	public int pcGetEnhancementContractVersion() {return 1674154;}
	static Class loadClass(String c) {
		try {
		    return Class.forName(c);
	    } catch (ClassNotFoundException cnfe) {
	    	throw new NoClassDefFoundError(cnfe.getMessage());
	    }
	}
	protected void pcClearFields() { super.pcClearFields();
	}
	/**
	 * This initialiser runs ahead of the static block and sets the split point: indexes below it
	 * go to the parent, and the rest are rejected because this class adds no fields.
	 */
	private static int pcInheritedFieldCount = com.ibm.cc.model.generated.ServerMessageCategory.pcGetManagedFieldCount();
	private static String[] pcFieldNames;
	private static Class[] pcFieldTypes;
	private static byte[] pcFieldFlags;
	private static Class pcPCSuperclass;
	static Class generatedServerMessageCategoryClass;
	static Class serverMessageCategoryClass;

	/**
	 * Builds a new instance for the given state manager, clears it if asked, attaches sm and
	 * copies key fields from oid; the two-argument overload skips the key copy.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		ServerMessageCategory result = new ServerMessageCategory();
		if (clear) result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		ServerMessageCategory result = new ServerMessageCategory();
		if (clear) result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}
	protected static int pcGetManagedFieldCount() {
		return 0 + com.ibm.cc.model.generated.ServerMessageCategory.pcGetManagedFieldCount();
	}
	/**
	 * Only inherited indexes are accepted and forwarded; any other index raises
	 * IllegalArgumentException, as in the provide and copy methods below.
	 */
	public void pcReplaceField(int field) {
		if (field - pcInheritedFieldCount < 0) {
			super.pcReplaceField(field);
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
		if (field - pcInheritedFieldCount < 0) {
			super.pcProvideField(field);
			return;
		}
		throw new IllegalArgumentException();
	}
	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcProvideField(fields[i]);
		}
	}
	protected void pcCopyField(ServerMessageCategory from, int field) {
		if (field - pcInheritedFieldCount < 0) {
			super.pcCopyField(from, field);
			return;
		}
		throw new IllegalArgumentException();
	}
	/**
	 * Both objects must share one non-null state manager; otherwise IllegalArgumentException or
	 * IllegalStateException is raised before any field is copied.
	 */
	public void pcCopyFields(Object from, int[] field) {
		ServerMessageCategory f = (ServerMessageCategory) from;
		if (f.pcStateManager != pcStateManager) throw new IllegalArgumentException();
		if (pcStateManager == null) throw new IllegalStateException();
		for (int i = 0; i < field.length; i++) {
			pcCopyField((ServerMessageCategory) f, field[i]);
		}
	}
	public Class pcGetIDOwningClass() { return serverMessageCategoryClass != null ? serverMessageCategoryClass : (serverMessageCategoryClass = loadClass("com.ibm.cc.model.ServerMessageCategory")); }
	static {
		pcPCSuperclass = generatedServerMessageCategoryClass != null ? generatedServerMessageCategoryClass : (generatedServerMessageCategoryClass = loadClass("com.ibm.cc.model.generated.ServerMessageCategory"));
		pcFieldNames = new String[0];
		pcFieldTypes = new Class[0];
		pcFieldFlags = new byte[0];
		// Registers with empty field metadata, the parent class, the class name and a new instance
		// created while the class is being initialised.
		PCRegistry.register(serverMessageCategoryClass != null ? serverMessageCategoryClass : (serverMessageCategoryClass = loadClass("com.ibm.cc.model.ServerMessageCategory")),
				pcFieldNames,
				pcFieldTypes,
				pcFieldFlags,
				pcPCSuperclass,
				"com.ibm.cc.model.ServerMessageCategory",
				new ServerMessageCategory());
	}
	private void writeObject(java.io.ObjectOutputStream os) throws java.io.IOException {
		// check if we are in detached state and detach
		boolean flag = pcSerializing();
		os.defaultWriteObject();
		// Detached state is reset to null after the default write, and only when pcSerializing
		// returned true.
		if (flag) {
			pcSetDetachedState(null);
		}
	}

	private void readObject(java.io.ObjectInputStream ois) throws java.io.IOException, ClassNotFoundException {
		// Detached state is set to DESERIALIZED before the fields are restored.
		pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
		ois.defaultReadObject();
	}

}
