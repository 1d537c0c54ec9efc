/*
 * Maps one file transfer record to a display string and to a JSON object, and plugs the class into
 * OpenJPA persistence. The static block registers the class with no managed fields of its own.
 * Every field-index callback therefore forwards indexes below the inherited count to the
 * superclass and rejects any other index. The serialization hooks adjust detached state around
 * default Java serialization.
 */
package com.ibm.cc.model;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.svc.util.ServiceUtil;
import com.ibm.cc.util.DateFormatUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.json.JSONObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Format;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * File Transfer model. This is an instance of a File Transfer.
 * 
 */
public class FileTransfer extends com.ibm.cc.model.generated.FileTransfer implements PersistenceCapable {
	/**
	 * Count of managed fields declared by the superclass; field indexes below it belong to the
	 * superclass.
	 */
	private static int pcInheritedFieldCount;
	private static String[] pcFieldNames;
	private static Class[] pcFieldTypes;
	private static byte[] pcFieldFlags;
	private static Class pcPCSuperclass;
	static Class class$Lcom$ibm$cc$model$generated$FileTransfer;
	static Class class$Lcom$ibm$cc$model$FileTransfer;
	private static final long serialVersionUID = 7203951201793683389L;

	// OpenJPA enhancement: registers this class and its (inherited) managed fields
	static {
		pcInheritedFieldCount = com.ibm.cc.model.generated.FileTransfer.pcGetManagedFieldCount();
		pcPCSuperclass = class$Lcom$ibm$cc$model$generated$FileTransfer != null
				? class$Lcom$ibm$cc$model$generated$FileTransfer
				: (class$Lcom$ibm$cc$model$generated$FileTransfer = class$("com.ibm.cc.model.generated.FileTransfer"));
		// Empty arrays: this class adds no managed fields, so pcGetManagedFieldCount adds 0 to the
		// superclass count.
		pcFieldNames = new String[0];
		pcFieldTypes = new Class[0];
		pcFieldFlags = new byte[0];
		// The class$ fields cache Class objects lazily; a new blank instance is handed to the
		// registry along with the metadata.
		PCRegistry.register(class$Lcom$ibm$cc$model$FileTransfer != null ? class$Lcom$ibm$cc$model$FileTransfer
				: (class$Lcom$ibm$cc$model$FileTransfer = class$("com.ibm.cc.model.FileTransfer")), pcFieldNames,
				pcFieldTypes, pcFieldFlags, pcPCSuperclass, "com.ibm.cc.model.FileTransfer", new FileTransfer());
	}
	
	/**
	 * Human-readable representation of the file transfer.
	 */
	@Override
	public String toString(){
		// For id 42 this yields the translated transfer label followed by " (42)".
		StringBuffer sb = new StringBuffer();
		sb.append(Messages.FILE_TRANSFER.translate());
		sb.append(" (" + getId() + ")");
		return sb.toString();
	}
	
	/**
	 * JSON object representation of this File Transfer.
	 *
	 * @return JSONObject containing the data
	 */
	public JSONObject toJSON() {
		JSONObject obj = new JSONObject();
		// Process and server are optional; their keys are left out when they are null.
		Process process = this.getProcess();
		if (process != null) {
			obj.setValue("processId",process.getProcessId());
			obj.setValue("processName",process.getProcessName());
		}
		Server server = this.getServer();
		if(server != null){
			obj.setValue("nodeId", server.getName());
			// Concatenating with "" turns the type id into a string.
			obj.setValue("nodeType", ""+server.getType().getId());
		}
		obj.setValue("sourceFile", this.getLocalFileName());
		obj.setValue("destFile", this.getRemoteFileName());
		Format dateFormat = DateFormatUtil.getUTCFormat();
		// The start time is written as text in the format DateFormatUtil gives for UTC.
		obj.setValue("dateTime", dateFormat.format(this.getStarted()));
		Long fileSize = this.getFileSize();
		// A missing size is reported as "0", and the size is always sent as a string.
		if (fileSize == null) { fileSize = 0L;};
		obj.setValue("fileSize", ""+fileSize);
		String returnCode = StringUtil.toString(this.getReturnCode());
		// If StringUtil.toString yields null, the return code defaults to "0".
		if (returnCode == null) { returnCode = "0";};
		obj.setValue("returnCode", returnCode);

		// Tags tag1 to tag10 map to serverMetaData1 to serverMetaData10; for example, if only tag3
		// is set, only serverMetaData3 appears.
		for (int i = 1; i <= 10; i++) {
			Object value = this.getValue("tag"+i);
			if (value != null) {
				obj.setValue("serverMetaData" + i, value);
			}
		}

		// Each field constant below is passed with this object to ServiceUtil.setValueIfNotNull,
		// which by its name adds only non-null values.
		ServiceUtil.setValueIfNotNull(obj, this, STARTED);
		ServiceUtil.setValueIfNotNull(obj, this, ID);
		ServiceUtil.setValueIfNotNull(obj, this, CORRELATION_ID);
		ServiceUtil.setValueIfNotNull(obj, this, DIRECTION);
		ServiceUtil.setValueIfNotNull(obj, this, DURATION);
		ServiceUtil.setValueIfNotNull(obj, this, ENDED);
		ServiceUtil.setValueIfNotNull(obj, this, FILE_TYPE);
		ServiceUtil.setValueIfNotNull(obj, this, LOCAL_ORG);
		ServiceUtil.setValueIfNotNull(obj, this, LOCAL_PATH);
		ServiceUtil.setValueIfNotNull(obj, this, PROTOCOL);
		ServiceUtil.setValueIfNotNull(obj, this, REMOTE_ORG);
		ServiceUtil.setValueIfNotNull(obj, this, REMOTE_PATH);
		ServiceUtil.setValueIfNotNull(obj, this, STEP_NAME);
		
		// Only the remote server's name is included, under "remoteServer".
		Server remoteServer = getRemoteServer();
		if(remoteServer != null){
			obj.setValue("remoteServer", remoteServer.getName()); 
		}

		return obj;
	}

