/*
 * Defines a persistent rule entity whose 23 managed fields are held under OpenJPA's
 * PersistenceCapable contract. Every public getter and setter goes through a static pcGet_/pcSet_
 * helper. When a StateManager is attached, the helper reports the access or change to it;
 * otherwise it reads or writes the field directly. Class initialization resolves the entity
 * metadata, builds the Attribute handles and registers field names, types and flags with
 * PCRegistry. The static query and finder helpers use that metadata. Field indices 0 to 22 follow
 * the order of pcFieldNames, and the helpers, pcReplaceField, pcProvideField, pcCopyField and the
 * parallel static arrays must all agree on that order. Three yes/no properties are stored as
 * "1"/"0" strings, and status is stored as an Integer mapped to the Status enum.
 */
package com.ibm.cc.model.generated;

import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectDelete;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.ObjectUpdate;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;
import com.ibm.tenx.db.svc.ReadService;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.util.UserException;

/**
 * Abstract base for rules. newInstance, select, bulkUpdate, bulkDelete, refetch and both findByKey
 * overloads all cast or type their results as com.ibm.cc.model.Rule, so callers get that type
 * rather than this one.
 */
public abstract class Rule extends Entity implements PersistenceCapable {
	
	
	
	/**
	 * Resolved once during class initialization by the type name. Every Attribute constant below,
	 * the query builders, the finders, newInstance and toDisplay depend on it. If the lookup
	 * returned null, the first getAttribute call below would throw NullPointerException and class
	 * initialization would fail.
	 */
	public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.Rule");
	
	/**
	 * Each handle is looked up by attribute name in DEFINITION. The set-valued setters pass these
	 * handles to the inherited setValue, while the rule-parameter methods address their values by
	 * string path instead.
	 */
	public static final com.ibm.tenx.db.metadata.Attribute ACTION_GROUP = DEFINITION.getAttribute("actionGroup");
	public static final com.ibm.tenx.db.metadata.Attribute CREATED_BY = DEFINITION.getAttribute("createdBy");
	public static final com.ibm.tenx.db.metadata.Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");
	public static final com.ibm.tenx.db.metadata.Attribute DVG = DEFINITION.getAttribute("dvg");
	public static final com.ibm.tenx.db.metadata.Attribute DESCRIPTION = DEFINITION.getAttribute("description");
	public static final com.ibm.tenx.db.metadata.Attribute ENABLED = DEFINITION.getAttribute("enabled");
	public static final com.ibm.tenx.db.metadata.Attribute ID = DEFINITION.getAttribute("id");
	public static final com.ibm.tenx.db.metadata.Attribute LINKED_RULE_CRITERIA = DEFINITION.getAttribute("linkedRuleCriteria");
	public static final com.ibm.tenx.db.metadata.Attribute LINKED_RULE_TIMEOUT = DEFINITION.getAttribute("linkedRuleTimeout");
	public static final com.ibm.tenx.db.metadata.Attribute MODIFICATION_DATE = DEFINITION.getAttribute("modificationDate");
	public static final com.ibm.tenx.db.metadata.Attribute MODIFIED_BY = DEFINITION.getAttribute("modifiedBy");
	public static final com.ibm.tenx.db.metadata.Attribute NAME = DEFINITION.getAttribute("name");
	public static final com.ibm.tenx.db.metadata.Attribute NON_RESOLUTION_ACTION_GROUP = DEFINITION.getAttribute("nonResolutionActionGroup");
	public static final com.ibm.tenx.db.metadata.Attribute CRITERIA = DEFINITION.getAttribute("criteria");
	public static final com.ibm.tenx.db.metadata.Attribute PRIORITY = DEFINITION.getAttribute("priority");
	/**
	 * The metadata declares this attribute, but its backing field _displayedPriority is transient
	 * and absent from pcFieldNames, so the state manager neither loads nor tracks it.
	 */
	public static final com.ibm.tenx.db.metadata.Attribute DISPLAYED_PRIORITY = DEFINITION.getAttribute("displayedPriority");
	public static final com.ibm.tenx.db.metadata.Attribute RESOLUTION_ACTION_GROUP = DEFINITION.getAttribute("resolutionActionGroup");
	/**
	 * The accessors for this attribute and for SECONDARY_ACTION_PARAMETERS do not use these
	 * handles; they use the string paths "criteria.elements" and "linkedRuleCriteria.elements".
	 */
	public static final com.ibm.tenx.db.metadata.Attribute RULE_PARAMETERS = DEFINITION.getAttribute("ruleParameters");
	public static final com.ibm.tenx.db.metadata.Attribute SLC = DEFINITION.getAttribute("slc");
	public static final com.ibm.tenx.db.metadata.Attribute SCHEDULES = DEFINITION.getAttribute("schedules");
	public static final com.ibm.tenx.db.metadata.Attribute SECONDARY_ACTION_PARAMETERS = DEFINITION.getAttribute("secondaryActionParameters");
	public static final com.ibm.tenx.db.metadata.Attribute SERVER_GROUPS = DEFINITION.getAttribute("serverGroups");
	public static final com.ibm.tenx.db.metadata.Attribute SERVERS = DEFINITION.getAttribute("servers");
	public static final com.ibm.tenx.db.metadata.Attribute SIMPLE_SLC = DEFINITION.getAttribute("simpleSLC");
	public static final com.ibm.tenx.db.metadata.Attribute STATUS = DEFINITION.getAttribute("status");
	public static final com.ibm.tenx.db.metadata.Attribute LINKED_RULE_ENABLED = DEFINITION.getAttribute("linkedRuleEnabled");

	/**
	 * Managed fields, indexed by their position in pcFieldNames rather than by declaration order.
	 * Code in this class reads and writes them through the pcGet_/pcSet_ helpers, so an attached
	 * state manager sees every access and change.
	 */
	private com.ibm.cc.model.ActionGroup _actionGroup;
	private com.ibm.cc.model.ControlCenterUser _createdBy;
	private Date _creationDate;
	private com.ibm.cc.model.DataVisibilityGroup _dvg;
	private String _description;
	/**
	 * Holds "1" for true and "0" for false, and null when unset. isEnabled and setEnabled convert
	 * it to and from Boolean.
	 */
	private String _enabled;
	private Long _id;
	private com.ibm.cc.model.RuleCriteria _linkedRuleCriteria;
	private Integer _linkedRuleTimeout;
	private Date _modificationDate;
	private com.ibm.cc.model.ControlCenterUser _modifiedBy;
	private String _name;
	private com.ibm.cc.model.ActionGroup _nonResolutionActionGroup;
	private com.ibm.cc.model.RuleCriteria _criteria;
	private Integer _priority;
	/**
	 * Plain transient field outside the managed set: it is not persisted, and default Java
	 * serialization skips it, so a deserialized copy has null here.
	 */
	private transient Integer _displayedPriority;
	private com.ibm.cc.model.ActionGroup _resolutionActionGroup;
	private com.ibm.cc.model.SLC _slc;
	/**
	 * The three set fields start empty on a freshly built instance. pcClearFields sets them to
	 * null, and pcReplaceField later assigns whatever LinkedHashSet the state manager supplies.
	 */
	private LinkedHashSet<com.ibm.cc.model.Schedule> _schedules = new LinkedHashSet<>();
	private LinkedHashSet<com.ibm.cc.model.ServerGroup> _serverGroups = new LinkedHashSet<>();
	private LinkedHashSet<com.ibm.cc.model.Server> _servers = new LinkedHashSet<>();
	private String _simpleSLC;
	private Integer _status;
	private String _linkedRuleEnabled;

	/**
	 * Protected so that instances come from newInstance, which goes through DEFINITION.
	 */
	protected Rule() {
	}
	
	
	
	/**
	 * Like the other managed getters, this returns the field through its helper, which first calls
	 * accessingField on an attached state manager.
	 */
	public com.ibm.cc.model.ActionGroup getActionGroup() {
		
		return pcGet_actionGroup(this);
	}
	
	/**
	 * Like the other managed setters, this hands the new value to the state manager when one is
	 * attached; the field itself is assigned here only when the instance is unmanaged.
	 */
	public void setActionGroup(com.ibm.cc.model.ActionGroup value) {
		
		pcSet_actionGroup(this, value);
	}
	public com.ibm.cc.model.ControlCenterUser getCreatedBy() {
		
		return pcGet_createdBy(this);
	}
	
