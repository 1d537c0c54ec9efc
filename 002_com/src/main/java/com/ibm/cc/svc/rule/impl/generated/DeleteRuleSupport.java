/*
 * Base for the rule deletion service. Delete checks enablement and authorization, validates the
 * rule, records a snapshot of it, removes it through the abstract delete hook and commits only
 * when asked.
 */
package com.ibm.cc.svc.rule.impl.generated;

import com.ibm.cc.model.Rule;
import com.ibm.cc.svc.rule.DeleteRuleService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.DeleteService;

import java.util.HashMap;
import java.util.Map;

public abstract class DeleteRuleSupport extends DeleteService<Rule> implements DeleteRuleService {

    protected DeleteRuleSupport() {
        super(DeleteRuleService.FACTORY.getDefinition());
    }

    @Override
    public void delete(Rule rule, boolean commit) throws BaseException {
        validateEnabled();
        validateAuthorized();
        // Deletion takes no other inputs, so the rule is validated with a null version and the map
        // from createInputMap.
        validateInput(rule);
        // The snapshot is taken before the hook runs, while the rule still holds its state from
        // before the deletion.
        takeSnapshot(rule);
        delete(rule);
        if (commit) {
            commit();
        }
    }

    protected void validateInput(Rule rule) throws ValidationException {
        Map<String, Object> inputMap = createInputMap();
        validateInput(rule, null, inputMap);
    }

    /**
     * Returns a new, empty, mutable map on each call; a subclass can override it to add entries.
     */
    protected Map<String, Object> createInputMap() {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        return inputMap;
    }
    
    protected abstract void delete(Rule rule) throws BaseException;
}
