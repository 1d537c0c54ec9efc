/*
 * Collects when a monitor-this item is watched, showing one of three inputs by sub type:
 * success/failure radio buttons for the rule sub type, a monitoring window plus calendar details
 * for the does-not-start and does-not-complete-on-time sub types, or duration fields for
 * takes-too-long. Value listeners on the type and sub type fields and on each child panel rewrite
 * the group's summary through updateSummary. onDataSet loads the first schedule of the form's SLC
 * into the window and duration fields. getSchedule reads that loaded schedule's time zone, so
 * onDataSet must run first; it builds and validates a new Schedule that getUnsavedSchedule later
 * returns.
 */
package com.ibm.cc.ui.widget;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.generated.Rule;
import com.ibm.cc.model.generated.SimpleSLC;
import com.ibm.cc.ui.calendar.CalendarDetailsPanel;
import com.ibm.cc.ui.misc.field.EntityFieldGroup;
import com.ibm.cc.ui.schedule.DurationFields;
import com.ibm.cc.ui.schedule.MonitoringWindow;
import com.ibm.cc.util.TimeZoneUtil;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.admin.user.model.Role;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.RadioButton;
import com.ibm.tenx.ui.RadioButtonGroup;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroupSummary;
import com.ibm.tenx.ui.form.field.FieldValidationException;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.HorizontalAlignment;
import com.ibm.tenx.ui.misc.VerticalAlignment;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Contains the UI for the Monitor This pages in the wizard.
 */
class WhenDoYouWantToMonitorIt_ForMonitorThis extends EntityFieldGroup {
	/** Either Process or File Transfer */
	private Field<String> _typeField;
	/**
	 * Holds start and end times for the two on-time sub types; it stays hidden for takes-too-long
	 * and for rule monitors.
	 */
	private MonitoringWindow _monitoringWindow;
	private DurationFields _duration;
	private CalendarDetailsPanel _calendarDetails;
	/**
	 * Starts as the first schedule of the loaded SLC and is replaced by the schedule getSchedule
	 * builds; getUnsavedSchedule returns whichever is current.
	 */
	private Schedule _schedule;
	private StringField _subTypeField;
	/**
	 * Holds the always-monitoring label and the success/failure choice; doSubTypeChanged shows it
	 * only for the rule sub type.
	 */
	private VerticalPanel _whatTrrigersTheAction;
	private Label alwaysMonitoringForTheX;
	private RadioButtonGroup<Boolean> _successOrFailureRadioButtons;
	private HorizontalPanel _successOrFailurePanel;

