/*
 * Shows one file transfer in a form with no form actions. The form has a three-column group of
 * core transfer attributes, a two-column group of transfer details, and tabs for related alerts
 * and events. setData hides optional detail fields whose values are null, and it retitles both
 * tabs with counts taken from the transfer's process. Each tab builds its table from the form's
 * current data in createContent, so that data must already be set by then.
 */
package com.ibm.cc.ui.filetransfer;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Alert;
import com.ibm.cc.model.Event;
import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.ui.alert.AlertTable;
import com.ibm.cc.ui.event.EventTable;
import com.ibm.cc.ui.misc.DurationFormat;
import com.ibm.cc.ui.misc.FileSizeFormat;
import com.ibm.cc.ui.misc.StringDateFormat;
import com.ibm.tenx.app.ui.form.ChangeHistoryTab;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.app.ui.form.field.EntityField;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.tab.Tab;

/**
 * Form for completed and running {@link FileTransfer}s.
 */
public class FileTransferForm
  extends EntityForm
{
  //******************************************************************
  // ATTRIBUTES
  //******************************************************************
  private AlertsTab _alerts;
  /**
   * Both tabs are held in fields so that setData can update their titles with counts each time new
   * data arrives.
   */
  private EventsTab _events;

  //******************************************************************
  // CONSTRUCTOR
  //******************************************************************

  /**
   * Construct the form
   */
  public FileTransferForm()
  {
    super(FileTransfer.DEFINITION, Form.Actions.NONE);
    setIncludeFieldGroupSummaries(false);
    setFieldGroupExpansionMutuallyExclusive(false);
    setPreferredWidth(1000);
    addGroup(null, 3);
    // Right after this field is added, it is looked up again and cast to EntityField so that
    // drill-down can be switched off.
    addField(FileTransfer.SERVER);
    ((EntityField)getField(FileTransfer.SERVER)).setDrillable(false);
    addField(FileTransfer.PROCESS, Form.FieldLayout.DO_NOT_STRETCH);
    addField(FileTransfer.STEP_NAME, Form.FieldLayout.DO_NOT_STRETCH);
    // Start and end times get a StringDateFormat through setFormat. Duration and file size below
    // change only the viewer format.
    addField(FileTransfer.STARTED).setFormat(new StringDateFormat());
    addField(FileTransfer.ENDED).setFormat(new StringDateFormat());
    addField(FileTransfer.DURATION).setViewerFormat(new DurationFormat());
    addField(FileTransfer.DIRECTION);
    addField(FileTransfer.RETURN_CODE);
    addField(FileTransfer.STATUS);
    addField(FileTransfer.FILE_SIZE).setViewerFormat(new FileSizeFormat());
    addField(FileTransfer.FILE_TYPE);
    addField(FileTransfer.CORRELATION_ID);
    // Second group: for each attribute the local value comes before the remote one, followed by
    // protocol and remote server, laid out in two columns.
    addGroup(Messages.TRANSFER_DETAILS, 2);
    addField(FileTransfer.LOCAL_FILE_NAME, Form.FieldLayout.DO_NOT_STRETCH);
    addField(FileTransfer.REMOTE_FILE_NAME, Form.FieldLayout.DO_NOT_STRETCH);
    addField(FileTransfer.LOCAL_PATH, Form.FieldLayout.DO_NOT_STRETCH);
    addField(FileTransfer.REMOTE_PATH, Form.FieldLayout.DO_NOT_STRETCH);
    addField(FileTransfer.LOCAL_ORG, Form.FieldLayout.DO_NOT_STRETCH);
    addField(FileTransfer.REMOTE_ORG, Form.FieldLayout.DO_NOT_STRETCH);
    addField(FileTransfer.PROTOCOL, Form.FieldLayout.DO_NOT_STRETCH);
    addField(FileTransfer.REMOTE_SERVER, Form.FieldLayout.DO_NOT_STRETCH);

    _alerts = new AlertsTab();
    addTab(_alerts);

    _events = new EventsTab();
    addTab(_events);
  }

  @Override
  protected ChangeHistoryTab createChangeHistoryTab()
  {
    // Returns null rather than a change-history tab.
    return null;
  }

  @Override
  public void setData(FormData data)
  {
    super.setData(data);

    FileTransfer transfer = (FileTransfer)data;
    // Each optional detail field is visible only when this transfer has a value for it. A later
    // record with a value shows the field again, so the visibility is reset on every call.
    getField(FileTransfer.CORRELATION_ID).setVisible(transfer.getCorrelationId() != null);
    getField(FileTransfer.LOCAL_PATH).setVisible(transfer.getLocalPath() != null);
    getField(FileTransfer.REMOTE_PATH).setVisible(transfer.getRemotePath() != null);
    getField(FileTransfer.LOCAL_ORG).setVisible(transfer.getLocalOrg() != null);
    getField(FileTransfer.REMOTE_ORG).setVisible(transfer.getRemoteOrg() != null);
    getField(FileTransfer.PROTOCOL).setVisible(transfer.getProtocol() != null);
    getField(FileTransfer.REMOTE_SERVER).setVisible(transfer.getRemoteServer() != null);



    // A transfer with no process, or whose process reports a null event count, gets a count of 0.
    // For example, if the plural were "Events" and the count 5, the title reads "Events (5)".
    com.ibm.cc.model.Process process = transfer.getProcess();
    Integer numEvents = null;
    if (process != null)
    {
      numEvents = process.getEventCount();
    }
    if (numEvents == null)
    {
      numEvents = 0;
    }
    _events.setTitle(Event.DEFINITION.getPlural() + " (" + numEvents + ")");
    // The alert count also falls back to 0 when there is no process.
    int numAlerts = process != null ? process.getNumAlerts() : 0;
    _alerts.setTitle(Alert.DEFINITION.getPlural() + " (" + numAlerts + ")");
  }

  /**
   * Lists alerts for the displayed transfer's process. The transfer is read from the owning form
   * when the content is created.
   */
  private static final class AlertsTab
    extends Tab
  {
    private AlertsTab()
    {
      super(Alert.DEFINITION.getPlural());
    }

    @Override
    protected Component createContent()
    {
      FileTransfer transfer = (FileTransfer)getForm().getData();
      return new AlertTable(transfer.getProcess());
    }
  }

  private static final class EventsTab
    extends Tab
  {
    private EventsTab()
    {
      // The fixed text "Events" is only the initial title. setData replaces it with the
      // definition's plural plus a count.
      super("Events");
    }

    @Override
    protected Component createContent()
    {
      FileTransfer transfer = (FileTransfer)getForm().getData();
      // The event table is scoped to this transfer and its step name.
      return new EventTable(transfer, transfer.getStepName());
    }
  }
}
