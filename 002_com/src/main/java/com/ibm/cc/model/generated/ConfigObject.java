package com.ibm.cc.model.generated;

import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.ObjectDelete;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.ObjectUpdate;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;

/**
 * Base type for ConfigObject rows; the class is abstract and the constructor protected, so use
 * newInstance() or queries. No key attributes are declared.
 */
public abstract class ConfigObject
    extends Entity
{
  /*
   * Metadata definition
   */
  
  public static final EntityDefinition DEFINITION =
      (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.ConfigObject");
  
  /**
   * Attribute names must match the metadata exactly, since each is looked up once during class
   * loading.
   */
  public static final Attribute CC_NAME =
      DEFINITION.getAttribute("ccName");

  public static final Attribute CONFIG_ID =
      DEFINITION.getAttribute("configId");

  public static final Attribute CONFIG_OBJ_TYPE =
      DEFINITION.getAttribute("configObjType");

  public static final Attribute NAME_PREFIX =
      DEFINITION.getAttribute("namePrefix");

  public static final Attribute NAME_SUFFIX =
      DEFINITION.getAttribute("nameSuffix");

  public static final Attribute OBJECT_ID =
      DEFINITION.getAttribute("objectId");

  public static final Attribute OBJECT_TYPE =
      DEFINITION.getAttribute("objectType");

  public static final Attribute PARM_NAME =
      DEFINITION.getAttribute("parmName");

  public static final Attribute PARM_TYPE =
      DEFINITION.getAttribute("parmType");

  public static final Attribute PARM_VALUE =
      DEFINITION.getAttribute("parmValue");

  public static final Attribute PARM_VALUE_BLOB =
      DEFINITION.getAttribute("parmValueBlob");

  public static final Attribute SECTION_NAME =
      DEFINITION.getAttribute("sectionName");

  public static final Attribute SEQ_NUM =
      DEFINITION.getAttribute("seqNum");

  public static final Attribute VALUE_PREFIX =
      DEFINITION.getAttribute("valuePrefix");

  public static final Attribute VALUE_SUFFIX =
      DEFINITION.getAttribute("valueSuffix");

  /*
   * Attribute variables
   */
  
  private String _ccName;
  /**
   * Boxed Long fields may be null for unset values; check before unboxing.
   */
  private Long _configId;
  private Long _configObjType;
  private String _namePrefix;
  private String _nameSuffix;
  private String _objectId;
  private Long _objectType;
  private String _parmName;
  private Long _parmType;
  private String _parmValue;
  /**
   * Held as an untyped Object; callers decide how to cast or convert it.
   */
  private Object _parmValueBlob;
  private String _sectionName;
  private Long _seqNum;
  private String _valuePrefix;
  private String _valueSuffix;
  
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
   * Gets the value of the config id field.
   */
  public Long getConfigId()
  {
    return _configId;
  }
  
  /**
   * Sets the value of the config id field.
   */
  public void setConfigId(Long value)
  {
    _configId = value;
  }
  
  /**
   * Gets the value of the config obj type field.
   */
  public Long getConfigObjType()
  {
    return _configObjType;
  }
  
  /**
   * Sets the value of the config obj type field.
   */
  public void setConfigObjType(Long value)
  {
    _configObjType = value;
  }
  
  /**
   * Gets the value of the name prefix field.
   */
  public String getNamePrefix()
  {
    return _namePrefix;
  }
  
  /**
   * Sets the value of the name prefix field.
   */
  public void setNamePrefix(String value)
  {
    _namePrefix = value;
  }
  
  /**
   * Gets the value of the name suffix field.
   */
  public String getNameSuffix()
  {
    return _nameSuffix;
  }
  
  /**
   * Sets the value of the name suffix field.
   */
  public void setNameSuffix(String value)
  {
    _nameSuffix = value;
  }
  
  /**
   * Gets the value of the object id field.
   */
  public String getObjectId()
  {
    return _objectId;
  }
  
  /**
   * Sets the value of the object id field.
   */
  public void setObjectId(String value)
  {
    _objectId = value;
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
   * Gets the value of the parm name field.
   */
  public String getParmName()
  {
    return _parmName;
  }
  
  /**
   * Sets the value of the parm name field.
   */
  public void setParmName(String value)
  {
    _parmName = value;
  }
  
  /**
   * Gets the value of the parm type field.
   */
  public Long getParmType()
  {
    return _parmType;
  }
  
  /**
   * Sets the value of the parm type field.
   */
  public void setParmType(Long value)
  {
    _parmType = value;
  }
  
  /**
   * Gets the value of the parm value field.
   */
  public String getParmValue()
  {
    return _parmValue;
  }
  
  /**
   * Sets the value of the parm value field.
   */
  public void setParmValue(String value)
  {
    _parmValue = value;
  }
  
  /**
   * Gets the value of the parm value blob field.
   */
  public Object getParmValueBlob()
  {
    return _parmValueBlob;
  }
  
  /**
   * Sets the value of the parm value blob field.
   */
  public void setParmValueBlob(Object value)
  {
    _parmValueBlob = value;
  }
  
  /**
   * Gets the value of the section name field.
   */
  public String getSectionName()
  {
    return _sectionName;
  }
  
  /**
   * Sets the value of the section name field.
   */
  public void setSectionName(String value)
  {
    _sectionName = value;
  }
  
  /**
   * Gets the value of the seq num field.
   */
  public Long getSeqNum()
  {
    return _seqNum;
  }
  
  /**
   * Sets the value of the seq num field.
   */
  public void setSeqNum(Long value)
  {
    _seqNum = value;
  }
  
  /**
   * Gets the value of the value prefix field.
   */
  public String getValuePrefix()
  {
    return _valuePrefix;
  }
  
  /**
   * Sets the value of the value prefix field.
   */
  public void setValuePrefix(String value)
  {
    _valuePrefix = value;
  }
  
  /**
   * Gets the value of the value suffix field.
   */
  public String getValueSuffix()
  {
    return _valueSuffix;
  }
  
  /**
   * Sets the value of the value suffix field.
   */
  public void setValueSuffix(String value)
  {
    _valueSuffix = value;
  }
  
  /*
   * Constructor
   */
  
  protected ConfigObject()
  {
  }
  
  /*
   * Query/update methods
   */
  
  public static ObjectQuery<com.ibm.cc.model.ConfigObject> select()
  {
    // Each call returns a separate builder, so queries share no conditions.
    return new ObjectQuery<com.ibm.cc.model.ConfigObject>(DEFINITION);
  }
  
  public static ObjectUpdate<com.ibm.cc.model.ConfigObject> bulkUpdate()
  {
    return new ObjectUpdate<com.ibm.cc.model.ConfigObject>(DEFINITION);
  }
  
  public static ObjectDelete<com.ibm.cc.model.ConfigObject> bulkDelete()
  {
    return new ObjectDelete<com.ibm.cc.model.ConfigObject>(DEFINITION);
  }
  
  /*
   * toDisplay
   */
  
  @Override
  public String toDisplay()
  {
    // Use the identifying attribute's value when one is defined and set on this instance.
    if (DEFINITION.getIdentifyingAttribute() != null)
    {
      // Check if identifying attribute has a value already, and use it
      Object value = getValue(DEFINITION.getIdentifyingAttribute());
      if (value != null)
      {
        // Non-string values are shown through toString(), e.g. a Long 7 shows as "7".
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
    // Fallback lists no fields, so it is always "ConfigObject()".
    sb.append("ConfigObject(");
    
    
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
    // No key attributes are declared, so this always throws.
    throw new UnsupportedOperationException("com.ibm.cc.model.ConfigObject doesn't declare any key attributes!");
  }

  public static Object parseIdentity(String key)
  {
    // Always throws, whatever the key string is, even null.
    throw new UnsupportedOperationException("com.ibm.cc.model.ConfigObject doesn't declare any key attributes!");
  }

  public static com.ibm.cc.model.ConfigObject newInstance()
  {
    // Created via metadata so the mapped concrete class is used; the cast fails if the mapping
    // points elsewhere.
    return (com.ibm.cc.model.ConfigObject)DEFINITION.newInstance();
  }
  
  @Override
  public com.ibm.cc.model.ConfigObject refetch(boolean forWrite)
  {
    // Only narrows the return type of the base refetch.
    return (com.ibm.cc.model.ConfigObject)super.refetch(forWrite);
  }
  
  @Override
  public ConfigObject clone()
  {
    // Only narrows the return type of the base clone.
    return (ConfigObject)super.clone();
  }
}
