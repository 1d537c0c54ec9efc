/*
 * Contract for operators that expose the text form used in criteria.
 */
package com.ibm.cc.util;

/**
 * Operator
 */
public interface Operator {

    public String getStringForm();

}
