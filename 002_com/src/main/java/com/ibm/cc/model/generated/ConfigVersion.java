package com.ibm.cc.model.generated;

import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.ObjectDelete;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.ObjectUpdate;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;

/**
 * Base type for ConfigVersion rows. The class is abstract with no declared key attributes, so
 * identity lookups throw.
 */
public abstract class ConfigVersion
    extends Entity
{
  /*
   * Metadata definition
   */
  
  public static final EntityDefinition DEFINITION =
      (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.ConfigVersion");
  
  /**
   * Attribute names must match the metadata exactly, since they are resolved during class loading.
   */
  public static final Attribute ADDED_BY =
      DEFINITION.getAttribute("addedBy");

  public static final Attribute ADDED_TIME =
      DEFINITION.getAttribute("addedTime");

  public static final Attribute CC_NAME =
      DEFINITION.getAttribute("ccName");

  public static final Attribute DESCRIPTION =
      DEFINITION.getAttribute("description");

  public static final Attribute NODE_ID =
      DEFINITION.getAttribute("nodeId");

  public static final Attribute OBJECT_TYPE =
      DEFINITION.getAttribute("objectType");

  public static final Attribute VERSION_ID =
      DEFINITION.getAttribute("versionId");

  /*
   * Attribute variables
   */
  
  private String _addedBy;
  /**
   * Stored as text, so ordering versions by this field compares strings, not times.
   */
  private String _addedTime;
  private String _ccName;
  private String _description;
  private String _nodeId;
  private Long _objectType;
  /**
   * Boxed and nullable; check it before numeric use.
   */
  private Long _versionId;
  
  /*
   * Attribute getters/setters
   */
  
  /**
   * Gets the value of the added by field.
   */
  public String getAddedBy()
  {
    return _addedBy;
  }
  
  /**
   * Sets the value of the added by field.
   */
  public void setAddedBy(String value)
  {
    _addedBy = value;
  }
  
  /**
   * Gets the value of the added time field.
   */
  public String getAddedTime()
  {
    return _addedTime;
  }
  
  /**
   * Sets the value of the added time field.
   */
  public void setAddedTime(String value)
  {
    _addedTime = value;
  }
  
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
   * Gets the value of the version id field.
   */
  public Long getVersionId()
  {
    return _versionId;
  }
  
  /**
   * Sets the value of the version id field.
   */
  public void setVersionId(Long value)
  {
    _versionId = value;
  }
  
  /*
   * Constructor
   */
  
  protected ConfigVersion()
  {
  }
  
  /*
   * Query/update methods
   */
  
  public static ObjectQuery<com.ibm.cc.model.ConfigVersion> select()
  {
    // Each call builds an independent query.
    return new ObjectQuery<com.ibm.cc.model.ConfigVersion>(DEFINITION);
  }
  
  public static ObjectUpdate<com.ibm.cc.model.ConfigVersion> bulkUpdate()
  {
    return new ObjectUpdate<com.ibm.cc.model.ConfigVersion>(DEFINITION);
  }
  
  public static ObjectDelete<com.ibm.cc.model.ConfigVersion> bulkDelete()
  {
    return new ObjectDelete<com.ibm.cc.model.ConfigVersion>(DEFINITION);
  }
  
  /*
   * toDisplay
   */
  
  @Override
  public String toDisplay()
  {
    // Use the identifying attribute's value when the metadata names one and it is set.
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
    // Fallback lists no fields, so every such instance shows as "ConfigVersion()".
    sb.append("ConfigVersion(");
    
    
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
    // Always throws; no key attributes are declared.
    throw new UnsupportedOperationException("com.ibm.cc.model.ConfigVersion doesn't declare any key attributes!");
  }

  public static Object parseIdentity(String key)
  {
    // Always throws for any key.
    throw new UnsupportedOperationException("com.ibm.cc.model.ConfigVersion doesn't declare any key attributes!");
  }

  public static com.ibm.cc.model.ConfigVersion newInstance()
  {
    // Created from metadata; the cast fails if the mapped class is not this subclass.
    return (com.ibm.cc.model.ConfigVersion)DEFINITION.newInstance();
  }
  
  @Override
  public com.ibm.cc.model.ConfigVersion refetch(boolean forWrite)
  {
    return (com.ibm.cc.model.ConfigVersion)super.refetch(forWrite);
  }
  
  @Override
  public ConfigVersion clone()
  {
    return (ConfigVersion)super.clone();
  }
}
