/*
 * Reads RuleCriteriaElements through a subclass query after the enabled and authorization checks,
 * first stamping the caller's row-level-security choice onto the query.
 */
package com.ibm.cc.svc.rulecriteriaelement.impl.generated;

import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.cc.svc.rulecriteriaelement.ReadRuleParametersService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ReadService;

public abstract class ReadRuleParametersSupport extends ReadService<RuleCriteriaElement> implements ReadRuleParametersService
{
   protected ReadRuleParametersSupport()
   {
      super(ReadRuleParametersService.FACTORY.getDefinition());
   }
   
   /**
    * The flag is written onto the query object the caller passed, so that object keeps the setting
    * after the call; a null query fails with a NullPointerException at that write.
    */
   public ReadResponse<RuleCriteriaElement> read(ObjectQuery<RuleCriteriaElement> query, boolean applyRowLevelSecurity)
      throws BaseException
   {
      validateEnabled();
      validateAuthorized();
   
      //
      // Set applyRowLevelSecurity flag
      //
      
      query.setApplyRowLevelSecurity(applyRowLevelSecurity);
      
      //
      // Read the RuleCriteriaElements
      //
   
      return read(query);
   }
   
   @Override
   protected abstract ReadResponse<RuleCriteriaElement> read(ObjectQuery<RuleCriteriaElement> query)
      throws BaseException;
}
