package com.ibm.cc.model;

/**
 * The criteria of a rule: the set of criteria elements (parameter, operator, value) an event must
 * match.
 */
public class RuleCriteria extends com.ibm.cc.model.generated.RuleCriteria
{
    /**
     * Kept fixed so the serial form stays the same when methods are added to this class.
     */
    private static final long serialVersionUID = 1L;
}
