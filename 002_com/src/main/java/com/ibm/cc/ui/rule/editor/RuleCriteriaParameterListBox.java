/*
 * A list box of rule parameters that also lets the user switch the category shown. Its first
 * entries are the category types, bracketed, with the current one marked by ">", followed by a
 * separator and then that category's parameters from the set RuleParamUtil picks for the rule
 * kind. Picking a category header reloads the list and clears the value, and picking the separator
 * clears it too.
 */
package com.ibm.cc.ui.rule.editor;

import com.ibm.cc.model.generated.RuleCriteriaElement;
import com.ibm.cc.ui.rule.editor.criteria.CCSelectItem;
import com.ibm.cc.ui.rule.editor.criteria.CriteriaCustomComponent;
import com.ibm.cc.ui.rule.editor.criteria.CriteriaLabelListCategory;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;

import java.util.List;

public class RuleCriteriaParameterListBox extends ListBox<String> implements SelectionListener {

	private static final long serialVersionUID = 1L;
	
	List<CCSelectItem> typeLabels = RuleCriteriaData.getInstance().getCategoryTypes();
	CriteriaLabelListCategory listByType;

	public RuleCriteriaParameterListBox(int paramType) {
		super(false, "");
		listByType = RuleParamUtil.getDataList(paramType);
		setListItemsByType("");
		this.addSelectionListener(this);
	}
	
	
	/**
	 * Finds the category that holds value before selecting it, skipping "all". The loop does not
	 * stop at a match, so the last matching type in order wins: a value in both the typical and
	 * B2Bi lists leaves the B2Bi list shown. With no match the "all" list is used.
	 */
	public void setValueWithType(String value) {
		if (typeLabels != null) {
			
			boolean found = false;
			for (CCSelectItem item : typeLabels) {
				String type = item.getValue();
				
				if ("all".equals(type)) {
					continue;
				}
				
				if (this.containsValueInType(type, value)) {
					this.setListItemsByType(type);
					found = true;
					
				}
			}
			
			if (!found) {
				this.setListItemsByType("all");
			}
		}
		
		super.setValue(value);
	}
	
	
	
	private boolean containsValueInType(String type, String value) {
		List<CCSelectItem> params = listByType.getList(type);
		
		if (null != params) {
			for (CCSelectItem label : params) {
				if (label.getValue() != null && label.getValue().equals(value)) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	// add param to list box(MUST clear first)
	private void setListItemsByType(String type) {
		// The type headers are added again each time so the ">" marker moves to the current type.
		if (listByType != null) {
			removeAllItems();
			
			addTypeItems(type);
			List<CCSelectItem> params = listByType.getList(type);
			if (null != params) {
				for (CCSelectItem label : params) {
					addItem(label.getValue(), label.getDisplay());
				}
			}
		}
	}
	
	// add choice of param type to list box
	private void addTypeItems(String typeKey) {	
		for (CCSelectItem label : typeLabels) {
			
			String typeName = label.getDisplay();
			// With typeKey "b2bi" this entry reads "[>B2Bi only]" while the others read like
			// "[All]"; each header's value is the type key, which isSelectListType later
			// recognises.
			if (label.getValue().equals(typeKey)) {
				typeName = ">" + typeName;
			}
			typeName = "[" + typeName + "]";
			
			addItem(label.getValue(), typeName);
		}
		
		if (!typeLabels.isEmpty()) {
			addItem("--------------------------------------");
		}
	}
	
	/**
	 * True when the selected value is a type key, including the empty typical-only key, rather
	 * than a parameter.
	 */
	public boolean isSelectListType() {
		String type = (String)getValue();
		
		if (type == null) {
			return false;
		}
		
		for (CCSelectItem label : typeLabels) {
			if (label.getValue().equals(type)) {
				return true;
			}
		}
		
		return false;
	}
	
	public boolean isSelectIntParam() {
		String type = (String)getValue();
		return listByType.isIntParam(type);
	}
	
	public List<RuleCriteriaElement.Operator> getCandidateOperators() {
		return listByType.getCandidateOperators((String)getValue());
	}
	
	public CriteriaCustomComponent getCandidateValues(RuleCriteriaElement.Operator opr) {
		return RuleCriteriaData.getInstance().getCandidateValues((String)getValue(), opr);
	}
	
	@Override
	public void onSelectionChanged(SelectionEvent e) {
		if (e.getSource() instanceof RuleCriteriaParameterListBox) {
			if (isSelectListType()) {
				setListItemsByType((String)getValue());
				setValue(null);
			} else {
				// The separator is recognised by its leading dashes, so selecting it resets the
				// value to null.
				if (getValue() != null && ((String)getValue()).startsWith("---")) {
					this.setValue(null);
				}
			}
		}
	}

}
