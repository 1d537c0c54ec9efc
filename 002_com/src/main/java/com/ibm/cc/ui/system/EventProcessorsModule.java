/*
 * Builds the event processors screen. A title heading sits over either an error message, when no
 * server of the node type with key 0 exists, or a split panel with a tree of those servers on the
 * left and the selected server's form on the right. Selecting a tree node swaps the right-hand
 * form and keeps the open tab by index. Dropping a server panel on a node reassigns that server,
 * asking first when it uses SNMP traps. A rebalance button shows a warning sized to the trap
 * counts and, once confirmed, starts the rebalance service.
 */
package com.ibm.cc.ui.system;

import com.ibm.cc.action.server.AssignProcessorAction;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.svc.controller.RebalanceServersService;
import com.ibm.cc.ui.server.ServerForm;
import com.ibm.cc.ui.server.ServerPanel;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.DockPanel;
import com.ibm.tenx.ui.ErrorMessage;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.Heading;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Hyperlink;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.ScrollPanel;
import com.ibm.tenx.ui.SplitPanel;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.DropEvent;
import com.ibm.tenx.ui.event.DropListener;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.HasContent;
import com.ibm.tenx.ui.tree.TreeNode;
import com.ibm.tenx.ui.window.ConfirmationDialog;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.InformationDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.text.Format;
import java.util.List;

