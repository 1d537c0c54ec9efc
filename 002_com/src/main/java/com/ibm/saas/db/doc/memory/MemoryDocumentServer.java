/*
 * Keeps one in-memory server's databases in a list, creating each on its first request by name and
 * returning the same instance on later requests. Dropping a database removes it here through
 * drop(db), so a later getDatabase with lazilyCreate builds a new, empty one.
 */
package com.ibm.saas.db.doc.memory;

import com.ibm.saas.db.doc.DocumentDatabase;
import com.ibm.saas.db.doc.DocumentServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * In-memory document server implementation
 */
class MemoryDocumentServer implements DocumentServer {

  private List<DocumentDatabase> _databases = new ArrayList<>();

  @Override
  public synchronized DocumentDatabase getDatabase(String name, boolean lazilyCreate) {
    for (DocumentDatabase db : _databases) {
      if (db.getName().equals(name)) {
        return db;
      }
    }
    if (lazilyCreate) {
      DocumentDatabase db = new MemoryDocumentDatabase(this, name);
      _databases.add(db);
      return db;
    } else {
      return null;
    }
  }
  @Override
  public synchronized Collection<String> listDatabaseNames() {
    List<String> names = new ArrayList<>();
    for (DocumentDatabase db : _databases) {
      names.add(db.getName());
    }
    return names;
  }
  @Override
  public synchronized Collection<DocumentDatabase> listDatabases() {
    return Collections.unmodifiableCollection(_databases);
  }
  /**
   * Closing releases nothing and leaves the databases in place.
   */
  @Override
  public void close() {}
  synchronized void drop(MemoryDocumentDatabase db) {
    _databases.remove(db);
  }
}
