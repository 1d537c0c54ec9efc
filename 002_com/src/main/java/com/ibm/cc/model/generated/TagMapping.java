/*
 * Holds one persistent record with ten fields (a name, server, server type, event type, event
 * expression and value, attribute, tag value, type code and integer id) whose storage OpenJPA
 * manages through a StateManager. Every public getter and setter goes through a private
 * pcGet_/pcSet_ helper. Each helper works on the field directly when no state manager is attached;
 * otherwise it notifies the manager, which moves values in and out through pcReplaceField and
 * pcProvideField by slot number. Static helpers build queries, bulk updates, deletes and key
 * lookups from the shared DEFINITION metadata, and the Type enum maps the stored type string to
 * two known codes. The registration block near the end must run after the field-name, type and
 * flag arrays are filled, because it passes them to PCRegistry.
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

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.UserException;

/**
 * Abstract, so instances come from DEFINITION.newInstance() in newInstance(); pcNewInstance throws
 * UserException instead of building one itself.
 */
public abstract class TagMapping extends Entity implements PersistenceCapable
{
   /**
    * Maps the short codes kept in the type field to readable labels; parseType, the isType methods
    * and setType(Type) convert through these codes.
    */
   public static enum Type
   {
      FILE_TRANSFERS ( "transfer", "File transfers" ),
      PROCESSES ( "process", "Processes" );

      private String _code;
      private Message _display;

      /**
       * The message key is built from the display text, so FILE_TRANSFERS uses key
       * "entity.TagMapping.attributes.type.File transfers" with "File transfers" as the English
       * text; changing a label also changes its key.
       */
      Type( String code, String display )
      {
         _code = code;
         _display = new EnglishMessage( "entity.TagMapping.attributes.type." + display, display );
      }

      public String getCode()
      {
         return _code;
      }

      /**
       * Translates on every call instead of caching, so the result follows the message layer's
       * current locale.
       */
      public String getDisplay()
      {
         return _display.translate();
      }
   }

   /**
    * Resolved once when the class loads; every Attribute constant below reads from it, so it must
    * stay above them, and a type that is not an EntityDefinition fails this cast during class
    * initialization.
    */
   public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType( "com.ibm.cc.model.TagMapping" );

   /**
    * Constant for accessing the eventExpression attribute
    */
   public final static Attribute EVENT_EXPRESSION = DEFINITION.getAttribute( "eventExpression" );

   /**
    * Constant for accessing the eventType attribute
    */
   public final static Attribute EVENT_TYPE = DEFINITION.getAttribute( "eventType" );

   /**
    * Constant for accessing the eventValue attribute
    */
   public final static Attribute EVENT_VALUE = DEFINITION.getAttribute( "eventValue" );

   /**
    * Constant for accessing the name attribute
    */
   public final static Attribute NAME = DEFINITION.getAttribute( "name" );

   /**
    * Constant for accessing the server attribute
    */
   public final static Attribute SERVER = DEFINITION.getAttribute( "server" );

   /**
    * Constant for accessing the serverType attribute
    */
   public final static Attribute SERVER_TYPE = DEFINITION.getAttribute( "serverType" );

   /**
    * Constant for accessing the attribute attribute
    */
   public final static Attribute ATTRIBUTE = DEFINITION.getAttribute( "attribute" );

   /**
    * Constant for accessing the id attribute
    */
   public final static Attribute ID = DEFINITION.getAttribute( "id" );

   /**
    * Constant for accessing the tagValue attribute
    */
   public final static Attribute TAG_VALUE = DEFINITION.getAttribute( "tagValue" );

   /**
    * Constant for accessing the type attribute
    */
   public final static Attribute TYPE = DEFINITION.getAttribute( "type" );

   /**
    * Protected constructor to prevent instantiation
    */
   protected TagMapping()
   {
   }

   /**
    * All calls to get the eventExpression attribute will be routed through this method
    */
   public String getEventExpression() 
   {
      // Goes through the state manager hook, so on a managed object the value may be loaded before
      // it is returned.
      return pcGet_eventExpression(this);
   }

   /**
    * All calls to set the eventExpression attribute will be routed through this method
    */
   public void setEventExpression( String eventExpression )
   {
      // On a managed object the new value is handed to the state manager rather than written here,
      // so the manager can record the change.
      pcSet_eventExpression(this, eventExpression);
   }

