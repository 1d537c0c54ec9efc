/*
 * Drives creation of a RuleCriteriaElement: the public create checks that the service is enabled
 * and the caller authorized, validates the three string inputs as a named map, asks a subclass to
 * build the entity, checks postconditions, saves it and commits only on request. Subclasses supply
 * just the building step and may reshape the map that validation sees.
 */
package com.ibm.cc.svc.rulecriteriaelement.impl.generated;

import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.cc.svc.rulecriteriaelement.CreateRuleParameterService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.CreateService;

import java.util.HashMap;
import java.util.Map;

public abstract class CreateRuleParameterSupport extends CreateService<RuleCriteriaElement> implements CreateRuleParameterService
{
   protected CreateRuleParameterSupport()
   {
      super(CreateRuleParameterService.FACTORY.getDefinition());
   }
   
   /**
    * Each step runs only if the one before did not throw, so rejected input never reaches the
    * subclass and nothing is saved until postconditions pass; with commit false the saved entity
    * stays in the open transaction for the caller to commit.
    */
   public RuleCriteriaElement create(String parameter, String operator, String value, boolean commit)
      throws BaseException
   {
      validateEnabled();
      validateAuthorized();
      
      //
      // Validate input
      //
      
      validateInput(parameter, operator, value);
      
      //
      // Create the RuleCriteriaElement
      //
      
      RuleCriteriaElement ruleCriteriaElement = create(parameter, operator, value);
   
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
      
      return ruleCriteriaElement;
   }
   
   protected void validateInput(String parameter, String operator, String value)
      throws ValidationException
   {
      Map<String, Object> inputMap = createInputMap(parameter, operator, value);
      
      validateInput(inputMap);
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
    * Only builds and fills the entity; saving and committing are left to the public create.
    */
   protected abstract RuleCriteriaElement create(String parameter, String operator, String value)
      throws BaseException;
}
