/*
 * Reuses the library's mail status module under this application's title and icon set.
 */
package com.ibm.cc.ui;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.core.Identifier;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.page.Page;

public class MailModule extends com.ibm.tenx.app.admin.config.ui.mail.MailModule
{
  public static final Identifier ID = new Identifier("module.Mail");

  public MailModule()
  {
    // Only the title and icons change; all other behaviour comes from the library module.
    setTitle(Messages.MAIL_STATUS);

    // The plain icon uses a fixed dark color. The active icon uses the current page's primary icon
    // color, so a current page must exist at construction. The selected icon is white.
    setIcon(new Icon(IconDefinition.EMAIL, new Color("#31424D"), Icon.Size.MEDIUM));
    setActiveIcon(new Icon(IconDefinition.EMAIL, Page.currentPage().getStyleDefaults().getPrimaryIconColor(), Icon.Size.MEDIUM));
    setSelectedIcon(new Icon(IconDefinition.EMAIL, Color.WHITE, Icon.Size.MEDIUM));
  }
}
