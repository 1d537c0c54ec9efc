/*
 * Extends the persistent SLC entity with cluster notifications after each persist, update and
 * remove, per-group priority ordering of SIMPLE_SLC rows, XML import and export, visibility,
 * updatability and validity checks, and lookup by name. The priority, max-priority and
 * ordered-listing queries each work within one data visibility group, and a null group matches
 * rows that have none. toXML writes every element fromXML reads, and it uses the same numbers for
 * absent tolerance and concurrence values. The pc* members and serialization hooks meet OpenJPA's
 * PersistenceCapable contract; this class declares no managed fields, so they pass each valid
 * field index to the superclass.
 */
package com.ibm.cc.model;

import com.ibm.cc.util.XMLUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.db.PersistenceSession;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class SLC extends com.ibm.cc.model.generated.SLC implements PersistenceCapable {

	/**
	 * Cluster notifications carry the group name under "dvg"; an SLC with no data visibility group
	 * yields an empty map rather than a null entry.
	 */
	private Map<String,String> getAttrData() {
		HashMap<String, String> data = new HashMap<String,String>();	
		if( getDataVisibilityGroup()!=null )
			data.put("dvg", getDataVisibilityGroup().getName());
		
		return data;
	}
	
	@Override
	protected void postPersist() {
		super.postPersist();
		// Each lifecycle hook runs the superclass hook first and then tells Cluster about the
		// change, passing the attributes built by getAttrData.
		Cluster.notifyCreated(this, getAttrData());
	}

	@Override
	protected void postUpdate() {
		super.postUpdate();
		Cluster.notifyUpdated(this, getAttrData());
	}

	@Override
	protected void postRemove() {
		super.postRemove();
		Cluster.notifyDeleted(this, getAttrData());
	}
	
	
	//update the priority of the SLC and all the subsequent ones.
	//status is not updated in this method, it's the caller's responsibility.
	public static void updatePriority(Long slcId, int priority){		
		SLC this_slc = null;
		try{
			// An unknown id ends the call quietly, with nothing saved or committed.
			this_slc = SLC.findByKey(slcId);
		}catch(NoSuchObjectException e){
			return;
		}		
		// Only SLCs in the target's group are renumbered; a null group matches rows whose group is
		// null.
		Expression dvgExp = getDvgExpression(this_slc.getDataVisibilityGroup());		
		
		// Greater than priority-1 means at or above priority, so each SIMPLE_SLC from the
		// requested slot upward is fetched in ascending order.
		List<SLC> slcs = SLC.select().where( 
					SLC.PRIORITY.isGreaterThan(priority-1)
							.and(dvgExp)
							.and(SLC.TYPE.isEqualTo(Type.SIMPLE_SLC))
		).orderBy(SLC.PRIORITY).execute();		
		
		if( null!=slcs && slcs.size()>0 ){
			// pIndex climbs from the requested slot and each fetched SLC takes the next number,
			// leaving the slot itself free. With priority 2 and stored priorities 2, 3 and 5, they
			// become 3, 4 and 5, and only the first two are saved because 5 already matches.
			int pIndex = priority;
			for(SLC slc:slcs){
				// Rows without a priority are skipped, and the next check repeats the query's
				// lower bound in memory.
				if( slc.getPriority()==null )
					continue;
				if( slc.getPriority()<priority )
					continue;
				pIndex++;
				// Only rows whose number changes are saved.
				if( slc.getPriority()!=pIndex ){
					slc.setPriority(pIndex);
					PersistenceSession.currentSession().saveOrUpdate(slc);
				}
			}
		}
		// The target is assigned last, after the shift, and the one commit below writes the
		// shifted rows and the target together.
		this_slc.setPriority(priority);
		PersistenceSession.currentSession().saveOrUpdate(this_slc);
		PersistenceSession.currentSession().commit();
	}
	
	/**
	 * Returns the highest stored priority of the SIMPLE_SLC rows in the group, or 0 when none has
	 * a priority.
	 */
	public static Integer getMaxPriority(DataVisibilityGroup dvg){
		Expression dvgExp = getDvgExpression(dvg);
		// The fetch is unordered, and the loop starts from 0, so a group with only negative or
		// null priorities also reports 0.
		List<SLC> slcs = SLC.select().where(dvgExp).and(SLC.TYPE.isEqualTo(Type.SIMPLE_SLC)).execute();
		int max = 0;
		for(SLC slc: slcs){
			if( slc.getPriority()!=null && slc.getPriority()>max )
				max = slc.getPriority();
		}
		return max;
	}

	public boolean isDeletable() {
		// Deletion needs the superclass rule to pass first, then every schedule and rule visible
		// and each part named after this SLC updatable.
		if( !super.isDeletable() )
			return false;
		return isVisible() && areAllPartsUpdatable(); 
	}
	
	/**
	 * Compares the group column with the group's id; the private select further down compares with
	 * the group object itself.
	 */
	private static Expression getDvgExpression(DataVisibilityGroup dvg){
		Expression dvgExp;
		if( null==dvg )
			dvgExp = SLC.DATA_VISIBILITY_GROUP.isNull();
		else
			dvgExp = SLC.DATA_VISIBILITY_GROUP.isEqualTo(dvg.getId());
		return dvgExp;
	}
	
	public static SLC fromXML(XMLDocument slcDefXML) {
		// Schedules and the data visibility group are made with newInstance and given only a name
		// from the XML.
		SLC slc = newInstance();
		
		Element root = slcDefXML.getRoot();
		slc.setName(XMLUtil.getStringValue(root, "id")); 
		slc.setDescription(XMLUtil.getStringValue(root, "desc"));
		slc.setEnabled(XMLUtil.getBooleanValue(root, "enabled"));		
		
		// A true simpleSlc flag selects SIMPLE_SLC; any other value gives WORKFLOW_SLC.
		Type slcType = XMLUtil.getBooleanValue(root, "simpleSlc") ? Type.SIMPLE_SLC
				: Type.WORKFLOW_SLC;
		slc.setType(slcType);
		slc.setCorrelatorSource(XMLUtil.getStringValue(root, "correlatorSource"));
		
		if( root.hasChild("schedules")){
			Element scheElements = root.getChild("schedules");
			for( int i=0; i<scheElements.getChildCount(); i++ ){
				Element elemt = scheElements.getChild(i);
				
				Schedule schedule = Schedule.newInstance(); 
				schedule.setName(elemt.getText());
				slc.addToSchedules(schedule);
			}
		}
		
		// the data visibility group is optional
		if( root.hasChild("visibilityGroups") ){
			Element dvgsElements = root.getChild("visibilityGroups");
			// Only the first visibilityGroup child is used; later children are ignored.
			if( dvgsElements.getChildCount()>0 ){
				String dvgName = root.getChild("visibilityGroups").getChild(0).getText();
					DataVisibilityGroup dvg=DataVisibilityGroup.newInstance();
					dvg.setName(dvgName);
					slc.setDataVisibilityGroup(dvg);
			}
		}
		
		slc.setMissingEvent(XMLUtil.getBooleanValue(root, "missingEvent"));
		slc.setSuppressMilestoneMessages(XMLUtil.getBooleanValue(root, "suppressMilestoneMessages"));
		
		// The values 6 and 1 here are the same ones toXML writes when these fields are null.
		slc.setMonitorToleranceStart(XMLUtil.getIntValue(root, "monitorToleranceStart", 6));
		slc.setMonitorToleranceEnd(XMLUtil.getIntValue(root, "monitorToleranceEnd", 6));
		
		slc.setConcurrenceCount(XMLUtil.getIntValue(root, "concurrenceCount",1));
		slc.setRelativeMilestoneSchedules(XMLUtil.getBooleanValue(root,"relativeMilestoneSchedules"));
		
		if( root.hasChild("milestones") ){
			Element milestoneElements = root.getChild("milestones");
			for( int i=0; i<milestoneElements.getChildCount(); i++ ){
				Element elemt = milestoneElements.getChild(i);				
				// Each milestone child is wrapped in its own XMLDocument so that
				// SLCMilestone.fromXML parses it as a root.
				SLCMilestone milestone = SLCMilestone.fromXML(new XMLDocument(elemt));
				slc.addToMilestones(milestone);
			}
		}
		
		return slc;
	}
	


	
	public Element toXML() {
		
		// Element names mirror those fromXML reads, under a workflowSlcGroup root.
		Element root = new Element("workflowSlcGroup");
		root.addChild("id", getName());
		root.addChild("desc", getDescription());
		root.addChild("enabled", XMLUtil.toString(isEnabled()));
		root.addChild("simpleSlc", XMLUtil.toString(isTypeSimpleSLC()));
		root.addChild("correlatorSource", getCorrelatorSource());
		
		// schedules
		Element schedules = root.addChild("schedules");
		for (Schedule s : getSchedules()) {
			schedules.addChild("schedule", s.getName());
		}
		
		// visibilityGroups
		Element dvgs = root.addChild("visibilityGroups");
		// Without a group the visibilityGroups element is still written, with empty text.
		if( getDataVisibilityGroup() != null )
			dvgs.addChild("visibilityGroup", getDataVisibilityGroup().getName());
		else
			dvgs.setText("");
		
		root.addChild("missingEvent", XMLUtil.toString(isMissingEvent()));
		root.addChild(
				"suppressMilestoneMessages",
				XMLUtil.toString(isSuppressMilestoneMessages()));
		// Null tolerances are exported as 6.
		if( getMonitorToleranceStart()==null )
			root.addChild("monitorToleranceStart", Integer.toString(6));
		else
			root.addChild("monitorToleranceStart", getMonitorToleranceStart().toString());

		if( getMonitorToleranceEnd()==null )
			root.addChild("monitorToleranceEnd", Integer.toString(6));
		else 
			root.addChild("monitorToleranceEnd", getMonitorToleranceEnd().toString());
		
		// The jeopardy and fire-once lists are written from their toString forms, or null when
		// unset; fromXML does not read them.
		root.addChild("jeopardyList", (getJeopardyMessageList()==null)?null:getJeopardyMessageList().toString());
		root.addChild("fireOnceList", (getFireOnceMessageList()==null)?null:getFireOnceMessageList().toString());
		
		// A null concurrence count is exported as 1.
		if( getConcurrenceCount()==null )
			root.addChild("concurrenceCount", Integer.toString(1));
		else
			root.addChild("concurrenceCount", getConcurrenceCount().toString());
		
		
		root.addChild("relativeMilestoneSchedules",XMLUtil.toString(isRelativeMilestoneSchedules()));
		Element milestoneElement = root.addChild("milestones");
		for (SLCMilestone ms : getMilestones()) {
			milestoneElement.addChild(ms.toXML());
		}
		return root;
	}
	
	public Boolean isVisible(){
		Set<Schedule> schedules = getSchedules();
		
		// Any hidden schedule makes the SLC invisible; a null or empty schedule set passes this
		// step.
		if (schedules != null && schedules.size() > 0) {
			for (Schedule schedule : schedules) {
				if (!schedule.isVisible()) {
					return false;
				}
			}
		}

		// check the rules
		Set<Rule> rules = getRules();
			// Any hidden rule also makes the SLC invisible.
			for (Rule rule : rules) {
				if (!rule.isVisible()) {
					return false;
				}
		}
		
		return true;
	}
	
	public boolean areAllPartsUpdatable(){
		Set<Schedule> schedules = getSchedules();
		for(Schedule sch: schedules){
			// Only schedules, calendars and action groups whose name equals this SLC's name are
			// checked; parts with other names do not affect the result.
			if( sch.getName().equals(getName()) ){
				if( !sch.isUpdatable() )
					return false;
			}
			Calendar cal = sch.getCalendar();
			if( cal!=null ){
				if( cal.getName().equals(getName()) ){
					if( !cal.isUpdatable() )
						return false;
				}
			}
		}
		
		// Server and server-group names in milestone properties are checked only for users with
		// server-group restrictions.
		if(ControlCenterUser.currentUser().isServerGroupRestricted()) {
			if(!isServersAndServerGroupsUpdatable())
				return false;
		}
		
		Set<Rule> rules = getRules();
		for(Rule rule: rules){
			ActionGroup actionGroup = rule.getActionGroup();
			if( actionGroup.getName().equals(getName()) ){
				if( !actionGroup.isUpdatable() )
					return false;
			}
		}
		
		return true;
		
	}
	
	public String toString(){
		return getName();
	}
	
	// true if the first milestone has a source or destination file property
	public static boolean isForFileTransfer(Collection<SLCMilestone> milestones){
		if(milestones != null && milestones.size() > 0) {
			// Only the milestone the iterator returns first is inspected, so for an unordered
			// collection the result follows its iteration order.
			SLCMilestone slcMilestone =
				milestones.iterator().next();
			
			for(SLCMilestoneProperty slcMilestoneProperty:
				slcMilestone.getMilestoneProperties()){
				if(slcMilestoneProperty.getName().equals("destFile") ||
						slcMilestoneProperty.getName().equals("sourceFile"))
					return true;
			}
		}
		return false;
	}
	
	//Check that every server group and server named in the milestone properties can be found
	public boolean isServersAndServerGroupsUpdatable() {
		
		if(!ControlCenterUser.currentUser().isServerGroupRestricted())
			return true;
		
		Set<SLCMilestone> milestones = getMilestones();
		for(SLCMilestone ms: milestones){
			for(SLCMilestoneProperty property: ms.getMilestoneProperties()){
				// serverGroup property
				if(property.getName().equals("serverGroup")) {
					// serverGroup values are split on commas and nodeId values on pipes; "a,b"
					// needs both a and b to be found by name, and one unknown name returns false.
					for(String sg: SimpleSLC.splitString(property.getValue(),",")){
						if(ServerGroup.findByName(sg) == null) {
							return false;
						}
					}
				}
				//nodeId property
				if(property.getName().equals("nodeId")) {
					for(String s: SimpleSLC.splitString(property.getValue(),"|")){
						if(Server.findByName(s) == null) {
							return false;
						}
					}
				}
			}
		}
		return true;
	}
	
	public static SLC findByName(String slcName){
		// The query has no ordering, so with duplicate names which match comes first is not fixed;
		// no match gives null.
		List<SLC> slcs = SLC.select().where(SLC.NAME.isEqualTo(slcName)).execute();
		if(slcs != null && slcs.size() > 0)
			return slcs.get(0);
		else
			return null;
	}
	
	public void markInvalid(){
		// The already-invalid test reads this object, while the INVALID status is written to and
		// committed on the instance loaded by name.
		SLC slc = SLC.findByName( getName() );
		if( slc != null && !isStatusInvalid() ) {
			slc.setStatus(Status.INVALID);
			slc.commit();
		} else {
			return;
		}
	}
	
	public void markValid(){
		// Only an INVALID SLC whose rules are all valid goes back to VALID; any other state is
		// left as it is.
		SLC slc = SLC.findByName( getName() );
		if( slc == null ){
			return;
		}
		if( slc.isStatusInvalid() ){
			if( !slc.isAllChildrenValid() ){
				return;
			}
			slc.setStatus(Status.VALID);
			slc.commit();
		}
	}
	
	public boolean isAllChildrenValid(){
		Set<Rule> rules = getRules();
		// A null rule set counts as not valid, while an empty set counts as valid.
		if( rules == null ){
			return false;
		}
		
		for( Rule rule: rules ){
			if( rule.isStatusInvalid() ){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * The boolean asks for ascending order, and select sorts by priority.
	 */
	public static List<SLC> getSLCInOrder (DataVisibilityGroup dvg){
		// Unlike getMaxPriority there is no type filter, so SLCs of every type in the group are
		// returned.
		ObjectQuery<SLC> query = SLC.select(dvg, true); // true -- in ascending order
        List<SLC> results = query.execute();        
        
        return results;
	}
	
	private static ObjectQuery<SLC> select(DataVisibilityGroup dvg, boolean ascendingPriority) { 
		ObjectQuery<SLC> query = null; 		
		if(dvg == null){
			// A null group selects SLCs without one; otherwise the group object is compared
			// directly.
			query = SLC.select().where(SLC.DATA_VISIBILITY_GROUP.isNull());
		}
		else {
			query = SLC.select().where(SLC.DATA_VISIBILITY_GROUP.isEqualTo(dvg));
		}
		
		if (ascendingPriority) {
			query = query.orderBy(SLC.PRIORITY,OrderBy.Direction.ASCENDING);
		} else {
			query = query.orderBy(SLC.PRIORITY,OrderBy.Direction.DESCENDING);
		}
        
        return query;
    }

	
	private static final long serialVersionUID = -5675092136103078097L;
	/**
	 * Count of the superclass's managed fields; each valid index for this class is below it, since
	 * this class declares none.
	 */
	private static int pcInheritedFieldCount = com.ibm.cc.model.generated.SLC.pcGetManagedFieldCount();
	@Override
	public int pcGetEnhancementContractVersion() { return 1674154; }
	static Class generatedSLCClass;
	static Class slcClass;
	/**
	 * Declared before the static block, so it is set before registration uses it; Java runs static
	 * initializers in source order.
	 */
	private static Class pcPCSuperclass =
		generatedSLCClass != null ? generatedSLCClass :
			(generatedSLCClass = classForName("com.ibm.cc.model.generated.SLC"));
	/**
	 * Empty metadata arrays, because this class adds no persistent fields.
	 */
	private static String[] pcFieldNames = new String[0];
	private static Class[] pcFieldTypes = new Class[0];
	private static byte[] pcFieldFlags = new byte[0];
	
	static {
		// Registers the class, its empty field metadata, its persistent superclass and a prototype
		// instance with OpenJPA's PCRegistry.
		PCRegistry.register(slcClass != null ? slcClass :
			(slcClass = classForName("com.ibm.cc.model.SLC")), pcFieldNames, pcFieldTypes,
			pcFieldFlags, pcPCSuperclass, "com.ibm.cc.model.SLC", new SLC());
	}
	
	static Class classForName(String name) {
		// A missing class becomes NoClassDefFoundError, an Error, so static initialization fails
		// rather than going on with a null class.
		try { return Class.forName(name); }
		catch (ClassNotFoundException cnfe) { throw new NoClassDefFoundError(cnfe.getMessage()); }
	}
	
	protected void pcClearFields() {
		super.pcClearFields();
	}
	
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
		SLC result = new SLC();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = pcStateManager;
		// Key fields are filled from the object id after the state manager is attached.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}
	
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
		SLC result = new SLC();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = pcStateManager;
		return result;
	}
	
	protected static int pcGetManagedFieldCount() {
		return 0 + com.ibm.cc.model.generated.SLC.pcGetManagedFieldCount();
	}
	
	public void pcReplaceField(int index) {
		// Indexes below the inherited count belong to the superclass; anything higher has no field
		// here and is rejected.
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcReplaceField(index);
			return;
		}
		throw new IllegalArgumentException();
	}
	
	public void pcReplaceFields(int[] indexes) {
		for (int i = 0; i < indexes.length; i++) {
			this.pcReplaceField(indexes[i]);
		}
	}
	
	public void pcProvideField(int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcProvideField(index);
			return;
		}
		throw new IllegalArgumentException();
	}
	
	public void pcProvideFields(int[] indexes) {
		for (int i = 0; i < indexes.length; i++) {
			this.pcProvideField(indexes[i]);
		}
	}
	
	protected void pcCopyField(SLC from, int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcCopyField(from, index);
			return;
		}
		throw new IllegalArgumentException();
	}
	
	public void pcCopyFields(Object from, int[] indexes) {
		SLC other = (SLC) from;
		// Copying is allowed only between instances held by the same non-null state manager.
		if (other.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		} else if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < indexes.length; i++) {
			this.pcCopyField(other, indexes[i]);
		}
	}
	
	public Class pcGetIDOwningClass() {
		return slcClass != null ? slcClass :
			(slcClass = classForName("com.ibm.cc.model.SLC"));
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException {
		// pcSerializing reports whether the object is written detached; the detached state is
		// cleared only after the fields are written.
		boolean isDetached = pcSerializing();
		out.defaultWriteObject();
		if (isDetached) {
			pcSetDetachedState(null);
		}
	}
	
	private void readObject(ObjectInputStream in)
		throws IOException, ClassNotFoundException {
		// The DESERIALIZED marker is set before any field is read.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}
	
}
