/*
 * Builds milestone entities from an XML definition, writes them back as an XML element, and
 * carries the OpenJPA persistence hooks for the class. fromXML creates an instance and copies the
 * id, description and correlator source. It adds one property per child of the properties element,
 * then fills duration or calendar times when those elements exist. toXML walks the same fields the
 * other way, but writes either a duration schedule or a calendar schedule, never both, choosing by
 * whether the maximum duration is set. The persistence methods declare no fields of their own and
 * hand every inherited field index to the superclass.
 */
package com.ibm.cc.model;

import com.ibm.cc.util.XMLUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.tenx.core.xml.XMLDocument;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Adds XML conversion to the persisted milestone fields declared in the superclass, and registers
 * itself with OpenJPA when the class is loaded.
 */
public class SLCMilestone extends com.ibm.cc.model.generated.SLCMilestone implements PersistenceCapable {
   private static final long serialVersionUID = 9174702609605742288L;

	/**
	 * A document may carry both durationSchedule and calendarSchedule, and then both sets of
	 * values are stored. toXML later emits only the duration part whenever the stored dMax value
	 * is non-empty.
	 */
	public static SLCMilestone fromXML(XMLDocument milestoneDefXML)
	{
		// full XML example
		// <milestone>
		//		<id>m1</id>
		//		<desc>description</desc>
		//		<correlatorSource>XFER</correlatorSource>
		//		<properties>
		//			<property>
		//				<propertyName>name</propertyName>
		//				<propertyValue>value</propertyValue>
		//				<isRegex>false</isRegex>
		//			</property>
		//			<property>
		//				<propertyName>name</propertyName>
		//				<propertyValue>value</propertyValue>
		//				<isRegex>false</isRegex>
		//			</property>
		//		</properties>
		//		<durationSchedule>
		//			<dMin>1</dMin>
		//			<dMax>5</dMax>
		//		</durationSchedule>
		// OR
		//			<calendarSchedule>
		//				<nsr>
		//					<start>HH:mm</start>
		//					<end>HH:mm</end>
		//				</nsr>
		//				<ner>
		//					<start>HH:mm</start>
		//					<end>HH:mm</end>
		//				</ner>
		//				<slc>
		//					<start>HH:mm</start>
		//					<end>HH:mm</end>
		//					<weekdays>
		//						<!-- Sunday = 1 to Monday = 2 up to Saturday = 7 -->
		//						<weekday>2</weekday>
		//						<weekday>4</weekday>
		//					</weekdays>
		//					<monthdays>
		//						<monthday>15</monthday>
		//						<monthday>21</monthday>
		//					</monthdays>
		//				</slc>
		//		</calendarSchedule>
		// </milestone>
		
		SLCMilestone milestone = newInstance();
		Element root = milestoneDefXML.getRoot();
		milestone.setName(XMLUtil.getStringValue(root, "id"));
		milestone.setDescription(XMLUtil.getStringValue(root, "desc"));
		milestone.setCorrelatorSource(XMLUtil.getStringValue(root, "correlatorSource"));
		
		// Without a properties element, no property is added here.
		if(root.hasChild("properties"))
		{
			Element propElements = root.getChild("properties");
			
			// Iterates by position over all children whatever their tag, so each child becomes one
			// SLCMilestoneProperty. For example, two property elements give two
			// addToMilestoneProperties calls, made in document order.
			for(int i = 0; i < propElements.getChildCount(); i++)
			{
				Element elemt = propElements.getChild(i);
				
				SLCMilestoneProperty prop = SLCMilestoneProperty.newInstance();
				prop.setName(XMLUtil.getStringValue(elemt, "propertyName"));
				prop.setValue(XMLUtil.getStringValue(elemt, "propertyValue"));
				prop.setIsRegex(XMLUtil.getBooleanValue(elemt, "isRegex"));

				milestone.addToMilestoneProperties(prop);
			}
		}
		
		// Durations are kept as the strings read from dMin and dMax, for example "1" and "5"; no
		// numeric check is made here.
		if(root.hasChild("durationSchedule"))
		{
			Element schedElements = root.getChild("durationSchedule");
			milestone.setMinDuration(XMLUtil.getStringValue(schedElements, "dMin"));
			milestone.setMaxDuration(XMLUtil.getStringValue(schedElements, "dMax"));
		}
		
		// Each of nsr and ner is applied only when its element is present, so an absent ner leaves
		// the end-range times as newInstance left them.
		if(root.hasChild("calendarSchedule"))
		{
			Element schedElements = root.getChild("calendarSchedule");
			if(schedElements.hasChild("nsr"))
			{
				Element nsrElemt = schedElements.getChild("nsr");
				milestone.setNormalStartRangeStartTime(XMLUtil.getStringValue(nsrElemt, "start"));
				milestone.setNormalStartRangeEndTime(XMLUtil.getStringValue(nsrElemt, "end"));
			}
			if(schedElements.hasChild("ner"))
			{
				Element nerElemt = schedElements.getChild("ner");
				milestone.setNormalEndRangeStartTime(XMLUtil.getStringValue(nerElemt, "start"));
				milestone.setNormalEndRangeEndTime(XMLUtil.getStringValue(nerElemt, "end"));
			}
			
			//TODO: add support for SLC Suppressor elements
		}
		
		return milestone;
	}
	
