/*
 * Supplies the update step for Files by copying the given content and content_clob onto the entity
 * unchanged, nulls included; UpdateFilesSupport then validates and saves it.
 */
package com.ibm.cc.svc.files.impl;

import com.ibm.cc.model.Files;
import com.ibm.cc.svc.files.impl.generated.UpdateFilesSupport;
import com.ibm.saas.core.exception.BaseException;

public class UpdateFilesServiceImpl
   extends UpdateFilesSupport
{
   @Override
   protected void update(Files files, Object version, String content, String content_clob)
      throws BaseException
   {
      files.setContent(content);
      files.setContent_clob(content_clob);
   }
}
