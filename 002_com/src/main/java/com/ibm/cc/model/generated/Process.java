/*
 * Maps a stored process record onto an entity that also implements OpenJPA's PersistenceCapable
 * contract. The record holds identity, start and end times, counters, a status code, step names,
 * ten string tags, and links to a parent process, a server, file transfers and data-visibility
 * groups. Each public getter and setter goes through a private static pcGet_/pcSet_ pair. That
 * pair uses the backing field directly when no StateManager is attached, and otherwise reports the
 * read or hands the change to the manager, which writes back through pcReplaceField. The manager
 * addresses fields by one 0-based index shared by pcFieldNames, pcFieldTypes, pcFieldFlags, the
 * switch statements and the accessor offsets, so all of them must change together. Static lookup,
 * query and bulk-change entry points are bound to DEFINITION, and the nested Status enum converts
 * the stored status code to a typed value with a translatable label.
 */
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
 * Abstract base for the model-package Process class, which the casts throughout this class assume
 * is the concrete runtime type. The class implements PersistenceCapable itself instead of
 * inheriting it, so it carries its own state-manager slot, field table and serialization hooks.
 */
public abstract class Process extends Entity implements PersistenceCapable
{
  /**
   * Resolved once, when the class initializes, from the metadata manager by the model type's name.
   * Static initializers run in textual order, so this must stay above the Attribute constants,
   * which all call getAttribute on it.
   */
  public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType( "com.ibm.cc.model.Process" );
  
  /**
   * Attribute handles are looked up by their metadata name; they are listed in a different order
   * from the backing-field indexes used by the persistence code further down, and nothing links
   * the two orders.
   */
  public static final Attribute BYTES_TRANSFERRED = DEFINITION.getAttribute( "bytesTransferred" );
  public static final Attribute CORRELATION_ID = DEFINITION.getAttribute( "correlationId" );
  public static final Attribute CURRENT_STEP_NAME = DEFINITION.getAttribute( "currentStepName" );
  public static final Attribute DATA_VISIBILITY_GROUPS = DEFINITION.getAttribute( "dataVisibilityGroups" );
  public static final Attribute DURATION = DEFINITION.getAttribute( "duration" );
  public static final Attribute ENDED = DEFINITION.getAttribute( "ended" );
  public static final Attribute FILE_TRANSFERS = DEFINITION.getAttribute( "fileTransfers" );
  public static final Attribute LAST_MESSAGE_TEXT = DEFINITION.getAttribute( "lastMessageText" );
  public static final Attribute LAST_MESSAGE_ID = DEFINITION.getAttribute( "lastMessageId" );
  public static final Attribute NUM_EVENTS = DEFINITION.getAttribute( "numEvents" );
  public static final Attribute NUM_TRANSFERS = DEFINITION.getAttribute( "numTransfers" );
  public static final Attribute ORIG_NODE = DEFINITION.getAttribute( "origNode" );
  public static final Attribute PARENT = DEFINITION.getAttribute( "parent" );
  public static final Attribute PCT_COMPLETE = DEFINITION.getAttribute( "pctComplete" );
  public static final Attribute PROCESS_ID = DEFINITION.getAttribute( "processId" );
  public static final Attribute PROCESS_NAME = DEFINITION.getAttribute( "processName" );
  /**
   * parseIdentity uses this attribute's type to turn a string key into an identity value.
   */
  public static final Attribute ID = DEFINITION.getAttribute( "id" );
  public static final Attribute QUEUE_NAME = DEFINITION.getAttribute( "queueName" );
  public static final Attribute REMOTE_NODE = DEFINITION.getAttribute( "remoteNode" );
  public static final Attribute RETURN_CODE = DEFINITION.getAttribute( "returnCode" );
  public static final Attribute SERVER = DEFINITION.getAttribute( "server" );
  public static final Attribute STARTED = DEFINITION.getAttribute( "started" );
  public static final Attribute STARTED_DAY = DEFINITION.getAttribute( "startedDay" );
  public static final Attribute STARTED_MONTH = DEFINITION.getAttribute( "startedMonth" );
  /**
   * The attribute stores the raw code string of a Status constant, such as "inprogress", not the
   * enum constant's name.
   */
  public static final Attribute STATUS = DEFINITION.getAttribute( "status" );
  public static final Attribute STEP_NAMES = DEFINITION.getAttribute( "stepNames" );
  public static final Attribute SUBMITTER = DEFINITION.getAttribute( "submitter" );
  public static final Attribute TAG1 = DEFINITION.getAttribute( "tag1" );
  public static final Attribute TAG10 = DEFINITION.getAttribute( "tag10" );
  public static final Attribute TAG2 = DEFINITION.getAttribute( "tag2" );
  public static final Attribute TAG3 = DEFINITION.getAttribute( "tag3" );
  public static final Attribute TAG4 = DEFINITION.getAttribute( "tag4" );
  public static final Attribute TAG5 = DEFINITION.getAttribute( "tag5" );
  public static final Attribute TAG6 = DEFINITION.getAttribute( "tag6" );
  public static final Attribute TAG7 = DEFINITION.getAttribute( "tag7" );
  public static final Attribute TAG8 = DEFINITION.getAttribute( "tag8" );
  public static final Attribute TAG9 = DEFINITION.getAttribute( "tag9" );
  public static final Attribute NODE_TYPE = DEFINITION.getAttribute( "nodeType" );
  /**
   * Protected so that instances are created through newInstance, the persistence layer or a
   * subclass, never directly from outside.
   */
  protected Process(){}
  
  /**
   * Like every scalar getter here, this delegates to its pcGet_ helper, so an instance managed by
   * a StateManager reports the read (field index 0 here) before the value is returned.
   */
  public Long getBytesTransferred()
  {
    return this.pcGet_bytesTransferred(this);
  }
  
  public void setBytesTransferred( Long value )
  {
    this.pcSet_bytesTransferred( this,value );
  }

  public String getCorrelationId()
  {
    return this.pcGet_correlationId(this);
  }
  
  public void setCorrelationId( String value )
  {
    this.pcSet_correlationId( this,value );
  }

  public String getCurrentStepName()
  {
    return this.pcGet_currentStepName(this);
  }
  
  public void setCurrentStepName( String value )
  {
    this.pcSet_currentStepName( this,value );
  }

  /**
   * Reads the size of the live set. After pcClearFields has nulled the field and before the
   * manager replaces it, this throws a NullPointerException.
   */
  public int getDataVisibilityGroupCount()
  {
    return this.getDataVisibilityGroups().size();
  }
  
  /**
   * The contains check means a duplicate leaves the set untouched; because the set is a
   * LinkedHashSet, new members keep their insertion order.
   */
  public void addToDataVisibilityGroups( com.ibm.cc.model.DataVisibilityGroup value )
  {
    if ( ! this.getDataVisibilityGroups().contains( value ) )
    {
      this.getDataVisibilityGroups().add( value );
    }
  }

  /**
   * Removing a value that is not present leaves the set unchanged.
   */
  public void removeFromDataVisibilityGroups( com.ibm.cc.model.DataVisibilityGroup value )
  {
    this.getDataVisibilityGroups().remove( value );
  }
  
  public void removeAllDataVisibilityGroups()
  {
    this.getDataVisibilityGroups().clear();
  }
  
  /**
   * Returns the backing set object itself, not a copy, so callers who add or remove through it
   * change this entity's relationship directly.
   */
  public Set<com.ibm.cc.model.DataVisibilityGroup> getDataVisibilityGroups()
  {
    return this.pcGet_dataVisibilityGroups(this);
  }
  
  /**
   * Unlike the scalar setters, this does not call pcSet_dataVisibilityGroups; it passes the
   * DATA_VISIBILITY_GROUPS attribute and the value to the inherited setValue.
   */
  public void setDataVisibilityGroups( Set<com.ibm.cc.model.DataVisibilityGroup> value )
  {
    this.setValue( DATA_VISIBILITY_GROUPS,value );
  }

  public Long getDuration()
  {
    return this.pcGet_duration(this);
  }
  
  public void setDuration( Long value )
  {
    this.pcSet_duration( this,value );
  }

  public Date getEnded()
  {
    return this.pcGet_ended(this);
  }
  
