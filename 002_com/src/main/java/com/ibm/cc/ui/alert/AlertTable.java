/*
 * Builds and runs a paged, filterable table of alerts that are either still active or already
 * handled. The main constructor stores the mode, severity, tab and parent, then
 * initializeAlertTable picks the columns from the user's saved table view or a default list, sets
 * the sort order and calls refresh. refresh builds the query through createWhere and applies any
 * search text. Column renderers turn each row's event message into a link that opens the alert
 * dialog, add a comment button when comments exist, and map severity codes to icons. The other
 * constructors and createTableWithBuiltInTab pass fixed values into the main constructor, while
 * refreshCurrentTable reselects the alerts tab in whichever parent view holds the table.
 */
package com.ibm.cc.ui.alert;

import com.ibm.cc.action.alert.AddCommentAction;
import com.ibm.cc.action.alert.HandleAlertAction;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Alert;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EventComment;
import com.ibm.cc.model.MetaDataLabel;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.TableView;
import com.ibm.cc.model.generated.Event;
import com.ibm.cc.model.generated.Server;
import com.ibm.cc.ui.misc.TimeAgoRenderer;
import com.ibm.cc.ui.misc.table.CCEntityLargeTable;
import com.ibm.cc.ui.server.ServerDataUtil;
import com.ibm.cc.ui.server.ServerForm;
import com.ibm.cc.ui.server.ServerGroupForm;
import com.ibm.cc.ui.server.ServerModule;
import com.ibm.cc.ui.tagmapping.TagMappingUtil;
import com.ibm.cc.util.FilterUtils;
import com.ibm.cc.util.TruncateUIString;
import com.ibm.saas.core.util.DateRange;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.app.ui.table.AttributeTableFilter;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HyperlinkButton;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.action.Action;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.gwt.shared.value.ComponentValues;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.HorizontalAlignment;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.tab.Tab;
import com.ibm.tenx.ui.tab.TabPanel;
import com.ibm.tenx.ui.table.OrderBy;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableCellRenderer;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableRow;
import com.ibm.tenx.ui.window.Dialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Entity table over Alert rows. The _active flag decides the status filter, the date column used
 * for filtering and sorting, the default columns and which date filters are offered.
 */
public class AlertTable extends CCEntityLargeTable
{
    /**
     * True for the active-alert view and false for handled alerts. It is assigned only by the main
     * constructor and read by the column setup, refresh and toValues.
     */
    private boolean _active;
    /**
     * Tab that refreshCurrentTable brings forward in the parent; when it is null that method does
     * nothing.
     */
    private Tab _currentAlertsTab;
    /**
     * Holder of this table. It decides whether the quick search box is shown and how
     * refreshCurrentTable finds the tab to select.
     */
    private Component _parent;
    /**
     * Severity code passed to createWhere on construction. Zero means no specific severity, which
     * hides severity 0 alerts.
     */
    private int _severity;
    /**
     * Names of Event attributes. The layout entity below uses this set to decide whether a name
     * resolves against the Event definition or the Alert definition.
     */
    static private final Set<String> eventAttributeNames = new HashSet<String>();
    
    static 
    {
        eventAttributeNames.add(Event.DEST_FILE.getName());
        eventAttributeNames.add(Event.SOURCE_FILE.getName());
        eventAttributeNames.add(Event.FROM_NODE.getName());
        eventAttributeNames.add(Event.REMOTE_NODE.getName());
        eventAttributeNames.add(Event.ORIG_NODE.getName());
        eventAttributeNames.add(Event.RET_CODE.getName());
        eventAttributeNames.add(Event.STEP_NAME.getName());
        eventAttributeNames.add(Event.SUBMITTED_BY.getName());
        eventAttributeNames.add(Event.SERVER_DATA1.getName());
        eventAttributeNames.add(Event.SERVER_DATA2.getName());
        eventAttributeNames.add(Event.SERVER_DATA3.getName());
        eventAttributeNames.add(Event.SERVER_DATA4.getName());
        eventAttributeNames.add(Event.SERVER_DATA5.getName());
        eventAttributeNames.add(Event.SERVER_DATA6.getName());
        eventAttributeNames.add(Event.SERVER_DATA7.getName());
        eventAttributeNames.add(Event.SERVER_DATA8.getName());
        eventAttributeNames.add(Event.SERVER_DATA9.getName());
        eventAttributeNames.add(Event.SERVER_DATA10.getName());
        eventAttributeNames.add(Event.USER_DATA1.getName());
        eventAttributeNames.add(Event.USER_DATA2.getName());
        eventAttributeNames.add(Event.USER_DATA3.getName());
        eventAttributeNames.add(Event.USER_DATA4.getName());
        eventAttributeNames.add(Event.SHORT_MSG.getName());
        eventAttributeNames.add(Event.NODE_ID.getName());
        eventAttributeNames.add(Event.PROC_ID.getName());
        eventAttributeNames.add(Event.PROC_NAME.getName());
    }
    
