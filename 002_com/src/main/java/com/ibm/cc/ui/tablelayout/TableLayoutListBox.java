/*
 * List box of attributes in which each added item is drawn as a bordered panel with the
 * attribute's label in bold and emphasis and a small remove button on the right.
 */
package com.ibm.cc.ui.tablelayout;

import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.Border;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.Grid;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.BorderStyle;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.window.Acknowledgement;

public class TableLayoutListBox extends ListBox<Attribute> {

    /**
     * Constructor
     */
    public TableLayoutListBox() {

        super(false);
    }

    @Override
    public void addItem(Attribute item) {
        // Each item is added to the ITEMS element as a panel built from the attribute, instead of
        // being passed to the superclass addItem.
        addElement(Property.ITEMS, new AttributePanel(item, this));
    }

    /**
     * Inside this file, the name of this nested class shadows any package-level AttributePanel.
     */
    private static final class AttributePanel extends Grid {
        private ListBox<Attribute> _listBox = null;

        public AttributePanel(Attribute attribute, ListBox<Attribute> listBox) {
            // A solid black one-pixel border separates the panels of neighbouring items.
            setBorder(new Border(BorderStyle.SOLID, 1, Color.BLACK));

            Label l = new Label(attribute.getLabel());
            l.setEmphasized(true);
            l.setStrong(true);
            l.setMarginTop(2);
            l.setMarginLeft(2);
            // The right margin keeps the label away from the remove button in the opposite corner.
            l.setMarginRight(10);
            add(l, CellLayoutData.northwest());

            IconButton _iconButton = new IconButton(new Icon(IconDefinition.REMOVE_DELETE, Icon.Size.SMALL), "Remove", "Remove"); //$NON-NLS-1$ //$NON-NLS-2$
            _iconButton.addActionListener(new ActionListener() {
                @Override
                public void onActionPerformed(ActionEvent e) {

                    // The remove button shows an acknowledgement message and leaves the list box's
                    // items unchanged.
                    Acknowledgement.show("Select the box");
                }
            });
            add(_iconButton, CellLayoutData.northeast());

        }

    }

}