  public void setEnded( Date value )
  {
    this.pcSet_ended( this,value );
  }

  public int getFileTransferCount()
  {
    return this.getFileTransfers().size();
  }
  
  /**
   * The back-reference on the transfer is set before the membership check. It is set even when the
   * transfer is already in the set, and a null value fails with a NullPointerException before the
   * set is touched.
   */
  public void addToFileTransfers( com.ibm.cc.model.FileTransfer value )
  {
    // Casting this to the model subclass only succeeds when the runtime instance is that subclass,
    // which newInstance and findByKey also assume.
    value.setProcess((com.ibm.cc.model.Process)(this));
    if ( ! this.getFileTransfers().contains( value ) )
    {
      this.getFileTransfers().add( value );
    }
  }

  /**
   * Only the set is changed here; the removed transfer keeps whatever process it last pointed to.
   */
  public void removeFromFileTransfers( com.ibm.cc.model.FileTransfer value )
  {
    this.getFileTransfers().remove( value );
  }
  
  /**
   * Clears membership only; back-references on the former members are not reset.
   */
  public void removeAllFileTransfers()
  {
    this.getFileTransfers().clear();
  }
  
  public Set<com.ibm.cc.model.FileTransfer> getFileTransfers()
  {
    return this.pcGet_fileTransfers(this);
  }
  
  /**
   * Goes through the inherited setValue with the FILE_TRANSFERS attribute, not through
   * pcSet_fileTransfers, and sets no back-references on the new members.
   */
  public void setFileTransfers( Set<com.ibm.cc.model.FileTransfer> value )
  {
    this.setValue( FILE_TRANSFERS,value );
  }

  public String getLastMessageText()
  {
    return this.pcGet_lastMessageText(this);
  }
  
  public void setLastMessageText( String value )
  {
    this.pcSet_lastMessageText( this,value );
  }

  public String getLastMessageId()
  {
    return this.pcGet_lastMessageId(this);
  }
  
  public void setLastMessageId( String value )
  {
    this.pcSet_lastMessageId( this,value );
  }

  public Integer getNumEvents()
  {
    return this.pcGet_numEvents(this);
  }
  
  public void setNumEvents( Integer value )
  {
    this.pcSet_numEvents( this,value );
  }

  public Integer getNumTransfers()
  {
    return this.pcGet_numTransfers(this);
  }
  
  public void setNumTransfers( Integer value )
  {
    this.pcSet_numTransfers( this,value );
  }

  public String getOrigNode()
  {
    return this.pcGet_origNode(this);
  }
  
  public void setOrigNode( String value )
  {
    this.pcSet_origNode( this,value );
  }

  /**
   * The parent is another model Process, so processes can form a chain; nothing here checks for a
   * cycle or for a process naming itself.
   */
  public com.ibm.cc.model.Process getParent()
  {
    return this.pcGet_parent(this);
  }
  
  public void setParent( com.ibm.cc.model.Process value )
  {
    this.pcSet_parent( this,value );
  }

  public Integer getPctComplete()
  {
    return this.pcGet_pctComplete(this);
  }
  
  public void setPctComplete( Integer value )
  {
    this.pcSet_pctComplete( this,value );
  }

  public String getProcessId()
  {
    return this.pcGet_processId(this);
  }
  
  public void setProcessId( String value )
  {
    this.pcSet_processId( this,value );
  }

  public String getProcessName()
  {
    return this.pcGet_processName(this);
  }
  
  public void setProcessName( String value )
  {
    this.pcSet_processName( this,value );
  }

  /**
   * The identity value; getIdentity and pcNewObjectIdInstance both read the same field, at index
   * 7.
   */
  public Long getId()
  {
    return this.pcGet_id(this);
  }
  
  public void setId( Long value )
  {
    this.pcSet_id( this,value );
  }

  public String getQueueName()
  {
    return this.pcGet_queueName(this);
  }
  
  public void setQueueName( String value )
  {
    this.pcSet_queueName( this,value );
  }

  public String getRemoteNode()
  {
    return this.pcGet_remoteNode(this);
  }
  
  public void setRemoteNode( String value )
  {
    this.pcSet_remoteNode( this,value );
  }

  public String getReturnCode()
  {
    return this.pcGet_returnCode(this);
  }
  
  public void setReturnCode( String value )
  {
    this.pcSet_returnCode( this,value );
  }

  public com.ibm.cc.model.Server getServer()
  {
    return this.pcGet_server(this);
  }
  
  public void setServer( com.ibm.cc.model.Server value )
  {
    this.pcSet_server( this,value );
  }

  public Date getStarted()
  {
    return this.pcGet_started(this);
  }
  
  public void setStarted( Date value )
  {
    this.pcSet_started( this,value );
  }

  public Date getStartedDay()
  {
    return this.pcGet_startedDay(this);
  }
  
  public void setStartedDay( Date value )
  {
    this.pcSet_startedDay( this,value );
  }

  public Date getStartedMonth()
  {
    return this.pcGet_startedMonth(this);
  }
  
  public void setStartedMonth( Date value )
  {
    this.pcSet_startedMonth( this,value );
  }

  /**
   * Returns the stored code string; getStatusEnum converts it to a Status constant.
   */
  public String getStatus()
  {
    return this.pcGet_status(this);
  }
  
  /**
   * Stores any string unchecked. A value outside the Status codes is accepted here, but
   * getStatusEnum and parseStatus will throw on it later.
   */
  public void setStatus( String value )
  {
    this.pcSet_status( this,value );
  }

  public String getStepNames()
  {
    return this.pcGet_stepNames(this);
  }
  
  public void setStepNames( String value )
  {
    this.pcSet_stepNames( this,value );
  }

  public String getSubmitter()
  {
    return this.pcGet_submitter(this);
  }
  
  public void setSubmitter( String value )
  {
    this.pcSet_submitter( this,value );
  }

  public String getTag1()
  {
    return this.pcGet_tag1(this);
  }
  
  public void setTag1( String value )
  {
    this.pcSet_tag1( this,value );
  }

  public String getTag10()
  {
    return this.pcGet_tag10(this);
  }
  
  public void setTag10( String value )
  {
    this.pcSet_tag10( this,value );
  }

  public String getTag2()
  {
    return this.pcGet_tag2(this);
  }
  
  public void setTag2( String value )
  {
    this.pcSet_tag2( this,value );
  }

  public String getTag3()
  {
    return this.pcGet_tag3(this);
  }
  
  public void setTag3( String value )
  {
    this.pcSet_tag3( this,value );
  }

  public String getTag4()
  {
    return this.pcGet_tag4(this);
  }
  
  public void setTag4( String value )
  {
    this.pcSet_tag4( this,value );
  }

  public String getTag5()
  {
    return this.pcGet_tag5(this);
  }
  
  public void setTag5( String value )
  {
    this.pcSet_tag5( this,value );
  }

  public String getTag6()
  {
    return this.pcGet_tag6(this);
  }
  
  public void setTag6( String value )
  {
    this.pcSet_tag6( this,value );
  }

  public String getTag7()
  {
    return this.pcGet_tag7(this);
  }
  
  public void setTag7( String value )
  {
    this.pcSet_tag7( this,value );
  }

  public String getTag8()
  {
    return this.pcGet_tag8(this);
  }
  
  public void setTag8( String value )
  {
    this.pcSet_tag8( this,value );
  }

  public String getTag9()
  {
    return this.pcGet_tag9(this);
  }
  
  public void setTag9( String value )
  {
    this.pcSet_tag9( this,value );
  }

  /**
   * Stored at field index 10, between the message fields and the counters, because the field table
   * follows the lexical order of the field names.
   */
  public Integer getNodeType()
  {
    return this.pcGet_nodeType(this);
  }
  
  public void setNodeType( Integer value )
  {
    this.pcSet_nodeType( this,value );
  }

  /**
   * Each call returns a new query builder bound to DEFINITION; the generic type is the model
   * subclass, so results need no cast.
   */
  public static  ObjectQuery<com.ibm.cc.model.Process> select()
  {
    return new ObjectQuery<com.ibm.cc.model.Process>( DEFINITION );
  }
  
