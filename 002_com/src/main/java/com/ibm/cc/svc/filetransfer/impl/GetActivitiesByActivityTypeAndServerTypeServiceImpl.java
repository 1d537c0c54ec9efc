/*
 * Implements the per-server-type read: dvg values are resolved through ParameterUtil.getDvg while
 * other values use the default conversion, and the query is handed to
 * GetActivitiesByActivityTypeServiceImpl with the server type set and the server left null.
 */
package com.ibm.cc.svc.filetransfer.impl;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.svc.filetransfer.impl.generated.GetActivitiesByActivityTypeAndServerTypeSupport;
import com.ibm.cc.svc.util.ParameterUtil;
import com.ibm.cc.svc.util.ServiceUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.db.svc.ServiceResponse;
import com.ibm.tenx.db.ui.ServiceForm;

import java.util.Date;

public class GetActivitiesByActivityTypeAndServerTypeServiceImpl
   extends GetActivitiesByActivityTypeAndServerTypeSupport
{
   @Override
   protected Object toValue(Entity parentEntity, Attribute attribute, Object value)
      throws BaseException
   {
      if (attribute.getName().equals("dvg"))
      {
         return ParameterUtil.getDvg(value);
      }
      else
      {
         return super.toValue(parentEntity, attribute, value);
      }
   }
   
   @Override
   protected ServiceResponse read(NodeType serverType, String statUnit, Date startDate, Date endDate, Integer durationNumber, DataVisibilityGroup dvg, String startTime, String endTime)
      throws BaseException
   {
      // The JSON media-type check runs before the delegate is built.
      ServiceUtil.assertRequestedMediaType(getRequestedMediaTypes(), MediaType.JSON);
      
      // Uses the same delegate as the per-server variant, with serverType in the eighth argument
      // and null for the server in the ninth; startTime and endTime move ahead of durationNumber.
      return new GetActivitiesByActivityTypeServiceImpl().read(statUnit, startDate, endDate, startTime, endTime, durationNumber, dvg, serverType, null);
   }
   
   @Override
   public ServiceForm createForm(EntityDefinition entityDefn, OperationDefinition opDefn, Entity entity, String url, MediaType mediaType)
   {
      // Shares GetActivitiesForm with the per-server variant, so changes to that form affect both
      // operations.
      return new GetActivitiesForm(entityDefn, opDefn, entity, url, mediaType);
   }
}
