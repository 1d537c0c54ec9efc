/*
 * Defines an abstract entity with twelve attributes: Strings, an Integer and BigDecimal time
 * values. Each attribute has a plain getter and setter that read or write its private field with
 * no state-manager interception. DEFINITION and the Attribute keys are resolved from
 * MetadataManager when the class loads, and the select, bulk-update and bulk-delete builders are
 * bound to DEFINITION. The type declares no key attributes, so getIdentity and parseIdentity
 * always throw UnsupportedOperationException and no key-based lookup is offered.
 */
package com.ibm.cc.model.generated;

import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.ObjectDelete;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.ObjectUpdate;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;

/**
 * Generated class containing metadata access and utility methods for com.ibm.cc.model.TimeMonitor
 */
public abstract class TimeMonitor extends Entity {

	/* Attribute keys */
	public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.TimeMonitor");
	/**
	 * Each key is resolved by attribute name from DEFINITION when the class loads.
	 */
	public static final Attribute ANON_MON_KEY = DEFINITION.getAttribute("anonMonKey");
	public static final Attribute CC_NAME = DEFINITION.getAttribute("ccName");
	public static final Attribute CORRELATOR_VALUE = DEFINITION.getAttribute("correlatorValue");
	public static final Attribute DVG = DEFINITION.getAttribute("dvg");
	public static final Attribute MON_ID = DEFINITION.getAttribute("monId");
	public static final Attribute MON_END_TIME = DEFINITION.getAttribute("monEndTime");
	public static final Attribute MON_START_TIME = DEFINITION.getAttribute("monStartTime");
	public static final Attribute MSG_IDS_BCST = DEFINITION.getAttribute("msgIdsBcst");
	public static final Attribute PROC_DATA = DEFINITION.getAttribute("procData");
	public static final Attribute PROC_END_TIME = DEFINITION.getAttribute("procEndTime");
	public static final Attribute PROC_MON_KEY = DEFINITION.getAttribute("procMonKey");
	public static final Attribute PROC_START_TIME = DEFINITION.getAttribute("procStartTime");

	/* Instance variables */
	private java.lang.String _anonMonKey;
	private java.lang.String _ccName;
	private java.lang.String _correlatorValue;
	private java.lang.String _dvg;
	private java.lang.Integer _monId;
	private java.math.BigDecimal _monEndTime;
	private java.math.BigDecimal _monStartTime;
	private java.lang.String _msgIdsBcst;
	private java.lang.String _procData;
	private java.math.BigDecimal _procEndTime;
	private java.lang.String _procMonKey;
	private java.math.BigDecimal _procStartTime;

	/* Methods */
	/**
	 * Zero arg constructor
	 */
	protected TimeMonitor() {
		super();
	}

	public java.lang.String getAnonMonKey() {
		// The getters and setters read and write the fields directly, unlike accessor pairs that
		// route through a state manager.
		return _anonMonKey;
	}

	public void setAnonMonKey(java.lang.String v) {
		_anonMonKey = v;
	}

	public java.lang.String getCcName() {
		return _ccName;
	}

	public void setCcName(java.lang.String v) {
		_ccName = v;
	}

	public java.lang.String getCorrelatorValue() {
		return _correlatorValue;
	}

	public void setCorrelatorValue(java.lang.String v) {
		_correlatorValue = v;
	}

	public java.lang.String getDvg() {
		return _dvg;
	}

	public void setDvg(java.lang.String v) {
		_dvg = v;
	}

	public java.lang.Integer getMonId() {
		return _monId;
	}

	public void setMonId(java.lang.Integer v) {
		_monId = v;
	}

	public java.math.BigDecimal getMonEndTime() {
		return _monEndTime;
	}

	public void setMonEndTime(java.math.BigDecimal v) {
		_monEndTime = v;
	}

	public java.math.BigDecimal getMonStartTime() {
		return _monStartTime;
	}

	public void setMonStartTime(java.math.BigDecimal v) {
		_monStartTime = v;
	}

	public java.lang.String getMsgIdsBcst() {
		return _msgIdsBcst;
	}

	public void setMsgIdsBcst(java.lang.String v) {
		_msgIdsBcst = v;
	}

	public java.lang.String getProcData() {
		return _procData;
	}

	public void setProcData(java.lang.String v) {
		_procData = v;
	}

	public java.math.BigDecimal getProcEndTime() {
		return _procEndTime;
	}

	public void setProcEndTime(java.math.BigDecimal v) {
		_procEndTime = v;
	}

	public java.lang.String getProcMonKey() {
		return _procMonKey;
	}

	public void setProcMonKey(java.lang.String v) {
		_procMonKey = v;
	}

	public java.math.BigDecimal getProcStartTime() {
		return _procStartTime;
	}

	public void setProcStartTime(java.math.BigDecimal v) {
		_procStartTime = v;
	}

	public static ObjectQuery<com.ibm.cc.model.TimeMonitor> select() {
		return new ObjectQuery<com.ibm.cc.model.TimeMonitor>(DEFINITION);
	}

	public static ObjectUpdate<com.ibm.cc.model.TimeMonitor> bulkUpdate() {
		return new ObjectUpdate<com.ibm.cc.model.TimeMonitor>(DEFINITION);
	}

	public static ObjectDelete<com.ibm.cc.model.TimeMonitor> bulkDelete() {
		return new ObjectDelete<com.ibm.cc.model.TimeMonitor>(DEFINITION);
	}

	public EntityDefinition getDefinition() {
		return DEFINITION;
	}

	/**
	 * Any caller that needs an identity for this type gets UnsupportedOperationException instead
	 * of a value.
	 */
	public Object getIdentity() {
		throw new UnsupportedOperationException("com.ibm.cc.model.TimeMonitor doesn't declare any key attributes!");
	}

	public static Object parseIdentity(String value) {
		throw new UnsupportedOperationException("com.ibm.cc.model.TimeMonitor doesn't declare any key attributes!");
	}

	/**
	 * Creation is delegated to DEFINITION because this class is abstract.
	 */
	public static com.ibm.cc.model.TimeMonitor newInstance() {
		return (com.ibm.cc.model.TimeMonitor) DEFINITION.newInstance();
	}

	public com.ibm.cc.model.TimeMonitor refetch(boolean immediately) {
		return (com.ibm.cc.model.TimeMonitor) super.refetch(immediately);
	}
	/**
	 * Returns a clone of this entity.
	 */
	public TimeMonitor clone() {
		// There is no state-manager field to clear here, so the clone is just the inherited clone
		// with a narrowed type.
		return (TimeMonitor) super.clone();
	}
	/**
	 * Returns the identifying attribute's value if one is set and non-null.
	 * Otherwise, returns a fixed placeholder, as this type has no key.
	 */
	public String toDisplay() {
		if(DEFINITION.getIdentifyingAttribute() != null)
		{
			Object o = getValue(DEFINITION.getIdentifyingAttribute());
			if (o != null)
			{
				if(o instanceof String)
				{
					return (String) o;
				}
				else
					return o.toString();
			}
		}
		// With no key to show, the fallback is always the fixed string "TimeMonitor()".
		StringBuffer sb = new StringBuffer();
		sb.append("TimeMonitor(");
		sb.append(")");
		return sb.toString();
	}
}
