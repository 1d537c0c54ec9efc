package com.ibm.cc.svc.calendar.impl;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.svc.calendar.ReadCalendarsInternalService;
import com.ibm.cc.svc.calendar.impl.generated.ReadCalendarsSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.impl.DefaultReadResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The default implementation of the ReadCalendars service.
 * 
 */
public class ReadCalendarsServiceImpl extends ReadCalendarsSupport
{
    @Override
    protected ReadResponse<Calendar> read( ObjectQuery<Calendar> query )
            throws BaseException
    {
        // need to invoke internal service
        ReadCalendarsInternalService svc = ReadCalendarsInternalService.FACTORY.newInstance();          
        // Keeps the caller's row-level security setting when passing the query to the internal
        // service.
        List<Calendar> calendars = svc.read( query, query.shouldApplyRowLevelSecurity() ).list();
       
        // Each calendar is converted to UTC on the way out, so callers of this service see
        // converted values and internal callers see stored ones.
        List<Calendar >denormalizedCalendars = new ArrayList<Calendar>(calendars.size()); 
        // An empty result skips the loop and yields an empty response built from the same query.
        if(calendars!=null && calendars.size()>0){
            for(Calendar cal : calendars){                  
                denormalizedCalendars.add( Calendar.changeCalendarToUTC(cal) );                   
            }//for
            
        }//if
        
        return new DefaultReadResponse<Calendar>( denormalizedCalendars, query );
    }
    
    @Override
    public Calendar findByKey(Object identity, boolean applyRowLevelSecurity) throws NoSuchObjectException{
        
            
            // The stored calendar itself, not a UTC copy: the calendar found by key is the one an
            // update or a delete changes.
            Calendar  calendar = (Calendar) super.findByKey(identity, applyRowLevelSecurity);
            return calendar;
        
        
            
    }
    
}
