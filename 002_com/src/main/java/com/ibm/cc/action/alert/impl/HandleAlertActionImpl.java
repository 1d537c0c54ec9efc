/*
 * Marks an alert handled and carries the handled flag onto the event records behind it. The alert
 * gets HANDLED status and a new modification date, and any comment is added through
 * AddCommentAction without committing. Which Event or EventExtension rows are updated then depends
 * on the alert. A plain alert updates its single event, or its extension row when it has a dvg. An
 * SLC alert updates every row for its SLC instance, and a rule alert updates the active alerts of
 * its rule instance. Each updated row records the flag, the current user's name and the time in
 * milliseconds. The public handleAlert wraps this in the support class's checks, saves the alert
 * and commits when asked.
 */
package com.ibm.cc.action.alert.impl;

import com.ibm.cc.action.alert.AddCommentAction;
import com.ibm.cc.action.alert.impl.generated.HandleAlertSupport;
import com.ibm.cc.model.Alert;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Event;
import com.ibm.cc.model.EventExtension;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.PersistenceSession;

import java.sql.Date;
import java.util.List;

public class HandleAlertActionImpl extends HandleAlertSupport
{
  /**
   * One comment action per handler instance, so that action's timestamp spacing applies across
   * comments made through this handler.
   */
  private AddCommentAction addCommentAction = AddCommentAction.FACTORY.newInstance();

  @Override
  protected boolean handleAlert(Alert alert, String comment) throws BaseException
  {
    if (alert!=null) {
      alert.setStatusType(com.ibm.cc.model.generated.Alert.StatusType.HANDLED);
      alert.setModificationDate(new java.sql.Date(new java.util.Date().getTime()));
      if (comment!=null) {
        // Passing false keeps the comment inside this action's own commit.
        addCommentAction.addComment(alert, comment, false);
      }
      
      // SLC is tested before rule instance, so an alert carrying both ids follows the SLC path.
      if (alert.getSlcInstanceId() == null && alert.getRuleInstanceId() == null){
        //Only handle one alert in Events/EventsExt
        if (alert.getDvg() == null){
          // A missing event is ignored and the alert is still reported as handled.
          try {
            Event ed = Event.findByKey(alert.getEventId());
            handleAlertInEvents(ed);
          } catch (NoSuchObjectException e) {
            //ignore the NoSuchObjectException
          }
        } else {
          // The extension row is found by event id and dvg name; a null result is skipped by
          // handleAlertInEventsExt.
          EventExtension edExt = EventExtension.findEventExtentionBy(alert.getEventId(), alert.getDvg().getName());
          handleAlertInEventsExt(edExt);
        }
      } else if (alert.getSlcInstanceId() != null){
        //Handle a SLC alert for Events/EventsExt
        if (alert.getDvg() == null){
          List<Event> events = Event.findActiveAlertsBySLC(alert.getSlcInstanceId());
          for (Event event : events){
            handleAlertInEvents(event);
          }
        } else {
          ObjectQuery oqEvents = Event.select();
          
          // Loads every EVENTS row with this SLC instance id, which is appended to the SQL without
          // quotes, then uses their ids to find the extension rows.
          oqEvents.setSQL("SELECT t0.EVENT_ID, t0.ACTION_ID, t0.ACTIONS_COMPLETED, t0.ALERT, t0.ALERT_DELETED, t0.ALERT_DELETED_BY, t0.ALERT_UPD_TIME, t0.CC_NAME, t0.COMPONENT_ID, t0.DATE_TIME, t0.DEST_FILE, t0.XFER_DIRECTION, t0.EMAIL_FLAG, t0.FILE_SIZE, t0.FROM_NODE, t0.ALERT_DESC, t0.MSG_ID, t0.NODE_ID, t0.NODE_NAME, t0.NODE_TYPE, t0.ORIG_NODE, t0.PART_KEY, t0.PERCENT_COMPLETE, t0.PROC_ID, t0.PROC_NAME, t0.REMOTE_NODE, t0.RET_CODE, t0.RULE_ID, t0.RULE_INSTANCE_ID, t0.SEQ_NUM, t0.SERIAL_NUM, t0.SERVER_DATA_1, t0.SERVER_DATA_10, t0.SERVER_DATA_2, t0.SERVER_DATA_3, t0.SERVER_DATA_4, t0.SERVER_DATA_5, t0.SERVER_DATA_6, t0.SERVER_DATA_7, t0.SERVER_DATA_8, t0.SERVER_DATA_9, t0.SHORT_MSG, t0.SLC_FLAG, t0.SLC_ID, t0.SLC_INSTANCE_ID, t0.SLC_SOURCE_1, t0.SLC_SOURCE_2, t0.SLC_SRC_EVENT_ID, t0.SOURCE_FILE, t0.STEP_NAME, t0.SUBMITTER, t0.TAG_XML, t0.XFER, t0.TRAP_FLAG, t0.EVENT_TYPE, t0.USER_DATA_1, t0.USER_DATA_2, t0.USER_DATA_3, t0.USER_DATA_4, t0.USER_OP_FLAG, t0.XML_STRING FROM EVENTS t0 WHERE t0.SLC_INSTANCE_ID = " + alert.getSlcInstanceId());
          List<Event> events = oqEvents.execute();
          
          ObjectQuery oqEventsExt = EventExtension.select();
          // Only extension rows that have an alert set and are not marked deleted are selected.
          String sql ="SELECT t0.DATE_TIME, t0.DVG, t0.EVENT_ID, t0.ACTION_ID, t0.ACTIONS_COMPLETED, t0.ALERT, t0.ALERT_DELETED, t0.ALERT_DELETED_BY, t0.ALERT_UPD_TIME, t0.EMAIL_FLAG, t0.RULE_ID, t0.RULE_INSTANCE_ID, t0.TRAP_FLAG, t0.PART_KEY, t0.USER_OP_FLAG FROM EVENTS_EXT t0 WHERE t0.ALERT_DELETED IS NULL AND t0.ALERT IS NOT NULL AND T0.EVENT_ID IN (";
          boolean firstOne = true;
          for (Event event : events) {
            if (!firstOne) {
              sql += ", ";
            }
            // Each id is quoted through toSqlLiteral; ids 7 and 9 give "IN ('7', '9')".
            sql += toSqlLiteral(event.getEventId());
            firstOne = false;
          }
          // With no events the clause becomes "IN (NULL)", which is valid SQL and matches no rows.
          if (firstOne) {
            sql += "NULL";
          }
          sql +=")";
          oqEventsExt.setSQL(sql);
          List<EventExtension> eventExtensions = oqEventsExt.execute();
          for (EventExtension eventExtension : eventExtensions) {
            handleAlertInEventsExt(eventExtension);
          }
        }
      } else if (alert.getRuleInstanceId() != null){
        if (alert.getDvg() == null){
          List<Event> events = Event.findActiveAlertsByRuleInstance(alert.getRuleInstanceId());
          for (Event event : events){
            handleAlertInEvents(event);
          }
        } else {
          // Rule-instance alerts with a dvg are matched on both the rule instance id and the dvg
          // name.
          List<EventExtension> eventExtentions = EventExtension.findActiveAlertsByRuleInstance(alert.getRuleInstanceId(), alert.getDvg().getName());
          for (EventExtension ext : eventExtentions){
            handleAlertInEventsExt(ext);
          }
        }
      }
      // True once the alert is non-null, however many event rows were updated.
      return true;
    } else {
      return false;
    }
  }

