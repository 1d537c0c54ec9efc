/*
 * Creates an SLC through a fixed sequence: the inherited enabled and authorization checks,
 * validation of the inputs gathered into a name-keyed map, construction by the subclass's abstract
 * create, a postcondition check, saving, and an optional commit. The public create is the entry
 * point, and subclasses supply only the construction step, which receives the three collections as
 * Sets. The definition handed to the superclass comes from the service interface's factory.
 */
package com.ibm.cc.svc.slc.impl.generated;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.SLCMilestone;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.svc.slc.CreateSLCService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.CreateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Abstract support class for creating {@link SLC} objects.
 */
public abstract class CreateSLCSupport extends CreateService<SLC> implements CreateSLCService {

  /**
   * Constructs a new instance of <code>CreateSLCSupport</code>.
   */
  protected CreateSLCSupport() {
    // Passes the definition taken from the CreateSLCService factory to the CreateService
    // constructor.
    super(CreateSLCService.FACTORY.getDefinition());
  }

  @Override
  public SLC create(
    final String name,
    final String description,
    final boolean enabled,
    final int type,
    final DataVisibilityGroup dataVisibilityGroup,
    final Collection<Rule> rules,
    final Collection<Schedule> schedules,
    final Collection<SLCMilestone> milestones,
    final Integer priority,
    final boolean commit
  ) throws BaseException {
    // The access checks run before input validation and before any object is built.
    validateEnabled();
    validateAuthorized();
    validateInput(
      name,
      description,
      enabled,
      type,
      dataVisibilityGroup,
      rules,
      schedules,
      milestones,
      priority);
    // Calls the abstract overload, converting each Collection argument with the inherited toSet so
    // the subclass receives Sets.
    SLC slc = create(
      name,
      description,
      enabled,
      type,
      dataVisibilityGroup,
      toSet(rules),
      toSet(schedules),
      toSet(milestones),
      priority);
    // The postcondition is checked on the built object before it is saved.
    validatePostcondition(slc);
    saveOrUpdate(slc);
    // With commit false, committing is left to the caller.
    if(commit) commit();
    return slc;
  }

  /**
   * Builds the keyed input map and hands it to the inherited single-argument validateInput.
   * Subclasses can override either this method or createInputMap to change what gets checked.
   */
  protected void validateInput(
    final String name,
    final String description,
    final boolean enabled,
    final int type,
    final DataVisibilityGroup dataVisibilityGroup,
    final Collection<Rule> rules,
    final Collection<Schedule> schedules,
    final Collection<SLCMilestone> milestones,
    final Integer priority
  ) throws ValidationException {
    Map<String, Object> inputMap =
      createInputMap(
        name,
        description,
        enabled,
        type,
        dataVisibilityGroup,
        rules,
        schedules,
        milestones,
        priority);
    validateInput(inputMap);
  }

  /**
   * Keys each argument by its parameter name, and enabled and type are autoboxed. Null arguments
   * are stored as null values, not omitted.
   */
  protected Map<String, Object> createInputMap(
    final String name,
    final String description,
    final boolean enabled,
    final int type,
    final DataVisibilityGroup dataVisibilityGroup,
    final Collection<Rule> rules,
    final Collection<Schedule> schedules,
    final Collection<SLCMilestone> milestones,
    final Integer priority
  ) {
    Map<String, Object> inputMap = new HashMap<String, Object>();
    inputMap.put("name", name);
    inputMap.put("description", description);
    inputMap.put("enabled", enabled);
    inputMap.put("type", type);
    inputMap.put("dataVisibilityGroup", dataVisibilityGroup);
    inputMap.put("rules", rules);
    inputMap.put("schedules", schedules);
    inputMap.put("milestones", milestones);
    inputMap.put("priority", priority);
    return inputMap;
  }

  /**
   * Subclass hook that builds the SLC from arguments that have already been validated; the
   * postcondition check, saving and committing follow in the public create.
   */
  protected abstract SLC create(
    final String name,
    final String description,
    final boolean enabled,
    final int type,
    final DataVisibilityGroup dataVisibilityGroup,
    final Set<Rule> rules,
    final Set<Schedule> schedules,
    final Set<SLCMilestone> milestones,
    final Integer priority
  ) throws BaseException;
}
