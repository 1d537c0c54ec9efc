/*
 * Holds option lists grouped by category, remembers every option value added, and picks which
 * operators a criteria key offers. Custom operators take precedence, then integer attributes get
 * integer operators, and everything else, including a null key, falls back to string operators
 * from the shared RuleCriteriaData instance.
 */
package com.ibm.cc.ui.rule.editor.criteria;

import com.ibm.cc.model.generated.RuleCriteriaElement;
import com.ibm.cc.ui.rule.editor.RuleCriteriaData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CriteriaLabelListCategory {

    private HashMap<String, List<CCSelectItem>> labelsByCategory;
    /**
     * Union of option values from every put call; putting over a category adds the new values but
     * never drops the old ones.
     */
    private HashSet<String> keys;
    private Set<String> intAttributes;
    private Map<String, List<RuleCriteriaElement.Operator>> customOperators;

    public CriteriaLabelListCategory(Set<String> intAttributes, Map<String, List<RuleCriteriaElement.Operator>> customOperators) {
        labelsByCategory = new HashMap<String, List<CCSelectItem>>();
        keys = new HashSet<String>();
        this.intAttributes = intAttributes;
        this.customOperators = customOperators;
    }

    public void put(String category, List<CCSelectItem> list) {
        labelsByCategory.put(category, list);
        // A null list is still stored for the category but adds no keys.
        if (list != null) {
            for (CCSelectItem item : list) {
                keys.add(item.getValue());
            }
        }
    }

    public List<CCSelectItem> getList(String category) {
        return labelsByCategory.get(category);
    }

    /**
     * Given a key, return the list of operators that applies to it
     * 
     * @param key
     */
    public List<RuleCriteriaElement.Operator> getCandidateOperators(String key) {
        if (key != null) {
            // For example, a key present in both customOperators and intAttributes gets its custom
            // list, not the integer operators.
            if (customOperators.containsKey(key)) {
                return customOperators.get(key);
            } else if (isIntParam(key)) {
                return RuleCriteriaData.getInstance().getIntOperators();
            }
        }
        return RuleCriteriaData.getInstance().getStringOperators();
    }

    public boolean containsKey(String key) {
        return keys.contains(key);
    }

    /**
     * Return true if the given attribute value is of type Integer
     * 
     * @param key
     */
    public boolean isIntParam(String key) {
        if (key == null) {
            return false;
        }
        return intAttributes.contains(key);
    }
}
