/*
 * Holds a database's collections in a list, creating each on its first request by name and
 * returning that same instance afterwards. A collection's drop calls back into drop(col) here to
 * remove it. This database's drop in turn asks the server to remove it, then sets the flag that
 * isDropped reads.
 */
package com.ibm.saas.db.doc.memory;

import com.ibm.saas.db.doc.DocumentCollection;
import com.ibm.saas.db.doc.DocumentDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * In-memory document database implementation
 */
class MemoryDocumentDatabase implements DocumentDatabase {

  /**
   * Owning server, used by drop to unregister this database.
   */
  private MemoryDocumentServer _server;
  private String _name;
  private List<DocumentCollection> _collections = new ArrayList<>();
  private boolean _dropped;

  MemoryDocumentDatabase(MemoryDocumentServer server, String name) {
    _server = server;
    _name = name;
  }
  @Override
  public synchronized DocumentCollection getCollection(String name, boolean lazilyCreate) {
    for (DocumentCollection col : _collections) {
      if (col.getName().equals(name)) {
        return col;
      }
    }
    if (lazilyCreate) {
      DocumentCollection col = new MemoryDocumentCollection(this, name);
      _collections.add(col);
      return col;
    } else {
      return null;
    }
  }
  @Override
  public String getName() {
    return _name;
  }
  @Override
  public synchronized Collection<String> listCollectionNames() {
    List<String> names = new ArrayList<>();
    for (DocumentCollection col : _collections) {
      names.add(col.getName());
    }
    return names;
  }
  @Override
  public synchronized Collection<DocumentCollection> listCollections() {
    return Collections.unmodifiableCollection(_collections);
  }
  @Override
  public void drop() {
    _server.drop(this);
    _dropped = true;
  }
  @Override
  public boolean isDropped() {
    return _dropped;
  }
  synchronized void drop(MemoryDocumentCollection col) {
    _collections.remove(col);
  }
}
