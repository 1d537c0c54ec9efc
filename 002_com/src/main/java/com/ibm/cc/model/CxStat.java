/*
 * Persistent CxStat entity that adds no fields or behaviour to its superclass and exists to
 * implement OpenJPA's PersistenceCapable contract. It registers with PCRegistry when the class
 * loads, sends each field index below the inherited count to the superclass and rejects any other,
 * and marks instances read from a Java stream as deserialized.
 */
package com.ibm.cc.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class CxStat extends com.ibm.cc.model.generated.CxStat implements PersistenceCapable {

  private static final long serialVersionUID = 2026563427654745821L;

// Enhanced methods

  static Class generatedCxStatClass;

  static Class cxStatClass;

  /**
   * Read once at class load; all valid managed-field indices for CxStat are below this value.
   */
  private static int pcInheritedFieldCount =
    com.ibm.cc.model.generated.CxStat.pcGetManagedFieldCount();

  private static Class pcPCSuperclass =
    generatedCxStatClass != null ? generatedCxStatClass :
	  (generatedCxStatClass =
	    lookupClass ("com.ibm.cc.model.generated.CxStat"));

  /**
   * Empty arrays record that CxStat declares no persistent fields of its own.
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
    // Registration uses pcPCSuperclass and the arrays, which are already set because static
    // initializers run in source order.
    PCRegistry.register(cxStatClass != null ? cxStatClass :
	  (cxStatClass = lookupClass ("com.ibm.cc.model.CxStat")),
	pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "com.ibm.cc.model.CxStat", new CxStat());
  }

  /**
   * Unchecked wrapper so the lookup works in static initializer expressions.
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
   * A clear request resets fields before sm is attached, and key fields are then filled from oid,
   * so the new instance carries the identity given.
   */
  public PersistenceCapable pcNewInstance (StateManager sm, Object oid, boolean clear) {
    CxStat result = new CxStat();
    if (clear) {
      result.pcClearFields();
    }
    result.pcStateManager = sm;
	result.pcCopyKeyFieldsFromObjectId (oid);
    return result;
  }

  public PersistenceCapable pcNewInstance (StateManager sm, boolean clear) {
    CxStat result = new CxStat();
    if (clear) {
      result.pcClearFields();
    }
    result.pcStateManager = sm;
	return result;
  }

  protected static int pcGetManagedFieldCount () {
	return 0 + com.ibm.cc.model.generated.CxStat.pcGetManagedFieldCount();
  }

  /**
   * Example: if the superclass manages 4 fields, indices 0 to 3 are delegated and 4 or higher
   * throw IllegalArgumentException.
   */
  public void pcReplaceField (int index) {
    int i = pcInheritedFieldCount;
    if (index - i < 0) {
	  super.pcReplaceField (index);
	  return;
	}
	throw new IllegalArgumentException();
  }

  /**
   * Indices are processed in array order; an invalid one aborts the loop after the earlier ones
   * were already replaced.
   */
  public void pcReplaceFields (int[] indices) {
    for (int i = 0; i < indices.length; i++) {
      pcReplaceField (indices[i]);
    }
  }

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

  protected void pcCopyField (CxStat fromObj, int index) {
    int i = pcInheritedFieldCount;
    if (index - i < 0) {
      super.pcCopyField (fromObj, index);
      return;
    }
    throw new IllegalArgumentException();
  }

  /**
   * The same-StateManager check comes first, so two unmanaged objects, both with a null manager,
   * pass it and then fail with IllegalStateException.
   */
  public void pcCopyFields (Object fromObj, int[] indices) {
    CxStat fo = (CxStat) fromObj;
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
    return cxStatClass != null ? cxStatClass : (cxStatClass = lookupClass ("com.ibm.cc.model.CxStat"));
  }

  private void writeObject (ObjectOutputStream out) throws IOException {
	  boolean serializing = pcSerializing();
      out.defaultWriteObject();
      if (serializing) {
        pcSetDetachedState(null);
      }
  }

  /**
   * Detached state is set to DESERIALIZED before the fields are read, so the marker is in place
   * however the read ends.
   */
  private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException {
	  pcSetDetachedState(PersistenceCapable.DESERIALIZED);
      in.defaultReadObject();
  }
}
