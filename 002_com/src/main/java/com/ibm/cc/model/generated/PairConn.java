package com.ibm.cc.model.generated;

import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.ObjectDelete;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.ObjectUpdate;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;

/**
 * Base class for instances of entity <code>com.ibm.cc.model.PairConn</code>.
 */
public abstract class PairConn
   extends Entity
{

   // Metadata for entity: com.ibm.cc.model.PairConn
   public static final EntityDefinition DEFINITION =
      (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.PairConn");

   // Attribute constants for entity: com.ibm.cc.model.PairConn
   public static final Attribute CC_NAME =
      DEFINITION.getAttribute("ccName");
   /**
    * Each constant is looked up by the property name string, so a rename in the metadata must be
    * matched here or the constant comes back without that attribute.
    */
   public static final Attribute DISCOVERED_ID =
      DEFINITION.getAttribute("discoveredId");
   public static final Attribute DISCOVERY_START_TM =
      DEFINITION.getAttribute("discoveryStartTm");
   public static final Attribute DISCOVERY_STOP_TIM =
      DEFINITION.getAttribute("discoveryStopTim");
   public static final Attribute EXPLORER_ID =
      DEFINITION.getAttribute("explorerId");
   public static final Attribute FROM_NETMAP =
      DEFINITION.getAttribute("fromNetmap");
   public static final Attribute FROM_STATS =
      DEFINITION.getAttribute("fromStats");
   public static final Attribute LAST_CONN_D2E =
      DEFINITION.getAttribute("lastConnD2e");
   public static final Attribute LAST_CONN_E2D =
      DEFINITION.getAttribute("lastConnE2d");
   public static final Attribute TIMES_CONN_D2E =
      DEFINITION.getAttribute("timesConnD2e");
   public static final Attribute TIMES_CONN_E2D =
      DEFINITION.getAttribute("timesConnE2d");

   // Instance member variables for entity: com.ibm.cc.model.PairConn
   private String _ccName;
   /**
    * Wrapper types are used so that null can stand for an unset value, separate from zero.
    */
   private Integer _discoveredId;
   /**
    * Times are kept as raw strings; no parsing or ordering checks happen in this class.
    */
   private String _discoveryStartTm;
   private String _discoveryStopTim;
   private Integer _explorerId;
   private Integer _fromNetmap;
   private Integer _fromStats;
   private String _lastConnD2e;
   private String _lastConnE2d;
   /**
    * The two counters are Long, while the ids and source markers are Integer; keep those types in
    * line with the metadata.
    */
   private Long _timesConnD2e;
   private Long _timesConnE2d;

   /**
     * This constructor is not meant to be used directly.  Call PairConn.newInstance()
     * instead.
     */
   protected PairConn()
   {
   }

   /**
    * Gets the value of property 'ccName'.
    */
   public String getCcName()
   {
      return _ccName;
   }

   /**
    * Sets the value of property 'ccName'.
    */
   public void setCcName(String ccName)
   {
      _ccName = ccName;
   }

   /**
    * Gets the value of property 'discoveredId'.
    */
   public Integer getDiscoveredId()
   {
      return _discoveredId;
   }

   /**
    * Sets the value of property 'discoveredId'.
    */
   public void setDiscoveredId(Integer discoveredId)
   {
      _discoveredId = discoveredId;
   }

   /**
    * Gets the value of property 'discoveryStartTm'.
    */
   public String getDiscoveryStartTm()
   {
      return _discoveryStartTm;
   }

   /**
    * Sets the value of property 'discoveryStartTm'.
    */
   public void setDiscoveryStartTm(String discoveryStartTm)
   {
      _discoveryStartTm = discoveryStartTm;
   }

   /**
    * Gets the value of property 'discoveryStopTim'.
    */
   public String getDiscoveryStopTim()
   {
      return _discoveryStopTim;
   }

   /**
    * Sets the value of property 'discoveryStopTim'.
    */
   public void setDiscoveryStopTim(String discoveryStopTim)
   {
      _discoveryStopTim = discoveryStopTim;
   }

   /**
    * Gets the value of property 'explorerId'.
    */
   public Integer getExplorerId()
   {
      return _explorerId;
   }

   /**
    * Sets the value of property 'explorerId'.
    */
   public void setExplorerId(Integer explorerId)
   {
      _explorerId = explorerId;
   }

   /**
    * Gets the value of property 'fromNetmap'.
    */
   public Integer getFromNetmap()
   {
      return _fromNetmap;
   }

   /**
    * Sets the value of property 'fromNetmap'.
    */
   public void setFromNetmap(Integer fromNetmap)
   {
      _fromNetmap = fromNetmap;
   }

   /**
    * Gets the value of property 'fromStats'.
    */
   public Integer getFromStats()
   {
      return _fromStats;
   }

   /**
    * Sets the value of property 'fromStats'.
    */
   public void setFromStats(Integer fromStats)
   {
      _fromStats = fromStats;
   }

   /**
    * Gets the value of property 'lastConnD2e'.
    */
   public String getLastConnD2e()
   {
      return _lastConnD2e;
   }

   /**
    * Sets the value of property 'lastConnD2e'.
    */
   public void setLastConnD2e(String lastConnD2e)
   {
      _lastConnD2e = lastConnD2e;
   }

   /**
    * Gets the value of property 'lastConnE2d'.
    */
   public String getLastConnE2d()
   {
      return _lastConnE2d;
   }

   /**
    * Sets the value of property 'lastConnE2d'.
    */
   public void setLastConnE2d(String lastConnE2d)
   {
      _lastConnE2d = lastConnE2d;
   }

   /**
    * Gets the value of property 'timesConnD2e'.
    */
   public Long getTimesConnD2e()
   {
      return _timesConnD2e;
   }

   /**
    * Sets the value of property 'timesConnD2e'.
    */
   public void setTimesConnD2e(Long timesConnD2e)
   {
      _timesConnD2e = timesConnD2e;
   }

   /**
    * Gets the value of property 'timesConnE2d'.
    */
   public Long getTimesConnE2d()
   {
      return _timesConnE2d;
   }

   /**
    * Sets the value of property 'timesConnE2d'.
    */
   public void setTimesConnE2d(Long timesConnE2d)
   {
      _timesConnE2d = timesConnE2d;
   }

   /**
    * Returns a new query for retrieving entities of type com.ibm.cc.model.PairConn 
    */
   public static ObjectQuery<com.ibm.cc.model.PairConn> select()
   {
      // Each call returns a new statement object, so callers can shape their own query without
      // affecting others; the same holds for bulkUpdate and bulkDelete.
      return new ObjectQuery<com.ibm.cc.model.PairConn>(DEFINITION);
   }

   /**
    * Returns a new update statement for updating entities of type com.ibm.cc.model.PairConn 
    */
   public static ObjectUpdate<com.ibm.cc.model.PairConn> bulkUpdate()
   {
      return new ObjectUpdate<com.ibm.cc.model.PairConn>(DEFINITION);
   }

   /**
    * Returns a new delete statement for deleting entities of type com.ibm.cc.model.PairConn 
    */
   public static ObjectDelete<com.ibm.cc.model.PairConn> bulkDelete()
   {
      return new ObjectDelete<com.ibm.cc.model.PairConn>(DEFINITION);
   }

   /* (non-Javadoc)
    * @see com.ibm.tenx.db.Entity#getDefinition() */
   public EntityDefinition getDefinition()
   {
      return DEFINITION;
   }

   /* (non-Javadoc)
    * @see com.ibm.tenx.db.Entity#getIdentity() */
   public Object getIdentity()
   {
      // No key attributes are declared, so any caller that needs identity (lookups by key,
      // caching, equality by key) fails here rather than getting a made-up value.
      throw new UnsupportedOperationException("com.ibm.cc.model.PairConn doesn't declare any key attributes!");
   }

   /* This entity declares no key attributes, so no identity can be parsed. */
   public static Object parseIdentity(String key)
   {
      // Kept for the same shape as keyed entities; it always throws, whatever the key string, even
      // null or empty.
      throw new UnsupportedOperationException("com.ibm.cc.model.PairConn doesn't declare any key attributes!");
   }

   /**
    * Creates a new instance of entity com.ibm.cc.model.PairConn.
    * @return a new instance of entity type com.ibm.cc.model.PairConn
    */
   public static com.ibm.cc.model.PairConn newInstance()
   {
      // The cast holds only if the metadata registered for this type name builds
      // com.ibm.cc.model.PairConn instances; any other class makes it throw ClassCastException.
      return (com.ibm.cc.model.PairConn) DEFINITION.newInstance();
   }
   
   /* (non-Javadoc)
    * @see com.ibm.tenx.db.Entity#refetch(boolean) */
   public com.ibm.cc.model.PairConn refetch(boolean refresh)
   {
      // Narrows the base return type so callers get the concrete entity without casting; the cast
      // relies on the base refetch returning an object of this same type.
      return (com.ibm.cc.model.PairConn) super.refetch(refresh);
   }

   /* (non-Javadoc)
    * @see com.ibm.tenx.db.Entity#clone() */
   public PairConn clone()
   {
      // The cast holds only while the base clone keeps the runtime class of this instance.
      return (PairConn) super.clone();
   }

   /* (non-Javadoc)
    * @see com.ibm.tenx.db.Entity#toDisplay() */
   public String toDisplay()
   {
      // Without an identifying attribute, or when its value is null, the fallback below is used,
      // so every unidentified PairConn displays the same text.
      if (DEFINITION.getIdentifyingAttribute() != null)
      {
         Object displayValue = getValue(DEFINITION.getIdentifyingAttribute());

         if (displayValue != null)
         {
            if (displayValue instanceof String)
            {
               return (String) displayValue;
            }
            else
            {
               // Non-string values such as Integer or Long are shown in their toString form, for
               // example 42 becomes "42".
               return displayValue.toString();
            }
         }
      }

      // The fallback lists no attribute values, so it always yields exactly "PairConn()".
      StringBuffer sb = new StringBuffer();

      sb.append("PairConn(");
      sb.append(")");

      return sb.toString();
   }

   
}
