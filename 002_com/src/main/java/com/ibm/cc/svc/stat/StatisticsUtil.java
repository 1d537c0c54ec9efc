/*
 * Fetches daily transfer-volume statistics from a REST endpoint for a date range and turns the
 * JSON reply into Statistic objects. The request asks for every day from the range start up to now
 * and sends along the current web context's cookies. The results are then cut back to entries
 * whose timestamps fall inside the range. getStatisticsViaRest does the request, parsing and
 * filtering, and createStat converts one JSON entry.
 */
package com.ibm.cc.svc.stat;

import com.google.gson.Gson;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Statistic;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.http.HttpResponse;
import com.ibm.saas.core.http.HttpUtil;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.util.DateRange;
import com.ibm.tenx.ui.WebAppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;

public class StatisticsUtil {

  /**
   * Private constructor, because the class holds only static methods.
   */
  private StatisticsUtil() {

  }

  public static List<Statistic> getStatisticsViaRest(
    final DateRange dateRange
  ) throws BaseException {

    System.out.println("getting via rest for date range " + dateRange);
    StringBuffer url = new StringBuffer();
    url.append("http://localhost:58082/sccwebclient/rest/activities/XFER_VOLUME");
    url.append("?statUnit=DAY");
    final long fromMs = dateRange.getFrom().getTime();
    final long toMs = dateRange.getTo().getTime();
    // the service counts days back from now, so the duration runs from the start of the range up to the present
    final long durationInMs = System.currentTimeMillis() - fromMs;
    // Integer division truncates, so a range that started 10 days and 5 hours ago gives 10. More
    // than 364 whole days is rejected before any request is made.
    final int durationInDays = (int) ((durationInMs / 1000 / 60 / 60 / 24));
    if (durationInDays > 364) {
      throw new ValidationException(Messages.CANT_ASK_FOR_MORE_THAN_THE_LAST_364_DAYS_OF_STATISTICS.translate());
    }
    url.append("&durationNumber=" + durationInDays);

    // The current web context's cookies go out with the request.
    Cookie[] cookies = WebAppContext.currentWebAppContext().getCookies();

    HttpResponse response = null;
    try {
      // A failed GET is rethrown unchecked as BaseRuntimeException, not as the declared
      // BaseException.
      response = HttpUtil.doGet(url.toString(), MediaType.JSON.getType(), cookies);
    } catch (BaseException e) {
      throw new BaseRuntimeException(e);
    }
    Gson gson = new Gson();
    String content = response.getContent();

    // Gson reads an untyped JSON object into nested maps and lists and turns every number into a
    // Double, which is why createStat casts values to Double.
    @SuppressWarnings("unchecked")
    Map<String, Object> map = gson.fromJson(content, HashMap.class);
    @SuppressWarnings("unchecked")
    Map<String, Object> data = (Map<String, Object>) map.get("data");
    @SuppressWarnings("unchecked")
    Map<String, Object> fileTransferCounts = (Map<String, Object>) data.get("fileTransferCounts");
    List<Statistic> stats = new ArrayList<Statistic>();
    // Each key of fileTransferCounts names a node type, and that key becomes the Statistic's node
    // id.
    for (String nodeTypeId : fileTransferCounts.keySet()) {
      @SuppressWarnings("unchecked")
      List<Map<String, Object>> transfers = (List<Map<String, Object>>) fileTransferCounts.get(nodeTypeId);
      for (final Map<String, Object> transfer : transfers) {
        final Statistic stat = createStat(com.ibm.cc.model.generated.Statistic.Type.TOTAL_TRANSFERS, nodeTypeId,
          transfer);
        // The filter is inclusive at both ends, so an entry stamped exactly at the range's to time
        // is kept.
        if (stat.getTimeStamp() >= fromMs && stat.getTimeStamp() <= toMs) {
          stats.add(stat);
        }
      }
    }

    return stats;
  }

  private static final Statistic createStat(com.ibm.cc.model.generated.Statistic.Type type, String nodeId,
    Map<String, Object> map) {
    // A missing value becomes 0, and longValue drops any fraction.
    long value = 0;
    final Double doubleValue = (Double) map.get("value");
    if (doubleValue != null) {
      value = doubleValue.longValue();
    }
    // timeInMillis has to be present, because it is unboxed directly.
    final long timeInMillis = ((Double) map.get("timeInMillis")).longValue();
    return new Statistic(type, nodeId, timeInMillis, value);
  }
}