    /**
     * Shows the alerts of one process. The delegated call builds an active table and runs a first
     * refresh with the createWhere clause. setWhere is then called with the process expression
     * alone, not combined with that clause.
     */
    public AlertTable(com.ibm.cc.model.Process process)
    {
        this(true, 0, null, null, null, null, null, null, null, null);
        
        Expression where = Alert.getAlertsOfProcessExpression(process);
        setWhere(where);
        
        // The status column is added only if the configured columns did not already include it, so
        // it never appears twice.
        if (getColumn(Alert.STATUS_TYPE) == null)
        {
            addColumn(Alert.STATUS_TYPE);
        }
    }

    /**
     * Lightweight variant with a fixed column set and no table actions. It skips
     * initializeAlertTable, so it sets no where clause, sort order or filter bar.
     */
    public AlertTable()
    {
        super(Alert.DEFINITION, Table.Actions.NONE, false);
        addColumn(Alert.ID);
        addColumn(Alert.SEVERITY);
        addColumn(Alert.CREATION_DATE).setRenderer(new TimeAgoRenderer(Alert.CREATION_DATE));
        addColumn(Event.NODE_ID);
        addColumn(Alert.RULE);
        addColumn(Event.SHORT_MSG);
        addColumn(Alert.EVENT_TYPE);
    }
    
    /**
     * The constructor that does the real setup. The fields must be assigned before
     * initializeAlertTable, because column choice, sorting and the first refresh read _active,
     * _severity and _parent. The filter panel is fixed only after that first refresh.
     */
    public AlertTable(boolean active, int severity, DateRange dateRange, Collection<NodeType> serverTypes, 
    		String searchText, Tab alertsTab, Component parent, Server server, ServerGroup serverGroup, 
    		Map<String, Object> redirectionFilter)
    {
        super(Alert.DEFINITION,  Table.Actions.DEFAULT, false); 
        _active = active;
        _severity = severity;
        _currentAlertsTab = alertsTab;
        _parent = parent;
        initializeAlertTable(dateRange, serverTypes, searchText, server, serverGroup, redirectionFilter);
        setFilterPanelFixed(true);
    }
    
    /**
     * Returns the type only when exactly one is given; null, empty or several types yield null,
     * which the view lookup treats as the all-servers case. For example, {A} gives A and {A, B}
     * gives null.
     */
    private static NodeType getServerType(Collection<NodeType> serverTypes)
    {
    	if (null != serverTypes && 1 == serverTypes.size())
    		return serverTypes.iterator().next();
    	return null;
    }
    
    /** 
     * initializeAlertTable is where the UI and data population are actually done for
     * this Alert table
     */
    private void initializeAlertTable(DateRange dateRange, Collection<NodeType> serverTypes, 
    								  String searchText, Server server, ServerGroup serverGroup, 
    								  Map<String, Object> redirectionFilter)
    {
    	setCacheRows(true);
    	setSelectionStyle(SelectionStyle.CHECKBOX);
        setFilterBarVisible(true);
        // The quick search box is shown unless the parent is the alerts module content, which is
        // the only case where needDisplayFilterSearchTextBox returns false.
        if (needDisplayFilterSearchTextBox()) {
        	setQuickFilterVisible(true);
        	getQuickFilter().setPlaceholder(UIMessages.SEARCH);
        }
        setSelectable(true);
        setTitleVisible(false);

        //depending on what node type is passed in, the columns are customized
        addColumns(getServerType(serverTypes), _active);
        
        if (_active)
        {
            setNoRecordsFoundMessage(Messages.NO_ACTIVE_ALERTS);
        }
    
        // Active alerts sort by creation date and handled ones by modification date, each followed
        // by sequence number. The date entries pass false as the direction flag and sequence
        // number passes true, so the two keys run in opposite directions.
        List<OrderBy> orderBy = new ArrayList<OrderBy>();
        OrderBy orderByCreationDate = new OrderBy(Alert.CREATION_DATE.getName(), false);
        OrderBy orderByModificationDate = new OrderBy(Alert.MODIFICATION_DATE.getName(), false);
        OrderBy orderBySeqNum = new OrderBy(Alert.SEQ_NUM.getName(), true);
        if (_active) 
        {
            orderBy.add(orderByCreationDate);
            orderBy.add(orderBySeqNum);
        }
        else 
        {
            orderBy.add(orderByModificationDate);
            orderBy.add(orderBySeqNum);
        }
        setOrderBy(orderBy);
        
        // Runs last, so the query is built after the columns and sort order exist. It uses the
        // severity stored in the field.
        refresh(dateRange, serverTypes, searchText, _severity, server, serverGroup, redirectionFilter);
    }
    
