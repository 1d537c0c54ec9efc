/*
 * Declares a model type that adds no members to its superclass.
 */
package com.ibm.cc.model;

public class SLCSuppressed extends com.ibm.cc.model.generated.SLCSuppressed {

}
