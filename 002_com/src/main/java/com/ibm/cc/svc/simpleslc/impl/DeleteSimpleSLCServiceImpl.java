package com.ibm.cc.svc.simpleslc.impl;

import com.ibm.cc.model.SLC;
import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.svc.simpleslc.impl.generated.DeleteSimpleSLCSupport;
import com.ibm.cc.svc.slc.DeleteSLCService;
import com.ibm.saas.core.exception.BaseException;

/**
 * Serves as the Business Logic Tier (BLT) for 'Simple SLC'
 * 
 */
public class DeleteSimpleSLCServiceImpl extends DeleteSimpleSLCSupport {

	/**
	 * Serves as the Business Logic Tier (BLT) for 'Simple SLC'
	 */
	@Override
	protected void delete(SimpleSLC simpleSLC) throws BaseException {
		// The Simple SLC shares its id with the stored SLC, so deleting that SLC removes the
		// Simple SLC.
		SLC slc = SLC.findByKey(simpleSLC.getId());
		DeleteSLCService svc = DeleteSLCService.FACTORY.newInstance();
		svc.delete(slc, false);
	}
}
