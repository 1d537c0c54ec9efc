/*
 * Builds a form panel that collects the time window for a schedule and checks it against the
 * model's schedule rules. The constructor lays out four rows under a question label: for
 * CALENDAR_DAYS_AND_TIMES_THAT_REPEAT it builds a start-between pair and an end-between pair; for
 * any other type it builds a single from/to pair plus the end day offset. The accessors map these
 * fields to model values according to `_type`, so one field can mean different things per type.
 * Every field edit is re-fired as this panel's own VALUE_CHANGED event. initForSimpleSLC narrows
 * the panel to one deadline field and changes which checks validate runs; it uses `_startAndLabel`
 * and `_endAndLabel`, which the constructor creates only for CALENDAR_DAYS_AND_TIMES_THAT_REPEAT.
 */
package com.ibm.cc.ui.schedule;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.generated.Schedule;
import com.ibm.cc.model.generated.SimpleSLC;
import com.ibm.cc.ui.misc.field.TimeField;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.HasValueListeners;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldValidationException;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.misc.Extent;

import java.util.ArrayList;
import java.util.List;

public class MonitoringWindow extends VerticalPanel implements HasValueListeners {

	private static final long serialVersionUID = 1L;
	/**
	 * Created for every type; for RULE_SCHEDULE it holds the transaction start time rather than a
	 * range start.
	 */
	private TimeField _startBetweenStartTime;
	/**
	 * Created only for CALENDAR_DAYS_AND_TIMES_THAT_REPEAT and null otherwise, which is why
	 * clearData and setSLCSchedule test it before use.
	 */
	private TimeField _startBetweenEndTime;
	/**
	 * Like `_startBetweenEndTime`, this is created only for CALENDAR_DAYS_AND_TIMES_THAT_REPEAT;
	 * it holds the value returned by getStartTime for that type.
	 */
	private TimeField _endBetweenStartTime;
	/**
	 * Created for every type; getEndTime reads it for both calendar and rule schedules.
	 */
	private TimeField _endBetweenEndTime;
	private Label _questionLabel;
	private Label _startTimeLabel;
	private Label _endAndLabel;
	private Label _startAndLabel;
	private HoverHelpIcon _startTimeLabelHelpIcon;
	/**
	 * Rows 1 and 2 hold the start label and start fields, rows 3 and 4 the end label, day offset
	 * and end fields; simple SLC mode and read-only views hide whole rows.
	 */
	private HorizontalPanel _line1Panel;
	private HorizontalPanel _line2Panel;
	private HorizontalPanel _line3Panel;
	private HorizontalPanel _line4Panel;
	private Field<Integer> _endDayOffset;
	/**
	 * Fixed at construction; each accessor switches on it, and any type without a case throws
	 * BaseRuntimeException.
	 */
	private Schedule.Type _type;
	/**
	 * Null means a full calendar schedule with both ranges; initForSimpleSLC sets it, and
	 * validateForSlcSchedule uses it to choose which ranges to check and whether they are
	 * required.
	 */
	private SimpleSLC.SubType _subType;
	/**
	 * Chooses the simple SLC summary builder in getSummary.
	 */
	private boolean _isForSimpleSlc = false;
	/**
	 * Passed to the simple SLC summary builder; set from the SLC type in initForSimpleSLC.
	 */
	private boolean _isFileTransfer = false;
	
