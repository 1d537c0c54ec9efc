/*
 * Module titled "Handled Events" whose createContent returns a new EventCommentTable built with
 * the no-argument constructor.
 */
package com.ibm.cc.ui.eventcomment;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.app.Module;

public class EventCommentModule
  extends Module
{
  public EventCommentModule()
  {
    super("Handled Events");
  }

  @Override
  protected Component createContent()
  {
    return new EventCommentTable();
  }
}
