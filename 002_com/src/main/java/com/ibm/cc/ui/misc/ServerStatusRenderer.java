/*
 * Renders a server's status cell as an icon plus the status display text, in a panel with spacing
 * 7.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.model.generated.Server;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.table.TableCellRenderer;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableRow;

public class ServerStatusRenderer
    implements TableCellRenderer
{

  public Object render(TableRow row, TableColumn col)
  {
    // The row must be the model Server; the icon key is "STATUS " plus the enum constant name, and
    // the display text serves as both tooltip and label.
    com.ibm.cc.model.Server server = (com.ibm.cc.model.Server) row;

    Server.Status status = server.getStatusEnum(false);

    HorizontalPanel hp = new HorizontalPanel(7);
    hp.setSimple();

    Icon icon = new Icon("STATUS " + status.name());
    icon.setTooltip(status.getDisplay());
    hp.add(icon);

    Label label = new Label(status.getDisplay());
    hp.add(label);

    return hp;
  }
}
