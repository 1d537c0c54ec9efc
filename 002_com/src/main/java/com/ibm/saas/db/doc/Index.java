/*
 * Describes an index on a DocumentCollection as an ordered list of fields, each with a sort
 * direction, plus a uniqueness flag. Its name defaults to "idx-" followed by a random UUID.
 * Equality and hashing use only the field-list text, so indexes with different names or uniqueness
 * but the same fields in the same order compare equal. The constructor, onRead and onSave attach
 * the owning collection, which drop requires.
 */
package com.ibm.saas.db.doc;

import com.ibm.saas.core.exception.BaseRuntimeException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class Index
{
  private String _name = "idx-" + UUID.randomUUID().toString();
  private List<IndexedField> _indexedFields = new ArrayList<IndexedField>();
  private boolean _unique;
  private DocumentCollection _collection;



  public Index()
  {
  }

  public Index(DocumentCollection collection)
  {
    _collection = collection;
  }



  public DocumentCollection getCollection()
  {
    return _collection;
  }

  public void setName(String name)
  {
    _name = name;
  }

  public String getName()
  {
    return _name;
  }

  public void setUnique(boolean unique)
  {
    _unique = unique;
  }

  public boolean isUnique()
  {
    return _unique;
  }

  public void add(Field field)
  {
    add(field, true);
  }

  public void add(Field field, boolean ascending)
  {
    add(field.getName(), ascending);
  }

  public void add(String field)
  {
    add(field, true);
  }

  public void add(String field, boolean ascending)
  {
    // A name already present throws whatever its direction, so field a cannot appear both
    // ascending and descending in one index.
    for (IndexedField existing : _indexedFields)
    {
      if (existing.getName().equals(field))
        throw new BaseRuntimeException("Index already includes field: " + field);
    }

    _indexedFields.add(new IndexedField(field, ascending));
  }

  public void remove(Field field)
  {
    remove(field.getName());
  }

  public void remove(String field)
  {
    // Removing through the iterator deletes every entry with the name without a
    // ConcurrentModificationException. An absent name is ignored.
    for (Iterator<IndexedField> iter = _indexedFields.iterator(); iter.hasNext();)
    {
      if (iter.next().getName().equals(field))
        iter.remove();
    }
  }

  public List<IndexedField> getIndexedFields()
  {
    return Collections.unmodifiableList(_indexedFields);
  }

  @Override
  public int hashCode()
  {
    return toString().hashCode();
  }

  @Override
  public boolean equals(Object that)
  {
    return ((that instanceof Index) && toString().equals(that.toString()));
  }

  public void onRead(DocumentCollection collection)
  {
    _collection = collection;
  }

  public void drop()
  {
    // Drop works only once a collection is attached; without one it throws before calling
    // dropIndex.
    if (_collection == null)
      throw new BaseRuntimeException("Don't know what collection to execute against!");
    _collection.dropIndex(getName());
    onSave(_collection);
  }

  public void onSave(DocumentCollection collection)
  {
    _collection = collection;
  }

  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    // Entries are joined with commas, and descending ones carry ":desc". For example, a ascending
    // then b descending gives "a,b:desc", and this text is what equals and hashCode compare.
    for (IndexedField indexedField : _indexedFields)
    {
      if (sb.length() > 0)
        sb.append(',');
      sb.append(indexedField);
    }

    return sb.toString();
  }



  public final static class IndexedField
  {
    private String _name;
    private boolean _ascending;



    public IndexedField(String name, boolean ascending)
    {
      _name = name;
      _ascending = ascending;
    }



    public String getName()
    {
      return _name;
    }

    public boolean isAscending()
    {
      return _ascending;
    }

    @Override
    public String toString()
    {
      if (_ascending)
        return _name;
      else
        return _name + ":desc";
    }
  }
}
