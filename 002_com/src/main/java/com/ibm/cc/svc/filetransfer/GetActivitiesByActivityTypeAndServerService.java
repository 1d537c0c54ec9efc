/*
 * Declares a read over FileTransfer data for a single Server, filtered by stat unit, start and end
 * dates, start and end times, a duration count and a data visibility group. It is bound through
 * FACTORY to FileTransfer.DEFINITION and returns a ServiceResponse.
 */
package com.ibm.cc.svc.filetransfer;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.io.Serializable;
import java.util.Date;

public interface GetActivitiesByActivityTypeAndServerService
   extends Serializable
{
   public static ServiceFactory<GetActivitiesByActivityTypeAndServerService> FACTORY =
      new ServiceFactory<GetActivitiesByActivityTypeAndServerService>(FileTransfer.DEFINITION, GetActivitiesByActivityTypeAndServerService.class);
   
   public ServiceResponse read(Server serverId, String statUnit, Date startDate, Date endDate, Integer durationNumber, DataVisibilityGroup dvg, String startTime, String endTime, boolean commit)
      throws BaseException;
}
