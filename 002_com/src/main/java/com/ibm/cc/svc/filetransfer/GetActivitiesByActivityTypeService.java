/*
 * Declares a read over FileTransfer data with no server filter, taking stat unit, start and end
 * dates, start and end times, a duration count and a data visibility group, bound through FACTORY
 * to FileTransfer.DEFINITION.
 */
package com.ibm.cc.svc.filetransfer;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.FileTransfer;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.io.Serializable;
import java.util.Date;

public interface GetActivitiesByActivityTypeService
   extends Serializable
{
   public static ServiceFactory<GetActivitiesByActivityTypeService> FACTORY =
      new ServiceFactory<GetActivitiesByActivityTypeService>(FileTransfer.DEFINITION, GetActivitiesByActivityTypeService.class);
   
   public ServiceResponse read(String statUnit, Date startDate, Date endDate, Integer durationNumber, DataVisibilityGroup dvg, String startTime, String endTime, boolean commit)
      throws BaseException;
}