public class EventProcessorsModule
    extends Module
{
  /**
   * Sets the title and the normal and selected icons, whose style names carry the class's simple
   * name, for example "MODULE EventProcessorsModule-selected", and marks the module as not
   * stateful.
   */
  public EventProcessorsModule()
  {
    super(Messages.EVENT_PROCESSORS);
    setIcon(new Icon("MODULE " + getClass().getSimpleName()));
    setSelectedIcon(new Icon("MODULE " + getClass().getSimpleName() + "-selected"));
    setStateful(false);
    setDisplayTitleInSecondLevelBanner(true);
  }

  /**
   * Loads the event processors each time content is built. The empty check matters because
   * EventProcessorsContent reads the first tree root without checking.
   */
  @Override
  protected Component createContent()
  {
    DockPanel content = new DockPanel();

    Heading h = new Heading(getTitle(), 1);
    h.setMargin(10, 0, 0, 20);
    content.setNorth(h, 40);

    List<Server> eventProcessors = Server.getServers(NodeType.findByKey(Integer.valueOf(0)));
    if (eventProcessors.isEmpty())
    {
      content.setCenter(new ErrorMessage(Messages.NO_EVENT_PROCESSORS_FOUND));
    }
    else
    {
      content.setCenter(new EventProcessorsContent(eventProcessors));
    }

    return content;
  }

  /**
   * Split panel that listens to its own tree for selection and drop events. The two dragged fields
   * carry a drop's server and target processor into the confirmation dialog's listener, which runs
   * when that dialog closes, after onComponentDropped has returned.
   */
  private static final class EventProcessorsContent
      extends SplitPanel
      implements SelectionListener, DropListener
  {
    private EventProcessorsTree _tree;
    private Server draggedToEPNode;
    private Server draggedServer;

    private EventProcessorsContent(List<Server> eventProcessors)
    {
      // The left pane starts 250 wide.
      super(SplitPanel.SplitOrientation.LEFT_RIGHT, 250);

      _tree = new EventProcessorsTree(eventProcessors);
      _tree.setRequiresScrollPanel(false);
      _tree.setRequiresMargin(true);
      _tree.addSelectionListener(this);
      _tree.addDropListener(this);

      Component left = null;
      // The rebalance button is offered only with at least two processors and a granted rebalance
      // service definition. Otherwise the tree sits directly in a borderless scroll panel.
      if ((eventProcessors.size() > 1) && RebalanceServersService.FACTORY.getDefinition().isGranted())
      {
        DockPanel north = new DockPanel();

        HorizontalPanel iconContainer = new HorizontalPanel();
        IconButton rebalance = new IconButton(new Icon("REBALANCE"), Messages.REBALANCE_SERVERS, Messages.REBALANCE_SERVERS);
        rebalance.addActionListener(new ActionListener()
        {
          public void onActionPerformed(ActionEvent e)
          {
            doRebalance();
          }
        });
        iconContainer.add(rebalance);
        iconContainer.addStyle("REBALANCE_CONTAINER");
        north.setNorth(iconContainer, 60);

        ScrollPanel scroll = new ScrollPanel(_tree);
        scroll.setBorderVisible(false);
        north.setCenter(scroll);

        left = north;
      }
      else
      {
        left = new ScrollPanel(_tree);
        ((ScrollPanel) left).setBorderVisible(false);
      }

      left.setBackgroundColor(Color.WHITE);
      setLeft(left);

      // select the first node without updating its count, then re-enable count updates

      EventProcessorsTree.EventProcessorNode firstProcessorNode = (EventProcessorsTree.EventProcessorNode) _tree.getRoots().get(0);
      // get(0) cannot fail here, because createContent builds this panel only for a non-empty list
      // and refresh adds a root for every distinct server. Firing the selection runs
      // onSelectionChanged, which shows the first processor's form while its count refresh is
      // switched off.
      firstProcessorNode.setUpdateCountOnSelection(false);
      _tree.setSelectedNode(firstProcessorNode);
      _tree.fireSelectionChanged();
      firstProcessorNode.setUpdateCountOnSelection(true);
    }

    /**
     * Counts the servers that use SNMP traps and those among them that match the reassign policy
     * code. It picks one of four warnings from the two counts and shows it in a confirmation
     * dialog; the rebalance starts only if the dialog closes without being cancelled. For example,
     * 5 trap servers with 2 matching give the two-part FOUR warning in a dialog 445 high, while 0
     * trap servers give warning ONE at a height of 225.
     */
    private void doRebalance()
    {
      Expression usesTraps = Server.USES_SNMPTRAP.isTrue();
      Expression notPinned = Server.MONITORED_SVR_REASSIGN_POLICY
          .isEqualTo(com.ibm.cc.model.generated.Server.MonitoredSvrReassignPolicy.DO_NOT_TEMPORARILY_MONITOR_SERVER_DURING_FAILOVER.getCode());

      int serversUsingTrapsCount = Server.select().where(usesTraps).executeCount();
      int unpinnedServersUsingTrapsCount = Server.select().where(usesTraps.and(notPinned)).executeCount();

      StringBuffer warning = new StringBuffer();
      int height = 225;
      // Any trap server adds 220 to the dialog height to fit the longer warning text. The counts
      // are formatted with the context's integer format.
      if (serversUsingTrapsCount > 0)
      {
        Format format = Context.currentContext().getIntegerFormat();
        height = height + 220;
        if (unpinnedServersUsingTrapsCount > 0)
        {
          // Equal counts mean every trap server matches the policy, so the THREE message with one
          // count is used. A smaller matching count selects FOUR, which names both counts.
          if (unpinnedServersUsingTrapsCount == serversUsingTrapsCount)
          {
            warning.append(Messages.REBALANCE_WARNING_THREE.args(format.format(serversUsingTrapsCount)).translate());
          }
          else
          {
            warning.append(Messages.REBALANCE_WARNING_FOUR_P1.args(format.format(serversUsingTrapsCount), format.format(unpinnedServersUsingTrapsCount))
                .translate());
            warning.append(Messages.REBALANCE_WARNING_FOUR_P2.translate());
          }
        }
        else
        {
          // Trap servers exist, but none of them match the policy code.
          warning.append(Messages.REBALANCE_WARNING_TWO_P1.args(format.format(serversUsingTrapsCount)).translate());
          warning.append(Messages.REBALANCE_WARNING_TWO_P2.translate());
        }
      }
      else
      {
        // No server uses traps.
        warning.append(Messages.REBALANCE_WARNING_ONE.translate());
      }

      HTML warningMsgHtml = new HTML(warning.toString());

      VerticalPanel vp = new VerticalPanel();
      vp.add(warningMsgHtml);

      // Inserting link to the documentation
      Hyperlink link = new Hyperlink(Messages.LEARN_MORE.translate(),
          "http://help.example/admin/rebalance_servers.html");
      // The help link opens in a new browser window.
      link.setTarget("_blank");
      vp.add(link);

      ConfirmationDialog dialog = new ConfirmationDialog(Messages.REBALANCE_SERVERS, vp);
      dialog.setHeight(height);
      dialog.setWidth(500);
      dialog.addListener(new WindowListener()
      {
        public void windowClosed(WindowEvent e)
        {
          // A close without cancel means the user confirmed. create(true) starts the rebalance,
          // and a ServerForm on the right then reloads its servers. A BaseException shows an error
          // dialog instead of the information dialog.
          if (!e.isCancelled())
          {
            try
            {
              ((RebalanceServersService) RebalanceServersService.FACTORY.newInstance()).create(true);
              if (getRightComponent() instanceof ServerForm)
              {
                ((ServerForm) getRightComponent()).refreshServers();
              }
              new InformationDialog(Messages.REBALANCE_INITIATED,
                  Messages.REBALANCE_HAS_BEEN_INITIATED__PLEASE_ALLOW_UP_TO_TWO_MINUTES_FOR_REBALANCING_TO_COMPLETE).setVisible(true);
            }
            catch (BaseException ex)
            {
              new ErrorDialog(ex).setVisible(true);
            }
          }
        }
      });
      dialog.setVisible(true);

      // Set focus to the link
      link.focus();
    }

    @Override
    public void onSelectionChanged(SelectionEvent e)
    {
      TreeNode node = _tree.getSelectedNode();
      if (node == null)
      {
        removeRight();
      }
      else
      {
        ServerForm existingForm = (ServerForm) getRightComponent();
        // getContent builds the node's form on its first call and returns the same instance after
        // that.
        ServerForm newForm = ((EventProcessorsTree.EventProcessorNode) node).getContent();
        if (existingForm != null)
        {
          // Keep the same tab selected, matched by index
          int selectedTabIndex = existingForm.getTabs().indexOf(existingForm.getSelectedTab());
          // Index 0, or -1 when no tab is found, leaves newForm's own tab selection. For example,
          // index 2 open before selects newForm's tab at index 2, which requires both forms to
          // have the same tab list.
          if (selectedTabIndex > 0)
          {
            newForm.setSelectedTab((HasContent) newForm.getTabs().get(selectedTabIndex));
          }
        }
        setRight(newForm);
      }
    }

    /**
     * Walks up from the dragged component to find a ServerPanel, then up from the drop target to
     * find an EventProcessorNode, and assigns that server to that processor. A drop that has no
     * ServerPanel among the dragged component's ancestors, or no EventProcessorNode among the
     * target's, does nothing.
     */
    public void onComponentDropped(DropEvent e)
    {
      Component dragged = e.getDragged();
      while (dragged != null)
      {
        if (dragged instanceof ServerPanel)
        {
          Server server = ((ServerPanel) dragged).getServer();
          // The server and the processor are both refetched before use, so the assignment works
          // from reloaded entities.
          server = server.refetch(false);
          Component droppedUpon = e.getDroppedUpon();
          while (droppedUpon != null)
          {
            if ((Object) droppedUpon instanceof EventProcessorsTree.EventProcessorNode)
            {
              Server eventProcessor = (Server) ((EventProcessorsTree.EventProcessorNode) (Object) droppedUpon).getValue();
              eventProcessor = eventProcessor.refetch(false);
              // These are kept in fields because the confirmation listener below runs later, reads
              // them and refetches them again at that point.
              draggedToEPNode = eventProcessor;
              draggedServer = server;

              // Check if the server is using traps
              if (server.isUsesSNMPTrap())
              {
                // Servers that use traps need confirmation first; any other server is assigned at
                // once.
                ConfirmationDialog dialog = new ConfirmationDialog(Messages.WARNING, Messages.ARE_YOU_SURE_YOU_WANT_TO_REASSIGN_THIS_SERVER);
                dialog.setWidth(435);
                dialog.addListener(new WindowListener()
                {
                  public void windowClosed(WindowEvent e)
                  {
                    if (!e.isCancelled())
                    {
                      try
                      {
                        draggedServer = draggedServer.refetch(false);
                        draggedToEPNode = draggedToEPNode.refetch(false);
                        ((AssignProcessorAction) AssignProcessorAction.FACTORY.newInstance()).assignProcessor(draggedServer, draggedToEPNode, true);
                      }
                      catch (BaseException ex)
                      {
                        new ErrorDialog(ex).setVisible(true);
                      }
                    }
                  }
                });
                dialog.setVisible(true);
              }
              else
              {
                try
                {
                  ((AssignProcessorAction) AssignProcessorAction.FACTORY.newInstance()).assignProcessor(server, eventProcessor, true);
                }
                catch (BaseException ex)
                {
                  new ErrorDialog(ex).setVisible(true);
                }
              }
              // Stops searching the drop target's ancestors once a processor node has handled the
              // drop.
              break;
            }
            droppedUpon = droppedUpon.getParent();
          }
        }
        dragged = dragged.getParent();
      }
    }
  }
}
