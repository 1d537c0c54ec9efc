/*
 * Creates a Simple SLC by building an ordinary SLC of type SIMPLE_SLC. The type and subtype
 * strings are parsed, the schedule is checked against the subtype, and file fields that do not
 * apply to the type are cleared. Rules, a one-element schedule list and one milestone then go to
 * CreateSLCService, after which rule priorities are adjusted and the new SLC is wrapped as a
 * SimpleSLC. One SimpleSLCUtil instance, built from the data visibility group, serves rule
 * creation, milestone creation and priority adjustment.
 */
package com.ibm.cc.svc.simpleslc.impl;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.SLCMilestone;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.svc.simpleslc.impl.generated.CreateSimpleSLCInternalSupport;
import com.ibm.cc.svc.slc.CreateSLCService;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.UIMessages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * Serves as the Business Logic Tier (BLT) for 'Simple SLC'
 * 
 */
public class CreateSimpleSLCInternalServiceImpl extends CreateSimpleSLCInternalSupport {

	/**
	 * Serves as the Business Logic Tier (BLT) for 'Simple SLC'
	 */
	@Override
	protected SimpleSLC create(String name, String description, boolean enabled, DataVisibilityGroup dataVisibilityGroup, String type, String fileType, String subType, String process, String sourceFile, String file, String submitter, String server, Set<ServerGroup> serverGroups, Set<Server> servers, Schedule schedule, ActionGroup actionGroup) throws BaseException {

		SimpleSLCUtil util = new SimpleSLCUtil(dataVisibilityGroup);

		com.ibm.cc.model.generated.SimpleSLC.Type simpleType = SimpleSLC.parseType(type);
		com.ibm.cc.model.generated.SimpleSLC.SubType simpleSubType = SimpleSLC.parseSubType(subType);

		// validate Schedule for this Simple SLC
		schedule.validateSimpleSLCSchedule(simpleSubType);

		// Only PROCESS and FILE_TRANSFER are checked; other types pass their fields through
		// unchanged. For FILE_TRANSFER, any fileType other than the SOURCE code, null included,
		// takes the else branch and requires file: fileType null with file set keeps file and
		// clears sourceFile.
		switch (simpleType) {
			case PROCESS:
				if (process == null)
					throw new ValidationException(UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(SimpleSLC.PROCESS.getLabel()));
				file = null;
				sourceFile = null;
				break;

			case FILE_TRANSFER:
				if (com.ibm.cc.model.generated.SimpleSLC.FileType.SOURCE.getCode().equals(fileType)) {
					if (sourceFile == null)
						throw new ValidationException(UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(SimpleSLC.SOURCE_FILE.getLabel()));
					file = null;
				} else {
					if (file == null)
						throw new ValidationException(UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(SimpleSLC.FILE.getLabel()));
					sourceFile = null;
				}
				break;

			default:
				break;
		}

		// Runs before rule creation, which receives the same action group.
		SimpleSLCUtil.initScheduleAndActionGroup(name, schedule, actionGroup);

		// create Rules for this SimpleSLC - 0-N
		Collection<Rule> rules = util.createOrUpdateRules(null, null, name, enabled, simpleSubType, actionGroup, serverGroups, servers, false);

		// process Schedule for this SimpleSLC
		Collection<Schedule> schedules = new ArrayList<Schedule>(1);
		schedules.add(schedule);

		// create Milestone for this Simple SLC - 1
		Collection<SLCMilestone> milestones = new ArrayList<SLCMilestone>(1);
		// The milestone gets the process and file values after the switch has cleared the ones
		// that do not apply.
		milestones.add(util.createMilestone(name, description, process, sourceFile, file, submitter, server, serverGroups, servers, schedule, simpleSubType));

		// create a 'Complex SLC' with all supplied data
		CreateSLCService svc = CreateSLCService.FACTORY.newInstance();
		SLC slc = svc.create(name, description, enabled, com.ibm.cc.model.generated.SLC.Type.SIMPLE_SLC.getCode(), dataVisibilityGroup, rules, schedules, milestones, 1, false);

		// Called only after CreateSLCService has created the SLC and its rules.
		util.adjustRulePriorities();

		return new SimpleSLC(slc);
	}

	/**
	 * validate application uniqueness on 'name'
	 */
	protected void validateUnique(Object entity, HasNamedValues values, Collection<Attribute> uniqueAttributes) throws ValidationException {
		// The name is checked against the SLC definition rather than SimpleSLC, since a Simple SLC
		// is created as an SLC.
		ValidateUtil.validateUnique(SLC.DEFINITION, (String) values.getValue("name"));
	}
}
