/*
 * Single-column grid table that lists the chosen attributes in the order held in the inherited
 * _attributes list. fetch turns that list into rows keyed by attribute name, and createTableCell
 * builds a SelectedAttributePanel for each row. The selection is kept as attribute names and is
 * translated to and from Attribute objects. Drag-and-drop reordering goes through insertAttribute,
 * which moves an entry in _attributes and refreshes the table.
 */
package com.ibm.cc.ui.tablelayout;

import com.ibm.cc.ui.alert.LayoutSettingObject;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.misc.HasSelectableItems;
import com.ibm.tenx.ui.table.DefaultTableData;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableData;
import com.ibm.tenx.ui.table.TableDataRequest;
import com.ibm.tenx.ui.table.TableRow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SelectedLayoutTable extends TableLayoutTable implements HasSelectableItems<Attribute> {
    private static final long serialVersionUID = 1L;

    /**
     * Starts true; a click on a panel's reorder area sets it to true and a click on its delete
     * button sets it to false.
     */
    private boolean isFocus = true;

    /**
     * @return the isFocus
     */
    public boolean isFocus() {
        return isFocus;
    }

    /**
     * @param isFocus the isFocus to set
     */
    public void setFocus(boolean isFocus) {
        this.isFocus = isFocus;
    }

    public SelectedLayoutTable() {
        super();
    }

    public SelectedLayoutTable(LayoutSettingObject layoutSettingObject) {
        super(layoutSettingObject);
        setGridColumns(1);
    }

    /**
     * The key is the attribute name for Attribute rows and the row key otherwise; in both cases it
     * must name an attribute of _definitionToBeConfgiured, because the panel is built from that
     * lookup.
     */
    public Component createTableCell(TableRow row) {
        String key = null;
        if (row instanceof Attribute) {
            key = ((Attribute) row).getName();
        } else {
            key = row.getKey();
        }
        Attribute attribute = _definitionToBeConfgiured.getAttribute(key);
        AttributePanel panel = new SelectedAttributePanel(attribute, this);
        panel.setFullWidth();
        panel.setHeight(31);

        // Default attributes have their delete button disabled and hidden, so their cells offer no
        // way to remove them.
        if (this._defaultAttributes.contains(attribute)) {
            panel.getIconButton().setEnabled(false);
            panel.getIconButton().setVisible(false);
        }
        // Only the first selected key is highlighted; with an empty selection no cell is
        // highlighted.
        if (!this.getSelectedKeys().isEmpty() && this.getSelectedKeys().get(0).equals(key)) {
            panel.addStyle("TABLELAYOUT_TABLE_CELL_SELECTION");
        }
        return panel;
    }

    @Override
    public TableData fetch(TableDataRequest request) {
        // Rows are keyed by attribute name in list order, and each row stores the Attribute itself
        // under COLUMN_NAME; every call returns the whole list.
        DefaultTableData data = new DefaultTableData(_attributes.size());
        for (int i = 0; i < _attributes.size(); i++) {
            data.addRow(_attributes.get(i).getName());
            data.set(COLUMN_NAME, _attributes.get(i));
        }
        return data;
    }

    @Override
    public TableData fetch(List<String> keys) {

        DefaultTableData data = new DefaultTableData();
        // These rows are the Attribute objects looked up by name, which is why createTableCell and
        // getSelectedItems expect Attribute rows.
        for (String key : keys) {
           data.addRow(_definitionToBeConfgiured.getAttribute(key));
        }
        return data;
    }

    public void setMode(Table.TableMode mode) {
    }

    @Override
    public void addItem(Attribute item) {
        // Appends to the backing list, which sets the order fetch returns, and also adds the table
        // row.
        _attributes.add(item);
        super.addRow(item);
    }

    @Override
    public void addItem(Attribute item, Object displayValue) {

    }

    @Override
    public int getItemCount() {
        return _attributes.size();
    }

    @Override
    public Attribute getItem(int index) {
        return _attributes.get(index);
    }

    @Override
    public Collection<Attribute> getItems() {
        return _attributes;
    }

    @Override
    public void removeItem(Attribute item) {
       // Only the backing list changes here; the displayed rows follow on the next fetch.
       _attributes.remove(item);
    }

    @Override
    public void removeAllItems() {
        // A new empty list replaces the old one, so a collection returned earlier by getItems
        // keeps its entries.
        this._attributes = new ArrayList<Attribute>();
    }

    public void setItems(Collection<Attribute> items) {
        // Copies the given items, so later changes to the caller's collection do not reach the
        // table.
        this._attributes = new ArrayList<Attribute>(items);
    }

    @Override
    public String getFormattedItemValue(Attribute item) {
        return null;
    }

    @Override
    public Collection<Attribute> getSelectedItems() {
        Collection<Attribute> selectedItems = new ArrayList<Attribute>();
        for (String key : getSelectedKeys()) {
            // A refetch is requested from getRow for every mode except TRANSIENT; the cast expects
            // each selected row to be an Attribute.
            boolean refetch = getMode() != TableMode.TRANSIENT;
            selectedItems.add((Attribute) getRow(key, refetch));


        }
        return selectedItems;
    }

    @Override
    public void setSelectedItems(Collection<Attribute> items) {
        List<String> selectedKeys = new ArrayList<String>();
        // A null collection gives an empty key list, which clears the selection.
        if (items != null) {
            for (Attribute attribute : items) {
                selectedKeys.add(attribute.getName());
            }
        }
        setSelectedKeys(selectedKeys);
    }

    /**
     * check if the attribute is the last of the columns
     */
    public boolean isLastAttribute(Attribute attribute) {
        // indexOf relies on equals; on an empty list it returns -1, which equals size()-1, so the
        // result is true there as well.
        if (this._attributes.indexOf(attribute) == this._attributes.size() - 1) {
            return true;
        }
        return false;
    }

    /**
     * Moves the attribute named toInsertKey next to the one named beforeKey, before it when
     * isBefore is true and after it otherwise. The anchor's index is read after the removal,
     * because removing an entry that sat ahead of the anchor moves the anchor down by one.
     * Example: in [a,b,c,d], insertAttribute("a","c",false) removes a to give [b,c,d], finds c at
     * index 1 and inserts at 2, giving [b,c,a,d].
     */
    public void insertAttribute(String toInsertKey, String beforeKey, boolean isBefore) {
        Attribute toInserAttribute = _definitionToBeConfgiured.getAttribute(toInsertKey);
        Attribute beforeAttribute = _definitionToBeConfgiured.getAttribute(beforeKey);
        // When both keys resolve to the same object, the list is left unchanged, but the table is
        // still refreshed.
        if (beforeAttribute != toInserAttribute) {
            _attributes.remove(toInserAttribute);
            if (isBefore) {
                this._attributes.add(this._attributes.indexOf(beforeAttribute), toInserAttribute);
            } else {
                this._attributes.add(this._attributes.indexOf(beforeAttribute) + 1, toInserAttribute);
            }
        }
        this.refresh();
    }

}
