/*
 * Declares a Serializable service for reading Server records as event processors, with a shared
 * FACTORY built from Server.DEFINITION and this interface.
 */
package com.ibm.cc.svc.server;

import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

public interface ReadEventProcessorsService extends Serializable
{
  public ServiceFactory<ReadEventProcessorsService> FACTORY = new ServiceFactory<ReadEventProcessorsService>(Server.DEFINITION, ReadEventProcessorsService.class);

  /**
   * Reads Event Processors. 
   *
   * @throws BaseException if an error occurs. 
   */
  ReadResponse<Server> read(ObjectQuery<Server> query, boolean commit) throws BaseException;
  /**
   * Unlike read, which declares BaseException, findByKey declares only NoSuchObjectException.
   */
  Server findByKey(Object key, boolean commit) throws NoSuchObjectException;
}
