package com.ibm.cc.ui.alertcategorylimit;

import com.ibm.cc.model.AlertCategoryLimit;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.ServerMessageCategory;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.identity.DefaultIdentityGenerator;
import com.ibm.tenx.ui.form.field.IntegerField;
import com.ibm.tenx.ui.misc.HasValue;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableCellEditorFactory;
import com.ibm.tenx.ui.table.TableCellEvent;
import com.ibm.tenx.ui.table.TableCellListener;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableRow;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * Table of the current user's alert category limits. Only the limit column gets an editor, and
 * each edit is committed at once in onValueChanged.
 */
public class AlertCategoryLimitTable extends CCEntityTable implements TableCellEditorFactory, TableCellListener {
	
  private static final long serialVersionUID = 1L;

  public AlertCategoryLimitTable() {
		
		super(AlertCategoryLimit.DEFINITION, Table.Actions.NONE);
		
		//Disable filter bar
		setFilterBarVisible(false);
		addTableCellListener(this);
	    setFetchAndCache(true);
		
	    addColumn(AlertCategoryLimit.CATEGORY_ID, false);
		addColumn(AlertCategoryLimit.CATEGORY_DESC);

		TableColumn catLimitCol = addColumn(AlertCategoryLimit.CATEGORY_LIMIT);
		catLimitCol.setEditorFactory(this);
		catLimitCol.setWidth(150);
		
		//Load the server message categories and make sure the current user
		// has an alert category limit for each of them.
	    ControlCenterUser user = (ControlCenterUser) Context.currentContext().getUser();
	    ObjectQuery<ServerMessageCategory> svrMsgCatQuery = ServerMessageCategory.select();
	    List<ServerMessageCategory> svrMsgCats = svrMsgCatQuery.execute();
	    for (Iterator<ServerMessageCategory> it = svrMsgCats.iterator(); it.hasNext();) {
	        ServerMessageCategory smc = it.next();
	        //See if there are personlized values for the alert category limits.
	        // If not create a new alert category limit.
	        ObjectQuery<AlertCategoryLimit> alertCatLimitQuery = AlertCategoryLimit.select()
	                        .where(AlertCategoryLimit.CATEGORY_ID.isEqualTo(smc.getId())
	                                        .and(AlertCategoryLimit.USER_ID.isEqualTo(user.getId())));
	        List<AlertCategoryLimit> alertCatLimits = alertCatLimitQuery.execute();
	        // Only categories with no row for this user get a new one, so reopening the table adds
	        // no duplicates and keeps existing limits.
	        if (alertCatLimits.isEmpty()) {
	                //Add the defaults for the new Alert Category Limit
	                AlertCategoryLimit newACL = null;
	                List<AlertCategoryLimit> tempACLs = null;
	                // Regenerates the identity until no stored row has it as LIMIT_ID. If an
	                // identity cannot be assigned, the constructor fails with a RuntimeException
	                // that wraps the cause.
	                do {
	                        newACL = AlertCategoryLimit.newInstance();
	                        DefaultIdentityGenerator dig = new DefaultIdentityGenerator();
	                        try {
	                                dig.assignIdentity(newACL);
	                        } catch (BaseException e) {
	                                throw new RuntimeException(e);
	                        }
	                        //Check to make sure this identity is unique.
	                        ObjectQuery<AlertCategoryLimit> aclq1 = AlertCategoryLimit.select().where(AlertCategoryLimit.LIMIT_ID.isEqualTo(newACL.getIdentity()));
	                        tempACLs = aclq1.execute();
	                } while (tempACLs == null || !tempACLs.isEmpty());
	                //Save off the new item to persistence.
	                if (newACL != null) {
	                        newACL.setCategoryId(smc);
	                        newACL.setUserId(user);
	                        // New limits start at 0, the editor's minimum value.
	                        newACL.setCategoryLimit(new BigDecimal(0));
	                        newACL.commit();
	                }
	        }
	    }

		setOrderBy(AlertCategoryLimit.CATEGORY_ID);
		
	}

	@Override
  public HasValue<?> createEditor(TableRow row, TableColumn col) {
	    // Edited limits are bounded to whole numbers from 0 to 9,999,999.
	    IntegerField editor = new IntegerField(null, true);
	    editor.setMinimumValue(0);
	    editor.setMaximumValue(9999999);
	    return editor;
	  }

	@Override
  public void onModeChanged(TableCellEvent e) {

    }

	@Override
  public void onValueChanged(TableCellEvent e) {
		// A value that is not an Integer (null, for example) fails the cast or unboxing, so the
		// limit already stored on the row is kept.
		AlertCategoryLimit alertCatLimit = (AlertCategoryLimit) e.getRow();
    BigDecimal newLimit = alertCatLimit.getCategoryLimit();
    try {
    	newLimit = new BigDecimal(((Integer) e.getValue()).intValue());
    } catch (Throwable any) {
      // keep the current limit if no integer value was entered
    }
    //Grab a fresh copy of the AlertCategoryLimit and update it and then save it off
    alertCatLimit = alertCatLimit.refetch(false);
    alertCatLimit.setCategoryLimit(newLimit);
    alertCatLimit.getCategoryId();
    alertCatLimit.commit();
    updateRow(alertCatLimit);
    clearUpdatedValues();
  }
}
