/*
 * Updates an existing SLC in a fixed order: the inherited enabled and authorization checks,
 * validation of the target object, its version and the new values, a snapshot, the subclass's
 * abstract update, a postcondition check, saving, and an optional commit. Unlike creation, the
 * name is not among the values passed in. The version travels alongside the keyed input map rather
 * than inside it. Subclasses supply only the step that applies the values, receiving the three
 * collections as Sets.
 */
package com.ibm.cc.svc.slc.impl.generated;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.SLCMilestone;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.svc.slc.UpdateSLCService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.UpdateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Abstract support class for updating {@link SLC} objects.
 */
public abstract class UpdateSLCSupport extends UpdateService<SLC> implements UpdateSLCService {

  /**
   * Constructs a new instance of <code>UpdateSLCSupport</code>.
   */
  protected UpdateSLCSupport() {
    super(UpdateSLCService.FACTORY.getDefinition());
  }

  @Override
  public void update(
    final SLC slc,
    final Object version,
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
    validateEnabled();
    validateAuthorized();
    validateInput(
      slc,
      version,
      description,
      enabled,
      type,
      dataVisibilityGroup,
      rules,
      schedules,
      milestones,
      priority);
    // The snapshot comes after validation and before the subclass update, so it is taken while the
    // object still holds its old values.
    takeSnapshot(slc);
    // Each collection is converted with the inherited toSet before being handed to the subclass.
    update(
      slc,
      version,
      description,
      enabled,
      type,
      dataVisibilityGroup,
      toSet(rules),
      toSet(schedules),
      toSet(milestones),
      priority);
    // The postcondition check and the save run on the modified object. With commit false,
    // committing is left to the caller.
    validatePostcondition(slc);
    saveOrUpdate(slc);
    if(commit) commit();
  }

  /**
   * The object and version go to the inherited three-argument validateInput beside the map, not as
   * entries in it.
   */
  protected void validateInput(
    final SLC slc,
    final Object version,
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
        description,
        enabled,
        type,
        dataVisibilityGroup,
        rules,
        schedules,
        milestones,
        priority);
    validateInput(slc, version, inputMap);
  }

  /**
   * Uses the same keys as the create input map, except name. Null values are kept as entries.
   */
  protected Map<String, Object> createInputMap(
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
   * Subclass hook that applies the validated values to slc, with the version passed through
   * unchanged.
   */
  protected abstract void update(
    final SLC slc,
    final Object version,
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
