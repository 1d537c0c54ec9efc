/*
 * Named-value store whose names may be dotted paths. setValue writes into a local HashMap,
 * creating a nested MapAdapter for each path segment before the last. getValue walks dotted names
 * through nested HasNamedValues, then tries the whole name as a key, and finally asks the fallback
 * given to the constructor.
 */
package com.ibm.saas.core.util;

import com.ibm.saas.core.exception.BaseRuntimeException;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MapAdapter implements HasNamedValues {
	
	private Map<String, ?> _map;
	/**
	 * Read-only fallback; setValue never writes into it.
	 */
	private HasNamedValues _namedValues;
	
	public MapAdapter() {
		this(new HashMap<String, Object>());
	}
	
	public MapAdapter(HasNamedValues namedValues) {
		
		_namedValues = namedValues;
		_map = new HashMap<String, Object>();
	}
	
	public MapAdapter(Map<String, ?> map) {
		_map = map;
	}
	
	public void setValue(String name, Object value) {
		
		if (!(_map instanceof HashMap)) {
			// A map that is not a HashMap is copied on the first write. A HashMap passed to the
			// constructor is written to directly.
			_map = new HashMap<String, Object>(_map);
		}
		
		@SuppressWarnings("unchecked")
		HashMap<String, Object> hashMap = (HashMap<String, Object>)_map;
		
		// For "a.b.c", firstPart is "a" and "b.c" is set on the child adapter, recursing again.
		int index = name.indexOf(".");
		
		if (index != -1) {
			
			String firstPart = name.substring(0, index);
			String remainder = name.substring(index + 1);
			
			Object parent = getValue(firstPart);
			MapAdapter mapAdapterParent = null;
			
			if (parent == null) {
				
				mapAdapterParent = new MapAdapter();
				setValue(firstPart, mapAdapterParent);
				
			} else if (parent instanceof MapAdapter) {
				mapAdapterParent = (MapAdapter)parent;
			} else if (parent instanceof HasNamedValues) {
				
				// An existing HasNamedValues is wrapped as a fallback and replaced locally, so new
				// values land in the wrapper and the original is left unchanged.
				mapAdapterParent = new MapAdapter((HasNamedValues)parent);
				setValue(firstPart, mapAdapterParent);
				
			} else {
				// Any other non-null value cannot hold child names, so the write fails.
				throw new BaseRuntimeException("Can't convert " + parent + " into NamedValues!");
			}
			
			mapAdapterParent.setValue(remainder, value);
			
		} else {
			hashMap.put(name, value);
		}
	}
	
	@Override
	public Object getValue(String name) {
		
		Object value = null;
		
		if (_map != null) {
			
			int index = name.indexOf(".");
			
			if (index != -1) {
				
				String firstPart = name.substring(0, index);
				String remainder = name.substring(index + 1);
				
				Object parent = _map.get(firstPart);
				
				if (parent != null && parent instanceof HasNamedValues) {
					value = ((HasNamedValues)parent).getValue(remainder);
				}
			}
			
			// Also finds keys that contain dots when a supplied map holds them literally.
			if (value == null) {
				value = _map.get(name);
			}
		}
		
		// The fallback is consulted only on a null result, so a locally stored null cannot hide a
		// fallback value.
		if (value == null && _namedValues != null) {
			value = _namedValues.getValue(name);
		}
		
		return value;
	}
	
	@Override
	public Set<String> nameSet() {
		
		// With a fallback present its names are listed together with the names set locally
		// through setValue.
		if (_namedValues != null) {
			Set<String> names = new LinkedHashSet<String>(_namedValues.nameSet());
			names.addAll(_map.keySet());
			return names;
		}
		
		// Without a fallback the map's live key set is returned.
		return _map.keySet();
	}
	
}
