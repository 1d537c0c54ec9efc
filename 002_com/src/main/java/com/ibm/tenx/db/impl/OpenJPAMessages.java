/*
 * Holds the OpenJPA entity manager's message constants, whose keys the static initializer sets up
 * through Message.initKeys once the class is loaded.
 */
package com.ibm.tenx.db.impl;

import com.ibm.saas.core.i18n.Message;

/**
 * Messages of the OpenJPA entity manager. Texts: META-INF/OpenJPAResourceBundle_en.properties.
 */
public class OpenJPAMessages
{
    protected OpenJPAMessages()
    {
    }

    public final static Message ENTITY_MANAGER_FACTORY = new Message();

    public final static Message OPEN_JPA = new Message();

    static
    {
        Message.initKeys(OpenJPAMessages.class);
    }
}
