package com.ibm.tenx.app;

import com.ibm.saas.core.Context;
import com.ibm.tenx.db.PersistenceSession;

/**
 * Lets code running outside the page servlets (other servlets, background threads) use the
 * entities: setUp establishes a context without user and a fresh persistence session,
 * tearDown closes the sessions and clears the context. Always pair them (tearDown in a finally).
 */
public class TenxRuntime
{
    private TenxRuntime()
    {
    }

    public static void setUp()
    {
        Context.setCurrentContext(new Context(null, null));
        PersistenceSession.newInstance();
    }

    public static void tearDown()
    {
        // Closing the sessions is in a try so that the context is cleared even when closing
        // throws. Otherwise the thread would keep a context without user.
        try
        {
            PersistenceSession.clearAll();
        }
        finally
        {
            Context.clear();
        }
    }
}
