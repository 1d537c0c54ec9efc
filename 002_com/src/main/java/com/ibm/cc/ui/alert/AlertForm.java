/*
 * Shows one alert in an entity form sized 900 by 600. It embeds an event form that receives the
 * same alert, plus a comments tab and a related-events tab. setData passes the alert to the
 * embedded form and retitles both tabs with counts, disabling a tab whose count is zero. Each tab
 * builds its table only when its content is created, from the form's current data. The add-comment
 * and handle actions appear as icon-only buttons.
 */
package com.ibm.cc.ui.alert;

import com.ibm.cc.action.alert.AddCommentAction;
import com.ibm.cc.action.alert.HandleAlertAction;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Alert;
import com.ibm.cc.model.Event;
import com.ibm.cc.model.EventComment;
import com.ibm.cc.ui.event.EventForm;
import com.ibm.cc.ui.event.EventTable;
import com.ibm.cc.ui.eventcomment.EventCommentTable;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.app.ui.form.ChangeHistoryTab;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.action.Action;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.tab.Tab;

public class AlertForm
  extends EntityForm
{
  /**
   * This is the change history tab on the form, but we change the title to reflect the comments
   * for the alert.
   */
  private CommentsChangeHistoryTab _commentsHistoryTab;
  private EventsTab _events;    
  private static final long serialVersionUID = 1L;
   
  private EventForm eventForm = null;
  
  public AlertForm()
  {
    super(Alert.DEFINITION, Form.Actions.DEFAULT);
    setPreferredWidth(900);
    setPreferredHeight(600);
    setIncludeFieldGroupSummaries(false);
    setFieldGroupExpansionMutuallyExclusive(false);
    eventForm = new EventForm(true);
    add(eventForm);
    
    ((Tab)getTabs().get(0)).setTitle(Messages.ALERT_DETAILS);
    _commentsHistoryTab = new CommentsChangeHistoryTab();
    addTab(_commentsHistoryTab);

    _events = new EventsTab();
    addTab(_events);
  }
  
  @Override
  public void setData(FormData data)
  {
    super.setData(data);
    Alert alert = (Alert)data;
    eventForm.setData(alert);
    
    int numComments = EventComment.getCommentCountByAlert(alert);
    // With 3 comments the title is the translated label followed by "(3)", with no space before
    // it.
    _commentsHistoryTab.setTitle(Messages.COMMENTS.translate() + "(" + numComments + ")");
    _commentsHistoryTab.setEnabled(numComments  > 0);
    
    com.ibm.cc.model.Process process = alert.getProcess();
    // Without a process there are no related events, so the tab shows a count of 0 and stays
    // disabled.
    if(process != null)
    {
      int numEvents = process.getEventCount();
      _events.setTitle(Messages.RELATED_EVENTS.translate() + " (" + numEvents + ")");
      _events.setEnabled(numEvents > 0);
    }
    else
    {
      _events.setTitle(Messages.RELATED_EVENTS.translate() + " (" + 0 + ")");
      _events.setEnabled(false);
    }
  }
  
  @Override
  protected ActionInitiator<Entity> createInitiator(ActionDefinition actionDefn)
  {
    ActionInitiator<Entity> initiator = super.createInitiator(actionDefn);
    // Matches by identity against each factory's definition object; other actions keep the base
    // initiator's settings.
    if(actionDefn == AddCommentAction.FACTORY.getDefinition())
    {
      initiator.setIcon(new Icon("ADD_COMMENT"));
      initiator.setActionStyle(Action.ActionStyle.ICON_ONLY);
      
    }
    if(actionDefn == HandleAlertAction.FACTORY.getDefinition())
    {
      initiator.setIcon(new Icon("HANDLE"));
      initiator.setActionStyle(Action.ActionStyle.ICON_ONLY);
      
    }
    
    return initiator;
  }

  @Override
  protected ChangeHistoryTab createChangeHistoryTab()
  {
    // No change history tab is returned; the constructor adds the comments tab instead.
    return null;
  }

  private static final class EventsTab
    extends Tab
  {
    private EventsTab()
    {
      super(Event.DEFINITION.getPlural());
    }
    
    protected Component createContent()
    {
      // Reads the alert the form holds when the content is created, so setData must have run
      // first.
      Alert alert = (Alert)getForm().getData();
      com.ibm.cc.model.Process process = alert.getProcess();
      if(process != null)
        return new EventTable(process, alert);
      // With no process the tab has no content; setData keeps such a tab disabled.
      return null;
    }
  }

  private static final class CommentsChangeHistoryTab
    extends Tab
  {
    private CommentsChangeHistoryTab()
    {
      super(EventComment.DEFINITION.getPlural());
    }
    
    protected Component createContent()
    {
      Alert alert = (Alert)getForm().getData();
      // Lists the comments attached to the form's alert.
      return new EventCommentTable(alert);
    }
  }
}
