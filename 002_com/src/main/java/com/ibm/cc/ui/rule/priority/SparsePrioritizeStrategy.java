package com.ibm.cc.ui.rule.priority;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;

/**
 * In this version:
 * 
 * * rule creation does not alter anything, rule deletion does not alter anything
 * * increase/decrease priority alters priority of target rule to space the rules out between its neighbors
 * * setHighest/LowestPriority alters the priority depending on the neighboring rule by 5 or 1000 respectively
 *
 */
public class SparsePrioritizeStrategy implements RulePrioritizeStrategy {

    /**
     * @see com.ibm.cc.ui.rule.priority.RulePrioritizeStrategy#setHighestPriority(com.ibm.cc.model.Rule)
     */
    @Override
    public void setHighestPriority(Rule rule) throws BaseException {
	int highestPriority = Rule.getHighestPriority(rule.getDvg());
	int newPriority = Math.max(highestPriority - 5, 1);//Don't drop below 1, always room underneath
	rule.updatePriority(newPriority);
    }

    /**
     * @see com.ibm.cc.ui.rule.priority.RulePrioritizeStrategy#setLowestPriority(com.ibm.cc.model.Rule)
     */
    @Override
    public void setLowestPriority(Rule rule) throws BaseException {
	int lowestPriority = Rule.getLowestPriority(rule.getDvg());
	int newPriority = lowestPriority + 1000;
	rule.updatePriority(newPriority);
    }

    /**
     * @see com.ibm.cc.ui.rule.priority.RulePrioritizeStrategy#increasePriority(com.ibm.cc.model.Rule)
     */
    @Override
    public void increasePriority(Rule rule) throws BaseException {
	Rule before1 = rule.getPreviousPriorityRule();
	if (before1 != null ) {
	    
	    Rule before2 = before1.getPreviousPriorityRule();
	    
	    int before1Priority = before1.getPriority();
	    // With no second neighbour, a gap of 10 above before1 is assumed, never below 1.
	    int before2Priority = Math.max(before1Priority - 10, 1);//Don't drop below 1, always room underneath
	    if (before2 != null) {
		before2Priority = before2.getPriority();
	    }
	    // Half way between the two neighbours, one step above before1 when there is room, but never
	    // onto before2. Example: neighbours at 1000 and 2000 give 1500; at 1000 and 1001 it gives
	    // 1001, which updatePriority resolves by shifting.
	    int newPriority = Math.max(Math.min(before1Priority - 1, before1Priority - (before1Priority - before2Priority)/2), before2 != null ? before2Priority + 1 : 1);
	    rule.updatePriority(newPriority);
	}
	    
	
    }

    /**
     * @see com.ibm.cc.ui.rule.priority.RulePrioritizeStrategy#decreasePriority(com.ibm.cc.model.Rule)
     */
    @Override
    public void decreasePriority(Rule rule) throws BaseException {
	Rule after1 = rule.getNextPriorityRule();
	if (after1 != null ) {
	    
	    Rule after2 = after1.getNextPriorityRule();
	    
	    int after1Priority = after1.getPriority();
	    // With no rule after after1, a gap of 1000 is assumed, the same spacing used for new
	    // rules.
	    int after2Priority = after1Priority + 1000;
	    if (after2 != null) {
		after2Priority = after2.getPriority();
	    }
	    
	    // Half way to after2, but never on after1 itself. Example: 2000 and 3000 give 2500; with
	    // no after2, 2000 gives 2500.
	    int newPriority = Math.max(after1Priority + 1, after1Priority + (after2Priority - after1Priority)/2);
	    rule.updatePriority(newPriority);
	}
    }

    /**
     * @see com.ibm.cc.ui.rule.priority.RulePrioritizeStrategy#updatePriority(com.ibm.cc.model.Rule, int)
     */
    @Override
    public void updatePriority(Rule rule, int priority) throws BaseException {
	if (priority < 1) {
	    throw new ValidationException(Messages.RULE_PRIORITY_MUST_BE_A_POSITIVE_INTEGER.translate());
	} else {
	    // check if another rule has this same priority
	    Rule existingRuleWithPriority = Rule.getRule(rule.getDvg(), priority);
	    if (existingRuleWithPriority == null) {
		// This rule may already have a priority number but it's new
		// number is available.
		rule.setPriority(priority);
	    } else {
		// new priority taken, scoot the priority of that rule
		// and all others down
		int aPriority = priority + 1000;
		// The loop relies on getRulesInOrder returning rules by ascending priority, so the shifted
		// rules keep their relative order.
		existingRuleWithPriority = null;
		for (Rule aRule : Rule.getRulesInOrder(rule.getDvg())) {
		    if (aRule == rule) {
			aRule.setPriority(priority);
		    } else if (aRule.getPriority() >= priority) {
			aRule.setPriority(aPriority);
			aPriority += 1000;
		    }
		}
		// Priority 1 cannot be shared, since the old holder was moved to 1001; 995 places this
		// rule just above it.
		if (priority == 1) {  
		    // there is no room between 1 and 1 for a new rule so make it 995      
		    rule.setPriority(995);                            
		}
	    }
	}
    }

    /**
     * @see com.ibm.cc.ui.rule.priority.RulePrioritizeStrategy#generateLowestNewPriority(com.ibm.cc.model.DataVisibilityGroup)
     */
    @Override
    public int generateLowestNewPriority(DataVisibilityGroup dvg) throws BaseException {
	return Rule.getLowestPriority(dvg) + 1000;
    }

}
