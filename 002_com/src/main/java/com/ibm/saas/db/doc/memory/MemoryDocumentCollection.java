/*
 * Keeps one collection's documents in a HashMap keyed by document ID and answers the document
 * API's query and write calls from it. Reads take a snapshot list of the stored documents and
 * filter it with the Where. They then project, deduplicate, sort and page it, in that order,
 * before converting to the requested domain class. Writes go through write, which runs each
 * operation in doWrite under the collection's lock and collects one WriteResult per operation. A
 * back reference to the database lets drop unregister the collection, and all map access goes
 * through small synchronized helpers.
 */
package com.ibm.saas.db.doc.memory;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.NotFoundException;
import com.ibm.saas.core.util.State;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.db.doc.Aggregation;
import com.ibm.saas.db.doc.DeleteOperation;
import com.ibm.saas.db.doc.Document;
import com.ibm.saas.db.doc.DocumentCollection;
import com.ibm.saas.db.doc.DocumentComparator;
import com.ibm.saas.db.doc.DocumentException;
import com.ibm.saas.db.doc.DocumentException.ErrorType;
import com.ibm.saas.db.doc.GroupBy;
import com.ibm.saas.db.doc.GroupByResult;
import com.ibm.saas.db.doc.Index;
import com.ibm.saas.db.doc.InsertOperation;
import com.ibm.saas.db.doc.OrderBy;
import com.ibm.saas.db.doc.Select;
import com.ibm.saas.db.doc.UpdateOperation;
import com.ibm.saas.db.doc.UpsertOperation;
import com.ibm.saas.db.doc.Where;
import com.ibm.saas.db.doc.WriteOperation;
import com.ibm.saas.db.doc.WriteResult;
import com.ibm.saas.db.util.DocumentUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * In-memory document collection implementation
 */
class MemoryDocumentCollection implements DocumentCollection {

  /**
   * Owning database; drop calls back into it to unregister this collection.
   */
  private MemoryDocumentDatabase _db;
  private String _name;
  /**
   * Set only by drop; the stored documents stay in the map afterwards.
   */
  private boolean _dropped;
  /**
   * Stored documents keyed by ID; put stores a new Document built from the caller's, keyed by the
   * ID it has at save time.
   */
  private Map<String,Document> _documentsById = new HashMap<>();
  /**
   * Indices kept in insertion order; name lookups scan the list and return the first match.
   */
  private List<Index> _indices = new ArrayList<>();

