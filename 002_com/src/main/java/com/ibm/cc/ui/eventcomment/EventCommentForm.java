/*
 * Entity form for EventComment records that adds one General group holding six fields, from
 * CC_NAME through USER_ID, in the order of the calls.
 */
package com.ibm.cc.ui.eventcomment;

import com.ibm.cc.model.EventComment;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

public class EventCommentForm
  extends EntityForm
{
  public EventCommentForm()
  {
    super(EventComment.DEFINITION);

    addGroup(CoreMessages.GENERAL);
    addField(EventComment.CC_NAME);
    addField(EventComment.TEXT);
    addField(EventComment.DVG);
    addField(EventComment.EVENT);
    addField(EventComment.GENERATED);
    addField(EventComment.USER_ID);
  }
}
