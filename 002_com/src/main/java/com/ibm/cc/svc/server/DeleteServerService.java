package com.ibm.cc.svc.server;

import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

public interface DeleteServerService extends Serializable
{
  /**
   * The factory ties this service to Server.DEFINITION; implementations are obtained through
   * FACTORY.
   */
  public ServiceFactory<DeleteServerService> FACTORY = new ServiceFactory<DeleteServerService>(Server.DEFINITION, DeleteServerService.class);

  /**
   * Deletes an existing Server.
   *
   * @param server the Server to delete. 
   *
   * @throws BaseException if an error occurs. 
   */
  void delete(Server server, boolean commit) throws BaseException;
}
