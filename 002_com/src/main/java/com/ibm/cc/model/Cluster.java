/*
 * Makes the Cluster entity persistence-capable under OpenJPA and gives it static entry points for
 * cluster notifications. The notify methods pass an entity, an event type and an optional map to
 * ClusterEvent. getInstanceId reads the cluster id from Server.getManager(). getServers hides
 * logically deleted servers unless asked to keep them. The field hooks work only on the
 * superclass's managed fields because this class adds none, and the serialization hooks adjust the
 * detached state around default serialization.
 */
package com.ibm.cc.model;

import com.ibm.tenx.db.Entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import java.util.Set;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class Cluster extends com.ibm.cc.model.generated.Cluster implements PersistenceCapable {

   /**
    * Count of managed fields declared by generated.Cluster. Any index at or above it is invalid
    * here because this class declares no persistent fields.
    */
   private static int pcInheritedFieldCount;
   private static String[] pcFieldNames;
   private static Class[] pcFieldTypes;
   private static byte[] pcFieldFlags;
   private static Class pcPCSuperclass;
   /**
    * Class objects cached on first use by the conditional expressions, so Class.forName is skipped
    * once a value is stored.
    */
   static Class generatedClusterClass;
   static Class clusterClass;
   private static final long serialVersionUID = -2463985085187426372L;

   /**
    * Registers the class with no fields of its own and with a prototype instance that the registry
    * can use to create others through pcNewInstance.
    */
   static
   {
      pcInheritedFieldCount = com.ibm.cc.model.generated.Cluster.pcGetManagedFieldCount();
      pcPCSuperclass = (generatedClusterClass != null)
         ? generatedClusterClass
         : (generatedClusterClass = classForName("com.ibm.cc.model.generated.Cluster"));
      pcFieldNames = new String[0];
      pcFieldTypes = new Class[0];
      pcFieldFlags = new byte[0];
      PCRegistry.register((clusterClass != null) ? clusterClass : (clusterClass = classForName("com.ibm.cc.model.Cluster")), pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "com.ibm.cc.model.Cluster", new Cluster());
   }

   /**
    * Static synchronized, so it holds the Cluster class lock, the same lock that
    * notifyRunReportEvent takes.
    */
   public static synchronized int getInstanceId() {
      return Server.getManager().getClusterId();
   }

   /**
    * The three single-argument notifiers and the three map variants each delegate straight to the
    * ClusterEvent method of the same name.
    */
   public static void notifyCreated(Entity entity) {
      ClusterEvent.notifyCreated(entity);
   }

   public static void notifyUpdated(Entity entity) {
      ClusterEvent.notifyUpdated(entity);
   }

   public static void notifyDeleted(Entity entity) {
      ClusterEvent.notifyDeleted(entity);
   }

   public static void notifyCreated(Entity entity, Map<String, String> map) {
      ClusterEvent.notifyCreated(entity, map);
   }

   public static void notifyUpdated(Entity entity, Map<String, String> map) {
      ClusterEvent.notifyUpdated(entity, map);
   }

   public static void notifyDeleted(Entity entity, Map<String, String> map) {
      ClusterEvent.notifyDeleted(entity, map);
   }

   /**
    * Passes a null map, so the three-argument form gets no extra properties.
    */
   public static void notifyEvent(Entity entity, com.ibm.cc.model.generated.ClusterEvent.Type type) {
      notifyEvent(entity, type, null);
   }

   /**
    * Takes a Map of String to any value type, looser than the String-to-String maps accepted by
    * the typed notifiers.
    */
   public static void notifyEvent(Entity entity, com.ibm.cc.model.generated.ClusterEvent.Type type, Map<String, ?> map) {
      ClusterEvent.notifyEvent(entity, type, map);
   }

   /**
    * The no-argument form always filters, so default callers never see logically deleted servers.
    */
   @Override
   public Set<Server> getServers() {
      return getServers(false);
   }

   /**
    * With true it returns the superclass set directly. With false, that set goes through
    * Server.removeLogicallyDeletedServers first.
    */
   public Set<Server> getServers(boolean includeLogicallyDeleted) {
      if (includeLogicallyDeleted)
         return super.getServers();
      return Server.removeLogicallyDeletedServers(super.getServers());
   }

   /**
    * Returns the long produced by ClusterEvent for the report run. It is serialized against
    * getInstanceId through the shared class lock.
    */
   public static synchronized long notifyRunReportEvent(Report report, com.ibm.cc.model.generated.ClusterEvent.Type type) {
      return ClusterEvent.notifyRunReportEvent(report, type);
   }

   @Override
   public int pcGetEnhancementContractVersion() {
      return 1674154;
   }

   /**
    * Wraps ClassNotFoundException in NoClassDefFoundError so the lookup can run from the static
    * initializer without a checked exception.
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
      // Fields are cleared before the state manager is set. The key fields are then copied from
      // the object id to give the instance its identity.
      Cluster instance = new Cluster();
      if (clearFields) {
         instance.pcClearFields();
      }
      instance.pcStateManager = stateManager;
      instance.pcCopyKeyFieldsFromObjectId(objectId);
      return instance;
   }

   @Override
   public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
      Cluster instance = new Cluster();
      if (clearFields) {
         instance.pcClearFields();
      }
      instance.pcStateManager = stateManager;
      return instance;
   }

   protected static int pcGetManagedFieldCount() {
      return 0 + com.ibm.cc.model.generated.Cluster.pcGetManagedFieldCount();
   }

   @Override
   public void pcReplaceField(int fieldIndex) {
      // For example, with 8 inherited fields, index 2 gives -6 and is handled by the superclass,
      // while index 8 gives 0 and throws IllegalArgumentException.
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

   protected void pcCopyField(Cluster other, int fieldIndex) {
      int i = fieldIndex - pcInheritedFieldCount;
      if (i < 0) {
         super.pcCopyField(other, fieldIndex);
      }
      else
         throw new IllegalArgumentException();
   }

   @Override
   public void pcCopyFields(Object source, int[] fieldIndexes) {
      // Any source that is not a Cluster fails the cast with ClassCastException before the state
      // manager checks run.
      Cluster instance = (Cluster) source;
      // Both instances must share one state manager. Two unmanaged instances pass this check but
      // then hit IllegalStateException.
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
      return (clusterClass != null) ? clusterClass : (clusterClass = classForName("com.ibm.cc.model.Cluster"));
   }

   private void writeObject(ObjectOutputStream stream) throws IOException {
      // pcSerializing is read before the fields are written. If it returned true, the detached
      // state is cleared only after defaultWriteObject completes.
      boolean serializing = pcSerializing();
      stream.defaultWriteObject();
      if (serializing)
         pcSetDetachedState(null);
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      // The DESERIALIZED marker is set first so the instance carries it while defaultReadObject
      // restores its fields.
      pcSetDetachedState(PersistenceCapable.DESERIALIZED);
      stream.defaultReadObject();
   }
}
