/*
 * Counts file transfers by outcome within a date window and returns the totals as JSON, together
 * with the window bounds. toValue resolves the dvg input to a data visibility group. The public
 * read checks the media type and delegates to the package-level read, which the sibling status
 * service also calls with its own element name. That read validates the date and duration
 * combination, maps qualityType to status codes, and groups matching transfers by status with
 * COUNT. It then folds the counts into a success total and a failure total. MyForm builds the
 * matching URL, placing qualityTypeId in the path and every other set value in the query string.
 */
package com.ibm.cc.svc.filetransfer.impl;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.generated.FileTransfer;
import com.ibm.cc.svc.LegacyServiceResponse;
import com.ibm.cc.svc.filetransfer.impl.generated.GetFileTransferStatusByQualityTypeSupport;
import com.ibm.cc.svc.util.LegacyServiceForm;
import com.ibm.cc.svc.util.ParameterUtil;
import com.ibm.cc.svc.util.ServiceUtil;
import com.ibm.cc.ui.misc.DateUtil;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.TimeZone;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.json.JSONArray;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.GroupByQuery;
import com.ibm.tenx.db.GroupByResult;
import com.ibm.saas.db.doc.Aggregation.Function;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.db.svc.ServiceResponse;
import com.ibm.tenx.db.ui.EntityValues;
import com.ibm.tenx.db.ui.ServiceForm;
import com.ibm.tenx.ws.WebServiceException;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**************************************************************************
 * Obtains the number of successful and the number of failed file transfers
 * that have occurred within a specifed date range.
 *
 **************************************************************************/
public class GetFileTransferStatusByQualityTypeServiceImpl extends GetFileTransferStatusByQualityTypeSupport {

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
   protected ServiceResponse read(String qualityType, DataVisibilityGroup dvg, String statUnit, Date startDate, Date endDate, Integer durationNumber) throws BaseException {
      ServiceUtil.assertRequestedMediaType(getRequestedMediaTypes(), MediaType.JSON);
      // The element name becomes the top-level key of the JSON response.
      return read(qualityType, dvg, statUnit, startDate, endDate, durationNumber, "transferQualitiesByStatType");
   }
   
