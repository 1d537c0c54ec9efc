/*
 * Runs ObjectQuery and ObjectDelete on the TestPerson entity against PostgreSQL. It checks
 * filtering, ordering, reference paths, LIKE escaping, counting, bulk delete and identity
 * assignment. Before each test, setUp saves the sequence system properties, turns sequence
 * emulation off, installs the enhancing class loader from DatabaseTestSupport as the context
 * loader and rebuilds the person table with four rows. After each test, tearDown clears the
 * sessions and restores the loader and the properties. Entities are reached only through the
 * generic Entity API and their EntityDefinition.
 */
package com.ibm.tenx.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.saas.db.jdbc.ConnectionManager;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;
import com.ibm.tenx.db.testmodel.DatabaseTestSupport;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Queries built from Expressions run through the OpenJPA entity manager in PostgreSQL (database
 * ccprod on 127.0.0.1, see DatabaseTestSupport).
 */
class ObjectQueryTest
{
    /** Sequence settings the tests change (surefire starts with cc.emulate.sequences=true). */
    private static final String[] SEQUENCE_PROPERTIES = { com.ibm.tenx.core.System.EMULATE_SEQUENCES,
        com.ibm.tenx.core.System.CC_EMULATE_SEQUENCES, com.ibm.tenx.core.System.SEQUENCE_TABLE };

    /**
     * Context class loader that was in place before setUp; tearDown puts it back.
     */
    private ClassLoader _contextLoader;
    private EntityDefinition _person;
    /**
     * Prior values of the sequence properties, where null means the property was unset.
     */
    private final Map<String, String> _savedProperties = new HashMap<String, String>();

    @BeforeEach
    void setUp() throws Exception
    {
        _contextLoader = Thread.currentThread().getContextClassLoader();
        // Saved before anything is changed, so tearDown can restore exactly what surefire or an
        // earlier test had set.
        for (String name : SEQUENCE_PROPERTIES)
        {
            _savedProperties.put(name, System.getProperty(name));
        }
        // ids from the database sequence unless a test turns emulation on
        System.setProperty(com.ibm.tenx.core.System.EMULATE_SEQUENCES, "false");
        System.setProperty(com.ibm.tenx.core.System.CC_EMULATE_SEQUENCES, "false");
        // The enhanced TestPerson class comes from this loader, so it is made the context loader
        // before any entity is created or queried.
        Thread.currentThread().setContextClassLoader(DatabaseTestSupport.getEnhancingClassLoader());
        // Rows are id, name, age, status and manager id. Ann manages Bob and Cid, Cid manages Dee,
        // and Bob is the only inactive ('i') person. The table is dropped and recreated, so each
        // test starts from these four rows.
        DatabaseTestSupport.createPeople(new Object[][] {
            { 1L, "Ann", 30, "a", null },
            { 2L, "Bob", 20, "i", 1L },
            { 3L, "Cid", 40, "a", 1L },
            { 4L, "Dee", 10, "a", 3L } });
        _person = MetadataManager.getInstance().getEntityDefinition(DatabaseTestSupport.PERSON);
    }

    @AfterEach
    void tearDown()
    {
        PersistenceSession.clearAll();
        Thread.currentThread().setContextClassLoader(_contextLoader);
        for (Map.Entry<String, String> saved : _savedProperties.entrySet())
        {
            // A property that was unset is cleared, because System.setProperty does not accept a
            // null value.
            if (saved.getValue() == null)
            {
                System.clearProperty(saved.getKey());
            }
            else
            {
                System.setProperty(saved.getKey(), saved.getValue());
            }
        }
    }

    private ObjectQuery<Entity> select()
    {
        ObjectQuery<Entity> query = new ObjectQuery<Entity>(_person);
        // Row-level security is turned off so the results depend only on the where clause.
        query.setApplyRowLevelSecurity(false);
        return query;
    }

    private static List<String> names(List<Entity> people)
    {
        List<String> names = new ArrayList<String>();
        for (Entity person : people)
        {
            // getValue returns Object; name is a string attribute, so the cast holds.
            names.add((String) person.getValue("name"));
        }
        return names;
    }

    @Test
    void queryWithExpressionAndOrderByReturnsTheMatchingRowsInOrder()
    {
        // age > 15 and status 'a' keeps Ann (30) and Cid (40); Bob is inactive and Dee is 10.
        // Descending by name puts Cid before Ann.
        ObjectQuery<Entity> query = select()
            .where(_person.getAttribute("age").isGreaterThan(15).and(_person.getAttribute("status").isEqualTo("a")))
            .orderBy(_person.getAttribute("name"), OrderBy.Direction.DESCENDING);

        List<Entity> people = query.execute();

        assertEquals(List.of("Cid", "Ann"), names(people));
        assertEquals(40, people.get(0).getValue("age"));
        // executeCount runs the same where clause, so it agrees with the two rows returned.
        assertEquals(2, query.executeCount());
    }