    /**
     * True when there is no parent or the parent is anything other than AlertModuleContent.
     */
    private boolean needDisplayFilterSearchTextBox() {
    	return null == _parent || (null != _parent && !(_parent instanceof AlertModuleContent));
    }
    
	/**
	 * Convenience constructor that forwards to the main one with severity 0, no date range and no
	 * search text.
	 */
	public AlertTable(boolean active, Component parent, Tab alertsTab, Server server, Collection<NodeType> serverTypes, 
						ServerGroup serverGroup, Map<String, Object> redirectionFilter)
	{
		this(active, 0, null, serverTypes, null, alertsTab, parent, server, serverGroup, redirectionFilter);
	}
	
	/**
	 * Same as the main constructor but always in active mode, with severity 0 and the default date
	 * range.
	 */
	public AlertTable(Component parent, Tab alertsTab, Server server, Collection<NodeType> serverTypes, 
						ServerGroup serverGroup, Map<String, Object> redirectionFilter)
	{
		this(true, 0, null, serverTypes, null, alertsTab, parent, server, serverGroup, redirectionFilter);
	}
	
    /**
     * Forwards the given date range. The Boolean is auto-unboxed, so a null isActive throws
     * NullPointerException.
     */
    public AlertTable(Boolean isActive, DateRange dateRange, Server server, Collection<NodeType> serverTypes, 
    					ServerGroup serverGroup, Map<String, Object> redirectionFilter, Component parent, 
    					Tab alertTab) 
    {
        this(isActive, 0, dateRange, serverTypes, null, alertTab, parent, server, serverGroup, redirectionFilter);
    }
	
	public AlertTable(boolean active, Component parent, Tab alertsTab, Server server, 
			Collection<NodeType> serverTypes, ServerGroup serverGroup, 
			Map<String, Object> redirectionFilter, boolean isBuiltInTabVisible)
	{
		this(active, 0, null, serverTypes, null, alertsTab, parent, server, serverGroup, redirectionFilter);
	}

