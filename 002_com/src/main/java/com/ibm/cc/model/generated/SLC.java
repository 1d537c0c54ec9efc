/*
 * Defines the abstract persistent base for a service level contract record, with 23 stored fields
 * that the public accessors reach through static pcGet_ and pcSet_ helpers. When an OpenJPA
 * StateManager is attached, it is told of each such read and write; with none attached, the
 * helpers touch the fields directly. The four flag fields are stored as the strings "1" and "0"
 * and exposed as Boolean, and the status and type codes are stored as Integer and also exposed
 * through the nested Status and Type enums. Lookups and bulk operations are built on the
 * DEFINITION metadata, and the static block registers field names, types and flags with
 * PCRegistry. A field's index must stay the same across pcFieldNames, pcFieldTypes, pcFieldFlags,
 * the switch cases and the helper offsets.
 */
package com.ibm.cc.model.generated;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.SLCMessageList;
import com.ibm.cc.model.SLCMilestone;
import com.ibm.cc.model.Schedule;
import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectDelete;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.ObjectUpdate;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.metadata.Attribute;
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
 * A Service Level Contract (SLC) entity.
 */
public abstract class SLC extends Entity implements PersistenceCapable {
    /**
     * The definition of this entity.
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType(
            "com.ibm.cc.model.SLC");

    /**
     * The definition of the {@link #getConcurrenceCount concurrenceCount} property.
     */
    public static final Attribute CONCURRENCE_COUNT = DEFINITION.getAttribute("concurrenceCount");

    /**
     * The definition of the {@link #getCorrelatorSource correlatorSource} property.
     */
    public static final Attribute CORRELATOR_SOURCE = DEFINITION.getAttribute("correlatorSource");

    /**
     * The definition of the {@link #getCreatedBy createdBy} property.
     */
    public static final Attribute CREATED_BY = DEFINITION.getAttribute("createdBy");

    /**
     * The definition of the {@link #getCreationDate creationDate} property.
     */
    public static final Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");

    /**
     * The definition of the {@link #getDataVisibilityGroup dataVisibilityGroup} property.
     */
    public static final Attribute DATA_VISIBILITY_GROUP = DEFINITION.getAttribute("dataVisibilityGroup");

    /**
     * The definition of the {@link #getDescription description} property.
     */
    public static final Attribute DESCRIPTION = DEFINITION.getAttribute("description");

    /**
     * The definition of the {@link #isEnabled enabled} property.
     */
    public static final Attribute ENABLED = DEFINITION.getAttribute("enabled");

    /**
     * The definition of the {@link #getFireOnceMessageList fireOnceMessageList} property.
     */
    public static final Attribute FIRE_ONCE_MESSAGE_LIST = DEFINITION.getAttribute("fireOnceMessageList");

    /**
     * The definition of the {@link #getJeopardyMessageList jeopardyMessageList} property.
     */
    public static final Attribute JEOPARDY_MESSAGE_LIST = DEFINITION.getAttribute("jeopardyMessageList");

    /**
     * The definition of the {@link #getMilestones milestones} property.
     */
    public static final Attribute MILESTONES = DEFINITION.getAttribute("milestones");

    /**
     * The definition of the {@link #isMissingEvent missingEvent} property.
     */
    public static final Attribute MISSING_EVENT = DEFINITION.getAttribute("missingEvent");

    /**
     * The definition of the {@link #getMonitorToleranceEnd monitorToleranceEnd} property.
     */
    public static final Attribute MONITOR_TOLERANCE_END = DEFINITION.getAttribute("monitorToleranceEnd");

    /**
     * The definition of the {@link #getMonitorToleranceStart monitorToleranceStart} property.
     */
    public static final Attribute MONITOR_TOLERANCE_START = DEFINITION.getAttribute("monitorToleranceStart");

    /**
     * The definition of the {@link #getName name} property.
     */
    public static final Attribute NAME = DEFINITION.getAttribute("name");

    /**
     * The definition of the {@link #getPriority priority} property.
     */
    public static final Attribute PRIORITY = DEFINITION.getAttribute("priority");

    /**
     * The definition of the {@link #isRelativeMilestoneSchedules relativeMilestoneSchedules} property.
     */
    public static final Attribute RELATIVE_MILESTONE_SCHEDULES = DEFINITION.getAttribute("relativeMilestoneSchedules");

    /**
     * The definition of the {@link #getRules rules} property.
     */
    public static final Attribute RULES = DEFINITION.getAttribute("rules");

    /**
     * The definition of the {@link #getId id} property.
     */
    public static final Attribute ID = DEFINITION.getAttribute("id");

    /**
     * The definition of the {@link #getSchedules schedules} property.
     */
    public static final Attribute SCHEDULES = DEFINITION.getAttribute("schedules");

    /**
     * The definition of the {@link #getSLCMessageList sLCMessageList} property.
     */
    public static final Attribute S_LCMESSAGE_LIST = DEFINITION.getAttribute("sLCMessageList");

    /**
     * The definition of the {@link #getStatus status} property.
     */
    public static final Attribute STATUS = DEFINITION.getAttribute("status");

    /**
     * The definition of the {@link #isSuppressMilestoneMessages suppressMilestoneMessages} property.
     */
    public static final Attribute SUPPRESS_MILESTONE_MESSAGES = DEFINITION.getAttribute("suppressMilestoneMessages");

    /**
     * The definition of the {@link #getType type} property.
     */
    public static final Attribute TYPE = DEFINITION.getAttribute("type");

    /**
     * The {@link #getConcurrenceCount concurrenceCount} property.
     */
    private Integer _concurrenceCount;

    /**
     * The {@link #getCorrelatorSource correlatorSource} property.
     */
    private String _correlatorSource;

    /**
     * The {@link #getCreatedBy createdBy} property.
     */
    private ControlCenterUser _createdBy;

    /**
     * The {@link #getCreationDate creationDate} property.
     */
    private Date _creationDate;

    /**
     * The {@link #getDataVisibilityGroup dataVisibilityGroup} property.
     */
    private DataVisibilityGroup _dataVisibilityGroup;

    /**
     * The {@link #getDescription description} property.
     */
    private String _description;

    /**
     * The {@link #isEnabled enabled} property.
     */
    private String _enabled;

    /**
     * The {@link #getFireOnceMessageList fireOnceMessageList} property.
     */
    private SLCMessageList _fireOnceMessageList;

    /**
     * The {@link #getJeopardyMessageList jeopardyMessageList} property.
     */
    private SLCMessageList _jeopardyMessageList;

    /**
     * The {@link #getMilestones milestones} property.
     */
    private LinkedHashSet<SLCMilestone> _milestones = new LinkedHashSet<>();

    /**
     * The {@link #isMissingEvent missingEvent} property.
     */
    private String _missingEvent;

    /**
     * The {@link #getMonitorToleranceEnd monitorToleranceEnd} property.
     */
    private Integer _monitorToleranceEnd;

    /**
     * The {@link #getMonitorToleranceStart monitorToleranceStart} property.
     */
    private Integer _monitorToleranceStart;

    /**
     * The {@link #getName name} property.
     */
    private String _name;

    /**
     * The {@link #getPriority priority} property.
     */
    private Integer _priority;

    /**
     * The {@link #isRelativeMilestoneSchedules relativeMilestoneSchedules} property.
     */
    private String _relativeMilestoneSchedules;

    /**
     * The {@link #getRules rules} property.
     */
    private LinkedHashSet<Rule> _rules = new LinkedHashSet<>();

    /**
     * The {@link #getId id} property.
     */
    private Long _id;

    /**
     * The {@link #getSchedules schedules} property.
     */
    private LinkedHashSet<Schedule> _schedules = new LinkedHashSet<>();

    /**
     * The {@link #getSLCMessageList sLCMessageList} property.
     */
    private SLCMessageList _sLCMessageList;

    /**
     * The {@link #getStatus status} property.
     */
    private Integer _status;

    /**
     * The {@link #isSuppressMilestoneMessages suppressMilestoneMessages} property.
     */
    private String _suppressMilestoneMessages;

    /**
     * The {@link #getType type} property.
     */
    private Integer _type;

    /**
     * Protected constructor to prevent creation of instances.
     */
    protected SLC() {}

    /**
     * Returns the concurrence count for the SLC.
     */
    public Integer getConcurrenceCount() {
        // Goes through pcGet_concurrenceCount, so an attached state manager hears of the access
        // before the field is read. The other plain getters below follow the same path.
        return pcGet_concurrenceCount(
            this);
    }

