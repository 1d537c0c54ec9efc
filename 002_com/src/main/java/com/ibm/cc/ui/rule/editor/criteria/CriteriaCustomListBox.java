/*
 * Supplies a default value picker for criteria: subclasses provide the items, and the operator
 * argument is ignored, so every call builds an equivalent list box sorted by display text.
 */
package com.ibm.cc.ui.rule.editor.criteria;

import com.ibm.cc.model.generated.RuleCriteriaElement;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.misc.HasValue;

import java.util.Collections;
import java.util.List;

public abstract class CriteriaCustomListBox extends CriteriaCustomComponent {

    protected abstract List<CCSelectItem> getSelection();

    /**
     * By default, return a listBox with available items
     */
    public HasValue<?> getSelectComponent(RuleCriteriaElement.Operator operator) {
        List<CCSelectItem> itemList = getSelection();
        // Sorts the subclass's list in place by display text ignoring case; an unmodifiable list
        // would make this throw.
        Collections.sort(itemList);
        ListBox<String> value = new ListBox<String>();
        value.setPlaceholder(getPlaceHolder());
        for (CCSelectItem item : itemList) {
            value.addItem(item.getValue(), item.getDisplay());
        }

        return value;
    }
}
