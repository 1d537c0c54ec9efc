/*
 * Describes a record holding two string values, lastModified and versionNumber, whose type
 * definition is fetched by name from the MetadataManager when the class loads. The static select,
 * bulkUpdate and bulkDelete methods build query, update and delete objects bound to DEFINITION,
 * and newInstance creates instances through that definition. The type declares no key, so
 * getIdentity and parseIdentity always throw UnsupportedOperationException.
 */
package com.ibm.cc.model.generated;

import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.ObjectDelete;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.ObjectUpdate;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;

public abstract class CccInfo extends Entity {

  /**
   * Static fields initialize in textual order, so DEFINITION must stay above the two attributes
   * that are fetched from it.
   */
  public static final EntityDefinition DEFINITION = (EntityDefinition)
      MetadataManager.getInstance().getType("com.ibm.cc.model.CccInfo");

  public static final Attribute LAST_MODIFIED =
      DEFINITION.getAttribute("lastModified");

  public static final Attribute VERSION_NUMBER =
      DEFINITION.getAttribute("versionNumber");
  private String _lastModified;
  private String _versionNumber;

  protected CccInfo() {
  }

  public String getLastModified() {
    return _lastModified;
  }

  public void setLastModified(String lastModified) {
    _lastModified = lastModified;
  }

  public String getVersionNumber() {
    return _versionNumber;
  }

  public void setVersionNumber(String versionNumber) {
    _versionNumber = versionNumber;
  }

  public static ObjectQuery<com.ibm.cc.model.CccInfo> select() {
    return new ObjectQuery<com.ibm.cc.model.CccInfo>(DEFINITION);
  }

  public static ObjectUpdate<com.ibm.cc.model.CccInfo> bulkUpdate() {
    return new ObjectUpdate<com.ibm.cc.model.CccInfo>(DEFINITION);
  }

  public static ObjectDelete<com.ibm.cc.model.CccInfo> bulkDelete() {
    return new ObjectDelete<com.ibm.cc.model.CccInfo>(DEFINITION);
  }

  @Override
  public EntityDefinition getDefinition() {
    return DEFINITION;
  }

  @Override
  public Object getIdentity() {
    throw new UnsupportedOperationException("com.ibm.cc.model.CccInfo doesn't declare any key attributes!");
  }

  public static Object parseIdentity(String key) {
    throw new UnsupportedOperationException("com.ibm.cc.model.CccInfo doesn't declare any key attributes!");
  }

  public static com.ibm.cc.model.CccInfo newInstance() {
    // The cast assumes the definition builds com.ibm.cc.model.CccInfo objects; any other type
    // fails here with ClassCastException.
    return (com.ibm.cc.model.CccInfo) DEFINITION.newInstance();
  }

  @Override
  public com.ibm.cc.model.CccInfo refetch(boolean forUpdate) {
    return (com.ibm.cc.model.CccInfo) super.refetch(forUpdate);
  }

  @Override
  public CccInfo clone() {
    return (CccInfo) super.clone();
  }

  @Override
  public String toDisplay() {
    if (DEFINITION.getIdentifyingAttribute() != null) {
      Object display = getValue(DEFINITION.getIdentifyingAttribute());
      if (display != null) {
        if (display instanceof String) {
          return (String) display;
        } else {
          return display.toString();
        }
      }
    }
    // Reached when there is no identifying attribute or its value is null; no field values are
    // appended, so the result is always the fixed text "CccInfo()".
    StringBuffer buf = new StringBuffer();
    buf.append("CccInfo(");
    buf.append(")");
    return buf.toString();
  }
}
