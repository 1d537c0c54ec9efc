/*
 * Creates, views and edits schedules of the rule and SLC kinds, in a form built from a general
 * group (name, description, enabled toggle), a type-specific details group and a roles group. The
 * details group chosen in the constructor supplies the schedule type and every calendar, time and
 * duration value that validation, creation and update read back. setData and setMode each rebuild
 * the first group's title and move the enabled toggle into that title row. Once initForSimpleSLC
 * has set a listener, save creates the schedule without committing, closes the form and hands the
 * schedule to the listener instead of taking the inherited save path. Each type switch throws
 * UnsupportedOperationException for report schedules and unknown types.
 */
package com.ibm.cc.ui.schedule;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.generated.Schedule;
import com.ibm.cc.model.generated.SimpleSLC;
import com.ibm.cc.svc.schedule.CreateScheduleService;
import com.ibm.cc.svc.schedule.UpdateScheduleService;
import com.ibm.cc.ui.misc.form.CCEntityForm;
import com.ibm.cc.ui.misc.form.FormUtil;
import com.ibm.cc.ui.role.RolesGroup;
import com.ibm.cc.util.FieldUtil;
import com.ibm.cc.util.StringUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.FieldType;
import com.ibm.tenx.db.svc.CreateService;
import com.ibm.tenx.db.svc.UpdateService;
import com.ibm.tenx.ui.Grid;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.BooleanField;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class ScheduleForm extends CCEntityForm {

  /**
   * Enabled toggle kept outside the normal field list so it can sit in the title row; getValue,
   * executeCreate and executeUpdate read it directly rather than through a form field.
   */
  private BooleanField _enabled;
  /**
   * Type-specific details group; once it is assigned, it and not _type decides what
   * getScheduleType returns.
   */
  private ScheduleDetailsFieldGroup _details;
  /**
   * Type given at construction; getScheduleType only returns it while _details is still null,
   * which is during the constructor.
   */
  private Schedule.Type _type;
  /**
   * Set only by initForSimpleSLC; when non-null, validate adds the cross-field simple-SLC check.
   */
  private SimpleSLC.SubType _subType;
  /**
   * Set only by initForSimpleSLC; when non-null, save and executeCreate switch to creation without
   * commit and a generated name.
   */
  private ScheduleFormListener _listener;

  public ScheduleForm(Schedule.Type type) {
    super(com.ibm.cc.model.Schedule.DEFINITION, Form.FormStyle.PLAIN);
    _type = type;
    setReservedEditorTrailerWidth(null);
    // The general group is built before _details is assigned, so its type switch resolves through
    // _type.
    addGeneralGroup();
    // Both CALENDAR_DAYS_AND_TIMES_THAT_REPEAT and DURATION_OF_TIME use SLCScheduleDetailsGroup,
    // which receives the type so it can report it back later.
    switch (getScheduleType()) {
      case RULE_SCHEDULE:
        _details = new RuleScheduleDetailsGroup();
        break;
      case REPORT_SCHEDULE:
        throw new UnsupportedOperationException();
      case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
      case DURATION_OF_TIME:
        _details = new SLCScheduleDetailsGroup(type);
        break;
      default:
        throw new UnsupportedOperationException();

    }
    // The general group must stay the first group, because updateFirstGroupTitle retitles
    // getGroups().get(0).
    addGroup("details", _details);

    addRolesGroup();

    addListener(new FormUtil(false));
  }

  private void addGeneralGroup() {
    // The summary is cleared, and the title set here is later replaced by the custom panel from
    // updateFirstGroupTitle.
    FieldGroup group = addGroup(Messages.VIEW_X.args(com.ibm.cc.model.Schedule.DEFINITION.getName()));
    group.setSummary(null);
    // The toggle is created from the ENABLED attribute as radio buttons but is not added with
    // addField; its -900 left margin is reset to 0 only when setMode enters EDIT.
    _enabled = (BooleanField) com.ibm.cc.model.Schedule.ENABLED.createField(FieldType.RADIO_BUTTONS);
    FieldUtil.customizeEnableButton(_enabled);
    _enabled.setMarginLeft(-900);

    Field<?> name = addField(com.ibm.cc.model.Schedule.NAME, true);
    Field<?> desription = addField(com.ibm.cc.model.Schedule.DESCRIPTION, true);
    // Only the tooltips differ by type: rule schedules and both SLC kinds get their own name and
    // description hints.
    switch (getScheduleType()) {
      case RULE_SCHEDULE:
        name.getEditor().getComponent().setTooltip(Messages.RULE_SCHEDULE_LIST_NAME_IS_REQUIRED);
        desription.getEditor().getComponent().setTooltip(
            Messages.RULE_SCHEDULE_DESCRIPTION_IS_OPTIONAL);

        break;
      case REPORT_SCHEDULE:
        throw new UnsupportedOperationException();
      case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
      case DURATION_OF_TIME:
        name.getEditor().getComponent().setTooltip(Messages.SLC_SCHEDULE_LIST_NAME_IS_REQUIRED);
        desription.getEditor().getComponent().setTooltip(
            Messages.SLC_SCHEDULE_DESCRIPTION_IS_OPTIONAL);
        break;
      default:
        throw new UnsupportedOperationException();

    }
    addExpandAndCollapseAllLinks();
  }

  /**
   * Rebuilds the first group's title from the saved state and the mode. Saved in EDIT mode shows
   * an edit heading, saved in any other mode shows a view heading plus a read-only reason, and
   * unsaved shows a create heading plus a short description. It reads getEntity(), so it has to
   * run after data is set.
   */
  private void updateFirstGroupTitle() {
    boolean saved = getEntity().isSaved();
    VerticalPanel titleAndDescription = new VerticalPanel();
    HorizontalPanel customTitle = new HorizontalPanel(40);
    titleAndDescription.add(customTitle);

    customTitle.addStyle("CUSTOM_TITLE");
    titleAndDescription.addStyle("TITLE_AND_DESCRIPTION");

    // add the title of group
    Entity entity = getEntity();
    Label l;

    switch (getScheduleType()) {
      case RULE_SCHEDULE:
        if (saved && getMode() == FormMode.EDIT) {
          l = new Label(StringUtil.getEditEntityMessage(Messages.RULE_SCHEDULE.translate()));
          l.setWordWrap(false);
          customTitle.add(l);
        } else if (saved) {
          l = new Label(Messages.VIEW_X.args(StringUtil.toPeretzSuffix(Messages.RULE_SCHEDULE
              .translate())));
          l.setWordWrap(false);
          customTitle.add(l);

          // For a rule schedule viewed read-only, the reason is the missing rule-manage permission
          // if the current role lacks it; otherwise it is the message that the role is not
          // selected as an editor.
          String readOnlyReason = "";
          if (!ControlCenterUser.currentUser().getRole().isRulesManage()) {
            readOnlyReason =
                Messages.THIS_0_IS_READ_ONLY_BECAUSE_YOUR_ROLE_DOES_NOT_HAVE_THE_MANAGE_PERMISSION_FOR_1
                    .args(StringUtil.toPeretzSuffix(com.ibm.cc.model.Schedule.DEFINITION.getName()),
                        Messages.RULESSCHEDULES).translate();
          } else {
            readOnlyReason =
                Messages.YOUR_ROLE_IS_NOT_SELECTED_AS_AN_EDITOR_FOR_THIS_ENTITY_OR_AN_ENTITY_THAT_IT_REFERENCES
                    .args(StringUtil.toPeretzSuffix(com.ibm.cc.model.Schedule.DEFINITION.getName()),
                        Messages.RULESSCHEDULES).translate();
          }
          Label label = new Label(readOnlyReason);
          label.addStyle("CREATION_DESCRPTION");
          label.setMarginLeft(10);
          titleAndDescription.add(label);
        } else {
          l = new Label(Messages.CREATE_A_RULE_SCHEDULE);
          l.setWordWrap(false);
          customTitle.add(l);
          Label label =
              new Label(
                  Messages.A_RULE_SCHEDULE_SPECIFIES_THE_DAYS_DATES_AND_TIMES_THE_RULE_IS_IN_EFFECT);
          label.addStyle("CREATION_DESCRPTION");
          label.setMarginLeft(10);
          titleAndDescription.add(label);
        }
        break;

      case REPORT_SCHEDULE:
        throw new UnsupportedOperationException();
      case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
      case DURATION_OF_TIME:
        // SLC headings use the SLC schedule message for both SLC kinds; unlike the rule branch,
        // word wrap is left at its default.
        if (saved && getMode() == FormMode.EDIT) {
          customTitle.add(new Label(Messages.EDIT_AN_0.args(Messages.SLC_SCHEDULE)));
        } else if (saved) {
          customTitle.add(new Label(Messages.VIEW_X.args(Messages.SLC_SCHEDULE)));
          String readOnlyReason = "";
          // For SLC schedules, being part of a simple SLC takes precedence over the
          // manage-permission check when choosing the read-only reason.
          if (((com.ibm.cc.model.Schedule) entity).isSimpleSLC()) {
            readOnlyReason =
                Messages.THIS_0_IS_READ_ONLY_BECAUSE_IT_IS_PART_OF_A_SIMPLE_SLC.args(
                    StringUtil.toPeretzSuffix(com.ibm.cc.model.Schedule.DEFINITION.getName())).translate();
          } else if (!ControlCenterUser.currentUser().getRole().isSlcsManage()) {
            readOnlyReason =
                Messages.THIS_0_IS_READ_ONLY_BECAUSE_YOUR_ROLE_DOES_NOT_HAVE_THE_MANAGE_PERMISSION_FOR_1
                    .args(StringUtil.toPeretzSuffix(com.ibm.cc.model.Schedule.DEFINITION.getName()),
                        Messages.SLCSSCHEDULES).translate();
          } else {
            readOnlyReason =
                Messages.YOUR_ROLE_IS_NOT_SELECTED_AS_AN_EDITOR_FOR_THIS_ENTITY_OR_AN_ENTITY_THAT_IT_REFERENCES
                    .args(StringUtil.toPeretzSuffix(com.ibm.cc.model.Schedule.DEFINITION.getName()),
                        Messages.SLCSSCHEDULES).translate();
          }
          Label label = new Label(readOnlyReason);
          label.addStyle("CREATION_DESCRPTION");
          label.setMarginLeft(10);
          titleAndDescription.add(label);
        } else {
          customTitle.add(new Label(Messages.CREATE_A_SLC_SCHEDULE));
          Label label =
              new Label(
                  Messages.AN_SLC_SCHEDULE_SPECIFIES_WHETHER_SLC_PROCESSING_MUST_OCCUR_ACCORDING_TO_DAYS_DATES_AND_TIMES_OR_A_SPECIFIED_LENGTH_OF_TIME);
          label.addStyle("CREATION_DESCRPTION");
          label.setMarginLeft(10);
          titleAndDescription.add(label);

        }
        break;
      default:
        throw new UnsupportedOperationException();
    }

    // The same toggle is detached and re-added on every call, so repeated setData or setMode calls
    // move it into the new title row rather than duplicating it.
    _enabled.removeFromParent();
    customTitle.add(_enabled);

    ((FieldGroup) getGroups().get(0)).setTitle(titleAndDescription);
    // The new title panel is enabled explicitly after it replaces the previous title.
    titleAndDescription.setEnabled(true);

  }

  /**
   * The enabled toggle is not bound through the normal field path, so its value is copied from the
   * schedule before the title is rebuilt.
   */
  @Override
  public void setData(FormData data) {
    super.setData(data);

    com.ibm.cc.model.Schedule schedule = (com.ibm.cc.model.Schedule) data;
    _enabled.setValue(schedule.isEnabled());

    updateFirstGroupTitle();
  }

  /**
   * The title is rebuilt here because its heading and read-only reason depend on the mode.
   */
  @Override
  public void setMode(FormMode mode) {
    super.setMode(mode);

    updateFirstGroupTitle();
    // The toggle's internal grid gets a zero-width first column and a 700-wide second column each
    // time the mode changes.
    Grid internalGrid = (Grid) _enabled.getCompositeRoot();
    internalGrid.setColumnWidth(0, 0);
    internalGrid.setColumnWidth(1, 700);

    // Only EDIT changes the margin; other modes leave whatever margin was last set, so after one
    // EDIT the margin stays 0.
    switch (mode) {
      case EDIT:
        _enabled.setMarginLeft(0);
        break;
    }
  }

  /**
   * ENABLED is answered from the standalone toggle because it is not among the form's regular
   * fields; every other attribute goes to the inherited lookup.
   */
  @Override
  public Object getValue(Attribute attribute) {
    if (attribute == com.ibm.cc.model.Schedule.ENABLED) {
      return _enabled.getValue();
    }

    return super.getValue(attribute);
  }

  private void addRolesGroup() {
    addGroup("roles", new RolesGroup(com.ibm.cc.model.Schedule.DEFINITION,
        com.ibm.cc.model.Schedule.ROLES, com.ibm.cc.model.Schedule.VISIBILITY));
  }

  /**
   * Failures from the base validation, the details group, the referenced-SLC checks and the
   * simple-SLC check are collected into one ValidationException and thrown together at the end, so
   * the user sees every problem at once.
   */
  @Override
  public void validate(FormData data) throws ValidationException {
    ValidationException e = new ValidationException();
    try {
      super.validate(data);
    } catch (ValidationException cause) {
      e.add(cause);
    }
    // For duration schedules that already have errors, details validation is skipped when any
    // cause carries one of the listed duration messages. Example: if a reason equals the
    // translated "at least 1 minute" message, validateDetail becomes false. The match is by
    // translated text. Every other type, and duration schedules with no errors, always validate
    // details.
    try {
      if ((null != this.getScheduleType())
          && (this.getScheduleType().equals(Schedule.Type.DURATION_OF_TIME))
          && !e.isEmpty()) {
        boolean validateDetail = true;
        for (ValidationException exception : e.getCauses()) {
          if (exception != null && exception.getReasons().size() > 0) {
            for (String r : exception.getReasons()) {
              if (r.equals(Messages.INVALID_DURATION_FORMAT__EXPECTED_HHHMMSS.translate())
                  || r.equals(Messages.INVALID_DURATION_FORMAT__EXPECTED_HHHMM.translate())
                  || r.equals(Messages.INVALID_DURATION_FORMAT__EXPECTED_HHMMSS.translate())
                  || r.equals(Messages.INVALID_DURATION_HOURS_HOURS_SHOULD_BE_IN_THE_RANGE_023
                      .translate())
                  || r.equals(Messages.INVALID_DURATION_HOURS__HOURS_SHOULD_BE_IN_THE_RANGE_0167
                      .translate())
                  || r.equals(Messages.INVALID_DURATION_MINUTES__MINUTES_SHOULD_BE_IN_THE_RANGE_059
                      .translate())
                  || r.equals(Messages.INVALID_DURATION_SECONDS_SECONDS_SHOULD_BE_IN_THE_RANGE_059
                      .translate())
                  || r.equals(Messages.INVALID_DURATION__VALUE_MUST_BE_AT_LEAST_1_MINUTE
                      .translate())) {
                validateDetail = false;
              }
            }
          }
        }
        // the detail checks are skipped if there are duration format
        // validation errors
        if (validateDetail) {
          _details.validate();
        }
      } else {
        _details.validate();
      }
    } catch (ValidationException cause) {
      e.add(cause);

    }
    // For a saved schedule, this blocks removing time ranges that valid simple SLCs referencing it
    // depend on.
    com.ibm.cc.model.Schedule sch = (com.ibm.cc.model.Schedule) this.getData();
    if (sch.isSaved()) {

      Set<SLC> refSLCs = sch.getSlcs();
      if ((refSLCs != null) && !refSLCs.isEmpty()) {

        // nsrS and nsrE come from the normal start range getters; nerS and nerE come from
        // getStartTime and getEndTime.
        Integer nsrS = this._details.getNormalStartRangeStartTime();
        Integer nsrE = this._details.getNormalStartRangeEndTime();
        Integer nerS = this._details.getStartTime();
        Integer nerE = this._details.getEndTime();

        List<String> refStartSLCs = new ArrayList<String>();
        List<String> refEndSLCs = new ArrayList<String>();

        for (SLC slc : refSLCs) {
          // Only SLCs that are status-valid and of simple type are checked; sub-types other than
          // the two below fall through the switch with no effect.
          if (slc.isStatusValid() && slc.isTypeSimpleSLC()) {
            com.ibm.cc.model.SimpleSLC simpleSLC = new com.ibm.cc.model.SimpleSLC(slc);
            SimpleSLC.SubType sub = simpleSLC.getSubTypeEnum();

            switch (sub) {

              case DOES_NOT_START_ON_TIME: {
                // check if the normal start range times are removed
                if ((nsrS == null) && (nsrE == null)) {
                  refStartSLCs.add(slc.getName());
                }
                break;
              }

              case DOES_NOT_COMPLETE_ON_TIME: {
                // check if the normal end times are removed
                if ((nerS == null) && (nerE == null)) {
                  refEndSLCs.add(slc.getName());
                }
                break;
              }

            }
          }
        }
        // The names are joined with ", ", so ["A", "B", "C"] becomes "A, B, C" in the message.
        String slcList;
        if (!refStartSLCs.isEmpty()) {
          slcList = refStartSLCs.get(0);
          for (int i = 1; i < refStartSLCs.size(); i++) {
            slcList += ", " + refStartSLCs.get(i);
          }
          e.add(new ValidationException(
              Messages.YOU_CANNOT_REMOVE_START_BETWEEN_0
                  .args(slcList)));
          // Besides reporting the error, the details group's normal start range is reset from the
          // stored schedule when the group is an SLCScheduleDetailsGroup.
          if (this._details instanceof SLCScheduleDetailsGroup)
          {
            ((SLCScheduleDetailsGroup)this._details).resetScheduleNsrValue(sch);
          }
        }
        if (!refEndSLCs.isEmpty()) {
          slcList = refEndSLCs.get(0);
          for (int i = 1; i < refEndSLCs.size(); i++) {
            slcList += ", " + refEndSLCs.get(i);
          }
          e.add(new ValidationException(
              Messages.YOU_CANNOT_REMOVE_END_BETWEEN_0
                  .args(slcList)));
          // Same handling for the end times: the error lists the SLC names and the end values are
          // reset from the stored schedule.
          if (this._details instanceof SLCScheduleDetailsGroup)
          {
            ((SLCScheduleDetailsGroup)this._details).resetScheduleNerValue(sch);
          }
        }
      }
    }

    // In simple-SLC mode all six details values are checked together against the sub-type.
    if (_subType != null) {
      try {
        com.ibm.cc.model.Schedule.validateSimpleSLCSchedule(_subType, _details.getNormalStartRangeStartTime(),
            _details.getNormalStartRangeEndTime(), _details.getStartTime(), _details.getEndTime(),
            _details.getMinDuration(), _details.getMaxDuration());
      } catch (ValidationException cause) {
        e.add(cause);
      }
    }

    if (!e.isEmpty()) {
      throw e;
    }
  }

  /**
   * Only unsaved schedules with a non-null name are checked for duplicates. Rule schedules are
   * compared only with other rule schedules, while both SLC kinds share one namespace, because the
   * condition is name AND (calendar type OR duration type).
   */
  @Override
  protected void validateName(FormData data) throws ValidationException {
    com.ibm.cc.model.Schedule sch = (com.ibm.cc.model.Schedule) data;
    if (!sch.isSaved()) {
      Attribute nameAttribute = getEntityDefinition().getAttribute("name");
      Field<String> nameField = getField(nameAttribute);
      if (null != nameField
          && com.ibm.saas.core.util.StringUtil.toString(nameField.getValue()) != null) {
        String name = nameField.getValue();
        Expression where;
        switch (getScheduleType()) {
          case RULE_SCHEDULE:
            where =
                com.ibm.cc.model.Schedule.NAME.isEqualTo(name).and(
                    com.ibm.cc.model.Schedule.TYPE.isEqualTo(Schedule.Type.RULE_SCHEDULE.getCode()));
            Messages.RULE_SCHEDULE.translate();
            break;
          case REPORT_SCHEDULE:
            throw new UnsupportedOperationException();
          case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
          case DURATION_OF_TIME:
            where =
                com.ibm.cc.model.Schedule.NAME.isEqualTo(name).and(
                    com.ibm.cc.model.Schedule.TYPE.isEqualTo(Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT.getCode()).or(
                        com.ibm.cc.model.Schedule.TYPE.isEqualTo(Schedule.Type.DURATION_OF_TIME.getCode())));
            Messages.SLC_SCHEDULE.translate();
            break;
          default:
            throw new UnsupportedOperationException();

        }
        ObjectQuery<com.ibm.cc.model.Schedule> query = com.ibm.cc.model.Schedule.select().where(where);
        // check all other schedules regardless of row-level security so that
        // there can be no name collisions
        query.setApplyRowLevelSecurity(false);
        // A collision is shown on the name field and also thrown, so validate's caller stops the
        // save.
        if (query.executeCount() > 0) {
          nameField.setError(AppMessages.UNIQUENESS_CONSTRAINT_VIOLATION.args(
              getEntityDefinition().getName(), nameAttribute.getLabel(), name).translate());
          throw new ValidationException(AppMessages.UNIQUENESS_CONSTRAINT_VIOLATION.args(
              getEntityDefinition().getName(), nameAttribute.getLabel(), name).translate());
        }
      }
    }
  }

  /**
   * With a listener, the form validates, creates with commit false, closes, and only then passes
   * the created schedule to the listener; without one, the inherited save runs.
   */
  @Override
  public void save() throws BaseException, ValidationException {
    if (_listener != null) {
      validate();
      com.ibm.cc.model.Schedule schedule =
          executeCreate((CreateService<Entity>) getCreateServiceDefinition().newCreateService(),
              false);
      close(false);
      _listener.onScheduleCreated(schedule);
    } else {
      super.save();
    }
  }

  /**
   * Inherited create hook; it always commits.
   */
  protected Entity executeCreate(CreateService<Entity> svc) throws BaseException {
    return executeCreate(svc, true);
  }

  /**
   * Which details values are read depends on the type. Rule schedules take the check-against-event
   * flag, time zone, calendar, start and end times and day offset. Calendar SLCs also take the
   * normal start range but not the flag. Duration schedules take only the min and max durations.
   * Values that are not read stay null, endDayOffset stays 0 and the flag stays false.
   */
  private com.ibm.cc.model.Schedule executeCreate(CreateService<Entity> svc, boolean commit) throws BaseException {
    String name = getString(com.ibm.cc.model.Schedule.NAME);
    // In listener mode the name field holds the locked TBD text, so a generated name is used
    // instead: "Unnamed Schedule " followed by System.currentTimeMillis().
    if (_listener != null) {
      name = "Unnamed Schedule " + System.currentTimeMillis();
    }

    String description = getString(com.ibm.cc.model.Schedule.DESCRIPTION);
    boolean enabled = _enabled.getValue();
    Integer visibility = (Integer) getValue(com.ibm.cc.model.Schedule.VISIBILITY);
    Collection<Role> roles = (Collection<Role>) getValue(com.ibm.cc.model.Schedule.ROLES);
    boolean checkScheduleAgainstEvent = false;
    Calendar calendar = null;
    String timeZone = null;
    Integer startTime = null;
    Integer endTime = null;
    Integer endDayOffset = 0;
    String minDuration = null;
    String maxDuration = null;
    Integer normalStartRangeStartTime = null;
    Integer normalStartRangeEndTime = null;
    switch (getScheduleType()) {
      case RULE_SCHEDULE:
        checkScheduleAgainstEvent = _details.getCheckScheduleAgainstEvent();
        timeZone = _details.getTimeZone();
        calendar = _details.getCalendar();
        startTime = _details.getStartTime();
        endTime = _details.getEndTime();
        endDayOffset = _details.getEndDayOffset();
        break;
      case REPORT_SCHEDULE:
        throw new UnsupportedOperationException();
      case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
        timeZone = _details.getTimeZone();
        calendar = _details.getCalendar();
        endDayOffset = _details.getEndDayOffset();
        normalStartRangeStartTime = _details.getNormalStartRangeStartTime();
        normalStartRangeEndTime = _details.getNormalStartRangeEndTime();
        startTime = _details.getStartTime();
        endTime = _details.getEndTime();
        break;
      case DURATION_OF_TIME:
        minDuration = _details.getMinDuration();
        maxDuration = _details.getMaxDuration();
        break;
      default:
        throw new UnsupportedOperationException();
    }

    // A calendar that is not yet saved has reattachRoles called before it is passed to the
    // service.
    if (calendar != null && !calendar.isSaved()) {
      calendar.reattachRoles();
    }

    return ((CreateScheduleService) svc).create(name, description, enabled, getScheduleType()
        .getCode(), calendar, checkScheduleAgainstEvent, timeZone, startTime, endTime, endDayOffset,
        minDuration, maxDuration, normalStartRangeStartTime, normalStartRangeEndTime, visibility,
        roles, commit);
  }

  /**
   * Gathers values by type in the same way as executeCreate, but passes no name, passes the
   * schedule's modification date as the version argument, and always commits. After the update,
   * the schedule's parents are marked valid.
   */
  protected void executeUpdate(UpdateService<Entity> svc, Entity entity) throws BaseException {

    com.ibm.cc.model.Schedule schedule = (com.ibm.cc.model.Schedule) entity;
    Object version = schedule.getModificationDate();
    String description = getString(com.ibm.cc.model.Schedule.DESCRIPTION);
    boolean enabled = _enabled.getValue();
    Integer visibility = (Integer) getValue(com.ibm.cc.model.Schedule.VISIBILITY);
    Collection<Role> roles = (Collection<Role>) getValue(com.ibm.cc.model.Schedule.ROLES);
    boolean checkScheduleAgainstEvent = false;
    Calendar calendar = null;
    String timeZone = null;
    Integer startTime = null;
    Integer endTime = null;
    Integer endDayOffset = 0;
    String minDuration = null;
    String maxDuration = null;
    Integer normalStartRangeStartTime = null;
    Integer normalStartRangeEndTime = null;
    switch (getScheduleType()) {
      case RULE_SCHEDULE:
        checkScheduleAgainstEvent = _details.getCheckScheduleAgainstEvent();
        timeZone = _details.getTimeZone();
        calendar = _details.getCalendar();
        startTime = _details.getStartTime();
        endTime = _details.getEndTime();
        endDayOffset = _details.getEndDayOffset();
        break;
      case REPORT_SCHEDULE:
        throw new UnsupportedOperationException();
      case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
        timeZone = _details.getTimeZone();
        calendar = _details.getCalendar();
        endDayOffset = _details.getEndDayOffset();
        normalStartRangeStartTime = _details.getNormalStartRangeStartTime();
        normalStartRangeEndTime = _details.getNormalStartRangeEndTime();
        startTime = _details.getStartTime();
        endTime = _details.getEndTime();
        break;
      case DURATION_OF_TIME:
        minDuration = _details.getMinDuration();
        maxDuration = _details.getMaxDuration();
        break;
      default:
        throw new UnsupportedOperationException();
    }
    if (calendar != null && !calendar.isSaved()) {
      calendar.reattachRoles();
    }

    ((UpdateScheduleService) svc).update(schedule, version, description, enabled, getScheduleType()
        .getCode(), calendar, checkScheduleAgainstEvent, timeZone, startTime, endTime, endDayOffset,
        minDuration, maxDuration, normalStartRangeStartTime, normalStartRangeEndTime, visibility,
        roles, true);

    schedule.markParentsValid();
  }

  /**
   * During construction, before _details exists, this returns _type; afterwards the details group
   * answers, so a new type given to initForSimpleSLC is seen here only through
   * _details.initForSimpleSLC.
   */
  public Schedule.Type getScheduleType() {
    if (_details == null) {
      return _type;
    } else {
      return _details.getScheduleType();
    }
  }

  /**
   * Must be called after construction because it uses _details and the name field. It fixes the
   * name to the translated TBD text, makes the name field read-only and expands the details group.
   */
  public void initForSimpleSLC(Schedule.Type type, SimpleSLC.SubType subType,
      ScheduleFormListener listener) {
    _type = type;
    _details.initForSimpleSLC(type, subType);
    _subType = subType;
    _listener = listener;
    Field<String> nameField = getField(com.ibm.cc.model.Schedule.NAME);
    nameField.setValue(Messages.TBD.translate());
    nameField.setEditable(false);
    _details.setExpanded(true);
  }

  /**
   * Receives the schedule that save created in listener mode, after the form has been closed.
   */
  public static interface ScheduleFormListener {
    void onScheduleCreated(com.ibm.cc.model.Schedule schedule);
  }
}
