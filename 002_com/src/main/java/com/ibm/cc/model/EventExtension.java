/*
 * Adds finder queries for event-extension rows and registers the class with OpenJPA's runtime.
 * Each finder ANDs conditions on the inherited column constants and runs them through
 * select().where().execute(). The list finders turn a null or empty result into a new empty list,
 * and the single finder turns it into null. A static initializer registers the class with
 * PCRegistry. The field hooks pass indices below the parent's managed-field count up to the parent
 * and reject the rest, because this class declares no managed fields of its own.
 */
package com.ibm.cc.model;

import com.ibm.tenx.db.Expression;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class EventExtension extends com.ibm.cc.model.generated.EventExtension implements PersistenceCapable {

	/**
	 * Matches rows whose event is in the given list, whose DVG equals dvgName, that have an alert
	 * set and that have no alert-handled value.
	 */
	public static List<EventExtension> findActiveAlertsBy(List<Event> events, String dvgName) {
		Expression where = EVENT.isIn(events);
		where = Expression.and(where, DVG.isEqualTo(dvgName));
		where = Expression.and(where, ALERT.isNotNull());
		where = Expression.and(where, ALERT_HANDLED.isNull());
		List<EventExtension> eventExts = select().where(where).execute();
		// A null result and an empty result both lead to a fresh empty list, so callers never
		// receive null.
		if (eventExts != null && !eventExts.isEmpty()) {
			return eventExts;
		}
		return new ArrayList<EventExtension>();
	}
	
	/**
	 * Filters on event id and DVG together and returns only the first match, or null when nothing
	 * matches; the query sets no order.
	 */
	public static EventExtension findEventExtentionBy(Long eventId, String dvgName){
		Expression where = EVENT_ID.isEqualTo(eventId);
		where = Expression.and(where, DVG.isEqualTo(dvgName));
		List<EventExtension> eventExts = select().where(where).execute();
		if (eventExts != null && !eventExts.isEmpty()) {
			return eventExts.get(0);
		}
		return null;
	}
	
	/**
	 * Uses the same active-alert filter as findActiveAlertsBy, keyed on a rule instance id instead
	 * of a list of events.
	 */
	public static List<EventExtension> findActiveAlertsByRuleInstance(Long ruleInstanceId, String dvg){
		Expression where = RULE_INSTANCE_ID.isEqualTo(ruleInstanceId);
		where = Expression.and(where, DVG.isEqualTo(dvg));
		where = Expression.and(where, ALERT.isNotNull());
		where = Expression.and(where, ALERT_HANDLED.isNull());
		List<EventExtension> linkedRuleEvents =  select().where(where).execute();
		if (linkedRuleEvents != null && !linkedRuleEvents.isEmpty()) {
			return linkedRuleEvents;
		}
		return new ArrayList<EventExtension>();
	}

/* 
**THIS IS ENHANCED CODE FROM OPENJPA**
*/
	
/* ENHANCED FIELDS */
	 
    private static int pcInheritedFieldCount = com.ibm.cc.model.generated.EventExtension
            .pcGetManagedFieldCount();
    /**
     * The metadata arrays are empty because no managed fields are added here, so the registry sees
     * only the parent's fields.
     */
    private static String[] pcFieldNames = new String[]{};
    private static Class[] pcFieldTypes = new Class[]{};
    private static byte[] pcFieldFlags = new byte[]{};
    static Class generatedEventExtensionClass; 
    /**
     * This is resolved during class initialization and must come before the static block, which
     * passes it to PCRegistry.
     */
    private static Class pcPCSuperclass = (generatedEventExtensionClass != null 
    		? generatedEventExtensionClass
            : (generatedEventExtensionClass = loadClass("com.ibm.cc.model.generated.EventExtension"))); 
	
	static Class eventExtensionClass;
	
	static {
	// Runs once when the class initializes and builds a template instance with new
	// EventExtension() while initialization is still in progress.
	PCRegistry.register(
	    (eventExtensionClass != null ? eventExtensionClass
			: (eventExtensionClass = loadClass(
				"com.ibm.cc.model.EventExtension"))),
	        pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
	        "com.ibm.cc.model.EventExtension", new EventExtension());    }   

	@Override
	public int pcGetEnhancementContractVersion() {
		return 1674154;
	}
	
	  /**
	   * Wraps the checked ClassNotFoundException in NoClassDefFoundError so that field
	   * initializers and the static block can call it.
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

			EventExtension result =  new EventExtension();
			if (clear) {
				result.pcClearFields();
			}
			result.pcStateManager = sm;
			// The new instance is bound to sm first, then oid goes to the inherited key-copy hook.
			result.pcCopyKeyFieldsFromObjectId(oid);
			return result;
		}

		public PersistenceCapable pcNewInstance(StateManager sm,
			boolean clear){

			EventExtension result = new EventExtension();
			if (clear) {
				result.pcClearFields();
			}
			result.pcStateManager = sm;
			return result;
		}

		protected static int pcGetManagedFieldCount () {

		    int fieldCount = 0; 
		  	fieldCount +=  com.ibm.cc.model.generated.EventExtension.pcGetManagedFieldCount();

		    return fieldCount;

		}

		public void pcReplaceField(int managedFieldIndex){ 
		    	// With a parent count of 5, index 4 gives -1 and goes to the parent, while index 5
		    	// gives 0 and throws IllegalArgumentException.
		    	if (managedFieldIndex - pcInheritedFieldCount < 0) {
		    		super.pcReplaceField(managedFieldIndex);
		    		return;
		   	}
		  throw new java.lang.IllegalArgumentException();

		}

		public void pcReplaceFields(int[] managedFieldIndex){ 	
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

		protected void pcCopyField (EventExtension c, int managedFieldIndex){ 
		      if (managedFieldIndex - pcInheritedFieldCount < 0) {
			 super.pcCopyField(c,managedFieldIndex);
			return;
		      }
		      
		      throw new java.lang.IllegalArgumentException();

		}

		public void pcCopyFields(Object other,	int[] managedFieldIndex){ 
			EventExtension c = (EventExtension) other;
			    	    // The objects must share one non-null state manager; if both are null,
			    	    // this test passes and the next one throws IllegalStateException.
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
		    return (eventExtensionClass != null ? eventExtensionClass
			: (eventExtensionClass = loadClass("com.ibm.cc.model.EventExtension")));
		}

		
		private void writeObject(ObjectOutputStream out) throws IOException {
		    // Read before the fields are written; the detached state is cleared only afterwards,
		    // and only when this was true.
		    boolean isSerializing = pcSerializing();
		    out.defaultWriteObject();
		    if (isSerializing)
		        pcSetDetachedState(null);
		}

		private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		    // The detached state is marked DESERIALIZED before any field is read back.
		    pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
		    in.defaultReadObject();
		}

		private static final long serialVersionUID = 1252285899637855228L;
}
