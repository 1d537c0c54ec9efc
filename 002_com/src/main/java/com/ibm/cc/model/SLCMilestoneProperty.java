/*
 * Persistent property entity whose data fields all come from its superclass; this class adds only
 * OpenJPA persistence hooks. A static initializer registers it with PCRegistry. Field-index
 * methods subtract the inherited field count, pass lower indices to the superclass, and throw for
 * any other index, since no fields are declared here. Serialization hooks set or clear the
 * detached state around the default read and write.
 */
package com.ibm.cc.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class SLCMilestoneProperty extends com.ibm.cc.model.generated.SLCMilestoneProperty implements PersistenceCapable {
   private static final long serialVersionUID = -8557712098067726185L;

	
		// === Begin Methods added by OpenJPA ===

		private static int pcInheritedFieldCount;

		/**
		 * Empty metadata arrays: the class declares no managed fields of its own.
		 */
		private static String[] pcFieldNames;

		private static Class[] pcFieldTypes;

		private static byte[] pcFieldFlags;

		private static Class pcPCSuperclass;

		/**
		 * Lazily resolved Class caches, filled through class$.
		 */
		static Class generatedSLCMilestonePropertyClass;

		static Class slcMilestonePropertyClass;

		static {
			// This offset is used by every per-field method below.
			pcInheritedFieldCount = com.ibm.cc.model.generated.SLCMilestoneProperty.pcGetManagedFieldCount();
			pcPCSuperclass = generatedSLCMilestonePropertyClass != null ? generatedSLCMilestonePropertyClass
					: (generatedSLCMilestonePropertyClass = class$("com.ibm.cc.model.generated.SLCMilestoneProperty"));
			pcFieldNames = new String[0];
			pcFieldTypes = new Class[0];
			pcFieldFlags = new byte[0];
			// Registration runs once, at class load, with a fresh instance.
			PCRegistry.register(
					slcMilestonePropertyClass != null ? slcMilestonePropertyClass
							: (slcMilestonePropertyClass = class$("com.ibm.cc.model.SLCMilestoneProperty")),
					pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
					"com.ibm.cc.model.SLCMilestoneProperty",
					new SLCMilestoneProperty());
		}

		/** {@inheritDoc} */
		public int pcGetEnhancementContractVersion() {
			return 1674154;
		}

		/**
		 * Turns a missing class into NoClassDefFoundError.
		 */
		static Class class$(String className) {
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		/** {@inheritDoc} */
		protected void pcClearFields() {
			super.pcClearFields();
		}

		/** {@inheritDoc} */
		public PersistenceCapable pcNewInstance(StateManager sm,
				   					Object oid, boolean clear) {
			// Optionally clears fields, attaches sm, then copies key fields from oid.
			SLCMilestoneProperty result = new SLCMilestoneProperty();
			if (clear) {
				result.pcClearFields();
			}
			result.pcStateManager = sm;
			result.pcCopyKeyFieldsFromObjectId(oid);
			return result;
		}

		/** {@inheritDoc} */
		public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
			SLCMilestoneProperty result = new SLCMilestoneProperty();
			if (clear) {
				result.pcClearFields();
			}
			result.pcStateManager = sm;
			return result;
		}

		/**
		 * Zero own fields plus the superclass count.
		 */
		protected static int pcGetManagedFieldCount() {
			return 0
					+ com.ibm.cc.model.generated.SLCMilestoneProperty.pcGetManagedFieldCount();
		}

		/** {@inheritDoc} */
		public void pcReplaceField(int index) {
			// With an inherited count of 4, index 2 is delegated to the superclass, while index 4
			// gives i = 0 and throws IllegalArgumentException.
			int i = index - pcInheritedFieldCount;
			if (i < 0) {
				super.pcReplaceField(index);
				return;
			}
			switch (i) {
			default:
				throw new IllegalArgumentException();
			}
		}

		/** {@inheritDoc} */
		public void pcReplaceFields(int[] indices) {
			// Stops at the first invalid index; earlier indices stay replaced.
			for (int i = 0; i < indices.length; i++) {
				pcReplaceField(indices[i]);
			}
		}

		/** {@inheritDoc} */
		public void pcProvideField(int index) {
			// Same offset rule as pcReplaceField.
			int i = index - pcInheritedFieldCount;
			if (i < 0) {
				super.pcProvideField(index);
				return;
			}
			switch (i) {
			default:
				throw new IllegalArgumentException();
			}
		}

		/** {@inheritDoc} */
		public void pcProvideFields(int[] indices) {
			for (int i = 0; i < indices.length; i++) {
				pcProvideField(indices[i]);
			}
		}

		/**
		 * Same offset rule, applied to a copy from obj.
		 */
		protected void pcCopyField(SLCMilestoneProperty obj, int index) {
			int i = index - pcInheritedFieldCount;
			if (i < 0) {
				super.pcCopyField(obj, index);
				return;
			}
			switch (i) {
			default:
				throw new IllegalArgumentException();
			}
		}

		/** {@inheritDoc} */
		public void pcCopyFields(Object other, int[] indices) {
			SLCMilestoneProperty objs = (SLCMilestoneProperty) other;
			// Requires one shared state manager. Two null managers pass this check and then throw
			// IllegalStateException.
			if (objs.pcStateManager != this.pcStateManager) {
				throw new IllegalArgumentException();
			}
			if (this.pcStateManager == null) {
				throw new IllegalStateException();
			}
			for (int i = 0; i < indices.length; i++) {
				pcCopyField(objs, indices[i]);
			}
		}

		/** {@inheritDoc} */
		public Class pcGetIDOwningClass() {
			// Caches and returns this class.
			return slcMilestonePropertyClass != null ? slcMilestonePropertyClass
					: (slcMilestonePropertyClass = class$("com.ibm.cc.model.SLCMilestoneProperty"));
		}

		private void writeObject(ObjectOutputStream os)
				throws IOException {
			// The serializing flag is read before writing, and detached state is cleared only
			// after the write.
			boolean write = this.pcSerializing();
			os.defaultWriteObject();
			if (write) {
				this.pcSetDetachedState(null);
			}
		}

		private void readObject(ObjectInputStream is)
				throws IOException, ClassNotFoundException {
			// Sets DESERIALIZED before the default field read.
			this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
			is.defaultReadObject();
		}

		// === End Methods added by OpenJPA ===
}
