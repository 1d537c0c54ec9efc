package com.ibm.cc.model.generated;

import com.ibm.tenx.db.Entity;

import java.util.Date;
import java.util.Set;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Generated base class for com.ibm.cc.model.EmailTemplate
 */
public abstract class EmailTemplate extends com.ibm.tenx.db.Entity implements org.apache.openjpa.enhance.PersistenceCapable 
{

	/**
	 * Every attribute constant below reads from DEFINITION, so this declaration must stay first;
	 * static fields initialise in source order and DEFINITION would still be null otherwise.
	 */
	public static final com.ibm.tenx.db.metadata.EntityDefinition DEFINITION = (com.ibm.tenx.db.metadata.EntityDefinition)com.ibm.tenx.db.metadata.MetadataManager.getInstance().getType("com.ibm.cc.model.EmailTemplate");

	public static final com.ibm.tenx.db.metadata.Attribute BODY = EmailTemplate.DEFINITION.getAttribute("body");
	public static final com.ibm.tenx.db.metadata.Attribute CREATED_BY = EmailTemplate.DEFINITION.getAttribute("createdBy");
	public static final com.ibm.tenx.db.metadata.Attribute CREATION_DATE = EmailTemplate.DEFINITION.getAttribute("creationDate");
	public static final com.ibm.tenx.db.metadata.Attribute DECRIPTION = EmailTemplate.DEFINITION.getAttribute("decription");
	public static final com.ibm.tenx.db.metadata.Attribute FROM = EmailTemplate.DEFINITION.getAttribute("from");
	public static final com.ibm.tenx.db.metadata.Attribute ID = EmailTemplate.DEFINITION.getAttribute("id");
	public static final com.ibm.tenx.db.metadata.Attribute MODIFICATION_DATE = EmailTemplate.DEFINITION.getAttribute("modificationDate");
	public static final com.ibm.tenx.db.metadata.Attribute MODIFIED_BY = EmailTemplate.DEFINITION.getAttribute("modifiedBy");
	public static final com.ibm.tenx.db.metadata.Attribute NAME = EmailTemplate.DEFINITION.getAttribute("name");
	public static final com.ibm.tenx.db.metadata.Attribute RECIPIENTS = EmailTemplate.DEFINITION.getAttribute("recipients");
	public static final com.ibm.tenx.db.metadata.Attribute SUBJECT = EmailTemplate.DEFINITION.getAttribute("subject");

	private String _body;

	private com.ibm.cc.model.ControlCenterUser _createdBy;

	private Date _creationDate;

	private String _decription;

	private com.ibm.cc.model.ControlCenterUser _from;

	private Long _id;

	private Date _modificationDate;

	private com.ibm.cc.model.ControlCenterUser _modifiedBy;

	private String _name;

	/**
	 * Starts as an empty insertion-ordered set, so a new template iterates its recipients in the
	 * order they were added. pcClearFields sets it back to null, so code working on a cleared
	 * instance cannot assume it is non-null.
	 */
	private java.util.LinkedHashSet<com.ibm.cc.model.EmailRecipient> _recipients = new java.util.LinkedHashSet<com.ibm.cc.model.EmailRecipient>();

	private String _subject;

	protected EmailTemplate()
	{
	}

	public String getBody()
	{
		return pcGet_body(this);
	}

	public void setBody(String pBody)
	{
		pcSet_body(this, pBody);
	}

	public com.ibm.cc.model.ControlCenterUser getCreatedBy()
	{
		return pcGet_createdBy(this);
	}

	public void setCreatedBy(com.ibm.cc.model.ControlCenterUser pCreatedBy)
	{
		pcSet_createdBy(this, pCreatedBy);
	}

	public Date getCreationDate()
	{
		return pcGet_creationDate(this);
	}

	public void setCreationDate(Date pCreationDate)
	{
		pcSet_creationDate(this, pCreationDate);
	}

	public String getDecription()
	{
		return pcGet_decription(this);
	}

	public void setDecription(String pDecription)
	{
		pcSet_decription(this, pDecription);
	}

	public com.ibm.cc.model.ControlCenterUser getFrom()
	{
		return pcGet_from(this);
	}

	public void setFrom(com.ibm.cc.model.ControlCenterUser pFrom)
	{
		pcSet_from(this, pFrom);
	}

	public Long getId()
	{
		return pcGet_id(this);
	}

