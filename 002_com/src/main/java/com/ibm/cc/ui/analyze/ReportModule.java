/*
 * Registers a module that is named with the report definition's plural name, uses the report icon,
 * and shows a ReportTable as its content.
 */
package com.ibm.cc.ui.analyze;

import com.ibm.cc.model.Report;
import com.ibm.cc.ui.misc.ControlCenterModule;
import com.ibm.cc.ui.report.ReportTable;
import com.ibm.saas.core.Identifier;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.misc.IconDefinition;

public class ReportModule extends ControlCenterModule
{
  public static final Identifier ID = new Identifier("module.Report");

  public ReportModule()
  {
    super(Report.DEFINITION.getPlural(), ID);

    setIcon(IconDefinition.REPORT);
  }

  @Override
  protected Component createContent()
  {
    return new ReportTable();
  }
}
