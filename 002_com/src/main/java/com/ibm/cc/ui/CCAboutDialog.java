package com.ibm.cc.ui;

import com.ibm.cc.ControlCenter;
import com.ibm.cc.util.EngineProperty;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;

/**
 * Replacement for the default About splash screen.
 */
public class CCAboutDialog extends Dialog
{
  private static final long serialVersionUID = 1L;

  private static final int SPLASH_WIDTH = 696;
  private static final int SPLASH_HEIGHT = 490;

  /**
   * Constructor
   * 
   * @param title
   *          the dialog title.
   * @param version
   *          the dialog version.
   * @param copyright
   *          the dialog's copyright value.
   * @param copyrightContainsHTML
   *          set to <code>true</code> if the copyright contains HTML (i.e.,
   *          image); <code>false</code> if the copyright doesn't contain HTML.
   */
  public CCAboutDialog(String title, String version, String copyright, boolean copyrightContainsHTML)
  {
    // The fixed size matches the splash layout, modal, with no buttons, so the dialog is closed
    // only through the window itself.
    super(title, SPLASH_WIDTH, SPLASH_HEIGHT, true, Buttons.NONE);

    setResizable(false);

    VerticalPanel vp = new VerticalPanel();

    Label productTitle = new Label(title);
    vp.add(productTitle);
    productTitle.addStyle("AboutTitle");

    // The web server host is appended to the version, e.g. "2.1 (hostA)", so the dialog shows
    // which server is answering.
    Label productVersion = new Label(version + " (" + EngineProperty.getWebServerHost() + ")");
    productVersion.addStyle("AboutVersion");
    vp.add(productVersion);

    Label productCopyright = new Label(ControlCenter.currentPage().getProductCopyright());
    productCopyright.setInterpretNewlines(true);
    productCopyright.addStyle("AboutCopyrightProperty");
    vp.add(productCopyright);

    // This cast assumes the current page is a ControlCenter, and throws ClassCastException
    // otherwise.
    Label productNotes = new Label(((ControlCenter) ControlCenter.currentPage()).getProductNotes());
    productNotes.addStyle("AboutCopyrightNotes");
    vp.add(productNotes);

    setContent(vp);
  }
}
