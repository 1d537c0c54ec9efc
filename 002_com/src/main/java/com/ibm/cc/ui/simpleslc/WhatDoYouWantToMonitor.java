/*
 * Builds the form section where a user picks whether an SLC watches a file transfer or a process,
 * picks a sub type from a list, and fills in the file, process, submitter, remote server and
 * server or server group values to match. Changing the type radio runs doSimpleTypeChanged, which
 * shows or hides the file fields and rebuilds the sub type list. Changing the file type radio runs
 * doFileTypeChanged, which swaps between the source file and file fields. Each field has a
 * summarizer that shows its label with the HTML-escaped value in bold in the group summary.
 * onDataSet fills the fields from the SLC's first milestone, then lets the constructor's property
 * map override them.
 */
package com.ibm.cc.ui.simpleslc;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.SLCMilestone;
import com.ibm.cc.model.SLCMilestoneProperty;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.model.generated.SimpleSLC.FileType;
import com.ibm.cc.model.generated.SimpleSLC.SubType;
import com.ibm.cc.model.generated.SimpleSLC.Type;
import com.ibm.cc.svc.simpleslc.impl.SimpleSLCUtil;
import com.ibm.cc.ui.misc.field.EntityFieldGroup;
import com.ibm.cc.ui.server.ServerOrServerGroupSuggestion;
import com.ibm.cc.ui.server.ServersAndServerGroupsField;
import com.ibm.tenx.db.metadata.ConstrainedValue;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.RadioButton;
import com.ibm.tenx.ui.RadioButtonPanel;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.form.field.FieldGroupSummary;
import com.ibm.tenx.ui.form.field.HeaderlessFieldGroup;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.Orientation;
import com.ibm.tenx.ui.misc.Whitespace;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Specifies what you want to monitor.
 */
class WhatDoYouWantToMonitor extends EntityFieldGroup {

    /**
     * Label heading the type radio group; onModeChanged adds or removes the edit-mode style on it.
     */
    private Field.FieldLabel _whatDoYouWantToMonitor;
    private Field.FieldLabel _whichFileDoYouWantToMonitor;
    /**
     * Holds the file type question and its help icon, so doSimpleTypeChanged can hide both
     * together when the type is process.
     */
    private HorizontalPanel _whichFileDoYouWantToMonitorHP;
    /**
     * Its text is rewritten by doSimpleTypeChanged to name the current type, so the question
     * always matches the radio selection.
     */
    private Field.FieldLabel questionLabel;
    private StringField _type;
    private StringField _fileType;
    private StringField _subType;
    private ServersAndServerGroupsField _serversAndServerGroups;

    /**
     * Maps milestone property names ("processName", "sourceFile", "destFile", "submitterId",
     * "remoteNode") to their fields. onDataSet uses it to copy a milestone property straight into
     * the matching field. Servers and server groups are not in the map; onDataSet handles them by
     * name.
     */
    private Map<String, Field<String>> _fieldsByName = new HashMap<>();
    /**
     * Overrides applied at the end of onDataSet. It may be null, and then only the milestone data
     * is used.
     */
    private Map<String, String> _milestoneProps;

    private Field<String> sourceFile;
    private Field<String> file;
    private Field<String> sender;
    private Field<String> process;
    private Field<String> recipient;

    /**
     * Server names split on "|" from a "nodeId" milestone property in onDataSet. It stays null if
     * no such property was seen.
     */
    private List<String> serverQueryList;

    /**
     * Server group names split on "," from a "serverGroup" milestone property in onDataSet. It
     * stays null if no such property was seen.
     */
    private List<String> serverGroupQueryList;

    /**
     * Create a new what you want to monitor panel
     *
     * @param milestoneProps the map of milestone properties
     */
    WhatDoYouWantToMonitor(Map<String, String> milestoneProps) {

        // The same message serves as the group header and, in addType, as the label over the type
        // radios.
        super(Messages.WHAT_DO_YOU_WANT_TO_MONITOR);
        _milestoneProps = milestoneProps;

        HorizontalPanel hp = new HorizontalPanel();
        hp.setFullWidth();
        VerticalPanel vp = new VerticalPanel();

        // Order matters. initQuestion, called from addQuestion, reads _type through isFileTransfer
        // to pick the sub type wording, so addType must run first. The _type listener also touches
        // _subType, which addQuestion creates.
        this.addType(hp, vp);
        this.addFileType(hp, vp);
        this.addQuestion(hp, vp);

        // The left column stacks the type, file type and question controls. This headerless group
        // becomes the right column for the match parameters, at 67% of the row width.
        HeaderlessFieldGroup parameterGroup = new HeaderlessFieldGroup(Orientation.VERTICAL, 1);
        Label label =
                new Label(
                        Messages.SPECIFY_AT_LEAST_ONE_OF_THE_FOLLOWING_PARAMETERS_FOR_YOUR_MONITORING_SELECTION);
        label.addStyle("CREATION_DESCRPTION");
        // The negative margin pulls the instruction text up toward the top of the column.
        label.setMarginTop(-4);
        parameterGroup.addField(label);
        // The call order here sets the on-screen order: file fields, process, submitter, remote
        // server, then servers and server groups.
        this.addFile(parameterGroup);
        this.addProcess(parameterGroup);
        this.addSubmitter(parameterGroup);
        this.addRemoteServer(parameterGroup);
        this.addServersAndServerGroups(parameterGroup);

        hp.add(parameterGroup, CellLayoutData.northwest());
        hp.setWidth(parameterGroup, Extent.PCT67);

        this.add(hp);
    }

