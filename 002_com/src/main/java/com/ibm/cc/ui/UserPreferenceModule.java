package com.ibm.cc.ui;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.InlineStyle;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.Toolbar;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.action.Action;
import com.ibm.tenx.ui.action.ActionButton;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldPanel;
import com.ibm.tenx.ui.form.field.IntegerField;
import com.ibm.tenx.ui.form.field.NumberField;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.ErrorDialog;

/**
 * Lets the user edit rows per page (1 to 1000) and table style, previewed in a sample table and
 * kept apart from the saved values until Save.
 */
public class UserPreferenceModule extends Module implements ValueListener {

	public UserPreferenceModule() {
		super(Messages.USER_CUSTOM_PREFERENCES);

		setIcon(IconDefinition.SETTINGS_MANAGE);
		setShowSubMenus(false);
	}

	@Override
	protected Component createContent() {
		FlowPanel userPrefFlowPanel = new FlowPanel();

		VerticalPanel rowPerPageAndStyle = new VerticalPanel();
		rowPerPageAndStyle.setBackgroundColor(Color.WHITE);
		
		//Generate title for Rows Per Page
		HorizontalPanel hp = new HorizontalPanel(20);
		Label rppLabel = new Label(Messages.SELECT_THE_NUMBER_OF_ROWS_YOU_WANT_TO_SEE_BEFORE_HAVING_TO_PAGE, Style.STRONG);
		rppLabel.setMarginTop(25);
		rppLabel.setMarginLeft(30);
		hp.add(rppLabel);
		rowPerPageAndStyle.add(hp);
		
		//Generate rows per page field
		HorizontalPanel hp2 = new HorizontalPanel(20);

		_rowsPerPageField = new IntegerField(Messages.ROWS_PER_PAGE, false, NumberField.EditorType.SPINNER);
		// Falls back to the default when the user or their stored value is missing, so the spinner
		// always starts with a number.
		_dbRowsPerPage = getUsersRowPerPage();
		_selectedRowsPerPage = _dbRowsPerPage ; 
        _rowsPerPageField.setValue (_selectedRowsPerPage);
        _rowsPerPageField.setMaximumValue(MAX_ROWS_PER_PAGE);
        _rowsPerPageField.setMinimumValue(MIN_ROWS_PER_PAGE);
        _rowsPerPageField.setWidth(100);
        _rowsPerPageField.setMarginLeft(30);
        _rowsPerPageField.addValueListener(this);
        
        // The panel wraps the field but is not added to the layout; only the field itself is
        // shown.
        FieldPanel fp = new FieldPanel((Field) _rowsPerPageField,true);
        fp.setWidth(800);
        hp2.add(_rowsPerPageField);
        
        rowPerPageAndStyle.add(hp2);
		
		//Generate title for Table Style
		HorizontalPanel hp3 = new HorizontalPanel(20);
		Label tableStyleLabel = new Label(Messages.SELECT_THE_VIEW_YOU_WANT_TO_USE_WHEN_LISTING_DATA_IN_PANELS, Style.STRONG);
		tableStyleLabel.setMarginLeft(30);
		tableStyleLabel.setMarginTop(10);
		tableStyleLabel.setMarginBottom(10);
		hp3.add(tableStyleLabel);
		rowPerPageAndStyle.add(hp3);
		
		//Generate Table Style drop down
		HorizontalPanel hp4 = new HorizontalPanel(20);
		_styleListBoxField = new ListBox();
		_styleListBoxField.setMarginLeft(30);
		_styleListBoxField.setWidth(220);
		_styleListBoxField.setAttribute(Component.AriaAttribute.LABEL, Messages.SELECT_A_TABLE_STYLE);
		_styleListBoxField.addItem(Style.TABLE, Messages.SPACIOUS); 
		_styleListBoxField.addItem(Style.COMPACT);
		_styleListBoxField.addItem(Style.SUPER_COMPACT);
		
		// Unknown or missing codes yield the default style, so the list box always has a valid
		// selection.
		_dbStyle = getUserStyle();
		
		//start with the user's saved style selected
		_selectedStyle = _dbStyle;
		_styleListBoxField.setSelectedItem(_selectedStyle);
		//mirror the selected style in the sample table next to the style list box
		sampleTable.setStyle(_selectedStyle);
		//do not have columns resizable in sample
		sampleTable.setColumnsResizable(false);
		_styleListBoxField.addValueListener(this);
		
		hp4.add(_styleListBoxField);
        rowPerPageAndStyle.add(hp4);
        
        //Generate sample table to show style preference
        rowPerPageAndStyle.add(sampleTable);
        
        userPrefFlowPanel.add(rowPerPageAndStyle);
        
        //style cancel save buttons
		Toolbar toolbar = new Toolbar(Toolbar.ToolbarStyle.PLAIN);
		
		ActionButton cancel = new ActionButton(new Action(Messages.CANCEL) {
			private static final long serialVersionUID = 1L;
			public void onActionPerformed(ActionEvent event) {
				try
				{
					cancel();
				} catch (BaseException e)
				{
					//Show error
					new ErrorDialog(e).setVisible(true);
				}
			}
		});
		
		cancel.addStyle("CancelAction"); 
		cancel.setMargin(20,20,20,20);
		cancel.setStyle(new InlineStyle("float:right")); //$NON-NLS-1$

		ActionButton save = new ActionButton(new Action(Messages.BUTTON_SAVE) {
			private static final long serialVersionUID = 1L;
				public void onActionPerformed(ActionEvent event) {
				try
				{
					save();
				} catch (BaseException e)
				{
					//Show error
					new ErrorDialog(e).setVisible(true);
				}
			}
		});
		
		save.addStyle("SaveAction"); 
		save.setMargin(20,20,20,20);
		save.setStyle(new InlineStyle("float:right")); //$NON-NLS-1$


		toolbar.addRight(cancel);
		toolbar.addRight(save);
		
		userPrefFlowPanel.add(toolbar);
		
		return userPrefFlowPanel;
	}