	public void setId(Long pId)
	{
		pcSet_id(this, pId);
	}

	public Date getModificationDate()
	{
		return pcGet_modificationDate(this);
	}

	public void setModificationDate(Date pModificationDate)
	{
		pcSet_modificationDate(this, pModificationDate);
	}

	public com.ibm.cc.model.ControlCenterUser getModifiedBy()
	{
		return pcGet_modifiedBy(this);
	}

	public void setModifiedBy(com.ibm.cc.model.ControlCenterUser pModifiedBy)
	{
		pcSet_modifiedBy(this, pModifiedBy);
	}

	public String getName()
	{
		return pcGet_name(this);
	}

	public void setName(String pName)
	{
		pcSet_name(this, pName);
	}

	public int getRecipientCount()
	{
		return getRecipients().size();
	}

	public void addToRecipients(com.ibm.cc.model.EmailRecipient recipient)
	{
		// The back-reference is set on every call, even when the recipient is already in the set.
		// Calling this again re-points an existing recipient at this template without adding a
		// duplicate.
		recipient.setTemplate((com.ibm.cc.model.EmailTemplate)this);
		// Duplicates are decided by EmailRecipient's equals and hashCode. An equal recipient
		// already present is kept, and the argument is not added.
		if (!getRecipients().contains(recipient)) { getRecipients().add(recipient); }
	}

	public void removeFromRecipients(com.ibm.cc.model.EmailRecipient recipient)
	{
		getRecipients().remove(recipient);
	}

	public void removeAllRecipients()
	{
		getRecipients().clear();
	}

	public Set<com.ibm.cc.model.EmailRecipient> getRecipients()
	{
		return pcGet_recipients(this);
	}

	/**
	 * This goes through the generic setValue with the RECIPIENTS attribute instead of
	 * pcSet_recipients. The argument is any Set, while the stored field type is LinkedHashSet.
	 */
	public void setRecipients(Set<com.ibm.cc.model.EmailRecipient> pRecipients)
	{
		setValue(RECIPIENTS, pRecipients);
	}

	public String getSubject()
	{
		return pcGet_subject(this);
	}

	public void setSubject(String pSubject)
	{
		pcSet_subject(this, pSubject);
	}

	public static com.ibm.tenx.db.ObjectQuery<com.ibm.cc.model.EmailTemplate> select()
	{
		return new com.ibm.tenx.db.ObjectQuery<com.ibm.cc.model.EmailTemplate>(DEFINITION);
	}

	public static com.ibm.tenx.db.ObjectUpdate<com.ibm.cc.model.EmailTemplate> bulkUpdate()
	{
		return new com.ibm.tenx.db.ObjectUpdate<com.ibm.cc.model.EmailTemplate>(DEFINITION);
	}

	public static com.ibm.tenx.db.ObjectDelete<com.ibm.cc.model.EmailTemplate> bulkDelete()
	{
		return new com.ibm.tenx.db.ObjectDelete<com.ibm.cc.model.EmailTemplate>(DEFINITION);
	}

	public static com.ibm.cc.model.EmailTemplate findByKey(Long pId)
	  throws com.ibm.tenx.db.NoSuchObjectException
	{
		// Read services are tried in a fixed order: the (true,false) service first, then the
		// (false,false) one. The current PersistenceSession is used only when neither exists.
		@SuppressWarnings("unchecked")
		com.ibm.tenx.db.svc.ReadService<? extends Entity> read = EmailTemplate.DEFINITION.getDefaultReadService(true,false);
		if (read == null)
		{
			read = EmailTemplate.DEFINITION.getDefaultReadService(false,false);
		}
		if (read == null)
		{
			return (com.ibm.cc.model.EmailTemplate)com.ibm.tenx.db.PersistenceSession.currentSession().findByKey(EmailTemplate.DEFINITION.getJavaClass(), pId);
		}
		else
		{
			return (com.ibm.cc.model.EmailTemplate)read.findByKey(pId,false);
		}
	}

