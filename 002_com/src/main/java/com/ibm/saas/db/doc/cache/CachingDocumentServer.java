/*
 * Sits at the top of the caching chain: wraps a DocumentServer and hands out one
 * CachingDocumentDatabase per name, shared by every caller of that name. Caching-level questions
 * from collections pass through it up to the manager, while clear requests from the manager pass
 * down through it to databases.
 */
package com.ibm.saas.db.doc.cache;

import com.ibm.saas.db.doc.DocumentDatabase;
import com.ibm.saas.db.doc.DocumentServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Caching implementation of DocumentServer
 */
class CachingDocumentServer implements DocumentServer {
    private CachingDocumentServerManager _mgr;
    private DocumentServer _svr;
    /**
     * Holds databases opened through this wrapper; a database drop removes its entry.
     */
    private Map<String, CachingDocumentDatabase> _databasesByName = new HashMap<String, CachingDocumentDatabase>();

    CachingDocumentServer(CachingDocumentServerManager mgr, DocumentServer svr) {
        _mgr = mgr;
        _svr = svr;
    }
    public synchronized DocumentDatabase getDatabase(String name, boolean lazilyCreate) {
        CachingDocumentDatabase cachedDb = _databasesByName.get(name);
        if (cachedDb == null) {
            // A null from the wrapped server is returned as is and not stored.
            DocumentDatabase db = _svr.getDatabase(name, lazilyCreate);
            if (db != null) {
                cachedDb = new CachingDocumentDatabase(this, db);
                _databasesByName.put(name, cachedDb);
            }
        }
        return cachedDb;
    }
    public Collection<String> listDatabaseNames() {
        return _svr.listDatabaseNames();
    }
    public Collection<DocumentDatabase> listDatabases() {
        List<DocumentDatabase> databases = new ArrayList<DocumentDatabase>();
        for (String name:listDatabaseNames()) {
            // Each listed name gets wrapped and stored as a side effect.
            databases.add(getDatabase(name, false));
        }
        return databases;
    }
    public synchronized void close() {
        _svr.close();
        // After closing, the map is emptied, so a later getDatabase builds new wrappers with empty
        // collection caches.
        _databasesByName.clear();
    }

    synchronized void remove(String databaseName) {
        _databasesByName.remove(databaseName);
    }

    CacheWhat cacheWhat(CachingDocumentDatabase db, CachingDocumentCollection col) {
        return _mgr.cacheWhat(db, col);
    }

    synchronized void clearCache(String db, String collection) {
        // "*" applies the collection argument to every opened database; for example, ("*",
        // "users") clears "users" wherever it was opened, and an unopened database name is
        // ignored.
        if (db.equals("*")) {
            for (CachingDocumentDatabase docDb: _databasesByName.values()) {
                docDb.clearCache(collection);
            }
        } else if (_databasesByName.containsKey(db)) {
            _databasesByName.get(db).clearCache(collection);
        }
    }
}
