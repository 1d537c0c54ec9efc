package com.ibm.saas.db.doc;

import com.google.gson.JsonObject;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.saas.core.util.HasKey;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.saas.core.util.HasState;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.util.RuntimeParameter;
import com.ibm.saas.core.util.State;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * Represents a document in a database collection.
 */
public class Document extends JSONObject implements HasKey, HasState, Comparable<Document> {
	/**
	 * Reserved field that holds the document ID; getId, setId, getKey, hashCode and equals all
	 * read it.
	 */
	public static final String FIELD_ID = "_id";

	private DocumentCollection _collection;
	private State _state = State.TRANSIENT;
	private boolean _upsert;
	/**
	 * Defaults come from DocumentProperties, so each new document starts with the shared settings
	 * until changed per instance.
	 */
	private boolean _trackingEnabled = DocumentProperties.TRACKING_ENABLED;
	private boolean _versioningEnabled = DocumentProperties.VERSIONING_ENABLED;

	/**
	 * Creates a new document.
	 */
	public Document() {}

	/**
	 * Creates a new document from a JSON string.
	 * @param json The JSON text.
	 * @throws JSONObjectException If the JSON text is not a valid JSON object.
	 */
	public Document(String json) {
		super(json);
	}

	/**
	 * Creates a new document using the specified JSON object.
	 * @param json The JSON object.
	 */
	public Document(JSONObject json) {
		super(json);
	}

	/**
	 * Creates a new document using the specified JSON element.
	 * @param element The element.
	 * @throws JSONObjectException If the element is not a JSON object.
	 */
	public Document(JsonObject element) {
		super(element);
	}

	/**
	 * Creates a new document using the specified map.
	 * @param map The map.
	 */
	public Document(Map<String,Object> map) {
		super(map, false);
	}

	/**
	 * Gets the collection the document is associated with, if any.
	 * @return The collection or null if not set.
	 */
	public DocumentCollection getCollection() {
		return _collection;
	}

	/**
	 * Gets the document state.
	 * @return The state.
	 */
	@Override
	public State getState() {
		return _state;
	}

	/**
	 * Checks if the document is currently saved in a collection.
	 * @return True if saved.
	 */
	public boolean isSaved() {
		return _state == State.SAVED;
	}

	/**
	 * Sets the document state.
	 * @param state The state.
	 */
	public void setState(State state) {
		_state = state;
	}

	/**
	 * Sets whether the document should be upserted when saved.
	 * @param upsert True to upsert.
	 */
	public void setUpsert(boolean upsert) {
		_upsert = upsert;
	}

	/**
	 * Checks if the document should be upserted when saved.
	 * @return True to upsert.
	 */
	public boolean isUpsert() {
		return _upsert;
	}

	/**
	 * Checks if the document should be upserted when saved
	 * and will upsert if saving the current document.
	 * @return True to upsert.
	 */
	public boolean shouldUpsert() {
		// Returns the same flag as isUpsert. getWrite checks this before the state, so an upsert
		// request takes precedence over insert or update.
		return _upsert;
	}

	/**
	 * Gets a field value.
	 * @param field The field name.
	 * @return The value.
	 */
	public Object get(String field) {
		return getValue(field);
	}

	/**
	 * Sets a field value.
	 * @param field The field name.
	 * @param value The value.
	 */
	public void put(String field, Object value) {
		setValue(field, value);
	}

	/**
	 * Initializes a field value and forces the value format to match the field's type.
	 * @param field The field name.
	 * @param value The value.
	 */
	public void init(String field, Object value) {
		// Unlike put, the value is first converted by toValue to the format expected for this
		// field.
		put(field, toValue(field, value));
	}

	/**
	 * Gets the document key, if any, i.e. the document ID.
	 * @return The key or null if not set.
	 */
	@Override
	public String getKey() {
		return getId();
	}

	/**
	 * Gets the document ID, if any.
	 * @return The ID or null if not set.
	 */
	public String getId() {
		return getString(FIELD_ID);
	}