	/**
	 * The listeners registered first refer to widgets created further down, which works because
	 * they only fire after construction has finished.
	 */
	WhenDoYouWantToMonitorIt_ForMonitorThis(Form form,
			Field<String> typeField, StringField subTypeField) {
		super(Messages.WHEN_DO_YOU_WANT_TO_MONITOR_IT, 1);

		_typeField = typeField;
		_typeField.addValueListener(new ValueListener() {
			public void onValueChanged(ValueEvent e) {
				// The file-transfer code selects the transfer wording; any other type value falls
				// back to the process wording.
				if(e.getValue().toString().equals(SimpleSLC.Type.FILE_TRANSFER.getCode()))
				{
					alwaysMonitoringForTheX.setValue(Messages.ALWAYS_MONITORING_FOR_THE_TRANSFER.translate());
				}
				else
				{
					alwaysMonitoringForTheX.setValue(Messages.ALWAYS_MONITORING_FOR_THE_PROCESS.translate());
				}
				// rule monitors don't use the monitoring window
				if(!isRuleMonitorThis())
					_monitoringWindow.initForSimpleSLC(getSLCSubType(),
						getProcessOrFileTransferType());
			}
		});

		_subTypeField = subTypeField;
		_subTypeField.addValueListener(new ValueListener() {
			public void onValueChanged(ValueEvent e) {
				// The change is ignored while the sub type field has no items. Otherwise the
				// window is reinitialised for the new sub type and its old times are cleared
				// before the summary is rebuilt.
				if( _subTypeField.getItems().size() > 0 )
				{
					doSubTypeChanged();
					_monitoringWindow.clearData();
					updateSummary();
				}
			}
		});

		VerticalPanel vp = new VerticalPanel();
		HorizontalPanel hp = new HorizontalPanel();

		VerticalPanel left = new VerticalPanel();
		{
			_whatTrrigersTheAction = new VerticalPanel();

			// Always monitoring for the process/file transfer
			alwaysMonitoringForTheX = new Label(Messages.ALWAYS_MONITORING_FOR_THE_TRANSFER);

			// What triggers the action label and areas.
			_successOrFailureRadioButtons = new RadioButtonGroup<Boolean>();
			_successOrFailurePanel = new HorizontalPanel(2);

			// success radio button
			RadioButton<Boolean> success = new RadioButton<Boolean>(_successOrFailureRadioButtons,
					true, Messages.SUCCESS);
			success.setMarginLeft(-5);
			success.setMarginRight(-20);
			success.setWidth(80);
			_successOrFailurePanel.add(success);

			// failure radio button
			RadioButton<Boolean> failure = new RadioButton<Boolean>(_successOrFailureRadioButtons,
					false, Messages.FAILURE);
			failure.setWidth(80);
			_successOrFailurePanel.add(failure);

			_successOrFailureRadioButtons.addValueListener(new ValueListener() {
				public void onValueChanged(ValueEvent e) {
					updateSummary();
				}
			});

			// Outside a MonitorThisForm the default "0" selects Success. Inside one, the event's
			// returnCode decides: "0" selects Success, while "8" or a missing code (turned into
			// "") selects Failure.
			String returnCode = "0";
			if (form instanceof MonitorThisForm) {
				returnCode = (String) ((MonitorThisForm) form).getEventDataMap().get("returnCode");

				if (returnCode == null)
					returnCode = "";
			}

			_successOrFailureRadioButtons.setValue(returnCode.equals("0"));

			_whatTrrigersTheAction.add(alwaysMonitoringForTheX);

			Label l = new Label(Messages.WHAT_TRIGGERS_THE_ACTION);
			l.setMarginBottom(15);
			l.setMarginTop(15);
			_successOrFailurePanel.setWidth(250);
			_whatTrrigersTheAction.add(l);
			_whatTrrigersTheAction.add(_successOrFailurePanel);
			_whatTrrigersTheAction.setWidth(250);

			left.add(_whatTrrigersTheAction);
		}

		{
			// The window starts in the repeating calendar mode; doSubTypeChanged later
			// reinitialises it for the active sub type.
			_monitoringWindow = new MonitoringWindow(
					com.ibm.cc.model.generated.Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT);
			_monitoringWindow.addValueListener(new ValueListener() {
				public void onValueChanged(ValueEvent e) {
					updateSummary();
				}
			});
			_monitoringWindow.setMarginTop(2);
			left.add(_monitoringWindow);
		}

		{
			_duration = new DurationFields(true);
			_duration.addValueListener(new ValueListener() {
				public void onValueChanged(ValueEvent e) {
					updateSummary();
				}
			});
			_duration.setMarginTop(10);
			_duration.setPaddingLeft(15);
			left.add(_duration);
		}

		{
			// The left column of inputs gets a 10% cell and the calendar details on the right get
			// 80%, both aligned to the top.
			CellLayoutData cld = new CellLayoutData(HorizontalAlignment.CENTER,
					VerticalAlignment.TOP);
			cld.setWidth(Extent.pct(10));
			left.setMarginRight(30);
			hp.add(left, cld);
		}

		{
			// The calendar details panel receives this group, and getSchedule takes the calendar
			// from it for the on-time sub types.
			_calendarDetails = new CalendarDetailsPanel(form, this, true);
			_calendarDetails.setIsMonitorThis(true);
			CellLayoutData cld = new CellLayoutData(HorizontalAlignment.CENTER,
					VerticalAlignment.TOP);
			cld.setWidth(Extent.pct(80));
			hp.add(_calendarDetails, cld);
		}

		vp.add(hp);
		add(vp);

		// Registers the summary keys this group fills; updateSummary also sets or clears the
		// exceptions, date range and recurrence keys.
		getSummary().add("schedule");
		getSummary().add("monitoringWindow");
		getSummary().add("duration");
	}

