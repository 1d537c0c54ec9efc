/*
 * Listens to a form to rebuild the header of its first group and to keep entity tables on the page
 * in step after a save. On data or mode changes it records whether the entity is saved. When
 * enabled, it also replaces the first non-headerless group's title with a panel holding an edit,
 * create or view heading and a description or read-only reason, and can move an enabled checkbox
 * into that heading. On the save of an entity that was new when shown, it walks the entity tables
 * of the same definition on the current page and moves each one to the page that holds the saved
 * row. When a table has no query, default queries for rules and SLCs are rebuilt first. The
 * _wasSaved flag links both paths: the header code sets it from the entity, and onSave skips the
 * table work once it is true.
 */
package com.ibm.cc.ui.misc.form;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.generated.Role;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.app.ui.table.EntityTable;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.AttributeQuery;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.form.FormListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.BooleanField;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.form.field.HeaderlessFieldGroup;
import com.ibm.tenx.ui.page.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FormUtil implements FormListener
{
	/**
	 * Optional checkbox moved into the custom heading; only the BooleanField constructor sets it.
	 */
	private BooleanField _enabledField;
	/**
	 * When false, the first group is only made non-collapsible and keeps its own title.
	 */
	private boolean _updateFirstFieldGroupTitle;
	private boolean _isMonitorThisForm;
	/**
	 * True once the form's entity is known to be saved. It is refreshed from the data whenever the
	 * heading is rebuilt and set after each onSave, so tables are repositioned at most once per
	 * new entity shown.
	 */
	private boolean _wasSaved;
	/**
	 * Custom name for headings; null falls back to the entity definition's name.
	 */
	private String _entityName;
	
	public FormUtil()
	{
		this(true);
	}
	
	/**
	 * Delegates with title updating switched on, then keeps the checkbox.
	 */
	public FormUtil(BooleanField enabledField)
	{
		this(true);
		_enabledField = enabledField;
	}
	
	public FormUtil(boolean updateFirstFieldGroupTitle)
	{
		_updateFirstFieldGroupTitle = updateFirstFieldGroupTitle;
	}
	public FormUtil(boolean updateFirstFieldGroupTitle, boolean isMonitorThisForm)
	{
		this(updateFirstFieldGroupTitle);
		_isMonitorThisForm = isMonitorThisForm;
	}
	
	/***************************************************************************
	 * Use this method to specify a custom entity name (rather than the DD name)
	 * for customization of the text in the header of the form.
	 **************************************************************************/
	public void setEntityName(Object entityName)
	{
		_entityName = StringUtil.toString(entityName);
	}
	
	/**
	 * Rebuilds the heading on each mode change, because its wording depends on whether the form is
	 * in edit mode.
	 */
	public void onModeChanged(FormEvent e)
	{
		Form form = (Form)e.getSource();
		updateFirstGroupTitleMaybe(form);
	}

	public void onSave(FormEvent e)
	{
		// The table work runs only for entities that were unsaved when the form last showed them;
		// saving an existing entity skips it.
		if (!_wasSaved)
		{
			// This utility only works with single-key entities, so if an entity
			// with more than one key is saved, throw an exception

			Form form = (Form)e.getSource();
			Entity entity = (Entity)form.getData();
			// The position search below compares a single key attribute, so entities with
			// composite keys are rejected with a runtime exception before any table is touched.
			if (entity.getDefinition().getKeyAttributes().size() > 1)
			{
				throw new BaseRuntimeException(
					"This utility only works with single-key entities!");
			}

			EntityDefinition entityDefn = entity.getDefinition();

			for (Component child: Page.currentPage().getComponents(true))
			{
				// Only entity tables showing the saved entity's type are updated
				if (child instanceof EntityTable && ((EntityTable)child).getEntityDefinition() == entityDefn)
				{
					EntityTable table = (EntityTable)child;
					
					// Ignore tables that don't have dynamic entity-based content
					if (table.isStatic())
					{
						continue;
					}
					
					// Get the current query from the table
					ObjectQuery<? extends Entity> query = table.getCurrentQuery();
					// Without a current query, rules and SLCs get a rebuilt default query below;
					// any other type keeps null and is simply refreshed.
					if (query == null)
					{
						Expression where = null;
					    List<OrderBy> orderBy = new ArrayList<OrderBy>();

						// Rebuild the default query for rules and SLCs, filtered by data visibility group
					    if (entityDefn == Rule.DEFINITION)
					    {
							ControlCenterUser currentUser = (ControlCenterUser)Context.currentContext().getUser();
							// A user restricted to data visibility groups sees rules of the first
							// group from the role's set, or rules with no group when that set is
							// null or empty. Users who are not restricted see only rules with no
							// group. Rules are sorted by ascending priority.
							if (currentUser != null && currentUser.isDvgRestricted())
							{
								Set<DataVisibilityGroup> dvgs = currentUser.getRole().getDataVisibilityGroups();
					    		if (dvgs != null && dvgs.size() > 0)
					    		{
					    			where = Rule.DVG.isEqualTo(dvgs.iterator().next());
					    		}
					    		else 
					    		{
					    			where = Rule.DVG.isNull();
					    		}
							}
					    	else
					    	{
					    		where = Rule.DVG.isNull();
					    	}
					    	orderBy.add(new OrderBy(Rule.PRIORITY, OrderBy.Direction.ASCENDING));
					        query = new ObjectQuery<Rule>(Rule.DEFINITION);
					        query.setWhere(where);
					        query.setOrderBy(orderBy);
					    }
					    
					    if (entityDefn == SLC.DEFINITION)
					    {
							// Same filter as for rules, using the SLC's data visibility group and
							// limited to simple SLCs, sorted by name.
							ControlCenterUser currentUser = (ControlCenterUser)Context.currentContext().getUser();
							if (currentUser.isDvgRestricted())
							{
						    	Set<DataVisibilityGroup> dvgs = currentUser.getRole().getDataVisibilityGroups();
					    		if (dvgs != null && dvgs.size() > 0)
					    		{
					    	  		where = SLC.DATA_VISIBILITY_GROUP.isEqualTo(dvgs.iterator().next())
					    	  			.and(SLC.TYPE.isEqualTo(com.ibm.cc.model.generated.SLC.Type.SIMPLE_SLC));
					    		}
					    		else 
					    		{
					    			where = SLC.DATA_VISIBILITY_GROUP.isNull()
					    				.and(SLC.TYPE.isEqualTo(com.ibm.cc.model.generated.SLC.Type.SIMPLE_SLC));
					    		}
							}
					    	else
					    	{
					    		where = SLC.DATA_VISIBILITY_GROUP.isNull()
					    			.and(SLC.TYPE.isEqualTo(com.ibm.cc.model.generated.SLC.Type.SIMPLE_SLC));
					    	}
					    	orderBy.add(new OrderBy(SLC.NAME, OrderBy.Direction.ASCENDING));
					        query = new ObjectQuery<SLC>(SLC.DEFINITION);
					        query.setWhere(where);
					        query.setOrderBy(orderBy);
					    }
					}
					
					// Tables without paging (page size zero or less) or without any query are just
					// refreshed, since finding a page needs a query to count rows against.
					if (query == null || table.getPageSize() <= 0)
					{
						table.refresh();
					}
					else
					{
						// Find the position of the entity within the result set and set
						// the table to show the page on which that position would be found
						
						int rowNum = 0;
						
						// Use the identity of the entity being displayed
						Attribute keyAttribute = (Attribute)entityDefn.getKeyAttributes().get(0);
						// Walks the distinct key values of the table's query in its order and
						// counts the rows before the saved entity's identity; if the key is the
						// fifth value, rowNum ends at 4.
						Object entityId = entity.getIdentity();
						boolean includedInResultSet = false;
						AttributeQuery<? extends Entity> idQuery =
							new AttributeQuery(entityDefn, keyAttribute).where(query.getWhere()).
							orderBy(query.getOrderBy());
						idQuery.setDistinct(true);
						for (Object id : idQuery.execute())
						{
							if (id.equals(entityId))
							{
								includedInResultSet = true;
								break;
							}
							rowNum++;
						}
						
						// If the entity falls outside the query's filter, the table stays on its
						// current page. With page size 10 and rowNum 23, pageNum is 2, the page
						// with rows 20 to 29.
						if (includedInResultSet)
						{
							// Since we're starting at 0, the 10th (for example) row is found
							// on page 1 (0-9)...
							final int pageNum = rowNum / table.getPageSize();
							table.setCurrentPage(pageNum);
						}
					}
				}
			}
		}
		// Set even when the guard skipped the work, so later saves from this form leave the tables
		// alone until the heading code reads the entity again.
		_wasSaved = true;
	}

	public void onCancel(FormEvent e)
	{
		// Do nothing!
	}

	/**
	 * Shares the heading rebuild with onModeChanged, which also refreshes _wasSaved from the newly
	 * set entity.
	 */
	public void onDataSet(FormEvent e)
	{
		Form form = (Form)e.getSource();
		updateFirstGroupTitleMaybe(form);
	}
	
	/**
	 * Does nothing unless the form holds an Entity. The heading uses the custom name, or else the
	 * definition's name, passed through toPeretzSuffix. Only the first group that is not a
	 * HeaderlessFieldGroup is changed: it is made non-collapsible and, when title updating is on,
	 * gets the new title panel. The loop then breaks.
	 */
	private void updateFirstGroupTitleMaybe(Form form)
	{
		if(form != null && form.getData() instanceof Entity)
		{
			Entity entity = (Entity)form.getData();
			EntityDefinition entityDefn = entity.getDefinition();
	
			String entityName = _entityName;
			if(entityName == null)
				entityName = entityDefn.getName();
	
			entityName = com.ibm.cc.util.StringUtil.toPeretzSuffix(entityName);
			// Recorded here so that onSave knows whether the entity already existed when it was
			// shown.
			_wasSaved = ((Entity)form.getData()).isSaved();
			
			for (FieldGroup group : form.getGroups())
			{
				/*
				 * Below groups should remain as they are
				 */
				if(group instanceof HeaderlessFieldGroup)
					continue;
				
				// Don't allow expansion/collapse in forms
				group.setCollapsable(false);
				
				if(_updateFirstFieldGroupTitle)
				{
					// The heading row holds the main label and, if present, the enabled checkbox;
					// the vertical panel stacks that row above a description label.
					HorizontalPanel customTitle = new HorizontalPanel(40);
					customTitle.setMarginTop(5);
					VerticalPanel titleAndDescription = new VerticalPanel();
					titleAndDescription.add(customTitle);
					customTitle.addStyle("CUSTOM_TITLE");
					titleAndDescription.addStyle("TITLE_AND_DESCRIPTION");
					Label l;
					// EDIT mode shows an edit heading for saved entities, or a create heading with
					// a per-type explanation for new ones. Every other mode shows a view heading
					// plus the reason the form is read-only.
					if (form.getMode() == FormMode.EDIT)
					{
						if (_wasSaved)
						{
							 l = new Label(com.ibm.cc.util.StringUtil.getEditEntityMessage(entityName));
							l.setWordWrap(false);
							customTitle.add(l);
						}
						else //new entity in creation 
						{
							l = new Label(Messages.CREATE_A_NEW_0.args(entityName));
							l.setWordWrap(false);
							customTitle.add(l);
							// Types not matched below, including roles, get an empty description
							// label.
							String description = "";
							if (entityDefn == EmailList.DEFINITION)
							{
								description = Messages.EMAIL_LISTS_ARE_USED_TO_SPECIFY_A_LIST_OF_EMAIL_ADDRESSES_THAT_CAN_BE_USED_IN_AN_ACTION.translate();
							}						
							else if (entityDefn == Calendar.DEFINITION)
							{
								description = Messages.CALENDARS_SPECIFY_DAYS_AND_DATES_THAT_SCHEDULES_ARE_IN_EFFECT_AND_HOW_OFTEN_THEY_REPEAT.translate();
							}
							else if (entityDefn == Rule.DEFINITION)
							{
								description = Messages.RULE_TITLE_CONTENT.translate();
							}
							else if (entityDefn == ActionGroup.DEFINITION)
							{
								description = Messages.ACTION_TITLE_CONTENT.translate();
							}
							else if (entityDefn == SLC.DEFINITION)
							{
								description = Messages.SLC_TITLE_CONTENT.translate();
							}
							else if (entityDefn == Role.DEFINITION)
							{
								description = "";
							}
							else if (entityDefn == ControlCenterUser.DEFINITION)
							{
								description = "User access to IBM Control Center is defined by a role that contains permissions for system components and configuration objects, such as calendars,schedules,and rules.User definitions also contain a user ID,password,and an authentication method.";
							}
							Label label = new Label(description);
							label.addStyle("CREATION_DESCRPTION");
							label.setMarginLeft(10);
							titleAndDescription.add(label);
						}
					} 
					else 
					{
						customTitle.add(new Label(Messages.VIEW_X.args(entityName)));
						String readOnlyReason = "";
						// For calendars, action groups and rules the first matching reason wins.
						// Membership in a simple SLC comes first, then a missing manage permission
						// on the user's role, then editor or visibility limits. Email lists have
						// no simple-SLC check. Schedules and unlisted types keep an empty reason.
						if (entityDefn == EmailList.DEFINITION)
						{
							if( ! ControlCenterUser.currentUser().getRole().isEmailListsManage())
								readOnlyReason = 
									Messages.THIS_0_IS_READ_ONLY_BECAUSE_YOUR_ROLE_DOES_NOT_HAVE_THE_MANAGE_PERMISSION_FOR_1.args(entityName, Messages.EMAIL_LISTS).translate();
							else
								readOnlyReason = 
								Messages.YOUR_ROLE_IS_NOT_SELECTED_AS_AN_EDITOR_FOR_THIS_ENTITY_OR_AN_ENTITY_THAT_IT_REFERENCES.args(entityName , Messages.EMAIL_LISTS).translate();
						}
						else if (entityDefn == Calendar.DEFINITION)
						{
							if ( ((Calendar)entity).isSimpleSLC())
								readOnlyReason = 
								Messages.THIS_0_IS_READ_ONLY_BECAUSE_IT_IS_PART_OF_A_SIMPLE_SLC.args(entityName).translate();
							else if (!ControlCenterUser.currentUser().getRole().isCalendarsManage())
								readOnlyReason = 
								Messages.THIS_0_IS_READ_ONLY_BECAUSE_YOUR_ROLE_DOES_NOT_HAVE_THE_MANAGE_PERMISSION_FOR_1.args(entityName, Messages.CALENDARS).translate();
							else 
								readOnlyReason = 
									Messages.YOUR_ROLE_IS_NOT_SELECTED_AS_AN_EDITOR_FOR_THIS_ENTITY_OR_AN_ENTITY_THAT_IT_REFERENCES.args(entityName, Messages.CALENDARS).translate();
						}
						else if (entityDefn == ActionGroup.DEFINITION)
						{
							if ( ((ActionGroup)entity).isSimpleSLC())
								readOnlyReason = 
								Messages.THIS_0_IS_READ_ONLY_BECAUSE_IT_IS_PART_OF_A_SIMPLE_SLC.args(entityName).translate();
							else if (!ControlCenterUser.currentUser().getRole().isActionsManage())
								readOnlyReason = 
									Messages.THIS_0_IS_READ_ONLY_BECAUSE_YOUR_ROLE_DOES_NOT_HAVE_THE_MANAGE_PERMISSION_FOR_1.args(entityName, Messages.ACTIONS).translate();
							else
								readOnlyReason = 
								Messages.YOUR_ROLE_IS_NOT_SELECTED_AS_AN_EDITOR_FOR_THIS_ENTITY_OR_AN_ENTITY_THAT_IT_REFERENCES.args(entityName , Messages.ACTIONS).translate();

						}
						else if (entityDefn == Schedule.DEFINITION)
						{

						}
						else if (entityDefn == Rule.DEFINITION)
						{
							// For rules, a rule that is not visible gets the editor message;
							// otherwise the remaining explanation is the server-group restriction.
							if (((Rule)entity).isSimpleSLC())
								readOnlyReason = 
								Messages.THIS_0_IS_READ_ONLY_BECAUSE_IT_IS_PART_OF_A_SIMPLE_SLC.args(entityName).translate();
							else if (!ControlCenterUser.currentUser().getRole().isRulesManage())
								readOnlyReason = 
									Messages.THIS_0_IS_READ_ONLY_BECAUSE_YOUR_ROLE_DOES_NOT_HAVE_THE_MANAGE_PERMISSION_FOR_1.args(entityName, Messages.RULESSCHEDULES).translate();
							else if (!((Rule)entity).isVisible()) 
								readOnlyReason = 
									Messages.YOUR_ROLE_IS_NOT_SELECTED_AS_AN_EDITOR_FOR_AN_ENTITY_THAT_THIS_RULE_REFERENCES.translate();
							else 
								readOnlyReason = 
									Messages.THIS_0_IS_READ_ONLY_BECAUSE_YOUR_ROLE_IS_RESTRICTED_TO_A_SERVER_GROUP_AND_THIS_RULE_CRITERIA_DOES_NOT_SPECIFY_THAT_SERVER_GROUP_OR_A_SERVER_IN_THAT_SERVER_GROUP.args(entityName).translate();
						}
						else if (entityDefn == SLC.DEFINITION)
						{
							// SLCs need the manage permission for SLCs, rules, calendars and
							// actions together; lacking any one of them shows the permission
							// message.
							Role role = ControlCenterUser.currentUser().getRole();
							if ( ! (role.isSlcsManage() && role.isRulesManage() && role.isCalendarsManage() && role.isActionsManage()))
								readOnlyReason = 
									Messages.THIS_0_IS_READ_ONLY_BECAUSE_YOUR_ROLE_DOES_NOT_HAVE_THE_MANAGE_PERMISSION_FOR_1.args(entityName, Messages.SIMPLE_SLC_PERMISSION).translate();
							else 
								readOnlyReason = 
									Messages.YOUR_ROLE_IS_NOT_SELECTED_AS_AN_EDITOR_FOR_AN_ENTITY_THAT_THIS_SLC_REFERENCES.translate();
						}
						Label label = new Label(readOnlyReason);
						label.addStyle("CREATION_DESCRPTION");
						label.setMarginLeft(10);
						titleAndDescription.add(label);
					}

					if(_enabledField != null)// if this field exists, remove and add back
					{
						_enabledField.removeFromParent();
						customTitle.add(_enabledField);	
					}
					
					// The assembled panel becomes the group's title.
					group.setTitle(titleAndDescription);
					titleAndDescription.setEnabled(true);
				}
				
				// Break after the first group 
				break;
			}
		}
	}
}
