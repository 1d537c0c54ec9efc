/*
 * Supplies the DocumentServer and database name that DocumentServerManager resolves for callers.
 */
package com.ibm.saas.db.doc;

public interface IDocumentServerManager
{
  DocumentServer getServer();

  String getDatabaseName();
}
