package com.ibm.saas.db.doc;

import com.ibm.saas.core.exception.NotFoundException;

import java.util.Collection;
import java.util.List;

/**
 * Represents a collection of documents in a NoSQL database, i.e. a table in a relational database.
 */
public interface DocumentCollection extends Iterable<Document> {
	/**
	 * Adds a new index.
	 * @param index The index.
	 * @throws DocumentException If an error occurs.
	 */
	public void addIndex(Index index);
	
	/**
	 * Begins a DELETE command.
	 * @return The DELETE object.
	 * @throws UnsupportedOperationException If not implemented.
	 */
	public DeleteOperation delete() throws UnsupportedOperationException;
	
	/**
	 * Deletes the collection.
	 */
	public void drop();
	
	/**
	 * Drops an index by name.
	 * @param name The index name.
	 */
	public void dropIndex(String name);

	/**
	 * Fetches a document from the database based on it's ID.
	 * @param id The ID.
	 * @return The document or null if not found.
	 */
	public Document read(String id) throws NotFoundException;
	
	/**
	 * Fetches a document from the database based on a unique key.
	 * @param key The key.
	 * @return The document or null if not found.
	 */
	public <E extends Document> E read(String key, Class<E> type) throws NotFoundException;
	
	/**
	 * Gets the index by name.
	 * @param name The name.
	 * @return The index or null if not found.
	 */
	public Index getIndex(String name);
	
	/**
	 * Gets the collection name.
	 * @return The name.
	 */
	public String getName();
	
	/**
	 * Checks if the collection has been dropped.
	 * @return True if it is.
	 */
	public boolean isDropped();
	
	/**
	 * Gets the collected index names.
	 * @return The index names.
	 */
	public Collection<String> listIndexNames();

	/**
	 * Gets the collection's indices.
	 * @return The index definitions.
	 */
	public Collection<Index> listIndices();
	
	/**
	 * Fetches all documents based on the GROUP BY specified.
	 * @param groupBy The GROUP BY.
	 * @return The values.
	 */
	public List<GroupByResult> read(GroupBy groupBy);
	
	/**
	 * Fetches all documents based on the SELECT specified.
	 * @param select The SELECT.
	 * @return The documents.
	 */
	public <E extends Document> List<E> read(Select<E> select);
	
	/**
	 * Executes an aggregate function on the specified field for all rows matching the select.
	 * @param select The SELECT.
	 * @param function The aggregate function.
	 * @param field The field to aggregate.
	 * @return The result of the aggregate function.
	 */
	public <E extends Document> Object read(Select<E> select, Aggregation.Function function, String field);
	
	/**
	 * Renames the collection.
	 * @param name The new name.
	 */
	public void rename(String name);
	
	/**
	 * Saves a list of documents in the collection.
	 * @param docs The documents.
	 * @throws DocumentException If an error occurs
	 */
	public void save(List<? extends Document> docs) throws DocumentException;
	
	/**
	 * Saves a list of documents in the collection.
	 * @param docs The documents.
	 * @param andCommit True if the write operations should block and wait for the result to be committed.
	 * @return The result of the write operations.
	 * @throws DocumentException If an error occurs
	 * @throws UnsupportedOperationException If not implemented.
	 */
	public List<WriteResult> save(List<? extends Document> docs, boolean andCommit) throws DocumentException, UnsupportedOperationException;
	
	/**
	 * Saves a document and returns a result.
	 * @param doc The document.
	 * @return The result.
	 * @throws DocumentException If an error occurs
	 */
	public WriteResult save(Document doc) throws DocumentException;
	
	/**
	 * Begins a SELECT command.
	 * @return The SELECT object.
	 */
	public Select<Document> select();
	
	/**
	 * Begins a SELECT command.
	 * @param type The document class.
	 * @return The SELECT object.
	 */
	public <E extends Document> Select<E> select(Class<E> type);
	
	/**
	 * Begins a SELECT DISTINCT command.
	 * @param field The field to distinctly select.
	 * @param type The document class.
	 * @return The SELECT object.
	 */
	public <E extends Document> Select<E> selectDistinct(String field, Class<E> type);
	
	/**
	 * Gets the collection size.
	 * @return The number of rows in the collection.
	 */
	public long size();
	
	/**
	 * Begins an UPDATE command.
	 * @return The UPDATE object.
	 * @throws UnsupportedOperationException If not implemented.
	 */
	public UpdateOperation update() throws UnsupportedOperationException;
	
	/**
	 * Begins an UPSERT command.
	 * @return The UPSERT object.
	 * @throws UnsupportedOperationException If not implemented.
	 */
	public UpsertOperation upsert() throws UnsupportedOperationException;
	
	/**
	 * Performs a batch write operations.
	 * @param list The batch of write operations.
	 * @param andCommit True if the write operations should block and wait for the result to be committed.
	 * @return The result of the write operations.
	 * @throws DocumentException If an error occurs
	 * @throws UnsupportedOperationException If not implemented.
	 */
	public List<WriteResult> write(List<WriteOperation> list, boolean andCommit) throws DocumentException, UnsupportedOperationException;
}
