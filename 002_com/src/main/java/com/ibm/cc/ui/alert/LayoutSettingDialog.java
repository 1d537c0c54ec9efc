/*
 * Shows a column-layout picker in a 750 by 550 dialog with OK and Cancel buttons. One layout
 * object feeds both a choose-from table and a selected table, which sit in a reorderable
 * LayoutSettingPanel. getValue reports the resulting column list.
 */
package com.ibm.cc.ui.alert;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.ui.tablelayout.ChooseFromLayoutTable;
import com.ibm.cc.ui.tablelayout.SelectedLayoutTable;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;

import java.util.Collection;

public class LayoutSettingDialog<C , S> extends Dialog {
  
  /**
   *  Dialog for choosing and ordering the columns of a table layout.
   */
  
  private static final long serialVersionUID = 1L;
  private LayoutSettingPanel<C, S> layoutSettingPanel;

  public LayoutSettingDialog(Object title , LayoutSettingObject layoutSettingObject){
    super(title, 750, 550, true, Buttons.OK_CANCEL);
    
    ChooseFromLayoutTable chooseFrom = new ChooseFromLayoutTable(layoutSettingObject);
    
    SelectedLayoutTable selected = new SelectedLayoutTable(layoutSettingObject);
 
    // Raw construction, so the panel's type parameters are not checked against the two tables.
    layoutSettingPanel = new LayoutSettingPanel(Messages.SELECT_COLUMNS_TO_ADD, chooseFrom,
      Messages.COLUMNS_IN_THE_TABLE, selected);   
    
    layoutSettingPanel.setReorderable(true);
    layoutSettingPanel.setHeight(421);
    setContent(layoutSettingPanel);
  }
  
  /**
   * Returns every item of the selected table in its current display order, including any
   * reordering done with the up and down buttons.
   */
  public Collection<S> getValue(){
    return layoutSettingPanel.getColumnList();
  }
}
