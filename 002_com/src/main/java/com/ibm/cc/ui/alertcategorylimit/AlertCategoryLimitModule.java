/*
 * Builds the user-preferences screen for alert category limits. A dock panel holds the limit table
 * in its center. When the page carries a type parameter, a breadcrumb bar above the table links
 * back to the personal or role analytics page.
 */
package com.ibm.cc.ui.alertcategorylimit;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.ui.misc.BreadCrumbs;
import com.ibm.cc.ui.misc.ControlCenterModule;
import com.ibm.saas.core.Identifier;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.DockPanel;
import com.ibm.tenx.ui.Hyperlink;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.page.Page;

public class AlertCategoryLimitModule extends ControlCenterModule {
  
  private static final long serialVersionUID = 1L;
  private static final String PARAMETER_TYPE = "type";
  private static final String TYPE_PERSONAL = "personal";
  
  public static final Identifier ID = new Identifier("module.ALERT_CATEGORY_LIMIT");
  
  public AlertCategoryLimitModule() {
    super(Messages.USER_PREFERENCES, ID);

    setDisplayTitleInSecondLevelBanner(false);
  }
  
  @Override
  protected Component createContent() {
    DockPanel dock = new DockPanel();

    String type = StringUtil.toString(Page.currentPage().getParameter(PARAMETER_TYPE));
    if (type != null) {
      Hyperlink workspace = null;
      // Only the exact value "personal" selects the personal link. Any other non-null value, such
      // as type=group, gets the group workspace link to the role page.
      if (type.equals(TYPE_PERSONAL)) {
        String url = WebAppContext.currentWebAppContext().getContextPath() + "/analytics.jsp?type=personal";
        workspace = new Hyperlink(Messages.PERSONAL_WORKSPACE, url);
      } else {
        String url = WebAppContext.currentWebAppContext().getContextPath() + "/analytics.jsp?type=role";
        workspace = new Hyperlink(Messages.GROUP_WORKSPACE, url);
      }
      
      // The breadcrumb bar is docked north with size 36. Without a type parameter the table alone
      // fills the panel.
      dock.setNorth(new BreadCrumbs(workspace, Messages.USER_PREFERENCES), 36);
    }

    dock.setCenter(new AlertCategoryLimitTable());
    
    return dock;
  }
}
