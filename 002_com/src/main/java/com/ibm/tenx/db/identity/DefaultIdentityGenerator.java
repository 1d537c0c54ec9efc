package com.ibm.tenx.db.identity;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.db.jdbc.ConnectionManager;
import com.ibm.saas.db.jdbc.DatabaseDialect;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.AttributeDefinition;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.IdentityGeneratorType;
import com.ibm.tenx.db.metadata.TableDefinition;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

/**
 * Gives entities whose identity generator type is NATIVE the next value of their sequence: the
 * one named by identity-generator-info, else the table's sequence name, else "&lt;TABLE&gt;_SEQ".
 * The sequence is the database's own, or, when sequences are emulated
 * (System.shouldEmulateSequences), the row of that name in the sequence table
 * (System.getSequenceTable: SEQUENCE_NAME, NEXT_VALUE), started at the greatest key in the
 * entity's table plus one and advanced with an update that only succeeds if no one else advanced
 * it first. A key attribute of type String gets the number as text. Entities of type CUSTOM get
 * their identity from the application and are left as they are.
 */
public class DefaultIdentityGenerator implements IdentityGenerator
{
    public DefaultIdentityGenerator()
    {
    }

    public void assignIdentity(Entity entity) throws BaseException
    {
        EntityDefinition entityDefn = entity.getDefinition();
        // CUSTOM and every other type except NATIVE return here, so the key the caller set is
        // kept.
        if (entityDefn.getIdentityGeneratorType() != IdentityGeneratorType.NATIVE)
        {
            return;
        }

        List<AttributeDefinition> keyAttributes = entityDefn.getKeyAttributes();
        // A sequence gives a single number, so only a one-column key can be filled; composite and
        // keyless entities fail here.
        if (keyAttributes.size() != 1)
        {
            throw new BaseException("Can't generate the identity of " + entityDefn + ": it has " + keyAttributes.size() + " key attributes");
        }

        AttributeDefinition keyAttribute = keyAttributes.get(0);
        String sequenceName = getSequenceName(entityDefn);
        long next;
        if (com.ibm.tenx.core.System.shouldEmulateSequences())
        {
            next = nextEmulatedValue(sequenceName, entityDefn, keyAttribute);
        }
        else
        {
            next = nextValue(sequenceName);
        }
        // toValue turns the number into the key's type; for example, 42 becomes "42" for a String
        // key.
        entity.setValue(keyAttribute, keyAttribute.getType().toValue(Long.valueOf(next)));
    }

    /**
     * The name of the sequence of the entity.
     */
    public static String getSequenceName(EntityDefinition entityDefn) throws BaseException
    {
        String sequenceName = entityDefn.getIdentityGeneratorInfo();
        TableDefinition table = entityDefn.getTable();
        // identity-generator-info wins even when there is no table, but the fallbacks need a
        // table. For example, table ORDERS with no sequence name gives ORDERS_SEQ.
        if (sequenceName == null && table != null)
        {
            sequenceName = table.getSequenceName();
            if (sequenceName == null)
            {
                sequenceName = table.getName() + "_SEQ";
            }
        }
        // This is reached only when there is neither info nor a table.
        if (sequenceName == null)
        {
            throw new BaseException("No sequence for the identities of " + entityDefn);
        }
        return sequenceName;
    }

    /**
     * The next value of the database sequence, read in the database's own syntax.
     */
    protected long nextValue(String sequenceName) throws BaseException
    {
        Connection con = null;
        try
        {
            con = ConnectionManager.getInstance().getConnection();
            Statement stmt = con.createStatement();
            try
            {
                ResultSet rs = stmt.executeQuery(getNextValueSQL(ConnectionManager.getInstance().getDialect(), sequenceName));
                if (!rs.next())
                {
                    throw new BaseException("Sequence " + sequenceName + " gave no value");
                }
                long value = rs.getLong(1);
                // Ends the transaction of the read before the connection is closed.
                con.commit();
                return value;
            }
            finally
            {
                stmt.close();
            }
        }
        catch (SQLException e)
        {
            throw new BaseException("Unable to read the next value of sequence " + sequenceName, e);
        }
        finally
        {
            close(con);
        }
    }

    /**
     * Dialects not listed get the SQL standard form. For example, Oracle with ORDERS_SEQ gives
     * SELECT ORDERS_SEQ.NEXTVAL FROM DUAL.
     */
    static String getNextValueSQL(DatabaseDialect dialect, String sequenceName)
    {
        switch (dialect)
        {
        case ORACLE:
            return "SELECT " + sequenceName + ".NEXTVAL FROM DUAL";
        case POSTGRESQL:
            return "SELECT nextval('" + sequenceName + "')";
        case DB2:
        case DERBY:
            return "VALUES NEXT VALUE FOR " + sequenceName;
        default:
            return "SELECT NEXT VALUE FOR " + sequenceName;
        }
    }

