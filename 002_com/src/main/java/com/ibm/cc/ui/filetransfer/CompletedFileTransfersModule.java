/*
 * Provides the module for completed file transfers, with a FileTransferModuleContent search panel
 * as its content. The two refresh overloads keep no reference to that panel. Each one looks it up
 * through the current application's center content and forwards its arguments to it.
 */
package com.ibm.cc.ui.filetransfer;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.generated.FileTransfer;
import com.ibm.saas.core.util.DateRange;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.app.Application;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.app.ModuleWithSubmodulesContent;

import java.util.Collection;
import java.util.Date;

public class CompletedFileTransfersModule
  extends Module
{
  public CompletedFileTransfersModule()
  {
    super(Messages.COMPLETED_FILE_TRANSFERS);
    // Icon names come from the class's simple name, giving "MODULE CompletedFileTransfersModule"
    // and the same name with "-selected" appended.
    setIcon(new Icon("MODULE " + getClass().getSimpleName()));
    setSelectedIcon(new Icon("MODULE " + getClass().getSimpleName() + "-selected"));
    setSecondaryContentEnabled(false);
  }

  @Override
  protected Component createContent()
  {
    return new FileTransferModuleContent();
  }

  public void refresh(Date date, NodeType serverType)
  {
    // Both casts throw ClassCastException if the center is not a submodule container or if its
    // selected content is another panel type.
    ModuleWithSubmodulesContent center = (ModuleWithSubmodulesContent)Application.currentApplication().getCenterContent();
    FileTransferModuleContent content = (FileTransferModuleContent)center.getSelectedContent();
    content.refresh(date, serverType);
  }

  public void refresh(DateRange dateRange, Collection<com.ibm.cc.model.NodeType> serverTypes, FileTransfer.Status status)
  {
    ModuleWithSubmodulesContent center = (ModuleWithSubmodulesContent)Application.currentApplication().getCenterContent();
    FileTransferModuleContent content = (FileTransferModuleContent)center.getSelectedContent();
    content.refresh(dateRange, serverTypes, status);   
  }
}