	public static com.ibm.cc.model.EmailTemplate findByKey(String pId)
	  throws com.ibm.tenx.db.NoSuchObjectException
	{
		// The key is parsed before any service lookup. A null key therefore fails here with a
		// NullPointerException before any lookup is attempted.
		Object id = parseIdentity(pId);
		@SuppressWarnings("unchecked")
		com.ibm.tenx.db.svc.ReadService<? extends Entity> read = EmailTemplate.DEFINITION.getDefaultReadService(true,false);
		if (read == null)
		{
			read = EmailTemplate.DEFINITION.getDefaultReadService(false,false);
		}
		if (read == null)
		{
			return (com.ibm.cc.model.EmailTemplate)com.ibm.tenx.db.PersistenceSession.currentSession().findByKey(EmailTemplate.DEFINITION.getJavaClass(), id);
		}
		else
		{
			return (com.ibm.cc.model.EmailTemplate)read.findByKey(id,false);
		}
	}

	@Override
	public com.ibm.tenx.db.metadata.EntityDefinition getDefinition()
	{
		return EmailTemplate.DEFINITION;
	}

	@Override
	public Object getIdentity()
	{
		return pcGet_id(this);
	}

	public static Object parseIdentity(String pId)
	{
		if (pId == null) { throw new java.lang.NullPointerException("parseIdentity passed a null key to parse!"); }
		// The text is converted by the id attribute's own type, so the result has whatever
		// identity type the metadata declares for "id".
		return EmailTemplate.ID.getType().toValue(pId);
	}

	public static com.ibm.cc.model.EmailTemplate newInstance()
	{
		return (com.ibm.cc.model.EmailTemplate)EmailTemplate.DEFINITION.newInstance();
	}

	@Override
	public com.ibm.cc.model.EmailTemplate refetch(boolean pLockObject)
	{
		return (com.ibm.cc.model.EmailTemplate)super.refetch(pLockObject);
	}

	@Override
	public EmailTemplate clone()
	{
		EmailTemplate copy = (EmailTemplate)super.clone();
		// The copy must not share the original's state manager. Without this, changes to the copy
		// would be tracked as changes to the managed original. The copy starts unmanaged, and its
		// accessors read and write its fields directly.
		copy.pcStateManager = null;
		return copy;
	}

	@Override
	public String toDisplay()
	{
		// The identifying attribute's value is used when metadata declares one and the value is
		// non-null. Otherwise the result is built from the id. For example, id 42 gives
		// "EmailTemplate(42)", and an unsaved template gives "EmailTemplate(null)".
		if (EmailTemplate.DEFINITION.getIdentifyingAttribute() != null)
		{
			Object display = getValue(EmailTemplate.DEFINITION.getIdentifyingAttribute());
			if (display != null)
			{
				if (display instanceof String)
				{
					return (String)display;
				}
				else
				{
					return display.toString();
				}
			}
		}
		StringBuffer buff = new StringBuffer();
		buff.append("EmailTemplate");
		buff.append("(");
		buff.append(getId());
		buff.append(")");
		return buff.toString();
	}

