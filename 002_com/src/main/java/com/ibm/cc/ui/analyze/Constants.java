/*
 * Holds shared string constants: a colon, a double slash and a namespace name.
 */
package com.ibm.cc.ui.analyze;

public class Constants {

    public final static String COLON = ":";
    public final static String SLASHES = "//";

    public final static String NAMESPACE = "SCC_Cognos";
}
