/*
 * Prompt dialog with a single required radio-button field that chooses between resuming from the
 * pause point and resuming now. Below the field, an emphasized note is added to the form.
 */
package com.ibm.cc.ui.server;

import com.ibm.cc.i18n.Messages;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.form.field.BooleanField;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.window.PromptDialog;

/**
 * Prompt Dialog with extensions 
 *
 */
public class ResumeMonitoringDialog extends PromptDialog
{

	/**
	 * constructor
	 * @param title value to pass to super
	 */
	public ResumeMonitoringDialog(Object title)
	{
		super(title, new Field[] { createField() });
		setHeight(240);
		Label label = new Label(Messages.IF_NOW_IS_SELECTED_ACTIVITY_THAT_OCCURRED_DURING_THE_PAUSE_PERIOD_WILL_NOT_BE_PROCESSED);
		label.setMarginTop(20);
		label.setMarginLeft(10);
		label.setEmphasized(true);
		getForm().add(label);
	}
	
	private static BooleanField createField(){
		BooleanField field = new BooleanField(null, BooleanField.EditorType.RADIO_BUTTONS);
        // The field starts at true, so the prompt already holds a value before the user picks
        // anything.
        field.setValue(true);
        field.setRequired(true);
        field.setDisplayValues(Messages.PAUSE_POINT,Messages.NOW);	
        return field;
	}
	
	
}
