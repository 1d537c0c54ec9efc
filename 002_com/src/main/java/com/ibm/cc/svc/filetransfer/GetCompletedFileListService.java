/*
 * Declares a read over FileTransfer data keyed by server type, server name and file name, plus
 * stat unit, date and time ranges and a duration count, bound through FACTORY to
 * FileTransfer.DEFINITION.
 */
package com.ibm.cc.svc.filetransfer;

import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.model.NodeType;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.io.Serializable;
import java.util.Date;

public interface GetCompletedFileListService
   extends Serializable
{
   public static ServiceFactory<GetCompletedFileListService> FACTORY =
      new ServiceFactory<GetCompletedFileListService>(FileTransfer.DEFINITION, GetCompletedFileListService.class);
   
   public ServiceResponse read(NodeType serverType, String serverName, String statUnit, Date startDate, Date endDate, String startTime, String endTime, String fileName, Integer durationNumber, boolean commit)
      throws BaseException;
}
