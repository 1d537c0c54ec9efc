package com.ibm.tenx.db;

import java.sql.Connection;

/**
 * An entity manager that can hand out its JDBC connection (in its transaction).
 */
public interface HasConnection
{
    public Connection getConnection();
}
