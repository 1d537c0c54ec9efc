package com.ibm.saas.db.doc;

import java.io.Closeable;
import java.util.Collection;

/**
 * Represents the actual server instance to work with. Can be thought of as the object
 * representing a connection to the server.
 */
public interface DocumentServer
  extends Closeable
{
  /**
   * Get a reference to the specified database. If the database does not exist AND "create"
   * is true, the database will be created. Otherwise, an exception will be thrown.
   */
  DocumentDatabase getDatabase(String dbName, boolean create);

  /**
   * List all database names in the server
   */
  Collection<String> listDatabaseNames();

  /**
   * List all databases in the server.
   */
  Collection<DocumentDatabase> listDatabases();

  /**
   * Close the connection
   */
  @Override
  public void close();
}