    /**
     * Adds the type field.
     */
    private void addType(HorizontalPanel hp, VerticalPanel vp) {
        // Pairs the type label with a hover help icon on one row. The 34px top margin is not
        // shared with the other column headings.
        HorizontalPanel whatDoYouWantToMonitorHP = new HorizontalPanel();
        _whatDoYouWantToMonitor = new Field.FieldLabel(Messages.WHAT_DO_YOU_WANT_TO_MONITOR);
        whatDoYouWantToMonitorHP.add(_whatDoYouWantToMonitor);
        whatDoYouWantToMonitorHP.add(
                new HoverHelpIcon(
                        Icon.questionMark(),
                        Messages
                                .SELECT_WHETHER_YOU_WANT_TO_MONITOR_A_FILE_TRANSFER_OR_A_PROCESS_AND_THEN_SPECIFY_THE_DETAILS_FOR_YOUR_SELECTION));
        whatDoYouWantToMonitorHP.setMarginTop(34);
        vp.add(whatDoYouWantToMonitorHP);
        // The field is built from the SimpleSLC type metadata and cast to StringField, so the
        // radio panel helpers below can be used.
        _type = (StringField) SimpleSLC.TYPE.createField();
        _type.setRadioButtonPanelLayout(RadioButtonPanel.RadioButtonLayout.HORIZONTAL);
        _type.setDescription(null);
        // Makes each radio's first component, assumed to be its Label, full width so the
        // horizontal choices are not squeezed.
        for (RadioButton<?> button : _type.getRadioButtonPanel().getRadioButtons()) {
            Label label = (Label) button.getComponents().get(0);
            label.setFullWidth();
        }

        _type.addValueListener(
                new ValueListener() {
                    // Visibility and sub type items are refreshed before _subType fires its own
                    // change, so anything listening to _subType sees the rebuilt list.
                    public void onValueChanged(ValueEvent e) {
                        doSimpleTypeChanged();
                        _subType.fireValueChanged();
                    }
                });
        vp.add(_type);
        hp.add(vp, CellLayoutData.northwest());
        hp.setWidth(vp, Extent.PCT33);
    }

    /**
     * Adds the file type field.
     */
    private void addFileType(HorizontalPanel hp, VerticalPanel vp) {
        _whichFileDoYouWantToMonitorHP = new HorizontalPanel();
        _whichFileDoYouWantToMonitor = new Field.FieldLabel(Messages.WHICH_FILE_DO_YOU_WANT_TO_MONITOR);
        _whichFileDoYouWantToMonitorHP.add(_whichFileDoYouWantToMonitor);
        _whichFileDoYouWantToMonitorHP.add(
                new HoverHelpIcon(
                        Icon.questionMark(),
                        Messages
                                .BASED_ON_THE_INFORMATION_YOU_KNOW_ABOUT_THE_FILE_TRANSFER_SELECT_WHETHER_YOU_WANT_TO_MONITOR_THE_SOURCE_OR_DESTINATION_FILE));
        _whichFileDoYouWantToMonitorHP.setMarginTop(20);
        vp.add(_whichFileDoYouWantToMonitorHP);
        // The choices come from the FILE_TRANSFER metadata, in metadata order.
        _fileType = (StringField) SimpleSLC.FILE_TYPE.createField();
        _fileType.setRadioButtonPanelLayout(RadioButtonPanel.RadioButtonLayout.HORIZONTAL);
        // Takes the first radio button in metadata order, then removes it and adds it back so it
        // appears last in the panel.
        RadioButton<?> destButton =
                (RadioButton<?>) _fileType.getRadioButtonPanel().getRadioButtons().get(0);
        _fileType.getRadioButtonPanel().remove(destButton);
        _fileType.getRadioButtonPanel().add(destButton);
        for (RadioButton<?> button : _fileType.getRadioButtonPanel().getRadioButtons()) {
            List<Component> components = button.getComponents();
            // Only buttons that have a first component get a fixed 105px label width, which keeps
            // the two choices aligned side by side.
            if (components != null && components.size() > 0) {
                Label label = (Label) components.get(0);
                label.setWidth(105);
            }
        }
        _fileType.addValueListener(
                new ValueListener() {
                    public void onValueChanged(ValueEvent e) {
                        // Only the visibility of the two file fields and their summaries changes
                        // here; the sub type list is left alone.
                        doFileTypeChanged();
                    }
                });
        vp.add(_fileType);
        hp.add(vp, CellLayoutData.northwest());
        hp.setWidth(vp, Extent.PCT33);
    }