    /**
     * TableView holds an active alert table view and a handled alert
     * table view which can be customized on a user basis
     * 
     * getConfiguredColumns - what columns to configure is taken from database
     * & is specific to an user, otherwise the default columns are used
     * 
     * @param serverType
     * @param activeAlerts
     * @return the configured columns for the given serverType
     */
    private List<Attribute> getConfiguredColumns(NodeType serverType, boolean activeAlerts)
    {
        ControlCenterUser user = ControlCenterUser.currentUser();
        long userid = user.getId();
        Expression isUserSpecific = TableView.USER.isEqualTo(userid);
        // Active and handled alerts use separate view types and separate default name keys, so
        // each mode keeps its own saved layout.
        Expression isThisType = TableView.TYPE.isEqualTo(activeAlerts ? com.ibm.cc.model.generated.TableView.Type.ACTIVE_ALERT : com.ibm.cc.model.generated.TableView.Type.HANDLED_ALERT);
        Expression isThisServerType = TableView.SERVER_TYPE.isEqualTo(serverType);
        Expression isNullServerType = TableView.SERVER_TYPE.isNull();
        Expression isThisName = TableView.NAME_KEY.isEqualTo(activeAlerts ? "view.default.ACTIVE_ALERTS.name" : "view.default.HANDLED_ALERTS.name");
        Expression notUserSpecific = TableView.USER.isNull();
        List<TableView> views;
        
        // If a server specific view is found for both the user and this type
        // than we are done, otherwise go to the next step
        views = TableView.select().where(isThisType.and(isThisServerType.and(isThisName.and(isUserSpecific)))).execute();
        // For a known server type, views are looked up in this order: the user's view for this
        // type, the user's view with no type, a shared view for this type, then a shared view with
        // no type; the first non-empty result wins. For a null serverType the fallback is a single
        // query with the same server-type expression and no user.
        if (views.isEmpty())
        {
        	// If there was a general (non-server specific) view found for the user
        	// and this alert type then we are done, otherwise go to the next step
        	if (serverType != null)
        	{
        		views = TableView.select().where(isThisType.and(isNullServerType.and(isThisName.and(isUserSpecific)))).execute();
        		if (views.isEmpty())
                {
        			// If a generic view is found for this server type and alert
        			// type that is not user specific we are done, otherwise
        			// go to the next step
        			views = TableView.select().where(isThisType.and(isThisServerType.and(isThisName.and(notUserSpecific)))).execute();
        			if (views.isEmpty())
                    {
            			// If a completely generic table view is found for the 
        				// alert table we are done, otherwise go to the next step
                		views = TableView.select().where(isThisType.and(isNullServerType.and(isThisName.and(notUserSpecific)))).execute();
                    }
                }
          	}
        	// The serverType is null so we are trying to figure out a view for
        	// the default ALL servers view and either the user has set up a table view
        	// or we can try and get the generic view
        	else
        	{
        		views = TableView.select().where(isThisType.and(isThisServerType.and(isThisName.and(notUserSpecific)))).execute();
        	}
        }
        
        // Exactly one matching view is required; zero or several matches fall through to the
        // default columns. The saved string is comma separated, so "severity,creationDate" gives
        // two columns in that order.
        if (views.size() == 1)
        {
            // If the single view stores no attribute list, the default columns are used as well.
            String attributesToDisplay = StringUtil.toString(views.get(0).getAttributesToDisplay());
            if (attributesToDisplay != null)
            {
                List<Attribute> configuredColumns = new ArrayList<Attribute>();
                for (String attributeToDisplay : attributesToDisplay.split(","))
                {
                    configuredColumns.add(Alert.DEFINITION.getAttribute(attributeToDisplay));
                }
                return configuredColumns;
            }
        }
        return getDefaultColumns(activeAlerts);
    }
    
