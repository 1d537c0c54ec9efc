package com.ibm.cc.ui.misc;

import com.ibm.cc.ui.cdstat.CdStatsModule;
import com.ibm.cc.ui.eventcomment.EventCommentModule;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.app.Module;

/**
 * Module for searching
 *
 */
public class SearchModule
    extends Module
{

  /**
   * Create the search module
   */
  public SearchModule()
  {
    // Container module; all content comes from the nested modules added here.
    super(UIMessages.SEARCH);

    // nested modules
    add(new CdStatsModule());
    add(new EventCommentModule());
  }

  /**
   * Create content on demand
   *
   * @return component the content component
   */
  protected Component createContent()
  {
    // Never called for this module because its content is the nested modules.
    throw new UnsupportedOperationException();
  }
}
