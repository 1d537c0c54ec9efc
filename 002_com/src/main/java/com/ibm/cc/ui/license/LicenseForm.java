/*
 * Builds an edit form over the License entity definition, placing its added-by, added-time, name,
 * id, text and version fields together in one general group.
 */
package com.ibm.cc.ui.license;

import com.ibm.cc.model.License;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

/**
 * License form
 */
public class LicenseForm
    extends EntityForm
{
    public LicenseForm()
    {
        super(License.DEFINITION);
        
        addGroup(CoreMessages.GENERAL);
        addField(License.ADDED_BY);
        addField(License.ADDED_TIME);
        addField(License.CC_NAME);
        addField(License.ID);
        addField(License.LICENSE_TEXT);
        addField(License.VERSION);
    }
}
