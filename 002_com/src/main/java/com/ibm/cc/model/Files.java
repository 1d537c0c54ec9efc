package com.ibm.cc.model;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.db.ObjectQuery;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * File model.
 * 
 */
public class Files extends com.ibm.cc.model.generated.Files implements PersistenceCapable {
	private static int pcInheritedFieldCount;
	private static String[] pcFieldNames;
	private static Class[] pcFieldTypes;
	private static byte[] pcFieldFlags;
	private static Class pcPCSuperclass;
	static Class class$Lcom$ibm$cc$model$generated$Files;
	static Class class$Lcom$ibm$cc$model$Files;
	private static final long serialVersionUID = -3750866007529866638L;

	// OpenJPA enhancement: registers this class and its (inherited) managed fields
	static {
		pcInheritedFieldCount = com.ibm.cc.model.generated.Files.pcGetManagedFieldCount();
		pcPCSuperclass = class$Lcom$ibm$cc$model$generated$Files != null ? class$Lcom$ibm$cc$model$generated$Files
				: (class$Lcom$ibm$cc$model$generated$Files = class$("com.ibm.cc.model.generated.Files"));
		pcFieldNames = new String[0];
		pcFieldTypes = new Class[0];
		pcFieldFlags = new byte[0];
		PCRegistry.register(class$Lcom$ibm$cc$model$Files != null ? class$Lcom$ibm$cc$model$Files
				: (class$Lcom$ibm$cc$model$Files = class$("com.ibm.cc.model.Files")), pcFieldNames, pcFieldTypes,
				pcFieldFlags, pcPCSuperclass, "com.ibm.cc.model.Files", new Files());
	}

	public Files() {

	}

	public String getFileNameExtension() {
		String name = getFileName();
		// The extension is everything after the last "."; with no dot, lastIndexOf gives -1 and
		// the whole name is returned, so "report" yields "report" and "a.tar.gz" yields "gz".
		return name.substring(name.lastIndexOf(".") + 1, name.length());
	}

	public String getFileNameWithoutExtension() {
		String name = getFileName();
		// Throws StringIndexOutOfBoundsException when the name has no "."; only the last extension
		// is removed, so "a.tar.gz" gives "a.tar".
		return name.substring(0, name.lastIndexOf("."));
	}

	/**
	 * @return FilePath broken down into an array, with the "../conf" root
	 * stripped. An empty array is returned if nothing remains.
	 */
	public String[] getFilePathArray() {
		String path = getFilePath();
		// The "../conf/" form must be replaced first; replacing "../conf" first would leave a
		// leading "/" and the split would produce an empty first element.
		path = path.replace("../conf/", "");
		path = path.replace("../conf", "");

		if (path.trim().length() > 0) {
			// For example "../conf/a/b" becomes "a/b" and splits into ["a", "b"].
			return path.split("/");
		}

		return new String[0];
	}

	/**
	 * Convenience function to find an instance of a file based on its 'full
	 * path'.
	 */
	public static Files findByFullPath(String fullPath) {
		// Backslashes are normalised so Windows-style paths split on the same separator.
		fullPath = fullPath.replace("\\", "/");
		int idx = fullPath.lastIndexOf("/");
		// With no "/" in fullPath, idx is -1 and substring(0, -1) throws.
		String path = fullPath.substring(0, idx);
		String name = fullPath.substring(idx + 1);

		return findByKey(path, name);
	}

	/**
	 * Convenience function to find an instance of a file based on the path and
	 * file name. The path is reduced to the part starting at its last "..".
	 * 
	 * @param path
	 * @param name
	 * @return the first matching file, or null if none
	 */
	public static Files findByPathAndName(String path, String name) {
		path = path.replace("\\","/");

		List<Files> returnValue = null;
		path = getPathKey(path);
		ObjectQuery<Files> oq = select().where(Files.FILE_NAME.isEqualTo(name).and(Files.FILE_PATH.isEqualTo(path)));

		returnValue = oq.execute();

		// Several rows can match the same name and path; only the first one returned by the query
		// is used.
		if (returnValue != null && returnValue.size() > 0) {
			return returnValue.get(0);
		}

		return null;
	}

	private static String getPathKey(String path) {
		String returnValue = path;
		// Keeps the path from its last ".." onward, so "/opt/x/../conf/a" becomes "../conf/a";
		// paths without ".." are used unchanged.
		if (path.lastIndexOf("..") >= 0) {
			returnValue = path.substring(path.lastIndexOf(".."), path.length());
		}
		return returnValue;
	}

	/**
	 * Convenience function to find file based on only the file name
	 * 
	 * @param fileName
	 * @param applyRowLevelSecurity - true if row level security should be applied or not
	 * @return the matching files, or null if fileName is null
	 */
	public static List<Files> findByFileName(String fileName, boolean applyRowLevelSecurity) {
		List<Files> files = null;
		if (fileName != null) {
			ObjectQuery<Files> query = select().where(Files.FILE_NAME.isEqualTo(fileName));
			query.setApplyRowLevelSecurity(applyRowLevelSecurity);
			files = query.execute();
		}

		return files;
	}