  /**
   * New bulk-update builder for this type; nothing runs until the caller uses the builder.
   */
  public static  ObjectUpdate<com.ibm.cc.model.Process> bulkUpdate()
  {
    return new ObjectUpdate<com.ibm.cc.model.Process>( DEFINITION );
  }

  /**
   * New bulk-delete builder for this type, bound to the same DEFINITION as select.
   */
  public static  ObjectDelete<com.ibm.cc.model.Process> bulkDelete()
  {
    return new ObjectDelete<com.ibm.cc.model.Process>( DEFINITION );
  }

  /**
   * Picks a reader in three steps: first the default read service obtained with arguments
   * (true,false), then the one obtained with (false,false), and, if both are null, the current
   * PersistenceSession's findByKey with the mapped Java class.
   */
  public static com.ibm.cc.model.Process findByKey( Long id )
  throws NoSuchObjectException
  {
    ReadService<? extends Entity> read = DEFINITION.getDefaultReadService( true,false );

    if ( read == null )
    {
      read = DEFINITION.getDefaultReadService( false,false );
    }
    
    if ( read == null )
    {
      // Fallback when DEFINITION offers no read service; it needs a current session to be
      // available on this thread.
      return (com.ibm.cc.model.Process) PersistenceSession.currentSession().findByKey( DEFINITION.getJavaClass(), id );
    }
    else
    {
      // The second argument false is passed to the read service's findByKey; its meaning lies in
      // ReadService.
      return (com.ibm.cc.model.Process) read.findByKey( id,false );
    }
  }

  /**
   * Converts the string through parseIdentity before any lookup. A null key therefore throws a
   * NullPointerException without touching a read service, and the rest follows the same three-step
   * order as the Long overload.
   */
  public static com.ibm.cc.model.Process findByKey( String idAsString )
  throws NoSuchObjectException
  {
    Object id = parseIdentity( idAsString );
    
    ReadService<? extends Entity> read = DEFINITION.getDefaultReadService( true,false );

    if ( read == null )
    {
      read = DEFINITION.getDefaultReadService( false,false );
    }
    
    if ( read == null )
    {
      return (com.ibm.cc.model.Process) PersistenceSession.currentSession().findByKey( DEFINITION.getJavaClass(), id );
    }
    else
    {
      return (com.ibm.cc.model.Process) read.findByKey( id,false );
    }
  }

  @Override
  public EntityDefinition getDefinition()
  {
    return DEFINITION;
  }
  
  /**
   * Reads the id through pcGet_id rather than the raw field, so a managed instance first gets the
   * chance to load field 7.
   */
  @Override
  public Object getIdentity()
  {
    return this.pcGet_id(this);
  }

  /**
   * A null string fails immediately with a NullPointerException that carries a message; any other
   * string is converted by the ID attribute's type, and that type decides what happens on text it
   * cannot parse.
   */
  public static Object parseIdentity( String idAsString )
  {
    if ( idAsString == null )
    {
      throw new NullPointerException( "parseIdentity passed a null key to parse!" );
    }
    
    return ID.getType().toValue( idAsString );
  }

  /**
   * Creation goes through DEFINITION, so the runtime class is whatever the metadata maps this type
   * to, cast to the model subclass.
   */
  public static com.ibm.cc.model.Process newInstance()
  {
    return (com.ibm.cc.model.Process) DEFINITION.newInstance();
  }
  
  /**
   * Only narrows the return type of the inherited refetch; allowCached is passed through
   * unchanged.
   */
  @Override
  public com.ibm.cc.model.Process refetch( boolean allowCached )
  {
    return (com.ibm.cc.model.Process) super.refetch( allowCached );
  }
  
  /**
   * The copy is made by the inherited clone and then detached from state tracking.
   */
  @Override
  public Process clone()
  {
    Process copy = (Process) super.clone();
    // Clearing the manager makes the copy unmanaged: its accessors then read and write its own
    // fields directly instead of reporting to the original's manager.
    copy.pcStateManager = null;
    
    return copy;
  }

  /**
   * Each isStatus method compares a constant's code with the stored string. The constant is on the
   * left, so a null status yields false. For example, a stored "errors" makes only this method
   * return true.
   */
  public boolean isStatusCompletewitherrors()
  {
    return Status.COMPLETE_WITH_ERRORS.getCode().equals( getStatus() );
  }
  
  public boolean isStatusEnded()
  {
    return Status.ENDED.getCode().equals( getStatus() );
  }
  
  public boolean isStatusFailed()
  {
    return Status.FAILED.getCode().equals( getStatus() );
  }
  
  public boolean isStatusInprogress()
  {
    return Status.IN_PROGRESS.getCode().equals( getStatus() );
  }
  
  public boolean isStatusQueued()
  {
    return Status.QUEUED.getCode().equals( getStatus() );
  }
  
  public boolean isStatusSuccess()
  {
    return Status.SUCCESS.getCode().equals( getStatus() );
  }
  
  public boolean isStatusSummarizefailed()
  {
    return Status.SUMMARIZE_FAILED.getCode().equals( getStatus() );
  }
  
  public boolean isStatusUnknown()
  {
    return Status.UNKNOWN.getCode().equals( getStatus() );
  }
  
  public boolean isStatusUpgraded()
  {
    return Status.UPGRADED.getCode().equals( getStatus() );
  }
  
  public boolean isStatusUsercompleted()
  {
    return Status.USER_COMPLETED.getCode().equals( getStatus() );
  }
  
  public boolean isStatusUsercompletednotsummarized()
  {
    return Status.USER_COMPLETED_NOT_SUMMARIZED.getCode().equals( getStatus() );
  }
  
  /**
   * Pairs each stored code with an English label. Codes are not the constant names, for example
   * COMPLETE_WITH_ERRORS is stored as "errors" and USER_COMPLETED_NOT_SUMMARIZED as "user
   * completed ns".
   */
  public enum Status
  {
    COMPLETE_WITH_ERRORS( "errors","Complete with errors" ),
    ENDED( "ended","Ended" ),
    FAILED( "failed","Failed" ),
    IN_PROGRESS( "inprogress","In progress" ),
    QUEUED( "queued","Queued" ),
    SUCCESS( "success","Success" ),
    SUMMARIZE_FAILED( "summarize failed","Summarize failed" ),
    UNKNOWN( "unknown","Unknown" ),
    UPGRADED( "upgraded","Upgraded" ),
    USER_COMPLETED( "user completed","User completed" ),
    USER_COMPLETED_NOT_SUMMARIZED( "user completed ns","User completed not summarized" );
    
    private String _code;
    private Message _display;
    /**
     * The second argument is the English label. It forms both the message key suffix and the
     * default text, so FAILED gets key "entity.Process.attributes.status.Failed" with text
     * "Failed".
     */
    private Status( String code,String messageID )
    {
      _code = code;
      _display = new EnglishMessage( "entity.Process.attributes.status." + messageID,messageID );
    }
    
    public String getCode()
    {
      return _code;
    }
    
    /**
     * Translates the message on each call instead of caching a string, so the result follows
     * whatever translate resolves at call time.
     */
    public String getDisplay()
    {
      return _display.translate();
    }
  }
  
  /**
   * Exact, case-sensitive match on the codes listed in Status; every new constant needs a branch
   * here as well. For example, "summarize failed" returns SUMMARIZE_FAILED, null returns null, and
   * "Failed" throws a RuntimeException naming the value.
   */
  public static Status parseStatus( String value )
  {
    if ( value == null ) return null;
    else if ( value.equals( "errors" ) ) return Status.COMPLETE_WITH_ERRORS;
    else if ( value.equals( "ended" ) ) return Status.ENDED;
    else if ( value.equals( "failed" ) ) return Status.FAILED;
    else if ( value.equals( "inprogress" ) ) return Status.IN_PROGRESS;
    else if ( value.equals( "queued" ) ) return Status.QUEUED;
    else if ( value.equals( "success" ) ) return Status.SUCCESS;
    else if ( value.equals( "summarize failed" ) ) return Status.SUMMARIZE_FAILED;
    else if ( value.equals( "unknown" ) ) return Status.UNKNOWN;
    else if ( value.equals( "upgraded" ) ) return Status.UPGRADED;
    else if ( value.equals( "user completed" ) ) return Status.USER_COMPLETED;
    else if ( value.equals( "user completed ns" ) ) return Status.USER_COMPLETED_NOT_SUMMARIZED;
    else throw new RuntimeException( "Unrecognized code value for status: " + value );
  }

