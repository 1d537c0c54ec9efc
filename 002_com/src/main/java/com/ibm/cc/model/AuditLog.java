/*
 * Declares AuditLog as a plain subclass of the generated-package AuditLog, adding no members.
 */
package com.ibm.cc.model;

public class AuditLog extends com.ibm.cc.model.generated.AuditLog {}