    /**
     * Sets the concurrence count for the SLC.
     */
    public void setConcurrenceCount(Integer concurrenceCount) {
        // With a state manager attached, pcSet_concurrenceCount hands the old and new values to
        // the manager instead of assigning the field here. With no manager, the field is written
        // at once.
        pcSet_concurrenceCount(
            this, concurrenceCount);
    }

    /**
     * Returns the correlator source of this SLC.
     */
    public String getCorrelatorSource() {
        return pcGet_correlatorSource(
            this);
    }

    /**
     * Sets the correlator source of this SLC.
     */
    public void setCorrelatorSource(String correlatorSource) {
        pcSet_correlatorSource(
            this, correlatorSource);
    }

    /**
     * Returns the user who created the SLC.
     */
    public ControlCenterUser getCreatedBy() {
        // Returns the referenced user object as held in the field; no copy is made here.
        return pcGet_createdBy(
            this);
    }

    /**
     * Sets the user who created the SLC.
     */
    public void setCreatedBy(ControlCenterUser createdBy) {
        pcSet_createdBy(
            this, createdBy);
    }

    /**
     * Returns the creation date of the Service Level Contract.
     */
    public Date getCreationDate() {
        return pcGet_creationDate(
            this);
    }

    /**
     * Sets the creation date of the Service Level Contract.
     */
    public void setCreationDate(Date creationDate) {
        // Stores the Date reference as passed, so later changes to that Date object are visible
        // through the field when no manager is attached.
        pcSet_creationDate(
            this, creationDate);
    }

    /**
     * Returns the Data Visibility Group assigned to this Service Level Contract
     */
    public DataVisibilityGroup getDataVisibilityGroup() {
        return pcGet_dataVisibilityGroup(
            this);
    }

    /**
     * Sets the Data Visibility Group assigned to this Service Level Contract
     */
    public void setDataVisibilityGroup(DataVisibilityGroup dataVisibilityGroup) {
        pcSet_dataVisibilityGroup(
            this, dataVisibilityGroup);
    }

    /**
     * Returns the description of the Service Level Contract.
     */
    public String getDescription() {
        return pcGet_description(
            this);
    }

    /**
     * Specifies the description of the Service Level Contract.
     */
    public void setDescription(String description) {
        pcSet_description(
            this, description);
    }

    /**
     * Returns whether the Service Level contract is enabled.
     */
    public Boolean isEnabled() {
        // Three results are possible. A null stored string gives null, "1" gives true, and any
        // other string, such as "0" or "Y", gives false.
        if (pcGet_enabled(
            this) == null) {
            return null;
        }

        // The field is read through the helper a second time, so an attached manager is told of
        // the access twice per call. The comparison ignores case, which makes no difference for
        // the digit "1".
        if (pcGet_enabled(
            this).equalsIgnoreCase(
            "1") ) {
            return true;
        }

        return false;
    }

    /**
     * Sets whether the Service Level contract is enabled.
     */
    public void setEnabled(Boolean enabled) {
        // Null is stored as null rather than "0", so isEnabled can return null and tri-state
        // callers can tell "unset" from "disabled".
        if (enabled == null) {
            pcSet_enabled(
                this, null);
            return;
        }

        // Writes only "1" or "0", the two strings isEnabled reads back as true and false, so a
        // value set here round-trips exactly.
        if (enabled) {
            pcSet_enabled(
                this, "1");
        } else {
            pcSet_enabled(
                this, "0");
        }
    }

    /**
     * Returns the Fire Once Message List assigned to this SLC
     */
    public SLCMessageList getFireOnceMessageList() {
        return pcGet_fireOnceMessageList(
            this);
    }

    /**
     * Sets the Fire Once Message List for this SLC
     */
    public void setFireOnceMessageList(SLCMessageList fireOnceMessageList) {
        pcSet_fireOnceMessageList(
            this, fireOnceMessageList);
    }

    /**
     * Returns the Jeopardy Message List assigned to this SLC
     */
    public SLCMessageList getJeopardyMessageList() {
        // Returns the jeopardy list reference, which is separate from the fire-once and main
        // message lists even though all three share the SLCMessageList type.
        return pcGet_jeopardyMessageList(
            this);
    }

    /**
     * Sets the Jeopardy Message List for this SLC
     */
    public void setJeopardyMessageList(SLCMessageList jeopardyMessageList) {
        pcSet_jeopardyMessageList(
            this, jeopardyMessageList);
    }

    /**
     * @return The number of values in the milestones property.
     */
    public int getMilestoneCount() {
        // Counts the live set returned by getMilestones. If pcClearFields has left the field null
        // and nothing has replaced it, this call throws NullPointerException.
        return getMilestones().size();
    }

    /**
     * Adds a value to the milestones property.
     */
    public void addToMilestones(SLCMilestone value) {
        // The back reference is set before the duplicate check, so the milestone points at this
        // contract even when it is already in the set. A null value throws NullPointerException,
        // and the cast requires this instance to be a com.ibm.cc.model.SLC.
        value.setWorkflowSlc(
            (com.ibm.cc.model.SLC) this);

        // Membership is decided by SLCMilestone's equals and hashCode. Adding an equal milestone
        // twice leaves one entry and keeps the first one's position in the set's insertion order.
        if (!getMilestones().contains(
            value) ) {
            getMilestones().add(
                value);
        }
    }

    /**
     * Removes a value from the milestones property.
     */
    public void removeFromMilestones(SLCMilestone value) {
        // Only the set entry is dropped. The workflow SLC reference that addToMilestones gave the
        // milestone is left as it was.
        getMilestones().remove(
            value);
    }

    /**
     * Removes all values from the milestones property.
     */
    public void removeAllMilestones() {
        // Clears the live set returned by the getter, so the managed collection itself is emptied
        // rather than a copy.
        getMilestones().clear();
    }

    /**
     * Returns the milestones assigned to this SLC
     */
    public Set<SLCMilestone> getMilestones() {
        // Returns the field's own LinkedHashSet, not a copy. Callers that add or remove through it
        // change this entity's state directly, with insertion order preserved.
        return pcGet_milestones(
            this);
    }

    /**
     * Sets the milestones assigned to this SLC
     */
    public void setMilestones(Set<SLCMilestone> milestones) {
        // Unlike the scalar setters, this passes the set to the inherited setValue with the
        // MILESTONES attribute rather than calling pcSet_milestones.
        setValue(
            MILESTONES, milestones);
    }

    /**
     * Returns the missing event attribute.
     */
    public Boolean isMissingEvent() {
        // Same mapping as isEnabled: null gives null, "1" gives true, and any other stored string
        // gives false.
        if (pcGet_missingEvent(
            this) == null) {
            return null;
        }

        if (pcGet_missingEvent(
            this).equalsIgnoreCase(
            "1") ) {
            return true;
        }

        return false;
    }

    /**
     * Sets the missing event attribute
     */
    public void setMissingEvent(Boolean missingEvent) {
        // A null argument clears the stored flag, so isMissingEvent then returns null rather than
        // false.
        if (missingEvent == null) {
            pcSet_missingEvent(
                this, null);
            return;
        }

        // True is stored as "1" and false as "0", matching what isMissingEvent reads back.
        if (missingEvent) {
            pcSet_missingEvent(
                this, "1");
        } else {
            pcSet_missingEvent(
                this, "0");
        }
    }

    /**
     * Returns the monitor tolerance end period.
     */
    public Integer getMonitorToleranceEnd() {
        // Returns the stored Integer unchanged; null means the value was never set or was cleared.
        return pcGet_monitorToleranceEnd(
            this);
    }

    /**
     * Sets the monitor tolerance end period.
     */
    public void setMonitorToleranceEnd(Integer monitorToleranceEnd) {
        pcSet_monitorToleranceEnd(
            this, monitorToleranceEnd);
    }

    /**
     * Returns the monitor tolerance start period.
     */
    public Integer getMonitorToleranceStart() {
        // No check ties this start value to the end value; each is stored independently.
        return pcGet_monitorToleranceStart(
            this);
    }

    /**
     * Sets the monitor tolerance start period.
     */
    public void setMonitorToleranceStart(Integer monitorToleranceStart) {
        pcSet_monitorToleranceStart(
            this, monitorToleranceStart);
    }

    /**
     * Returns the name of the Service Level Contract.
     */
    public String getName() {
        // Returns the raw name; toDisplay may use it only if the definition names it as the
        // identifying attribute.
        return pcGet_name(
            this);
    }

    /**
     * Name of the Service Level Contract.
     */
    public void setName(String name) {
        pcSet_name(
            this, name);
    }

