/*
 * Declares a serializable alert read service whose FACTORY is bound to Alert.DEFINITION. Its read
 * takes only the row-level security flag and returns a ServiceResponse.
 */
package com.ibm.cc.svc.alert;

import com.ibm.cc.model.Alert;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.io.Serializable;

public interface GetActiveAlertsService extends Serializable
{
  ServiceFactory<GetActiveAlertsService> FACTORY =
    new ServiceFactory<GetActiveAlertsService>(Alert.DEFINITION,
        GetActiveAlertsService.class);
 
  ServiceResponse read(boolean applyRowLevelSecurity) throws BaseException;
}