	/**
	 * Sets the document ID.
	 * @param id The ID.
	 */
	public void setId(String id) {
		setValue(FIELD_ID, id);
	}

	/**
	 * Invoked to notify the document it was just read from the database.
	 * @param collection The collection that the object was read from.
	 */
	public void onRead(DocumentCollection collection) {
		_collection = collection;
		_state = State.SAVED;
	}

	/**
	 * Invoked to notify the document it was just saved to the database.
	 * @param collection The collection that the object was saved to.
	 */
	public void onSave(DocumentCollection collection) {
		_collection = collection;
		// A document marked by delete() that is then saved ends up DELETED, not SAVED. Every other
		// state becomes SAVED.
		if (_state == State.TO_BE_DELETED) {
			_state = State.DELETED;
		} else {
			_state = State.SAVED;
		}
		// The upsert request applies to one save only, so later saves fall back to the state-based
		// choice.
		_upsert = false;
	}

	/**
	 * Sets the state in preparation for deleting the object from the database.
	 */
	public void delete() {
		_state = State.TO_BE_DELETED;
		// Clears upsert so that getWrite produces a DeleteOperation and not an UpsertOperation.
		_upsert = false;
	}

	/**
	 * Gets the created date.
	 * @return The date.
	 */
	public Date getCreated() {
		return getDate(DocumentProperties.CREATED_FIELD_NAME);
	}

	/**
	 * Sets the created date.
	 * @param created The date.
	 */
	public void setCreated(Date created) {
		setValue(DocumentProperties.CREATED_FIELD_NAME, created);
	}

	/**
	 * Gets the last updated date.
	 * @return The date.
	 */
	public Date getUpdated() {
		return getDate(DocumentProperties.UPDATED_FIELD_NAME);
	}

	/**
	 * Sets the last updated date.
	 * @param updated The date.
	 */
	public void setUpdated(Date updated) {
		setValue(DocumentProperties.UPDATED_FIELD_NAME, updated);
	}

	/**
	 * Gets the document version.
	 * @return The version.
	 */
	public int getVersion() {
		return getInt(DocumentProperties.VERSION_FIELD_NAME);
	}

	/**
	 * Sets the document version.
	 * @param version The version.
	 */
	public void setVersion(int version) {
		setValue(DocumentProperties.VERSION_FIELD_NAME, version);
	}

	@Override
	public int hashCode() {
		// Documents that equals treats as equal share the same non-null ID, so they also get the
		// same hash. Without an ID, the superclass hash is used.
		if (getId() != null) {
			return getId().hashCode();
		} else {
			return super.hashCode();
		}
	}

	@Override
	public boolean equals(Object that) {
		if (that == this) {
			return true;
		}
		if (that instanceof Document) {
			Document thatDoc = (Document)that;
			// Equality requires the same collection and the same non-null ID. A document without
			// an ID equals only itself, even when its contents match another document.
			if (ObjectUtil.equals(getCollection(), thatDoc.getCollection())) {
				return (getId() != null && thatDoc.getId() != null && ObjectUtil.equals(getId(), thatDoc.getId()));
			}
		}
		return false;
	}

	@Override
	protected JSONObject createObject(Map<String,Object> map) {
		return new Document(map);
	}

	@Override
	protected JSONObject createObject(JsonObject element) {
		return new Document(element);
	}

	/**
	 * Gets the operation required to save the document to the database.
	 * @return The operation.
	 * @throws BaseRuntimeException If the state is invalid.
	 */
	public WriteOperation getWrite() {
		// Upsert is checked first and wins over TRANSIENT and SAVED. DELETED has no operation and
		// throws.
		if (shouldUpsert()) {
			return new UpsertOperation(this);
		}
		switch (_state) {
			case TO_BE_DELETED:
				return new DeleteOperation(this);
			case SAVED:
				return new UpdateOperation(this);
			case TRANSIENT:
				return new InsertOperation(this);
			default:
				throw new BaseRuntimeException();
		}
	}

