/*
 * Defines an entity form for RuleCriteria: a general group with the linked flag and token map
 * fields, and the criterion elements on their own tab.
 */
package com.ibm.cc.ui.rule.editor.deprecated;

import com.ibm.cc.model.RuleCriteria;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

@SuppressWarnings("serial")
public class RuleCriteriaForm extends EntityForm {

  public RuleCriteriaForm() {
    super(RuleCriteria.DEFINITION);
    addGroup(CoreMessages.GENERAL);
    addField(RuleCriteria.LINKED);
    addField(RuleCriteria.TOKEN_MAP);

    addTab(RuleCriteria.ELEMENTS);
  }

}
