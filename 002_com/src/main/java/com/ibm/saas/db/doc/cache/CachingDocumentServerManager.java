package com.ibm.saas.db.doc.cache;

import com.ibm.saas.db.doc.DocumentServer;
import com.ibm.saas.db.doc.IDocumentServerManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Caching implementation of IDocumentServerManager
 */
public class CachingDocumentServerManager implements IDocumentServerManager {
    private IDocumentServerManager _mgr;
    private CachingDocumentServer _svr;
    private Map<String, CacheWhat> _cachingDirectives = new HashMap<String, CacheWhat>();

    public CachingDocumentServerManager(IDocumentServerManager mgr) {
        _mgr = mgr;
        _svr = new CachingDocumentServer(this, mgr.getServer());
    }
    public DocumentServer getServer() {
        return _svr;
    }
    public String getDatabaseName() {
        return _mgr.getDatabaseName();
    }

    /**
     * An empty directive map means every collection caches everything.
     */
    public synchronized void cacheEverything() {
        _cachingDirectives.clear();
    }
    public synchronized void cache(String db, String collection, CacheWhat cacheWhat) {
        // Keyed as "db.collection"; either part may be "*" as a wildcard.
        _cachingDirectives.put(db + "." + collection, cacheWhat);
    }

    /**
     * Either argument may be "*"; names never opened are ignored. Not synchronized: a collection
     * asks cacheWhat while holding its own lock, which clearing takes.
     */
    public void clearCache(String db, String collection) {
        _svr.clearCache(db, collection);
    }

    /**
     * Synchronized, so it cannot run while cache or cacheEverything change the map.
     */
    synchronized CacheWhat cacheWhat(CachingDocumentDatabase db, CachingDocumentCollection col) {
        CacheWhat cacheWhat = CacheWhat.EVERYTHING;
        if (!_cachingDirectives.isEmpty()) {
            // Since an empty map means cache everything, here we know we aren't. So we go through a slightly more
            // complex cache directive with the following 'wildcard' precedence order:
            // dbName.colName
            // *.colName
            // dbName.*
            // *.*
            // If still no cache directive, don't cache anything for this collection at all.
            cacheWhat = _cachingDirectives.get(db.getName() + "." + col.getName());
            if (cacheWhat == null) {
                cacheWhat = _cachingDirectives.get("*." + col.getName());
            }
            if (cacheWhat == null) {
                cacheWhat = _cachingDirectives.get(db.getName() + ".*");
            }
            if (cacheWhat == null) {
                cacheWhat = _cachingDirectives.get("*.*");
            }
            // Once any directive exists, collections matching none of them are not cached at all.
            if (cacheWhat == null) {
                cacheWhat = CacheWhat.NOTHING;
            }
        }
        return cacheWhat;
    }
}