    /**
     * Adds one column per configured attribute, choosing the label, renderer and flag for each.
     * Attributes that match no special branch are added with the flag false.
     */
    private void addColumns(NodeType serverType, boolean activeAlerts)
    {
        Collection<Attribute> configuredColumns = getConfiguredColumns(serverType, activeAlerts);

        for (Attribute attribute : configuredColumns)
        {
            String attributeName = attribute.getName();
            //the description column links to the alert details and its comments
            if (attribute == Event.SHORT_MSG || "event.shortMsg".equals(attributeName))
            {
                // The column reads the message through the alert's event path and is labelled
                // Description. The renderer below replaces the plain text cell.
                TableColumn msgColumn = addColumn(Alert.EVENT.append(Event.SHORT_MSG), Messages.DESCRIPTION.translate());

                msgColumn.setRenderer(new TableCellRenderer() 
				{
                	private static final long serialVersionUID = 1L;
					public Object render(final TableRow row, TableColumn col)
	                {
	                    HorizontalPanel panel = new HorizontalPanel();

	                    // Rows of this table are Alert entities, so the cast holds for each
	                    // rendered row.
	                    final Alert alert =(Alert) row;
	                    String msgTxt = ""; 
	                    
	                    // A missing event, a missing message or a whitespace-only message falls
	                    // back to the translated no-description text, so the link always has a
	                    // label.
	                    if(alert.getEvent()!= null && alert.getEvent().getShortMsg()!=null && !alert.getEvent().getShortMsg().trim().equals(""))
	                    {
	                    	msgTxt = alert.getEvent().getShortMsg();
	                    }
	                    else
	                    {
	                    	msgTxt = Messages.NO_DESCRIPTION_AVAILABLE.translate();
	                    }
	                    
	                    HyperlinkButton msgTxtLink = new HyperlinkButton(msgTxt);
	                    msgTxtLink.addActionListener(new ActionListener()
	                    {
	                        public void onActionPerformed(ActionEvent e)
	                        {
	                            // Each click builds a fresh dialog and selects the first tab of
	                            // the AlertForm, while the comment button below selects the second
	                            // tab.
	                            Dialog alertDialog = createDialog(alert);
		        				AlertForm alertForm = (AlertForm) alertDialog.getContent();
		        				alertForm.setSelectedTab(alertForm.getTabs().get(0));
	                            alertDialog.setVisible(true);
	                        }
	                    });
	                
	                    
	                    panel.add(msgTxtLink, CellLayoutData.west());
	                    
	                    // Comments are looked up for each rendered row by event id and DVG name,
	                    // passing null when the alert has no DVG. The chat icon button is added
	                    // only when at least one comment exists.
	                    List<EventComment> eventComments = EventComment.findCommentBy(alert.getEventId(), (alert.getDvg() == null) ? null : alert.getDvg().getName());
	                    if(eventComments != null && eventComments.size() > 0)
	                    {
		                    Icon iconIndicator = new Icon(IconDefinition.CHAT_IM, Color.BLUE6, Icon.Size.MEDIUM);
		                    IconButton button = new IconButton(iconIndicator,Messages.CHECK_COMMENTS, Messages.CHECK_COMMENTS);
		                    button.addActionListener(new ActionListener()
		                    {
		                    	private static final long serialVersionUID = 1L;
	
								public void onActionPerformed(ActionEvent e)
		                        {
		                            Dialog alertDialog = createDialog(alert);
			        				AlertForm alertForm = (AlertForm) alertDialog.getContent();
			        				alertForm.setSelectedTab(alertForm.getTabs().get(1));
		                            alertDialog.setVisible(true);
		                        }
		                    });
		                    panel.add(button, CellLayoutData.northeast());
	                    }
	                    panel.setFullWidth();

	                    return panel;
	                }
				});
            }
            else if (attribute == Event.PERCENT_COMPLETE)
            {
                // Percent complete and node id columns resolve through the event path and get the
                // fixed translated labels Complete and Server.
                addColumn(Alert.EVENT.append(Event.DEFINITION.getAttribute(attributeName)), Messages.COMPLETE.translate(), false);
            }
            else if (attribute == Event.NODE_ID)
            {
                addColumn(Alert.EVENT.append(Event.DEFINITION.getAttribute(attributeName)), Messages.SERVER.translate(), false);
            }
            else if (attribute == Event.PROC_ID || attribute == Event.PROC_NAME)
            {
                // Process id and name columns depend on the current user's role: the flag is false
                // when the role has no process access and true otherwise.
                Role role = ControlCenterUser.currentUser().getRole();
                if (!role.isProcessesNone())
                    addColumn(Alert.EVENT.append(Event.DEFINITION.getAttribute(attributeName)), true);
                else
                    addColumn(Alert.EVENT.append(Event.DEFINITION.getAttribute(attributeName)), false);
            }
            else
            {
                // User-defined metadata attributes are labelled with their metadata field plus the
                // attribute label, truncated; field F and label L give "F(L)". If no metadata
                // field is found, no column is added for that attribute.
                boolean isNameInNameSet = TagMappingUtil.getUserDefinedMetadataNamesSet().contains(attribute);
                if (isNameInNameSet)
                {	
                    String name = attribute.getName();
                    String metaDataField = MetaDataLabel.getMetaDataField(name);
                    if (metaDataField != null)
                    {
                        String label = TruncateUIString.truncate(metaDataField + "(" + attribute.getLabel() + ")");
                        addColumn(Alert.EVENT.append(Event.DEFINITION.getAttribute(attributeName)), label);
                    }
                }
                else if (attribute == Alert.ID)
                {
                    addColumn(Alert.ID, Messages.ALERT_ID, false);
                }
                else if (attribute == Alert.MSG_ID)
                {
                    addColumn(Alert.MSG_ID, Messages.MESSAGE_ID, true);
                }
                else if (attribute == Alert.CREATION_DATE)
                {
                    // Date columns render as elapsed time through TimeAgoRenderer instead of raw
                    // timestamps.
                    addColumn(attribute).setRenderer(new TimeAgoRenderer(attribute));
                }
                else if (attribute == Alert.MODIFICATION_DATE)
                {
                    addColumn(attribute).setRenderer(new TimeAgoRenderer(attribute));
                }
                else if (attribute == Alert.SEVERITY)
                {
                	TableColumn severity = addColumn(attribute);
                	severity.setRenderer(new TableCellRenderer() {
						@Override
						public Object render(TableRow row, TableColumn col) {
							Alert alert = (Alert)row;
							// Maps severity codes to icons: HIGH to SEVERITY1, MEDIUM to
							// SEVERITY2, LOW to SEVERITY3 and SEVERITY_0 to SEVERITY0. Any other
							// code renders as an empty string.
							if(alert.getSeverity().equals(com.ibm.cc.model.generated.Alert.Severity.HIGH.getCode())){
								return new Icon("SEVERITY1");
							}else if(alert.getSeverity().equals(com.ibm.cc.model.generated.Alert.Severity.MEDIUM.getCode())){
								return new Icon("SEVERITY2");
							}else if(alert.getSeverity().equals(com.ibm.cc.model.generated.Alert.Severity.LOW.getCode())){
								return new Icon("SEVERITY3");
							}else if(alert.getSeverity().equals(com.ibm.cc.model.generated.Alert.Severity.SEVERITY_0.getCode())){
								return new Icon("SEVERITY0");
							}
							return "";
						}
					});
                	// The severity column is centered so the icon sits in the middle of the cell.
                	severity.setAlignment(HorizontalAlignment.CENTER);
                }
                else
                {
                    addColumn(attribute, false);
                }
            }
        }
    }

