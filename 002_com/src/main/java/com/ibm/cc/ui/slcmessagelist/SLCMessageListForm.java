package com.ibm.cc.ui.slcmessagelist;

import com.ibm.cc.model.SLCMessageList;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

/**
 * The Class SLCMessageListForm.
 */
public class SLCMessageListForm
    extends EntityForm
{

    /**
     * Instantiates a new SLC message list form.
     */
    public SLCMessageListForm()
    {
        // The entity definition must be set before the fields and tabs are added.
        super(SLCMessageList.DEFINITION);
        // General information
        addGroup(CoreMessages.GENERAL);
        addField(SLCMessageList.DESCRIPTION);
        addField(SLCMessageList.VISIBILITY);
        // Messages and roles are shown as tabs, not as inline fields.
        addTab(SLCMessageList.MESSAGES);
        addTab(SLCMessageList.ROLES);
    }

}
