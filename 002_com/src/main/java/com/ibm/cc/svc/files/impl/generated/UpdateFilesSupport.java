/*
 * Base for the Files update operation: update(...) checks that the operation is enabled and
 * authorized, validates the inputs, snapshots the entity, lets the subclass apply the changes,
 * checks the postcondition, saves, and commits only when commit is true.
 */
package com.ibm.cc.svc.files.impl.generated;

import com.ibm.cc.model.Files;
import com.ibm.cc.svc.files.UpdateFilesService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.UpdateService;

import java.util.HashMap;
import java.util.Map;

public abstract class UpdateFilesSupport
   extends UpdateService<Files>
   implements UpdateFilesService
{
   protected UpdateFilesSupport()
   {
      super(UpdateFilesService.FACTORY.getDefinition());
   }

   public void update(Files files, Object version, String content, String content_clob, boolean commit)
      throws BaseException
   {
      validateEnabled();
      validateAuthorized();
      validateInput(files, version, content, content_clob);

      // Taken before the subclass changes the entity, so the snapshot holds its prior values.
      takeSnapshot(files);
      update(files, version, content, content_clob);
      validatePostcondition(files);
      saveOrUpdate(files);
      
      if (commit)
      {
         commit();
      }
   }
   
   protected void validateInput(Files files, Object version, String content, String content_clob)
      throws ValidationException
   {
      Map<String,Object> inputMap = createInputMap(content, content_clob);
      // The version travels beside the map rather than inside it.
      validateInput(files, version, inputMap);
   }
   
   protected Map<String,Object> createInputMap(String content, String content_clob)
   {
      // Keys match the parameter names, and a null content is kept as a null entry because HashMap
      // allows null values.
      Map<String,Object> inputMap = new HashMap<String,Object>();
      inputMap.put("content", content);
      inputMap.put("content_clob", content_clob);
      return inputMap;
   }
   
   protected abstract void update(Files files, Object version, String content, String content_clob)
      throws BaseException;
}
