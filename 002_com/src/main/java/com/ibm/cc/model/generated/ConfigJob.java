package com.ibm.cc.model.generated;

import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.ObjectDelete;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.ObjectUpdate;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;

/**
 * Base type for ConfigJob rows; instances come from newInstance() or queries, since the
 * constructor is protected and the class is abstract. No key attributes are declared, so
 * identity-based operations throw.
 */
public abstract class ConfigJob
    extends Entity
{
  /*
   * Metadata definition
   */
  
  public static final EntityDefinition DEFINITION =
      (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.ConfigJob");
  
  /**
   * Attribute names must match the metadata exactly; a missing name is looked up at class load, so
   * a typo surfaces when the class is first used.
   */
  public static final Attribute CC_NAME =
      DEFINITION.getAttribute("ccName");

  public static final Attribute COMPLETED_TIME =
      DEFINITION.getAttribute("completedTime");

  public static final Attribute DESCRIPTION =
      DEFINITION.getAttribute("description");

  public static final Attribute DISP =
      DEFINITION.getAttribute("disp");

  public static final Attribute JOB_ID =
      DEFINITION.getAttribute("jobId");

  public static final Attribute JOB_NAME =
      DEFINITION.getAttribute("jobName");

  public static final Attribute MSG_ID =
      DEFINITION.getAttribute("msgId");

  public static final Attribute OBJECT_TYPE =
      DEFINITION.getAttribute("objectType");

  public static final Attribute OPERATION_TYPE =
      DEFINITION.getAttribute("operationType");

  public static final Attribute OPERATIONS =
      DEFINITION.getAttribute("operations");

  public static final Attribute OPS_COMPLETED =
      DEFINITION.getAttribute("opsCompleted");

  public static final Attribute RET_CODE =
      DEFINITION.getAttribute("retCode");

  public static final Attribute SCHEDULED_TIME =
      DEFINITION.getAttribute("scheduledTime");

  public static final Attribute SHORT_MSG =
      DEFINITION.getAttribute("shortMsg");

  public static final Attribute STARTED_TIME =
      DEFINITION.getAttribute("startedTime");

  public static final Attribute STATUS =
      DEFINITION.getAttribute("status");

  public static final Attribute SUBMIT_TIME =
      DEFINITION.getAttribute("submitTime");

  public static final Attribute USER_ID =
      DEFINITION.getAttribute("userId");

  /*
   * Attribute variables
   */
  
  private String _ccName;
  /**
   * Times are held as strings, so comparing or sorting them is by text unless the caller parses
   * them.
   */
  private String _completedTime;
  private String _description;
  /**
   * Boxed Long fields may be null, meaning unset; unboxing them without a check throws
   * NullPointerException.
   */
  private Long _disp;
  private Long _jobId;
  private String _jobName;
  private String _msgId;
  private Long _objectType;
  private Long _operationType;
  private Long _operations;
  private Long _opsCompleted;
  private String _retCode;
  private String _scheduledTime;
  private String _shortMsg;
  private String _startedTime;
  private Long _status;
  private String _submitTime;
  private String _userId;
  
  /*
   * Attribute getters/setters
   */
  
  /**
   * Gets the value of the cc name field.
   */
  public String getCcName()
  {
    return _ccName;
  }
  
  /**
   * Sets the value of the cc name field.
   */
  public void setCcName(String value)
  {
    _ccName = value;
  }
  
  /**
   * Gets the value of the completed time field.
   */
  public String getCompletedTime()
  {
    return _completedTime;
  }
  
  /**
   * Sets the value of the completed time field.
   */
  public void setCompletedTime(String value)
  {
    _completedTime = value;
  }
  
  /**
   * Gets the value of the description field.
   */
  public String getDescription()
  {
    return _description;
  }
  
  /**
   * Sets the value of the description field.
   */
  public void setDescription(String value)
  {
    _description = value;
  }
  
  /**
   * Gets the value of the disp field.
   */
  public Long getDisp()
  {
    return _disp;
  }
  
  /**
   * Sets the value of the disp field.
   */
  public void setDisp(Long value)
  {
    _disp = value;
  }
  
  /**
   * Gets the value of the job id field.
   */
  public Long getJobId()
  {
    return _jobId;
  }
  
  /**
   * Sets the value of the job id field.
   */
  public void setJobId(Long value)
  {
    _jobId = value;
  }
  
  /**
   * Gets the value of the job name field.
   */
  public String getJobName()
  {
    return _jobName;
  }
  
  /**
   * Sets the value of the job name field.
   */
  public void setJobName(String value)
  {
    _jobName = value;
  }
  
  /**
   * Gets the value of the msg id field.
   */
  public String getMsgId()
  {
    return _msgId;
  }
  
  /**
   * Sets the value of the msg id field.
   */
  public void setMsgId(String value)
  {
    _msgId = value;
  }
  
  /**
   * Gets the value of the object type field.
   */
  public Long getObjectType()
  {
    return _objectType;
  }
  
  /**
   * Sets the value of the object type field.
   */
  public void setObjectType(Long value)
  {
    _objectType = value;
  }
  
  /**
   * Gets the value of the operation type field.
   */
  public Long getOperationType()
  {
    return _operationType;
  }
  
  /**
   * Sets the value of the operation type field.
   */
  public void setOperationType(Long value)
  {
    _operationType = value;
  }
  
  /**
   * Gets the value of the operations field.
   */
  public Long getOperations()
  {
    return _operations;
  }
  
  /**
   * Sets the value of the operations field.
   */
  public void setOperations(Long value)
  {
    _operations = value;
  }
  
  /**
   * Gets the value of the ops completed field.
   */
  public Long getOpsCompleted()
  {
    return _opsCompleted;
  }
  
  /**
   * Sets the value of the ops completed field.
   */
  public void setOpsCompleted(Long value)
  {
    _opsCompleted = value;
  }
  
  /**
   * Gets the value of the ret code field.
   */
  public String getRetCode()
  {
    return _retCode;
  }
  
  /**
   * Sets the value of the ret code field.
   */
  public void setRetCode(String value)
  {
    _retCode = value;
  }
  
  /**
   * Gets the value of the scheduled time field.
   */
  public String getScheduledTime()
  {
    return _scheduledTime;
  }
  
  /**
   * Sets the value of the scheduled time field.
   */
  public void setScheduledTime(String value)
  {
    _scheduledTime = value;
  }
  
  /**
   * Gets the value of the short msg field.
   */
  public String getShortMsg()
  {
    return _shortMsg;
  }
  
  /**
   * Sets the value of the short msg field.
   */
  public void setShortMsg(String value)
  {
    _shortMsg = value;
  }
  
  /**
   * Gets the value of the started time field.
   */
  public String getStartedTime()
  {
    return _startedTime;
  }
  
  /**
   * Sets the value of the started time field.
   */
  public void setStartedTime(String value)
  {
    _startedTime = value;
  }
  
  /**
   * Gets the value of the status field.
   */
  public Long getStatus()
  {
    return _status;
  }
  
  /**
   * Sets the value of the status field.
   */
  public void setStatus(Long value)
  {
    _status = value;
  }
  
  /**
   * Gets the value of the submit time field.
   */
  public String getSubmitTime()
  {
    return _submitTime;
  }
  
  /**
   * Sets the value of the submit time field.
   */
  public void setSubmitTime(String value)
  {
    _submitTime = value;
  }
  
  /**
   * Gets the value of the user id field.
   */
  public String getUserId()
  {
    return _userId;
  }
  
  /**
   * Sets the value of the user id field.
   */
  public void setUserId(String value)
  {
    _userId = value;
  }
  
  /*
   * Constructor
   */
  
  protected ConfigJob()
  {
  }
  
  /*
   * Query/update methods
   */
  
  public static ObjectQuery<com.ibm.cc.model.ConfigJob> select()
  {
    // Each call returns a new builder, so conditions added to one query never leak into another.
    return new ObjectQuery<com.ibm.cc.model.ConfigJob>(DEFINITION);
  }
  
  public static ObjectUpdate<com.ibm.cc.model.ConfigJob> bulkUpdate()
  {
    // Bulk operations act on many rows through the definition, without loading each entity first.
    return new ObjectUpdate<com.ibm.cc.model.ConfigJob>(DEFINITION);
  }
  
  public static ObjectDelete<com.ibm.cc.model.ConfigJob> bulkDelete()
  {
    return new ObjectDelete<com.ibm.cc.model.ConfigJob>(DEFINITION);
  }
  
  /*
   * toDisplay
   */
  
  @Override
  public String toDisplay()
  {
    // Prefer the identifying attribute's value when the metadata names one and this instance has
    // it set.
    if (DEFINITION.getIdentifyingAttribute() != null)
    {
      // Check if identifying attribute has a value already, and use it
      Object value = getValue(DEFINITION.getIdentifyingAttribute());
      if (value != null)
      {
        // Strings are returned as they are; other values go through toString(), e.g. a Long 42
        // shows as "42".
        if (value instanceof String)
        {
          return (String)value;
        }
        else
        {
          return value.toString();
        }
      }
    }
    
    // No identifying attribute value, prepare manual string
    StringBuffer sb = new StringBuffer();
    // Fallback with no fields listed, so every such instance shows as "ConfigJob()".
    sb.append("ConfigJob(");
    
    
    sb.append(")");
    return sb.toString();
  }
  
  //
  // OVERRIDES
  //
  
  @Override
  public EntityDefinition getDefinition()
  {
    return DEFINITION;
  }

  @Override
  public Object getIdentity()
  {
    // With no key attributes there is no identity to return; callers must look rows up by
    // attribute values instead.
    throw new UnsupportedOperationException("com.ibm.cc.model.ConfigJob doesn't declare any key attributes!");
  }

  public static Object parseIdentity(String key)
  {
    // Always throws for any key, including null, for the same reason.
    throw new UnsupportedOperationException("com.ibm.cc.model.ConfigJob doesn't declare any key attributes!");
  }

  public static com.ibm.cc.model.ConfigJob newInstance()
  {
    // Built through the definition so the concrete subclass named in metadata is created; the cast
    // fails if that mapping changes.
    return (com.ibm.cc.model.ConfigJob)DEFINITION.newInstance();
  }
  
  @Override
  public com.ibm.cc.model.ConfigJob refetch(boolean forWrite)
  {
    // Narrows the return type only; refetch behaviour is the base entity's.
    return (com.ibm.cc.model.ConfigJob)super.refetch(forWrite);
  }
  
  @Override
  public ConfigJob clone()
  {
    // Narrows the return type; copying follows the base entity's clone.
    return (ConfigJob)super.clone();
  }
}
