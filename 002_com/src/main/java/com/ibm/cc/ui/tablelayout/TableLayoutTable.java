/*
 * Base grid table for arranging the columns of a layout setting entity. The public constructor
 * unpacks a LayoutSettingObject and hands its parts to the private constructor. That constructor
 * copies the lists into protected fields, which subclasses such as SelectedLayoutTable read and
 * edit. It then sets up a single grid column, hides sorting, filtering and paging controls, and
 * refreshes. getLabel prefers a supplied label over the attribute's own label.
 */
package com.ibm.cc.ui.tablelayout;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.ui.alert.LayoutSettingEntity;
import com.ibm.cc.ui.alert.LayoutSettingObject;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableColumn;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TableLayoutTable extends Table {
    /**
     * Per-attribute label overrides, stored by reference; may be null, in which case getLabel uses
     * each attribute's own label.
     */
    protected Map<Attribute, String> _attributeLabelMap = null;
    protected LayoutSettingEntity _definitionToBeConfgiured = null;
    /**
     * Key of the only column; fetch stores each Attribute under it.
     */
    protected final static String COLUMN_NAME = "Column List";
    /**
     * Columns in display order; it stays null when the table is made with the no-argument
     * constructor.
     */
    protected List<Attribute> _attributes = null;
    /**
     * Columns that SelectedLayoutTable keeps but shows without a delete button.
     */
    protected ArrayList<Attribute> _defaultAttributes;
    protected ArrayList<Attribute> _invalidAttributes;

    private static final long serialVersionUID = 1L;

    /**
     * Constructor
     */
    public TableLayoutTable() {

    }

    /**
     * Builds the table from the entity, default, invalid and persisted columns and labels of the given settings.
     * @param layoutSettingObject
     */
    public TableLayoutTable(LayoutSettingObject layoutSettingObject) {
        this(layoutSettingObject.getLayoutSettingEntity(), layoutSettingObject.getDefaultColumns(),
                layoutSettingObject.getInvalidColumns(), layoutSettingObject.getPersistenceColumnList(), layoutSettingObject.getAttributeLabel());
    }


    private TableLayoutTable(LayoutSettingEntity definitionToBeConfgiured, List<Attribute> defaultAttributes, List<Attribute> invalidAttributes, List<Attribute> attributes, Map<Attribute, String> attributeLabel) {
        super(TableStyle.GRID, Actions.NONE, false);

        _definitionToBeConfgiured = definitionToBeConfgiured;
        // Each list is copied, so reordering here does not change the caller's lists; each list
        // must be non-null, because the ArrayList copy constructor throws NullPointerException on
        // null.
        _attributes = new ArrayList<Attribute>(attributes);
        _defaultAttributes = new ArrayList<Attribute>(defaultAttributes);
        _invalidAttributes = new ArrayList<Attribute>(invalidAttributes);
        _attributeLabelMap = attributeLabel;
        setDraggable(true);
        addColumn(new TableColumn(COLUMN_NAME, Messages.COLUMN_LIST));

        setGridColumns(1);
        setSortByVisible(false);

        setFilterBarVisible(false);

        setTopPagingBarVisible(false);
        // With the top bar hidden, its count of selected rows is turned off as well.
        getTopPagingBar().setShowNumberRowsSelected(false);

        setBottomPagingBarVisible(false);
        setQuickFilterVisible(false);
        refresh();
    }


    public void setDraggable(boolean draggable) {
        refresh(true);
    }

    /**
     * Collects attribute names into a set; a null or empty list gives an empty set, and duplicate
     * names collapse into one entry.
     */
    protected Set<String> getKeys(List<Attribute> attributes) {
        Set<String> keys = new HashSet<String>();
        if (attributes != null && !attributes.isEmpty()) {
            for (Attribute attribute : attributes) {
                keys.add(attribute.getName());
            }
        }
        return keys;
    }

    public String getLabel(Attribute attribute) {
        // containsKey is checked rather than the value, so an attribute mapped to a null label
        // returns null instead of falling back to its own label.
        if(_attributeLabelMap!=null && _attributeLabelMap.containsKey(attribute) ){
            return _attributeLabelMap.get(attribute);
        }else{
            return attribute.getLabel();
        }
    }

}