  /**
   * Returns null for an unset status; for any other stored string it delegates to parseStatus, so
   * an unrecognized code throws instead of returning null.
   */
  public Status getStatusEnum()
  {
    if ( getStatus() == null )
    {
      return null;
    }
    else
    {
      return parseStatus( getStatus() );
    }
  }

  /**
   * Typed overload that stores the constant's code, or clears the field for null; both paths go
   * through pcSet_status, so a managed instance records the change.
   */
  public void setStatus( Status value )
  {
    if ( value == null )
    {
      this.pcSet_status( this,null );
    }
    else
    {
      this.pcSet_status( this,value.getCode() );
    }
  }

  /**
   * If the metadata names an identifying attribute and that value is non-null, the value's text is
   * returned. Otherwise the result is built from the type name and the id.
   */
  @Override
  public String toDisplay()
  {
    if ( DEFINITION.getIdentifyingAttribute() != null )
    {
      Object value = getValue( DEFINITION.getIdentifyingAttribute() );
      
      if ( value != null )
      {
        if ( value instanceof String )
        {
          return (String) value;
        }
        else
        {
          return value.toString();
        }
      }
    }
    
    // Fallback format, traced: an id of 42 gives "Process(42)"; an unset id gives "Process(null)"
    // because appending a null object writes "null".
    StringBuffer sb = new StringBuffer();
    sb.append( "Process" );
    sb.append( "(" );
    sb.append( getId() );
    sb.append( ")" );
    
    return sb.toString();
  }
  
  /**
   * The backing fields read and written by the pc helpers. Their declaration order here happens to
   * match the index order in pcFieldNames, but the index, not the position in the source, is what
   * binds them.
   */
  private Long _bytesTransferred;
  private String _correlationId;
  private String _currentStepName;
  /**
   * Starts as an empty insertion-ordered set, so an entity that has not been loaded can use the
   * add and count helpers without a null check; pcClearFields sets it to null.
   */
  private LinkedHashSet<com.ibm.cc.model.DataVisibilityGroup> _dataVisibilityGroups =
    new LinkedHashSet<com.ibm.cc.model.DataVisibilityGroup>();
  private Long _duration;
  private Date _ended;
  private LinkedHashSet<com.ibm.cc.model.FileTransfer> _fileTransfers =
    new LinkedHashSet<com.ibm.cc.model.FileTransfer>();
  private Long _id;
  private String _lastMessageId;
  private String _lastMessageText;
  private Integer _nodeType;
  private Integer _numEvents;
  private Integer _numTransfers;
  private String _origNode;
  private com.ibm.cc.model.Process _parent;
  private Integer _pctComplete;
  private String _processId;
  private String _processName;
  private String _queueName;
  private String _remoteNode;
  private String _returnCode;
  private com.ibm.cc.model.Server _server;
  private Date _started;
  private Date _startedDay;
  private Date _startedMonth;
  private String _status;
  private String _stepNames;
  private String _submitter;
  private String _tag1;
  private String _tag10;
  private String _tag2;
  private String _tag3;
  private String _tag4;
  private String _tag5;
  private String _tag6;
  private String _tag7;
  private String _tag8;
  private String _tag9;
  
