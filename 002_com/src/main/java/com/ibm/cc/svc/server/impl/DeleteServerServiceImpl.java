/*
 * Soft-deletes a server and clears the rows that still point at it. The server is flagged as
 * logically deleted and saved through the inherited persistence call. Then raw SQL on the current
 * persistence session's connection removes its open processes, unprocessed events and tag
 * mappings, in that order. Any SQLException is rethrown as a BaseException, and the finally block
 * closes whatever statement is still open and the connection.
 */
package com.ibm.cc.svc.server.impl;

import com.ibm.cc.model.Server;
import com.ibm.cc.svc.server.impl.generated.DeleteServerSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.PersistenceSession;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class DeleteServerServiceImpl
    extends DeleteServerSupport
{

    @Override
    protected void delete(Server input)
        throws BaseException
    {
        // The Server row itself is kept; only the flag changes, and it is saved before the SQL
        // runs against the same session connection.
        input.setLogicallyDeleted(true);
        saveOrUpdate(input);

        /*
         * delete any pending or queued processes
         */
        Connection con = PersistenceSession.currentSession().getConnection();
        PreparedStatement stmt = null;
        try
        {
            // Only processes in the in-progress, queued or unknown status are removed; processes
            // in any other status stay linked to the server.
            stmt = con.prepareStatement("DELETE FROM CC_PROCESS WHERE SERVER_ID = ? AND PROC_STATUS IN (?, ?, ?)");
            stmt.setLong(1, input.getId());
            stmt.setString(2, com.ibm.cc.model.generated.Process.Status.IN_PROGRESS.getCode());
            stmt.setString(3, com.ibm.cc.model.generated.Process.Status.QUEUED.getCode());
            stmt.setString(4, com.ibm.cc.model.generated.Process.Status.UNKNOWN.getCode());
            stmt.executeUpdate();
            // Each statement is closed before the variable is reassigned, so at most one statement
            // is open at a time.
            stmt.close();

            stmt = con.prepareStatement(
                    "DELETE FROM CC_UNPROCESSED_EVENT WHERE SERVER_ID = ?");
            stmt.setLong(1, input.getId());
            stmt.executeUpdate();
            stmt.close();

            stmt = con.prepareStatement(
                    "DELETE FROM CC_TAG_MAPPING WHERE SERVER_ID = ?");
            stmt.setLong(1, input.getId());
            stmt.executeUpdate();
            stmt.close();
            // Clearing the reference tells the finally block there is nothing left to close; if a
            // step throws, stmt still refers to the statement open at that point and finally
            // closes it.
            stmt = null;
        }
        catch (SQLException e)
        {
            throw new BaseException(e);
        }
        finally
        {
            if (stmt != null)
            {
                try
                {
                    stmt.close();
                }
                catch (SQLException e)
                {
                    // ignore
                }
            }
            // Close failures are swallowed so they cannot replace the BaseException thrown from
            // the catch block.
            if (con != null)
            {
                try
                {
                    con.close();
                }
                catch (SQLException e)
                {
                    // ignore
                }
            }
        }
    }

}
