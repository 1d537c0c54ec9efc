package com.ibm.cc.ui.servercomponent;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Event;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.ServerComponent;
import com.ibm.cc.ui.event.EventTable;
import com.ibm.cc.ui.misc.LiveData;
import com.ibm.cc.ui.misc.PropertiesTable;
import com.ibm.cc.ui.misc.form.CCEntityForm;
import com.ibm.cc.ui.server.ServerDataUtil;
import com.ibm.saas.core.format.NoFormat;
import com.ibm.saas.core.util.DateRange;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.app.ui.form.ChangeHistoryTab;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.db.metadata.ConstrainedValue;
import com.ibm.tenx.db.metadata.ServiceDefinition;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Heading;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.InlineStyle;
import com.ibm.tenx.ui.action.DeleteAction;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.HasContent;
import com.ibm.tenx.ui.tab.Tab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Detail form for one server component: fixed fields, a table of any other properties, and
 * configurations and events tabs whose visibility depends on the server type and the user's role.
 */
public class ServerComponentForm extends CCEntityForm
{        
    public ServerComponentForm()
    {
        this(null);
    }
    
    /**
     * A null component builds an empty form; setData must be called before the tabs or the
     * properties table have anything to show.
     */
    public ServerComponentForm(ServerComponent svrComp)
    {
        super(ServerComponent.DEFINITION, Form.Actions.NONE);
        
        // set up the form dimensions
        setPreferredHeight(550);
        setPreferredWidth(800);
        
        addGroup(null, 3);
        addField(ServerComponent.NAME);
        addField(ServerComponent.DISPLAY_NAME);
        addField(ServerComponent.STATUS, new LiveStatusField(this));
        addField(ServerComponent.TYPE).setFormat(new NoFormat());
        addField(ServerComponent.LOCATION);
        addField(ServerComponent.LAST_MESSAGE_ID, FieldLayout.START_NEWLINE);
        addField(ServerComponent.LAST_MESSAGE_TEXT, FieldLayout.DO_NOT_STRETCH);
        
        // separating line
        addGroup(null, 1);
        FlowPanel fp = new FlowPanel();
        fp.setBackgroundColor(new Color("#ccc"));
        fp.setHeight(1);
        fp.setMarginBottom(15);
        fp.setMarginTop(10);
        fp.setStyle(new InlineStyle("display: block; margin: auto;"));
        fp.setWidth(Extent.pct(90));
        add(fp);

        // heading and table to contain any additional information (key/values)
        Heading h = new Heading(Messages.ADDITIONAL_INFO, 1);
        add(h);
        _addlInfo = new ServerComponentPropertiesTable();
        add(_addlInfo);
        
        // Tabs must exist before setData runs, because setData selects tab 0 and toggles both
        // tabs' visibility.
        expandAllGroups();
        addTabs();
        if (svrComp != null) setData(svrComp);
    }
    
    /**
     * Returning null leaves out the change history tab, so the configurations tab is always the
     * first tab.
     */
    protected ChangeHistoryTab createChangeHistoryTab() {
        return null;
    }
    
    protected void addTabs()
    {
        _configurations = new ServerComponentConfigurationsTab();
        addTab(_configurations);
        
        _events = new ServerComponentEventsTab();
        addTab(_events);
    }
    
