/*
 * Application module titled SYSTEM_STATUS, shown with the debug icon and not stateful.
 * createContent puts a white header band in the north slot of a dock panel, holding a heading and
 * an explanatory label, and fills the centre with the system status overview.
 */
package com.ibm.cc.ui.system;

import com.ibm.cc.i18n.Messages;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.DockPanel;
import com.ibm.tenx.ui.Heading;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.IconDefinition;

public class SystemStatusModule extends Module
{
   public SystemStatusModule()
   {
      super(Messages.SYSTEM_STATUS);
      setStateful(false);
      setIcon(IconDefinition.DEBUG);
   }

   protected Component createContent()
   {
      DockPanel content = new DockPanel();
      content.setMarginTop(10);

      VerticalPanel verticalPanel = new VerticalPanel();
      verticalPanel.setFullWidth();
      verticalPanel.setBackgroundColor(Color.WHITE);
      verticalPanel.setPadding(5, 20, 0, 20);

      Heading heading = new Heading(Messages.SYSTEM_STATUS, 1);
      verticalPanel.add(heading);

      Label label = new Label(Messages.THE_FOLLOWING_DIAGRAM_DEPICTS_THE_DIFFERENT_COMPONENTS_OF_CONTROL_CENTER_AND_THEIR_CURRENT_STATUS);
      label.setMarginTop(5);
      verticalPanel.add(label);
      // The header band takes 70 in the north slot, and the overview fills the rest of the space.
      content.setNorth(verticalPanel, 70);

      content.setCenter(new SystemStatusOverview());

      return content;
   }
}
