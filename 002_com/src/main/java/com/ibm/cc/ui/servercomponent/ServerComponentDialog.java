/*
 * Shows a server component in a form dialog whose Close button is primary. If a dialog for the
 * component is already open, it is brought to the front instead of opening a second one. For a
 * node or perimeter server on a legacy server, the new dialog is made visible first and then has
 * its first action button hidden.
 */
package com.ibm.cc.ui.servercomponent;

import com.ibm.cc.model.ServerComponent;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Panel;
import com.ibm.tenx.ui.action.ActionButton;
import com.ibm.tenx.ui.form.FormDialog;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;

import java.util.List;

public class ServerComponentDialog extends FormDialog {
  private ServerComponentDialog(ServerComponent component) {
    super(new ServerComponentForm(component), false, Buttons.CLOSE);
    getCloseButton().setPrimary(true);
  }

  public static void show(ServerComponent component) {
    // A non-null result means a dialog for this component is already open.
    Dialog dialog = FormDialog.getExisting(component);
    if (dialog == null) {
      ServerComponentDialog serverComponentDialog = new ServerComponentDialog(component);
      serverComponentDialog.setVisible(true);
      // Legacy servers don't support starting/stopping nodes or perimeter servers, so the first
      // action button in the dialog is hidden and its containers collapsed.
      if (component.getServer().isLegacy()) {
        com.ibm.cc.model.generated.ServerComponent.Type type = component.getTypeEnum();
        if (type == com.ibm.cc.model.generated.ServerComponent.Type.NODE || type == com.ibm.cc.model.generated.ServerComponent.Type.PERIMETER_SERVER) {
          List<Component> components = serverComponentDialog.getComponents(true);
          for (Component curComponent : components) {
            if (curComponent instanceof ActionButton) {
              ActionButton stopButton = (ActionButton) curComponent;
              stopButton.setVisible(false);
              // Assumes the button's parent and grandparent are Panels. Setting their heights to
              // zero removes the empty space the hidden button would leave.
              Panel parentContainer = (Panel) stopButton.getParent();
              parentContainer.setHeight(0);
              Panel grandpaContainer = (Panel) parentContainer.getParent();
              grandpaContainer.setHeight(0);
              // Only the first action button found is hidden; any later ones stay visible.
              break;
            }
          }
        }
      }
    } else {
      dialog.bringToFront();
    }
  }
}
