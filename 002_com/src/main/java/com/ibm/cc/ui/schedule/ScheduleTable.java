/*
 * Single-selection entity table of schedules, limited to either rule schedules or all other types.
 * The constructor adds columns for the given type, then setType stores the type and sets the where
 * filter. createEntity stamps new records with that stored type, and isUpdatable blocks editing of
 * some rows. Constructors without a type fall back to RULE_SCHEDULE, and the no-argument one also
 * to DEFAULT actions.
 */
package com.ibm.cc.ui.schedule;

import com.ibm.cc.model.generated.Schedule;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.table.InternalTable;
import com.ibm.tenx.ui.table.Table;

public class ScheduleTable extends CCEntityTable
{
  private Schedule.Type _type;

  public ScheduleTable()
  {
    this(Table.Actions.DEFAULT);
  }

  public ScheduleTable(Table.Actions actions)
  {
    this(Schedule.Type.RULE_SCHEDULE, actions);
  }

  public ScheduleTable(Schedule.Type type, Table.Actions actions)
  {
    super(com.ibm.cc.model.Schedule.DEFINITION, actions);

    buildScheduleTable(type);

    setSelectionMode(Table.SelectionMode.SINGLE);

    getBottomPagingBar().setShowNumberRowsSelected(false);
    getTopPagingBar().setShowNumberRowsSelected(false);

    // The ARIA label is set only when the internal table is an InternalTable.
    Object internalTable = getInternalTable();
    if (internalTable instanceof InternalTable)
      ((InternalTable) internalTable).setAttribute(Component.AriaAttribute.LABEL, "Schedule Table");
  }

  /**
   * type must be non-null: equals is called on it here, and setType switches on it.
   */
  private void buildScheduleTable(Schedule.Type type)
  {
    setTitle(null);
    addStatusColumn(com.ibm.cc.model.Schedule.DEFINITION, com.ibm.cc.model.Schedule.STATUS, Schedule.Status.INVALID.getCode());

    addColumn(com.ibm.cc.model.Schedule.ENABLED);
    addColumn(com.ibm.cc.model.Schedule.NAME, true);
    addColumn(com.ibm.cc.model.Schedule.DESCRIPTION);
    addColumn(com.ibm.cc.model.Schedule.TYPE);
    addColumn(com.ibm.cc.model.Schedule.CALENDAR, false);

    addRolesWhoUseColumn(com.ibm.cc.model.Schedule.VISIBILITY);
    addRolesWhoEditColumn(com.ibm.cc.model.Schedule.ROLES);
    // Only non-rule tables get the SIMPLE_SLC column; calling setType later changes the filter but
    // not this column set.
    if (!type.equals(Schedule.Type.RULE_SCHEDULE))
      addColumn(com.ibm.cc.model.Schedule.SIMPLE_SLC);

    addActionColumn(com.ibm.cc.model.Schedule.DEFINITION, type);

    setType(type);

    setUpdateTotalRowsOnEveryFetch(true);
  }

  public void setType(Schedule.Type type)
  {
    _type = type;

    // Any type other than RULE_SCHEDULE selects every non-rule schedule, so a
    // CALENDAR_DAYS_AND_TIMES_THAT_REPEAT table also lists other non-rule types.
    switch (_type)
    {
      case RULE_SCHEDULE:
        setWhere(com.ibm.cc.model.Schedule.TYPE.isEqualTo(Schedule.Type.RULE_SCHEDULE));
        break;
      default:
        setWhere(com.ibm.cc.model.Schedule.TYPE.isNotEqualTo(Schedule.Type.RULE_SCHEDULE));
        break;
    }
  }

  @Override
  protected Entity createEntity()
  {
    // Uses the type from setType, so a record created here matches this table's filter.
    com.ibm.cc.model.Schedule schedule = (com.ibm.cc.model.Schedule) super.createEntity();
    schedule.setType(_type);
    return schedule;
  }

  // Simple SLC schedules and schedules that are not visible are read-only
  @Override
  public boolean isUpdatable(Entity entity)
  {
    com.ibm.cc.model.Schedule schedule = (com.ibm.cc.model.Schedule)entity;
    // Checked before the superclass, so simple SLC schedules are never updatable whatever the
    // superclass decides; the cast requires a Schedule entity.
    if (schedule.isSimpleSLC())
      return false;

    return super.isUpdatable(entity) && ((com.ibm.cc.model.Schedule)entity).isVisible();
  }
}
