/*
 * Sets the flow for a FileTransfer status read by quality type, taking a quality type id, data
 * visibility group, stat unit, date range and duration number. The public read checks, validates
 * the six arguments as a name-keyed map, calls the abstract six-argument read that subclasses
 * provide, and commits when the flag is true.
 */
package com.ibm.cc.svc.filetransfer.impl.generated;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.svc.filetransfer.GetFileTransferStatusByQualityTypeService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.ReadService;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class GetFileTransferStatusByQualityTypeSupport extends ReadService<FileTransfer> implements GetFileTransferStatusByQualityTypeService {

	protected GetFileTransferStatusByQualityTypeSupport() {
		super(GetFileTransferStatusByQualityTypeService.FACTORY.getDefinition());
	}

	@Override
	public ServiceResponse read(String qualityTypeId, DataVisibilityGroup dvg, String statUnit, Date startDate,
			Date endDate, Integer durationNumber, boolean commit) throws BaseException {
		// All three run before the query, and a throw from any of them ends the call early.
		validateEnabled();
    	validateAuthorized();
		validateInput(qualityTypeId, dvg, statUnit, startDate, endDate, durationNumber);
		// This binds to the abstract six-argument overload, not to this method.
		ServiceResponse result = read(qualityTypeId, dvg, statUnit, startDate, endDate, durationNumber);
		// Commit follows only a successful read; false leaves the work uncommitted by this method.
		if ( commit ) {
			commit();
		}
		return result;
	}

	protected void validateInput(String qualityTypeId, DataVisibilityGroup dvg, String statUnit, Date startDate,
			Date endDate, Integer durationNumber) throws ValidationException {
		Map<String, Object> inputMap = createInputMap(qualityTypeId, dvg, statUnit, startDate, endDate, durationNumber);
		// The Object casts select the inherited three-argument validateInput, and the values go to
		// it only in the map.
		validateInput((Object) null, (Object) null, inputMap);
	}

	protected Map<String, Object> createInputMap(String qualityTypeId, DataVisibilityGroup dvg, String statUnit,
			Date startDate, Date endDate, Integer durationNumber) {
		// Six entries keyed by parameter name, with null arguments kept as null values.
		Map<String, Object> inputMap = new HashMap<>();
		inputMap.put("qualityTypeId", qualityTypeId);
		inputMap.put("dvg", dvg);
		inputMap.put("statUnit", statUnit);
		inputMap.put("startDate", startDate);
		inputMap.put("endDate", endDate);
		inputMap.put("durationNumber", durationNumber);
		return inputMap;
	}

	protected abstract ServiceResponse read(String qualityTypeId, DataVisibilityGroup dvg, String statUnit,
			Date startDate, Date endDate, Integer durationNumber) throws BaseException;
}
