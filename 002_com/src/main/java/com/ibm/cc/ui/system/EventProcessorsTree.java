/*
 * Shows the event processor servers as a flat, single-select tree with one leaf root per server.
 * Each label shows a status icon, then the display name, with a star for the controller, and the
 * monitored server count. Each node builds a ServerForm with a save toolbar the first time it is
 * asked and then caches it; the form is editable for role admins. Later selections refresh the
 * node's label and the form's status. refresh only adds roots for servers not yet present and
 * never removes a root.
 */
package com.ibm.cc.ui.system;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.Server;
import com.ibm.cc.ui.misc.LiveData;
import com.ibm.cc.ui.server.ServerForm;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.PersistenceListener;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.action.ActionButton;
import com.ibm.tenx.ui.action.SaveAction;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.tree.Tree;
import com.ibm.tenx.ui.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

class EventProcessorsTree
    extends Tree
    implements LiveData
{
  EventProcessorsTree(List<Server> eventProcessors)
  {
    setMultipleSelect(false);
    refresh(eventProcessors);
  }

  /**
   * Reloads the servers of the node type with key 0 and appends any new ones. Existing roots keep
   * their nodes, forms and labels, and servers that have disappeared stay in the tree.
   */
  public void refresh()
  {
    List<Server> eventProcessors = Server.getServers(NodeType.findByKey(Integer.valueOf(0)));
    refresh(eventProcessors);
  }

  private void refresh(List<Server> eventProcessors)
  {
    for (Server eventProcessor : eventProcessors)
    {
      boolean alreadyAdded = false;
      for (TreeNode root : getRoots())
      {
        // Membership is tested with ObjectUtil.equals on the node value, so a server equal to an
        // existing root is skipped, and duplicates within the list collapse into one root.
        if (ObjectUtil.equals(root.getValue(), eventProcessor))
        {
          alreadyAdded = true;
          break;
        }
      }
      if (!alreadyAdded)
      {
        addRoot(new EventProcessorNode(eventProcessor));
      }
    }
  }

  static final class EventProcessorNode
      extends TreeNode
      implements LiveData
  {
    /**
     * _form is created on the first getContent call and reused after that. _updateCountOnSelection
     * lets the caller suppress the label refresh on a selection.
     */
    private ServerForm _form;
    private boolean _updateCountOnSelection = true;

    private EventProcessorNode(Server eventProcessor)
    {
      super(eventProcessor, new IconAndText(eventProcessor));
      setLeaf(true);
      // Checks that a component exists before widening the first one.
      if (getComponents().size() > 0)
      {
        getComponent(0).setWidth(Extent.FULL);
      }
    }

    @Override
    public void refresh()
    {
      ((IconAndText) getComponent()).refresh(true);
      if (_form != null)
      {
        Server eventProcessor = (Server) getValue();
        eventProcessor = eventProcessor.refetch(false);

        _form.updateStatusEtc(eventProcessor);
      }
    }

    public List<TreeNode> createChildren()
    {
      return new ArrayList<TreeNode>();
    }

    ServerForm getContent()
    {
      if (_form == null)
      {
        // Override the global tabHeight only while building the form
        int origTabHeight = Page.currentPage().getStyleDefaults().getTabHeight();
        // The try/finally restores the original tab height even if building the form throws. This
        // keeps the value of 36 from reaching forms built later on the page.
        try
        {
          Server eventProcessor = (Server) getValue();
          eventProcessor = eventProcessor.refetch(false);

          Page.currentPage().getStyleDefaults().setTabHeight(36);
          _form = new ServerForm(eventProcessor, false, null, null);
          // Adds an unnamed group for the save toolbar field that follows.
          _form.addGroup(null, 1);
          SaveAction saveAction = new SaveAction();
          saveAction.setForm(_form);
          ActionButton save = new ActionButton(saveAction, true);

          FlowPanel fp = new FlowPanel();
          fp.setStyle("TOOLBAR");
          fp.addStyle("SimpleFormToolbar");
          fp.addStyle("TOOLBAR_RIGHT");
          fp.setMarginBottom(40);
          fp.add(save);
          _form.addField(fp);

          Role role = ControlCenterUser.currentUser().getRole();
          // Only role admins get the form in edit mode; other users keep the form's default mode.
          if (role.isRoleAdmin())
          {
            _form.setMode(FormMode.EDIT);
          }

          // With the flag off, as during the panel's first selection, the label keeps what the
          // constructor drew. Otherwise the label is redrawn from the just-refetched server.
          if (_updateCountOnSelection)
          {
            ((IconAndText) getComponent()).refresh(eventProcessor);
          }
        }
        finally
        {
          // Reset tab height
          Page.currentPage().getStyleDefaults().setTabHeight(origTabHeight);
        }
      }
      else if (_updateCountOnSelection)
      {
        // Later selections refresh the cached node's label and form status instead of building a
        // new form.
        refresh();
      }

      return _form;
    }

    void setUpdateCountOnSelection(boolean updateCountOnSelection)
    {
      _updateCountOnSelection = updateCountOnSelection;
    }
  }

  /**
   * Label panel for one processor. It is redrawn in full on each refresh and on every Server
   * create, update or delete event it receives as a PersistenceListener.
   */
  private static final class IconAndText
      extends HorizontalPanel
      implements PersistenceListener
  {
    private Server _eventProcessor;

    private IconAndText(Server eventProcessor)
    {
      _eventProcessor = eventProcessor;

      setSimple();
      refresh(false);
      setWidth(Extent.FULL);
    }

    /**
     * true refetches the held server with refetch(true) before redrawing; false redraws from the
     * held instance, as the constructor does.
     */
    private void refresh(boolean refresh)
    {
      if (refresh)
      {
        _eventProcessor = _eventProcessor.refetch(true);
      }
      refresh(_eventProcessor);
    }

    /**
     * Clears the panel and rebuilds the icon and label. For example, a controller named ep1 that
     * monitors 12 servers reads "ep1* (12)", with the count formatted by the context's integer
     * format.
     */
    private void refresh(Server eventProcessor)
    {
      _eventProcessor = eventProcessor;
      removeAll();
      add(new Icon("STATUS " + _eventProcessor.getStatusEnum(true).name()));
      Label label = new Label();
      label.setMarginLeft(5);
      add(label);
      int count = _eventProcessor.getCurrentlyMonitoredServerCount();
      StringBuffer sb = new StringBuffer();
      sb.append(_eventProcessor.getDisplayName());
      if (_eventProcessor.isController())
      {
        sb.append("*");
      }
      sb.append(" (");
      sb.append(Context.currentContext().getIntegerFormat().format(count));
      sb.append(")");
      label.setText(sb.toString());
    }

    public void entityCreated(Entity created)
    {
      updateTitleMaybe(created);
    }

    public void entityUpdated(Entity updated)
    {
      updateTitleMaybe(updated);
    }

    public void entityDeleted(Entity deleted)
    {
      updateTitleMaybe(deleted);
    }

    private void updateTitleMaybe(Entity entity)
    {
      // Any Server entity triggers a refresh, because the entity is not compared with
      // _eventProcessor.
      if (entity instanceof Server)
      {
        refresh(true);
      }
    }
  }
}
