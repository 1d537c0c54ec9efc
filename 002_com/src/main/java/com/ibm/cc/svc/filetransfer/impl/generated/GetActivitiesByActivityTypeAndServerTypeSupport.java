/*
 * Gives the same check, validate, read and optional commit sequence as the server-based variant,
 * but the first argument is a NodeType server type rather than a Server. Subclasses supply only
 * the abstract eight-argument read. The public overload fixes the order of the checks and decides
 * whether to commit from its boolean.
 */
package com.ibm.cc.svc.filetransfer.impl.generated;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.svc.filetransfer.GetActivitiesByActivityTypeAndServerTypeService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.ReadService;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class GetActivitiesByActivityTypeAndServerTypeSupport extends ReadService<FileTransfer> implements GetActivitiesByActivityTypeAndServerTypeService {

	protected GetActivitiesByActivityTypeAndServerTypeSupport() {
		super(GetActivitiesByActivityTypeAndServerTypeService.FACTORY.getDefinition());
	}

	@Override
	public ServiceResponse read(NodeType serverTypeId, String statUnit, Date startDate, Date endDate,
			Integer durationNumber, DataVisibilityGroup dvg, String startTime, String endTime, boolean commit) throws BaseException {
		// The checks run in this order before any query, and any of them may throw and stop the
		// call.
		validateEnabled();
    	validateAuthorized();
		validateInput(serverTypeId, statUnit, startDate, endDate, durationNumber, dvg, startTime, endTime);
		// This resolves to the abstract overload because it has no boolean, so the subclass's
		// query runs here.
		ServiceResponse result = read(serverTypeId, statUnit, startDate, endDate, durationNumber, dvg, startTime, endTime);
		// If read throws, control never reaches this commit; passing false skips it even on
		// success.
		if ( commit ) {
			commit();
		}
		return result;
	}

	protected void validateInput(NodeType serverTypeId, String statUnit, Date startDate, Date endDate,
			Integer durationNumber, DataVisibilityGroup dvg, String startTime, String endTime) throws ValidationException {
		Map<String, Object> inputMap = createInputMap(serverTypeId, statUnit, startDate, endDate, durationNumber, dvg, startTime, endTime);
		// Both leading arguments are null, cast to Object to select the inherited (Object, Object,
		// Map) validateInput, so the checking works only from the map.
		validateInput((Object) null, (Object) null, inputMap);
	}

	protected Map<String, Object> createInputMap(NodeType serverTypeId, String statUnit, Date startDate, Date endDate,
			Integer durationNumber, DataVisibilityGroup dvg, String startTime, String endTime) {
		// The map has one entry per argument under its parameter name, eight in all, and null
		// arguments stay as keys with null values.
		Map<String, Object> inputMap = new HashMap<>();
		inputMap.put("serverTypeId", serverTypeId);
		inputMap.put("statUnit", statUnit);
		inputMap.put("startDate", startDate);
		inputMap.put("endDate", endDate);
		inputMap.put("durationNumber", durationNumber);
		inputMap.put("dvg", dvg);
		inputMap.put("startTime", startTime);
		inputMap.put("endTime", endTime);
		return inputMap;
	}

	protected abstract ServiceResponse read(NodeType serverTypeId, String statUnit, Date startDate, Date endDate,
			Integer durationNumber, DataVisibilityGroup dvg, String startTime, String endTime) throws BaseException;
}
