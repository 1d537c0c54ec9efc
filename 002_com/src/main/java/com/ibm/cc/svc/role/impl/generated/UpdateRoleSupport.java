/*
 * Runs the fixed sequence for changing an existing Role and leaves the actual field changes to a
 * subclass. The public update runs the enabled and authorization checks, then validates 30 new
 * values together with the target role. It takes a snapshot of the role and lets the abstract
 * update hook apply the values, with both collections turned into sets. It then checks the result,
 * saves it and commits only when asked. There is no name parameter on this path, so the Role's
 * name is not among the values passed in. Validation and the snapshot both happen before the hook
 * changes the role.
 */
package com.ibm.cc.svc.role.impl.generated;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.svc.role.UpdateRoleService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.UpdateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class UpdateRoleSupport extends UpdateService<Role> implements UpdateRoleService {

    /**
     * The constructor is protected, so only subclasses that implement the update hook can build
     * one; the base UpdateService gets the definition supplied by the inherited FACTORY.
     */
    protected UpdateRoleSupport() {
        super(FACTORY.getDefinition());
    }

    /**
     * Returns nothing, because the hook makes its changes directly on the role object passed in.
     * The caller's reference therefore holds the new values after this returns, even when commit
     * is false.
     */
    public void update(Role role,
                       String description,
                       String actions,
                       String alerts,
                       String scheduledReportGroup,
                       String calendars,
                       String autoRefresh,
                       String consoleTimeout,
                       String dvgs,
                       Collection<DataVisibilityGroup> dataVisibilityGroups,
                       String emailLists,
                       String functionalAuth,
                       String initparms,
                       String mobileDevice,
                       String netmap,
                       String processes,
                       String reports,
                       String roles,
                       String rules,
                       String slcs,
                       String secureplus,
                       Collection<ServerGroup> serverGroups,
                       String servers,
                       String systemSettings,
                       String templates,
                       String userproxy,
                       String userManagement,
                       String webAccess,
                       Boolean workspaceAdminister,
                       Boolean workspaceGroup,
                       Boolean workspaceIndividual,
                       boolean commit)
        throws BaseException {
        // The enabled and authorization checks run before anything else, so a rejected call never
        // validates input, takes a snapshot or touches the role.
        validateEnabled();
        validateAuthorized();
        // Validation runs before takeSnapshot and before the hook, so it sees the role unchanged.
        // A ValidationException leaves the role unmodified and unsaved.
        validateInput(role,
                      description,
                      actions,
                      alerts,
                      scheduledReportGroup,
                      calendars,
                      autoRefresh,
                      consoleTimeout,
                      dvgs,
                      dataVisibilityGroups,
                      emailLists,
                      functionalAuth,
                      initparms,
                      mobileDevice,
                      netmap,
                      processes,
                      reports,
                      roles,
                      rules,
                      slcs,
                      secureplus,
                      serverGroups,
                      servers,
                      systemSettings,
                      templates,
                      userproxy,
                      userManagement,
                      webAccess,
                      workspaceAdminister,
                      workspaceGroup,
                      workspaceIndividual);
        // The snapshot is taken only after validation passes and before the hook changes the role,
        // so it captures the values from before this update. Moving it below the hook call would
        // capture the new values instead.
        takeSnapshot(role);
        // This 31-argument call resolves to the abstract hook, not back into the public
        // 32-argument update, because it has no commit argument. toSet adapts the two collections
        // to the Set types the hook declares.
        update(role,
               description,
               actions,
               alerts,
               scheduledReportGroup,
               calendars,
               autoRefresh,
               consoleTimeout,
               dvgs,
               toSet(dataVisibilityGroups),
               emailLists,
               functionalAuth,
               initparms,
               mobileDevice,
               netmap,
               processes,
               reports,
               roles,
               rules,
               slcs,
               secureplus,
               toSet(serverGroups),
               servers,
               systemSettings,
               templates,
               userproxy,
               userManagement,
               webAccess,
               workspaceAdminister,
               workspaceGroup,
               workspaceIndividual);
        // The postcondition check runs on the changed role before saving. If it throws,
        // saveOrUpdate is skipped, but the in-memory role has already been changed by the hook.
        validatePostcondition(role);
        saveOrUpdate(role);
        // When commit is false the role is still passed to saveOrUpdate, but committing is left to
        // the caller.
        if (commit) {
            commit();
        }
    }

    /**
     * Default validation: builds the value map and passes it, with the target role, to the
     * inherited three-argument validateInput. From this path the middle argument is always null.
     */
    protected void validateInput(Role role,
                                 String description,
                                 String actions,
                                 String alerts,
                                 String scheduledReportGroup,
                                 String calendars,
                                 String autoRefresh,
                                 String consoleTimeout,
                                 String dvgs,
                                 Collection<DataVisibilityGroup> dataVisibilityGroups,
                                 String emailLists,
                                 String functionalAuth,
                                 String initparms,
                                 String mobileDevice,
                                 String netmap,
                                 String processes,
                                 String reports,
                                 String roles,
                                 String rules,
                                 String slcs,
                                 String secureplus,
                                 Collection<ServerGroup> serverGroups,
                                 String servers,
                                 String systemSettings,
                                 String templates,
                                 String userproxy,
                                 String userManagement,
                                 String webAccess,
                                 Boolean workspaceAdminister,
                                 Boolean workspaceGroup,
                                 Boolean workspaceIndividual)
        throws ValidationException {
        Map<String, Object> inputMap = createInputMap(description,
                                                      actions,
                                                      alerts,
                                                      scheduledReportGroup,
                                                      calendars,
                                                      autoRefresh,
                                                      consoleTimeout,
                                                      dvgs,
                                                      dataVisibilityGroups,
                                                      emailLists,
                                                      functionalAuth,
                                                      initparms,
                                                      mobileDevice,
                                                      netmap,
                                                      processes,
                                                      reports,
                                                      roles,
                                                      rules,
                                                      slcs,
                                                      secureplus,
                                                      serverGroups,
                                                      servers,
                                                      systemSettings,
                                                      templates,
                                                      userproxy,
                                                      userManagement,
                                                      webAccess,
                                                      workspaceAdminister,
                                                      workspaceGroup,
                                                      workspaceIndividual);
        // Resolves to the inherited (Role, second argument, Map) overload, not back to this
        // method. The role is still unchanged at this point.
        validateInput(role, null, inputMap);
    }

    /**
     * Same scheme as creation but without a name entry: 30 keys, each named after its parameter.
     * Every key is present even when its value is null, because HashMap accepts null values.
     * Adding a parameter to update needs a matching put here, or the map validator won't see it.
     */
    protected Map<String, Object> createInputMap(String description,
                                                 String actions,
                                                 String alerts,
                                                 String scheduledReportGroup,
                                                 String calendars,
                                                 String autoRefresh,
                                                 String consoleTimeout,
                                                 String dvgs,
                                                 Collection<DataVisibilityGroup> dataVisibilityGroups,
                                                 String emailLists,
                                                 String functionalAuth,
                                                 String initparms,
                                                 String mobileDevice,
                                                 String netmap,
                                                 String processes,
                                                 String reports,
                                                 String roles,
                                                 String rules,
                                                 String slcs,
                                                 String secureplus,
                                                 Collection<ServerGroup> serverGroups,
                                                 String servers,
                                                 String systemSettings,
                                                 String templates,
                                                 String userproxy,
                                                 String userManagement,
                                                 String webAccess,
                                                 Boolean workspaceAdminister,
                                                 Boolean workspaceGroup,
                                                 Boolean workspaceIndividual) {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("description", description);
        inputMap.put("actions", actions);
        inputMap.put("alerts", alerts);
        inputMap.put("scheduledReportGroup", scheduledReportGroup);
        inputMap.put("calendars", calendars);
        inputMap.put("autoRefresh", autoRefresh);
        inputMap.put("consoleTimeout", consoleTimeout);
        inputMap.put("dvgs", dvgs);
        // The collection is stored as the caller passed it, before toSet, so the map holds the
        // original Collection object.
        inputMap.put("dataVisibilityGroups", dataVisibilityGroups);
        inputMap.put("emailLists", emailLists);
        inputMap.put("functionalAuth", functionalAuth);
        inputMap.put("initparms", initparms);
        inputMap.put("mobileDevice", mobileDevice);
        inputMap.put("netmap", netmap);
        inputMap.put("processes", processes);
        inputMap.put("reports", reports);
        inputMap.put("roles", roles);
        inputMap.put("rules", rules);
        inputMap.put("slcs", slcs);
        inputMap.put("secureplus", secureplus);
        // The server groups are also stored in their original Collection form, not the Set later
        // given to the hook.
        inputMap.put("serverGroups", serverGroups);
        inputMap.put("servers", servers);
        inputMap.put("systemSettings", systemSettings);
        inputMap.put("templates", templates);
        inputMap.put("userproxy", userproxy);
        inputMap.put("userManagement", userManagement);
        inputMap.put("webAccess", webAccess);
        // The workspace flags are stored as boxed Booleans, so an omitted flag appears in the map
        // as null rather than false.
        inputMap.put("workspaceAdminister", workspaceAdminister);
        inputMap.put("workspaceGroup", workspaceGroup);
        inputMap.put("workspaceIndividual", workspaceIndividual);
        return inputMap;
    }

    /**
     * Subclass hook that writes the validated values onto the given role. It returns nothing, so
     * every change must be made on that object. It runs after the snapshot and gets sets instead
     * of collections. Throwing BaseException stops the call before validatePostcondition and
     * saveOrUpdate, though any changes already made to the role stay in memory.
     */
    protected abstract void update(Role role,
                                   String description,
                                   String actions,
                                   String alerts,
                                   String scheduledReportGroup,
                                   String calendars,
                                   String autoRefresh,
                                   String consoleTimeout,
                                   String dvgs,
                                   Set<DataVisibilityGroup> dataVisibilityGroups,
                                   String emailLists,
                                   String functionalAuth,
                                   String initparms,
                                   String mobileDevice,
                                   String netmap,
                                   String processes,
                                   String reports,
                                   String roles,
                                   String rules,
                                   String slcs,
                                   String secureplus,
                                   Set<ServerGroup> serverGroups,
                                   String servers,
                                   String systemSettings,
                                   String templates,
                                   String userproxy,
                                   String userManagement,
                                   String webAccess,
                                   Boolean workspaceAdminister,
                                   Boolean workspaceGroup,
                                   Boolean workspaceIndividual)
        throws BaseException;
}
