package com.ibm.saas.db.doc;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Provides a fluent interface to support document updates.
 */
public class UpdateOperation extends WriteOperation {

	/**
	 * A set, increment or rename keyed on a field is dropped when that field is later removed; a
	 * later put for the same field replaces the earlier value.
	 */
	private Map<String, Object> _fieldsToSet = new HashMap<String, Object>();
	private Map<String, Number> _fieldsToIncrement = new HashMap<String, Number>();
	private Map<String, String> _fieldNamesToChange = new HashMap<String, String>();
	private Set<String> _fieldsToRemove = new HashSet<String>();
	
	private boolean _upsert;
	
	/**
	 * Both flags copy the system defaults when the operation is built, so later changes to those
	 * defaults do not reach operations that already exist.
	 */
	private boolean _trackingEnabled = DocumentProperties.TRACKING_ENABLED;
	private boolean _versioningEnabled = DocumentProperties.VERSIONING_ENABLED;
	
	public UpdateOperation(Document document){
		// The collection is taken from the document, so a document with no collection fails here.
		this(document.getCollection());
		setDocument(document);
	}

	public UpdateOperation(DocumentCollection collection) {
		super(collection);
	}
	

	/**
	 * Sets a where clause for the operation.
	 * 
	 * @param where
	 *            The where clause for the operation.
	 * @return The operation.
	 */
	public UpdateOperation where(Where where) {
		// A where clause is only for bulk updates and cannot be used once a single document is
		// set.
		assertNotDocument();
		setWhere(where);
		return this;
	}
	
	public void setDocument(Document doc) {
		// Setting a document is refused once any bulk change is pending, keeping single-document
		// and bulk updates apart.
		assertNotBulk();
		super.setDocument(doc);
	}
	
	protected void assertNotBulk() {
		super.assertNotBulk();		
		// Any pending set, increment, rename or remove marks this operation as a bulk update.
		if (_fieldsToSet.size() > 0|| _fieldsToIncrement.size() > 0 || _fieldNamesToChange.size() > 0 || _fieldsToRemove.size() > 0) {
			throw new UnsupportedOperationException("Can't mix-and-match bulk update with single-document update!");
		}
	}
	
	/**
	 * Adds a value to set.
	 * 
	 * @param field
	 *            The field to set.
	 * @param value
	 *            The value to set.
	 * @return The operation.
	 */	
	public UpdateOperation set(Field field, Object value) {
		return set(field.getName(), value);
	}

	/**
	 * Adds a value to set.
	 * 
	 * @param field
	 *            The field to set.
	 * @param value
	 *            The value to set.
	 * @return The operation.
	 */	
	public UpdateOperation set(String field, Object value) {
		assertNotDocument();
		_fieldsToSet.put(field, value);
		return this;
	}
	
	/**
	 * Adds a value to increment
	 * 
	 * @param field
	 *            The field.
	 * @param value
	 *            The value to increment.
	 * @return The operation.
	 */	
	public UpdateOperation increment(Field field, Number value) {
		return increment(field.getName(), value);
	}

	/**
	 * Adds a value to increment
	 * 
	 * @param field
	 *            The field.
	 * @param value
	 *            The value to increment.
	 * @return The operation.
	 */	
	public UpdateOperation increment(String field, Number value) {
		assertNotDocument();
		_fieldsToIncrement.put(field, value);
		return this;
	}
	
	/**
	 * Adds a name change. A field already designated to be removed cannot be
	 * renamed.
	 * 
	 * @param oldFieldName
	 *            The current name of the field.
	 * @param newFieldName
	 *            The new field name.
	 * @return The operation.
	 */
	public UpdateOperation rename(String oldFieldName, String newFieldName) {
		assertNotDocument();
		// Only the old name is checked, so a field may still be renamed to a name that is pending
		// removal.
		if (_fieldsToRemove.contains(oldFieldName)) {
			throw new IllegalArgumentException("Cannot rename a field that " +
					"is already designated to be unsetted/removed!");
		}
		_fieldNamesToChange.put(oldFieldName, newFieldName);
		return this;
	}
	