    /**
     * Rebuilds the query and reapplies the search in a fixed order: read the page for the search
     * text, set distinct and the where clause, run the search, then restore the saved page.
     * Redirection filter entries are added on top of the createWhere clause only when the map is
     * non-empty.
     */
    void refresh(DateRange dateRange, Collection<NodeType> serverTypes, String searchText, 
    				int severity, Server server, ServerGroup serverGroup, Map<String, Object> redirectionFilter)
    {
        Expression where = null;
        // Use distinct (Gets rid of duplicate entries based on select fields)
        where = createWhere(_active, dateRange, serverTypes, severity, server, serverGroup);
        if (redirectionFilter != null && false == redirectionFilter.isEmpty())
        	where = FilterUtils.addFilter(redirectionFilter, where, Alert.class);
        // Read before setWhere and search so the page can be put back afterwards. A negative value
        // or a zero page size skips the restore.
        int currentPage = getCurrentPageBySearchText(searchText);
        setDistinct(true);
        setWhere(where);
        // A non-null search text is applied. A null one clears an earlier search only if one is
        // active, so no needless search runs.
        if (null != searchText)
        {
        	search(searchText);
        }
        else if (null != getSearchText()) 
        {
        	search((String)null);
        }
        if (currentPage >= 0 && getPageSize() > 0)
        	setCurrentPage(currentPage);
        setTableStyleAndRowsPerPage();
    }
    
    /**
     * createWhere
     * 
     * @param isActive
     * @param dateRange
     * @param serverTypes
     * @param severity
     * @param server
     * @param serverGroup
     * @return where - expression to be reused for full text search
     */
    public static Expression createWhere(boolean isActive, DateRange dateRange, Collection<NodeType> serverTypes, int severity, Server server, ServerGroup serverGroup)
    {    		
    	// Builds the filter step by step, adding each condition with AND: status, valid DVGs, date
    	// range, server, server group, node types, then severity. For example, active mode with no
    	// date range, no server or group, null types and severity 0 gives status ACTIVE, valid
    	// DVGs, creation date within the default range, and severity not SEVERITY_0.
    	Expression where;
        if (isActive)
        {
            where = Alert.STATUS_TYPE.isEqualTo(com.ibm.cc.model.generated.Alert.StatusType.ACTIVE);
        }
        else
        {
            where = Alert.STATUS_TYPE.isEqualTo(com.ibm.cc.model.generated.Alert.StatusType.HANDLED);
        }
        
        // Restrict to alerts of valid DVGs
        where = Expression.and(where, Alert.getValidDvgs());
        
        // A null range is replaced by the default range, so the query is always bounded by date.
        if(dateRange == null)
        {
        	dateRange = ServerDataUtil.getDefaultRange();
        }
    	
    	// The date column matches the sort key chosen in initializeAlertTable: creation date for
    	// active alerts and modification date for handled ones.
    	if(isActive)
        {
            where = Expression.and(where, Alert.CREATION_DATE.between(dateRange.getFrom(), dateRange.getTo()));
        }
        else
        {
            where = Expression.and(where, Alert.MODIFICATION_DATE.between(dateRange.getFrom(), dateRange.getTo()));
        }
    	
        if (null != server)
        {
        	Expression forThisServer = Alert.SERVER.isEqualTo(server);
        	where = where.and(forThisServer);
        }
        
        if (null != serverGroup)
        {
        	//special serverGroup name for console redicrect alerts
        	if(!serverGroup.getName().equalsIgnoreCase("ZZZZJAVA_CONSOLE_REDIRECT"))
        	{
	        	// Keeps only alerts whose server belongs to the group with this id. A group whose
	        	// name matches the special name, ignoring case, adds no condition at all.
	        	Expression forThisServerGroup = Alert.SERVER.append(Server.GROUPS).append(ServerGroup.ID).isEqualTo(serverGroup.getId());
	        	where = where.and(forThisServerGroup);
        	}
        }
        
        // Null serverTypes means no node-type restriction, which differs from an empty collection.
        if ((null != serverTypes))
        {
        	if(false == serverTypes.isEmpty())
        	{
	        	Expression forTheseNodeTypes = Alert.NODE_TYPE.isIn(serverTypes);
	    		where = where.and(forTheseNodeTypes);
        	}else{ //empty collection: only alerts without a node type
        		where = where.and(Alert.NODE_TYPE.isNull());
        	}
        }
    	          
        // A positive severity is matched exactly; zero or negative values take the else branch.
        if(severity > 0)
        {
            where = Expression.and(where, Alert.SEVERITY.isEqualTo(severity));
        }
        else 
        {
        	//without a requested severity, severity 0 alerts are not shown
            where = Expression.and(where, Alert.SEVERITY.isNotEqualTo(com.ibm.cc.model.generated.Alert.Severity.SEVERITY_0));
        }
    	return where;
    }
    
