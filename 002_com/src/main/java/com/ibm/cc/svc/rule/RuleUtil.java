/*
 * Static helper that sets displayed priorities from rule order.
 */
package com.ibm.cc.svc.rule;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;

import java.util.Collection;
import java.util.List;

public class RuleUtil {
    private RuleUtil() {
    }

    public static void populateDisplayedPriority(DataVisibilityGroup dvg, Collection<Rule> rules) {
        List<Rule> allRules = Rule.getRulesInOrder(dvg);

        for (Rule rule : rules) {
            // The position is one-based, so the first rule in order gets 1. A rule absent from
            // allRules gets 0, since indexOf returns -1.
            int displayedPriority = allRules.indexOf(rule) + 1;
            rule.setDisplayedPriority(displayedPriority);
        }
    }
}
