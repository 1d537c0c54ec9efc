package com.ibm.cc.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Rule criteria as the engine's match expression is built from: a list of key/operator/value
 * parameters in the order they were added.
 */
public class CCRuleCriteria implements LinkedCriteria
{
    private final List<Parm> _parameters = new ArrayList<Parm>();

    public CCRuleCriteria()
    {
    }

    @Override
    public List<Parm> getParameters()
    {
        // This is the live list, so a caller's changes alter these criteria.
        return _parameters;
    }

    @Override
    public void addParm(String key, String operator, String value)
    {
        // Order is kept and duplicate parameters are not merged.
        _parameters.add(new Parm(key, operator, value));
    }

    @Override
    public String toString()
    {
        return _parameters.toString();
    }
}
