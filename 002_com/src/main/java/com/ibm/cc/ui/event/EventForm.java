/*
 * Shows one event, or the event behind an alert, read-only in grouped sections. The constructor
 * lays out fixed fields, a process group, a file-transfer group and a properties table. setData
 * then fills them from the entity and from values parsed out of the event's XML. The properties
 * table collects the remaining event attributes, server-type statistics and XML values, skipping
 * anything the form already displays. Alert-only fields exist only when the form is built with
 * isAlert true, so alerts must be shown in a form built that way.
 */
package com.ibm.cc.ui.event;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.AfStat;
import com.ibm.cc.model.Alert;
import com.ibm.cc.model.BpStat;
import com.ibm.cc.model.CdStat;
import com.ibm.cc.model.CeStat;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Event;
import com.ibm.cc.model.FgStat;
import com.ibm.cc.model.MqStat;
import com.ibm.cc.model.Process;
import com.ibm.cc.model.QfStat;
import com.ibm.cc.model.Role;
import com.ibm.cc.ui.misc.FileSizeFormat;
import com.ibm.cc.ui.misc.PropertiesTable;
import com.ibm.cc.ui.misc.StringDateFormat;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.app.ui.form.ChangeHistoryTab;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.app.ui.form.field.EntityField;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Heading;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.InlineStyle;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.field.DateField;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.form.field.NonEditableField;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.IconDefinition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields are created once in the constructor and reused. Each setData call overwrites their
 * values, and a form instance can be refilled with another event.
 */
public class EventForm extends EntityForm {

  private static final Logger s_log = LogManager.getLogger(EventForm.class);

  /**
   * Kept so setData can hide or show these groups per event.
   */
  private FieldGroup _processGroup;
  private FieldGroup _fileTransferGroup;
  private EventPropertiesTable _addlInfo;
  private NonEditableField<String> _location;
  private NonEditableField<String> _component;
  private NonEditableField<String> _status;
  private EntityField<Process> _process;
  private DateField _alertDateTime;
  private NonEditableField<String> _alertSeverity;
  private NonEditableField<String> _alertDvg;
  private Field _ruleField;
  private Field _eventDateTime;

  public EventForm() {
    this(false);
  }

  public EventForm(boolean isAlert) {
    super(Event.DEFINITION, FormStyle.PLAIN, Actions.NONE);

    setPreferredWidth(900);
    setPreferredHeight(600);
    setIncludeFieldGroupSummaries(false);
    setFieldGroupExpansionMutuallyExclusive(false);

    /*----------------------------------------------------------------
     * Event General
     *----------------------------------------------------------------*/
    addGroup(null, 3);

    if (isAlert) {
      // Alert header fields. They stay null on a non-alert form, which is why the Alert path of
      // setData needs the isAlert constructor.
      _alertDateTime = new DateField(Messages.DATETIME, false);
      addField(_alertDateTime);
      _alertDateTime.setFormat(new StringDateFormat());

      _alertSeverity = new NonEditableField<String>(Messages.ALERT_SEVERITY);
      addField(_alertSeverity);

      _alertDvg = new NonEditableField<String>(Messages.DATA_VISIBILITY_GROUP);
      addField(_alertDvg);

      _ruleField = addField(Event.RULE);
    }

    // An alert form shows the alert's created or modified time in place of the event timestamp, so
    // the two date fields never appear together.
    if (!isAlert)
      addField(Event.DATE_TIME).setFormat(new StringDateFormat());
    addField(Event.TYPE);
    addField(Event.RET_CODE, FieldLayout.DO_NOT_STRETCH);

    // Component, location and status are not entity attributes. They are plain fields filled from
    // the event XML in setData.
    _component = new NonEditableField<String>(Messages.COMPONENT);
    addField(_component);

    _location = new NonEditableField<String>(Messages.LOCATION);
    addField(_location);

    _status = new NonEditableField<String>(Messages.STATUS);
    addField(_status);

    addField(Event.MSG_ID, FieldLayout.DO_NOT_STRETCH);
    addField(Event.SUBMITTED_BY, FieldLayout.DO_NOT_STRETCH);
    addField(Event.SHORT_MSG);

    /*----------------------------------------------------------------
     * Process
     *----------------------------------------------------------------*/
    _processGroup = addGroup(Messages.PROCESS, 2);

    Process.DEFINITION.getPlural();
    _process =
        new EntityField<Process>(Process.DEFINITION, Messages.PROCESS_NAMEID,
            false);

    /*
     * Roles without process access cannot drill into the process
     */
    Role role = ControlCenterUser.currentUser().getRole();
    addField(_process);
    if (role.isProcessesNone())
      _process.setDrillable(false);

    addField(Event.STEP_NAME);

    /*----------------------------------------------------------------
     * File Transfer
     *----------------------------------------------------------------*/
    _fileTransferGroup = addGroup(Messages.FILE_TRANSFER_INFO, 3);

    addField(Event.SOURCE_FILE);
    addField(Event.DIRECTION);
    addField(Event.DEST_FILE);

    addField(Event.FROM_NODE);
    addField(Event.FILE_SIZE).setViewerFormat(new FileSizeFormat());
    addField(Event.REMOTE_NODE);
    addField(Event.ORIG_NODE);


    /*----------------------------------------------------------------
     * Additional Info
     *----------------------------------------------------------------*/

    addGroup(null, 1);

    // A one-pixel grey rule, 90% wide and centred, separates the grouped fields from the
    // additional-info table.
    FlowPanel fp = new FlowPanel();
    fp.setBackgroundColor(new Color("#ccc"));
    fp.setHeight(1);
    fp.setMarginBottom(15);
    fp.setMarginTop(10);
    fp.setStyle(new InlineStyle("display: block; margin: auto;"));
    fp.setWidth(Extent.pct(90));
    add(fp);

    Heading h = new Heading(Messages.ADDITIONAL_INFO, 1);
    add(h);
    _addlInfo = new EventPropertiesTable();
    add(_addlInfo);
    // Field group expansion was made non-exclusive above, so every group can stay open at once.
    expandAllGroups();
  }

