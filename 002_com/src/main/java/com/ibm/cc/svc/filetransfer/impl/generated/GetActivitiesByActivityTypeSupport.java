/*
 * Runs a FileTransfer read keyed only by stat unit, date range, duration number, data visibility
 * group and start and end times, with no server argument. The public read checks, validates the
 * inputs through a name-keyed map, delegates to the subclass's seven-argument read, then commits
 * if the flag is true.
 */
package com.ibm.cc.svc.filetransfer.impl.generated;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.svc.filetransfer.GetActivitiesByActivityTypeService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.ReadService;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class GetActivitiesByActivityTypeSupport extends ReadService<FileTransfer> implements GetActivitiesByActivityTypeService {

	protected GetActivitiesByActivityTypeSupport() {
		super(GetActivitiesByActivityTypeService.FACTORY.getDefinition());
	}

	@Override
	public ServiceResponse read(String statUnit, Date startDate, Date endDate, Integer durationNumber,
			DataVisibilityGroup dvg, String startTime, String endTime, boolean commit) throws BaseException {
		// These three calls precede the read, so a failure in any of them leaves the subclass
		// query unrun.
		validateEnabled();
    	validateAuthorized();
		validateInput(statUnit, startDate, endDate, durationNumber, dvg, startTime, endTime);
		// Binds to the abstract seven-argument overload, which the subclass implements.
		ServiceResponse result = read(statUnit, startDate, endDate, durationNumber, dvg, startTime, endTime);
		// The commit runs only after a successful read and only when commit is true.
		if ( commit ) {
			commit();
		}
		return result;
	}

	protected void validateInput(String statUnit, Date startDate, Date endDate, Integer durationNumber,
			DataVisibilityGroup dvg, String startTime, String endTime) throws ValidationException {
		Map<String, Object> inputMap = createInputMap(statUnit, startDate, endDate, durationNumber, dvg, startTime, endTime);
		// The casts on the two nulls select the inherited three-argument validateInput; the
		// arguments reach it only through the map.
		validateInput((Object) null, (Object) null, inputMap);
	}

	protected Map<String, Object> createInputMap(String statUnit, Date startDate, Date endDate,
			Integer durationNumber, DataVisibilityGroup dvg, String startTime, String endTime) {
		// Seven entries named after the parameters; a null startTime, for example, is stored as
		// startTime mapped to null, not left out.
		Map<String, Object> inputMap = new HashMap<>();
		inputMap.put("statUnit", statUnit);
		inputMap.put("startDate", startDate);
		inputMap.put("endDate", endDate);
		inputMap.put("durationNumber", durationNumber);
		inputMap.put("dvg", dvg);
		inputMap.put("startTime", startTime);
		inputMap.put("endTime", endTime);
		return inputMap;
	}

	protected abstract ServiceResponse read(String statUnit, Date startDate, Date endDate, Integer durationNumber,
			DataVisibilityGroup dvg, String startTime, String endTime) throws BaseException;
}
