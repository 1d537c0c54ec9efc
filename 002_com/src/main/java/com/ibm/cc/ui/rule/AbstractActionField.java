package com.ibm.cc.ui.rule;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.ui.misc.form.SummaryUtil;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.FormMode;

import java.util.List;

/**
 * Action Field class, support to edit (entity field) or create action
 */
public abstract class AbstractActionField extends VerticalPanel {

	/**
	 * Get summary for the action field
	 */
	public abstract List<SummaryUtil.SummaryItem> getSummary();

	/**
	 * Specifies whether this field point to existing action
	 */
	public abstract boolean isExistAction();

	/**
	 * set form mode
	 * 
	 * @param mode
	 */
	public abstract void setMode(final FormMode mode);

	/**
	 * A saved value refers to an existing action. An unsaved value describes a new action to be
	 * created.
	 */
	public abstract void setValue(ActionGroup value);

	public abstract ActionGroup getValue();

	/**
	 * validate action
	 * 
	 * @throws ValidationException
	 */
	public abstract void validate() throws ValidationException;

	/**
	 * The listener must be notified of changes in every sub-editor of the field.
	 */
	public abstract void addValueListener(ValueListener l);

}
