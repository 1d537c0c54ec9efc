package com.ibm.cc;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.cc.model.ControlCenterUser;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * The start gives the seeded administrator (no password, see seed.sql) the password of the setting
 * cc.admin.password, stored in the form ControlCenterUser.isCorrectPassword reads. Needs ccprod with
 * schema.sql and seed.sql loaded, the model enhanced (build step) and -Dcc.emulate.sequences=true
 * (surefire sets it); ServerManager keeps one of the pool's connections.
 */
class ControlCenterServletStartTest {

    @Test
    void startSetsTheMissingAdministratorPasswordFromTheSetting() throws Exception {
        // Start from a null password, whatever an earlier run left, so the start has a missing
        // password to fill in.
        clearAdminPassword();
        // The setting must be in place before initialization, which reads it.
        System.setProperty("cc.admin.password", "Adm1n-Start");
        try {
            ControlCenterServlet.ensureInitialized();
            ControlCenterUser admin = ControlCenterUser.findByUsername("admin");
            assertTrue(admin.isCorrectPassword("Adm1n-Start"));
            // The username alone must not be accepted as the password.
            assertFalse(admin.isCorrectPassword("admin"));
        } finally {
            System.clearProperty("cc.admin.password");
            clearAdminPassword(); // leave ccprod as seed.sql made it
        }
    }

    private static void clearAdminPassword() throws Exception {
        // Goes through DriverManager rather than the pool, so the reset does not depend on the
        // console's connection setup.
        try (Connection con = DriverManager.getConnection(System.getProperty("saas.jdbc.ccprod.url", "jdbc:postgresql://127.0.0.1:5432/ccprod"), "postgres", "");
             Statement stmt = con.createStatement()) {
            stmt.executeUpdate("update TENX_USER set HASHED_PASSWORD = null where USERNAME = 'admin'");
        }
    }
}
