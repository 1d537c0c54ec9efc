/*
 * Holds a fixed record of one connection: its name, who acquired it, when it was acquired and
 * released, and whether it is in use. Values are set only in the constructor and read back through
 * getters.
 */
package com.ibm.saas.db.jdbc;

import java.util.Date;

public class ConnectionInfo {
	
	private String _name;
	private String _acquiredBy;
	private Date _acquired;
	private Date _released;
	private boolean _inUse;
	
	public ConnectionInfo(String name, String acquiredBy, Date acquired, Date released, boolean inUse) {
		_name = name;
		_acquiredBy = acquiredBy;
		_acquired = acquired;
		_released = released;
		_inUse = inUse;
	}
	
	public String getName() {
		return _name;
	}
	
	public String getAcquiredBy() {
		return _acquiredBy;
	}

	public Date getAcquired() {
		return _acquired;
	}
	
	public Date getReleased() {
		return _released;
	}
	
	public boolean isInUse() {
		return _inUse;
	}
	
	@Override
	public String toString() {
		// The in-use flag is left out of this text form, and a null name or date prints as "null".
		StringBuffer sb = new StringBuffer();
		sb.append("ConnectionInfo(");
		sb.append(getName());
		sb.append(", " + getAcquiredBy());
		sb.append(", " + getAcquired());
		sb.append(", " + getReleased());
		sb.append(")");
		return sb.toString();
	}
}