  @Override public boolean handleAlert(Alert alertEntity, String comment, boolean commit) throws BaseException
  {
    // The same one-millisecond pause as AddCommentActionImpl, with interrupts swallowed.
    try{Thread.sleep(1);}catch(InterruptedException e){};
    validateEnabled();
    validateAuthorized();
    validateInput(alertEntity, comment);
    boolean result = handleAlert(alertEntity, comment);
    validatePostcondition(alertEntity);
    saveOrUpdate(alertEntity);
    // Commits only when requested; otherwise the alert, comment and event updates wait for the
    // caller's commit.
    if (commit) commit();
    return result;
  }
  
  /**
   * A null extension is ignored. The row is saved to the current session without committing.
   */
  private void handleAlertInEventsExt(EventExtension eventExtension) {
    if (eventExtension != null){
      eventExtension.setAlertHandled(true);
      ControlCenterUser user = ControlCenterUser.currentUser();
      String userName = user.getName();
      eventExtension.setAlertHandledBy(userName);
      eventExtension.setAlertUpdated(System.currentTimeMillis());
      PersistenceSession.currentSession().saveOrUpdate(eventExtension);
    }
  }
  
  /**
   * Same update as for extension rows, applied to an Event; null is ignored.
   */
  private void handleAlertInEvents(Event event) {
    if (event != null){
      event.setAlertHandled(true);
      ControlCenterUser user = ControlCenterUser.currentUser();
      String userName = user.getName();
      event.setAlertHandledBy(userName);
      event.setAlertUpdated(System.currentTimeMillis());
      PersistenceSession.currentSession().saveOrUpdate(event);
    }
  }
  
  private static String toSqlLiteral(Object value) {
    // Converts the value with String.valueOf and doubles each single quote before wrapping it in
    // quotes. For example, ab'c becomes 'ab''c', and null becomes 'null'.
    return "'" + String.valueOf(value).replace("'", "''") + "'";
  }
  
  @Override
  protected void recordAction(Object entity){
    
  }
}