    /**
     * Fallback columns used when no single saved view applies: severity, the mode's date column,
     * server, rule name, event message and event type, in that order.
     */
    public static List<Attribute> getDefaultColumns(boolean active)
    {
        List<Attribute> defaultAttributes = new ArrayList<Attribute>();
        defaultAttributes.add(Alert.SEVERITY);
        if (active)
        {
            defaultAttributes.add(Alert.CREATION_DATE);
        }
        else
        {
            defaultAttributes.add(Alert.MODIFICATION_DATE);
        }
        defaultAttributes.add(Alert.SERVER);
        defaultAttributes.add(Alert.RULE_NAME);
        defaultAttributes.add(Alert.EVENT.append(Event.SHORT_MSG));
        defaultAttributes.add(Alert.EVENT_TYPE);
        return defaultAttributes;
    }

    /**
     * Does nothing unless both the tab and the parent are set. It then selects this table's tab in
     * the parent, found differently for each parent type; a parent of any other type is left
     * unchanged.
     */
    protected void refreshCurrentTable()
    {
        if (_currentAlertsTab == null || _parent == null)
        {
            return;
        }

        // If the parent is an alerts module then need to select the correct tab on the parent
        if (_parent instanceof AlertModuleContent)
        {
            // Relies on the module content being a TabPanel; a different layout would throw
            // ClassCastException.
            TabPanel tabPanel = (TabPanel) ((AlertModuleContent) _parent).getContent();
            tabPanel.setSelectedTab(_currentAlertsTab);
        }
        // If the parent is a server module then select the alerts tab in its right panel
        else if (_parent instanceof ServerModule.ServerModuleContent)
        {
            // Relies on the server module's center being its split panel with a TabPanel on the
            // right; both casts fail with ClassCastException for any other layout.
            ServerModule.ServerModuleSplitPanel splitPanel = (ServerModule.ServerModuleSplitPanel)((ServerModule.ServerModuleContent) _parent).getCenter();
            
            TabPanel tabPanel = (TabPanel)splitPanel.getRightComponent();
            tabPanel.setSelectedTab(_currentAlertsTab);
        }
        else if (_parent instanceof ServerGroupForm)
        {
            ((ServerGroupForm)_parent).setSelectedTab(_currentAlertsTab);
        }
        else if (_parent instanceof ServerForm)
        {
        	((ServerForm)_parent).setSelectedTab(_currentAlertsTab);
        }
    }
    
    /**
     * Takes the default initiator and, only for the add-comment and handle-alert actions, gives it
     * an icon and an icon-only style. Definitions are compared by identity with the factories'
     * definitions; other actions keep the default look.
     */
    @SuppressWarnings("unchecked")
	@Override
    protected ActionInitiator<Entity> createInitiator(ActionDefinition actionDefn) {
    	ActionInitiator<Entity> initiator = super.createInitiator(actionDefn);
    	if (actionDefn == AddCommentAction.FACTORY.getDefinition()) {
    		initiator.setIcon(new Icon("ADD_COMMENT"));
    		initiator.setActionStyle(Action.ActionStyle.ICON_ONLY);
    	}
    	if(actionDefn == HandleAlertAction.FACTORY.getDefinition()){
    		initiator.setIcon(new Icon("HANDLE"));
    		initiator.setActionStyle(Action.ActionStyle.ICON_ONLY);
    	}
    	return initiator;
    }
    
