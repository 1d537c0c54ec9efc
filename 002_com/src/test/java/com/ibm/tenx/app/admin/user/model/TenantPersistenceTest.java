/*
 * Stores a Tenant entity through the current PersistenceSession, then clears every session and
 * restarts the TenxRuntime so the read-back comes from the database and not from memory. setUp
 * connects the ConnectionManager before TenxRuntime.setUp. tearDown clears the sessions before
 * tearing the runtime down.
 */
package com.ibm.tenx.app.admin.user.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.saas.db.jdbc.ConnectionManager;
import com.ibm.saas.db.jdbc.SimpleConnectionManager;
import com.ibm.tenx.app.TenxRuntime;
import com.ibm.tenx.db.PersistenceSession;

import java.util.List;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A framework entity (the class enhanced at build time, mapped by 10x-app.xml) is stored in and
 * read back from PostgreSQL (database ccprod, with sql/schema.sql loaded).
 */
public class TenantPersistenceTest
{
    private static final String URL = "jdbc:postgresql://127.0.0.1:5432/ccprod";

    @BeforeEach
    public void setUp() throws Exception
    {
        try
        {
            // The catch takes a RuntimeException here to mean an earlier test has already
            // connected, so all tests share the first connection manager.
            ConnectionManager.getInstance().setConnectionManager(new SimpleConnectionManager("org.postgresql.Driver", URL, "postgres", "", 4));
        }
        catch (RuntimeException e)
        {
            // already connected by an earlier test
        }
        TenxRuntime.setUp();
    }

    @AfterEach
    public void tearDown()
    {
        PersistenceSession.clearAll();
        TenxRuntime.tearDown();
    }

    @Test
    public void tenantIsStoredAndReadBack()
    {
        // An entity enhanced for OpenJPA implements PersistenceCapable. Checking this first makes
        // a build problem show up here rather than at the save.
        assertTrue(PersistenceCapable.class.isAssignableFrom(Tenant.class), "Tenant is enhanced");

        // The nanoTime suffix gives each run a fresh name, so the single match asserted below
        // holds even though this test leaves its row in the table.
        String name = "tenant-" + System.nanoTime();
        Tenant tenant = new Tenant();
        tenant.setName(name);
        tenant.setDomainPattern("*.example.com");
        PersistenceSession session = PersistenceSession.currentSession();
        session.saveOrUpdate(tenant);
        session.commit();
        assertNotNull(tenant.getId());

        // Dropping the sessions and restarting the runtime discards any Tenant held in memory, so
        // the query must read the database.
        PersistenceSession.clearAll();
        TenxRuntime.tearDown();
        TenxRuntime.setUp();

        // A single row is expected because the name is unique to this run; the id must equal the
        // one assigned at commit.
        List<Tenant> found = Tenant.select().where(Tenant.NAME.isEqualTo(name)).execute();
        assertEquals(1, found.size());
        assertEquals("*.example.com", found.get(0).getDomainPattern());
        assertEquals(tenant.getId(), found.get(0).getId());
    }
}
