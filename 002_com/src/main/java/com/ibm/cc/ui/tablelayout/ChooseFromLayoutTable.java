/*
 * Table of the attributes that can still be added to a layout, shown in a grid of at most 10 rows
 * per column and sorted by label. Three name sets drive it: default keys, which cannot be
 * re-added; invalid keys, which are never listed; and removed keys, which start as the layout's
 * current attributes and are hidden. addItem and removeItem only edit the removed set, selection
 * is mapped to and from attribute names, and the other list operations throw UnsupportedException.
 */
package com.ibm.cc.ui.tablelayout;

import com.ibm.cc.ui.alert.LayoutSettingObject;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.StringUtil;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.apache.openjpa.util.UnsupportedException;

public class ChooseFromLayoutTable extends TableLayoutTable implements
      HasSelectableItems<Attribute>
{
   private static final long serialVersionUID = 1L;
   private static final int MAX_ROWS = 10;
   private static final int MIN_COLS = 2;
   private Set<String> _keysRemoved = null;
   private Set<String> _defaultKeys = null;
   private Set<String> _invalidKeys = null;
   private static final String COLUMN_NAME = "Column List";

   public ChooseFromLayoutTable()
   {
      super();
   }

   /**
    * Only this constructor fills the three key sets that fetch, addItem and removeItem read.
    */
   public ChooseFromLayoutTable(LayoutSettingObject layoutSettionObject)
   {
      super(layoutSettionObject);
      _defaultKeys = getKeys(_defaultAttributes);
      _invalidKeys = getKeys(_invalidAttributes);
      _keysRemoved = getKeys(_attributes);
   }

   public Component createTableCell(TableRow row)
   {
      // Row keys are attribute names, as set in fetch, so each key resolves back to its attribute.
      Attribute attribute = _definitionToBeConfgiured.getAttribute(row.getKey());

      AttributePanel panel = new ChooseFromAttributePanel(attribute, this);
      panel.setWidth(198);
      panel.setHeight(31);

      return panel;
   }

      
   @Override
   public TableData fetch(TableDataRequest request)
   {      
      List<Attribute> attributes = new ArrayList<Attribute>();
      // A null filter lists every displayable attribute.
      String filterText = StringUtil.toString(request.getSearchText());
  
      for (Attribute attribute : _definitionToBeConfgiured.getAttributes())
      {                     
         // Matching is a case-insensitive substring test on the label.
         if(filterText != null)
         {
            String lowcaseLabel = getLabel(attribute).toLowerCase();
            String lowcaseFilterText = filterText.toLowerCase();

            //if contains the filterText, check if the column is valid to display it.
            if (lowcaseLabel.indexOf(lowcaseFilterText) != -1 && isValidToDisplay(attribute))
            {
               attributes.add(attribute);            
            }
         }
         else if(isValidToDisplay(attribute))
               attributes.add(attribute);
      }

      int length = attributes.size();
      if(length > 0)
      {
         // Columns are ceil(count / 10), but never fewer than 2. For example, 23 attributes give 3
         // columns and 7 give 2. With no attributes the column count is left as it was.
         int numColumns = (int) Math.ceil(length / (double) MAX_ROWS);
         setGridColumns(numColumns < MIN_COLS ? MIN_COLS : numColumns);
      }
      
      // sort
      Collections.sort(attributes, new Comparator<Attribute>()
      {
         @Override
         public int compare(Attribute o1, Attribute o2)
         {
             // The label comparison is case-sensitive.
             return getLabel(o1).compareTo(getLabel(o2));
         }            
      });
   
      // default table def
      DefaultTableData data = new DefaultTableData(attributes.size());
      for (int i = 0; i < attributes.size(); i++)
      {
         Attribute attribute = attributes.get(i);
         // Each row is keyed by the attribute name, and the attribute itself goes in the single
         // "Column List" column.
         data.addRow(attribute.getName());
         data.set(COLUMN_NAME, attributes.get(i));
      }
      
      return data;
   }
   
   /**
    * An attribute is shown only if it is neither already in the layout nor invalid.
    */
   private boolean isValidToDisplay(Attribute attribute){
      return !_keysRemoved.contains(attribute.getName()) && !_invalidKeys.contains(attribute.getName());
   }
   
   public Set<String> getDefaultKeys()
   {
      return _defaultKeys;
   }

  @Override
   public TableData fetch(List<String> keys)
   {
      DefaultTableData data = new DefaultTableData();
      for (String key : keys)
      {
         data.addRow(_definitionToBeConfgiured.getAttribute(key));
      }

      return data;
   }

   /**
    * Does nothing, so requested mode changes have no effect on this table.
    */
   public void setMode(Table.TableMode mode)
   {

   }

   @Override
   public void addItem(Attribute item)
   {
      // Default attributes cannot be handed back to this table.
      if (_defaultKeys.contains(item.getName()))
         throw new BaseRuntimeException();
      // Makes the attribute choosable again on the next fetch.
      _keysRemoved.remove(item.getName());
   }

   @Override
   public void addItem(Attribute item, Object displayValue)
   {
      throw new UnsupportedException();   
   }

   @Override
   public int getItemCount()
   {
      throw new UnsupportedException();
   }

   @Override
   public Attribute getItem(int index)
   {
      throw new UnsupportedException();
   }

   @Override
   public Collection<Attribute> getItems()
   {
      throw new UnsupportedException();
   }

   @Override
   public void removeItem(Attribute item)
   {
      String key = item.getName();
      // Invalid attributes cannot be removed through this table.
      if (_invalidKeys.contains(key))
         throw new BaseRuntimeException();
      // Hides the attribute from later fetches.
      _keysRemoved.add(key);
   }

   @Override
   public void removeAllItems()
   {
      throw new UnsupportedException();
   }

   public void setItems(Collection<Attribute> items)
   {
      throw new UnsupportedException();
   }

   
   @Override
   public String getFormattedItemValue(Attribute item)
   {
      throw new UnsupportedException();
   }

   @Override
   public Collection<Attribute> getSelectedItems()
   {
      Collection<Attribute> selectedItems = new ArrayList<Attribute>();
      // Each row returned by getRow for a selected key is cast to Attribute.
      for (String key : getSelectedKeys())
         selectedItems.add((Attribute) getRow(key));

      return selectedItems;
   }

   @Override
   public void setSelectedItems(Collection<Attribute> items)
   {
      List<String> selectedKeys = new ArrayList<String>();
      // A null collection results in an empty selection.
      if (items != null)
      {
         for (Attribute attribute : items)
            selectedKeys.add(attribute.getName());
      }

      // Attribute names are the row keys, so these names select the matching rows.
      setSelectedKeys(selectedKeys);
   }
}