    /**
     * Maps a sub type code to its translated file transfer wording. A null or unrecognised code
     * matches no branch and yields null, because equals is called on the constant codes.
     */
    private String getFileTransferSubMessage(String subType) {
        if (SubType.DOES_NOT_COMPLETE_ON_TIME.getCode().equals(subType)) {
            return Messages.FILE_TRANSFER_DOES_NOT_COMPLETE_ON_TIME.translate();
        } else if (SubType.DOES_NOT_START_ON_TIME.getCode().equals(subType)) {
            return Messages.FILE_TRANSFER_DOES_NOT_START_ON_TIME.translate();
        } else if (SubType.TAKES_TOO_LONG.getCode().equals(subType)) {
            return Messages.FILE_TRANSFER_TAKES_TOO_LONG.translate();
        }
        return null;
    }

    /**
     * Same mapping as getFileTransferSubMessage, using process wording. A null or unrecognised
     * code again yields null.
     */
    private String getProcessSubMessage(String subType) {
        if (SubType.DOES_NOT_COMPLETE_ON_TIME.getCode().equals(subType)) {
            return Messages.PROCESS_DOES_NOT_COMPLETE_ON_TIME.translate();
        } else if (SubType.DOES_NOT_START_ON_TIME.getCode().equals(subType)) {
            return Messages.PROCESS_DOES_NOT_START_ON_TIME.translate();
        } else if (SubType.TAKES_TOO_LONG.getCode().equals(subType)) {
            return Messages.PROCESS_TAKES_TOO_LONG.translate();
        }
        return null;
    }

    private void addQuestion(HorizontalPanel hp, VerticalPanel vp) {
        // The initial text names the file transfer type. doSimpleTypeChanged rewrites it whenever
        // the type changes.
        questionLabel =
                new Field.FieldLabel(
                        Messages.WHY_DO_YOU_WANT_TO_MONITOR_THIS_0.args(
                                com.ibm.cc.model.generated.SimpleSLC.Type.FILE_TRANSFER
                                        .getDisplay()));
        questionLabel.setMarginTop(20);
        questionLabel.setWidth(350);
        // Normal whitespace lets the long question wrap within the fixed 350px width instead of
        // overflowing.
        questionLabel.setWhitespace(Whitespace.NORMAL);

        vp.add(questionLabel);
        // Built straight from the SUB_TYPE metadata label, required flag and length with a list
        // box editor, so initQuestion can fill in item labels that depend on the type.
        _subType =
                new StringField(
                        SimpleSLC.SUB_TYPE.getLabel(),
                        SimpleSLC.SUB_TYPE.isRequired(),
                        SimpleSLC.SUB_TYPE.getLength(),
                        StringField.EditorType.LIST_BOX);
        ((ListBox) (ListBox) _subType.getEditor())
                .setAttribute(Component.AriaAttribute.LABEL, "Questions ListBox");
        // Must run after _subType exists and after _type is set up, since it fills the list
        // according to the current type.
        initQuestion();
        _subType.setWidth(350);
        _subType.setMarginTop(10);
        // The raw Field cast is needed because the summary API takes untyped fields.
        this.getSummary().include((Field) _subType);
        this.getSummary()
                .setSummarizer(
                        (Field) _subType,
                        new FieldGroupSummary.FieldSummarizer() {
                            @Override
                            public Object getSummary(
                                    Form form, FieldGroup group, Field<Object> field) {
                                SubType subType =
                                        SimpleSLC.parseSubType(
                                                (String) field.getValue());
                                // With no items, or a value that does not parse to a SubType, the
                                // question is left out of the summary. Otherwise the wording
                                // follows the current type, so the same code reads as a file
                                // transfer or a process sentence.
                                if ((_subType.getItems().size() > 0) && subType != null) {
                                    if (isFileTransfer())
                                        return getFileTransferSubMessage(subType.getCode());
                                    else return getProcessSubMessage(subType.getCode());
                                }
                                return null;
                            }
                        });
        vp.add(_subType);
        hp.add(vp, CellLayoutData.northwest());
        hp.setWidth(vp, Extent.PCT33);
    }