    @Override
    public void setData(FormData data)
    {
        super.setData(data);        
        // The cast assumes the form is only ever given ServerComponent data; anything else throws
        // ClassCastException.
        ServerComponent svrComp = (ServerComponent)data;  
        
        // translated component type - the type field uses 'new NoFormat()' above,
        // so set the display value explicitly
        if(svrComp.isTypeAdapter())
        {    
            setString(ServerComponent.TYPE, com.ibm.cc.model.generated.ServerComponent.Type.ADAPTER.getDisplay());    
        }    
        else if(svrComp.isTypeDaemon())
        {    
            setString(ServerComponent.TYPE, com.ibm.cc.model.generated.ServerComponent.Type.DAEMON.getDisplay());    
        }
        else if(svrComp.isTypeEngine())
        {    
            setString(ServerComponent.TYPE, com.ibm.cc.model.generated.ServerComponent.Type.ENGINE.getDisplay());    
        }
        else if(svrComp.isTypePerimeterserver())
        {   
            setString(ServerComponent.TYPE,
                      com.ibm.cc.model.generated.ServerComponent.Type.PERIMETER_SERVER.getDisplay());    
        }
        else
        {    
            // Any type outside the four known ones gets a label built from its raw type code.
            setString(ServerComponent.TYPE, StringUtil.createLabel(svrComp.getType()).translate());
        }
        
        // select the first tab always
        setSelectedTab((HasContent)getTabs().get(0));
        
        // additional properties
        _addlInfo.setServerComponent(svrComp);
        
        // remove any toolbar buttons
        getToolbar().removeAll();
        
        // remove the default delete action; it is added explicitly below,
        // since only certain types of components can be deleted
        if(getDeleteAction() != null)
        {
            removeAction(getDeleteAction());
        }
        
        // delete only available on agents of server type 7
        if(svrComp.getServer().getType().getId().intValue() == 7 &&
           svrComp.isTypeAgent())
        {
            // The delete button is added only when the current user is granted the default delete
            // service.
            ServiceDefinition svcDefn = ServerComponent.DEFINITION.getDefaultDeleteServiceDefinition(false);
            if(svcDefn.isGranted())
            {    
                addActionLeft(new DeleteAction());
            }    
        }
        
        // Component-specific actions are appended after delete, each filtered through
        // shouldAddAction.
        for(ActionDefinition actionDefn : svrComp.getAvailableActions(false))
        {
            if(shouldAddAction(actionDefn))
            {
               addActionLeft(actionDefn.createInitiator());
            }
        }
        
        // server type (3 is B2B Integrator)
        boolean isB2Bi = svrComp.getServer().getType().getId().intValue() == 3;
        
        // configurations tab - only for B2B Integrator adapters
        boolean displayConfigurations = isB2Bi && svrComp.isTypeAdapter();
        // setVisible is called on every setData, so a hidden tab reappears when the next component
        // qualifies.
        _configurations.setVisible(displayConfigurations);
        
        // events tab 
        boolean displayEvents = false;
        // Events are shown only to users who can manage or view processes.
        Role role = ControlCenterUser.currentUser().getRole();
        if(role.isProcessesManage() || role.isProcessesViewonly())
        {
            // not shown for B2B Integrator nodes
            if(isB2Bi == false || svrComp.isTypeNode() == false)
            {
                displayEvents = true;
            }
        }
        
        _events.setVisible(displayEvents);
    }    
    
    /**
     * Table of key/value properties that are not already shown as form fields.
     */
    private static final class ServerComponentPropertiesTable extends PropertiesTable
    {
        private ServerComponentPropertiesTable()
        {
            super(false);
        }
        
        private void setServerComponent(ServerComponent svrComp)
        {
            // clear any rows from a previous component
            if(getTotalRows() > 0)
            {   
                setRows(new ArrayList<>());
            }    
            
            Form form = getForm();
            // Every field already on the form is ignored, so no value appears twice; the names
            // added below are ignored too.
            List<String>ignoreFields = new ArrayList(form.nameSet());
            ignoreFields.add(ServerComponent.EXCLUDED.getName());
            ignoreFields.add(ServerComponent.ID.getName());
            ignoreFields.add(ServerComponent.MODIFICATION_DATE.getName());
            ignoreFields.add(ServerComponent.PROPERTIES.getName());
            ignoreFields.add(ServerComponent.SERVER.getName());
            ignoreFields.add("component");
            ignoreFields.add("event");
            ignoreFields.add("heartbeatInterval");
            ignoreFields.add("msgId");
            ignoreFields.add("msgText");
            ignoreFields.add("nodeId");
            ignoreFields.add("occurred");
            ignoreFields.add("sequence");
            ignoreFields.add("service");
            ignoreFields.add("status");
                    
            Map<String, Object> props = new HashMap();
            // Entity properties go in first; entries parsed from the properties string come after
            // and override any key they share.
            props.putAll(createProps(svrComp, ignoreFields));
            
            String svrCompProps = StringUtil.toString(svrComp.getProperties());
            // A component with no properties string shows only its entity-derived rows.
            if(svrCompProps != null)
            {
                props.putAll(createProps(svrCompProps, ignoreFields));   
            }
            addRows(props);
        }   
    }
    
    /**
     * Events tab whose content is built from the form's current component each time createContent
     * is called.
     */
    private static final class ServerComponentEventsTab extends Tab
    {
        private ServerComponentEventsTab()
        {
            super(Event.DEFINITION.getPlural());
        }
        
