package com.ibm.cc.ui;

import com.ibm.tenx.ui.HyperlinkMenuItem;
import com.ibm.tenx.ui.app.MenuModule;

/**
 * A menu module that redirects to a website
 */
public class BannerURLRedirectModule extends MenuModule
{
  private static final long serialVersionUID = 1L;

  /**
   * Constructor
   * 
   * @param label
   *          the label of the module.
   * @param url
   *          the URL target.
   */
  public BannerURLRedirectModule(Object label, String url)
  {
    // The whole module is just this one hyperlink item, so selecting the module navigates to the
    // URL instead of showing content.
    super(new HyperlinkMenuItem(label, url));
  }

  /**
   * Constructor
   * 
   * @param label
   *          the label of the module.
   * @param url
   *          the URL target.
   * @param target
   *          the link target.
   */
  public BannerURLRedirectModule(Object label, String url, String target)
  {
    // Same as the two-argument form, but the browser window is chosen by target, e.g. "_blank" for
    // a new window or "_self" for the current one.
    super(new HyperlinkMenuItem(label, url, target));
  }
}
