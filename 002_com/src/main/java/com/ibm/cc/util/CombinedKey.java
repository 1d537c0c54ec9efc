/*
 * Pairs two values into one map key whose equality and hash both come from the two parts; either
 * part may be null, and the parts are fixed once built.
 */
package com.ibm.cc.util;

/**
 * A map key made of two values; equal when both parts are equal.
 */
public class CombinedKey<F, S>
{
    private final F _firstKey;
    private final S _secondKey;

    public CombinedKey(F firstKey, S secondKey)
    {
        _firstKey = firstKey;
        _secondKey = secondKey;
    }

    public F getFirstKey()
    {
        return _firstKey;
    }

    public S getSecondKey()
    {
        return _secondKey;
    }

    @Override
    public boolean equals(Object obj)
    {
        // A null argument or any other type fails this check, so equals returns false without
        // casting.
        if (!(obj instanceof CombinedKey))
        {
            return false;
        }
        CombinedKey<?, ?> that = (CombinedKey<?, ?>) obj;
        return StringUtil.areEqual(_firstKey, that._firstKey) && StringUtil.areEqual(_secondKey, that._secondKey);
    }

    @Override
    public int hashCode()
    {
        // Null parts hash as 0, in line with equals treating two nulls as equal; for example ("a",
        // null) gives 31 * 97 + 0 = 3007.
        return 31 * ((_firstKey == null) ? 0 : _firstKey.hashCode()) + ((_secondKey == null) ? 0 : _secondKey.hashCode());
    }

    @Override
    public String toString()
    {
        return "(" + _firstKey + ", " + _secondKey + ")";
    }
}