	/**
	 * Convenience function to find file based on only the file name. it will apply row level security and will filter accordingly.
	 * @param fileName
	 * @return the matching files, or null if fileName is null
	 */
	public static List<Files> findByFileName(String fileName) {
		return findByFileName(fileName, true);
	}

	/**
	 * Post persist method that gets called after a Files object is persisted to
	 * db. Notifies the cluster of the new file unless it is a checkpoint file.
	 */
	@Override
	protected void postPersist() {
		super.postPersist();
		// Checkpoint files are kept out of cluster notifications; this check and the two below
		// must stay the same so create, update and remove are all skipped or all sent.
		if (!getFileNameExtension().equals("ckpt")) {
			Cluster.notifyCreated(this);
		}

	}

	/**
	 * Post update method that gets called after a Files object is updated in
	 * db. Notifies the cluster of the change unless it is a checkpoint file.
	 */
	@Override
	protected void postUpdate() {
		super.postUpdate();
		if (!getFileNameExtension().equals("ckpt")) {
			Cluster.notifyUpdated(this);
		}

	}

	/**
	 * Post remove method that gets called after a Files object is removed from
	 * db. Notifies the cluster of the removal unless it is a checkpoint file.
	 */
	@Override
	protected void postRemove() {
		super.postRemove();
		if (!getFileNameExtension().equals("ckpt")) {
			Cluster.notifyDeleted(this);
		}
	}

	@Override
	public String getContent() {
		String cont = super.getContent();
		if (cont == null) {
			// Content is stored either in the plain column or in the clob, never both (see
			// validate), so the clob is read only when the plain column is null.
			return super.getContent_clob();
		}

		return cont;
	}

	/**
	 * Convenience method for checking if the content text is valid xml and
	 * returning a XML transform object.
	 * 
	 * @return the root element, or null if the content is empty or not XML
	 */
	@Override
	public Element toXML() {
		XMLDocument doc = null;
		try {
			if (getContent() != null && getContent().trim().length() > 0) {
				// Content that does not begin with "<" is treated as not XML without parsing;
				// leading whitespace also makes this check fail.
				if (!getContent().startsWith("<")) {
					return null;
				}
				doc = new XMLDocument(getContent());
			} else {
				return null;
			}
		} catch (InvalidXMLException e) {
			return null;
		}
		return doc.getRoot();
	}
	
	/**
	 * Custom validation method that verifies if the basics are set
	 */
	@Override
	public void validate() throws ValidationException {
		super.validate();
		if(getFileName() == null || getFileName().trim().length() == 0) {
			throw new ValidationException("File does not have file name set");
		}
		if(getFilePath() == null || getFilePath().trim().length() == 0) {
			throw new ValidationException("File does not have file path set");
		}
		// getContent() falls back to the clob, so this passes when either column holds non-blank
		// text.
		if(getContent() == null || getContent().trim().length() == 0) {
			throw new ValidationException("File does not have content or content clob set");
		}
		
		// super.getContent() reads only the plain column, bypassing the clob fallback in the
		// override, so this detects both columns being set.
		if(super.getContent() != null &&
				getContent_clob() != null) {
			throw new ValidationException("File has both content and clob content set");
		}
	}

	@Override
	public int pcGetEnhancementContractVersion() {
		return 1674154;
	}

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
		Files files = new Files();
		if (clearFields) {
			files.pcClearFields();
		}
		files.pcStateManager = pcStateManager;
		files.pcCopyKeyFieldsFromObjectId(objectId);
		return files;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clearFields) {
		Files files = new Files();
		if (clearFields) {
			files.pcClearFields();
		}
		files.pcStateManager = pcStateManager;
		return files;
	}

	protected static int pcGetManagedFieldCount() {
		return 0 + com.ibm.cc.model.generated.Files.pcGetManagedFieldCount();
	}

	@Override
	public void pcReplaceField(int field) {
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

	protected void pcCopyField(Files files, int field) {
		if (field - pcInheritedFieldCount < 0) {
			super.pcCopyField(files, field);
			return;
		}
		throw new IllegalArgumentException();
	}

	@Override
	public void pcCopyFields(Object other, int[] fields) {
		Files files = (Files) other;
		if (files.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < fields.length; i++) {
			pcCopyField(files, fields[i]);
		}
	}

	@Override
	public Class pcGetIDOwningClass() {
		return class$Lcom$ibm$cc$model$Files != null ? class$Lcom$ibm$cc$model$Files
				: (class$Lcom$ibm$cc$model$Files = class$("com.ibm.cc.model.Files"));
	}

	private void writeObject(ObjectOutputStream stream) throws IOException {
		boolean pcSerializing = pcSerializing();
		stream.defaultWriteObject();
		if (pcSerializing) {
			pcSetDetachedState(null);
		}
	}

	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		stream.defaultReadObject();
	}
}
