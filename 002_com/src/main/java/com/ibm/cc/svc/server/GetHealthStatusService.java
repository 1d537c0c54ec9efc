package com.ibm.cc.svc.server;

import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.io.Serializable;

/**
 * Health status read for Servers with no filter argument; commit controls whether the transaction
 * is committed afterwards.
 */
public interface GetHealthStatusService extends Serializable
{
  /**
   * The factory ties this service to Server.DEFINITION.
   */
  public ServiceFactory<GetHealthStatusService> FACTORY = new ServiceFactory<GetHealthStatusService>(Server.DEFINITION, GetHealthStatusService.class);

  /**
   * Get the health status report for Servers. 
   *
   * @throws BaseException if an error occurs. 
   */
  ServiceResponse read(boolean commit) throws BaseException;
}