	/**
	 * Removes a field from the document (or all documents matching the where clause).
	 * Any pending set, increment or rename of the field is dropped.
	 * 
	 * @param field
	 * 			The field to be removed.
	 * @return The operation.
	 */
	public UpdateOperation remove(String field) {
		assertNotDocument();
		// Removal wins over earlier changes to the field. A rename targeting this field from
		// another name is kept, because only the rename key is removed.
		_fieldsToSet.remove(field);
		_fieldsToIncrement.remove(field);
		_fieldNamesToChange.remove(field);
		_fieldsToRemove.add(field);
		return this;
	}
	
	/**
	 * Sets the "upsert" property. That is, if no rows are found on which to
	 * update, the record is attempted to be inserted.
	 * 
	 * @param upsert
	 *            True for upsert behavior.
	 */
	public void setUpsert(boolean upsert) {
		_upsert = upsert;
	}
	
	/**
	 * If this is an "upsert", see {@link UpsertOperation}.
	 * 
	 * @return If this operation is an upsert.
	 */
	public boolean isUpsert() {
		return _upsert;
	}

	public Map<String, Object> getFieldsToSet() {
		return Collections.unmodifiableMap(_fieldsToSet);
	}
	
    public Map<String, String> getFieldsToRename() {
		return Collections.unmodifiableMap(_fieldNamesToChange);
	}
    
	public Collection<String> getFieldsToRemove() {
		return Collections.unmodifiableSet(_fieldsToRemove);
	}

	public Map<String, Number> getFieldsToIncrement() {
		return Collections.unmodifiableMap(_fieldsToIncrement);
	}
	
	/**
	 * Sets the audit tracking property. Defaults to the system setting.
	 * 
	 * @param trackingEnabled
	 *            True if the data is to be audited. 
	 */
	public void setTrackingEnabled(boolean trackingEnabled) {
		_trackingEnabled = trackingEnabled;
	}
	
	/**
	 * If audit tracking is enabled.
	 *
	 * @return True if the tracking is being enabled.
	 */
	public boolean isTrackingEnabled() {
		return _trackingEnabled;
	}
	
	/**
	 * Sets the versioned property. This controls whether the version of the document should be
	 * updated. Defaults to the system setting.
	 * 
	 * @param versioningEnabled
	 *            True to enable versioning.
	 */
	public void setVersioningEnabled(boolean versioningEnabled) {
		_versioningEnabled = versioningEnabled;
	}
	
	/**
	 * If the updates are to be versioned.
	 * 
	 * @return True if versioning is being enabled.
	 */
	public boolean isVersioningEnabled() {
		return _versioningEnabled;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		if (isUpsert()) {
			sb.append("Upsert ");
		} else {
			sb.append("Update ");
		}
		if (getDocument() != null) {
			// A single-document update prints the document itself and leaves out the bulk changes
			// and the where clause.
			sb.append("document " + getDocument().getId() + ": " + getDocument());
		} else {
			sb.append("documents");
			if (!_fieldsToSet.isEmpty()) {
				sb.append(" SET ");
				int index = 0;
				// HashMap order is unspecified, so the order of fields in this text can differ
				// from the order they were added.
				for (String field : _fieldsToSet.keySet()) {
					if (index > 0) {
						sb.append(", ");
					}
					sb.append(field + " = " + _fieldsToSet.get(field));
					index++;
				}			
			}
			if (!_fieldsToIncrement.isEmpty()) {
				if (!_fieldsToSet.isEmpty()) {
					sb.append(",");
				}
				sb.append(" INCREMENT ");
				int index = 0;
				for (String field : _fieldsToIncrement.keySet()) {
					if (index > 0) {
						sb.append(", ");
					}
					sb.append(field + " = " + _fieldsToIncrement.get(field));
					index++;
				}			
			}
			if (!_fieldNamesToChange.isEmpty()) {
				sb.append(" RENAME ");
				int index = 0;
				for (String field : _fieldNamesToChange.keySet()) {
					if (index > 0) {
						sb.append(", ");
					}
					sb.append(field + " to " + _fieldNamesToChange.get(field));
					index++;
				}							
			}
			if (!_fieldsToRemove.isEmpty()) {
				sb.append(" REMOVE ");
				int index = 0;
				for (String field : _fieldsToRemove) {
					if (index > 0) {
						sb.append(", ");
					}
					sb.append(field);
					index++;
				}							
			}
			if (getWhere() != null) {
				sb.append(" WHERE ");
				sb.append(getWhere());
			}
		}
		return sb.toString();
	}

}
