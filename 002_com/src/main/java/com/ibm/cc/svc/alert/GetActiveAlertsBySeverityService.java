/*
 * Declares a serializable alert read service, created through a FACTORY bound to Alert.DEFINITION.
 * Its read takes an int severity plus the row-level security flag and returns a ServiceResponse.
 */
package com.ibm.cc.svc.alert;

import com.ibm.cc.model.Alert;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.io.Serializable;

public interface GetActiveAlertsBySeverityService extends Serializable
{
  ServiceFactory<GetActiveAlertsBySeverityService> FACTORY =
    new ServiceFactory<GetActiveAlertsBySeverityService>(Alert.DEFINITION,
        GetActiveAlertsBySeverityService.class);
 
  ServiceResponse read(int severity, boolean applyRowLevelSecurity) throws BaseException;
}
