package com.ibm.cc.svc.schedule;

import com.ibm.cc.model.Schedule;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

/**
 * The DeleteScheduleService interface defines a service for deleting Schedules.
 * An instance of this interface can be obtained through its service factory {@link #FACTORY}.
 */
public interface DeleteScheduleService extends Serializable
{
   /**
    * Factory bound to Schedule.DEFINITION through which implementations of this service are
    * obtained.
    */
   public static final ServiceFactory<DeleteScheduleService> FACTORY = new ServiceFactory<DeleteScheduleService>(Schedule.DEFINITION, DeleteScheduleService.class);
   
   /**
    * Deletes a Schedule.
    * 
    * @param schedule the Schedule to delete.
    * @param commit if true then commit the active TenX transaction.
    */
   public void delete(Schedule schedule, boolean commit)
      throws BaseException;
}
