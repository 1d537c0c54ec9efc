/*
 * Builds the edit form for a CccInfo record: one General group with its last-modified time and
 * version number fields.
 */
package com.ibm.cc.ui.cccinfo;

import com.ibm.cc.model.CccInfo;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

public class CccInfoForm extends EntityForm
{
    public CccInfoForm()
    {
        super(CccInfo.DEFINITION);
        addGroup(CoreMessages.GENERAL);
        addField(CccInfo.LAST_MODIFIED);
        addField(CccInfo.VERSION_NUMBER);
    }
}