    /**
     * Returns the priority of a Service Level Contract
     */
    public Integer getPriority() {
        return pcGet_priority(
            this);
    }

    /**
     * Sets the priority of a Service Level Contract
     */
    public void setPriority(Integer priority) {
        // Accepts any Integer, including null; no range is enforced here.
        pcSet_priority(
            this, priority);
    }

    /**
     * Returns whether the milestone schedules of the Service Level Contract are relative.
     */
    public Boolean isRelativeMilestoneSchedules() {
        // Null gives null, "1" gives true, and anything else gives false, as for the other
        // string-backed flags.
        if (pcGet_relativeMilestoneSchedules(
            this) == null) {
            return null;
        }

        if (pcGet_relativeMilestoneSchedules(
            this).equalsIgnoreCase(
            "1") ) {
            return true;
        }

        return false;
    }

    /**
     * Sets whether the milestone schedules of the Service Level Contract are relative.
     */
    public void setRelativeMilestoneSchedules(Boolean relativeMilestoneSchedules) {
        // Null clears the flag; otherwise it writes "1" or "0".
        if (relativeMilestoneSchedules == null) {
            pcSet_relativeMilestoneSchedules(
                this, null);
            return;
        }

        if (relativeMilestoneSchedules) {
            pcSet_relativeMilestoneSchedules(
                this, "1");
        } else {
            pcSet_relativeMilestoneSchedules(
                this, "0");
        }
    }

    /**
     * @return The number of values in the rules property.
     */
    public int getRuleCount() {
        // Counts the live rules set, and throws NullPointerException if the field has been cleared
        // to null.
        return getRules().size();
    }

    /**
     * Adds a value to the rules property.
     */
    public void addToRules(Rule value) {
        // Points the rule back at this contract before checking membership, so even a rule already
        // present gets the reference set again. The cast requires this instance to be a
        // com.ibm.cc.model.SLC.
        value.setSlc(
            (com.ibm.cc.model.SLC) this);

        // Relies on Rule's equals and hashCode; an equal rule already in the set is not added a
        // second time.
        if (!getRules().contains(
            value) ) {
            getRules().add(
                value);
        }
    }

    /**
     * Removes a value from the rules property.
     */
    public void removeFromRules(Rule value) {
        // Removes only the set entry; the rule keeps whatever slc reference it had.
        getRules().remove(
            value);
    }

    /**
     * Removes all values from the rules property.
     */
    public void removeAllRules() {
        getRules().clear();
    }

    /**
     * Returns the rules assigned to this SLC
     */
    public Set<Rule> getRules() {
        // Returns the field's own set, so changes made through it alter this entity directly.
        return pcGet_rules(
            this);
    }

    /**
     * Sets the rules assigned to this SLC
     */
    public void setRules(Set<Rule> rules) {
        // Routed through the inherited setValue with the RULES attribute instead of pcSet_rules.
        setValue(
            RULES, rules);
    }

    /**
     * Returns the id of this entity.
     */
    public Long getId() {
        // Reads the identity value through pcGet_id, the same source getIdentity uses.
        return pcGet_id(
            this);
    }

    /**
     * Sets the id of this entity.
     */
    public void setId(Long id) {
        pcSet_id(
            this, id);
    }

    /**
     * @return The number of values in the schedules property.
     */
    public int getScheduleCount() {
        // Counts the live schedules set, and throws NullPointerException if the field is null.
        return getSchedules().size();
    }

    /**
     * Adds a value to the schedules property.
     */
    public void addToSchedules(Schedule value) {
        // Unlike addToMilestones and addToRules, this sets no back reference on the schedule. It
        // only guards against adding an equal entry twice.
        if (!getSchedules().contains(
            value) ) {
            getSchedules().add(
                value);
        }
    }

    /**
     * Removes a value from the schedules property.
     */
    public void removeFromSchedules(Schedule value) {
        getSchedules().remove(
            value);
    }

    /**
     * Removes all values from the schedules property.
     */
    public void removeAllSchedules() {
        getSchedules().clear();
    }

    /**
     * Returns the schedules assigned to this SLC
     */
    public Set<Schedule> getSchedules() {
        // Returns the live LinkedHashSet, so insertion order is kept and changes apply to the
        // entity itself.
        return pcGet_schedules(
            this);
    }

    /**
     * Sets the schedules assigned to this SLC
     */
    public void setSchedules(Set<Schedule> schedules) {
        // Passed to the inherited setValue with the SCHEDULES attribute rather than
        // pcSet_schedules.
        setValue(
            SCHEDULES, schedules);
    }

    /**
     * Returns the SLC Message List assigned to this SLC
     */
    public SLCMessageList getSLCMessageList() {
        return pcGet_sLCMessageList(
            this);
    }

    /**
     * Sets the SLC Message List for this SLC
     */
    public void setSLCMessageList(SLCMessageList sLCMessageList) {
        pcSet_sLCMessageList(
            this, sLCMessageList);
    }

    /**
     * Returns the status of a SLC (Valid = 1, Invalid = 0)
     */
    public Integer getStatus() {
        // Returns the raw numeric code. Use getStatusEnum for the Status value, which throws on
        // codes other than 0 and 1.
        return pcGet_status(
            this);
    }

    /**
     * Sets the status for a SLC (Valid = 1, Invalid = 0)
     */
    public void setStatus(Integer status) {
        // Stores any Integer without checking it against the Status codes, so a value such as 5 is
        // kept here and only fails later in parseStatus.
        pcSet_status(
            this, status);
    }

    /**
     * Returns the suppress milestone messages enable.
     */
    public Boolean isSuppressMilestoneMessages() {
        // A null stored string gives null, "1" gives true, and any other string gives false.
        if (pcGet_suppressMilestoneMessages(
            this) == null) {
            return null;
        }

        if (pcGet_suppressMilestoneMessages(
            this).equalsIgnoreCase(
            "1") ) {
            return true;
        }

        return false;
    }

    /**
     * Sets the suppress milestone messages enable.
     */
    public void setSuppressMilestoneMessages(Boolean suppressMilestoneMessages) {
        // Null clears the flag; otherwise true and false are stored as "1" and "0".
        if (suppressMilestoneMessages == null) {
            pcSet_suppressMilestoneMessages(
                this, null);
            return;
        }

        if (suppressMilestoneMessages) {
            pcSet_suppressMilestoneMessages(
                this, "1");
        } else {
            pcSet_suppressMilestoneMessages(
                this, "0");
        }
    }

    /**
     * Returns the type of the SLC.
     */
    public Integer getType() {
        // Returns the raw type code; getTypeEnum maps it to a Type and throws on unknown codes.
        return pcGet_type(
            this);
    }

    /**
     * Sets the type of the SLC.
     */
    public void setType(Integer type) {
        // Stores the code without validation; for example, 7 is accepted here but makes parseType
        // throw later.
        pcSet_type(
            this, type);
    }

    /**
     * @return An ObjectQuery based on the definition of this entity.
     */
    public static ObjectQuery<com.ibm.cc.model.SLC> select() {
        // Each call builds a fresh query bound to DEFINITION; nothing is shared between calls.
        return new ObjectQuery<com.ibm.cc.model.SLC>(
            DEFINITION);
    }

    /**
     * @return An ObjectUpdate based on the definition of this entity.
     */
    public static ObjectUpdate<com.ibm.cc.model.SLC> bulkUpdate() {
        // Returns a new bulk update bound to this entity's definition.
        return new ObjectUpdate<com.ibm.cc.model.SLC>(
            DEFINITION);
    }

    /**
     * @return An ObjectDelete based on the definition of this entity.
     */
    public static ObjectDelete<com.ibm.cc.model.SLC> bulkDelete() {
        // Returns a new bulk delete bound to this entity's definition.
        return new ObjectDelete<com.ibm.cc.model.SLC>(
            DEFINITION);
    }

    /**
     * Finds the SLC with the specified identity.
     * 
     * @throws NoSuchObjectException If a SLC with the specified identity could not be found.
     */
    public static com.ibm.cc.model.SLC findByKey(Long id)
        throws NoSuchObjectException {
        // Tries up to three sources in order. First the read service from
        // getDefaultReadService(true, false), then getDefaultReadService(false, false), then the
        // current PersistenceSession.
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(
            true, false);

        // Only when the first request returns null is the second form tried.
        if (read == null) {
            read = DEFINITION.getDefaultReadService(
                false, false);
        }

        // With neither read service available, the lookup goes through the current thread's
        // persistence session by Java class and id.
        if (read == null) {
            return (com.ibm.cc.model.SLC) PersistenceSession.currentSession().findByKey(
                DEFINITION.getJavaClass(),
                id);
        }

        // When a read service exists, the session fallback is skipped and the service's findByKey
        // is used with false as its second argument.
        return (com.ibm.cc.model.SLC) read.findByKey(
            id,
            false);
    }

