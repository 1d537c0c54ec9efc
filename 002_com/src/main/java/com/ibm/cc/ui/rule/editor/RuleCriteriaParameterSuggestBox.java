/*
 * A suggest box over every parameter in the "all" list for the chosen rule kind, matched by
 * containment. For each parameter whose key TagMappingUtil knows and that maps to a metadata
 * field, the shown text becomes the metadata field followed by its mapped name, truncated. The
 * display is set on the item itself before it is added.
 */
package com.ibm.cc.ui.rule.editor;

import com.ibm.cc.model.MetaDataLabel;
import com.ibm.cc.ui.rule.editor.criteria.CCSelectItem;
import com.ibm.cc.ui.rule.editor.criteria.CriteriaLabelListCategory;
import com.ibm.cc.ui.tagmapping.TagMappingUtil;
import com.ibm.cc.util.TruncateUIString;
import com.ibm.tenx.ui.DefaultSuggestBox;
import com.ibm.tenx.ui.SuggestBox;

import java.util.List;

public class RuleCriteriaParameterSuggestBox extends DefaultSuggestBox<CCSelectItem> {

	private static final long serialVersionUID = 1L;

	CriteriaLabelListCategory listByType;
	public RuleCriteriaParameterSuggestBox(int paramType) {
		super("Search event parameters");
		listByType = RuleParamUtil.getDataList(paramType);
		List<CCSelectItem> items = listByType.getList("all");
		for (CCSelectItem item : items) {
			String itemValue = item.getValue();
			if (TagMappingUtil.getRuleNamesKeySet().contains(itemValue)) {
				String ruleNameValue = TagMappingUtil.getRuleNameValue(itemValue);
				String metadataField = MetaDataLabel.getMetaDataField(ruleNameValue);
				if (metadataField != null) {
					String label = TagMappingUtil.getNameValue(ruleNameValue);
					item.setDisplay(TruncateUIString.truncate(metadataField+label));
				}
			} 
			addItem(item);
		}
		setSimilarityAlgorithm(SuggestBox.SimilarityAlgorithm.CONTAINS);
	}

}
