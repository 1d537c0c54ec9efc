/*
 * Base for the event create operation: create(commit) runs the enabled and authorization checks,
 * asks the subclass for a new Event, checks its postcondition, saves it, and commits only when the
 * caller passes true.
 */
package com.ibm.cc.svc.event.impl.generated;

import com.ibm.cc.model.Event;
import com.ibm.cc.svc.event.PostEventsService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.CreateService;

import java.util.HashMap;
import java.util.Map;

public abstract class PostEventsSupport
   extends CreateService<Event>
   implements PostEventsService
{
   protected PostEventsSupport()
   {
      super(PostEventsService.FACTORY.getDefinition());
   }

   public Event create(boolean commit)
      throws BaseException
   {
      validateEnabled();
      validateAuthorized();

      // PostEventsServiceImpl throws a 404 WebServiceException here, so the save and commit below
      // are never reached through that subclass.
      Event event = create();
      validatePostcondition(event);
      saveOrUpdate(event);
      
      if (commit)
      {
         commit();
      }

      return event;
   }
   
   protected void validateInput()
      throws ValidationException
   {
      Map<String,Object> inputMap = createInputMap();
      validateInput(inputMap);
   }
   
   protected Map<String,Object> createInputMap()
   {
      // Empty because this operation takes no input values.
      Map<String,Object> inputMap = new HashMap<String,Object>();
      return inputMap;
   }
   
   protected abstract Event create()
      throws BaseException;
}