    @Test
    void pathThroughAReferenceComparesTheRelatedEntity()
    {
        // manager.name follows each person's manager reference. Ann manages Bob and Cid, so
        // ordering by name gives Bob then Cid.
        List<Entity> people = select()
            .where(_person.getAttribute("manager.name").isEqualTo("Ann"))
            .orderBy(_person.getAttribute("name"))
            .execute();

        assertEquals(List.of("Bob", "Cid"), names(people));
        // The manager reference comes back as an Entity whose own attributes can be read.
        assertEquals("Ann", ((Entity) people.get(0).getValue("manager")).getValue("name"));
    }

    @Test
    void emptyInListMatchesNothing()
    {
        // An empty IN list must match no rows rather than fail or match everything; both execute
        // and executeCount show it.
        ObjectQuery<Entity> query = select().where(_person.getAttribute("name").isIn(new ArrayList<Object>()));

        assertEquals(Collections.emptyList(), query.execute());
        assertEquals(0, query.executeCount());
    }

    @Test
    void likeEscapesPercentSignsUnlessTurnedOff()
    {
        // By default the % is escaped and matched literally, and no name contains a percent sign,
        // so nothing matches.
        assertEquals(Collections.emptyList(), select().where(_person.getAttribute("name").isLike("%n")).execute());

        ObjectQuery<Entity> pattern = select().where(_person.getAttribute("name").isLike("%n"));
        // With escaping off, %n is a wildcard for names ending in n; of the four people, only Ann
        // does.
        pattern.setEscapePercentSigns(false);
        assertEquals(List.of("Ann"), names(pattern.execute()));
    }

    @Test
    void savedEntityGetsItsIdentityFromTheSequenceAndIsStored() throws Exception
    {
        // No id is set on Eve, so commit has to draw one from the person sequence.
        Entity person = _person.newInstance();
        person.setValue("name", "Eve");
        person.setValue("age", 25);
        person.commit();

        Object id = person.getIdentity();
        assertNotNull(id);
        // The sequence starts at 100, above the inserted ids 1 to 4, so an id of 100 or more shows
        // it came from the sequence.
        assertTrue(((Long) id) >= 100L);
        assertTrue(person.isSaved());

        Connection con = ConnectionManager.getInstance().getConnection();
        try
        {
            // Read back with plain JDBC. STATUS is 'a' although it was never set, which matches
            // the default of the status attribute.
            PreparedStatement stmt = con.prepareStatement("SELECT NAME, STATUS FROM TENX_TEST_PERSON WHERE PERSON_ID = ?");
            stmt.setLong(1, (Long) id);
            ResultSet rs = stmt.executeQuery();
            assertTrue(rs.next());
            assertEquals("Eve", rs.getString(1));
            assertEquals("a", rs.getString(2));
            stmt.close();
        }
        finally
        {
            con.close();
        }
    }

    @Test
    void emulatedSequenceStartsAboveTheGreatestKeyAndAdvances() throws Exception
    {
        Connection con = ConnectionManager.getInstance().getConnection();
        try
        {
            Statement stmt = con.createStatement();
            // A fresh sequence table with no row for the person entity, so the generator has to
            // take its first value from the data in the person table.
            stmt.execute("DROP TABLE IF EXISTS TENX_TEST_SEQUENCE");
            stmt.execute("CREATE TABLE TENX_TEST_SEQUENCE (SEQUENCE_NAME VARCHAR(64) PRIMARY KEY, NEXT_VALUE BIGINT NOT NULL)");
            stmt.close();
            con.commit();
        }
        finally
        {
            con.close();
        }
        // Emulation is switched on for this test only; tearDown restores the saved values.
        System.setProperty(com.ibm.tenx.core.System.EMULATE_SEQUENCES, "true");
        System.setProperty(com.ibm.tenx.core.System.SEQUENCE_TABLE, "TENX_TEST_SEQUENCE");

        Entity first = _person.newInstance();
        _person.getIdentityGenerator().assignIdentity(first);
        Entity second = _person.newInstance();
        _person.getIdentityGenerator().assignIdentity(second);

        // The greatest existing key is 4, so emulation starts at 5 and the next call advances to
        // 6.
        assertEquals(5L, first.getIdentity());
        assertEquals(6L, second.getIdentity());
    }

    @Test
    void bulkDeleteRemovesTheMatchingRows()
    {
        // Row-level security is turned off for the delete as well as for the queries.
        ObjectDelete<Entity> delete = new ObjectDelete<Entity>(_person);
        delete.setApplyRowLevelSecurity(false);

        long deleted = delete.where(_person.getAttribute("status").isEqualTo("i")).execute();
        // The delete is committed through the current session before the check reads the table.
        PersistenceSession.currentSession().commit();

        // Only Bob has status 'i', so one row goes and Ann, Cid and Dee remain.
        assertEquals(1, deleted);
        assertEquals(List.of("Ann", "Cid", "Dee"), names(select().orderBy(_person.getAttribute("name")).execute()));
    }
}
