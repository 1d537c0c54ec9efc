/*
 * Runs the fixed sequence for creating a Role and leaves only the building of the Role to a
 * subclass. The public create runs the enabled and authorization checks, then puts the 31 inputs
 * into a map keyed by name for the inherited map validator. It then calls the abstract create hook
 * with both collections turned into sets, checks the result, saves it and commits only when asked.
 * Each step can throw and stop the call before the later steps run. validateInput and
 * createInputMap are protected and not final, so a subclass can override them to add checks or map
 * entries.
 */
package com.ibm.cc.svc.role.impl.generated;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.svc.role.CreateRoleService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.CreateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class CreateRoleSupport extends CreateService<Role> implements CreateRoleService {

    /**
     * The constructor is protected, so only subclasses that implement the create hook can build
     * one; the base CreateService gets the definition supplied by the inherited FACTORY.
     */
    protected CreateRoleSupport() {
        super(FACTORY.getDefinition());
    }

    /**
     * Entry point, which runs every step in a fixed order. The workspace flags are boxed Booleans,
     * so null can be passed for them, while commit is a primitive and must always be given. The
     * Role built by the hook is returned even when commit is false.
     */
    public Role create(String name,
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
        // The enabled and authorization checks come first, so a disabled or unauthorized call
        // fails before any input is looked at or any Role is built.
        validateEnabled();
        validateAuthorized();
        // Input is checked on the caller's raw Collections, before toSet runs. A
        // ValidationException here means the hook never runs and saveOrUpdate is never reached.
        validateInput(name,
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
        // This 31-argument call resolves to the abstract hook, not back into the public
        // 32-argument create, because it has no commit argument. toSet adapts the caller's
        // Collections, for example a List of server groups, to the Set types the hook declares.
        // Every other value is passed through unchanged.
        Role role = create(name,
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
        // Runs after the hook returns and before saving, so a Role that fails the postcondition is
        // never handed to saveOrUpdate.
        validatePostcondition(role);
        saveOrUpdate(role);
        // When commit is false the Role is still passed to saveOrUpdate, but commit() is not
        // called. The caller must commit later, for example after further service calls.
        if (commit) {
            commit();
        }
        return role;
    }

    /**
     * Default validation: gathers the arguments into a map and hands it to the inherited
     * validateInput that takes a single Map. An override can add field-specific checks and still
     * call this one so the map check keeps running.
     */
    protected void validateInput(String name,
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
        // The map is rebuilt on every call through the overridable createInputMap, so a subclass
        // that changes that method also changes what the map validator sees.
        Map<String, Object> inputMap = createInputMap(name,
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
        // Resolves to the inherited one-argument overload, not back to this method, because it
        // passes a single Map.
        validateInput(inputMap);
    }

    /**
     * Builds a new HashMap with one entry per parameter, 31 in all, each keyed by the parameter's
     * own name. HashMap accepts null values, so a null argument still gets its key, mapped to
     * null, and all 31 keys are always present. A new create parameter needs its own put here, or
     * the map validator will never see it.
     */
    protected Map<String, Object> createInputMap(String name,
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
                                                 Boolean workspaceIndividual) {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("name", name);
        inputMap.put("description", description);
        inputMap.put("actions", actions);
        inputMap.put("alerts", alerts);
        inputMap.put("scheduledReportGroup", scheduledReportGroup);
        inputMap.put("calendars", calendars);
        inputMap.put("autoRefresh", autoRefresh);
        inputMap.put("consoleTimeout", consoleTimeout);
        inputMap.put("dvgs", dvgs);
        // The collection goes in as the caller passed it, before toSet, so the map holds the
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
        // Like dataVisibilityGroups, the server groups are stored as the caller's original
        // Collection, not the Set later given to the hook.
        inputMap.put("serverGroups", serverGroups);
        inputMap.put("servers", servers);
        inputMap.put("systemSettings", systemSettings);
        inputMap.put("templates", templates);
        inputMap.put("userproxy", userproxy);
        inputMap.put("userManagement", userManagement);
        inputMap.put("webAccess", webAccess);
        // The workspace flags are stored as boxed Booleans, so an omitted flag shows up in the map
        // as null rather than false.
        inputMap.put("workspaceAdminister", workspaceAdminister);
        inputMap.put("workspaceGroup", workspaceGroup);
        inputMap.put("workspaceIndividual", workspaceIndividual);
        return inputMap;
    }

    /**
     * Subclass hook that builds the Role from inputs that have already passed the enabled,
     * authorization and input checks; it gets sets instead of collections. The Role it returns
     * goes to validatePostcondition and saveOrUpdate and is then returned to the caller. Throwing
     * BaseException here stops the call before saveOrUpdate is reached.
     */
    protected abstract Role create(String name,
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
