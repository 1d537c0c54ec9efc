/*
 * Declares a read over FileTransfer data for a data visibility group, filtered by stat unit, start
 * and end dates and a duration count, and bound through FACTORY to FileTransfer.DEFINITION.
 */
package com.ibm.cc.svc.filetransfer;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.FileTransfer;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.io.Serializable;
import java.util.Date;

public interface GetFileTransferStatusService
   extends Serializable
{
   public static ServiceFactory<GetFileTransferStatusService> FACTORY =
      new ServiceFactory<GetFileTransferStatusService>(FileTransfer.DEFINITION, GetFileTransferStatusService.class);
   
   public ServiceResponse read(DataVisibilityGroup dvg, String statUnit, Date startDate, Date endDate, Integer durationNumber, boolean commit)
      throws BaseException;
}
