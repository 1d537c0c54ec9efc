/*
 * Holds a JSON object as an insertion-ordered map from attribute names to plain Java values:
 * String, Boolean, Number, Date, nested JSONObject or JSONArray. It reads JSON text, streams,
 * files, XML elements and maps into that model, and writes it back out as JSON text. Most input
 * paths go through toValue, which turns Gson trees, collections, arrays and maps into that model,
 * and then through setValue, which stores each result and pushes this object's sort flag into
 * nested objects. Output lists attributes alphabetically unless _sorted is false, in which case
 * insertion order is kept. updateFrom merges another object in, matching array elements by an _id,
 * id or name field, and matches tests the values against a ServiceCriteria tree.
 */
package com.ibm.saas.core.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LazilyParsedNumber;
import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.http.ServiceCriteria;
import com.ibm.saas.core.util.DateUtil;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.saas.core.util.RuntimeParameter;
import com.ibm.saas.core.util.StreamUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.saas.core.xml.XMLDocument;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Values are read back through getValue and the typed getters, which convert strings and numbers
 * on demand. A name holding a JSONArray is also the target of add, remove(name, element) and size.
 */
public class JSONObject implements HasNamedValues, Cloneable {
	
	/**
	 * Target types for setFieldType, which rewrites a stored value in place as one of these kinds.
	 */
	public static enum FieldType { BOOLEAN, DATE, NUMBER, STRING }

	/**
	 * Each name maps to one value, and several values for a name live in one JSONArray. The
	 * LinkedHashMap keeps insertion order, which is the output order when _sorted is false.
	 */
	protected Map<String,Object> _valuesByAttribute = new LinkedHashMap<String,Object>();
	/**
	 * True by default, so output is alphabetical unless a constructor or setSorted turns it off.
	 */
	protected boolean _sorted = true;
	
	public JSONObject() {
		
	}
	
	/**
	 * A null element leaves the object empty instead of failing.
	 */
	public JSONObject(Element element) {
		if (element != null) {
			init(element);
		}
	}
	
	/**
	 * The text must parse to a JSON object; any other top-level value makes init(JsonElement)
	 * throw BaseRuntimeException.
	 */
	public JSONObject(String json) {
		init(new JsonParser().parse(json));
	}
	
	/**
	 * An empty object; with sorted false its attributes are written in insertion order.
	 */
	public JSONObject(boolean sorted) {
		_sorted = sorted;
	}
	
	/**
	 * Parses the JSON text; with sorted false its attributes (and those of nested objects) are
	 * written in the order they were read.
	 */
	public JSONObject(String json, boolean sorted) {
		// The flag must be set before init, because setValue copies the current flag into each
		// nested JSONObject as it is stored.
		_sorted = sorted;
		init(new JsonParser().parse(json));
	}
	
	public JSONObject(File file) {
		// The extension check ignores case, so "Data.XML" is read as XML; every other file name is
		// parsed as JSON text.
		if (file.getName().toLowerCase().endsWith(".xml")) {
			try {
				init(new XMLDocument(file).getRoot());
			} catch (InvalidXMLException e) {
				// This should never happen because XMLDocument should always wrap InvalidXMLException in an UncheckedException!
				throw new BaseRuntimeException(e);
			}
		} else {
			// Both the buffered wrapper and the raw stream are closed in the finally block, so the
			// file handle is released even when parsing throws.
			InputStream is = null;
			try {
				is = new FileInputStream(file);
			}
			catch (FileNotFoundException e) { 
				throw new BaseRuntimeException(e);
			}
			BufferedInputStream bis = new BufferedInputStream(is);
			try { 
				init(bis); 
			}
			finally { 
				StreamUtil.close(bis);
				StreamUtil.close(is);
			}
		}
	}
	
	/**
	 * The caller's stream is consumed and closed, because init closes the InputStreamReader
	 * wrapped around it.
	 */
	public JSONObject(InputStream is) {
		init(is);
	}

	/**
	 * Any failure while reading or parsing, including I/O errors and malformed JSON, is rethrown
	 * as a RuntimeException. The object-only check runs afterwards, in init(JsonElement).
	 */
	protected void init(InputStream is) {
		InputStreamReader isr = null;
		JsonElement element = null;
		try {
			isr = new InputStreamReader(is);
			element = new JsonParser().parse(isr);
		} catch (Throwable t) {
			throw new RuntimeException("Exception occurred trying to parse the given stream as JSON!", t);
		} finally  {
			if (isr != null) {
				try { isr.close(); } catch (IOException e) {}
			}
		}
		// Conversion starts only after the reader is closed, so the stream is released even if the
		// content is not an object.
		init(element);
	}
	
	public JSONObject(Map<String,Object> map) {
		this(map, true);
	}
	
	/**
	 * Each entry is converted by toValue: nested Maps become JSONObjects through createObject, and
	 * collections and object arrays become JSONArrays.
	 */
	public JSONObject(Map<String,Object> map, boolean periodDenotesNesting) {
		if (map != null) {
			for (String key : map.keySet()) {
				setValue(key, toValue(key, map.get(key)));
			}
		}
	}
	
	/**
	 * createObject uses this constructor for nested Gson objects, so each nested level is
	 * converted by its own recursive init.
	 */
	protected JSONObject(JsonObject obj) {
		init(obj);
	}
	
	/**
	 * This object starts empty, so updateFrom copies every source attribute through toValue.
	 * JSONArrays are rebuilt as new lists, while nested JSONObjects are the same instances as in
	 * the source.
	 */
	protected JSONObject(JSONObject obj) {
		updateFrom(obj, false);
	}
	
