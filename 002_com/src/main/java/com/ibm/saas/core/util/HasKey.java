package com.ibm.saas.core.util;

/**
 * Interface for classes that provide a getKey method.
 * 
 */
public interface HasKey {
	
	/**
	 * Supplies a string key.
	 */
	public String getKey();
	
}