    /**
     * Finds the SLC with the specified identity.
     * 
     * @throws NoSuchObjectException If a SLC with the specified identity could not be found.
     */
    public static com.ibm.cc.model.SLC findByKey(String key)
        throws NoSuchObjectException {
        // Parses the key before any lookup, so a null key fails with NullPointerException from
        // parseIdentity and no service is consulted.
        Object id = parseIdentity(
            key);

        // From here on the search order is the same as in the Long overload, using the parsed id.
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(
            true, false);

        if (read == null) {
            read = DEFINITION.getDefaultReadService(
                false, false);
        }

        if (read == null) {
            return (com.ibm.cc.model.SLC) PersistenceSession.currentSession().findByKey(
                DEFINITION.getJavaClass(),
                id);
        }

        return (com.ibm.cc.model.SLC) read.findByKey(
            id,
            false);
    }

    /**
     * @return The definition of this entity.
     */
    @Override
    public EntityDefinition getDefinition() {
        return DEFINITION;
    }

    /**
     * @return The identity key of this entity.
     */
    @Override
    public Object getIdentity() {
        // The identity is the id field itself, read through the helper so a manager is told of the
        // access.
        return pcGet_id(
            this);
    }

    /**
     * @return The identity key of an object of this entity represented by the specified string.
     */
    public static Object parseIdentity(String key) {
        // A null key is rejected with an explicit message rather than being passed to the
        // attribute's type.
        if (key == null) {
            throw new NullPointerException(
                "parseIdentity passed a null key to parse!");
        }

        // Converts the string with the id attribute's own value type, so the result has whatever
        // form that type produces for the key.
        return ID.getType().toValue(
            key);
    }

    /**
     * @return A newly created instance of this entity type.
     */
    public static com.ibm.cc.model.SLC newInstance() {
        // Creation goes through DEFINITION rather than a constructor, because this class is
        // abstract and the concrete type comes from the metadata.
        return (com.ibm.cc.model.SLC) DEFINITION.newInstance();
    }

    /**
     * Re-fetches this entity using the same identity key.
     */
    @Override
    public com.ibm.cc.model.SLC refetch(boolean ensureLatest) {
        // Only narrows the return type of the inherited refetch to the concrete SLC class.
        return (com.ibm.cc.model.SLC) super.refetch(
            ensureLatest);
    }

    /**
     * Copies the entity and then drops the copy's state manager. After that, the copy's helpers
     * read and write its fields directly and do not report to the original's manager.
     */
    @Override
    public SLC clone() {
        SLC slcCopy = (SLC) super.clone();

        // Without this line the clone would share the original's manager, and its reads and writes
        // would be reported against the original instance.
        slcCopy.pcStateManager = null;

        return slcCopy;
    }

    /**
     * @return Whether the status is {@link Status#INVALID}.
     */
    public boolean isStatusInvalid() {
        // Compares the code with equals on the enum's Integer, so a null status gives false rather
        // than an exception.
        return Status.INVALID.getCode().equals(
            getStatus());
    }

    /**
     * @return Whether the status is {@link Status#VALID}.
     */
    public boolean isStatusValid() {
        // True only for code 1; null and any other code give false.
        return Status.VALID.getCode().equals(
            getStatus());
    }

    /**
     * @return The enumerated value of the status based on its numerical code.
     */
    public static Status parseStatus(Integer value) {
        // Null maps to null, 0 to INVALID and 1 to VALID.
        if (value == null) {
            return null;
        }

        if (value == 0) {
            return Status.INVALID;
        }
        if (value == 1) {
            return Status.VALID;
        }
        // Any other code, such as 2, throws a RuntimeException naming the value.
        throw new RuntimeException(
            "Unrecognized code value for status: " + value);
    }

    /**
     * @return The enumerated value of the <code>status</code> property.
     */
    public Status getStatusEnum() {
        // getStatus is read twice, once for the null check and once for parsing, so a manager sees
        // two accesses.
        if (getStatus() == null) {
            return null;
        }
        return parseStatus(
            getStatus());
    }

    /**
     * Sets the <code>status</code> property with its enumerated value.
     */
    public void setStatus(Status value) {
        // A null enum clears the stored code instead of failing on getCode.
        if (value == null) {
            pcSet_status(
                this, null);
            return;
        }
        // Stores the enum's numeric code, for example 1 for VALID, not its ordinal or name.
        pcSet_status(
            this, value.getCode());
    }

    /**
     * @return Whether the type is {@link Type#SIMPLE_SLC}.
     */
    public boolean isTypeSimpleSLC() {
        // True only when the stored code equals 3; null gives false.
        return Type.SIMPLE_SLC.getCode().equals(
            getType());
    }

    /**
     * @return Whether the type is {@link Type#STANDARD_SLC}.
     */
    public boolean isTypeStandardSLC() {
        // Checks for code 0, which belongs to STANDARD_SLC even though STANDARD_SLC is declared
        // second.
        return Type.STANDARD_SLC.getCode().equals(
            getType());
    }

    /**
     * @return Whether the type is {@link Type#WILDCARD_SLC}.
     */
    public boolean isTypeWildcardSLC() {
        return Type.WILDCARD_SLC.getCode().equals(
            getType());
    }

    /**
     * @return Whether the type is {@link Type#WORKFLOW_SLC}.
     */
    public boolean isTypeWorkflowSLC() {
        return Type.WORKFLOW_SLC.getCode().equals(
            getType());
    }

    /**
     * @return The enumerated value of the type based on its numerical code.
     */
    public static Type parseType(Integer value) {
        // The code checks run 3, 0, 1, 2 in declaration order, not numeric order. For example, 2
        // falls through three checks and yields WORKFLOW_SLC.
        if (value == null) {
            return null;
        }

        if (value == 3) {
            return Type.SIMPLE_SLC;
        }
        if (value == 0) {
            return Type.STANDARD_SLC;
        }
        if (value == 1) {
            return Type.WILDCARD_SLC;
        }
        if (value == 2) {
            return Type.WORKFLOW_SLC;
        }
        // Codes outside 0 to 3, for example -1 or 4, throw a RuntimeException.
        throw new RuntimeException(
            "Unrecognized code value for type: " + value);
    }

    /**
     * @return The enumerated value of the <code>type</code> property.
     */
    public Type getTypeEnum() {
        // Returns null for an unset type; otherwise it delegates to parseType, which may throw on
        // an unknown code.
        if (getType() == null) {
            return null;
        }
        return parseType(
            getType());
    }

    /**
     * Sets the <code>type</code> property with its enumerated value.
     */
    public void setType(Type value) {
        // A null Type clears the stored code.
        if (value == null) {
            pcSet_type(
                this, null);
            return;
        }
        // Writes the enum's code, so SIMPLE_SLC is stored as 3 although it is the first constant.
        pcSet_type(
            this, value.getCode());
    }

    /**
     * Prefers the value of the definition's identifying attribute, if one is configured and
     * non-null. Otherwise it falls back to the class label and id.
     */
    @Override
    public String toDisplay() {
        if (DEFINITION.getIdentifyingAttribute() != null) {
            // Reads through the inherited getValue using the attribute from the definition, so
            // which property supplies the text is decided by metadata.
            Object attributeValue = getValue(
                DEFINITION.getIdentifyingAttribute());
            if (attributeValue != null) {
                // Strings are returned as they are; other values use their own toString.
                if (attributeValue instanceof String) {
                    return (String) attributeValue;
                } else {
                    return attributeValue.toString();
                }
            }
        }
        // Fallback text, for example "SLC(42)" for id 42, or "SLC(null)" when no id has been
        // assigned, since StringBuffer appends null as "null".
        StringBuffer result = new StringBuffer();
        result.append("SLC(");
        result.append(getId());
        result.append(")");

        return result.toString();
    }

    /**
     * Represents a type code and display for the {@link SLC#getType type} property.
     */
    public static enum Type {
        /**
         * Codes do not follow declaration order: SIMPLE_SLC has ordinal 0 but code 3, and
         * STANDARD_SLC has ordinal 1 but code 0. Persist getCode(), never ordinal().
         */
        SIMPLE_SLC(3, "Simple SLC"),
        STANDARD_SLC(0, "Standard SLC"),
        WILDCARD_SLC(1, "Wildcard SLC"),
        WORKFLOW_SLC(2, "Workflow SLC");

