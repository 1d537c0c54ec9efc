/*
 * Stores a comment on an alert as a new EventComment. The comment carries a UTC timestamp string,
 * the alert's cc name, its dvg name when present, a link to its event and the current user's name.
 * Each instance remembers the last timestamp it issued and pushes a colliding one 1 ms later, so
 * comments made through the same instance do not share a timestamp. The public addComment wraps
 * the work in the support class's checks, saves the alert, and commits only when asked.
 */
package com.ibm.cc.action.alert.impl;

import com.ibm.cc.action.alert.impl.generated.AddCommentSupport;
import com.ibm.cc.model.Alert;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EventComment;
import com.ibm.cc.util.DateFormatUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.PersistenceSession;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class AddCommentActionImpl extends AddCommentSupport {

  /**
   * timestamp of last comment date/time.  This is used to 
   * keep a strict chronological sequence of comments
   * added to alert
   */
  private String lastCommentDateTime = "";
  
  @Override 
  protected boolean addComment(Alert alert, String comment ) throws BaseException {
    if (alert!=null && comment!=null) {
      EventComment eventComment = EventComment.newInstance();
      Date currentDate = new Date();

      DateFormat fmt = (DateFormat) DateFormatUtil.getUTCFormat();
      String utcDateTimeStr = fmt.format(currentDate);
    
      // Both values are parsed back with the same format before comparing. If the new stamp is not
      // after the last one (for example, both parse to the same instant), the new stamp becomes
      // the current time plus 1 ms.
      if (lastCommentDateTime.length() > 0) {
        try {
          Date utcDateTime = fmt.parse(utcDateTimeStr);
          Date lastCommentDateTimeObj = fmt.parse( lastCommentDateTime );
          /**
           * If same as previous, add 1 mSec to Date and use that
           */
          if ( !lastCommentDateTimeObj.before(utcDateTime)) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(utcDateTime);
            cal.add(Calendar.MILLISECOND, 1);
            utcDateTimeStr = fmt.format(cal.getTime());
          }
        } catch( ParseException e ) {
          // When parsing fails, the current date plus 1 ms is formatted and used.
          e.printStackTrace();
          
          /**
           * If something is wrong with the parsing add 1 mSec to Date and hope
           * for the best
           */
          Calendar cal = Calendar.getInstance();
          cal.setTime(currentDate);
          cal.add(Calendar.MILLISECOND, 1);
          utcDateTimeStr = fmt.format(cal.getTime());
        }
      }
      // Stored whether or not it was adjusted, so the next call compares against the value
      // actually written.
      lastCommentDateTime = utcDateTimeStr; // Save to instance var for future checks..

      eventComment.setDateTime(utcDateTimeStr);
      // Generated holds the raw current date as a java.sql.Date and is not affected by the 1 ms
      // adjustment.
      eventComment.setGenerated( new java.sql.Date(currentDate.getTime()) );
      eventComment.setCcName( alert.getCcName() );
      if (alert.getDvg() != null) eventComment.setDvg(alert.getDvg().getName());
      
      // When the alert has no loaded event, only the event id is copied.
      if (alert.getEvent() == null) {
        eventComment.setEventId(alert.getEventId());
      } else {
        eventComment.setEvent(alert.getEvent());
      }
      eventComment.setText(comment);
      
      ControlCenterUser user = ControlCenterUser.currentUser();
      String userName = user.getName();
      eventComment.setUserId(userName);        
      // The comment is saved in the current persistence session but not committed here.
      PersistenceSession.currentSession().saveOrUpdate(eventComment);
      return true;
    } else {
      return false;
    }
  }
  
  @Override public boolean addComment(Alert alertEntity, String comment, boolean commit) throws BaseException
  {
    // Pauses about a millisecond before the work; an interrupt is swallowed.
    try{Thread.sleep(1);}catch(InterruptedException e){};
    // The checks run before the work, and the postcondition check and the save of the alert run
    // after it.
    validateEnabled();
    validateAuthorized();
    validateInput(alertEntity, comment);
    boolean result = addComment(alertEntity, comment);
    validatePostcondition(alertEntity);
    saveOrUpdate(alertEntity);
    // With commit false the caller decides when to commit; HandleAlertActionImpl calls with false.
    if (commit) commit();
    return result;
  }  
}
