/*
 * Checks the connection layer against a live PostgreSQL database. One test goes through the
 * ConnectionManager singleton after naming its data source. The other drives a SimpleDataSource
 * directly to see how it hands out connections and takes them back.
 */
package com.ibm.saas.db.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * The console's connections come from saas.properties (keys saas.jdbc.ccprod.*) through the simple
 * pool.
 */
class ConnectionManagerTest {

    @Test
    void connectionManagerReadsSaasPropertiesAndConnects() throws Exception {
        // Set before getInstance is asked for a connection, so the connection below comes from the
        // jdbc/ccprod settings.
        ConnectionManager.setDataSourceName("jdbc/ccprod");
        try (Connection con = ConnectionManager.getInstance().getConnection();
             Statement stmt = con.createStatement();
             ResultSet rs = stmt.executeQuery("select current_database()")) {
            // Connections are expected with auto-commit off, so callers commit their own work.
            assertFalse(con.getAutoCommit());
            rs.next();
            assertEquals("ccprod", rs.getString(1));
        }
        assertEquals(DatabaseDialect.POSTGRESQL, ConnectionManager.getInstance().getDialect());
    }

    @Test
    void poolHandsBackClosedConnectionAndTimesOutWhenExhausted() throws Exception {
        SimpleDataSource ds = new SimpleDataSource("org.postgresql.Driver", "jdbc:postgresql://127.0.0.1:5432/ccprod",
            "postgres", "not-checked-with-trust", 1, 300);
        Connection first = ds.getConnection();
        // While the first connection is out, a second request waits and then fails with this
        // message. The pool here therefore gives out one connection at a time.
        SQLException timeout = assertThrows(SQLException.class, ds::getConnection);
        assertEquals("Timed out waiting on a connection to become available!", timeout.getMessage());
        first.close();
        Connection again = ds.getConnection();
        // close puts the same Connection object back into the pool, and the next request gets it
        // again, which assertSame checks.
        assertSame(first, again);
        again.close();
    }
}