	/**
	 * Fields that exist depend on forScheduleType, so the type cannot be changed later without
	 * rebuilding the panel.
	 */
	public MonitoringWindow(Schedule.Type forScheduleType) {
		this._type = forScheduleType;

		_questionLabel = new Label(Messages.WHEN_MUST_PROCESSING_OCCUR, Style.FIELD_LABEL);
		add(_questionLabel);
		
		_line1Panel = new HorizontalPanel();
		_line2Panel = new HorizontalPanel();
		_line3Panel = new HorizontalPanel();
		_line4Panel = new HorizontalPanel();
		
		_line1Panel.addStyle("MONITORING_WINDOW");
		_line2Panel.addStyle("MONITORING_WINDOW");
		_line3Panel.addStyle("MONITORING_WINDOW");
		_line4Panel.addStyle("MONITORING_WINDOW");
		
		//start time label
		if (forScheduleType == Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT) {
			// Repeating calendar schedules show "start between" with help about a range; every
			// other type shows a plain "from" label.
			_startTimeLabel = new Label(Messages.START_BETWEEN.translate());
			_startTimeLabelHelpIcon = new HoverHelpIcon(Icon.questionMark(),
					Messages.SPECIFY_A_RANGE_FOR_TIME);
			_startTimeLabelHelpIcon.addStyle("MONITORING_WINDOW_HELP_ICON");
		} else {
			_startTimeLabel = new Label(Messages.FROM);
			_startTimeLabelHelpIcon = new HoverHelpIcon(Icon.questionMark(),
					Messages.SPECIFY_A_TIME_WHEN_MONITORING_STARTS);
			_startTimeLabelHelpIcon.addStyle("MONITORING_WINDOW_HELP_ICON");
		}
		_startTimeLabel.setStyle("SCHEDULE_START_TIME");
		HorizontalPanel hp = new HorizontalPanel();
		hp.add(_startTimeLabel);
		hp.add(_startTimeLabelHelpIcon);
		_line1Panel.add(hp);
		
		//monitoring start time
		ValueListener valueListener = new ValueListener() {
			
			private static final long serialVersionUID = 1L;

			@Override
			public void onValueChanged(ValueEvent e) {
				// One listener is shared by every time field and the offset field, so an outer
				// listener hears any edit but not which field changed.
				fireValueChanged();
			}
		};
		_startBetweenStartTime = new TimeField(Messages.START_TIME, true);
		// Automatic validation on each change is turned off; errors appear only when validate()
		// runs.
		_startBetweenStartTime.setValidateOnValueChanged(false);
		_startBetweenStartTime.addStyle("SCHEDULE_TIME_FIELDS");
		_startBetweenStartTime.addValueListener(valueListener);
		_startBetweenStartTime.setWidth(100);
		// Not required at field level because whether a time is needed depends on the simple SLC
		// subtype and is enforced by the model checks in validateForSlcSchedule.
		_startBetweenStartTime.setRequired(false);
		_startBetweenStartTime.setTooltip(Messages.SPECIFY_TIME_IN_24HOUR_FORMAT);
		_startBetweenStartTime.setLabel(Messages.START_BETWEEN_START_TIME);
		// The generic label is replaced for rule schedules, where this field is the transaction
		// start.
		if (forScheduleType == Schedule.Type.RULE_SCHEDULE) {
			_startBetweenStartTime.setLabel(Messages.TRANSACTION_START);
		}
		
		_line2Panel.add(_startBetweenStartTime);
		if (forScheduleType == Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT) {
			_startAndLabel = new Label(Messages.AND);
			_startAndLabel.setStyle("BETWEEN_AND_LABEL");
			_line2Panel.add(_startAndLabel);
			_startBetweenEndTime = new TimeField(Messages.END_TIME, true);
			_startBetweenEndTime.setValidateOnValueChanged(false);
			_startBetweenEndTime.addStyle("SCHEDULE_TIME_FIELDS");
			_startBetweenEndTime.addValueListener(valueListener);
			_startBetweenEndTime.setWidth(100);
			_startBetweenEndTime.setRequired(false);
			_startBetweenEndTime.setTooltip(Messages.SPECIFY_TIME_IN_24HOUR_FORMAT);
			_startBetweenEndTime.setLabel(Messages.START_BETWEEN_END_TIME);
			_line2Panel.add(_startBetweenEndTime);
		}

		// Built from the model attribute so its choices and name match the saved schedule; the
		// editor is cast to ListBox to set an accessible label.
		_endDayOffset = com.ibm.cc.model.Schedule.END_DAY_OFFSET.createField();
		((ListBox) _endDayOffset.getEditor()).setAttribute(Component.AriaAttribute.LABEL, "EndDayOffset ListBox");
		// Description and placeholder are cleared so only the list box shows in the row.
		_endDayOffset.setDescription(null);
		_endDayOffset.setPlaceholder(null);
		_endDayOffset.setReservedEditorTrailerWidth(new Extent(1));
		_endDayOffset.setWidth(130);
		_endDayOffset.setMarginRight(10);
		_endDayOffset.setName(com.ibm.cc.model.Schedule.END_DAY_OFFSET.getName());
		_endDayOffset.addValueListener(valueListener);
		// Added before the end fields, so row 4 reads offset, then the end time or times.
		_line4Panel.add(_endDayOffset);
		
		//end time label
		if (forScheduleType == Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT) {
			Label endBetweenLabel = new Label(Messages.END_BETWEEN.translate());
			endBetweenLabel.setStyle("SCHEDULE_START_TIME");
			
			HoverHelpIcon endBetweenLabelHelpIcon = new HoverHelpIcon(Icon.questionMark(),
					Messages.SPECIFY_THE_DAY_AND_THE_RANGE);
			endBetweenLabelHelpIcon.addStyle("MONITORING_WINDOW_HELP_ICON");

			HorizontalPanel hp2 = new HorizontalPanel();
			hp2.add(endBetweenLabel);
			hp2.add(endBetweenLabelHelpIcon);

			_line3Panel.add(hp2);

			_endAndLabel = new Label(Messages.AND);
			_endAndLabel.setStyle("BETWEEN_AND_LABEL");
			// Row 4 order for repeating calendars is offset, end-between start, "and", end-between
			// end; the end-between end field is appended after this block.
			_endBetweenStartTime = new TimeField(Messages.START_TIME, true);
			_endBetweenStartTime.setValidateOnValueChanged(false);
			_endBetweenStartTime.addStyle("SCHEDULE_TIME_FIELDS");
			_endBetweenStartTime.setRequired(false);
			_endBetweenStartTime.setTooltip(Messages.SPECIFY_TIME_IN_24HOUR_FORMAT);
			_endBetweenStartTime.addValueListener(valueListener);
			_endBetweenStartTime.setWidth(100);
			_endBetweenStartTime.setLabel(Messages.END_BETWEEN_START_TIME);
			_line4Panel.add(_endBetweenStartTime);
			_line4Panel.add(_endAndLabel);
		} else {
			Label endTimeLabel = new Label(Messages.TO);
			endTimeLabel.setStyle("SCHEDULE_START_TIME");
			
			HoverHelpIcon endTimeLabelHelpIcon = new HoverHelpIcon(Icon.questionMark(),
					Messages.SPECIFY_THE_DAY_AND_THE_RANGE);
			endTimeLabelHelpIcon.addStyle("MONITORING_WINDOW_HELP_ICON");

			HorizontalPanel hp2 = new HorizontalPanel();
			hp2.add(endTimeLabel);
			hp2.add(endTimeLabelHelpIcon);

			_line3Panel.add(hp2);			
		}

		//end time
		_endBetweenEndTime = new TimeField(Messages.START_TIME, true);
		// Created for every type; it is first given the START_TIME message and then relabeled for
		// its end role below.
		_endBetweenEndTime.setValidateOnValueChanged(false);
		_endBetweenEndTime.addStyle("SCHEDULE_TIME_FIELDS");
		_endBetweenEndTime.setRequired(false);
		_endBetweenEndTime.setTooltip(Messages.SPECIFY_TIME_IN_24HOUR_FORMAT);
		_endBetweenEndTime.addValueListener(valueListener);
		_endBetweenEndTime.setWidth(100);
		_endBetweenEndTime.setLabel(Messages.END_BETWEEN_END_TIME);
		if (forScheduleType == Schedule.Type.RULE_SCHEDULE) {
			_endBetweenEndTime.setLabel(Messages.TRANSACTION_END);
		}
		
		// Both branches add the field to the end of row 4 in the same way.
		if (forScheduleType == Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT) {
			_line4Panel.add(_endBetweenEndTime);			
		} else {
			_line4Panel.add(_endBetweenEndTime);			
		}
		
		// Rows are added after the question label, top to bottom, so row visibility maps directly
		// to screen order.
		add(_line1Panel);
		add(_line2Panel);
		add(_line3Panel);
		add(_line4Panel);
	}

