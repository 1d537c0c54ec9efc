/*
 * Serves a JSON list of completed file transfers for a request whose filter parameter packs
 * several criteria into one string. extractInputs splits that string into separate named inputs.
 * It turns the server type and dates into typed values and checks times before the generated
 * support class hands them to read. read turns each present input into an AND-ed condition, uses
 * toDate to turn date plus HHMMSS pairs into instants, and returns up to limit transfers, newest
 * first. MyForm goes the other way and writes form values back into the same filter and limit URL
 * syntax.
 */
package com.ibm.cc.svc.filetransfer.impl;

import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.svc.LegacyServiceResponse;
import com.ibm.cc.svc.filetransfer.impl.generated.GetCompletedFileListSupport;
import com.ibm.cc.svc.util.LegacyServiceForm;
import com.ibm.cc.svc.util.ServiceUtil;
import com.ibm.cc.ui.misc.DateUtil;
import com.ibm.cc.util.EntityUtil;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.TimeZone;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.json.JSONArray;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.db.svc.ServiceResponse;
import com.ibm.tenx.db.ui.EntityValues;
import com.ibm.tenx.db.ui.ServiceForm;
import com.ibm.tenx.ws.WebServiceException;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**************************************************************************
 * Lists details for completed files using an optional filter string
 * consisting of name/value pairs and an optional result limit.
 * <p>
 * filterString is a |-delimited set of name::value expressions, as follows:
 * <p><ul>
 * <li>serverType - node type id</li>
 * <li>serverName - server name</li>
 * <li>fileName - file name</li>
 * <li>startDate - yyyy-mm-dd</li>
 * <li>endDate - yyyy-mm-dd</li>
 * <li>startTime - HHMMSS</li>
 * <li>endTime - HHMMSS</li>
 * </ul><p>
 * startTime and endTime only take effect if startDate and endDate are
 * specified, respectively.
 * 
 **************************************************************************/
public class GetCompletedFileListServiceImpl extends GetCompletedFileListSupport {

