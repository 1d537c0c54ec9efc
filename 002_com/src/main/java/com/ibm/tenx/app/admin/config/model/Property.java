package com.ibm.tenx.app.admin.config.model;

import com.ibm.tenx.app.admin.user.PropertyDefinition;
import com.ibm.tenx.db.PersistenceSession;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Entity for a named configuration value; lookups by name return the first matching row, so
 * duplicate names are not merged and later rows are never read.
 */
public class Property extends com.ibm.tenx.app.admin.config.model.generated.Property implements PersistenceCapable
{

  /**
   * Some properties have secondary behavior that needs to be executed when their values change.
   * These hooks allow the Properties infrastructure to control its own lifecycle but
   * also provide the ability to tie in arbitrary behavior.
   */
  @Override
  protected void postPersist()
  {
    // The superclass hook runs before the domain is notified, so any listener sees the value after
    // inherited post-persist work has finished.
    super.postPersist();

    // Notify domain of this update.
    PropertyDefinition.propertyUpdated(getName(), getValue());
  }

  @Override
  protected void postUpdate()
  {
    // Same order as postPersist: inherited work first, then the domain notification with the
    // updated name and value.
    super.postUpdate();

    // Notify domain of this update.
    PropertyDefinition.propertyUpdated(getName(), getValue());
  }

  /**
   * Returns null for an unknown name, an empty result or a null result list; with duplicates only
   * the first row returned by the query is used.
   */
  public static Property findByName(String name)
  {
    List<Property> props = Property.select().where(NAME.isEqualTo(name)).execute();
    if (props == null || props.size() == 0)
    {
      return null;
    }
    return props.get(0);
  }



  /**
   * A null key returns the default without querying. A row whose stored value is null returns null
   * rather than the default.
   */
  public static String getStringValue(String key, String defaultValue)
  {
    if (key == null)
    {
      return defaultValue;
    }
    List<Property> props = Property.select().where(NAME.isEqualTo(key)).execute();
    String v = "";

    for (Property property : props)
    {
      // Rechecks the name in Java, so a row the query matches but whose name is not exactly equal
      // to the key is skipped and the default is returned.
      if (key.equals(property.getName()))
      {
        v = property.getValue();
        return v;
      }
    }
    return defaultValue;
  }

  /**
   * Upsert by name: updates the first exactly matching row, otherwise creates one. Each call
   * commits the current session, which also commits any other pending work in it. A null key does
   * nothing.
   */
  public static void setStringValue(String key, String newValue)
  {

    if (key == null)
    {
      return;
    }

    List<Property> props = Property.select().where(NAME.isEqualTo(key)).execute();

    for (Property property : props)
    {
      if (key.equals(property.getName()))
      {
        property.setValue(newValue);
        PersistenceSession.currentSession().saveOrUpdate(property);
        PersistenceSession.currentSession().commit();
        return;
      }
    }

    // Reached only when no row has exactly this name.
    Property newProperty = Property.newInstance();
    newProperty.setName(key);
    newProperty.setValue(newValue);
    PersistenceSession.currentSession().saveOrUpdate(newProperty);
    PersistenceSession.currentSession().commit();
    return;
  }

  /**
   * Only the first row is read; a null value gives the default, but a non-numeric value such as
   * "abc" throws NumberFormatException instead.
   */
  public static int getIntValue(String key, int defaultValue)
  {
    if (key == null)
    {
      return defaultValue;
    }
    List<Property> props = Property.select().where(NAME.isEqualTo(key)).execute();

    for (Property property : props)
    {
      String v = property.getValue();
      if (v == null)
      {
        return defaultValue;
      }
      // Leading or trailing spaces also fail here; " 5" throws rather than yielding 5.
      return Integer.parseInt(v);
    }
    return defaultValue;
  }

  /**
   * Only the first row is read. Any value other than "true" (case ignored) gives false, not the
   * default; a null value gives the default.
   */
  public static boolean getBooleanValue(String key, boolean defaultValue)
  {
    if (key == null)
    {
      return defaultValue;
    }
    List<Property> props = Property.select().where(NAME.isEqualTo(key)).execute();

    for (Property property : props)
    {
      String v = property.getValue();
      if (v == null)
      {
        return defaultValue;
      }
      return Boolean.parseBoolean(v);
    }
    return defaultValue;
  }


  //#Begin OpenJPA enhanced attributes


  @Override
  public int pcGetEnhancementContractVersion()
  {

    return 1674154;
  }