	/**
	 * Clears the schedule and exceptions entries first so values from an earlier sub type do not
	 * linger, then fills the entries that match the current choice.
	 */
	private void updateSummary() {
		FieldGroupSummary summary = getSummary();
		summary.setSummary("schedule", null);
		summary.setSummary("exceptions", null);

		String monitorThisType = getMonitorThisSubTypeStr();

		// A rule monitor has no schedule, so only the trigger text is shown and every calendar,
		// window and duration entry is cleared.
		if (monitorThisType.equals(Rule.DEFINITION.getName())) {
			boolean success = _successOrFailureRadioButtons.getValue();

			if (success) {
				summary.setSummary("schedule", Messages.SUCCESS_TRIGGERS_THE_ACTION.translate());
			} else {
				summary.setSummary("schedule", Messages.FAILURE_TRIGGERS_THE_ACTION.translate());
			}

			summary.setSummary("dateRangeStart", null);
			summary.setSummary("dateRangeEnd", null);
			summary.setSummary("recurrence", null);

			summary.setSummary("monitoringWindow", null);
			summary.setSummary("duration", null);
		} else {
			// getScheduleType throws for any sub type other than the three scheduled ones, so an
			// unexpected value fails here instead of leaving a stale summary.
			switch (getScheduleType()) {

				case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
					_calendarDetails.updateSummary();
					summary.setSummary("monitoringWindow", new HTML(_monitoringWindow.getSummary()));
					summary.setSummary("duration", null);
					break;

				case DURATION_OF_TIME:
					summary.setSummary("monitoringWindow", null);
					summary.setSummary("duration", new HTML(_duration.getSummary()));
					summary.setSummary("recurrence", null);
					summary.setSummary("dateRangeStart", null);
					summary.setSummary("dateRangeEnd", null);
					break;

				default:
					throw new BaseRuntimeException();

			}
		}
	}

	@Override
	public void onDataSet(FormEvent e) {
		// The default sub type is applied only when neither the loaded data nor the field already
		// holds one.
		SLC slc = (SLC) getForm().getData();

		// Set a default sub type before the data is loaded.
		if (getValue(com.ibm.cc.model.SimpleSLC.SUB_TYPE) == null && _subTypeField.getValue() == null) {
			_subTypeField.setValue((String) com.ibm.cc.model.SimpleSLC.SUB_TYPE.getDefault());

		}

		// then do normal load data.
		super.onDataSet(e);

		// An SLC with a null or empty schedule set is rejected with a runtime exception.
		Set<Schedule> schedules = slc.getSchedules();

		if (schedules != null && !schedules.isEmpty()) {
			// Only the first schedule from the set's iterator is used. Firing the type change
			// reinitialises the window for the current type before setSchedule fills it with the
			// loaded values.
			_schedule = schedules.iterator().next();
			_typeField.fireValueChanged();
			_schedule.setSimpleSLC(true);
			_monitoringWindow.setSchedule(_schedule);
			_duration.setSchedule(_schedule);
			doSubTypeChanged();
			updateSummary();
		} else {
			throw new BaseRuntimeException();
		}
	}

