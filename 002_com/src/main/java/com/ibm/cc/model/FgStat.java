/*
 * Makes the FgStat entity persistence-capable by registering it with PCRegistry when the class
 * loads and routing every field hook to the parent. No queries or managed fields are added, so the
 * field count, metadata arrays and valid index range all come from the parent class. Any index at
 * or past the parent's count is rejected with IllegalArgumentException. The serialization hooks
 * adjust the detached state around default field writing and reading.
 */
package com.ibm.cc.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class FgStat extends com.ibm.cc.model.generated.FgStat implements PersistenceCapable {
	
	/* 
	**THIS IS ENHANCED CODE FROM OPENJPA**
	*/
	
/* ENHANCED FIELDS */
 
   private static int pcInheritedFieldCount = com.ibm.cc.model.generated.FgStat
           .pcGetManagedFieldCount();
   private static String[] pcFieldNames = new String[]{};
   private static Class[] pcFieldTypes = new Class[]{};
   private static byte[] pcFieldFlags = new byte[]{};
   static Class generatedFgStatClass; 
   /**
    * Must be initialized before the static block below, which passes it to PCRegistry.
    */
   private static Class pcPCSuperclass = (generatedFgStatClass != null 
   		? generatedFgStatClass
           : (generatedFgStatClass = loadClass("com.ibm.cc.model.generated.FgStat"))); 
	
	static Class fgStatClass;
	
	static {
	// Runs once per class load and creates a template instance with new FgStat().
	PCRegistry.register(
	    (fgStatClass != null ? fgStatClass
			: (fgStatClass = loadClass(
				"com.ibm.cc.model.FgStat"))),
	        pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
	        "com.ibm.cc.model.FgStat", new FgStat());    }   

	@Override
	public int pcGetEnhancementContractVersion() {
		return 1674154;
	}
	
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

			FgStat result =  new FgStat();
			if (clear) {
				result.pcClearFields();
			}
			result.pcStateManager = sm;
			// The key fields come from oid only in this overload; the two-argument form leaves
			// them untouched.
			result.pcCopyKeyFieldsFromObjectId(oid);
			return result;
		}

		public PersistenceCapable pcNewInstance(StateManager sm,
			boolean clear){

			FgStat result = new FgStat();
			if (clear) {
				result.pcClearFields();
			}
			result.pcStateManager = sm;
			return result;
		}

		protected static int pcGetManagedFieldCount () {

		    int fieldCount = 0; 
		  	// Equals the parent's count because this class adds no fields.
		  	fieldCount +=  com.ibm.cc.model.generated.FgStat.pcGetManagedFieldCount();

		    return fieldCount;

		}

		public void pcReplaceField(int managedFieldIndex){ 
		    	// With a parent count of 4, index 3 gives -1 and goes up, while index 4 gives 0
		    	// and throws.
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
					// Stops at the first bad index, after the earlier indices have already been
					// provided.
					pcProvideField(managedFieldIndex[i]);
			}
			
		}

		protected void pcCopyField (FgStat c, int managedFieldIndex){ 
		      if (managedFieldIndex - pcInheritedFieldCount < 0) {
			 super.pcCopyField(c,managedFieldIndex);
			return;
		      }
		      
		      throw new java.lang.IllegalArgumentException();

		}

		public void pcCopyFields(Object other,	int[] managedFieldIndex){ 
			FgStat c = (FgStat) other;
			    	    // Both objects must share the same non-null state manager; a mismatch is
			    	    // checked first.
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
		    return (fgStatClass != null ? fgStatClass
			: (fgStatClass = loadClass("com.ibm.cc.model.FgStat")));
		}

		
		private void writeObject(ObjectOutputStream out) throws IOException {
		    // The detached state is reset only after the default write, and only if this was true.
		    boolean isSerializing = pcSerializing();
		    out.defaultWriteObject();
		    if (isSerializing)
		        pcSetDetachedState(null);
		}

		private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		    // The detached state is marked DESERIALIZED before the fields are read.
		    pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
		    in.defaultReadObject();
		}

		private static final long serialVersionUID = 7432926997347083259L;
}
