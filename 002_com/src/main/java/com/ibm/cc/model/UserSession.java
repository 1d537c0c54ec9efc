package com.ibm.cc.model;

import com.ibm.tenx.db.Expression;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Class for a User Session
 */
public class UserSession extends com.ibm.cc.model.generated.UserSession implements PersistenceCapable {

	/**
	 * Returns the OpenJPA enhancer version contract that this class was enhanced against
	 * @return
	 */
    public int pcGetEnhancementContractVersion() {
        // Returned to OpenJPA so it can check this class against the enhancement contract it
        // expects; a mismatch makes the entity unusable.
        return 1674154;
    }

    /**
     * Loads the given class name
     * @param name
     * @return
     */
    static Class pcLoadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A missing class is rethrown as NoClassDefFoundError, an Error, so callers in static
            // initializers need no checked exception handling.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Clears all fields in this entity
     */
    protected void pcClearFields() {
    	// This class declares no managed fields of its own, so clearing is entirely delegated to
    	// the superclass.
    	super.pcClearFields();
    }

    /**
     * Instantiates a new instance using provided state manager and object id
     * @param sm
     * @param oid
     * @param clear
     * @return
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        UserSession result = new UserSession();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // The state manager is set before the key fields are copied from the object id.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Instantiates a new instance using provided state manager
     * @param sm
     * @param clear
     * @return
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        UserSession result = new UserSession();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Returns the number of fields managed by OpenJPA
     * @return
     */
    protected static int pcGetManagedFieldCount() {
        // The added zero is this class's own managed field count; the total is the superclass
        // count.
        return 0 + com.ibm.cc.model.generated.UserSession.pcGetManagedFieldCount();
    }

	/**
	 * Callback for OpenJPA to replace the given field
	 * @param index
	 */
    public void pcReplaceField(int index) {
        // Indexes below the inherited count belong to the superclass; with no fields of its own,
        // any other index is invalid and throws.
        int nextIndex = index - pcInheritedFieldCount;
        if (nextIndex < 0) {
        	super.pcReplaceField(index);
        	return;
        }
		throw new IllegalArgumentException();
    }

	/**
	 * Callback for OpenJPA to replace the given fields
	 * @param indexes
	 */
    public void pcReplaceFields(int[] indexes) {
        for (int index = 0; index < indexes.length; ++index) {
            pcReplaceField(indexes[index]);
        }
    }

	/**
	 * Callback for OpenJPA to provide the given field
	 * @param index
	 */
    public void pcProvideField(int index) {
        int nextIndex = index - pcInheritedFieldCount;
        if (nextIndex < 0) {
        	super.pcProvideField(index);
        	return;
        }
		throw new IllegalArgumentException();
    }

	/**
	 * Callback for OpenJPA to provide the given fields
	 * @param indexes
	 */
    public void pcProvideFields(int[] indexes) {
        for (int index = 0; index < indexes.length; ++index) {
            pcProvideField(indexes[index]);
        }
    }

    /**
     * Callback for OpenJPA to copy the field from the given entity
     * @param obj
     * @param index
     */
    protected void pcCopyField(UserSession obj, int index) {
        int nextIndex = index - pcInheritedFieldCount;
        if (nextIndex < 0) {
        	super.pcCopyField(obj, index);
        	return;
        }
		throw new IllegalArgumentException();
    }

    /**
     * Callback for OpenJPA to copy the given fields from the given entity
     * @param obj
     * @param indexes
     */
    public void pcCopyFields(Object obj, int[] indexes) {
        UserSession tmp = (UserSession) obj;
        // Both instances must share the same state manager, and it must not be null, before any
        // field is copied.
        if (tmp.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indexes.length; ++i) {
        	pcCopyField(tmp, indexes[i]);
        }
    }

	/**
	 * Callback for OpenJPA to get the class that OpenJPA uses to generate the object id for this entity
	 * @return
	 */
    public Class pcGetIDOwningClass() {
        // The class is loaded lazily on first call and cached in the static field.
        return userSessionClass != null ? userSessionClass : 
            (userSessionClass = pcLoadClass("com.ibm.cc.model.UserSession"));
    }

