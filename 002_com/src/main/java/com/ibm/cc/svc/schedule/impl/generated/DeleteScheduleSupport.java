/*
 * Deletes a Schedule in a fixed order: service-enabled and authorization checks, input validation
 * with an empty input map, a snapshot of the schedule, then the removal itself, and an optional
 * commit. Subclasses supply only the abstract delete(Schedule), and the public delete runs all the
 * steps around it.
 */
package com.ibm.cc.svc.schedule.impl.generated;

import com.ibm.cc.model.Schedule;
import com.ibm.cc.svc.schedule.DeleteScheduleService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.DeleteService;

import java.util.HashMap;
import java.util.Map;

public abstract class DeleteScheduleSupport extends DeleteService<Schedule>
    implements DeleteScheduleService
{
  protected DeleteScheduleSupport()
  {
    super(DeleteScheduleService.FACTORY.getDefinition());
  }

  /**
   * Delete an existing Schedule.
   *
   * @param schedule the Schedule to delete. 
   *
   * @throws BaseException if an error occurs. 
   */
  public void delete(Schedule schedule, boolean commit) throws BaseException 
  {
    // Preconditions
    validateEnabled();
    validateAuthorized();

    validateInput(schedule);

    // The snapshot is taken before the subclass delete runs, so it captures the schedule as it was
    // before removal.
    takeSnapshot(schedule);

    delete(schedule);    

    if (commit) commit();
  }


  protected void validateInput(Schedule schedule) throws ValidationException
  {
    Map<String, Object> inputMap = createInputMap();
    // The null is passed in the version slot, so no version is supplied for a delete.
    validateInput(schedule, null, inputMap);
  }


  protected Map<String, Object> createInputMap()
  {
    Map<String, Object> inputMap = new HashMap<String, Object>();
    return inputMap;
  }

  protected abstract void delete(Schedule schedule) throws BaseException;
}
