package com.ibm.saas.core.util;

/**
 * Interface for classes that provide a getId method.
 * 
 */
public interface HasId {
	
	/**
	 * Supplies an object identifier.
	 */
	public Object getId();
	
}