  /**
   * Returning null means the form gets no change-history tab.
   */
  protected ChangeHistoryTab createChangeHistoryTab() {
    return null;
  }

  /**
   * Rows of the alert kind first fill the alert header, then recurse with the alert's event. That
   * recursive call runs the Event branch, which loads the event fields and the properties table.
   */
  @Override
  public void setData(FormData data) {

    if (data instanceof Alert) {
      Alert alert = (Alert) data;
      _alertSeverity.setValue(Alert.parseSeverity(alert.getSeverity()).getDisplay());
      setData(alert.getEvent());

      // An active alert shows its creation time labelled Created. Otherwise the modification time
      // is shown labelled Modified.
      if (alert.isActive()) {
        _alertDateTime.setLabel(Messages.CREATED);
        _alertDateTime.setValue(alert.getCreationDate());
      } else {
        _alertDateTime.setLabel(Messages.MODIFIED);
        _alertDateTime.setValue(alert.getModificationDate());
      }

      _alertDvg.setValue(alert.getDvgName());

      _ruleField.setValue(alert.getRuleName());
    }

    if (data instanceof Event) {
      super.setData(data);
      Event event = (Event) data;

      switch (event.getTypeEnum()) {
        case PROCESS_ENDED:
        case PROCESS_INTERRUPTED:
        case PROCESS_QUEUE:
        case PROCESS_STARTED:
        case PROCESS_STATUS:
        case PROCESS_STEP_ENDED:
        case PROCESS_STEP_STARTED:
          showProcessGroup(event);
          break;

        default:
          showProcessGroup(event);
          break;
      }

      // The file-transfer group is visible only when the event is flagged as a transfer.
      _fileTransferGroup.setVisible(event.isTransfer());

      // When there is no XML, or it cannot be parsed, location, component and status are set to
      // null. The parse error is logged, not rethrown.
      String xml = event.getXmlString();
      String location = null;
      String component = null;
      String status = null;
      if (xml != null) {
        try {
          Element root = new XMLDocument(xml).getRoot();
          location = (String) root.getValue("location");
          component = (String) root.getValue("component");
          status = (String) root.getValue("status");

          // Falls back to the service element when the XML has no component element.
          if (component == null)
            component = (String) root.getValue("service");

        } catch (InvalidXMLException e) {
          s_log.error(e);
        }
      }

      _location.setValue(location);
      _component.setValue(component);
      _status.setValue(status);
      // The status text gets a coloured icon whose tooltip repeats the status. The comparison
      // ignores case: ready, started or up give a green check, down or stopped give a red cross,
      // and any other text gives an orange warning. For example, "Stopped" yields the red icon.
      if (status != null) {
        Icon icon = null;
        if (status.equalsIgnoreCase("ready") || status.equalsIgnoreCase("started")
            || status.equalsIgnoreCase("up")) {
          icon = new Icon(IconDefinition.SUCCESS_CONFIRMATION, Color.GREEN2);
        } else if (status.equalsIgnoreCase("down") || status.equalsIgnoreCase("stopped")) {
          icon = new Icon(IconDefinition.CLOSE_CANCEL_ERROR, Color.RED1);
        } else {
          icon = new Icon(IconDefinition.WARNING, Color.ORANGE1);
        }
        icon.setTooltip(status);
        _status.setViewerTrailer(icon);
      }

      // Called after super.setData, so the form's field names are in place when the table builds
      // its ignore list.
      _addlInfo.setEvent(event);

    }
  }

