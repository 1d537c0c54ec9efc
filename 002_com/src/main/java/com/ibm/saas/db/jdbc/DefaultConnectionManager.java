/*
 * Resolves DataSources through JNDI and caches each one by name, so a name is looked up against
 * the naming service at most once per instance. A null name falls back to ConnectionManager's
 * current data source name. Connections come straight from the cached DataSource.
 */
package com.ibm.saas.db.jdbc;

import com.ibm.saas.core.exception.BaseRuntimeException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class DefaultConnectionManager implements IConnectionManager {
	
	private Map<String, DataSource> _dataSourcesByName = new HashMap<String, DataSource>();
			
	public DefaultConnectionManager() throws BaseRuntimeException {
	}

	public DataSource getDataSource() {
		return getDataSource(null);
	}
	
	/**
	 * Synchronized because the HashMap cache is shared by every caller of this instance.
	 */
	public synchronized DataSource getDataSource(String name) {
		// A null name is resolved on each call, so a later setDataSourceName takes effect, while
		// entries cached under the old name stay in the map.
		if(name == null) name = ConnectionManager.getDataSourceName();
		DataSource ds = _dataSourcesByName.get(name);
		if(ds == null) {
			Context initContext = null;
			Context envContext = null;			
			try {
				initContext = new InitialContext();
			}
			catch(NamingException e) {
				throw new BaseRuntimeException("Failed to create JNDI InitialContext", e);
			}
			try {
				// The environment context is tried as "java:/comp/env" first and then
				// "java:comp/env". An error is raised only if both fail, and it carries the second
				// failure.
				envContext = (Context)initContext.lookup("java:/comp/env");
			}
			catch(NamingException e) {
				try {
					envContext = (Context)initContext.lookup("java:comp/env");
				}
				catch(NamingException e1) {
					throw new BaseRuntimeException("Unable to obtain initial JNDI context using \"java:/comp/env\" or \"java:comp/env\"", e1);
				}
			}
	
			try {
				ds = (DataSource)envContext.lookup(name);
			}
			catch(NamingException e) {
				throw new BaseRuntimeException("Exception occurred looking up DataSource \"" + name + "\"!", e);
			}
			if(ds == null) {
				throw new BaseRuntimeException("Failed to obtain DataSource \"" + name + "\"!");
			}
			// Only successful lookups are cached; a failed lookup throws and is tried again on the
			// next call.
			_dataSourcesByName.put(name, ds);
		}
		return ds;
	}

	public Connection getConnection() throws SQLException {
		return getConnection(null);
	}

	public Connection getConnection(String name) throws SQLException {		
		return getDataSource(name).getConnection();	
	}
}
