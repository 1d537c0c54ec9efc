/*
 * Adds only a serialization version to the generated AfStat superclass.
 */
package com.ibm.cc.model;

public class AfStat extends com.ibm.cc.model.generated.AfStat {

	private static final long serialVersionUID = 6192522720266418079L;

}
