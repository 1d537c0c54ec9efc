/*
 * Declares a public class with no fields or methods.
 */
package com.ibm.cc.copyright;

public class DemoCopyright
{
}
