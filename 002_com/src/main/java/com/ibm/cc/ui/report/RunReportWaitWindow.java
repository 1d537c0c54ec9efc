/*
 * Small 350 by 100 window titled with the please-wait message, holding only a padded activity
 * indicator. Its content is built once in the constructor, so callers only show and hide it.
 */
package com.ibm.cc.ui.report;

import com.ibm.cc.i18n.Messages;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconStyle;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.window.Window;

public class RunReportWaitWindow extends Window
{
  private static final long serialVersionUID = 1L;

  public RunReportWaitWindow()
  {
    super(Messages.PLEASE_WAIT, 350, 100, true, false, false, false);
    setContent();
  }

  private void setContent()
  {
    VerticalPanel panel = new VerticalPanel();
    panel.setPadding(20);
    Icon icon = new Icon(IconStyle.ACTIVITY_INDICATOR);
    panel.add(icon);
    setContent(panel);
  }
}
