/*
 * Shows a horizontal pair of radio buttons that choose between active and handled alerts. The
 * choice is kept in the web session under one attribute, so later panels see it. The constructor
 * reads that attribute to preselect a button; when the attribute is missing it selects active and
 * stores that. setDefaultBuiltInTab writes the attribute directly. The listener subclass writes it
 * whenever the selection changes and then calls its refresh.
 */
package com.ibm.cc.ui.alert;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.ui.server.BuiltInTabUtil;
import com.ibm.cc.ui.server.ServerDataUtil;
import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.util.DateRange;
import com.ibm.tenx.ui.RadioButton;
import com.ibm.tenx.ui.RadioButtonGroup;
import com.ibm.tenx.ui.RadioButtonPanel;
import com.ibm.tenx.ui.Session;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;

import javax.servlet.http.HttpSession;

public class AlertBuiltInTab extends RadioButtonPanel
{

  private static final long serialVersionUID = 1L;

  /**
   * Pairs each tab with the integer code stored in the session and the radio group. ALL_ALERTS has
   * a code but gets no button here.
   */
  private enum BuiltInTab
  {
    ALL_ALERTS (0, Messages.BUILT_IN_TAB_ALERTS_ALL.translate()),
    ACTIVE_ALERTS (1, Messages.BUILT_IN_TAB_ALERTS_ACTIVE.translate()),
    HANDLED_ALERTS (2, Messages.BUILT_IN_TAB_ALERTS_HANDLED.translate());

    private BuiltInTab(Integer code, String display)
    {
      _code = code;
      // The message key is the AlertTable class name plus the already translated text, and that
      // text is also its English form.
      _display = new EnglishMessage(AlertTable.class.getName() + "." + display, display);
      _text = display;
    }
    private Integer _code = 0;
    private Message _display = null;
    private String _text = null;

    public Integer getCode()
    {
      return _code;
    }

    public String getDisplay()
    {
      return _display.translate();
    }
    
    public String getText()
    {
      return _text;
    }

  }

  /**
   * Session attribute name under which the selected tab's code is kept.
   */
  private static final String BUILT_IN_ALERTS_TYPE = "BUILT_IN_ALERTS_TYPE";

  private RadioButtonGroup<Integer> _alertTypesGroup = new RadioButtonGroup<Integer>();
  private boolean _isActive;

  public AlertBuiltInTab()
  {
    super(RadioButtonLayout.HORIZONTAL);
    add(new RadioButton(_alertTypesGroup, BuiltInTab.ACTIVE_ALERTS.getCode(), Messages.BUILT_IN_TAB_ALERTS_ACTIVE.translate()));
    add(new RadioButton(_alertTypesGroup, BuiltInTab.HANDLED_ALERTS.getCode(), Messages.BUILT_IN_TAB_ALERTS_HANDLED.translate()));
    
    HttpSession currentSession = BuiltInTabUtil.getCurrentWebSession();
    if (currentSession != null){
      // Holds an Integer code, or null when this session has not chosen a tab yet.
      Integer builtInAlertsTypeObject = (Integer)currentSession.getAttribute(BUILT_IN_ALERTS_TYPE);
      if (builtInAlertsTypeObject == null)
      {
        currentSession.setAttribute(BUILT_IN_ALERTS_TYPE, BuiltInTab.ACTIVE_ALERTS.getCode());
        setActiveStatus();
      }
      else if (builtInAlertsTypeObject == BuiltInTab.HANDLED_ALERTS.getCode())
      {
        setHanldedStatus();
      }
      else
      {
        // Any stored code other than the handled one, including the all-alerts code 0, selects
        // active.
        setActiveStatus();
      }
      // Without a web session no button is preselected, the style is not added, and _isActive
      // stays false.
      addStyle("BUILT_IN_TAB");
    }    
  }

  /**
   * Only writes the session attribute. Panels already built keep their selection; the next
   * AlertBuiltInTab constructed will preselect this tab.
   */
  public static void setDefaultBuiltInTab(boolean isActive)
  {
    HttpSession currentSession = BuiltInTabUtil.getCurrentWebSession();
    if(isActive)
    {
      currentSession.setAttribute(BUILT_IN_ALERTS_TYPE, BuiltInTab.ACTIVE_ALERTS.getCode());  
    }
    else
    {
      currentSession.setAttribute(BUILT_IN_ALERTS_TYPE, BuiltInTab.HANDLED_ALERTS.getCode());        
    }
  }
  
  private void setHanldedStatus()
  {
    _alertTypesGroup.setValue(BuiltInTab.HANDLED_ALERTS.getCode());
    _isActive = false;
  }

  private void setActiveStatus()
  {
    _alertTypesGroup.setValue(BuiltInTab.ACTIVE_ALERTS.getCode());
    _isActive = true;
  }

  public void addAlertBuiltInValueListener(AlertBuiltInTabValueListener listener)
  {
    _alertTypesGroup.addValueListener(listener);
  }

  public void removeAlertBuiltInValueListener(AlertBuiltInTabValueListener listener)
  {
    _alertTypesGroup.removeValueListener(listener);
  }

  /**
   * Subclasses supply refresh. onValueChanged stores the new choice in the session first, so a
   * panel built during refresh preselects it.
   */
  public abstract static class AlertBuiltInTabValueListener implements ValueListener
  {
    private static final long serialVersionUID = 1L;

    public abstract void refresh();
    
    public void onValueChanged(ValueEvent e)
    {     
      HttpSession currentSession = Session.currentSession().getSession();
      Integer alertType = (Integer)e.getValue();
      // Any value other than the active code is stored as handled.
      if (alertType == BuiltInTab.ACTIVE_ALERTS.getCode())
        currentSession.setAttribute(BUILT_IN_ALERTS_TYPE, BuiltInTab.ACTIVE_ALERTS.getCode());
      else
        currentSession.setAttribute(BUILT_IN_ALERTS_TYPE, BuiltInTab.HANDLED_ALERTS.getCode());

      refresh();
    }
  }

  /**
   * @return _isActive
   */
  public boolean getAlertType()
  {
    return _isActive;
  }

  /**
   * Both selections return the default range.
   */
  public DateRange getDateRange()
  {
    if (_isActive)
    {
      return ServerDataUtil.getDefaultRange();
    }
    else
    {
      return ServerDataUtil.getDefaultRange();
    }
  }
}