   /**
    * Package-level so that GetFileTransferStatusServiceImpl can reuse it under a different element
    * name. elementName sets the key under which the result object is placed.
    */
   ServiceResponse read(String qualityType, DataVisibilityGroup dvg, String statUnit, Date startDate, Date endDate, Integer durationNumber, String elementName) throws WebServiceException {
      
      // Validate parameters
      if (startDate != null && endDate == null) {
         // An explicit range needs both dates and excludes durationNumber. Example: startDate
         // together with durationNumber gives 400, while neither date gives a window counted back
         // in days.
         throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST, "If startDate is specified, endDate must also be specified.");
      }
      else if (startDate != null && durationNumber != null) {
         throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST, "If startDate is specified, durationNumber must not be specified.");
      }
      else if (startDate == null && endDate != null) {
         throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST, "If endDate is specified, startDate must also be specified.");
      }
      else if (durationNumber != null && durationNumber <= 0) {
         throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST, "durationNumber is invalid.");
      }
      
      // Build the list of db statues
      List<String> statuses = new ArrayList<String>(2);
      // A null qualityType counts all three statuses. XFER_SUCCESS counts success and
      // complete-with-errors, and XFER_FAIL counts failed only. Any other value adds no status at
      // all.
      if (qualityType == null) {
         statuses.add(FileTransfer.Status.SUCCESS.getCode());
         statuses.add(FileTransfer.Status.COMPLETE_WITH_ERRORS.getCode());
         statuses.add(FileTransfer.Status.FAILED.getCode());
      }
      else if (qualityType.equalsIgnoreCase("XFER_SUCCESS")) {
         statuses.add(FileTransfer.Status.SUCCESS.getCode());
         statuses.add(FileTransfer.Status.COMPLETE_WITH_ERRORS.getCode());
      }
      else if (qualityType.equalsIgnoreCase("XFER_FAIL")) {
         statuses.add(FileTransfer.Status.FAILED.getCode());
      }

      // Create query WHERE clause
      Expression where = com.ibm.cc.model.FileTransfer.STATUS.isIn(statuses);
      // Both bounds are shifted by the context zone's current offset. The end date is first pushed
      // to 23:59:59.999, so its whole day is included. Example: with a +1h offset, an end date at
      // 00:00 becomes 22:59:59.999 UTC of that day.
      if (startDate != null) {
         Calendar cal = DateUtil.getRoundedContextCal();
         int offsetUTC = cal.getTimeZone().getOffset(System.currentTimeMillis());
         cal.setTime(startDate);
         cal.add(Calendar.MILLISECOND, -offsetUTC);
         startDate = cal.getTime();
         cal.setTime(endDate);
         cal.add(Calendar.HOUR_OF_DAY, 23);
         cal.add(Calendar.MINUTE, 59);
         cal.add(Calendar.SECOND, 59);
         cal.add(Calendar.MILLISECOND, 999);
         cal.add(Calendar.MILLISECOND, -offsetUTC);
         endDate = cal.getTime();
         where = where.and(com.ibm.cc.model.FileTransfer.STARTED.between(startDate, endDate));
      }
      else {
         // Without dates, the window starts durationNumber days before the context calendar's
         // value, 30 days by default.
         if (durationNumber == null) {
            durationNumber = 30;
         }
         Calendar cal = DateUtil.getRoundedContextCal();
         cal.add(Calendar.DATE, -1 * durationNumber);
         startDate = cal.getTime();
         // endDate is set to now only for the response. The query in this branch has a lower bound
         // only.
         endDate = new Date();
         where = where.and(com.ibm.cc.model.FileTransfer.STARTED.isGreaterThanOrEqualTo(cal.getTime()));
      }
      // A group restricts the count to transfers whose visibility groups include it.
      if (dvg != null) {
         where = where.and(com.ibm.cc.model.FileTransfer.DATA_VISIBILITY_GROUPS.anyAreEqualTo(dvg));
      }

      // Run the query, counting transfers per status.
      GroupByQuery<com.ibm.cc.model.FileTransfer> groupBy = 
         new GroupByQuery<com.ibm.cc.model.FileTransfer>(com.ibm.cc.model.FileTransfer.DEFINITION, new Attribute[] {com.ibm.cc.model.FileTransfer.STATUS});
      groupBy.setWhere(where);
      
      // COUNT is grouped by status, so each result carries one status code and the number of
      // transfers with it.
      List<GroupByResult> results = groupBy.execute(Function.COUNT, null);
      int numSuccess = 0;
      int numFailed = 0;
      for (GroupByResult result : results) {
         switch (com.ibm.cc.model.FileTransfer.parseStatus((String) result.getValue(com.ibm.cc.model.FileTransfer.STATUS))) {
            // Complete-with-errors falls through into the success case, so both statuses add to
            // the same success total.
            case SUCCESS:
            case COMPLETE_WITH_ERRORS:
               numSuccess += result.getCount().intValue();
               break;
            case FAILED:
               numFailed = result.getCount().intValue();
               break;
         }
      }
      
      // Build data results
      SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
      // The offset comes from the JVM default zone at the current moment, not from the context
      // zone used for the query. It is reported as both the from and to offset.
      long offset = TimeZone.getDefault().getOffset(new Date().getTime());
      JSONObject data = new JSONObject();
      
      JSONObject qualities = new JSONObject();
      // fromTime and toTime are formatted MM/dd/yyyy with the formatter's default zone, while the
      // millisecond fields carry the raw instants.
      qualities.setValue("fromTimeInMillis", startDate.getTime());
      qualities.setValue("serverConfigured", true);
      qualities.setValue("toTimeETZOffSet", offset);
      qualities.setValue("fromTime", dateFormat.format(startDate));
      qualities.setValue("toTime", dateFormat.format(endDate));
      qualities.setValue("fromTimeETZOffSet", offset);
      qualities.setValue("toTimeInMillis", endDate.getTime());
      
      JSONArray transferQualities = new JSONArray();
      
      // Entries appear only for the requested outcome. A null qualityType yields both SUCCESS and
      // FAIL.
      if (qualityType == null || qualityType.equalsIgnoreCase("XFER_SUCCESS")) {
         JSONObject success = new JSONObject();
         success.setValue("count", numSuccess);
         success.setValue("status", "SUCCESS");
         transferQualities.add(success);
      }
      
      if (qualityType == null || qualityType.equalsIgnoreCase("XFER_FAIL")) {
         JSONObject fail = new JSONObject();
         fail.setValue("count", numFailed);
         fail.setValue("status", "FAIL");
         transferQualities.add(fail);
      }
      
      qualities.setValue("transferQualities", transferQualities);
      data.setValue(elementName, qualities);
      return new LegacyServiceResponse(data);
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
       * qualityTypeId replaces a placeholder in the operation's URL template. Every other non-null
       * value is appended as a query parameter.
       */
      protected void updateURL(URL context) {         
         Map<Attribute,Object> inputValues = getInputValues();
         
         // Build the URL parameter list
         StringBuffer parameters = new StringBuffer();
         String qualityType = null;
         for (Attribute input : inputValues.keySet()) {
            Object value = inputValues.get(input);
            if (value != null) {

               if (input.getName().equalsIgnoreCase("qualityTypeId")) {
                  qualityType = (String) value;
               }
               else {
               
                  // Add the value to the url.
                  if (parameters.length() == 0) {
                     // The first parameter opens the query string with ?, and each later one is
                     // joined with &.
                     parameters.append("?");
                  }
                  else {
                     parameters.append("&");
                  }
               
                  // A dvg value is turned from its key into the group's name. Other entity values
                  // use their key, and dates are written as yyyy-MM-dd.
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
         }
         
         String url = getOperationDefinition().getURL(context).toExternalForm();
         if (qualityType != null) {
            // The {qualityTypeId} placeholder is filled only when a quality type was entered;
            // otherwise the template is left as it is.
            url = StringUtil.replace(url, "{qualityTypeId}", qualityType);
         }
         url += parameters;
         
         getURL().setValue(url);
      }
   }
}
