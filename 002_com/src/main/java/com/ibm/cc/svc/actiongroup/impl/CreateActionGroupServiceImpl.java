/*
 * Public entry point for creating an action group. It checks the name, description, roles and
 * duplicate actions, then hands the same arguments to the internal create service with commit set
 * to false. That service builds the entity.
 */
package com.ibm.cc.svc.actiongroup.impl;

import com.ibm.cc.model.Action;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.actiongroup.CreateActionGroupInternalService;
import com.ibm.cc.svc.actiongroup.impl.generated.CreateActionGroupSupport;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseException;

import java.util.Set;

/**
 *
 * Prepare create parameters and call internal service to create action group entity.
 *
 */
@SuppressWarnings({
        "rawtypes"
})
public class CreateActionGroupServiceImpl extends CreateActionGroupSupport {
    @Override
    protected ActionGroup create(
            String name,
            String description,
            Set<Action> actions,
            Set<Role> roles,
            int visibility)
            throws BaseException
    {
        // All checks run before the internal service is created, so a failing check throws before
        // any entity is built.
        ValidateUtil.validateEntityName(name);
        ValidateUtil.validateEntityDescription(description);
        ValidateUtil.validateRolesForCreate(roles);
        ActionGroup.validateDuplicatedAction(actions);

        CreateActionGroupInternalService svc =
                CreateActionGroupInternalService.FACTORY.newInstance();
        // The internal service is told not to commit; this call only returns the entity it built.
        return svc.create(name, description, actions, roles, visibility, false);
    }
}
