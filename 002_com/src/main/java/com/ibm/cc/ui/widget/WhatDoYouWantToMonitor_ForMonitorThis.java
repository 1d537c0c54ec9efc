/*
 * Builds one step of a simple SLC form: a type choice between file transfer and process, a choice
 * of which file side to watch, a list box of reasons to monitor, and a group of parameter fields
 * with a server picker. Listeners on the type, file-type and sub-type fields switch other fields'
 * visibility, required flags and margins, and keep the group's summary entries current. onDataSet
 * fills every field from the first milestone of the loaded SLC, then sets type and file type so
 * the same switching logic runs. Callers read results through getters that go through getValue, so
 * hidden fields read back as empty strings.
 */
package com.ibm.cc.ui.widget;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.SLCMilestone;
import com.ibm.cc.model.SLCMilestoneProperty;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.model.generated.Rule;
import com.ibm.cc.model.generated.SimpleSLC.FileType;
import com.ibm.cc.model.generated.SimpleSLC.SubType;
import com.ibm.cc.model.generated.SimpleSLC.Type;
import com.ibm.cc.svc.simpleslc.impl.SimpleSLCUtil;
import com.ibm.cc.ui.misc.field.EntityFieldGroup;
import com.ibm.cc.ui.server.ServerOrServerGroupSuggestion;
import com.ibm.cc.ui.server.ServersAndServerGroupsField;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.RadioButton;
import com.ibm.tenx.ui.RadioButtonPanel.RadioButtonLayout;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.Field.FieldLabel;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.form.field.FieldGroupSummary.FieldSummarizer;
import com.ibm.tenx.ui.form.field.HeaderlessFieldGroup;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.form.field.StringField.EditorType;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.Orientation;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class WhatDoYouWantToMonitor_ForMonitorThis extends EntityFieldGroup {
	/**
	 * Label whose style follows the form mode; onModeChanged adds the edit-mode style only while
	 * the form is in EDIT mode.
	 */
	private FieldLabel _whatDoYouWantToMonitor;
	private FieldLabel _whichFileDoYouWantToMonitor;
	private HorizontalPanel whatDoYouWantToMonitorHP;
	private HorizontalPanel _whichFileDoYouWantToMonitorHP;
	private FieldLabel questionLabel;

	private StringField _type;
	private StringField _fileType;
	private StringField _subType;
	/**
	 * Shown only while a time-based reason is chosen; the sub-type listener hides it and clears
	 * its summary when the success-or-failure option is selected.
	 */
	private Field<String> _sender;

	private Field<String> _recipient;

	private ServersAndServerGroupsField _serversAndServerGroups;
	/**
	 * Maps milestone property names ("processName", "sourceFile", "destFile", "submitterId",
	 * "remoteNode") to their fields, so onDataSet can copy each property into the matching field
	 * by name.
	 */
	private Map<String, Field<String>> _fieldsByName;

	/**
	 * Layout is a horizontal panel with a left column (type, file type, reason) and a right
	 * parameter group taking 67% of the width.
	 */
	WhatDoYouWantToMonitor_ForMonitorThis() {
		super(Messages.WHAT_DO_YOU_WANT_TO_MONITOR);

		// Must exist before the add methods below run, because they register fields in it.
		_fieldsByName = new HashMap<String, Field<String>>();

		HorizontalPanel hp = new HorizontalPanel();
		hp.setFullWidth();

		VerticalPanel vp = new VerticalPanel();
		// The three add calls share one vertical panel and each adds it to hp with 33% width, so
		// their contents stack in call order.
		addType(hp, vp);

		addFileType(hp, vp);

		addQuestion(hp, vp);

		// The order of the add calls below sets the top-to-bottom order of the parameter fields.
		HeaderlessFieldGroup parameterGroup = new HeaderlessFieldGroup(Orientation.VERTICAL, 1);

		Label label = new Label(Messages.SPECIFY_AT_LEAST_ONE_OF_THE_FOLLOWING_PARAMETERS_FOR_YOUR_MONITORING_SELECTION);
		label.addStyle("CREATION_DESCRPTION");
		label.setMarginTop(-4);
		parameterGroup.addField(label);

		addFile(parameterGroup);
		addProcess(parameterGroup);
		addSubmitter(parameterGroup);
		addRemoteServer(parameterGroup);

		addServersAndServerGroups(parameterGroup);

		hp.add(parameterGroup, CellLayoutData.northwest());
		hp.setWidth(parameterGroup, Extent.PCT67);

		add(hp);

	}

	private void addType(HorizontalPanel hp, VerticalPanel vp) {
		whatDoYouWantToMonitorHP = new HorizontalPanel();
		_whatDoYouWantToMonitor = new FieldLabel(Messages.WHAT_DO_YOU_WANT_TO_MONITOR);
		whatDoYouWantToMonitorHP.add(_whatDoYouWantToMonitor);
		whatDoYouWantToMonitorHP.add(new HoverHelpIcon(Icon.questionMark(), Messages.SELECT_WHETHER_YOU_WANT_TO_MONITOR_A_FILE_TRANSFER_OR_A_PROCESS_AND_THEN_SPECIFY_THE_DETAILS_FOR_YOUR_SELECTION));
		vp.add(whatDoYouWantToMonitorHP);

		// The field is built from the attribute's metadata; its description is cleared and each
		// radio button is given 55% width with its leading label fixed at 100.
		_type = (StringField) SimpleSLC.TYPE.createField();
		_type.setRadioButtonPanelLayout(RadioButtonLayout.HORIZONTAL);
		_type.setDescription(null);
		for (RadioButton<?> button : _type.getRadioButtonPanel().getRadioButtons()) {
			button.setWidth(Extent.pct(55));
			Label label = (Label) button.getComponents().get(0);
			label.setWidth(100);
		}

		// doSimpleTypeChanged calls initQuestion, which empties and rebuilds the reason list, so
		// the chosen reason is saved first and set again afterwards. For example, a user who
		// picked "takes too long" keeps that choice after switching from file transfer to process.
		_type.addValueListener(new ValueListener() {
			@Override
			public void onValueChanged(ValueEvent e) {
				String subType = _subType.getValue();
				doSimpleTypeChanged();
				_subType.setValue(subType, true);
			}
		});

		vp.add(_type);

		hp.add(vp, CellLayoutData.northwest());
		hp.setWidth(vp, Extent.PCT33);
	}

	
	private void addFileType(HorizontalPanel hp, VerticalPanel vp) {
		_whichFileDoYouWantToMonitorHP = new HorizontalPanel();
		_whichFileDoYouWantToMonitor = new FieldLabel(Messages.WHICH_FILE_DO_YOU_WANT_TO_MONITOR);
		_whichFileDoYouWantToMonitorHP.add(_whichFileDoYouWantToMonitor);
		_whichFileDoYouWantToMonitorHP.add(new HoverHelpIcon(Icon.questionMark(),	Messages.BASED_ON_THE_INFORMATION_YOU_KNOW_ABOUT_THE_FILE_TRANSFER_SELECT_WHETHER_YOU_WANT_TO_MONITOR_THE_SOURCE_OR_DESTINATION_FILE));
		_whichFileDoYouWantToMonitorHP.setMarginTop(10);
		vp.add(_whichFileDoYouWantToMonitorHP);
		
		_fileType = (StringField) SimpleSLC.FILE_TYPE.createField();
		_fileType.setRadioButtonPanelLayout(RadioButtonLayout.HORIZONTAL);
		// Takes the first radio button, removes it, and adds it back at the end, so whichever
		// option the field lists first is shown last.
		RadioButton<?> destButton = (RadioButton<?>)_fileType.getRadioButtonPanel().getRadioButtons().get(0);
		_fileType.getRadioButtonPanel().remove(destButton);
		_fileType.getRadioButtonPanel().add(destButton);

		for (RadioButton<?> button : _fileType.getRadioButtonPanel().getRadioButtons()) {
			button.setWidth(Extent.pct(55));
			List<Component> components = button.getComponents();
			// Unlike the type buttons, a button with no child components is skipped here rather
			// than cast.
			if (components != null && components.size() > 0) {
				Label label = (Label) components.get(0);
				label.setWidth(100);
			}

		}

		_fileType.addValueListener(new ValueListener() {
			@Override
			public void onValueChanged(ValueEvent e) {
				doFileTypeChanged();
			}
		});

		vp.add(_fileType);

		hp.add(vp, CellLayoutData.northwest());
		hp.setWidth(vp, Extent.PCT33);
	}

	private void addQuestion(HorizontalPanel hp, VerticalPanel vp) {
		// Starts with the file-transfer wording; doSimpleTypeChanged rewrites this text whenever
		// the type changes.
		questionLabel = new FieldLabel(Messages.WHY_DO_YOU_WANT_TO_MONITOR_THIS_0.args(Type.FILE_TRANSFER.getDisplay()));
		questionLabel.setMarginTop(10);
		vp.add(questionLabel);

		// Built directly as a list box, taking only label, required flag and length from the
		// attribute, so its items come from initQuestion rather than from the attribute.
		_subType = new StringField(SimpleSLC.SUB_TYPE.getLabel(), SimpleSLC.SUB_TYPE.isRequired(), SimpleSLC.SUB_TYPE.getLength(), EditorType.LIST_BOX);
		initQuestion();
		_subType.setWidth(300);
		_subType.setMarginTop(10);

		_subType.addValueListener(new ValueListener() {
			@Override
			public void onValueChanged(ValueEvent e) {
				// The success-or-failure option needs no sender or recipient, so both are hidden
				// and their summary entries cleared. Any other reason shows them and fires their
				// value events so their summaries are produced again. The margins move the
				// left-column headings down (0/10/10 versus 34/20/20) to stay aligned with the
				// taller parameter column.
				if (Rule.DEFINITION.getName().equals(_subType.getValue())) {

					getSummary().setSummary(_sender, null);
					_sender.setVisible(false);

					getSummary().setSummary(_recipient, null);
					_recipient.setVisible(false);

					WhatDoYouWantToMonitor_ForMonitorThis.this.whatDoYouWantToMonitorHP.setMarginTop(0);
					WhatDoYouWantToMonitor_ForMonitorThis.this._whichFileDoYouWantToMonitorHP.setMarginTop(10);
					WhatDoYouWantToMonitor_ForMonitorThis.this.questionLabel.setMarginTop(10);

				}
				else {
					_sender.setVisible(true);
					_sender.fireValueChanged();
					_recipient.setVisible(true);
					_recipient.fireValueChanged();

					WhatDoYouWantToMonitor_ForMonitorThis.this.whatDoYouWantToMonitorHP.setMarginTop(34);
					WhatDoYouWantToMonitor_ForMonitorThis.this._whichFileDoYouWantToMonitorHP.setMarginTop(20);
					WhatDoYouWantToMonitor_ForMonitorThis.this.questionLabel.setMarginTop(20);
				}
			}
		});

		getSummary().include(_subType);
		// Returns untranslated message objects, unlike getSubTypeSummary. The rule-definition
		// value is checked before parseSubType, so only real sub-type codes are parsed; an empty
		// item list, or a code not in the switch, gives no summary entry.
		getSummary().setSummarizer(_subType, new FieldSummarizer() {
			@Override
			public Object getSummary(Form form, FieldGroup group, Field<Object> field) {
				if(_subType.getItems().size() > 0) {
					if (Rule.DEFINITION.getName().equals(_subType.getValue())) {
						return Messages.FOR_SUCCESS_OR_FAILURE;
					}
					SubType sType = SimpleSLC.parseSubType(_subType.getValue());
					switch (sType) {
					case DOES_NOT_COMPLETE_ON_TIME:
						return Messages.FOR_MISSED_END_TIME;
					case DOES_NOT_START_ON_TIME:
						return Messages.FOR_MISSED_START_TIME;
					case TAKES_TOO_LONG:
						return Messages.FOR_EXCESSIVE_TIME_TO_COMPLETE;
					}
				}
				return null;
			}
		});

		vp.add(_subType);

		hp.add(vp, CellLayoutData.northwest());
		hp.setWidth(vp, Extent.PCT33);
	}

	private void initQuestion() {
		// Rebuilds the four options each time the type changes: the first is keyed by the rule
		// definition's name, the other three by sub-type codes.
		_subType.removeAllItems();
		_subType.addItem(Rule.DEFINITION.getName(), Messages.FOR_SUCCESS_OR_FAILURE);
		_subType.addItem(SubType.DOES_NOT_COMPLETE_ON_TIME.getCode(), Messages.FOR_MISSED_END_TIME);
		_subType.addItem(SubType.DOES_NOT_START_ON_TIME.getCode(), Messages.FOR_MISSED_START_TIME);
		_subType.addItem(SubType.TAKES_TOO_LONG.getCode(), Messages.FOR_EXCESSIVE_TIME_TO_COMPLETE);
		getSummary().setSummary(_subType, Messages.FOR_MISSED_END_TIME);
		_subType.setPlaceholder(null);
		// Falls back to the success-or-failure option only when nothing is selected; the type
		// listener restores the earlier choice after this runs.
		if (_subType.getValue() == null) {
			_subType.setValue(Rule.DEFINITION.getName());
		}
	}

	private void addProcess(HeaderlessFieldGroup parameterGroup){
		// The process field is never hidden by this class, so its summarizer checks only for a
		// null value; doSimpleTypeChanged makes it required only for the process type.
		Field<String> process = SimpleSLC.PROCESS.createField();
		process.setName(SimpleSLC.PROCESS.getName());
		process.setLabel(Messages.PROCESS_NAME_OR_BATCH_ID.translate());
		process.setValidateOnValueChanged(true);
		process.setEditorTooltip("");
		parameterGroup.addField(process);
		
		// Add field to the summary
		getSummary().include(process);
		getSummary().setSummarizer(process, new FieldSummarizer() {
			@Override
			public Object getSummary(Form form, FieldGroup group, Field<Object> field) {
				if (field.getValue() == null) {
					return null;
				}
				return new HTML(Messages.PROCESS_NAME_OR_BATCH_ID.translate() + " <b>" + escapeHtml(field.getValue()) + "</b>");
			}
		});
		_fieldsByName.put("processName", process);
		
	}
	
	private void addFile(HeaderlessFieldGroup parameterGroup) {
		
		// Both file fields start out required; doSimpleTypeChanged and doFileTypeChanged then
		// clear the required flag on whichever side is hidden, so validation covers only the
		// visible one.
		Field<String> sourceFile = SimpleSLC.SOURCE_FILE.createField();
		sourceFile.setName(SimpleSLC.SOURCE_FILE.getName());
		sourceFile.setLabel(SimpleSLCUtil.capitalizeFirstLetter(SimpleSLC.SOURCE_FILE.getLabel()) + ":");
		sourceFile.setRequired(true);
		sourceFile.setValidateOnValueChanged(true);
		sourceFile.setEditorTooltip("");

		
		sourceFile.getLabelComponent(Orientation.HORIZONTAL).setMarginTop(10);
		sourceFile.setMarginBottom(-5);
		parameterGroup.addField(sourceFile);
		

				
		// Add field to the summary
		getSummary().include(sourceFile);
		getSummary().setSummarizer(sourceFile, new FieldSummarizer() {
			@Override
			public Object getSummary(Form form, FieldGroup group, Field<Object> field) {
				// A hidden side gives no entry, so at most the selected file side appears in the
				// summary even when both fields hold values.
				if (!field.isVisible() || field.getValue() == null) {
					return null;
				}
				return new HTML(SimpleSLCUtil.capitalizeFirstLetter(SimpleSLC.SOURCE_FILE.getLabel()) + ": <b>" + escapeHtml(field.getValue()) + "</b>");
			}
		});
		_fieldsByName.put("sourceFile", sourceFile);
		
		Field<String> file = SimpleSLC.FILE.createField();
		file.setName(SimpleSLC.FILE.getName());
		file.setLabel(SimpleSLCUtil.capitalizeFirstLetter(SimpleSLC.FILE.getLabel()) + ":");
		file.setRequired(true);
		file.setValidateOnValueChanged(true);
		file.setEditorTooltip("");
		file.getLabelComponent(Orientation.HORIZONTAL).setMarginTop(5);
		parameterGroup.addField(file);
		
		// Add field to the summary
		getSummary().include(file);
		getSummary().setSummarizer(file, new FieldSummarizer() {
			@Override
			public Object getSummary(Form form, FieldGroup group, Field<Object> field) {
				if (!field.isVisible() || field.getValue() == null) {
					return null;
				}
				return new HTML(SimpleSLCUtil.capitalizeFirstLetter(SimpleSLC.FILE.getLabel()) + ": <b>" + escapeHtml(field.getValue()) + "</b>");
			}
		});
		_fieldsByName.put("destFile", file);
		
	}

	private void addSubmitter(HeaderlessFieldGroup parameterGroup) {
		_sender = SimpleSLC.SUBMITTER.createField();
		_sender.setName(SimpleSLC.SUBMITTER.getName());
		_sender.setLabel(Messages.SUBMITTER_OR_SENDER_MAILBOX_ID);
		// Starts hidden and is shown by the sub-type listener once a time-based reason is chosen.
		_sender.setVisible(false);
		parameterGroup.addField(_sender);
		// Add field to the summary
		getSummary().include(_sender);
		getSummary().setSummarizer(_sender,  new WildcardSummarizer());
		_fieldsByName.put("submitterId",_sender);
	}

	private void addRemoteServer(HeaderlessFieldGroup parameterGroup) {
		_recipient = SimpleSLC.REMOTE_SERVER.createField();
		_recipient.setName(SimpleSLC.REMOTE_SERVER.getName());
		_recipient.setLabel(Messages.REMOTE_SERVER_OR_RECIPIENT_MAILBOX_ID);
		// Like the sender field, this starts hidden and is shown only for time-based reasons.
		_recipient.setVisible(false);
		parameterGroup.addField(_recipient);

		// Add field to the summary
		getSummary().include(_recipient);
		getSummary().setSummarizer(_recipient, new WildcardSummarizer());
		_fieldsByName.put("remoteNode",_recipient);
		}

	
	private void addServersAndServerGroups(HeaderlessFieldGroup parameterGroup) {
		_serversAndServerGroups = new ServersAndServerGroupsField();
		_serversAndServerGroups.setLabel(Messages.SERVER);
		getSummary().include(_serversAndServerGroups);
		getSummary().setSummarizer(_serversAndServerGroups, new FieldSummarizer() {
			@Override
			public Object getSummary(Form form, FieldGroup group, Field<Object> field) {
				// Duplicates are skipped by comparing toString values, kept in separate sets for
				// servers and for groups. The counter advances for every entry, including skipped
				// ones, so it only records whether a comma is needed. For example, entries [A, A,
				// group G] produce "Server <b>A, G</b>" when the label is "Server".
				Collection<ServerOrServerGroupSuggestion> value = _serversAndServerGroups.getValue();
				if (value == null || value.isEmpty()) {
					return null;
				}
				StringBuffer sb = new StringBuffer();
				sb.append(field.getLabel());
				int counter = 0;
				sb.append(" <b>");
				Set<String> serverSet = new HashSet<String>();
				Set<String> serverGroupSet = new HashSet<String>();
				for (ServerOrServerGroupSuggestion serverOrServerGroup : value) {
					Server server = serverOrServerGroup.getServer();
					ServerGroup serverGroup = serverOrServerGroup.getServerGroup();
					if (server != null) {
						if (!serverSet.contains(server.toString())) {
							if (counter > 0) {
								sb.append(", ");
							}
							sb.append(escapeHtml(serverOrServerGroup.getServer()));
							serverSet.add(server.toString());
						}
						
					}
					else if (serverGroup != null) {
						if (!serverGroupSet.contains(serverGroup.toString())) {
							if (counter > 0) {
								sb.append(", ");
							}
							sb.append(escapeHtml(serverOrServerGroup.getServerGroup()));
							serverGroupSet.add(serverGroup.toString());
						}						
					}
					
					counter++;
				}
				sb.append("</b>");
				return new HTML(sb.toString());
			}
		});
		parameterGroup.addField(_serversAndServerGroups);
	}


	/**
	 * The getField casts rely on these attributes being registered as string fields by the add
	 * methods.
	 */
	private void doSimpleTypeChanged() {


		Field<String> file = (Field<String>) getField(SimpleSLC.FILE);
		Field<String> sourceFile = (Field<String>) getField(SimpleSLC.SOURCE_FILE);
		Field<String> process = (Field<String>) getField(SimpleSLC.PROCESS);

		// For a file transfer, only the side chosen by the file-type field is visible and
		// required, and the process field becomes optional. For a process, both file fields and
		// the file-type controls are hidden, their summaries cleared, and the process field
		// becomes required.
		if (isFileTransfer()) {
			
			
			if (isSourceFile()) {				
				sourceFile.setVisible(true);
				sourceFile.setRequired(true);
				file.setVisible(false);
				file.setRequired(false);
				updateSummary();
			}
			else {				
				sourceFile.setVisible(false);
				sourceFile.setRequired(false);
				file.setVisible(true);
				file.setRequired(true);
				updateSummary();		
				
			}
			
			_whichFileDoYouWantToMonitorHP.setVisible(true);
			_fileType.setVisible(true); 			
			process.setRequired(false);
			questionLabel.setText(Messages.WHY_DO_YOU_WANT_TO_MONITOR_THIS_0.args(Type.FILE_TRANSFER.getDisplay()));
		}
		else {	// For process						
			 
			file.setVisible(false);
			file.setRequired(false);
			sourceFile.setVisible(false);
			sourceFile.setRequired(false);
			_whichFileDoYouWantToMonitorHP.setVisible(false);
			_fileType.setVisible(false);
			process.setRequired(true);
			
			getSummary().setSummary(sourceFile, null);
			getSummary().setSummary(file, null);
			
			questionLabel.setText(Messages.WHY_DO_YOU_WANT_TO_MONITOR_THIS_0.args(Type.PROCESS.getDisplay()));
		}

		// Runs last in both branches, so the reason list is rebuilt after every type change; the
		// type listener then restores the earlier selection.
		initQuestion();
	}
	
	private void doFileTypeChanged() {
		
		Field<String> file = (Field<String>) getField(SimpleSLC.FILE);
		Field<String> sourceFile = (Field<String>) getField(SimpleSLC.SOURCE_FILE);
		
		// Does nothing for a process, because the file fields stay hidden in that mode. It also
		// clears the summary of the side being hidden, so a stale file name does not stay in the
		// summary.
		if(isFileTransfer()) {
			if (isSourceFile()) {				
				file.setVisible(false);
				file.setRequired(false);
				sourceFile.setVisible(true);
				sourceFile.setRequired(true);
				getSummary().setSummary(file, null);
				updateSummary();
			}
			else {				
				file.setVisible(true);
				file.setRequired(true);
				sourceFile.setVisible(false);
				sourceFile.setRequired(false);
				getSummary().setSummary(sourceFile, null);
				updateSummary();		
			}
		}
	}
		
	/**
	 * Pushes the same HTML the file summarizers would build, right away. A hidden or empty field
	 * is left unchanged here, not cleared.
	 */
	private void updateSummary() {
		
		
		Field<String> file = (Field<String>) getField(SimpleSLC.FILE);
		Field<String> sourceFile = (Field<String>) getField(SimpleSLC.SOURCE_FILE);
		
		if (sourceFile.isVisible() && sourceFile.getValue() != null) {
			getSummary().setSummary(sourceFile, new HTML(SimpleSLCUtil.capitalizeFirstLetter(SimpleSLC.SOURCE_FILE.getLabel()) + ": <b>" + escapeHtml(sourceFile.getValue()) + "</b>"));
		}

		if (file.isVisible() && file.getValue() != null) {
			getSummary().setSummary(file, new HTML(SimpleSLCUtil.capitalizeFirstLetter(SimpleSLC.FILE.getLabel()) + ": <b>" + escapeHtml(file.getValue()) + "</b>"));
		}

	}
	
	/**
	 * Same choice of text as the sub-type summarizer, but returns translated strings; it returns
	 * null when the list has no items or the code is not one of the three handled sub-types.
	 */
	public String getSubTypeSummary() {
		if(_subType.getItems().size() > 0) {
			if (Rule.DEFINITION.getName().equals(_subType.getValue())) {
				return Messages.FOR_SUCCESS_OR_FAILURE.translate();
			}
			SubType sType = SimpleSLC.parseSubType(_subType.getValue());
			switch (sType) {
			case DOES_NOT_COMPLETE_ON_TIME:
				return Messages.FOR_MISSED_END_TIME.translate();
			case DOES_NOT_START_ON_TIME:
				return Messages.FOR_MISSED_START_TIME.translate();
			case TAKES_TOO_LONG:
				return Messages.FOR_EXCESSIVE_TIME_TO_COMPLETE.translate();
			}
		}
		return null;
	}
	@Override
	public void onDataSet(FormEvent e) {
		
		// Only the first milestone is read. The reason is taken from the first time pair that has
		// both ends set, checked in the order start window, end window, then min/max duration. If
		// none matches, the reason list keeps its current value.
		SLC slc = (SLC) ((Form) e.getSource()).getData();
		
		Collection<SLCMilestone> milestones = slc.getMilestones();		 
		Collection<Server> servers = null;
		Collection<ServerGroup> serverGroups = null;
		// Defaults are process and source side. A "destFile" or "sourceFile" property switches to
		// file transfer, and the last one seen decides the side. An SLC with no milestones is
		// treated as a file transfer.
		Type type = Type.PROCESS;
		FileType fileType = FileType.SOURCE;
		if (milestones != null && milestones.size() > 0) {
			SLCMilestone milestone = milestones.iterator().next();
			if(milestone.getNormalStartRangeStartTime() != null && milestone.getNormalStartRangeEndTime() != null){
				_subType.setValue(SubType.DOES_NOT_START_ON_TIME.getCode());
			}
			else if(milestone.getNormalEndRangeStartTime() != null && milestone.getNormalEndRangeEndTime() != null){
				_subType.setValue(SubType.DOES_NOT_COMPLETE_ON_TIME.getCode());
			}
			else if(milestone.getMinDuration() != null && milestone.getMaxDuration() != null){
				_subType.setValue(SubType.TAKES_TOO_LONG.getCode());
			}
			Collection<SLCMilestoneProperty> properties = milestone
					.getMilestoneProperties();
			for (SLCMilestoneProperty property : properties) {
				String name = property.getName();				
				switch (name){
				// Server names are stored separated by "|", while group names are separated by
				// ","; each list is looked up by name.
				case "nodeId":  servers= Server.findByName(SimpleSLC.splitString(property.getValue(), "|")); break;
				case "serverGroup": serverGroups = ServerGroup.findByName(SimpleSLC.splitString(property.getValue(), ",")); break;
				default:	
					// Properties with no mapped field, such as unknown names, are ignored apart
					// from the file-side checks below.
					Field<String> field = _fieldsByName.get(name);
					if (field != null) {
						field.setValue(property.getValue());
					}
					if("destFile".equals(name)) {
						type = Type.FILE_TRANSFER;
						fileType = FileType.DESTINATION;
					}
					if("sourceFile".equals(name)) {
						type = Type.FILE_TRANSFER;
						fileType = FileType.SOURCE;
					}
					break;					
				}				
			} 
		}
		else {  // Without milestones the SLC defaults to a file transfer
			type = Type.FILE_TRANSFER;
		}
		// Type and file type are set only after the loop, so their listeners apply visibility and
		// required flags for the final values. Servers and groups are set afterwards, and the
		// superclass runs last.
		_type.setValue(type.getCode(),true);
		_fileType.setValue(fileType.getCode(), true);		
		_serversAndServerGroups.setValue(servers, serverGroups);
		
		super.onDataSet(e);
	}
	
	boolean isFileTransfer() {		 
		// Parses the radio button's stored code back into the enum and compares it by identity.
		return Type.FILE_TRANSFER == SimpleSLC
				.parseType(_type.getValue());
	}
	
	boolean isSourceFile() {		
		return  FileType.SOURCE== SimpleSLC
				.parseFileType(_fileType.getValue());
	}

	/**
	 * Hidden fields read back as an empty string instead of their stored value, so inputs left
	 * behind by the other type or file side are not returned. An attribute with no field in this
	 * group also reads back as an empty string.
	 */
	@Override
	public Object getValue(Attribute attribute) {
		Field<?> field = getField(attribute.getName());
		// Visibility decides whether the stored value is returned; doSimpleTypeChanged and
		// doFileTypeChanged are what set that visibility.
		if (field != null && field.isVisible()) {
			return (String) super.getValue(attribute);
		}
		return "";
	}

	String getProcess() {
		// Returns "" instead of the typed text whenever the field is hidden, as with the other
		// getters below.
		return (String) getValue(SimpleSLC.PROCESS);
	}

	String getDestFile() {
		return (String) getValue(SimpleSLC.FILE);
	}

	String getSourceFile() {
		return (String) getValue(SimpleSLC.SOURCE_FILE);
	}

	String getSubmitter() {
		return (String) getValue(SimpleSLC.SUBMITTER);
	}

	String getRemoteServer() {
		return (String) getValue(SimpleSLC.REMOTE_SERVER);
	}

	String getMessageID() {
		return (String) getValue(SimpleSLC.MESSAGE_ID);
	}

	Collection<ServerGroup> getServerGroups() {
		// Both server getters delegate to the composite field, which holds servers and groups
		// together.
		return _serversAndServerGroups.getServerGroups();
	}

	Collection<Server> getServers() {
		return _serversAndServerGroups.getServers();
	}

	

	@Override
	public void onModeChanged(FormEvent e) {
		// The superclass handles the mode change first; only the heading label's style is adjusted
		// here.
		super.onModeChanged(e);
		if (getForm().getMode() == FormMode.EDIT) {
			_whatDoYouWantToMonitor.addStyle(Style.EDIT_MODE);
		}
		else {
			_whatDoYouWantToMonitor.removeStyle(Style.EDIT_MODE);
		}
	}

	Field<String> getTypeField() {
		return _type;
	}

	StringField getSubTypeField() {
		return _subType;
	}

	/**
	 * Shared by the sender and recipient fields: writes the field label and the escaped value in
	 * bold, and writes nothing when the value is null.
	 */
	private final static class WildcardSummarizer implements FieldSummarizer {
		@Override
		public Object getSummary(Form form, FieldGroup group, Field<Object> field) {
			Object value = field.getValue();
			if (value == null) {
				return null;
			}
			return new HTML(field.getLabel() + " <b>" + escapeHtml(value) + "</b>");
		}
	}
	
	/**
	 * True only while the first list option, keyed by the rule definition's name, is selected.
	 */
	public boolean isRuleRequest(){
		String subType = _subType.getValue();
		return subType.equals(Rule.DEFINITION.getName());
	}

	/**
	 * Escapes the five HTML-special characters before values are embedded in summary HTML. A null
	 * value becomes the text "null" through String.valueOf, so callers check for null first. For
	 * example, a<b becomes a&lt;b.
	 */
	private static String escapeHtml(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c); break;
			}
		}
		return sb.toString();
	}

}