	/**
	 * Returns null for rule monitors. Otherwise it collects inputs by sub type, validates them and
	 * stores the new schedule in _schedule.
	 */
	Schedule getSchedule() throws BaseException {

		if (isRuleMonitorThis()) {
			// rule monitors have no schedule
			return null;
		}

		// The current time in milliseconds makes each generated name distinct, and validateUnique
		// checks the name before it is used.
		String name = "Unnamed schedule " + System.currentTimeMillis();
		String description = null;
		boolean enabled = true;
		boolean checkScheduleAgainstEvent = false;
		Calendar calendar = null;
		String timeZone = _schedule.getTimeZone();
		Integer startTime = null;
		Integer endTime = null;
		Integer endDayOffset = null;
		String minDuration = null;
		String maxDuration = null;
		Integer normalStartRangeStartTime = null;
		Integer normalStartRangeEndTime = null;

		// The schedule is visible to all users and gets the current user's roles.
		Integer visibility = com.ibm.cc.model.generated.Schedule.Visibility.ALL_USERS.getCode();
		// The new schedule is visible to all users and carries the roles of the current user,
		// which validateRolesForCreate checks further down.
		Collection<com.ibm.cc.model.Role> roles = ControlCenterUser.currentUser().getRoles(true);

		// The on-time sub types take the calendar and window times, takes-too-long takes the
		// duration bounds, and any other sub type throws UnsupportedOperationException.
		switch (getSLCSubType()) {
			case DOES_NOT_START_ON_TIME:
			case DOES_NOT_COMPLETE_ON_TIME: {
				// The window is validated before any of its times are read, so bad input stops the
				// build here.
				calendar = _calendarDetails.getCalendar(true);
				// this throws if the data is bad
				_monitoringWindow.validate();

				// fill out schedule
				endDayOffset = _monitoringWindow.getEndDayOffset();
				normalStartRangeStartTime = _monitoringWindow.getNormalStartRangeStartTime();
				normalStartRangeEndTime = _monitoringWindow.getNormalStartRangeEndTime();
				startTime = _monitoringWindow.getStartTime();
				endTime = _monitoringWindow.getEndTime();
				break;
			}
			case TAKES_TOO_LONG: {
				minDuration = _duration.getMin();
				maxDuration = _duration.getMax();

				// if you don't select mins for "Between:" it is 000:00
				if (minDuration == null)
					minDuration = "000:00";

				break;
			}
			default:
				throw new UnsupportedOperationException();
		}

		String minDurationPadded = Schedule.padWithZero(minDuration);
		String maxDurationPadded = Schedule.padWithZero(maxDuration);

		Schedule schedule = (Schedule) Schedule.DEFINITION.newInstance();
		schedule.setType(getScheduleType());
		ValidateUtil.validateUnique(schedule, name);

		boolean isInvalid = false;

		// Duration schedules never set an offset, so it defaults to 0 before being validated and
		// stored.
		if (endDayOffset == null)
			endDayOffset = 0;

		// The schedule type comes from the sub type through getScheduleType, so this switch
		// matches the one above. Calendar schedules also get the default time zone when none was
		// loaded, and duration schedules drop any calendar.
		switch (schedule.getTypeEnum()) {
			case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
				Schedule.validateCalendar(null, calendar);
				Schedule.validateCalendarSchedule(normalStartRangeStartTime, normalStartRangeEndTime,
						startTime, endTime, endDayOffset);
				if (timeZone == null) {
					timeZone = TimeZoneUtil.getDefault();
				}
				break;
			case DURATION_OF_TIME:
				calendar = null;
				Schedule.validateDurationSchedule(minDurationPadded, maxDurationPadded);
				break;
			default:
				throw new BaseRuntimeException();
		}
		// Any time zone, whether loaded or defaulted, is checked for both schedule types.
		if (timeZone != null) {
			TimeZoneUtil.validateTimeZone(timeZone);
		}

		// An invalid calendar does not stop the build; it only marks the new schedule INVALID.
		if (calendar != null && calendar.isStatusInvalid()) {
			isInvalid = true;
		}

		ValidateUtil.validateRolesForCreate(roles);

		schedule.setName(name);
		schedule.setDescription(description);
		schedule.setEnabled(enabled);
		schedule.setSimpleSLC(true);
		schedule.setCalendar(calendar);
		schedule.setCheckScheduleAgainstEvent(checkScheduleAgainstEvent);
		schedule.setTimeZone(timeZone);
		schedule.setStartTime(startTime);
		schedule.setEndTime(endTime);
		schedule.setEndDayOffset(endDayOffset);
		schedule.setMaxDuration(maxDurationPadded);
		schedule.setMinDuration(minDurationPadded);
		schedule.setNormalStartRangeEndTime(normalStartRangeEndTime);
		schedule.setNormalStartRangeStartTime(normalStartRangeStartTime);
		schedule.setVisibility(visibility);
		schedule.setRoles(toSet(roles));
		if (isInvalid) {
			schedule.setStatus(com.ibm.cc.model.generated.Schedule.Status.INVALID);
		} else {
			schedule.setStatus(com.ibm.cc.model.generated.Schedule.Status.VALID);
		}
		_schedule = schedule;
		return _schedule;
	}

