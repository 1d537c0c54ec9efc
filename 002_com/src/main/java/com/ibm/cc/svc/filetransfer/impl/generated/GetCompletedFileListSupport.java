/*
 * Frames a FileTransfer read for a completed-file list, taking a server type, server name, file
 * name, date and time bounds, a quality type and a limit. The public read runs the inherited
 * checks, turns the nine arguments into a name-keyed map for validation, delegates to the abstract
 * nine-argument read, and commits when the flag is set. Subclasses write only that abstract read.
 */
package com.ibm.cc.svc.filetransfer.impl.generated;

import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.svc.filetransfer.GetCompletedFileListService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.ReadService;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class GetCompletedFileListSupport extends ReadService<FileTransfer> implements GetCompletedFileListService {

	protected GetCompletedFileListSupport() {
		super(GetCompletedFileListService.FACTORY.getDefinition());
	}

	@Override
	public ServiceResponse read(NodeType serverType, String serverName, String fileName, Date startDate, Date endDate,
			String startTime, String endTime, String qualityType, Integer limit, boolean commit) throws BaseException {
		// The order is fixed: these checks and the input validation all finish before the subclass
		// query starts.
		validateEnabled();
    	validateAuthorized();
		validateInput(serverType, serverName, fileName, startDate, endDate, startTime, endTime, qualityType, limit);
		// Without the trailing boolean, this binds to the abstract overload rather than recursing
		// into this method.
		ServiceResponse result = read(serverType, serverName, fileName, startDate, endDate, startTime, endTime, qualityType, limit);
		// If the read throws, this line is skipped; with false, no commit is made here.
		if ( commit ) {
			commit();
		}
		return result;
	}

	protected void validateInput(NodeType serverType, String serverName, String fileName, Date startDate,
			Date endDate, String startTime, String endTime, String qualityType, Integer limit) throws ValidationException {
		Map<String, Object> inputMap = createInputMap(serverType, serverName, fileName, startDate, endDate, startTime, endTime, qualityType, limit);
		// The nulls are cast to Object so the call binds to the inherited three-argument
		// validateInput, which sees the values only through the map.
		validateInput((Object) null, (Object) null, inputMap);
	}

	protected Map<String, Object> createInputMap(NodeType serverType, String serverName, String fileName,
			Date startDate, Date endDate, String startTime, String endTime, String qualityType, Integer limit) {
		// Nine entries under the parameter names; limit is an Integer, so a null limit is stored
		// as null rather than a number.
		Map<String, Object> inputMap = new HashMap<>();
		inputMap.put("serverType", serverType);
		inputMap.put("serverName", serverName);
		inputMap.put("fileName", fileName);
		inputMap.put("startDate", startDate);
		inputMap.put("endDate", endDate);
		inputMap.put("startTime", startTime);
		inputMap.put("endTime", endTime);
		inputMap.put("qualityType", qualityType);
		inputMap.put("limit", limit);
		return inputMap;
	}

	protected abstract ServiceResponse read(NodeType serverType, String serverName, String fileName, Date startDate,
			Date endDate, String startTime, String endTime, String qualityType, Integer limit) throws BaseException;
}
