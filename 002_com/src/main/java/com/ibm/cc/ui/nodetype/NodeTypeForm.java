/*
 * Shows and edits a NodeType. The one-argument constructor loads an existing node type, shows its
 * code, description and validated process summarizer, and puts a toolbar in the south region. The
 * no-argument constructor adds both summarizers and the servers tab. Whether the form can be
 * edited depends on SecurityUtil's permission check. Save and cancel both finish by reloading the
 * data through revert.
 */
package com.ibm.cc.ui.nodetype;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.ui.misc.JavaIdentifierFieldValidator;
import com.ibm.cc.ui.misc.form.CCEntityForm;
import com.ibm.cc.util.SecurityUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.SimpleFormToolbar;
import com.ibm.tenx.ui.form.field.Field;

/**
 * Node Type Form.
 */
public class NodeTypeForm extends CCEntityForm {

	/**
	 * Constructor
	 * 
	 * @param serverType
	 *            the node type
	 */
	public NodeTypeForm(NodeType serverType) {
		// isEditable is static because it is evaluated inside the super(...) arguments, before the
		// instance exists.
		super(NodeType.DEFINITION, Form.FormStyle.PLAIN, isEditable() ? Form.Actions.EDIT : Form.Actions.NONE);

		// The group is titled with the loaded node type's description and laid out in two columns.
		addGroup(serverType.getDescription(), 2);
		addField(NodeType.CODE);
		addField(NodeType.DESCRIPTION);

		Field<?> summarizer = addField(NodeType.PROCESS_SUMMARIZER,
				Form.FieldLayout.START_NEWLINE_AND_STRETCH);
		summarizer.setPlaceholder("com.example.MySummarizer");
		summarizer.addValidator(new JavaIdentifierFieldValidator(
				NodeType.PROCESS_SUMMARIZER.getLabel()));
		summarizer.setDescription(Messages.A_PROCESS_SUMMARIZER_IS_A_CLASS_THAT_IMPLEMENTS_THE_CONTROL_CENTER_PROCESSSUMMARIZER_INTERFACE
				.translate());

		// setData runs only after every field has been added.
		setData(serverType);

		setPostSaveAction(Form.PostSaveAction.DO_NOTHING);
		SimpleFormToolbar sftoolbar = new SimpleFormToolbar(this, true);
		getSaveAction().setMarginLeft(8);

		// This is a static call, so the setting is not tied to sftoolbar.
		SimpleFormToolbar.setDirectionForAddingAction(false);

		setSouth(sftoolbar);
		setToolbarVisible(false);
		// Without edit permission, the form opens in view mode.
		setMode(isEditable() ? FormMode.EDIT : FormMode.VIEW);
	}

	/**
	 * Constructor for creating new Node Type
	 */
	public NodeTypeForm() {
		super(NodeType.DEFINITION, isEditable() ? Form.Actions.EDIT : Form.Actions.NONE);

		addGroup(null, 2);
		addField(NodeType.CODE);
		addField(NodeType.DESCRIPTION);

		addField(NodeType.TRANSFER_SUMMARIZER, Form.FieldLayout.START_NEWLINE_AND_STRETCH);
		addField(NodeType.PROCESS_SUMMARIZER, Form.FieldLayout.START_NEWLINE_AND_STRETCH);

		addTab(NodeType.SERVERS);
	}

	private static boolean isEditable() {
		return SecurityUtil.isNodeTypeEditable();
	}

	@Override
	public void cancel() throws BaseException {
		// Cancel discards edits through revert instead of the parent's cancel.
		revert();
	}

	/**
	 * Reverts the node type.
	 */
	public void revert() {
		setData(getData(true));
	}

	@Override
	public void save() throws BaseException, ValidationException {
		super.save();
		// revert runs only if super.save returns; if the save throws, the form keeps its unsaved
		// input.
		revert();
	}
}