	@Override
	public int compareTo(Document that) {
		if (that == null) {
			return 1;
		}
		// Orders by the full serialized text, not by ID. A null argument sorts before this
		// document.
		return toString().compareTo(that.toString());
	}

	/**
	 * Re-fetches this object.
	 * @return The object.
	 */
	@SuppressWarnings("unchecked")
	public <E extends Document> E refetch() {
		// Requires an associated collection, so the document must have been read or saved first.
		// The result is cast to the caller's type without a check.
		return (E)_collection.read(getId(), this.getClass());
	}

	/**
	 * Performs additional validation before the document is updated or inserted.
	 * Throw a {@link ValidationException} for any errors.
	 * @throws ValidationException If there are any errors.
	 */
	public void validate() throws ValidationException {
		// To be overridden by document subclasses
	}

	/**
	 * Do not override this method unless you're sure you know what you're doing, it's something technical.
	 * Basically to be used by an API to hide some fields.
	 * @return NamedValues to present to an external API consumer.
	 */
	public HasNamedValues toExternalForm() {
		return this;
	}

	/**
	 * Checks whether this document object matches the specified WHERE condition.
	 * @param where The condition.
	 * @return True if it does.
	 */
	@SuppressWarnings("unchecked")
	public boolean matches(Where where) {
		if (where == null) {
			return true;
		}

		// AND, OR and NOT are the only operators whose operands are nested conditions. Both sides
		// are cast to Where, and a null side matches.
		switch (where.getOperator()) {
			case AND:
				return matches((Where)where.getLeft()) && matches((Where)where.getRight());
			case OR:
				return matches((Where)where.getLeft()) || matches((Where)where.getRight());
			case NOT:
				return !matches((Where)where.getLeft());
			default:
				break;
		}

		Object actualValue = getFieldValue(where.getLeft());
		Object expectedValue = where.getRight();
		// The expected value is resolved when the condition is evaluated, so the same Where can be
		// reused with changing parameters.
		if (expectedValue instanceof RuntimeParameter) {
			expectedValue = ((RuntimeParameter)expectedValue).resolve();
		}

		switch (where.getOperator()) {
			case ANY_ARE_EQUAL_TO:
				// A field that is not a collection never matches the ANY_* operators. It is not
				// treated as a single element.
				if (actualValue instanceof Collection) {
					for (Object element : (Collection)actualValue) {
						if (isEqualTo(element, expectedValue, false)) {
							return true;
						}
					}
				}
				return false;
			case ANY_ARE_GREATER_THAN:
				if (actualValue instanceof Collection) {
					for (Object element : (Collection)actualValue) {
						if (isGreaterThan(element, expectedValue)) {
							return true;
						}
					}
				}
				return false;
			case ANY_ARE_IN:
				if (actualValue instanceof Collection && expectedValue instanceof Collection) {
					for (Object actualElement : (Collection)actualValue) {
						for (Object expectedElement : (Collection)expectedValue) {
							if (isEqualTo(actualElement, expectedElement, false)) {
								return true;
							}
						}
					}
				}
				return false;
			case ANY_ARE_LESS_THAN:
				if (actualValue instanceof Collection) {
					for (Object element : (Collection)actualValue) {
						if (isLessThan(element, expectedValue)) {
							return true;
						}
					}
				}
				return false;
			case ANY_MATCH:
				if (actualValue instanceof Collection) {
					for (Object element : (Collection)actualValue) {
						// When both are JSON objects, every field of the expected object must
						// equal the same field in the element. Extra fields in the element are
						// ignored, and an empty expected object matches any object element.
						if (expectedValue instanceof JSONObject && element instanceof JSONObject) {
							boolean allMatches = true;
							for (String name : ((JSONObject)expectedValue).nameSet()) {
								Object expectedFieldValue = ((JSONObject)expectedValue).getValue(name);
								Object elementFieldValue = ((JSONObject)element).getValue(name);
								if (!isEqualTo(elementFieldValue, expectedFieldValue, false)) {
									allMatches = false;
									break;
								}
							}
							if (allMatches) {
								return true;
							}
						} else if (isEqualTo(element, expectedValue, false)) {
							return true;
						}
					}
				}
				return false;
			case CONTAINS:
				return (actualValue != null && expectedValue != null && actualValue.toString().indexOf(expectedValue.toString()) != -1);
			case CONTAINS_IGNORE_CASE:
				return (actualValue != null && expectedValue != null && actualValue.toString().toLowerCase().indexOf(expectedValue.toString().toLowerCase()) != -1);
			case DOES_NOT_CONTAIN:
				// The negated text operators are true when either side is null, so they are exact
				// complements of CONTAINS.
				return (actualValue == null || expectedValue == null || actualValue.toString().indexOf(expectedValue.toString()) == -1);
			case DOES_NOT_CONTAIN_IGNORE_CASE:
				return (actualValue == null || expectedValue == null || actualValue.toString().toLowerCase().indexOf(expectedValue.toString().toLowerCase()) == -1);
			case ENDS_WITH:
				return (actualValue != null && expectedValue != null && actualValue.toString().endsWith(expectedValue.toString()));
			case ENDS_WITH_IGNORE_CASE:
				return (actualValue != null && expectedValue != null && actualValue.toString().toLowerCase().endsWith(expectedValue.toString().toLowerCase()));
			case EQUAL_TO:
				return isEqualTo(actualValue, expectedValue, false);
			case EQUAL_TO_IGNORE_CASE:
				return isEqualTo(actualValue, expectedValue, true);
			case EXISTS:
				// EXISTS checks for a key, unlike NOT_NULL. A field stored with a null value
				// exists but is null.
				return containsKey(getFieldName(where.getLeft()));
			case GREATER_THAN:
				return isGreaterThan(actualValue, expectedValue);
			case GREATER_THAN_OR_EQUAL_TO:
				return isGreaterThanOrEqualTo(actualValue, expectedValue);
			case IN:
				if (expectedValue instanceof Collection) {
					for (Object element : (Collection)expectedValue) {
						if (isEqualTo(actualValue, element, false)) {
							return true;
						}
					}
				}
				return false;
			case LESS_THAN:
				return isLessThan(actualValue, expectedValue);
			case LESS_THAN_OR_EQUAL_TO:
				return isLessThanOrEqualTo(actualValue, expectedValue);
			case NOT_EQUAL_TO:
				return (!isEqualTo(actualValue, expectedValue, false));
			case NOT_EQUAL_TO_IGNORE_CASE:
				return (!isEqualTo(actualValue, expectedValue, true));
			case NOT_EXISTS:
				return (!containsKey(getFieldName(where.getLeft())));
			case NOT_IN:
				// When the expected value is not a collection, nothing can be found in it, so
				// NOT_IN is true.
				boolean notIn = true;
				if (expectedValue instanceof Collection) {
					for (Object element : (Collection)expectedValue) {
						if (isEqualTo(actualValue, element, false)) {
							notIn = false;
							break;
						}
					}
				}
				return notIn;
			case NOT_NULL:
				return (actualValue != null);
			case NULL:
				return (actualValue == null);
			case STARTS_WITH:
				return (actualValue != null && expectedValue != null && actualValue.toString().startsWith(expectedValue.toString()));
			case STARTS_WITH_IGNORE_CASE:
				return (actualValue != null && expectedValue != null && actualValue.toString().toLowerCase().startsWith(expectedValue.toString().toLowerCase()));
			default:
				break;
		}

		// Thrown for operators that no case above handles.
		throw new BaseRuntimeException();
	}

