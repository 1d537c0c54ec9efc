package com.ibm.saas.core.util;

/**
 * Interface for classes that provide a getState method.
 * 
 */
public interface HasState {
	
	/**
	 * Supplies the current State.
	 */
	public State getState();
	
}
