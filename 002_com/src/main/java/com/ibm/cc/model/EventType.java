/*
 * Gives the event-type entity named integer codes and key lookups that either throw or return null
 * when no row exists. Both lookups end in the inherited single-argument findByKey, and the String
 * form parses its key and delegates to the Integer form. The rest registers the class with
 * PCRegistry when it loads. It also routes each field-index hook to the parent, rejecting any
 * index at or beyond the parent's managed-field count because no fields are declared here.
 */
package com.ibm.cc.model;

import com.ibm.tenx.db.NoSuchObjectException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class EventType extends com.ibm.cc.model.generated.EventType implements PersistenceCapable {

    /**
     * Codes run from 1 through 17, one per constant, with no gaps or repeats.
     */
    public static final int STEP_START = 1;
    public static final int STEP_END = 2;
    public static final int PROCESS_STARTED = 3;
    public static final int PROCESS_ENDED = 4;
    public static final int SERVER_STATUS = 5;
    public static final int SLC = 6;
    public static final int SERVER_SHUTDOWN_STARTED = 7;
    public static final int SERVER_SHUTDOWN = 8;
    public static final int PROCESS_STATUS = 9;
    public static final int SERVER_LICENSE = 10;
    public static final int SERVER_ERROR = 11;
    public static final int SERVER_COMMAND = 12;
    public static final int CONNECTION_STARTED = 13;
    public static final int CONNECTION_SHUTDOWN_STARTED = 14;
    public static final int CONTROL_CENTER_STATUS = 15;
    public static final int PROCESS_QUEUE = 16;
    public static final int PROCESS_INTERRUPTED = 17;
	
	/**
	 * @param key
	 * @return the event type given the primary key (may be null)
	 */
	public static EventType findByKey(Integer key, boolean throwIfNotFound) {
		// NoSuchObjectException is rethrown without a throws clause, so it must be unchecked; when
		// throwIfNotFound is false, the miss becomes a null result.
		EventType eventType = null;
		try {
			eventType = EventType.findByKey(key);
		} catch (NoSuchObjectException ex) {
			if (throwIfNotFound)
				throw ex;
			else
				eventType = null;
		}

		return eventType;
	}
	
	public static EventType findByKey(String key, boolean throwIfNotFound){
		// Integer.valueOf throws NumberFormatException for a null or non-numeric key before any
		// lookup happens; "12" becomes 12 and goes to the Integer overload.
		return findByKey(Integer.valueOf(key), throwIfNotFound);
	}
	
	/* 
	**THIS IS ENHANCED CODE FROM OPENJPA**
	*/
	
	/* ENHANCED FIELDS */
   private static int pcInheritedFieldCount = com.ibm.cc.model.generated.EventType
           .pcGetManagedFieldCount();
   /**
    * No managed fields are added here, so every metadata array is empty.
    */
   private static String[] pcFieldNames = new String[]{};
   private static Class[] pcFieldTypes = new Class[]{};
   private static byte[] pcFieldFlags = new byte[]{};
   static Class generatedEventTypeClass; 
   /**
    * The cache field starts null, so the first read loads the class; it must be set before the
    * static block reads it.
    */
   private static Class pcPCSuperclass = (generatedEventTypeClass != null 
   		? generatedEventTypeClass
           : (generatedEventTypeClass = loadClass("com.ibm.cc.model.generated.EventType"))); 
	
	static Class eventTypeClass;
	
	static {
	// Registers once at class load and creates a template instance with new EventType().
	PCRegistry.register(
	    (eventTypeClass != null ? eventTypeClass
			: (eventTypeClass = loadClass(
				"com.ibm.cc.model.EventType"))),
	        pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
	        "com.ibm.cc.model.EventType", new EventType());    }   

	@Override
	public int pcGetEnhancementContractVersion() {
		return 1674154;
	}
	
	  /**
	   * Turns the checked lookup failure into an Error so that initializers can call this.
	   */
	  static Class loadClass(String name) {
	        try {
	            Class clazz = Class.forName(name);
	            return clazz;
	        } catch (ClassNotFoundException ex) {
	            throw new NoClassDefFoundError(ex.getMessage());
	        }
	    }
	  
	  protected void pcClearFields(){ 
		    super.pcClearFields();
		}

		public PersistenceCapable pcNewInstance(StateManager sm,
			Object oid,	boolean clear) {

			// Fields are reset through the parent only when clear is true; sm is attached either
			// way.
			EventType result =  new EventType();
			if (clear) {
				result.pcClearFields();
			}
			result.pcStateManager = sm;
			result.pcCopyKeyFieldsFromObjectId(oid);
			return result;
		}

		public PersistenceCapable pcNewInstance(StateManager sm,
			boolean clear){

			EventType result = new EventType();
			if (clear) {
				result.pcClearFields();
			}
			result.pcStateManager = sm;
			return result;
		}

		protected static int pcGetManagedFieldCount () {

		    int fieldCount = 0; 
		  	fieldCount +=  com.ibm.cc.model.generated.EventType.pcGetManagedFieldCount();

		    return fieldCount;

		}

		public void pcReplaceField(int managedFieldIndex){ 
		    	// With a parent count of 3, index 2 gives -1 and goes up, while 3 gives 0 and
		    	// throws IllegalArgumentException.
		    	if (managedFieldIndex - pcInheritedFieldCount < 0) {
		    		super.pcReplaceField(managedFieldIndex);
		    		return;
		   	}
		  throw new java.lang.IllegalArgumentException();

		}

		public void pcReplaceFields(int[] managedFieldIndex){ 	
			// Indices are handled in array order, so a bad index throws after the earlier ones
			// have been applied.
			for( int i = 0; i < managedFieldIndex.length; i++){
				 pcReplaceField(managedFieldIndex[i]);
			}

		}

		public void pcProvideField(int managedFieldIndex){ 
		    	if (managedFieldIndex - pcInheritedFieldCount < 0) {
		    		super.pcProvideField(managedFieldIndex);
		    		return;
		    	}
		  throw new java.lang.IllegalArgumentException();

		}

		public void pcProvideFields(int[] managedFieldIndex){ 
			
			for( int i = 0; i < managedFieldIndex.length; i++){
					pcProvideField(managedFieldIndex[i]);
			}
			
		}

		protected void pcCopyField (EventType c, int managedFieldIndex){ 
		      if (managedFieldIndex - pcInheritedFieldCount < 0) {
			 super.pcCopyField(c,managedFieldIndex);
			return;
		      }
		      
		      throw new java.lang.IllegalArgumentException();

		}

		public void pcCopyFields(Object other,	int[] managedFieldIndex){ 
			EventType c = (EventType) other;
			    	    // A mismatched state manager is rejected before the null check, so two
			    	    // unmanaged objects get IllegalStateException.
			    	    if (c.pcStateManager != pcStateManager) {
				      throw new java.lang.IllegalArgumentException();
			    	    }
			    	    if (pcStateManager == null) {
				      throw new java.lang.IllegalStateException();
			    	    }        
			for( int i=0; i < managedFieldIndex.length; i++){            
			    	        pcCopyField(c,managedFieldIndex[i]);
			}

		}

		public Class pcGetIDOwningClass(){
		    return (eventTypeClass != null ? eventTypeClass
			: (eventTypeClass = loadClass("com.ibm.cc.model.EventType")));
		}

		private void writeObject(ObjectOutputStream out) throws IOException {
		    // The detached state is cleared only after defaultWriteObject succeeds, and only if
		    // pcSerializing() returned true.
		    boolean isSerializing = pcSerializing();
		    out.defaultWriteObject();
		    if (isSerializing)
		        pcSetDetachedState(null);
		}

		private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		    // The detached state is set before reading so that it is in place while the fields are
		    // restored.
		    pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
		    in.defaultReadObject();
		}

		private static final long serialVersionUID = -1552093121390889984L;
}