	public void setCreatedBy(com.ibm.cc.model.ControlCenterUser value) {
		
		pcSet_createdBy(this, value);
	}
	public Date getCreationDate() {
		
		return pcGet_creationDate(this);
	}
	
	public void setCreationDate(Date value) {
		
		pcSet_creationDate(this, value);
	}
	public com.ibm.cc.model.DataVisibilityGroup getDvg() {
		
		return pcGet_dvg(this);
	}
	
	public void setDvg(com.ibm.cc.model.DataVisibilityGroup value) {
		
		pcSet_dvg(this, value);
	}
	public String getDescription() {
		
		return pcGet_description(this);
	}
	
	public void setDescription(String value) {
		
		pcSet_description(this, value);
	}
	/**
	 * Enabled is stored as "1" or "0"; null when not set.
	 */
	public Boolean isEnabled() {
		
		// Each pcGet_enabled call reports a separate access to the state manager; this method may
		// call it twice.
		if (pcGet_enabled(this) == null)
		{
			return null;
		}
		else
		{
			// The comparison ignores case, but only the text "1" yields true. "0", "true" or any
			// other non-null string yields false.
			if (pcGet_enabled(this).equalsIgnoreCase("1"))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}
	
	/**
	 * Reverses isEnabled: null clears the column, true stores "1" and false stores "0". For
	 * example, setEnabled(false) stores "0", and isEnabled then returns false.
	 */
	public void setEnabled(Boolean value) {
		
		if (value == null)
		{
			pcSet_enabled(this, null);
		}
		else
		{
			if (value)
			{
				pcSet_enabled(this, "1");
			}
			else
			{
				pcSet_enabled(this, "0");
			}
		}
	}
	/**
	 * Returns the primary key, managed index 7. getIdentity and pcNewObjectIdInstance read the
	 * same field.
	 */
	public Long getId() {
		
		return pcGet_id(this);
	}
	
	/**
	 * Changing the id alters the value that pcNewObjectIdInstance() wraps into a LongId.
	 */
	public void setId(Long value) {
		
		pcSet_id(this, value);
	}
	public com.ibm.cc.model.RuleCriteria getLinkedRuleCriteria() {
		
		return pcGet_linkedRuleCriteria(this);
	}
	
	public void setLinkedRuleCriteria(com.ibm.cc.model.RuleCriteria value) {
		
		pcSet_linkedRuleCriteria(this, value);
	}
	public Integer getLinkedRuleTimeout() {
		
		return pcGet_linkedRuleTimeout(this);
	}
	
	public void setLinkedRuleTimeout(Integer value) {
		
		pcSet_linkedRuleTimeout(this, value);
	}
	
	public Date getModificationDate() {
		
		return pcGet_modificationDate(this);
	}
	
	public void setModificationDate(Date value) {
		
		pcSet_modificationDate(this, value);
	}
	public com.ibm.cc.model.ControlCenterUser getModifiedBy() {
		
		return pcGet_modifiedBy(this);
	}
	
	public void setModifiedBy(com.ibm.cc.model.ControlCenterUser value) {
		
		pcSet_modifiedBy(this, value);
	}
	public String getName() {
		
		return pcGet_name(this);
	}
	
	public void setName(String value) {
		
		pcSet_name(this, value);
	}
	public com.ibm.cc.model.ActionGroup getNonResolutionActionGroup() {
		
		return pcGet_nonResolutionActionGroup(this);
	}
	
	public void setNonResolutionActionGroup(com.ibm.cc.model.ActionGroup value) {
		
		pcSet_nonResolutionActionGroup(this, value);
	}
	public com.ibm.cc.model.RuleCriteria getCriteria() {
		
		return pcGet_criteria(this);
	}
	
	public void setCriteria(com.ibm.cc.model.RuleCriteria value) {
		
		pcSet_criteria(this, value);
	}
	
	public Integer getPriority() {
		
		return pcGet_priority(this);
	}
	
	public void setPriority(Integer value) {
		
		pcSet_priority(this, value);
	}
	
	/**
	 * Reads the transient field directly, with no state-manager notification and no persistence.
	 */
	public Integer getDisplayedPriority() {
		
		return _displayedPriority;
	}
	
	public void setDisplayedPriority(Integer value) {
		
		_displayedPriority = value;
	}
	
	public com.ibm.cc.model.ActionGroup getResolutionActionGroup() {
		
		return pcGet_resolutionActionGroup(this);
	}
	
	public void setResolutionActionGroup(com.ibm.cc.model.ActionGroup value) {
		
		pcSet_resolutionActionGroup(this, value);
	}
	/**
	 * Counts the set returned by getRuleParameters, so it costs one path lookup through the
	 * inherited getValue.
	 */
	public int getRuleParameterCount() {
		
		return getRuleParameters().size();
	}
		
	/**
	 * All five rule-parameter methods delegate to inherited path-based element methods with the
	 * same literal "criteria.elements". Changing the path means changing it in each of them.
	 */
	public void addToRuleParameters(RuleCriteriaElement value) {
		
		addElement("criteria.elements", value);
	}
	
	public void removeFromRuleParameters(RuleCriteriaElement value) {
		
		removeElement("criteria.elements", value);
	}
	
	public void removeAllRuleParameters() {
		
		removeAllElements("criteria.elements");
	}
	
	/**
	 * getValue returns an untyped value; the cast is unchecked, so the element type is not
	 * verified here.
	 */
	@SuppressWarnings("unchecked")
	public Set<RuleCriteriaElement> getRuleParameters() {
		
		return (Set<RuleCriteriaElement>) getValue("criteria.elements");
	}
	
	/**
	 * Replaces the whole value at the "criteria.elements" path through the inherited setValue.
	 */
	public void setRuleParameters(Set<RuleCriteriaElement> value) {
		
		setValue("criteria.elements", value);
	}
	public com.ibm.cc.model.SLC getSlc() {
		
		return pcGet_slc(this);
	}
	
	public void setSlc(com.ibm.cc.model.SLC value) {
		
		pcSet_slc(this, value);
	}
	
	/**
	 * Counts the live managed set; it reports access to index 17 through getSchedules.
	 */
	public int getScheduleCount() {
		
		return getSchedules().size();
	}
	
	/**
	 * The contains check means a schedule already present is not added again. Because the set is a
	 * LinkedHashSet, schedules iterate in the order they were first added. The add goes to the set
	 * returned by the getter, not through pcSet_schedules.
	 */
	public void addToSchedules(com.ibm.cc.model.Schedule value) {
		
		if (!getSchedules().contains(value))
			getSchedules().add(value);
	}
	
	/**
	 * Removes from the live set returned by getSchedules; removing a schedule that is absent has
	 * no effect.
	 */
	public void removeFromSchedules(com.ibm.cc.model.Schedule value) {
		
		getSchedules().remove(value);
	}
	
	/**
	 * Empties the live set in place; the field keeps the same set object.
	 */
	public void removeAllSchedules() {
		
		getSchedules().clear();
	}
	
	/**
	 * Returns the managed LinkedHashSet itself, viewed as Set<Schedule>, so callers that change it
	 * change the entity's field.
	 */
	public Set<com.ibm.cc.model.Schedule> getSchedules() {
		
		return pcGet_schedules(this);
	}
	
	/**
	 * Unlike the other setters, this goes through the inherited setValue with the SCHEDULES handle
	 * rather than pcSet_schedules. The argument is any Set, while the field type is LinkedHashSet.
	 */
	public void setSchedules(Set<com.ibm.cc.model.Schedule> value) {
		
		setValue(Rule.SCHEDULES, value);
	}
	
	
	/**
	 * Secondary action parameters mirror the rule parameters but use the path
	 * "linkedRuleCriteria.elements" in all five methods.
	 */
	public int getSecondaryActionParameterCount() {
		
		return getSecondaryActionParameters().size();
	}
	
	public void addToSecondaryActionParameters(RuleCriteriaElement value) {
		
		addElement("linkedRuleCriteria.elements", value);
	}
	
	public void removeFromSecondaryActionParameters(RuleCriteriaElement value) {
		
		removeElement("linkedRuleCriteria.elements", value);
	}
	
	public void removeAllSecondaryActionParameters() {
		
		removeAllElements("linkedRuleCriteria.elements");
	}
	/**
	 * The cast is unchecked, as in getRuleParameters.
	 */
	@SuppressWarnings("unchecked")
	public Set<RuleCriteriaElement> getSecondaryActionParameters() {
		
		return (Set<RuleCriteriaElement>) getValue("linkedRuleCriteria.elements");
	}
	
	public void setSecondaryActionParameters(Set<RuleCriteriaElement> value) {
		
		setValue("linkedRuleCriteria.elements", value);
	}
	/**
	 * Counts the live server-group set, managed index 18.
	 */
	public int getServerGroupCount() {
		
		return getServerGroups().size();
	}
	
	/**
	 * Skips a group that is already present, so each group appears once, in first-added order.
	 */
	public void addToServerGroups(com.ibm.cc.model.ServerGroup value) {
		
		if (!getServerGroups().contains(value))
			getServerGroups().add(value);
	}
	
	public void removeFromServerGroups(com.ibm.cc.model.ServerGroup value) {
		
		getServerGroups().remove(value);
	}
	
	public void removeAllServerGroups() {
		
		getServerGroups().clear();
	}
	
	/**
	 * Returns the managed set itself; changes made to it are changes to the field.
	 */
	public Set<com.ibm.cc.model.ServerGroup> getServerGroups() {
		
		return pcGet_serverGroups(this);
	}
	
	/**
	 * Goes through setValue with the SERVER_GROUPS handle, like setSchedules.
	 */
	public void setServerGroups(Set<com.ibm.cc.model.ServerGroup> value) {
		
		setValue(Rule.SERVER_GROUPS, value);
	}
	/**
	 * Counts the live server set, managed index 19.
	 */
	public int getServerCount() {
		
		return getServers().size();
	}
	
	/**
	 * Duplicate servers are skipped; insertion order is kept by the LinkedHashSet.
	 */
	public void addToServers(com.ibm.cc.model.Server value) {
		
		if (!getServers().contains(value))
			getServers().add(value);
	}
	
	public void removeFromServers(com.ibm.cc.model.Server value) {
		
		getServers().remove(value);
	}
	
	public void removeAllServers() {
		
		getServers().clear();
	}
	
	public Set<com.ibm.cc.model.Server> getServers() {
		
		return pcGet_servers(this);
	}
	
	/**
	 * Replaces the server set through setValue with the SERVERS handle.
	 */
	public void setServers(Set<com.ibm.cc.model.Server> value) {
		
		setValue(Rule.SERVERS, value);
	}
	
	/**
	 * Uses the same string encoding as isEnabled: null gives null, "1" in any case gives true, and
	 * every other string gives false.
	 */
	public Boolean isSimpleSLC() {
		
		if (pcGet_simpleSLC(this) == null)
		{
			return null;
		}
		else
		{
			if (pcGet_simpleSLC(this).equalsIgnoreCase("1"))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}
	
	/**
	 * null clears the stored flag, true stores "1" and false stores "0".
	 */
	public void setSimpleSLC(Boolean value) {
		
		if (value == null)
		{
			pcSet_simpleSLC(this, null);
		}
		else
		{
			if (value)
			{
				pcSet_simpleSLC(this, "1");
			}
			else
			{
				pcSet_simpleSLC(this, "0");
			}
		}
	}
	
	/**
	 * Raw stored status code. getStatusEnum and isStatusValid interpret it.
	 */
	public Integer getStatus() {
		
		return pcGet_status(this);
	}
	
	/**
	 * Stores any Integer, including codes that parseStatus rejects. getStatusEnum would later
	 * throw for such a code.
	 */
	public void setStatus(Integer value) {
		
		pcSet_status(this, value);
	}
	
	
	/**
	 * Same three-way decoding as isEnabled, applied to managed index 9.
	 */
	public Boolean isLinkedRuleEnabled() {
		
		if (pcGet_linkedRuleEnabled(this) == null)
		{
			return null;
		}
		else
		{
			if (pcGet_linkedRuleEnabled(this).equalsIgnoreCase("1"))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}
	
	
	/**
	 * null clears the stored flag, true stores "1" and false stores "0".
	 */
	public void setLinkedRuleEnabled(Boolean value) {
		
		if (value == null)
		{
			pcSet_linkedRuleEnabled(this, null);
		}
		else
		{
			if (value)
			{
				pcSet_linkedRuleEnabled(this, "1");
			}
			else
			{
				pcSet_linkedRuleEnabled(this, "0");
			}
		}
	}
	
	/**
	 * Query over all rules
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static ObjectQuery<com.ibm.cc.model.Rule> select() {
		// The raw query is built on DEFINITION and returned through an unchecked conversion to the
		// typed query.
		return new ObjectQuery(DEFINITION);
	}
	
	/**
	 * perform bulk updates
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static ObjectUpdate<com.ibm.cc.model.Rule> bulkUpdate() {
		// The update object is bound to DEFINITION, so it applies to this entity type.
		return new ObjectUpdate(DEFINITION);
	}
	
	/**
	 * perform bulk deletes
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static ObjectDelete<com.ibm.cc.model.Rule> bulkDelete() {
		// The delete object is bound to DEFINITION, so it applies to this entity type.
		return new ObjectDelete(DEFINITION);
	}
	
	/**
	 * Lookup order: the read service from getDefaultReadService(true, false), then the one from
	 * (false, false), then the current PersistenceSession when both are null. The result is cast
	 * to com.ibm.cc.model.Rule.
	 */
	public static com.ibm.cc.model.Rule findByKey(Long key) throws NoSuchObjectException {
		ReadService<? extends Entity> service = DEFINITION.getDefaultReadService(true, false);
		if (service == null) {
			service = DEFINITION.getDefaultReadService(false, false);
		}
		if (service == null) {
			// The fallback looks the key up by the Java class registered in DEFINITION.
			return (com.ibm.cc.model.Rule) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), key);
		} else {
			// The second argument is always false for this lookup.
			return (com.ibm.cc.model.Rule) service.findByKey(key, false);
		}
	}
	
	/**
	 * Same lookup order as the Long overload, after the key is converted by parseIdentity. A null
	 * key therefore throws NullPointerException before any service is consulted.
	 */
	public static com.ibm.cc.model.Rule findByKey(String key) throws NoSuchObjectException {
		Object parsedKey = parseIdentity(key);
		ReadService<? extends Entity> service = DEFINITION.getDefaultReadService(true, false);
		if (service == null) {
			service = DEFINITION.getDefaultReadService(false, false);
		}
		if (service == null) {
			return (com.ibm.cc.model.Rule) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), parsedKey);
		} else {
			return (com.ibm.cc.model.Rule) service.findByKey(parsedKey, false);
		}
	}
	
	/**
	 * Returns the shared static definition, so every instance reports the same metadata.
	 */
	@Override
	public EntityDefinition getDefinition() {
		return DEFINITION;
	}
	
	/**
	 * Goes through pcGet_id, so an attached state manager sees the access, unlike
	 * pcNewObjectIdInstance(), which reads _id directly.
	 */
	@Override
	public Object getIdentity() {
		return pcGet_id(this);
	}
	
	/**
	 * Converts the string form of a key into the typed identity value of the id attribute.
	 * 
	 * @param key a string representation of the identity value
	 * @return the typed object identity value
	 */
	public static Object parseIdentity(String key) {
		// A null key is rejected explicitly. Any other string is converted by the type of the id
		// attribute, and invalid text fails however that conversion fails.
		if (key == null)
			throw new NullPointerException("parseIdentity passed a null key to parse!");
		else
			return ID.getType().toValue(key);
	}
	
	
	/**
	 * Creation is left to DEFINITION, which supplies the concrete instance; the cast assumes it is
	 * a com.ibm.cc.model.Rule.
	 */
	public static com.ibm.cc.model.Rule newInstance() {
		return (com.ibm.cc.model.Rule)DEFINITION.newInstance();
	}
 	
	/**
	 * Narrows the inherited refetch result to com.ibm.cc.model.Rule; the lock flag is passed
	 * through unchanged.
	 */
	@Override
	public com.ibm.cc.model.Rule refetch(boolean lock) {
		return (com.ibm.cc.model.Rule) super.refetch(lock);
	}

	// the copy is detached from the state manager of the original
	@Override
	public Rule clone() {
		// Field values come from the inherited clone, including its state-manager reference, which
		// the next line removes.
		Rule that = (Rule) super.clone();
		// With no state manager, the copy's helpers read and write its fields directly. Its status
		// queries such as pcIsNew and pcIsPersistent return false, and pcGetVersion returns null.
		that.pcStateManager = null;
		return that;
	}
	
	
	
	/**
	 * Integer.equals compares the value 0 with the stored code; a null status makes both this and
	 * isStatusValid return false.
	 */
	public boolean isStatusInvalid() {
		return Status.INVALID.getCode().equals(getStatus());
	}
	
	/**
	 * True only when the stored code equals 1.
	 */
	public boolean isStatusValid() {
		return Status.VALID.getCode().equals(getStatus());
	}
	
	/**
	 * Maps 0 to INVALID and 1 to VALID, and null to null. Any other code, for example 2, throws a
	 * RuntimeException naming the code. The two codes are written out here, separately from the
	 * enum constants.
	 */
	public static Status parseStatus(Integer code) {
		if (code == null)
			return null;
		else
			if (code.intValue() == 0)
				return Status.INVALID;
			else
				if (code.intValue() == 1)
					return Status.VALID;
				else
					throw new RuntimeException("Unrecognized code value for status: " + code);
	}
	
	/**
	 * Reads the status twice, once for the null check and once to parse, so an unrecognized stored
	 * code surfaces here as the exception from parseStatus.
	 */
	public Status getStatusEnum() {
		if (getStatus() == null)
			return null;
		else
			return parseStatus(getStatus());
	}
	
	/**
	 * Stores the enum's code. A bare null literal matches both setStatus overloads and does not
	 * compile without a cast.
	 */
	public void setStatus(Status enumValue) {
		if (enumValue == null)
			pcSet_status(this, null);
		else
			pcSet_status(this, enumValue.getCode());
	}
	
	/**
	 * Enumeration of allowed values for the status property.
	 */
	public enum Status
	{
		/**
		 * Each constant pairs its stored code with a display key. Changing a code also requires
		 * changing the matching branch in parseStatus.
		 */
		INVALID(0, "Invalid"),
		VALID(1, "Valid");
		
		private Status(Integer code, String display) {
			_code = code;
			// The message key is built from the display text, for example
			// "entity.Rule.attributes.status.Valid", with the same text given to EnglishMessage.
			_display = new EnglishMessage("entity.Rule.attributes.status." + display, display);
		}
		
		public Integer getCode() {
			return _code;
		}
		
		/**
		 * Translates on every call rather than caching the localized string.
		 */
		public String getDisplay() {
			return _display.translate();
		}
		
		private Integer _code; // the stored value of this enum
		private Message _display; // the localized string to display with this enum value		
	}
	
	
	/**
	 * When the definition names an identifying attribute with a non-null value, that value is
	 * returned as text. Otherwise the result is "Rule(" plus the id, for example "Rule(42)", or
	 * "Rule(null)" when no id is set, because StringBuffer.append writes "null" for a null object.
	 */
	@Override
	public String toDisplay() {	
		if (DEFINITION.getIdentifyingAttribute() != null) {
			Object value = getValue(DEFINITION.getIdentifyingAttribute());
				if (value != null) {
					if (value instanceof String)
						return (String)value;
					else    							
						return value.toString();
				}    									
		}
            StringBuffer buffer = new StringBuffer();
            buffer.append("Rule" + "(");
            buffer.append(getId());
            buffer.append(")");
            return buffer.toString();       		
	}

	 public int pcGetEnhancementContractVersion() {
		 return 1674154;
	 }

	 /**
	  * Zero managed fields come from a superclass, so local and absolute indices are equal. Every
	  * index computation still adds this count.
	  */
	 private static int pcInheritedFieldCount = 0 ;
	/**
	 * The position of each name is the field's managed index. For example, _criteria is 3 and
	 * _status is 22, which differs from the declaration order above. The types and flags arrays,
	 * the switch statements and the helper index constants all follow this order.
	 */
	private static String[] pcFieldNames = {
		 	"_actionGroup", "_createdBy", "_creationDate", "_criteria", "_description", "_dvg", "_enabled", "_id", "_linkedRuleCriteria", "_linkedRuleEnabled", "_linkedRuleTimeout", "_modificationDate", "_modifiedBy", "_name", "_nonResolutionActionGroup", "_priority", "_resolutionActionGroup", "_schedules", "_serverGroups", "_servers", "_simpleSLC", "_slc", "_status" 
	};
	// class lookups are cached in the static Class fields declared below
	private static Class[] pcFieldTypes = { 
		Rule.actionGroupClass != null ? Rule.actionGroupClass : (Rule.actionGroupClass = Rule.classForName("com.ibm.cc.model.ActionGroup")), 
		Rule.controlCenterUserClass != null ? Rule.controlCenterUserClass : (Rule.controlCenterUserClass = Rule.classForName("com.ibm.cc.model.ControlCenterUser")), 
		Rule.dateClass != null ? Rule.dateClass : (Rule.dateClass = Rule.classForName("java.util.Date")), 
		Rule.ruleCriteriaClass != null ? Rule.ruleCriteriaClass : (Rule.ruleCriteriaClass = Rule.classForName("com.ibm.cc.model.RuleCriteria")), 
		Rule.stringClass != null ? Rule.stringClass : (Rule.stringClass = Rule.classForName("java.lang.String")), 
		Rule.dataVisibilityGroupClass != null ? Rule.dataVisibilityGroupClass : (Rule.dataVisibilityGroupClass = Rule.classForName("com.ibm.cc.model.DataVisibilityGroup")), 
		Rule.stringClass != null ? Rule.stringClass : (Rule.stringClass = Rule.classForName("java.lang.String")), 
		Rule.longClass != null ? Rule.longClass : (Rule.longClass = Rule.classForName("java.lang.Long")), 
		Rule.ruleCriteriaClass != null ? Rule.ruleCriteriaClass : (Rule.ruleCriteriaClass = Rule.classForName("com.ibm.cc.model.RuleCriteria")), 
		Rule.stringClass != null ? Rule.stringClass : (Rule.stringClass = Rule.classForName("java.lang.String")), 
		Rule.integerClass != null ? Rule.integerClass : (Rule.integerClass = Rule.classForName("java.lang.Integer")), 
		Rule.dateClass != null ? Rule.dateClass : (Rule.dateClass = Rule.classForName("java.util.Date")), 
		Rule.controlCenterUserClass != null ? Rule.controlCenterUserClass : (Rule.controlCenterUserClass = Rule.classForName("com.ibm.cc.model.ControlCenterUser")), 
		Rule.stringClass != null ? Rule.stringClass : (Rule.stringClass = Rule.classForName("java.lang.String")), 
		Rule.actionGroupClass != null ? Rule.actionGroupClass : (Rule.actionGroupClass = Rule.classForName("com.ibm.cc.model.ActionGroup")), 
		Rule.integerClass != null ? Rule.integerClass : (Rule.integerClass = Rule.classForName("java.lang.Integer")), 
		Rule.actionGroupClass != null ? Rule.actionGroupClass : (Rule.actionGroupClass = Rule.classForName("com.ibm.cc.model.ActionGroup")), 
		Rule.linkedHashSetClass != null ? Rule.linkedHashSetClass : (Rule.linkedHashSetClass = Rule.classForName("java.util.LinkedHashSet")), 
		Rule.linkedHashSetClass != null ? Rule.linkedHashSetClass : (Rule.linkedHashSetClass = Rule.classForName("java.util.LinkedHashSet")), 
		Rule.linkedHashSetClass != null ? Rule.linkedHashSetClass : (Rule.linkedHashSetClass = Rule.classForName("java.util.LinkedHashSet")), 
		Rule.stringClass != null ? Rule.stringClass : (Rule.stringClass = Rule.classForName("java.lang.String")), 
		Rule.slcClass != null ? Rule.slcClass : (Rule.slcClass = Rule.classForName("com.ibm.cc.model.SLC")), 
		Rule.integerClass != null ? Rule.integerClass : (Rule.integerClass = Rule.classForName("java.lang.Integer")) 
	};
	/**
	 * One byte per managed field, in pcFieldNames order; its length must stay 23 with the other
	 * arrays.
	 */
	private static byte[] pcFieldFlags = {
		21, 21, 26, 21, 26, 21, 26, 26, 21, 26, 26, 26, 21, 26, 21, 26, 21, 21, 21, 21, 26, 21, 26 
	};
	/**
	 * Never assigned, so it is null when passed to PCRegistry.register.
	 */
	private static Class pcPCSuperclass;
	
	/**
	 * Class objects cached on first use by the conditional expressions in pcFieldTypes, the static
	 * block and pcGetIDOwningClass. Repeated entries in pcFieldTypes reuse the cached value.
	 */
	static Class actionGroupClass;
	static Class controlCenterUserClass;
	static Class dateClass;
	static Class ruleCriteriaClass;
	static Class stringClass;
	static Class dataVisibilityGroupClass;
	static Class longClass;
	static Class integerClass;
	static Class linkedHashSetClass;
	static Class slcClass;
	static Class ruleClass;

	static {
		// Static initializers run in textual order, so pcFieldNames, pcFieldTypes and pcFieldFlags
		// are already filled when this registration runs.
		PCRegistry.register(Rule.ruleClass != null ? Rule.ruleClass : (Rule.ruleClass = Rule.classForName("com.ibm.cc.model.generated.Rule")),
				pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Rule", null);
	}


	/**
	 * Null for unmanaged and cloned instances; each helper and status query checks it before use.
	 * It is transient, so a deserialized copy also starts unmanaged.
	 */
	transient protected StateManager pcStateManager; 

 	 /**
 	  * Turns a checked ClassNotFoundException into NoClassDefFoundError, so a missing class fails
 	  * static initialization instead of returning null.
 	  */
 	 static Class classForName(String name) {
		 try {
			 return Class.forName(name); 
		 }
    	 catch (ClassNotFoundException e) { 
			 throw new NoClassDefFoundError(e.getMessage());
		 }
	 }

	 /**
	  * Nulls all 23 managed fields, including the three sets. _displayedPriority and
	  * pcDetachedState are left as they are.
	  */
	 protected void pcClearFields() { 
		 _actionGroup = null;
		 _createdBy = null;
		 _creationDate = null;
		 _criteria = null;
		 _description = null;
		 _dvg = null;
		 _enabled = null;
		 _id = null;
		 _linkedRuleCriteria = null;
		 _linkedRuleEnabled = null;
		 _linkedRuleTimeout = null;
		 _modificationDate = null;
		 _modifiedBy = null;
		 _name = null;
		 _nonResolutionActionGroup = null;
		 _priority = null;
		 _resolutionActionGroup = null;
		 _schedules = null;
		 _serverGroups = null;
		 _servers = null;
		 _simpleSLC = null;
		 _slc = null;
		 _status = null;
	}

	 /**
	  * Returns the detached-state marker held in pcDetachedState; pcIsDetached and the
	  * serialization hooks read and set it.
	  */
	 public Object pcGetDetachedState() {
		 return(pcDetachedState);
	 }


	 /**
	  * Both pcNewInstance overloads throw UserException instead of producing a copy, since Rule is
	  * abstract.
	  */
	 public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) { 
		 throw new UserException();
		
	 }

	 public PersistenceCapable pcNewInstance(StateManager sm, Object obj, boolean clear) { 
		 throw new UserException();
		
	 }

	 /**
	  * Must match the length of pcFieldNames; the switch statements accept indices 0 through 22.
	  */
	 protected static int pcGetManagedFieldCount() { 
		 return 23;
	 }

	 /**
	  * Converts the absolute index to a local one and rejects negative values. The field then
	  * takes whatever the state manager supplies: string fields via replaceStringField, the rest
	  * via replaceObjectField with a cast. For example, index 17 assigns _schedules, and a value
	  * that is not a LinkedHashSet would throw ClassCastException there.
	  */
	 public void pcReplaceField(int index) { 
		 index -= pcInheritedFieldCount;
		 if (index < 0) { 
			 throw new IllegalArgumentException();
		 }
		 switch (index) { 
			 case 0: 
				 this._actionGroup = (com.ibm.cc.model.ActionGroup)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				 break;
			 case 1: 
				 this._createdBy = (com.ibm.cc.model.ControlCenterUser)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				 break;
			 case 2: 
				 this._creationDate = (java.util.Date)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				 break;
			 case 3: 
				 this._criteria = (com.ibm.cc.model.RuleCriteria)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				 break;
			 case 4: 
				 this._description = pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
				 break;
			 case 5: 
				 this._dvg = (com.ibm.cc.model.DataVisibilityGroup)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				 break;
			 case 6: 
				 this._enabled = pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
				 break;
			 case 7: 
				 this._id = (java.lang.Long)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				 break;
			 case 8: 
				 this._linkedRuleCriteria = (com.ibm.cc.model.RuleCriteria)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				 break;
			 case 9: 
				 this._linkedRuleEnabled = pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
				 break;
			 case 10: 
				 this._linkedRuleTimeout = (java.lang.Integer)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				 break;
			 case 11: 
				 this._modificationDate = (java.util.Date)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				 break;
			 case 12: 
				 this._modifiedBy = (com.ibm.cc.model.ControlCenterUser)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				 break;
			 case 13: 
				 this._name = pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
				 break;
			 case 14: 
				 this._nonResolutionActionGroup = (com.ibm.cc.model.ActionGroup)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				 break;
			 case 15: 
				 this._priority = (java.lang.Integer)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				 break;
			 case 16: 
				 this._resolutionActionGroup = (com.ibm.cc.model.ActionGroup)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				 break;
			 case 17: 
				 this._schedules = (java.util.LinkedHashSet)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				 break;
			 case 18: 
				 this._serverGroups = (java.util.LinkedHashSet)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				 break;
			 case 19: 
				 this._servers = (java.util.LinkedHashSet)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				 break;
			 case 20: 
				 this._simpleSLC = pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
				 break;
			 case 21: 
				 this._slc = (com.ibm.cc.model.SLC)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				 break;
			 case 22: 
				 this._status = (java.lang.Integer)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
				 break;
			 default:
				 throw new IllegalArgumentException();
		 }
	 }


	 /**
	  * Replaces fields one by one in array order. An invalid index throws partway through and
	  * leaves earlier replacements in place.
	  */
	 public void pcReplaceFields(int[] indexes) {
		 for ( int i = 0; i < indexes.length; i++ ) 
			pcReplaceField(indexes[i]); 
	 }

	 /**
	  * Mirror of pcReplaceField: it passes the current field value to the state manager, choosing
	  * the string or object variant by field type.
	  */
	 public void pcProvideField(int index) { 
		index -= pcInheritedFieldCount;
		if (index < 0) {
			throw new IllegalArgumentException();
	 	}
		switch (index) {
			case 0:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._actionGroup);
				break;
			case 1:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._createdBy);
				break;
			case 2:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._creationDate);
				break;
			case 3:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._criteria);
				break;
			case 4:
				pcStateManager.providedStringField(this, index + pcInheritedFieldCount, this._description);
				break;
			case 5:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._dvg);
				break;
			case 6:
				pcStateManager.providedStringField(this, index + pcInheritedFieldCount, this._enabled);
				break;
			case 7:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._id);
				break;
			case 8:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._linkedRuleCriteria);
				break;
			case 9:
				pcStateManager.providedStringField(this, index + pcInheritedFieldCount, this._linkedRuleEnabled);
				break;
			case 10:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._linkedRuleTimeout);
				break;
			case 11:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._modificationDate);
				break;
			case 12:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._modifiedBy);
				break;
			case 13:
				pcStateManager.providedStringField(this, index + pcInheritedFieldCount, this._name);
				break;
			case 14:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._nonResolutionActionGroup);
				break;
			case 15:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._priority);
				break;
			case 16:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._resolutionActionGroup);
				break;
			case 17:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._schedules);
				break;
			case 18:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._serverGroups);
				break;
			case 19:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._servers);
				break;
			case 20:
				pcStateManager.providedStringField(this, index + pcInheritedFieldCount, this._simpleSLC);
				break;
			case 21:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._slc);
				break;
			case 22:
				pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this._status);
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	  /**
	   * Provides fields in array order; an out-of-range index stops the loop with
	   * IllegalArgumentException.
	   */
	  public void pcProvideFields(int[] indexes) {
		  for ( int i = 0; i < indexes.length; i++ )
			  pcProvideField(indexes[i]);
	  }

	/**
	 * Copies references only, so after copying indices 17 to 19 both instances share the same set
	 * objects.
	 */
	protected void pcCopyField(Rule that, int index) {
		index -= pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index)  {
			case 0:
				this._actionGroup = that._actionGroup;
				break;
			case 1:
				this._createdBy = that._createdBy;
				break;
			case 2:
				this._creationDate = that._creationDate;
				break;
			case 3:
				this._criteria = that._criteria;
				break;
			case 4:
				this._description = that._description;
				break;
			case 5:
				this._dvg = that._dvg;
				break;
			case 6:
				this._enabled = that._enabled;
				break;
			case 7:
				this._id = that._id;
				break;
			case 8:
				this._linkedRuleCriteria = that._linkedRuleCriteria;
				break;
			case 9:
				this._linkedRuleEnabled = that._linkedRuleEnabled;
				break;
			case 10:
				this._linkedRuleTimeout = that._linkedRuleTimeout;
				break;
			case 11:
				this._modificationDate = that._modificationDate;
				break;
			case 12:
				this._modifiedBy = that._modifiedBy;
				break;
			case 13:
				this._name = that._name;
				break;
			case 14:
				this._nonResolutionActionGroup = that._nonResolutionActionGroup;
				break;
			case 15:
				this._priority = that._priority;
				break;
			case 16:
				this._resolutionActionGroup = that._resolutionActionGroup;
				break;
			case 17:
				this._schedules = that._schedules;
				break;
			case 18:
				this._serverGroups = that._serverGroups;
				break;
			case 19:
				this._servers = that._servers;
				break;
			case 20:
				this._simpleSLC = that._simpleSLC;
				break;
			case 21:
				this._slc = that._slc;
				break;
			case 22:
				this._status = that._status;
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	  /**
	   * Checks run in this order. A non-Rule argument throws ClassCastException. Differing state
	   * managers throw IllegalArgumentException. Two instances that both have no manager pass that
	   * test but then throw IllegalStateException.
	   */
	  public void pcCopyFields(Object obj, int[] indexes) {
		  Rule that = (Rule)obj;
		  if (that.pcStateManager != this.pcStateManager)
			  throw new IllegalArgumentException();
		  if (this.pcStateManager == null)
			  throw new IllegalStateException();
		  for ( int i = 0; i < indexes.length; i++ )
			  pcCopyField(that, indexes[i]);
	  }

	  /**
	   * Each status query below returns a default, null or false, when no state manager is
	   * attached, and otherwise delegates to it.
	   */
	  public Object pcGetGenericContext() {
		  if ( pcStateManager == null)
			  return null;
		  return pcStateManager.getGenericContext();
	  }
	
	  public Object pcFetchObjectId() {
		  if (pcStateManager == null)
			  return null;
		  return pcStateManager.fetchObjectId();
	  }

	  public boolean pcIsDeleted() {
		  if (pcStateManager == null)
			  return false;
		  return pcStateManager.isDeleted();
	  }

  	  public boolean pcIsDirty() {
		  if (pcStateManager == null)
			  return false;
		  // dirtyCheck runs before isDirty so the answer reflects changes made since the last
		  // check.
		  StateManager tmpFetch = pcStateManager;
		  RedefinitionHelper.dirtyCheck(tmpFetch);
		  return tmpFetch.isDirty();
	  }

  	  public boolean pcIsNew() {
		  if (pcStateManager == null)
			  return false;
		  return pcStateManager.isNew();
	  }

  	  public boolean pcIsPersistent() {
		  if (pcStateManager == null)
			  return false;
		  return pcStateManager.isPersistent();
	  }

  	  public boolean pcIsTransactional() {
		  if (pcStateManager == null)
			  return false;
		  return pcStateManager.isTransactional();
	  }

	  public boolean pcSerializing() { 
		  if (pcStateManager == null)
			  return false;
		  return pcStateManager.serializing();
	  }

	  /**
	   * Does nothing on an unmanaged instance.
	   */
	  public void pcDirty(String fieldName) { 
		  if (pcStateManager == null) 
			  return;
		  pcStateManager.dirty(fieldName);
	  }
  	
	  public StateManager pcGetStateManager() { 
		  return pcStateManager;
  	  }

	  public Object pcGetVersion() {
		  if (pcStateManager == null)
			  return null;
		  return pcStateManager.getVersion();
	  }
  
	  /**
	   * An existing manager is asked to replace itself, and whatever it returns is kept. Only an
	   * unmanaged instance takes sm directly.
	   */
	  public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		  if (pcStateManager != null) { 
			  pcStateManager = pcStateManager.replaceStateManager(sm);
		  } else
			  pcStateManager = sm;
	  }
	
	  /**
	   * Both overloads that copy key fields into an object id throw InternalException; only the
	   * reverse direction is supported.
	   */
	  public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
		  throw new InternalException();
	  }

	  public void pcCopyKeyFieldsToObjectId(Object oid) {
		  throw new InternalException();
	  }

	  /**
	   * The LongId's value is stored into managed index 7, the _id field. For example, a LongId
	   * holding 42 stores Long 42 at index 7.
	   */
	  public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oidbj) {
		  LongId oid = (LongId)oidbj;
		  consumer.storeObjectField(7+pcInheritedFieldCount, new Long(oid.getId()));
	  }

	  /**
	   * Sets _id directly without notifying any state manager.
	   */
	  public void pcCopyKeyFieldsFromObjectId(Object oidbj) {
		  LongId oid = (LongId)oidbj;
		  _id = new Long(oid.getId());
	  }

	  /**
	   * Reports this class as the owner of the LongId identity, using the cached class from the
	   * static block.
	   */
	  public Class pcGetIDOwningClass() {
		  return Rule.ruleClass != null? Rule.ruleClass : (Rule.ruleClass = Rule.classForName("com.ibm.cc.model.generated.Rule"));
	  }

	  /**
	   * The parameter must be a String; any other type throws ClassCastException here.
	   */
	  public Object pcNewObjectIdInstance(Object param) {
		  return new LongId(pcGetIDOwningClass(), (String)param);
	  }

	  /**
	   * Reads _id directly, so the id is wrapped as it currently stands without a state-manager
	   * access.
	   */
	  public Object pcNewObjectIdInstance() {
		  return new LongId(pcGetIDOwningClass(), _id);
	  }

	  /**
	   * Each getter helper follows one pattern: on an unmanaged instance it returns the field;
	   * otherwise it calls accessingField with the field's index so the manager can load or track
	   * it, then returns the field.
	   */
	  private static final com.ibm.cc.model.ActionGroup pcGet_actionGroup(Rule pc) {
		 if (pc.pcStateManager == null)
			 return pc._actionGroup;
		 int index = 0 + pcInheritedFieldCount;
		 pc.pcStateManager.accessingField(index);
         return pc._actionGroup;
      }

      /**
       * When managed, the field is not assigned here. The old value, the new value and the index
       * go to settingObjectField, and the change reaches the field only through the state manager.
       */
      private static final void pcSet_actionGroup(Rule pc, com.ibm.cc.model.ActionGroup val) {
         if (pc.pcStateManager == null) {
           pc._actionGroup = val;
           return;
         }
         int index = 0 + pcInheritedFieldCount;
         pc.pcStateManager.settingObjectField(pc, index, pc._actionGroup, val, 0);
      }

	  private static final com.ibm.cc.model.ControlCenterUser pcGet_createdBy(Rule pc) {
		  if (pc.pcStateManager == null)
			  return pc._createdBy;
		  int index = 1 + pcInheritedFieldCount;
		  pc.pcStateManager.accessingField(index);
	      return pc._createdBy;
      }

      private static final void pcSet_createdBy(Rule pc, com.ibm.cc.model.ControlCenterUser val) {
		if (pc.pcStateManager == null) {
           pc._createdBy = val;
           return;
         }
        int index = 1 + pcInheritedFieldCount;
        pc.pcStateManager.settingObjectField(pc, index, pc._createdBy, val, 0);
      }

	private static final java.util.Date pcGet_creationDate(Rule pc) {
		if (pc.pcStateManager == null)
			return pc._creationDate;
		int index = 2 + pcInheritedFieldCount;
		pc.pcStateManager.accessingField(index);
	    return pc._creationDate;
    }

    private static final void pcSet_creationDate(Rule pc, java.util.Date val) {
		if (pc.pcStateManager == null) {
           pc._creationDate = val;
           return;
        }
    	int index = 2 + pcInheritedFieldCount;
    	pc.pcStateManager.settingObjectField(pc, index, pc._creationDate, val, 0);
      }

	  private static final com.ibm.cc.model.RuleCriteria pcGet_criteria(Rule pc) {
         if (pc.pcStateManager == null)
             return pc._criteria;
          int index = 3 + pcInheritedFieldCount;
          pc.pcStateManager.accessingField(index);
          return pc._criteria;
       }

       private static final void pcSet_criteria(Rule pc, com.ibm.cc.model.RuleCriteria val) {
         if (pc.pcStateManager == null) {
           pc._criteria = val;
           return;
         }
         int index = 3 + pcInheritedFieldCount;
         pc.pcStateManager.settingObjectField(pc, index, pc._criteria, val, 0);
       }

	  /**
	   * String fields use accessingField and settingStringField; the index constant must match the
	   * position of _description in pcFieldNames.
	   */
	  private static final java.lang.String pcGet_description(Rule pc) {
         if (pc.pcStateManager == null)
                return pc._description;
         int index = 4 + pcInheritedFieldCount;
         pc.pcStateManager.accessingField(index);
                return pc._description;
          }

          private static final void pcSet_description(Rule pc, java.lang.String val) {
          if (pc.pcStateManager == null) {
            pc._description = val;
            return;
          }
          int index = 4 + pcInheritedFieldCount;
          pc.pcStateManager.settingStringField(pc, index, pc._description, val, 0);
          }	

    	 private static final com.ibm.cc.model.DataVisibilityGroup pcGet_dvg(Rule pc) {
         if (pc.pcStateManager == null)
             return pc._dvg;
         int index = 5 + pcInheritedFieldCount;
         pc.pcStateManager.accessingField(index);
         return pc._dvg;
       }

       private static final void pcSet_dvg(Rule pc, com.ibm.cc.model.DataVisibilityGroup val) {
         if (pc.pcStateManager == null) {
           pc._dvg = val;
           return;
         }
         int index = 5 + pcInheritedFieldCount;
         pc.pcStateManager.settingObjectField(pc, index, pc._dvg, val, 0);
       }

 	  private static final java.lang.String pcGet_enabled(Rule pc) {
         if (pc.pcStateManager == null)
                return pc._enabled;
         int index = 6 + pcInheritedFieldCount;
         pc.pcStateManager.accessingField(index);
                return pc._enabled;
          }

          private static final void pcSet_enabled(Rule pc, java.lang.String val) {
          if (pc.pcStateManager == null) {
            pc._enabled = val;
            return;
          }
          int index = 6 + pcInheritedFieldCount;
          pc.pcStateManager.settingStringField(pc, index, pc._enabled, val, 0);
          }	

	  /**
	   * Index 7 here matches the index that pcCopyKeyFieldsFromObjectId stores into.
	   */
	  private static final java.lang.Long pcGet_id(Rule pc) {
         if (pc.pcStateManager == null)
             return pc._id;
          int index = 7 + pcInheritedFieldCount;
          pc.pcStateManager.accessingField(index);
          return pc._id;
       }

       private static final void pcSet_id(Rule pc, java.lang.Long val) {
         if (pc.pcStateManager == null) {
           pc._id = val;
           return;
         }
         int index = 7 + pcInheritedFieldCount;
         pc.pcStateManager.settingObjectField(pc, index, pc._id, val, 0);
       }

	
	private static final com.ibm.cc.model.RuleCriteria pcGet_linkedRuleCriteria(Rule pc) {
		if (pc.pcStateManager == null)
			return pc._linkedRuleCriteria;
		int index = 8 + pcInheritedFieldCount;
		pc.pcStateManager.accessingField(index);
		return pc._linkedRuleCriteria;
	}

	private static final void pcSet_linkedRuleCriteria(Rule pc, com.ibm.cc.model.RuleCriteria val) {
		if (pc.pcStateManager == null) {
			pc._linkedRuleCriteria = val;
			return;
		}
		int index = 8 + pcInheritedFieldCount;
		pc.pcStateManager.settingObjectField(pc, index, pc._linkedRuleCriteria, val, 0);
	}

	
	
