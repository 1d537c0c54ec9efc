/*
 * Fills a suggest-box single-select field with the action groups whose isVisible is true, sorted
 * by name. Groups flagged SIMPLE_SLC are left out unless the four-argument constructor gets
 * containsSLCAction true; the three-argument constructor always passes false. The editor is told
 * its items may contain HTML.
 */
package com.ibm.cc.ui.rule;

import com.ibm.cc.model.ActionGroup;
import com.ibm.tenx.ui.SuggestBox;
import com.ibm.tenx.ui.form.field.SingleSelectField;

import java.util.List;

/**
 * A select field of actions.
 */
class RuleActionField extends SingleSelectField<ActionGroup> {

  private static final long serialVersionUID = 1L;

  RuleActionField(String label, String placeHolder, boolean required) {
    this(label, placeHolder, false, required);
  }

  RuleActionField(String label, String placeHolder, boolean containsSLCAction, boolean required) {
    super(label, required, SingleSelectField.EditorType.SUGGEST_BOX, placeHolder);
    setWidth(600);
    setEditorTooltip("");

    if (containsSLCAction) {

      List<ActionGroup> groups = ActionGroup.select().orderBy(ActionGroup.NAME).execute();

      for (ActionGroup group : groups) {
        if (group.isVisible()) {
          addItem(group);
        }
      }
    } else {
      List<ActionGroup> groups = ActionGroup.select().where(ActionGroup.SIMPLE_SLC.isFalse())
          .orderBy(ActionGroup.NAME).execute();

      for (ActionGroup group : groups) {
        if (group.isVisible()) {
          addItem(group);
        }
      }

    }

    ((SuggestBox) getEditor()).setContainsHTML(true);
  }
}
