/*
 * Static helpers that run SQL on a connection the caller supplies and turn SQLException into
 * BaseRuntimeException. Query results are copied fully into this package's ResultSet before the
 * statement is closed, so they stay usable afterwards. Update SQL that starts with "call " is sent
 * as a stored-procedure call; other SQL is executed as a statement, followed by a commit when
 * requested. The count helpers require exactly one result row and read its first column.
 * guessDialect maps the driver's product name to a DatabaseDialect.
 */
package com.ibm.saas.db.jdbc;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;

public class JDBCUtil {

	private final static Logger s_log = LogManager.getLogger(JDBCUtil.class);
	
	/** @deprecated Use executePreparedStatementQuery() instead */
	@Deprecated
	public static ResultSet executeQuery(Connection con, String sql) throws BaseRuntimeException {
		
		Statement stmt = null;
		
		try {
			if(s_log.isDebugEnabled()) {
				s_log.debug(sql);
			}
			stmt = con.createStatement();
			// The wrapper reads every row in its constructor, so closing stmt in finally
			// afterwards loses no data.
			return new ResultSet(stmt.executeQuery(sql));
		}
		catch(SQLException e) {
			throw new BaseRuntimeException(e);
		}
		finally {
			closeQuietly(stmt);
		}
		
	}
    
	public static ResultSet executePreparedStatementQuery(Connection con, String sql, Object... parameters) throws BaseRuntimeException {
		
		PreparedStatement stmt = null;
		
		try {
			if(s_log.isDebugEnabled()) {
				// deepToString shows the contents of array-valued parameters rather than their
				// identity.
				s_log.debug(sql + ", " + Arrays.deepToString(parameters));
	
			}
			stmt = con.prepareStatement(sql);
			setParametersOnPreparedStatement(stmt, parameters);
			return new ResultSet(stmt.executeQuery());
		}
		catch(SQLException e) {
			throw new BaseRuntimeException(e);
		}
		finally {
			closeQuietly(stmt);
		}
	}
    
    private static void closeQuietly(Statement stmt) {
    	if (stmt != null) {
	        try {
	            stmt.close();
	        }
	        catch (SQLException e) {
	            // Close failures are logged rather than thrown, so they can't replace the result
	            // or exception of the try block.
	            s_log.error(e);
	        }
    	}
    }
    
    /** @deprecated Use executePreparedStatementUpdate() instead */
    @Deprecated
    public static int executeUpdate(Connection con, String sql, boolean commit) throws BaseRuntimeException {
		if (s_log.isDebugEnabled()) {
		    	s_log.debug("Executing SQL: " + sql);
		}
	
		// If the SQL statement is "calling" a stored procedure, then make the JDBC call differently
		if(sql.trim().toLowerCase().startsWith("call ")) {
			executeStoredProcedure(con, sql, commit);
			return 0;
		}
    	
    	Statement stmt = null;
		try {
		    // Create a statement
		    stmt = con.createStatement();
    		
		    stmt.execute(sql);;
		    // Under JDBC rules, getUpdateCount is -1 when execute produced a result set instead of
		    // an update count.
		    int numRowsAffected = stmt.getUpdateCount();
		    
		    // The commit happens only after a successful execute; on SQLException nothing is
		    // committed or rolled back here.
		    if (commit) {
		    	    con.commit();
		    }
    		
		    return numRowsAffected;
		}
		catch(SQLException e) {
		    		throw new BaseRuntimeException(e);
		}
		finally {
			closeQuietly(stmt);
		}
    }
    
