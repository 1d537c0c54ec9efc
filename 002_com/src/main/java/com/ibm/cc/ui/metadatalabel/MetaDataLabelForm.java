/*
 * Builds an edit form over the MetaDataLabel entity definition, placing its three fields, EP_NAME,
 * user data field and user data title, in one general group.
 */
package com.ibm.cc.ui.metadatalabel;

import com.ibm.cc.model.MetaDataLabel;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

/**
 * Meta data label form
 */
public class MetaDataLabelForm
    extends EntityForm
{
    public MetaDataLabelForm()
    {
        super(MetaDataLabel.DEFINITION);
        
        addGroup(CoreMessages.GENERAL);
        addField(MetaDataLabel.EP_NAME);
        addField(MetaDataLabel.USER_DATA_FIELD);
        addField(MetaDataLabel.USER_DATA_TITLE);
    }
}