	/** (non-Javadoc)
	 * This method is for internal use by the OpenJPA enhancer.
	 *
	 * Method generated by the OpenJPA enhancer. */
	public int pcGetEnhancementContractVersion()
	{
		return 1674154;
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	protected void pcClearFields()
	{
		_body = null;
		_createdBy = null;
		_creationDate = null;
		_decription = null;
		_from = null;
		_id = null;
		_modificationDate = null;
		_modifiedBy = null;
		_name = null;
		_recipients = null;
		_subject = null;
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public PersistenceCapable pcNewInstance(StateManager pStateManager, Object forOid, boolean fill)
	{
		// This class is abstract and cannot be instantiated here, so both pcNewInstance variants
		// refuse. New instances come from DEFINITION.newInstance() instead.
		throw new org.apache.openjpa.util.UserException();
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public PersistenceCapable pcNewInstance(StateManager pStateManager, boolean fill)
	{
		throw new org.apache.openjpa.util.UserException();
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	protected static int pcGetManagedFieldCount()
	{
		// This must equal the number of own persistent fields. That is also the length of
		// pcFieldNames, pcFieldTypes and pcFieldFlags, and one more than the highest case in the
		// field switches.
		return 11;
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public void pcReplaceField(int pFieldIndex)
	{
		// Field indexes from the state manager are absolute across the class hierarchy.
		// Subtracting the inherited count gives this class's local slot, 0 to 10, in pcFieldNames
		// order. A negative result is rejected, and so is any slot past 10.
		int ownField = pFieldIndex - pcInheritedFieldCount;
		if (ownField < 0) { throw new java.lang.IllegalArgumentException(); }
		switch (ownField)
		{
		case 0:
			// The case numbers here, in pcProvideField, in pcCopyField and in the pcGet/pcSet
			// helpers must all follow the alphabetical order of pcFieldNames. Reordering a field
			// in one place but not the others would read or write the wrong member.
			_body = (String)pcStateManager.replaceStringField(this, pFieldIndex);
			break;
		case 1:
			_createdBy = (com.ibm.cc.model.ControlCenterUser)pcStateManager.replaceObjectField(this, pFieldIndex);
			break;
		case 2:
			_creationDate = (Date)pcStateManager.replaceObjectField(this, pFieldIndex);
			break;
		case 3:
			_decription = (String)pcStateManager.replaceStringField(this, pFieldIndex);
			break;
		case 4:
			_from = (com.ibm.cc.model.ControlCenterUser)pcStateManager.replaceObjectField(this, pFieldIndex);
			break;
		case 5:
			_id = (Long)pcStateManager.replaceObjectField(this, pFieldIndex);
			break;
		case 6:
			_modificationDate = (Date)pcStateManager.replaceObjectField(this, pFieldIndex);
			break;
		case 7:
			_modifiedBy = (com.ibm.cc.model.ControlCenterUser)pcStateManager.replaceObjectField(this, pFieldIndex);
			break;
		case 8:
			_name = (String)pcStateManager.replaceStringField(this, pFieldIndex);
			break;
		case 9:
			_recipients = (java.util.LinkedHashSet)pcStateManager.replaceObjectField(this, pFieldIndex);
			break;
		case 10:
			_subject = (String)pcStateManager.replaceStringField(this, pFieldIndex);
			break;
		default:
			throw new java.lang.IllegalArgumentException();
		}
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public void pcReplaceFields(int[] pFields)
	{
		for (int i = 0; i < pFields.length; i++)
		{
			pcReplaceField(pFields[i]);
		}
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public void pcProvideField(int pFieldIndex)
	{
		int ownField = pFieldIndex - pcInheritedFieldCount;
		if (ownField < 0) { throw new java.lang.IllegalArgumentException(); }
		switch (ownField)
		{
		case 0:
			pcStateManager.providedStringField(this, pFieldIndex, _body);
			break;
		case 1:
			pcStateManager.providedObjectField(this, pFieldIndex, _createdBy);
			break;
		case 2:
			pcStateManager.providedObjectField(this, pFieldIndex, _creationDate);
			break;
		case 3:
			pcStateManager.providedStringField(this, pFieldIndex, _decription);
			break;
		case 4:
			pcStateManager.providedObjectField(this, pFieldIndex, _from);
			break;
		case 5:
			pcStateManager.providedObjectField(this, pFieldIndex, _id);
			break;
		case 6:
			pcStateManager.providedObjectField(this, pFieldIndex, _modificationDate);
			break;
		case 7:
			pcStateManager.providedObjectField(this, pFieldIndex, _modifiedBy);
			break;
		case 8:
			pcStateManager.providedStringField(this, pFieldIndex, _name);
			break;
		case 9:
			pcStateManager.providedObjectField(this, pFieldIndex, _recipients);
			break;
		case 10:
			pcStateManager.providedStringField(this, pFieldIndex, _subject);
			break;
		default:
			throw new java.lang.IllegalArgumentException();
		}
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public void pcProvideFields(int[] pFields)
	{
		for (int i = 0; i < pFields.length; i++)
		{
			pcProvideField(pFields[i]);
		}
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	protected void pcCopyField(EmailTemplate from, int pFieldIndex)
	{
		int ownField = pFieldIndex - pcInheritedFieldCount;
		if (ownField < 0) { throw new java.lang.IllegalArgumentException(); }
		switch (ownField)
		{
		case 0:
			_body = from._body;
			break;
		case 1:
			_createdBy = from._createdBy;
			break;
		case 2:
			_creationDate = from._creationDate;
			break;
		case 3:
			_decription = from._decription;
			break;
		case 4:
			_from = from._from;
			break;
		case 5:
			_id = from._id;
			break;
		case 6:
			_modificationDate = from._modificationDate;
			break;
		case 7:
			_modifiedBy = from._modifiedBy;
			break;
		case 8:
			_name = from._name;
			break;
		case 9:
			_recipients = from._recipients;
			break;
		case 10:
			_subject = from._subject;
			break;
		default:
			throw new java.lang.IllegalArgumentException();
		}
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public void pcCopyFields(Object from, int[] pFields)
	{
		EmailTemplate f = (EmailTemplate)from;
		// Fields may be copied only between instances held by the same, non-null state manager. A
		// mismatch is an argument error, and a shared null manager is a state error.
		if (f.pcStateManager != pcStateManager) { throw new java.lang.IllegalArgumentException(); }
		if (pcStateManager == null) { throw new java.lang.IllegalStateException(); }
		for (int i = 0; i < pFields.length; i++)
		{
			pcCopyField(f, pFields[i]);
		}
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public Object pcGetGenericContext()
	{
		if (pcStateManager == null) { return null; }
		return pcStateManager.getGenericContext();
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public Object pcFetchObjectId()
	{
		if (pcStateManager == null) { return null; }
		return pcStateManager.fetchObjectId();
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public boolean pcIsDeleted()
	{
		if (pcStateManager == null) { return false; }
		return pcStateManager.isDeleted();
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public boolean pcIsDirty()
	{
		if (pcStateManager == null) { return false; }
		StateManager sm = pcStateManager;
		// A dirty check runs first so that changes not yet reported to the state manager are
		// counted before asking isDirty.
		org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public boolean pcIsNew()
	{
		if (pcStateManager == null) { return false; }
		return pcStateManager.isNew();
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public boolean pcIsPersistent()
	{
		if (pcStateManager == null) { return false; }
		return pcStateManager.isPersistent();
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public boolean pcIsTransactional()
	{
		if (pcStateManager == null) { return false; }
		return pcStateManager.isTransactional();
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public boolean pcSerializing()
	{
		if (pcStateManager == null) { return false; }
		return pcStateManager.serializing();
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public void pcDirty(String pFieldName)
	{
		if (pcStateManager == null) { return; }
		pcStateManager.dirty(pFieldName);
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public StateManager pcGetStateManager()
	{
		return pcStateManager;
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public Object pcGetVersion()
	{
		if (pcStateManager == null) { return null; }
		return pcStateManager.getVersion();
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public void pcReplaceStateManager(StateManager sm)
	  throws java.lang.SecurityException
	{
		if (pcStateManager != null)
		{
			// An existing state manager decides its replacement, which may differ from sm. Only an
			// unmanaged instance takes sm directly.
			pcStateManager = pcStateManager.replaceStateManager(sm);
		}
		else
		{
			pcStateManager = sm;
		}
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier pFs, Object pFieldId)
	{
		// Both overloads that copy key fields into an object id always throw, so ids for this type
		// are built only through pcNewObjectIdInstance.
		throw new org.apache.openjpa.util.InternalException();
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public void pcCopyKeyFieldsToObjectId(Object pOid)
	{
		throw new org.apache.openjpa.util.InternalException();
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer pFc, Object pFieldId)
	{
		org.apache.openjpa.util.LongId id = (org.apache.openjpa.util.LongId)pFieldId;
		// Slot 5 is _id in pcFieldNames order. The offset makes it an absolute index, matching the
		// numbering pcReplaceField expects.
		pFc.storeObjectField(5 + pcInheritedFieldCount, new Long(id.getId()));
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public void pcCopyKeyFieldsFromObjectId(Object pOid)
	{
		org.apache.openjpa.util.LongId id = (org.apache.openjpa.util.LongId)pOid;
		// The object id must be a LongId. Any other id type fails with a ClassCastException here
		// and in the overload above.
		this._id = new Long(id.getId());
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public Class pcGetIDOwningClass()
	{
		// The Class is looked up once and cached in a static field. Later calls reuse it.
		return emailTemplateClass != null ? emailTemplateClass : (emailTemplateClass = classForName("com.ibm.cc.model.generated.EmailTemplate"));
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public Object pcNewObjectIdInstance(Object pKey)
	{
		// The key must be a String and is parsed by LongId. A non-String key fails with a
		// ClassCastException.
		return new org.apache.openjpa.util.LongId(pcGetIDOwningClass(), (String)pKey);
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	public Object pcNewObjectIdInstance()
	{
		return new org.apache.openjpa.util.LongId(pcGetIDOwningClass(), _id);
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static java.lang.String pcGet_body(EmailTemplate that)
	{
		// With no state manager, fields are read directly. With one, accessingField runs first so
		// the manager can load the value before it is returned.
		if (that.pcStateManager == null) { return that._body; }
		int field = pcInheritedFieldCount + 0;
		that.pcStateManager.accessingField(field);
		return that._body;
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static void pcSet_body(EmailTemplate that, java.lang.String pBody)
	{
		// An unmanaged instance stores the value directly. A managed one hands the old and new
		// values to the state manager, which decides when the field is written.
		if (that.pcStateManager == null)
		{
			that._body = pBody;
		}
		else
		{
			that.pcStateManager.settingStringField(that, pcInheritedFieldCount + 0, that._body, pBody, 0);
		}
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static com.ibm.cc.model.ControlCenterUser pcGet_createdBy(EmailTemplate that)
	{
		if (that.pcStateManager == null) { return that._createdBy; }
		int field = pcInheritedFieldCount + 1;
		that.pcStateManager.accessingField(field);
		return that._createdBy;
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static void pcSet_createdBy(EmailTemplate that, com.ibm.cc.model.ControlCenterUser pCreatedBy)
	{
		if (that.pcStateManager == null)
		{
			that._createdBy = pCreatedBy;
		}
		else
		{
			that.pcStateManager.settingObjectField(that, pcInheritedFieldCount + 1, (Object)that._createdBy, (Object)pCreatedBy, 0);
		}
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static java.util.Date pcGet_creationDate(EmailTemplate that)
	{
		if (that.pcStateManager == null) { return that._creationDate; }
		int field = pcInheritedFieldCount + 2;
		that.pcStateManager.accessingField(field);
		return that._creationDate;
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static void pcSet_creationDate(EmailTemplate that, java.util.Date pCreationDate)
	{
		if (that.pcStateManager == null)
		{
			that._creationDate = pCreationDate;
		}
		else
		{
			that.pcStateManager.settingObjectField(that, pcInheritedFieldCount + 2, (Object)that._creationDate, (Object)pCreationDate, 0);
		}
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static java.lang.String pcGet_decription(EmailTemplate that)
	{
		if (that.pcStateManager == null) { return that._decription; }
		int field = pcInheritedFieldCount + 3;
		that.pcStateManager.accessingField(field);
		return that._decription;
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static void pcSet_decription(EmailTemplate that, java.lang.String pDecription)
	{
		if (that.pcStateManager == null)
		{
			that._decription = pDecription;
		}
		else
		{
			that.pcStateManager.settingStringField(that, pcInheritedFieldCount + 3, that._decription, pDecription, 0);
		}
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static com.ibm.cc.model.ControlCenterUser pcGet_from(EmailTemplate that)
	{
		if (that.pcStateManager == null) { return that._from; }
		int field = pcInheritedFieldCount + 4;
		that.pcStateManager.accessingField(field);
		return that._from;
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static void pcSet_from(EmailTemplate that, com.ibm.cc.model.ControlCenterUser pFrom)
	{
		if (that.pcStateManager == null)
		{
			that._from = pFrom;
		}
		else
		{
			that.pcStateManager.settingObjectField(that, pcInheritedFieldCount + 4, (Object)that._from, (Object)pFrom, 0);
		}
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static java.lang.Long pcGet_id(EmailTemplate that)
	{
		if (that.pcStateManager == null) { return that._id; }
		int field = pcInheritedFieldCount + 5;
		that.pcStateManager.accessingField(field);
		return that._id;
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static void pcSet_id(EmailTemplate that, java.lang.Long pId)
	{
		if (that.pcStateManager == null)
		{
			that._id = pId;
		}
		else
		{
			that.pcStateManager.settingObjectField(that, pcInheritedFieldCount + 5, (Object)that._id, (Object)pId, 0);
		}
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static java.util.Date pcGet_modificationDate(EmailTemplate that)
	{
		if (that.pcStateManager == null) { return that._modificationDate; }
		int field = pcInheritedFieldCount + 6;
		that.pcStateManager.accessingField(field);
		return that._modificationDate;
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static void pcSet_modificationDate(EmailTemplate that, java.util.Date pModificationDate)
	{
		if (that.pcStateManager == null)
		{
			that._modificationDate = pModificationDate;
		}
		else
		{
			that.pcStateManager.settingObjectField(that, pcInheritedFieldCount + 6, (Object)that._modificationDate, (Object)pModificationDate, 0);
		}
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static com.ibm.cc.model.ControlCenterUser pcGet_modifiedBy(EmailTemplate that)
	{
		if (that.pcStateManager == null) { return that._modifiedBy; }
		int field = pcInheritedFieldCount + 7;
		that.pcStateManager.accessingField(field);
		return that._modifiedBy;
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static void pcSet_modifiedBy(EmailTemplate that, com.ibm.cc.model.ControlCenterUser pModifiedBy)
	{
		if (that.pcStateManager == null)
		{
			that._modifiedBy = pModifiedBy;
		}
		else
		{
			that.pcStateManager.settingObjectField(that, pcInheritedFieldCount + 7, (Object)that._modifiedBy, (Object)pModifiedBy, 0);
		}
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static java.lang.String pcGet_name(EmailTemplate that)
	{
		if (that.pcStateManager == null) { return that._name; }
		int field = pcInheritedFieldCount + 8;
		that.pcStateManager.accessingField(field);
		return that._name;
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static void pcSet_name(EmailTemplate that, java.lang.String pName)
	{
		if (that.pcStateManager == null)
		{
			that._name = pName;
		}
		else
		{
			that.pcStateManager.settingStringField(that, pcInheritedFieldCount + 8, that._name, pName, 0);
		}
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static java.util.LinkedHashSet pcGet_recipients(EmailTemplate that)
	{
		// Returns the stored LinkedHashSet as it is, with no copy, so changes made by callers such
		// as addToRecipients go straight into this field.
		if (that.pcStateManager == null) { return that._recipients; }
		int field = pcInheritedFieldCount + 9;
		that.pcStateManager.accessingField(field);
		return that._recipients;
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static void pcSet_recipients(EmailTemplate that, java.util.LinkedHashSet pRecipients)
	{
		if (that.pcStateManager == null)
		{
			that._recipients = pRecipients;
		}
		else
		{
			that.pcStateManager.settingObjectField(that, pcInheritedFieldCount + 9, (Object)that._recipients, (Object)pRecipients, 0);
		}
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static java.lang.String pcGet_subject(EmailTemplate that)
	{
		if (that.pcStateManager == null) { return that._subject; }
		int field = pcInheritedFieldCount + 10;
		that.pcStateManager.accessingField(field);
		return that._subject;
	}

	/** This method is for internal use by the OpenJPA enhancer. */
	private final static void pcSet_subject(EmailTemplate that, java.lang.String pSubject)
	{
		if (that.pcStateManager == null)
		{
			that._subject = pSubject;
		}
		else
		{
			that.pcStateManager.settingStringField(that, pcInheritedFieldCount + 10, that._subject, pSubject, 0);
		}
	}

	/** Intended for internal use by the OpenJPA enhancer, only. */
	public java.lang.Boolean pcIsDetached()
	{
		// While managed, the answer comes only from the state manager.
		if (pcStateManager != null)
		{
			if (pcStateManager.isDetached()) { return Boolean.TRUE; }
			return Boolean.FALSE;
		}
		// With no state manager, a null or DESERIALIZED detached state is never treated as
		// definitive, because pcisDetachedStateDefinitive always returns false. The result is then
		// null, meaning unknown. Any other detached state object means the instance is detached.
		if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED)
		{
			if (pcisDetachedStateDefinitive())
			{
				if (pcGetDetachedState() == null) { return Boolean.FALSE; }
			}
			else
			{
				return null;
			}
		}
		else
		{
			return Boolean.TRUE;
		}
		return null;
	}

	/** Enhancement contract method for pcIsDetached. */
	private boolean pcisDetachedStateDefinitive()
	{
		// Always false, so pcIsDetached never returns FALSE while there is no state manager.
		return false;
	}

	/** Enhancement contract method for pcGetDetachedState. */
	public java.lang.Object pcGetDetachedState()
	{
		return pcDetachedState;
	}

	/** Enhancement contract method for pcSetDetachedState. */
	public void pcSetDetachedState(java.lang.Object state)
	{
		pcDetachedState = state;
	}

	/** Intended for internal use by the OpenJPA enhancer, only. */
	private transient java.lang.Object pcDetachedState;

	private void writeObject(java.io.ObjectOutputStream oos)
	  throws java.io.IOException
	{
		// Whether the state manager is serializing has to be read before the fields are written.
		// After a serializing write, the detached state is cleared on this instance.
		boolean serial = pcSerializing();
		oos.defaultWriteObject();
		if (serial)
		{
			pcSetDetachedState(null);
		}
	}

	private void readObject(java.io.ObjectInputStream ois)
	  throws java.io.IOException, java.lang.ClassNotFoundException
	{
		// The instance is marked DESERIALIZED before its fields are read, so pcIsDetached sees
		// that marker on a freshly read copy. pcStateManager is transient and arrives null.
		pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
		ois.defaultReadObject();
	}

	/** This field is for internal use by the OpenJPA enhancer. */
	protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

	/** This field is for internal use by the OpenJPA enhancer. */
	private static int pcInheritedFieldCount;

	/** This field is for internal use by the OpenJPA enhancer. */
	private static java.lang.Class pcPCSuperclass = null;

	/** This field is for internal use by the OpenJPA enhancer. */
	private static java.lang.String[] pcFieldNames = {
	 "_body",
	 "_createdBy",
	 "_creationDate",
	 "_decription",
	 "_from",
	 "_id",
	 "_modificationDate",
	 "_modifiedBy",
	 "_name",
	 "_recipients",
	 "_subject",
	};

	/** This field is for internal use by the OpenJPA enhancer. */
	private static java.lang.Class[] pcFieldTypes = {
	 EmailTemplate.stringClass != null ? EmailTemplate.stringClass : (EmailTemplate.stringClass = classForName("java.lang.String")),
	 EmailTemplate.controlCenterUserClass != null ? EmailTemplate.controlCenterUserClass : (EmailTemplate.controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser")),
	 EmailTemplate.dateClass != null ? EmailTemplate.dateClass : (EmailTemplate.dateClass = classForName("java.util.Date")),
	 EmailTemplate.stringClass != null ? EmailTemplate.stringClass : (EmailTemplate.stringClass = classForName("java.lang.String")),
	 EmailTemplate.controlCenterUserClass != null ? EmailTemplate.controlCenterUserClass : (EmailTemplate.controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser")),
	 EmailTemplate.longClass != null ? EmailTemplate.longClass : (EmailTemplate.longClass = classForName("java.lang.Long")),
	 EmailTemplate.dateClass != null ? EmailTemplate.dateClass : (EmailTemplate.dateClass = classForName("java.util.Date")),
	 EmailTemplate.controlCenterUserClass != null ? EmailTemplate.controlCenterUserClass : (EmailTemplate.controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser")),
	 EmailTemplate.stringClass != null ? EmailTemplate.stringClass : (EmailTemplate.stringClass = classForName("java.lang.String")),
	 EmailTemplate.linkedHashSetClass != null ? EmailTemplate.linkedHashSetClass : (EmailTemplate.linkedHashSetClass = classForName("java.util.LinkedHashSet")),
	 EmailTemplate.stringClass != null ? EmailTemplate.stringClass : (EmailTemplate.stringClass = classForName("java.lang.String")),
	};

	/** This field is for internal use by the OpenJPA enhancer. */
	private static byte pcFieldFlags[] = {
	 26,
	 21,
	 26,
	 26,
	 21,
	 26,
	 26,
	 21,
	 26,
	 21,
	 26,
	};

	/** This field is for internal use by the OpenJPA enhancer. */
	static java.lang.Class stringClass;

	/** This field is for internal use by the OpenJPA enhancer. */
	static java.lang.Class controlCenterUserClass;

	/** This field is for internal use by the OpenJPA enhancer. */
	static java.lang.Class dateClass;

	/** This field is for internal use by the OpenJPA enhancer. */
	static java.lang.Class longClass;

	/** This field is for internal use by the OpenJPA enhancer. */
	static java.lang.Class emailTemplateClass;

	/** This field is for internal use by the OpenJPA enhancer. */
	static java.lang.Class linkedHashSetClass;

	static
	{
		// Registration runs when the class loads, passing the parallel name, type and flag arrays.
		// These arrays must stay aligned index by index with the field switches above.
		org.apache.openjpa.enhance.PCRegistry.register(
		 EmailTemplate.emailTemplateClass != null ? EmailTemplate.emailTemplateClass : (EmailTemplate.emailTemplateClass = classForName("com.ibm.cc.model.generated.EmailTemplate")),
		 pcFieldNames, pcFieldTypes, pcFieldFlags,
		 pcPCSuperclass,
		 "EmailTemplate", null);
	}

}
