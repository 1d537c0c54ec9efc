package com.ibm.saas.db.doc;

import java.util.Collection;

/**
 * Represents a NoSQL database, i.e. a schema in a relational database.
 */
public interface DocumentDatabase {
	/**
	 * Opens a document collection, optionally creating it if it doesn't exist.
	 * @param name The collection name.
	 * @param create True to create it.
	 * @return The collection.
	 */
	public DocumentCollection getCollection(String name, boolean create);
	
	/**
	 * Gets the database name.
	 * @return The name.
	 */
	public String getName();
	
	/**
	 * Gets the names of the collections in the database.
	 * @return The names.
	 */
	public Collection<String> listCollectionNames();

	/**
	 * Gets the collections in the database.
	 * @return The collections.
	 */
	public Collection<DocumentCollection> listCollections();
	
	/**
	 * Deletes the database and all collections within it.
	 */
	public void drop();
	
	/**
	 * Checks if the database has been dropped.
	 * @return True if it is.
	 */
	public boolean isDropped();
}
