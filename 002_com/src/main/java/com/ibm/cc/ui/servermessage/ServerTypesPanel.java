package com.ibm.cc.ui.servermessage;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.generated.ServerMessage;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.Font;

import java.util.ArrayList;
import java.util.List;

/**
 * This panel lists the server types that have server messages, each with the
 * total count of the server messages of that server type.
 * 
 */
public class ServerTypesPanel extends VerticalPanel {
    private static final long serialVersionUID = 1L;

    ServerMessageTable _svrMsgTbl;

    int _width;

    List<ServerTypeLabelsPanel> _svrTypesLabelsList =
            new ArrayList<ServerTypeLabelsPanel>();

    ServerMessageModule _parent = null;

    ServerTypeLabelsPanel _lastSelectedSLabel;

    /**
     * Constructs the message panel.
     * 
     * @param parent
     *            Server message module.
     * @param smt
     *            Server message table.
     * @param width
     *            Width of the panel.
     */
    public ServerTypesPanel(ServerMessageModule parent,
            ServerMessageTable smt, int width) {
        // Remember some of the parameter values as instance variables.
        _svrMsgTbl = smt;
        _width = width;
        _parent = parent;

        // The panel is 2 pixels narrower than the width given, while the title row is 2 pixels
        // wider.
        setWidth(_width - 2);
        setBackgroundColor(Color.WHITE);

        //Header
        Label header = new Label(Messages.BY_SERVER_TYPE);
        header.setStyle(Style.BOLD);
        header.setFont(new Font(new Extent(20)));
        header.setWidth(_width);
        header.setFullWidth();
        header.setMargin(2, 0, 5, 5);

        HorizontalPanel hpTitle = new HorizontalPanel();
        hpTitle.setMargin(5, 0, 5, 0);
        hpTitle.setWidth(_width + 2);
        hpTitle.setFullWidth();
        hpTitle.add(header);

        add(hpTitle);

        //Add the server type labels below the header.
        addServerTypePanel();
    }

    private void addServerTypePanel() {
        ActionListener al = new ActionListener() {

            private static final long serialVersionUID = 1L;

            public void onActionPerformed(ActionEvent e) {
                ServerTypeLabelsPanel svrTypeLbl =
                        (ServerTypeLabelsPanel)e.getSource();
                // Clicking the same server type again is a no-op, so the table's filter and
                // selection stay as they are.
                if (_lastSelectedSLabel != null) {

                    String prev = _lastSelectedSLabel.getNodeType().getDescription();
                    String current = svrTypeLbl.getNodeType().getDescription();
                    // Rows are compared by description, so two types with the same description
                    // count as one selection.
                    if (current.equals(prev)) {
                        //If same server type selected again then do nothing
                        return;
                    }
                }
                // Clears every row first, so only the clicked row stays highlighted.
                deSelectAll();
                svrTypeLbl.setSelected();
                _lastSelectedSLabel = svrTypeLbl;
                // Show only the messages of that server type in the table.
                _svrMsgTbl.clearSelection();
                if (svrTypeLbl.getNodeType() == null) {
                    _svrMsgTbl.setWhere(null);
                }
                else {
                    _svrMsgTbl.setWhere(ServerMessage.SERVER_TYPE.isEqualTo(svrTypeLbl.getNodeType()));
                    _svrMsgTbl.setTitle(svrTypeLbl.getNodeType().getDescription() + " " //$NON-NLS-$
                            + Messages.MESSAGES.translate());
                }
                // Tells the module, which clears the category panel's selection.
                _parent.notifySelection(ServerTypesPanel.this);
            }

        };

        VerticalPanel vpAllSvrTypes = new VerticalPanel();
        vpAllSvrTypes.setBackgroundColor(Color.WHITE);

      List<NodeType> nodeTypes = NodeType.select().execute();
      //iterate over each server type and only display it if there are messages for it 
      ServerTypeLabelsPanel svrTypeLabel = null;
      for (NodeType nt : nodeTypes) {
          // One count query runs per server type, and types with no messages get no row.
          int msgCount = ServerMessage.select().where(ServerMessage.SERVER_TYPE.isEqualTo(nt)).executeCount();
          if (msgCount > 0) {
              //append total message count for each server type
              svrTypeLabel =
                      new ServerTypeLabelsPanel(nt.getDescription(), nt, msgCount);
              svrTypeLabel.setStyle("SELECTED_MESSAGE_CATEGORY_OUTLINE");
              vpAllSvrTypes.add(svrTypeLabel);

              _svrTypesLabelsList.add(svrTypeLabel);

          }
      }
      // Only the last row shown gets the larger bottom margin, which leaves space below the list.
      if (svrTypeLabel != null) {
          svrTypeLabel.setMargin(2, 1, 50, 10);
      }


        // Listeners are added only after all rows are built, so every row shares the same handler.
        for (ServerTypeLabelsPanel ll : _svrTypesLabelsList) {
            ll.addActionListener(al);
        }

        add(vpAllSvrTypes);

    }

    /**
     * Clears the highlighting of all server type labels. The category panel
     * and the server type panel are mutually exclusive, so this is called when
     * a category label is clicked.
     */
    public void deSelectAll() {
        for (ServerTypeLabelsPanel label : _svrTypesLabelsList) {
            label.deSelect();
        }
        // Resetting this lets the next click on any row, even the one clicked last, be handled
        // again.
        _lastSelectedSLabel = null;
    }

}
