/*
 * Represents a JSON array as a JSONObject subtype that also implements Collection, keeping its
 * elements in an ArrayList. The string constructor parses text with Gson and converts each element
 * through the inherited toValue before adding it. add and setSorted pass this array's sorted flag
 * down to nested JSONObject elements, clone copies nested JSONObjects, and the two rendering
 * methods produce compact or indented text through StringUtil. Name-based JSONObject operations
 * and toMap throw UnsupportedOperationException, since array elements have no names.
 */
package com.ibm.saas.core.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.ibm.saas.core.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class JSONArray extends JSONObject implements Collection<Object> {
  /**
   * Holds plain values and nested JSONObject instances side by side, in insertion order.
   */
  private List<Object> _elements;

  public JSONArray() {
    this(null);
  }

  public JSONArray(String json) {
    _elements = new ArrayList<>();
    if (json != null) {
      // The cast requires the text to be a JSON array at the top level; an object or primitive
      // there fails with ClassCastException.
      JsonArray jsonArray = (JsonArray) new JsonParser().parse(json);

      int numElements = jsonArray.size();
      for (int i = 0; i < numElements; i++)
        add(toValue(jsonArray.get(i)));
    }
  }

  @Override
  public boolean add(Object element) {
    return add(element, -1);
  }

  /**
   * An index of -1 appends; any other index inserts and shifts later elements, and List.add throws
   * IndexOutOfBoundsException outside 0..size.
   */
  public boolean add(Object element, int index) {
    boolean added = false;

    if (index == -1)
      added = _elements.add(element);
    else {
      _elements.add(index, element);
      added = true;
    }

    // Keeps a nested object's sorted flag in step with this array's flag.
    if (element instanceof JSONObject)
      ((JSONObject)element).setSorted(isSorted());

    return added;
  }

  @Override
  public boolean remove(Object element) {
    return _elements.remove(element);
  }

  /**
   * An int argument selects this positional overload, while an Integer object selects
   * remove(Object) and removes by equality.
   */
  public void remove(int index) {
    _elements.remove(index);
  }

  public void removeAll() {
    _elements.clear();
  }

  /**
   * Returns the backing list itself, so elements added through it skip the sorted-flag propagation
   * done by add.
   */
  public Collection<Object> getElements() {
    return _elements;
  }

  @Override
  public int size() {
    return _elements.size();
  }

  @Override
  public boolean isEmpty() {
    return (size() == 0);
  }

  @Override
  public void setValue(String name, Object value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Object getValue(String name) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void remove(String name) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void remove(String name, Object element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setSorted(boolean sorted) {
    super.setSorted(sorted);

    // Nested arrays are JSONObjects too, so the flag reaches every depth through their own
    // setSorted.
    for (Object element : _elements) {
      if (element instanceof JSONObject)
        ((JSONObject)element).setSorted(sorted);
    }
  }

  @Override
  public String toCompactString(boolean escapeHTML) {
    StringBuffer json = new StringBuffer();

    if (isEmpty())
      json.append("[]");
    else {
      json.append("[");

      int size = size();
      for (int i = 0; i < size; i++) {
        // Commas go only between elements, so two elements give "[a,b]" with no trailing comma.
        if (i > 0)
          json.append(",");
        json.append(StringUtil.forJSON(_elements.get(i), -1, escapeHTML));
      }

      json.append("]");
    }

    return json.toString();
  }

  @Override
  public HashMap<String,Object> toMap() {
    throw new UnsupportedOperationException("JSON arrays cannot be turned into maps directly!");
  }

  @Override
  public boolean contains(Object o) {
    return _elements.contains(o);
  }

  @Override
  public Iterator<Object> iterator() {
    return _elements.iterator();
  }

  @Override
  public Object[] toArray() {
    return _elements.toArray();
  }

  @Override
  public Object[] toArray(Object[] a) {
    return _elements.toArray(a);
  }

  @Override
  public boolean containsAll(Collection<?> c) {
    return _elements.containsAll(c);
  }

  @Override
  public boolean addAll(Collection<? extends Object> c) {
    // Appends straight to the list, so unlike add it does not set the sorted flag on nested
    // objects.
    return _elements.addAll(c);
  }

  @Override
  public boolean removeAll(Collection<?> c) {
    return _elements.removeAll(c);
  }

  @Override
  public boolean retainAll(Collection<?> c) {
    return _elements.retainAll(c);
  }

  public Object get(int index) {
    return _elements.get(index);
  }

  @Override
  public Object clone() {
    JSONArray clone = (JSONArray)super.clone();

    // A fresh list is given to the clone so adding or removing there leaves this array's list
    // untouched; JSONObject elements are cloned while other values are shared.
    List<Object> clonedElements = new ArrayList<Object>();

    for (Object element : _elements) {
      if (element instanceof JSONObject)
        element = ((JSONObject)element).clone();
      clonedElements.add(element);
    }

    clone._elements = clonedElements;

    return clone;
  }

  @Override
  public String toString(int indent) {
    return toString(indent, false);
  }

  @Override
  public String toString(int indent, boolean escapeHTML) {
    // For indent 0 with elements 1 and 2, the output is "[", each element on its own line at level
    // 1 joined by ",\n", then "]" at level 0; an empty array stays "[]" on one line.
    StringBuffer json = new StringBuffer();

    if (isEmpty())
      json.append("[]");
    else {
      json.append("[\n");

      int size = size();
      for (int i = 0; i < size; i++) {
        if (i > 0)
          json.append(",\n");
        json.append(StringUtil.getIndent(indent + 1, 2));
        json.append(StringUtil.forJSON(_elements.get(i), indent + 1, escapeHTML));
      }

      json.append("\n");
      json.append(StringUtil.getIndent(indent, 2));
      json.append("]");
    }

    return json.toString();
  }

}
