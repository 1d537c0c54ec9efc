/*
 * Shows ControlCenterUser rows in a table limited to users who hold a role from the sub-role set
 * and are not email-only, with a status icon column and extra columns when showAllColumns is true.
 * The constructor builds the columns, applies that filter through setWhereForUser and moves the
 * activate, suspend and reset-password actions to the left of the toolbar. It also listens for
 * selection changes to disable those actions on protected users. fetch builds its own query from
 * getSubRoleUserSet plus the search text, applies sorting and paging, and reads through the read
 * service when one is defined. onSave reapplies the filter while keeping the current page.
 */
package com.ibm.cc.ui.user;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.app.admin.user.PasswordManagementStrategy;
import com.ibm.tenx.app.admin.user.model.Role;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.app.admin.user.ui.user.ActivateUserInitiator;
import com.ibm.tenx.app.admin.user.ui.user.ResetPasswordInitiator;
import com.ibm.tenx.app.admin.user.ui.user.SuspendUserInitiator;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.ServiceDefinition;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ReadService;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.action.Action;
import com.ibm.tenx.ui.action.ActionButton;
import com.ibm.tenx.ui.action.DeleteAction;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.HorizontalAlignment;
import com.ibm.tenx.ui.table.DefaultTableData;
import com.ibm.tenx.ui.table.OrderBy;
import com.ibm.tenx.ui.table.TableCellRenderer;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableData;
import com.ibm.tenx.ui.table.TableDataRequest;
import com.ibm.tenx.ui.table.TableRow;
import com.ibm.tenx.ui.table.TableToolbar;

import java.util.ArrayList;
import java.util.List;

public class UserTable extends CCEntityTable{

	/**
	 * Found by changeToolbarOrder; null when the toolbar has no ResetPasswordInitiator.
	 */
	private ResetPasswordInitiator _resetPasswordAction;
    public UserTable() {
        this(true);
    }

    public UserTable(boolean showAllColumns) {

        super(ControlCenterUser.DEFINITION);
        TableColumn status = addColumn(ControlCenterUser.STATUS);
        status.setAlignment(HorizontalAlignment.CENTER);
        status.setWidth(100);
        status.setRenderer(new TableCellRenderer(){
            @Override
            public Object render(TableRow row, TableColumn col) {
                ControlCenterUser user = (ControlCenterUser) row;
                // A status equal to the INVALID code shows a warning icon whose hover text names
                // the entity; any other status shows a check icon with alternative text.
                if (ControlCenterUser.Status.INVALID.getCode() == user.getStatus()){
                    return new HoverHelpIcon(Icon.warning24(),
							Messages.THIS_0_IS_IN_AN_INVALID_STATUS_PLEASE_CONTACT_ADMINISTRATOR_FOR_CORRECTION
							        .args(ControlCenterUser.DEFINITION.getName()));
                }else{
                    HoverHelpIcon icon = new HoverHelpIcon(Icon.check24(), null);
					icon.setAlternativeText(Messages.VALID);
                    return icon;
                }
            }
        });
        addColumn(ControlCenterUser.USERNAME, true);
        if(showAllColumns) {
            addColumn(ControlCenterUser.DISPLAY_NAME);
            addColumn(ControlCenterUser.EMAIL_ADDRESS);
            TableColumn role = addColumn(ControlCenterUser.ROLE);
            role.set(Property.HYPERLINK, false);
            addColumn(ControlCenterUser.ACCOUNT_STATUS);
        }
        addActionColumn(ControlCenterUser.DEFINITION);
        setWhereForUser();
        changeToolbarOrder();
        addSelectionListener(new SelectionListener() {

			@Override
            public void onSelectionChanged(SelectionEvent e) {
                // The loop ends at the first protected user, so later selected rows are not
                // examined.
                for(Entity entity : getSelectedEntities()) {
                    ControlCenterUser user = (ControlCenterUser)entity;
					// the current user and the admin user cannot be deleted, suspended or changed
					if(user.getName().equals(ControlCenterUser.currentUser().getName())
							|| user.getName().equals("admin")) {
						disableButton();
						break;
					}
					// The reset enable state is only changed under SEND_EMAIL, and the last
					// selected row decides it when neither of those two is selected. This assumes
					// changeToolbarOrder found a ResetPasswordInitiator.
					if(User.getPasswordManagementStrategy() == PasswordManagementStrategy.SEND_EMAIL) {
						// Reset is disabled when the external authentication code equals either
						// USE_EXTERNAL_ID or USE_USER_ID, and enabled for any other code.
						if(user.getExternalAuthentication().equals(ControlCenterUser.ExternalAuthentication.USE_EXTERNAL_ID.getCode()) ||
								user.getExternalAuthentication().equals(ControlCenterUser.ExternalAuthentication.USE_USER_ID.getCode())) {
							_resetPasswordAction.setEnabled(false);
						} else {
							_resetPasswordAction.setEnabled(true);
                        }
					}
                }
			}
		});

	}

