/*
 * Places a criteria editor beside a hidden error icon in one row. setParameterError adds the
 * ParamTableError style to the editor's panel and shows the icon with the message on hover;
 * removeParameterError undoes both. Any value change from the editor calls removeParameterError,
 * so an error shows only until the criteria are edited.
 */
package com.ibm.cc.ui.rule;

import com.ibm.cc.ui.rule.editor.NewRuleCriteriaEditor;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.misc.Extent;

public class NewRuleCriteriaPanel extends HorizontalPanel {
	
	protected HorizontalPanel _paramEditorPanel;
	protected HoverHelpIcon _paramEditorError;
	protected NewRuleCriteriaEditor _criteriaEditor;
	protected Form form;
	
	public NewRuleCriteriaPanel(NewRuleCriteriaEditor editor) {
		_criteriaEditor = editor;
		initParameterPanel();
	}
	
	public void removeParameterError() {
		_paramEditorPanel.removeStyle("ParamTableError");
		_paramEditorError.setVisible(false);
	}

	public void setParameterError(String message) {
		_paramEditorPanel.addStyle("ParamTableError");
		_paramEditorError.setVisible(true);
		_paramEditorError.setMouseoverPanelText(message);
	}
	
	private void initParameterPanel() {

		setWidth(Extent.PCT99);

		_paramEditorPanel = new HorizontalPanel();

		_paramEditorPanel.setFullWidth();
		_paramEditorPanel.add(_criteriaEditor);
		add(_paramEditorPanel);

		// add the error icon
		HorizontalPanel errorPanel = new HorizontalPanel();
		errorPanel.setWidth(30);
		// The icon starts hidden with empty text; setParameterError supplies the message later.
		_paramEditorError = new HoverHelpIcon(Icon.error(), "");
		_paramEditorError.setVisible(false);
		_paramEditorError.setMarginLeft(10);

		errorPanel.add(_paramEditorError);

		add(errorPanel);

		// remove the error when the criteria value changes
		_criteriaEditor.addValueListener(new ValueListener() {

			@Override
			public void onValueChanged(ValueEvent e) {
				removeParameterError();
			}
		});
	}
}