		/**
		 * Always writes id, desc, correlatorSource and a properties element, which is empty when
		 * there are no properties; only the schedule part varies.
		 */
		@Override
		public Element toXML()
		{
			Element root = new Element("milestone");
			root.addChild("id", getName());
			root.addChild("desc", this.getDescription());
			root.addChild("correlatorSource", this.getCorrelatorSource());
			Element propertiesElement = root.addChild("properties");
			for(SLCMilestoneProperty property : this.getMilestoneProperties())
			{
				Element propertyElement = propertiesElement.addChild("property");
				propertyElement.addChild("propertyName", property.getName());
				propertyElement.addChild("propertyValue", property.getValue());
				// isRegex is rendered through XMLUtil.toString, the counterpart of the
				// getBooleanValue read in fromXML.
				propertyElement.addChild("isRegex", XMLUtil.toString(property.isIsRegex()));
			}
			
			String maxDuration = getMaxDuration();

			// A non-empty maxDuration selects the duration form. For example, dMax "5" writes
			// durationSchedule with whatever getMinDuration returns, while null or "" falls
			// through to calendarSchedule even when no calendar times are set.
			if (maxDuration != null && maxDuration.length() > 0)
			{
				Element durationScheduleElement = root.addChild("durationSchedule");
				durationScheduleElement.addChild("dMin", getMinDuration());
				durationScheduleElement.addChild("dMax", maxDuration);
			}
			else
			{
				Element calendarScheduleElement = root.addChild("calendarSchedule");
				String start = getNormalStartRangeStartTime();
				String end = getNormalStartRangeEndTime();
				// Holds the last range element written. It stays null after the nsr check only
				// when nsr was skipped, and that is what forces ner to be written.
				Element nXrElement = null;
				// nsr is written when its start is non-empty; ner is written when its start is
				// non-empty, or, even with empty times, when nsr was not written.
				if (start != null && start.length() != 0)
				{
					nXrElement = calendarScheduleElement.addChild("nsr");
					nXrElement.addChild("start", start);
					// end is written even when empty, because only start is tested.
					nXrElement.addChild("end", end);
				}
				String nerStart = getNormalEndRangeStartTime();
				// For example, with both starts set, nsr then ner are written; with only the ner
				// start set, just ner is written.
				if (nXrElement == null || (nerStart != null && nerStart.length() != 0))
				{
					nXrElement = calendarScheduleElement.addChild("ner");
					nXrElement.addChild("start", nerStart);
					nXrElement.addChild("end", getNormalEndRangeEndTime());
				}
				//TODO: add support for SLC Suppressor elements in milestone
				
			}
			
			return root;
		}
		
		// === Begin Methods added by OpenJPA ===

		private static int pcInheritedFieldCount;

		/**
		 * This class's own managed-field metadata. All three arrays are empty, so every managed
		 * field comes from the superclass.
		 */
		private static String[] pcFieldNames;

