package com.ibm.cc.svc.server;

import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

/**
 * Update service for a Server; each field value is passed as a String.
 */
public interface UpdateServerService extends Serializable
{
  /**
   * The factory ties this service to Server.DEFINITION; version is passed in with the field values
   * on each update.
   */
  public ServiceFactory<UpdateServerService> FACTORY = new ServiceFactory<UpdateServerService>(Server.DEFINITION, UpdateServerService.class);

  /**
   * Updates an existing Server. 
   *
   * @param server the Server to update. 
   *
   * @param version The version of the Server to be used. 
   *
   * @throws BaseException if an error occurs. 
   */
  void update(Server server, Object version, String timeOfLastHeartbeat, String timeOfLastTimeout, String nodeID, String host, String status, String alive, boolean commit) throws BaseException;
}
