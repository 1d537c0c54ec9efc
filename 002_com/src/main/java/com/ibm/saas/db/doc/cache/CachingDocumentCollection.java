/*
 * Wraps a DocumentCollection, passing structural calls straight to it and keeping reads in a
 * per-collection map, with the caching level asked of the owning database on every read. Entries
 * are keyed by document id, by a select or group-by key, or by a select key plus aggregate
 * function and field. Id entries are filled both by id reads and from every query result. Any
 * write or drop empties the whole map. Selects and write operations obtained from the wrapped
 * collection are handed this wrapper as their collection.
 */
package com.ibm.saas.db.doc.cache;

import com.ibm.saas.core.exception.NotFoundException;
import com.ibm.saas.db.doc.Aggregation;
import com.ibm.saas.db.doc.DeleteOperation;
import com.ibm.saas.db.doc.Document;
import com.ibm.saas.db.doc.DocumentCollection;
import com.ibm.saas.db.doc.DocumentException;
import com.ibm.saas.db.doc.GroupBy;
import com.ibm.saas.db.doc.GroupByResult;
import com.ibm.saas.db.doc.Index;
import com.ibm.saas.db.doc.Select;
import com.ibm.saas.db.doc.UpdateOperation;
import com.ibm.saas.db.doc.UpsertOperation;
import com.ibm.saas.db.doc.WriteOperation;
import com.ibm.saas.db.doc.WriteResult;
import com.ibm.saas.db.util.DocumentUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Caching implementation of DocumentCollection
 */
class CachingDocumentCollection implements DocumentCollection {
    /**
     * Sentinel cached under an id whose lookup threw NotFoundException, so repeated misses are
     * answered from the cache; it is compared by identity and never returned to callers.
     */
    private static final Document NOT_FOUND = new Document();

    private CachingDocumentDatabase _db;
    private DocumentCollection _collection;
    /**
     * Values are a Document, a result list or an aggregate value, depending on the key; every
     * access goes through the synchronized helpers below.
     */
    private Map<String, Object> _cache = new HashMap<String, Object>();

    CachingDocumentCollection(CachingDocumentDatabase db, DocumentCollection col) {
        _db = db;
        _collection = col;
    }
    public Iterator<Document> iterator() {
        return read(select()).iterator();
    }
    @Override
    public void addIndex(Index index) {
        _collection.addIndex(index);

        // After the wrapped collection adds the index, the index gets onSave with this wrapper.
        index.onSave(this);
    }
    @Override
    public DeleteOperation delete() throws UnsupportedOperationException {
        DeleteOperation delete = _collection.delete();
        // The operation is handed this wrapper as its collection in place of the wrapped one.
        delete.setCollection(this);
        return delete;
    }
    @Override
    public void drop() {
        // The name is read before the drop so the database can forget this wrapper under that name
        // afterwards.
        String name = this.getName();
        _collection.drop();
        _db.remove(name);

        clearCache();
    }
    @Override
    public void dropIndex(String name) {
        _collection.dropIndex(name);
    }
    public Document read(String id) throws NotFoundException {
        return this.read(id, Document.class);
    }

    /**
     * Package-private so CachingDocumentDatabase.clearCache can empty this collection's map.
     */
    synchronized void clearCache() {
        _cache.clear();
    }

    private synchronized void cache(String key, Object o) {
        _cache.put(key, o);
    }

    private synchronized Object getFromCache(String key) {
        return _cache.get(key);
    }

    public synchronized <E extends Document> E read(String id, Class<E> domainClass) throws NotFoundException {
        // The level is asked on every call, so a changed directive applies from the next read;
        // NOTHING neither reads nor fills the map.
        if (_db.cacheWhat(this) == CacheWhat.NOTHING) {
            return _collection.read(id, domainClass);
        }

        // Under both EVERYTHING and ID_QUERIES_ONLY an id entry may already be here from an
        // earlier id read or from cacheDocumentsById.
        Document doc = (Document)getFromCache(id);
        if (doc == null) {
            try {
                // Read as plain Document so the one cached object can serve any domainClass;
                // conversion happens per call below.
                doc = _collection.read(id);
                doc.onRead(this);
            } catch (NotFoundException nfe) {
                // Fall through causing doc to be set to the NOT_FOUND value
            }
            // Reached with null after NotFoundException, or if the wrapped read returned null.
            if (doc == null) {
                doc = NOT_FOUND;
            }
            // Misses are cached too, so an absent id keeps throwing NotFoundException until a
            // write, drop or clearCache empties the map.
            cache(id, doc);
        }
        if (doc == NOT_FOUND) {
            throw new NotFoundException();
        }
        E docToReturn = null;
        docToReturn = DocumentUtil.toDomainObject(doc, domainClass);

        return docToReturn;
    }
    public Index getIndex(String name) {
        Index index = _collection.getIndex(name);
        index.onRead(this);
        return index;
    }
    public String getName() {
        return _collection.getName();
    }
    public boolean isDropped() {
        return _collection.isDropped();
    }
    public Collection<String> listIndexNames() {
        return _collection.listIndexNames();
    }
    public Collection<Index> listIndices() {
        // Each index gets onRead with this wrapper before being copied into a new list.
        List<Index> indices = new ArrayList<Index>();
        for (Index idx: _collection.listIndices()) {
            idx.onRead(this);
            indices.add(idx);
        }
        return indices;
    }
    public synchronized List<GroupByResult> read(GroupBy aggregate) {
        List<GroupByResult> results = null;
        CacheWhat cacheWhat = _db.cacheWhat(this);
        String key = aggregate.getKey();
        // The cache is consulted only under EVERYTHING; ID_QUERIES_ONLY and NOTHING always go to
        // the wrapped collection and store nothing.
        if (_db.cacheWhat(this) == CacheWhat.EVERYTHING) {
            results = (List<GroupByResult>) getFromCache(key);
        }
        if (results == null) {
            results = _collection.read(aggregate);
            if (cacheWhat == CacheWhat.EVERYTHING) {
                cache(key, results);
            }
        }
        return results;
    }
    public synchronized <E extends Document> List<E> read(Select<E> select) {
        CacheWhat cacheWhat = _db.cacheWhat(this);
        if (cacheWhat == CacheWhat.NOTHING) {
            return readInternal(select);
        }

        List<Document> docs = null;

        // If we want everything cached we first look up by query
        String key = select.getKey();
        if (cacheWhat == CacheWhat.EVERYTHING) {
            // Even a hit still goes through cacheDocumentsById below.
            docs = (List<Document>)getFromCache(key);
        }
        if (docs == null) {
            // First read them all as Document.class so we get them all from the db and can cache all the
            // appropriately
            docs = readInternal(select.clone(Document.class));
            if (cacheWhat == CacheWhat.EVERYTHING) {
                cache(key, docs);
            }
        }
        // Cache them by id now
        cacheDocumentsById(docs);

        if (select.getDomainClass() == Document.class) {
            // Callers asking for Document get an unmodifiable view of a list that may also be
            // cached, so they cannot add or remove its entries.
            return Collections.unmodifiableList((List<E>)docs);
        } else {
            return DocumentUtil.toDomainList(docs, select.getDomainClass());
        }
    }