  // OpenJPA persistence-capable support
  private static int pcInheritedFieldCount = 0;
  /**
   * Field index table, in lexical order of the names: _id is index 7, _status is 25, and _tag10
   * sorts between _tag1 and _tag2 at index 29. pcFieldTypes, pcFieldFlags, the switch cases and
   * the accessor offsets all use these positions.
   */
  private static String[] pcFieldNames = {
    "_bytesTransferred",
    "_correlationId",
    "_currentStepName",
    "_dataVisibilityGroups",
    "_duration",
    "_ended",
    "_fileTransfers",
    "_id",
    "_lastMessageId",
    "_lastMessageText",
    "_nodeType",
    "_numEvents",
    "_numTransfers",
    "_origNode",
    "_parent",
    "_pctComplete",
    "_processId",
    "_processName",
    "_queueName",
    "_remoteNode",
    "_returnCode",
    "_server",
    "_started",
    "_startedDay",
    "_startedMonth",
    "_status",
    "_stepNames",
    "_submitter",
    "_tag1",
    "_tag10",
    "_tag2",
    "_tag3",
    "_tag4",
    "_tag5",
    "_tag6",
    "_tag7",
    "_tag8",
    "_tag9"
  };
  /**
   * Declared type per field index, in the same order as pcFieldNames. Each entry reuses the cached
   * Class in a static field or loads it once and stores it there.
   */
  private static Class[] pcFieldTypes = new Class[]{
    (Process.longClass != null) ? Process.longClass : (Process.longClass =
      loadClass("java.lang.Long")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.linkedHashSetClass != null) ? Process.linkedHashSetClass : (Process.linkedHashSetClass =
      loadClass("java.util.LinkedHashSet")),
    (Process.longClass != null) ? Process.longClass : (Process.longClass =
      loadClass("java.lang.Long")),
    (Process.dateClass != null) ? Process.dateClass : (Process.dateClass =
      loadClass("java.util.Date")),
    (Process.linkedHashSetClass != null) ? Process.linkedHashSetClass : (Process.linkedHashSetClass =
      loadClass("java.util.LinkedHashSet")),
    (Process.longClass != null) ? Process.longClass : (Process.longClass =
      loadClass("java.lang.Long")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.integerClass != null) ? Process.integerClass : (Process.integerClass =
      loadClass("java.lang.Integer")),
    (Process.integerClass != null) ? Process.integerClass : (Process.integerClass =
      loadClass("java.lang.Integer")),
    (Process.integerClass != null) ? Process.integerClass : (Process.integerClass =
      loadClass("java.lang.Integer")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.processClass != null) ? Process.processClass : (Process.processClass =
      loadClass("com.ibm.cc.model.Process")),
    (Process.integerClass != null) ? Process.integerClass : (Process.integerClass =
      loadClass("java.lang.Integer")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.serverClass != null) ? Process.serverClass : (Process.serverClass =
      loadClass("com.ibm.cc.model.Server")),
    (Process.dateClass != null) ? Process.dateClass : (Process.dateClass =
      loadClass("java.util.Date")),
    (Process.dateClass != null) ? Process.dateClass : (Process.dateClass =
      loadClass("java.util.Date")),
    (Process.dateClass != null) ? Process.dateClass : (Process.dateClass =
      loadClass("java.util.Date")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String")),
    (Process.stringClass != null) ? Process.stringClass : (Process.stringClass =
      loadClass("java.lang.String"))
  };
  /**
   * One flag byte per field index, handed to PCRegistry unchanged; an added or moved field needs
   * its entry at the matching position.
   */
  private static byte[] pcFieldFlags = new byte[]{
    26,
    26,
    26,
    21,
    26,
    26,
    21,
    26,
    26,
    26,
    26,
    26,
    26,
    26,
    21,
    26,
    26,
    26,
    26,
    26,
    26,
    21,
    26,
    26,
    26,
    26,
    26,
    26,
    26,
    26,
    26,
    26,
    26,
    26,
    26,
    26,
    26,
    26
  };
  /**
   * No persistent superclass is registered, which is why pcInheritedFieldCount is 0 and local
   * field indexes equal absolute ones.
   */
  private static Class pcPCSuperclass = null;
  
  static{
    // Runs after the arrays above have been initialized, since static initializers execute top to
    // bottom. It registers this class with its field table, no persistent superclass and the alias
    // "Process".
    PCRegistry.register( (Process.generatedProcessClass != null) ? Process.generatedProcessClass
        : (Process.generatedProcessClass = loadClass("com.ibm.cc.model.generated.Process")),
      pcFieldNames,pcFieldTypes,pcFieldFlags,pcPCSuperclass,"Process",null);
  }
  /**
   * Null means the instance is unmanaged. The field is transient, so a deserialized copy also
   * starts with no manager.
   */
  protected transient StateManager pcStateManager;
  /**
   * These Class caches have no initializers. Declaring them below the arrays therefore does not
   * reset the values stored while pcFieldTypes was built, because only explicit initializers run
   * in textual order.
   */
  static Class longClass;
  static Class stringClass;
  static Class linkedHashSetClass;
  static Class dateClass;
  static Class integerClass;
  static Class processClass;
  static Class serverClass;
  static Class generatedProcessClass;
  /**
   * Turns a ClassNotFoundException into a NoClassDefFoundError, so a missing type makes class
   * initialization fail with an Error instead of a checked exception.
   */
  static Class loadClass(String s)
  {
    try
      {
        return Class.forName(s);
      }
    catch (ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
   }
  /**
   * Returns a fixed contract value that OpenJPA checks; the value is part of the contract and must
   * not change.
   */
  public int pcGetEnhancementContractVersion()
  {
    return 1674154;
  }
  /**
   * Nulls all 38 backing fields without notifying any manager, including the two sets that
   * otherwise start out empty.
   */
  protected void pcClearFields()
  {
    this._bytesTransferred = null;
    this._correlationId = null;
    this._currentStepName = null;
    this._dataVisibilityGroups = null;
    this._duration = null;
    this._ended = null;
    this._fileTransfers = null;
    this._id = null;
    this._lastMessageId = null;
    this._lastMessageText = null;
    this._nodeType = null;
    this._numEvents = null;
    this._numTransfers = null;
    this._origNode = null;
    this._parent = null;
    this._pctComplete = null;
    this._processId = null;
    this._processName = null;
    this._queueName = null;
    this._remoteNode = null;
    this._returnCode = null;
    this._server = null;
    this._started = null;
    this._startedDay = null;
    this._startedMonth = null;
    this._status = null;
    this._stepNames = null;
    this._submitter = null;
    this._tag1 = null;
    this._tag10 = null;
    this._tag2 = null;
    this._tag3 = null;
    this._tag4 = null;
    this._tag5 = null;
    this._tag6 = null;
    this._tag7 = null;
    this._tag8 = null;
    this._tag9 = null;
  }
  
  /**
   * This abstract type cannot supply new managed instances through this path; both overloads throw
   * UserException.
   */
  public PersistenceCapable pcNewInstance( StateManager sm,Object oid,boolean clear )
  {
    throw new UserException();
  }
  
  public PersistenceCapable pcNewInstance( StateManager sm,boolean clear )
  {
    throw new UserException();
  }
  
  /**
   * Must equal the number of entries in pcFieldNames (indexes 0 to 37) and the number of cases in
   * each switch.
   */
  protected static int pcGetManagedFieldCount()
  {
    return 38;
  }
  
  /**
   * Asks the state manager for field index's new value and stores it. String fields use
   * replaceStringField and all others use replaceObjectField, with a cast to the declared type.
   * For example, index 25 assigns _status.
   */
  public void pcReplaceField( int index )
  {
    // Turns the absolute index into a local one; with no inherited fields this subtracts 0, and
    // the absolute index is rebuilt for the manager call.
    index = index - pcInheritedFieldCount;
    // Negative indexes are rejected here; indexes above 37 fall through to the default branch,
    // which throws the same exception.
    if (index < 0) throw new IllegalArgumentException();
    switch (index)
    	{
    		case 0:
    			this._bytesTransferred = (Long)this.pcStateManager.replaceObjectField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 1:
    			this._correlationId = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 2:
    			this._currentStepName = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 3:
    			this._dataVisibilityGroups = (LinkedHashSet)this.pcStateManager.replaceObjectField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 4:
    			this._duration = (Long)this.pcStateManager.replaceObjectField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 5:
    			this._ended = (Date)this.pcStateManager.replaceObjectField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 6:
    			this._fileTransfers = (LinkedHashSet)this.pcStateManager.replaceObjectField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 7:
    			this._id = (Long)this.pcStateManager.replaceObjectField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 8:
    			this._lastMessageId = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 9:
    			this._lastMessageText = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 10:
    			this._nodeType = (Integer)this.pcStateManager.replaceObjectField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 11:
    			this._numEvents = (Integer)this.pcStateManager.replaceObjectField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 12:
    			this._numTransfers = (Integer)this.pcStateManager.replaceObjectField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 13:
    			this._origNode = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 14:
    			this._parent = (com.ibm.cc.model.Process)this.pcStateManager.replaceObjectField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 15:
    			this._pctComplete = (Integer)this.pcStateManager.replaceObjectField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 16:
    			this._processId = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 17:
    			this._processName = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 18:
    			this._queueName = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 19:
    			this._remoteNode = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 20:
    			this._returnCode = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 21:
    			this._server = (com.ibm.cc.model.Server)this.pcStateManager.replaceObjectField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 22:
    			this._started = (Date)this.pcStateManager.replaceObjectField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 23:
    			this._startedDay = (Date)this.pcStateManager.replaceObjectField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 24:
    			this._startedMonth = (Date)this.pcStateManager.replaceObjectField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 25:
    			this._status = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 26:
    			this._stepNames = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 27:
    			this._submitter = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 28:
    			this._tag1 = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 29:
    			this._tag10 = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 30:
    			this._tag2 = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 31:
    			this._tag3 = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 32:
    			this._tag4 = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 33:
    			this._tag5 = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 34:
    			this._tag6 = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 35:
    			this._tag7 = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 36:
    			this._tag8 = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		case 37:
    			this._tag9 = (String)this.pcStateManager.replaceStringField(this,index + pcInheritedFieldCount);
    			return;
    
    		default:
    			throw new IllegalArgumentException();
    	}

  }
  
  /**
   * Replaces the fields one at a time in array order, so an invalid index stops the loop after the
   * earlier fields have already been replaced.
   */
  public void pcReplaceFields( int[] index )
  {
    for(int i = 0; i < index.length; i++)
    	{
    		this.pcReplaceField(index[i]);
    	}

  }
  
  /**
   * The reverse of pcReplaceField: passes the current raw value of one field to the manager,
   * through providedStringField for strings and providedObjectField for everything else.
   */
  public void pcProvideField( int index )
  {
    index = index - pcInheritedFieldCount;
    if (index < 0) throw new IllegalArgumentException();
    switch (index)
    	{
    		case 0:
    			this.pcStateManager.providedObjectField(this,index + pcInheritedFieldCount,this._bytesTransferred);
    			return;
    
    		case 1:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._correlationId);
    			return;
    
    		case 2:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._currentStepName);
    			return;
    
    		case 3:
    			this.pcStateManager.providedObjectField(this,index + pcInheritedFieldCount,this._dataVisibilityGroups);
    			return;
    
    		case 4:
    			this.pcStateManager.providedObjectField(this,index + pcInheritedFieldCount,this._duration);
    			return;
    
    		case 5:
    			this.pcStateManager.providedObjectField(this,index + pcInheritedFieldCount,this._ended);
    			return;
    
    		case 6:
    			this.pcStateManager.providedObjectField(this,index + pcInheritedFieldCount,this._fileTransfers);
    			return;
    
    		case 7:
    			this.pcStateManager.providedObjectField(this,index + pcInheritedFieldCount,this._id);
    			return;
    
    		case 8:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._lastMessageId);
    			return;
    
    		case 9:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._lastMessageText);
    			return;
    
    		case 10:
    			this.pcStateManager.providedObjectField(this,index + pcInheritedFieldCount,this._nodeType);
    			return;
    
    		case 11:
    			this.pcStateManager.providedObjectField(this,index + pcInheritedFieldCount,this._numEvents);
    			return;
    
    		case 12:
    			this.pcStateManager.providedObjectField(this,index + pcInheritedFieldCount,this._numTransfers);
    			return;
    
