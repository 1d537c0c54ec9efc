/*
 * Builds the edit form for data visibility group criteria, placing the criteria, owning group,
 * description and name fields in one general group.
 */
package com.ibm.cc.ui.dvg;

import com.ibm.cc.model.DataVisibilityGroupCriteria;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

/**
 * A form for editing data visibility group criteria.
 */
public class DataVisibilityGroupCriteriaForm
extends EntityForm
{
    public DataVisibilityGroupCriteriaForm()
    {
        super(DataVisibilityGroupCriteria.DEFINITION);

        // Fields appear in the order they are added, so reordering these calls reorders the form.
        addGroup(CoreMessages.GENERAL);
        addField(DataVisibilityGroupCriteria.CRITERIA);
        addField(DataVisibilityGroupCriteria.DATA_VISIBILITY_GROUP);
        addField(DataVisibilityGroupCriteria.DESCRIPTION);
        addField(DataVisibilityGroupCriteria.NAME);
    }
}
