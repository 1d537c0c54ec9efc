/*
 * Base table cell that represents one attribute of a layout table. The constructor stores the
 * attribute and its owning table and builds a label from the table's label for the attribute. It
 * wraps that label in a focus panel styled "reOrderPanel" and creates an empty horizontal content
 * panel. None of these are added to the cell itself, so a subclass must place them and may also
 * set the icon button.
 */
package com.ibm.cc.ui.tablelayout;

import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.FocusPanel;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.misc.Cursor;

import java.util.ArrayList;
import java.util.List;

public class AttributePanel extends VerticalPanel 
{
   protected IconButton _iconButton = null;
   protected TableLayoutTable _table;
   protected Attribute _attribute;
   protected FocusPanel _reOrderPanel;
   protected VerticalPanel _thisPanel = null;
   protected Label l = null;
   protected HorizontalPanel _contentPanel;
   
   public AttributePanel(Attribute attribute, TableLayoutTable table)
   {
      addStyle("TABLELAYOUT_TABLE_CELL");
      _table = table;
      _attribute = attribute;
      // Self-reference kept in a protected field for subclasses.
      _thisPanel = this;
      setSimple();
      setFullHeight();
      
      _contentPanel = new HorizontalPanel();
      _contentPanel.setSimple();
      
      l = new Label(_table.getLabel(attribute));
      l.setMarginTop(2);
      l.setMarginLeft(5);
      l.setMarginRight(10);
      l.setCursor(Cursor.POINTER);
      
      _reOrderPanel = new FocusPanel();
      _reOrderPanel.add(l);
      _reOrderPanel.addStyle("reOrderPanel");
   }
   
   /**
    * The selection this cell offers is always a one-element list holding its own attribute.
    */
   protected List<Attribute> getSelectedItems()
   {
      List<Attribute> selectedItems = new ArrayList<Attribute>();
      selectedItems.add(_attribute);
      
      return selectedItems;
   }
   
   /**
    * Builds a draggable handle that carries the attribute name in its "dragged" attribute and the
    * table's label as its drag text. The handle is returned without being added to any panel.
    */
   protected FocusPanel addDragHandle(Attribute attribute)
   {
      FocusPanel dragHandle = new FocusPanel();
      dragHandle.setStyle("DRAG_HANDLE3");
      dragHandle.setDraggable(true);
      dragHandle.setDragText(_table.getLabel(attribute));
      dragHandle.setHeight(20);
      dragHandle.setAttribute("dragged", attribute.getName());

      return dragHandle;
   }
   
   /**
    * Returns null unless a subclass has created the button.
    */
   public IconButton getIconButton() { return _iconButton; }
}
