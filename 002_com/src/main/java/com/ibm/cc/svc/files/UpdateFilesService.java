/*
 * Declares the update operation for a Files record, taking new content and content_clob values
 * plus a version, and binds it through FACTORY to Files.DEFINITION.
 */
package com.ibm.cc.svc.files;

import com.ibm.cc.model.Files;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

public interface UpdateFilesService
   extends Serializable
{
   public static ServiceFactory<UpdateFilesService> FACTORY =
      new ServiceFactory<UpdateFilesService>(Files.DEFINITION, UpdateFilesService.class);
   
   public void update(Files files, Object version, String content, String content_clob, boolean commit)
      throws BaseException;
}
