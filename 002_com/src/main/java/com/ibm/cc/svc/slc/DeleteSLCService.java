package com.ibm.cc.svc.slc;

import com.ibm.cc.model.SLC;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

/**
 * Service that deletes a SLC instance
 */
public interface DeleteSLCService extends Serializable {
/** Service factory for this class */
ServiceFactory<DeleteSLCService> FACTORY = new ServiceFactory<DeleteSLCService>(SLC.DEFINITION,DeleteSLCService.class);

/**
 * Delete the SLC instance from the database
 * @param slc The SLC to delete
 * @param commit If true, commit the current transaction
 * @throws BaseException If the SLC cannot be deleted.
 */
void delete(
SLC slc
,boolean commit) throws BaseException;

}