	/**
	 * CALENDAR_DAYS_AND_TIMES_THAT_REPEAT goes through the SLC checks. DURATION_OF_TIME has no
	 * time window (its durations are checked by DurationFields), so there is nothing to check.
	 * REPORT_SCHEDULE is rejected.
	 */
	public void validate() throws ValidationException {
		// Simple SLC subtypes are not checked here; validateForSlcSchedule reads `_subType`
		// itself.
		switch(_type) {
		case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
			validateForSlcSchedule();
			break;
		case DURATION_OF_TIME:
			break;
		case REPORT_SCHEDULE:
			throw new UnsupportedOperationException();
		case RULE_SCHEDULE:
			validateForRuleSchedule();
			break;
		default:
			throw new BaseRuntimeException();
		}
	}

	/**
	 * Validate start/end range start/end are in 24 hour formatted range
	 * and verify the start range and end range
	 * 
	 * @throws ValidationException
	 */
	private void validateForSlcSchedule() throws ValidationException {
		// Collects reason texts from every check so one exception can report them all at the end.
		List<String> reasons = new ArrayList<String>();
		
		// All four fields exist on this path because it runs only for
		// CALENDAR_DAYS_AND_TIMES_THAT_REPEAT; fields hidden by simple SLC mode are skipped by the
		// helper.
		validate(_startBetweenStartTime, reasons);
		validate(_startBetweenEndTime, reasons);
		validate(_endBetweenStartTime, reasons);
		validate(_endBetweenEndTime, reasons);
		
		// If any field failed its own format check, the range checks are skipped; the field errors
		// are already set on the fields themselves.
		if (!reasons.isEmpty()) {
			return;
		}
		
		//validate start range
		boolean startOrEndError = false;
		// The start range is checked for a full schedule or when the subtype watches the start;
		// other subtypes skip it.
		if (_subType == null || _subType == SimpleSLC.SubType.DOES_NOT_START_ON_TIME) {
			try {
				//For simple SLC, the schedule end time is not set and the simple slc validate based on the
				//start range end time.
				//generate a valid schedule which has a start range start time before the start range end time
				if (_subType != null && getNormalStartRangeEndTime() != null && getNormalStartRangeEndTime() >= 0) {
					// In simple SLC mode only the start-range end time is visible, so the
					// start-range start is filled with oneMinuteLess of that end time to form a
					// valid pair, and the end pair is cleared so it carries no values for this
					// subtype.
					int generatedTime = com.ibm.cc.model.Schedule.oneMinuteLess(getNormalStartRangeEndTime());
					setNormalStartRangeStartTime(generatedTime);
					resetStartTime();
					resetEndTime();
				}
				// Required only for the simple SLC start subtype; for a full schedule an empty
				// start range is allowed here and judged later by the combined check.
				boolean required = _subType == SimpleSLC.SubType.DOES_NOT_START_ON_TIME;
				com.ibm.cc.model.Schedule.validateStartRange(getNormalStartRangeStartTime(), 
						getNormalStartRangeEndTime(), required);
				// Only the end-time error is cleared because the start-time field is the one
				// hidden in simple SLC mode.
				_startBetweenEndTime.clearError();
			} catch (ValidationException e) {
				// Marks the failure so the combined calendar check below is skipped and does not
				// add a second set of reasons.
				startOrEndError = true;
				_startBetweenStartTime.setError(e.getLocalizedMessage());
				_startBetweenEndTime.setError(e.getLocalizedMessage());
				reasons.addAll(e.getReasons());
			}
		} 

		//validate end range
		if (_subType == null || _subType == SimpleSLC.SubType.DOES_NOT_COMPLETE_ON_TIME) {
			// Mirrors the start-range block for subtypes that watch the end, or for a full
			// schedule.
			try {
				//For simple SLC, the schedule end time is not set and the simple slc validate based on the 
				//end range end time.
				//generate a valid schedule which has a start time before the end range end time
				if (_subType != null && getEndTime() != null && getEndTime() >= 0) {
					// Only the end-between end time is visible in this mode, so the end-between
					// start is set one minute earlier and the start range is cleared.
					int generatedTime = com.ibm.cc.model.Schedule.oneMinuteLess(getEndTime());
					setStartTime(generatedTime);
					resetNormalStartRangeStartTime();
					resetNormalStartRangeEndTime();
				}
				// As above, the end range must be filled only for the simple SLC end subtype.
				boolean required = _subType == SimpleSLC.SubType.DOES_NOT_COMPLETE_ON_TIME;
				com.ibm.cc.model.Schedule.validateEndRange(getStartTime(), getEndTime(), required);
				_endBetweenEndTime.clearError();
			} catch (ValidationException e) {
				startOrEndError = true;
				_endBetweenStartTime.setError(e.getLocalizedMessage());
				_endBetweenEndTime.setError(e.getLocalizedMessage());
				reasons.addAll(e.getReasons());
			}
		}
		
		// validate the start range and end range together as a calendar schedule
		if (_subType == null && !startOrEndError) {
			// The combined check runs only for a full schedule whose two ranges each passed on
			// their own, since it compares the ranges with each other and the day offset.
			try {
				com.ibm.cc.model.Schedule.validateCalendarSchedule(getNormalStartRangeStartTime(), getNormalStartRangeEndTime(), 
					getStartTime(), getEndTime(), getEndDayOffset());
				_endBetweenEndTime.clearError();
			} catch (ValidationException e) {
				// Reasons are matched against translated messages to decide which rows get errors;
				// this relies on the model producing exactly these translated texts in the same
				// locale.
				List<String> rs = e.getReasons();
				boolean startError = false;
				boolean endError = false;
				for (String r : rs) {
					if (r.equals(Messages.A_START_BETWEEN_OR_END_BETWEEN_TIME_IS_REQUIRED.translate()) || 
							r.equals(Messages.START_BETWEEN_IS_AFTER_THE_LATEST_END_BETWEEN_TIME.translate()) || 
							r.equals(Messages.INVALID_VALUES_START_TIME_IS_AFTER_THE_EARLIEST_END_TIME.translate())) {
						// Reasons that relate both ranges, or say neither is set, mark both rows.
						startError = true;
						endError = true;
					}
					if (r.equals(Messages.IF_START_BETWEEN_IS_SET_BOTH_A_START_TIME_AND_AN_END_TIME_IS_REQUIRED.translate()) || 
							r.equals(Messages.IF_START_BETWEEN_IS_SET_START_TIME_AND_END_TIME_CAN_NOT_BE_THE_SAME.translate())) {
						startError = true;
					}
					if (r.equals(Messages.IF_END_BETWEEN_IS_SET_BOTH_A_START_TIME_AND_AN_END_TIME_IS_REQUIRED.translate()) ||
							r.equals(Messages.IF_END_BETWEEN_IS_SET_START_TIME_AND_END_TIME_CAN_NOT_BE_THE_SAME.translate())) {
						endError = true;
					}
				}
				if (startError) {
					_startBetweenEndTime.setError(e.getLocalizedMessage());
					_startBetweenStartTime.setError(e.getLocalizedMessage());
				}
				if (endError) {
					_endBetweenEndTime.setError(e.getLocalizedMessage());
					_endBetweenStartTime.setError(e.getLocalizedMessage());
				}
				// A reason that matches none of the known messages marks all four fields so the
				// user still sees it.
				if (!endError && !startError) {
					_startBetweenEndTime.setError(e.getLocalizedMessage());
					_startBetweenStartTime.setError(e.getLocalizedMessage());
					_endBetweenEndTime.setError(e.getLocalizedMessage());
					_endBetweenStartTime.setError(e.getLocalizedMessage());
				}
				reasons.addAll(e.getReasons());
			}
		}
		
		// One reason gives a single-message exception; two or more give a list; none means the
		// window is valid and nothing is thrown.
		if (reasons.size() == 1) {
			throw new FieldValidationException(reasons.get(0));
		} else if (reasons.size() > 1) {
			throw new FieldValidationException(reasons);
		}
	}
	
