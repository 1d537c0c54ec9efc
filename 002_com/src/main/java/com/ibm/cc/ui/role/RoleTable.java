/*
 * Lists Role entities in two setups: a bare name-only view with actions, filters and the bottom
 * paging bar hidden, or a module view with status, optional description and delete columns and
 * multiple selection. fetch rebuilds the query itself from getSubRoleSet(), the search text, sort
 * order and paging, and onSave reapplies that restriction while keeping the current page.
 * deletePrompt validates the selected roles before passing control to the base prompt.
 */
package com.ibm.cc.ui.role;

import com.ibm.cc.model.Role;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.ui.table.EntityTable;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.ServiceDefinition;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ReadService;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.table.DefaultTableData;
import com.ibm.tenx.ui.table.OrderBy;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableData;
import com.ibm.tenx.ui.table.TableDataRequest;
import com.ibm.tenx.ui.window.ErrorDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of Roles.
 *
 */
public class RoleTable extends CCEntityTable {

	/** serialVersionUID - unique identifier for the class (indicates serialization compatibility) */
	private static final long serialVersionUID = 1L;

	/** RoleTable - simple constructor that will display the table, but without any table actions */
	public RoleTable() {
		// Passes Actions.NONE and false to the base table. The setters below hide the actions,
		// filter bar, quick filter and bottom paging bar, and clear the title.
		super(Role.DEFINITION, Table.Actions.NONE, false);	
		addColumn(Role.NAME, true);	

		this.setActionsVisible(false);
		this.setFilterBarVisible(false);
		this.setQuickFilterVisible(false);
		this.setBottomPagingBarVisible(false);
		this.setApplyRowLevelSecurity(false);
		this.setTitle(null);
	}

	/**
	 * showAllColumns adds the description column and displayDeleteIcon adds the per-row action
	 * column; RoleModule passes true for both.
	 */
	public RoleTable(boolean showAllColumns, boolean displayDeleteIcon) {
		super(Role.DEFINITION);

		setTitle(Role.DEFINITION.getPlural());
		setUpdateTotalRowsOnEveryFetch(true);
		setApplyRowLevelSecurity(false);
	
		// fetch recomputes this same expression on every call rather than reading back the value
		// set here.
		setWhere(getSubRoleSet());	
			
		setCacheRows(true);
		
		addStatusColumn(Role.DEFINITION, Role.STATUS, com.ibm.cc.model.generated.Role.Status.INVALID.getCode());
		
		addColumn(Role.NAME, true);
		
		if (showAllColumns) {		
			addColumn(Role.DESCRIPTION);
		}
		
		if (displayDeleteIcon) {
			addActionColumn(Role.DEFINITION);
		}

		setSelectionMode(Table.SelectionMode.MULTIPLE);	
		
		// The selected-row count is hidden on both paging bars, even though multiple selection is
		// enabled.
		getBottomPagingBar().setShowNumberRowsSelected(false);
		getTopPagingBar().setShowNumberRowsSelected(false);
	}

	@Override
	public TableData fetch(TableDataRequest request) throws BaseException {
		
		// The base fetch runs first and its result is discarded. The query from getCurrentQuery()
		// is then reconfigured and executed here.
		super.fetch(request);
		
		
		ObjectQuery<? extends Entity> query = getCurrentQuery();
		EntityDefinition entityDefn = getEntityDefinition();
		
		Expression where = getSubRoleSet();
		
		// A null search expression leaves only the role subset restriction; otherwise a row must
		// satisfy both.
		Expression searchExpr = createSearchExpression(request);
		if (searchExpr != null) {
			where = Expression.and(where, searchExpr);
		}
		
		query.setWhere(where);		
		// Order by
		List<OrderBy> orderBy = getOrderBy();
		// With no sort columns the query's order is left untouched.
		if (!orderBy.isEmpty()) {
			List<com.ibm.tenx.db.OrderBy> orderByList = new ArrayList<com.ibm.tenx.db.OrderBy>();

			for (OrderBy ob : orderBy) {
				// Sort names that are not attributes of the Role definition are skipped silently.
				// If none match, setOrderBy receives an empty list.
				if ( entityDefn.declaresAttribute(ob.getName()) ) {
					Attribute attribute = entityDefn.getAttribute(ob.getName());
					com.ibm.tenx.db.OrderBy.Direction direction = com.ibm.tenx.db.OrderBy.Direction.ASCENDING;
					if (!ob.isAscending()) {
						direction = com.ibm.tenx.db.OrderBy.Direction.DESCENDING;
					}

					orderByList.add(new com.ibm.tenx.db.OrderBy(attribute, direction));
				}
			}
			query.setOrderBy(orderByList);
		}

		// Handle paging if required
		if (request.getMaxRows() > 0) {
			// Paging applies only when maxRows is positive; with 0 or less, every matching row is
			// returned.
			query.setFirstResult(request.getStartRow());
			query.setMaxResults(request.getMaxRows());
		}

		ReadResponse<Entity> readResponse = null;
		List<? extends Entity> entities = null;
		ServiceDefinition readServiceDefn = getReadServiceDefinition();
		// The configured read service is used when one exists, and its response is kept for the
		// count below; otherwise the query runs directly.
		if (readServiceDefn != null) {			
			ReadService<Entity> readSvc = readServiceDefn.newReadService();
			readResponse = readSvc.read((ObjectQuery<Entity>) query, false);
			entities = readResponse.list();
		} else {
			entities = query.execute();
		}

		
		DefaultTableData data = new DefaultTableData();

		if (request.needToPopulateTotalRows()) {
			int totalRows = 0;
			// A separate count runs only when paging is on and the page either is not the first or
			// came back full. For example, with page size 25, start row 0 and 12 rows returned,
			// the total is 12 without another query, while 25 rows returned on the first page
			// trigger a count.
			if (getPageSize() > 0 && (getStartRow() != 0 || entities.size() >= getPageSize())) {
				if (readResponse != null) {
					totalRows = (int)readResponse.count();
				} else {
					totalRows = query.executeCount();
				}
			} else {
				totalRows = entities.size();
			}

			data.setTotalRows(totalRows);
		}

		for (Entity entity : entities) {
			data.addRow(entity);
		}

		return data;
	}
	
	@Override
	public void onSave(FormEvent e) {
		// The page is captured before the base save and restored after the restriction is
		// reapplied, so the view returns to the same page.
		int page = getCurrentPage();
		super.onSave(e);
		
		setWhere(getSubRoleSet());
		setCurrentPage(page);
	}
	
	@Override
	public void deletePrompt() {
		try {
			ValidationException ve = new ValidationException();
			
			// Per-entity checks run only in COMMIT_WORK mode. Failures from all selected roles are
			// gathered into one exception, so the dialog shows them together.
			if (getDeleteMode() == EntityTable.DeleteMode.COMMIT_WORK) {
				for (Entity entity : getSelectedEntities()) {
					try {
						entity.validateDelete();
					} catch (ValidationException e) {
						ve.add(e);
					}
				}
			}			
			
			// Any single failure blocks the whole delete; the base prompt appears only when every
			// selected role passed validateDelete.
			if (!ve.isEmpty()) {
				(new ErrorDialog(ve)).setVisible(true);
			} else {	
				super.deletePrompt();
			}
		} catch (NoSuchObjectException e) {
			(new ErrorDialog(UIMessages.ERROR, UIMessages.NO_SUCH_OBJECT_EXPLANATION.args(getEntityDefinition().getName()))).setVisible(true);
			// After the not-found error dialog, the table is refreshed.
			refresh(true);
		}
	}
}
