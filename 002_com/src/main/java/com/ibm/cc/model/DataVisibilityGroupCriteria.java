/*
 * Persistent criteria entity for data visibility groups that adds nothing to its superclass beyond
 * OpenJPA's PersistenceCapable contract. When the class loads it registers itself with PCRegistry,
 * passing empty field metadata. Each managed field index below the inherited count is forwarded to
 * the superclass and any other is rejected with IllegalArgumentException. Java serialization marks
 * incoming copies as deserialized and clears detached state after writing when pcSerializing
 * reports true.
 */
package com.ibm.cc.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class DataVisibilityGroupCriteria extends com.ibm.cc.model.generated.DataVisibilityGroupCriteria
    implements PersistenceCapable
{

  private static final long serialVersionUID = 2735511416943351675L;

// Enhanced methods

  static Class generatedDataVisibilityGroupCriteriaClass;

  static Class dataVisibilityGroupCriteriaClass;

  /**
   * This value bounds every valid field index, since this class contributes no managed fields.
   */
  private static int pcInheritedFieldCount =
    com.ibm.cc.model.generated.DataVisibilityGroupCriteria.pcGetManagedFieldCount();

  private static Class pcPCSuperclass =
    generatedDataVisibilityGroupCriteriaClass != null ? generatedDataVisibilityGroupCriteriaClass :
	  (generatedDataVisibilityGroupCriteriaClass =
	    lookupClass ("com.ibm.cc.model.generated.DataVisibilityGroupCriteria"));

  /**
   * Zero-length name, type and flag arrays, matching the zero added in pcGetManagedFieldCount.
   */
  private static String[] pcFieldNames = new String[] {
  };

  private static Class[] pcFieldTypes = new Class[] {
  };

  private static byte[] pcFieldFlags = new byte[] {
  };

  public int pcGetEnhancementContractVersion() {
    return 1674154;
  }

  static {
    // Relies on the static fields above being initialised first, which source order guarantees,
    // before a blank instance is handed to the registry.
    PCRegistry.register(dataVisibilityGroupCriteriaClass != null ? dataVisibilityGroupCriteriaClass :
	  (dataVisibilityGroupCriteriaClass = lookupClass ("com.ibm.cc.model.DataVisibilityGroupCriteria")),
	pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "com.ibm.cc.model.DataVisibilityGroupCriteria", new DataVisibilityGroupCriteria());
  }

  /**
   * Lets the Class lookups run in static initializers by turning the checked exception into an
   * error.
   */
  static Class lookupClass(String name) {
    try {
	  return Class.forName (name);
	} catch (ClassNotFoundException c) {
      throw new NoClassDefFoundError (c.getMessage());
    }
  }

  protected void pcClearFields () {
    super.pcClearFields();
  }


  /**
   * If clear is true, fields are reset before the StateManager is attached; key fields always come
   * from oid afterwards.
   */
  public PersistenceCapable pcNewInstance (StateManager sm, Object oid, boolean clear) {
    DataVisibilityGroupCriteria result = new DataVisibilityGroupCriteria();
    if (clear) {
      result.pcClearFields();
    }
    result.pcStateManager = sm;
	result.pcCopyKeyFieldsFromObjectId (oid);
    return result;
  }

  public PersistenceCapable pcNewInstance (StateManager sm, boolean clear) {
    DataVisibilityGroupCriteria result = new DataVisibilityGroupCriteria();
    if (clear) {
      result.pcClearFields();
    }
    result.pcStateManager = sm;
	return result;
  }

  protected static int pcGetManagedFieldCount () {
	// Adds zero for this class. For example, a superclass count of 3 gives 3.
	return 0 + com.ibm.cc.model.generated.DataVisibilityGroupCriteria.pcGetManagedFieldCount();
  }

  /**
   * Example: with 3 inherited fields, indices 0 to 2 go to the superclass; 3 and any larger index
   * throw.
   */
  public void pcReplaceField (int index) {
    int i = pcInheritedFieldCount;
    if (index - i < 0) {
	  super.pcReplaceField (index);
	  return;
	}
	throw new IllegalArgumentException();
  }

  public void pcReplaceFields (int[] indices) {
    for (int i = 0; i < indices.length; i++) {
      pcReplaceField (indices[i]);
    }
  }

  /**
   * Same bounds rule as pcReplaceField: only inherited indices are valid.
   */
  public void pcProvideField (int index) {
    int i = pcInheritedFieldCount;
    if (index - i < 0) {
      super.pcProvideField (index);
      return;
    }
    throw new IllegalArgumentException();
  }

  public void pcProvideFields (int[] indices) {
    for (int i = 0; i < indices.length; i++) {
      pcProvideField (indices[i]);
    }
  }

  protected void pcCopyField (DataVisibilityGroupCriteria fromObj, int index) {
    int i = pcInheritedFieldCount;
    if (index - i < 0) {
      super.pcCopyField (fromObj, index);
      return;
    }
    throw new IllegalArgumentException();
  }

  /**
   * Checks run in order: the cast, then the StateManager match, then non-null, so two unmanaged
   * objects reach the IllegalStateException.
   */
  public void pcCopyFields (Object fromObj, int[] indices) {
    DataVisibilityGroupCriteria fo = (DataVisibilityGroupCriteria) fromObj;
    if (fo.pcStateManager != pcStateManager) {
      throw new IllegalArgumentException();
    }
    if (pcStateManager == null) {
      throw new IllegalStateException();
    }
    for (int i = 0; i < indices.length; i++) {
      pcCopyField (fo, indices[i]);
    }
  }

  public Class pcGetIDOwningClass() {
    return dataVisibilityGroupCriteriaClass != null ? dataVisibilityGroupCriteriaClass : (dataVisibilityGroupCriteriaClass = lookupClass ("com.ibm.cc.model.DataVisibilityGroupCriteria"));
  }

  /**
   * Clearing the detached state waits until after the stream write, so it does not affect what was
   * written.
   */
  private void writeObject (ObjectOutputStream out) throws IOException {
	  boolean serializing = pcSerializing();
      out.defaultWriteObject();
      if (serializing) {
        pcSetDetachedState(null);
      }
  }

  private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException {
	  pcSetDetachedState(PersistenceCapable.DESERIALIZED);
      in.defaultReadObject();
  }
}
