package com.ibm.cc.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.db.jdbc.ConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * User passwords are encrypted with the root passphrase kept in CC_PROPERTIES of ccprod (schema.sql
 * loaded) and read back by ControlCenterUser.isCorrectPassword.
 */
class WebRootPassMgrTest {

    @Test
    void passwordsRoundTripThroughThePassphraseStoredInTheDatabase() throws Exception {
        // The manager keeps its passphrase in the database through the connection manager, so the
        // data source must be set before getInstanceForWeb.
        ConnectionManager.setDataSourceName("jdbc/ccprod");
        WebRootPassMgr mgr = WebRootPassMgr.getInstanceForWeb();
        mgr.initializeRootPass();
        String encrypted = mgr.encryptPassword("s3cret-Pass");
        assertNotEquals("s3cret-Pass", encrypted);
        assertEquals("s3cret-Pass", mgr.decryptPassword(encrypted));

        // after a restart the passphrase comes from the two CC_PROPERTIES rows
        WebRootPassMgr restarted = new WebRootPassMgr(new WebRootPassMgr.Store() {
            @Override
            public String get(String key) {
                try (Connection con = ConnectionManager.getInstance().getConnection();
                     PreparedStatement ps = con.prepareStatement("select VALUE from CC_PROPERTIES where NAME = ?")) {
                    ps.setString(1, key);
                    try (ResultSet rs = ps.executeQuery()) {
                        // A missing row reads as null.
                        return rs.next() ? rs.getString(1) : null;
                    }
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void set(String key, String value) {
                throw new IllegalStateException("the stored passphrase must be reused");
            }
        });
        assertEquals("s3cret-Pass", restarted.decryptPassword(encrypted));
    }

    @Test
    void aStoredPassphraseThatDoesNotMatchItsDigestIsRefused() {
        final Map<String, String> rows = new HashMap<String, String>();
        WebRootPassMgr.Store store = new WebRootPassMgr.Store() {
            @Override
            public String get(String key) {
                return rows.get(key);
            }

            @Override
            public void set(String key, String value) {
                rows.put(key, value);
            }
        };
        // The first initialization over an empty map writes the passphrase and its digest into it.
        new WebRootPassMgr(store).initializeRootPass();
        String digest = rows.get(WebRootPassMgr.USER_PASS_DIGEST_FILE);
        // Swapping the first character between '0' and '1' is guaranteed to change the digest; the
        // rest of it is kept.
        rows.put(WebRootPassMgr.USER_PASS_DIGEST_FILE, (digest.charAt(0) == '0' ? "1" : "0") + digest.substring(1));
        assertThrows(BaseRuntimeException.class, () -> new WebRootPassMgr(store).initializeRootPass());
    }
}
