/*
 * Controller entity for a managed cluster. After each persist, update and remove, the entity is
 * passed to the matching Cluster notify method. getInstance picks the first Controller a select
 * returns, caches only its id, and looks the entity up by that key on every call. The remaining
 * members implement OpenJPA's PersistenceCapable contract. A static initializer registers the
 * class with PCRegistry, and each field-access method hands indices below the inherited
 * managed-field count to the superclass, because this class declares no managed fields of its own.
 * Custom serialization marks copies read from a stream as deserialized.
 */
package com.ibm.cc.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Represents a Controller in a managed cluster.
 */
public class Controller extends com.ibm.cc.model.generated.Controller implements PersistenceCapable
{

  private static final long serialVersionUID = -823026783162145178L;

  /**
   * Id of the chosen Controller, shared by all callers and guarded by getInstance's class lock; it
   * stays null until a select finds a row and nothing shown here ever resets it.
   */
  private static Long s_instanceId;

  @Override
  protected void postPersist()
  {
    // The inherited callback runs before Cluster is notified, so listeners hear about the new
    // controller only after the superclass handling is done.
    super.postPersist();
    Cluster.notifyCreated( this );
  }

  @Override
  protected void postUpdate()
  {
    super.postUpdate();
    Cluster.notifyUpdated( this );
  }

  @Override
  protected void postRemove()
  {
    super.postRemove();
    Cluster.notifyDeleted( this );
  }

  /**
   * This returns the current Controller instance. The id of the first Controller found is cached and used for later
   * lookups.
   * 
   * @return the Controller for this system, or null if there is none
   */
  public static synchronized Controller getInstance()
  {
    // The select runs only while no id is cached; with no Controller rows it runs again on every
    // call until one appears.
    if( s_instanceId == null )
    {
      // only the first Controller found is used
      Iterator<Controller> iter = Controller.select().execute().iterator();
      // The loop takes the first element and breaks, so if several Controllers exist, whichever
      // the unordered select returns first is used from then on.
      while( iter.hasNext() )
      {
        Controller c = iter.next();
        s_instanceId = c.getId();
        break;
      }
    }

    if( s_instanceId == null )
      return null;

    // Only the id is cached; the entity itself is fetched by key on each call.
    return Controller.findByKey( s_instanceId );
  }

  public String toString()
  {
    return "Controller(active controller = " + getServer().getName() + ", last event serial # = "
        + getLastEventSerialNumProcessed() + ")";
  }

  // Enhanced methods

  static Class generatedControllerClass;

  /**
   * Class object for this type, filled on first need by the ternaries in the static initializer
   * and pcGetIDOwningClass.
   */
  static Class controllerClass;

  /**
   * Superclass managed-field count; with no fields declared here it is also the total, so every
   * valid field index is below it.
   */
  private static int pcInheritedFieldCount = com.ibm.cc.model.generated.Controller.pcGetManagedFieldCount();

  private static Class pcPCSuperclass = generatedControllerClass != null ? generatedControllerClass
      : ( generatedControllerClass = lookupClass( "com.ibm.cc.model.generated.Controller" ) );

  /**
   * This subclass adds no persistent fields, so its name, type and flag arrays all have length
   * zero.
   */
  private static String[] pcFieldNames = new String[0];

  private static Class[] pcFieldTypes = new Class[0];

  private static byte[] pcFieldFlags = new byte[0];

  public int pcGetEnhancementContractVersion()
  {
    return 1674154;
  }

  static
  {
    // Static fields above are initialised first in textual order, so pcPCSuperclass and the empty
    // arrays are set when the class and a blank instance are registered.
    PCRegistry.register( controllerClass != null ? controllerClass
        : ( controllerClass = lookupClass( "com.ibm.cc.model.Controller" ) ), pcFieldNames, pcFieldTypes, pcFieldFlags,
        pcPCSuperclass, "com.ibm.cc.model.Controller", new Controller() );
  }

  /**
   * Wraps the checked ClassNotFoundException in NoClassDefFoundError so the lookup can run inside
   * static field initializers, which cannot throw checked exceptions.
   */
  static Class lookupClass( String name )
  {
    try
    {
      return Class.forName( name );
    }
    catch( ClassNotFoundException c )
    {
      throw new NoClassDefFoundError( c.getMessage() );
    }
  }

  protected void pcClearFields()
  {
    super.pcClearFields();
  }

  public PersistenceCapable pcNewInstance( StateManager sm, Object oid, boolean clear )
  {
    Controller result = new Controller();
    if( clear )
    {
      result.pcClearFields();
    }
    result.pcStateManager = sm;
    result.pcCopyKeyFieldsFromObjectId( oid );
    return result;
  }

  public PersistenceCapable pcNewInstance( StateManager sm, boolean clear )
  {
    Controller result = new Controller();
    if( clear )
    {
      result.pcClearFields();
    }
    result.pcStateManager = sm;
    return result;
  }

  protected static int pcGetManagedFieldCount()
  {
    return 0 + com.ibm.cc.model.generated.Controller.pcGetManagedFieldCount();
  }

  /**
   * index - i < 0 means index < i. For example, with 5 inherited fields, index 3 goes to the
   * superclass and index 5 throws IllegalArgumentException.
   */
  public void pcReplaceField( int index )
  {
    int i = pcInheritedFieldCount;
    if( index - i < 0 )
    {
      super.pcReplaceField( index );
      return;
    }
    throw new IllegalArgumentException();
  }

  public void pcReplaceFields( int[] indices )
  {
    for( int i = 0; i < indices.length; i++ )
    {
      pcReplaceField( indices[i] );
    }
  }

  public void pcProvideField( int index )
  {
    int i = pcInheritedFieldCount;
    if( index - i < 0 )
    {
      super.pcProvideField( index );
      return;
    }
    throw new IllegalArgumentException();
  }

  public void pcProvideFields( int[] indices )
  {
    for( int i = 0; i < indices.length; i++ )
    {
      pcProvideField( indices[i] );
    }
  }

  protected void pcCopyField( Controller fromObj, int index )
  {
    int i = pcInheritedFieldCount;
    if( index - i < 0 )
    {
      super.pcCopyField( fromObj, index );
      return;
    }
    throw new IllegalArgumentException();
  }

  /**
   * fromObj must be a Controller, or the cast throws ClassCastException, and it must share this
   * object's non-null StateManager before any field is copied.
   */
  public void pcCopyFields( Object fromObj, int[] indices )
  {
    Controller fo = (Controller)fromObj;
    if( fo.pcStateManager != pcStateManager )
    {
      throw new IllegalArgumentException();
    }
    if( pcStateManager == null )
    {
      throw new IllegalStateException();
    }
    for( int i = 0; i < indices.length; i++ )
    {
      pcCopyField( fo, indices[i] );
    }
  }

  public Class pcGetIDOwningClass()
  {
    return controllerClass != null ? controllerClass : ( controllerClass = lookupClass( "com.ibm.cc.model.Controller" ) );
  }

  /**
   * pcSerializing is read before the stream write and acted on after it, so the object is written
   * first and only then is its detached state cleared.
   */
  private void writeObject( ObjectOutputStream out ) throws IOException
  {
    boolean serializing = pcSerializing();

    out.defaultWriteObject();

    if( serializing )
    {
      pcSetDetachedState( null );
    }
  }

  private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
  {
    pcSetDetachedState( PersistenceCapable.DESERIALIZED );

    in.defaultReadObject();
  }
}