    private <E extends Document> List<E> readInternal(Select<E> select) {
        // The select is pointed at the wrapped collection while it executes there, then pointed
        // back at this wrapper.
        select.setCollection(_collection);
        List<E> docs = _collection.read(select);
        select.setCollection(this);

        // Provide an opportunity for an override to change any of the documents before we cache it
        for (E doc: docs) {
            // Each document gets onRead with this wrapper before any caching.
            doc.onRead(this);
        }

        return docs;
    }

    private <E extends Document> void cacheDocumentsById(List<E> docs) {
        for(E doc: docs) {
            // Keyed by getId; a later document with the same id overwrites an earlier one.
            cache(doc.getId(), doc);
        }
    }

    public synchronized <E extends Document> Object read(Select<E> select, Aggregation.Function function, String field) {
        Object value = null;
        CacheWhat cacheWhat = _db.cacheWhat(this);
        // Example: select key "k", function SUM, field "price" gives "k:SUM(price)".
        String key = select.getKey() + ":" + function.name() + "(" + field + ")";
        if (cacheWhat == CacheWhat.EVERYTHING) {
            value = getFromCache(key);
        }
        // A cached null cannot be told from a miss, so a null result is fetched again on each
        // call.
        if (value == null) {
            value = _collection.read(select, function, field);
            if (cacheWhat == CacheWhat.EVERYTHING) {
                cache(key, value);
            }
        }
        return value;
    }

    public WriteResult save(Document doc) throws DocumentException {
        // Sent as a one-element list with allOrNothing false; the single result is returned.
        return save(Collections.singletonList(doc), false).get(0);
    }
    public void save(List<? extends Document> documents) throws DocumentException {
        save(documents, false);
    }
    public List<WriteResult> save(List<? extends Document> documents, boolean allOrNothing) {
        List<WriteOperation> writes = new ArrayList<WriteOperation>();
        for (Document doc : documents) {
            // Each document supplies its own write operation; all go out in one write call.
            WriteOperation write = doc.getWrite();
            writes.add(write);
        }
        return write(writes, allOrNothing);
    }
    public Select<Document> select() {
        return select(Document.class);
    }
    public <E extends Document> Select<E> select(Class<E> resultClass) {
        Select<E> select = _collection.select(resultClass);
        // Handed this wrapper so reads through the select come back to this collection.
        select.setCollection(this);
        return select;
    }
    public <E extends Document> Select<E> selectDistinct(String field, Class<E> resultClass) {
        Select<E> select = _collection.selectDistinct(field, resultClass);
        select.setCollection(this);
        return select;
    }
    public long size() {
        return _collection.size();
    }
    public UpdateOperation update() throws UnsupportedOperationException {
        UpdateOperation update = _collection.update();
        update.setCollection(this);
        return update;
    }
    public UpsertOperation upsert() throws UnsupportedOperationException {
        UpsertOperation upsert = _collection.upsert();
        upsert.setCollection(this);
        return upsert;
    }
    public List<WriteResult> write(List<WriteOperation> writes, boolean allOrNothing) throws UnsupportedOperationException {
        // Writes go first; only after they return does each operation's document, where present,
        // get onSave.
        List<WriteResult> results = _collection.write(writes, allOrNothing);
        for (WriteOperation write : writes) {
            Document doc = write.getDocument();
            if (doc != null) {
                doc.onSave(this);
            }
        }

        // Clear the cache since we just did writes
        clearCache();
        return results;
    }

    DocumentCollection getUnderlyingCollection() {
        return _collection;
    }
    public void rename(String name) {
        String oldName = getName();
        _collection.rename(name);
        // The database remaps this same wrapper under the new name, so its cache is kept.
        _db.updateCollectionName(oldName, name);
    }
}