  MemoryDocumentCollection(MemoryDocumentDatabase db, String name) {
    _db = db;
    _name = name;
  }
  @Override
  public java.util.Iterator<Document> iterator() {
    // Iterates a snapshot taken by list, so writes made during iteration do not disturb it.
    return list().iterator();
  }
  @Override
  public synchronized void addIndex(Index index) {
    _indices.add(index);
  }
  @Override
  public DeleteOperation delete() throws UnsupportedOperationException {
    return new DeleteOperation(this);
  }
  @Override
  public void drop() {
    // Unregisters from the database before setting the flag, so isDropped turns true only after
    // the database no longer lists this collection.
    _db.drop(this);
    _dropped = true;
  }
  @Override
  public synchronized void dropIndex(String name) {
    if (getIndex(name) != null) {
      _indices.remove(getIndex(name));
    }
  }
  @Override
  public Document read(String id) throws NotFoundException {
    return read(id, Document.class);
  }
  @Override
  public <E extends Document> E read(String id, Class<E> resultClass) throws NotFoundException {
    Document doc = get(id);
    if (doc == null) {
      // An absent ID fails with NotFoundException rather than returning null.
      throw new NotFoundException();
    }
    // Converts the stored document to resultClass before calling onRead, so the caller receives
    // the domain type.
    doc = DocumentUtil.toDomainObject(doc, resultClass);
    doc.onRead(this);
    return (E)doc;
  }
  @Override
  public synchronized Index getIndex(String name) {
    for (Index idx : _indices) {
      if (idx.getName().equals(name)) {
        return idx;
      }
    }
    return null;
  }
  @Override
  public String getName() {
    return _name;
  }
  @Override
  public boolean isDropped() {
    return _dropped;
  }
  @Override
  public synchronized Collection<String> listIndexNames() {
    List<String> names = new ArrayList<>();
    for (Index idx : _indices) {
      names.add(idx.getName());
    }
    return names;
  }
  @Override
  public Collection<Index> listIndices() {
    return Collections.unmodifiableCollection(_indices);
  }
  /**
   * Groups the documents matched by the GroupBy's select by a key joined from their group-by
   * values. It keeps count, max, min and sum per aggregation and key in four parallel maps. All
   * four figures are gathered for every document, and the one each aggregation wants is picked at
   * the end. Results come back in HashMap order, one per distinct key.
   */
  @Override
  public List<GroupByResult> read(GroupBy aggregate) {
    List<String> groupByFields = aggregate.getGroupByFields();
    List<Aggregation> aggregations = aggregate.getAggregations();
    List<? extends Document> matchingDocuments = read(aggregate.getSelect());
    Map<String,GroupByResult> resultsByKey = new HashMap<>();
    Map<Aggregation,Map<String,Double>> countByKeyByAggregation = new HashMap<>();
    Map<Aggregation,Map<String,Double>> maxByKeyByAggregation = new HashMap<>();
    Map<Aggregation,Map<String,Double>> minByKeyByAggregation = new HashMap<>();
    Map<Aggregation,Map<String,Double>> sumByKeyByAggregation = new HashMap<>();
    for (Aggregation aggregation : aggregations) {
      countByKeyByAggregation.put(aggregation, new HashMap<>());
      maxByKeyByAggregation.put(aggregation, new HashMap<>());
      minByKeyByAggregation.put(aggregation, new HashMap<>());
      sumByKeyByAggregation.put(aggregation, new HashMap<>());
    }
    for (Document doc : matchingDocuments) {
      // Build a key from the group by fields
      StringBuffer sb = new StringBuffer();
      for (String field : groupByFields) {
        if (sb.length() > 0) {
          sb.append(":");
        }
        // Values are joined with ':'. For fields a and b holding "x" and 3 the key is "x:3", and a
        // null value is appended as "null", so distinct value sets whose joined text coincides
        // fall into one group.
        sb.append(doc.getValue(field, true));
      }
      String key = sb.toString();
      GroupByResult gbr = resultsByKey.get(key);
      // The first document of a group supplies the group-by values copied into its result.
      if (gbr == null) {
        gbr = new GroupByResult();
        for (String field : groupByFields) {
          gbr.setValue(field, doc.getValue(field, true));
        }
        resultsByKey.put(key, gbr);
      }
      for (Aggregation aggregation : aggregations) {
        double docValue = 0.0;
        // COUNT never reads the field, so its docValue stays 0.0 and only its count matters; for
        // the other functions a missing value counts as 0.0.
        if (aggregation.getFunction() != Aggregation.Function.COUNT) {
          Object value = doc.getValue(aggregation.getField(), true);
          if (value != null) {
            if (value instanceof Number) {
              docValue = ((Number)value).doubleValue();
            } else {
              // Non-numeric values are parsed from their string form through BigDecimal, so text
              // that is not a decimal number throws NumberFormatException and aborts the whole
              // read.
              docValue = new BigDecimal(StringUtil.toString(value)).doubleValue();
            }
          }
        }
        Map<String,Double> countByKey = countByKeyByAggregation.get(aggregation);
        Double existingCount = countByKey.get(key);
        if (existingCount == null) {
          existingCount = 0.0;
        }
        existingCount += 1;
        countByKey.put(key, existingCount);
        Map<String,Double> maxByKey = maxByKeyByAggregation.get(aggregation);
        Double existingMax = maxByKey.get(key);
        // Max starts at -Double.MAX_VALUE and min at Double.MAX_VALUE, so the first document's
        // value always replaces them; values 4 and 9 give max 9, min 4, sum 13 and count 2.
        if (existingMax == null) {
          existingMax = -Double.MAX_VALUE;
          maxByKey.put(key, existingMax);
        }
        if (docValue > existingMax) {
          maxByKey.put(key, docValue);
        }
        Map<String,Double> minByKey = minByKeyByAggregation.get(aggregation);
        Double existingMin = minByKey.get(key);
        if (existingMin == null) {
          existingMin = Double.MAX_VALUE;
          minByKey.put(key, existingMin);
        }
        if (docValue < existingMin) {
          minByKey.put(key, docValue);
        }
        Map<String,Double> sumByKey = sumByKeyByAggregation.get(aggregation);
        Double existingSum = sumByKey.get(key);
        if (existingSum == null) {
          existingSum = 0.0;
        }
        existingSum += docValue;
        sumByKey.put(key, existingSum);
      }
    }
    for (String key : resultsByKey.keySet()) {
      GroupByResult gbr = resultsByKey.get(key);
      for (Aggregation aggregation : aggregations) {
        Double count = countByKeyByAggregation.get(aggregation).get(key);
        Double max = maxByKeyByAggregation.get(aggregation).get(key);
        Double min = minByKeyByAggregation.get(aggregation).get(key);
        Double sum = sumByKeyByAggregation.get(aggregation).get(key);
        Double value = 0.0;
        switch (aggregation.getFunction()) {
          case AVG:
            // AVG divides the sum by the count, so sum 13 over count 2 gives 6.5.
            if (sum != null && count != null && count != 0) {
              value = sum / count;
            }
            break;
          case SUM:
            value = sum;
            break;
          case COUNT:
            value = count;
            break;
          case MAX:
            value = max;
            break;
          case MIN:
            value = min;
            break;
          default:
            throw new BaseRuntimeException();
        }
        // Keeps setValue from ever receiving null for an aggregation.
        if (value == null) {
          value = 0.0;
        }
        gbr.setValue(aggregation, value);
      }
    }
    return new ArrayList<>(resultsByKey.values());
  }
  /**
   * Filters a snapshot, then projects, deduplicates, sorts and pages in that order, so distinct
   * compares only the projected fields and paging applies after sorting. Start ID, end ID and
   * ID-list queries throw UnsupportedOperationException before any filtering.
   */
  @Override
  public synchronized <E extends Document> List<E> read(Select<E> select) {
    List<Document> docs = new ArrayList<>();
    if (select.getStartId() != null) {
      throw new UnsupportedOperationException("in-memory searching based on starting ID not yet implemented!");
    }
    if (select.getEndId() != null) {
      throw new UnsupportedOperationException("in-memory searching based on ending ID not yet implemented!");
    }
    if (select.getIds() != null) {
      throw new UnsupportedOperationException("in-memory searching based on IDs not yet implemented!");
    }
    Where where = select.getWhere();
    for (Document doc : list()) {
      // A null Where matches every document.
      if (where == null || doc.matches(where)) {
        docs.add(doc);
      }
    }
    List<String> fields = select.getFields();
    // A non-empty field list replaces each match with a new Document holding only those fields.
    if (!fields.isEmpty()) {
      List<Document> thinDocs = new ArrayList<>();
      String field1 = null;
      if (fields.size() == 1) {
        field1 = fields.get(0);
      }
      for (Document doc : docs) {
        Document thinDoc = new Document();
        if (field1 == null) {
          for (String field : fields) {
            thinDoc.setValue(field, doc.getValue(field));
          }
        } else {
          thinDoc.setValue(field1, doc.getValue(field1));
        }
        thinDocs.add(thinDoc);
      }
      docs = thinDocs;
    }
    if (select.isDistinct()) {
      List<Document> distinctDocs = new ArrayList<>();
      Set<String> distinctJson = new HashSet<>();
      for (Document doc : docs) {
        // Two documents count as equal for distinct when their compact string forms are equal; the
        // first of each is kept, in its current order.
        String json = doc.toCompactString();
        if (!distinctJson.contains(json)) {
          distinctDocs.add(doc);
          distinctJson.add(json);
        }
      }
      docs = distinctDocs;
    }
    List<OrderBy> orderBy = select.getSortBy();
    if (orderBy != null) {
      if (!orderBy.isEmpty()) {
        Collections.sort(docs, new DocumentComparator(orderBy));
      }
    }
    int startRow = select.getStartRow();
    int maxRows = select.getMaxRows();
    // Paging runs only when startRow is positive or maxRows is zero or more. With 4 documents,
    // startRow 2 and maxRows 3 give fromIndex 2 and toIndex min(5, 4) = 4, so rows 2 and 3 come
    // back; startRow 5 gives an empty list.
    if (startRow > 0 || maxRows >= 0) {
      int fromIndex = startRow;
      // a negative maxRows means no row limit
      int toIndex = maxRows < 0 ? docs.size() : Math.min(fromIndex + maxRows, docs.size());
      if (fromIndex < docs.size()) {
        docs = docs.subList(fromIndex, toIndex);
      } else {
        docs = new ArrayList<>();
      }
    }
    // Conversion to the domain class comes last, and each converted document receives onRead with
    // this collection.
    List<E> docsToReturn = DocumentUtil.toDomainList(docs, select.getDomainClass());
    for (E doc : docsToReturn) {
      doc.onRead(this);
    }
    return docsToReturn;
  }
  /**
   * Computes one figure over the documents a Select matches. COUNT lifts the row window so it
   * counts every match, while the other functions read the select as given, paging included.
   */
  @Override
  public <E extends Document> Object read(Select<E> select, Aggregation.Function function, String field) {
    if (function == Aggregation.Function.COUNT) {
      int startRow = select.getStartRow();
      int maxRows = select.getMaxRows();
      // Clears paging on the caller's Select for the count, then restores the saved start row and
      // limit in finally, even if read throws; the Select is therefore changed while the call
      // runs.
      select.forRows(0, -1);
      try {
        List<E> docs = read(select);
        return docs.size();
      } finally {
        select.forRows(startRow, maxRows);
      }
    }
    List<E> docs = read(select);
    // With no documents, MIN, MAX and SUM return 0.0, and AVG divides 0.0 by 0 and returns NaN.
    double min = docs.isEmpty() ? 0.0 : Double.MAX_VALUE;
    double max = docs.isEmpty() ? 0.0 : -Double.MAX_VALUE;
    double sum = 0.0;
    for (E doc : docs) {
      // Each field is read through getDouble; values 2, 5 and 8 give min 2, max 8, sum 15 and
      // average 5.
      double value = doc.getDouble(field);
      if (value < min) {
        min = value;
      }
      if (value > max) {
        max = value;
      }
      sum += value;
    }
    switch (function) {
      case AVG:
        return sum / docs.size();
      case SUM:
        return sum;
      case MAX:
        return max;
      case MIN:
        return min;
      default:
        throw new BaseRuntimeException();
    }
  }
  @Override
  public WriteResult save(Document doc) throws DocumentException {
    // Wraps the document in a one-element list and returns the only result; a failed write
    // surfaces as the DocumentException thrown by write.
    return save(java.util.Collections.singletonList(doc), false).get(0);
  }
  @Override
  public void save(List<? extends Document> documents) throws DocumentException {
    save(documents, false);
  }
  @Override
  public List<WriteResult> save(List<? extends Document> documents, boolean allOrNothing) {
    // Checked here as well as in write, so the call fails before any operation is built.
    assertNotAllOrNothing(allOrNothing);
    List<WriteOperation> writes = new ArrayList<>();
    for (Document doc : documents) {
      // Each document supplies its own WriteOperation through getWrite.
      writes.add(doc.getWrite());
    }
    return write(writes, allOrNothing);
  }
  @Override
  public Select<Document> select() {
    return new Select<>(this);
  }
  @Override
  public <E extends Document> Select<E> select(Class<E> resultClass) {
    return new Select<>(this, resultClass);
  }
  @Override
  public <E extends Document> Select<E> selectDistinct(String field, Class<E> resultClass) {
    Select<E> select = new Select<>(this, resultClass);
    // Projects to the single field and marks the select distinct, so read returns one document per
    // distinct value of that field.
    select = select.select(field);
    select = select.distinct();
    return select;
  }
  @Override
  public synchronized long size() {
    return _documentsById.size();
  }
  @Override
  public UpdateOperation update() {
    return new UpdateOperation(this);
  }
  @Override
  public UpsertOperation upsert() {
    return new UpsertOperation(this);
  }
  /**
   * Runs every operation in order under the collection lock, even after one fails, and keeps the
   * changes made by those that succeeded. If any failed, the full result list is thrown inside a
   * DocumentException instead of being returned.
   */
  @Override
  public synchronized List<WriteResult> write(List<WriteOperation> writes, boolean allOrNothing) {
    assertNotAllOrNothing(allOrNothing);
    List<WriteResult> results = new ArrayList<>();
    ErrorType errorType = null;
    for (WriteOperation write : writes) {
      WriteResult result = doWrite(write);
      if (result.isError()) {
        // The first failure that carries an error code sets the type from that code. A later
        // failure, or one without a code, sets GENERAL, so a batch with two errors reports
        // GENERAL.
        if (errorType == null && result.getErrorCode() != null) {
          errorType = ErrorType.valueOf(result.getErrorCode());
        } else {
          errorType = ErrorType.GENERAL;
        }
      }
      results.add(result);
    }
    if (errorType != null) {
      throw new DocumentException(results, errorType);
    }
    return results;
  }
  /**
   * Rejects all-or-nothing requests with UnsupportedOperationException, because writes here are
   * applied one at a time.
   */
  private static void assertNotAllOrNothing(boolean allOrNothing) {
    if (allOrNothing) {
      throw new UnsupportedOperationException("MemoryDocumentCollection does not support all-or-" +
                                              "nothing transaction semantics!");
    }
  }
  /**
   * Applies one insert, update or delete to the map and returns its result; any other
   * WriteOperation type throws BaseRuntimeException. Rule failures come back as error results with
   * zero affected documents rather than being thrown.
   */
  private WriteResult doWrite(WriteOperation write) {
    WriteResult result = null;
    if (write instanceof InsertOperation) {
      Document doc = write.getDocument();
      // An insert whose ID is already stored fails with DUPLICATE_KEY. Without an ID it receives a
      // random UUID, set on the caller's document before storing.
      if (doc.getId() != null && exists(doc.getId())) {
        result = WriteResult.error(0, ErrorType.DUPLICATE_KEY.name(),
          "Document with ID \"" + doc.getId() + "\" already exists!");
      } else {
        if (doc.getId() == null) {
          doc.setId(UUID.randomUUID().toString());
        }
        put(doc);
        doc.onSave(this);
        result = WriteResult.success(1);
      }
    } else if (write instanceof UpdateOperation) {
      if (write.getDocument() != null) {
        Document doc = write.getDocument();
        // A whole-document update needs an ID. Unless the document or the operation is flagged as
        // an upsert, the ID must already be stored, otherwise the result is NOT_FOUND.
        if (doc.getId() == null) {
          result = WriteResult.error(0, ErrorType.VALIDATION_ERROR.name(),
            "Attempt to update a document without an ID: " + doc);
        } else if (!doc.isUpsert() && !((UpdateOperation)write).isUpsert() && !exists(doc.getId())) {
          result = WriteResult.error(0, ErrorType.NOT_FOUND.name(),
            "Document with ID \"" + doc.getId() + "\" does not exist!");
        } else {
          put(doc);
          doc.onSave(this);
          result = WriteResult.success(1);
        }
      } else {
        // Without a document, the update works field by field on every stored document matching
        // the Where, or on all of them when it is null. It edits the stored instances in place,
        // because list copies only the list, and applies set, increment, rename and unset in that
        // order.
        Where where = write.getWhere();
        Map<String,Object> fieldsToSet = ((UpdateOperation)write).getFieldsToSet();
        Map<String,Number> fieldsToIncrement = ((UpdateOperation)write).getFieldsToIncrement();
        Map<String,String> fieldsToRename = ((UpdateOperation)write).getFieldsToRename();
        Collection<String> fieldsToRemove = ((UpdateOperation)write).getFieldsToRemove();
        boolean hasFieldsToSet = !fieldsToSet.isEmpty();
        boolean hasFieldsToIncrement = !fieldsToIncrement.isEmpty();
        boolean hasFieldsToRename = !fieldsToRename.isEmpty();
        boolean hasFieldsToUnset = !fieldsToRemove.isEmpty();
        int numDocsAffected = 0;
        for (Document doc : list()) {
          if (where == null || doc.matches(where)) {
            if (hasFieldsToSet) {
              for (String name : fieldsToSet.keySet()) {
                doc.setValue(name, fieldsToSet.get(name), true);
              }
            }
            if (hasFieldsToIncrement) {
              for (String name : fieldsToIncrement.keySet()) {
                Number currentValue = 0;
                // A value that is not a Number is treated as 0, because the ClassCastException is
                // swallowed. Both sides are cut to long, so 2.7 incremented by 1 becomes 3.
                try {
                  currentValue = (Number)doc.getValue(name, true);
                } catch (Throwable ignore) {
                }
                currentValue = (currentValue == null ? 0L : currentValue.longValue()) + fieldsToIncrement.get(name).longValue();
                doc.setValue(name, currentValue, true);
              }
            }
            if (hasFieldsToRename) {
              for (String name : fieldsToRename.keySet()) {
                String newName = fieldsToRename.get(name);
                Object currentValue = doc.getValue(name, true);
                // Rename writes the value under the new name before removing the old one.
                doc.setValue(newName, currentValue, true);
                doc.removeValue(name, true);
              }
            }
            if (hasFieldsToUnset) {
              for (String field : fieldsToRemove) {
                doc.removeValue(field, true);
              }
            }
            // Counts every matched document, whether or not any of its fields changed.
            numDocsAffected ++;
          }
        }
        result = WriteResult.success(numDocsAffected);
      }
    } else if (write instanceof DeleteOperation) {
      if (write.getDocument() != null) {
        Document doc = write.getDocument();
        // Removes the stored entry with that ID and then calls onSave on the caller's document.
        remove(write.getDocument().getId());
        doc.onSave(this);
        result = WriteResult.success(1);
      } else {
        Where where = write.getWhere();
        List<Document> docs = list();
        int numDocsAffected = 0;
        for (Document doc : docs) {
          // Where-based deletes iterate a snapshot, so removing entries from the map inside the
          // loop is allowed; each removed document is marked DELETED.
          if (where == null || doc.matches(where)) {
            remove(doc.getId());
            doc.setState(State.DELETED);
            numDocsAffected ++;
          }
        }
        result = WriteResult.success(numDocsAffected);
      }
    } else {
      throw new BaseRuntimeException();
    }
    return result;
  }
  /**
   * Map helpers lock the collection, the same lock the public synchronized methods hold, so they
   * work whether or not the caller already holds it.
   */
  private synchronized Document get(String id) {
    return _documentsById.get(id);
  }
  private synchronized void put(Document doc) {
    // Stores a new Document built from the given one and calls onSave on that stored instance;
    // doWrite's own onSave call reaches the caller's document separately.
    Document copy = new Document(doc);
    copy.onSave(this);
    _documentsById.put(copy.getId(), copy);
  }
  private synchronized void remove(String id) {
    _documentsById.remove(id);
  }
  private synchronized boolean exists(String id) {
    return _documentsById.containsKey(id);
  }
  private synchronized List<Document> list() {
    // Returns a new list, so callers may iterate while the map changes; its elements are the
    // stored instances themselves.
    return new ArrayList<Document>(_documentsById.values());
  }
  @Override
  public synchronized void rename(String name) {
    _name = name;
  }
}
