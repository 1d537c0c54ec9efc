/*
 * Defines the shared flow for a FileTransfer read that takes a server, stat unit, date range,
 * duration number, data visibility group and start and end times. The public read with the commit
 * flag runs the inherited checks, validates the arguments as a name-keyed map, hands the query to
 * the abstract eight-argument read, and commits only when asked.
 */
package com.ibm.cc.svc.filetransfer.impl.generated;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.model.Server;
import com.ibm.cc.svc.filetransfer.GetActivitiesByActivityTypeAndServerService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.ReadService;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class GetActivitiesByActivityTypeAndServerSupport extends ReadService<FileTransfer> implements GetActivitiesByActivityTypeAndServerService {

	protected GetActivitiesByActivityTypeAndServerSupport() {
		super(GetActivitiesByActivityTypeAndServerService.FACTORY.getDefinition());
	}

	@Override
	public ServiceResponse read(Server serverId, String statUnit, Date startDate, Date endDate,
			Integer durationNumber, DataVisibilityGroup dvg, String startTime, String endTime, boolean commit) throws BaseException {
		// Each check can throw, so the subclass read runs only after all three pass, in this
		// order.
		validateEnabled();
    	validateAuthorized();
		validateInput(serverId, statUnit, startDate, endDate, durationNumber, dvg, startTime, endTime);
		// With no boolean argument, this call binds to the abstract overload below, not back to
		// this method.
		ServiceResponse result = read(serverId, statUnit, startDate, endDate, durationNumber, dvg, startTime, endTime);
		// Reached only when read returned normally; with false, this method makes no commit.
		if ( commit ) {
			commit();
		}
		return result;
	}

	protected void validateInput(Server serverId, String statUnit, Date startDate, Date endDate,
			Integer durationNumber, DataVisibilityGroup dvg, String startTime, String endTime) throws ValidationException {
		Map<String, Object> inputMap = createInputMap(serverId, statUnit, startDate, endDate, durationNumber, dvg, startTime, endTime);
		// The Object casts on the nulls bind the call to the inherited three-argument
		// validateInput; the values travel only in the map.
		validateInput((Object) null, (Object) null, inputMap);
	}

	protected Map<String, Object> createInputMap(Server serverId, String statUnit, Date startDate, Date endDate,
			Integer durationNumber, DataVisibilityGroup dvg, String startTime, String endTime) {
		// Keys repeat the parameter names, and HashMap keeps null values, so a null dvg still
		// yields the entry dvg mapped to null.
		Map<String, Object> inputMap = new HashMap<>();
		inputMap.put("serverId", serverId);
		inputMap.put("statUnit", statUnit);
		inputMap.put("startDate", startDate);
		inputMap.put("endDate", endDate);
		inputMap.put("durationNumber", durationNumber);
		inputMap.put("dvg", dvg);
		inputMap.put("startTime", startTime);
		inputMap.put("endTime", endTime);
		return inputMap;
	}

	protected abstract ServiceResponse read(Server serverId, String statUnit, Date startDate, Date endDate,
			Integer durationNumber, DataVisibilityGroup dvg, String startTime, String endTime) throws BaseException;
}