	/**
	 * utility method
	 * 
	 * @param field
	 * @param reasons
	 */
	private static void validate(Field<?> field, List<String> reasons) {
		// Only fields the user can currently see and edit are checked; disabled or hidden fields,
		// such as those switched off in simple SLC mode, have their errors cleared so stale
		// messages do not remain.
		if (field.isEnabled() && field.isEditable() && field.isVisible()) {
			try {
				field.validate();
				field.clearError();
			} catch (ValidationException e) {
				field.setError(e.getLocalizedMessage());
				reasons.addAll(e.getReasons());
			}
		} else {
			//clear error messages since it's not enabled, editable and visible
			field.clearError();
		}
	}
	
	/**
	 * Listeners attach to this panel, not to the individual fields; the shared field listener
	 * forwards every field change to them.
	 */
	public void addValueListener(ValueListener l) {
		addListener(EventType.VALUE_CHANGED, l);
	}

	public void removeValueListener(ValueListener l) {
		removeListener(EventType.VALUE_CHANGED, l);
	}

	/**
	 * RULE_SCHEDULE has no start range, so it returns null; DURATION_OF_TIME and REPORT_SCHEDULE
	 * reach the default and throw.
	 */
	public Integer getNormalStartRangeStartTime() {
		switch(_type) {
		case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
			return (Integer)_startBetweenStartTime.getValue();
		case RULE_SCHEDULE:
			return null;
		default:
			throw new BaseRuntimeException();
		}
	}

