/*
 * Stand-in for the installer's offering identity (outside code that cannot be had): it shows as
 * the offering id.
 */
package com.ibm.cic.common.core.model;

public final class Identity {

	private final String id;

	public Identity(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
}
