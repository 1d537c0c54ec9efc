package com.ibm.cc.ui.rule.editor.criteria;

import com.ibm.cc.model.generated.RuleCriteriaElement;
import com.ibm.tenx.ui.misc.HasValue;

import java.util.Set;

/**
 * A pluggable value picker for one criteria parameter, limited to the operators it reports as
 * matched.
 */
public abstract class CriteriaCustomComponent {
    /**
     * parameter value used in 'parameters'
     */
    public abstract String getParameter();

    /**
     * Placeholder message for selection component
     */
    public abstract String getPlaceHolder();

    /**
     * operators this component handles
     */
    public abstract Set<RuleCriteriaElement.Operator> getMatchedOperator();

    /**
     * Get value selection component
     * 
     * @param operator
     */
    public abstract HasValue<?> getSelectComponent(RuleCriteriaElement.Operator operator);

    /**
     * Get label display text
     * 
     * @param value
     */
    public abstract String getDisplay(String value);
}
