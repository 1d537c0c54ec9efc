/*
 * Builds the help menu as a container of three link entries: two open in a new window, and one
 * opens in the same window at a path under the web app's context URL. It has no page of its own.
 */
package com.ibm.cc.ui;

import com.ibm.cc.i18n.Messages;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.app.Module;

/**
 * Help Module
 */
public class HelpModule extends Module
{
  private static final long serialVersionUID = 1L;

  /**
   * Constructor
   */
  public HelpModule()
  {
    super(Messages.HELP);

    add(new BannerURLRedirectModule(Messages.WORKSPACE_GUIDE, "http://docs.example/monitor/workspace.html", "_blank"));
    // Stays empty when there is no web app context, so the workspace link becomes the relative
    // path alone.
    String url = "";
    if (WebAppContext.currentContext() instanceof WebAppContext)
    {
      url = WebAppContext.currentWebAppContext().getContextURL().toString();
    }
    add(new BannerURLRedirectModule(Messages.DISPLAY_WORKSPACE_INSTRUCTIONS, url + "manage#cognospersonalworkspace", "_self"));
    add(new BannerURLRedirectModule(Messages.HELP, "http://docs.example/landing/welcome.html", "_blank"));
  }

  /**
   * No content created.
   */
  protected Component createContent()
  {
    // The module only groups links, so building content for it throws.
    throw new UnsupportedOperationException();
  }
}