  /**
   * Shows the process group with the event's process when one is linked. Otherwise the whole group
   * is hidden.
   */
  private void showProcessGroup(Event event) {
    Process process = event.getProcess();
    if (process != null) {
      _process.setValue(process);
      _processGroup.setVisible(true);
    } else {
      _processGroup.setVisible(false);
    }
  }

  /**
   * Table of extra name/value pairs for the event, shown with the quick filter hidden.
   */
  private static final class EventPropertiesTable extends PropertiesTable {

    private EventPropertiesTable() {
      super(true);
      setQuickFilterVisible(false);
    }

    /**
     * Clears any previous rows first so a refilled form does not mix two events. Then it merges
     * three sources into one map: the event entity, the matching statistics entity and the XML
     * string. They are passed in that order, so a key found in a later source replaces the earlier
     * value.
     */
    private void setEvent(Event event) {
      if (getTotalRows() > 0)
        setRows(new ArrayList<>());

      Map<String, Object> props = new HashMap<String, Object>();
      Form form = getForm();

      // Starts from every field name on the enclosing form so values already displayed above are
      // not repeated. The names added below are internal attributes or XML keys that the form
      // already shows in another way.
      List<String> ignoreFields = new ArrayList<String>(form.nameSet());
      ignoreFields.add(Event.CC_NAME.getName());
      ignoreFields.add(Event.PARTITION_KEY.getName());
      ignoreFields.add(Event.SEQ_NUM.getName());
      ignoreFields.add(Event.TRANSFER.getName());
      ignoreFields.add(Event.XML_STRING.getName());
      ignoreFields.add(Event.NODE_TYPE.getName());

      ignoreFields.add("component");
      ignoreFields.add("event");
      ignoreFields.add("location");
      ignoreFields.add("msgText");
      ignoreFields.add("occurred");
      ignoreFields.add("sequence");
      ignoreFields.add("service");
      ignoreFields.add("status");

      ignoreFields.add("emailFlag");
      ignoreFields.add("slcFlag");
      ignoreFields.add("trapFlag");
      ignoreFields.add("userOpFlag");

      ignoreFields.add("percentComplete");
      ignoreFields.add("extensions");
      ignoreFields.add("rule");

      // Ignore the following fields
      ignoreFields.add("activeAlert");
      ignoreFields.add("dvg");
      ignoreFields.add("generated");
      ignoreFields.add("partKey");
      ignoreFields.add("partitionKey");
      ignoreFields.add("triggered");

      props.putAll(createProps(event, ignoreFields));

      Entity stats = getServerTypeSpecificStats(event);
      if (stats != null) {
        props.putAll(createProps(stats, ignoreFields));
      }

      String xml = event.getXmlString();
      if (xml != null) {
        props.putAll(createProps(xml, ignoreFields));
      }

      addRows(props);

    }

    /**
     * Chooses the statistics entity by the numeric node type and looks it up by the event id. A
     * node type that is not an integer, including null, makes Integer.parseInt throw, and the
     * method returns null. Ids 5 and 2 both use the same lookup, and any id without a case also
     * returns null. For example, a node type of "5" leads to CeStat.findByKey.
     */
    private Entity getServerTypeSpecificStats(Event event) {
      Entity stats = null;
      int nodeTypeId;

      try {
        nodeTypeId = Integer.parseInt(event.getNodeType());
      } catch (NumberFormatException e1) {
        return null;
      }

      try {
        switch (nodeTypeId) {
          case 6:
            stats = QfStat.findByKey(event.getEventId());
            break;

          case 5:
          case 2:
            stats = CeStat.findByKey(event.getEventId());
            break;

          case 1:
            stats = CdStat.findByKey(event.getEventId());
            break;

          // The XML root must have a siDataType child equal to AFT, BP or SFG. Any other value,
          // missing XML or a parse error, which is logged, leaves stats null.
          case 3:
            // The stats table depends on the siDataType in the event XML.
            String xml = StringUtil.toString(event.getXmlString());
            String siDataType = null;

            if (xml != null) {
              try {
                XMLDocument doc = new XMLDocument(xml);
                if (doc.getRoot().hasChild("siDataType")) {
                  siDataType = StringUtil.toString(doc.getRoot().getChild("siDataType").getText());
                  if (siDataType != null) {
                    if (siDataType.equals("AFT")) {
                      stats = AfStat.findByKey(event.getEventId());
                    }
                    else if (siDataType.equals("BP")) {
                      stats = BpStat.findByKey(event.getEventId());
                    }
                    else if (siDataType.equals("SFG")) {
                      stats = FgStat.findByKey(event.getEventId());
                    }
                  }
                }
              } catch (InvalidXMLException e) {
                s_log.error(e);
              }
            }

            break;

          case 7:
            stats = MqStat.findByKey(event.getEventId());
            break;
        }
      } catch (NoSuchObjectException e) {
        // ignore
      }

      return stats;
    }
  }
}