  /** Class.forName wrapper that rethrows any ClassNotFoundExceptions as
   *  NoClassDefFoundErrors.
   */
  static Class classForName ( String name )
  {
    // Turns a missing class into an Error, so a failure in the static initializers below surfaces
    // as a class loading error.
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
  /**
   * Every managed field is inherited, so all field indices below this count belong to the
   * superclass and this class adds none.
   */
  private static int pcInheritedFieldCount =
          com.ibm.tenx.app.admin.config.model.generated.Property.pcGetManagedFieldCount();

  /**
   * The persistent field names.
   */
  private static String[] pcFieldNames = new String[0];


  /**
   * The persistent field types.
   */
  private static Class[] pcFieldTypes = new Class[0];


  /**
   * The field flags.
   */
  private static byte[] pcFieldFlags = new byte[0];


  /**
   * The persistent superclass.
   */
  private static Class pcPCSuperclass = (Property.generatedPropertyClass != null ?
          Property.generatedPropertyClass : (Property.generatedPropertyClass = classForName(
                  "com.ibm.tenx.app.admin.config.model.generated.Property")));

  static Class generatedPropertyClass;
  static Class propertyClass;

  /**
   * Register this class with OpenJPA.
   */
  static
  {
    // Registration passes a new Property, so constructing this class must not depend on state that
    // is set only after class loading.
    PCRegistry.register(
            (propertyClass != null ? propertyClass : (propertyClass = classForName(
                    "com.ibm.tenx.app.admin.config.model.Property"))),
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "com.ibm.tenx.app.admin.config.model.Property", new Property ());
  }


  /**
   * Clear PC fields.
   */
  protected void pcClearFields()
  {
    super.pcClearFields();
  }


  /**
   * Create a new instance with the given state manager and an OID.
   */
  public PersistenceCapable pcNewInstance(StateManager pcStateManager,
                                          Object oid, boolean clear)
  {
    Property result = new Property ();
    if (clear)
    {result
            .pcClearFields();
    }
    result.pcStateManager =
            pcStateManager;
    result
            .pcCopyKeyFieldsFromObjectId(oid);
    return
            result;
  }


  /**
   * Create a new instance with the given state manager.
   */
  public PersistenceCapable pcNewInstance(StateManager pcStateManager,
                                          boolean clear)
  {
    Property result = new Property ();
    if (clear)
    {result
            .pcClearFields();
    }
    result.pcStateManager =
            pcStateManager;
    return result;
  }


  /**
   * Field count.
   */
  protected static int pcGetManagedFieldCount()
  {
    return 0
            + com.ibm.tenx.app.admin.config.model.generated.Property.pcGetManagedFieldCount();
  }


  /**
   * Replace the given field from the StateManager.
   */
  public void pcReplaceField(int index)
  {
    // Indices at or above the inherited count have no field here and are rejected.
    if (index - pcInheritedFieldCount < 0)
    {
      super.pcReplaceField(index);
    }
    else
      throw new IllegalArgumentException();
  }


  /**
   * Replace multiple fields from the StateManager.
   */
  public void pcReplaceFields(int[] index)
  {
    for (int i = 0; i < index.length; i++)
    {
      pcReplaceField(index[i]);
    }
  }


  /**
   * Provide a field to the StateManager.
   */
  public void pcProvideField(int index)
  {
    if (index - pcInheritedFieldCount < 0)
    {
      super.pcProvideField(index);
    }
    else
      throw new IllegalArgumentException();
  }


  /**
   * Provide multiple fields to the StateManager.
   */
  public void pcProvideFields(int[] index)
  {
    for (int i = 0; i < index.length; i++)
    {
      pcProvideField(index[i]);
    }
  }


  /**
   * Copy the field to this instance.
   */
  protected void pcCopyField(Property fromInstance,
                             int index)
  {
    if (index - pcInheritedFieldCount < 0)
    {
      super.pcCopyField(fromInstance, index);
    }
    else
      throw new IllegalArgumentException();
  }


  /**
   * Copy multiple fields from the specified instance to this instance.
   */
  public void pcCopyFields(Object fromInstance, int[] index)
  {
    Property fromInst = (Property)fromInstance;
    // Fields may be copied only between instances sharing the same non-null state manager.
    if (fromInst.pcStateManager != this.pcStateManager)
      throw new IllegalArgumentException ();
    if (pcStateManager == null)
      throw new IllegalStateException ();
    for (int i = 0; i < index.length; i++)
    {
      pcCopyField(fromInst, index[i]);
    }
  }


  /** Generated method relaying information about ID owning class.  Return the class whose StateManager
   *  should manage this instance's id for single-valued relations. */
  public Class pcGetIDOwningClass()
  {
    return (propertyClass != null ?
            propertyClass : (propertyClass = classForName(
                    "com.ibm.tenx.app.admin.config.model.Property")));
  }



  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // Captured before defaultWriteObject, because the detached state is cleared only after the
    // fields have been written.
    boolean serializing = pcSerializing();
    out.defaultWriteObject();
    if (serializing)
      pcSetDetachedState(null);
  }


  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // Marks the instance as deserialized before its fields are restored.
    pcSetDetachedState(DESERIALIZED);
    in.defaultReadObject();
  }
  //#End OpenJPA enhanced attributes


}
