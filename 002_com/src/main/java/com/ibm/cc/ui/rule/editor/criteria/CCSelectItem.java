/*
 * Pairs a stored value with display text for use as a sortable option and as a suggestion; the
 * value serves as the key, and the display text fills both the popup and the text box.
 */
package com.ibm.cc.ui.rule.editor.criteria;

import com.ibm.tenx.ui.SuggestBox;

public class CCSelectItem implements Comparable<CCSelectItem>, SuggestBox.Suggestion {
    private String value;
    private String display;

    public void setDisplay(String s) {
        this.display = s;
    }

    public CCSelectItem(String value, String display) {
        this.value = value;
        this.display = display;
    }

    public String getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    /**
     * Orders by display text ignoring case, so items with different values but equal text compare
     * as 0.
     */
    public int compareTo(CCSelectItem item) {
        return display.compareToIgnoreCase(item.display);
    }

    @Override
    public String getKey() {
        return getValue();
    }

    @Override
    public String getPopupPanelText() {
        return getDisplay();
    }

    public String getTextBoxText() {
        return getDisplay();
    }

}
