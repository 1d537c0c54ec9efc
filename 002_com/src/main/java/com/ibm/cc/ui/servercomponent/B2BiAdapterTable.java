/*
 * Shows B2Bi adapter components in a table with adapter-specific columns and makes the perimeter
 * server column a link. Clicking a link queries the components of the same server for a perimeter
 * server whose name equals the clicked value. The first match opens in a form dialog with a Close
 * button; with no match an information dialog says nothing more is available.
 */
package com.ibm.cc.ui.servercomponent;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.generated.ServerComponent;
import com.ibm.saas.core.format.BooleanFormat;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.ui.form.FormDialog;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableRow;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.InformationDialog;

import java.util.List;

public class B2BiAdapterTable extends ServerComponentTable {
  public B2BiAdapterTable(NodeType serverType, Server server, String componentType, String location, ServerComponent.Status... statuses) {
    super(serverType, server, componentType, location, statuses);

    // Subtype values appear under the type column's label, so users see the subtype as the
    // component's type.
    addColumn(com.ibm.cc.model.ServerComponent.SUBTYPE, com.ibm.cc.model.ServerComponent.TYPE.getColumnLabel());
    addColumn(com.ibm.cc.model.ServerComponent.ENVIRONMENT);
    // This is the only hyperlink column, so hyperlinkClicked does not check which column was
    // clicked.
    addColumn(com.ibm.cc.model.ServerComponent.PERIMETER_SERVER).setType(TableColumn.Type.HYPERLINK);
    addColumn(com.ibm.cc.model.ServerComponent.PS_STATE);
    addColumn(com.ibm.cc.model.ServerComponent.LICENSED).setFormat(new BooleanFormat());
    addColumn(com.ibm.cc.model.ServerComponent.PROTOCOL);
    addColumn(com.ibm.cc.model.ServerComponent.SYSTEM_SERVICE).setFormat(new BooleanFormat());
    addColumn(com.ibm.cc.model.ServerComponent.SERVICE_NAME);
  }

  @Override
  public void hyperlinkClicked(TableRow row, TableColumn column) {
    // Rows must be model ServerComponent instances, or this cast throws ClassCastException.
    com.ibm.cc.model.ServerComponent svrComp = (com.ibm.cc.model.ServerComponent) row;
    String perimeterServer = svrComp.getPerimeterServer();
    // Rows with no perimeter server do nothing when clicked.
    if (perimeterServer != null) {
      Expression isThisServer = com.ibm.cc.model.ServerComponent.SERVER.isEqualTo(svrComp.getServer());
      Expression isPerimeterServer = com.ibm.cc.model.ServerComponent.TYPE.isEqualTo(ServerComponent.Type.PERIMETER_SERVER);
      Expression isThisPerimeterServer = com.ibm.cc.model.ServerComponent.NAME.isEqualTo(perimeterServer);
      // All three conditions must hold. For example, clicking "ps1" on server A finds only the
      // perimeter server named ps1 on server A, not one with the same name on another server.
      Expression where = isThisServer.and(isPerimeterServer).and(isThisPerimeterServer);
      List<com.ibm.cc.model.ServerComponent> perimeterServers = com.ibm.cc.model.ServerComponent.select().where(where).execute();
      if (!perimeterServers.isEmpty()) {
        ServerComponentForm form = new ServerComponentForm();
        // If several components match, only the first one returned is shown.
        form.setData(perimeterServers.get(0));

        FormDialog dialog = new FormDialog(form, false, Buttons.CLOSE);
        dialog.getCloseButton().setPrimary(true);
        dialog.setMaximizable(true);
        dialog.setMinimizable(true);
        dialog.setVisible(true);
      } else {
        new InformationDialog(Messages.NO_INFORMATION_AVAILABLE, Messages.NO_ADDITIONAL_INFORMATION_IS_AVAILABLE_FOR_THIS_PERIMETER_SERVER).setVisible(true);
      }
    }
  }
}
