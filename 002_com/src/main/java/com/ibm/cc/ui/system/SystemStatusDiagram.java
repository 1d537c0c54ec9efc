/*
 * Draws a fixed canvas with a database icon in the centre and a ring of server icons around it,
 * each one linked to the database by a connection. The constructor loads the servers of three node
 * types (keys 0, 98 and 99) and places each group on its own arc of the ring. It records the id of
 * every server it places, so refresh can reload just those servers and pass each one to its icon.
 * getSelectedServer turns the canvas selection into a single Server for the surrounding panel.
 * Event processor labels also show how many servers name that processor as their active event
 * processor.
 */
package com.ibm.cc.ui.system;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.ui.misc.LiveData;
import com.ibm.tenx.db.Aggregation;
import com.ibm.tenx.db.GroupByQuery;
import com.ibm.tenx.db.GroupByResult;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.saas.db.doc.Aggregation.Function;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.canvas.Canvas;
import com.ibm.tenx.ui.canvas.CanvasElement;
import com.ibm.tenx.ui.misc.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SystemStatusDiagram extends Canvas implements LiveData
{
   /**
    * Ids of every server placed on the canvas, in placement order; refresh reloads only these.
    */
   private List<Long> _serverIds = new ArrayList<Long>();

   SystemStatusDiagram()
   {
      super(700, 600);

      int width = 700;
      int height = 575;

      int iconWidth = 48;
      int iconHeight = 48;

      // The centre works out to (350, 287) and the radius to (700 - 200) / 2 = 250, so every
      // server icon's centre lies 250 pixels from the database icon's centre.
      int centerLeft = width / 2;
      int centerTop = height / 2;

      int radius = (width - 200) / 2;

      setBackgroundColor(Color.WHITE);
      setDraggable(false);
      setGridVisible(false);
      setZoomOnMouseWheelEnabled(false);

      // The top-left corner is offset by half of the 48-pixel icon, which puts the database icon
      // at (326, 263) so that its centre is the ring's centre.
      CanvasElement db = new CanvasElement("./images/database.png", Messages.DATABASE.translate(), null, new Color(
            "#222"), centerLeft - iconWidth / 2, centerTop - iconHeight / 2, iconWidth, iconHeight);
      db.setDrawShadows(false);
      db.setMode(CanvasElement.Mode.FIXED);
      db.setEnabled(false);
      add(db);

      List<Server> eventProcessors = Server.getServers(NodeType.findByKey(Integer.valueOf(0)));
      int numEventProcessors = eventProcessors.size();

      // The monitored counts are fetched once, when the diagram is built.
      Map<Long, Integer> serversMonitoredByEventProcessorId = getServersMonitoredByEventProcessorId();

      if (numEventProcessors > 0)
      {
         // The division is done on integers before the result becomes a double, so the step is
         // truncated: 3 processors give 180 / 4 = 45 degrees, and 7 give 22 rather than 22.5. The
         // angles start at 360 minus one step and go down, so 3 processors sit at 315, 270 and 225
         // degrees.
         double degreesPerServer = 180 / (numEventProcessors + 1);
         double radiansPerServer = Math.toRadians(degreesPerServer);
         double startingRadian = Math.toRadians(360.0 - degreesPerServer);

         for (int i = 0; i < numEventProcessors; i++)
         {
            Server eventProcessor = eventProcessors.get(i);
            _serverIds.add(eventProcessor.getId());

            int left = centerLeft + (int) (Math.cos(startingRadian - radiansPerServer * i) * radius);
            // The sine is subtracted because screen y grows downwards, so angles between 180 and
            // 360 degrees (negative sine) put event processors below the database.
            int top = centerTop - (int) (Math.sin(startingRadian - radiansPerServer * i) * radius);

            ServerElement element = new ServerElement(eventProcessor, left - iconWidth / 2, top - iconHeight / 2,
                  iconWidth, iconHeight);
            // A processor that no server names has no group in the map, so its label reads "name
            // (0)".
            Integer serversMonitored = serversMonitoredByEventProcessorId.get(eventProcessor.getId());
            if (serversMonitored == null)
            {
               serversMonitored = 0;
            }
            element.setText(eventProcessor.getDisplayName() + " (" + serversMonitored + ")");
            add(element);

            // Every server icon is linked to the database icon, and the connection that is
            // returned is disabled.
            element.addConnection(db).setEnabled(false);
         }
      }

      List<Server> eventRepositoryServers = Server.getServers(NodeType.findByKey(Integer.valueOf(98)));
      int numEventRepositoryServers = eventRepositoryServers.size();

      if (numEventRepositoryServers > 0)
      {
         // Repository servers fill the upper-right quarter. For example, one server gives a
         // 45-degree step and angle, so its centre lands at x = 350 + 176 = 526 and y = 287 - 176
         // = 111.
         double degreesPerServer = 90 / (numEventRepositoryServers + 1);
         double radiansPerServer = Math.toRadians(degreesPerServer);
         double startingRadian = Math.toRadians(degreesPerServer);

         for (int i = 0; i < numEventRepositoryServers; i++)
         {
            Server eventRepositoryServer = eventRepositoryServers.get(i);
            _serverIds.add(eventRepositoryServer.getId());

            int left = centerLeft + (int) (Math.cos(startingRadian + radiansPerServer * i) * radius);
            int top = centerTop - (int) (Math.sin(startingRadian + radiansPerServer * i) * radius);

            ServerElement element = new ServerElement(eventRepositoryServer, left - iconWidth / 2,
                  top - iconHeight / 2, iconWidth, iconHeight);
            add(element);

            element.addConnection(db).setEnabled(false);
         }
      }

      List<Server> webClientServers = Server.getServers(NodeType.findByKey(Integer.valueOf(99)));
      int numWebClientServers = webClientServers.size();

      if (numWebClientServers > 0)
      {
         double degreesPerServer = 90 / (numWebClientServers + 1);
         double radiansPerServer = Math.toRadians(degreesPerServer);
         // Web client servers start one step past 90 degrees and count upwards, which fills the
         // upper-left quarter and mirrors the repository servers.
         double startingRadian = Math.toRadians(90.0 + degreesPerServer);

         for (int i = 0; i < numWebClientServers; i++)
         {
            Server webClientServer = webClientServers.get(i);
            _serverIds.add(webClientServer.getId());

            int left = centerLeft + (int) (Math.cos(startingRadian + radiansPerServer * i) * radius);
            int top = centerTop - (int) (Math.sin(startingRadian + radiansPerServer * i) * radius);

            ServerElement element = new ServerElement(webClientServer, left - iconWidth / 2, top - iconHeight / 2,
                  iconWidth, iconHeight);
            add(element);

            element.addConnection(db).setEnabled(false);
         }
      }
   }

   @Override
   public void refresh()
   {
      List<Component> children = getComponents();

      // The query is skipped when nothing was placed, so it never runs an IN condition over an
      // empty id list.
      if (children.size() > 0 && !_serverIds.isEmpty())
      {
         // Like the count query below, this query runs with row-level security turned off.
         ObjectQuery<Server> query = Server.select().where(Server.ID.isIn(_serverIds));
         query.setApplyRowLevelSecurity(false);
         List<Server> servers = query.execute();

         for (Server server : servers)
         {
            for (Component child : children)
            {
               // Servers are matched with Server.equals. The break stops at the first match, so
               // each reloaded server updates at most one icon.
               if (child instanceof ServerElement && ((ServerElement) child).getServer().equals(server))
               {
                  ((ServerElement) child).refresh(server);

                  break;
               }
            }
         }
      }
   }

   private static Map<Long, Integer> getServersMonitoredByEventProcessorId()
   {
      // Groups the servers that have an active event processor by that processor and counts each
      // group, which yields a map from processor id to the number of servers it monitors.
      GroupByQuery<Server> query = new GroupByQuery<Server>(Server.DEFINITION, Server.ACTIVE_EVENT_PROCESSOR);
      query = query.where(Server.ACTIVE_EVENT_PROCESSOR.isNotNull());
      query.setApplyRowLevelSecurity(false);   
      Map<Long, Integer> serversMonitoredByEventProcessorId = new HashMap<Long, Integer>();

      Aggregation aggregation = new Aggregation(Function.COUNT, null);
      List<GroupByResult> results = query.execute(aggregation);

      for (GroupByResult result : results)
      {
         // The group value is the event processor's Server object, and its id becomes the map key.
         long eventProcesorId = ((Server) result.getValue(Server.ACTIVE_EVENT_PROCESSOR)).getId();
         int count = result.getCount().intValue();

         serversMonitoredByEventProcessorId.put(eventProcesorId, count);
      }

      return serversMonitoredByEventProcessorId;
   }

   Server getSelectedServer()
   {
      // A server is returned only when exactly one element is selected and it is a server icon;
      // selecting the database icon, several elements or nothing returns null.
      if (getSelectedElements().size() == 1 && getSelectedElements().get(0) instanceof ServerElement)
      {
         ServerElement element = (ServerElement) getSelectedElements().get(0);
         return element.getServer();
      }

      return null;
   }
}
