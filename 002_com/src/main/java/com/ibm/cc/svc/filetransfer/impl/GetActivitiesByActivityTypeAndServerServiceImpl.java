/*
 * Implements the per-server read by converting request values, checking for a JSON response, and
 * handing the query to GetActivitiesByActivityTypeServiceImpl with the server set and the server
 * type left null; forms for the operation come from GetActivitiesForm.
 */
package com.ibm.cc.svc.filetransfer.impl;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Server;
import com.ibm.cc.svc.filetransfer.impl.generated.GetActivitiesByActivityTypeAndServerSupport;
import com.ibm.cc.svc.util.ParameterUtil;
import com.ibm.cc.svc.util.ServiceUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.db.svc.ServiceResponse;
import com.ibm.tenx.db.ui.ServiceForm;

import java.util.Date;

public class GetActivitiesByActivityTypeAndServerServiceImpl
   extends GetActivitiesByActivityTypeAndServerSupport
{
   @Override
   protected Object toValue(Entity parentEntity, Attribute attribute, Object value)
      throws BaseException
   {
      // The dvg parameter is resolved through ParameterUtil.getDvg, and serverId arrives as a
      // server name that is looked up with Server.findByName; every other attribute uses the
      // default conversion.
      if (attribute.getName().equals("dvg"))
      {
         return ParameterUtil.getDvg(value);
      }
      else if (attribute.getName().equals("serverId"))
      {
         return Server.findByName(StringUtil.toString(value));
      }
      else
      {
         return super.toValue(parentEntity, attribute, value);
      }
   }
   
   @Override
   protected ServiceResponse read(Server serverId, String statUnit, Date startDate, Date endDate, Integer durationNumber, DataVisibilityGroup dvg, String startTime, String endTime)
      throws BaseException
   {
      // Checks the requested media types against JSON before any query runs.
      ServiceUtil.assertRequestedMediaType(getRequestedMediaTypes(), MediaType.JSON);
      
      // The delegate takes startTime and endTime before durationNumber, then dvg, the server type
      // and the server, so the arguments are reordered here, with null filling the server type
      // slot.
      return new GetActivitiesByActivityTypeServiceImpl().read(statUnit, startDate, endDate, startTime, endTime, durationNumber, dvg, null, serverId);
   }
   
   @Override
   public ServiceForm createForm(EntityDefinition entityDefn, OperationDefinition opDefn, Entity entity, String url, MediaType mediaType)
   {
      return new GetActivitiesForm(entityDefn, opDefn, entity, url, mediaType);
   }
}
