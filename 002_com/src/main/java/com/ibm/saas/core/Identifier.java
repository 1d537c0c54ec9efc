package com.ibm.saas.core;

import java.io.Serializable;

/**
 * A string identifier (of a role, module, entity, operation, ...). Two identifiers are equal when
 * their ids are equal.
 */
public class Identifier implements Serializable, Comparable<Identifier> {

  private static final long serialVersionUID = 1L;

  private final String _id;

  public Identifier(String id) {
    // A non-null id lets equals, hashCode and compareTo use it without checks.
    if (id == null) {
      throw new IllegalArgumentException("id");
    }
    _id = id;
  }

  public String getId() {
    return _id;
  }

  @Override
  public boolean equals(Object obj) {
    // Any subclass counts, so two Identifier types with the same id are equal.
    return (obj instanceof Identifier) && _id.equals(((Identifier)obj)._id);
  }

  @Override
  public int hashCode() {
    return _id.hashCode();
  }

  @Override
  public int compareTo(Identifier that) {
    return _id.compareTo(that._id);
  }

  @Override
  public String toString() {
    return _id;
  }
}