        private Integer _code;

        private Message _display;

        /**
         * Each constant keeps its numeric code and a message built from the display text.
         */
        private Type(Integer code, String display) {
            _code = code;

            // The message key is the display text appended to a fixed prefix, for example
            // "entity.SLC.attributes.type.Simple SLC", with the display text given as the English
            // form.
            _display = new EnglishMessage(
                "entity.SLC.attributes.type." + display,
                display);
        }

        /**
         * @return The numeric code of this value.
         */
        public Integer getCode() {
            // The Integer code that setType(Type) stores and parseType maps back.
            return _code;
        }

        /**
         * @return A localized display value for this code.
         */
        public String getDisplay() {
            // Translates the stored message each time it is called rather than caching the result.
            return _display.translate();
        }
    }

    /**
     * Represents a type code and display for the {@link SLC#getStatus status} property.
     */
    public static enum Status {
        /**
         * Codes 0 and 1 match the ordinals here, but storage still uses getCode, as with Type.
         */
        INVALID(0, "Invalid"),
        VALID(1, "Valid");

        private Integer _code;

        private Message _display;

        private Status(Integer code, String display) {
            _code = code;

            // Builds the key as "entity.SLC.attributes.status." plus the display text, for example
            // "entity.SLC.attributes.status.Valid".
            _display = new EnglishMessage(
                "entity.SLC.attributes.status." + display,
                display);
        }

        /**
         * @return The numeric code of this value.
         */
        public Integer getCode() {
            return _code;
        }

        /**
         * @return A localized display value for this code.
         */
        public String getDisplay() {
            return _display.translate();
        }
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 1674154;
    }

    /**
     * Private and never assigned in this class, so it stays 0. Every index below adds it, which
     * makes the absolute and local field numbers equal.
     */
    private static int pcInheritedFieldCount;

    /**
     * The position of each name is that field's index everywhere else. _id sits at 8 between the
     * fire-once and jeopardy lists, and _sLCMessageList at 18 comes before _schedules at 19, so
     * the order differs from the declaration order above.
     */
    private static String[] pcFieldNames =
        {
         "_concurrenceCount",
         "_correlatorSource",
         "_createdBy",
         "_creationDate",
         "_dataVisibilityGroup",
         "_description",
         "_enabled",
         "_fireOnceMessageList",
         "_id",
         "_jeopardyMessageList",
         "_milestones",
         "_missingEvent",
         "_monitorToleranceEnd",
         "_monitorToleranceStart",
         "_name",
         "_priority",
         "_relativeMilestoneSchedules",
         "_rules",
         "_sLCMessageList",
         "_schedules",
         "_status",
         "_suppressMilestoneMessages",
         "_type" };

    // Each class is looked up once by name and cached in its static field.
    private static Class[] pcFieldTypes =
        {
         SLC.integerClass != null ? SLC.integerClass : (integerClass = loadClass(
             "java.lang.Integer")),
         SLC.stringClass != null ? SLC.stringClass : (stringClass = loadClass(
             "java.lang.String")),
         SLC.controlCenterUserClass != null ? SLC.controlCenterUserClass : (controlCenterUserClass =
             loadClass(
                 "com.ibm.cc.model.ControlCenterUser")),
         SLC.dateClass != null ? SLC.dateClass : (dateClass = loadClass(
             "java.util.Date")),
         SLC.dataVisibilityGroupClass != null ? SLC.dataVisibilityGroupClass : (dataVisibilityGroupClass =
             loadClass(
                 "com.ibm.cc.model.DataVisibilityGroup")),
         SLC.stringClass != null ? SLC.stringClass : (stringClass = loadClass(
             "java.lang.String")),
         SLC.stringClass != null ? SLC.stringClass : (stringClass = loadClass(
             "java.lang.String")),
         SLC.slcMessageListClass != null ? SLC.slcMessageListClass : (slcMessageListClass = loadClass(
             "com.ibm.cc.model.SLCMessageList")),
         SLC.longClass != null ? SLC.longClass : (longClass = loadClass(
             "java.lang.Long")),
         SLC.slcMessageListClass != null ? SLC.slcMessageListClass : (slcMessageListClass =
             loadClass(
                 "com.ibm.cc.model.SLCMessageList")),
         SLC.linkedHashSetClass != null ? SLC.linkedHashSetClass : (linkedHashSetClass = loadClass(
             "java.util.LinkedHashSet")),
         SLC.stringClass != null ? SLC.stringClass : (stringClass = loadClass(
             "java.lang.String")),
         SLC.integerClass != null ? SLC.integerClass : (integerClass = loadClass(
             "java.lang.Integer")),
         SLC.integerClass != null ? SLC.integerClass : (integerClass = loadClass(
             "java.lang.Integer")),
         SLC.stringClass != null ? SLC.stringClass : (stringClass = loadClass(
             "java.lang.String")),
         SLC.integerClass != null ? SLC.integerClass : (integerClass = loadClass(
             "java.lang.Integer")),
         SLC.stringClass != null ? SLC.stringClass : (stringClass = loadClass(
             "java.lang.String")),
         SLC.linkedHashSetClass != null ? SLC.linkedHashSetClass : (linkedHashSetClass =
             loadClass(
                 "java.util.LinkedHashSet")),
         SLC.slcMessageListClass != null ? SLC.slcMessageListClass : (slcMessageListClass =
             loadClass(
                 "com.ibm.cc.model.SLCMessageList")),
         SLC.linkedHashSetClass != null ? SLC.linkedHashSetClass : (linkedHashSetClass =
             loadClass(
                 "java.util.LinkedHashSet")),
         SLC.integerClass != null ? SLC.integerClass : (integerClass = loadClass(
             "java.lang.Integer")),
         SLC.stringClass != null ? SLC.stringClass : (stringClass = loadClass(
             "java.lang.String")),
         SLC.integerClass != null ? SLC.integerClass : (integerClass = loadClass(
             "java.lang.Integer")) };

    /**
     * One flag byte per field, in the same positions as pcFieldNames; the array length must stay
     * 23.
     */
    private static byte[] pcFieldFlags =
        {
         26, 26, 21, 26, 21, 26, 26, 21, 26, 21, 21, 26, 26, 26, 26, 26, 26, 21, 21,
         21, 26, 26, 26 };

    /**
     * Never assigned here, so null is what the static block registers as the persistent
     * superclass.
     */
    private static Class pcPCSuperclass;

    /**
     * Transient, so default serialization does not write it. A null value means the instance is
     * unmanaged, and the pc helpers then access the fields directly.
     */
    protected transient StateManager pcStateManager;

    static {
        // Placed after the three arrays so their static initializers have already run; moved above
        // them, it would register null arrays. The class is loaded by name and cached in slcClass,
        // and "SLC" is passed as the alias.
        PCRegistry.register(
            SLC.slcClass != null ? SLC.slcClass
                : (slcClass = loadClass(
                    "com.ibm.cc.model.generated.SLC")),
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "SLC", null);
    }

    /**
     * Turns a checked ClassNotFoundException into NoClassDefFoundError with the same message, so
     * the lookups can be used inside static initializers.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(
                name);
        } catch (ClassNotFoundException e) {

            throw new NoClassDefFoundError(
                e.getMessage());
        }
    }

    /**
     * These cache fields have no initializer, so values stored by the earlier pcFieldTypes
     * initializer are kept. Adding "= null" would reset them, and later lookups would load the
     * class again.
     */
    static Class integerClass;

    static Class stringClass;

    static Class controlCenterUserClass;

    static Class dateClass;

    static Class dataVisibilityGroupClass;

    static Class slcMessageListClass;

    static Class longClass;

    static Class linkedHashSetClass;

    /**
     * Sets all 23 fields to null.
     */
    protected void pcClearFields() {
        _concurrenceCount = null;
        _correlatorSource = null;
        _createdBy = null;
        _creationDate = null;
        _dataVisibilityGroup = null;
        _description = null;
        _enabled = null;
        _fireOnceMessageList = null;
        _id = null;
        _jeopardyMessageList = null;
        // The collection fields are nulled too, so the empty LinkedHashSet initial values are
        // lost, and the add and count methods throw until the fields are set again.
        _milestones = null;
        _missingEvent = null;
        _monitorToleranceEnd = null;
        _monitorToleranceStart = null;
        _name = null;
        _priority = null;
        _relativeMilestoneSchedules = null;
        _rules = null;
        _sLCMessageList = null;
        _schedules = null;
        _status = null;
        _suppressMilestoneMessages = null;
        _type = null;
    }

