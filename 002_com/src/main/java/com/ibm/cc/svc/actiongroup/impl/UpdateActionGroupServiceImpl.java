/*
 * Public update path for action groups. The protected update validates the request against the
 * group's current state and then delegates to the internal update service without committing. The
 * public overload passes everything to the inherited flow and, only when commit is true,
 * afterwards marks the group's parents valid.
 */
package com.ibm.cc.svc.actiongroup.impl;

import com.ibm.cc.model.Action;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.actiongroup.UpdateActionGroupInternalService;
import com.ibm.cc.svc.actiongroup.impl.generated.UpdateActionGroupSupport;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseException;

import java.util.Collection;
import java.util.Set;

@SuppressWarnings({
        "rawtypes"
})
public class UpdateActionGroupServiceImpl extends UpdateActionGroupSupport {
    @Override
    protected void update(
            ActionGroup actionGroup,
            Object version,
            String description,
            Set<Action> actions,
            int visibility,
            Set<Role> roles)
            throws BaseException
    {
        ValidateUtil.validateEntityDescription(description);
        ActionGroup.validateUpdatable(actionGroup);
        ActionGroup.validateDuplicatedAction(actions);
        // The old visibility and roles are read from the entity here, before the internal update
        // overwrites them, so the role check compares current against requested values.
        ValidateUtil.validateRolesForUpdate(actionGroup, actionGroup.getVisibility(), actionGroup.getRoles(), visibility, roles);

        UpdateActionGroupInternalService svc = UpdateActionGroupInternalService.FACTORY.newInstance();
        svc.update(actionGroup, version, description, actions, visibility, roles, false);
    }

    @Override
    public void update(
            ActionGroup actionGroup,
            Object version,
            String description,
            Collection<Action> actions,
            int visibility,
            Collection<Role> roles,
            boolean commit)
            throws BaseException
    {
        // The inherited flow handles the commit flag and calls the protected update above.
        super.update(actionGroup, version, description, actions, visibility, roles, commit);

        // When commit is false, the parents are left unchanged.
        if (commit) {
            actionGroup.markParentsValid();
        }
    }
}