	public static int executePreparedStatementUpdate(Connection con, String sql, boolean commit, Object... parameters) throws BaseRuntimeException {
		
		if (s_log.isDebugEnabled()) {
		    	s_log.debug("Executing SQL: " + sql + ", " + Arrays.deepToString(parameters));
		}
	
		// If the SQL statement is "calling" a stored procedure, then make the JDBC call differently
		if(sql.trim().toLowerCase().startsWith("call ")) {
			// Parameters bind to the call's "?" placeholders exactly as they would for a prepared
			// statement.
			executeStoredProcedure(con, sql, commit, parameters);
			return 0;
		}
    	
    	PreparedStatement stmt = null;
		try {
		    // Create a statement
		    stmt = con.prepareStatement(sql);
		    setParametersOnPreparedStatement(stmt, parameters);
    		
		    stmt.execute();
		    int numRowsAffected = stmt.getUpdateCount();
		    
		    if (commit) {
		    	    con.commit();
		    }
    		
		    return numRowsAffected;
		}
		catch(SQLException e) {
			throw new BaseRuntimeException(e);
		}
		finally {
			closeQuietly(stmt);
		}
    }
    
    private static void executeStoredProcedure(Connection con, String sql, boolean commit, Object... parameters) throws BaseRuntimeException {
    	
    	CallableStatement stmt = null;
    	
        try {
        	    // CallableStatement extends PreparedStatement, so the shared binding helper
        	    // applies to it unchanged.
        	    stmt = con.prepareCall(sql);
        	    setParametersOnPreparedStatement(stmt, parameters);
    		
            stmt.execute();
            if (commit) {
                con.commit();
            }
        }
        catch(SQLException e) {
            throw new BaseRuntimeException(e);
        } 
        finally {
        	closeQuietly(stmt);
        }
    }
    
    /**
     * JDBC parameter indexes start at 1, so parameters[0] binds the first "?". A null array binds
     * nothing, and each element goes to setObject as it is.
     */
    private static void setParametersOnPreparedStatement(PreparedStatement stmt, Object... parameters) throws SQLException {
    	if(parameters != null) {
    		for(int i=0; i<parameters.length; i++) {
    			stmt.setObject(i+1, parameters[i]);
    		}
    	}
    }
    
    /** @deprecated Use executePreparedStatementCount() instead */
	@Deprecated
	public static int executeCount(Connection con, String sql) throws BaseRuntimeException {
		ResultSet rs = executeQuery(con, sql);
		return getCountFromResultSet(rs);
	}
	
	private static int getCountFromResultSet(ResultSet rs) {
		
		// Both zero rows and several rows throw. For SELECT COUNT(*), the single row's first
		// column is read with Row.getInt: a Long 42 parses from "42", and a null gives 0.
		if (rs.getRowCount() == 0) throw new BaseRuntimeException();
		if (rs.getRowCount() > 1) throw new BaseRuntimeException();

		Row row = rs.getRow(0);
		return row.getInt(0);
	}
	
	public static int executePreparedStatementCount(Connection con, String sql, Object... parameters) throws BaseRuntimeException {
		ResultSet rs = executePreparedStatementQuery(con, sql, parameters);
		return getCountFromResultSet(rs);
	}
	
	public static DatabaseDialect guessDialect(Connection con) {
		try {
			DatabaseMetaData dmd = con.getMetaData();
			// The product name is lower-cased and checked in a fixed order, and the first match
			// wins. For example, a name containing "MySQL" gives MYSQL, and an unknown name
			// throws.
			String dbName = dmd.getDatabaseProductName().toLowerCase();
			if(dbName.indexOf("db2") != -1) return DatabaseDialect.DB2;
			if(dbName.indexOf("mysql") != -1) return DatabaseDialect.MYSQL;
			if(dbName.indexOf("microsoft sql server") != -1) return DatabaseDialect.SQLSERVER;
			if(dbName.indexOf("oracle") != -1) return DatabaseDialect.ORACLE;
			if(dbName.indexOf("derby") != -1) return DatabaseDialect.DERBY;
			if(dbName.indexOf("postgresql") != -1) return DatabaseDialect.POSTGRESQL;
			throw new BaseRuntimeException("Unrecognized database product name: " + dbName);
		}
		catch(SQLException e) {
			throw new BaseRuntimeException(e);
		}
	}
}