        protected Component createContent()
        {
            // The form must already hold a ServerComponent, or this throws.
            ServerComponent svrComp = ((ServerComponent)this.getForm().getData());
            
            // filter for this server
            Expression isThisServer = Event.NODE_ID.isEqualTo(svrComp.getServer().getName());
            
            // filter for this component (names differ for B2B Integrator -- Control Center
            // component naming goes by 'node.adapter' or 'node|adapter', and that must 
            // be translated to the component ID in the Event table
            Expression isThisComponent = null;
            // B2B Integrator adapters and perimeter servers carry a prefixed name and are mapped
            // to the event component ID; other components match on their full name.
            if(svrComp.getServer().getType().getId().intValue() == 3 &&
               svrComp.isTypeAdapter())
            {
                isThisComponent = Event.COMPONENT_ID.isEqualTo(getAdapterComponentID(svrComp.getName()));
            }
            else if(svrComp.getServer().getType().getId().intValue() == 3 &&
               svrComp.isTypePerimeterserver())
            {
                isThisComponent = Event.COMPONENT_ID.isEqualTo(getPSComponentID(svrComp.getName()));
            }
            else
            {
                isThisComponent = Event.COMPONENT_ID.isEqualTo(svrComp.getName());
            }
            
            // filter by 'Last X Days' render value - necessary otherwise all events
            // for the server component have to be displayed, which is way too many
            // records
            DateRange dateRange = ServerDataUtil.getDefaultRange();
            // Only events whose partition key is after the start of the default range are loaded,
            // which bounds the row count.
            Expression fromDays = Event.PARTITION_KEY.isGreaterThan(dateRange.getFrom());    
            Expression where = isThisServer.and(isThisComponent).and(fromDays);
            
            EventTable table = new EventTable();
            table.setWhere(where);
            return table;
        }
    }
    
    /**
     * Accepts the "other" component name format (node.adapter) for B2B Integrator and 
     * returns the part after the first '.'; names without a '.' are returned unchanged.
     * 
     * @param fullName The full name of a component or adapter
     * 
     * @return The resulting name - truncated to the length of the event component ID
     *         when the name contains a '.'
     */
    private static String getAdapterComponentID(String fullName)
    {
        if(fullName != null)
        {
            int i = fullName.indexOf(".");
            if(i > -1)
            {    
                // For example "node1.FTPAdapter" becomes "FTPAdapter", then is cut to the event
                // component ID column length.
                fullName = StringUtil.truncate(fullName.substring(i + 1), Event.COMPONENT_ID.getLength(), false);
            }
        }
        return fullName;
    }
    
    /**
     * Accepts the "other" component name format (node|perimeterserver) for B2B Integrator and 
     * returns the part after the first '|'; names without a '|' are returned unchanged.
     * 
     * @param fullName The full name of a component or perimeter server
     * 
     * @return The resulting name - truncated to the length of the event component ID
     *         when the name contains a '|'
     */
    private static String getPSComponentID(String fullName)
    {
        if(fullName != null)
        {
            int i = fullName.indexOf("|");
            if(i > -1)
            {    
                // For example "node1|ps1" becomes "ps1"; only the first '|' counts.
                fullName = StringUtil.truncate(fullName.substring(i + 1), Event.COMPONENT_ID.getLength(), false);
            }
        }
        return fullName;
    }
    
    /**
     * Read-only status field that shows a status icon and refreshes as live data.
     */
    private static final class LiveStatusField extends StringField implements LiveData
    {
        private LiveStatusField(Form form)
        {
            super(ServerComponent.STATUS.getLabel(),
                  ServerComponent.STATUS.isRequired(),
                  ServerComponent.STATUS.getLength(),
                  StringField.EditorType.TEXT_BOX);
            _form = form;
            
            setEditable(false);
            
            // Items map status codes to display text, so the field shows the translated status.
            for(ConstrainedValue cv : ServerComponent.STATUS.getConstrainedValues())
            {
                addItem(cv.getCode(), cv.getDisplay());
            }
        }
        
        @Override
        public void refresh()
        {
            // Reads the status again from the form's data object, which may have been updated
            // live.
            String status = ((ServerComponent)_form.getData()).getStatus();
            this.setValue(status);
        }
        
        @Override
        public void setValue(String value, boolean fireValueChanged)
        {
            super.setValue(value, fireValueChanged);    
            try
            {
                // Any value parseStatus cannot handle, null included, falls into the catch and
                // leaves no icon rather than failing.
                setViewerTrailer(new Icon("STATUS " + ServerComponent.parseStatus(value).name()));    
            }
            catch(Throwable t)
            {
                clearViewerTrailer();
            }
        }
        
        private Form _form;
    }
    
    private ServerComponentPropertiesTable _addlInfo;
    private ServerComponentConfigurationsTab _configurations;
    private ServerComponentEventsTab _events;
}
