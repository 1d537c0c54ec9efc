/*
 * Provides an abstract entity table that gives subclasses a common look, per-user display
 * preferences and builders for frequently used columns. Construction makes the create and delete
 * actions icon-only, sets the title and no-records behaviour, then applies the user's stored table
 * style and rows per page. Column widths live in a name-to-width map used by two paths: each data
 * fetch reloads the stored widths for the current user and table type and applies them, while each
 * column resize captures rendered widths and writes one preference row per column. Further helpers
 * add status, role and boolean columns, a layout-settings gear, and role-based filter expressions.
 */
package com.ibm.cc.ui.misc.table;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.generated.Schedule;
import com.ibm.cc.model.generated.TablePref;
import com.ibm.cc.ui.UserPreferenceModule;
import com.ibm.cc.ui.alert.LayoutSettingDialog;
import com.ibm.cc.ui.alert.LayoutSettingObject;
import com.ibm.cc.ui.misc.StatusColor;
import com.ibm.cc.util.SearchExpressionUtil;
import com.ibm.cc.util.SecurityUtil;
import com.ibm.cc.util.StringUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.app.ui.table.EntityTable;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.action.Action;
import com.ibm.tenx.ui.action.DataAction;
import com.ibm.tenx.ui.action.EnablementExpression;
import com.ibm.tenx.ui.action.ToolbarSeparator;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.ColumnEvent;
import com.ibm.tenx.ui.event.ColumnResizedListener;
import com.ibm.tenx.ui.gwt.shared.value.ComponentValues;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.HorizontalAlignment;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.table.InternalTable;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableActionsColumn;
import com.ibm.tenx.ui.table.TableCellRenderer;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableData;
import com.ibm.tenx.ui.table.TableDataRequest;
import com.ibm.tenx.ui.table.TableRow;
import com.ibm.tenx.ui.window.Dialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CCEntityTable extends EntityTable implements ColumnResizedListener{
	
	/**
	 * One stateless renderer instance is shared by every boolean column of every table, which
	 * works because render reads only its arguments.
	 */
	private static final TableCellRenderer s_booleanRenderer = new BooleanRenderer();
	private TableActionsColumn _actionsCol; 
	
	private int _avgRowHeight = 54; 
	private int _overhead = 360;
	private Component _layoutSettingGear;
	/**
	 * Captured at construction; setTableStyleAndRowsPerPage later replaces it with a fresh lookup
	 * by name, so updatePageSize reads the reloaded rows-per-page value.
	 */
	private ControlCenterUser _user = ControlCenterUser.currentUser();
	/**
	 * Maps column name to width in pixels; null until the first load or resize, and rebuilt from
	 * scratch by each setColumnWidths call.
	 */
	private HashMap<String, Integer> _tableColumnWidths = null;
	
	public CCEntityTable(EntityDefinition entityDefn) {
		super(entityDefn);
		init(true);
	}

	public CCEntityTable(EntityDefinition entityDefn, TableStyle style) {
		super(entityDefn, style);
		init(true);
	}
	
	public CCEntityTable(EntityDefinition entityDefn, Actions actions) {
		super(entityDefn, actions);
		init(true);
	}

	public CCEntityTable(EntityDefinition entityDefn, TableStyle style, Actions actions) {
		super(entityDefn, style, actions);
		init(true);
	}
	
	public CCEntityTable(EntityDefinition entityDefn, Actions actions, boolean quickFilterVisible) {
		super(entityDefn, actions, quickFilterVisible);
		init(true);
	}
	
	/**
	 * The updatePageSize flag is passed to init; the other constructors pass true.
	 */
	public CCEntityTable(EntityDefinition entityDefn, Actions actions, boolean quickFilterVisible, boolean updatePageSize) {
		super(entityDefn, actions, quickFilterVisible);
		init(updatePageSize);
	}
	 
	public CCEntityTable(EntityDefinition entityDefn, TableStyle style, Actions actions, boolean quickFilterVisible) {
		super(entityDefn, style, actions, quickFilterVisible);
		init(true);
	}
	
	public CCEntityTable(EntityDefinition entityDefn, boolean updatePageSize) {
		super(entityDefn);
		init(updatePageSize);
	}
	
	public void setLastPageLinkVisible(boolean visible) {
		// Only tables that know their total row count get a last-page link, so the call does
		// nothing otherwise; both the top and bottom paging bars are changed so they stay in step.
		if (supportsTotalRows()){
			getTopPagingBar().getPageLinks().setLastLinkVisible(visible);
			getBottomPagingBar().getPageLinks().setLastLinkVisible(visible);
		}
	}
	
	protected void setActionEnable(DataAction action, EnablementExpression enablementExpression){
		// A null action is ignored, so subclasses can pass an action that may not exist for this
		// table.
		if (action != null){
			action.setEnablementExpression(enablementExpression);
		}
	}
	
	private void init(boolean updatePageSize){
		// The create and delete actions may be absent depending on the Actions passed to the
		// constructor, so each is styled only when present; their label and tooltip carry the
		// entity name as given by getPeretzEntityName.
		if (getDeleteAction() != null){
			getDeleteAction().setText(Messages.DELETE_0.args(getPeretzEntityName()));
			getDeleteAction().setTooltip(Messages.DELETE_0.args(getPeretzEntityName()));
			getDeleteAction().setActionStyle(Action.ActionStyle.ICON_ONLY);
			getDeleteAction().setIcon(new Icon(IconDefinition.CLOSE_CANCEL_ERROR, StatusColor.DARK_BLUE, Icon.Size.MEDIUM));
		}
		if (getCreateAction() != null){
			getCreateAction().setActionStyle(Action.ActionStyle.ICON_ONLY);
			getCreateAction().setIcon(new Icon(IconDefinition.ADD_NEW, StatusColor.DARK_BLUE, Icon.Size.MEDIUM));
			getCreateAction().setText(UIMessages.CREATE_OBJECT.args(getPeretzEntityName()));
			getCreateAction().setTooltip(UIMessages.CREATE_OBJECT.args(getPeretzEntityName()));
		}
		setTitle(getEntityDefinition().getPlural());
		setDistinct(true);
		setSelectionSensitivity(Table.SelectionSensitivity.TEXT);
		setNoRecordsFoundMode(Table.NoRecordsFoundMode.DISPLAY_ONLY_NO_RECORDS_FOUND);
		setNoRecordsFoundMessage(Messages.NO_X_FOUND);
		if (getToolbar() != null){ getToolbar().addStyle("CC_TABLE_TOOLBAR"); }
		addStyle("CC_TABLE");
		// The flag only skips this first call: setTableStyleAndRowsPerPage below reloads the user
		// and calls updatePageSize itself.
		if (updatePageSize){ updatePageSize(); }
		setTableStyleAndRowsPerPage();
	}
	
	private void setColumnWidths() {
		// A new map on each call drops widths kept from earlier loads or resizes before the stored
		// ones are read.
		_tableColumnWidths = new HashMap<String, Integer>();
		
		TablePref.TypeOfTable type = getTableType();
		// Entity names without a mapping yield a null type, and then no widths are loaded, so
		// columns keep their default widths.
		if(type != null) {
			ControlCenterUser user =  ControlCenterUser.currentUser();
			long userid = user.getId();
			//create expressions
			Expression isThisUiUser = com.ibm.cc.model.TablePref.USER.isEqualTo(userid);
			Expression isThisTableType = com.ibm.cc.model.TablePref.TYPE_OF_TABLE.isEqualTo(type);
			
			//query
			List<com.ibm.cc.model.TablePref> prefs = com.ibm.cc.model.TablePref.select().where(isThisTableType.and(isThisUiUser)).execute();
			if(!prefs.isEmpty()){
				for(com.ibm.cc.model.TablePref pref : prefs){
					String colname = pref.getColumnName();
					// The width is unboxed only after the null check below, so a row with a null
					// width is skipped.
					Integer width = pref.getColumnWidth();
					if (pref.getColumnName() != null && pref.getColumnWidth() != null){
						TableColumn tc = getColumn(colname);
						// Stored widths for columns this table does not have are skipped rather
						// than recorded in the map.
						if (tc != null){
							tc.setWidth(width);
							_tableColumnWidths.put(colname, width);							
						}
					}
				}
			}
		}
	}
	
	//returns the TypeOfTable enum value based on the entity definition name
	private TablePref.TypeOfTable getTableType() {
		TablePref.TypeOfTable type = null;
		// Matches the entity definition's name exactly, including case and spaces; any name not
		// listed leaves the type null, which turns off both loading and saving of column widths.
		switch(getEntityDefinition().getName()){
		case "Action" : type = TablePref.TypeOfTable.ACTION; break;
		case "Alert" : type = TablePref.TypeOfTable.ALERT; break;
		case "Calendar" : type = TablePref.TypeOfTable.CALENDAR; break;
		case "Email list" : type = TablePref.TypeOfTable.EMAIL_LIST; break;
		case "Event" : type = TablePref.TypeOfTable.EVENTS; break;
		case "File transfer" : type = TablePref.TypeOfTable.FILE_TRANSFER; break;
		case "Server Message" : type = TablePref.TypeOfTable.MESSAGE; break;
		case "Process" : type = TablePref.TypeOfTable.PROCESS; break;
		case "Report" : type = TablePref.TypeOfTable.REPORT; break;
		case "Rule" : type = TablePref.TypeOfTable.RULE; break;
		case "Schedule" : type = TablePref.TypeOfTable.SCHEDULE; break;
		case "Server component" : type = TablePref.TypeOfTable.SERVER_COMPONENT; break;
		case "Server Group" : type = TablePref.TypeOfTable.SERVER_GROUP; break;
		case "SLC" : type = TablePref.TypeOfTable.SIMPLE_SLC; break;
		}
			
		return type;
	}

	public void setTableStyleAndRowsPerPage(){
		// A user with no stored style gets the super compact style.
		String style = "scom"; // default to super compact
		// Re-reads the user by name so style and rows-per-page changes made elsewhere take effect
		// the next time this runs, which happens on every fetch.
		ControlCenterUser currentUser = ControlCenterUser.findByUsername(_user.getName());
		_user = currentUser;
		if (_user.getTableStyle() != null){ style = _user.getTableStyle(); }
		// Only "com" and "scom" are recognised; any other stored value falls back to the plain
		// table style.
		switch(style){
			case "com": setStyle(Style.COMPACT); break;
			case "scom": setStyle(Style.SUPER_COMPACT); break;
			default: setStyle(Style.TABLE); break;
		}
		updatePageSize();
	}
	
	@Override
	public void columnResized(ColumnEvent e) {
		if(_tableColumnWidths == null) {
			_tableColumnWidths = new HashMap<String, Integer>();
		}
		
		// Rendered widths of every column are copied in, not just the resized one, so one resize
		// can also record columns never seen before.
		for (TableColumn tb : ((InternalTable)e.getSource()).getColumns()) {
			Integer iwid = _tableColumnWidths.get(tb.getName());
			Integer wid = tb.getRenderedWidth();
			if (iwid == null || (iwid != null && wid != null && wid != iwid)){
				_tableColumnWidths.put(tb.getName(), tb.getRenderedWidth());
			}
		}
		
		TablePref.TypeOfTable type = getTableType();
		// The in-memory map is updated even when the table type is null; only the database write
		// is skipped.
		if(type != null) {
			ControlCenterUser user =  ControlCenterUser.currentUser();
			long userid = user.getId();
			//create expressions
			Expression isThisUiUser = com.ibm.cc.model.TablePref.USER.isEqualTo(userid);
			Expression isThisTableType = com.ibm.cc.model.TablePref.TYPE_OF_TABLE.isEqualTo(type);
			// Each map entry is looked up and committed on its own, so a table with ten columns
			// runs ten queries and up to ten commits per resize event.
			Iterator<Map.Entry<String, Integer>> i = _tableColumnWidths.entrySet().iterator();
			while(i.hasNext()) {
				Map.Entry<String, Integer> e1 = i.next();
				if(e1 == null){
					continue;
				}
				Expression isThisTableColumn = com.ibm.cc.model.TablePref.COLUMN_NAME.isEqualTo(e1.getKey());
				//query
				List<com.ibm.cc.model.TablePref> prefs = com.ibm.cc.model.TablePref.select().where(isThisTableType.and(isThisTableColumn.and(isThisUiUser))).execute();
				com.ibm.cc.model.TablePref pref = null;
				// No row yet for this user, table type and column creates one; exactly one row is
				// updated in place; when several rows match, nothing is written for that column.
				if(prefs.isEmpty()){
					//column prefs dont exist, make one
					pref = com.ibm.cc.model.TablePref.newInstance();
					pref.setTypeOfTable(type);
					pref.setUser(user);
					pref.setColumnName(e1.getKey());
					pref.setColumnWidth(e1.getValue());
					PersistenceSession.currentSession().saveOrUpdate(pref);
					PersistenceSession.currentSession().commit();
				}else if(prefs.size() == 1){
					//pref exists
					pref = prefs.get(0);
					pref.setColumnWidth(e1.getValue());
					PersistenceSession.currentSession().saveOrUpdate(pref);
					PersistenceSession.currentSession().commit();
				}
			}
		}
	}

	private String getPeretzEntityName(){
		String name = getEntityDefinition().getName();
		// The result supplies the entity name used in the create and delete action labels and
		// tooltips set in init.
		return StringUtil.toPeretzSuffix(name);
	}

	protected void setAverageRowHeight(int avgRowHeight) {
		_avgRowHeight = avgRowHeight;
	}

	public void setOverhead(int overhead) {
		_overhead = overhead;
	}

	public void updatePageSize(){
		// The default applies when the user has no stored rows-per-page value.
		int newPageSize = UserPreferenceModule.DEFAULT_ROWS_PER_PAGE; 
		if (_user.getRowsPerPage() != null){ newPageSize = _user.getRowsPerPage(); }
		// Skipped when the size is unchanged, which avoids a refresh on every fetch.
		if (newPageSize != getPageSize()){
			// Index of the first visible row, computed from the old page size before it is
			// replaced.
			int firstRowDisplayed = getPageSize() * getCurrentPage();
	
			setPageSize(newPageSize);
	
			// keeping the first row being displayed constant
			int currentPage = firstRowDisplayed / newPageSize;
			setCurrentPage(currentPage);
		
			// Refreshes so the rows shown match the new page size and page.
			refresh(true);
		}
	}
	
	protected TableColumn addActionColumn(EntityDefinition def, Schedule.Type scheduleType) {
		// With a schedule type, delete rights are checked against that type; without one they are
		// checked against the entity definition.
		if(null != scheduleType) {
			// Rule schedules get no actions column when the calendar setting is none and the user
			// cannot update the entity, even if they could delete it.
			if (scheduleType.equals(Schedule.Type.RULE_SCHEDULE) &&
					SecurityUtil.isCalendarNone() && !SecurityUtil.canUpdate(def)) {
				return null;
			}
			if(SecurityUtil.canDelete(scheduleType)) {
				return addDeleteActionColumn(def);
			}
		} else {
			if(SecurityUtil.canDelete(def)) {
				return addDeleteActionColumn(def);
			}
		}
		// Returns null whenever no column was added, so callers must allow for a missing actions
		// column.
		return null;
	}
	
	protected TableColumn addActionColumn(EntityDefinition def){
		return addActionColumn(def, null);
	}


	private TableColumn addDeleteActionColumn(EntityDefinition def) {
        String name = def.getName();
        // Each call creates a new column and replaces the one held in _actionsCol.
        _actionsCol =  new CustomizedTableActionsColumn(this, Messages.MANAGE, Actions.DEFAULT);
        _actionsCol.setDeleteEnabledTooltip(Messages.DELETE_THIS_X.args(StringUtil.toPeretzSuffix(name)));
        _actionsCol.setDeleteDisabledTooltip(Messages.THIS_X_CANNOT_BE_DELETED.args(StringUtil.toPeretzSuffix(name)));
		_actionsCol.setWidth(100);
		_actionsCol.setAlignment(HorizontalAlignment.CENTER);
		addColumn(_actionsCol);
		// Marks the table as holding icon columns; addColumn adds the same style for boolean
		// columns.
		addStyle("WITH_ICONS");
		return _actionsCol;
	}
	
	/*
	 * Add status column, showing a warning icon for the invalid status and a success icon otherwise
	 */
	protected void addStatusColumn(final EntityDefinition def, final Attribute statusAttr, final Integer invalidCode){
		final String statusAttrName = statusAttr.getName();
		// The invalid code is compared as text against the cell value's toString, so invalidCode 2
		// matches a stored value whose string form is "2".
		final String INVALID = invalidCode.toString();
		final String entityType = def.getName();
		// The column is added through the overridden addColumn, so it also becomes resizable
		// before being centred and sized here.
		TableColumn status = addColumn(def.getAttribute(statusAttrName));
		status.setAlignment(HorizontalAlignment.CENTER);
		status.setWidth(100);
		status.setRenderer(new TableCellRenderer(){
			@Override
			public Object render(TableRow row, TableColumn col) {
				String value = row.getValue(statusAttrName).toString();
				// An invalid value gets a yellow warning icon whose hover help names the entity
				// type; any other value falls through to the green success icon.
				if (INVALID.equals(value)) {
					return new HoverHelpIcon(new Icon(IconDefinition.WARNING, StatusColor.WARNING_YELLOW, Icon.Size.MEDIUM),
					Messages.THIS_0_IS_IN_AN_INVALID_STATUS_PLEASE_CONTACT_ADMINISTRATOR_FOR_CORRECTION.args(entityType));
				}
				
				HoverHelpIcon icon = new HoverHelpIcon(new Icon(IconDefinition.SUCCESS_CONFIRMATION, StatusColor.ACTIVE_GREEN, Icon.Size.MEDIUM), null);
				// The success icon has no hover help, so the alternative text is what identifies
				// it as valid.
				icon.setAlternativeText(Messages.VALID);
				
				return icon;	
			}
		});
	}
	
	protected void addRolesWhoUseColumn(Attribute attrib){

		TableColumn visibility = addColumn(attrib, Messages.ROLES_THAT_CAN_USE);
		visibility.setRenderer(new TableCellRenderer(){

			@Override
			public Object render(TableRow row, TableColumn col) {
				
				// Only email lists, schedules, calendars and action groups carry the visibility
				// flag; any other row type renders an empty cell.
				if (row instanceof EmailList) {
					// Rows visible to all users show the all label; otherwise the cell shows the
					// roles-that-can-edit label rather than a list of roles.
					if(((EmailList) row).isVisibilityAllusers()) {
						return Messages.ALL;
					} else {
						return Messages.ROLES_THAT_CAN_EDIT;
					}
				} else if (row instanceof com.ibm.cc.model.Schedule) {
					if(((com.ibm.cc.model.Schedule) row).isVisibilityAllusers()) {
						return Messages.ALL;
					} else {
						return Messages.ROLES_THAT_CAN_EDIT;
					}
				} else if (row instanceof Calendar) {
					if(((Calendar) row).isVisibilityAllusers()) {
						return Messages.ALL;
					} else {
						return Messages.ROLES_THAT_CAN_EDIT;
					}
					
				} else if (row instanceof ActionGroup) {
					if(((ActionGroup) row).isVisibilityAllusers()) {
						return Messages.ALL;
					} else {
						return Messages.ROLES_THAT_CAN_EDIT;
					}
				}
				
				return "";
			}

		});
	}
	
	protected void addRolesWhoEditColumn(Attribute attrib){

		TableColumn roles = addColumn(attrib, Messages.ROLES_THAT_CAN_EDIT);
		roles.setRenderer(new TableCellRenderer(){

			@Override
			public Object render(TableRow row, TableColumn col) {
				// Starts as an empty set so a row of any other type renders an empty cell.
				Set<Role> roles = new LinkedHashSet<Role>();
				if (row instanceof EmailList) {
					EmailList entity = (EmailList)row;
					roles = entity.getRoles();
				} 
				if (row instanceof com.ibm.cc.model.Schedule) {
					com.ibm.cc.model.Schedule entity = (com.ibm.cc.model.Schedule)row;
					roles = entity.getRoles();
				} 
				if (row instanceof Calendar) {
					Calendar entity = (Calendar)row;
					roles = entity.getRoles();
				}
				if (row instanceof ActionGroup) {
					ActionGroup entity = (ActionGroup)row;
					roles = entity.getRoles();
				}
				
				StringBuffer sb = new StringBuffer();
				// Role names are joined with a comma and space, so roles Admin and Operator render
				// as "Admin, Operator"; a null set also renders empty.
				if(roles != null) {
					for(Role role : roles){
						if(sb.length() > 0){
							sb.append(", ");
						}
						sb.append(role.getName());
					}
				}
				
				return sb.toString();
			}

		});
	}
	
	@Override
	public TableColumn addColumn(Attribute attribute, Object label, boolean hyperlink) {			
		TableColumn col = super.addColumn(attribute, label, hyperlink);
		// Every column added through this override can be resized by the user, which is what
		// drives columnResized.
		col.setResizable(true);
		// Boolean attributes get the shared checkmark renderer in a centred column 100 pixels
		// wide.
		if(attribute.isBoolean()){
			col.setAlignment(HorizontalAlignment.CENTER);
			col.setRenderer(s_booleanRenderer);
			col.setWidth(100);
			addStyle("WITH_ICONS");
		}
		
		// Registers this table for resize events each time a column is added, so widths can be
		// saved for all of them.
		addColumnResizedListener(this);
		
		return col;
		
	}	
	
	@Override
	public ComponentValues toValues() {
		return super.toValues();
	}

	public final static class BooleanRenderer implements TableCellRenderer{
			
		public Object render(TableRow row, TableColumn col){
			Object value = row.getValue(col.getName());
			// Only a Boolean true shows a checkmark; false, null or a value of another type gives
			// an empty cell.
			if(value instanceof Boolean){
				if ((Boolean) value){
					return new Icon("CHECKMARK24");
				}		
			}
			return null;
		}
	}
	
	protected Expression getSubRoleSet(){
		
		ControlCenterUser user = ControlCenterUser.currentUser();
		Role curUserRole = user.getRole();
		ObjectQuery<com.ibm.tenx.app.admin.user.model.Role> query = Role.select();
		// Row-level security is turned off so every role is compared, not just those the user may
		// already see.
		query.setApplyRowLevelSecurity(false);
		query.setDistinct(true);
		List<String> allowedRoleNames = new ArrayList<String>();
		List<com.ibm.tenx.app.admin.user.model.Role> roles = query.execute();
		Iterator<com.ibm.tenx.app.admin.user.model.Role> iter = roles.iterator();
		
		while(iter.hasNext()) {
			com.ibm.tenx.app.admin.user.model.Role aRole = iter.next();
			// Keeps only the names of roles that are a subset of the current user's role, and the
			// returned expression limits a query to those role names.
			if(((Role)aRole).isSubSetOf(curUserRole)){
				allowedRoleNames.add(aRole.getName());
			}
		}	
		
		return Role.NAME.isIn(allowedRoleNames);
		
	}
	
	protected Expression getSubRoleUserSet(){
		ControlCenterUser user =  ControlCenterUser.currentUser();
		Role curUserRole = user.getRole();
		
		// Users flagged as email-only are left out before role comparison.
		ObjectQuery<User> query = ControlCenterUser.select().where(ControlCenterUser.EMAIL_ONLY.isEqualTo(false));
		query.setApplyRowLevelSecurity(false);
		query.setDistinct(true);
		List<String> visibleUserNames = new ArrayList<String>();
		List<User> users = query.execute();
		Iterator<User> iter = users.iterator();
		
		while(iter.hasNext()) {
			User aUser = iter.next();
			// A user is kept when their role is a subset of the current user's role; the result
			// filters by username.
			if(((ControlCenterUser)aUser).getRole().isSubSetOf(curUserRole)){
				visibleUserNames.add(aUser.getUsername());
			}
		}
		
		return ControlCenterUser.USERNAME.isIn(visibleUserNames);
	}
	
class CustomizedTableActionsColumn extends TableActionsColumn{

	public CustomizedTableActionsColumn(Table table, Object text, Actions actions) {
		super(table,text,actions);
	}
		
	@Override
	protected Component createDelete(TableRow row){
		// Builds the default delete control and then, if it is an icon button, swaps in a close
		// icon in a fixed colour.
		Component deleteAction =  (Component)super.createDelete(row);
		Color color = new Color("#31424d");
		if (deleteAction instanceof IconButton) {
			Icon icon = new Icon(IconDefinition.CLOSE_CANCEL_ERROR, color, Icon.Size.MEDIUM);
			// The DISABLED style follows isDeletable for each row, so the icon looks disabled only
			// on rows that cannot be deleted.
			if(isDeletable(row)){
				icon.removeStyle("DISABLED");
			}else{
				icon.addStyle("DISABLED");
			}
			((IconButton) deleteAction).setIcon(icon);
		}
		return deleteAction;
	}
}
	

protected void addLayoutSetting(final LayoutSettingObject layoutSettingObject){
	// The gear is created only once per table; later calls do nothing, so the listener and toolbar
	// entries are not duplicated.
	if(_layoutSettingGear == null){
		IconButton layoutGear = new IconButton(new Icon("SETTING"), Messages.SETTING_LAYOUT, Messages.SETTING_LAYOUT);
		layoutGear.addActionListener(new ActionListener(){
			
			public void onActionPerformed(ActionEvent e) {
				Dialog layoutSettingDialog = new LayoutSettingDialog(Messages.COLUMN_SELECTION, layoutSettingObject);
				layoutSettingDialog.addListener(new WindowListener(){

					@Override
					public void windowClosed(WindowEvent e) {
						// A cancelled dialog leaves the layout unchanged; otherwise the chosen
						// attributes are copied into a new list and passed to the layout object.
						if(!e.isCancelled()){
							Collection<Attribute> columnList = ((LayoutSettingDialog) e.getSource()).getValue();
							layoutSettingObject.updateTableLayout(new ArrayList<Attribute>(columnList));
						}
					}
				});
				
				layoutSettingDialog.setVisible(true);
			}
		});
		// The separator is added only for roles that manage actions, and it goes to the left
		// before the gear.
		if(ControlCenterUser.currentUser().getRole().isActionsManage()){
			getToolbar().addLeft(new ToolbarSeparator());
		}
		
		getToolbar().addLeft(layoutGear);
		_layoutSettingGear = layoutGear;
	}
}

@Override
public TableData fetch(TableDataRequest request) throws BaseException{
	// Data is fetched first; style, page size and stored column widths are then re-applied so
	// preference changes show up on each fetch.
	TableData data =  super.fetch(request);
	setTableStyleAndRowsPerPage();
	setColumnWidths();

	return data;
}

protected Expression createSearchExpression(String searchText){
    // Builds the quick-search filter through the shared utility, passing this table so it can be
    // taken into account.
    return SearchExpressionUtil.createSearchExpressionDelegate(searchText, this);
}

}