   /**
    * Replaces the single filter input with one input per name::value pair, so the inherited
    * binding can match them to read's parameters. Every pair is stored under its name whether or
    * not the name is one of the documented ones.
    */
   @Override
   public Map<String,Object> extractInputs(HttpServletRequest request, Map<String,String> formData, String body, String relativeURI) throws BaseException {
      Map<String,Object> inputs = super.extractInputs(request, formData, body, relativeURI);
      
      // Parse the filter parameter
      String filter = (String) inputs.get("filter");
      if (filter != null) {
         
         // The bar sits in a character class because split takes a regular expression, and a bare
         // | would match the empty string. Example: "serverName::s1|fileName::f" yields the pairs
         // "serverName::s1" and "fileName::f".
         for (String param : filter.split("[|]")) {
            
            // Split parameter into name and value.
            int index = param.indexOf("::");
            // Only the first :: divides name from value, so a value may itself contain ::. A pair
            // with no separator fails the whole request with 400.
            if (index == -1) {
               throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST, "Filter parameters should be in name::value format.");
            }
            String name = param.substring(0, index);
            String stringValue = param.substring(index+2);
            Object value = stringValue;

            // A non-numeric id is reported as a missing node type rather than as a bad request. A
            // numeric id is looked up, and the node type entity replaces the string.
            if (name.equals("serverType")) {
               try {
                  Long.parseLong(stringValue);
               } catch (NumberFormatException e) {
                  throw new NoSuchObjectException(NodeType.class, stringValue);
               }
               value = NodeType.findByKey(stringValue);
            }
            else if (name.equals("startDate") || name.equals("endDate")) {
               try {
                  SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                  // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                  // rolling them over into the next year.
                  format.setLenient(false);
                  value = format.parse(stringValue);
               } catch (ParseException e) {
                  throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST, name + " value is invalid.");
               }
            }
            else if (name.equals("startTime") || name.equals("endTime")) {
               // The converted result is discarded. The call only runs toDate's HHMMSS checks, so
               // a malformed time fails here with 400, while the raw string is kept for read.
               toDate(new Date(), stringValue);
            }
            
            // Update the parameter
            inputs.put(name, value);
         }
         // Removing filter stops the packed string from also being passed on as an input of its
         // own.
         inputs.remove("filter");
      }
      
      return inputs;
   }

   @Override
   protected ServiceResponse read(NodeType serverType, String serverName, String fileName, Date startDate, Date endDate, String startTime, String endTime, String qualityType, Integer limit) throws BaseException {
      // Only JSON output is produced, so a request for any other media type is refused before
      // querying.
      ServiceUtil.assertRequestedMediaType(getRequestedMediaTypes(), MediaType.JSON);
      // 1000 is the same default that MyForm leaves out of the URL.
      if (limit == null) {
         limit = 1000;
      }
      
      // Query WHERE clause
      Expression where = null;
      // Each present input adds one condition joined with Expression.and, so any combination of
      // criteria, including none, can be sent.
      if (serverType != null) {
         where = Expression.and(where, FileTransfer.SERVER.append(Server.TYPE).isEqualTo(serverType));
      }
      if (serverName != null) {
         where = Expression.and(where, FileTransfer.SERVER.append(Server.NAME).isEqualTo(serverName));
      }
      // The file name is matched case-insensitively with LIKE against both the local and the
      // remote name, and a match on either one is enough.
      if (fileName != null) {
         where = Expression.and(where, FileTransfer.LOCAL_FILE_NAME.isLikeIgnoreCase(fileName).or(FileTransfer.REMOTE_FILE_NAME.isLikeIgnoreCase(fileName)));
      }
      // A missing startTime defaults to midnight, and a missing endTime defaults to 235959. A bare
      // date range therefore covers whole days, from the first second of the start date to the
      // last whole second of the end date.
      if (startDate != null) {
         if (startTime == null) {
            startTime = "000000";
         }
         where = Expression.and(where, FileTransfer.STARTED.isGreaterThanOrEqualTo(toDate(startDate, startTime)));
      }
      if (endDate != null) {
         if (endTime == null) {
            endTime = "235959";
         }
         where = Expression.and(where, FileTransfer.ENDED.isLessThanOrEqualTo(toDate(endDate, endTime)));
      }
      // Only SUCCESS and FAILURE, in any letter case, narrow the status. Any other qualityType
      // adds no condition.
      if(qualityType != null){
    	  if(qualityType.equalsIgnoreCase("SUCCESS")){
    		  where = Expression.and(where, FileTransfer.STATUS.isEqualTo(FileTransfer.Status.SUCCESS));
    	  }else if(qualityType.equalsIgnoreCase("FAILURE")){
    		  where = Expression.and(where, FileTransfer.STATUS.isEqualTo(FileTransfer.Status.FAILED));
    	  }
      }
      
      // Run query ordered by the descending ended date
      ObjectQuery<FileTransfer> query = FileTransfer.select().orderBy(FileTransfer.ENDED, OrderBy.Direction.DESCENDING);
      // With no criteria the query has no WHERE clause, so all transfers are candidates.
      if (where != null) {
         query.setWhere(where);
      }
      // Starting at row 0 with limit as the maximum returns the newest limit transfers, given the
      // descending ENDED order.
      query.setFirstResult(0);
      query.setMaxResults(limit);
      List<FileTransfer> transfers = query.execute();
      int numTransfers = transfers.size();
      
      // Build data results
      JSONObject data = new JSONObject();
      // totalItems counts the rows actually returned, so it is at most limit.
      data.setValue("totalItems", numTransfers);
      JSONArray array = new JSONArray();
      
      // Loads the process and server references for the whole list before the loop serializes each
      // transfer with toJSON.
      EntityUtil.preload(transfers, FileTransfer.PROCESS);
      EntityUtil.preload(transfers, FileTransfer.SERVER);
      for (int i=0; i<numTransfers; i++) {
         FileTransfer transfer = transfers.get(i);
         array.add(transfer.toJSON());
      }
      data.setValue("files", array);
      return new LegacyServiceResponse(data);
   }
   
   
   /************************************************************************
    * Converts a date and a time into a date.
    * <p>
    * The date will be a specific date (based on year, month, day) in config
    * context calendar. The time will be based on hours, minutes and seconds.
    * The resulting date will be a date (in UTC form, with fractional seconds
    * set to 0) which is equivalent to the provided config calendar date/time.
    * 
    * @param date The date (interpreted in a config calendar, with no milliseconds).
    * @param time The HHMMSS portion of the date.
    * 
    * @return Date a specific date (with no milliseconds)
    ************************************************************************/
   private static Date toDate(Date date, String time) throws WebServiceException {
      // A null date or time returns date unchanged. read never passes a null time, because it
      // fills in a default first.
      if (date != null && time != null) {
         
         // Validate time format
         if (time.length() != 6) {
            // Length is checked first so the fixed substring ranges below cannot go out of bounds.
            // For example, "9000" fails here.
            throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST, "Time format is HHMMSS.");
         }
         int hours = 0;
         int mins = 0;
         int secs = 0;
         try {
            // parseInt accepts a sign, so "-10000" parses hours as -1, which the range check below
            // rejects. Non-digits throw and are turned into the same 400.
            hours = Integer.parseInt(time.substring(0, 2));
            mins = Integer.parseInt(time.substring(2, 4));
            secs = Integer.parseInt(time.substring(4));
         } catch (Throwable t) {
            throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST, "Time format is HHMMSS.");
         }
         if ((hours < 0 || hours > 24) ||
             (mins < 0 || mins > 59) || 
             (secs < 0 || secs > 59)) {
            // Parsed values outside the allowed ranges get the same message as a badly shaped
            // string.
            throw new WebServiceException(HttpServletResponse.SC_BAD_REQUEST, "Time format is HHMMSS.");
         }
         
         // Create the resulting UTC datetime
         Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
         // The fields are set in UTC, but the calendar day is taken from the date as parsed in the local zone.
         Calendar local = Calendar.getInstance();
         local.setTime(date);
         // clear() drops the current time of day and milliseconds, so only the fields set below
         // define the result.
         cal.clear();
         cal.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DATE));
         cal.set(Calendar.HOUR_OF_DAY, hours);
         cal.set(Calendar.MINUTE, mins);
         cal.set(Calendar.SECOND, secs);
         cal.set(Calendar.MILLISECOND, 0);
         
         // Remove the timezone offset to get to a vanilla UTC and
         // return the resulting date.
         int offset = DateUtil.getRoundedContextCal().getTimeZone().getOffset(System.currentTimeMillis());
         // Subtracting the context zone's offset turns the wall-clock fields, which were set in
         // UTC, into the instant at which that wall clock occurs in the context zone. Example:
         // with a +2h offset, fields of 08:00:00 become 06:00:00 UTC. The offset used is the one
         // in effect now, not at the target date.
         cal.add(Calendar.MILLISECOND, -offset);
         date = cal.getTime();
      }
      return date;
   }
   
   
   @Override
   public ServiceForm createForm(EntityDefinition entityDefn, OperationDefinition opDefn, Entity entity, String url, MediaType mediaType) {
      // Supplies MyForm so that the service form builds URLs in this service's filter syntax.
      return new MyForm(entityDefn, opDefn, entity, url, mediaType);
   }

   
   /**
    * Rebuilds the request URL from form input values, in the filter and limit format that
    * extractInputs parses.
    */
   private static final class MyForm extends LegacyServiceForm {
      
      public MyForm(EntityDefinition entityDefn, OperationDefinition opDefn, Entity entity, String url, MediaType mediaType) {
         super(entityDefn, opDefn, entity, url, mediaType);
      }
      
      protected void updateURL(URL context) {         
         Map<Attribute,Object> inputValues = getInputValues();
         StringBuffer url = new StringBuffer();
         url.append(getOperationDefinition().getURL(context).toExternalForm());
         StringBuffer filter = new StringBuffer();
         // limit starts at read's default of 1000 and is written to the URL only when a different
         // value was entered.
         int limit = 1000;
         for (Attribute input : inputValues.keySet()) {
            String name = input.getName();
            
            if (name.equals("limit")) {
               if (inputValues.get(input) != null) {
                  limit = (Integer) inputValues.get(input);
               }
            }
            else {            
               Object value = inputValues.get(input);
               String stringValue = null;
               // Node types become their numeric id and dates become yyyy-MM-dd, the forms that
               // extractInputs parses back. Entity references use their key.
               if (value instanceof NodeType) {
                  stringValue = "" + ((NodeType)value).getId();
               }
               else if (value instanceof EntityValues) {
                  stringValue = ((EntityValues)value).getKey();
               }
               else if (value instanceof Date) {
                  stringValue = new SimpleDateFormat("yyyy-MM-dd").format((Date)value);
               }
               else {
                  stringValue = StringUtil.toString(inputValues.get(input));
               }
               
               // A null value adds nothing, so unset form fields produce no filter pair.
               if (stringValue != null) {
                  if (filter.length() > 0) {
                     filter.append("|");
                  }
                  filter.append(name);
                  filter.append("::");
                  try {
                     // The JVM must always support UTF-8, so the exception branch is not expected
                     // to run.
                     filter.append(URLEncoder.encode(stringValue, "UTF-8"));
                  } catch (UnsupportedEncodingException e) {
                     throw new IllegalStateException(e);
                  }
               }
            }
         }
         if (filter.length() > 0) {
            url.append("?filter=");
            url.append(filter);
         }
         // Example: limit 50 with no filter appends "?limit=50". With a filter it appends
         // "&limit=50" after the filter.
         if (limit != 1000) {
            if (filter.length() > 0) {
               url.append("&");
            }
            else {
               url.append("?");
            }
            url.append("limit=");
            url.append(limit);
         }
         getURL().setValue(url.toString());
      }
   }
}
