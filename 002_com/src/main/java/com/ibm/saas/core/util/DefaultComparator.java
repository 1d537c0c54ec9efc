/*
 * Comparator adapter that hands every comparison to the inherited compair.
 */
package com.ibm.saas.core.util;

import java.util.Comparator;

public class DefaultComparator<E> extends ComparatorSupport implements Comparator<E> {
	
	@Override
	public int compare(E o1, E o2) {
		return compair(o1, o2);
	}
	
}