	/**
	 * Sets values on this JSONObject, creating new JSONArrays where necessary to hold multiple elements for an attribute.
	 */
	private void init(Element element) {
		
		if (element.getText() != null) {
		}
		
		// The label lets the repeated-child branch skip the setValue at the bottom once its
		// elements have been added.
		exampleLoop:
		for (String name : element.nameSet()) {
			
			Object value = element.getValue(name);
			
			if (value instanceof Element) {
				Element elementValue = (Element)value;

				if (elementValue.getAttributes().size() == 0) {
					// Example: <items><item/><item/></items> has one distinct child name, so
					// "items" becomes an array holding each child's toJSON result. A single child
					// also goes this way and gives a one-element array.
					if (elementValue.getText() == null && elementValue.getChildCount() > 0) {
						
						LinkedHashSet<String> distinctChildNames = new LinkedHashSet<String>();
						for (Element child : elementValue.getChildren()) {
							distinctChildNames.add(child.getName());
						}
						
						if (distinctChildNames.size() == 1) {
							for (Element child : elementValue.getChildren()) {
								// add creates the array on first use and throws
								// BaseRuntimeException if the name already holds a non-array
								// value.
								this.add(name, child.toJSON());
							}
							
							continue exampleLoop;
						} else {
							// Children with different names are converted as a whole by the
							// element's own toJSON.
							value = ((Element)value).toJSON();
						}	
					} else if (elementValue.getText() != null) {
						// A text-only element without attributes becomes a plain string.
						value = elementValue.getText();					
					} else {
						// With no attributes, text or children, the name is still stored, with a
						// null value.
						value = null;
					}
				} else {
					// Any element with attributes is converted by its toJSON, whatever its
					// content.
					value = ((Element)value).toJSON();
				}
			}
			setValue(name, value);
		}		
	}
	
	/**
	 * Parses into this existing object. Attributes already present are kept, and attributes of the
	 * same name are overwritten.
	 */
	public void init(String json) {
		init(new JsonParser().parse(json));
	}
	
