/*
 * Split panel with the system status diagram on the left, inside a scroll panel, and details of
 * the selected server on the right. It listens to the diagram's selection, and each change calls
 * setServer with the diagram's single selected server or null. The right side then shows either a
 * prompt label or a ServerForm under a heading with the server's name.
 */
package com.ibm.cc.ui.system;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Server;
import com.ibm.cc.ui.server.ServerForm;
import com.ibm.tenx.ui.DockPanel;
import com.ibm.tenx.ui.Heading;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.ScrollPanel;
import com.ibm.tenx.ui.SplitPanel;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.HasContent;

class SystemStatusOverview extends SplitPanel implements SelectionListener
{
   private SystemStatusDiagram _diagram;
   private ServerForm _form;

   SystemStatusOverview()
   {
      super(SplitOrientation.LEFT_RIGHT, 740);
      setBackgroundColor(Color.WHITE);

      _diagram = new SystemStatusDiagram();
      _diagram.addSelectionListener(this);
      _diagram.setRequiresMargin(false);
      _diagram.setRequiresScrollPanel(false);
      ScrollPanel scroll = new ScrollPanel(_diagram, false);
      scroll.setBackgroundColor(Color.WHITE);
      setLeft(scroll);

      // The right pane starts with the prompt, because nothing in the diagram is selected yet.
      setServer(null);
   }

   @Override
   public void onSelectionChanged(SelectionEvent e)
   {
      setServer(_diagram.getSelectedServer());
   }

   private void setServer(Server server)
   {
      String selectedTabTitle = null;
      // Remembers the title of the tab open on the previous server's form, so that switching
      // servers can keep the same tab open.
      if (_form != null && _form.getSelectedTab() != null) 
      {
         selectedTabTitle = _form.getSelectedTab().getTitle();
      }
      if (server == null)
      {
         Label label = new Label(Messages.SELECT_ANY_COMPONENT_FOR_MORE_INFORMATION);
         label.setEmphasized(true);
         label.addStyle(Style.SUBTLE_TEXT);
         setRight(label);
         // Clearing the form means the next server chosen after the prompt opens on the form's
         // default tab.
         _form = null;
      }
      else
      {
         ServerForm form = new ServerForm(server, true, null, null);
         _form = form;
         // Titles are compared without regard to case. If no tab of the new form matches, the form
         // keeps its own default tab.
         if (selectedTabTitle != null)
         {
            for (HasContent tab : form.getTabs())
            {
               if (tab.getTitle().equalsIgnoreCase(selectedTabTitle))
               {
                  form.setSelectedTab(tab);
                  break;
               }
            }
         }

         DockPanel right = new DockPanel();
         Heading heading = new Heading(server.getDisplayName(), 1);
         heading.setMargin(0, 20, 0, 20);
         right.setNorth(heading, 25);
         right.setCenter(form);
         setRight(right);
      }
   }
}
