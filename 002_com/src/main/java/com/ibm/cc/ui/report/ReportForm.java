/*
 * Builds the edit form for a Report record: its definition, then one general group holding the
 * listed report attributes in written order.
 */
package com.ibm.cc.ui.report;

import com.ibm.cc.model.Report;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

public class ReportForm extends EntityForm
{
  public ReportForm()
  {
    super(Report.DEFINITION);

    addGroup(CoreMessages.GENERAL);
    addField(Report.CREATED_BY);
    addField(Report.CREATION_DATE);
    addField(Report.DESCRIPTION);
    addField(Report.MODIFICATION_DATE);
    addField(Report.MODIFIED_BY);
    addField(Report.NAME);
    addField(Report.XML);
  }
}
