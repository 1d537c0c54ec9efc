package com.ibm.saas.core.util;

import java.io.Serializable;
import java.util.Set;

/**
 * Interface for classes that provide named values. Similar to Map except that it must return Strings as keys.
 * 
 */
public interface HasNamedValues extends Serializable {
	
	/**
	 * Names available through getValue, all of them Strings.
	 */
	public Set<String> nameSet();
	
	public Object getValue(String name);
	
}
