/*
 * Adds nothing to its generated superclass; all behavior is inherited.
 */
package com.ibm.cc.model;

public class TimeMonitor extends com.ibm.cc.model.generated.TimeMonitor
{
}
