package com.ibm.cc.ui.action;

import com.ibm.cc.model.Action;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.cc.util.StringUtil;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.action.CreateAction;
import com.ibm.tenx.ui.table.Table;

/**
 * CC ActionGroupTable 
 */
public class ActionGroupTable
  extends CCEntityTable
{
  
  /*
   * Constructors
   * ------------------------------------------------------------
   * ------------------------------------------------------------
   */

  /**
   * Constructor
   */
  public ActionGroupTable ()
  {
    super (ActionGroup.DEFINITION);

    // table configuration

    setTitle (Action.DEFINITION.getPlural ());  

    // Rows whose action status is INVALID get the status marker.
    addStatusColumn (ActionGroup.DEFINITION, Action.STATUS, Action.Status.INVALID.getCode ());
    addColumn (ActionGroup.NAME, true);
    addColumn (ActionGroup.DESCRIPTION);
    addRolesWhoUseColumn (ActionGroup.VISIBILITY);
    addRolesWhoEditColumn (ActionGroup.ROLES);
    addColumn (ActionGroup.SIMPLE_SLC);
    CreateAction createAction = getCreateAction ();
    if ( createAction != null)
    {
      createAction.setText (UIMessages.CREATE_OBJECT.args (StringUtil.toPeretzSuffix (Action.DEFINITION.getName ())));
    }
    addActionColumn (ActionGroup.DEFINITION);
    
    // Single selection, so row counts would add nothing; they are hidden on both paging bars.
    setSelectionMode (Table.SelectionMode.SINGLE);
    
    // don't need to know about number rows selected in the table
    
    getBottomPagingBar ().setShowNumberRowsSelected (false);
    getTopPagingBar ().setShowNumberRowsSelected (false);
    
    // enable this so it will update the row count when searching/filtering 
    
    setUpdateTotalRowsOnEveryFetch (true);
  }
  
  /*
   * Table methods
   * ------------------------------------------------------------
   * ------------------------------------------------------------
   */

  /**
   * A row is updatable only if its action group passes
   * {@link ActionGroup#validateUpdatable} and is visible.
   */
  @Override  
  public boolean isUpdatable (Entity entity)
  {
    // Any exception from validateUpdatable, not only validation failures, makes the row read-only.
    ActionGroup actionGroup = (ActionGroup) entity;
    
    try
    {
      ActionGroup.validateUpdatable (actionGroup);
    }
    catch (Exception e)
    {
      return false;
    }
    
    // Also requires the base class check and that the group is visible to the user.
    return super.isUpdatable (entity) && ((ActionGroup)entity).isVisible ();
  }
}
