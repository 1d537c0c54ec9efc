/*
 * Runs a calendar query through ReadCalendarsInternalService. The enable and authorization checks
 * come first, then the row-level security flag is set on the query and the subclass runs it.
 */
package com.ibm.cc.svc.calendar.impl.generated;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.svc.calendar.ReadCalendarsInternalService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ReadService;

public abstract class ReadCalendarsInternalSupport extends ReadService<Calendar> implements ReadCalendarsInternalService
{
   
   protected ReadCalendarsInternalSupport()
   {
      super(ReadCalendarsInternalService.FACTORY.getDefinition());
   }
   
   public ReadResponse<Calendar> read(ObjectQuery<Calendar> objectQuery, boolean applyRowLevelSecurity) throws BaseException
   {
      validateEnabled();
      
      validateAuthorized();
      
      // Writes the flag onto the caller's own query object, so it stays set if that object is
      // reused. A null query fails here, after the checks.
      objectQuery.setApplyRowLevelSecurity(applyRowLevelSecurity);
      return read(objectQuery);
   }
   
   protected abstract ReadResponse<Calendar> read(ObjectQuery<Calendar> objectQuery) throws BaseException;
}