    /**
     * This class is abstract, so the manager cannot have it create a new instance; both variants
     * throw UserException.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager stateManager,
        Object oid, boolean replaceOid) {
        throw new UserException();
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager stateManager,
        boolean replaceOid) {
        throw new UserException();
    }

    /**
     * Must equal the length of pcFieldNames and the number of switch cases, which is 23.
     */
    protected static int pcGetManagedFieldCount() {
        return 23;
    }

    @Override
    public void pcReplaceField(int field) {
        // Turns the absolute field number into this class's local index by subtracting the
        // inherited count.
        int pcf = field - pcInheritedFieldCount;

        // Negative local indexes are rejected, as are indexes of 23 or more in the default branch.
        if (pcf < 0) {
            throw new IllegalArgumentException();
        }
        // Each case fetches a value from the manager and assigns it straight to the field. The
        // case number must match the field's position in pcFieldNames.
        switch (pcf) {
        case 0:
            // Non-String fields use replaceObjectField, while the String fields (cases 1, 5, 6,
            // 11, 14, 16 and 21) use replaceStringField; the call must match the field's type.
            _concurrenceCount = (Integer) pcStateManager.replaceObjectField(
                this, field);
            return;
        case 1:
            _correlatorSource = (String) pcStateManager.replaceStringField(
                this, field);
            return;
        case 2:
            _createdBy = (ControlCenterUser) pcStateManager.replaceObjectField(
                this, field);
            return;
        case 3:
            _creationDate = (Date) pcStateManager.replaceObjectField(
                this, field);
            return;
        case 4:
            _dataVisibilityGroup =
                (DataVisibilityGroup) pcStateManager.replaceObjectField(
                    this,
                    field);
            return;
        case 5:
            _description = (String) pcStateManager.replaceStringField(
                this, field);
            return;
        case 6:
            _enabled = (String) pcStateManager.replaceStringField(
                this, field);
            return;
        case 7:
            _fireOnceMessageList = (SLCMessageList) pcStateManager.replaceObjectField(
                this,
                field);
            return;
        case 8:
            _id = (Long) pcStateManager.replaceObjectField(
                this, field);
            return;
        case 9:
            _jeopardyMessageList = (SLCMessageList) pcStateManager.replaceObjectField(
                this,
                field);
            return;
        case 10:
            // The value is cast to a raw LinkedHashSet, so the manager must supply that exact
            // collection type or a ClassCastException follows. The same holds for cases 17 and 19.
            _milestones = (LinkedHashSet) pcStateManager.replaceObjectField(
                this, field);
            return;
        case 11:
            _missingEvent = (String) pcStateManager.replaceStringField(
                this, field);
            return;
        case 12:
            _monitorToleranceEnd =
                (Integer) pcStateManager.replaceObjectField(
                    this,
                    field);
            return;
        case 13:
            _monitorToleranceStart =
                (Integer) pcStateManager.replaceObjectField(
                    this,
                    field);
            return;
        case 14:
            _name = (String) pcStateManager.replaceStringField(
                this, field);
            return;
        case 15:
            _priority = (Integer) pcStateManager.replaceObjectField(
                this, field);
            return;
        case 16:
            _relativeMilestoneSchedules = (String) pcStateManager.replaceStringField(
                this,
                field);
            return;
        case 17:
            _rules = (LinkedHashSet) pcStateManager.replaceObjectField(
                this, field);
            return;
        case 18:
            _sLCMessageList = (SLCMessageList) pcStateManager.replaceObjectField(
                this,
                field);
            return;
        case 19:
            _schedules = (LinkedHashSet) pcStateManager.replaceObjectField(
                this, field);
            return;
        case 20:
            _status = (Integer) pcStateManager.replaceObjectField(
                this, field);
            return;
        case 21:
            _suppressMilestoneMessages = (String) pcStateManager.replaceStringField(
                this,
                field);
            return;
        case 22:
            _type = (Integer) pcStateManager.replaceObjectField(
                this, field);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Replaces fields in array order; if one index throws, the fields before it have already been
     * replaced.
     */
    @Override
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(
                fields[i]);
        }
    }

    /**
     * Passes the current raw field value to the manager. The field is read directly, so this path
     * does not trigger accessingField.
     */
    @Override
    public void pcProvideField(int field) {
        int pcf = field - pcInheritedFieldCount;

        if (pcf < 0) {
            throw new IllegalArgumentException();
        }
        // Cases use the same numbering as pcReplaceField, and the String fields again use the
        // string-specific call.
        switch (pcf) {
        case 0:
            pcStateManager.providedObjectField(
                this, field, _concurrenceCount);
            return;
        case 1:
            pcStateManager.providedStringField(
                this, field, _correlatorSource);
            return;
        case 2:
            pcStateManager.providedObjectField(
                this, field, _createdBy);
            return;
        case 3:
            pcStateManager.providedObjectField(
                this, field, _creationDate);
            return;
        case 4:
            pcStateManager.providedObjectField(
                this, field, _dataVisibilityGroup);
            return;
        case 5:
            pcStateManager.providedStringField(
                this, field, _description);
            return;
        case 6:
            pcStateManager.providedStringField(
                this, field, _enabled);
            return;
        case 7:
            pcStateManager.providedObjectField(
                this, field, _fireOnceMessageList);
            return;
        case 8:
            pcStateManager.providedObjectField(
                this, field, _id);
            return;
        case 9:
            pcStateManager.providedObjectField(
                this, field, _jeopardyMessageList);
            return;
        case 10:
            pcStateManager.providedObjectField(
                this, field, _milestones);
            return;
        case 11:
            pcStateManager.providedStringField(
                this, field, _missingEvent);
            return;
        case 12:
            pcStateManager.providedObjectField(
                this, field, _monitorToleranceEnd);
            return;
        case 13:
            pcStateManager.providedObjectField(
                this, field, _monitorToleranceStart);
            return;
        case 14:
            pcStateManager.providedStringField(
                this, field, _name);
            return;
        case 15:
            pcStateManager.providedObjectField(
                this, field, _priority);
            return;
        case 16:
            pcStateManager.providedStringField(
                this, field, _relativeMilestoneSchedules);
            return;
        case 17:
            pcStateManager.providedObjectField(
                this, field, _rules);
            return;
        case 18:
            pcStateManager.providedObjectField(
                this, field, _sLCMessageList);
            return;
        case 19:
            pcStateManager.providedObjectField(
                this, field, _schedules);
            return;
        case 20:
            pcStateManager.providedObjectField(
                this, field, _status);
            return;
        case 21:
            pcStateManager.providedStringField(
                this, field, _suppressMilestoneMessages);
            return;
        case 22:
            pcStateManager.providedObjectField(
                this, field, _type);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Provides each requested field in array order, stopping at the first invalid index.
     */
    @Override
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(
                fields[i]);
        }
    }

