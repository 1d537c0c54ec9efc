/*
 * Validates a Simple SLC create request, then delegates to CreateSimpleSLCInternalService with
 * allowInternalChanges false. The checks run in this order: name, description and data visibility
 * group; type against file type and the file fields; required parameters for the type and subtype;
 * the schedule against the subtype; then the rules on file data and reuse. The first failing check
 * throws, and nothing is created because the delegation comes last.
 */
package com.ibm.cc.svc.simpleslc.impl;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.svc.simpleslc.CreateSimpleSLCInternalService;
import com.ibm.cc.svc.simpleslc.impl.generated.CreateSimpleSLCSupport;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.tenx.db.metadata.Attribute;

import java.util.Collection;
import java.util.Set;

/**
 * Serves as the Business Logic Tier (BLT) for 'Simple SLC'
 * 
 */
public class CreateSimpleSLCServiceImpl extends CreateSimpleSLCSupport {

	/**
	 * Serves as the Business Logic Tier (BLT) for 'Simple SLC'
	 */
	@Override
	protected SimpleSLC create(String name, String description, boolean enabled, DataVisibilityGroup dataVisibilityGroup, String type, String fileType, String subType, String process, String sourceFile, String file, String submitter, String server, Set<ServerGroup> serverGroups, Set<Server> servers, Schedule schedule, ActionGroup actionGroup) throws BaseException {

		ValidateUtil.validateEntityName(name);
		ValidateUtil.validateEntityDescription(description);
		DataVisibilityGroup.validateDVG(dataVisibilityGroup);

		com.ibm.cc.model.generated.SimpleSLC.Type simpleType = SimpleSLC.parseType(type);
		com.ibm.cc.model.generated.SimpleSLC.FileType simpleFileType = SimpleSLC.parseFileType(fileType);
		SimpleSLCUtil.validateType(simpleType, simpleFileType, process, sourceFile, file);

		com.ibm.cc.model.generated.SimpleSLC.SubType simpleSubType = SimpleSLC.parseSubType(subType);
		SimpleSLC.validateNullParam(simpleType, simpleSubType, serverGroups, servers, schedule, actionGroup);

		SimpleSLCUtil.validateSchedule(simpleSubType, schedule);

		// A PROCESS request may not carry destination file data. An empty string counts as absent,
		// so file "" passes while file "a" is rejected.
		if (type.equals(com.ibm.cc.model.generated.SimpleSLC.Type.PROCESS.getCode()) && file != null && file.length() > 0)
			throw new ValidationException(Messages.CAN_NOT_SET_DESTINATION_FILE_DATA_BECAUSE_YOU_WANT_TO_MONITOR_A_PROCESS.translate());

		// A schedule or action group marked as created by a Simple SLC cannot be reused for
		// another one.
		if (schedule.isSimpleSLC())
			throw new ValidationException(Messages.CAN_NOT_USE_THIS_SCHEDULE_BECAUSE_IT_IS_CREATED_BY_A_SIMPLE_SLC.translate());

		if (actionGroup.isSimpleSLC())
			throw new ValidationException(Messages.CAN_NOT_USE_THIS_ACTION_BECAUSE_IT_IS_CREATED_BY_A_SIMPLE_SLC.translate());

		CreateSimpleSLCInternalService svc = CreateSimpleSLCInternalService.FACTORY.newInstance();
		// Every argument is forwarded unchanged. The internal service parses type and subtype
		// again and clears the file fields that do not apply.
		return svc.create(name, description, enabled, dataVisibilityGroup, type, fileType, subType, process, sourceFile, file, submitter, server, serverGroups, servers, schedule, actionGroup, false);
	}

	/**
	 * validate application uniqueness on 'name'
	 */
	protected void validateUnique(Object entity, HasNamedValues values, Collection<Attribute> uniqueAttributes) throws ValidationException {
		// Same name check as the internal service, against the SLC definition.
		ValidateUtil.validateUnique(SLC.DEFINITION, (String) values.getValue("name"));
	}
}
