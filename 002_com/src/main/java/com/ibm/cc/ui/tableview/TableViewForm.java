/*
 * Edits and shows which columns a TableView displays, stored on the view as one comma-separated
 * string of attribute names. The constructor picks an entity definition and tag-label type from
 * the view type and builds an add/remove editor. That editor's choose-from tree is filtered by
 * MyAttributeFilter, which hands server references over to ServerAttributesFilter. setData turns
 * the stored names back into Attribute objects of the same definition and retitles the first
 * group, and save joins the chosen attributes' names with commas and commits the view. In view
 * mode MyAttributeFieldViewer lists the attributes, while in edit mode MyAttributesEditor marks
 * some attributes as required and refuses to remove them.
 */
package com.ibm.cc.ui.tableview;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.TableView;
import com.ibm.cc.model.generated.Alert;
import com.ibm.cc.model.generated.DataVisibilityGroup;
import com.ibm.cc.model.generated.Event;
import com.ibm.cc.model.generated.FileTransfer;
import com.ibm.cc.model.generated.Server;
import com.ibm.cc.model.generated.TableView.Type;
import com.ibm.cc.ui.misc.form.CCEntityForm;
import com.ibm.cc.ui.taglabel.TagLabel;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.admin.user.model.generated.User;
import com.ibm.tenx.app.ui.misc.AttributeFilter;
import com.ibm.tenx.app.ui.misc.AttributeTree;
import com.ibm.tenx.app.ui.misc.AttributesAddRemovePanel;
import com.ibm.tenx.app.ui.misc.AttributesField;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.AttributeChain;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.MultiSelectListBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.form.EditMode;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.SimpleFormToolbar;
import com.ibm.tenx.ui.form.field.FieldEditor;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.form.field.FieldViewer;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.Orientation;
import com.ibm.tenx.ui.tree.Tree;
import com.ibm.tenx.ui.tree.TreeNode;
import com.ibm.tenx.ui.window.ErrorDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TableViewForm extends CCEntityForm {
    private AttributesField _attributes;

    /**
     * Event attributes that may be reached through an Alert's event reference. MyAttributeFilter
     * hides every other chain that starts at Alert.EVENT. The set is filled once when the class
     * loads and is shared by all filter instances.
     */
    private static final Set<Attribute> alertAttributesToList = new HashSet<Attribute>();
    static {
        alertAttributesToList.add(Event.PROC_NAME);
        alertAttributesToList.add(Event.DEST_FILE);
        alertAttributesToList.add(Event.FROM_NODE);
        alertAttributesToList.add(Event.ORIG_NODE);
        alertAttributesToList.add(Event.PERCENT_COMPLETE);
        alertAttributesToList.add(Event.REMOTE_NODE);
        alertAttributesToList.add(Event.RET_CODE);
        alertAttributesToList.add(Event.SOURCE_FILE);
        alertAttributesToList.add(Event.STEP_NAME);
        alertAttributesToList.add(Event.SUBMITTED_BY);
        alertAttributesToList.add(Event.USER_DATA1);
        alertAttributesToList.add(Event.USER_DATA2);
        alertAttributesToList.add(Event.USER_DATA3);
        alertAttributesToList.add(Event.USER_DATA4);
        alertAttributesToList.add(Event.SERVER_DATA1);
        alertAttributesToList.add(Event.SERVER_DATA2);
        alertAttributesToList.add(Event.SERVER_DATA3);
        alertAttributesToList.add(Event.SERVER_DATA4);
        alertAttributesToList.add(Event.SERVER_DATA5);
        alertAttributesToList.add(Event.SERVER_DATA6);
        alertAttributesToList.add(Event.SERVER_DATA7);
        alertAttributesToList.add(Event.SERVER_DATA8);
        alertAttributesToList.add(Event.SERVER_DATA9);
        alertAttributesToList.add(Event.SERVER_DATA10);
    }


    /**
     * Delegates to the type-based constructor so the field is built for this view's own type
     * before setData loads it. After a save the form stays as it is and shows a notice that the
     * changes take effect at the next sign-on.
     */
    public TableViewForm(TableView view, boolean isEditable) {
        this(view.getTypeEnum(), view.getServerType(), isEditable);
        setData(view);

        setPostSaveAction(PostSaveAction.DO_NOTHING);
        SimpleFormToolbar sftoolbar = new SimpleFormToolbar(this, true);
        getSaveAction().setMarginLeft(8);
        // Called on the class, so this changes a static SimpleFormToolbar setting, not just this
        // toolbar instance.
        SimpleFormToolbar.setDirectionForAddingAction(false);
        setSouth(sftoolbar);
        setToolbarVisible(false);
        setMode(isEditable ? FormMode.EDIT : FormMode.VIEW);
        getSaveAction().setChangesSavedText(Messages.THE_CHANGES_WILL_BE_EFFECTIVE_THE_NEXT_TIME_YOU_SIGN_ON_TO_THE_WEB_CONSOLE);
    }

    /**
     * Starts from the Process definition with PROCESS labels and overrides them for FILE_TRANSFER,
     * QUEUED_PROCESS and both alert types. For example, ACTIVE_ALERT gives Alert.DEFINITION with
     * ALERT labels, and PROCESS or any unlisted type keeps the defaults. The EDIT action is
     * offered only when the form is editable.
     */
    public TableViewForm(Type type, NodeType serverType, boolean isEditable) {
        super(TableView.DEFINITION, FormStyle.PLAIN, isEditable ? Actions.EDIT : Actions.NONE);

        // setData retitles getGroups().get(0), so this group must remain the first one added.
        addGroup(CoreMessages.GENERAL, 1);

        EntityDefinition entityDefn = com.ibm.cc.model.Process.DEFINITION;
        TagLabel.Type labelType = TagLabel.Type.PROCESS;
        if (type == Type.FILE_TRANSFER) {
            entityDefn = FileTransfer.DEFINITION;
            labelType = TagLabel.Type.FILE_TRANSFER;
        }
        if (type == Type.QUEUED_PROCESS) {
            entityDefn = com.ibm.cc.model.Process.DEFINITION;
            labelType = TagLabel.Type.QUEUED_PROCESS;
        }
        if (type == Type.HANDLED_ALERT || type == Type.ACTIVE_ALERT) {
            entityDefn = Alert.DEFINITION;
            labelType = TagLabel.Type.ALERT;
        }
        _attributes = new MyAttributesField(entityDefn, labelType, serverType,type);

        addField(_attributes);
    }

    /**
     * Runs the result of getData(true) back through setData, which rebuilds both the group title
     * and the attribute list from the view.
     */
    public void cancel() throws BaseException {
        setData(getData(true));
    }

    /**
     * Builds the name string in the selected list's order, which the editor lets the user reorder.
     * For example, attributes named a then b give "a,b", and an empty selection stores an empty
     * string rather than null.
     */
    public void save() throws BaseException, ValidationException {
        StringBuffer attributeNames = new StringBuffer();
        // The field's value is a Collection, so it is copied into a list to allow indexed access
        // and comma placement.
        List<Attribute> attributes = new ArrayList<Attribute>(_attributes.getValue());
        int numAttributes = attributes.size();
        for (int i = 0; i < numAttributes; i++) {
            if (i > 0) {
                attributeNames.append(',');
            }
            attributeNames.append(attributes.get(i).getName());
        }
        // The form's data is this TableView: both constructors route it through setData, which
        // casts it.
        TableView tableView = (TableView) getData();
        tableView.setAttributesToDisplay(attributeNames.toString());
        tableView.commit();
    }

    /**
     * super.setData runs first so that getData() returns this view afterwards. The data must be a
     * TableView, and a type outside the five handled cases throws BaseRuntimeException before the
     * field is touched.
     */
    public void setData(FormData data) {
        super.setData(data);

        TableView tableView = (TableView) data;
        Type type = tableView.getTypeEnum();
        switch (type) {
            case FILE_TRANSFER : {
                ((FieldGroup) getGroups().get(0)).setTitle(Messages.COMPLETED_FILE_TRANSFERS.translate());
                break;
            }
            case PROCESS : {
                ((FieldGroup) getGroups().get(0)).setTitle(Messages.COMPLETED_PROCESSES.translate());
                break;
            }
            case QUEUED_PROCESS : {
                ((FieldGroup) getGroups().get(0)).setTitle(Messages.QUEUED_PROCESSES.translate());
                break;
            }
            case ACTIVE_ALERT : {
                ((FieldGroup) getGroups().get(0)).setTitle(Messages.ACTIVE_ALERTS.translate());
                break;
            }
            case HANDLED_ALERT : {
                ((FieldGroup) getGroups().get(0)).setTitle(Messages.HANDLED_ALERTS.translate());
                break;
            }
            // Every known table type has its own case, so reaching this branch means the view
            // carries an unhandled type.
            default :
                throw new BaseRuntimeException();
        }

        // A null string leaves the list empty, so the field shows no attributes. Names resolve
        // against the same definition the constructor chose: both process types use
        // Process.DEFINITION and both alert types use Alert.DEFINITION. For example, "a,b" on a
        // FILE_TRANSFER view yields FileTransfer's a then b, in that order. Names are not trimmed,
        // so in "a, b" the second name is looked up as " b".
        String attributesToDisplay = tableView.getAttributesToDisplay();
        List<Attribute> attributes = new ArrayList<Attribute>();
        if (attributesToDisplay != null) {
            for (String name : attributesToDisplay.split(",")) {
                switch (type) {
                    case FILE_TRANSFER : {
                        attributes.add(FileTransfer.DEFINITION.getAttribute(name));
                        break;
                    }
                    case PROCESS : {
                        attributes.add(com.ibm.cc.model.Process.DEFINITION.getAttribute(name));
                        break;
                    }
                    case QUEUED_PROCESS : {
                        attributes.add(com.ibm.cc.model.Process.DEFINITION.getAttribute(name));
                        break;
                    }
                    case ACTIVE_ALERT : {
                        attributes.add(Alert.DEFINITION.getAttribute(name));
                        break;
                    }
                    case HANDLED_ALERT : {
                        attributes.add(Alert.DEFINITION.getAttribute(name));
                        break;
                    }
                    default :
                        throw new BaseRuntimeException();
                }
            }
        }
        // MyAttributesField.setValue also pushes the list to the read-only viewer.
        _attributes.setValue(attributes);
    }

    /**
     * Keeps the constructor arguments so createEditor can build MyAttributesEditor with the same
     * definition, labels, server type and view type.
     */
    private final static class MyAttributesField extends AttributesField {
        private EntityDefinition _entityDefn;
        private TagLabel.Type _type;
        private NodeType _serverType;
        private Type _panelType;
        
        /**
         * _panelType is assigned only after the delegating constructor, and with it the super
         * constructor, has returned.
         */
        public MyAttributesField(EntityDefinition entityDefn, TagLabel.Type type, NodeType serverType, Type panelType) {
            this(entityDefn, type, serverType);
            this._panelType = panelType;
        }
        public MyAttributesField(EntityDefinition entityDefn, TagLabel.Type type, NodeType serverType) {
            super(null, true, EditorType.ADD_REMOVE_PANEL, entityDefn, new MyAttributeFilter(), AttributeTree.Display.LABEL);

            _entityDefn = entityDefn;
            _type = type;
            _serverType = serverType;
            // Replaces the default viewer so view mode shows a plain list of the attributes.
            setViewer(new MyAttributeFieldViewer());
        }

        protected FieldEditor<Collection<Attribute>> createEditor(EditMode editMode) {
            return new MyAttributesEditor(_entityDefn, _type, _serverType, _panelType);
        }

        /**
         * The viewer ignores its string setValue, so the attribute collection is forwarded to it
         * directly.
         */
        public void setValue(Collection<Attribute> value) {
            super.setValue(value);
            if (getViewer() != null && getViewer() instanceof MyAttributeFieldViewer) {
                MyAttributeFieldViewer viewer = (MyAttributeFieldViewer) getViewer();
                viewer.setAttributes(value);
            }
        }
    }

    /**
     * Read-only display for view mode: a bold field label above a list box that is 40% wide and
     * 300 high. Its string setValue and getValue do nothing; content arrives only through
     * setAttributes.
     */
    private final static class MyAttributeFieldViewer implements FieldViewer {
        private VerticalPanel _panel = new VerticalPanel();
        private ListBox<Attribute> _box;

        public MyAttributeFieldViewer() {
            _panel.setFullWidth();

            Label label = new Label(TableView.ATTRIBUTES_TO_DISPLAY.getLabel());
            label.setStrong(true);
            _panel.add(label);

            _box = new ListBox<Attribute>(true);
            _box.setWidth(Extent.pct(40));
            _box.setHeight(300);
            _box.setMarginTop(10);
            _panel.add(_box);
        }

        public void setAttributes(Collection<Attribute> attributes) {
            _box.setItems(attributes);
        }

        public void setValue(String value) {
        }

        public String getValue() throws ValidationException {
            return null;
        }

        public Component getComponent() {
            return _panel;
        }
    }

    /**
     * Decides which attributes and attribute chains appear in the choose-from tree. A chain is
     * rejected if any element except the last is a User-typed reference or has a
     * DataVisibilityGroup or FileTransfer element type. It is also rejected if it starts at
     * FileTransfer.PROCESS without exactly two links, or starts at Alert PROCESS, RULE, NODE_TYPE
     * or EVENT_TYPE. Otherwise the chain's second link goes through the same identity blacklists
     * as a plain attribute.
     */
    private final static class MyAttributeFilter implements AttributeFilter {
        public boolean isValidToDisplay(Attribute attribute) {
            if (attribute instanceof AttributeChain) {
                List<Attribute> attributeChain = attribute.getAttributes(false);
                int numAttributes = attributeChain.size();
                for (int i = 0; i < numAttributes; i++) {
                    Attribute element = attributeChain.get(i);
                    if ((element.getType() == User.DEFINITION || element.getElementType() == DataVisibilityGroup.DEFINITION || element.getElementType() == FileTransfer.DEFINITION) && i < numAttributes - 1) {
                        return false;
                    }
                }
                // Under a file transfer's process reference, only direct process fields are
                // offered, not deeper chains.
                if (attributeChain.get(0) == FileTransfer.PROCESS && attributeChain.size() != 2) {
                    return false;
                }
                if (attributeChain.get(0) == Alert.PROCESS || attributeChain.get(0) == Alert.RULE || attributeChain.get(0) == Alert.NODE_TYPE || attributeChain.get(0) == Alert.EVENT_TYPE) {
                    return false;
                }
                // only the event attributes in alertAttributesToList are shown
                if(attributeChain.get(0) == Alert.EVENT){
                	attribute = attributeChain.get(1);
                	if(!alertAttributesToList.contains(attribute)){
                		return false;
                	}
                }
                // From here on only the second link is tested, so any links after it are not
                // checked against the blacklists.
                attribute = attributeChain.get(1);
            }
            // Comparisons are by reference, so only these exact constant instances are hidden.
            if (attribute == Alert.CC_NAME || attribute == Alert.COMMENTS_INDICATOR
            		|| attribute == Alert.DATE_TIME
            		|| attribute == Alert.DVG
                    || attribute == Alert.MODIFICATION_DATE
                    || attribute == Alert.MODIFIED_BY || attribute == Alert.PARTITION_KEY 
                    || attribute == Alert.PROCESS 
                    || attribute == Alert.RULE 
                    || attribute == Alert.RULE_INSTANCE_ID
                    || attribute == Alert.SLC
                    || attribute == Alert.SLC_INSTANCE_ID 
                    || attribute == Alert.SEQ_NUM
                    || attribute == Alert.SERIAL_NUM
                    || attribute == Alert.STATUS_TYPE
                    ){
            		
            	return false;
            }
            if(attribute == com.ibm.cc.model.Process.BYTES_TRANSFERRED || attribute == com.ibm.cc.model.Process.CORRELATION_ID
            		|| attribute == com.ibm.cc.model.Process.CURRENT_STEP_NAME || attribute == com.ibm.cc.model.Process.LAST_MESSAGE_ID
            		|| attribute == com.ibm.cc.model.Process.LAST_MESSAGE_TEXT || attribute == com.ibm.cc.model.Process.PARENT
            		|| attribute == com.ibm.cc.model.Process.PCT_COMPLETE || attribute == com.ibm.cc.model.Process.QUEUE_NAME
            		|| attribute == com.ibm.cc.model.Process.STARTED_DAY
	            	|| attribute == com.ibm.cc.model.Process.STARTED_MONTH){
            	return false;
            }
            if(attribute == FileTransfer.CORRELATION_ID || attribute == FileTransfer.STARTED_DAY
            		|| attribute == FileTransfer.STARTED_MONTH || attribute == FileTransfer.ENDED_DAY
            		|| attribute == FileTransfer.ENDED_MONTH){
            	return false;
            }
            return true;
        }
        public void validate(Attribute attribute) throws ValidationException {
        }
        /**
         * Chains whose first link has a Server type get the server-specific filter; all others
         * reuse this filter.
         */
        public AttributeFilter getFilter(Attribute attribute) {
            List<Attribute> path = attribute.getAttributes(false);
            if (path.get(0).getType() == Server.DEFINITION) {
                return new ServerAttributesFilter();
            } else {
                return this;
            }
        }
    }

    /**
     * Filters attributes reached through a server reference. The three server references
     * themselves are always shown. A chain is checked by its second link only when it has exactly
     * two links and starts at one of those references; any other chain is hidden. For example,
     * [FileTransfer.SERVER, Server.STATUS] is hidden, while a second link outside the Server list
     * below is shown.
     */
    private final static class ServerAttributesFilter implements AttributeFilter {
        public boolean isValidToDisplay(Attribute attribute) {
            if (attribute == FileTransfer.SERVER || attribute == com.ibm.cc.model.Process.SERVER
                   || attribute == FileTransfer.REMOTE_SERVER ) {
                return true;
            }
            if (attribute instanceof AttributeChain) {
                List<Attribute> attributes = attribute.getAttributes(false);
                if (attributes.size() == 2 && (attributes.get(0) == FileTransfer.SERVER || attributes.get(0) == com.ibm.cc.model.Process.SERVER
                		|| attributes.get(0) == FileTransfer.REMOTE_SERVER )) {
                    attribute = attributes.get(1);
                } else {
                    return false;
                }
            }
 
            if (attribute == Server.ACTIVE_EVENT_PROCESSOR || attribute == Server.ASSIGNED_EVENT_PROCESSOR || attribute == Server.CLUSTER
                    || attribute == Server.COMPONENTS || attribute == Server.CREATED_BY || attribute == Server.CREATION_DATE
                    || attribute == Server.GROUPS || attribute == Server.HEARTBEAT_INTERVAL || attribute == Server.LAST_CHECKIN
                    || attribute == Server.MODIFICATION_DATE || attribute == Server.MODIFIED_BY || attribute == Server.POLLING_INTERVAL
                    || attribute == Server.PROPERTIES || attribute == Server.RULES || attribute == Server.STATUS
                    || attribute == Server.STATUS_MESSAGE || attribute == Server.STATUS_MESSAGE_ID) {
                return false;
            }
            
            return true;
        }

        public void validate(Attribute attribute) throws ValidationException {
        }
        public AttributeFilter getFilter(Attribute attribute) {
            return this;
        }
    }

    /**
     * Add/remove editor with the choose-from tree and the selected list side by side. Items leave
     * the tree when chosen and return to it when removed, and the selected list can be reordered,
     * which sets the order save writes.
     */
    private final static class MyAttributesEditor extends AttributesAddRemovePanel {
        private TagLabel.Type _type;
        private NodeType _serverType;
        private Type _panelType;
        
        private MyAttributesEditor(EntityDefinition entityDefn, TagLabel.Type type, NodeType serverType, Type panelType) {
            this(entityDefn, type, serverType);
            this._panelType = panelType;
        }
        private MyAttributesEditor(EntityDefinition entityDefn, TagLabel.Type type, NodeType serverType) {
            super(entityDefn, new MyAttributeFilter(), null, AttributeTree.Display.LABEL, Messages.AVAILABLE_FIELDS,
                    TableView.ATTRIBUTES_TO_DISPLAY.getLabel(), Orientation.HORIZONTAL);

            _type = type;
            _serverType = serverType;

            setHeight(400);
            setReorderable(true);
            setRemoveAddedItemsFromChoseFrom(true);
            setAddRemovedItemsToChooseFrom(true);

            // Relabels top-level tag attributes and the process.tag children under
            // FileTransfer.PROCESS with TagLabel text for this label type and server type.
            // Data-visibility-group nodes are made leaves so they cannot be expanded in the tree.
            Tree tree = (Tree) getChooseFrom();
            tree.setBackgroundColor(Color.WHITE);
            TreeNode root = tree.getRoot();
            for (TreeNode child : root.getChildren()) {
                Attribute attribute = (Attribute) child.getValue();
                if (attribute == FileTransfer.PROCESS) {
                    for (TreeNode processChild : child.getChildren()) {
                        attribute = (Attribute) processChild.getValue();
                        if (attribute.getName().startsWith("process.tag")) {
                            processChild.setText(TagLabel.getText(_type, _serverType, attribute, false));
                        }
                    }
                } else if(attribute == FileTransfer.DATA_VISIBILITY_GROUPS || attribute == com.ibm.cc.model.Process.DATA_VISIBILITY_GROUPS
                			|| attribute == Alert.DVG){
                	child.setLeaf(true);
                } else {
                    if (attribute.getName().startsWith("tag")) {
                        child.setText(TagLabel.getText(_type, _serverType, attribute, false));
                    }
                }
            }
        }

        /**
         * Tree text comes from TagLabel in its unselected form (last argument false).
         */
        protected String getChooseFromDisplayValue(TreeNode item) {
            Attribute attribute = (Attribute) item.getValue();
            return TagLabel.getText(_type, _serverType, attribute, false);
        }

    	/**
    	 * Runs when a removed item goes back to the tree. The contains check stops a second node
    	 * for the same attribute, and the new node gets the same text and leaf rule as nodes built
    	 * in the constructor.
    	 */
    	protected void addItemToChooseFrom(Attribute item) {
    		AttributeTree tree = (AttributeTree) getChooseFrom();
    		TreeNode node = null;
    				
    		if (!chooseFromContains(item)) {
    			node = tree.addItem(item);
    			node.setText(getChooseFromDisplayValue(node));
    			if(item == FileTransfer.DATA_VISIBILITY_GROUPS  || item == com.ibm.cc.model.Process.DATA_VISIBILITY_GROUPS){
    				node.setLeaf(true);
    			}
    		}
    	}

    	private boolean chooseFromContains(Attribute item) {
    		AttributeTree tree = (AttributeTree) getChooseFrom();
    		return tree.getNode(item) != null;
    	}

    	/**
    	 * Shows the TagLabel text followed by the required marker for attributes that cannot be
    	 * removed. This condition must match the one in doRemove. CREATION_DATE counts as required
    	 * only on ACTIVE_ALERT views and MODIFICATION_DATE only on HANDLED_ALERT views.
    	 */
    	protected String getSelectedDisplayValue(Attribute attribute) {
            StringBuffer sb = new StringBuffer();
            sb.append(TagLabel.getText(_type, _serverType, attribute, true));
            
            if (attribute == FileTransfer.LOCAL_FILE_NAME
                    || attribute == FileTransfer.REMOTE_FILE_NAME
                    || attribute == com.ibm.cc.model.Process.PROCESS_ID
                    || attribute == com.ibm.cc.model.Process.PROCESS_NAME
                    || attribute == Alert.SEVERITY
                    || (attribute == Alert.CREATION_DATE && Type.ACTIVE_ALERT.equals(_panelType))
                    || (attribute == Alert.MODIFICATION_DATE && Type.HANDLED_ALERT.equals(_panelType))
                    || attribute == Alert.RULE_NAME 
                    || attribute == Alert.EVENT_TYPE
                    || attribute == Alert.SERVER
                    || "event.shortMsg".equals(attribute.getName())) {
                sb.append(" ").append(Messages._REQUIRED.translate());
            }

            return sb.toString();
        }

        /**
         * After super fills the selected list, each item is re-set with getSelectedDisplayValue so
         * required attributes carry their marker.
         */
        public void setValue(Collection<Attribute> attributes) {
            super.setValue(attributes);
            MultiSelectListBox<Attribute> listBox = (MultiSelectListBox<Attribute>) getSelected();
            int numItems = listBox.getItemCount();
            for (int i = 0; i < numItems; i++) {
                Attribute attribute = (Attribute) listBox.getItem(i);
                listBox.setItem(i, attribute, getSelectedDisplayValue(attribute));
            }
        }

        /**
         * If any attribute in the batch is required, this shows an error naming the first required
         * one found and removes nothing, not even the other items. A null batch goes straight to
         * super.
         */
        protected void doRemove(Collection<Attribute> items) {
            if (items != null) {
                for (Attribute attribute : items) {
                    if (attribute == FileTransfer.LOCAL_FILE_NAME
                            || attribute == FileTransfer.REMOTE_FILE_NAME
                            || attribute == com.ibm.cc.model.Process.PROCESS_ID
                            || attribute == com.ibm.cc.model.Process.PROCESS_NAME
                            || attribute == Alert.SEVERITY
                            || (attribute == Alert.CREATION_DATE && Type.ACTIVE_ALERT.equals(_panelType))
                            || (attribute == Alert.MODIFICATION_DATE && Type.HANDLED_ALERT.equals(_panelType))
                            || attribute == Alert.RULE_NAME 
                            || attribute == Alert.EVENT_TYPE
                            || attribute == Alert.SERVER
                            || "event.shortMsg".equals(attribute.getName())) {
                        ErrorDialog dialog = new ErrorDialog(UIMessages.ERROR, Messages._0_CANNOT_BE_REMOVED.args(attribute.getColumnLabel()));
                        dialog.setVisible(true);
                        return;
                    }
                }
            }
            super.doRemove(items);
        }
    }
}
