package com.ibm.cc.model.generated;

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
 * Entity for type "Request".
 */
public abstract class Request extends Entity
	implements PersistenceCapable
{ 
	/**
	 * A custom enumeration 'Status'
	 */
	public enum Status { 
		/**
		 * Custom enumeration value for Status: Email failed.
		 */
		EMAIL_FAILED("FAIL", "Email failed"),
		/**
		 * Custom enumeration value for Status: Email sent.
		 */
		EMAIL_SENT("SENT", "Email sent"),
		/**
		 * Custom enumeration value for Status: Handled.
		 */
		HANDLED("HANDLED", "Handled"),
		/**
		 * Custom enumeration value for Status: New.
		 */
		NEW("NEW", "New");

		private String _code;
		private Message _display;

		/**
		 * Create a new enumeration element.
		 * @param value the enumeration value
		 * @param display english display message
		 */
		private Status(String value, String display) {
			_code = value;
			// The message key is built from the display text, not the code; for example
			// EMAIL_FAILED gets "entity.Request.attributes.status.Email failed". Changing the
			// display text changes the translation key.
			_display = new EnglishMessage("entity.Request.attributes.status." + display, display);
		}

		/**
		 * Get the code for this value.
		 * @return the code
		 */
		public String getCode() {
			return _code;
		}

		/**
		 * Get the display string for this value.
		 * @return the displayable value
		 */
		public String getDisplay() {
			// Translated on every call, so the result can differ from one call to the next.
			return _display.translate();
		}
	}
	/**
	 * A custom enumeration 'Type'
	 */
	public enum Type { 
		/**
		 * Custom enumeration value for Type: Rule request.
		 */
		RULE_REQUEST("RULE", "Rule request"),
		/**
		 * Custom enumeration value for Type: Simple SLC request.
		 */
		SIMPLE_SLC_REQUEST("SLC", "Simple SLC request");

		private String _code;
		private Message _display;

		/**
		 * Create a new enumeration element.
		 * @param value the enumeration value
		 * @param display english display message
		 */
		private Type(String value, String display) {
			_code = value;
			// The key is built from the display text; for example RULE_REQUEST gets
			// "entity.Request.attributes.type.Rule request".
			_display = new EnglishMessage("entity.Request.attributes.type." + display, display);
		}

		/**
		 * Get the code for this value.
		 * @return the code
		 */
		public String getCode() {
			return _code;
		}

		/**
		 * Get the display string for this value.
		 * @return the displayable value
		 */
		public String getDisplay() {
			return _display.translate();
		}
	}

	/**
	 * Definition of entity "Request".
	 */
	public static final EntityDefinition DEFINITION = (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.Request");
	/**
	 * Definition of attribute "id".
	 */
	public static final Attribute ID = DEFINITION.getAttribute("id");
	/**
	 * Definition of attribute "comments".
	 */
	public static final Attribute COMMENTS = DEFINITION.getAttribute("comments");
	/**
	 * Definition of attribute "copyEmail".
	 */
	public static final Attribute COPY_EMAIL = DEFINITION.getAttribute("copyEmail");
	/**
	 * Definition of attribute "creationDate".
	 */
	public static final Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");
	/**
	 * Definition of attribute "entityId".
	 */
	public static final Attribute ENTITY_ID = DEFINITION.getAttribute("entityId");
	/**
	 * Definition of attribute "handler".
	 */
	public static final Attribute HANDLER = DEFINITION.getAttribute("handler");
	/**
	 * Definition of attribute "modificationDate".
	 */
	public static final Attribute MODIFICATION_DATE = DEFINITION.getAttribute("modificationDate");
	/**
	 * Definition of attribute "recipientEmail".
	 */
	public static final Attribute RECIPIENT_EMAIL = DEFINITION.getAttribute("recipientEmail");
	/**
	 * Definition of attribute "requestData".
	 */
	public static final Attribute REQUEST_DATA = DEFINITION.getAttribute("requestData");
	/**
	 * Definition of attribute "requester".
	 */
	public static final Attribute REQUESTER = DEFINITION.getAttribute("requester");
	/**
	 * Definition of attribute "resultMessage".
	 */
	public static final Attribute RESULT_MESSAGE = DEFINITION.getAttribute("resultMessage");
	/**
	 * Definition of attribute "status".
	 */
	public static final Attribute STATUS = DEFINITION.getAttribute("status");
	/**
	 * Definition of attribute "type".
	 */
	public static final Attribute TYPE = DEFINITION.getAttribute("type");

	/**
	 * The Id field of the entity.
	 */
	private Long _id;

	/**
	 * Field comments
	 */
	private String _comments;

	/**
	 * Field copyEmail
	 */
	private String _copyEmail;

	/**
	 * Field creationDate
	 */
	private Date _creationDate;

	/**
	 * Field entityId
	 */
	private Integer _entityId;

	/**
	 * Field handler
	 */
	private com.ibm.cc.model.ControlCenterUser _handler;

	/**
	 * Field modificationDate
	 */
	private Date _modificationDate;

	/**
	 * Field recipientEmail
	 */
	private String _recipientEmail;

	/**
	 * Field requestData
	 */
	private String _requestData;

	/**
	 * Field requester
	 */
	private com.ibm.cc.model.ControlCenterUser _requester;

	/**
	 * Field resultMessage
	 */
	private String _resultMessage;

	/**
	 * Field status
	 */
	private String _status;

	/**
	 * Field type
	 */
	private String _type;

	/**
	 * Protected constructor, use {@link #newInstance()} to create new instances.
	 */
	protected Request() { }

	/**
	 * Get the value of the 'id' attribute with key 'ID'.
	 * @return the value
	 */
	public Long getId() {
		return pcGet_id(this);
	}
	/**
	 * Set the value of the 'id' attribute with key 'ID'.
	 * @param 	value	the value
	 */
	public void setId(Long value) {
		pcSet_id(this, value);
	}

	/**
	 * Get the value of the 'comments' attribute with key 'COMMENTS'.
	 * @return the value
	 */
	public String getComments() {
		return pcGet_comments(this);
	}
	/**
	 * Set the value of the 'comments' attribute with key 'COMMENTS'.
	 * @param 	value	the value
	 */
	public void setComments(String value) {
		pcSet_comments(this, value);
	}

	/**
	 * Get the value of the 'copyEmail' attribute with key 'COPY_EMAIL'.
	 * @return the value
	 */
	public String getCopyEmail() {
		return pcGet_copyEmail(this);
	}
	/**
	 * Set the value of the 'copyEmail' attribute with key 'COPY_EMAIL'.
	 * @param 	value	the value
	 */
	public void setCopyEmail(String value) {
		pcSet_copyEmail(this, value);
	}

	/**
	 * Get the value of the 'creationDate' attribute with key 'CREATION_DATE'.
	 * @return the value
	 */
	public Date getCreationDate() {
		return pcGet_creationDate(this);
	}
	/**
	 * Set the value of the 'creationDate' attribute with key 'CREATION_DATE'.
	 * @param 	value	the value
	 */
	public void setCreationDate(Date value) {
		pcSet_creationDate(this, value);
	}

	/**
	 * Get the value of the 'entityId' attribute with key 'ENTITY_ID'.
	 * @return the value
	 */
	public Integer getEntityId() {
		return pcGet_entityId(this);
	}
	/**
	 * Set the value of the 'entityId' attribute with key 'ENTITY_ID'.
	 * @param 	value	the value
	 */
	public void setEntityId(Integer value) {
		pcSet_entityId(this, value);
	}

	/**
	 * Get the value of the 'handler' attribute with key 'HANDLER'.
	 * @return the value
	 */
	public com.ibm.cc.model.ControlCenterUser getHandler() {
		return pcGet_handler(this);
	}
	/**
	 * Set the value of the 'handler' attribute with key 'HANDLER'.
	 * @param 	value	the value
	 */
	public void setHandler(com.ibm.cc.model.ControlCenterUser value) {
		pcSet_handler(this, value);
	}

	/**
	 * Get the value of the 'modificationDate' attribute with key 'MODIFICATION_DATE'.
	 * @return the value
	 */
	public Date getModificationDate() {
		return pcGet_modificationDate(this);
	}
	/**
	 * Set the value of the 'modificationDate' attribute with key 'MODIFICATION_DATE'.
	 * @param 	value	the value
	 */
	public void setModificationDate(Date value) {
		pcSet_modificationDate(this, value);
	}

	/**
	 * Get the value of the 'recipientEmail' attribute with key 'RECIPIENT_EMAIL'.
	 * @return the value
	 */
	public String getRecipientEmail() {
		return pcGet_recipientEmail(this);
	}
	/**
	 * Set the value of the 'recipientEmail' attribute with key 'RECIPIENT_EMAIL'.
	 * @param 	value	the value
	 */
	public void setRecipientEmail(String value) {
		pcSet_recipientEmail(this, value);
	}

	/**
	 * Get the value of the 'requestData' attribute with key 'REQUEST_DATA'.
	 * @return the value
	 */
	public String getRequestData() {
		return pcGet_requestData(this);
	}
	/**
	 * Set the value of the 'requestData' attribute with key 'REQUEST_DATA'.
	 * @param 	value	the value
	 */
	public void setRequestData(String value) {
		pcSet_requestData(this, value);
	}

	/**
	 * Get the value of the 'requester' attribute with key 'REQUESTER'.
	 * @return the value
	 */
	public com.ibm.cc.model.ControlCenterUser getRequester() {
		return pcGet_requester(this);
	}
	/**
	 * Set the value of the 'requester' attribute with key 'REQUESTER'.
	 * @param 	value	the value
	 */
	public void setRequester(com.ibm.cc.model.ControlCenterUser value) {
		pcSet_requester(this, value);
	}

	/**
	 * Get the value of the 'resultMessage' attribute with key 'RESULT_MESSAGE'.
	 * @return the value
	 */
	public String getResultMessage() {
		return pcGet_resultMessage(this);
	}
	/**
	 * Set the value of the 'resultMessage' attribute with key 'RESULT_MESSAGE'.
	 * @param 	value	the value
	 */
	public void setResultMessage(String value) {
		pcSet_resultMessage(this, value);
	}

	/**
	 * Get the value of the 'status' attribute with key 'STATUS'.
	 * @return the value
	 */
	public String getStatus() {
		return pcGet_status(this);
	}
	/**
	 * Set the value of the 'status' attribute with key 'STATUS'.
	 * @param 	value	the value
	 */
	public void setStatus(String value) {
		pcSet_status(this, value);
	}

	/**
	 * Get the value of the 'type' attribute with key 'TYPE'.
	 * @return the value
	 */
	public String getType() {
		return pcGet_type(this);
	}
	/**
	 * Set the value of the 'type' attribute with key 'TYPE'.
	 * @param 	value	the value
	 */
	public void setType(String value) {
		pcSet_type(this, value);
	}

	/**
	 * Convenience function to create a new query on the entity repository.
	 * @return the query (never null)
	 */
	public static ObjectQuery<com.ibm.cc.model.Request> select() {
		return new ObjectQuery<com.ibm.cc.model.Request>(DEFINITION);
	}
	/**
	 * Convenience function to create a new bulk update on the entity repository.
	 * @return the update statement (never null)
	 */
	public static ObjectUpdate<com.ibm.cc.model.Request> bulkUpdate() {
		return new ObjectUpdate<com.ibm.cc.model.Request>(DEFINITION);
	}
	/**
	 * Convenience function to create a new delete statement on the entity repository.
	 * @return the delete statement (never null)
	 */
	public static ObjectDelete<com.ibm.cc.model.Request> bulkDelete() {
		return new ObjectDelete<com.ibm.cc.model.Request>(DEFINITION);
	}
	/**
	 * Convenience function to find an entity by id value, using the default
	 * read service if one exists, otherwise the current persistence session.
	 * @param id the value of the identifying field
	 * @return instance with the related value
	 * @throws NoSuchObjectException if no matching object is found
	 */
	public static com.ibm.cc.model.Request findByKey(Long id) throws NoSuchObjectException {
		// Lookup order: the default read service found with true, then with false, and only if
		// both are null, the current persistence session.
		ReadService<? extends Entity> readService = DEFINITION.getDefaultReadService(true, false);
		if (readService == null) {
			readService = DEFINITION.getDefaultReadService(false, false);
		}
		if (readService == null) {
			return (com.ibm.cc.model.Request)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
		}
		return (com.ibm.cc.model.Request)readService.findByKey(id, false);
	}
	/**
	 * Convenience function to find an entity by the string form of its id value,
	 * using the default read service if one exists, otherwise the current persistence session.
	 * @param id the String value of the identifying field
	 * @return instance with the related id
	 * @throws NoSuchObjectException if no matching object is found
	 */
	public static com.ibm.cc.model.Request findByKey(String id) throws NoSuchObjectException {
		// Parsing comes first, so a null id throws NullPointerException before any read service is
		// looked up.
		Object identity = parseIdentity(id);
		ReadService<? extends Entity> readService = DEFINITION.getDefaultReadService(true, false);
		if (readService == null) {
			readService = DEFINITION.getDefaultReadService(false, false);
		}
		if (readService == null) {
			return (com.ibm.cc.model.Request)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), identity);
		}
		return (com.ibm.cc.model.Request)readService.findByKey(identity, false);
	}

	@Override
	public EntityDefinition getDefinition() {
		return DEFINITION;
	}

   @Override
    public Object getIdentity() {
        // The identity is the id field read through the state manager, so it may trigger loading
        // and is null until an id is set.
        return pcGet_id(this);
    }

	/**
	 * Parse a string representation of an identifying value for the type of Request.
	 * @param id the id string
	 * @return the parsed id
	 */
	public static Object parseIdentity(String id) {
		// null is an invalid value
		if (id == null) {
			throw new NullPointerException("parseIdentity passed a null key to parse!");
		}
		// Converts the string with the type of the id attribute; what a malformed string does is
		// decided by that type's toValue.
		return ID.getType().toValue(id);
	}

	/**
	 * Create a new instance of this entity from the entity definition.
	 * 
	 * @return new instance of Request
	 */
	public static com.ibm.cc.model.Request newInstance() {
		return (com.ibm.cc.model.Request)DEFINITION.newInstance();
	}

	/**
	 * Refetches this entity from the underlying persistence store.
	 * @return the fetched entity
	 */
	@Override
	public com.ibm.cc.model.Request refetch(boolean forceRefetch) {
		return (com.ibm.cc.model.Request)super.refetch(forceRefetch);
	}

	/**
	 * Create a shallow copy of this entity.
	 * @return the copy
	 */
	@Override
	public Request clone() {
		// The copy must not share the original's state manager; with it nulled, every accessor on
		// the clone reads and writes the raw fields directly.
		Object clone = super.clone();
		((Request)clone).pcStateManager = null;
		return (Request)clone;
	}

	/**
	 * Boolean property access for enumeration Status String field value EMAIL_FAILED (meaning Email failed)
	 * @return  true if the state is set, false otherwise
	 */
	public boolean isStatusEmailfailed() {
		// Comparing from the constant side makes a null status give false rather than throwing.
		return Status.EMAIL_FAILED.getCode().equals(getStatus());
	}
	/**
	 * Boolean property access for enumeration Status String field value EMAIL_SENT (meaning Email sent)
	 * @return  true if the state is set, false otherwise
	 */
	public boolean isStatusEmailsent() {
		return Status.EMAIL_SENT.getCode().equals(getStatus());
	}
	/**
	 * Boolean property access for enumeration Status String field value HANDLED (meaning Handled)
	 * @return  true if the state is set, false otherwise
	 */
	public boolean isStatusHandled() {
		return Status.HANDLED.getCode().equals(getStatus());
	}
	/**
	 * Boolean property access for enumeration Status String field value NEW (meaning New)
	 * @return  true if the state is set, false otherwise
	 */
	public boolean isStatusNew() {
		return Status.NEW.getCode().equals(getStatus());
	}
	/**
	 * Parse the String code represntation into the corresponding custom enumeration value of Status.
	 * @param code a String representation
	 * @return the enumeration value
	 */
	public static Status parseStatus(String code) {
		// null is a valid value
		if (code == null) {
			return null;
		}
		if (code.equals("FAIL")) {
			return Status.EMAIL_FAILED;
		}
		if (code.equals("SENT")) {
			return Status.EMAIL_SENT;
		}
		if (code.equals("HANDLED")) {
			return Status.HANDLED;
		}
		if (code.equals("NEW")) {
			return Status.NEW;
		}
		// Thrown for any code not listed above, including a stored status with different case or
		// whitespace.
		throw new RuntimeException("Unrecognized code value for status: " + code);
	}
	/**
	 * Get the String code represntation of Status rendered as a Status enumeration.
	 * @return the custom enumeration value
	 */
	public Status getStatusEnum() {
		if (getStatus() == null) {
			return null;
		}
		// Throws RuntimeException when the stored string is not a known code, so a bad database
		// value surfaces here rather than in getStatus.
		return parseStatus(getStatus());
	}
	/**
	 * Set the String code represntation of enumeration value Status
	 * @param status the enumeration value to set
	 */
	public void setStatus(Status status) {
		// Stores the short code, not the enum name; for example NEW stores "NEW" and EMAIL_FAILED
		// stores "FAIL".
		if (status == null) {
			pcSet_status(this, null);
		}
		else {
			pcSet_status(this, status.getCode());
		}
	}
	/**
	 * Boolean property access for enumeration Type String field value RULE (meaning Rule request)
	 * @return  true if the state is set, false otherwise
	 */
	public boolean isTypeRulerequest() {
		// A null type gives false.
		return Type.RULE_REQUEST.getCode().equals(getType());
	}
	/**
	 * Boolean property access for enumeration Type String field value SLC (meaning Simple SLC request)
	 * @return  true if the state is set, false otherwise
	 */
	public boolean isTypeSimpleSLCrequest() {
		return Type.SIMPLE_SLC_REQUEST.getCode().equals(getType());
	}
	/**
	 * Parse the String code represntation into the corresponding custom enumeration value of Type.
	 * @param code a String representation
	 * @return the enumeration value
	 */
	public static Type parseType(String code) {
		// null is a valid value
		if (code == null) {
			return null;
		}
		if (code.equals("RULE")) {
			return Type.RULE_REQUEST;
		}
		if (code.equals("SLC")) {
			return Type.SIMPLE_SLC_REQUEST;
		}
		throw new RuntimeException("Unrecognized code value for type: " + code);
	}
	/**
	 * Get the String code represntation of Type rendered as a Type enumeration.
	 * @return the custom enumeration value
	 */
	public Type getTypeEnum() {
		if (getType() == null) {
			return null;
		}
		// Throws RuntimeException when the stored string is not a known code.
		return parseType(getType());
	}
	/**
	 * Set the String code represntation of enumeration value Type
	 * @param type the enumeration value to set
	 */
	public void setType(Type type) {
		// Stores the short code; for example SIMPLE_SLC_REQUEST stores "SLC".
		if (type == null) {
			pcSet_type(this, null);
		}
		else {
			pcSet_type(this, type.getCode());
		}
	}

	@Override
	public String toDisplay() {
		// The identifying attribute's value is preferred; with no such attribute, or a null value,
		// the result falls back to the form "Request(<id>)", for example "Request(42)", or
		// "Request(null)" when the id is unset.
		if (DEFINITION.getIdentifyingAttribute() != null) {
			Object value = getValue(DEFINITION.getIdentifyingAttribute());
			if (value != null) {
				if (value instanceof String) {
					return (String)value;
				}
				return value.toString();
			}
		}
		StringBuffer buf = new StringBuffer();
		buf.append("Request");
		buf.append("(");
		buf.append(getId());
		buf.append(")");
		return buf.toString();
	}

    //    ==================  OpenJPA Enhancements ======================

    private static int pcInheritedFieldCount = 0 ;
    
    @Override
    public int pcGetEnhancementContractVersion() {
         // A fixed contract version reported to the enhancement runtime.
         return 1674154 ;
    }
    
 static Class stringClass;
 static Class dateClass;
 static Class integerClass;
 static Class controlCenterUserClass;
 static Class longClass;
 static Class requestClass;
 /**
  * Turns ClassNotFoundException into NoClassDefFoundError so it can be thrown from static
  * initializers and field initializers, which cannot throw checked exceptions.
  */
 static Class classForName(String classname) {
     try {
         return Class.forName(classname) ;
     } catch(ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage()) ;
     }
     }
    /**
     * Field indices come from this array's position, not from declaration order: _comments is 0,
     * _id is 5, _type is 12. pcFieldTypes, pcFieldFlags, the switch cases and every
     * pcInheritedFieldCount + n offset must keep the same order.
     */
    private final static String[] pcFieldNames = {
    "_comments" , "_copyEmail" , "_creationDate" , "_entityId" , "_handler" , "_id" , "_modificationDate" , "_recipientEmail" , "_requestData" , "_requester" , "_resultMessage" , "_status" , "_type"
    };
    /**
     * Types line up index for index with pcFieldNames; for example index 4 (_handler) and index 9
     * (_requester) are ControlCenterUser, and index 5 (_id) is Long.
     */
    private final static Class[] pcFieldTypes = {
     stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) , stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) , dateClass != null ? dateClass : (dateClass = classForName("java.util.Date")) , integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")) , controlCenterUserClass != null ? controlCenterUserClass : (controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser")) , longClass != null ? longClass : (longClass = classForName("java.lang.Long")) , dateClass != null ? dateClass : (dateClass = classForName("java.util.Date")) , stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) , stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) , controlCenterUserClass != null ? controlCenterUserClass : (controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser")) , stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) , stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) , stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))
    };
    /**
     * The flags line up index for index with pcFieldNames; the two entries that differ (21) are
     * the ControlCenterUser references at indices 4 and 9.
     */
    private final static byte[] pcFieldFlags = {
    26 , 26 , 26 , 26 , 21 , 26 , 26 , 26 , 26 , 21 , 26 , 26 , 26
    };
    private static Class pcPCSuperclass = null ;
    static {
     // Registration runs when the class initializes, so DEFINITION and the field metadata must
     // resolve at class load; a missing class surfaces here as NoClassDefFoundError from
     // classForName.
     PCRegistry.register(requestClass != null ? requestClass :(requestClass = classForName("com.ibm.cc.model.generated.Request")) , pcFieldNames , pcFieldTypes , pcFieldFlags , pcPCSuperclass , "Request" , null) ;
     }
     protected void pcClearFields() {
         _comments  = null ;
         _copyEmail  = null ;
         _creationDate  = null ;
         _entityId  = null ;
         _handler  = null ;
         _id  = null ;
         _modificationDate  = null ;
         _recipientEmail  = null ;
         _requestData  = null ;
         _requester  = null ;
         _resultMessage  = null ;
         _status  = null ;
         _type  = null ;
         }
     /**
      * Instances can't be made through the enhancement contract here; they are made through
      * newInstance, which goes through DEFINITION.
      */
     @Override
     public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
         boolean clear) {
         throw new UserException();
         }
     @Override
     public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
         throw new UserException();
         }
     /**
      * Must equal the length of pcFieldNames (13); the switches throw IllegalArgumentException for
      * any index at or past it.
      */
     protected static int pcGetManagedFieldCount() {
         return  13 ;
         }
     @Override
     public void pcReplaceField(int idx) {
         // Converts an absolute field index to one local to this class; with no inherited fields,
         // i equals idx.
         int i = idx- pcInheritedFieldCount ;
         if (i < 0)
             throw new  IllegalArgumentException();
         switch (i) {
         case  0:
             _comments  = (String )  pcStateManager.replaceStringField(this,idx);
             break ;
         case  1:
             _copyEmail  = (String )  pcStateManager.replaceStringField(this,idx);
             break ;
         case  2:
             _creationDate  = (Date )  pcStateManager.replaceObjectField(this,idx);
             break ;
         case  3:
             _entityId  = (Integer )  pcStateManager.replaceObjectField(this,idx);
             break ;
         case  4:
             _handler  = (com.ibm.cc.model.ControlCenterUser )  pcStateManager.replaceObjectField(this,idx);
             break ;
         case  5:
             _id  = (Long )  pcStateManager.replaceObjectField(this,idx);
             break ;
         case  6:
             _modificationDate  = (Date )  pcStateManager.replaceObjectField(this,idx);
             break ;
         case  7:
             _recipientEmail  = (String )  pcStateManager.replaceStringField(this,idx);
             break ;
         case  8:
             _requestData  = (String )  pcStateManager.replaceStringField(this,idx);
             break ;
         case  9:
             _requester  = (com.ibm.cc.model.ControlCenterUser )  pcStateManager.replaceObjectField(this,idx);
             break ;
         case  10:
             _resultMessage  = (String )  pcStateManager.replaceStringField(this,idx);
             break ;
         case  11:
             _status  = (String )  pcStateManager.replaceStringField(this,idx);
             break ;
         case  12:
             _type  = (String )  pcStateManager.replaceStringField(this,idx);
             break ;
         default :
             throw new  IllegalArgumentException();
         }
         }
     @Override
     public void pcReplaceFields(int[] fields) {
         for (int i = 0; i < fields.length ; i++)
             pcReplaceField(fields [i]);
         }
     @Override
     public void pcProvideField(int idx) {
         int i = idx- pcInheritedFieldCount ;
         if (i < 0)
             throw new  IllegalArgumentException();
         switch (i) {
         case  0:
             pcStateManager.providedStringField(this,idx,_comments );
             break ;
         case  1:
             pcStateManager.providedStringField(this,idx,_copyEmail );
             break ;
         case  2:
             pcStateManager.providedObjectField(this,idx,_creationDate );
             break ;
         case  3:
             pcStateManager.providedObjectField(this,idx,_entityId );
             break ;
         case  4:
             pcStateManager.providedObjectField(this,idx,_handler );
             break ;
         case  5:
             pcStateManager.providedObjectField(this,idx,_id );
             break ;
         case  6:
             pcStateManager.providedObjectField(this,idx,_modificationDate );
             break ;
         case  7:
             pcStateManager.providedStringField(this,idx,_recipientEmail );
             break ;
         case  8:
             pcStateManager.providedStringField(this,idx,_requestData );
             break ;
         case  9:
             pcStateManager.providedObjectField(this,idx,_requester );
             break ;
         case  10:
             pcStateManager.providedStringField(this,idx,_resultMessage );
             break ;
         case  11:
             pcStateManager.providedStringField(this,idx,_status );
             break ;
         case  12:
             pcStateManager.providedStringField(this,idx,_type );
             break ;
         default :
             throw new  IllegalArgumentException();
         }
         }
     @Override
     public void pcProvideFields(int[] fields) {
         for (int i = 0; i < fields.length ; i++)
             pcProvideField(fields [i]);
         }
     protected void pcCopyField(Request o, int idx) {
         int i = idx- pcInheritedFieldCount ;
         if (i < 0)
             throw new  IllegalArgumentException();
         switch (i) {
         case  0:
             _comments  = (String ) o. _comments ;
             break ;
         case  1:
             _copyEmail  = (String ) o. _copyEmail ;
             break ;
         case  2:
             _creationDate  = (Date ) o. _creationDate ;
             break ;
         case  3:
             _entityId  = (Integer ) o. _entityId ;
             break ;
         case  4:
             _handler  = (com.ibm.cc.model.ControlCenterUser ) o. _handler ;
             break ;
         case  5:
             _id  = (Long ) o. _id ;
             break ;
         case  6:
             _modificationDate  = (Date ) o. _modificationDate ;
             break ;
         case  7:
             _recipientEmail  = (String ) o. _recipientEmail ;
             break ;
         case  8:
             _requestData  = (String ) o. _requestData ;
             break ;
         case  9:
             _requester  = (com.ibm.cc.model.ControlCenterUser ) o. _requester ;
             break ;
         case  10:
             _resultMessage  = (String ) o. _resultMessage ;
             break ;
         case  11:
             _status  = (String ) o. _status ;
             break ;
         case  12:
             _type  = (String ) o. _type ;
             break ;
         default :
             throw new  IllegalArgumentException();
         }
         }
     @Override
     public void pcCopyFields(Object other, int[] fields) {
         Request o = (Request) other ;
         // Copying is allowed only between instances managed by the same non-null state manager; a
         // mismatch throws IllegalArgumentException, and two unmanaged instances throw
         // IllegalStateException.
         if (o.pcStateManager  != pcStateManager )
             throw new  IllegalArgumentException();
         if (pcStateManager  ==  null)
             throw new  IllegalStateException();
         for (int i = 0; i < fields.length ; i++)
             pcCopyField (o,fields [i]);
         }
     @Override
     public Object pcGetGenericContext() {
         if (pcStateManager  ==  null)
             return  null ;
         return  pcStateManager.getGenericContext();
         }
     @Override
     public Object pcFetchObjectId() {
         if (pcStateManager  ==  null)
             return  null ;
         return  pcStateManager.fetchObjectId();
         }
     @Override
     public boolean pcIsDeleted() {
         if (pcStateManager  ==  null)
             return  false ;
         return  pcStateManager.isDeleted();
         }
     @Override
     public boolean pcIsDirty() {
         if ( pcStateManager  ==  null)
             return  false ;
         StateManager sm = pcStateManager ;
         // Runs a dirty check before isDirty is read, so the answer covers changes that the state
         // manager has not been told about yet.
         RedefinitionHelper.dirtyCheck(sm);
         return  sm.isDirty();
         }
     @Override
     public boolean pcIsNew() {
         if (pcStateManager  ==  null)
             return  false ;
         return  pcStateManager.isNew();
         }
     @Override
     public boolean pcIsPersistent() {
         if (pcStateManager  ==  null)
             return  false ;
         return  pcStateManager.isPersistent();
         }
     @Override
     public boolean pcIsTransactional() {
         if (pcStateManager  ==  null)
             return  false ;
         return  pcStateManager.isTransactional();
         }
     public boolean pcSerializing() {
         if (pcStateManager  ==  null)
             return  false ;
         return  pcStateManager.serializing();
         }
     @Override
     public void pcDirty(String fieldName) {
         if (pcStateManager  ==  null)
             return  ;
         pcStateManager.dirty(fieldName);
         }
     @Override
     public StateManager pcGetStateManager() {
        return pcStateManager ;
     }
     @Override
     public Object pcGetVersion() {
         if (pcStateManager  ==  null)
             return  null ;
         return  pcStateManager.getVersion();
         }
     @Override
     public void pcReplaceStateManager(StateManager sm)
         throws SecurityException {
         // An existing state manager decides what replaces it; only an unmanaged instance takes sm
         // directly.
         if (pcStateManager  !=  null)
             this . pcStateManager  =  pcStateManager.replaceStateManager(sm);
         else
             this . pcStateManager  = sm ;
         }
     /**
      * Transient, so Java serialization never writes it; a null state manager is what every
      * pcGet_/pcSet_ helper treats as the unmanaged case, where plain field reads and writes are
      * used.
      */
     protected transient StateManager pcStateManager;
     @Override
     public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object o) {
         // Key fields are never copied into an object id by this class; either overload throws
         // InternalException.
         throw new  InternalException();
         }
     @Override
     public void pcCopyKeyFieldsToObjectId(Object o) {
         throw new  InternalException();
         }
     @Override
     public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object o) {
         // The object id must be a LongId; any other id type fails here with ClassCastException.
         LongId o2 = (LongId)o;
         // 5 is the index of _id in pcFieldNames; it must change if that array is reordered.
         consumer.storeObjectField  ( 5 + pcInheritedFieldCount  , new  Long( o2.getId ( )  ) )  ;
         }
     public void pcCopyKeyFieldsFromObjectId(Object o) {
         LongId o2 = (LongId)o;
         _id  = new  Long( o2.getId ( )  )  ;
         }
     public Class pcGetIDOwningClass() {
         return  requestClass != null ? requestClass : (requestClass = classForName("com.ibm.cc.model.generated.Request")) ;
         }
     @Override
     public Object pcNewObjectIdInstance(Object o) {
         // Builds the id from its string form, so the argument must be a String.
         return  new  LongId(pcGetIDOwningClass(),(String )o) ;
         }
     @Override
     public Object pcNewObjectIdInstance() {
         return  new  LongId(pcGetIDOwningClass(),_id) ;
         }

    /**
     * Every getter below follows one rule: with no state manager the raw field is returned;
     * otherwise accessingField is called first with the absolute index, so a lazy or unloaded
     * field can be filled in before it is read.
     */
    private static final String pcGet_comments(Request instance) {
    if (instance.pcStateManager == null)
    return instance._comments;
    int index = pcInheritedFieldCount + 0;
    instance.pcStateManager.accessingField(index);
    return instance._comments;
}
/**
 * Every setter below follows one rule: with no state manager the field is assigned directly;
 * otherwise the old and new values are handed to the state manager, which writes the field itself
 * through pcReplaceField and records the change.
 */
