package com.ibm.cc.model.generated;

import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.ObjectDelete;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.ObjectUpdate;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;

/**
 * Base type for ConfigServerId rows, holding cc name, job id and node id. The class is abstract
 * and declares no key attributes.
 */
public abstract class ConfigServerId
    extends Entity
{
  /*
   * Metadata definition
   */
  
  public static final EntityDefinition DEFINITION =
      (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.ConfigServerId");
  
  public static final Attribute CC_NAME =
      DEFINITION.getAttribute("ccName");

  public static final Attribute JOB_ID =
      DEFINITION.getAttribute("jobId");

  public static final Attribute NODE_ID =
      DEFINITION.getAttribute("nodeId");

  /*
   * Attribute variables
   */
  
  private String _ccName;
  /**
   * May be null when unset; unboxing it unchecked throws.
   */
  private Long _jobId;
  private String _nodeId;
  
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
   * Gets the value of the node id field.
   */
  public String getNodeId()
  {
    return _nodeId;
  }
  
  /**
   * Sets the value of the node id field.
   */
  public void setNodeId(String value)
  {
    _nodeId = value;
  }
  
  /*
   * Constructor
   */
  
  protected ConfigServerId()
  {
  }
  
  /*
   * Query/update methods
   */
  
  public static ObjectQuery<com.ibm.cc.model.ConfigServerId> select()
  {
    // Returns a fresh builder on each call.
    return new ObjectQuery<com.ibm.cc.model.ConfigServerId>(DEFINITION);
  }
  
  public static ObjectUpdate<com.ibm.cc.model.ConfigServerId> bulkUpdate()
  {
    return new ObjectUpdate<com.ibm.cc.model.ConfigServerId>(DEFINITION);
  }
  
  public static ObjectDelete<com.ibm.cc.model.ConfigServerId> bulkDelete()
  {
    return new ObjectDelete<com.ibm.cc.model.ConfigServerId>(DEFINITION);
  }
  
  /*
   * toDisplay
   */
  
  @Override
  public String toDisplay()
  {
    // The identifying attribute's value wins when it is present.
    if (DEFINITION.getIdentifyingAttribute() != null)
    {
      // Check if identifying attribute has a value already, and use it
      Object value = getValue(DEFINITION.getIdentifyingAttribute());
      if (value != null)
      {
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
    // Fallback with no fields listed: always "ConfigServerId()".
    sb.append("ConfigServerId(");
    
    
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
    // Always throws, because no key attributes are declared.
    throw new UnsupportedOperationException("com.ibm.cc.model.ConfigServerId doesn't declare any key attributes!");
  }

  public static Object parseIdentity(String key)
  {
    // Always throws, whatever the input.
    throw new UnsupportedOperationException("com.ibm.cc.model.ConfigServerId doesn't declare any key attributes!");
  }

  public static com.ibm.cc.model.ConfigServerId newInstance()
  {
    // Created through the definition; the cast depends on the metadata naming this subclass.
    return (com.ibm.cc.model.ConfigServerId)DEFINITION.newInstance();
  }
  
  @Override
  public com.ibm.cc.model.ConfigServerId refetch(boolean forWrite)
  {
    // Narrows the return type of the base refetch.
    return (com.ibm.cc.model.ConfigServerId)super.refetch(forWrite);
  }
  
  @Override
  public ConfigServerId clone()
  {
    return (ConfigServerId)super.clone();
  }
}
