/*
 * Server message entity whose description key is derived from the message id rather than set on
 * its own, with helpers that translate that key and format a '~'-separated export line. setMsgId
 * writes the derived key into the parent whenever the id is non-null, and the overridden
 * setDescriptionKey discards any other value, so the key follows the id. The pc methods and static
 * block register the class with PCRegistry and pass every managed field index to the parent, as
 * this class declares none.
 */
package com.ibm.cc.model;

import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.util.StringUtil;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class ServerMessage extends com.ibm.cc.model.generated.ServerMessage implements PersistenceCapable {

    private static final long serialVersionUID = 1L;
    
    public void setMsgId(String msgId) {
        // Calls the parent setter directly, because this class's own setDescriptionKey ignores its
        // input. With a null id, the stored key is left as it was, while getDescriptionKey then
        // returns null.
        super.setMsgId(msgId);
        if (msgId != null) {
            super.setDescriptionKey(getDescriptionKey());
        }
    }
    
    public String getDescriptionKey() {
        String msgId = getMsgId();
        
        if (msgId == null) {
            return null;
        }
        
        // Built on each call as msg. + StringUtil.createMessageIdentifier(msgId) + .description,
        // so it follows the current id rather than any stored column value.
        return "msg." + StringUtil.createMessageIdentifier(msgId) + ".description";
    }
    
    public void setDescriptionKey(String key) {
    	// the key is always derived from the message id
    }
    
    public String getLocalDescription() {
    	// Translates the derived key on every call, with no caching.
    	return new Message(getDescriptionKey()).translate();
    }
    
    
    @Override
    public String toString() {
    	// Returns the raw id, which may be null.
    	return getMsgId();
    }
    
    /**
     * Return a '~'-separated line with the server type id, message id, category and description.
     */
    public String toTSV() {
        
        StringBuffer buf = new StringBuffer();
        
        // A missing server type or category is written as a single space so the column count stays
        // fixed. A null message id is appended by StringBuffer as the text null.
        buf.append(getServerType() == null ? " " : getServerType().getId());
        buf.append("~");
        buf.append(getMsgId());
        buf.append("~");
        buf.append(getCategory() == null ? " " : getCategory().getLocalName());
        buf.append("~");
        // getLocalDescription is called twice here, so the translation runs twice.
        String temp = getLocalDescription() == null ? " " : getLocalDescription();
        // note format for export is \n and turn new lines in description to \n
        temp = temp.replaceAll("\n", "\\\\n");
        buf.append(temp);
        
        return buf.toString();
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
	 * This initialiser comes before the static block below, so the count is set before the class
	 * registers.
	 */
	private static int pcInheritedFieldCount = com.ibm.cc.model.generated.ServerMessage.pcGetManagedFieldCount();
	private static String[] pcFieldNames;
	private static Class[] pcFieldTypes;
	private static byte[] pcFieldFlags;
	private static Class pcPCSuperclass;
	static Class generatedServerMessageClass;
	static Class serverMessageClass;

	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		ServerMessage result = new ServerMessage();
		if (clear) result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		ServerMessage result = new ServerMessage();
		if (clear) result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}
	protected static int pcGetManagedFieldCount() {
		return 0 + com.ibm.cc.model.generated.ServerMessage.pcGetManagedFieldCount();
	}
	/**
	 * Every valid index belongs to the parent; anything at or above the inherited count raises
	 * IllegalArgumentException. The provide and copy methods follow the same rule.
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
	protected void pcCopyField(ServerMessage from, int field) {
		if (field - pcInheritedFieldCount < 0) {
			super.pcCopyField(from, field);
			return;
		}
		throw new IllegalArgumentException();
	}
	/**
	 * Requires both objects to share one non-null state manager; otherwise
	 * IllegalArgumentException or IllegalStateException is thrown before any copying.
	 */
	public void pcCopyFields(Object from, int[] field) {
		ServerMessage f = (ServerMessage) from;
		if (f.pcStateManager != pcStateManager) throw new IllegalArgumentException();
		if (pcStateManager == null) throw new IllegalStateException();
		for (int i = 0; i < field.length; i++) {
			pcCopyField((ServerMessage) f, field[i]);
		}
	}
	public Class pcGetIDOwningClass() { return serverMessageClass != null ? serverMessageClass : (serverMessageClass = loadClass("com.ibm.cc.model.ServerMessage")); }
	static {
		pcPCSuperclass = generatedServerMessageClass != null ? generatedServerMessageClass : (generatedServerMessageClass = loadClass("com.ibm.cc.model.generated.ServerMessage"));
		pcFieldNames = new String[0];
		pcFieldTypes = new Class[0];
		pcFieldFlags = new byte[0];
		PCRegistry.register(serverMessageClass != null ? serverMessageClass : (serverMessageClass = loadClass("com.ibm.cc.model.ServerMessage")),
				pcFieldNames,
				pcFieldTypes,
				pcFieldFlags,
				pcPCSuperclass,
				"com.ibm.cc.model.ServerMessage",
				new ServerMessage());
	}
	private void writeObject(java.io.ObjectOutputStream os) throws java.io.IOException {
		// check if we are in detached state and detach
		boolean flag = pcSerializing();
		os.defaultWriteObject();
		// Detached state is cleared after the default write, and only when pcSerializing returned
		// true.
		if (flag) {
			pcSetDetachedState(null);
		}
	}

	private void readObject(java.io.ObjectInputStream ois) throws java.io.IOException, ClassNotFoundException {
		// Marks the object DESERIALIZED before its fields are restored.
		pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
		ois.defaultReadObject();
	}

}
