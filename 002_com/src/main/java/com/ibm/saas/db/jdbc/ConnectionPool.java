/*
 * Serializable contract for borrowing a JDBC connection and handing it back.
 */
package com.ibm.saas.db.jdbc;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

public interface ConnectionPool extends Serializable {

	public Connection getConnection() throws SQLException;
	
	public void returnConnection(Connection con);
}
