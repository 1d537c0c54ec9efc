/*
 * Builds a grid with one text box per custom tag, 1 through 10, for file transfers and for
 * processes, each pre-filled with the label that TagLabel currently resolves for the given server
 * type, or for all server types when it is null. Fields are enabled and a save button is added
 * only when SecurityUtil reports node types as editable. Saving checks that every field is filled
 * and valid and that no column repeats a label. It then writes each changed label as an English
 * Text row under its TagLabel key, sets it in the message manager and commits the current
 * persistence session.
 */
package com.ibm.cc.ui.taglabel;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Text;
import com.ibm.cc.model.generated.FileTransfer;
import com.ibm.cc.util.SecurityUtil;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Grid;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.Heading;
import com.ibm.tenx.ui.InlineStyle;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.TextBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.action.Action;
import com.ibm.tenx.ui.action.ActionButton;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.ErrorDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TagLabelsForm extends VerticalPanel {
	private boolean _editable;
	private Grid _grid;
	/**
	 * Kept in tag order, one list per column, so duplicate labels can be checked per column.
	 */
	private List<TagLabelField> _transferTagLabels = new ArrayList<TagLabelField>();
	private List<TagLabelField> _processTagLabels = new ArrayList<TagLabelField>();

	public TagLabelsForm(NodeType serverType) {
	  _editable = SecurityUtil.isNodeTypeEditable();

    Heading h = new Heading(Messages.CONFIGURE_TAG_LABELS, 1);
		add(h);

    String instructions = null;
    if (serverType == null) {
      instructions = Messages.CONFIGURE_THE_NAMES_THAT_SHOULD_BE_USED_FOR_CUSTOM_TAGS_WHEN_VIEWING_DATA_FROM_MORE_THAN_ONE_TYPE_OF_SERVER.translate();
    } else {
      instructions = Messages.CONFIGURE_THE_NAMES_THAT_SHOULD_BE_USED_FOR_CUSTOM_TAGS_WHEN_WORKING_WITH_DATA_FROM_0_SERVERS.args("<strong>" + serverType.getDescription() + "</strong>").translate();
    }
    HTML instr = new HTML(instructions);
		instr.setMargin(5, 0, 20, 0);
		add(instr);

		_grid = new Grid(3);
		_grid.setMarginLeft(50);
		_grid.setWidth(445);
		_grid.setColumnWidth(0, new Extent(85));
		_grid.setColumnWidth(1, new Extent(200));
		_grid.setColumnWidth(2, new Extent(160));

		// Empty top-left cell, so the two column headings land above the transfer and process
		// columns of the three-column grid.
		_grid.add(new FlowPanel());

		Label l = new Label(FileTransfer.DEFINITION.getPlural());
		l.setStrong(true);
		_grid.add(l);
    l = new Label(com.ibm.cc.model.Process.DEFINITION.getPlural());
		l.setStrong(true);
		_grid.add(l);

		// Each pass adds exactly three cells: the row heading, the transfer field and the process
		// field, which fills one grid row per tag.
		for (int i = 1 ; i <= 10 ; i++) {
			l = new Label(Messages.TAG.args(i).translate());
			l.setStrong(true);
			_grid.add(l);

			TagLabelField transferField = new TagLabelField(TagLabel.Type.FILE_TRANSFER, serverType, i);
			if (!_editable)	transferField.setEnabled(false);
			_transferTagLabels.add(transferField);
			_grid.add(transferField);

			TagLabelField processField = new TagLabelField(TagLabel.Type.PROCESS, serverType, i);
			if (!_editable)	processField.setEnabled(false);
			_processTagLabels.add(processField);
			_grid.add(processField);
		}

		add(_grid);

		if	(_editable) {
			ActionButton save =	new ActionButton(new Action(Messages.BUTTON_SAVE) {
				public void onActionPerformed(ActionEvent e) {
					try	{
						save();
					}	catch	(BaseException e2) {
						new ErrorDialog(e2).setVisible(true);
					}
				}
			});
			save.addStyle("SaveAction");
			save.setMargin(20, 20, 20, 20);
			save.setStyle(new InlineStyle("float:right"));
			add(save);
		}
	}

	/**
	 * All checks run before any Text row is touched, so a failing check leaves the stored labels
	 * unchanged.
	 */
	public void save() throws BaseException, ValidationException {
		for (Component c : _grid.getComponents()) {
			if (c instanceof TagLabelField) {
				try	{
					// A blank field or an invalid value stops the loop at the first such field,
					// shows a dialog and returns without throwing.
					if (((TagLabelField) c).getValue() != null) {
						((TagLabelField) c).validate();
					}	else {
						new ErrorDialog(
							Messages.ERROR,
							Messages.MAKE_SURE_ALL_TAGS_HAVE_LABELS).setVisible(true);
						return;
					}
				}	catch	(ValidationException e) {
					new ErrorDialog(
						Messages.ERROR,
						Messages.MAKE_SURE_ALL_TAG_LABELS_VALUE_VALID).setVisible(true);
					return;
				}
			}
		}
	
		// Duplicates are checked only within a column, so a transfer tag and a process tag may
		// share a label.
		validateNoDuplicates(_transferTagLabels);
		validateNoDuplicates(_processTagLabels);

		Map<String, Text> textMap = new HashMap<String, Text>();
		// Loads every English Text row once, keyed by text key, so applyChanges can update an
		// existing row instead of creating a second one with the same key.
		for (Text text : Text.select().where(Text.LOCALE.isEqualTo(Locale.ENGLISH.getLanguage())).execute()) {
			textMap.put(text.getTextKey(), text);
		}

		for (Component c : _grid.getComponents()) {
			if (c instanceof TagLabelField) {
				((TagLabelField) c).applyChanges(textMap);
			}
		}

		// Committed once, after every field has applied its change, so the changed labels are
		// saved together.
		PersistenceSession.currentSession().commit();
		Acknowledgement.show(UIMessages.CHANGES_SAVED);
	}

	private static void validateNoDuplicates(List<TagLabelField> fields) throws ValidationException {
		List<String> labels = new ArrayList<String>();
		for (TagLabelField field : fields) {
			// For example, if tags 2 and 5 in one column both read "Priority", the check throws at
			// tag 5 and names "Priority".
			String label = StringUtil.toString(field.getValue(), true, false, true);
			if (labels.contains(label)) {
				throw new ValidationException(Messages
					.TAG_LABEL_0_IS_USED_MORE_THAN_ONCE.args(label));
			}
			labels.add(label);
		}
	}

	private static final class TagLabelField extends TextBox {
		private String _key;
		/**
		 * Value shown when the field was built; only a value that differs from it is written.
		 */
		private String _orig;

		private TagLabelField(TagLabel.Type type, NodeType serverType, int tagNum) {
			super(TagLabel.getText(type, serverType, tagNum));
			// With no server type the key uses '*', for example tag.PROCESS.*.3.label, so this
			// form edits the default used across server types.
			_key = TagLabel.getKey(type, serverType, tagNum);
			_orig = getValue();
			setMargin(1);
			setWidth(150);
			setLength(50);
		}

		private void validate() throws ValidationException {
			String value = getValue();
			// A null value passes here; save rejects blank fields before calling this.
			if (value != null) ValidateUtil.validateStrictEntityName(value);
		}

		private void applyChanges(Map<String, Text> textMap) {
			String label = getValue();
			if (!ObjectUtil.equals(label, _orig)) {
				Text text = null;
				if (textMap != null) text = textMap.get(_key);
				// No stored row for this key, for instance while the field still shows the
				// fallback "Tag n", so a new English row is created.
				if (text == null) {
					text = Text.newInstance();
					text.setLocale(Locale.ENGLISH.getLanguage());
					text.setTextKey(_key);
				}
				text.setTranslatedText(label);
				PersistenceSession.currentSession().saveOrUpdate(text);
				// Also sets the English text in the message manager, so the new label is not only
				// stored in the database.
				Message.getMessageManager().setText(new EnglishMessage(_key, label), Locale.ENGLISH, label);
			}
		}
	}
}