	private Object getFieldValue(Object field) {
		String name = getFieldName(field);
		Object value = getValue(name);
		// A dotted name is first treated as a path into nested objects. If that finds nothing, the
		// whole name is tried again as a single field name that contains dots.
		if (value == null && name.indexOf(".") != -1) {
			// Try again by treating the separator as just another character
			value = getValue(name, true);
		}
		return value;
	}

	private static String getFieldName(Object field) {
		String fieldName = null;
		if (field instanceof String) {
			fieldName = (String)field;
		} else if (field instanceof Field) {
			fieldName = ((Field)field).getName();
		} else {
			// A field must be a String or a Field. Any other type throws.
			throw new BaseRuntimeException();
		}
		return fieldName;
	}

	private static boolean isEqualTo(Object actualValue, Object expectedValue, boolean ignoreCase) {
		if (actualValue == expectedValue) {
			return true;
		}
		if (actualValue == null && expectedValue != null) {
			return false;
		}
		if (actualValue != null && expectedValue == null) {
			return false;
		}
		if (actualValue instanceof Number && expectedValue instanceof Number) {
			// Numbers of different types are compared as doubles, so Integer 1, Long 1 and Double
			// 1.0 are all equal.
			return (((Number)actualValue).doubleValue() == ((Number)expectedValue).doubleValue());
		}
		if (actualValue instanceof Date && expectedValue instanceof Date) {
			return (((Date)actualValue).getTime() == ((Date)expectedValue).getTime());
		}
		// With ignoreCase, values that are not numbers or dates are compared by their string
		// forms. For example, Boolean true equals the String "TRUE".
		if (ignoreCase) {
			return actualValue.toString().equalsIgnoreCase(expectedValue.toString());
		} else {
			return actualValue.equals(expectedValue);
		}
	}