   /**
    * All calls to get the eventType attribute will be routed through this method
    */
   public com.ibm.cc.model.EventType getEventType() 
   {
      return pcGet_eventType(this);
   }

   /**
    * All calls to set the eventType attribute will be routed through this method
    */
   public void setEventType( com.ibm.cc.model.EventType eventType )
   {
      pcSet_eventType(this, eventType);
   }

   /**
    * All calls to get the eventValue attribute will be routed through this method
    */
   public String getEventValue() 
   {
      return pcGet_eventValue(this);
   }

   /**
    * All calls to set the eventValue attribute will be routed through this method
    */
   public void setEventValue( String eventValue )
   {
      pcSet_eventValue(this, eventValue);
   }

   /**
    * All calls to get the name attribute will be routed through this method
    */
   public String getName() 
   {
      return pcGet_name(this);
   }

   /**
    * All calls to set the name attribute will be routed through this method
    */
   public void setName( String name )
   {
      pcSet_name(this, name);
   }

   /**
    * All calls to get the server attribute will be routed through this method
    */
   public com.ibm.cc.model.Server getServer() 
   {
      return pcGet_server(this);
   }

   /**
    * All calls to set the server attribute will be routed through this method
    */
   public void setServer( com.ibm.cc.model.Server server )
   {
      pcSet_server(this, server);
   }

   /**
    * All calls to get the serverType attribute will be routed through this method
    */
   public com.ibm.cc.model.NodeType getServerType() 
   {
      return pcGet_serverType(this);
   }

   /**
    * All calls to set the serverType attribute will be routed through this method
    */
   public void setServerType( com.ibm.cc.model.NodeType serverType )
   {
      pcSet_serverType(this, serverType);
   }

   /**
    * All calls to get the attribute attribute will be routed through this method
    */
   public String getAttribute() 
   {
      return pcGet_attribute(this);
   }

   /**
    * All calls to set the attribute attribute will be routed through this method
    */
   public void setAttribute( String attribute )
   {
      pcSet_attribute(this, attribute);
   }

   /**
    * All calls to get the id attribute will be routed through this method
    */
   public Integer getId() 
   {
      // Returns null until an id has been set or loaded.
      return pcGet_id(this);
   }

   /**
    * All calls to set the id attribute will be routed through this method
    */
   public void setId( Integer id )
   {
      pcSet_id(this, id);
   }

   /**
    * All calls to get the tagValue attribute will be routed through this method
    */
   public String getTagValue() 
   {
      return pcGet_tagValue(this);
   }

   /**
    * All calls to set the tagValue attribute will be routed through this method
    */
   public void setTagValue( String tagValue )
   {
      pcSet_tagValue(this, tagValue);
   }

   /**
    * All calls to get the type attribute will be routed through this method
    */
   public String getType() 
   {
      return pcGet_type(this);
   }

   /**
    * All calls to set the type attribute will be routed through this method
    */
   public void setType( String type )
   {
      // Stores the string as given, without checking it against the Type codes; getTypeEnum later
      // throws if it matches neither code.
      pcSet_type(this, type);
   }

   /**
    * Start building a query to find an object of this type
    */
   public static ObjectQuery<com.ibm.cc.model.TagMapping> select()
   {
      // The query is bound to DEFINITION and typed to com.ibm.cc.model.TagMapping; no criteria are
      // added here.
      return new ObjectQuery<com.ibm.cc.model.TagMapping>(DEFINITION);
   }

   /**
    * Start building an update for a single object or the entire class
    */
   public static ObjectUpdate<com.ibm.cc.model.TagMapping> bulkUpdate()
   {
      return new ObjectUpdate<com.ibm.cc.model.TagMapping>(DEFINITION);
   }

   /**
    * Start building a delete for a single object or the entire class
    */
   public static ObjectDelete<com.ibm.cc.model.TagMapping> bulkDelete()
   {
      return new ObjectDelete<com.ibm.cc.model.TagMapping>(DEFINITION);
   }

   /**
    * Look up the object by key
    */
   public static com.ibm.cc.model.TagMapping findByKey( Integer id ) throws NoSuchObjectException
   {
      // Read services are tried in order: getDefaultReadService(true, false), then (false, false).
      // The lookup falls back to the current PersistenceSession only when both return null.
      ReadService< ? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
      if (read == null)
         read = DEFINITION.getDefaultReadService(false, false);
      if (read == null)
         return (com.ibm.cc.model.TagMapping) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
      else
         return (com.ibm.cc.model.TagMapping) read.findByKey( id, false );
   }

