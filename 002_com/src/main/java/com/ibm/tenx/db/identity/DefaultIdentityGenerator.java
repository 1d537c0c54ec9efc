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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

/**
 * Gives entities whose identity generator type is NATIVE the next value of their database
 * sequence: the one named by identity-generator-info, else the table's sequence name, else
 * "&lt;TABLE&gt;_SEQ". Entities of type CUSTOM get their identity from the application and are
 * left as they are.
 */
public class DefaultIdentityGenerator implements IdentityGenerator
{
    public DefaultIdentityGenerator()
    {
    }

    public void assignIdentity(Entity entity) throws BaseException
    {
        EntityDefinition entityDefn = entity.getDefinition();
        if (entityDefn.getIdentityGeneratorType() != IdentityGeneratorType.NATIVE)
        {
            return;
        }

        List<AttributeDefinition> keyAttributes = entityDefn.getKeyAttributes();
        if (keyAttributes.size() != 1)
        {
            throw new BaseException("Can't generate the identity of " + entityDefn + ": it has " + keyAttributes.size() + " key attributes");
        }

        String sequenceName = getSequenceName(entityDefn);
        long next = nextValue(sequenceName);
        AttributeDefinition keyAttribute = keyAttributes.get(0);
        entity.setValue(keyAttribute, keyAttribute.getType().toValue(Long.valueOf(next)));
    }

    /**
     * The name of the sequence of the entity.
     */
    public static String getSequenceName(EntityDefinition entityDefn) throws BaseException
    {
        String sequenceName = entityDefn.getIdentityGeneratorInfo();
        TableDefinition table = entityDefn.getTable();
        if (sequenceName == null && table != null)
        {
            sequenceName = table.getSequenceName();
            if (sequenceName == null)
            {
                sequenceName = table.getName() + "_SEQ";
            }
        }
        if (sequenceName == null)
        {
            throw new BaseException("No sequence for the identities of " + entityDefn);
        }
        return sequenceName;
    }

    /**
     * The next value of the sequence, read in the database's own syntax.
     */
    protected long nextValue(String sequenceName) throws BaseException
    {
        Connection con = null;
        Statement stmt = null;
        try
        {
            con = ConnectionManager.getInstance().getConnection();
            stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery(getNextValueSQL(ConnectionManager.getInstance().getDialect(), sequenceName));
            if (!rs.next())
            {
                throw new BaseException("Sequence " + sequenceName + " gave no value");
            }
            long value = rs.getLong(1);
            rs.close();
            con.commit();
            return value;
        }
        catch (SQLException e)
        {
            throw new BaseException("Unable to read the next value of sequence " + sequenceName, e);
        }
        finally
        {
            try
            {
                if (stmt != null)
                {
                    stmt.close();
                }
                if (con != null)
                {
                    con.close();
                }
            }
            catch (SQLException e)
            {
                // nothing more to do
            }
        }
    }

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
}
