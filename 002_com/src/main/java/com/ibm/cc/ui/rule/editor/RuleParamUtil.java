/*
 * Maps a rule-kind code to the matching parameter set held by the RuleCriteriaData singleton,
 * which list boxes and suggest boxes use to fill themselves.
 */
package com.ibm.cc.ui.rule.editor;

import com.ibm.cc.ui.rule.editor.criteria.CriteriaLabelListCategory;

public class RuleParamUtil {
	
	public static final int TYPE_RULE = 1;
	public static final int TYPE_LINKED_RULE = 2;
	public static final int TYPE_METADATA_RULE = 3;
	public static final int TYPE_DVG_CRITERIA_RULE = 4;
	
	private RuleParamUtil() {
		
	}
	
	/**
	 * Codes 2, 3 and 4 pick the linked, metadata and DVG criteria sets; TYPE_RULE and any other
	 * code fall through to the plain-rule set.
	 */
	public static CriteriaLabelListCategory getDataList(int paramType) {
		CriteriaLabelListCategory listByType;

		if (paramType == TYPE_LINKED_RULE) {
			listByType = RuleCriteriaData.getInstance().getLinkedRuleCriteriaList();
		} else if (paramType == TYPE_METADATA_RULE) {
			listByType = RuleCriteriaData.getInstance().getMetadataRuleCriteriaList();
		} else if (paramType == TYPE_DVG_CRITERIA_RULE) {
			listByType = RuleCriteriaData.getInstance().getDvgRuleCriteriaList();
		} else {
			listByType = RuleCriteriaData.getInstance().getRuleCriteriaList();
		}
		
		return listByType;
	}

}
