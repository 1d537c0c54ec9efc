/*
 * Database kinds; JDBCUtil.guessDialect detects every one except NOSQL.
 */
package com.ibm.saas.db.jdbc;

public enum DatabaseDialect {

	DB2,
	DERBY,
	MYSQL,
	NOSQL,
	ORACLE,
	SQLSERVER,
	POSTGRESQL
}
