package com.ibm.cc.svc.event.impl;

import com.ibm.cc.model.Event;
import com.ibm.cc.svc.event.impl.generated.PostEventsSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.ws.WebServiceException;

public class PostEventsServiceImpl
   extends PostEventsSupport
{
   @Override
   protected Event create()
      throws BaseException
   {
      // The POST /events service is intentionally disabled
      // Users should be redirected to the bulk service at POST /events/_bulk_docs
      throw new WebServiceException(404, "Please post events to /sccwebclient/events/_bulk_docs.");
   }
}
