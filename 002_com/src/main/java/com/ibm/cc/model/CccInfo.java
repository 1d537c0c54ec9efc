package com.ibm.cc.model;

/**
 * Model class for tracking information for a CCC instance
 */
public class CccInfo extends com.ibm.cc.model.generated.CccInfo {
}
