/*
 * Contract for a source of DataSources and connections, either the default one or one chosen by
 * name; ConnectionManager delegates to an implementation of it.
 */
package com.ibm.saas.db.jdbc;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

public interface IConnectionManager extends Serializable {
	
	public DataSource getDataSource();
	
	public DataSource getDataSource(String name);
	
	public Connection getConnection() throws SQLException;
	
	public Connection getConnection(String name) throws SQLException;
}