	/**
	 * The superclass hook is overridden with an empty body, so calling it on this class does
	 * nothing.
	 */
	@Override
	protected void recordChanges() {
	}

	@Override
	public int pcGetEnhancementContractVersion() {
		return 1674154;
	}

	/**
	 * A ClassNotFoundException becomes NoClassDefFoundError; thrown from the static block, it
	 * stops the class from loading.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	@Override
	protected void pcClearFields() {
		super.pcClearFields();
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object objectId, boolean clearFields) {
		FileTransfer transfer = new FileTransfer();
		if (clearFields) {
			transfer.pcClearFields();
		}
		transfer.pcStateManager = pcStateManager;
		transfer.pcCopyKeyFieldsFromObjectId(objectId);
		return transfer;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clearFields) {
		FileTransfer transfer = new FileTransfer();
		if (clearFields) {
			transfer.pcClearFields();
		}
		transfer.pcStateManager = pcStateManager;
		return transfer;
	}

	protected static int pcGetManagedFieldCount() {
		return 0 + com.ibm.cc.model.generated.FileTransfer.pcGetManagedFieldCount();
	}

	@Override
	public void pcReplaceField(int field) {
		// With N inherited fields, index N-1 goes to the superclass and index N throws, because
		// this class owns no index at or above N.
		if (field - pcInheritedFieldCount < 0) {
			super.pcReplaceField(field);
			return;
		}
		throw new IllegalArgumentException();
	}

	@Override
	public void pcReplaceFields(int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcReplaceField(fields[i]);
		}
	}

	@Override
	public void pcProvideField(int field) {
		if (field - pcInheritedFieldCount < 0) {
			super.pcProvideField(field);
			return;
		}
		throw new IllegalArgumentException();
	}

	@Override
	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcProvideField(fields[i]);
		}
	}

	protected void pcCopyField(FileTransfer transfer, int field) {
		if (field - pcInheritedFieldCount < 0) {
			super.pcCopyField(transfer, field);
			return;
		}
		throw new IllegalArgumentException();
	}

	@Override
	public void pcCopyFields(Object other, int[] fields) {
		FileTransfer transfer = (FileTransfer) other;
		// Both objects must share the same state manager, and it must be non-null; a mismatch is
		// checked first, so two null managers reach the IllegalStateException.
		if (transfer.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < fields.length; i++) {
			pcCopyField(transfer, fields[i]);
		}
	}

	@Override
	public Class pcGetIDOwningClass() {
		// Identity is owned by this class itself, resolved through the same lazy cache as the
		// static block.
		return class$Lcom$ibm$cc$model$FileTransfer != null ? class$Lcom$ibm$cc$model$FileTransfer
				: (class$Lcom$ibm$cc$model$FileTransfer = class$("com.ibm.cc.model.FileTransfer"));
	}

	private void writeObject(ObjectOutputStream stream) throws IOException {
		// The flag is read before the fields are written; detached state is reset to null only
		// afterwards, and only when the flag was true.
		boolean pcSerializing = pcSerializing();
		stream.defaultWriteObject();
		if (pcSerializing) {
			pcSetDetachedState(null);
		}
	}

	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		// The object is marked DESERIALIZED before its fields are read back.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		stream.defaultReadObject();
	}
}
