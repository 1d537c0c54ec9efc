/*
 * Persistent data visibility group entity. It adds a lookup by name, a select of all group ids,
 * and a check that rejects a missing group for DVG-restricted users. Its persist, update and
 * remove callbacks only defer to the superclass. The remaining members implement OpenJPA's
 * PersistenceCapable contract. This class declares no persistent fields, so each field index below
 * the inherited count is sent to the superclass and any other is rejected, while registration with
 * PCRegistry happens when the class loads.
 */
package com.ibm.cc.model;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.core.exception.ValidationException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class DataVisibilityGroup extends com.ibm.cc.model.generated.DataVisibilityGroup implements PersistenceCapable
{

  private static final long serialVersionUID = -6885510922991571709L;

  public static DataVisibilityGroup findByName( String groupName )
  {
    // Filters on equality with groupName and sets no ordering, so when several groups share a name
    // the one returned is whichever the query yields first.
    List<DataVisibilityGroup> res = DataVisibilityGroup.select()
                                                       .where( NAME.isEqualTo( groupName ) )
                                                       .execute();
    // A null result and an empty list both make this method return null rather than throw.
    if( res != null && res.size() > 0 )
    {
      return res.get( 0 );
    }
    return null;
  }

  @Override
  protected void postPersist()
  {
    // These callbacks add nothing beyond the inherited behaviour.
    super.postPersist();
  }

  @Override
  protected void postUpdate()
  {
    super.postUpdate();
  }

  @Override
  protected void postRemove()
  {
    super.postRemove();
  }

  public String toString()
  {
    // Returns the group's name as is, so a group without a name prints as null.
    return getName();
  }

  /**
   * Returns the ids of all data visibility groups.
   */
  public static List<?> getDvgIds()
  {
    List<?> ids;
    // Selecting only the ID column yields ids rather than entities; their element type is not
    // fixed here, hence List<?>.
    ids = select( ID ).execute();
    return ids;
  }

  /**
   * Rejects a missing data visibility group when the current user is DVG restricted.
   * 
   * @param dataVisibilityGroup to be validated
   * @throws ValidationException
   */
  public static void validateDVG( DataVisibilityGroup dataVisibilityGroup ) throws ValidationException
  {
    // The current user is looked up on every call, even for a non-null group. Null is rejected
    // only for DVG-restricted users, and unrestricted users may pass null without error.
    if( ControlCenterUser.currentUser().isDvgRestricted() && dataVisibilityGroup == null )
    {
      throw new ValidationException( Messages._0_CANT_BE_NULL.args( DEFINITION.getName() ) );
    }
  }

  // Enhanced methods

  static Class generatedDataVisibilityGroupClass;

  static Class dataVisibilityGroupClass;

  /**
   * Superclass managed-field count, captured at class load, used as the upper bound for valid
   * field indices.
   */
  private static int pcInheritedFieldCount = com.ibm.cc.model.generated.DataVisibilityGroup.pcGetManagedFieldCount();

  private static Class pcPCSuperclass = generatedDataVisibilityGroupClass != null ? generatedDataVisibilityGroupClass
      : ( generatedDataVisibilityGroupClass = lookupClass( "com.ibm.cc.model.generated.DataVisibilityGroup" ) );

  private static String[] pcFieldNames = new String[0];

  private static Class[] pcFieldTypes = new Class[0];

  /**
   * All three metadata arrays have length zero because this class adds no persistent fields.
   */
  private static byte[] pcFieldFlags = new byte[0];

  public int pcGetEnhancementContractVersion()
  {
    return 1674154;
  }

  static
  {
    // Runs after the static fields above, in source order, so the superclass Class and empty
    // arrays are ready when the class and a blank instance are registered.
    PCRegistry.register( dataVisibilityGroupClass != null ? dataVisibilityGroupClass
        : ( dataVisibilityGroupClass = lookupClass( "com.ibm.cc.model.DataVisibilityGroup" ) ), pcFieldNames,
        pcFieldTypes, pcFieldFlags, pcPCSuperclass, "com.ibm.cc.model.DataVisibilityGroup", new DataVisibilityGroup() );
  }

  /**
   * Converts ClassNotFoundException into NoClassDefFoundError so it can be called from static
   * field initializers.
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

  /**
   * Builds a blank instance for sm, optionally clearing its fields first, then copies the key
   * fields from oid so the instance carries that identity.
   */
  public PersistenceCapable pcNewInstance( StateManager sm, Object oid, boolean clear )
  {
    DataVisibilityGroup result = new DataVisibilityGroup();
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
    DataVisibilityGroup result = new DataVisibilityGroup();
    if( clear )
    {
      result.pcClearFields();
    }
    result.pcStateManager = sm;
    return result;
  }

  protected static int pcGetManagedFieldCount()
  {
    return 0 + com.ibm.cc.model.generated.DataVisibilityGroup.pcGetManagedFieldCount();
  }

  /**
   * Example: with 6 inherited fields, 6 - 6 = 0 is not below zero, so index 6 throws, while index
   * 2 is handled by the superclass.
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

  /**
   * An invalid index stops the loop partway, leaving the earlier indices already replaced.
   */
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

  protected void pcCopyField( DataVisibilityGroup fromObj, int index )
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
   * The cast throws ClassCastException for a non-DataVisibilityGroup. Both objects must share one
   * StateManager, and a shared null manager fails the second check.
   */
  public void pcCopyFields( Object fromObj, int[] indices )
  {
    DataVisibilityGroup fo = (DataVisibilityGroup)fromObj;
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
    return dataVisibilityGroupClass != null ? dataVisibilityGroupClass
        : ( dataVisibilityGroupClass = lookupClass( "com.ibm.cc.model.DataVisibilityGroup" ) );
  }

  /**
   * The serializing flag is sampled before writing, and the detached state is cleared only after
   * defaultWriteObject finishes.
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

  /**
   * Marks the instance DESERIALIZED before its fields are read from the stream.
   */
  private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
  {
    pcSetDetachedState( PersistenceCapable.DESERIALIZED );

    in.defaultReadObject();
  }
}
