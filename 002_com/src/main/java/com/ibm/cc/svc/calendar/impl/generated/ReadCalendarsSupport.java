/*
 * Runs a calendar query through ReadCalendarsService. It checks enable state and authorization,
 * then stores the row-level security choice on the query before the subclass's read runs it.
 */
package com.ibm.cc.svc.calendar.impl.generated;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.svc.calendar.ReadCalendarsService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ReadService;

public abstract class ReadCalendarsSupport extends ReadService<Calendar> implements ReadCalendarsService
{
   
   protected ReadCalendarsSupport()
   {
      super(ReadCalendarsService.FACTORY.getDefinition());
   }
   
   public ReadResponse<Calendar> read(ObjectQuery<Calendar> objectQuery, boolean applyRowLevelSecurity) throws BaseException
   {
      validateEnabled();
      
      validateAuthorized();
      
      // Changes the query object the caller passed in, so a reused query keeps this flag. A null
      // query throws here, once the checks have passed.
      objectQuery.setApplyRowLevelSecurity(applyRowLevelSecurity);
      return read(objectQuery);
   }
   
   protected abstract ReadResponse<Calendar> read(ObjectQuery<Calendar> objectQuery) throws BaseException;
}
