/*
 * Deletes an ActionGroup after the inherited checks, input validation and a snapshot, leaving the
 * actual removal to the subclass's delete hook and committing only when asked.
 */
package com.ibm.cc.svc.actiongroup.impl.generated;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.svc.actiongroup.DeleteActionGroupService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.DeleteService;

import java.util.HashMap;
import java.util.Map;

public abstract class DeleteActionGroupSupport extends DeleteService<ActionGroup>
    implements DeleteActionGroupService
{
  protected DeleteActionGroupSupport()
  {
    super(DeleteActionGroupService.FACTORY.getDefinition());
  }
  
  public void delete(ActionGroup actionGroup, boolean commit)
      throws BaseException
  {
    validateEnabled();
    validateAuthorized();
    validateInput(actionGroup);
    // Taken after validation and before the hook runs, so the snapshot is of the object as it was
    // before deletion.
    takeSnapshot(actionGroup);
    
    delete(actionGroup);
    if (commit) commit();
  }
  
  protected abstract void delete(ActionGroup actionGroup)
      throws BaseException;

  protected void validateInput(ActionGroup actionGroup)
      throws ValidationException
  {
    Map<String, Object> inputMap = createInputMap();
    // No version is passed and the map is empty, since delete takes no field arguments.
    validateInput(actionGroup, null, inputMap);
  }
  
  protected Map<String, Object> createInputMap()
  {
    Map<String, Object> inputMap = new HashMap<String, Object>();
    return inputMap;
  }
}
