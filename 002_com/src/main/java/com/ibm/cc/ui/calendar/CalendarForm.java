/*
 * Builds the entity form for a calendar from name and description fields, a details panel for the
 * date range, recurrence pattern and exceptions, and a roles group. Validation merges the base
 * form's errors with the details panel's errors into one exception. Create and update both read
 * the description, recurrence values and exceptions from the details panel, and visibility and
 * roles from the form, then pass them to the calendar create or update service. After
 * initForSimpleSLC sets a listener, save() bypasses the normal save: it creates the calendar
 * without committing, closes the form and hands the calendar to the listener.
 */
package com.ibm.cc.ui.calendar;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.CalendarDate;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.generated.Calendar.RecurrenceSubtype;
import com.ibm.cc.model.generated.Calendar.RecurrenceType;
import com.ibm.cc.svc.calendar.CreateCalendarInternalService;
import com.ibm.cc.svc.calendar.UpdateCalendarInternalService;
import com.ibm.cc.ui.misc.form.CCEntityForm;
import com.ibm.cc.ui.misc.form.FormUtil;
import com.ibm.cc.ui.role.RolesGroup;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.svc.CreateService;
import com.ibm.tenx.db.svc.UpdateService;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.WarningDialog;

import java.util.Collection;
import java.util.Date;