    @Override
	public void onSave(FormEvent e) {
        // The page is captured before super.onSave and restored after the filter is reapplied, so
        // the table stays on the page being viewed.
        int page = getCurrentPage();
        super.onSave(e);
        setWhereForUser();
        setCurrentPage(page);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

	// cancel the collection's default where.
	@Override
	public TableData fetch(TableDataRequest request) throws BaseException {
		// The data returned by super.fetch is discarded; the query from getCurrentQuery then gets
		// a new where, order and paging below.
		super.fetch(request);
		ObjectQuery<? extends Entity> query = getCurrentQuery();
		EntityDefinition entityDefn = getEntityDefinition();
		// The where starts from getSubRoleUserSet, not from the filter set by setWhereForUser;
		// search text, when present, is ANDed onto it.
		Expression where = getSubRoleUserSet();
		Expression searchExpr = createSearchExpression(request);
		if(searchExpr != null) {
			where = Expression.and(where, searchExpr);
		}
		query.setWhere(where);

		//set the order by
		List<OrderBy> orderBy = getOrderBy();
		if(!orderBy.isEmpty()) {
			List<com.ibm.tenx.db.OrderBy> orderByList = new ArrayList<com.ibm.tenx.db.OrderBy>();
			for(OrderBy ob : orderBy) {
				// Sort columns with no matching attribute on the entity definition are skipped,
				// and if none match, an empty order list is still set.
				if(entityDefn.declaresAttribute(ob.getName())) {
					Attribute attribute = entityDefn.getAttribute(ob.getName());
					com.ibm.tenx.db.OrderBy.Direction direction = com.ibm.tenx.db.OrderBy.Direction.ASCENDING;
					if(!ob.isAscending()) {
						direction = com.ibm.tenx.db.OrderBy.Direction.DESCENDING;
					}
					orderByList.add(new com.ibm.tenx.db.OrderBy(attribute, direction));
				}
			}
			query.setOrderBy(orderByList);
		}

		//set the first result and maxRows results
		if(request.getMaxRows() > 0) {
			// Paging applies only when max rows is positive; zero or less fetches every matching
			// row.
			query.setFirstResult(request.getStartRow());
			query.setMaxResults(request.getMaxRows());
		}

		// execute the query
		List<? extends Entity> entities = null;
		ReadResponse<Entity> readResponse = null;
		ServiceDefinition readSvcDefn = getReadServiceDefinition();
		// When the definition has a read service, that service also supplies the count below;
		// otherwise the query runs directly.
		if(readSvcDefn != null) {
			ReadService<Entity> readSvc = readSvcDefn.newReadService();
			readResponse = readSvc.read((ObjectQuery<Entity>)query,false);
			entities = readResponse.list();
		} else {
			entities = query.execute();
		}

		// create the TableData object to return
		DefaultTableData data = new DefaultTableData();

		//check if the total row count is needed
		if(request.needToPopulateTotalRows()) {
			int totalRows = 0;
			// A count runs only when a page size is set and the result might be partial, meaning
			// the table is past the first row or the page came back full. With page size 25 and
			// start row 0, a result of 10 rows gives a total of 10 with no count query, while 25
			// rows runs the count.
			if((getPageSize() > 0) && (getStartRow() != 0 || entities.size() >= getPageSize())) {
				if(readResponse != null) {
					totalRows = (int)readResponse.count();
				} else {
					totalRows = query.executeCount();
				}
			} else {
				totalRows = entities.size();
			}
			data.setTotalRows(totalRows);
		}

		for(Entity entity : entities) {
			data.addRow(entity);
		}
		return data;
	}

    /**
     * Turns off row-level security for both the table and the role query, then shows users holding
     * any role from getSubRoleSet who are not email-only, so email-only users such as those
     * created by UserOrEmailListField stay out of this table.
     */
    private void setWhereForUser(){
        setApplyRowLevelSecurity(false);
        ObjectQuery<Role> query = com.ibm.cc.model.Role.select().where(getSubRoleSet());
        query.setApplyRowLevelSecurity(false);
        setWhere(ControlCenterUser.ROLES.anyAreIn(query.execute()).and(ControlCenterUser.EMAIL_ONLY.isEqualTo(false)));
    }
    
	private void changeToolbarOrder() {
        TableToolbar toolbar = getToolbar();
        ActivateUserInitiator activateUserAction = null;
        SuspendUserInitiator suspendUserAction = null;

        // Each tool is checked against all three types, and a reset action is kept even when the
        // other two are missing.
        for(Component c : toolbar.getTools()) {
            if(c instanceof ActivateUserInitiator) {
                activateUserAction = (ActivateUserInitiator)c;
            }
            if(c instanceof SuspendUserInitiator) {
                suspendUserAction = (SuspendUserInitiator)c;
            }
			if(c instanceof ResetPasswordInitiator)
				_resetPasswordAction = (ResetPasswordInitiator)c;
        }
		// Moving happens only when all three are present; removing each before addLeft puts them
		// on the left in the order activate, suspend, reset.
		if(activateUserAction != null && suspendUserAction != null && _resetPasswordAction != null){
            toolbar.removeTool(activateUserAction);
            toolbar.removeTool(suspendUserAction);
			toolbar.removeTool(_resetPasswordAction);
            toolbar.addLeft(activateUserAction);
            toolbar.addLeft(suspendUserAction);
			toolbar.addLeft(_resetPasswordAction);
        }

		if(User.getPasswordManagementStrategy() == PasswordManagementStrategy.ADMIN_PROVIDED)
			setResetPWButtonVisible(false);
    }
    
	// to hide reset password buton
    public void setResetPWButtonVisible(boolean flag){
    	// Only left-side components are searched, which is where changeToolbarOrder places the
    	// reset action; every button whose action is a ResetPasswordInitiator gets the given
    	// visibility.
    	TableToolbar toolbar = getToolbar();

		for(Component c : toolbar.getLeftComponents()) {
            if(c instanceof ActionButton) {
                ActionButton button = (ActionButton)c;
                if(button.getAction() instanceof ResetPasswordInitiator){
            	   button.setVisible(flag);    	
                }
            }
        }
    }
    
    /**
     * Disables left-side buttons whose action is a delete, suspend, activate or reset-password
     * action; other buttons are left as they are.
     */
    public void disableButton(){
        TableToolbar toolbar = getToolbar();

        for(Component c : toolbar.getLeftComponents()) {
            if(c instanceof ActionButton) {
                ActionButton button = (ActionButton)c;
                Action action = button.getAction();
				if(action instanceof DeleteAction || action instanceof SuspendUserInitiator ||
						action instanceof ActivateUserInitiator || action instanceof ResetPasswordInitiator) {
                    button.setEnabled(false);
                }
            }
        }
    }

}
