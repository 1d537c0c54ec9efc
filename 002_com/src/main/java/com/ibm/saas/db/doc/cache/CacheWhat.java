package com.ibm.saas.db.doc.cache;

/**
 * An enum of the possible levels of caching for a collection
 */
public enum CacheWhat {
    /**
     * Caches aggregates, query results and single documents by id.
     */
    EVERYTHING,
    /**
     * Only single-document reads by id use the cache.
     */
    ID_QUERIES_ONLY,
    /**
     * Every read goes straight to the wrapped collection.
     */
    NOTHING
}
