/*
 * Drives an update of an existing RuleCriteriaElement: enabled and authorization checks,
 * validation of the entity, its version and the three new string values, a snapshot, the
 * subclass's field changes, postcondition checks, a save and an optional commit.
 */
package com.ibm.cc.svc.rulecriteriaelement.impl.generated;

import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.cc.svc.rulecriteriaelement.UpdateRuleParameterService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.UpdateService;

import java.util.HashMap;
import java.util.Map;

public abstract class UpdateRuleParameterSupport extends UpdateService<RuleCriteriaElement> implements UpdateRuleParameterService
{
   protected UpdateRuleParameterSupport()
   {
      super(UpdateRuleParameterService.FACTORY.getDefinition());
   }
   
   /**
    * The snapshot is taken after validation but before the subclass touches the entity, so it
    * holds the pre-update values; postconditions are then checked on the changed entity before it
    * is saved.
    */
   public void update(RuleCriteriaElement ruleCriteriaElement, Object version, String parameter, String operator, String value, boolean commit)
      throws BaseException
   {
      validateEnabled();
      validateAuthorized();
      
      //
      // Validate input
      //
      
      validateInput(ruleCriteriaElement, version, parameter, operator, value);
      
      //
      // Take a snapshot
      //
      
      takeSnapshot(ruleCriteriaElement);
   
      //
      // Update the RuleCriteriaElement
      //
      
      update(ruleCriteriaElement, version, parameter, operator, value);
   
      //
      // Validate postconditions
      //
      
      validatePostcondition(ruleCriteriaElement);
   
      //
      // Save the RuleCriteriaElement
      //
      
      saveOrUpdate(ruleCriteriaElement);
   
      //
      // Commit the transaction if specified
      //
      
      if( commit )
      {
         commit();
      }
   }
   
   protected void validateInput(RuleCriteriaElement ruleCriteriaElement, Object version, String parameter, String operator, String value)
      throws ValidationException
   {
      Map<String, Object> inputMap = createInputMap(parameter, operator, value);
      
      // Validation receives the entity, the caller's version and the map keyed parameter, operator
      // and value in one call.
      validateInput(ruleCriteriaElement, version, inputMap);
   }
   
   protected Map<String, Object> createInputMap(String parameter, String operator, String value)
   {
      Map<String, Object> inputMap = new HashMap<String, Object>();
      
      inputMap.put("parameter", parameter);
      inputMap.put("operator", operator);
      inputMap.put("value", value);
      
      return inputMap;
   }
   
   /**
    * Subclasses apply the new values to the entity here; saving and committing stay with the
    * public update.
    */
   protected abstract void update(RuleCriteriaElement ruleCriteriaElement, Object version, String parameter, String operator, String value)
      throws BaseException;
}
