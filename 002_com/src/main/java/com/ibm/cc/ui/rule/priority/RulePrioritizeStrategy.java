package com.ibm.cc.ui.rule.priority;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.saas.core.exception.BaseException;

/**
 * This defines how priorities of rules within a DVG are modified through the prioritization UI.
 */
public interface RulePrioritizeStrategy {

    /**
     * The current implementation of the RulePrioritizeStrategy to use.
     */
    public final static RulePrioritizeStrategy INSTANCE = new SimpleSparsePrioritizeStrategy();

    /**
     * @param rule the rule to update
     * @param priority the priority to set
     * @exception BaseException
     */
    public void updatePriority(Rule rule, int priority) throws BaseException;

    /**
     * Set this rule to have the highest priority
     * @param rule the rule to update
     * @exception BaseException
     */
    public void setHighestPriority(Rule rule) throws BaseException;

    /**
     * Set this rule to have the lowest priority
     * @param rule the rule to update
     * @exception BaseException
     */
    public void setLowestPriority(Rule rule) throws BaseException;

    /**
     * Increase the priority
     * @param rule the rule to update
     * @exception BaseException
     */
    public void increasePriority(Rule rule) throws BaseException;

    /**
     * Decrease the priority
     * @param rule the rule to update
     * @exception BaseException
     */
    public void decreasePriority(Rule rule) throws BaseException;

    /**
     * @param dvg is the parent context for this rule prioritization strategy
     * @return the lowest possible priority for a new rule being created.
     * @throws BaseException
     */
    public int generateLowestNewPriority(DataVisibilityGroup dvg) throws BaseException;

}
