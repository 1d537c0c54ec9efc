/*
 * Shows the servers of one type, location and status set as a tab whose title carries the live
 * count of matching servers. The constructor styles the tab label from the first status and sets
 * the first title through updateTitle, which counts the servers with the same filters.
 * createContent builds a ServerTable with those filters plus a status radio bar and keeps it, so
 * filter needs createContent to have run first.
 */
package com.ibm.cc.ui.server;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.generated.Server;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.tab.Tab;
import com.ibm.tenx.ui.tab.TabLabel;

import java.util.ArrayList;
import java.util.List;

class ServersTab extends Tab
{
   private Object _baseTitle;
   private NodeType _serverType;
   private String _location;
   private Server.Status[] _statuses;
   /**
    * -1 can never equal a real count, so the first updateTitle call always writes the title.
    */
   private int _lastCount = -1;
   private ServerTable _lastTableCreated;
   
   /**
    * A null or empty statuses array means no status filter, since updateTitle then adds no status
    * condition.
    */
   ServersTab(Object baseTitle, NodeType serverType, String location, Server.Status... statuses)
   {
      super(baseTitle);
      
      _baseTitle = baseTitle;
      _serverType = serverType;
      _location = location;
      _statuses = statuses;
      
      TabLabel label = new TabLabel(this, baseTitle, baseTitle);
      label.addStyle("ServersTab");
      
      // Only the first status decides the label style
      if (statuses != null)
      {
         for (Server.Status status : statuses)
         {
            // A null status gets the same style as a warning; updateTitle reads it as "status is
            // null". For example, (DOWN, WARNING) gives "DOWN", and (null, DOWN) gives "WARN".
            if (status == null)
            {
               label.addStyle("WARN");
            }
            else
            {
               switch(status)
               {
                  case ACTIVE__STARTED:
         	   	   // READY is shown as up, just like ACTIVE__STARTED.
         	   	   case READY:
	                  label.addStyle("UP");
                     break;
                  case DOWN:
                     label.addStyle("DOWN");
                     break;
                  default:
                     label.addStyle("WARN");
                     break;
               }
            }
            break;
         }
      }
      
      setTitleComponent(label);
      
      updateTitle();
   }
   
   void updateTitle()
   {
      Expression where = null;
      
      if (_serverType != null)
         where = com.ibm.cc.model.Server.TYPE.isEqualTo(_serverType);
      
      if (_location != null)
      {
         where = Expression.and(
            where,
            com.ibm.cc.model.Server.LOCATION.isEqualTo(_location));
      }
      
      // For example, statuses (WARNING, null) give "STATUS in [WARNING code] or STATUS is null",
      // joined by AND to the type and location conditions.
      if ((_statuses != null) && (_statuses.length > 0))
      {
         List<String> statusCodes = new ArrayList<String>();
         
         boolean includesNull = false;
         
         for (Server.Status status : _statuses)
         {
            if (status == null)
               includesNull = true;
            else
               statusCodes.add(status.getCode());
         }
         
         Expression isThisStatus =
            com.ibm.cc.model.Server.STATUS.isIn(statusCodes);
         
         if (includesNull)
            isThisStatus = isThisStatus.or(com.ibm.cc.model.Server.STATUS.isNull());
         
         where = Expression.and(where, isThisStatus);
      }
      
      ObjectQuery<com.ibm.cc.model.Server> query =
         com.ibm.cc.model.Server.select().where(where);
      query.setDistinct(true);
      
      int count = query.executeCount();
      // The title and the ZERO style only change when the count changes, so calling this again
      // with the same data leaves the label as it is.
      if (count != _lastCount)
      {
         setTitle(StringUtil.toString(_baseTitle) + " (" + ServerDataUtil.formatNubmer(count, ServerDataUtil.NumberType.LONG) + ")");
         if (count == 0)
            getTitleComponent().addStyle("ZERO");
         else
            getTitleComponent().removeStyle("ZERO");
         _lastCount = count;
      }
   }

   @Override
   protected Component createContent()
   {
      if (_serverType != null)
         _serverType = _serverType.refetch(false);
      
      // WARNING:  the order of the arguments to this constructor matters!
      _lastTableCreated = new ServerTable(_serverType, _location, _statuses, 3, 18, null, null);

      //add the radiobuttons first, so that we can fire an event as soon as 
      //the table gets created
       new ServersBuiltInTab(_lastTableCreated);
      
      // Force an initial render, because it will be pre-filtered to the
      // current tab, but the initial render will not be.
      _lastTableCreated.refresh();
      
      return _lastTableCreated;
   }

   void filter(String name)
   {
      // The value is set and the change is fired by hand, so the table's listeners act on the new
      // name at once.
      _lastTableCreated.getQuickFilter().setValue(name);
      _lastTableCreated.getQuickFilter().fireValueChanged();
   }
}