    private void initQuestion() {
        // The list is cleared and rebuilt on every type change, because each code's label depends
        // on whether the type is file transfer or process.
        _subType.removeAllItems();
        if (isFileTransfer()) {
            // One item is added per SUB_TYPE constrained value. Its code is the stored value and
            // its text is the type-specific message.
            for (ConstrainedValue constrainedValue : SimpleSLC.SUB_TYPE.getConstrainedValues()) {
                _subType.addItem(
                        constrainedValue.getCode(),
                        getFileTransferSubMessage(constrainedValue.getCode()));
            }
            // Seeds the summary with the "does not complete on time" wording, matching the default
            // chosen below when nothing is selected yet.
            this.getSummary()
                    .setSummary(
                            (Field) _subType,
                            getFileTransferSubMessage(
                                    SubType.DOES_NOT_COMPLETE_ON_TIME.getCode()));
        } else {
            for (ConstrainedValue constrainedValue : SimpleSLC.SUB_TYPE.getConstrainedValues()) {
                _subType.addItem(
                        constrainedValue.getCode(),
                        getProcessSubMessage(constrainedValue.getCode()));
            }
            this.getSummary()
                    .setSummary(
                            (Field) _subType, getProcessSubMessage(SubType.DOES_NOT_COMPLETE_ON_TIME.getCode()));
        }
        // Clearing the placeholder keeps the list from showing an empty prompt above the real
        // choices.
        _subType.setPlaceholder(null);
        // A first build selects "does not complete on time". On later rebuilds the existing code
        // is set again, so the selection survives clearing and refilling the items.
        if (_subType.getValue() == null) {
            _subType.setValue(SubType.DOES_NOT_COMPLETE_ON_TIME.getCode());
        } else {
            _subType.setValue(_subType.getValue(), true);
        }
    }

    /**
     * Adds the process field.
     */
    private void addProcess(HeaderlessFieldGroup parameterGroup) {
        // The field comes from PROCESS metadata but gets its own label, and its name is set
        // explicitly so group lookups by that property find it.
        process = SimpleSLC.PROCESS.createField();
        process.setName(SimpleSLC.PROCESS.getName());
        process.setLabel(Messages.PROCESS_NAME_OR_BATCH_ID.translate());
        // Validating on every change makes the required flag that doSimpleTypeChanged sets for the
        // process type show up at once.
        process.setValidateOnValueChanged(true);
        process.setEditorTooltip("");
        parameterGroup.addField(process);
        this.getSummary().include(process);
        this.getSummary()
                .setSummarizer(
                        process,
                        new FieldGroupSummary.FieldSummarizer() {
                            public Object getSummary(
                                    Form form, FieldGroup group, Field<Object> field) {
                                // A null value leaves the process out of the summary. Unlike the
                                // file fields, visibility is not checked, so a filled process
                                // shows for either type.
                                if (field.getValue() == null) {
                                    return null;
                                }
                                return new HTML(
                                        Messages.PROCESS_NAME_OR_BATCH_ID.translate()
                                                + " <b>"
                                                + escapeHtml(field.getValue())
                                                + "</b>");
                            }
                        });
        // The key matches the milestone property name read in onDataSet and the _milestoneProps
        // key.
        _fieldsByName.put("processName", process);
    }