	/**
	 * A no-op for rule schedules, which have no start-range fields.
	 */
	public void setNormalStartRangeStartTime(int time) {
		switch(_type) {
		case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
			_startBetweenStartTime.setValue(time);
			break;
		case RULE_SCHEDULE:
			break;
		default:
			throw new BaseRuntimeException();
		}
	}
	
	private void resetNormalStartRangeStartTime() {
		switch(_type) {
		case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
			_startBetweenStartTime.setValue(null);
			break;
		case RULE_SCHEDULE:
			break;
		default:
			throw new BaseRuntimeException();
		}
	}

	public Integer getNormalStartRangeEndTime() {
		switch(_type) {
		case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
			return (Integer)_startBetweenEndTime.getValue();
		case RULE_SCHEDULE:
			return null;
		default:
			throw new BaseRuntimeException();
		}
	}
	
	private void resetNormalStartRangeEndTime() {
		switch(_type) {
		case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
			_startBetweenEndTime.setValue(null);
			break;
		case RULE_SCHEDULE:
			break;
		default:
			throw new BaseRuntimeException();
		}
	}

	/**
	 * For repeating calendars the start time is the first field of the end-between pair; for rule
	 * schedules it is the first field on the panel.
	 */
	public Integer getStartTime() {
		switch(_type) {
		case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
			return (Integer)_endBetweenStartTime.getValue();
		case RULE_SCHEDULE:
			return (Integer)_startBetweenStartTime.getValue();
		default:
			throw new BaseRuntimeException();
		}
	}