    /**
     * Copies the field reference from the other instance, so the two objects share the same
     * collection or related entity rather than copies of it.
     */
    protected void pcCopyField(SLC objectSLC, int field) {
        int pcf = field - pcInheritedFieldCount;

        if (pcf < 0) {
            throw new IllegalArgumentException();
        }
        switch (pcf) {
        case 0:
            _concurrenceCount = objectSLC._concurrenceCount;
            return;
        case 1:
            _correlatorSource = objectSLC._correlatorSource;
            return;
        case 2:
            _createdBy = objectSLC._createdBy;
            return;
        case 3:
            _creationDate = objectSLC._creationDate;
            return;
        case 4:
            _dataVisibilityGroup = objectSLC._dataVisibilityGroup;
            return;
        case 5:
            _description = objectSLC._description;
            return;
        case 6:
            _enabled = objectSLC._enabled;
            return;
        case 7:
            _fireOnceMessageList = objectSLC._fireOnceMessageList;
            return;
        case 8:
            _id = objectSLC._id;
            return;
        case 9:
            _jeopardyMessageList = objectSLC._jeopardyMessageList;
            return;
        case 10:
            // After this case both instances hold the same milestones set, and a change through
            // one is seen by the other.
            _milestones = objectSLC._milestones;
            return;
        case 11:
            _missingEvent = objectSLC._missingEvent;
            return;
        case 12:
            _monitorToleranceEnd = objectSLC._monitorToleranceEnd;
            return;
        case 13:
            _monitorToleranceStart = objectSLC._monitorToleranceStart;
            return;
        case 14:
            _name = objectSLC._name;
            return;
        case 15:
            _priority = objectSLC._priority;
            return;
        case 16:
            _relativeMilestoneSchedules =
                objectSLC._relativeMilestoneSchedules;
            return;
        case 17:
            _rules = objectSLC._rules;
            return;
        case 18:
            _sLCMessageList = objectSLC._sLCMessageList;
            return;
        case 19:
            _schedules = objectSLC._schedules;
            return;
        case 20:
            _status = objectSLC._status;
            return;
        case 21:
            _suppressMilestoneMessages =
                objectSLC._suppressMilestoneMessages;
            return;
        case 22:
            _type = objectSLC._type;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Copying is allowed only between instances managed by the same, non-null state manager.
     */
    @Override
    public void pcCopyFields(Object object, int[] fields) {
        SLC other = (SLC) object;

        // A different manager on the source object, including null against non-null, throws
        // IllegalArgumentException before any field is copied.
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        // Reached only when both managers match; if both are null, IllegalStateException is
        // thrown.
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(
                other, fields[i]);
        }
    }

    /**
     * Without a manager there is no context, so null is returned.
     */
    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    /**
     * An unmanaged instance has no object id here; use pcNewObjectIdInstance to build one from
     * _id.
     */
    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    /**
     * Unmanaged instances always report not deleted, not new, not persistent and not transactional
     * in the methods that follow.
     */
    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        // Runs RedefinitionHelper's dirty check on the manager before asking whether it is dirty,
        // so the answer covers changes the manager has not yet recorded.
        RedefinitionHelper.dirtyCheck(
            sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    /**
     * False when unmanaged; otherwise writeObject uses this answer to decide whether to clear the
     * detached state.
     */
    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    /**
     * Marking a field dirty is silently ignored when no manager is attached.
     */
    @Override
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(
            fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * An existing manager decides which manager takes its place, since its replaceStateManager
     * result is stored. Only an unmanaged instance takes the argument directly.
     */
    @Override
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(
                sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * Copying key fields into an object id is not supported by this class; both overloads throw
     * InternalException.
     */
    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * The oid must be a LongId, or a ClassCastException follows. Its id is stored at index
     * pcInheritedFieldCount + 8, which is the _id slot in pcFieldNames.
     */
    @Override
    public void pcCopyKeyFieldsFromObjectId(
        FieldConsumer consumer, Object oid) {
        LongId ossoid = (LongId) oid;

        consumer.storeObjectField(
            pcInheritedFieldCount + 8, new Long(
                ossoid.getId()));
    }

    /**
     * Sets _id directly from the LongId, bypassing pcSet_id, so no manager is told of the change.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId ossoid = (LongId) oid;

        _id = new Long(
            ossoid.getId());
    }

    /**
     * Loads the class by name once and caches it in slcClass, the same cache the static block
     * fills.
     */
    public Class pcGetIDOwningClass() {
        return slcClass != null ? slcClass
            : (slcClass = loadClass(
                "com.ibm.cc.model.generated.SLC"));
    }

    /**
     * The key object is cast to String, so any other type throws ClassCastException before the
     * LongId is built.
     */
    @Override
    public Object pcNewObjectIdInstance(Object pk) {
        return new LongId(
            pcGetIDOwningClass(), (String) pk);
    }

    /**
     * Builds the id from the raw _id field, read without going through pcGet_id.
     */
    @Override
    public Object pcNewObjectIdInstance() {
        return new LongId(
            pcGetIDOwningClass(), _id);
    }

    static Class slcClass;

    /**
     * Without a manager, the field is returned as it is. With one, accessingField is called first
     * with the field's absolute index, here 0, and the field is read afterwards.
     */
    private static final Integer pcGet_concurrenceCount(SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._concurrenceCount;
        }
        int field = pcInheritedFieldCount + 0;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._concurrenceCount;
    }

    /**
     * The last argument, 0, is passed unchanged to the manager, together with the current and new
     * values. The field itself is not written on the managed path.
     */
    private static final void pcSet_concurrenceCount(SLC objectSLC,
        Integer value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._concurrenceCount = value;
            return;
        }
        objectSLC.pcStateManager.settingObjectField(
            objectSLC, pcInheritedFieldCount + 0,
            objectSLC._concurrenceCount, value, 0);
    }

    private static final String pcGet_correlatorSource(SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._correlatorSource;
        }
        int field = pcInheritedFieldCount + 1;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._correlatorSource;
    }

    private static final void pcSet_correlatorSource(SLC objectSLC,
        String value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._correlatorSource = value;
            return;
        }
        // String fields use settingStringField, keeping the typed call in line with the case used
        // in pcProvideField and pcReplaceField.
        objectSLC.pcStateManager.settingStringField(
            objectSLC, pcInheritedFieldCount + 1,
            objectSLC._correlatorSource, value, 0);
    }