	private static boolean isGreaterThan(Object actualValue, Object expectedValue) {
		if (actualValue instanceof Number && expectedValue instanceof Number) {
			return (((Number)actualValue).doubleValue() > ((Number)expectedValue).doubleValue());
		}
		if (actualValue instanceof Date  && expectedValue instanceof Date) {
			return (((Date)actualValue).getTime() > ((Date)expectedValue).getTime());
		}
		// Mixed or non-comparable types, including null, give false. Because of this, NOT
		// GREATER_THAN is not the same as LESS_THAN_OR_EQUAL_TO.
		return false;
	}

	private static boolean isGreaterThanOrEqualTo(Object actualValue, Object expectedValue) {
		if (actualValue instanceof Number && expectedValue instanceof Number) {
			return (((Number)actualValue).doubleValue() >= ((Number)expectedValue).doubleValue());
		}
		if (actualValue instanceof Date  && expectedValue instanceof Date) {
			return (((Date)actualValue).getTime() >= ((Date)expectedValue).getTime());
		}
		return false;
	}

	private static boolean isLessThan(Object actualValue, Object expectedValue) {
		if (actualValue instanceof Number && expectedValue instanceof Number) {
			return (((Number)actualValue).doubleValue() < ((Number)expectedValue).doubleValue());
		}
		if (actualValue instanceof Date  && expectedValue instanceof Date) {
			return (((Date)actualValue).getTime() < ((Date)expectedValue).getTime());
		}
		return false;
	}

	private static boolean isLessThanOrEqualTo(Object actualValue, Object expectedValue) {
		if (actualValue instanceof Number && expectedValue instanceof Number) {
			return (((Number)actualValue).doubleValue() <= ((Number)expectedValue).doubleValue());
		}
		if (actualValue instanceof Date  && expectedValue instanceof Date) {
			return (((Date)actualValue).getTime() <= ((Date)expectedValue).getTime());
		}
		return false;
	}

	/**
	 * Checks whether changes to this document are tracked.
	 * @return True if tracked.
	 */
	public boolean isTrackingEnabled() {
		return _trackingEnabled;
	}

	/**
	 * Enables or disables tracking changes to this document.
	 * @param enabled True to enable.
	 */
	public void setTrackingEnabled(boolean enabled) {
		_trackingEnabled = enabled;
	}

	/**
	 * Checks whether changes to this document are versioned.
	 * @return True if versioned.
	 */
	public boolean isVersioningEnabled() {
		return _versioningEnabled;
	}

	/**
	 * Enables or disables versioning changes to this document.
	 * @param enabled True to enable.
	 */
	public void setVersioningEnabled(boolean enabled) {
		_versioningEnabled = enabled;
	}
}