	/**
	 * Calendar and rule schedules write different fields, matching getStartTime.
	 */
	private void setStartTime(int stime) {
		switch(_type) {
		case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
			_endBetweenStartTime.setValue(stime);
			break;
		case RULE_SCHEDULE:
			_startBetweenStartTime.setValue(stime);
			break;
		default:
			throw new BaseRuntimeException();
		}
	}

	private void resetStartTime() {
		switch(_type) {
		case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
			_endBetweenStartTime.setValue(null);
			break;
		case RULE_SCHEDULE:
			_startBetweenStartTime.setValue(null);
			break;
		default:
			throw new BaseRuntimeException();
		}
	}

	/**
	 * Both supported types read the same field; other types still throw.
	 */
	public Integer getEndTime() {
		switch(_type) {
		case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
			return (Integer)_endBetweenEndTime.getValue();
		case RULE_SCHEDULE:
			return (Integer)_endBetweenEndTime.getValue();
		default:
			throw new BaseRuntimeException();
		}
	}
	
	private void resetEndTime() {
		switch(_type) {
		case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
			_endBetweenEndTime.setValue(null);
			break;
		case RULE_SCHEDULE:
			_endBetweenEndTime.setValue(null);
			break;
		default:
			throw new BaseRuntimeException();
		}
	}

	/**
	 * No type switch is needed because the offset field is created for every type.
	 */
	public Integer getEndDayOffset() {
		return (Integer)_endDayOffset.getValue();
	}
	
	/**
	 * Only repeating calendar and rule schedules can be loaded; other types throw.
	 */
	public void setSchedule(com.ibm.cc.model.Schedule schedule) {
		switch(_type) {
		case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
			setSLCSchedule(schedule);
			break;
		case RULE_SCHEDULE:
			setRuleSchedule(schedule);
			break;
		default:
			throw new BaseRuntimeException();
		}
	}

	/**
	 * All four values are loaded even in simple SLC mode, so hidden fields keep the saved data.
	 */
	private void setSLCSchedule(com.ibm.cc.model.Schedule schedule) {
		// maintain all the values even if they are not applicable for a simple slc.
		Integer normalStartRangeStartTime = schedule.getNormalStartRangeStartTime();
		Integer normalStartRangeEndTime = schedule.getNormalStartRangeEndTime();
		Integer startTime = schedule.getStartTime();
		Integer endTime = schedule.getEndTime();
		
		if (this._startBetweenStartTime != null) {
			_startBetweenStartTime.setValue(normalStartRangeStartTime);
		}
		if (this._startBetweenEndTime != null) {
			_startBetweenEndTime.setValue(normalStartRangeEndTime);
		}
		if (this._endBetweenStartTime != null) {
			_endBetweenStartTime.setValue(startTime);
		}
		if (this._endBetweenEndTime != null) {
			_endBetweenEndTime.setValue(endTime);
		}
		//For schedule view don't show the panel that is not applicable for the simple SLC schedule.
		if (!schedule.isUpdatable() && schedule.isSaved()) {
			if (normalStartRangeStartTime == null && normalStartRangeEndTime == null) {
				_line1Panel.setVisible(false);
				_line2Panel.setVisible(false);
				_line3Panel.setVisible(true);
				_line4Panel.setVisible(true);
			} else if (startTime == null && endTime == null) {
				_line1Panel.setVisible(true);
				_line2Panel.setVisible(true);
				_line3Panel.setVisible(false);
				_line4Panel.setVisible(false);
			}
		}
	}