	@Override
	public void onValueChanged(ValueEvent e) 
	{

		Object value = null;
		value = e.getValue();
		
        // Both fields share this listener, so the event source type tells which one changed; the
        // value cast must match that field.
        if(e.getSource() instanceof ListBox)
        {
        	//Table Style drop down was changed
        	sampleTable.setStyle((Style)value);
        	//user changed style, but has not saved it; track what was selected here
        	_selectedStyle = (Style)value;
        }
        else if(e.getSource() instanceof IntegerField)
        {
        	//Rows Per Page field was changed
        	//user changed rows per page, but has not saved it; track what was selected here
        	_selectedRowsPerPage = (Integer) value;
        }
	}
	
	/**
	 * Restores the UI only; nothing is written, and the tracked selections keep their unsaved
	 * values until the next change or save.
	 */
	public void cancel() throws BaseException, ValidationException 
	{
		//reset ui back to the values that exist in DB
		_rowsPerPageField.setValue(_dbRowsPerPage);
		_styleListBoxField.setSelectedItem(_dbStyle);
		sampleTable.setStyle(_dbStyle);
		
		Acknowledgement.show(Messages.CHANGES_CANCELED );
	}
	
	public void save() throws BaseException, ValidationException 
	{	
		// Reads the field directly rather than trusting the listener-tracked value, in case no
		// change event fired.
		_selectedRowsPerPage = (Integer) _rowsPerPageField.getValue();
		
		//verify value is not null and also verify user did not delete the number from the field... make sure value is between 1 and 1000
		if(_selectedRowsPerPage == null || (_selectedRowsPerPage > MAX_ROWS_PER_PAGE || _selectedRowsPerPage <= 0))
		{
			//Display validation exception
			throw new ValidationException(Messages.ROWS_PER_PAGE_VALUE_MUST_BE_BETWEEN_11000);
		}
			
		_selectedStyle = (Style) _styleListBoxField.getValue();

		//save to DB
		ControlCenterUser user = ControlCenterUser.currentUser();
		
		// Stored as a short code; getUserStyle must map the same codes back, or the saved style
		// reads as the default.
		user.setTableStyle(getUserStyleCode(_selectedStyle));
	    user.setRowsPerPage(_selectedRowsPerPage);
		
		// Save and commit happen together, so the preference persists as soon as Save is clicked.
		PersistenceSession.currentSession().saveOrUpdate(user);
		PersistenceSession.currentSession().commit();

		//update our variables to keep track of what is saved in the database
		//this is in case that cancel is clicked after save, we want the listbox values to reset
		_dbRowsPerPage = _selectedRowsPerPage;
		_dbStyle = _selectedStyle;
		
		Acknowledgement.show(UIMessages.CHANGES_SAVED );
	}
	
	private Style getUserStyle()
	{
		ControlCenterUser user = ControlCenterUser.currentUser();
		if(user != null && user.getTableStyle() != null) {
			switch(user.getTableStyle())
			{
				case "spa":
					return Style.TABLE;
					
				case "com":
					return Style.COMPACT;

				case "scom":
					return Style.SUPER_COMPACT;
			}
		}
		
		// Covers no user, no stored code, or a code not in the mapping.
		return DEFAULT_STYLE; // safe fallback
	}
	
	/**
	 * Null maps to the default style, so a null selection saves as "scom".
	 */
	private String getUserStyleCode( Style style ) {
		if( style == null ) {
			style = DEFAULT_STYLE;
		}
		
		switch( style ) {
			case TABLE:
				return "spa";
			case COMPACT:
				return "com";
			case SUPER_COMPACT:
				return "scom";
			default:
				// Any style outside the three offered in the list box is saved as the default
				// code.
				return "scom"; // safe fallback
		}
	}

	/**
	 * Returns the rows per page preference 
	 * 
	 * @return the user's rows per page, or the default if none is set
	 */
	private Integer getUsersRowPerPage()
	{
		ControlCenterUser user = ControlCenterUser.currentUser();
		if(user != null)
		{
			// Read twice; a null stored value yields the default of 25.
			return user.getRowsPerPage() == null ? DEFAULT_ROWS_PER_PAGE : user.getRowsPerPage();
		}
		else
		{
			return DEFAULT_ROWS_PER_PAGE;
		}

	}
	
	
	//The default number of rows to display
    public static final Integer DEFAULT_ROWS_PER_PAGE = 25;
    //The max number of rows to allow a user to set
    private static final Integer MAX_ROWS_PER_PAGE = 1000;
    //The min number of rows to allow a user to set 
    private static final Integer MIN_ROWS_PER_PAGE = 1;
	/**
	 * Must be one of the three list box items so the fallback can be selected.
	 */
	private static final Style DEFAULT_STYLE = Style.SUPER_COMPACT;
    
	private IntegerField _rowsPerPageField;
	private ListBox<Style> _styleListBoxField;

	//the style currently selected in the listbox field, not yet saved
	private Style _selectedStyle;
	
	//the rows per page currently entered in the IntegerField, not yet saved
	private Integer _selectedRowsPerPage;

	//this is what is saved in the DB.  If they click cancel, then this is what will get set back into the IntegerField and Listbox field
	private Style _dbStyle;
	private Integer _dbRowsPerPage;
	
	private StyleSampleTable sampleTable = new StyleSampleTable();

	
	private static final long serialVersionUID = 1L;
}
