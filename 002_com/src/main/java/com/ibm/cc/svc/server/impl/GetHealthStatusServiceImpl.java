/*
 * Reports health for every server type by calling the by-type read with no type or server, under
 * the root "allServersHealthStatus".
 */
package com.ibm.cc.svc.server.impl;

import com.ibm.cc.svc.server.impl.generated.GetHealthStatusSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceResponse;

public class GetHealthStatusServiceImpl
    extends GetHealthStatusSupport
{

    @Override
    protected ServiceResponse read()
        throws BaseException
    {
        return new GetHealthStatusByServerTypeServiceImpl().read(null, null, "allServersHealthStatus");
    }
}
