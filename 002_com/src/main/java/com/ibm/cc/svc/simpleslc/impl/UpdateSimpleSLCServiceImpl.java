/*
 * Checks a caller's simple-SLC update request, then forwards it unchanged to the internal update
 * service. The update method validates the description, the data visibility group, the type and
 * file type against the process and file fields, the required parameters and the schedule. It then
 * rejects destination data on process monitors, and any simple-SLC schedule or action group other
 * than the one this simple SLC already uses. Only after every check passes does it get the
 * internal service from its factory and call it with commit set to false.
 */
package com.ibm.cc.svc.simpleslc.impl;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.svc.simpleslc.UpdateSimpleSLCInternalService;
import com.ibm.cc.svc.simpleslc.impl.generated.UpdateSimpleSLCSupport;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.tenx.db.metadata.Attribute;

import java.util.Collection;
import java.util.Set;

public class UpdateSimpleSLCServiceImpl extends UpdateSimpleSLCSupport {

    protected void validateUnique(Object entity, HasNamedValues values,
            Collection<Attribute> attributes) throws ValidationException {
        // Intentionally skips the unique-attribute check
    }

    @Override
    protected void update(SimpleSLC simpleSLC, Object version, String description, boolean enabled,
            DataVisibilityGroup dataVisibilityGroup, String typeString, String fileTypeString,
            String subTypeString, String process, String sourceFile, String destinationFile,
            String submitter, String remoteServer, Set<ServerGroup> serverGroups, Set<Server> servers,
            Schedule schedule, ActionGroup actionGroup) throws BaseException {

        // The description and data visibility group are checked before any enum parsing.
        ValidateUtil.validateEntityDescription(description);
        DataVisibilityGroup.validateDVG(dataVisibilityGroup);

        // Type check
        com.ibm.cc.model.generated.SimpleSLC.Type typeEnum = SimpleSLC.parseType(typeString);
        com.ibm.cc.model.generated.SimpleSLC.FileType fileTypeEnum = SimpleSLC.parseFileType(fileTypeString);

        SimpleSLCUtil.validateType(typeEnum, fileTypeEnum, process, sourceFile, destinationFile);

        // SubType check
        com.ibm.cc.model.generated.SimpleSLC.SubType subTypeEnum = SimpleSLC.parseSubType(subTypeString);

        // Set up for SimpleSLC, validate all fields
        SimpleSLC.validateNullParam(typeEnum, subTypeEnum, serverGroups, servers, schedule,
                actionGroup);

        // Schedule
        SimpleSLCUtil.validateSchedule(subTypeEnum, schedule);

        // An empty destinationFile is accepted for a process type; only a non-empty value is
        // rejected.
        if (typeString.equals(com.ibm.cc.model.generated.SimpleSLC.Type.PROCESS.getCode())
                && destinationFile != null && destinationFile.length() > 0) {
            throw new ValidationException(
                    Messages.CAN_NOT_SET_DESTINATION_FILE_DATA_BECAUSE_YOU_WANT_TO_MONITOR_A_PROCESS
                            .translate());
        }

        // A schedule flagged as simple-SLC may be kept only if it equals the schedule this simple
        // SLC already has. Any other simple-SLC schedule is refused.
        if (schedule.isSimpleSLC() && !ObjectUtil.equals(simpleSLC.getSchedule(), schedule)) {
            throw new ValidationException(
                    Messages.CAN_NOT_USE_THIS_SCHEDULE_BECAUSE_IT_IS_CREATED_BY_A_SIMPLE_SLC
                            .translate());
        }

        // The same rule applies to action groups flagged as simple-SLC.
        if (actionGroup.isSimpleSLC() && !ObjectUtil.equals(simpleSLC.getActionGroup(), actionGroup)) {
            throw new ValidationException(
                    Messages.CAN_NOT_USE_THIS_ACTION_BECAUSE_IT_IS_CREATED_BY_A_SIMPLE_SLC
                            .translate());
        }

        UpdateSimpleSLCInternalService service =
                (UpdateSimpleSLCInternalService) UpdateSimpleSLCInternalService.FACTORY.newInstance();

        // The final false is the commit flag, so the internal update does not commit on its own.
        service.update(simpleSLC, version, description, enabled, dataVisibilityGroup, typeString,
                fileTypeString, subTypeString, process, sourceFile, destinationFile, submitter,
                remoteServer, serverGroups, servers, schedule, actionGroup, false);

    }
}