	/**
	 * Provides serialization capabilities
	 * @param out
	 * @throws IOException
	 */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The flag is read before writing, so the detached state is cleared only after the default
        // fields have been written.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing) {
            pcSetDetachedState(null);
        }
    }

	/**
	 * Provides de-serialization capabilities
	 * @param in
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
    private void readObject(ObjectInputStream in) throws IOException,
        ClassNotFoundException {
        // Marks the instance as deserialized before reading fields, so OpenJPA treats it as
        // detached.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

    static Class generatedUserSessionClass;
    static Class userSessionClass;
    /**
     * Static initializer required by OpenJPA to enhance the entity
     */
	private static int pcInheritedFieldCount = com.ibm.cc.model.generated.UserSession.pcGetManagedFieldCount();
    private static String[] pcFieldNames = new String[]{};
    private static Class[] pcFieldTypes = new Class[]{};
    private static byte[] pcFieldFlags = new byte[]{};
    private static Class pcPCSuperclass = generatedUserSessionClass != null ? generatedUserSessionClass :
        (generatedUserSessionClass = pcLoadClass("com.ibm.cc.model.generated.UserSession"));
    static {
        // Registers the class, its empty field metadata and its superclass with OpenJPA; a new
        // instance serves as the registry template.
        PCRegistry.register(userSessionClass != null ? userSessionClass :
            (userSessionClass = pcLoadClass("com.ibm.cc.model.UserSession")),
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "com.ibm.cc.model.UserSession", new UserSession());
    }

    /**
     * Required for Serializable
     */
    private static final long serialVersionUID = -1320157338168519488L;

    /**
     * Returns a list of all active UserSessions of the given login source
     * @param loginSource
     * @return
     */
    public static List<UserSession> findActiveSessions(LoginSource loginSource) {
      // A null login source matches sessions from every login source.
      return findSessions(loginSource, SessionStatus.ACTIVE);
    }

    /**
     * Returns a list of all invalid UserSessions of the given login source
     * @param loginSource
     * @return
     */
    public static List<UserSession> findInvalidSessions(LoginSource loginSource) {
      return findSessions(loginSource, SessionStatus.INVALID);
    }

    /**
     * Returns a list of all UserSessions of the given LoginSource and SessionStatus
     * @param loginSource
     * @param sessionStatus
     * @return
     */
    private static List<UserSession> findSessions(LoginSource loginSource, SessionStatus sessionStatus) {
      // The status is required here; a null status throws before any query runs.
      Expression expr = SESSION_STATUS.isEqualTo(sessionStatus.getCode());

      // A null login source leaves the filter on status alone, returning sessions from all
      // sources.
      if (loginSource != null) {
        Expression next = LOGIN_SOURCE.isEqualTo(loginSource.getCode());
        expr = expr.and(next);
      }
      
      return select().where(expr).execute();
    }

    /**
     * Returns a list of all UserSessions of the given LoginSource, SessionStatus, and username
     * @param username
     * @param sessionStatus
     * @param loginSource
     * @return
     */
    public static List<UserSession> findSessions(String username, SessionStatus sessionStatus, LoginSource loginSource) {
      // Username is always part of the filter; status and login source are added only when not
      // null, so passing both as null matches every session of the user.
      Expression expr = USERNAME.isEqualTo(username);

      if (sessionStatus != null) {
        Expression next = SESSION_STATUS.isEqualTo(sessionStatus.getCode());
        expr = expr.and(next);
      }

      if (loginSource != null) {
        Expression next = LOGIN_SOURCE.isEqualTo(loginSource.getCode());
        expr = expr.and(next);
      }
      
      return select().where(expr).execute();
    }

    /**
     * Retrieves the UserSession object represented by the given session id
     * @param sessionId
     * @return
     */
    public static UserSession findBySessionId(String sessionId) {
      // If several rows share the session id, only the first returned is used; with no match the
      // result is null.
      List<UserSession> results = select().where(SESSION_ID.isEqualTo(sessionId)).execute();
      if (results.size() > 0) {
        return results.get(0);
      }
      return null;
    }
}
