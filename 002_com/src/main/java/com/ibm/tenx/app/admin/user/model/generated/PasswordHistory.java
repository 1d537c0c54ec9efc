/*
 * Holds the persistent state of one password history entry: the definition is looked up from the
 * metadata manager when the class loads, attribute handles are taken from it, and plain fields sit
 * behind getters and setters. Identity is the Long id. New instances are made by the definition
 * and cast to the model subclass, which adds the creation-date default and the newest-first
 * ordering.
 */
package com.ibm.tenx.app.admin.user.model.generated;

import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;

import java.util.Date;

/**
 * Generated class providing basic access to PasswordHistory instances. The fields are plain; the
 * OpenJPA enhancer adds the state-manager hooks at build time.
 */
public abstract class PasswordHistory
    extends Entity
{
    /**
     * Static initialisers run in textual order, so this lookup must stay above the attribute
     * constants that read from it. If this returned null, each of those constants would throw a
     * NullPointerException while the class loads.
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.tenx.app.admin.user.model.PasswordHistory");

    public static final Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");
    public static final Attribute HASHED_PASSWORD = DEFINITION.getAttribute("hashedPassword");
    public static final Attribute ID = DEFINITION.getAttribute("id");
    public static final Attribute USER = DEFINITION.getAttribute("user");

    private Date _creationDate;
    private String _hashedPassword;
    private Long _id;
    private com.ibm.tenx.app.admin.user.model.User _user;

    protected PasswordHistory()
    {
    }

    /**
     * {@inheritDoc}
     */
    public EntityDefinition getDefinition()
    {
        return DEFINITION;
    }

    /**
     * {@inheritDoc}
     */
    public Object getIdentity()
    {
        // This returns null while the id field is unset.
        return getId();
    }

    /**
     * @return a new instance of PasswordHistory.
     */
    public static com.ibm.tenx.app.admin.user.model.PasswordHistory newInstance()
    {
        return (com.ibm.tenx.app.admin.user.model.PasswordHistory)DEFINITION.newInstance();
    }

    /**
     * {@inheritDoc}
     */
    public String toDisplay()
    {
        // Only the id is shown, for example PasswordHistory(42), or PasswordHistory(null) before
        // an id is set.
        return "PasswordHistory(" + getId() + ")";
    }

    public Date getCreationDate()
    {
        return _creationDate;
    }

    public void setCreationDate(Date creationDate)
    {
        _creationDate = creationDate;
    }

    public String getHashedPassword()
    {
        return _hashedPassword;
    }

    public void setHashedPassword(String hashedPassword)
    {
        _hashedPassword = hashedPassword;
    }

    public Long getId()
    {
        return _id;
    }

    public void setId(Long id)
    {
        _id = id;
    }

    public com.ibm.tenx.app.admin.user.model.User getUser()
    {
        return _user;
    }

    public void setUser(com.ibm.tenx.app.admin.user.model.User user)
    {
        _user = user;
    }
}
