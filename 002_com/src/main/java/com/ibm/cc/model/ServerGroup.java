/*
 * Persistent server group entity that adds name lookups, an XML rendering, a fallback for the
 * system-defined flag and a localized display name on top of its inherited base type. Name lookups
 * build queries through the inherited select() and NAME column, and the list forms drop repeated
 * rows before returning them. Each persist, update and remove hook runs the inherited behaviour
 * first and then reports the change to Cluster. The pc methods and the second static block
 * register the class with PCRegistry and send every managed field index to the parent, since this
 * class declares no managed fields of its own.
 */
package com.ibm.cc.model;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.core.xml.Element;
import com.ibm.tenx.db.ObjectQuery;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class ServerGroup extends com.ibm.cc.model.generated.ServerGroup implements PersistenceCapable {

    private static final long serialVersionUID = 1L;
    /**
     * Names treated as system defined when the stored flag is null; only isSystemDefined reads it.
     * The static block below fills it, and because it is not final, other code in the package
     * could change this fallback.
     */
    static Set<String> PRE61_SYSTEM_DEFINED_SERVER_GROUPS = new HashSet<String>();
    /**
     * Plain in-memory holder used only through the accessors below. It is not among the fields
     * registered with PCRegistry, whose name array is empty, but it is not transient, so default
     * serialization writes it.
     */
    private Map<String, Object> _pauseResumeFilter;


    static {
        PRE61_SYSTEM_DEFINED_SERVER_GROUPS.add("CD OS400");
        PRE61_SYSTEM_DEFINED_SERVER_GROUPS.add("CD HP Nonstop");
        PRE61_SYSTEM_DEFINED_SERVER_GROUPS.add("CD Windows");
        PRE61_SYSTEM_DEFINED_SERVER_GROUPS.add("CD UNIX");
        PRE61_SYSTEM_DEFINED_SERVER_GROUPS.add("CD zOS");
        PRE61_SYSTEM_DEFINED_SERVER_GROUPS.add("All CD Servers");
        PRE61_SYSTEM_DEFINED_SERVER_GROUPS.add("All CE Servers");
        PRE61_SYSTEM_DEFINED_SERVER_GROUPS.add("All B2B Servers");
        PRE61_SYSTEM_DEFINED_SERVER_GROUPS.add("All FTP Servers");
        PRE61_SYSTEM_DEFINED_SERVER_GROUPS.add("All CX Servers");
        PRE61_SYSTEM_DEFINED_SERVER_GROUPS.add("All QuickFile Servers");
        PRE61_SYSTEM_DEFINED_SERVER_GROUPS.add("All MQ MFT Servers");
        PRE61_SYSTEM_DEFINED_SERVER_GROUPS.add("All SSP Servers");
        PRE61_SYSTEM_DEFINED_SERVER_GROUPS.add("ZZZZJAVA_CONSOLE_REDIRECT");
    }

    /**
     * Returns the first row whose name equals the argument, or null when nothing matches. If
     * several rows share a name, the query's ordering decides which one comes back.
     */
    public static ServerGroup findByName(String name) {
        List<ServerGroup> sgList = ServerGroup.select().where(NAME.isEqualTo(name)).execute();
        if (sgList != null && !sgList.isEmpty()) {
            return sgList.get(0);
        }
        return null;
    }

    public static List<ServerGroup> findByName(List<String> name) {
        ObjectQuery<ServerGroup> query = ServerGroup.select();
        return filterDuplicateData(query.where(NAME.anyAreIn(name)).execute());
    }
    
    /**
     * Same as findByName(List), except that row-level security is switched off on the query before
     * it runs, so the result is not narrowed by it.
     */
    public static List<ServerGroup> findByNameNoSecurity(List<String> names) {
        ObjectQuery<ServerGroup> query = ServerGroup.select();
        query.setApplyRowLevelSecurity(false);
        return filterDuplicateData(query.where(NAME.anyAreIn(names)).execute());
    }
    
    /**
     * Removes repeats by equals(), keeping the first occurrence and the query order; for rows A,
     * B, A the result is A, B. The contains check scans the growing result, so the cost grows with
     * the square of the row count.
     */
    private static List<ServerGroup> filterDuplicateData(List<ServerGroup> dbData)  {
        List<ServerGroup> serverGroups = new ArrayList<ServerGroup>();
        for(ServerGroup sg : dbData) {
            if(serverGroups.contains(sg)) continue;
            serverGroups.add(sg);
        }
        return serverGroups;        
    }


    /**
     * The systemDefined child uses isSystemDefined, so the name fallback applies here too. The
     * nodes and serverGroups elements are added even when they are empty.
     */
    public Element toXML() {
        Element group = new Element("group");
        group.addChild("id", getName());
        group.addChild("desc", getDescription());
        group.addChild("ver", "1");
        group.addChild("systemDefined", Boolean.toString(isSystemDefined()));

        Element nodeList = new Element("nodes");
        for (Server node : getServers()) {
            nodeList.addChild("node", node.getName());
        }
        group.addChild(nodeList);

        Element serverGroupList = new Element("serverGroups");
        for (ServerGroup serverGroup : getSubGroups()) {
            serverGroupList.addChild("serverGroup", serverGroup.getName());
        }
        group.addChild(serverGroupList);
        return group;
    }

    /**
     * A stored flag always wins, and the name decides only when the flag is null. Example: All CD
     * Servers with a null flag reports true, while the same name with a stored false reports
     * false.
     */
    public Boolean isSystemDefined() {
        Boolean systemDefined = super.isSystemDefined();
        if (systemDefined == null) {
            systemDefined = PRE61_SYSTEM_DEFINED_SERVER_GROUPS.contains(getName());
        }

        return systemDefined;
    }

   
    
    @Override
    protected void postPersist() {
        // Super runs first so the inherited post-persist work is done before Cluster is notified;
        // the update and remove hooks below use the same order.
        super.postPersist();
        Cluster.notifyCreated(this);
    }
    
    @Override
    protected void postUpdate() {
        super.postUpdate();
        Cluster.notifyUpdated(this);
    }
    
    @Override
    protected void postRemove() {
        super.postRemove();
        Cluster.notifyDeleted(this);
    }
    
    // Translates names such as "All CD Servers" into a localized group name
    public String getTranslatedName() {
        
        String originalName = this.getName();
        
        String[] originalList = originalName.split(" ");
        
        // get our answer set up
        String finalName = null;
        
        // get the original name, drop the word 'All ' off the front, then drop ' Servers' off the end and you got your name
        if (originalList != null && originalName.length() >= 12 && "All".equals(originalList[0]) && "Servers".equals(originalList[originalList.length - 1])) {
            // A length of 12 or more keeps the end index (length minus 8) at or after index 4, so
            // substring cannot throw. Example: All CD Servers has length 14, giving substring(4,
            // 6), which is CD, and that becomes the message argument.
            originalName = originalName.substring(4, originalName.length() - 8);
            
            finalName = Messages.SERVER_GROUP_NAME_STRING.args(originalName).translate();
        } else {
            // Names that do not have the All ... Servers shape, such as CD UNIX, are returned
            // untranslated.
            finalName = originalName;
        }
        
        return finalName;
    }
    
    public Map<String, Object> get_pauseResumeFilter() {
        return _pauseResumeFilter;
    }
    public void set_pauseResumeFilter(Map<String, Object> _pauseResumeFilter) {
        this._pauseResumeFilter = _pauseResumeFilter;
    }

	public int pcGetEnhancementContractVersion() {return 1674154;}
	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError, so static
	 * initialisers and pcGetIDOwningClass can call this without a throws clause.
	 */
	static Class loadClass(String c) {
		try {
		    return Class.forName(c);
	    } catch (ClassNotFoundException cnfe) {
	    	throw new NoClassDefFoundError(cnfe.getMessage());
	    }
	}
	protected void pcClearFields() { super.pcClearFields();
	}
	private static int pcInheritedFieldCount;
	private static String[] pcFieldNames;
	private static Class[] pcFieldTypes;
	private static byte[] pcFieldFlags;
	private static Class pcPCSuperclass;
	static Class generatedServerGroupClass;
	static Class serverGroupClass;

	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		ServerGroup result = new ServerGroup();
		if (clear) result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		ServerGroup result = new ServerGroup();
		if (clear) result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}
	/**
	 * Adds zero to the parent's count because this class declares no managed fields.
	 */
	protected static int pcGetManagedFieldCount() {
		return 0 + com.ibm.cc.model.generated.ServerGroup.pcGetManagedFieldCount();
	}
	/**
	 * Indexes below the inherited count are forwarded to the parent, and any other index raises
	 * IllegalArgumentException; the provide and copy methods apply the same test.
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
	protected void pcCopyField(ServerGroup from, int field) {
		if (field - pcInheritedFieldCount < 0) {
			super.pcCopyField(from, field);
			return;
		}
		throw new IllegalArgumentException();
	}
	/**
	 * Both objects must share one non-null state manager. A mismatch throws
	 * IllegalArgumentException and a shared null throws IllegalStateException, each before any
	 * field is copied.
	 */
	public void pcCopyFields(Object from, int[] field) {
		ServerGroup f = (ServerGroup) from;
		if (f.pcStateManager != pcStateManager) throw new IllegalArgumentException();
		if (pcStateManager == null) throw new IllegalStateException();
		for (int i = 0; i < field.length; i++) {
			pcCopyField((ServerGroup) f, field[i]);
		}
	}
	public Class pcGetIDOwningClass() { return serverGroupClass != null ? serverGroupClass : (serverGroupClass = loadClass("com.ibm.cc.model.ServerGroup")); }
	static {
		// Reads the parent's managed field count before registration; it sets the split point used
		// by the replace, provide and copy methods.
		pcInheritedFieldCount = com.ibm.cc.model.generated.ServerGroup.pcGetManagedFieldCount();
		pcPCSuperclass = generatedServerGroupClass != null ? generatedServerGroupClass : (generatedServerGroupClass = loadClass("com.ibm.cc.model.generated.ServerGroup"));
		pcFieldNames = new String[0];
		pcFieldTypes = new Class[0];
		pcFieldFlags = new byte[0];
		// Registers the class with empty field metadata, the parent class, its name and a new
		// instance built while the class is being initialised.
		PCRegistry.register(serverGroupClass != null ? serverGroupClass : (serverGroupClass = loadClass("com.ibm.cc.model.ServerGroup")),
				pcFieldNames,
				pcFieldTypes,
				pcFieldFlags,
				pcPCSuperclass,
				"com.ibm.cc.model.ServerGroup",
				new ServerGroup());
	}
	private void writeObject(java.io.ObjectOutputStream os) throws java.io.IOException {
		// check if we are in detached state and detach
		boolean flag = pcSerializing();
		os.defaultWriteObject();
		// The detached state is reset only after the default write, and only when pcSerializing
		// returned true.
		if (flag) {
			pcSetDetachedState(null);
		}
	}

	private void readObject(java.io.ObjectInputStream ois) throws java.io.IOException, ClassNotFoundException {
		// The object is marked DESERIALIZED before its fields are read back.
		pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
		ois.defaultReadObject();
	}

}
