package com.ibm.cc.ui.server;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Server;
import com.ibm.tenx.ui.RadioButton;
import com.ibm.tenx.ui.RadioButtonGroup;
import com.ibm.tenx.ui.RadioButtonPanel;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;

import javax.servlet.http.HttpSession;

public class ServersBuiltInTab extends RadioButtonPanel
{
   /**
    * Session attribute key that keeps the last chosen status filter for the length of the web
    * session.
    */
   private static final String BUILT_IN_SERVERS_TYPE = "BUILT_IN_SERVERS_TYPE";
   
   /**
    * This value is also the fallback for any stored or chosen value that does not match a status
    * code.
    */
   private static final String ALL_SERVERS = "All";
   
   private RadioButtonGroup<Object> _serverButtonGroup = null;
   
   // Members for holding and refreshing the table associated with the built in
   // tab.
   private ServerTable _table = null;
   
   public ServersBuiltInTab(final ServerTable table)
   {
      super(RadioButtonPanel.RadioButtonLayout.HORIZONTAL);
      _table = table;
      _serverButtonGroup = new RadioButtonGroup<Object>();


      // Add the four status filter radio buttons (in a very special order!)

      // This is like a super quick filter
      add(new RadioButton(
         _serverButtonGroup,
         ServersBuiltInTab.ALL_SERVERS,
         UIMessages.ALL_OBJECTS.args(com.ibm.cc.model.Server.DEFINITION.getPlural())));
      add(new RadioButton(
         _serverButtonGroup,
         Server.Status.DOWN.getCode(),
         Messages.DOWN.translate()));
      add(new RadioButton(
         _serverButtonGroup,
         Server.Status.WARNING.getCode(),
         Messages.WARNING.translate()));
      add(new RadioButton(
         _serverButtonGroup,
         Server.Status.ACTIVE__STARTED.getCode(),
         Messages.ACTIVE.translate()));

      addStyle("BUILT_IN_TAB");

      // Select the filter that was last chosen in this session
      final HttpSession currentSession = BuiltInTabUtil.getCurrentWebSession();
      // Without a session no filter is restored and the buttons start with none selected.
      if (currentSession != null)
      {
         String builtInServerTypeObject = (String)currentSession.getAttribute(BUILT_IN_SERVERS_TYPE);

         // This will be null the first time in the session
         if (builtInServerTypeObject == null)
         {
            // Set the default to all!
            currentSession.setAttribute(BUILT_IN_SERVERS_TYPE, ALL_SERVERS);

            // Select the "All" tab
            _serverButtonGroup.setValue(ALL_SERVERS);
         }
         else 
         {
            if (builtInServerTypeObject.equals(Server.Status.DOWN.getCode()))
            {
               // Set the default tab to be the last selected in the session
               _serverButtonGroup.setValue(Server.Status.DOWN.getCode());
               refreshTableByStatus(currentSession, Server.Status.DOWN.getCode()); 
            }
            else if (builtInServerTypeObject.equals(Server.Status.WARNING.getCode()))
            {
               // Set the default tab to be the last selected in the session
               _serverButtonGroup.setValue(Server.Status.WARNING.getCode());
               refreshTableByStatus(currentSession, Server.Status.WARNING.getCode()); 
            }
            else if (builtInServerTypeObject.equals(Server.Status.ACTIVE__STARTED.getCode()))
            {
               // Set the default tab to be the last selected in the session
               _serverButtonGroup.setValue(Server.Status.ACTIVE__STARTED.getCode());
               refreshTableByStatus(currentSession, Server.Status.ACTIVE__STARTED.getCode()); 
            }
            else 
            {
               // Any other stored value falls back to "All", the most general filter.
               _serverButtonGroup.setValue(ALL_SERVERS);
               refreshTableByStatus(currentSession, ALL_SERVERS);
            }
         }
      }

      // When the status filter value changes update the table with the new values
      _serverButtonGroup.addValueListener(new ValueListener()
      {
         // The listener is added after the restore above, so setting the saved value does not
         // trigger a second refresh.
         public void onValueChanged(ValueEvent e)
         {
            String statusValue = e.getValue().toString();

            // currentSession may be null here; refreshTableByStatus then only refreshes the
            // table.
            refreshTableByStatus(currentSession, statusValue);
         }
      });

      table.getToolbar().addLeft(this);
      table.getToolbar().addStyle("SERVERS_INTERNAL_TABLE");
   }


   
   /**
    * Figures out the status filter and (if need be) updates the underlying table 
    * with the new data.
    * 
    * @param currentSession
    * @param statusValue
    */
   private void refreshTableByStatus(HttpSession currentSession, String statusValue)
   {
      if (statusValue == null)
      {
         return;
      }

      // Refresh the table based on the status specified, rather than
      // filtering on it client side. 
      if (statusValue.equals(Server.Status.DOWN.getCode()))
      {
         _table.refreshContent(new Server.Status[] { Server.Status.DOWN });
         if (currentSession != null)
            currentSession.setAttribute(BUILT_IN_SERVERS_TYPE, Server.Status.DOWN.getCode());
      }
      else if (statusValue.equals(Server.Status.WARNING.getCode()))
      {
         // The "Warning" filter covers every status that is neither up nor down, including servers
         // whose status is null.
         _table.refreshContent(new Server.Status[] {
            Server.Status.ERROR, 
            Server.Status.PAUSING_MONITORING, 
            Server.Status.PAUSED,
            Server.Status.RESUMING_MONITORING,
            Server.Status.SHUNNED,
            Server.Status.STOPPED,
            Server.Status.UNKNOWN,
            Server.Status.WARNING,
            null 
         });
         
         if (currentSession != null)
            currentSession.setAttribute(BUILT_IN_SERVERS_TYPE, Server.Status.WARNING.getCode());
      }
      else if (statusValue.equals(Server.Status.ACTIVE__STARTED.getCode()))
      {
         // "Active" also takes in READY servers.
         _table.refreshContent(new Server.Status[] { Server.Status.ACTIVE__STARTED, Server.Status.READY });
         if (currentSession != null)
            currentSession.setAttribute(BUILT_IN_SERVERS_TYPE, Server.Status.ACTIVE__STARTED.getCode());
      }
      else 
      {
         // A null status list means no status filter, so all servers are shown.
         _table.refreshContent(null);
         if (currentSession != null)
            currentSession.setAttribute(BUILT_IN_SERVERS_TYPE, ALL_SERVERS);
      }
   }
   
   /**
    * Changes the default server listing filter stored in the session.
    * 
    * @param alarmState - The current alarm state of the server
    */
   public static void setDefaultBuiltInTab(Server.Status alarmState)
   {
      // Store the filter matching the given state in the session
      final HttpSession currentSession = BuiltInTabUtil.getCurrentWebSession();
      
      // Any state other than the three with their own button, including null, stores "All". The
      // session must exist, because it is used without a null check.
      if(alarmState==Server.Status.ACTIVE__STARTED)
      {
         currentSession.setAttribute(BUILT_IN_SERVERS_TYPE,
            Server.Status.ACTIVE__STARTED.getCode());
      }
      else if(alarmState==Server.Status.DOWN)
      {
         currentSession.setAttribute(BUILT_IN_SERVERS_TYPE,
            Server.Status.DOWN.getCode());
      }
      else if(alarmState==Server.Status.WARNING)
      {
         currentSession.setAttribute(BUILT_IN_SERVERS_TYPE,
            Server.Status.WARNING.getCode());
      }
      else
      {
         currentSession.setAttribute(BUILT_IN_SERVERS_TYPE,
            ServersBuiltInTab.ALL_SERVERS);
      }
   }
}
