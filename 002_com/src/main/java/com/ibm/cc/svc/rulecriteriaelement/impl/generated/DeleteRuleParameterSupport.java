/*
 * Drives deletion of a RuleCriteriaElement: after the enabled and authorization checks it
 * validates the target, records a snapshot, lets a subclass perform the delete and commits only
 * when asked.
 */
package com.ibm.cc.svc.rulecriteriaelement.impl.generated;

import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.cc.svc.rulecriteriaelement.DeleteRuleParameterService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.DeleteService;

import java.util.HashMap;
import java.util.Map;

public abstract class DeleteRuleParameterSupport extends DeleteService<RuleCriteriaElement> implements DeleteRuleParameterService
{
   protected DeleteRuleParameterSupport()
   {
      super(DeleteRuleParameterService.FACTORY.getDefinition());
   }
   
   /**
    * The snapshot is taken before the subclass delete, so the entity's state is captured while it
    * still exists; with commit false the delete stays pending in the open transaction.
    */
   public void delete(RuleCriteriaElement ruleCriteriaElement, boolean commit)
      throws BaseException
   {
      validateEnabled();
      validateAuthorized();
      
      //
      // Validate input
      //
      
      validateInput(ruleCriteriaElement);
      
      //
      // Take a snapshot
      //
      
      takeSnapshot(ruleCriteriaElement);
   
      //
      // Delete the RuleCriteriaElement
      //
      
      delete(ruleCriteriaElement);
   
      //
      // Commit the transaction if specified
      //
      
      if( commit )
      {
         commit();
      }
   }
   
   protected void validateInput(RuleCriteriaElement ruleCriteriaElement)
      throws ValidationException
   {
      Map<String, Object> inputMap = createInputMap();
      
      // Deletion has no field inputs, so validation gets the entity itself, a null version and an
      // empty map.
      validateInput((Object) ruleCriteriaElement, (Object) null, inputMap);
   }
   
   protected Map<String, Object> createInputMap()
   {
      Map<String, Object> inputMap = new HashMap<String, Object>();
      
      return inputMap;
   }
   
   protected abstract void delete(RuleCriteriaElement ruleCriteriaElement)
      throws BaseException;
}