    /**
     * Adds the file field.
     */
    private void addFile(HeaderlessFieldGroup parameterGroup) {
        // Two file fields are created: this one and file. doSimpleTypeChanged and
        // doFileTypeChanged decide which one is visible.
        sourceFile = SimpleSLC.SOURCE_FILE.createField();
        sourceFile.setName(SimpleSLC.SOURCE_FILE.getName());
        sourceFile.setLabel(SimpleSLCUtil.capitalizeFirstLetter(SimpleSLC.SOURCE_FILE.getLabel()) + ":");
        // Both file fields are marked required. Which one the user actually sees depends on the
        // type and file type radios.
        sourceFile.setRequired(true);
        sourceFile.setValidateOnValueChanged(true);
        sourceFile.setEditorTooltip("");
        sourceFile.getLabelComponent().setMarginTop(10);
        sourceFile.setMarginBottom(-5);
        parameterGroup.addField(sourceFile);
        this.getSummary().include(sourceFile);
        this.getSummary()
                .setSummarizer(
                        sourceFile,
                        new FieldGroupSummary.FieldSummarizer() {
                            public Object getSummary(
                                    Form form, FieldGroup group, Field<Object> field) {
                                // A hidden field or one with no value is left out of the summary,
                                // so only the file the user can see is summarized.
                                if (field.isVisible() && field.getValue() != null) {
                                    return new HTML(
                                            SimpleSLCUtil.capitalizeFirstLetter(
                                                    SimpleSLC.SOURCE_FILE.getLabel())
                                                    + ": <b>"
                                                    + escapeHtml(field.getValue())
                                                    + "</b>");
                                } else {
                                    return null;
                                }
                            }
                        });
        // Keyed like the milestone property, so onDataSet can fill it and also switch the type to
        // FILE_TRANSFER with the source file type.
        _fieldsByName.put("sourceFile", sourceFile);

        // Second file field. onDataSet selects it, with the destination file type, when a
        // "destFile" property is present.
        file = SimpleSLC.FILE.createField();
        file.setName(SimpleSLC.FILE.getName());
        file.setLabel(SimpleSLCUtil.capitalizeFirstLetter(SimpleSLC.FILE.getLabel()) + ":");
        file.setRequired(true);
        file.setValidateOnValueChanged(true);
        file.setEditorTooltip("");
        // A smaller top margin than sourceFile, since sourceFile already has a -5px bottom margin
        // above it.
        file.getLabelComponent().setMarginTop(5);
        parameterGroup.addField(file);
        this.getSummary().include(file);
        this.getSummary()
                .setSummarizer(
                        file,
                        new FieldGroupSummary.FieldSummarizer() {
                            public Object getSummary(
                                    Form form, FieldGroup group, Field<Object> field) {
                                if (field.isVisible() && field.getValue() != null) {
                                    return new HTML(
                                            SimpleSLCUtil.capitalizeFirstLetter(
                                                    SimpleSLC.FILE.getLabel())
                                                    + ": <b>"
                                                    + escapeHtml(field.getValue())
                                                    + "</b>");
                                } else {
                                    return null;
                                }
                            }
                        });
        // Registered as "destFile", the name onDataSet and _milestoneProps use for this field.
        _fieldsByName.put("destFile", file);
    }

    /**
     * Adds the sender field.
     */
    private void addSubmitter(HeaderlessFieldGroup parameterGroup) {
        sender = SimpleSLC.SUBMITTER.createField();
        sender.setName(SimpleSLC.SUBMITTER.getName());
        sender.setLabel(Messages.SUBMITTER_OR_SENDER_MAILBOX_ID);
        parameterGroup.addField(sender);
        this.getSummary().include(sender);
        // WildcardSummarizer shows the label and bold value, or leaves the field out of the
        // summary when it is null.
        this.getSummary().setSummarizer(sender, new WildcardSummarizer());
        _fieldsByName.put("submitterId", sender);
    }

    /**
     * Adds the recipient field.
     */
    private void addRemoteServer(HeaderlessFieldGroup parameterGroup) {
        recipient = SimpleSLC.REMOTE_SERVER.createField();
        recipient.setName(SimpleSLC.REMOTE_SERVER.getName());
        recipient.setLabel(Messages.REMOTE_SERVER_OR_RECIPIENT_MAILBOX_ID);
        parameterGroup.addField(recipient);
        this.getSummary().include(recipient);
        this.getSummary().setSummarizer(recipient, new WildcardSummarizer());
        // Registered as "remoteNode" so milestone properties and _milestoneProps of that name fill
        // this field.
        _fieldsByName.put("remoteNode", recipient);
    }

