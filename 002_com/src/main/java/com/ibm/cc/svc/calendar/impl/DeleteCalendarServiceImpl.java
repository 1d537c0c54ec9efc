/*
 * Deletes a calendar through the current persistence session, once the precondition check allows
 * it.
 */
package com.ibm.cc.svc.calendar.impl;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.svc.calendar.impl.generated.DeleteCalendarSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.PersistenceSession;

public class DeleteCalendarServiceImpl extends DeleteCalendarSupport
{
	@Override
	protected void validatePrecondition( Entity entity )
	throws ValidationException
	{
		super.validatePrecondition( entity );

		// The inherited checks run first. A calendar for which isSimpleSLC is true is then refused
		// with a ValidationException, so it never reaches delete.
		if ( ((Calendar)entity).isSimpleSLC() )
			throw new ValidationException( Messages.SIMPLE_SLC_RELATIONSHIP_DELETE_MSG );
	}
	
	@Override
	protected void delete( Calendar calendar )
	throws BaseException
	{
		PersistenceSession.currentSession().delete(calendar);
	}
}
