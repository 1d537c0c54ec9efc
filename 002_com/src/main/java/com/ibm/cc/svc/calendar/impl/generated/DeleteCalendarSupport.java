/*
 * Deletes a calendar through DeleteCalendarService. It runs the enable and authorization checks,
 * input validation and a snapshot before handing the removal to the subclass, and commits only
 * when asked.
 */
package com.ibm.cc.svc.calendar.impl.generated;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.svc.calendar.DeleteCalendarService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.DeleteService;

import java.util.HashMap;
import java.util.Map;

public abstract class DeleteCalendarSupport extends DeleteService<Calendar> implements DeleteCalendarService
{
   
   protected DeleteCalendarSupport()
   {
      super(DeleteCalendarService.FACTORY.getDefinition());
   }
   
   public void delete(Calendar calendar, boolean commit) throws BaseException
   {
      validateEnabled();
      
      validateAuthorized();
      
      validateInput(calendar);
      
      // Taken after validation and before the abstract delete, so it sees the calendar before any
      // deletion work begins.
      takeSnapshot(calendar);
      
      delete(calendar);
      
      if (commit)
      {
         commit();
      }
   }
   
   protected void validateInput(Calendar calendar) throws ValidationException
   {
      Map<String, Object> inputMap = createInputMap();
      // The calendar is passed as the target, the version as null, and the map is empty because
      // delete takes no other arguments.
      validateInput((Object) calendar, (Object) null, inputMap);
   }
   
   protected Map<String, Object> createInputMap()
   {
      Map<String, Object> inputMap = new HashMap<String, Object>();
      return inputMap;
   }
   
   protected abstract void delete(Calendar calendar) throws BaseException;
}
