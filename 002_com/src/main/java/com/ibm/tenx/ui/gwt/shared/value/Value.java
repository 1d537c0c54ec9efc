package com.ibm.tenx.ui.gwt.shared.value;

import java.io.Serializable;

/**
 * A value exchanged with the browser: the server writes component properties as values, and the
 * client sends its updates back as values. ProtocolUtil turns them into JSON and back.
 */
public abstract class Value implements Serializable
{
    /**
     * The plain Java object this value holds (String, Boolean, Number, Date, List, Map, ...).
     *
     * @return The held object.
     */
    public abstract Object get();

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        // Classes must match exactly, so a subclass instance never equals a parent-class instance
        // holding the same object.
        if (o == null || o.getClass() != getClass())
        {
            return false;
        }
        Object a = get();
        Object b = ((Value)o).get();
        // Two values holding null are equal, and hashCode gives 0 for both, so equals and hashCode
        // agree.
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode()
    {
        Object o = get();
        return o == null ? 0 : o.hashCode();
    }

    @Override
    public String toString()
    {
        return String.valueOf(get());
    }
}