	/**
	 * Returns the stored schedule without rebuilding or validating it, so it reflects the last
	 * onDataSet or getSchedule call.
	 */
	Schedule getUnsavedSchedule() throws BaseException {
		if (isRuleMonitorThis()) {
			// rule monitors have no schedule
			return null;
		}

		return _schedule;
	}

	/**
	 * True means success triggers the action and false means failure does.
	 */
	boolean getMonitorOnSuccessOrFailure() {
		return _successOrFailureRadioButtons.getValue();
	}

	SimpleSLC.SubType getSLCSubType() {
		return com.ibm.cc.model.SimpleSLC.parseSubType(_subTypeField.getValue());
	}

	String getMonitorThisSubTypeStr() {
		return _subTypeField.getValue();
	}

	SimpleSLC.Type getProcessOrFileTransferType() {
		return com.ibm.cc.model.SimpleSLC.parseType(_typeField.getValue());
	}

	/**
	 * Maps takes-too-long to a duration schedule and the two on-time sub types to a repeating
	 * calendar schedule; any other value, the rule sub type included, throws.
	 */
	private  com.ibm.cc.model.generated.Schedule.Type getScheduleType() {
		switch (getSLCSubType()) {
			case TAKES_TOO_LONG: {
				return  com.ibm.cc.model.generated.Schedule.Type.DURATION_OF_TIME;
			}
			case DOES_NOT_START_ON_TIME:
			case DOES_NOT_COMPLETE_ON_TIME:
				return  com.ibm.cc.model.generated.Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT;
			default:
				throw new BaseRuntimeException();
		}
	}

	public boolean isRuleMonitorThis() {
		String monitorThisType = getMonitorThisSubTypeStr();

		return monitorThisType.equals(Rule.DEFINITION.getName());
	}

	/**
	 * Rule monitors hide everything except the trigger panel. The window is still initialised, for
	 * does-not-complete-on-time, so it holds a defined state while hidden.
	 */
	private void doSubTypeChanged() {
		String monitorThisType = getMonitorThisSubTypeStr();

		if (monitorThisType.equals(Rule.DEFINITION.getName())) {
			_calendarDetails.setVisible(false);
			_monitoringWindow.initForSimpleSLC(SimpleSLC.SubType.DOES_NOT_COMPLETE_ON_TIME,
					getProcessOrFileTransferType());
			_monitoringWindow.setVisible(false);
			_duration.setVisible(false);
			_whatTrrigersTheAction.setVisible(true);
		} else {
			_monitoringWindow.initForSimpleSLC(getSLCSubType(), getProcessOrFileTransferType());

			// Each scheduled sub type shows exactly one of the window or duration inputs, and
			// calendar details appear only next to the window.
			switch (getSLCSubType()) {
				case DOES_NOT_COMPLETE_ON_TIME:
				case DOES_NOT_START_ON_TIME:
					_calendarDetails.setVisible(true);
					_monitoringWindow.setVisible(true);
					_duration.setVisible(false);
					_whatTrrigersTheAction.setVisible(false);
					break;
				case TAKES_TOO_LONG:
					_calendarDetails.setVisible(false);
					_monitoringWindow.setVisible(false);
					_duration.setVisible(true);
					_whatTrrigersTheAction.setVisible(false);
					break;
				default:
					throw new BaseRuntimeException();
			}

			_calendarDetails.updateSummary();
		}
	}