	private void init(JsonElement element) {
		// A top-level array or primitive is rejected; for example, "[1,2]" throws here.
		if (! (element instanceof JsonObject)) {
			throw new BaseRuntimeException("Expecting file to contain exactly one JSON object, found a " + element.getClass().getSimpleName() + ", instead.");
		}
		
		JsonObject obj = (JsonObject)element;
		// Gson keeps a JsonObject's members in document order, so when _sorted is false the output
		// order matches the input.
		Set<Map.Entry<String,JsonElement>> entries = obj.entrySet();
		if (entries != null) {
			for (Map.Entry<String,JsonElement> entry : entries) {
				String name = entry.getKey();
				setValue(name, toValue(name, entry.getValue()));
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	protected Object toValue(String name, Object value) {
		if (value instanceof JSONArray) {
			JSONArray myArray = new JSONArray();
			
			for (Object element : (JSONArray)value) {
				myArray.add(toValue(name, element));
			}
			return myArray;
		}
		else if (value instanceof JsonElement && ((JsonElement)value).isJsonArray()) {
			JsonArray array = (JsonArray)value;
			int numElements = array.size();
			JSONArray myArray = new JSONArray();
			for (int i = 0; i < numElements; i++) {
				myArray.add(toValue(name, array.get(i)));
			}
			return myArray;			
		} else if (value instanceof Collection) {
			JSONArray myArray = new JSONArray();
			for (Object element : (Collection)value) {
				myArray.add(toValue(name, element));
			}
			return myArray;
		} else if (value != null && value.getClass().isArray()) {
			Object[] array = (Object[])value;
			JSONArray myArray = new JSONArray();
			for (int i = 0; i < array.length; i++) {
				myArray.add(toValue(name, array[i]));
			}
			return myArray;
		} else {
			return toValue(value);
		}
	}
	
	@SuppressWarnings("deprecation")
	protected Object toValue(Object value) {
		
		if (value == null) {
			return null;
		} else if (value instanceof JSONArray) {
			JSONArray myArray = new JSONArray();
			for (Object element : (JSONArray)value) {
				myArray.add(toValue(element));
			}
			return myArray;
		} else if (value instanceof JSONObject) {
			// We're trusting that the contents of this object are Java objects that the JSON library will
			// handle correctly.
			
			return value;
		} else if (value instanceof JsonElement) {
			
			JsonElement element = (JsonElement)value;
			
			if (element == null || element.isJsonNull()) {
				return null;
			} else if (element.isJsonArray()) {
				JsonArray array = (JsonArray)element;
				int numElements = array.size();
				JSONArray myArray = new JSONArray();
				for (int i = 0; i < numElements; i++) {
					myArray.add(toValue(array.get(i)));
				}
				return myArray;			
			} else if (element.isJsonObject()) {
				// createObject returns a JSONObject, which the JSONObject branch of the recursive
				// call hands back unchanged.
				return toValue(createObject((JsonObject)element));
			} else {
				JsonPrimitive primitive = (JsonPrimitive)element;
				if (primitive.isBoolean()) {
					return primitive.getAsBoolean();
				} else if (primitive.isString()) {
					return primitive.getAsString();
				} else if (primitive.isNumber()) {
					// For parsed text Gson returns a LazilyParsedNumber here, which toNumber turns
					// into Long or Double.
					return toNumber(primitive.getAsNumber());
				} else {
					throw new BaseRuntimeException("Unexpected primitive type: " + primitive);
				}
			}
		} else if (value instanceof Map) {
			// Keys are assumed to be Strings; the map goes through JSONObject(Map), which converts
			// its values recursively.
			return createObject((Map<String,Object>)value);
		} else if (value instanceof Collection) {
			JSONArray myArray = new JSONArray();
			for (Object element : ((Collection)value)) {
				myArray.add(toValue(element));
			}
			return myArray;
		} else if (value.getClass().isArray()) {
			Object[] array = (Object[])value;
			JSONArray myArray = new JSONArray();
			for (int i = 0; i < array.length; i++) {
				myArray.add(toValue(array[i]));
			}
			return myArray;
		} else if (value instanceof com.google.gson.internal.LazilyParsedNumber) {
			return toNumber(value);
		}
		
		return value;
	}
	
	/**
	 * The choice rests on a decimal point in the number's text: "42" gives Long 42 and "4.25"
	 * gives Double 4.25. Other Numbers are returned as they are. Anything else is parsed from its
	 * string form with Double.parseDouble, which throws NumberFormatException on non-numeric text.
	 */
	private static Number toNumber(Object value) {
		if (value == null) {
			return null;
		} else if (value instanceof com.google.gson.internal.LazilyParsedNumber) {
			LazilyParsedNumber lpn = (LazilyParsedNumber)value;
			String s = lpn.toString();

			if (s.indexOf(".") == -1) {
				return lpn.longValue();
			} else {
				return lpn.doubleValue();
			}
		} else if (value instanceof Number) {
			return (Number)value;
		} else {
			// Can we parse this as a number?
			return Double.parseDouble(StringUtil.toString(value));
		}
	}
	
	/**
	 * Every nested object built during conversion comes from one of these two factories, so a
	 * subclass that overrides them sets the type of all nested objects.
	 */
	protected JSONObject createObject(Map<String,Object> map) {
		return new JSONObject(map);
	}
	
	protected JSONObject createObject(JsonObject element) {
		return new JSONObject(element);
	}

	public void setValue(String name, Object value) {
		setValue(name, value, false);
	}
	
	/**
	 * With nesting on, "a.b.c" reuses or creates object a, then b, and stores c there. A value at
	 * "a" that is not a JSONObject is replaced by a new empty object. A Collection value replaces
	 * the old value and is rebuilt element by element with add. An empty JSONArray is stored as
	 * that same instance, and any other empty collection becomes a new empty JSONArray.
	 */
	public void setValue(String name, Object value, boolean periodsDenoteNesting) {
		if (name == null) {
			throw new NullPointerException("Property name cannot be null!");
		}
		
		if (periodsDenoteNesting && name.indexOf(".") != -1) {
			// set value on child
			int index = name.indexOf(".");
			String firstPart;
			if (index != -1) {
				firstPart = name.substring(0, index);
			} else {
				firstPart = name;
			}
			
			JSONObject parent = null;
			if (_valuesByAttribute.get(firstPart) instanceof JSONObject) {
				parent = (JSONObject)_valuesByAttribute.get(firstPart);
			}
			else {
				// An intermediate object created here takes this object's sort flag, so the whole
				// chain is written the same way.
				parent = new JSONObject();
				parent.setSorted(_sorted);
				_valuesByAttribute.put(firstPart, parent);
			}

			// The remainder is passed on with nesting still on, so each call strips one more
			// segment.
			parent.setValue(name.substring(index + 1), value, true);
			return;
		} else {
			
			if (value instanceof Collection) {
				// The old value is dropped first; otherwise add would append the new elements to
				// an existing array.
				remove(name);
				
				if (((Collection)value).isEmpty()) {
					
					if (value instanceof JSONArray) {
						_valuesByAttribute.put(name, value);		
					} else {
						_valuesByAttribute.put(name, new JSONArray());		
					}
				}
				else {
					for (Object child : (Collection)value) {
						add(name, child);
					}
				}
			}
			else {
				_valuesByAttribute.put(name, value);		
			}
		}
		
		// Only the non-nested path gets here; on the nested path the recursive call applies the
		// flag at the level where the value is stored.
		if (value instanceof JSONObject) {
			((JSONObject)value).setSorted(_sorted);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.saas.core.util.HasNamedValues#getValue(java.lang.String)
	 */
	public Object getValue(String name) {
		return _valuesByAttribute.get(name);
	}
	
	/**
	 * With nesting on, "a.b" reads b from the JSONObject stored at a, recursing for deeper paths.
	 * The name must not be null, because indexOf is called on it before any check.
	 */
	public Object getValue(String name, boolean periodDenotesNesting) {
		Object value = null;
		
		int index = name.indexOf(".");
		if (periodDenotesNesting && index != -1) {
			String firstPart = name.substring(0, index);
			value = getValue(firstPart);
			
			if (value instanceof JSONObject) {
				value = ((JSONObject)value).getValue(name.substring(index + 1), true);
			}
		}
		else {
			value = getValue(name);
		}
		
		return value;
	}
	
	public String getString(String name) {
		return StringUtil.toString(getValue(name));
	}
	
	public JSONObject getObject(String name) {
		// Returns null when the name is absent, and throws ClassCastException when the stored
		// value is not a JSONObject.
		return (JSONObject)getValue(name);
	}
	
	public JSONArray getArray(String name) {
		return (JSONArray)getValue(name);
	}
	
	/**
	 * Other values are converted from their string form through getString; text that is not a
	 * plain integer makes the BigInteger constructor throw NumberFormatException.
	 */
	public BigInteger getBigInteger(String name) {
		Object value = getValue(name);
		
		if (value == null) {
			return null;
		} else if (value instanceof BigInteger) {
			return (BigInteger)value;
		} else {
			return new BigInteger(getString(name));
		}
	}
	
	public BigDecimal getBigDecimal(String name) {
		Object value = getValue(name);
		
		if (value == null) {
			return null;
		} else if (value instanceof BigDecimal) {
			return (BigDecimal)value;
		} else {
			return new BigDecimal(getString(name));
		}
	}
	
	/**
	 * An absent or null attribute gives false.
	 */
	public boolean getBoolean(String name) {
		return getBoolean(name, false);
	}

	/**
	 * Only stored Boolean values are accepted; a string such as "true" throws instead of being
	 * parsed.
	 */
	public Boolean getBoolean(String name, Boolean defaultValue) {
		Object value = getValue(name);

		if (value == null) {
			return defaultValue;
		} else if (value instanceof Boolean) {
			return ((Boolean)value).booleanValue();
		}
		else {
			throw new BaseRuntimeException("Don't know how to convert \"" + name + "\" to a boolean: " + value);
		}
	}

	/**
	 * A stored Date is returned as it is; any other value is parsed from its string form by
	 * DateUtil.parseDate, and a ParseException is wrapped in BaseRuntimeException.
	 */
	public Date getDate(String name) {
		Object value = getValue(name);

		if (value == null) {
			return null;
		} else {
			if (value instanceof Date) {
				return (Date)value;
			}
			else {
				try {
					return DateUtil.parseDate(StringUtil.toString(value));
				}
				catch (ParseException e) {
					throw new BaseRuntimeException(e);
				}
			}
		}
	}

	public int getInt(String name) {
		return getInt(name, 0);
	}
	/**
	 * Numbers are truncated by intValue, so Double 7.9 gives 7. Other values are parsed as
	 * BigDecimal from their text, so "12.5" gives 12, and non-numeric text throws
	 * NumberFormatException.
	 */
	public Integer getInt(String name, Integer defaultValue) {
		Object value = getValue(name);

		if (value == null) {
			return defaultValue;
		} else {
			if (value instanceof Number) {
				return ((Number)value).intValue();
			}
			else {
				return new BigDecimal(StringUtil.toString(value)).intValue();
			}
		}
	}
	
	public double getDouble(String name) {
		return getDouble(name, 0.0d);
	}
	/**
	 * Same rules as getInt, but with doubleValue, so no digits are dropped for values within
	 * double precision.
	 */
	public Double getDouble(String name, Double defaultValue) {
		Object value = getValue(name);

		if (value == null) {
			return defaultValue;
		} else {
			if (value instanceof Number) {
				return ((Number)value).doubleValue();
			}
			else {
				return new BigDecimal(StringUtil.toString(value)).doubleValue();
			}
		}
	}
	
	public long getLong(String name) {
		return getLong(name, 0l);
	}
	/**
	 * Same rules as getInt, truncating to long; for example, "9.99" gives 9.
	 */
	public Long getLong(String name, Long defaultValue) {
		Object value = getValue(name);

		if (value == null) {
			return defaultValue;
		} else {
			if (value instanceof Number) {
				return ((Number)value).longValue();
			}
			else {
				return new BigDecimal(StringUtil.toString(value)).longValue();
			}
		}
	}
	
	/**
	 * Always returns a new list, empty when the name is absent. The elements are the same objects
	 * held by the array, and a non-array value makes getArray throw ClassCastException.
	 */
	public List<? extends Object> getList(String name) {
		JSONArray array = getArray(name);
		List<Object> list = new ArrayList<Object>();
		if (array != null) {
			list.addAll(array);
		}
		return list;
	}
	
	/**
	 * This is the map's live key set, so removing from it removes attributes; updateFrom iterates
	 * a copy for that reason.
	 */
	public Set<String> nameSet() {
		return _valuesByAttribute.keySet();
	}

	public void remove(String name) {
		removeValue(name, false);
	}

	/**
	 * With nesting on, a missing or non-object intermediate level leaves everything unchanged.
	 * Removing a name that holds an array drops the whole array.
	 */
	public void removeValue(String name, boolean periodDenoteNesting) {
		if (name == null) {
			throw new NullPointerException("Property name cannot be null!");
		}
		
		if (periodDenoteNesting && name.indexOf(".") != -1) {
			// remove value from child
			int index = name.indexOf(".");
			String firstPart = name.substring(0, index);
			
			JSONObject parent = null;
			if (_valuesByAttribute.get(firstPart) instanceof JSONObject) {
				parent = (JSONObject)_valuesByAttribute.get(firstPart);
			}

			if (parent != null) {
				parent.removeValue(name.substring(index + 1), true);
			}
			
			return;
		}
		
		_valuesByAttribute.remove(name); // MAY also have been an array!
	}
	
	public boolean isEmpty() {
		return _valuesByAttribute.isEmpty();
	}

	public void clear() {
		_valuesByAttribute.clear();
	}

	/**
	 * Example: add("tags","x") twice gives ["x","x"], and duplicates are kept. The element is
	 * stored without toValue conversion, and a JSONObject element takes this object's sort flag.
	 */
	public void add(String name, Object element) {
		Object array = _valuesByAttribute.get(name);
		
		if (array == null) {
			array = new JSONArray();
			_valuesByAttribute.put(name, array);
		}
		
		if (array instanceof JSONArray) {
			((JSONArray)array).add(element);
			if (element instanceof JSONObject) {
				((JSONObject)element).setSorted(_sorted);
			}
		}
		else {
			throw new BaseRuntimeException("Attempt to add an element to a non-array: " + array);
		}
	}
	
	/**
	 * An absent name is ignored, and a name holding a non-array value throws.
	 */
	public void remove(String name, Object element) {
		Object array = _valuesByAttribute.get(name);
		if (array != null) {
			if (array instanceof JSONArray) {
				((JSONArray)array).remove(element);
			}
			else {
				throw new BaseRuntimeException("Attempt to remove an element from a non-array: " + array);
			}
		}
	}

	/**
	 * An absent name counts as 0 elements, and a non-array value throws.
	 */
	public int size(String name) {
		Object array = _valuesByAttribute.get(name);
		if (array == null) {
			return 0;
		}
		else if (array instanceof JSONArray) {
			return ((JSONArray)array).size();
		}
		else {
			throw new BaseRuntimeException("Attempt to access element as if it were an array: " + array);
		}
	}
	
	public String toCompactString() {
		return toCompactString(false);
	}
	
	/**
	 * Same loop as toString(int, boolean) but without newlines or indentation; each value is
	 * rendered by StringUtil.forJSON with indent -1.
	 */
	public String toCompactString(boolean escapeHTML) {
		
		StringBuffer json = new StringBuffer();
		json.append("{");

		List<String> attributeNames = getAttributeNamesInOrder();
		int numAttributes = attributeNames.size();
		
		for (int i = 0; i < numAttributes; i++) {
			if (i > 0) {
				json.append(",");
			}

			String attributeName = attributeNames.get(i);
			json.append("\"");
			json.append(attributeName);
			json.append("\":");

			json.append(StringUtil.forJSON(_valuesByAttribute.get(attributeName), -1, escapeHTML));
		}
		
		json.append("}");
		
		return json.toString();
	}
	
	public String toString(int indent) {
		return toString(indent, false);
	}
	
	/**
	 * Attribute lines are prefixed by StringUtil.getIndent(indent+1, 2), and values are rendered
	 * at indent+1, so nested objects sit one level deeper. The closing brace is indented only when
	 * indent is 0 or more.
	 */
	public String toString(int indent, boolean escapeHTML) {
		
		StringBuffer json = new StringBuffer();
		json.append("{\n");

		List<String> attributeNames = getAttributeNamesInOrder();
		int numAttributes = attributeNames.size();
		
		for (int i = 0; i < numAttributes; i++) {
			if (i > 0) {
				json.append(",\n");
			}

			String attributeName = attributeNames.get(i);
			json.append(StringUtil.getIndent(indent+1, 2));
			json.append("\"");
			json.append(attributeName);
			json.append("\": ");

			json.append(StringUtil.forJSON(_valuesByAttribute.get(attributeName), indent+1, escapeHTML));
		}
		
		json.append("\n");
		
		if (indent >= 0) {
			json.append(StringUtil.getIndent(indent, 2));
		}
		
		json.append("}");
		
		return json.toString();
	}
	
	// Applies the sorting flag to this object and to all nested objects,
	// including objects held in arrays.
	public void setSorted(boolean sorted) {
		_sorted = sorted;
		
		for (Object value : _valuesByAttribute.values()) {
			if (value instanceof JSONObject) {
				((JSONObject)value).setSorted(sorted);
			}
			else if (value instanceof JSONArray) {
				for (Object element : (JSONArray)value) {
					if (element instanceof JSONObject) {
						((JSONObject)element).setSorted(sorted);
					}
				}
			}
		}
	}
	
	protected boolean isSorted() {
		return _sorted;
	}
	
	/**
	 * Returns the attribute names in the order in which they'll be serialized.
	 * 
	 * If _sorted == false, the order will match the order in which the attributes
	 * where added to this object.  Otherwise, the attributes will be sorted before
	 * they are returned.
	 */
	private List<String> getAttributeNamesInOrder() {
		// The names are copied so sorting never reorders the map. Sorting uses natural String
		// order, which puts uppercase first: "B" comes before "a".
		List<String> attributeNames = new ArrayList<String>(_valuesByAttribute.keySet());
		if (_sorted) {
			Collections.sort(attributeNames);
		}

		return attributeNames;
	}

	public void setFieldType(String name, FieldType fieldType) {
		setFieldType(name, fieldType, null);
	}
	
	/**
	 * An absent or null value is left alone. BOOLEAN stores true only for "true" in any case, so
	 * "yes" becomes false. DATE uses the given ICU SimpleDateFormat pattern, or DateUtil when none
	 * is given, and wraps any parse failure. NUMBER parses the text as BigDecimal, so "12.50"
	 * keeps its scale. STRING rewrites only values that are not already Strings.
	 */
	public void setFieldType(String name, FieldType fieldType, String dateFormat) {
		
		Object value = StringUtil.toString(getValue(name));

		if (value == null) {
			return;
		}		
		
		switch (fieldType) {
  			case BOOLEAN: {
  				setValue(name, value.toString().equalsIgnoreCase("true"));
  				break;
  			}
  			case DATE: {
  				Date date = null;
  				if (value instanceof Date) {
  					date = (Date)value;
  				} else {
  					try {
  						if (dateFormat != null) {
  	  					    date = new SimpleDateFormat(dateFormat).parse(value.toString());	
  						} else {
  							date = DateUtil.parseDate(value.toString());
  						}
  					} catch (Throwable t) {
						throw new BaseRuntimeException(t);
					}
  				}
  				setValue(name, date);
  				break;
  			}
  			case NUMBER: {
  				Number n = null;
  				if (value instanceof Number) {
  					n = (Number)value;
  				} else {
  					n = new BigDecimal(value.toString());
  				}
  				setValue(name, n);
  				break;
  			}
  			case STRING: {
  				if (! (getValue(name) instanceof String)) {
  					setValue(name, value.toString());
  				}
  				break;
  			}
  			default: {
  				throw new BaseRuntimeException();
  			}
		}
	}
	
	/**
	 * Converts this object to a HashMap.
	 * JSONArrays are converted to a list containing JSONObjects converted to HashMaps.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public HashMap<String,Object> toMap() {
		// Nested objects become maps recursively, and arrays become ArrayLists whose JSONObject
		// elements become maps. Other array elements, including nested JSONArrays, are kept as
		// they are.
		HashMap<String,Object> map = new HashMap<String,Object>();
		List<String> attributeNames = getAttributeNamesInOrder();
		int numAttributes = attributeNames.size();
		for (int i = 0; i < numAttributes; i++) {
			String attributeName = attributeNames.get(i);
			Object value = _valuesByAttribute.get(attributeName);
			
			if (value instanceof JSONArray) {
				// convert the JSONArray to a plain List
				JSONArray array = (JSONArray)value;
				List<Object> list = new ArrayList<Object>();
				
				for (Object element : array.getElements()) {
					if (element instanceof JSONObject) {
						list.add(((JSONObject)element).toMap());
					} else {
						list.add(element);
					}
				}
				
				value = list;
			} else if (value instanceof JSONObject) {
				value = ((JSONObject)value).toMap();
			}
			
			map.put(attributeName, value);
		}		
		return map;
	}

	public void updateFrom(JSONObject source) {
		updateFrom(source, true);
	}
	
	/**
	 * When this object is empty, every source attribute is copied, whatever the surgical flag.
	 * Otherwise a non-surgical update first removes names missing from the source, then overwrites
	 * every source name. A surgical update keeps names that are absent from the source and merges
	 * into existing arrays and objects.
	 */
	public void updateFrom(JSONObject source, boolean surgical) {
		if (source != null) {
			if (isEmpty()) {
				for (String name : source.nameSet()) {
					setValue(name, toValue(name, source.getValue(name)));
				}
			} else {
				if (! surgical) {
					Set<String> sourceFields = source.nameSet();
					// A copy of nameSet() is iterated, because that set is the live key set of the
					// map and names are removed during this loop.
					for (String name : new ArrayList<String>(this.nameSet())) {
						if (! sourceFields.contains(name)) {
							remove(name);
						}
					}
				}
				
				for (String name : source.nameSet()) {
					// Source values are normalized by toValue before merging, so a source List or
					// Map merges like a JSONArray or JSONObject.
					Object sourceValue = toValue(name, source.getValue(name));
					if (surgical) {
						Object thisValue = getValue(name);
						if (thisValue != null) {
							// A merge happens only when both sides are arrays or both are objects;
							// a mismatch such as an array replaced by a string falls through to
							// setValue.
							if (thisValue instanceof JSONArray) {
								if (sourceValue instanceof Collection) {
									// Merge the arrays element by element, matching elements by ID.
									updateArray(name, (Collection<Object>)sourceValue, (JSONArray)thisValue);
									continue;
								}
							} else if (thisValue instanceof JSONObject) {
								if (sourceValue instanceof JSONObject) {
									((JSONObject)thisValue).updateFrom((JSONObject)sourceValue, true);
									continue;
								}
							}
						}
					}
					
					// Null targets, plain values and mismatched kinds are replaced outright.
					setValue(name, sourceValue);
				}
			}
		}
	}
	
	/**
	 * Example: target [{id:1,a:1},{id:2},"x"] and source [{id:1,a:5},{id:3},"y"]. "x" has no id
	 * and is removed, id 2 is not in the source and is removed, and id 1 is merged to a:5. Then id
	 * 3 and "y" are appended, giving [{id:1,a:5},{id:3},"y"]. When ids repeat, the later element
	 * wins in the id maps.
	 */
	protected void updateArray(String name, Collection<Object> sourceArray, JSONArray targetArray) {
		Map<String,JSONObject> targetElementsById = new HashMap<String,JSONObject>();
		Map<String,JSONObject> sourceElementsById = new HashMap<String,JSONObject>();
		List<Object> sourceElementsToAdd = new ArrayList<Object>();
		List<Object> targetElementsToRemove = new ArrayList<Object>();
		
		for (Object sourceElement : sourceArray) {
			if (sourceElement instanceof JSONObject) {				
				String id = getElementId((JSONObject)sourceElement);
				if (id != null) { 
					sourceElementsById.put(id, (JSONObject)sourceElement);
				} else {
					sourceElementsToAdd.add(sourceElement);
				}			
			} else {
				sourceElementsToAdd.add(sourceElement);
			}
		}
		
		for (Object targetElement : targetArray) {
			if (targetElement instanceof JSONObject) {				
				String id = getElementId((JSONObject)targetElement);
				if (id != null) { 
					targetElementsById.put(id, (JSONObject)targetElement);
				} else {
					targetElementsToRemove.add(targetElement);
				}			
			} else {
				targetElementsToRemove.add(targetElement);						
			}
		}
		
		// Attempt to purge the target array of elements that cannot be tied to a
		// source element by ID.
		for (Object targetElement : targetElementsToRemove) {
			targetArray.remove(targetElement);
		}
		
		// Now attempt to purge the target array of elements that cannot be 
		// tied to source elements, based on the common ID.
		for (String id : targetElementsById.keySet()) {
			if (! sourceElementsById.containsKey(id)) {
				targetArray.remove(targetElementsById.get(id));
			}
		}
		
		// Update the objects that we know have a corresponding element
		for (String id : targetElementsById.keySet()) {
			JSONObject targetElement = targetElementsById.get(id);
			// Matched ids are removed from the source map, so whatever is left afterwards has no
			// counterpart in the target.
			JSONObject sourceElement = sourceElementsById.remove(id);
			if (sourceElement != null) {
				targetElement.updateFrom(sourceElement, true);
			}
		}
		
		// If any elements are left in the sourceElementsById list, 
		// they represent elements we weren't able to find in the
		// originating array. They should be added to the target array.
		for (JSONObject sourceElement: sourceElementsById.values()) {
			// These come from a HashMap, so the order in which they are appended is not the order
			// they had in the source.
			targetArray.add(sourceElement);
		}
		
		// Finally, add any source elements that did not have an ID,
		// since we are wiping out all of the elements that did not have an ID.
		for (Object sourceElement : sourceElementsToAdd) {
			targetArray.add(sourceElement);					
		}
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static HasNamedValues findElement(Collection<?> array, String id) {
		for (Object anElement : array) {
			if (anElement instanceof HasNamedValues) {
				String anElementId = getElementId((HasNamedValues)anElement);
				if (anElementId != null) {
					if (anElementId.equals(id)) {
						return (HasNamedValues)anElement;
					}
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Lookup order is _id, then id, then name. The id is compared by its string form, so Long 7
	 * gives "7" but Double 7.0 gives "7.0", and those two do not match each other.
	 */
	public static String getElementId(HasNamedValues element) {
		Object id = element.getValue("_id");
		
		if (id == null) {
			id = element.getValue("id");
			if (id == null) {
				id = element.getValue("name");				
			}
		}
		
		if (id == null) {
			return null;
		}
		
		return id.toString();
	}
	
	/**
	 * Same output as toString(): pretty-printed at indent 0.
	 */
	public String toJSON() {
		return toString(0);
	}
	
	/**
	 * super.clone copies _sorted. Only JSONObject values are cloned recursively; JSONArrays and
	 * every other value are shared between the original and the clone.
	 */
	public Object clone() {
		
		// This makes copies of the attribute names but not the associated values.
		JSONObject clone = null;
		try {
			clone = (JSONObject)super.clone();
		} catch (CloneNotSupportedException e) {
			throw new BaseRuntimeException(e);
		}
		
		// Now clone the nested object values.
		Map<String,Object> clonedValuesByAttribute = new LinkedHashMap<String,Object>();
		
		for (String name : _valuesByAttribute.keySet()) {
			Object value = _valuesByAttribute.get(name);
			
			if (value instanceof JSONObject) {
				value = ((JSONObject)value).clone();
			}
			
			clonedValuesByAttribute.put(name, value);
		}
		
		clone._valuesByAttribute = clonedValuesByAttribute;

		return clone;
	}

	// Warning: DEEPLY RECURSIVE
	@SuppressWarnings("unchecked")
	public boolean matches(ServiceCriteria criteria) {
				
		// and/or/not nodes recurse on their operand criteria, with Java short-circuiting, so the
		// right side of and is skipped once the left side is false.
		switch(criteria.getOperator()) {
			case and: {
				return matches((ServiceCriteria)criteria.getLeft()) && matches((ServiceCriteria)criteria.getRight());
			}
			case or: {
				return matches((ServiceCriteria)criteria.getLeft()) || matches((ServiceCriteria)criteria.getRight());
			}
			case not: {
				return ! matches((ServiceCriteria)criteria.getLeft());
			}
		}
		
		// The left operand's string form is used as a literal attribute name, with no period
		// nesting, so "a.b" looks up a key named "a.b".
		Object actualValue = getValue(criteria.getLeft().toString()); // Left is always a reference to a field on the target JSONObject.
		
		Object expectedValue = criteria.getRight();
		if (expectedValue instanceof RuntimeParameter) {
			// A RuntimeParameter is resolved on each evaluation, not when the criteria are built.
			expectedValue = ((RuntimeParameter)expectedValue).resolve();
		}
		
		switch (criteria.getOperator()) {
			
			// The ordering comparisons hold only for Number against Number or Date against Date; a
			// string "5" against 3 is false.
			case gt: {
				return isGreaterThan(actualValue, expectedValue);
 			}
			case ge: {
				return isGreaterThanOrEqualTo(actualValue, expectedValue);
			}
			case lt: {
				return isLessThan(actualValue, expectedValue);
			}
			case le: {
				return isLessThanOrEqualTo(actualValue, expectedValue);
			}
			
			case eq: {
				return isEqualTo(actualValue, expectedValue, false);
			}
			case eqi: {
				return isEqualTo(actualValue, expectedValue, true);
			}
			case neq: {
				return ! isEqualTo(actualValue, expectedValue, false);
			}
			case neqi: {
				return ! isEqualTo(actualValue, expectedValue, true);
			}

			case anygt: {
				if (actualValue instanceof Collection) {
					for (Object element : (Collection<Object>)actualValue) {
						if (isGreaterThan(element, expectedValue)) {
							return true;
						}
					}
				}
				return false;
			}
			case anyeq: {
				if (actualValue instanceof Collection) {
					for (Object element : (Collection<Object>)actualValue) {
						if (isEqualTo(element, expectedValue, false)) {
							return true;
						}
					}
				}
				return false;
			}
			case anylt: {
				if (actualValue instanceof Collection) {
					for (Object element : (Collection<Object>)actualValue) {
						if (isLessThan(element, expectedValue)) {
							return true;
						}
					}
				}
				return false;
			}
			case anyin: {
				if (actualValue instanceof Collection && expectedValue instanceof Collection) {
					for (Object actualElement : (Collection<Object>)actualValue) {
						for (Object expectedElement : (Collection<Object>)expectedValue) {
							if (isEqualTo(actualElement, expectedElement, false)) {
								return true;
							}
						}
					}
				}
				return false;
			}
			// With a JSONObject as the expected value, an array element matches when every
			// expected field equals the element's field of the same name. Any other expected value
			// is compared with the element directly.
			case anym: {
				if (actualValue instanceof Collection) {
					for (Object element : (Collection<Object>)actualValue) {
						if (expectedValue instanceof JSONObject) {
							boolean allMatches = true;
							for (String name : ((JSONObject)expectedValue).nameSet()) {
								Object expectedFieldValue = ((JSONObject)expectedValue).getValue(name);
								// Each expected field value is compared with the array element's
								// field of the same name.
								if (! (element instanceof HasNamedValues) || ! isEqualTo(((HasNamedValues)element).getValue(name), expectedFieldValue, false)) {
									allMatches = false;
									break;
								}
							}
							if (allMatches) {
								return true;
							}
						} else {
							if (isEqualTo(element, expectedValue, false)) {
								return true;
							}
						}
					}
				}
				return false;
			}

			case in: {
				if (expectedValue instanceof Collection) {
					for (Object element : (Collection<Object>)expectedValue) {
						if (isEqualTo(actualValue, element, false)) {
							return true;
						}
					}
				}
				return false;
			}
			// A non-collection expected value contains nothing, so nin is then true.
			case nin: {
				boolean notIn = true;
				if (expectedValue instanceof Collection) {
					for (Object element : (Collection<Object>)expectedValue) {
						if (isEqualTo(actualValue, element, false)) {
							notIn = false;
							break;
						}
					}
				}
				return notIn;
			}
			
			case like: {
				return isLike(actualValue, expectedValue, false);
			}
			case nlike: {
				return ! isLike(actualValue, expectedValue, false);
			}
			case likei: {
				return isLike(actualValue, expectedValue, true);
			}
			case nlikei: {
				return ! isLike(actualValue, expectedValue, true);
			}

			// Tests presence only: a name stored with a null value exists, but fails nnull.
			case exists: {
				return this.containsKey(criteria.getLeft().toString());
			}
			case nexists: {
				return ! this.containsKey(criteria.getLeft().toString());
			}
			
			case nnull: {
				return actualValue != null;
			}
			
			// Any operator not handled above ends here.
			default:
				throw new BaseRuntimeException(); // Programmer error
		}
	}
	
	/**
	 * The wildcards are leading or trailing "*": "*abc*" means contains, "*abc" means ends with,
	 * and "abc*" means starts with. A pattern without "*" also means contains. Both sides are
	 * trimmed first, and either side being null gives false.
	 */
	private static boolean isLike(Object actualValue, Object expectedValue, boolean ignoreCase) {
		if (actualValue == null || expectedValue == null) {
			return false;
		}
		
		String actualString = actualValue.toString().trim();
		String expectedString = expectedValue.toString().trim();
		
		if (ignoreCase) {
			actualString = actualString.toLowerCase();
			expectedString = expectedString.toLowerCase();
		}
		
		if (expectedString.startsWith("*") && expectedString.endsWith("*")) {
			return actualString.indexOf(expectedString.substring(1, expectedString.length()-1)) != -1;
		} else if (expectedString.startsWith("*")) {
			return actualString.endsWith(expectedString.substring(1));
		} else if (expectedString.endsWith("*")) {
			return actualString.startsWith(expectedString.substring(0, expectedString.length()-1));
		} else {
			return actualString.indexOf(expectedString) != -1;			
		}
		
	}
	
	/**
	 * Numbers are compared as doubles, so Long 3 equals Double 3.0, and Dates are compared by
	 * getTime. With ignoreCase, the values' string forms are compared instead, so Number 3 equals
	 * "3".
	 */
	private static boolean isEqualTo(Object actualValue, Object expectedValue, boolean ignoreCase) {

		if (actualValue == expectedValue) {
			return true;
		} else if (actualValue == null && expectedValue != null) {
			return false;
		} else if (actualValue != null && expectedValue == null) {
			return false;
		} else {
			if (ignoreCase) {
				return actualValue.toString().equalsIgnoreCase(expectedValue.toString());
			}
			else {
				if (actualValue instanceof Number && expectedValue instanceof Number) {
					return ((Number)actualValue).doubleValue() == ((Number)expectedValue).doubleValue();
				} else if (actualValue instanceof Date && expectedValue instanceof Date) {
					return ((Date)actualValue).getTime() == ((Date)expectedValue).getTime(); 
				}
				else {
					return actualValue.equals(expectedValue);
				}
			}
		}
	}
	
	/**
	 * Mixed or non-comparable types give false rather than throwing; the three comparisons below
	 * follow the same rule.
	 */
	private static boolean isGreaterThan(Object actualValue, Object expectedValue) {
		if (actualValue instanceof Number && expectedValue instanceof Number) {
			return ((Number)actualValue).doubleValue() > ((Number)expectedValue).doubleValue();
		} else if (actualValue instanceof Date && expectedValue instanceof Date) {
			return ((Date)actualValue).getTime() > ((Date)expectedValue).getTime(); 
		} else {
			return false;
		}
	}

	private static boolean isGreaterThanOrEqualTo(Object actualValue, Object expectedValue) {
		if (actualValue instanceof Number && expectedValue instanceof Number) {
			return ((Number)actualValue).doubleValue() >= ((Number)expectedValue).doubleValue();
		} else if (actualValue instanceof Date && expectedValue instanceof Date) {
			return ((Date)actualValue).getTime() >= ((Date)expectedValue).getTime(); 
		} else {
			return false;
		}
	}

	private static boolean isLessThan(Object actualValue, Object expectedValue) {
		if (actualValue instanceof Number && expectedValue instanceof Number) {
			return ((Number)actualValue).doubleValue() < ((Number)expectedValue).doubleValue();
		} else if (actualValue instanceof Date && expectedValue instanceof Date) {
			return ((Date)actualValue).getTime() < ((Date)expectedValue).getTime(); 
		} else {
			return false;
		}
	}

	private static boolean isLessThanOrEqualTo(Object actualValue, Object expectedValue) {
		if (actualValue instanceof Number && expectedValue instanceof Number) {
			return ((Number)actualValue).doubleValue() <= ((Number)expectedValue).doubleValue();
		} else if (actualValue instanceof Date && expectedValue instanceof Date) {
			return ((Date)actualValue).getTime() <= ((Date)expectedValue).getTime(); 
		} else {
			return false;
		}
	}

	/**
	 * True for any stored name, even one whose value is null.
	 */
	public boolean containsKey(String name) {
		return _valuesByAttribute.containsKey(name);
	}
	
	/**
	 * Pretty-printed JSON at indent 0, the same text as toJSON.
	 */
	public String toString() {
		return toString(0);
	}
}
