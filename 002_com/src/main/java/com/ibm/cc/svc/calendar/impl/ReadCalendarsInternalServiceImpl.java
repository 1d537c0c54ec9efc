/*
 * Runs calendar queries directly against the current persistence session and wraps the results.
 * The public read service calls this read and turns each returned calendar into a UTC copy.
 */
package com.ibm.cc.svc.calendar.impl;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.svc.calendar.impl.generated.ReadCalendarsInternalSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.impl.DefaultReadResponse;

import java.util.List;

/**
 * The default implementation of the ReadCalendarsInternal service.
 * 
 */
public class ReadCalendarsInternalServiceImpl extends ReadCalendarsInternalSupport
{
	@Override
	protected ReadResponse<Calendar> read( ObjectQuery<Calendar> query )
	throws BaseException
	{
		// The list comes straight from the session, and the response keeps the query alongside it.
		List<Calendar> calendars = PersistenceSession.currentSession().getObjects( query );
		return new DefaultReadResponse<Calendar>( calendars, query );
	}
	
	@Override
	public Calendar findByKey(Object identity, boolean applyRowLevelSecurity) throws NoSuchObjectException{
			
			// The lookup is left to the support class, and the cast narrows its result to
			// Calendar.
			Calendar  calendar = (Calendar) super.findByKey(identity, applyRowLevelSecurity);
			return calendar;
		
	}
}
