/*
 * Holds one root JSONObject and delegates both JSON and string rendering to it.
 */
package com.ibm.saas.core.json;

public class JSONDocument {
  private JSONObject _root;

  public JSONDocument(JSONObject root) {
    _root = root;
  }

  public JSONObject getRoot() {
    return _root;
  }

  public String toJSON() {
    return _root.toJSON();
  }

  @Override
  public String toString() {
    return _root.toString();
  }

}
