/*
 * Stand-in for the installer's offering (outside code that cannot be had): an installable
 * product with its identity and name.
 */
package com.ibm.cic.common.core.model;

public interface IOffering {

	/** The identity; its toString() is the offering id. */
	Identity getIdentity();

	String getName();
}
