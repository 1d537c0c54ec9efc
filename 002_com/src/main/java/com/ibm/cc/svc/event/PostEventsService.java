/*
 * Declares the create operation for Event records and binds it, through FACTORY, to
 * Event.DEFINITION so that implementations can be obtained for that entity.
 */
package com.ibm.cc.svc.event;

import com.ibm.cc.model.Event;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

public interface PostEventsService
   extends Serializable
{
   public static ServiceFactory<PostEventsService> FACTORY =
      new ServiceFactory<PostEventsService>(Event.DEFINITION, PostEventsService.class);
   
   public Event create(boolean commit)
      throws BaseException;
}
