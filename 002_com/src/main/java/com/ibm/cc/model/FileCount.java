/*
 * Subclasses the generated FileCount entity without adding any members.
 */
package com.ibm.cc.model;

public class FileCount extends com.ibm.cc.model.generated.FileCount {
}
