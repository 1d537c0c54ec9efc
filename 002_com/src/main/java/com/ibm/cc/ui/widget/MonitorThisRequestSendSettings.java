/*
 * Builds a grey horizontal panel of send settings for a monitor request. The left column holds an
 * optional copy email field, prefilled with the current user's address, and a free-text area for
 * extra details. The right column holds a key/value table of the supplied map, hidden until the
 * user toggles it. The monitor-type wording is stored in monitorTypeString and read by the toggle
 * handlers and the type-field listener so the show/hide label names the selected type. Callers
 * read the entered values back through getCopyMail and getAdditionalComment.
 */
package com.ibm.cc.ui.widget;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.validator.EmailAddressFieldValidator;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.InlineStyle;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.form.FormListener;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.form.field.FieldValidator;
import com.ibm.tenx.ui.form.field.HeaderlessFieldGroup;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.Cursor;
import com.ibm.tenx.ui.misc.DynamicIconDefinition;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.Font;
import com.ibm.tenx.ui.misc.Orientation;
import com.ibm.tenx.ui.table.DefaultTableRow;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MonitorThisRequestSendSettings extends HorizontalPanel implements FormListener {

	private VerticalPanel _leftPanel;
	private StringField _ccEmailField;
	private StringField _addInfoField;
	
	private VerticalPanel _rightPanel;
	private AdditionalInfoTable _additionalInfoTable;
	private Button _arrowButton;
	private Label _addInfoLabel;
    /**
     * Shown while the table is hidden; the two icons are swapped each time the table's visibility
     * is toggled.
     */
    private final Icon COLLAPSED_ICON = new Icon(DynamicIconDefinition.CARET_DOWN);
    private final Icon EXPANDED_ICON = new Icon(DynamicIconDefinition.CARET_RIGHT);
    
    private Field<String> _typeField;

    /**
     * Set to the translated file-transfer name without lower-casing, then replaced by a
     * lower-cased type name whenever the type field changes.
     */
    private String monitorTypeString;
    
	protected MonitorThisRequestSendSettings(Form form, Map<String, String> additionalInfoMap, Field<String> typeField) {
		// The panel registers on the form, but its four form callbacks have empty bodies.
		form.addListener(this);
		_typeField = typeField;
		// Must be assigned before initRightPanel, because the label's initial text is built from
		// this value.
		monitorTypeString = Messages.FILE_TRANSFER.translate();
		initLeftPanel();
		initRightPanel(additionalInfoMap);
		
		_leftPanel.setMarginLeft(20);
		_leftPanel.setMarginTop(10);
		_leftPanel.setHeight(300);
		_leftPanel.setFullWidth();
		
		_rightPanel.setMarginTop(10);
		_rightPanel.setFullWidth();
		_rightPanel.setHeight(300);

		add(_leftPanel);
		add(_rightPanel);
		
		setBackgroundColor(new Color("#EDEDED"));
		setMarginLeft(Extent.PCT1);
		setMarginRight(Extent.PCT1);
		// Left and right margins of 1% each plus 98% width fill exactly 100% of the parent.
		setWidth(Extent.pct(98));
		
		_typeField.addValueListener(new ValueListener() {
			
			@Override
			public void onValueChanged(ValueEvent e) {
				// refresh the label text to name the newly selected monitor type
				boolean isFileTransfer = SimpleSLC.parseType(_typeField.getValue()) == com.ibm.cc.model.generated.SimpleSLC.Type.FILE_TRANSFER;
				if(isFileTransfer){
					monitorTypeString = Messages.FILE_TRANSFER.translate().toLowerCase();
				}else{
					monitorTypeString = Messages.PROCESS.translate().toLowerCase();
				}
				// Only the wording is refreshed; the current show or hide choice and the arrow
				// icon are left as they are.
				if(_additionalInfoTable.isVisible()){
					_addInfoLabel.setText(Messages.HIDE_ADDITIONAL_INFORMATION_ABOUT_THIS_0.args(monitorTypeString));
				}else{
					_addInfoLabel.setText(Messages.SHOW_ADDITIONAL_INFORMATION_ABOUT_THIS_0.args(monitorTypeString));
				}
			}
		});
	}

	private void initRightPanel(Map<String, String> additionalInfoMap) {
		_rightPanel = new VerticalPanel();
		VerticalPanel containerVerticalPanel = new VerticalPanel();
		

		HorizontalPanel iconAndLabelHorizontalPanel = new HorizontalPanel();
		
		// Starts collapsed to match the table, which is hidden at the end of this method.
		_arrowButton = new Button(COLLAPSED_ICON);
		_arrowButton.setBackgroundColor(null);
		_arrowButton.setStyle("ADDINFO_BUTTON");
		_arrowButton.setCursor(Cursor.POINTER);
		iconAndLabelHorizontalPanel.add(_arrowButton);
		
		_addInfoLabel = new Label(Messages.SHOW_ADDITIONAL_INFORMATION_ABOUT_THIS_0.args(monitorTypeString)); 
		_addInfoLabel.setColor(new Color("#FF8300"));
		_addInfoLabel.setFont(new Font(1));
		_addInfoLabel.setWidth(400);;
		_addInfoLabel.addStyle("ADDINFO_LABEL");

		iconAndLabelHorizontalPanel.add(_addInfoLabel);

		_arrowButton.addActionListener(new ActionListener() {
			
			@Override
			public void onActionPerformed(ActionEvent e) {
				// Visibility is flipped first and then read back, so the icon and label always
				// describe the new state.
				_additionalInfoTable.setVisible(!_additionalInfoTable.isVisible());
				if(_additionalInfoTable.isVisible()){
					_arrowButton.setIcon(EXPANDED_ICON);
					_addInfoLabel.setText(Messages.HIDE_ADDITIONAL_INFORMATION_ABOUT_THIS_0.args(monitorTypeString));
				}else{
					_arrowButton.setIcon(COLLAPSED_ICON);
					_addInfoLabel.setText(Messages.SHOW_ADDITIONAL_INFORMATION_ABOUT_THIS_0.args(monitorTypeString));
				}
			}
		});
		
		// Repeats the arrow button's toggle so that clicking either the label or the arrow opens
		// and closes the table.
		_addInfoLabel.addActionListener(new ActionListener() {
			
			@Override
			public void onActionPerformed(ActionEvent e) {
				_additionalInfoTable.setVisible(!_additionalInfoTable.isVisible());
                if(_additionalInfoTable.isVisible()){
                    _arrowButton.setIcon(EXPANDED_ICON);
                    _addInfoLabel.setText(Messages.HIDE_ADDITIONAL_INFORMATION_ABOUT_THIS_0.args(monitorTypeString));
                }else{
                    _arrowButton.setIcon(COLLAPSED_ICON);
                    _addInfoLabel.setText(Messages.SHOW_ADDITIONAL_INFORMATION_ABOUT_THIS_0.args(monitorTypeString));
                }
			}
		});

		containerVerticalPanel.add(iconAndLabelHorizontalPanel);
		
		_additionalInfoTable = new AdditionalInfoTable(additionalInfoMap);
		// With the maximum page size and no paging bars, every map entry sits on one page;
		// scrolling comes from the container's max-height.
		_additionalInfoTable.setPageSize(Integer.MAX_VALUE);
		_additionalInfoTable.setFilterBarVisible(false);
		_additionalInfoTable.setTopPagingBarVisible(false);
		_additionalInfoTable.setBottomPagingBarVisible(false);
		_additionalInfoTable.setHeaderVisible(false);
		_additionalInfoTable.setToolbarVisible(false);
		_additionalInfoTable.setSelectable(false);
		_additionalInfoTable.setFullWidth();
		_additionalInfoTable.addStyle("ADDINFO_TABLE");
		_additionalInfoTable.setVisible(false);

		containerVerticalPanel.add(_additionalInfoTable);
		containerVerticalPanel.setMarginBottom(5);
		containerVerticalPanel.setPaddingLeft(30);
		containerVerticalPanel.setMarginTop(5);
		// A 290px cap plus the 5px top and bottom margins adds up to 300, the height given to the
		// right panel.
		containerVerticalPanel.setStyle(new InlineStyle("max-height:290px;overflow-y:auto"));
		containerVerticalPanel.setFullWidth();
		_rightPanel.add(containerVerticalPanel);
	}

	private void initLeftPanel() {
		_leftPanel = new VerticalPanel();

		FieldGroup leftFieldGroup = new HeaderlessFieldGroup(Orientation.VERTICAL, 1);

		_ccEmailField = new StringField(null,
                false, 200, StringField.EditorType.TEXT_BOX);
        _ccEmailField.setRequired(false);
        _ccEmailField.setDescription(null);
        _ccEmailField.setLabel(Messages.ENTER_YOUR_EMAIL_ADDRESS_TO_RECEIVE_A_COPY_OF_THIS_REQUEST);
        _ccEmailField.setEditorTrailer(new HoverHelpIcon(Icon.questionMark(),
                Messages.ENTER_YOUR_EMAIL_ADDRESS_TO_RECEIVE_A_COPY_OF_THIS_REQUEST));
        _ccEmailField.setFullWidth();
        _ccEmailField.setPlaceholder(Messages.USERADDRESSCOM);
        // Blank or whitespace-only input skips the email check, so the optional field can stay
        // empty. For example, "   " passes, while "abc" goes to EmailAddressFieldValidator, which
        // may throw ValidationException.
        _ccEmailField.addValidator(new FieldValidator() {
			
			@Override
			public void validate(Field<?> field, Object value) throws ValidationException {
				if(value!=null && value.toString().trim().length()>0){
					new EmailAddressFieldValidator().validate(field, value);		
				}
			}
		});
        // The cast requires the context user to be a ControlCenterUser; any other user type throws
        // ClassCastException here.
        ControlCenterUser currentUser = (ControlCenterUser)Context.currentContext().getUser();
        String userMail = currentUser.getEmailAddress();
        // Prefills the copy address with the signed-in user's own email, which the user can edit
        // or clear.
        _ccEmailField.setValue(userMail);		
        _ccEmailField.setMarginTop(3);
        _ccEmailField.setMarginBottom(20);
        
        leftFieldGroup.addField(_ccEmailField);
        
        _addInfoField = new StringField(Messages.PROVIDE_ADDITIONAL_INFORMATION_TO_SEND_WITH_YOUR_REQUEST,
                false, 1000, StringField.EditorType.TEXT_AREA);
		_addInfoField.setHeight(180);
		_addInfoField.setMarginTop(3);

		leftFieldGroup.addField(_addInfoField);

		_leftPanel.add(leftFieldGroup);
	}

	/**
	 * None of the form callbacks acts on its event; values are exposed only through the two
	 * getters below.
	 */
	@Override
	public void onModeChanged(FormEvent e) {
		
	}

	@Override
	public void onSave(FormEvent e) {
		
	}

	@Override
	public void onCancel(FormEvent e) {
		
	}

	@Override
	public void onDataSet(FormEvent e) {
		
	}
	
	/**
	 * Returns the field's current value as entered; the field is not required, so it may be empty.
	 */
	public String getCopyMail(){
		return _ccEmailField.getValue();
	}
	
	public String getAdditionalComment(){
		return _addInfoField.getValue();
	}
	
	/**
	 * Inner, non-static class, so each table belongs to one enclosing settings panel instance.
	 */
	class AdditionalInfoTable extends Table{

		private static final long serialVersionUID = 1L;
		private static final String KEY = "key";
		private static final String VALUE = "value";

		/**
		 * Construct a new table with the given map of information
		 * @param addInfoMap
		 */
		AdditionalInfoTable(Map<String, String> addInfoMap){
			super(Actions.NONE, true);
			addStyle(Style.SUPER_COMPACT);
			// Two columns keyed by the KEY and VALUE constants; each row fills its cells through
			// these same keys.
			addColumn(KEY, UIMessages.PROPERTY);
			addColumn(VALUE, UIMessages.VALUE);
			List<TableRow> rows = new ArrayList<TableRow>();
			// Builds one row per map entry. A null map throws NullPointerException, and an empty
			// map gives an empty table.
			for(String key : addInfoMap.keySet()){
				DefaultTableRow row = new DefaultTableRow();
				row.setValue(KEY, key);
				row.setValue(VALUE, addInfoMap.get(key));
				rows.add(row);
			}
			setRows(rows);
			// Ordering by the key column makes the displayed order independent of the map's
			// iteration order.
			setOrderBy(KEY);
		}
		
	}
	
}
