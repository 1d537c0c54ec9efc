/*
 * Holds one named string value owned by an Element, built from a DOM attribute node or from an
 * explicit name and value. Callers read the value as text or as a number or boolean, getting a
 * default instead of an exception. The name is fixed after construction, while the value and
 * parent can change. Ordering uses the name only.
 */
package com.ibm.saas.core.xml;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.SortUtil;
import com.ibm.saas.core.util.StringUtil;

import java.io.Serializable;

import org.w3c.dom.Node;

/**
 * Abstracts an attribute name/value pair.
 *
 * @see Element.
 */
public class Attribute implements Cloneable, Comparable<Attribute>, Serializable {

	Attribute(Element parent, Node node) {
		_parent = parent;
		_name = node.getNodeName();
		_value = node.getNodeValue();
	}

	public Attribute(Element parent, String name, String value) {
		_parent = parent;
		_name = name;
		_value = value;
	}

	public Element getElement() {
		return _parent;
	}

    public String getName() {
        return _name;
    }

	public String getValue() {
		return _value;
	}

	public void setValue(String value) {
		_value = value;
	}

	public void setParent(Element parent) {
		_parent = parent;
	}

	public void replace(String replace, String with) {
		if (_value != null) {
			_value = StringUtil.replace(_value, replace, with);
		}
    }

	/**
	 * Null or unparsable text gives 0, so "12abc" and a real "0" look the same. Parsing is strict,
	 * so " 12" with a space also gives 0.
	 */
	public int getInt() {
		if (_value == null) {
			return 0;
		}
		try {
			return Integer.parseInt(_value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

	public double getDouble() {
		if (_value == null) {
			return 0.0;
		}
		try {
			return Double.parseDouble(_value);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }


	public long getLong() {
		if (_value == null) {
			return 0L;
		}
		try {
			return Long.parseLong(_value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

	/**
	 * Only "true" in any letter case gives true; null, "yes" or "1" give false.
	 */
	public boolean getBoolean() {
		if (_value != null && _value.equalsIgnoreCase("true")) {
			return true;
        }
        return false;
    }

	/**
	 * Puts the parent's path and a dot before the name, so parent path "root.item" and name "id"
	 * give "root.item.id". Without a parent, the result is the name alone.
	 */
	public String getPath() {
		StringBuffer path = new StringBuffer();
		if (_parent != null) {
			path.append(_parent.getPath());
			path.append(".");
		}
		path.append(getName());
		return path.toString();
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		}
		catch (CloneNotSupportedException e) {
			throw new BaseRuntimeException(e);
        }
    }

    @Override
	public int compareTo(Attribute that) {
		if (that != null) {
			return SortUtil.compare(_name, that._name);
        }
        return 0;
    }

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(getName());
		sb.append("=");
		sb.append(getValue());
		return sb.toString();
	}

    private Element _parent;
	private String _name;
	private String _value;
}