	/**
	 * Gathers failures into one ValidationException and throws it only when at least one was
	 * added.
	 */
	void validate() throws ValidationException {
		ValidationException e = new ValidationException();

		if (_monitoringWindow.isVisible()) {
			try {
				_monitoringWindow.validate();
			} catch (ValidationException cause) {
				// Only the first reason is inspected. Missing on-time times become a "you must
				// supply a value" message built from the question label minus its last character,
				// so "When?" becomes "When".
				String reason = (String) cause.getReasons().get(0);

				if (reason.equals(Messages.INVALID_DID_NOT_COMPLETE_ON_TIME_TIMES.translate())
						|| reason.equals(Messages.INVALID_DID_NOT_START_ON_TIME_TIMES.translate()))
				{
					String question = _monitoringWindow.getQuestionLabel().getText();
					reason = CoreMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(question.substring(0,question.length()-1)).translate();
					FieldValidationException mwException = new FieldValidationException(question, reason);
					e.add(mwException);
				} else {
					reason = Messages.INVALID_TIME_VALUE_SPECIFIED_FORMAT_EXPECTED_HHMM.translate();
				}
				// show the error on the end time field of the active sub type
				if (getSLCSubType() == SimpleSLC.SubType.DOES_NOT_COMPLETE_ON_TIME) {
					_monitoringWindow.getEndBetweenEndTime().setError(reason);
				} else if (getSLCSubType() == SimpleSLC.SubType.DOES_NOT_START_ON_TIME) {
					_monitoringWindow.getStartBetweenEndTime().setError(reason);
				}
			}
		}

		if (_duration.isVisible()) {
			try {
				_duration.validate();
			} catch (ValidationException cause) {

			}
		}

		// Calendar details are validated even when the panel is hidden, and their failures go into
		// the thrown exception.
		try {
			_calendarDetails.validate();
		} catch (ValidationException cause) {
			e.add(cause);
		}

		if (!e.isEmpty()) {
			throw e;
		}
	}

	/**
	 * The type argument is compared with the rule name first and then with the repeating calendar
	 * code; any other value gets the duration summary.
	 */
	String getScheduleSummary(String type) {
		StringBuilder builder = new StringBuilder();

		if (type.equals(Rule.DEFINITION.getName())) {
			boolean success = _successOrFailureRadioButtons.getValue();

			if (success) {
				builder.append(Messages.SUCCESS_TRIGGERS_THE_ACTION.translate());
			} else {
				builder.append(Messages.FAILURE_TRIGGERS_THE_ACTION.translate());
			}
		} else if (type.equals(com.ibm.cc.model.generated.Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT.
						      getCode())) {
			// Each non-empty part is prefixed with "<br/>", so a non-rule summary starts with a
			// line break, and empty or null parts are skipped.
			String calendar = _calendarDetails.getCalendarSummary();

			if (calendar != null && calendar.length() > 0) {
				builder.append("<br/>" + calendar);
			}

			String monitoringWindow = _monitoringWindow.getSummary();

			if (monitoringWindow != null && monitoringWindow.length() > 0) {
				builder.append("<br/>" + monitoringWindow);
			}
		} else {
			String duration = _duration.getSummary();

			if (duration != null && duration.length() > 0) {
				builder.append("<br/>" + duration);
			}
		}

		return builder.toString();
	}
	/**
	 * Returns null for a null collection and returns a Set unchanged; any other collection is
	 * copied into a new HashSet, which drops duplicate roles.
	 */
	protected <E> Set<E> toSet(Collection<E> collection) {
		Set<E> set = null;

		if (collection != null) {
			if (collection instanceof Set) {
				set = (Set<E>) collection;
			} else {
				set = new HashSet<E>(collection);
			}
		}

		return set;
	}
}
