package com.ibm.cc.svc.server;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.io.Serializable;

/**
 * Health status read covering all Servers of one NodeType; the result is a generic
 * ServiceResponse.
 */
public interface GetHealthStatusByServerTypeService extends Serializable
{
  /**
   * The factory is keyed on Server.DEFINITION, not on a NodeType definition.
   */
  public ServiceFactory<GetHealthStatusByServerTypeService> FACTORY = new ServiceFactory<GetHealthStatusByServerTypeService>(Server.DEFINITION, GetHealthStatusByServerTypeService.class);

  /**
   * Get the health status report for Servers for the given Node Type. <P>
   * @param nodeType the Node Type of the Servers to report on.
   *
   * @throws BaseException if an error occurs. 
   */
  ServiceResponse read(NodeType nodeType, boolean commit) throws BaseException;
}