		private static Class[] pcFieldTypes;

		private static byte[] pcFieldFlags;

		private static Class pcPCSuperclass;

		/**
		 * Lazily filled caches for Class objects resolved through class$, shared by the static
		 * initializer and pcGetIDOwningClass.
		 */
		static Class generatedSLCMilestoneClass;

		static Class slcMilestoneClass;

		static {
			// Computed first; it is the offset that every per-field method subtracts from an
			// incoming index.
			pcInheritedFieldCount = com.ibm.cc.model.generated.SLCMilestone.pcGetManagedFieldCount();
			pcPCSuperclass = generatedSLCMilestoneClass != null ? generatedSLCMilestoneClass
					: (generatedSLCMilestoneClass = class$("com.ibm.cc.model.generated.SLCMilestone"));
			pcFieldNames = new String[0];
			pcFieldTypes = new Class[0];
			pcFieldFlags = new byte[0];
			// Registers this class with PCRegistry at class load, passing the empty field
			// metadata, the superclass and a fresh instance.
			PCRegistry.register(
					slcMilestoneClass != null ? slcMilestoneClass
							: (slcMilestoneClass = class$("com.ibm.cc.model.SLCMilestone")),
					pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
					"com.ibm.cc.model.SLCMilestone",
					new SLCMilestone());
		}

		/** {@inheritDoc} */
		public int pcGetEnhancementContractVersion() {
			return 1674154;
		}

		/**
		 * Resolves a class by name and rethrows a missing class as NoClassDefFoundError, keeping
		 * the original message.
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
			// When clear is set, fields are reset through pcClearFields, which only delegates to
			// the superclass. The state manager is then attached and key fields are copied from
			// oid.
			SLCMilestone result = new SLCMilestone();
			if (clear) {
				result.pcClearFields();
			}
			result.pcStateManager = sm;
			result.pcCopyKeyFieldsFromObjectId(oid);
			return result;
		}

		/** {@inheritDoc} */
		public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
			SLCMilestone result = new SLCMilestone();
			if (clear) {
				result.pcClearFields();
			}
			result.pcStateManager = sm;
			return result;
		}

		/**
		 * Adds zero for fields declared here to the superclass count, so any subclass offsets past
		 * the same total.
		 */
		protected static int pcGetManagedFieldCount() {
			return 0
					+ com.ibm.cc.model.generated.SLCMilestone.pcGetManagedFieldCount();
		}

		/** {@inheritDoc} */
		public void pcReplaceField(int index) {
			// Indices below the inherited count belong to the superclass. With an inherited count
			// of 10, index 3 gives i = -7 and is delegated; index 10 gives i = 0 and throws
			// IllegalArgumentException, since no fields are declared here.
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
			// Processes indices in array order; an invalid index throws partway through, after
			// earlier indices have already been replaced.
			for (int i = 0; i < indices.length; i++) {
				pcReplaceField(indices[i]);
			}
		}

		/** {@inheritDoc} */
		public void pcProvideField(int index) {
			// Uses the same offset rule as pcReplaceField.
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
		 * Copies one field from obj using the same offset rule.
		 */
		protected void pcCopyField(SLCMilestone obj, int index) {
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
			SLCMilestone objs = (SLCMilestone) other;
			// The equality check runs before the null test. Two objects with no state manager pass
			// it and then fail with IllegalStateException; a non-SLCMilestone argument fails at
			// the cast.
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
			return slcMilestoneClass != null ? slcMilestoneClass
					: (slcMilestoneClass = class$("com.ibm.cc.model.SLCMilestone"));
		}

		private void writeObject(ObjectOutputStream os)
				throws IOException {
			// The flag is captured before defaultWriteObject and acted on after it, so clearing
			// the detached state does not change what was written.
			boolean write = this.pcSerializing();
			os.defaultWriteObject();
			if (write) {
				this.pcSetDetachedState(null);
			}
		}

		private void readObject(ObjectInputStream is)
				throws IOException, ClassNotFoundException {
			// Marks the instance DESERIALIZED before the default field read.
			this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
			is.defaultReadObject();
		}

		// === End Methods added by OpenJPA ===
}
