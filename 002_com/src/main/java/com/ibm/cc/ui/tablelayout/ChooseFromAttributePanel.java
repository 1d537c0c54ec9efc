/*
 * Cell of the choose-from table. It lays out the attribute label and an "Add" icon button side by
 * side. Clicking the button makes this cell's attribute the table's only selection.
 */
package com.ibm.cc.ui.tablelayout;

import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.ExtentType;
import com.ibm.tenx.ui.misc.HasSelectableItems;

import java.util.List;

public class ChooseFromAttributePanel extends AttributePanel
{
   public ChooseFromAttributePanel(Attribute attribute, TableLayoutTable table)
   {
      super(attribute, table);
      
      _contentPanel.add(_reOrderPanel, CellLayoutData.centered());
      
      _iconButton = new IconButton(new Icon("ADD2"), "Add", "Add");
      _contentPanel.add(_iconButton, CellLayoutData.northeast());
      
      // Widths are split 98 / 2 percent, so the label takes almost all of the row and the button
      // stays in the corner.
      _contentPanel.setWidth(_reOrderPanel, new Extent(98, ExtentType.PERCENT));
      _contentPanel.setWidth(_iconButton, new Extent(2, ExtentType.PERCENT));
      
      add(_contentPanel, CellLayoutData.centered());
      
      _iconButton.addActionListener(new ActionListener(){
         @Override
         public void onActionPerformed(ActionEvent e){            
            // The table is cast to HasSelectableItems when the button is clicked, so the owning
            // table must implement it, as ChooseFromLayoutTable does.
            List<Attribute> selectedItems = getSelectedItems();            
            ((HasSelectableItems<Attribute>) _table).setSelectedItems(selectedItems);
         }
      });
     }

}