private static final void pcSet_comments(Request instance,
    String value) {
    if (instance.pcStateManager == null) {
    instance._comments = value;
    return;
}
instance.pcStateManager.settingStringField(instance,
    pcInheritedFieldCount + 0, instance._comments, value, 0);
}


    private static final String pcGet_copyEmail(Request instance) {
    if (instance.pcStateManager == null)
    return instance._copyEmail;
    int index = pcInheritedFieldCount + 1;
    instance.pcStateManager.accessingField(index);
    return instance._copyEmail;
}
private static final void pcSet_copyEmail(Request instance,
    String value) {
    if (instance.pcStateManager == null) {
    instance._copyEmail = value;
    return;
}
instance.pcStateManager.settingStringField(instance,
    pcInheritedFieldCount + 1, instance._copyEmail, value, 0);
}


    private static final Date pcGet_creationDate(Request instance) {
    if (instance.pcStateManager == null)
    return instance._creationDate;
    int index = pcInheritedFieldCount + 2;
    instance.pcStateManager.accessingField(index);
    return instance._creationDate;
}
private static final void pcSet_creationDate(Request instance,
    Date value) {
    if (instance.pcStateManager == null) {
    instance._creationDate = value;
    return;
}
instance.pcStateManager.settingObjectField(instance,
    pcInheritedFieldCount + 2, instance._creationDate, value, 0);
}


    private static final Integer pcGet_entityId(Request instance) {
    if (instance.pcStateManager == null)
    return instance._entityId;
    int index = pcInheritedFieldCount + 3;
    instance.pcStateManager.accessingField(index);
    return instance._entityId;
}
private static final void pcSet_entityId(Request instance,
    Integer value) {
    if (instance.pcStateManager == null) {
    instance._entityId = value;
    return;
}
instance.pcStateManager.settingObjectField(instance,
    pcInheritedFieldCount + 3, instance._entityId, value, 0);
}


    private static final com.ibm.cc.model.ControlCenterUser pcGet_handler(Request instance) {
    if (instance.pcStateManager == null)
    return instance._handler;
    int index = pcInheritedFieldCount + 4;
    instance.pcStateManager.accessingField(index);
    return instance._handler;
}
private static final void pcSet_handler(Request instance,
    com.ibm.cc.model.ControlCenterUser value) {
    if (instance.pcStateManager == null) {
    instance._handler = value;
    return;
}
instance.pcStateManager.settingObjectField(instance,
    pcInheritedFieldCount + 4, instance._handler, value, 0);
}


    private static final Long pcGet_id(Request instance) {
    if (instance.pcStateManager == null)
    return instance._id;
    int index = pcInheritedFieldCount + 5;
    instance.pcStateManager.accessingField(index);
    return instance._id;
}
private static final void pcSet_id(Request instance, Long value) {
    if (instance.pcStateManager == null) {
    instance._id = value;
    return;
}
instance.pcStateManager.settingObjectField(instance,
    pcInheritedFieldCount + 5, instance._id, value, 0);
}


    private static final Date pcGet_modificationDate(Request instance) {
    if (instance.pcStateManager == null)
    return instance._modificationDate;
    int index = pcInheritedFieldCount + 6;
    instance.pcStateManager.accessingField(index);
    return instance._modificationDate;
}
private static final void pcSet_modificationDate(Request instance,
    Date value) {
    if (instance.pcStateManager == null) {
    instance._modificationDate = value;
    return;
}
instance.pcStateManager.settingObjectField(instance,
    pcInheritedFieldCount + 6, instance._modificationDate, value, 0);
}


    private static final String pcGet_recipientEmail(Request instance) {
    if (instance.pcStateManager == null)
    return instance._recipientEmail;
    int index = pcInheritedFieldCount + 7;
    instance.pcStateManager.accessingField(index);
    return instance._recipientEmail;
}
private static final void pcSet_recipientEmail(Request instance,
    String value) {
    if (instance.pcStateManager == null) {
    instance._recipientEmail = value;
    return;
}
instance.pcStateManager.settingStringField(instance,
    pcInheritedFieldCount + 7, instance._recipientEmail, value, 0);
}


    private static final String pcGet_requestData(Request instance) {
    if (instance.pcStateManager == null)
    return instance._requestData;
    int index = pcInheritedFieldCount + 8;
    instance.pcStateManager.accessingField(index);
    return instance._requestData;
}
private static final void pcSet_requestData(Request instance,
    String value) {
    if (instance.pcStateManager == null) {
    instance._requestData = value;
    return;
}
instance.pcStateManager.settingStringField(instance,
    pcInheritedFieldCount + 8, instance._requestData, value, 0);
}


    private static final com.ibm.cc.model.ControlCenterUser pcGet_requester(Request instance) {
    if (instance.pcStateManager == null)
    return instance._requester;
    int index = pcInheritedFieldCount + 9;
    instance.pcStateManager.accessingField(index);
    return instance._requester;
}
private static final void pcSet_requester(Request instance,
    com.ibm.cc.model.ControlCenterUser value) {
    if (instance.pcStateManager == null) {
    instance._requester = value;
    return;
}
instance.pcStateManager.settingObjectField(instance,
    pcInheritedFieldCount + 9, instance._requester, value, 0);
}


    private static final String pcGet_resultMessage(Request instance) {
    if (instance.pcStateManager == null)
    return instance._resultMessage;
    int index = pcInheritedFieldCount + 10;
    instance.pcStateManager.accessingField(index);
    return instance._resultMessage;
}
private static final void pcSet_resultMessage(Request instance,
    String value) {
    if (instance.pcStateManager == null) {
    instance._resultMessage = value;
    return;
}
instance.pcStateManager.settingStringField(instance,
    pcInheritedFieldCount + 10, instance._resultMessage, value, 0);
}


    private static final String pcGet_status(Request instance) {
    if (instance.pcStateManager == null)
    return instance._status;
    int index = pcInheritedFieldCount + 11;
    instance.pcStateManager.accessingField(index);
    return instance._status;
}
private static final void pcSet_status(Request instance,
    String value) {
    if (instance.pcStateManager == null) {
    instance._status = value;
    return;
}
instance.pcStateManager.settingStringField(instance,
    pcInheritedFieldCount + 11, instance._status, value, 0);
}


    private static final String pcGet_type(Request instance) {
    if (instance.pcStateManager == null)
    return instance._type;
    int index = pcInheritedFieldCount + 12;
    instance.pcStateManager.accessingField(index);
    return instance._type;
}
private static final void pcSet_type(Request instance, String value) {
    if (instance.pcStateManager == null) {
    instance._type = value;
    return;
}
instance.pcStateManager.settingStringField(instance,
    pcInheritedFieldCount + 12, instance._type, value, 0);
}


    private transient Object pcDetachedState;
    
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
         // a persistent instance.
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        // a Hollow or Transient instance
        if (pcGetDetachedState() != null &&
          pcGetDetachedState() != DESERIALIZED) {
            return Boolean.TRUE;
        }
        
        // pcisDetachedStateDefinitive always returns false, so after the test above this method
        // returns null, meaning unknown, and the null check below is never reached.
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        if (pcGetDetachedState() == null) {
            return Boolean.FALSE;
        }
        return null;
    }
    
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    @Override
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
    
    private void writeObject(ObjectOutputStream out)throws IOException {
        // Read before defaultWriteObject, because serializing may change what the state manager
        // reports.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();

        // When the state manager was serializing, the detached state is cleared after the write.
        if (serializing) {
            pcSetDetachedState(null);
        }
    }
    
    private void readObject(ObjectInputStream in) throws IOException,
                                         ClassNotFoundException {
        // Sets the state to deserialized instance.   
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
