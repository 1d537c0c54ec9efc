/*
 * Builds an in-memory user from a name plus a mutable list of role ids; locale, currency and
 * tenant come back as null, while the first day of week and the time zone are fixed defaults.
 */
package com.ibm.saas.core.auth;

import com.ibm.icu.util.Currency;
import com.ibm.icu.util.TimeZone;
import com.ibm.saas.core.Identifier;
import com.ibm.saas.core.Tenant;
import com.ibm.saas.core.User;
import com.ibm.saas.core.util.DayOfWeek;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Simple implementation of the {@link User} interface.
 * 
 */
public class SimpleUser implements User {
	
	private String _name;
	
	private List<Identifier> _roleIds = new ArrayList<Identifier>();
	
	public SimpleUser() {
		this("Anonymous");
	}
	
	public SimpleUser(String name) {
		_name = name;
	}
	
	@Override
	public Locale getLocale() {
		return null;
	}
	
	@Override
	public Currency getCurrency() {
		return null;
	}
	
	@Override
	public String getName() {
		return _name;
	}
	
	@Override
	public Object getId() {
		// The id is the name's hash code with its sign flipped, so equal names give equal ids; for
		// example, a name hashing to 42 gives -42, and Integer.MIN_VALUE stays unchanged under
		// negation.
		return (getName().hashCode()) * -1;
	}
	
	@Override
	public Tenant getTenant() {
		return null;
	}
	
	@Override
	public List<Identifier> getRoleIds() {
		// Returns the live list, so changes made by the caller show up in this user.
		return _roleIds;
	}
	
	public void addRoleId(String roleId) {
		addRoleId(new Identifier(roleId));
	}
	public void addRoleId(Identifier roleId) {
		_roleIds.add(roleId);
	}
	
	public void removeRoleId(String roleId) {
		removeRoleId(new Identifier(roleId));
	}
	public void removeRoleId(Identifier roleId) {
		// Matches on the value of getId rather than Identifier equality, and removes every
		// matching entry, not only the first.
		Iterator<Identifier> iter = _roleIds.iterator();
		while (iter.hasNext()) {
			if (iter.next().getId().equals(roleId.getId())) {
				iter.remove();
			}
		}
	}
	
	@Override
	public DayOfWeek getFirstDayOfWeek() {
		return DayOfWeek.SUNDAY;
	}
	@Override
	public TimeZone getTimeZone() {
		return TimeZone.getDefault();
	}
	
	@Override
	public String toString() {
		return getName();
	}
	

	/**
	 * A simple user lives only in memory, so it is its own current state.
	 */
	@Override
	public User refetch(boolean refresh) {
		return this;
	}

	/**
	 * A simple user has no administrator rights; it only carries the role ids given to it.
	 */
	@Override
	public boolean isSystemAdministrator() {
		return false;
	}
}
