/*
 * Deletes Schedules through the current persistence session, after adding a precondition that
 * refuses any schedule flagged as a simple SLC.
 */
package com.ibm.cc.svc.schedule.impl;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.svc.schedule.impl.generated.DeleteScheduleSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.PersistenceSession;

/**
 * Implementation of the Schedule service for deleting Schedules.
 */
public class DeleteScheduleServiceImpl extends DeleteScheduleSupport
{
   @Override
   protected void validatePrecondition(Entity entity)
      throws ValidationException
   {
      // The inherited checks run first, so their failures surface before the simple SLC rule; that
      // rule throws a ValidationException carrying the matching message.
      super.validatePrecondition(entity);
      Schedule schedule = (Schedule)entity;
      if(schedule.isSimpleSLC())
      {
         throw new ValidationException(Messages.SIMPLE_SLC_RELATIONSHIP_DELETE_MSG);
      }
   }
   
   @Override
   protected void delete(Schedule schedule)
      throws BaseException
   {
      PersistenceSession session = PersistenceSession.currentSession();
      session.delete(schedule);
   }
}
