/*
 * Declares a read over FileTransfer data for a single NodeType, filtered by stat unit, start and
 * end dates, start and end times, a duration count and a data visibility group. It is bound
 * through FACTORY to FileTransfer.DEFINITION and returns a ServiceResponse.
 */
package com.ibm.cc.svc.filetransfer;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.model.NodeType;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.io.Serializable;
import java.util.Date;

public interface GetActivitiesByActivityTypeAndServerTypeService
   extends Serializable
{
   public static ServiceFactory<GetActivitiesByActivityTypeAndServerTypeService> FACTORY =
      new ServiceFactory<GetActivitiesByActivityTypeAndServerTypeService>(FileTransfer.DEFINITION, GetActivitiesByActivityTypeAndServerTypeService.class);
   
   public ServiceResponse read(NodeType serverType, String statUnit, Date startDate, Date endDate, Integer durationNumber, DataVisibilityGroup dvg, String startTime, String endTime, boolean commit)
      throws BaseException;
}
