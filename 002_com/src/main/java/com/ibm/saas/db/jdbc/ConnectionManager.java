/*
 * Process-wide singleton that hands out JDBC DataSources and connections through a lazily chosen
 * IConnectionManager. On first use it picks a SimpleConnectionManager when that class reports its
 * configuration present, and otherwise a DefaultConnectionManager, which is probed once by looking
 * up the default DataSource. Connections come back with auto-commit off, so callers must commit.
 * The database dialect is detected from a live connection and cached. Changing the data source
 * name clears both cached values, but only when the cached manager is a DefaultConnectionManager.
 */
package com.ibm.saas.db.jdbc;

import com.ibm.saas.core.exception.BaseRuntimeException;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

public class ConnectionManager {
   
	private final static ConnectionManager s_instance = new ConnectionManager();
	
	/**
	 * Static, so it is shared by all callers; DefaultConnectionManager falls back to it when given
	 * a null name.
	 */
	private static String s_dataSourceName = "jdbc/saas";
	
	private IConnectionManager _conMgr;
	private DatabaseDialect _dialect;
	
	private ConnectionManager() {}
	
	public static ConnectionManager getInstance() {
		return s_instance;
	}
	
	public DataSource getDataSource() {
		return getConnectionManager().getDataSource();
	}
	
	public DataSource getDataSource(String name) {
		return getConnectionManager().getDataSource(name);
	}
	
	public Connection getConnection() throws SQLException {
		Connection con = getConnectionManager().getConnection();
		// With auto-commit off, work on this connection stays uncommitted until the caller
		// commits.
		con.setAutoCommit(false);
		return con;
	}

	public Connection getConnection(String name) throws SQLException {
		Connection con = getConnectionManager().getConnection(name);
		con.setAutoCommit(false);
		return con;
	}
	
	public static void setDataSourceName(String dataSourceName) {
		if(dataSourceName == null) throw new NullPointerException();
		if(!dataSourceName.equals(s_dataSourceName)) {
			s_dataSourceName = dataSourceName;
			
			// After changing data source, the cached connection manager resets
		    s_instance.reset();
		}
	}

	public static String getDataSourceName() {
		return s_dataSourceName;
	}

	private synchronized IConnectionManager getConnectionManager() {
		if(_conMgr == null) {
			// The choice is made once, under this object's lock, so concurrent first calls can't
			// create two managers.
			if(SimpleConnectionManager.configurationPresent()) {
				_conMgr = new SimpleConnectionManager();
			}
			else {
				try {
					_conMgr = new DefaultConnectionManager();
					
					// Test the connection manager
					_conMgr.getDataSource();
				}
				catch(RuntimeException e) {
					throw e;
				}
			}
		}
		return _conMgr;
	}
	
	public synchronized void setConnectionManager(IConnectionManager conMgr) {
		// An injected manager must be set before the first call to getConnection, getDataSource or
		// getDialect, since any of these fixes the manager.
		if(_conMgr != null) throw new BaseRuntimeException("Can't set (" + conMgr + ") because a connection manager (" + _conMgr + ") has already been established!");
		_conMgr = conMgr;
	}
	
	private synchronized void reset() {
		if(_conMgr instanceof DefaultConnectionManager) {
			_conMgr = null;
			_dialect = null;
		}
	}

	public synchronized DatabaseDialect getDialect() {
		if(_dialect == null) {
			Connection con = null;
			try {
				con = getConnection();
		        _dialect = JDBCUtil.guessDialect(con);
			}
			catch(SQLException e) {
				throw new BaseRuntimeException(e);
			}
			finally {
				if(con != null) {
					try {
						// Auto-commit is switched back on before close, because getConnection
						// switched it off.
						con.setAutoCommit(true);
						con.close();
					}
					catch(SQLException e) {}
				}
			}
		}
		return _dialect;
	}
}
