/*
 * Declares a read over FileTransfer data for a quality type and data visibility group, filtered by
 * stat unit, start and end dates and a duration count, with no time-of-day bounds, bound through
 * FACTORY to FileTransfer.DEFINITION.
 */
package com.ibm.cc.svc.filetransfer;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.FileTransfer;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.io.Serializable;
import java.util.Date;

public interface GetFileTransferStatusByQualityTypeService
   extends Serializable
{
   public static ServiceFactory<GetFileTransferStatusByQualityTypeService> FACTORY =
      new ServiceFactory<GetFileTransferStatusByQualityTypeService>(FileTransfer.DEFINITION, GetFileTransferStatusByQualityTypeService.class);
   
   public ServiceResponse read(String qualityType, DataVisibilityGroup dvg, String statUnit, Date startDate, Date endDate, Integer durationNumber, boolean commit)
      throws BaseException;
}