	/**
	 * Supplies the attributes offered for layout settings: every name in the event set plus a
	 * fixed list of alert attributes. The event names come from a HashSet, so their order in the
	 * list is not fixed.
	 */
	private static class AlertTableLayoutSettingEntity implements LayoutSettingEntity
	{
		private List<Attribute> _allAttributes = null;
		
		private AlertTableLayoutSettingEntity(boolean isActive)
		{
			_allAttributes = new ArrayList<Attribute>();
			
			for(String name: eventAttributeNames)
				_allAttributes.add(Event.DEFINITION.getAttribute(name));
			
			
			_allAttributes.add(Alert.ID);
			_allAttributes.add(Alert.NODE_TYPE);
			_allAttributes.add(Alert.RULE);
			_allAttributes.add(Alert.EVENT_TYPE);
			_allAttributes.add(Alert.DVG);
			_allAttributes.add(Alert.EVENT_ID);
			_allAttributes.add(Alert.MSG_ID);
			_allAttributes.add(Alert.CREATION_DATE);
			
			// Modification date is offered only for handled alerts.
			if(!isActive)
			_allAttributes.add(Alert.MODIFICATION_DATE);
			
			_allAttributes.add(Alert.SEVERITY);
			_allAttributes.add(Alert.RULE_NAME);
			_allAttributes.add(Alert.SLC_NAME);
			_allAttributes.add(Alert.DVG_NAME);
		}
		
		/**
		 * Names in the event name set resolve against the Event definition; all others resolve
		 * against Alert.
		 */
		@Override
		public Attribute getAttribute(String name) {
			if(eventAttributeNames.contains(name))
				return Event.DEFINITION.getAttribute(name);
			else
				return Alert.DEFINITION.getAttribute(name);
		}

		/**
		 * Returns the internal list itself, so a caller that changes it changes this entity's
		 * state.
		 */
		@Override
		public List<Attribute> getAttributes()
		{
			return _allAttributes;
		}
	}
	

	/**
	 * Returns null when no built-in tab is given. Otherwise it builds the table from the tab's
	 * alert type and date range, puts the tab at the right of the toolbar and adds toolbar styles.
	 */
	public static AlertTable createTableWithBuiltInTab(AlertBuiltInTab alertBuiltInTab, Server server, 
			Collection<NodeType> serverTypes, ServerGroup serverGroup, Map<String, Object> redirectionFilter, 
			Component parent, Tab currentTab) 
	{
		if(alertBuiltInTab == null) return null;
		
		AlertTable alertTable = new AlertTable(alertBuiltInTab.getAlertType(), alertBuiltInTab.getDateRange(), 
				server, serverTypes, serverGroup, redirectionFilter, parent, currentTab);
		alertTable.getToolbar().addRight(alertBuiltInTab);
		alertTable.getToolbar().addStyle("SERVERS_INTERNAL_TABLE ALERT_TALBE");
		return alertTable;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public ComponentValues toValues()
	{
		for (Attribute attribute : getEntityDefinition().getAttributes())
		{
			// Adds an attribute filter for each entity attribute that passes all checks:
			// searchable or named severity; readable if its type is an entity; not the event
			// reference; readable element type if it is a collection; and, in active mode, not one
			// of the two date attributes.
			if((attribute.isSearchable()
					|| attribute.getName().equals("severity"))
				&& (!(attribute.getType() instanceof EntityDefinition) || ((EntityDefinition)attribute.getType()).isReadGranted())
				&& !(attribute.getType() instanceof EntityDefinition && attribute.getName().equals("event"))
				&& (!attribute.isCollection() || attribute.getElementType().isReadGranted()) 
				//if this is an active alert grid, modificationDate and creationDate cannot be filtered
				&& !((attribute.getName().equals("modificationDate") 
						|| attribute.getName().equals("creationDate")) && _active)
				)
				addFilter(new AttributeTableFilter(attribute));
		}

		// The filters are added before the parent serializes the table state, so they are part of
		// the returned values.
		return super.toValues();
	}



}
