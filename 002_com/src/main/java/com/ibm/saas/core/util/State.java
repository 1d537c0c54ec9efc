package com.ibm.saas.core.util;

/**
 * Persistence state of a domain object.
 */
public enum State {
  /** Not yet saved. */
  TRANSIENT,
  /** Stored. */
  SAVED,
  /** Marked for deletion; deleted at the next save. */
  TO_BE_DELETED,
  /** Deleted from the store. */
  DELETED
}