public class CalendarForm
  extends CCEntityForm
{
  protected CalendarDetailsPanel _details;

  // If not null, save() creates the calendar without committing it
  // and hands it to this listener
  protected CalendarFormListener _listener;

  public CalendarForm()
  {
    super(Calendar.DEFINITION, Form.FormStyle.PLAIN);

    setIncludeFieldGroupSummaries(true);

    addGroup(UIMessages.EDIT_OBJECT.args(Calendar.DEFINITION.getName()));
    Field<?> name = addField(Calendar.NAME, true);
    name.getEditor().getComponent().setTooltip(Messages.CALENDAR_NAME_IS_REQUIRED);

    Field<?> description = addField(Calendar.DESCRIPTION, true);
    description.getEditor().getComponent().setTooltip(Messages.CALENDAR_DESCRIPTION_IS_OPTIONAL);

    addExpandAndCollapseAllLinks();

    FieldGroup detailsGroup = addGroup(Messages.WHICH_DAYS_AND_DATES_ARE_INCLUDED_IN_THIS_CALENDAR, 1);
    _details = new CalendarDetailsPanel(this, detailsGroup, false);
    add(_details);

    // The key "roles" is looked up again with getGroup("roles") in executeCreate and
    // executeUpdate, so these strings must stay identical.
    addGroup("roles", new RolesGroup(Calendar.DEFINITION, Calendar.ROLES, Calendar.VISIBILITY));

    addListener(new FormUtil());
  }

  @Override
  public void validate(FormData data)
    throws ValidationException
  {
    // Both checks always run, even if the first fails, so all errors are reported together; the
    // combined exception is thrown only if at least one cause was added.
    ValidationException e = new ValidationException();

    try
    {
      super.validate(data);
    }
    catch (ValidationException cause)
    {
      e.add(cause);
    }

    try
    {
      _details.validate();
    }
    catch (ValidationException cause)
    {
      e.add(cause);
    }

    if (!e.isEmpty())
      throw e;
  }

  protected Entity executeCreate(CreateService<Entity> svc)
    throws BaseException
  {
    // The regular create path always commits; only save() in listener mode calls the two-argument
    // form with commit false.
    return executeCreate(svc, true /*commit*/);
  }

  private Calendar executeCreate(CreateService<Entity> svc, boolean commit)
    throws BaseException
  {
    String name = getString(Calendar.NAME);
    // A generated name is used only in listener mode, when the name is null, empty or only
    // whitespace; it is "Unnamed Calendar " followed by the current time in milliseconds. In the
    // normal path a blank name is passed on unchanged.
    if ((_listener != null) && ((name == null) || (name.trim().length() == 0)))
      name = "Unnamed Calendar " + System.currentTimeMillis();

    String description = getString(Calendar.DESCRIPTION);

    Date startDate = _details.getStartDate();
    Date endDate = _details.getEndDate();
    RecurrenceType type = _details.getRecurrenceType();
    RecurrenceSubtype subtype = _details.getRecurrenceSubtype();
    Integer recurrenceFrequency = _details.getRecurrenceFrequency();
    Integer recurrenceDayOfMonth = _details.getRecurrenceDayOfMonth();
    Integer recurrenceDayOfWeek = _details.getRecurrenceDayOfWeek();
    String recurrenceDaysOfWeek = _details.getRecurrenceDaysOfWeek();
    Integer recurrenceMonth = _details.getRecurrenceMonth();
    Integer recurrenceWeekOfMonth = _details.getRecurrenceWeekOfMonth();
    Collection<CalendarDate> calendarDates = _details.getExceptions();
    // VISIBILITY must hold a value here, because the cast result is unboxed to int.
    int visibility = (Integer) getValue(Calendar.VISIBILITY);
    RolesGroup rolesGroup = (RolesGroup) getGroup("roles");
    Collection<Role> roles = rolesGroup.getRoles();
    
    // The recurrence type and subtype must be non-null, since their codes are read before the
    // call; commit decides whether the service commits the new calendar.
    return ((CreateCalendarInternalService) svc).create(name, description, startDate, endDate, type.getCode(),
        subtype.getCode(), recurrenceFrequency, recurrenceDayOfMonth, recurrenceDayOfWeek, recurrenceDaysOfWeek,
        recurrenceMonth, recurrenceWeekOfMonth, calendarDates, visibility, roles, commit);
  }

  protected void executeUpdate(UpdateService<Entity> svc, Entity entity)
    throws BaseException
  {
    Calendar cal = (Calendar) entity;
    Object version = cal.getModificationDate();

    // Unlike create, the name is not read or passed to the update service; the entity's
    // modification date goes in as the version argument.
    String description = getString(Calendar.DESCRIPTION);
    Date startDate = _details.getStartDate();
    Date endDate = _details.getEndDate();
    RecurrenceType type = _details.getRecurrenceType();
    RecurrenceSubtype subtype = _details.getRecurrenceSubtype();
    Integer recurrenceFrequency = _details.getRecurrenceFrequency();
    Integer recurrenceDayOfMonth = _details.getRecurrenceDayOfMonth();
    Integer recurrenceDayOfWeek = _details.getRecurrenceDayOfWeek();
    String recurrenceDaysOfWeek = _details.getRecurrenceDaysOfWeek();
    Integer recurrenceMonth = _details.getRecurrenceMonth();
    Integer recurrenceWeekOfMonth = _details.getRecurrenceWeekOfMonth();
    Collection<CalendarDate> calendarDates = _details.getExceptions();
    int visibility = (Integer) getValue(Calendar.VISIBILITY);
    RolesGroup rolesGroup = (RolesGroup) getGroup("roles");
    Collection<Role> roles = rolesGroup.getRoles();

    ((UpdateCalendarInternalService) svc).update(cal, version, description, startDate, endDate, type.getCode(),
        subtype.getCode(), recurrenceFrequency, recurrenceDayOfMonth, recurrenceDayOfWeek, recurrenceDaysOfWeek,
        recurrenceMonth, recurrenceWeekOfMonth, calendarDates, visibility, roles, true);

    cal.markParentsValid();
  }
  @Override
  public void save()
    throws BaseException, ValidationException
  {
    if (_listener != null)
    {
      // This branch never reaches super.save(), so the form is validated here before the calendar
      // is created.
      validate();

      // The calendar is created with commit set to false, so the listener receives a calendar that
      // this call has not committed.
      Calendar calendar = executeCreate(getCreateServiceDefinition().newCreateService(), false /*commit*/);

      // close without saving changes, since we JUST created the Calendar
      close(false);

      // The listener is notified only after the form has been closed.
      _listener.onCalendarCreated(calendar);

      return;
    }

    // Normal path: the base save runs first, and the warning below is shown only if it returns
    // without throwing.
    super.save();

    // Only display warning message if Day of Month is > 28 and Recurrence subtype
    // is set to repeat every X monthly, on the Y day of the month
    Calendar cal = (Calendar) getData();
    // Warns only for monthly recurrence on a fixed day of the month above 28. For example, day 30
    // shows the warning, while day 28 does not.
    if ((cal.getRecurrenceTypeEnum() == RecurrenceType.MONTHLY) &&
        (cal.getRecurrenceSubtypeEnum() == RecurrenceSubtype.DAY_OF_MONTH) && 
        (cal.getRecurrenceDayOfMonth() > 28))
    {
      new WarningDialog(Calendar.DEFINITION.getName(),
          Messages.SOME_MONTHS_HAVE_FEWER_THAN_31_DAYS_FOR_THESE_MONTHS_THE_OCCURRENCE_WILL_FALL_ON_THE_LAST_DAY_OF_THE_MONTH.translate(),
          Buttons.OK).setVisible(true);
    }
  }

  public void initForSimpleSLC(CalendarFormListener listener)
  {
    // Must be called before save() for the non-committing create path to apply; while _listener
    // stays null, save() behaves normally.
    _listener = listener;
  }

  ///////////////////////////////////////////////////////////////////
  // Static Inner Interface

  public static interface CalendarFormListener
  {
    public void onCalendarCreated(Calendar calendar);
  }
}