   /**
    * Look up the object by key
    */
   public static com.ibm.cc.model.TagMapping findByKey( String key ) throws NoSuchObjectException
   {
      // The key string is first converted to the id attribute's value type, so a malformed key
      // fails here before any read service is consulted.
      Object identity = parseIdentity(key);
      ReadService< ? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
      if (read == null)
         read = DEFINITION.getDefaultReadService(false, false);
      if (read == null)
         return (com.ibm.cc.model.TagMapping) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), identity);
      else
         return (com.ibm.cc.model.TagMapping) read.findByKey( identity, false );
   }

   /**
    * Return the metadata describing this type
    */
   public EntityDefinition getDefinition()
   {
      return( DEFINITION );
   }

   /**
    * Return the id
    */
   public Object getIdentity()
   {
      // Returns the Integer id, or null before one is set.
      return pcGet_id(this);
   }

   /**
    * Parse an identity of this type from its key string
    */
   public static Object parseIdentity(String key)
   {
      // A null key is rejected with an explicit message instead of being passed to the type
      // conversion.
      if ( key == null )
         throw new NullPointerException( "parseIdentity passed a null key to parse!" );
      
      // Conversion is left to the id attribute's declared type, so the accepted key format follows
      // the metadata, not this class.
      return ID.getType().toValue(key);
   }

   /**
    * Create a new object of this type
    */
   public static com.ibm.cc.model.TagMapping newInstance()
   {
      // Creation goes through the metadata; the cast fails if DEFINITION builds an object of some
      // other class.
      return (com.ibm.cc.model.TagMapping) DEFINITION.newInstance();
   }

   /**
    * Refetch an instance of this object
    */
   public com.ibm.cc.model.TagMapping refetch(boolean required)
   {
      return (com.ibm.cc.model.TagMapping) super.refetch(required);
   }

   /**
    * Clone without carrying over the state manager
    */
   @Override
      public TagMapping clone()
      {
         // The copy starts out holding the same state manager reference as the source object.
         TagMapping object = (TagMapping) super.clone();
         // Dropping the manager makes the copy's accessors read and write its own fields directly,
         // so edits to the copy are not reported as changes to the managed source object.
         object.pcStateManager = null;
         return object;
      }
   
   public boolean isTypeFiletransfers()
   {
      // Comparing from the constant side means a null stored type yields false instead of a
      // NullPointerException.
      return Type.FILE_TRANSFERS.getCode().equals(getType());
   }

   public boolean isTypeProcesses()
   {
      return Type.PROCESSES.getCode().equals(getType());
   }

   /**
    * Accepts only the exact, case-sensitive codes "transfer" and "process"; null maps to null, and
    * any other value, such as "Transfer", throws RuntimeException.
    */
   public static Type parseType(String value)
   {
      if(value == null)
      {
         return null;
      }
      else if(value.equals("transfer"))
      {
         return Type.FILE_TRANSFERS;
      }
      else if(value.equals("process"))
      {
         return Type.PROCESSES;
      }
      else
      {
         throw new RuntimeException("Unrecognized code value for type: " + value);
      }
   }

   public Type getTypeEnum()
   {
      // A null stored type returns null before parseType is reached; a stored code that matches
      // neither constant makes this call throw.
      if(getType() == null)
      {
         return null;
      }
      else
      {
         return parseType(getType());
      }
   }

   /**
    * Stores the enum's code, so Type.PROCESSES becomes "process". Because setType is overloaded
    * for String and Type, a bare null argument does not compile, and callers must cast it to one
    * of them.
    */
   public void setType(Type value)
   {
      if(value == null)
      {
         pcSet_type(this, null);
      }
      else
      {
         pcSet_type(this, value.getCode());
      }
   }
   
   /**
    * Return a human readable string. Will simply use the id or key, based on what's defined in metadata.
    */
   public String toDisplay()
   {
      // The identifying attribute comes from the metadata; if none is defined, or its value is
      // null, the fallback below is used.
      if(DEFINITION.getIdentifyingAttribute() != null)
      {
         Object value = getValue(DEFINITION.getIdentifyingAttribute()); 
         if(value != null)
         {
            if ( value instanceof String)
               return (String) value;
            else
               return value.toString();
         }
      }
      // Fallback form: id 42 gives "TagMapping(42)", and a null id gives "TagMapping(null)".
      StringBuffer sb = new StringBuffer();
      sb.append("TagMapping(");
      sb.append(getId());
      sb.append(")");
      return sb.toString();
   }

   public int pcGetEnhancementContractVersion ()
   {
      return 1674154;
   }
   
   /**
    * Wraps the checked ClassNotFoundException in NoClassDefFoundError so this can be called inside
    * the static field initializers below.
    */
   static Class classForName( String name ) 
   {
      try {
      return Class.forName( name );
      } catch ( ClassNotFoundException cnfe ) {
         throw new NoClassDefFoundError( cnfe.getMessage() );
      }
   }
   
   /**
    * Sets all ten fields to null directly, bypassing the state manager, so no changes are
    * recorded.
    */
   protected void pcClearFields ()
   {
      _attribute = null;      
      _eventExpression = null;      
      _eventType = null;      
      _eventValue = null;      
      _id = null;      
      _name = null;      
      _server = null;      
      _serverType = null;      
      _tagValue = null;      
      _type = null;
   }

   /**
    * Neither pcNewInstance overload builds an instance; both throw UserException.
    */
   public PersistenceCapable pcNewInstance (StateManager sm, Object oid, boolean clear)
   {
      throw new UserException();
   }

   public PersistenceCapable pcNewInstance (StateManager sm, boolean clear)
   {
      throw new UserException();
   }

   /**
    * Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags and the number of switch
    * cases below.
    */
   protected static int pcGetManagedFieldCount ()
   {
      return 10;
   }

   /**
    * Pulls the value for one slot from the state manager and stores it in the matching field. The
    * absolute index is shifted by pcInheritedFieldCount, which is never assigned and so stays 0;
    * slot 4, for example, is _id. A negative or out-of-range slot throws IllegalArgumentException.
    */
   public void pcReplaceField (int index)
   {
      int i = index - pcInheritedFieldCount;
      if (i < 0)
         throw new IllegalArgumentException ();
      // Slots follow the alphabetical order of the field names and must match pcFieldNames,
      // pcFieldTypes and the slot numbers in the pcGet_/pcSet_ helpers. Reordering one without the
      // others sends values into the wrong fields.
      switch (i)      
      {
         case 0:
            _attribute = (String) pcStateManager.replaceStringField(this, index);
            return;               
         case 1:
            _eventExpression = (String) pcStateManager.replaceStringField(this, index);
            return;               
         case 2:
            _eventType = (com.ibm.cc.model.EventType) pcStateManager.replaceObjectField(this, index);
            return;               
         case 3:
            _eventValue = (String) pcStateManager.replaceStringField(this, index);
            return;               
         case 4:
            _id = (Integer) pcStateManager.replaceObjectField(this, index);
            return;               
         case 5:
            _name = (String) pcStateManager.replaceStringField(this, index);
            return;               
         case 6:
            _server = (com.ibm.cc.model.Server) pcStateManager.replaceObjectField(this, index);
            return;               
         case 7:
            _serverType = (com.ibm.cc.model.NodeType) pcStateManager.replaceObjectField(this, index);
            return;               
         case 8:
            _tagValue = (String) pcStateManager.replaceStringField(this, index);
            return;               
         case 9:
            _type = (String) pcStateManager.replaceStringField(this, index);
            return;               
         default:
            throw new IllegalArgumentException ();
      }
   }

   /**
    * Handles indices in array order; an invalid index throws partway through, leaving the earlier
    * slots already replaced.
    */
   public void pcReplaceFields (int[] indices)
   {
      for(int i=0; i < indices.length; i++) 
         pcReplaceField(indices[i]);
   }

   /**
    * The reverse of pcReplaceField: hands the current value of one slot to the state manager,
    * using the string or object callback that matches the field's type.
    */
   public void pcProvideField (int index)
   {
      int i = index - pcInheritedFieldCount;
      if (i < 0)
         throw new IllegalArgumentException ();
      switch (i)      
      {
         case 0:
            pcStateManager.providedStringField(this, index, _attribute);
            return;               
         case 1:
            pcStateManager.providedStringField(this, index, _eventExpression);
            return;               
         case 2:
            pcStateManager.providedObjectField(this, index, _eventType);
            return;               
         case 3:
            pcStateManager.providedStringField(this, index, _eventValue);
            return;               
         case 4:
            pcStateManager.providedObjectField(this, index, _id);
            return;               
         case 5:
            pcStateManager.providedStringField(this, index, _name);
            return;               
         case 6:
            pcStateManager.providedObjectField(this, index, _server);
            return;               
         case 7:
            pcStateManager.providedObjectField(this, index, _serverType);
            return;               
         case 8:
            pcStateManager.providedStringField(this, index, _tagValue);
            return;               
         case 9:
            pcStateManager.providedStringField(this, index, _type);
            return;               
         default:
            throw new IllegalArgumentException ();
      }
   }

   /**
    * Same order and partial-failure behaviour as pcReplaceFields.
    */
   public void pcProvideFields (int[] indices)
   {
      for(int i=0; i < indices.length; i++) 
         pcProvideField(indices[i]);
   }

   /**
    * Copies one field's reference from another instance without notifying any state manager; slot
    * numbering matches pcReplaceField.
    */
   protected void pcCopyField (TagMapping objZero, int index)
   {
      int i = index - pcInheritedFieldCount;
      if (i < 0)
         throw new IllegalArgumentException ();
      switch (i)      
      {
         case 0:
            _attribute = objZero._attribute;
            return;               
         case 1:
            _eventExpression = objZero._eventExpression;
            return;               
         case 2:
            _eventType = objZero._eventType;
            return;               
         case 3:
            _eventValue = objZero._eventValue;
            return;               
         case 4:
            _id = objZero._id;
            return;               
         case 5:
            _name = objZero._name;
            return;               
         case 6:
            _server = objZero._server;
            return;               
         case 7:
            _serverType = objZero._serverType;
            return;               
         case 8:
            _tagValue = objZero._tagValue;
            return;               
         case 9:
            _type = objZero._type;
            return;               
         default:
            throw new IllegalArgumentException ();
      }
   }

   public void pcCopyFields (Object objZero, int[] indices)
   {
      // An argument that is not a TagMapping fails this cast with ClassCastException.
      TagMapping objThree = (TagMapping) objZero;
      // Both objects must share the same state manager, and it must be non-null, before any field
      // is copied.
      if (objThree.pcStateManager != pcStateManager)
         throw new IllegalArgumentException ();
      if (pcStateManager == null)
         throw new IllegalStateException ();
      for (int i = 0; i < indices.length; i++)
         pcCopyField (objThree, indices[i]);
   }

   /**
    * This and the status queries that follow answer from the state manager, and return null or
    * false when the object is unmanaged.
    */
   public Object pcGetGenericContext ()
   {
      if (pcStateManager == null)
         return null;
      return pcStateManager.getGenericContext();
   }

   public Object pcFetchObjectId ()
   {
      if (pcStateManager == null)
         return null;
      return pcStateManager.fetchObjectId();
   }

   public boolean pcIsDeleted ()
   {
      if (pcStateManager == null)
         return false;
      return pcStateManager.isDeleted();
   }

   public boolean pcIsDirty ()
   {
      if (pcStateManager == null)
         return false;
      // Lets the runtime detect changes made outside the pcSet_ helpers before the dirty flag is
      // read.
      RedefinitionHelper.dirtyCheck(pcStateManager);
      return pcStateManager.isDirty();
   }

   public boolean pcIsNew ()
   {
      if (pcStateManager == null)
         return false;
      return pcStateManager.isNew();
   }

   public boolean pcIsPersistent ()
   {
      if (pcStateManager == null)
         return false;
      return pcStateManager.isPersistent();
   }

   public boolean pcIsTransactional ()
   {
      if (pcStateManager == null)
         return false;
      return pcStateManager.isTransactional();
   }

   public boolean pcSerializing ()
   {
      if (pcStateManager == null)
         return false;
      return pcStateManager.serializing();
   }

   /**
    * An unmanaged object ignores dirty marks.
    */
   public void pcDirty (String fieldName)
   {
      if (pcStateManager == null)
         return;
      pcStateManager.dirty(fieldName);
   }

   public StateManager pcGetStateManager ()
   {
      return pcStateManager;
   }

   public Object pcGetVersion ()
   {
      return pcStateManager == null ? null : pcStateManager.getVersion ();
   }

   /**
    * An existing manager decides what replaces it, and its return value is kept, which may differ
    * from sm; only an unmanaged object takes sm as given.
    */
   public void pcReplaceStateManager (StateManager sm)
      throws SecurityException
   {
      if (pcStateManager != null)
         pcStateManager = pcStateManager.replaceStateManager (sm);
      else
         pcStateManager = sm;
   }

   /**
    * Both overloads that would copy key fields into an object id throw InternalException.
    */
   public void pcCopyKeyFieldsToObjectId (FieldSupplier fm, Object oid)
   {
      throw new InternalException ();
   }

   public void pcCopyKeyFieldsToObjectId (Object oid)
   {
      throw new InternalException ();
   } 

   /**
    * The oid must be an IntId; its int id is stored into slot 4 (_id) through the consumer.
    */
   public void pcCopyKeyFieldsFromObjectId (FieldConsumer fm, Object oid)
   {
      IntId o = (IntId) oid;
      fm.storeObjectField (pcInheritedFieldCount + 4,
         new Integer (o.getId()));
   }

   /**
    * Writes _id directly, without notifying any state manager.
    */
   public void pcCopyKeyFieldsFromObjectId (Object oid)
   {
      IntId o = (IntId) oid;
      _id = new Integer (o.getId());
   }

   public Class pcGetIDOwningClass ()
   {
      // Loads the Class on the first call and caches it in tagMappingClass; later calls reuse the
      // cached value.
      return tagMappingClass != null ? tagMappingClass : (tagMappingClass = classForName ("com.ibm.cc.model.generated.TagMapping"));
   }

   public Object pcNewObjectIdInstance (Object key)
   {
      // The key must be a String; any other type fails this cast.
      return new IntId (pcGetIDOwningClass (), (String) key);
   }

   public Object pcNewObjectIdInstance ()
   {
      // Reads _id directly rather than through pcGet_id, so no field access is reported to the
      // state manager.
      return new IntId (pcGetIDOwningClass (), _id);
   }

   /**
    * Each pcGet_ helper reads the field directly when unmanaged. Otherwise it first calls
    * accessingField with the field's slot, so the manager can load the value, and then returns the
    * field.
    */
   private static final String pcGet_attribute (TagMapping obj)
   {
      if (obj.pcStateManager == null)
         return obj._attribute;
      int index = pcInheritedFieldCount + 0;
      obj.pcStateManager.accessingField (index);
      return obj._attribute;
   }
   /**
    * Each pcSet_ helper assigns directly when unmanaged. Otherwise it passes the old and new
    * values to the state manager and leaves storing the value to the manager.
    */
   private static final void pcSet_attribute (TagMapping obj, String val)
   {
      if (obj.pcStateManager == null)
         obj._attribute = val;
      else
         obj.pcStateManager.settingStringField (obj, pcInheritedFieldCount + 0, obj._attribute, val, 0);
   }

   private static final String pcGet_eventExpression (TagMapping obj)
   {
      if (obj.pcStateManager == null)
         return obj._eventExpression;
      int index = pcInheritedFieldCount + 1;
      obj.pcStateManager.accessingField (index);
      return obj._eventExpression;
   }
   private static final void pcSet_eventExpression (TagMapping obj, String val)
   {
      if (obj.pcStateManager == null)
         obj._eventExpression = val;
      else
         obj.pcStateManager.settingStringField (obj, pcInheritedFieldCount + 1, obj._eventExpression, val, 0);
   }

   private static final com.ibm.cc.model.EventType pcGet_eventType (TagMapping obj)
   {
      if (obj.pcStateManager == null)
         return obj._eventType;
      int index = pcInheritedFieldCount + 2;
      obj.pcStateManager.accessingField (index);
      return obj._eventType;
   }
   private static final void pcSet_eventType (TagMapping obj, com.ibm.cc.model.EventType val)
   {
      if (obj.pcStateManager == null)
         obj._eventType = val;
      else
         obj.pcStateManager.settingObjectField (obj, pcInheritedFieldCount + 2, obj._eventType, val, 0);
   }

   private static final String pcGet_eventValue (TagMapping obj)
   {
      if (obj.pcStateManager == null)
         return obj._eventValue;
      int index = pcInheritedFieldCount + 3;
      obj.pcStateManager.accessingField (index);
      return obj._eventValue;
   }
   private static final void pcSet_eventValue (TagMapping obj, String val)
   {
      if (obj.pcStateManager == null)
         obj._eventValue = val;
      else
         obj.pcStateManager.settingStringField (obj, pcInheritedFieldCount + 3, obj._eventValue, val, 0);
   }

   /**
    * Slot 4 matches pcFieldNames and the key-copy methods, which also put the id in slot 4.
    */
   private static final Integer pcGet_id (TagMapping obj)
   {
      if (obj.pcStateManager == null)
         return obj._id;
      int index = pcInheritedFieldCount + 4;
      obj.pcStateManager.accessingField (index);
      return obj._id;
   }
   private static final void pcSet_id (TagMapping obj, Integer val)
   {
      if (obj.pcStateManager == null)
         obj._id = val;
      else
         obj.pcStateManager.settingObjectField (obj, pcInheritedFieldCount + 4, obj._id, val, 0);
   }

   private static final String pcGet_name (TagMapping obj)
   {
      if (obj.pcStateManager == null)
         return obj._name;
      int index = pcInheritedFieldCount + 5;
      obj.pcStateManager.accessingField (index);
      return obj._name;
   }
   private static final void pcSet_name (TagMapping obj, String val)
   {
      if (obj.pcStateManager == null)
         obj._name = val;
      else
         obj.pcStateManager.settingStringField (obj, pcInheritedFieldCount + 5, obj._name, val, 0);
   }

   private static final com.ibm.cc.model.Server pcGet_server (TagMapping obj)
   {
      if (obj.pcStateManager == null)
         return obj._server;
      int index = pcInheritedFieldCount + 6;
      obj.pcStateManager.accessingField (index);
      return obj._server;
   }
   private static final void pcSet_server (TagMapping obj, com.ibm.cc.model.Server val)
   {
      if (obj.pcStateManager == null)
         obj._server = val;
      else
         obj.pcStateManager.settingObjectField (obj, pcInheritedFieldCount + 6, obj._server, val, 0);
   }

   private static final com.ibm.cc.model.NodeType pcGet_serverType (TagMapping obj)
   {
      if (obj.pcStateManager == null)
         return obj._serverType;
      int index = pcInheritedFieldCount + 7;
      obj.pcStateManager.accessingField (index);
      return obj._serverType;
   }
   private static final void pcSet_serverType (TagMapping obj, com.ibm.cc.model.NodeType val)
   {
      if (obj.pcStateManager == null)
         obj._serverType = val;
      else
         obj.pcStateManager.settingObjectField (obj, pcInheritedFieldCount + 7, obj._serverType, val, 0);
   }

   private static final String pcGet_tagValue (TagMapping obj)
   {
      if (obj.pcStateManager == null)
         return obj._tagValue;
      int index = pcInheritedFieldCount + 8;
      obj.pcStateManager.accessingField (index);
      return obj._tagValue;
   }
   private static final void pcSet_tagValue (TagMapping obj, String val)
   {
      if (obj.pcStateManager == null)
         obj._tagValue = val;
      else
         obj.pcStateManager.settingStringField (obj, pcInheritedFieldCount + 8, obj._tagValue, val, 0);
   }

   private static final String pcGet_type (TagMapping obj)
   {
      if (obj.pcStateManager == null)
         return obj._type;
      int index = pcInheritedFieldCount + 9;
      obj.pcStateManager.accessingField (index);
      return obj._type;
   }
   /**
    * Slot 9 is the last one, consistent with pcGetManagedFieldCount returning 10.
    */
   private static final void pcSet_type (TagMapping obj, String val)
   {
      if (obj.pcStateManager == null)
         obj._type = val;
      else
         obj.pcStateManager.settingStringField (obj, pcInheritedFieldCount + 9, obj._type, val, 0);
   }

   /**
    * A managed object reports whatever its state manager says. Without a manager, a stored
    * detached state other than DESERIALIZED yields TRUE; every other unmanaged case returns null,
    * because pcisDetachedStateDefinitive returns false.
    */
   public Boolean pcIsDetached()
   {
      if (pcStateManager != null)
      {
         if (pcStateManager.isDetached())
         {
            return Boolean.TRUE;
         }
         return Boolean.FALSE;
      }
      if ((pcGetDetachedState() != null) &&
            (pcGetDetachedState() != 
                  PersistenceCapable.DESERIALIZED))
         return Boolean.TRUE;
      if (!pcisDetachedStateDefinitive())
      {
         return null;
      }
      if (pcGetDetachedState() == null)
         return Boolean.FALSE;
      return null;
   }
   
   private boolean pcisDetachedStateDefinitive() { return false; }
   /**
    * Holds the marker that readObject sets and writeObject clears; pcIsDetached reads it.
    */
   public Object pcGetDetachedState() { return pcDetachedState; }
   public void pcSetDetachedState(Object o) { pcDetachedState = o; }
   /**
    * Reads the serializing flag before the default write; when it was set, the detached state is
    * cleared once the fields are written. pcStateManager and pcDetachedState are transient, so
    * neither is written.
    */
   private void writeObject(ObjectOutputStream out) throws IOException
   {
      boolean serializing = pcSerializing ();
      out.defaultWriteObject();
      if(serializing)
      {
         pcSetDetachedState(null);
      }
   }
   
   private void readObject(ObjectInputStream in) throws
         IOException, ClassNotFoundException
   {
      // The marker is set before the fields are read, so a deserialized copy carries DESERIALIZED,
      // which pcIsDetached does not count as detached on its own.
      pcSetDetachedState(PersistenceCapable.DESERIALIZED);
      in.defaultReadObject();
   }

   /**
    * Class caches that start null because they are declared without values; the array initializers
    * below fill them on first use.
    */
   static Class stringClass;
   static Class eventTypeClass;
   static Class integerClass;
   static Class serverClass;
   static Class nodeTypeClass;
   static Class tagMappingClass;

   /**
    * Field names in slot order; the registration below and every switch statement depend on this
    * order.
    */
   private static String pcFieldNames[] =
   {
      "_attribute", 
      "_eventExpression", 
      "_eventType", 
      "_eventValue", 
      "_id", 
      "_name", 
      "_server", 
      "_serverType", 
      "_tagValue", 
      "_type"
   };

   /**
    * Each entry reuses a cached Class once the first lookup has filled it. For example, the first
    * entry loads java.lang.String, and the later String entries reuse stringClass.
    */
   private static Class pcFieldTypes[] =
   {
      stringClass != null ? stringClass : (stringClass = classForName ("java.lang.String")), 
      stringClass != null ? stringClass : (stringClass = classForName ("java.lang.String")), 
      eventTypeClass != null ? eventTypeClass : (eventTypeClass = classForName ("com.ibm.cc.model.EventType")), 
      stringClass != null ? stringClass : (stringClass = classForName ("java.lang.String")), 
      integerClass != null ? integerClass : (integerClass = classForName ("java.lang.Integer")), 
      stringClass != null ? stringClass : (stringClass = classForName ("java.lang.String")), 
      serverClass != null ? serverClass : (serverClass = classForName ("com.ibm.cc.model.Server")), 
      nodeTypeClass != null ? nodeTypeClass : (nodeTypeClass = classForName ("com.ibm.cc.model.NodeType")), 
      stringClass != null ? stringClass : (stringClass = classForName ("java.lang.String")), 
      stringClass != null ? stringClass : (stringClass = classForName ("java.lang.String"))
   };

   /**
    * One flag per slot, in the same order as the names, passed unchanged to PCRegistry.
    */
   private static byte pcFieldFlags[] =
   {
      26, 
      26, 
      21, 
      26, 
      26, 
      26, 
      21, 
      21, 
      26, 
      26
   };

   /**
    * Passed to PCRegistry as the persistence-capable superclass; it is null here, matching
    * pcInheritedFieldCount staying 0.
    */
   private static Class pcPCSuperclass = null;
   /**
    * Null while the object is unmanaged; every pcGet_/pcSet_ helper and status query branches on
    * it. It is transient, so serialization drops it.
    */
   protected transient StateManager pcStateManager;
   private transient Object pcDetachedState;

   // Register the managed fields of this class with OpenJPA
   static
   {
      // Runs after the three arrays above are initialized, because static initializers execute in
      // textual order; moving this block above them would register null arrays.
      PCRegistry.register (tagMappingClass != null ? tagMappingClass : (tagMappingClass = classForName ("com.ibm.cc.model.generated.TagMapping")),
         pcFieldNames, pcFieldTypes, pcFieldFlags,
         pcPCSuperclass, "TagMapping", null);
   }

   /**
    * Never assigned in this class, so it keeps the default 0 and absolute field indexes equal the
    * local slots.
    */
   private static int pcInheritedFieldCount;

   /**
    * Backing fields, touched directly only when no state manager is attached or by the slot-based
    * methods above.
    */
   private String _attribute;
   private String _eventExpression;
   private com.ibm.cc.model.EventType _eventType;
   private String _eventValue;
   private Integer _id;
   private String _name;
   private com.ibm.cc.model.Server _server;
   private com.ibm.cc.model.NodeType _serverType;
   private String _tagValue;
   private String _type;

}