/**
 * Index 9 places _linkedRuleEnabled between _linkedRuleCriteria and _linkedRuleTimeout in
 * pcFieldNames order.
 */
private static final java.lang.String pcGet_linkedRuleEnabled(Rule pc) {
     if (pc.pcStateManager == null)
            return pc._linkedRuleEnabled;
     int index = 9 + pcInheritedFieldCount;
     pc.pcStateManager.accessingField(index);
            return pc._linkedRuleEnabled;
      }

      private static final void pcSet_linkedRuleEnabled(Rule pc, java.lang.String val) {
      if (pc.pcStateManager == null) {
        pc._linkedRuleEnabled = val;
        return;
      }
      int index = 9 + pcInheritedFieldCount;
      pc.pcStateManager.settingStringField(pc, index, pc._linkedRuleEnabled, val, 0);
      }	


private static final java.lang.Integer pcGet_linkedRuleTimeout(Rule pc) {
     if (pc.pcStateManager == null)
         return pc._linkedRuleTimeout;
      int index = 10 + pcInheritedFieldCount;
      pc.pcStateManager.accessingField(index);
      return pc._linkedRuleTimeout;
   }

   private static final void pcSet_linkedRuleTimeout(Rule pc, java.lang.Integer val) {
     if (pc.pcStateManager == null) {
       pc._linkedRuleTimeout = val;
       return;
     }
     int index = 10 + pcInheritedFieldCount;
     pc.pcStateManager.settingObjectField(pc, index, pc._linkedRuleTimeout, val, 0);
   }

	private static final java.util.Date pcGet_modificationDate(Rule pc) {
		if (pc.pcStateManager == null)
			return pc._modificationDate;
		int index = 11 + pcInheritedFieldCount;
		pc.pcStateManager.accessingField(index);
	    return pc._modificationDate;
      }

      private static final void pcSet_modificationDate(Rule pc, java.util.Date val) {
		if (pc.pcStateManager == null) {
           pc._modificationDate = val;
           return;
         }
        int index = 11 + pcInheritedFieldCount;
        pc.pcStateManager.settingObjectField(pc, index, pc._modificationDate, val, 0);
      }

	private static final com.ibm.cc.model.ControlCenterUser pcGet_modifiedBy(Rule pc) {
		  if (pc.pcStateManager == null)
			  return pc._modifiedBy;
		  int index = 12 + pcInheritedFieldCount;
		  pc.pcStateManager.accessingField(index);
	      return pc._modifiedBy;
      }

      private static final void pcSet_modifiedBy(Rule pc, com.ibm.cc.model.ControlCenterUser val) {
		if (pc.pcStateManager == null) {
           pc._modifiedBy = val;
           return;
         }
        int index = 12 + pcInheritedFieldCount;
        pc.pcStateManager.settingObjectField(pc, index, pc._modifiedBy, val, 0);
      }

	  private static final java.lang.String pcGet_name(Rule pc) {
         if (pc.pcStateManager == null)
                return pc._name;
         int index = 13 + pcInheritedFieldCount;
         pc.pcStateManager.accessingField(index);
                return pc._name;
          }

          private static final void pcSet_name(Rule pc, java.lang.String val) {
          if (pc.pcStateManager == null) {
            pc._name = val;
            return;
          }
          int index = 13 + pcInheritedFieldCount;
          pc.pcStateManager.settingStringField(pc, index, pc._name, val, 0);
          }	

	private static final com.ibm.cc.model.ActionGroup pcGet_nonResolutionActionGroup(Rule pc) {
		  if (pc.pcStateManager == null)
			  return pc._nonResolutionActionGroup;
		  int index = 14 + pcInheritedFieldCount;
		  pc.pcStateManager.accessingField(index);
	      return pc._nonResolutionActionGroup;
      }

      private static final void pcSet_nonResolutionActionGroup(Rule pc, com.ibm.cc.model.ActionGroup val) {
		if (pc.pcStateManager == null) {
           pc._nonResolutionActionGroup = val;
           return;
         }
        int index = 14 + pcInheritedFieldCount;
        pc.pcStateManager.settingObjectField(pc, index, pc._nonResolutionActionGroup, val, 0);
      }

	  private static final java.lang.Integer pcGet_priority(Rule pc) {
         if (pc.pcStateManager == null)
             return pc._priority;
          int index = 15 + pcInheritedFieldCount;
          pc.pcStateManager.accessingField(index);
          return pc._priority;
       }

       private static final void pcSet_priority(Rule pc, java.lang.Integer val) {
         if (pc.pcStateManager == null) {
           pc._priority = val;
           return;
         }
         int index = 15 + pcInheritedFieldCount;
         pc.pcStateManager.settingObjectField(pc, index, pc._priority, val, 0);
       }

 	private static final com.ibm.cc.model.ActionGroup pcGet_resolutionActionGroup(Rule pc) {
		  if (pc.pcStateManager == null)
			  return pc._resolutionActionGroup;
		  int index = 16 + pcInheritedFieldCount;
		  pc.pcStateManager.accessingField(index);
	      return pc._resolutionActionGroup;
      }

      private static final void pcSet_resolutionActionGroup(Rule pc, com.ibm.cc.model.ActionGroup val) {
		if (pc.pcStateManager == null) {
           pc._resolutionActionGroup = val;
           return;
         }
        int index = 16 + pcInheritedFieldCount;
        pc.pcStateManager.settingObjectField(pc, index, pc._resolutionActionGroup, val, 0);
      }

	/**
	 * The set helpers use the raw LinkedHashSet type; getSchedules, getServerGroups and getServers
	 * expose the result as a typed Set without checking element types.
	 */
	private static final java.util.LinkedHashSet pcGet_schedules(Rule pc) {
		if (pc.pcStateManager == null)
			return pc._schedules;
		int index = 17 + pcInheritedFieldCount;
	    pc.pcStateManager.accessingField(index);
        return pc._schedules;
      }

      private static final void pcSet_schedules (Rule pc, java.util.LinkedHashSet val) {
		if (pc.pcStateManager == null) {
           pc._schedules  = val;
           return;
        }
        int index = 17 + pcInheritedFieldCount;
        pc.pcStateManager.settingObjectField(pc, index, pc._schedules , val, 0);
      }

	  private static final java.util.LinkedHashSet pcGet_serverGroups(Rule pc) {
		if (pc.pcStateManager == null)
			return pc._serverGroups;
		int index = 18 + pcInheritedFieldCount;
	    pc.pcStateManager.accessingField(index);
        return pc._serverGroups;
      }

      private static final void pcSet_serverGroups (Rule pc, java.util.LinkedHashSet val) {
		if (pc.pcStateManager == null) {
           pc._serverGroups  = val;
           return;
        }
        int index = 18 + pcInheritedFieldCount;
        pc.pcStateManager.settingObjectField(pc, index, pc._serverGroups , val, 0);
      }

	private static final java.util.LinkedHashSet pcGet_servers(Rule pc) {
		if (pc.pcStateManager == null)
			return pc._servers;
		int index = 19 + pcInheritedFieldCount;
	    pc.pcStateManager.accessingField(index);
        return pc._servers;
      }

      private static final void pcSet_servers (Rule pc, java.util.LinkedHashSet val) {
		if (pc.pcStateManager == null) {
           pc._servers  = val;
           return;
        }
        int index = 19 + pcInheritedFieldCount;
        pc.pcStateManager.settingObjectField(pc, index, pc._servers , val, 0);
      }

	  /**
	   * Index 20 matches the position of _simpleSLC in pcFieldNames, after _servers.
	   */
	  private static final java.lang.String pcGet_simpleSLC(Rule pc) {
         if (pc.pcStateManager == null)
                return pc._simpleSLC;
         int index = 20 + pcInheritedFieldCount;
         pc.pcStateManager.accessingField(index);
                return pc._simpleSLC;
          }

          private static final void pcSet_simpleSLC(Rule pc, java.lang.String val) {
          if (pc.pcStateManager == null) {
            pc._simpleSLC = val;
            return;
          }
          int index = 20 + pcInheritedFieldCount;
          pc.pcStateManager.settingStringField(pc, index, pc._simpleSLC, val, 0);
          }	

	  private static final com.ibm.cc.model.SLC pcGet_slc(Rule pc) {
         if (pc.pcStateManager == null)
             return pc._slc;
          int index = 21 + pcInheritedFieldCount;
          pc.pcStateManager.accessingField(index);
          return pc._slc;
       }

       private static final void pcSet_slc(Rule pc, com.ibm.cc.model.SLC val) {
         if (pc.pcStateManager == null) {
           pc._slc = val;
           return;
         }
         int index = 21 + pcInheritedFieldCount;
         pc.pcStateManager.settingObjectField(pc, index, pc._slc, val, 0);
       }

	  private static final java.lang.Integer pcGet_status(Rule pc) {
         if (pc.pcStateManager == null)
             return pc._status;
          // Index 22 is the last managed field, which is why pcGetManagedFieldCount returns 23.
          int index = 22 + pcInheritedFieldCount;
          pc.pcStateManager.accessingField(index);
          return pc._status;
       }

       private static final void pcSet_status(Rule pc, java.lang.Integer val) {
         if (pc.pcStateManager == null) {
           pc._status = val;
           return;
         }
         int index = 22 + pcInheritedFieldCount;
         pc.pcStateManager.settingObjectField(pc, index, pc._status, val, 0);
       }

	 
	 
	 
    /**
     * Three-way answer. With a state manager, its isDetached decides. Without one, a detached
     * state that is non-null and not DESERIALIZED gives TRUE. Since pcisDetachedStateDefinitive
     * returns false, every other case gives null. A fresh unmanaged instance and a freshly
     * deserialized one both yield null.
     */
    public Boolean pcIsDetached() {
    	if (pcStateManager != null)
    		if (pcStateManager.isDetached())
    			return Boolean.TRUE;
    		else
    			return Boolean.FALSE;
    	else
    		if (pcGetDetachedState()!= null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
    			return Boolean.TRUE;
    		else if (pcisDetachedStateDefinitive()) 
				if (pcGetDetachedState() == null)
					return Boolean.FALSE;
				else
					return null;
			else
				return null;
    }
    
    /**
     * Returns false, so the branch in pcIsDetached that would return FALSE is never taken.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    	    
    public void pcSetDetachedState(Object state) {
    	pcDetachedState = state;
    }

	/**
	 * Transient, so it is not written by default serialization; readObject and writeObject set it
	 * explicitly.
	 */
	private transient Object pcDetachedState;
	
        
 	/**
 	 * pcSerializing is read before writing so the manager's answer applies to this write. The
 	 * detached state is cleared only when that answer was true; it is false for any unmanaged
 	 * instance.
 	 */
 	private void writeObject(ObjectOutputStream outputStream) throws IOException {
 		boolean serializing = pcSerializing();
 		outputStream.defaultWriteObject();
 		if (serializing) {
 			// serialized through the state manager: the detached state is cleared afterwards
 			pcSetDetachedState(null);
 		} 		
 	}

 	/**
 	 * The marker is set before defaultReadObject, so the restored copy, which has no state
 	 * manager, carries DESERIALIZED and pcIsDetached reports null for it.
 	 */
 	private void readObject(ObjectInputStream is) throws IOException,ClassNotFoundException {
 	      // mark the instance as deserialized before its fields are read back
 	      pcSetDetachedState(PersistenceCapable.DESERIALIZED); 
 	      is.defaultReadObject();
 	}
 	
			

}