    private static final ControlCenterUser pcGet_createdBy(SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._createdBy;
        }
        int field = pcInheritedFieldCount + 2;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._createdBy;
    }

    private static final void pcSet_createdBy(SLC objectSLC,
        ControlCenterUser value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._createdBy = value;
            return;
        }
        objectSLC.pcStateManager.settingObjectField(
            objectSLC, pcInheritedFieldCount + 2, objectSLC._createdBy, value,
            0);
    }

    private static final Date pcGet_creationDate(SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._creationDate;
        }
        int field = pcInheritedFieldCount + 3;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._creationDate;
    }

    private static final void pcSet_creationDate(SLC objectSLC, Date value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._creationDate = value;
            return;
        }
        objectSLC.pcStateManager.settingObjectField(
            objectSLC, pcInheritedFieldCount + 3, objectSLC._creationDate,
            value, 0);
    }

    private static final DataVisibilityGroup pcGet_dataVisibilityGroup(
        SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._dataVisibilityGroup;
        }
        int field = pcInheritedFieldCount + 4;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._dataVisibilityGroup;
    }

    private static final void pcSet_dataVisibilityGroup(SLC objectSLC,
        DataVisibilityGroup value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._dataVisibilityGroup = value;
            return;
        }
        objectSLC.pcStateManager.settingObjectField(
            objectSLC, pcInheritedFieldCount + 4, objectSLC._dataVisibilityGroup,
            value, 0);
    }

    private static final String pcGet_description(SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._description;
        }
        int field = pcInheritedFieldCount + 5;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._description;
    }

    private static final void pcSet_description(SLC objectSLC, String value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._description = value;
            return;
        }
        objectSLC.pcStateManager.settingStringField(
            objectSLC, pcInheritedFieldCount + 5,
            objectSLC._description, value, 0);
    }

    /**
     * Offset 6 must match "_enabled" at position 6 in pcFieldNames; isEnabled depends on this
     * read.
     */
    private static final String pcGet_enabled(SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._enabled;
        }
        int field = pcInheritedFieldCount + 6;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._enabled;
    }

    private static final void pcSet_enabled(SLC objectSLC, String value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._enabled = value;
            return;
        }
        objectSLC.pcStateManager.settingStringField(
            objectSLC, pcInheritedFieldCount + 6,
            objectSLC._enabled, value, 0);
    }

    private static final SLCMessageList pcGet_fireOnceMessageList(
        SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._fireOnceMessageList;
        }
        int field = pcInheritedFieldCount + 7;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._fireOnceMessageList;
    }

    private static final void pcSet_fireOnceMessageList(SLC objectSLC,
        SLCMessageList value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._fireOnceMessageList = value;
            return;
        }
        objectSLC.pcStateManager.settingObjectField(
            objectSLC, pcInheritedFieldCount + 7,
            objectSLC._fireOnceMessageList, value, 0);
    }

    /**
     * Offset 8 ties to "_id" in pcFieldNames and to the index used in pcCopyKeyFieldsFromObjectId.
     */
    private static final Long pcGet_id(SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._id;
        }
        int field = pcInheritedFieldCount + 8;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._id;
    }

    /**
     * Changing the id through a manager reports old and new values at index 8 instead of assigning
     * them here.
     */
    private static final void pcSet_id(SLC objectSLC, Long value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._id = value;
            return;
        }
        objectSLC.pcStateManager.settingObjectField(
            objectSLC, pcInheritedFieldCount + 8, objectSLC._id, value, 0);
    }

    private static final SLCMessageList pcGet_jeopardyMessageList(
        SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._jeopardyMessageList;
        }
        int field = pcInheritedFieldCount + 9;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._jeopardyMessageList;
    }

    private static final void pcSet_jeopardyMessageList(SLC objectSLC,
        SLCMessageList value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._jeopardyMessageList = value;
            return;
        }
        objectSLC.pcStateManager.settingObjectField(
            objectSLC, pcInheritedFieldCount + 9,
            objectSLC._jeopardyMessageList, value, 0);
    }

    /**
     * Returns the raw LinkedHashSet at offset 10; getMilestones exposes it as a Set without
     * copying.
     */
    private static final LinkedHashSet pcGet_milestones(SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._milestones;
        }
        int field = pcInheritedFieldCount + 10;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._milestones;
    }

    /**
     * The setter at offset 10 is not called by setMilestones, which uses the inherited setValue
     * instead.
     */
    private static final void pcSet_milestones(SLC objectSLC,
        LinkedHashSet value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._milestones = value;
            return;
        }
        objectSLC.pcStateManager.settingObjectField(
            objectSLC, pcInheritedFieldCount + 10,
            objectSLC._milestones, value, 0);
    }

    private static final String pcGet_missingEvent(SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._missingEvent;
        }
        int field = pcInheritedFieldCount + 11;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._missingEvent;
    }

    private static final void pcSet_missingEvent(SLC objectSLC, String value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._missingEvent = value;
            return;
        }
        objectSLC.pcStateManager.settingStringField(
            objectSLC, pcInheritedFieldCount + 11,
            objectSLC._missingEvent, value, 0);
    }

    private static final Integer pcGet_monitorToleranceEnd(SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._monitorToleranceEnd;
        }
        int field = pcInheritedFieldCount + 12;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._monitorToleranceEnd;
    }

    private static final void pcSet_monitorToleranceEnd(SLC objectSLC,
        Integer value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._monitorToleranceEnd = value;
            return;
        }
        objectSLC.pcStateManager.settingObjectField(
            objectSLC, pcInheritedFieldCount + 12,
            objectSLC._monitorToleranceEnd, value, 0);
    }

    private static final Integer pcGet_monitorToleranceStart(SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._monitorToleranceStart;
        }
        int field = pcInheritedFieldCount + 13;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._monitorToleranceStart;
    }

    private static final void pcSet_monitorToleranceStart(SLC objectSLC,
        Integer value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._monitorToleranceStart = value;
            return;
        }
        objectSLC.pcStateManager.settingObjectField(
            objectSLC, pcInheritedFieldCount + 13,
            objectSLC._monitorToleranceStart, value, 0);
    }

    private static final String pcGet_name(SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._name;
        }
        int field = pcInheritedFieldCount + 14;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._name;
    }

    private static final void pcSet_name(SLC objectSLC, String value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._name = value;
            return;
        }
        objectSLC.pcStateManager.settingStringField(
            objectSLC, pcInheritedFieldCount + 14, objectSLC._name,
            value, 0);
    }

    private static final Integer pcGet_priority(SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._priority;
        }
        int field = pcInheritedFieldCount + 15;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._priority;
    }

    private static final void pcSet_priority(SLC objectSLC, Integer value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._priority = value;
            return;
        }
        objectSLC.pcStateManager.settingObjectField(
            objectSLC, pcInheritedFieldCount + 15, objectSLC._priority, value,
            0);
    }

    private static final String pcGet_relativeMilestoneSchedules(SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._relativeMilestoneSchedules;
        }
        int field = pcInheritedFieldCount + 16;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._relativeMilestoneSchedules;
    }

    private static final void pcSet_relativeMilestoneSchedules(SLC objectSLC,
        String value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._relativeMilestoneSchedules = value;
            return;
        }
        objectSLC.pcStateManager.settingStringField(
            objectSLC, pcInheritedFieldCount + 16,
            objectSLC._relativeMilestoneSchedules, value, 0);
    }

    /**
     * Offset 17 matches "_rules"; as with milestones, the live set is returned.
     */
    private static final LinkedHashSet pcGet_rules(SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._rules;
        }
        int field = pcInheritedFieldCount + 17;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._rules;
    }

    private static final void pcSet_rules(SLC objectSLC, LinkedHashSet value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._rules = value;
            return;
        }
        objectSLC.pcStateManager.settingObjectField(
            objectSLC, pcInheritedFieldCount + 17, objectSLC._rules, value, 0);
    }

    /**
     * Offset 18 belongs to _sLCMessageList, which comes before _schedules at 19 in pcFieldNames.
     */
    private static final SLCMessageList pcGet_sLCMessageList(SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._sLCMessageList;
        }
        int field = pcInheritedFieldCount + 18;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._sLCMessageList;
    }

    private static final void pcSet_sLCMessageList(SLC objectSLC,
        SLCMessageList value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._sLCMessageList = value;
            return;
        }
        objectSLC.pcStateManager.settingObjectField(
            objectSLC, pcInheritedFieldCount + 18, objectSLC._sLCMessageList,
            value, 0);
    }

    /**
     * Offset 19 matches "_schedules" in pcFieldNames, not its position among the declared fields.
     */
    private static final LinkedHashSet pcGet_schedules(SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._schedules;
        }
        int field = pcInheritedFieldCount + 19;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._schedules;
    }

    private static final void pcSet_schedules(SLC objectSLC, LinkedHashSet value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._schedules = value;
            return;
        }
        objectSLC.pcStateManager.settingObjectField(
            objectSLC, pcInheritedFieldCount + 19, objectSLC._schedules,
            value, 0);
    }

    private static final Integer pcGet_status(SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._status;
        }
        int field = pcInheritedFieldCount + 20;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._status;
    }

    /**
     * Both setStatus overloads end here; a manager receives the code at offset 20.
     */
    private static final void pcSet_status(SLC objectSLC, Integer value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._status = value;
            return;
        }
        objectSLC.pcStateManager.settingObjectField(
            objectSLC, pcInheritedFieldCount + 20, objectSLC._status, value,
            0);
    }

    private static final String pcGet_suppressMilestoneMessages(SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._suppressMilestoneMessages;
        }
        int field = pcInheritedFieldCount + 21;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._suppressMilestoneMessages;
    }

    private static final void pcSet_suppressMilestoneMessages(SLC objectSLC,
        String value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._suppressMilestoneMessages = value;
            return;
        }
        objectSLC.pcStateManager.settingStringField(
            objectSLC, pcInheritedFieldCount + 21,
            objectSLC._suppressMilestoneMessages, value, 0);
    }

    private static final Integer pcGet_type(SLC objectSLC) {
        if (objectSLC.pcStateManager == null) {
            return objectSLC._type;
        }
        int field = pcInheritedFieldCount + 22;
        objectSLC.pcStateManager.accessingField(
            field);
        return objectSLC._type;
    }

    /**
     * Offset 22 is the last managed field, so valid local indexes run from 0 to 22.
     */
    private static final void pcSet_type(SLC objectSLC, Integer value) {
        if (objectSLC.pcStateManager == null) {
            objectSLC._type = value;
            return;
        }
        objectSLC.pcStateManager.settingObjectField(
            objectSLC, pcInheritedFieldCount + 22, objectSLC._type, value, 0);
    }

    /**
     * A manager, when present, decides. Without one, a detached state that is neither null nor
     * DESERIALIZED gives TRUE. Because pcisDetachedStateDefinitive returns false, a null or
     * DESERIALIZED state gives null, meaning unknown.
     */
    @Override
    public Boolean pcIsDetached() {
        Boolean result;
        if (pcStateManager != null) {
            // Maps the manager's boolean onto the shared Boolean constants.
            result = pcStateManager.isDetached()
                ? Boolean.TRUE
                : Boolean.FALSE;
        } else if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            result = Boolean.TRUE;
        } else if (!pcisDetachedStateDefinitive()) {
            result = null;
        } else if (pcGetDetachedState() == null) {
            result = Boolean.FALSE;
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Its constant false answer is what makes pcIsDetached return null when no manager is attached
     * and the state is null or DESERIALIZED.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * Transient, so it is never written by serialization; readObject sets it to DESERIALIZED
     * instead.
     */
    private transient Object pcDetachedState;

    /**
     * Checks whether the manager reports serializing before the fields are written. If it does,
     * the detached state is cleared after writing, so it stays in place while the stream is
     * written.
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException {
        boolean isSerializing = pcSerializing();

        out.defaultWriteObject();

        // Only a serializing manager triggers the reset; an unmanaged instance keeps its detached
        // state.
        if (isSerializing) {
            pcSetDetachedState(
                null);
        }
    }

    /**
     * Marks the instance as DESERIALIZED before reading the fields, because the transient detached
     * state is not restored from the stream. pcIsDetached then returns null for it until a manager
     * is attached.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        pcSetDetachedState(
            PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
