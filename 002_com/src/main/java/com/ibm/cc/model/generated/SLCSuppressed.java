package com.ibm.cc.model.generated;

import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.ObjectDelete;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.ObjectUpdate;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;

/**
 * This is a generated class.
 * Add code changes to com.ibm.cc.model.SLCSuppressed
 */
@SuppressWarnings({"all"})
public abstract class SLCSuppressed extends Entity {

    /** The entity definition of Suppressed */
    public static final EntityDefinition DEFINITION =
        (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.SLCSuppressed");

    


    /** Construct a SLCSuppressed */
    protected SLCSuppressed() {
    }

    /** Return an ObjectQuery for SLCSuppressed entities */
    public static ObjectQuery<com.ibm.cc.model.SLCSuppressed> select() {
        return new ObjectQuery<com.ibm.cc.model.SLCSuppressed>(DEFINITION);
    }

    /** Return an ObjectUpdate for SLCSuppressed entities */
    public static ObjectUpdate<com.ibm.cc.model.SLCSuppressed> bulkUpdate() {
        return new ObjectUpdate<com.ibm.cc.model.SLCSuppressed>(DEFINITION);
    }

    /** Return an ObjectDelete for SLCSuppressed entities */
    public static ObjectDelete<com.ibm.cc.model.SLCSuppressed> bulkDelete() {
        return new ObjectDelete<com.ibm.cc.model.SLCSuppressed>(DEFINITION);
    }
    /** Return the entity definition of this datatype */
    @Override
    public EntityDefinition getDefinition() {
        return DEFINITION;
    }

    /** This entity has no identity attribute; this method will throw. */
    @Override
    public Object getIdentity() {
        // No key attribute is declared, so identity is unavailable and any caller relying on
        // getIdentity, such as lookup by key, fails with UnsupportedOperationException.
        throw new UnsupportedOperationException("com.ibm.cc.model.SLCSuppressed doesn't declare any key attributes!");
    }

    /** This entity has no identity attribute; this method will throw. */
    public static Object parseIdentity(String key) {
        // Keys for this entity cannot be parsed; this always throws whatever the argument,
        // including null.
        throw new UnsupportedOperationException("com.ibm.cc.model.SLCSuppressed doesn't declare any key attributes!");
    }

    /** Create a new instance of this entity type. */
    public static com.ibm.cc.model.SLCSuppressed newInstance() {
        return (com.ibm.cc.model.SLCSuppressed)DEFINITION.newInstance();
    }

    /**
     * {@inheritDoc}  This method ensures the returned value is of the correct type.
     */
    @Override
    public com.ibm.cc.model.SLCSuppressed refetch(boolean journal) {
        return (com.ibm.cc.model.SLCSuppressed)super.refetch(journal);
    }

    /**
     * {@inheritDoc}  This method ensures the returned value is of the correct type.
     */
    @Override
    public SLCSuppressed clone() {
        // Unlike the milestone property, no state manager field is cleared here because this class
        // declares none.
        return (SLCSuppressed)super.clone();
    }

    /** Convert this entity to a String form suitable for displaying to the user. */
    @Override
    public String toDisplay() {
        // An identifying attribute with a value is shown as is; otherwise the text is
        // "SLCSuppressed()" because there is no id to show.
        if (DEFINITION.getIdentifyingAttribute() != null) {
            Object temp = getValue(DEFINITION.getIdentifyingAttribute());
            if (temp != null) {
                if (temp instanceof String) {
                    return (String)temp;
                }
                else {
                    return temp.toString();
                }
            }
        }
        StringBuffer buf = new StringBuffer();
        buf.append("SLCSuppressed("); //$NON-NLS-1$
        buf.append(")"); //$NON-NLS-1$
        return buf.toString();
    }

}