	/**
	 * Rule schedules use only the first and last time fields.
	 */
	private void setRuleSchedule(com.ibm.cc.model.Schedule schedule) {
		_startBetweenStartTime.setValue(schedule.getStartTime(), true);
		_endBetweenEndTime.setValue(schedule.getEndTime(), true);
	}
	
	/**
	 * Reads through the type-specific getters, so it throws for types they do not support; returns
	 * an empty string when the builder returns null or empty text.
	 */
	public String getSummary() {
		Integer normalStartRangeStartTime = getNormalStartRangeStartTime();
		Integer normalStartRangeEndTime = getNormalStartRangeEndTime();
		Integer startTime = getStartTime();
		Integer endTime = getEndTime();
		Integer endDayOffset = getEndDayOffset();
		StringBuffer summary = new StringBuffer();
		if (_isForSimpleSlc) {
			String summaryTemp = com.ibm.cc.model.Schedule.createSimpleSLCMonitoringWindowSummary(normalStartRangeStartTime, 
					normalStartRangeEndTime, startTime, endTime, endDayOffset, _isFileTransfer);
			if (summaryTemp != null && summaryTemp.length() > 0) {
				summary.append(Messages.EXPECTED_TIME_PERIOD.translate() + " ");
				// The summary text is wrapped in HTML bold tags, so the result is meant for a
				// label that renders HTML.
				summary.append("<b>" + summaryTemp + "</b>");
			}
		} else {
			String summaryTemp = com.ibm.cc.model.Schedule.createMonitoringWindowSummary(normalStartRangeStartTime, 
					normalStartRangeEndTime, startTime, endTime, endDayOffset);
			if (summaryTemp != null && summaryTemp.length() > 0) {
				summary.append(Messages.EXPECTED_TIME_PERIOD.translate() + " ");
				summary.append("<b>" + summaryTemp + "</b>");
			}
		}
		return summary.toString();
	}
	
	/**
	 * Both checks always run, even when the first fails, so each field shows its own error and all
	 * reasons are thrown together.
	 */
	private void validateForRuleSchedule() throws ValidationException {
		List<String> reasons = new ArrayList<String>();
		try {
			com.ibm.cc.model.Schedule.validateStartTime(getStartTime(), getEndTime(), getEndDayOffset());
			_startBetweenStartTime.clearError();
		} catch (ValidationException e) {
			_startBetweenStartTime.setError(e);
			reasons.addAll(e.getReasons());
		}

		try {
			com.ibm.cc.model.Schedule.validateEndTime(getStartTime(), getEndTime(), getEndDayOffset());
			_endBetweenEndTime.clearError();
		} catch (ValidationException e) {
			_endBetweenEndTime.setError(e);
			reasons.addAll(e.getReasons());
		}
		
		if (!reasons.isEmpty()) {
			throw new ValidationException(reasons);
		}
	}
	
	/**
	 * Each visible subtype first restores the other row's fields, so calling again with a
	 * different subtype re-enables what an earlier call disabled; the question label text is then
	 * reused as the label of the one visible field. TAKES_TOO_LONG only records the subtype, so
	 * the layout is unchanged and validateForSlcSchedule skips both range checks and the combined
	 * check.
	 */
	public void initForSimpleSLC(SimpleSLC.SubType subType, SimpleSLC.Type type) {
		this._subType = subType;
		this._isForSimpleSlc = true;
		switch(subType) {
		case DOES_NOT_COMPLETE_ON_TIME:
			resetPanel2();
			// The SLC type is compared by parsing its code rather than by the enum value passed
			// in.
			if (com.ibm.cc.model.SimpleSLC.parseType(type.getCode()) == SimpleSLC.Type.FILE_TRANSFER) {
				_isFileTransfer = true;
				_questionLabel.setText(Messages.FILE_TRANSFER_IS_EXPECTED_TO_END_BY);
			} else {
				_isFileTransfer = false;
				_questionLabel.setText(Messages.PROCESS_IS_EXPECTED_TO_END_BY);
			}
			_line1Panel.setVisible(false);
			_line2Panel.setVisible(false);
			_line3Panel.setVisible(false);
			_line4Panel.setVisible(true);
			_endBetweenEndTime.setLabel(_questionLabel.getText());
			setPanel4DidNotCompleteOnTime();
			break;
		case DOES_NOT_START_ON_TIME:
			resetPanel4();
			if (com.ibm.cc.model.SimpleSLC.parseType(type.getCode()) == SimpleSLC.Type.FILE_TRANSFER) {
				_isFileTransfer = true;
				_questionLabel.setText(Messages.FILE_TRANSFER_IS_EXPECTED_TO_START_BY);
			} else {
				_isFileTransfer = false;
				_questionLabel.setText(Messages.PROCESS_IS_EXPECTED_TO_START_BY);
			}
			_line1Panel.setVisible(false);
			_line2Panel.setVisible(true);
			_line3Panel.setVisible(false);
			_line4Panel.setVisible(false);
			_startBetweenEndTime.setLabel(_questionLabel.getText());
			setPanel2DidNotStartOnTime();
			break;
		case TAKES_TOO_LONG:
			break;
		default:
			throw new BaseRuntimeException();
		}
	}
	
