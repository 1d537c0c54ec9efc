/*
 * Wraps a DocumentDatabase and hands out one CachingDocumentCollection per name, kept in a map so
 * every caller of that name shares one collection cache. Collections ask it for their caching
 * level, which it passes up to the server. Collections report drops and renames back so the map
 * follows them, and clearCache fans a clear out to one or all collections opened so far.
 */
package com.ibm.saas.db.doc.cache;

import com.ibm.saas.db.doc.DocumentCollection;
import com.ibm.saas.db.doc.DocumentDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Caching implementation of DocumentDatabase
 */
class CachingDocumentDatabase implements DocumentDatabase {
    private CachingDocumentServer _svr;
    private DocumentDatabase _db;
    /**
     * Holds only collections opened through this wrapper, including those opened by
     * listCollections.
     */
    private Map<String,CachingDocumentCollection> _collectionsByName = new HashMap<String, CachingDocumentCollection>();

    CachingDocumentDatabase(CachingDocumentServer svr, DocumentDatabase db) {
        _svr = svr;
        _db = db;
    }

    public synchronized DocumentCollection getCollection(String name, boolean lazilyCreate) {
        CachingDocumentCollection cachedCol = _collectionsByName.get(name);
        // A null from the wrapped database is returned as is and not stored, so the next call asks
        // again.
        if (cachedCol == null) {
            DocumentCollection col = _db.getCollection(name, lazilyCreate);
            if (col != null) {
                cachedCol = new CachingDocumentCollection(this, col);
                _collectionsByName.put(name, cachedCol);
            }
        }
        return cachedCol;
    }

    synchronized void updateCollectionName(String oldName, String newName) {
        // A collection not yet wrapped is requested under the old name with lazilyCreate false; if
        // that yields null nothing is remapped.
        CachingDocumentCollection cachCol = (CachingDocumentCollection)getCollection(oldName, false);
        if (cachCol != null) {
            _collectionsByName.remove(oldName);
            _collectionsByName.put(newName, cachCol);
        }
    }

    public String getName() {
        return _db.getName();
    }
    public Collection<String> listCollectionNames() {
        return _db.listCollectionNames();
    }
    public Collection<DocumentCollection> listCollections() {
        List<DocumentCollection> collections = new ArrayList<DocumentCollection>();
        for (String name:listCollectionNames()) {
            // Each listed name gets wrapped and stored here as a side effect.
            collections.add(getCollection(name, false));
        }
        return collections;
    }
    public void drop() {
        String name = getName();
        _db.drop();
        // The server then forgets this wrapper under the name captured before the drop.
        _svr.remove(name);
    }
    public boolean isDropped() {
        return _db.isDropped();
    }

    CacheWhat cacheWhat(CachingDocumentCollection col) {
        return _svr.cacheWhat(this, col);
    }

    synchronized void remove(String collectionName) {
        _collectionsByName.remove(collectionName);
    }

    synchronized void clearCache(String collection) {
        // "*" clears every opened collection; a name never opened here is ignored.
        if (collection.equals("*")) {
            for (CachingDocumentCollection col: _collectionsByName.values()) {
                col.clearCache();
            }
        } else if (_collectionsByName.containsKey(collection)) {
            _collectionsByName.get(collection).clearCache();
        }
    }
}
