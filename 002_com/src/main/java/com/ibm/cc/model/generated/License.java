package com.ibm.cc.model.generated;

import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.ObjectDelete;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.ObjectUpdate;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;

/**
 * Generated class providing basic access to License instances.
 */
public abstract class License 
    extends Entity
{
    protected License() {}

    /**
     * {@inheritDoc}
     */
    public EntityDefinition getDefinition() {
        return DEFINITION;    
    }
    
    /**
     * {@inheritDoc}
     */
    public Object getIdentity() {
        // License declares no key attributes, so every identity lookup fails here; callers must
        // not rely on getIdentity for this type.
        throw new UnsupportedOperationException("com.ibm.cc.model.License doesn't declare any key attributes!");
    }
    
    /**
     * Parses the string representation of a key for the Entity from the original Entity 
     * instance.  This should be the key from the <Entity>.getIdentity().toString() mehod call.
     */
    public static Object parseIdentity(String str) {
        // No key attribute exists to parse into, so this always throws whatever the input,
        // including null.
        throw new UnsupportedOperationException("com.ibm.cc.model.License doesn't declare any key attributes!");
    }

    /**
     * @return a new instance of License.
     */
    public static com.ibm.cc.model.License newInstance() {
        return (com.ibm.cc.model.License)(DEFINITION.newInstance());
    }
    
    /**
     * Re-fetch this entity to ensure data is not stale.  If refresh is true, then
     * the current instance will be updated.
     */
    public com.ibm.cc.model.License refetch(boolean refresh) {
        return (com.ibm.cc.model.License)super.refetch(refresh);
    }

    /**
     * Clones the Entity instance.
     * @return the cloned instance.
     */
    public License clone(){
        return (License)super.clone();
    }

    /**
     * @return a new query builder to fetch instances of License.
     */
    public static ObjectQuery<com.ibm.cc.model.License> select() {
        return new ObjectQuery<com.ibm.cc.model.License>(DEFINITION);
    }
    
    /**
     * @return a new bulk update builder for instances of License.
     */
    public static ObjectUpdate<com.ibm.cc.model.License> bulkUpdate() {
        return new ObjectUpdate<com.ibm.cc.model.License>(DEFINITION);
    }
    
    /**
     * @return a new bulk delete builder for instances of License.
     */
    public static ObjectDelete<com.ibm.cc.model.License> bulkDelete() {
        return new ObjectDelete<com.ibm.cc.model.License>(DEFINITION);
    }
    
    /**
     * {@inheritDoc}
     */
    public String toDisplay() {
        // The identifying attribute's value wins when set; a String is returned as is, anything
        // else through toString.
        if (DEFINITION.getIdentifyingAttribute() != null) {
            Object id = getValue(DEFINITION.getIdentifyingAttribute());
            if (id != null) {
                if (id instanceof String) {
                    return (String)id;
                }
                return id.toString();
            }
        }
        // With no fields between the brackets the fallback is always the fixed text "License()".
        StringBuffer sb = new StringBuffer();
        sb.append("License");
        sb.append("(");
        sb.append(")");

        return sb.toString();
    }

    /**
     * Resolved once at class load; the attribute constants below depend on it, so it must stay
     * declared above them.
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.License");

    public static final Attribute ADDED_BY = DEFINITION.getAttribute("addedBy");
    public static final Attribute ADDED_TIME = DEFINITION.getAttribute("addedTime");
    public static final Attribute CC_NAME = DEFINITION.getAttribute("ccName");
    public static final Attribute ID = DEFINITION.getAttribute("id");
    public static final Attribute LICENSE_TEXT = DEFINITION.getAttribute("licenseText");
    public static final Attribute VERSION = DEFINITION.getAttribute("version");

    private String _addedBy;
    /**
     * Added time is held as a plain String, so no date parsing or ordering is applied here.
     */
    private String _addedTime;
    private String _ccName;
    private String _id;
    private String _licenseText;
    private String _version;

    /**
     * These accessors read and write the fields directly, with no state manager hook as NodeType
     * has.
     */
    public String getAddedBy() {
        return _addedBy;
    }
    
    public void setAddedBy(String value) {
        _addedBy = value;
    }
    
    public String getAddedTime() {
        return _addedTime;
    }
    
    public void setAddedTime(String value) {
        _addedTime = value;
    }
    
    public String getCcName() {
        return _ccName;
    }
    
    public void setCcName(String value) {
        _ccName = value;
    }
    
    public String getId() {
        return _id;
    }
    
    public void setId(String value) {
        _id = value;
    }
    
    public String getLicenseText() {
        return _licenseText;
    }
    
    public void setLicenseText(String value) {
        _licenseText = value;
    }
    
    public String getVersion() {
        return _version;
    }
    
    public void setVersion(String value) {
        _version = value;
    }
    
}
