/*
 * Declares a serializable alert read service whose FACTORY binds the interface to
 * Alert.DEFINITION. Its single read takes only the row-level security flag and returns an untyped
 * ServiceResponse.
 */
package com.ibm.cc.svc.alert;

import com.ibm.cc.model.Alert;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.io.Serializable;

public interface GetActiveAlertsByCountService extends Serializable
{
  ServiceFactory<GetActiveAlertsByCountService> FACTORY =
    new ServiceFactory<GetActiveAlertsByCountService>(Alert.DEFINITION,
        GetActiveAlertsByCountService.class);
  
  ServiceResponse read(boolean applyRowLevelSecurity) throws BaseException;
}
