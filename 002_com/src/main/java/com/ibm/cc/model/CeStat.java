/*
 * Makes the CeStat entity persistence-capable under OpenJPA while adding no persistent fields of
 * its own, so every managed field lives in generated.CeStat. A static block registers the class
 * with PCRegistry. Each field hook subtracts the inherited field count from the index, hands
 * negative results to the superclass and rejects all others. The custom writeObject and readObject
 * adjust the detached state around default Java serialization.
 */
package com.ibm.cc.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class CeStat extends com.ibm.cc.model.generated.CeStat implements PersistenceCapable {

   /**
    * Count of managed fields declared by the superclass. Indexes below it belong to the
    * superclass, and because this class declares none, any index at or above it is invalid here.
    */
   private static int pcInheritedFieldCount;
   private static String[] pcFieldNames;
   private static Class[] pcFieldTypes;
   private static byte[] pcFieldFlags;
   private static Class pcPCSuperclass;
   /**
    * Class objects cached on first use by the conditional expressions below, so later lookups skip
    * Class.forName.
    */
   static Class generatedCeStatClass;
   static Class ceStatClass;
   private static final long serialVersionUID = 4080469364752166454L;

   /**
    * The empty name, type and flag arrays register no fields of this class's own. The prototype
    * instance gives the registry an object whose pcNewInstance can build further instances.
    */
   static
   {
      pcInheritedFieldCount = com.ibm.cc.model.generated.CeStat.pcGetManagedFieldCount();
      pcPCSuperclass = (generatedCeStatClass != null)
         ? generatedCeStatClass
         : (generatedCeStatClass = classForName("com.ibm.cc.model.generated.CeStat"));
      pcFieldNames = new String[0];
      pcFieldTypes = new Class[0];
      pcFieldFlags = new byte[0];
      PCRegistry.register((ceStatClass != null) ? ceStatClass : (ceStatClass = classForName("com.ibm.cc.model.CeStat")), pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "com.ibm.cc.model.CeStat", new CeStat());
   }

   @Override
   public int pcGetEnhancementContractVersion() {
      return 1674154;
   }

   /**
    * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can be
    * used inside the static initializer and field expressions.
    */
   static Class classForName(String className) {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   @Override
   protected void pcClearFields() {
      super.pcClearFields();
   }

   @Override
   public PersistenceCapable pcNewInstance(StateManager stateManager, Object objectId, boolean clearFields) {
      // Fields are cleared before the state manager is attached. The key fields are then filled
      // from the object id, giving the new instance that identity.
      CeStat instance = new CeStat();
      if (clearFields) {
         instance.pcClearFields();
      }
      instance.pcStateManager = stateManager;
      instance.pcCopyKeyFieldsFromObjectId(objectId);
      return instance;
   }

   @Override
   public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
      CeStat instance = new CeStat();
      if (clearFields) {
         instance.pcClearFields();
      }
      instance.pcStateManager = stateManager;
      return instance;
   }

   protected static int pcGetManagedFieldCount() {
      return 0 + com.ibm.cc.model.generated.CeStat.pcGetManagedFieldCount();
   }

   @Override
   public void pcReplaceField(int fieldIndex) {
      // With 5 inherited fields, index 3 gives -2 and is handled by the superclass, while index 5
      // gives 0 and throws.
      int i = fieldIndex - pcInheritedFieldCount;
      if (i < 0) {
         super.pcReplaceField(fieldIndex);
      }
      else
         throw new IllegalArgumentException();
   }

   @Override
   public void pcReplaceFields(int[] fieldIndexes) {
      for (int i = 0; i < fieldIndexes.length; i++) {
         pcReplaceField(fieldIndexes[i]);
      }
   }

   @Override
   public void pcProvideField(int fieldIndex) {
      int i = fieldIndex - pcInheritedFieldCount;
      if (i < 0) {
         super.pcProvideField(fieldIndex);
      }
      else
         throw new IllegalArgumentException();
   }

   @Override
   public void pcProvideFields(int[] fieldIndexes) {
      for (int i = 0; i < fieldIndexes.length; i++) {
         pcProvideField(fieldIndexes[i]);
      }
   }

   protected void pcCopyField(CeStat other, int fieldIndex) {
      int i = fieldIndex - pcInheritedFieldCount;
      if (i < 0) {
         super.pcCopyField(other, fieldIndex);
      }
      else
         throw new IllegalArgumentException();
   }

   @Override
   public void pcCopyFields(Object source, int[] fieldIndexes) {
      CeStat instance = (CeStat) source;
      // Copying is allowed only between instances sharing one state manager. Two unmanaged
      // instances pass this check but still fail the next one with IllegalStateException.
      if (instance.pcStateManager != pcStateManager)
         throw new IllegalArgumentException();
      if (pcStateManager != null) {
         for (int i = 0; i < fieldIndexes.length; i++) {
            pcCopyField(instance, fieldIndexes[i]);
         }
      } else {
         throw new IllegalStateException();
      }
   }

   @Override
   public Class pcGetIDOwningClass() {
      return (ceStatClass != null) ? ceStatClass : (ceStatClass = classForName("com.ibm.cc.model.CeStat"));
   }

   private void writeObject(ObjectOutputStream stream) throws IOException {
      // The flag is captured before the fields are written. When it is true, the detached state is
      // reset to null only after defaultWriteObject has finished.
      boolean serializing = pcSerializing();
      stream.defaultWriteObject();
      if (serializing)
         pcSetDetachedState(null);
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      // The instance is marked DESERIALIZED before its fields are read back from the stream.
      pcSetDetachedState(PersistenceCapable.DESERIALIZED);
      stream.defaultReadObject();
   }
}
