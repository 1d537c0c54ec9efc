/*
 * Provides two table setups for email lists. The no-argument constructor gives a bare
 * single-selection name list with actions, filter bar, paging bars, quick filter and title hidden.
 * The boolean constructor adds a status column flagging invalid lists and, when showAllColumns is
 * true, description, role and manage columns. The manage column adds a per-row export icon and
 * restyles the delete icon; rows count as updatable only when the base table allows it and the
 * list is visible.
 */
package com.ibm.cc.ui.email;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.cc.util.SecurityUtil;
import com.ibm.cc.util.StringUtil;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.download.DownloadManager;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.HorizontalAlignment;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableActionsColumn;
import com.ibm.tenx.ui.table.TableRow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A table for email lists.
 */
public class EmailListTable
extends CCEntityTable
{
	private static final long serialVersionUID = 1L;

	public EmailListTable()
	{
		super(EmailList.DEFINITION, Table.Actions.NONE,false);
		addColumn(EmailList.NAME, true);
		setActionsVisible(false);
		setFilterBarVisible(false);
		setPageSize(0);
		setPagingBarsVisible(false);
		setQuickFilterVisible(false);
		setTitle(null);
		setSelectionMode(Table.SelectionMode.SINGLE);
		setUpdateTotalRowsOnEveryFetch(true);
		 getBottomPagingBar().setShowNumberRowsSelected(false);
		 getTopPagingBar().setShowNumberRowsSelected(false);
	}
	
	public EmailListTable(boolean showAllColumns)
	{
		super(EmailList.DEFINITION);
		// Marks rows whose status equals the INVALID code.
		addStatusColumn(EmailList.DEFINITION, EmailList.STATUS,com.ibm.cc.model.generated.EmailList.Status.INVALID.getCode());
		addColumn(EmailList.NAME, true);
		if(showAllColumns) {
			addColumn(EmailList.DESCRIPTION);
			addRolesWhoUseColumn(EmailList.VISIBILITY);
			addRolesWhoEditColumn(EmailList.ROLES);
			addColumn(new EmailListActionsColumn(this));
		}
		addStyle("WITH_ICONS");
		
		setSelectionMode(Table.SelectionMode.SINGLE);
		setUpdateTotalRowsOnEveryFetch(true);
		 getBottomPagingBar().setShowNumberRowsSelected(false);
		 getTopPagingBar().setShowNumberRowsSelected(false);
	}

	/**
	 * The manage column's delete tooltips and 130 width are set only when the user may delete
	 * email lists.
	 */
	private static final class EmailListActionsColumn
	extends TableActionsColumn
	{
		private static final long serialVersionUID = 1L;

		private EmailListActionsColumn(EmailListTable table)
		{
			super(table, Messages.MANAGE, Table.Actions.DEFAULT);
			if (SecurityUtil.canDelete(EmailList.DEFINITION))
			{
				setDeleteEnabledTooltip(Messages.DELETE_THIS_X.args(StringUtil.toPeretzSuffix(EmailList.DEFINITION.getName())));
				setDeleteDisabledTooltip(Messages.THIS_X_CANNOT_BE_DELETED.args(EmailList.DEFINITION.getName()));
				setWidth(130);
			}
			setAlignment(HorizontalAlignment.CENTER);
		}

		@Override
		protected List<Component> createActions(TableRow row)
		{
			// With delete permission, the export icon is inserted at index 1 after the first base
			// action, with a left margin. This needs the base list to be mutable with at least one
			// entry. Without permission, the export icon is the only action and has no margin.
			List<Component> actions = new ArrayList<Component>(1);
			if (SecurityUtil.canDelete(EmailList.DEFINITION)) {
				actions = super.createActions(row);
				actions.add(1,new ExportEmailListIcon((EmailList)row, true));
			} else {
				actions.add(0,new ExportEmailListIcon((EmailList)row, false));

			}
			return actions;
		}

		@Override
		protected Component createDelete(TableRow row)
		{
			// When the base delete control is an IconButton, its icon is replaced with a fixed
			// close icon coloured #31424d, styled DISABLED for rows that cannot be deleted.
			Component deleteAction = super.createDelete(row);
			// make our own icon
			if(deleteAction instanceof IconButton ) {
				Icon icon = new Icon(IconDefinition.CLOSE_CANCEL_ERROR, new Color("#31424d"), Icon.Size.MEDIUM);
				if(isDeletable(row)){
					icon.removeStyle("DISABLED");
				} else {
					icon.addStyle("DISABLED");
				}
				((IconButton) deleteAction).setIcon(icon);
			}
			return deleteAction;
		}
	}
	
	@Override
	public boolean isUpdatable(Entity entity){
		return super.isUpdatable(entity) && ((EmailList)entity).isVisible();
	}

	/**
	 * Export button bound to one row's email list.
	 */
	private static final class ExportEmailListIcon extends IconButton implements ActionListener {
		private static final long serialVersionUID = 1L;
		private EmailList _emailList;

		private ExportEmailListIcon(EmailList emailList, boolean marginLeft) {
			super(new Icon("EXPORT"), Messages.EXPORT_ADDRESSES, Messages.EXPORT_ADDRESSES);
			_emailList = emailList;
			addActionListener(this);
			if(marginLeft)
				setMarginLeft(10);

		}

		@Override
		public void onActionPerformed(ActionEvent e) {
			StringBuffer sb = new StringBuffer();
			//refetch _emailList
			_emailList = (EmailList) _emailList.refetch(false);
			Collection<ControlCenterUser> users = _emailList.getUsers();
			if (users != null) {
				for (ControlCenterUser user : users) {
					// Uses the same join as the form's export, with user addresses first and then
					// nested list names, comma-separated.
					if (sb.length() > 0) {
						sb.append(",");
					}
					sb.append(user.getEmailAddress());
				}
			}
			Collection<EmailList> emaillists = _emailList.getEmailLists();
			if (emaillists != null) {
				for (EmailList emaillist : emaillists) {
					if (sb.length() > 0) {
						sb.append(",");
					}
					sb.append(emaillist.getName());
				}
			}
			DownloadManager.queue(System.currentTimeMillis() + ".txt",sb.toString());
		}
	}
}
