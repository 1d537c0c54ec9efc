package com.ibm.cc.model;

/**
 * Model for control center licenses.
 *
 */
public class License extends com.ibm.cc.model.generated.License {

}
