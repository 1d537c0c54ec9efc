/*
 * Builds the edit form for a data visibility group: name and description fields under a general
 * group, then the roles attribute on its own tab.
 */
package com.ibm.cc.ui.dvg;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

/**
 * A form for editing data visibility groups.
 */
public class DataVisibilityGroupForm
extends EntityForm
{
    public DataVisibilityGroupForm()
    {
        super(DataVisibilityGroup.DEFINITION);

        addGroup(CoreMessages.GENERAL);
        addField(DataVisibilityGroup.NAME);
        addField(DataVisibilityGroup.DESCRIPTION);
        addTab(DataVisibilityGroup.ROLES);
    }
}
