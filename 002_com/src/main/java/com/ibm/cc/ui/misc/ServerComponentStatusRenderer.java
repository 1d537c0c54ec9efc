/*
 * Renders a server component's status cell as an icon and a text label in a panel with spacing 7.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.model.generated.ServerComponent;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.table.TableCellRenderer;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableRow;

public class ServerComponentStatusRenderer
    implements TableCellRenderer
{

  public Object render(TableRow row, TableColumn col)
  {
    // The row must be the model ServerComponent; any other row type throws ClassCastException.
    com.ibm.cc.model.ServerComponent comp = (com.ibm.cc.model.ServerComponent) row;

    ServerComponent.Status status = comp.getStatusEnum();
    // A missing status shows as UNKNOWN, so the icon key is built from a non-null enum, for
    // example "STATUS UNKNOWN".
    if (status == null) {
      status = ServerComponent.Status.UNKNOWN;
    }

    HorizontalPanel hp = new HorizontalPanel(7);
    hp.setSimple();

    Icon icon = new Icon("STATUS " + status.name());
    icon.setTooltip(status.getDisplay());
    hp.add(icon);
    hp.add(new Label(status.getDisplay()));

    return hp;
  }
}