    		case 13:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._origNode);
    			return;
    
    		case 14:
    			this.pcStateManager.providedObjectField(this,index + pcInheritedFieldCount,this._parent);
    			return;
    
    		case 15:
    			this.pcStateManager.providedObjectField(this,index + pcInheritedFieldCount,this._pctComplete);
    			return;
    
    		case 16:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._processId);
    			return;
    
    		case 17:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._processName);
    			return;
    
    		case 18:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._queueName);
    			return;
    
    		case 19:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._remoteNode);
    			return;
    
    		case 20:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._returnCode);
    			return;
    
    		case 21:
    			this.pcStateManager.providedObjectField(this,index + pcInheritedFieldCount,this._server);
    			return;
    
    		case 22:
    			this.pcStateManager.providedObjectField(this,index + pcInheritedFieldCount,this._started);
    			return;
    
    		case 23:
    			this.pcStateManager.providedObjectField(this,index + pcInheritedFieldCount,this._startedDay);
    			return;
    
    		case 24:
    			this.pcStateManager.providedObjectField(this,index + pcInheritedFieldCount,this._startedMonth);
    			return;
    
    		case 25:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._status);
    			return;
    
    		case 26:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._stepNames);
    			return;
    
    		case 27:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._submitter);
    			return;
    
    		case 28:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._tag1);
    			return;
    
    		case 29:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._tag10);
    			return;
    
    		case 30:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._tag2);
    			return;
    
    		case 31:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._tag3);
    			return;
    
    		case 32:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._tag4);
    			return;
    
    		case 33:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._tag5);
    			return;
    
    		case 34:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._tag6);
    			return;
    
    		case 35:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._tag7);
    			return;
    
    		case 36:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._tag8);
    			return;
    
    		case 37:
    			this.pcStateManager.providedStringField(this,index + pcInheritedFieldCount,this._tag9);
    			return;
    
    		default:
    			throw new IllegalArgumentException();
    	}

  }
  
  /**
   * Provides each listed index in order; a bad index throws after the earlier fields have been
   * handed over.
   */
  public void pcProvideFields( int[] index )
  {
    for(int i = 0; i < index.length; i++)
    	{
    		this.pcProvideField(index[i]);
    	}

  }
  
  /**
   * Copies references, not contents: for indexes 3 and 6 both instances end up sharing the same
   * set objects.
   */
  protected void pcCopyField( Process sourceObj,int index )
  {
    index = index - pcInheritedFieldCount;
    if(index < 0) throw new IllegalArgumentException();
    switch (index)
    	{
    		case 0:
    			this._bytesTransferred = sourceObj._bytesTransferred;
    			return;
    
    		case 1:
    			this._correlationId = sourceObj._correlationId;
    			return;
    
    		case 2:
    			this._currentStepName = sourceObj._currentStepName;
    			return;
    
    		case 3:
    			this._dataVisibilityGroups = sourceObj._dataVisibilityGroups;
    			return;
    
    		case 4:
    			this._duration = sourceObj._duration;
    			return;
    
    		case 5:
    			this._ended = sourceObj._ended;
    			return;
    
    		case 6:
    			this._fileTransfers = sourceObj._fileTransfers;
    			return;
    
    		case 7:
    			this._id = sourceObj._id;
    			return;
    
    		case 8:
    			this._lastMessageId = sourceObj._lastMessageId;
    			return;
    
    		case 9:
    			this._lastMessageText = sourceObj._lastMessageText;
    			return;
    
    		case 10:
    			this._nodeType = sourceObj._nodeType;
    			return;
    
    		case 11:
    			this._numEvents = sourceObj._numEvents;
    			return;
    
    		case 12:
    			this._numTransfers = sourceObj._numTransfers;
    			return;
    
    		case 13:
    			this._origNode = sourceObj._origNode;
    			return;
    
    		case 14:
    			this._parent = (com.ibm.cc.model.Process)sourceObj._parent;
    			return;
    
    		case 15:
    			this._pctComplete = sourceObj._pctComplete;
    			return;
    
    		case 16:
    			this._processId = sourceObj._processId;
    			return;
    
    		case 17:
    			this._processName = sourceObj._processName;
    			return;
    
    		case 18:
    			this._queueName = sourceObj._queueName;
    			return;
    
    		case 19:
    			this._remoteNode = sourceObj._remoteNode;
    			return;
    
    		case 20:
    			this._returnCode = sourceObj._returnCode;
    			return;
    
    		case 21:
    			this._server = (com.ibm.cc.model.Server)sourceObj._server;
    			return;
    
    		case 22:
    			this._started = sourceObj._started;
    			return;
    
    		case 23:
    			this._startedDay = sourceObj._startedDay;
    			return;
    
    		case 24:
    			this._startedMonth = sourceObj._startedMonth;
    			return;
    
    		case 25:
    			this._status = sourceObj._status;
    			return;
    
    		case 26:
    			this._stepNames = sourceObj._stepNames;
    			return;
    
    		case 27:
    			this._submitter = sourceObj._submitter;
    			return;
    
    		case 28:
    			this._tag1 = sourceObj._tag1;
    			return;
    
    		case 29:
    			this._tag10 = sourceObj._tag10;
    			return;
    
    		case 30:
    			this._tag2 = sourceObj._tag2;
    			return;
    
    		case 31:
    			this._tag3 = sourceObj._tag3;
    			return;
    
    		case 32:
    			this._tag4 = sourceObj._tag4;
    			return;
    
    		case 33:
    			this._tag5 = sourceObj._tag5;
    			return;
    
    		case 34:
    			this._tag6 = sourceObj._tag6;
    			return;
    
    		case 35:
    			this._tag7 = sourceObj._tag7;
    			return;
    
    		case 36:
    			this._tag8 = sourceObj._tag8;
    			return;
    
    		case 37:
    			this._tag9 = sourceObj._tag9;
    			return;
    
    		default:
    			throw new IllegalArgumentException();
    	}

  }
  
  /**
   * The cast requires fromObj to be this type; any other type throws ClassCastException before the
   * checks run.
   */
  public void pcCopyFields( Object fromObj,int[] index )
  {
    Process sourceObj = (Process) fromObj;
    
                // The shared-manager check runs first. Two unmanaged instances pass it, since both
                // managers are null, and then fail the next check with IllegalStateException.
                if ( sourceObj.pcStateManager != this.pcStateManager )
                {
                    throw new IllegalArgumentException();
                }  	
    	
                if ( this.pcStateManager == null )
                {
                    throw new IllegalStateException();
                }  	
    	
    	for ( int i = 0; i < index.length; i++ )
    	  {
    		this.pcCopyField( sourceObj,index[i] );
    	  }

  }
  
  /**
   * Like the other state queries below, this answers with a neutral value (null or false) for an
   * unmanaged instance instead of throwing.
   */
  public Object pcGetGenericContext()
  {
    if ( pcStateManager == null ) return null;
    return pcStateManager.getGenericContext();
  }
  
  public Object pcFetchObjectId()
  {
    if ( pcStateManager == null ) return null;
    return pcStateManager.fetchObjectId();
  }
  
  public boolean pcIsDeleted()
  {
    if ( pcStateManager == null ) return false;
    return pcStateManager.isDeleted();
  }
  
  /**
   * Runs RedefinitionHelper's dirty check on the manager before asking isDirty, so the answer
   * reflects the check just made.
   */
  public boolean pcIsDirty()
  {
    if ( this.pcStateManager == null ) return false;
    StateManager sm = this.pcStateManager;
    RedefinitionHelper.dirtyCheck(sm);
    return sm.isDirty();    
  }
  
  public boolean pcIsNew()
  {
    if ( pcStateManager == null ) return false;
    return pcStateManager.isNew();
  }
  
  public boolean pcIsPersistent()
  {
    if ( pcStateManager == null ) return false;
    return pcStateManager.isPersistent();
  }
  
  public boolean pcIsTransactional()
  {
    if ( pcStateManager == null ) return false;
    return pcStateManager.isTransactional();
  }
  
  public boolean pcSerializing(){
    if( pcStateManager == null ) return false;
    return pcStateManager.serializing();
  }
  
  /**
   * Silently ignored when unmanaged; otherwise the manager marks the named field dirty.
   */
  public void pcDirty( String fieldName )
  {
    if ( pcStateManager == null ) return;
    pcStateManager.dirty(fieldName);
  }
  
  public StateManager pcGetStateManager()
  {
    return pcStateManager;
  }
  
  public Object pcGetVersion()
  {
    if ( pcStateManager == null ) return null;
    return pcStateManager.getVersion();
  }
  
  /**
   * When a manager is already attached, the current manager decides the replacement and its return
   * value is kept. Only an unmanaged instance takes sm as given.
   */
  public void pcReplaceStateManager( StateManager sm )
  throws SecurityException
  {
    if (this.pcStateManager != null)
    {
      this.pcStateManager = this.pcStateManager.replaceStateManager(sm);    	

      return;
    }
    
    this.pcStateManager = sm;
  }
  
  /**
   * Copying key fields into an object id is not supported here; both overloads throw
   * InternalException.
   */
  public void pcCopyKeyFieldsToObjectId( FieldSupplier fs,Object o )
  {
    throw new InternalException();
  }
  
  public void pcCopyKeyFieldsToObjectId( Object o )
  {
    throw new InternalException();
  }
  
  /**
   * Sends the id to the consumer at field index 7, the position of _id. A LongId holding 42 stores
   * Long 42, and any other id type fails the cast.
   */
  public void pcCopyKeyFieldsFromObjectId( FieldConsumer fc,Object o )
  {
    LongId oid = (LongId) o;
    fc.storeObjectField( 7+pcInheritedFieldCount,new Long(oid.getId()) );
  }
  
  /**
   * Writes the id straight into _id without notifying any manager.
   */
  public void pcCopyKeyFieldsFromObjectId( Object o )
  {
    LongId oid = (LongId) o;
    this._id = new Long(oid.getId());
  }
  
  /**
   * Ids are scoped to this class, the same class registered with PCRegistry, using the same cached
   * Class field.
   */
  public Class pcGetIDOwningClass()
  {
    return (Process.generatedProcessClass != null) ? Process.generatedProcessClass
      : (Process.generatedProcessClass = loadClass("com.ibm.cc.model.generated.Process"));
  }
  
  /**
   * The argument is cast to String, so any other object fails with ClassCastException; the string
   * is handed to LongId together with this class.
   */
  public Object pcNewObjectIdInstance( Object o )
  {
    return new LongId(this.pcGetIDOwningClass(),(String) o);
  }
  
  /**
   * Builds the id from the raw _id field, without reporting a field access.
   */
  public Object pcNewObjectIdInstance()
  {
    return new LongId(this.pcGetIDOwningClass(),this._id);
  }
  
  /**
   * The getter pattern used by every pcGet_ helper: return the field directly when unmanaged;
   * otherwise call accessingField with the absolute index first, so the manager can load the field
   * before the raw read.
   */
  private static final Long pcGet_bytesTransferred( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._bytesTransferred;
    int pcOffset = pcInheritedFieldCount + 0;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._bytesTransferred;
  }

  /**
   * The setter pattern: write directly when unmanaged. Otherwise pass the old and new values to
   * the manager and assign nothing here; the manager stores the value through pcReplaceField.
   */
  private static final void pcSet_bytesTransferred( Process obj,Long val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._bytesTransferred = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 0;
    obj.pcStateManager.settingObjectField( obj,pcOffset,obj._bytesTransferred,val,0 );
  }

  private static final String pcGet_correlationId( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._correlationId;
    int pcOffset = pcInheritedFieldCount + 1;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._correlationId;
  }

  private static final void pcSet_correlationId( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._correlationId = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 1;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._correlationId,val,0 );
  }

  private static final String pcGet_currentStepName( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._currentStepName;
    int pcOffset = pcInheritedFieldCount + 2;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._currentStepName;
  }

  private static final void pcSet_currentStepName( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._currentStepName = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 2;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._currentStepName,val,0 );
  }

  /**
   * Returns the raw LinkedHashSet; getDataVisibilityGroups exposes it as a generic Set by an
   * unchecked conversion.
   */
  private static final LinkedHashSet pcGet_dataVisibilityGroups( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._dataVisibilityGroups;
    int pcOffset = pcInheritedFieldCount + 3;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._dataVisibilityGroups;
  }

  private static final void pcSet_dataVisibilityGroups( Process obj,LinkedHashSet val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._dataVisibilityGroups = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 3;
    obj.pcStateManager.settingObjectField( obj,pcOffset,obj._dataVisibilityGroups,val,0 );
  }

  private static final Long pcGet_duration( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._duration;
    int pcOffset = pcInheritedFieldCount + 4;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._duration;
  }

  private static final void pcSet_duration( Process obj,Long val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._duration = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 4;
    obj.pcStateManager.settingObjectField( obj,pcOffset,obj._duration,val,0 );
  }

  private static final Date pcGet_ended( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._ended;
    int pcOffset = pcInheritedFieldCount + 5;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._ended;
  }

  private static final void pcSet_ended( Process obj,Date val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._ended = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 5;
    obj.pcStateManager.settingObjectField( obj,pcOffset,obj._ended,val,0 );
  }

  private static final LinkedHashSet pcGet_fileTransfers( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._fileTransfers;
    int pcOffset = pcInheritedFieldCount + 6;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._fileTransfers;
  }

  private static final void pcSet_fileTransfers( Process obj,LinkedHashSet val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._fileTransfers = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 6;
    obj.pcStateManager.settingObjectField( obj,pcOffset,obj._fileTransfers,val,0 );
  }

  /**
   * Offset 7 must stay in step with the hard-coded 7 in pcCopyKeyFieldsFromObjectId.
   */
  private static final Long pcGet_id( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._id;
    int pcOffset = pcInheritedFieldCount + 7;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._id;
  }

  private static final void pcSet_id( Process obj,Long val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._id = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 7;
    obj.pcStateManager.settingObjectField( obj,pcOffset,obj._id,val,0 );
  }

  private static final String pcGet_lastMessageId( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._lastMessageId;
    int pcOffset = pcInheritedFieldCount + 8;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._lastMessageId;
  }

  private static final void pcSet_lastMessageId( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._lastMessageId = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 8;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._lastMessageId,val,0 );
  }

  private static final String pcGet_lastMessageText( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._lastMessageText;
    int pcOffset = pcInheritedFieldCount + 9;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._lastMessageText;
  }

  private static final void pcSet_lastMessageText( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._lastMessageText = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 9;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._lastMessageText,val,0 );
  }

  private static final Integer pcGet_nodeType( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._nodeType;
    int pcOffset = pcInheritedFieldCount + 10;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._nodeType;
  }

  private static final void pcSet_nodeType( Process obj,Integer val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._nodeType = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 10;
    obj.pcStateManager.settingObjectField( obj,pcOffset,obj._nodeType,val,0 );
  }

  private static final Integer pcGet_numEvents( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._numEvents;
    int pcOffset = pcInheritedFieldCount + 11;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._numEvents;
  }

  private static final void pcSet_numEvents( Process obj,Integer val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._numEvents = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 11;
    obj.pcStateManager.settingObjectField( obj,pcOffset,obj._numEvents,val,0 );
  }

  private static final Integer pcGet_numTransfers( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._numTransfers;
    int pcOffset = pcInheritedFieldCount + 12;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._numTransfers;
  }

  private static final void pcSet_numTransfers( Process obj,Integer val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._numTransfers = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 12;
    obj.pcStateManager.settingObjectField( obj,pcOffset,obj._numTransfers,val,0 );
  }

  private static final String pcGet_origNode( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._origNode;
    int pcOffset = pcInheritedFieldCount + 13;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._origNode;
  }

  private static final void pcSet_origNode( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._origNode = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 13;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._origNode,val,0 );
  }

  private static final com.ibm.cc.model.Process pcGet_parent( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._parent;
    int pcOffset = pcInheritedFieldCount + 14;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._parent;
  }

  private static final void pcSet_parent( Process obj,com.ibm.cc.model.Process val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._parent = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 14;
    obj.pcStateManager.settingObjectField( obj,pcOffset,obj._parent,val,0 );
  }

  private static final Integer pcGet_pctComplete( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._pctComplete;
    int pcOffset = pcInheritedFieldCount + 15;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._pctComplete;
  }

  private static final void pcSet_pctComplete( Process obj,Integer val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._pctComplete = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 15;
    obj.pcStateManager.settingObjectField( obj,pcOffset,obj._pctComplete,val,0 );
  }

  private static final String pcGet_processId( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._processId;
    int pcOffset = pcInheritedFieldCount + 16;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._processId;
  }

  private static final void pcSet_processId( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._processId = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 16;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._processId,val,0 );
  }

  private static final String pcGet_processName( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._processName;
    int pcOffset = pcInheritedFieldCount + 17;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._processName;
  }

  private static final void pcSet_processName( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._processName = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 17;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._processName,val,0 );
  }

  private static final String pcGet_queueName( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._queueName;
    int pcOffset = pcInheritedFieldCount + 18;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._queueName;
  }

  private static final void pcSet_queueName( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._queueName = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 18;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._queueName,val,0 );
  }

  private static final String pcGet_remoteNode( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._remoteNode;
    int pcOffset = pcInheritedFieldCount + 19;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._remoteNode;
  }

  private static final void pcSet_remoteNode( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._remoteNode = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 19;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._remoteNode,val,0 );
  }

  private static final String pcGet_returnCode( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._returnCode;
    int pcOffset = pcInheritedFieldCount + 20;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._returnCode;
  }

  private static final void pcSet_returnCode( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._returnCode = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 20;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._returnCode,val,0 );
  }

  private static final com.ibm.cc.model.Server pcGet_server( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._server;
    int pcOffset = pcInheritedFieldCount + 21;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._server;
  }

  private static final void pcSet_server( Process obj,com.ibm.cc.model.Server val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._server = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 21;
    obj.pcStateManager.settingObjectField( obj,pcOffset,obj._server,val,0 );
  }

  private static final Date pcGet_started( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._started;
    int pcOffset = pcInheritedFieldCount + 22;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._started;
  }

  private static final void pcSet_started( Process obj,Date val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._started = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 22;
    obj.pcStateManager.settingObjectField( obj,pcOffset,obj._started,val,0 );
  }

  private static final Date pcGet_startedDay( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._startedDay;
    int pcOffset = pcInheritedFieldCount + 23;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._startedDay;
  }

  private static final void pcSet_startedDay( Process obj,Date val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._startedDay = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 23;
    obj.pcStateManager.settingObjectField( obj,pcOffset,obj._startedDay,val,0 );
  }

  private static final Date pcGet_startedMonth( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._startedMonth;
    int pcOffset = pcInheritedFieldCount + 24;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._startedMonth;
  }

  private static final void pcSet_startedMonth( Process obj,Date val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._startedMonth = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 24;
    obj.pcStateManager.settingObjectField( obj,pcOffset,obj._startedMonth,val,0 );
  }

  /**
   * Status is a string field, so changes go through settingStringField at index 25, the same index
   * pcReplaceField uses for _status.
   */
  private static final String pcGet_status( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._status;
    int pcOffset = pcInheritedFieldCount + 25;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._status;
  }

  private static final void pcSet_status( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._status = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 25;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._status,val,0 );
  }

  private static final String pcGet_stepNames( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._stepNames;
    int pcOffset = pcInheritedFieldCount + 26;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._stepNames;
  }

  private static final void pcSet_stepNames( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._stepNames = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 26;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._stepNames,val,0 );
  }

  private static final String pcGet_submitter( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._submitter;
    int pcOffset = pcInheritedFieldCount + 27;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._submitter;
  }

  private static final void pcSet_submitter( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._submitter = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 27;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._submitter,val,0 );
  }

  private static final String pcGet_tag1( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._tag1;
    int pcOffset = pcInheritedFieldCount + 28;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._tag1;
  }

  private static final void pcSet_tag1( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._tag1 = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 28;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._tag1,val,0 );
  }

  /**
   * Offset 29 follows the lexical placement of _tag10 before _tag2, not the numeric order of the
   * tags.
   */
  private static final String pcGet_tag10( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._tag10;
    int pcOffset = pcInheritedFieldCount + 29;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._tag10;
  }

  private static final void pcSet_tag10( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._tag10 = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 29;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._tag10,val,0 );
  }

  private static final String pcGet_tag2( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._tag2;
    int pcOffset = pcInheritedFieldCount + 30;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._tag2;
  }

  private static final void pcSet_tag2( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._tag2 = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 30;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._tag2,val,0 );
  }

  private static final String pcGet_tag3( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._tag3;
    int pcOffset = pcInheritedFieldCount + 31;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._tag3;
  }

  private static final void pcSet_tag3( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._tag3 = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 31;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._tag3,val,0 );
  }

  private static final String pcGet_tag4( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._tag4;
    int pcOffset = pcInheritedFieldCount + 32;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._tag4;
  }

  private static final void pcSet_tag4( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._tag4 = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 32;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._tag4,val,0 );
  }

  private static final String pcGet_tag5( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._tag5;
    int pcOffset = pcInheritedFieldCount + 33;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._tag5;
  }

  private static final void pcSet_tag5( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._tag5 = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 33;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._tag5,val,0 );
  }

  private static final String pcGet_tag6( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._tag6;
    int pcOffset = pcInheritedFieldCount + 34;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._tag6;
  }

  private static final void pcSet_tag6( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._tag6 = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 34;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._tag6,val,0 );
  }

  private static final String pcGet_tag7( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._tag7;
    int pcOffset = pcInheritedFieldCount + 35;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._tag7;
  }

  private static final void pcSet_tag7( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._tag7 = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 35;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._tag7,val,0 );
  }

  private static final String pcGet_tag8( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._tag8;
    int pcOffset = pcInheritedFieldCount + 36;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._tag8;
  }

  private static final void pcSet_tag8( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._tag8 = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 36;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._tag8,val,0 );
  }

  private static final String pcGet_tag9( Process obj )
  { 
    if ( obj.pcStateManager == null ) return obj._tag9;
    int pcOffset = pcInheritedFieldCount + 37;
    obj.pcStateManager.accessingField( pcOffset );
    return obj._tag9;
  }

  /**
   * Index 37 is the last one, equal to pcGetManagedFieldCount minus one.
   */
  private static final void pcSet_tag9( Process obj,String val )
  {
    if ( obj.pcStateManager == null )
    {
      obj._tag9 = val;
      return;
    }
    int pcOffset = pcInheritedFieldCount + 37;
    obj.pcStateManager.settingStringField( obj,pcOffset,obj._tag9,val,0 );
  }

   /**
    * With a manager attached, its isDetached answer is returned as TRUE or FALSE. Without one, the
    * result is TRUE when a detached state other than DESERIALIZED is stored, and null otherwise.
    */
   public Boolean pcIsDetached()
    {
        if ( pcStateManager != null )
        {
            if (pcStateManager.isDetached() )
              return Boolean.TRUE;
            else
              return Boolean.FALSE;
        }

        // pcGetDetachedState is called twice here; it only reads a field, so both calls see the
        // same value.
        if ( pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED ) return Boolean.TRUE;
        // pcisDetachedStateDefinitive always returns false, so an unmanaged instance that reaches
        // this line gets null (undetermined).
        if ( pcisDetachedStateDefinitive() == false ) return null;
        if ( pcGetDetachedState() == null ) return Boolean.FALSE;
        return null;
    }

    /**
     * Constant false; pcIsDetached uses it to decide whether a missing detached state can be read
     * as "not detached".
     */
    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    /**
     * Transient, so it is never written by default serialization; readObject sets it explicitly
     * instead.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() 
      {
        return pcDetachedState;
      }
    public void pcSetDetachedState( Object state ) 
      {
        pcDetachedState = state;
      }
      /**
       * The serializing flag is read before writing, so it reflects the manager's state at the
       * start of the write.
       */
      private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException
    {
                  boolean p=pcSerializing();
              
       oos.defaultWriteObject();
       
        // After an instance that was serializing has been written, its detached state is cleared
        // on this in-memory object; the stream already holds the default field data.
        if (p)pcSetDetachedState(null);
                }

	    /**
	     * Custom hook so that every deserialized instance is marked before its fields are
	     * restored.
	     */
	    private void readObject(java.io.ObjectInputStream ois) throws java.io.IOException, ClassNotFoundException
    {
                  // Set before defaultReadObject; because the field is transient, reading the
                  // stream does not overwrite it, and pcIsDetached then sees DESERIALIZED.
                  pcSetDetachedState(PersistenceCapable.DESERIALIZED);
       
       ois.defaultReadObject();
        
   		}
      
}
