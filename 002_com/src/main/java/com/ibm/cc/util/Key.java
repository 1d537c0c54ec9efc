/*
 * Contract for a key set: a membership test plus a string form.
 */
package com.ibm.cc.util;

/**
 * Key Sets
 */
public interface Key {

    public boolean isKey(String key);

    public String getStringForm();
}
