/*
 * Builds a space-separated list of origin patterns for the database servers whose TYPE equals 99,
 * and ControlCenterServlet places this list in its Content-Security-Policy. The first call to
 * getCognosUrl runs the query through getAllWebClients and stores the result in a static field. An
 * empty result or a failed query is logged and stored as an empty string.
 */
package com.ibm.cc;

import com.ibm.cc.model.Server;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;

import java.util.List;

public class CognosUtil {
  static Logger logger = LogManager.getLogger(CognosUtil.class.getName());
  /**
   * Null means the list has not been built yet; once it is set, including to the empty string
   * after a failure, the query is not run again.
   */
  private static String cognosServerUrl= null;
  private static String HTTPS = "https://";
  private static String HTTP = "http://";
  private static String COGNOS_WILDCARD_PORT = ":*";

  public static String getCognosUrl() {
    try {
      if (cognosServerUrl == null) {
        StringBuilder cognosUrlList = new StringBuilder();
        List<Server> serverList = getAllWebClients();
        for (Server server : serverList) {
          if(server.getSecureHostName() != null) {
            cognosUrlList.append(HTTPS+ server.getSecureHostName() + COGNOS_WILDCARD_PORT + " ");
          }

          if(server.getHostName() != null) {
            cognosUrlList.append(HTTP+ server.getHostName() + COGNOS_WILDCARD_PORT + " ");
          }
        }
        cognosServerUrl = cognosUrlList.toString();
      }

      return cognosServerUrl;
    } catch (Exception e) {
      logger.error("Cannot get cognos URL", e);
      cognosServerUrl = "";
    }

    return cognosServerUrl;
  }

  private static List<Server> getAllWebClients() throws Exception {
    Expression isEPServerType = Server.TYPE.isEqualTo(99);
    ObjectQuery<Server> query = Server.select().where(isEPServerType);
    // Row-level security is switched off for this query, so the result is not narrowed by
    // row-level rules.
    query.setApplyRowLevelSecurity(false);
    List<Server> serverList = query.execute();
    // A null or empty result becomes an exception, which getCognosUrl catches and stores as an
    // empty list.
    if(serverList != null && serverList.size() != 0) {
        return serverList;
    } else {
        throw new Exception("No Web Client instance found in DB");
    }

  }
}