    /**
     * The next value of the emulated sequence (its row in the sequence table).
     */
    protected long nextEmulatedValue(String sequenceName, EntityDefinition entityDefn, AttributeDefinition keyAttribute) throws BaseException
    {
        String table = com.ibm.tenx.core.System.getSequenceTable();
        Connection con = null;
        try
        {
            con = ConnectionManager.getInstance().getConnection();
            // Repeats until this connection's conditional update wins; each losing round reads the
            // current value again.
            while (true)
            {
                Long current = getCurrentValue(con, table, sequenceName);
                if (current == null)
                {
                    // The first value follows the keys already stored (keys up to 41 give 42), so
                    // rows inserted before emulation are not given again.
                    long start = getGreatestKey(con, entityDefn, keyAttribute) + 1;
                    try
                    {
                        PreparedStatement insert = con.prepareStatement("INSERT INTO " + table + " (SEQUENCE_NAME, NEXT_VALUE) VALUES (?, ?)");
                        try
                        {
                            insert.setString(1, sequenceName);
                            insert.setLong(2, start);
                            insert.executeUpdate();
                        }
                        finally
                        {
                            insert.close();
                        }
                        con.commit();
                    }
                    catch (SQLException e)
                    {
                        // someone else started it first
                        con.rollback();
                        // If the row still does not exist, the failure was not a concurrent
                        // insert, so it is rethrown.
                        if (getCurrentValue(con, table, sequenceName) == null)
                        {
                            throw e;
                        }
                    }
                    // Either way the row now exists, and the next round takes a value from it.
                    continue;
                }

                PreparedStatement update = con.prepareStatement("UPDATE " + table + " SET NEXT_VALUE = ? WHERE SEQUENCE_NAME = ? AND NEXT_VALUE = ?");
                try
                {
                    // NEXT_VALUE is the value to hand out next: 42 is returned and the row moves
                    // to 43.
                    update.setLong(1, current + 1);
                    update.setString(2, sequenceName);
                    // This condition makes the update match no row if another connection advanced
                    // the sequence since it was read.
                    update.setLong(3, current);
                    int updated = update.executeUpdate();
                    // Commits even when no row changed, so the retry starts in a new transaction.
                    con.commit();
                    if (updated == 1)
                    {
                        return current;
                    }
                }
                finally
                {
                    update.close();
                }
            }
        }
        catch (SQLException e)
        {
            throw new BaseException("Unable to take the next value of sequence " + sequenceName + " from " + table, e);
        }
        finally
        {
            close(con);
        }
    }

    private static Long getCurrentValue(Connection con, String table, String sequenceName) throws SQLException
    {
        PreparedStatement query = con.prepareStatement("SELECT NEXT_VALUE FROM " + table + " WHERE SEQUENCE_NAME = ?");
        try
        {
            query.setString(1, sequenceName);
            ResultSet rs = query.executeQuery();
            // Null means the row does not exist yet, which is kept apart from a stored 0.
            return rs.next() ? Long.valueOf(rs.getLong(1)) : null;
        }
        finally
        {
            query.close();
        }
    }

    /**
     * The greatest key in the entity's table (0 for none; keys that are not numbers do not count).
     */
    private static long getGreatestKey(Connection con, EntityDefinition entityDefn, AttributeDefinition keyAttribute) throws SQLException
    {
        String mapping = keyAttribute.getMapping();
        // With no mapping or no table there is nothing to scan, and the sequence starts at 1.
        if (mapping == null || entityDefn.getTable() == null)
        {
            return 0;
        }
        // A qualified mapping such as "ORDERS.ID" gives the column ID.
        String column = mapping.substring(mapping.lastIndexOf('.') + 1);
        boolean numeric = keyAttribute.getType().isNumeric();
        // text keys do not sort as numbers ("9" > "10"), so their greatest number is looked for here
        String sql = numeric ? "SELECT MAX(" + column + ") FROM " + entityDefn.getTable().getName() : "SELECT " + column + " FROM " + entityDefn.getTable().getName();
        Statement stmt = con.createStatement();
        try
        {
            ResultSet rs = stmt.executeQuery(sql);
            // Stays 0 for an empty table or a MAX of NULL, so the sequence starts at 1; negative
            // keys never lower it.
            long greatest = 0;
            while (rs.next())
            {
                Object value = rs.getObject(1);
                if (value != null)
                {
                    try
                    {
                        // The value is trimmed first, so " 12 " counts as 12.
                        greatest = Math.max(greatest, Long.parseLong(value.toString().trim()));
                    }
                    catch (NumberFormatException e)
                    {
                        // not a number: it does not collide with generated keys
                    }
                }
            }
            return greatest;
        }
        finally
        {
            stmt.close();
        }
    }

    /**
     * Failures on close are swallowed so they do not replace the caller's result or exception.
     */
    private static void close(Connection con)
    {
        if (con != null)
        {
            try
            {
                con.close();
            }
            catch (SQLException e)
            {
                // nothing more to do
            }
        }
    }
}
