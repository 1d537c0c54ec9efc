package com.ibm.cc.svc.server;

import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.io.Serializable;

/**
 * Health status read for a single Server; the result is a generic ServiceResponse, not a typed
 * Server read.
 */
public interface GetHealthStatusByServerIDService extends Serializable
{
  /**
   * The factory ties this service to Server.DEFINITION.
   */
  public ServiceFactory<GetHealthStatusByServerIDService> FACTORY = new ServiceFactory<GetHealthStatusByServerIDService>(Server.DEFINITION, GetHealthStatusByServerIDService.class);

  /**
   * Get the health status report for the given Server. <P>
   * @param server the Server to report on.
   *
   * @throws BaseException if an error occurs. 
   */
  ServiceResponse read(Server server, boolean commit) throws BaseException;
}
