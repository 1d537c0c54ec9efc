/*
 * Builds the cell shown for one attribute in the selected-columns table: a drag handle, a reorder
 * area and a delete button, framed by thin drop strips. Clicks on the reorder area or the delete
 * button set the table's focus flag and pass this panel's getSelectedItems result to the table as
 * its selection. A drop on a strip calls the table's insertAttribute with the dragged component's
 * "dragged" name and this panel's "dropped" name. A bottom strip is added only when this panel
 * shows the table's last attribute, so an item can also be moved to the end.
 */
package com.ibm.cc.ui.tablelayout;

import com.ibm.cc.i18n.Messages;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.FocusPanel;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.DropEvent;
import com.ibm.tenx.ui.event.DropListener;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.ExtentType;
import com.ibm.tenx.ui.misc.HasSelectableItems;

import java.util.List;

public class SelectedAttributePanel extends AttributePanel {
    /**
     * Two-pixel drop strip above the content; a drop here places the dragged attribute before this
     * panel's attribute.
     */
    private FocusPanel _top = null;

    /**
     * Drop strip below the content; it is created only for the table's last attribute and stays
     * null in every other panel.
     */
    private FocusPanel _bottom = null;

    public SelectedAttributePanel(final Attribute attribute,
            TableLayoutTable table) {
        super(attribute, table);

        // A click on the reorder area turns the table's focus flag on, hands the table this
        // panel's selected items, switches this cell to the selection style and refreshes so the
        // table redraws.
        _reOrderPanel.addActionListener(new ActionListener() {
            @Override
            public void onActionPerformed(ActionEvent e) {
                ((SelectedLayoutTable) _table).setFocus(true);
                ((SelectedLayoutTable) _table)
                        .setSelectedItems(SelectedAttributePanel.this.getSelectedItems());
                // The plain style is removed before the selection style is added so the two cell
                // styles are not applied together; createTableCell applies the same selection
                // style to the cell whose key comes first in the selection.
                _thisPanel.removeStyle("TABLELAYOUT_TABLE_CELL");
                _thisPanel.addStyle("TABLELAYOUT_TABLE_CELL_SELECTION");
                ((SelectedLayoutTable) _table).refresh();
            }
        });

        _contentPanel.add(addDragHandle(attribute), CellLayoutData.northwest());
        _contentPanel.add(_reOrderPanel, CellLayoutData.centered());

        // Delete button; its handler turns the table's focus flag off and passes this panel's
        // selected items to the table as its selection.
        _iconButton = new IconButton(new Icon("DELETE2"), Messages.DELETE,
                Messages.DELETE);

        _iconButton.addActionListener(new ActionListener() {
            @Override
            public void onActionPerformed(ActionEvent e) {

                ((SelectedLayoutTable) _table).setFocus(false);
                List<Attribute> selectedItems = SelectedAttributePanel.this.getSelectedItems();
                ((HasSelectableItems<Attribute>) _table)
                        .setSelectedItems(selectedItems);
            }
        });

        _contentPanel.add(_iconButton, CellLayoutData.northeast());
        // The reorder area takes 98 percent of the row and the delete button 2 percent, which
        // keeps the button at the right edge.
        _contentPanel.setWidth(_reOrderPanel, new Extent(98, ExtentType.PERCENT));
        _contentPanel.setWidth(_iconButton, new Extent(2, ExtentType.PERCENT));

        _top = new FocusPanel();
        _top.setHeight(2);
        // The "dropped" attribute holds this attribute's name, which the drop handlers pass to
        // insertAttribute as the anchor key.
        _top.setAttribute("dropped", _attribute.getName());
        add(_top, CellLayoutData.north());
        add(_contentPanel, CellLayoutData.centered());

        _top.addDropListener(new DropListener() {
            @Override
            public void onComponentDropped(DropEvent e) {

                // Example: in [a,b,c,d], dropping the panel of b on the top strip of d calls
                // insertAttribute("b","d",true); b is removed to give [a,c,d], d is then at index
                // 2, and inserting there gives [a,c,b,d].
                String afterKey = ((FocusPanel) e.getDroppedUpon()).getAttribute("dropped");
                String insertKey = ((FocusPanel) e.getDragged()).getAttribute("dragged");
                ((SelectedLayoutTable) _table).insertAttribute(insertKey, afterKey, true);

            }
        });

        // The check runs once, when the cell is built, so the bottom strip follows the order the
        // list had at that moment.
        if (((SelectedLayoutTable) _table).isLastAttribute(_attribute)) {
            _bottom = new FocusPanel();
            _bottom.setHeight(2);
            _bottom.setAttribute("dropped", _attribute.getName());
            add(_bottom, CellLayoutData.south());
            _bottom.addDropListener(new DropListener() {
                @Override
                public void onComponentDropped(DropEvent e) {

                    // Passing false places the dragged attribute right after this one: in
                    // [a,b,c,d], dropping a on d's bottom strip removes a to give [b,c,d], then
                    // inserts at index 2+1 and gives [b,c,d,a].
                    String afterKey = ((FocusPanel) e.getDroppedUpon()).getAttribute("dropped");
                    String insertKey = ((FocusPanel) e.getDragged()).getAttribute("dragged");
                    ((SelectedLayoutTable) _table).insertAttribute(insertKey, afterKey, false);

                }
            });
        }
    }
}