    /**
     * Adds the servers and server groups field.
     */
    private void addServersAndServerGroups(HeaderlessFieldGroup parameterGroup) {
        // The label is set before the field is added to the summary so the summarizer can read it
        // through field.getLabel().
        _serversAndServerGroups = new ServersAndServerGroupsField();
        _serversAndServerGroups.setLabel(Messages.SERVER);
        this.getSummary().include(_serversAndServerGroups);
        this.getSummary()
                .setSummarizer(
                        _serversAndServerGroups,
                        new FieldGroupSummary.FieldSummarizer() {
                            public Object getSummary(
                                    Form form, FieldGroup group, Field<Object> field) {
                                // With no selection the servers line is left out of the summary
                                // entirely.
                                Collection<ServerOrServerGroupSuggestion> value =
                                        (Collection) _serversAndServerGroups.getValue();
                                if (value == null || value.isEmpty()) {
                                    return null;
                                }
                                StringBuffer sb = new StringBuffer();
                                sb.append(field.getLabel());
                                int counter = 0;
                                sb.append(" <b>");
                                // Servers and groups are deduplicated by their toString text in
                                // separate sets, so a server and a group that print the same text
                                // both appear.
                                Set<String> serverSet = new HashSet<String>();
                                Set<String> serverGroupSet = new HashSet<String>();
                                for (ServerOrServerGroupSuggestion serverOrServerGroup : value) {
                                    Server server = serverOrServerGroup.getServer();
                                    ServerGroup serverGroup = serverOrServerGroup.getServerGroup();
                                    if (server != null) {
                                        if (!serverSet.contains(server.toString())) {
                                            // counter counts every element seen, duplicates
                                            // included, so any element after the first gets a
                                            // leading comma. For example, servers A, A, B: A is
                                            // added, the second A is skipped, and B gets a comma,
                                            // giving "A, B".
                                            if (counter > 0) {
                                                sb.append(", ");
                                            }
                                            sb.append(escapeHtml(serverOrServerGroup.getServer()));
                                            serverSet.add(server.toString());
                                        }
                                    } else if (serverGroup != null) {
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
     * Updates the visibility of fields when the simple type changes.
     */
    @SuppressWarnings("unchecked")
    private void doSimpleTypeChanged() {
        // The fields are looked up in the group by property rather than taken from the instance
        // fields, so they are the ones the group registered for FILE, SOURCE_FILE and PROCESS.
        Field<String> file = (Field<String>) getField(SimpleSLC.FILE);
        Field<String> sourceFile = (Field<String>) getField(SimpleSLC.SOURCE_FILE);
        Field<String> process = (Field<String>) getField(SimpleSLC.PROCESS);
        if (isFileTransfer()) {
            // Only the field that matches the file type is shown. Hiding the other one is left to
            // doFileTypeChanged, and updateSummary then pushes the visible field's value into the
            // summary.
            if (isSourceFile()) {
                sourceFile.setVisible(true);
                updateSummary();
            } else {
                file.setVisible(true);
                updateSummary();
            }
            _whichFileDoYouWantToMonitorHP.setVisible(true);
            _fileType.setVisible(true);
            // A file transfer can be matched on file alone, so the process is optional. For the
            // process type it becomes required below.
            process.setRequired(false);
            questionLabel.setText(
                    Messages.WHY_DO_YOU_WANT_TO_MONITOR_THIS_0.args(
                            com.ibm.cc.model.generated.SimpleSLC.Type.FILE_TRANSFER.getDisplay()));
        } else {
            // For the process type both file fields and the file type controls are hidden, and
            // their summaries are cleared, because updateSummary only adds entries and never
            // removes them.
            file.setVisible(false);
            sourceFile.setVisible(false);
            _whichFileDoYouWantToMonitorHP.setVisible(false);
            _fileType.setVisible(false);
            process.setRequired(true);
            this.getSummary().setSummary(sourceFile, null);
            this.getSummary().setSummary(file, null);
            questionLabel.setText(
                    Messages.WHY_DO_YOU_WANT_TO_MONITOR_THIS_0.args(
                            com.ibm.cc.model.generated.SimpleSLC.Type.PROCESS.getDisplay()));
        }
        // Always runs last, so the sub type items are relabelled for the type just chosen and the
        // current selection is kept.
        initQuestion();
    }

    /**
     * Updates the visibility of fields when the file type changes.
     */
    @SuppressWarnings("unchecked")
    private void doFileTypeChanged() {
        Field<String> file = (Field<String>) getField(SimpleSLC.FILE);
        Field<String> sourceFile = (Field<String>) getField(SimpleSLC.SOURCE_FILE);
        // With the process type the file fields stay hidden, so a file type change does nothing.
        if (isFileTransfer()) {
            if (isSourceFile()) {
                file.setVisible(false);
                sourceFile.setVisible(true);
                // The hidden field's summary is cleared before updateSummary adds the visible
                // one's, so only one file line is left in the summary.
                this.getSummary().setSummary(file, null);
                updateSummary();
            } else {
                file.setVisible(true);
                sourceFile.setVisible(false);
                this.getSummary().setSummary(sourceFile, null);
                updateSummary();
            }
        }
    }

    /**
     * Updates the summary information fields that are visible and have values.
     */
    @SuppressWarnings("unchecked")
    private void updateSummary() {
        // Only adds summaries, for file fields that are visible and have a value. Callers clear
        // the entries that should disappear.
        Field<String> file = (Field<String>) getField(SimpleSLC.FILE);
        Field<String> sourceFile = (Field<String>) getField(SimpleSLC.SOURCE_FILE);
        // if it has a value == it was filled
        if (sourceFile.isVisible() && sourceFile.getValue() != null) {
            getSummary()
                    .setSummary(
                            sourceFile,
                            new HTML(
                                    SimpleSLCUtil.capitalizeFirstLetter(SimpleSLC.SOURCE_FILE.getLabel())
                                            + ": <b>"
                                            + escapeHtml(sourceFile.getValue())
                                            + "</b>"));
        }

        if (file.isVisible() && file.getValue() != null) {
            getSummary()
                    .setSummary(
                            file,
                            new HTML(
                                    SimpleSLCUtil.capitalizeFirstLetter(SimpleSLC.FILE.getLabel())
                                            + ": <b>"
                                            + escapeHtml(file.getValue())
                                            + "</b>"));
        }
    }

    @Override
    public void onDataSet(FormEvent e) {
        // The form's data must be an SLC; any other object fails this cast.
        SLC slc = (SLC) ((Form) e.getSource()).getData();
        Collection<SLCMilestone> milestones = slc.getMilestones();
        Collection<Server> servers = null;
        Collection<ServerGroup> serverGroups = null;

        // set defaults
        Type type = Type.PROCESS;
        FileType fileType = FileType.SOURCE;

        // Only the first milestone returned by the iterator is read.
        if (milestones != null && milestones.size() > 0) {
            SLCMilestone milestone = milestones.iterator().next();
            // The sub type is chosen by the first complete pair found: start range, then end
            // range, then min and max duration. A milestone with both start and end ranges gives
            // "does not start on time". If none is complete, the sub type is left as it was.
            if (milestone.getNormalStartRangeStartTime() != null
                    && milestone.getNormalStartRangeEndTime() != null) {
                _subType.setValue(SubType.DOES_NOT_START_ON_TIME.getCode());
            } else if (milestone.getNormalEndRangeStartTime() != null
                    && milestone.getNormalEndRangeEndTime() != null) {
                _subType.setValue(SubType.DOES_NOT_COMPLETE_ON_TIME.getCode());
            } else if (milestone.getMinDuration() != null && milestone.getMaxDuration() != null) {
                _subType.setValue(SubType.TAKES_TOO_LONG.getCode());
            }
            for (SLCMilestoneProperty property : milestone.getMilestoneProperties()) {
                String name = property.getName();
                // Switching on a null property name throws NullPointerException, so each property
                // is expected to have a name.
                switch (name) {
                    case "serverGroup":
                        // Server group names are split on "," but server names below on "|". The
                        // looked-up objects feed _serversAndServerGroups after the loop.
                        serverGroupQueryList =
                                SimpleSLC.splitString(property.getValue(), ",");
                        serverGroups = ServerGroup.findByNameNoSecurity(serverGroupQueryList);
                        continue;
                    case "nodeId":
                        serverQueryList =
                                SimpleSLC.splitString(property.getValue(), "|");
                        servers = Server.findByNameNoSecurity(serverQueryList);
                        continue;
                    default:
                        // Any other name is copied into its field if _fieldsByName has one, and
                        // ignored otherwise. A "destFile" or "sourceFile" property also switches
                        // the type to file transfer, and whichever of the two comes last sets the
                        // file type.
                        Field<String> field = _fieldsByName.get(name);
                        if (field != null) field.setValue((String) property.getValue());
                        if ("destFile".equals(name)) {
                            type = Type.FILE_TRANSFER;
                            fileType = FileType.DESTINATION;
                        }
                        if ("sourceFile".equals(name)) {
                            type = Type.FILE_TRANSFER;
                            fileType = FileType.SOURCE;
                        }
                }
            }
        } else {
            // Default to File Transfer
            type = Type.FILE_TRANSFER;
        }
        // The type is set before the file type, so isFileTransfer already reflects it when the
        // file type change is handled.
        _type.setValue(type.getCode(), true);
        _fileType.setValue(fileType.getCode(), true);
        _serversAndServerGroups.setValue(servers,serverGroups);

        // Map entries override what came from the milestone, one key at a time. Keys that are
        // absent keep the milestone values.
        if (_milestoneProps != null) {
            if (_milestoneProps.containsKey("monitorType"))
                _type.setValue(_milestoneProps.get("monitorType"), true);
            if (_milestoneProps.containsKey("monitorSubType"))
                _subType.setValue(_milestoneProps.get("monitorSubType"), true);
            if (_milestoneProps.containsKey("fileType"))
                _fileType.setValue(_milestoneProps.get("fileType"), true);
            if (_milestoneProps.containsKey("sourceFile"))
                sourceFile.setValue(_milestoneProps.get("sourceFile"), true);
            if (_milestoneProps.containsKey("destFile"))
                file.setValue(_milestoneProps.get("destFile"), true);
            if (_milestoneProps.containsKey("processName"))
                process.setValue(_milestoneProps.get("processName"), true);

            if (_milestoneProps.containsKey("submitterId"))
                sender.setValue(_milestoneProps.get("submitterId"), true);
            if (_milestoneProps.containsKey("remoteNode"))
                recipient.setValue(_milestoneProps.get("remoteNode"), true);

            if (_milestoneProps.containsKey("nodeId"))
                servers = Server
                        .findByName(SimpleSLC.splitString(_milestoneProps.get("nodeId"), "|"));
            if (_milestoneProps.containsKey("serverGroup"))
                serverGroups = ServerGroup
                        .findByName(SimpleSLC.splitString(_milestoneProps.get("serverGroup"), ","));
            // Sets both lists together, since the field takes servers and groups in one call.
            _serversAndServerGroups.setValue(servers,serverGroups);
        }

        // Runs after all fields are filled, so the superclass handles the data with the final
        // values in place.
        super.onDataSet(e);
    }

    /**
     * Returns whether or not the selected type is a file transfer.
     *
     * @return Whether or not the selected type is a file transfer
     */
    boolean isFileTransfer() {
        // Any type value that does not parse to FILE_TRANSFER, an unset one included, counts as
        // process here.
        return SimpleSLC.parseType((String) _type.getValue())
                == Type.FILE_TRANSFER;
    }

    /**
     * Returns whether or not the selected file type is a source file.
     *
     * @return Whether or not the selected file type is a source file
     */
    boolean isSourceFile() {
        // Any file type value that does not parse to SOURCE counts as not a source file, and the
        // file field is used instead.
        return SimpleSLC.parseFileType((String) _fileType.getValue())
                == FileType.SOURCE;
    }

    /**
     * Returns the process.
     *
     * @return The process
     */
    String getProcess() {
        // Reads through the group's value lookup for the PROCESS property, not from the process
        // instance field.
        return (String) getValue(SimpleSLC.PROCESS);
    }

    /**
     * Returns the file.
     *
     * @return The file
     */
    String getFile() {
        return (String) getValue(SimpleSLC.FILE);
    }

    /**
     * Returns the source file.
     *
     * @return The source file
     */
    String getSourceFile() {
        return (String) getValue(SimpleSLC.SOURCE_FILE);
    }

    /**
     * Returns the sender.
     *
     * @return The sender
     */
    String getSubmitter() {
        return (String) getValue(SimpleSLC.SUBMITTER);
    }

    /**
     * Returns the remote server or recipient mailbox ID entered by the user.
     *
     * @return the remote server or recipient mailbox ID entered by the user
     */
    String getRemoteServer() {
        return (String) getValue(SimpleSLC.REMOTE_SERVER);
    }

    /**
     * Returns the server groups.
     *
     * @return The server groups
     */
    Collection<ServerGroup> getServerGroups() {
        // Delegates to the combined field, which holds servers and server groups in one selection.
        return _serversAndServerGroups.getServerGroups();
    }

    /**
     * Returns the servers.
     *
     * @return The servers
     */
    Collection<Server> getServers() {
        return _serversAndServerGroups.getServers();
    }

    @Override
    public void onModeChanged(FormEvent e) {
        // The superclass runs first. Then the type label gets the edit-mode style only in EDIT
        // mode, and loses it in every other mode.
        super.onModeChanged(e);
        if (getForm().getMode() == FormMode.EDIT) {
            _whatDoYouWantToMonitor.addStyle(Style.EDIT_MODE);
        } else {
            _whatDoYouWantToMonitor.removeStyle(Style.EDIT_MODE);
        }
    }

    /**
     * Exposes the type radios through a raw cast so callers can treat them as a plain String
     * field.
     */
    Field<String> getTypeField() {
        return (Field) _type;
    }

    /**
     * Gives callers the sub type list box, whose items initQuestion rebuilds whenever the type
     * changes.
     */
    StringField getSubTypeField() {
        return _subType;
    }

    /**
     * String.valueOf turns null into "null", so a null value is rendered as that text rather than
     * skipped. Example: a<b becomes a&lt;b.
     */
    private static String escapeHtml(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        // Works in one pass over the original characters, so an ampersand inside an entity this
        // method has just written is never escaped a second time.
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Generates a summary for string fields that may contain a wildcard.
     */
    private static final class WildcardSummarizer implements FieldGroupSummary.FieldSummarizer {

        /**
         * @see com.ibm.tenx.ui.form.field.FieldGroupSummary.FieldSummarizer#getSummary(Form, FieldGroup,
         *     Field)
         */
        public Object getSummary(Form form, FieldGroup group, Field<Object> field) {
            // Works for any field, so one shared instance type serves both the submitter and the
            // remote server fields.
            Object value = field.getValue();
            if (value == null) {
                return null;
            }
            // Only the value is escaped. The label is inserted into the HTML as it is.
            return new HTML(field.getLabel() + " <b>" + escapeHtml(value) + "</b>");
        }
    }
}
