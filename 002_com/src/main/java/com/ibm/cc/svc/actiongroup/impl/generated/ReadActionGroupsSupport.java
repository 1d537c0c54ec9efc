/*
 * Runs a caller-built ObjectQuery for ActionGroups after the inherited checks, and hands the query
 * to the subclass's read.
 */
package com.ibm.cc.svc.actiongroup.impl.generated;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.svc.actiongroup.ReadActionGroupsService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ReadService;

public abstract class ReadActionGroupsSupport extends ReadService<ActionGroup>
    implements ReadActionGroupsService
{
  protected ReadActionGroupsSupport()
  {
    super(ReadActionGroupsService.FACTORY.getDefinition());
  }
  
  public ReadResponse<ActionGroup> read(ObjectQuery<ActionGroup> query,
      boolean applyRowLevelSecurity) throws BaseException
  {
    validateEnabled();
    validateAuthorized();
    // Sets the flag on the caller's query object itself, so that query keeps this setting after
    // the call returns.
    query.setApplyRowLevelSecurity(applyRowLevelSecurity);
    return read(query);
  }

  protected abstract ReadResponse<ActionGroup> read(ObjectQuery<ActionGroup> query)
      throws BaseException;
}
