package com.ibm.saas.core.util;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Utility class for generics handling.
 * 
 */
@SuppressWarnings("unchecked")
public class GenericsUtil {
	
	/**
	 * Private constructor to hide implicit public one.
	 */
	private GenericsUtil() {
	}
	
	/**
	 * Creates a parameterized list from the supplied collection.   The purpose behind this method is to cleanly
	 * suppress unnecessary casting.
	 * 
	 * @param collection
	 *            The collection
	 * @param returnEmptyListIfListIsNull
	 *            If true, an empty list wode be returned if the supplied list is null.  Otherwise a null list would be
	 *            returned.
	 * @return The list
	 */
	public static <E> List<E> createParameterizedList(Collection<?> collection, boolean returnEmptyListIfListIsNull) {
		
		// The flag only matters for null input; non-null input never yields null.
		if (collection == null) {
			if (returnEmptyListIfListIsNull) {
				return new ArrayList<E>();
			}
			
			return null;
		}
		
		if (collection instanceof List) {
			// An existing List is returned as is, not copied, so changes through either reference
			// show in both.
			return (List<E>)collection;
		}
		
		List<E> list = new ArrayList<E>();
		for (Object element : collection) {
			// Unchecked cast; a wrong element type surfaces only where an element is later used as
			// E.
			list.add((E)element);
		}
		
		return list;
	}
	
	/**
	 * Creates a parameterized type from the supplied object.   The purpose behind this method is to cleanly
	 * suppress unnecessary casting.
	 * 
	 * @param value
	 *            The value to be cast into E.
	 * @return 'value' cast into E.
	 */
	public static <E> E createParameterizedType(Object value) {
		return (E)value;
	}
	
	/**
	 * Returns the class representing the first generic type argument of the superclass of the supplied class.
	 * E.g. 'MyClass extends HashMap<String, Integer>' would return String.class
	 * 
	 * @param c
	 *            The class
	 * @return The parameterized class
	 */
	public static Class<?> getParameterizedType(Class<?> c) {
		// Throws ClassCastException when the superclass is not parameterized, and when the first
		// argument is itself generic or a type variable.
		ParameterizedType parameterizedType = (ParameterizedType)c.getGenericSuperclass();
		return (Class<?>)parameterizedType.getActualTypeArguments()[0];
	}
	
}
