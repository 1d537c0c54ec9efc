/*
 * Builds a module of named server message queries and the screen that browses them. The
 * constructor adds one query per category and one per server type; each filters on that field,
 * orders by message id and is named by the category's local name or the type's description, and
 * those names are stored in two maps. createContent puts the message table on the right of a split
 * panel and stacks a categories panel and a server-types panel on the left, handing both the table
 * and this module. createTable reads the maps to give a new table a default category or server
 * type. notifySelection keeps the two left panels from both showing a selection.
 */
package com.ibm.cc.ui.servermessage;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ServerMessage;
import com.ibm.cc.model.ServerMessageCategory;
import com.ibm.cc.model.generated.NodeType;
import com.ibm.cc.ui.misc.ControlCenterQueryModule;
import com.ibm.saas.core.Identifier;
import com.ibm.tenx.app.ui.table.EntityTable;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Panel;
import com.ibm.tenx.ui.PropertyEvent;
import com.ibm.tenx.ui.PropertyListener;
import com.ibm.tenx.ui.SplitPanel;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.page.Page;

import java.util.HashMap;
import java.util.Map;

/**
 * Module for managing server messages.
 * 
 */
public class ServerMessageModule extends ControlCenterQueryModule {
    private static final long serialVersionUID = 1L;

    public static final Identifier ID = new Identifier("module.SERVER_MESSAGE"); //$NON-NLS-$

    /**
     * Keyed by query name, which is the category's local name, so createTable can turn a name back
     * into its category; if two categories share a local name, the later one overwrites the
     * earlier entry.
     */
    private Map<String, ServerMessageCategory> _categoriesByQueryName =
            new HashMap<String, ServerMessageCategory>();
    private Map<String, NodeType> _serverTypesByQueryName =
            new HashMap<String, NodeType>();
    private CategoriesPanel _categoriesPanel;
    private ServerTypesPanel _svrTypesPanel;

    private VerticalPanel _leftOuterPanel = new VerticalPanel();

    private VerticalPanel _leftInnerPanel1 = new VerticalPanel();

    protected ServerMessageTable _table;

    /**
     * Constructs the module.
     */
    public ServerMessageModule() {
        super(ServerMessage.DEFINITION.getPlural(), ID);
        addGroup(Messages.BY_CATEGORY);
        for (ServerMessageCategory category : ServerMessageCategory
                .getCategories()) {
            ObjectQuery<ServerMessage> query =
                    ServerMessage
                            .select()
                            .where(
                                    ServerMessage.CATEGORY
                                            .isEqualTo(category))
                            .orderBy(ServerMessage.MSG_ID);
            // The same name is used as the map key and the addQuery name, which is what links the
            // query back to its category in createTable.
            query.setName(category.getLocalName());
            _categoriesByQueryName.put(query.getName(),
                    category);
            addQuery(query.getName(), query);
        }

        addGroup(Messages.BY_SERVER_TYPE);

        // The server types are loaded from the database when the module is built and visited in
        // description order.
        for (NodeType serverType : NodeType
                .select()
                .orderBy(NodeType.DESCRIPTION)
                .execute()) {
            ObjectQuery<ServerMessage> query =
                    ServerMessage
                            .select()
                            .where(ServerMessage.SERVER_TYPE.isEqualTo(serverType))
                            .orderBy(ServerMessage.MSG_ID);
            query.setName(serverType.getDescription());
            _serverTypesByQueryName.put(query.getName(),
                    serverType);
            addQuery(query.getName(), query);
        }
    }

    protected Component createContent() {
        // The left pane starts at a fifth of the page width.
        int splitPanelLeftWidth = Page.currentPage().getWidth().getValue() / 5;
        SplitPanel splitPanel =
                new SplitPanel(SplitPanel.SplitOrientation.LEFT_RIGHT, splitPanelLeftWidth);

        // Only splitterPosition changes are acted on, and the new position is taken as the new
        // left width.
        splitPanel.addPropertyListener(new PropertyListener() {
            private static final long serialVersionUID = 1L;

            public void onPropertyChanged(PropertyEvent e) {
                Property prop = e.getProperty();
                if (prop != null) {
                    if (prop.getName().equals("splitterPosition")) { //$NON-NLS-$
                        Integer newPos = (Integer)e.getNewValue();

                        adjustPanelWidths(newPos);

                    }
                }

            }
        });

        _table = new ServerMessageTable();

        splitPanel.setRight(_table);

        _leftOuterPanel.setBackgroundColor(Color.WHITE);

        // The wrapper panels are 15 narrower than the left pane and the two list panels 17
        // narrower; with a left pane of 200 that gives 185 and 183.
        _leftOuterPanel.setWidth(splitPanelLeftWidth - 15);
        _leftInnerPanel1.setWidth(splitPanelLeftWidth - 15);
        _leftInnerPanel1.setBackgroundColor(Color.WHITE);

        // Each list panel gets this module so it can call notifySelection, and the table so it can
        // filter what the table shows.
        _categoriesPanel =
                new CategoriesPanel(this, _table, splitPanelLeftWidth - 17);
        _leftInnerPanel1.add(_categoriesPanel);

        _svrTypesPanel =
                new ServerTypesPanel(this, _table, splitPanelLeftWidth - 17);
        _leftInnerPanel1.add(_svrTypesPanel);

        _leftOuterPanel.add(_leftInnerPanel1);

        splitPanel.setLeft(_leftOuterPanel);

        return splitPanel;
    }

    /**
     * Applies the same 15 offset as createContent, but only to the two wrapper panels; the
     * categories and server-types panels keep the width they were built with.
     */
    private void adjustPanelWidths(int splitPanelLeftWidth) {
        _leftOuterPanel.setWidth(splitPanelLeftWidth - 15);
        _leftInnerPanel1.setWidth(splitPanelLeftWidth - 15);

    }

    /**
     * Clears the selection of the other panel when a category or a server
     * type is selected, as both selections are mutually exclusive.
     * 
     * @param selectedPanel
     *            The panel in which the selection was made.
     */
    public void notifySelection(Panel selectedPanel) {
        // The two checks are independent, so a panel of neither type changes nothing;
        // createContent must have run first, or both panel fields are still null.
        if (selectedPanel instanceof CategoriesPanel) {
            _svrTypesPanel.deSelectAll();
        }

        if (selectedPanel instanceof ServerTypesPanel) {
            boolean serverTypeSelected = true;
            _categoriesPanel.deSelectAllCategories(serverTypeSelected);
        }

    }

    @Override
    public EntityTable createTable(String name) {
        // The category map is checked first, so a name that is both a category's local name and a
        // server type's description gets only the category default.
        EntityTable table = super.createTable(name);

        ServerMessageCategory cat = _categoriesByQueryName.get(name);
        if (cat != null) {
            table.setDefault(ServerMessage.CATEGORY, cat);
        }
        else {
            NodeType serverType = _serverTypesByQueryName.get(name);
            if (serverType != null) {
                table.setDefault(ServerMessage.SERVER_TYPE, serverType);
            }
        }

        return table;
    }

}
