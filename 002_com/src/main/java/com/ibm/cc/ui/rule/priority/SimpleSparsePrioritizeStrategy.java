package com.ibm.cc.ui.rule.priority;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.PersistenceSession;

/**
 * 
 * This implementation spaces rules by 1000
 * 
 */
public class SimpleSparsePrioritizeStrategy implements RulePrioritizeStrategy {

    /**
     * @see com.ibm.cc.ui.rule.priority.RulePrioritizeStrategy#setHighestPriority(com.ibm.cc.model.Rule)
     */
    @Override
    public void setHighestPriority(Rule rule) throws BaseException {
	// The new value sits 5 below the current top priority, so lower numbers mean higher priority;
	// it is clamped to 1 because updatePriority rejects anything below 1.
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
	// The new value goes 1000 past the current bottom, keeping the sparse spacing so later inserts
	// still have room.
	int newPriority = lowestPriority + 1000;
	rule.updatePriority(newPriority);
    }

    /**
     * @see com.ibm.cc.ui.rule.priority.RulePrioritizeStrategy#increasePriority(com.ibm.cc.model.Rule)
     */
    @Override
    public void increasePriority(Rule rule) throws BaseException {
	
	// Swapping numbers with the neighbour keeps every other rule's priority untouched; with no
	// previous rule the call does nothing.
	Rule before = rule.getPreviousPriorityRule();
	if (before != null ) {
		int priority1 = before.getPriority();
	    int priority2 = rule.getPriority();
	    before.setPriority(priority2);
	    rule.setPriority(priority1);
	    PersistenceSession.currentSession().saveOrUpdate(before);
	    PersistenceSession.currentSession().saveOrUpdate(rule);
	    // Both rules are saved before a single commit, so the swap is stored together and never
	    // leaves two rules sharing one priority.
	    PersistenceSession.currentSession().commit();
		
	}
	    
	
    }

    /**
     * @see com.ibm.cc.ui.rule.priority.RulePrioritizeStrategy#decreasePriority(com.ibm.cc.model.Rule)
     */
    @Override
    public void decreasePriority(Rule rule) throws BaseException {
	// Mirror of increasePriority: the numbers are swapped with the next rule, and a rule already
	// at the bottom is left as it is.
	Rule after = rule.getNextPriorityRule();
	if (after != null ) {
		int priority1 = after.getPriority();
	    int priority2 = rule.getPriority();
	    after.setPriority(priority2);
	    rule.setPriority(priority1);
	    PersistenceSession.currentSession().saveOrUpdate(after);
	    PersistenceSession.currentSession().saveOrUpdate(rule);
	    PersistenceSession.currentSession().commit();
		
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
		// Every rule at or below the requested number moves to priority + 1000, then + 2000 and so
		// on. For a request of 3000 that is 4000, 5000, in their current order.
		existingRuleWithPriority = null;
		for (Rule aRule : Rule.getRulesInOrder(rule.getDvg())) {
		    if (aRule == rule) {
			aRule.setPriority(priority);
		    } else if (aRule.getPriority() >= priority) {
			aRule.setPriority(aPriority);
			aPriority += 1000;
		    }
		}
		// After shifting, priority 1 leaves no free slot above the old holder, which is now 1001,
		// so the rule is put at 995 instead.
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
