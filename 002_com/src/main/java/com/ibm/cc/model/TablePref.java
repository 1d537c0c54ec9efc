/*
 * Adds nothing but a serialization version ID to the generated TablePref class.
 */
package com.ibm.cc.model;

public class TablePref extends com.ibm.cc.model.generated.TablePref {

	private static final long serialVersionUID = 6887942790044296536L;

}
