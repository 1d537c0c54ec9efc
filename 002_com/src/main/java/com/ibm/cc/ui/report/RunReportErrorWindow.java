/*
 * Window that reports a failed report run. It opens at 600 by 200 under the report-error title,
 * and setErrorContent replaces its whole content with a fixed heading followed by the given label.
 */
package com.ibm.cc.ui.report;

import com.ibm.cc.i18n.Messages;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.window.Window;

public class RunReportErrorWindow extends Window
{
  private static final long serialVersionUID = 1L;

  public RunReportErrorWindow()
  {
    super(Messages.REPORT_ERROR, 600, 200,true, true, true, true);
  }

  /**
   * Each call builds a new panel, so only the latest error label remains shown.
   */
  public void setErrorContent(Label error)
  {
    FlowPanel fp = new FlowPanel();
    Label label = new Label(Messages.ERROR_ENCOUNTERED_WHILE_RUNNING_YOUR_REPORT);
    label.setPaddingBottom(20);
    label.setPaddingTop(10);
    fp.add(label);
    fp.add(error);
    setContent(fp);
  }
}