	/**
	 * The hidden end-between start field is also disabled and excluded from validation, so the
	 * field-level helper skips it and the range logic fills it with a generated time.
	 */
	private void setPanel4DidNotCompleteOnTime() {
		_endDayOffset.setVisible(false);
		_endBetweenStartTime.setEnabled(false);
		_endBetweenStartTime.setValidate(false);
		_endBetweenStartTime.setVisible(false);
		_endAndLabel.setVisible(false);
		_endBetweenEndTime.setEnabled(true);
		_endBetweenEndTime.setValidate(true);
		_endBetweenEndTime.setVisible(true);
		_endBetweenEndTime.setValidateOnValueChanged(false);
		_endBetweenEndTime.addStyle("SIMPLE_SLC_TIME");
	}

	/**
	 * Restores row 4 to its full two-field form.
	 */
	private void resetPanel4() {
		_endDayOffset.setVisible(true);
		_endBetweenStartTime.setEnabled(true);
		_endBetweenStartTime.setValidate(true);
		_endBetweenStartTime.setVisible(true);
		_endAndLabel.setVisible(true);
		_endBetweenEndTime.setEnabled(true);
		_endBetweenEndTime.setValidate(true);
		_endBetweenEndTime.setVisible(true);
	}
	
	/**
	 * Same pattern as row 4: only the start-between end field stays visible, enabled and
	 * validated.
	 */
	private void setPanel2DidNotStartOnTime() {
		_startBetweenStartTime.setEnabled(false);
		_startBetweenStartTime.setValidate(false);
		_startBetweenStartTime.setVisible(false);
		_startAndLabel.setVisible(false);
		_startBetweenEndTime.setEnabled(true);
		_startBetweenEndTime.setValidate(true);
		_startBetweenEndTime.setVisible(true);
		_startBetweenEndTime.setValidateOnValueChanged(false);
		_startBetweenEndTime.addStyle("SIMPLE_SLC_TIME");
	}
	
	/**
	 * Restores row 2 to its full two-field form.
	 */
	private void resetPanel2() {
		_startBetweenStartTime.setEnabled(true);
		_startBetweenStartTime.setValidate(true);
		_startBetweenStartTime.setVisible(true);
		_startAndLabel.setVisible(true);
		_startBetweenEndTime.setEnabled(true);
		_startBetweenEndTime.setValidate(true);
		_startBetweenEndTime.setVisible(true);
	}
	
	/**
	 * The two null-checked fields exist only for repeating calendars; the end day offset keeps its
	 * value.
	 */
	public void clearData() {
		_startBetweenStartTime.setValue(null);
		if (_startBetweenEndTime != null) {
			_startBetweenEndTime.setValue(null);
		}
		_endBetweenEndTime.setValue(null);
		if (_endBetweenStartTime != null) {
			_endBetweenStartTime.setValue(null);
		}
	}
	
	public TimeField getStartBetweenStartTime() {
		return _startBetweenStartTime;
	}
	
	/**
	 * Returns null unless the panel was built for CALENDAR_DAYS_AND_TIMES_THAT_REPEAT.
	 */
	public TimeField getStartBetweenEndTime() {
		return _startBetweenEndTime;
	}
	
	/**
	 * Returns null unless the panel was built for CALENDAR_DAYS_AND_TIMES_THAT_REPEAT.
	 */
	public TimeField getEndBetweenStartTime() {
		return _endBetweenStartTime;
	}
	
	public TimeField getEndBetweenEndTime() {
		return _endBetweenEndTime;
	}
	
	public Field<Integer> getEndOffSetField() {
		return _endDayOffset;
	}
	
	public Label getQuestionLabel() {
		return _questionLabel;
	}
	
}
