/*
 * Returns success and failure counts for file transfers of every status, under the JSON key
 * "transferQualities". toValue resolves the dvg input, and read delegates all counting to
 * GetFileTransferStatusByQualityTypeServiceImpl with no quality type. MyForm writes each set form
 * value as a query parameter on the operation URL.
 */
package com.ibm.cc.svc.filetransfer.impl;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.svc.filetransfer.impl.generated.GetFileTransferStatusSupport;
import com.ibm.cc.svc.util.LegacyServiceForm;
import com.ibm.cc.svc.util.ParameterUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.db.svc.ServiceResponse;
import com.ibm.tenx.db.ui.EntityValues;
import com.ibm.tenx.db.ui.ServiceForm;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**************************************************************************
 * Obtains the number of successful and the number of failed file transfers
 * that have occurred within a specifed date range.
 * 
 **************************************************************************/
public class GetFileTransferStatusServiceImpl extends GetFileTransferStatusSupport {

   @Override
   protected Object toValue(Entity parentEntity, Attribute attribute, Object value) throws BaseException {
      
      // The dvg input is resolved through ParameterUtil; every other attribute uses the inherited
      // conversion.
      if (attribute.getName().equals("dvg")) {
         return ParameterUtil.getDvg(value);
      }
      
      return super.toValue(parentEntity, attribute, value);
   }

   @Override
   protected ServiceResponse read(DataVisibilityGroup dvg, String statUnit, Date startDate, Date endDate,
         Integer durationNumber) throws BaseException {
      // A null qualityType counts success, complete-with-errors and failed transfers, and the
      // response holds both a SUCCESS and a FAIL entry. Date validation and defaults are those of
      // the delegated read.
      return new GetFileTransferStatusByQualityTypeServiceImpl().read(null, dvg, statUnit, startDate, endDate, durationNumber, "transferQualities");
   }
   
   
   @Override
   public ServiceForm createForm(EntityDefinition entityDefn, OperationDefinition opDefn, Entity entity, String url, MediaType mediaType) {
      return new MyForm(entityDefn, opDefn, entity, url, mediaType);
   }

   
   private static final class MyForm extends LegacyServiceForm {
      
      public MyForm(EntityDefinition entityDefn, OperationDefinition opDefn, Entity entity, String url, MediaType mediaType) {
         super(entityDefn, opDefn, entity, url, mediaType);
      }
      
      /**
       * Each non-null form value becomes a name=value query parameter. Unlike the quality-type
       * form, no value goes into the URL path.
       */
      protected void updateURL(URL context) {         
         Map<Attribute,Object> inputValues = getInputValues();
         
         // Build the URL parameter list
         StringBuffer parameters = new StringBuffer();
         for (Attribute input : inputValues.keySet()) {
            Object value = inputValues.get(input);
            if (value != null) {

               // Add the value to the url.
               if (parameters.length() == 0) {
                  // The first parameter opens the query string with ?, and each later one is
                  // joined with &.
                  parameters.append("?");
               }
               else {
                  parameters.append("&");
               }
            
               // A dvg value is turned from its key into the group's name. Other entity values use
               // their key, and dates are written as yyyy-MM-dd.
               if (value instanceof EntityValues) {
                  value = ((EntityValues)value).getKey();
                  if (input.getName().equals("dvg")) {
                     value = DataVisibilityGroup.findByKey(StringUtil.toString(value)).getName();
                  }
               }
               else if (value instanceof Date) {
                  value = new SimpleDateFormat("yyyy-MM-dd").format((Date)value);
               }
               parameters.append(input.getName());
               parameters.append("=");
               parameters.append(value);
            }
         }
         
         StringBuffer url = new StringBuffer();
         url.append(getOperationDefinition().getURL(context).toExternalForm());
         url.append(parameters);
         getURL().setValue(url.toString());
      }
   }
}
