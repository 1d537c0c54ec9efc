/*
 * Declares an entity form for a single rule criteria element, showing its criteria, parameter,
 * operator, token and value fields under one general group.
 */
package com.ibm.cc.ui.rule.editor.deprecated;

import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

public class RuleCriteriaElementForm
    extends EntityForm
{
    public RuleCriteriaElementForm()
    {
        super(RuleCriteriaElement.DEFINITION);

        addGroup(CoreMessages.GENERAL);

        addField(RuleCriteriaElement.CRITERIA);
        addField(RuleCriteriaElement.PARAMETER);
        addField(RuleCriteriaElement.OPERATOR);
        addField(RuleCriteriaElement.TOKEN);
        addField(RuleCriteriaElement.VALUE);
    }

}
