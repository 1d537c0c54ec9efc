/*
 * Builds the form section that defines when a calendar applies: a recurrence type list that swaps
 * in one of four pattern editors (daily, weekly, monthly, yearly), a start date, an end date
 * editor with a choice between no end and an end-by date, and a link that opens the exceptions
 * dialog. The panel listens to the form, and onDataSet loads a Calendar, either the form data
 * itself or the calendar of an SLC's first schedule, through setCalendar. Value listeners on every
 * input rebuild HTML summary lines in the group's FieldGroupSummary and in summaryMap, and they
 * discard the chosen exceptions, because a changed range or pattern invalidates them.
 * getCalendar(true) gathers the inputs from the active pattern and updates a saved calendar,
 * builds an unsaved one in monitor-this mode, or creates one through a service. validate checks
 * the range order and asks the exceptions dialog whether the pattern yields any day.
 */
package com.ibm.cc.ui.calendar;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.CalendarDate;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.generated.Calendar.RecurrenceSubtype;
import com.ibm.cc.model.generated.Calendar.RecurrenceType;
import com.ibm.cc.model.generated.Calendar.RecurrenceWeekOfMonth;
import com.ibm.cc.model.generated.Calendar.Visibility;
import com.ibm.cc.svc.calendar.CreateCalendarInternalService;
import com.ibm.cc.svc.calendar.UpdateCalendarInternalService;
import com.ibm.cc.util.DateFormatUtil;
import com.ibm.cc.util.RequestUtil;
import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.icu.util.TimeZone;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.DateStyle;
import com.ibm.saas.core.util.DateUtil;
import com.ibm.saas.core.util.DayOfWeek;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.FieldType;
import com.ibm.tenx.ui.Border;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.CheckBox;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Component.AriaAttribute;
import com.ibm.tenx.ui.DateBox;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Grid;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HyperlinkButton;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.Panel;
import com.ibm.tenx.ui.RadioButton;
import com.ibm.tenx.ui.RadioButtonGroup;
import com.ibm.tenx.ui.Spacer;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.HasValueListeners;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.Form.FieldLayout;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.form.FormListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.DateField;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.form.field.FieldGroupSummary;
import com.ibm.tenx.ui.form.field.HeaderlessFieldGroup;
import com.ibm.tenx.ui.form.field.IntegerField;
import com.ibm.tenx.ui.form.field.NumberField.EditorType;
import com.ibm.tenx.ui.form.field.SingleSelectField;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.BorderStyle;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.ExtentType;
import com.ibm.tenx.ui.misc.HasText;
import com.ibm.tenx.ui.misc.HasValue;
import com.ibm.tenx.ui.misc.Orientation;

import java.text.Format;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Panel for editing a calendar's date range, recurrence pattern and
 * exceptions.
 */
public class CalendarDetailsPanel extends FlowPanel implements FormListener {
	/**
	 * Form whose mode and data events drive this panel; its mode decides between view layout and
	 * edit layout, and the constructor registers the panel as its listener.
	 */
	private Form _form;
	/**
	 * Supplies the FieldGroupSummary into which the date range, recurrence and exceptions summary
	 * lines are written, under the keys that the constructor registers.
	 */
	private FieldGroup _group;

	/**
	 * Calendar currently shown. setCalendar and onDataSet assign it, and getCalendar(true)
	 * replaces it; the pattern editors read it back through getCalendar(false) while they load
	 * their fields.
	 */
	private Calendar _cal;

	/**
	 * Holds the code of one of the four RecurrenceType values. Its value selects the pattern
	 * editor, and getRecurrenceType finds it by field name in the component tree, so it must stay
	 * inside this panel's layout.
	 */
	private StringField _recurrenceType;

	/**
	 * Holds only the active pattern editor; doRecurrenceTypeChanged empties it and adds the editor
	 * that matches the selected type.
	 */
	private FlowPanel _patternsPanel;
	/**
	 * All four editors are created once in the constructor and kept. Switching the type only swaps
	 * which one sits in _patternsPanel, so the values of an inactive editor survive a round trip
	 * through another type.
	 */
	private DailyPattern _dailyPattern;
	private WeeklyPattern _weeklyPattern;
	private MonthlyPattern _monthlyPattern;
	private YearlyPattern _yearlyPattern;

	private DateField _startDate;
	private DateField _endDate;
	/**
	 * Custom editor installed in _endDate. Its radio choice, not just the date box, decides
	 * whether getEndDate returns a date.
	 */
	private EndDateEditor _endDateEditor;

	/**
	 * Editor currently shown. It is assigned only in doRecurrenceTypeChanged, so updateSummary and
	 * the getRecurrence* methods that delegate to it depend on that method having run first,
	 * through setCalendar, initCalendarData or a type change.
	 */
	private AbstractRecurringPattern _recurringPattern;
	/**
	 * Inclusion and exclusion dates. setExceptions replaces the whole collection, and every range
	 * or pattern change resets it to an empty list.
	 */
	private Collection<CalendarDate> _exceptions;
	/**
	 * Exceptions dialog, created by the exceptions link or by validate. initCalendarData resets it
	 * only if one already exists.
	 */
	private CalendarExceptionsDialog _expDialog;
	/**
	 * The summary lines of this panel, which getCalendarSummary reads back.
	 */
	private Map<String, String> summaryMap = new HashMap<String, String>();
	/**
	 * Link that opens the exceptions dialog. It sits as a trailer of the recurrence type field,
	 * but in view mode with exceptions present updateExceptionsSummary moves it to the top of the
	 * active pattern editor.
	 */
	private HyperlinkButton _exceptionsLink;
	/**
	 * Shown in view mode when the calendar has no end date; setCalendar appends it to the end date
	 * field's parent and onModeChanged hides it outside view mode.
	 */
	private Label noEndDateLabel;
	/**
	 * Chooses between the two layouts, init and initForSimpleSLC, and the placement of the
	 * exceptions link.
	 */
	private boolean isSimpleSLC;
	/**
	 * Set only through setIsMonitorThis. When true, getCalendar(true) builds an unsaved calendar
	 * instead of calling the create service, getCalendarSummary leaves out exception details, edit
	 * mode hides the exceptions link, and validate always builds a new dialog.
	 */
	private boolean isMonitorThis;
	/**
	 * Translated count line for the exceptions, such as days removed and added;
	 * getExceptionDetails uses it as the prefix of its detail text, and it is empty when there are
	 * no exceptions.
	 */
	private String exceptionSummary = "";
	/**
	 * Both groups exist only in the simple SLC layout; onModeChanged widens the first one's label
	 * column when leaving view mode.
	 */
	private HeaderlessFieldGroup simpleSLCRecurrencePatternFieldGroup;
	private HeaderlessFieldGroup simpleSLCRecurrenceRangeFieldGroup;
	
	/**
	 * The order of the steps matters: the recurrence type field and the exceptions link must exist
	 * before the layout methods place them, and the pattern editors need the group's summary.
	 * Start and end date listeners refer to each other's fields only when an event fires, so both
	 * are created before any event can reach them.
	 */
	public CalendarDetailsPanel(Form form, FieldGroup group, boolean forSimpleSLC) {
		_group = group;
		_form = form;
		isSimpleSLC = forSimpleSLC;
		noEndDateLabel = new Label(Messages.NO_END_DATE);
		// Makes onDataSet and onModeChanged reach this panel; each pattern editor registers itself
		// with the same form in its own constructor.
		form.addListener(this);
		createRecurrenceType(forSimpleSLC);

		_patternsPanel = new FlowPanel();
		// One summary object is shared by this panel and all four editors; an editor writes its
		// recurrence line only while its type is the selected one.
		FieldGroupSummary summary = group.getSummary();
		_dailyPattern = new DailyPattern(form, this, summary);
		_weeklyPattern = new WeeklyPattern(form, this, summary);
		_monthlyPattern = new MonthlyPattern(form, this, summary);
		_yearlyPattern = new YearlyPattern(form, this, summary);

		// Start date is created before the end date so that both fields exist when the layout
		// methods add them.
		createStartDate();

		createEndDate(forSimpleSLC);

		// lay it out
		if (forSimpleSLC){
			initForSimpleSLC();
		}else{
			init();
		}
		

		// SUMMARY INFORMATION
		summary.add("dateRangeStart");
		summary.add("dateRangeEnd");
		summary.add("recurrence");
		summary.add("exceptions");
	}

	/**
	 * Standard layout: a left column a third wide with the recurrence question, type list and
	 * pattern editor, and a right column two thirds wide, set off by a left border, with the start
	 * and end date fields.
	 */
	private void init(){
		HorizontalPanel hp = new HorizontalPanel();
		
		_patternsPanel.setPadding(10, 0, 5, 15);
		VerticalPanel whichDaysPanel = new VerticalPanel();
		whichDaysPanel.add(new Label(Messages.WHICH_DAYS_AND_DATES_ARE_INCLUDED_OR_EXCLUDED_FOR_MONITORING, Style.STRONG));
		whichDaysPanel.add(_recurrenceType);
		whichDaysPanel.add(_patternsPanel);
		hp.add(whichDaysPanel, CellLayoutData.northwest());
		hp.setWidth(whichDaysPanel, Extent.PCT33);

		VerticalPanel startAndEndPanel = new VerticalPanel();
		startAndEndPanel.setPaddingLeft(20);
		startAndEndPanel.setMarginLeft(20);
		startAndEndPanel.setBorderLeft(new Border(BorderStyle.SOLID, 1,	new Color("#dddddd")));
		startAndEndPanel.add(new Label(Messages.HOW_LONG_IS_THE_CALENDAR_IN_EFFECT, Style.STRONG));
		startAndEndPanel.add(new Spacer(1, 8));
		// Two-column group, a quarter of its width for labels and three quarters for the date
		// editors.
		FieldGroup fg = new HeaderlessFieldGroup(Orientation.VERTICAL, 2);
		fg.setWidth(null);
		fg.setColumnWidth(0, Extent.pct(25));
		fg.setColumnWidth(1, Extent.pct(75));
		fg.addField(Calendar.START_DATE.getName(), _startDate,
				Form.FieldLayout.DEFAULT);
		fg.addField(Calendar.END_DATE.getName(), _endDate,
				Form.FieldLayout.DEFAULT);
		startAndEndPanel.add(fg);
		hp.add(startAndEndPanel, CellLayoutData.northwest());
		hp.setWidth(startAndEndPanel, Extent.PCT67);
		add(hp);
	}
	
	/**
	 * Simple SLC layout: one group holds the recurrence type with the pattern editor below it, the
	 * other holds the start and end dates. The label column of the first group starts at zero
	 * width; onModeChanged sets it to 300 outside view mode.
	 */
	private void initForSimpleSLC(){
		VerticalPanel vp = new VerticalPanel();
		
		simpleSLCRecurrencePatternFieldGroup = new HeaderlessFieldGroup(Orientation.VERTICAL, 2);
		simpleSLCRecurrencePatternFieldGroup.setWidth(null);
		simpleSLCRecurrencePatternFieldGroup.addField(Calendar.RECURRENCE_TYPE.getName(), _recurrenceType, FieldLayout.DEFAULT);
		simpleSLCRecurrencePatternFieldGroup.addField(_patternsPanel);
		simpleSLCRecurrencePatternFieldGroup.setColumnWidth(0, 0);
		simpleSLCRecurrencePatternFieldGroup.setColumnWidth(1, 500);
		vp.add(simpleSLCRecurrencePatternFieldGroup);
		
		simpleSLCRecurrenceRangeFieldGroup = new HeaderlessFieldGroup(Orientation.VERTICAL, 2);
		simpleSLCRecurrenceRangeFieldGroup.setWidth(null);
		simpleSLCRecurrenceRangeFieldGroup.addField(Calendar.START_DATE.getName(), _startDate, FieldLayout.DEFAULT);
		simpleSLCRecurrenceRangeFieldGroup.addField(Calendar.END_DATE.getName(), _endDate, FieldLayout.DEFAULT);
		simpleSLCRecurrenceRangeFieldGroup.setColumnWidth(0, Extent.pct(15));
		simpleSLCRecurrenceRangeFieldGroup.setColumnWidth(1, Extent.pct(85));
		vp.add(simpleSLCRecurrenceRangeFieldGroup);
		
		add(vp);
	}

	/**
	 * Builds the field from the END_DATE attribute and then replaces its editor with an
	 * EndDateEditor, so the field's value follows the no-end/end-by choice.
	 */
	private void createEndDate(boolean forSimpleSLC) {
		_endDate = (DateField) Calendar.END_DATE.createField();
		_endDate.setName(Calendar.END_DATE.getName());
		_endDate.setLabel(Messages.END_DATE);
		_endDate.setDescription(null);
		_endDate.setWidth(Extent.PCT33);
		_endDateEditor = new EndDateEditor(_endDate, forSimpleSLC);
		// From here on the field reads and writes its value through the radio buttons and the date
		// box of the custom editor.
		_endDate.setEditor(_endDateEditor);
		_endDate.setViewerFormat(DateFormatUtil.getDateFormat());
		// Listen for end date changes to update the summary
		_endDate.addValueListener(new ValueListener() {
			@Override
			public void onValueChanged(ValueEvent e) {
				updateDateRangeSummary();
				setExceptions(new ArrayList<CalendarDate>());
				if (_endDate.getValue() != null)
					_startDate.setMarginTop(23);
				else
					_startDate.setMarginTop(1);
			}
		});
	}

	/**
	 * Builds the start date field. The editor's latest selectable year is the context calendar's
	 * current year plus 10, so a context year Y allows picking dates up to year Y+10.
	 */
	private void createStartDate() {
		_startDate = (DateField) Calendar.START_DATE.createField();
		_startDate.setName(Calendar.START_DATE.getName());
		_startDate.setDescription(null);
		_startDate.setLabel(Messages.START_DATE);
		((DateBox) _startDate.getEditor()).setMaxYear(Context
				.currentContext().getCalendar().get(com.ibm.icu.util.Calendar.YEAR) + 10);
		_startDate.setWidth(120);
		_startDate.setMarginRight(30);
		_startDate.setViewerFormat(DateFormatUtil.getDateFormat());
		// Listen for start date changes to update the summary
		_startDate.addValueListener(new ValueListener() {
			@Override
			public void onValueChanged(ValueEvent e) {
				updateDateRangeSummary();
				com.ibm.icu.util.Calendar cal = Context.currentContext()
						.getCalendar();
				if (_startDate.getValue() != null) {
					cal.setTime((Date) _startDate.getValue());
					cal.add(com.ibm.icu.util.Calendar.YEAR, 1);
					_endDateEditor.setDefaultEndDate(cal.getTime());
				}
				setExceptions(new ArrayList<CalendarDate>());
			}
		});
	}

	/**
	 * Offers the four recurrence types as a list box in daily, weekly, monthly, yearly order with
	 * weekly preselected. The field starts hidden; onModeChanged shows it outside view mode.
	 */
	private void createRecurrenceType(boolean forSimpleSLC) {
		_recurrenceType = (StringField) Calendar.RECURRENCE_TYPE
				.createField(FieldType.LIST_BOX);
		((ListBox)((ListBox) _recurrenceType.getEditor())).setAttribute(AriaAttribute.LABEL, "RecurrenceType ListBox");
		_recurrenceType.setPlaceholder(null);
		_recurrenceType.setName(Calendar.RECURRENCE_TYPE.getName());
		_recurrenceType.setWidth(150);
		_recurrenceType.setVisible(false);
		// Clears any items the field starts with, so the list holds exactly the four codes added
		// below.
		_recurrenceType.removeAllItems();
		_recurrenceType.addItem(
				RecurrenceType.DAILY.getCode(),
				RecurrenceType.DAILY.getDisplay());
		_recurrenceType.addItem(
				RecurrenceType.WEEKLY.getCode(),
				RecurrenceType.WEEKLY.getDisplay());
		_recurrenceType.addItem(
				RecurrenceType.MONTHLY.getCode(),
				RecurrenceType.MONTHLY.getDisplay());
		_recurrenceType.addItem(
				RecurrenceType.YEARLY.getCode(),
				RecurrenceType.YEARLY.getDisplay());
		// The initial value is set before the listener is attached, so this assignment does not
		// reach doRecurrenceTypeChanged through that listener.
		_recurrenceType.setValue(RecurrenceType.WEEKLY
				.getCode());
		// Selecting another type swaps the pattern editor, rewrites the recurrence summary and
		// drops the exceptions.
		_recurrenceType.addValueListener(new ValueListener() {
			@Override
			public void onValueChanged(ValueEvent e) {
				doRecurrenceTypeChanged();
			}
		});

		_exceptionsLink = new HyperlinkButton(Messages.EXCEPTIONS);
		_exceptionsLink.setWidth(75);
		// Every click builds a new dialog for this panel and replaces any earlier one kept in
		// _expDialog.
		_exceptionsLink.addActionListener(new ActionListener() {
			@Override
			public void onActionPerformed(ActionEvent e) {
				_expDialog = new CalendarExceptionsDialog(
						CalendarDetailsPanel.this);
				_expDialog.setVisible(true);
			}
		});
		
		// In the simple SLC layout the link follows the field's label; otherwise it follows the
		// list box itself. onModeChanged puts it back in the same spot, because view mode may have
		// moved it into a pattern editor.
		if(forSimpleSLC){
			_recurrenceType.setWidth(new Extent(100, ExtentType.PERCENT));
			_exceptionsLink.setMarginTop(5);
			_exceptionsLink.setMarginBottom(5);
			_recurrenceType.setLabel(com.ibm.cc.i18n.Messages.WHICH_DAYS_AND_DATES_ARE_INCLUDED_OR_EXCLUDED_FOR_MONITORING);
			_recurrenceType.setLabelTrailer(_exceptionsLink);
		}else{
			_recurrenceType.setMargin(25, 15, 0, 15);
			_exceptionsLink.setMarginLeft(10);
			_exceptionsLink.setMarginTop(5);
			_recurrenceType.setEditorTrailer(_exceptionsLink);
		}
	}

	/**
	 * Summary of the surrounding field group, shared with the pattern editors.
	 */
	private FieldGroupSummary getSummary() {
		return _group.getSummary();
	}

	/**
	 * Rebuilds the two date range lines. A parsed date appears in bold in the context's long date
	 * format. Otherwise the line shows a not-valid message when text was typed, for example a
	 * value that does not parse, or a must-supply message when the box is empty; both drop the
	 * label's colon and every period. Each line goes into summaryMap as a string and into the
	 * group summary as HTML.
	 */
	private void updateDateRangeSummary() {
		Date startDate = _startDate.getValue();
		Date endDate = _endDate.getValue();
		StringBuffer sbStart = new StringBuffer();
		StringBuffer sbEnd = new StringBuffer();
		Format format = Context.currentContext()
				.getDateFormat(DateStyle.LONG);
		// Typed text is escaped before it goes into the HTML.
		sbStart.append(Messages.START_DATE.translate() + " ");
		// A null value with non-empty text means the typed text did not parse as a date.
		if (startDate != null) {
			sbStart.append("<b>" + format.format(startDate) + "</b>");
		} else {
			String text = _startDate.getText();
			if (null != text && text.length() > 0)
				sbStart.append("<b>"
						+ UIMessages
								.X_IS_NOT_A_VALID_Y.args(StringUtil.escapeForHTML(text),
										_startDate.getLabel().replace(":", ""))
								.translate().replace(".", "") + "</b>");
			else
				sbStart.append("<b>"
						+ UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X
								.args(_startDate.getLabel().replace(":", ""))
								.translate().replace(".", "") + "</b>");
		}

		sbEnd.append(Messages.END_DATE.translate() + " ");
		// The end line reports missing or invalid input only when end-by is selected; with no end
		// date chosen it shows the no-end-date text whatever is left in the box.
		if (endDate == null) {
			if (_endDateEditor.isEndDateEnable()) {
				String text = _endDateEditor.getText();
				if (null != text && text.length() > 0)
					sbEnd.append("<b>"
							+ UIMessages
									.X_IS_NOT_A_VALID_Y.args(StringUtil.escapeForHTML(text),
											_endDate.getLabel().replace(":", ""))
									.translate().replace(".", "") + "</b>");
				else
					sbEnd.append("<b>"
							+ UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X
									.args(_endDate.getLabel().replace(":", ""))
									.translate().replace(".", "") + "</b>");
			} else
				sbEnd.append("<b>" + Messages.NO_END_DATE.translate() + "</b>");
		} else {
			sbEnd.append("<b>" + format.format(endDate) + "</b>");
		}
		// summaryMap keeps the raw markup for getCalendarSummary, while the group summary gets an
		// HTML component.
		summaryMap.put("dateRangeStart", sbStart.toString());
		getSummary().setSummary("dateRangeStart",
				new HTML(sbStart.toString()));
		summaryMap.put("dateRangeEnd", sbEnd.toString());
		getSummary().setSummary("dateRangeEnd",
				new HTML(sbEnd.toString()));
	}

	/**
	 * Returns the start date field's parsed value, or null when it is empty or does not parse.
	 */
	Date getStartDate() {
		return (Date) _startDate.getValue();
	}

	/**
	 * Reads through the end editor rather than the field, so the result is null whenever no end
	 * date is selected, even if the date box still holds a date. A ValidationException from the
	 * read becomes null.
	 */
	Date getEndDate() {
		try {
			return _endDateEditor.getValue();
		} catch (ValidationException e) {
			return null;
		}
	}

	/**
	 * Return the start date.
	 */
	Date getBrowserStartDate() {
		// Reads the same field as getStartDate, so both return the same date; validate uses this
		// pair.
		return (Date) _startDate.getValue();
	}

	/**
	 * Return the end date, or null when no end date is selected.
	 */
	Date getBrowserEndDate() {
		// Same read as getEndDate: null when no end date is chosen or when the read fails
		// validation.
		try {
			return _endDateEditor.getValue();
		} catch (ValidationException e) {
			return null;
		}
	}

	/**
	 * Stores the given collection as the current exceptions and refreshes the exceptions summary
	 * and the link text. The listeners pass a fresh empty list each time the range or pattern
	 * changes.
	 */
	void setExceptions(Collection<CalendarDate> exceptions) {
		_exceptions = exceptions;
		updateExceptionsSummary();
	}

	/**
	 * Returns the stored collection itself; getCalendar(true) passes it to the services and to the
	 * new calendar.
	 */
	Collection<CalendarDate> getExceptions() {
		return _exceptions;
	}

	/**
	 * Return the recurring exception dates for this calendar.
	 */
	Collection<CalendarDate> getBrowserExceptionDates() {
		// Returns the same collection as getExceptions.
		return _exceptions;
	}

	/**
	 * Get the calendar. It may not be saved to the database yet.
	 * 
	 * @return Calendar
	 */
	public Calendar getCalendar() {
		// Returns the last loaded or built calendar without reading any field; pattern editors use
		// this form through getCalendar(false).
		return _cal;
	}

	/**
	 * Apply any changes to the calendar and return it.
	 * 
	 * @return Calendar
	 */
	public Calendar getCalendar(boolean applyChanges) throws BaseException {
		// With false, returns _cal unchanged. With true, refetches it first, then takes one of
		// three paths: update a saved simple SLC calendar through the update service, build an
		// unsaved calendar when monitor-this is set, or create one through the create service.
		// Each path reads the recurrence values from the active pattern editor.
		if (applyChanges) {
			_cal = _cal.refetch(false);
			/*
			 * Update an existing calendar or create a new one.
			 */
			if (_cal.isSaved() && _cal.isSimpleSLC()) { // Edit Mode

				// The stored modification date goes to the update as its version; description,
				// visibility and roles are kept from the stored calendar, and everything else
				// comes from the panel.
				Object version = _cal.getModificationDate();
				String description = _cal.getDescription();
				Date startDate = getStartDate();
				Date endDate = getEndDate();
				RecurrenceType type = getRecurrenceType();
				RecurrenceSubtype subtype = getRecurrenceSubtype();
				Integer recurrenceFrequency = getRecurrenceFrequency();
				Integer recurrenceDayOfMonth = getRecurrenceDayOfMonth();
				Integer recurrenceDayOfWeek = getRecurrenceDayOfWeek();
				String recurrenceDaysOfWeek = getRecurrenceDaysOfWeek();
				Integer recurrenceMonth = getRecurrenceMonth();
				Integer recurrenceWeekOfMonth = getRecurrenceWeekOfMonth();
				Collection<CalendarDate> calendarDates = getExceptions();
				Integer visibility = _cal.getVisibility();
				Collection<Role> roles = _cal.getRoles();
				// The factory's instance is cast to the update service type before use.
				UpdateCalendarInternalService svc = (UpdateCalendarInternalService) UpdateCalendarInternalService.FACTORY
						.newInstance();
				svc.update(_cal, version, description, startDate, endDate,
						type.getCode(), subtype.getCode(), recurrenceFrequency,
						recurrenceDayOfMonth, recurrenceDayOfWeek,
						recurrenceDaysOfWeek, recurrenceMonth,
						recurrenceWeekOfMonth, calendarDates, visibility,
						roles, false);
			} else { // Create mode
				// The generated name is the fixed text followed by the current time in
				// milliseconds, so two calendars created in different milliseconds get different
				// names.
				String name = "Unnamed Calendar " + System.currentTimeMillis();
				String description = null;
				Date startDate = getStartDate();
				Date endDate = getEndDate();
				RecurrenceType type = getRecurrenceType();
				RecurrenceSubtype subtype = getRecurrenceSubtype();
				Integer recurrenceFrequency = getRecurrenceFrequency();
				Integer recurrenceDayOfMonth = getRecurrenceDayOfMonth();
				Integer recurrenceDayOfWeek = getRecurrenceDayOfWeek();
				String recurrenceDaysOfWeek = getRecurrenceDaysOfWeek();
				Integer recurrenceMonth = getRecurrenceMonth();
				Integer recurrenceWeekOfMonth = getRecurrenceWeekOfMonth();
				Collection<CalendarDate> calendarDates = getExceptions();
				// New calendars are visible to all users and carry no roles.
				Integer visibility = Visibility.ALL_USERS.getCode();
				Collection<Role> roles = null;

				// Monitor-this builds the calendar in memory from the model definition with status
				// VALID and does not store it here; the exception and role collections are
				// converted to sets through RequestUtil.
				if (isMonitorThis) {
					Calendar calendar = (Calendar) Calendar.DEFINITION.newInstance();
					calendar.setName(name);;
					calendar.setDescription(description);;
					calendar.setStartDate(startDate);;
					calendar.setEndDate(endDate);;
					calendar.setRecurrenceType(type);;
					calendar.setRecurrenceSubtype(subtype);;
					calendar.setRecurrenceFrequency(recurrenceFrequency);;
					calendar.setRecurrenceDayOfMonth(recurrenceDayOfMonth);;
					calendar.setRecurrenceDayOfWeek(recurrenceDayOfWeek);;
					calendar.setRecurrenceDaysOfWeek(recurrenceDaysOfWeek);;
					calendar.setRecurrenceMonth(recurrenceMonth);;
					calendar.setRecurrenceWeekOfMonth(recurrenceWeekOfMonth);;
					calendar.setCalendarDates(RequestUtil.toSet(calendarDates));;
					calendar.setVisibility(visibility);;
					calendar.setRoles(RequestUtil.toSet(roles));;
					calendar.setStatus(com.ibm.cc.model.generated.Calendar.Status.VALID);;
					_cal = calendar;
				} else {
					// Otherwise the create service builds the calendar and its result becomes the
					// panel's calendar.
					CreateCalendarInternalService svc = (CreateCalendarInternalService) CreateCalendarInternalService.FACTORY
							.newInstance();
					_cal = svc.create(name, description, startDate, endDate,
							type.getCode(), subtype.getCode(),
							recurrenceFrequency, recurrenceDayOfMonth,
							recurrenceDayOfWeek, recurrenceDaysOfWeek,
							recurrenceMonth, recurrenceWeekOfMonth,
							calendarDates, visibility, roles, false);
				}
			}
		}
		return _cal;
	}

	@Override
	public void onDataSet(FormEvent e) {
		Form form = (Form) e.getSource();
		FormData data = form.getData();
		Calendar cal = null;
		if (data instanceof Calendar) {
			cal = (Calendar) form.getData();
		} else if (data instanceof SLC) {
			cal = ((Schedule) ((SLC) data).getSchedules().iterator().next())
					.getCalendar();
			if (cal == null) {
				cal = Calendar.newInstance();;
			}
		} else {
			throw new BaseRuntimeException();
		}
		setCalendar(cal);
	}

	/**
	 * Loads a calendar into every input. _cal is set first because the pattern editors read it
	 * during onCalendarChanged. Several steps below clear the exceptions through their listeners,
	 * so the calendar's own dates are restored only at the very end.
	 */
	public void setCalendar(Calendar cal) {
		_cal = cal;
		_recurrenceType.setValue(_cal.getRecurrenceType());
		_startDate.setValue(_cal.getStartDate());
		_endDate.setValue(_cal.getEndDate());
		// In view mode a missing end date gets a grey label next to the end date field.
		if (_endDate.getValue() == null
				&& _form.getMode().equals(FormMode.VIEW)) {
			noEndDateLabel.setColor(new Color("#777"));
			noEndDateLabel.setMarginLeft(2);
			noEndDateLabel.setMarginTop(-3);
			((FlowPanel) _endDate.getParent()).add(noEndDateLabel);
		}
		// Running the start date's listener here rewrites the range summary and sets the default
		// end date to one year after the loaded start.
		_startDate.fireValueChanged();
		// Installs the editor that matches the loaded type before the editors load their fields.
		doRecurrenceTypeChanged();
		_dailyPattern.onCalendarChanged();
		_weeklyPattern.onCalendarChanged();
		_monthlyPattern.onCalendarChanged();
		_yearlyPattern.onCalendarChanged();
		// Must stay last: the steps above each reset the exceptions to an empty list.
		setExceptions(_cal.getCalendarDates());
	}

	/**
	 * Resets the panel for a new calendar. The type becomes daily and the explicit fire runs the
	 * listener that installs the daily editor. The editors take today-based values, and the start
	 * date is fired before the end editor's initData so that the default end date, one year after
	 * the start, already exists when that method stores it.
	 */
	public void initCalendarData() {
		_cal.setDefaults();
		_recurrenceType.setValue(RecurrenceType.DAILY
				.getCode());
		_recurrenceType.fireValueChanged();
		_dailyPattern.initData();
		_weeklyPattern.initData();
		_monthlyPattern.initData();
		_yearlyPattern.initData();
		_startDate.setValue(_cal.getStartDate());
		_startDate.fireValueChanged();
		_endDateEditor.initData();
		// Only an existing dialog is reset; without one there is nothing to clear.
		if (_expDialog != null) {
			_expDialog.doReset();
			updateExceptionsSummary();
		}
	}

	/**
	 * Recomputes all three summary parts; the active pattern editor must already be assigned.
	 */
	public void updateSummary() {
		updateDateRangeSummary();
		_recurringPattern.updateSummary();
		updateExceptionsSummary();
	}

	/**
	 * Joins the stored lines with <br/> between them and skips any line that is missing or empty.
	 * It reads summaryMap, so it reflects the last summary update, not the fields directly. For
	 * example, start, end and recurrence with no exceptions give three lines separated by two
	 * breaks.
	 */
	public String getCalendarSummary() {
		StringBuilder builder = new StringBuilder();

		String dateRangeStart = summaryMap.get("dateRangeStart");
		if (dateRangeStart != null && dateRangeStart.length() > 0)
			builder.append(dateRangeStart);

		String dateRangeEnd = summaryMap.get("dateRangeEnd");
		if (dateRangeEnd != null && dateRangeEnd.length() > 0)
			builder.append("<br/>" + dateRangeEnd);

		String recurrence = summaryMap.get("recurrence");
		if (recurrence != null && recurrence.length() > 0)
			builder.append("<br/>" + recurrence);

		// Exception details are left out in monitor-this mode.
		if (!isMonitorThis) {
			String exceptions = getExceptionDetails();
			if (exceptions != null && exceptions.length() > 0)
				builder.append("<br/>" + exceptions);
		}
		return builder.toString();
	}

	/**
	 * Lists the exception dates in yyyy-MM-dd form. A date whose modify type equals the inclusion
	 * code is listed as added; every other date is listed as removed. For example, inclusions A
	 * and B and exclusion C give the count summary followed by (Details Added - A,B,Removed - C),
	 * with the words translated.
	 */
	public String getExceptionDetails() {
		List<String> include = new ArrayList<String>();
		List<String> exclude = new ArrayList<String>();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		for (CalendarDate date : _exceptions) {
			if (com.ibm.cc.model.generated.CalendarDate.ModifyType.INCLUSION.getCode().equals(
					date.getModifyType())) {
				include.add(format.format(date.getModifyDate()));
			} else {
				exclude.add(format.format(date.getModifyDate()));
			}
		}
		StringBuilder builder = new StringBuilder();
		// With no dates this returns the count summary as is.
		if (include.size() == 0 && exclude.size() == 0) {
			// updateExceptionsSummary empties exceptionSummary when there are no exceptions.
			return exceptionSummary;
		}
		builder.append(Messages.DETAILS.translate() + " ");
		if (include.size() > 0) {
			builder.append(Messages.ADDED.translate() + " - ");
			for (String date : include) {
				builder.append(date.toString() + ",");
			}
		}
		if (exclude.size() > 0) {
			builder.append(Messages.REMOVED.translate() + " - ");
			for (String date : exclude) {
				builder.append(date.toString() + ",");
			}
		}
		String detail = builder.toString();
		// The substring drops the comma left after the last date.
		return exceptionSummary + "(" + detail.substring(0,detail.length() - 1) + ")";
	}

	@Override
	public void onModeChanged(FormEvent e) {
		FormMode mode = _form.getMode();
		switch (mode) {
		case VIEW:
			_recurrenceType.setVisible(false);
			break;
		default:
			noEndDateLabel.setVisible(false);
			_recurrenceType.setVisible(true);
			// A link that view mode inserted into the pattern editor must be taken out before it
			// becomes the label trailer again.
			if(isSimpleSLC){
				_patternsPanel.setMarginTop(38);
				simpleSLCRecurrencePatternFieldGroup.setColumnWidth(0, 300);
				simpleSLCRecurrencePatternFieldGroup.setColumnWidth(1, 500);
				if(_exceptionsLink.getParent() instanceof AbstractRecurringPattern)
					_recurringPattern.remove(_exceptionsLink);
				_recurrenceType.setLabelTrailer(_exceptionsLink);
			}else{
				_exceptionsLink.setMarginLeft(10);
				_recurrenceType.setEditorTrailer(_exceptionsLink);
			}
			_exceptionsLink.setVisible(true);
			if(isMonitorThis){
				_patternsPanel.setMarginTop(14);
				setDefaultFocus();
				_exceptionsLink.setVisible(false);
			}
			break;
		}
	}

	/**
	 * Save needs no handling here.
	 */
	@Override
	public void onSave(FormEvent e) {
	}

	/**
	 * Cancel needs no handling here.
	 */
	@Override
	public void onCancel(FormEvent e) {
	}

	/**
	 * Refreshes the exceptions line and the link. With no exceptions the line is cleared and the
	 * link reads Exceptions at width 80. Otherwise inclusions and exclusions are counted by enum,
	 * and dates of any other type are counted in neither.
	 */
	private void updateExceptionsSummary() {
		if (_exceptions == null || _exceptions.isEmpty()) {
			exceptionSummary = "";
			getSummary().setSummary("exceptions", null);
			_exceptionsLink.setText(Messages.EXCEPTIONS.translate());
			_exceptionsLink.setWidth(80);
			if(_form.getMode().equals(FormMode.VIEW)){
				_exceptionsLink.setVisible(false);
			}
			return;
		}
		int incCount = 0;
		int excCount = 0;
		for (CalendarDate date : _exceptions) {
			if (date.getModifyTypeEnum() == com.ibm.cc.model.generated.CalendarDate.ModifyType.INCLUSION)
				incCount++;
			else if (date.getModifyTypeEnum() == com.ibm.cc.model.generated.CalendarDate.ModifyType.EXCLUSION)
				excCount++;
		}
		// The message gets the excluded count first and the included count second; two exclusions
		// and one inclusion pass (2, 1).
		exceptionSummary = Messages.EXCEPTIONS_0_DAYS_REMOVED_1_DAYS_ADDED
				.args(excCount, incCount).translate();
		getSummary().setSummary("exceptions",
				new HTML(Messages.EXCEPTIONS_COLON.translate() + " <b>"
						+ exceptionSummary + "</b>"));
		// With at least one counted date the link becomes View exceptions at width 120, and in
		// view mode it is inserted at the top of the active pattern editor and shown.
		if (incCount + excCount > 0) {
			_exceptionsLink.setText(Messages.VIEW_EXCEPTIONS.translate());
			_exceptionsLink.setWidth(120);
			if(_form.getMode().equals(FormMode.VIEW)){
				_exceptionsLink.setMarginLeft(0);
				_recurringPattern.add(_exceptionsLink,0);
				_exceptionsLink.setVisible(true);
			}
		} else {
			_exceptionsLink.setText(Messages.EXCEPTIONS.translate());
			_exceptionsLink.setWidth(80);
			if(_form.getMode().equals(FormMode.VIEW)){
				_exceptionsLink.setVisible(false);
			}
		}
	}

	/**
	 * Empties the patterns panel and adds the editor for the selected type; any other type throws.
	 * The editor then fills empty required inputs, writes its recurrence line, and the exceptions
	 * are dropped.
	 */
	private void doRecurrenceTypeChanged() {
		_patternsPanel.removeAll();
		switch (getRecurrenceType()) {
		case DAILY:
			_recurringPattern = _dailyPattern;
			break;
		case WEEKLY:
			_recurringPattern = _weeklyPattern;
			break;
		case MONTHLY:
			_recurringPattern = _monthlyPattern;
			break;
		case YEARLY:
			_recurringPattern = _yearlyPattern;
			break;
		default:
			throw new BaseRuntimeException();
		}
		_patternsPanel.add(_recurringPattern);
		_recurringPattern.resetInvalidValue();
		_recurringPattern.updateSummary();
		setExceptions(new ArrayList<CalendarDate>());
	}

	/**
	 * Looks the value up by the attribute's name.
	 */
	protected Object getValue(Attribute attribute) {
		return getValue(attribute.getName());
	}

	/**
	 * Searches this panel's whole component tree for the first Field with the given name and
	 * returns its value, or null if none matches. Daily, weekly and monthly frequency fields share
	 * a name, but only the active editor is in the tree, so the lookup reaches that one.
	 */
	protected Object getValue(String name) {
		for (Component c : getComponents(true)) {
			if (c instanceof Field && ((Field) c).getName().equals(name)) {
				return ((Field) c).getValue();
			}
		}
		return null;
	}

	/**
	 * Return the recurrence type.
	 */
	RecurrenceType getRecurrenceType() {
		// The type is read from the list's current value, not from the stored calendar.
		return Calendar.parseRecurrenceType((String) getValue(Calendar.RECURRENCE_TYPE));
	}

	/**
	 * Return the recurrence subtype. This corresponds to a field of a child
	 * recurrence panel.
	 * 
	 * @return RecurrenceSubtype
	 */
	RecurrenceSubtype getRecurrenceSubtype() {
		// Daily gives DAY or WEEKDAY, weekly always DAY_OF_WEEK, and monthly and yearly give the
		// selected radio value or DAY_OF_MONTH when none is selected.
		return _recurringPattern.getSubtype();
	}

	/**
	 * Gets the recurrence frequency.
	 * 
	 * @return Integer
	 */
	Integer getRecurrenceFrequency() {
		// Daily, weekly and monthly give the field value or 1 when it is empty; yearly always
		// gives 1.
		return _recurringPattern.getFrequency();
	}

	/**
	 * Gets the recurrence day of the month, if applicable.
	 * 
	 * @return Integer
	 */
	Integer getRecurrenceDayOfMonth() {
		// Only monthly and yearly override this; daily and weekly give null.
		return _recurringPattern.getDayOfMonth();
	}

	/**
	 * Gets the recurrence day of the week, if applicable.
	 * 
	 * @return Integer
	 */
	Integer getRecurrenceDayOfWeek() {
		// Only monthly and yearly override this; daily and weekly give null.
		return _recurringPattern.getDayOfWeek();
	}

	/**
	 * Gets the recurrence days of the week, if applicable.
	 * 
	 * @return String
	 */
	String getRecurrenceDaysOfWeek() {
		// Only weekly overrides this, giving the checked day numbers separated by commas.
		return _recurringPattern.getDaysOfWeek();
	}

	/**
	 * Return the month for recurrence.
	 */
	Integer getRecurrenceMonth() {
		// Only yearly overrides this, taking the month list that belongs to the selected subtype.
		return _recurringPattern.getMonth();
	}

	/**
	 * Return the week of the month for recurrence.
	 */
	Integer getRecurrenceWeekOfMonth() {
		// Only monthly and yearly override this, giving the week code.
		return _recurringPattern.getWeekOfMonth();
	}

	/**
	 * Checks in order: unparseable end-by text marks the end field but does not throw; a missing
	 * start date ends the check silently; a start strictly after the end marks both fields and
	 * throws; finally the exceptions dialog must find at least one day. Equal start and end dates
	 * pass because after() is strict.
	 */
	public void validate() throws ValidationException {
		ValidationException vException = null;
		if (_endDateEditor.isEndDateEnable()) {
			String text = (String) _endDateEditor.getText();
			if ((_endDateEditor.getValue() == null) && (null != text)
					&& (text.length() > 0)) {
				_endDate.setError(UIMessages.X_IS_NOT_A_VALID_Y.args(text,
						_endDate.getLabel()));
			}
		}
		Date sDate = getBrowserStartDate();
		if (sDate == null)
			return;
		Date eDate = getBrowserEndDate();
		if ((eDate != null) && sDate.after(eDate)) {
			vException = new ValidationException(
					Messages.INVALID_RECURRENCE_RANGE.translate());
			_startDate.setError(Messages.INVALID_RECURRENCE_RANGE.translate());
			_endDate.setError(Messages.INVALID_RECURRENCE_RANGE.translate());
		}
		if (vException != null)
			throw vException;
		// An existing dialog is refreshed unless monitor-this is set, in which case a new one is
		// always built.
		if (_expDialog != null && !isMonitorThis) {
			_expDialog.refresh();
		} else {
			_expDialog = new CalendarExceptionsDialog(
					CalendarDetailsPanel.this);
		}
		// The no-days error is raised only while the dialog reports its integer inputs in range,
		// so out-of-range pattern values do not produce it.
		if (!_expDialog.hasValidDates()
				&& _expDialog.isIntegerValueInRange()) {
			_startDate.setError(Messages.NO_DAYS_FOUND_FOR_THIS_PATTERN
					.translate());
			_endDate.setError(Messages.NO_DAYS_FOUND_FOR_THIS_PATTERN
					.translate());
			throw new ValidationException(
					Messages.NO_DAYS_FOUND_FOR_THIS_PATTERN.translate());
		}

	}

	/**
	 * Moves keyboard focus to the recurrence type list.
	 */
	public void setDefaultFocus() {
		_recurrenceType.focus();
	}

	/**
	 * End date editor combining a radio group, where false means no end date and true means end
	 * by, with a date box that is visible only for end by. Its value is the box's date when end by
	 * is selected and null otherwise.
	 */
	private static final class EndDateEditor extends FlowPanel implements
			HasValue<Date>, HasText {

		private Field<Date> _field;
		private RadioButtonGroup<Boolean> _endDateRadioButtons;
		private DateBox _endDate;
		/**
		 * Date to restore when the user switches back to end by: the box's last non-null value
		 * before no end was chosen, or the last value set.
		 */
		private Date lastValue;
		/**
		 * Default end date, one year after the start, supplied by the panel's start date listener.
		 */
		private Date _defaultEndDate;

		public void setDefaultEndDate(Date defaultEndDate) {
			this._defaultEndDate = defaultEndDate;
		}

		/**
		 * Both layout branches build the same three-cell row; the radio group starts at false and
		 * toggleEndDate applies that state, with the box hidden and the field not required.
		 */
		private EndDateEditor(Field<Date> field, boolean forSimpleSLC) {
			_field = field;
			Panel panel = null;
			HorizontalPanel panel1;
			if (forSimpleSLC) {
				panel1 = new HorizontalPanel(3);
			} else {
				panel1 = new HorizontalPanel(3);
			}
			_endDateRadioButtons = new RadioButtonGroup<Boolean>();
			// A change of choice shows or hides the box and then fires the box's own change so its
			// listeners see the result.
			_endDateRadioButtons.addValueListener(new ValueListener() {
				@Override
				public void onValueChanged(ValueEvent e) {
					toggleEndDate();
					_endDate.fireValueChanged();
				}
			});
			_endDateRadioButtons.setValue(false);
			RadioButton<Boolean> noEndDate = new RadioButton<Boolean>(
					_endDateRadioButtons, false, Messages.NO_END_DATE);
			noEndDate.setMarginLeft(-4);
			noEndDate.setMarginRight(5);
			panel1.add(noEndDate);
			RadioButton<Boolean> someEndDate = new RadioButton<Boolean>(
					_endDateRadioButtons, true, Messages.END_BY);
			HorizontalPanel hp = new HorizontalPanel(10);
			someEndDate.setMarginRight(5);
			hp.add(someEndDate);
			_endDate = new DateBox();
			// Top margin of 21 pixels on the date box.
			_endDate.setMarginTop(21);
			_endDate.setMaxYear(Context.currentContext().getCalendar()
					.get(com.ibm.icu.util.Calendar.YEAR) + 10);
			hp.add(_endDate);
			panel1.add(hp);
			add(panel1);
			toggleEndDate();
		}

		/**
		 * Selects no end date and fires the change so toggleEndDate runs, then overrides the
		 * remembered value with the default and places the default in the hidden box, so choosing
		 * end by later shows that default.
		 */
		protected void initData() {
			_endDateRadioButtons.setValue(false);
			_endDateRadioButtons.fireValueChanged();
			lastValue = _defaultEndDate; // default end date is one year
											// after the start date
			_endDate.setValue(_defaultEndDate);
		}

		@Override
		public void setEnabled(boolean enabled) {
			super.setEnabled(enabled);
			for (Component c : getComponents(true)) {
				c.setEnabled(enabled);
			}
		}

		/**
		 * No end: keeps any current date in lastValue, empties the box and clears the field's
		 * error. End by: restores lastValue, or if there is none and the box is empty uses the
		 * default end date, or today when no default exists. For example, picking date D,
		 * switching to no end and back shows D again.
		 */
		private void toggleEndDate() {
			boolean endDateSpecified = _endDateRadioButtons.getValue();
			_endDate.setVisible(endDateSpecified);
			// The end date field is required exactly when end by is selected.
			_field.setRequired(endDateSpecified);
			if (!endDateSpecified) {
				if (_endDate.getValue() != null)
					lastValue = _endDate.getValue();
				_endDate.setValue(null);
				_field.clearError();
			} else if (lastValue != null) {
				_endDate.setValue(lastValue);
			} else if (_endDate.getValue() == null) {
				if (_defaultEndDate != null) {
					_endDate.setValue(_defaultEndDate);
				} else {
					_endDate.setValue(new Date());
				}
			}
		}

		@Override
		public void setValue(Date value) {
			_endDate.setValue(value);
			// The date set is the one to remember, so toggleEndDate keeps it instead of an older one.
			lastValue = value;
			_endDateRadioButtons.setValue(value != null);
			toggleEndDate();
		}

		@Override
		public Date getValue() throws ValidationException {
			if (_endDateRadioButtons.getValue())
				return _endDate.getValue();
			else
				return null;
		}

		/**
		 * True when end by is selected; the panel uses it to tell an empty end date apart from no
		 * end date.
		 */
		public boolean isEndDateEnable() {
			return _endDateRadioButtons.getValue();
		}

		@Override
		public void setText(Object text) {
			_endDate.setText(text);
		}

		@Override
		public String getText() {
			return _endDate.getText();
		}
	}

	/**
	 * Base class for the recurrence pattern editors.
	 */
	private static abstract class AbstractRecurringPattern extends
			VerticalPanel implements FormListener {
		/**
		 * Form this editor listens to; setForm allows it to be set only once.
		 */
		private Form _form;
		private CalendarDetailsPanel _parent;
		/**
		 * Recurrence type this editor stands for; updateSummary writes only while the form's
		 * selected type equals it.
		 */
		private RecurrenceType _type;
		private FieldGroupSummary _summary;
		/**
		 * One listener shared by all of this editor's inputs: it rewrites the summary and drops
		 * the parent's exceptions.
		 */
		private ValueListener _summaryListener;

		/**
		 * Registers with the form through setForm and builds the shared summary listener;
		 * subclasses attach that listener to their inputs.
		 */
		protected AbstractRecurringPattern(Form form,
				CalendarDetailsPanel parent, RecurrenceType type,
				FieldGroupSummary summary, int marginBetweenComponents) {
			super(marginBetweenComponents);
			_parent = parent;
			_type = type;
			_summary = summary;
			setForm(form);
			_summaryListener = new ValueListener() {
				@Override
				public void onValueChanged(ValueEvent e) {
					updateSummary();
					_parent.setExceptions(new ArrayList<CalendarDate>());
				}
			};
		}

		@Override
		public void setEnabled(boolean enabled) {
			super.setEnabled(enabled);
			for (Component c : getComponents(true))
				c.setEnabled(enabled);
		}

		/**
		 * Registers the editor with the form; a second call throws because _form is already set.
		 */
		private void setForm(Form form) {
			if (_form != null)
				throw new BaseRuntimeException();
			_form = form;
			_form.addListener(this);
		}

		/**
		 * Attaches the shared listener so a change of the given input rewrites the summary and
		 * clears the exceptions.
		 */
		protected void listenForSummaryChanges(HasValueListeners hasValueListeners) {
			hasValueListeners.addValueListener(_summaryListener);
		}

		/**
		 * Reads the selected type from the form by field name. All four editors write to the same
		 * recurrence key, so an editor whose type is not selected returns without writing; a
		 * weekly input changing while daily is selected changes nothing.
		 */
		protected void updateSummary() {
			RecurrenceType currentType = Calendar
					.parseRecurrenceType((String) _form
							.getValue(Calendar.RECURRENCE_TYPE.getName()));
			if (currentType != _type)
				return;
			String sumaryText = Messages.DAYS_AND_DATES_INCLUDED.translate()
					+ " <b>"
					+ (String) getSummary() + "</b>";
			// The parent panel's getCalendarSummary reads it back.
			_parent.summaryMap.put("recurrence", sumaryText);
			_summary.setSummary("recurrence", new HTML(sumaryText));
		}

		/**
		 * Current mode of the form, used by subclasses to choose between view label and editing
		 * inputs.
		 */
		protected FormMode getMode() {
			return _form.getMode();
		}

		/**
		 * Subclasses override this to switch between their view label and their editing inputs.
		 */
		@Override
		public void onModeChanged(FormEvent e) {
		}

		/**
		 * Save needs no handling here.
		 */
		@Override
		public void onSave(FormEvent e) {
		}

		/**
		 * Cancel needs no handling here.
		 */
		@Override
		public void onCancel(FormEvent e) {
		}

		@Override
		public final void onDataSet(FormEvent e) {
			onCalendarChanged();
			_parent.setExceptions(_parent.getCalendar()
					.getCalendarDates());
		}

		/**
		 * Loads the pattern's fields from the current calendar.
		 */
		protected abstract void onCalendarChanged();

		/**
		 * Reads the parent's calendar without applying changes; any BaseException is wrapped in a
		 * runtime exception.
		 */
		protected Calendar getCalendar() {
			try {
				return _parent.getCalendar(false);
			} catch (BaseException e) {
				// Only happens when applying changes
				throw new BaseRuntimeException(e);
			}
		}

		/**
		 * Unboxes with a fallback, so null and default 1 give 1.
		 */
		protected static int getInt(Integer i, int defaultValue) {
			if (i == null)
				return defaultValue;
			return (int) i;
		}

		/**
		 * Returns the subtype, or the given default when it is null.
		 */
		protected static RecurrenceSubtype getSubtype(RecurrenceSubtype subtype,
				RecurrenceSubtype defaultSubtype) {
			if (subtype == null)
				return defaultSubtype;
			return subtype;
		}

		/**
		 * Day of month; null unless a subclass overrides it.
		 */
		protected Integer getDayOfMonth() {
			return null;
		}

		/**
		 * Week of month; null unless a subclass overrides it.
		 */
		protected Integer getWeekOfMonth() {
			return null;
		}

		/**
		 * Day of week; null unless a subclass overrides it.
		 */
		protected Integer getDayOfWeek() {
			return null;
		}

		/**
		 * Comma-separated days of week; null unless a subclass overrides it.
		 */
		protected String getDaysOfWeek() {
			return null;
		}

		/**
		 * Month; null unless a subclass overrides it.
		 */
		protected Integer getMonth() {
			return null;
		}

		/**
		 * Valid only when the raw text parses as an integer equal to the field's value and within
		 * min and max inclusive. For example, text 7 with range 1 to 365 passes, 400 fails on the
		 * range, and text with letters or spaces fails because parsing throws; any exception gives
		 * false.
		 */
		protected boolean isIntegerFieldValid(IntegerField field, int min,
				int max) {
			try {
				int strValue = Integer.parseInt(field.getText());
				if (field.getValue() == null)
					return false;
				int intValue = (Integer) field.getValue();
				if ((strValue != intValue) || (intValue < min)
						|| (intValue > max)) {
					return false;
				}
				return true;
			} catch (Exception e) {
				return false;
			}
		}

		/**
		 * Fills empty or out-of-range required inputs with defaults when the editor becomes
		 * active.
		 */
		protected abstract void resetInvalidValue();

		/**
		 * Checks the frequency input; the summaries use it to choose between the normal text and
		 * an error message.
		 */
		protected abstract boolean isFrequencyValid();

		protected abstract Integer getFrequency();

		protected abstract RecurrenceSubtype getSubtype();

		/**
		 * Summary text; updateSummary casts it to String and shows it in bold.
		 */
		protected abstract Object getSummary();

	}

	/**
	 * Daily editor: every N days or every N weekdays. Its own listener on the subtype list only
	 * re-enables the frequency field.
	 */
	private static final class DailyPattern extends AbstractRecurringPattern
			implements ValueListener {

		private VerticalPanel _forEditing;
		private Label _forViewing = new Label();
		private IntegerField _daysOrWeekdays;
		private SingleSelectField<RecurrenceSubtype> _dailySubtype;

		private DailyPattern(Form form, CalendarDetailsPanel parent,
				FieldGroupSummary summary) {
			super(form, parent, RecurrenceType.DAILY, summary, /* marginBetweenComponents= */3);
			add(_forViewing);

			_forEditing = new VerticalPanel();
			_forEditing.setVisible(false);
			HorizontalPanel xDaysOrWeekdays = new HorizontalPanel();
			xDaysOrWeekdays.add(new Label(Messages.EVERY));
			_daysOrWeekdays = new IntegerField(
					Messages.RECURRENCE_FREQUENCY.translate(),
					/* required= */true, EditorType.SPINNER);
			// The spinner's lower bound is 1, while isFrequencyValid also caps the value at 365.
			_daysOrWeekdays.setMinimumValue(1);
			_daysOrWeekdays.setMarginLeft(15);
			_daysOrWeekdays.setMarginRight(15);
			_daysOrWeekdays.setWidth(80);
			// Same field name as the weekly and monthly frequency fields; the name lookup works
			// because only the active editor is in the panel.
			_daysOrWeekdays.setName(Calendar.RECURRENCE_FREQUENCY.getName());
			listenForSummaryChanges(_daysOrWeekdays);
			xDaysOrWeekdays.add(_daysOrWeekdays);

			_dailySubtype = new SingleSelectField<RecurrenceSubtype>(
					/* label= */null, /* required= */true,
					SingleSelectField.EditorType.LIST_BOX);
			((ListBox)_dailySubtype.getEditor()).setAttribute(AriaAttribute.LABEL, "DailySubType ListBox");
			_dailySubtype.addItem(RecurrenceSubtype.DAY, Messages.DAYS);
			_dailySubtype.addItem(RecurrenceSubtype.WEEKDAY,
					Messages.WEEKDAYS);
			_dailySubtype.setPlaceholder(null);
			// The subtype list feeds both this editor's own listener and the shared summary
			// listener.
			_dailySubtype.addValueListener(this);
			_dailySubtype.setWidth(150);
			listenForSummaryChanges(_dailySubtype);
			xDaysOrWeekdays.add(_dailySubtype);
			_forEditing.add(xDaysOrWeekdays);
			add(_forEditing);
		}

		@Override
		protected Integer getFrequency() {
			return getInt((Integer) _daysOrWeekdays.getValue(), 1);
		}

		@Override
		protected RecurrenceSubtype getSubtype() {
			return getSubtype(_dailySubtype.getValue(),
					RecurrenceSubtype.DAY);
		}

		/**
		 * Keeps the frequency field enabled whichever subtype is chosen; onCalendarChanged calls
		 * it with a null event.
		 */
		@Override
		public void onValueChanged(ValueEvent e) {
			_daysOrWeekdays.setEnabled(true);
		}

		@Override
		public void onModeChanged(FormEvent e) {
			switch (getMode()) {
			case VIEW:
				_forViewing.setVisible(true);
				_forEditing.setVisible(false);
				break;
			default:
				_forViewing.setVisible(false);
				_forEditing.setVisible(true);
				break;
			}
			_daysOrWeekdays.setMode(getMode());
			_dailySubtype.setMode(getMode());
		}

		@Override
		protected void onCalendarChanged() {
			Calendar cal = getCalendar();
			RecurrenceSubtype subtype = getSubtype(
					cal.getRecurrenceSubtypeEnum(),
					RecurrenceSubtype.DAY);
			int frequency = getInt(cal.getRecurrenceFrequency(), 1);
			_daysOrWeekdays.setValue(frequency);
			_dailySubtype.setValue(subtype);
			_forViewing.setText(getSummary());
			onValueChanged(null);
			updateSummary();
		}

		@Override
		protected Object getSummary() {
			StringBuffer sb = new StringBuffer();
			if (isFrequencyValid()) {
				sb.append(RecurrenceType.DAILY.getDisplay());
				sb.append(" - ");
				sb.append(Messages.EVERY.translate());
				sb.append(" ");
				sb.append(getFrequency());
				sb.append(" ");

				switch (getSubtype()) {
				case WEEKDAY:
					sb.append(Messages.WEEKDAYS.translate());
					break;

				default:
					sb.append(Messages.DAYS.translate());
					break;
				}
			} else {
				String text = _daysOrWeekdays.getText();
				if ((null != text) && (text.length() > 0))
					sb.append(UIMessages.X_IS_NOT_A_VALID_Y.args(text,
							_daysOrWeekdays.getLabel()).translate().replace(
							".", ""));
				else
					sb.append(UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X
							.args(_daysOrWeekdays.getLabel().replace(":", ""))
							.translate().replace(".", ""));
			}
			return sb.toString();
		}

		@Override
		protected boolean isFrequencyValid() {
			return isIntegerFieldValid(_daysOrWeekdays, 1, 365);
		}

		@Override
		protected void resetInvalidValue() {
			if (_daysOrWeekdays.getValue() == null) {
				_daysOrWeekdays.setValue(1);
			}
			if ((_dailySubtype.getValue() == null)
					|| (!((RecurrenceSubtype) _dailySubtype.getValue())
							.equals(RecurrenceSubtype.DAY) && !((RecurrenceSubtype) _dailySubtype
							.getValue()).equals(RecurrenceSubtype.WEEKDAY)))
				_dailySubtype.setValue(RecurrenceSubtype.DAY);
		}

		/**
		 * Defaults for a new calendar: every 1 day.
		 */
		protected void initData() {
			_daysOrWeekdays.setValue(1);
			_dailySubtype.setValue(RecurrenceSubtype.DAY);
		}
	}

	/**
	 * Weekly editor: every N weeks on the checked days; the subtype is always DAY_OF_WEEK.
	 */
	private static final class WeeklyPattern extends AbstractRecurringPattern {

		private VerticalPanel _forEditing;
		private Label _forViewing = new Label();
		private IntegerField _frequency;
		private StringField _daysOfWeek;

		private WeeklyPattern(Form form, CalendarDetailsPanel parent,
				FieldGroupSummary summary) {
			super(form, parent, RecurrenceType.WEEKLY, summary, /* marginBetweenComponents= */3);
			add(_forViewing);

			_forEditing = new VerticalPanel();
			_forEditing.setVisible(false);
			HorizontalPanel hp = new HorizontalPanel(5);
			hp.add(new Label(Messages.RECUR_EVERY));
			_frequency = new IntegerField(
					Messages.RECURRENCE_FREQUENCY.translate(),
					/* required= */true, EditorType.SPINNER);
			// The trailer text after the spinner is the weeks-on message, indented by 10 pixels.
			_frequency.setEditorTrailer(Messages.WEEKS_ON);
			_frequency.getEditorTrailer().setMarginLeft(10);
			_frequency.setMinimumValue(1);
			_frequency.setName(Calendar.RECURRENCE_FREQUENCY.getName());
			_frequency.setPaddingRight(0);
			_frequency.setWidth(125);
			listenForSummaryChanges(_frequency);
			hp.add(_frequency);
			_forEditing.add(hp);
			// The days field comes from its attribute but uses a checkbox grid as editor and a
			// DaysOfWeekFormat instance as viewer format, and it is required.
			_daysOfWeek = (StringField) Calendar.RECURRENCE_DAYS_OF_WEEK
					.createField();
			_daysOfWeek.setDescription(null);
			_daysOfWeek.setName(Calendar.RECURRENCE_DAYS_OF_WEEK.getName());
			_daysOfWeek.setEditor(new DaysOfWeekEditor());
			_daysOfWeek.setViewerFormat(new DaysOfWeekFormat());
			_daysOfWeek.setRequired(true);
			listenForSummaryChanges(_daysOfWeek);
			_forEditing.add(_daysOfWeek);
			add(_forEditing);

		}

		@Override
		protected RecurrenceSubtype getSubtype() {
			return RecurrenceSubtype.DAY_OF_WEEK;
		}

		@Override
		protected Integer getFrequency() {
			return getInt((Integer) _frequency.getValue(), 1);
		}

		@Override
		protected String getDaysOfWeek() {
			return (String) _daysOfWeek.getValue();
		}

		@Override
		public void onModeChanged(FormEvent e) {
			switch (getMode()) {
			case VIEW:
				_forViewing.setVisible(true);
				_forEditing.setVisible(false);
				break;
			default:
				_forViewing.setVisible(false);
				_forEditing.setVisible(true);
				break;
			}
			_frequency.setMode(getMode());
			_daysOfWeek.setMode(getMode());
		}

		@Override
		protected void onCalendarChanged() {
			Calendar cal = getCalendar();
			int frequency = getInt(cal.getRecurrenceFrequency(), 1);
			_frequency.setValue(frequency);
			String daysOfWeek = StringUtil.toString(cal
					.getRecurrenceDaysOfWeek());
			if ((cal.getRecurrenceTypeEnum() != RecurrenceType.WEEKLY)
					|| (daysOfWeek == null)) {
				com.ibm.icu.util.Calendar currenctDay = Context
						.currentContext().getCalendar();
				currenctDay.setTime(new Date());
				daysOfWeek = currenctDay.get(com.ibm.icu.util.Calendar.DAY_OF_WEEK) + "";
			}
			_daysOfWeek.setValue(daysOfWeek);
			updateSummary();
			_forViewing.setText(getSummary());
		}

		@Override
		protected Object getSummary() {
			StringBuffer sb = new StringBuffer();
			String daysOfWeek = getDaysOfWeek();
			if (isFrequencyValid() && (daysOfWeek != null)) {
				sb.append(RecurrenceType.WEEKLY.getDisplay());
				sb.append(" - ");
				sb.append(Messages.EVERY.translate());
				sb.append(" ");
				sb.append(getFrequency());
				sb.append(" ");
				sb.append(Messages.WEEKS_ON.translate());
				sb.append(" ");
				int dayNum = 0;
				List<String> dayOfWeekList = StringUtil.toList(daysOfWeek, ',');
				Collections.sort(dayOfWeekList);
				for (String s : dayOfWeekList) {
					int dayOfWeek = Integer.parseInt(s);
					if (dayNum > 0)
						sb.append(", ");
					sb.append(DateUtil.getDayOfWeekName(dayOfWeek));
					dayNum++;
				}
			} else {
				int count = 0;
				if (!isFrequencyValid()) {
					String text = _frequency.getText();
					if ((null != text) && (text.length() > 0))
						sb.append(UIMessages.X_IS_NOT_A_VALID_Y.args(text,
								_frequency.getLabel()).translate().replace(".",
								""));
					else
						sb.append(UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X
								.args(_frequency.getLabel().replace(":", ""))
								.translate().replace(".", ""));
					count++;
				}
				if (daysOfWeek == null) {
					if (count > 0)
						sb.append(", ");
					sb.append(Messages.YOU_MUST_SELECT_AT_LEAST_ONE_DAY_OF_WEEK
							.translate());
				}
			}
			return sb.toString();
		}

		@Override
		protected boolean isFrequencyValid() {
			// Any frequency from 1 up to the largest int counts as valid.
			return isIntegerFieldValid(_frequency, 1, Integer.MAX_VALUE);
		}

		@Override
		protected void resetInvalidValue() {
			if (_frequency.getValue() == null) {
				_frequency.setValue(1);
			}
			if (getDaysOfWeek() == null) {
				com.ibm.icu.util.Calendar currenctDay = Context
						.currentContext().getCalendar();
				currenctDay.setTime(new Date());
				String daysOfWeek = currenctDay.get(com.ibm.icu.util.Calendar.DAY_OF_WEEK) + "";
				_daysOfWeek.setValue(daysOfWeek);
			}
		}

		/**
		 * Defaults for a new calendar: every week on today's weekday.
		 */
		protected void initData() {
			_frequency.setValue(1);
			com.ibm.icu.util.Calendar currenctDay = Context.currentContext()
					.getCalendar();
			currenctDay.setTime(new Date());
			String daysOfWeek = currenctDay.get(com.ibm.icu.util.Calendar.DAY_OF_WEEK) + "";
			_daysOfWeek.setValue(daysOfWeek);
		}
	}

	/**
	 * Checkbox grid of the seven weekdays, Sunday first. Its value lists the checked day numbers,
	 * with Sunday as 1, separated by commas, or null when none is checked.
	 */
	private static final class DaysOfWeekEditor extends Grid implements
			HasValue<String>, ValueListener {
		private static final long serialVersionUID = -5383156929172692278L;
		private Map<CheckBox, Integer> _daysOfWeekByCheckBox = new HashMap<CheckBox, Integer>();

		private DaysOfWeekEditor() {
			super(7);
			setWidth(250);
			// Labels come from the locale's short weekday names. Formatter and calendar both use
			// UTC, so the formatted name matches the calendar's day; the loop moves forward from a
			// fixed date until each weekday is reached.
			Locale locale = Context.currentContext().getLocale();
			SimpleDateFormat format = new SimpleDateFormat("E", locale);
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
			com.ibm.icu.util.Calendar cal = com.ibm.icu.util.Calendar
					.getInstance();
			cal.clear();
			cal.setTimeZone(TimeZone.getTimeZone("UTC"));
			cal.set(2014, 0, 1);
			// Add a checkbox for each day of the week (1-7) Sunday maps to 1 as
			// in
			// The java.util.Calendar constants that represent days of the week
			for (int dayOfWeek = com.ibm.icu.util.Calendar.SUNDAY; dayOfWeek <= com.ibm.icu.util.Calendar.SATURDAY; dayOfWeek++) {
				while (cal.get(com.ibm.icu.util.Calendar.DAY_OF_WEEK) != dayOfWeek) {
					cal.add(com.ibm.icu.util.Calendar.DAY_OF_MONTH, 1);
				}
				String day = format.format(cal.getTime());
				String initial = day;
				// One-character label: the last character for Chinese, whose ISO3 code is zho, the
				// first one otherwise. A locale whose ISO3 code throws counts as not Chinese.
				if (day.length() > 1) {
					String iso3Language = null;
					try {
						iso3Language = locale.getISO3Language();
					} catch (Throwable t) {
						iso3Language = "";
					}
					if (null != locale && iso3Language.equals("zho")) { // For
																		// Chinese
																		// locale
						initial = day.substring(day.length() - 1);
					} else {
						initial = day.substring(0, 1);
					}
				}
				CheckBox cbx = new CheckBox(initial);
				cbx.addStyle("DAY_OF_WEEK");
				cbx.addValueListener(this);
				add(cbx);
				_daysOfWeekByCheckBox.put(cbx, dayOfWeek);
				// Each box starts checked; setValue later sets the real selection.
				cbx.setValue(true);
			}
		}

		@Override
		public void setValue(String value) {
			List<Integer> daysOfWeek = new ArrayList<Integer>();
			if (value != null)
				for (String s : StringUtil.toList(value, ',')) {
					daysOfWeek.add(Integer.parseInt(s));
				}
			for (CheckBox cbx : _daysOfWeekByCheckBox.keySet()) {
				Integer dayOfWeek = _daysOfWeekByCheckBox.get(cbx);
				boolean checked = daysOfWeek.contains(dayOfWeek);
				cbx.setValue(checked);
				if (checked)
					cbx.addStyle("CHECKED");
				else
					cbx.removeStyle("CHECKED");
			}
		}

		@Override
		public String getValue() throws ValidationException {
			StringBuffer value = new StringBuffer();
			for (CheckBox cbx : _daysOfWeekByCheckBox.keySet()) {
				if (cbx.getValue()) {
					if (value.length() > 0)
						value.append(',');
					value.append(_daysOfWeekByCheckBox.get(cbx));
				}
			}
			if (value.length() > 0)
				return value.toString();
			else
				return null;
		}

		@Override
		public void onValueChanged(ValueEvent e) {
			CheckBox cbx = (CheckBox) e.getSource();
			if (cbx.getValue())
				cbx.addStyle("CHECKED");
			else
				cbx.removeStyle("CHECKED");
		}
	}

	/**
	 * Monthly editor: either day N of the month or a week-of-month and weekday pair, each
	 * repeating every N months.
	 */
	private static final class MonthlyPattern extends
			AbstractRecurringPattern implements ValueListener {

		private Label _forViewing = new Label();
		private VerticalPanel _forEditing;
		private RadioButtonGroup<RecurrenceSubtype> _subtype;
		private IntegerField _frequency;
		private Label _Every;

		private IntegerField _dayOfMonth;
		private SingleSelectField<Integer> _weekOfMonth;
		private SingleSelectField<Integer> _dayOfWeek;

		private MonthlyPattern(Form form, CalendarDetailsPanel parent,
				FieldGroupSummary summary) {
			super(form, parent, RecurrenceType.MONTHLY, summary, /* marginBetweenComponents= */3);

			add(_forViewing);

			_forEditing = new VerticalPanel();
			_forEditing.setVisible(false);

			_subtype = new RadioButtonGroup<RecurrenceSubtype>();
			// The radio group feeds both this editor's own listener, which switches the enabled
			// inputs, and the shared summary listener.
			_subtype.addValueListener(this);
			listenForSummaryChanges(_subtype);
			HorizontalPanel xDayOfMonth = new HorizontalPanel(5);
			xDayOfMonth.add(new RadioButton<RecurrenceSubtype>(_subtype,
					RecurrenceSubtype.DAY_OF_MONTH,
					Messages.DAY));
			_dayOfMonth = new IntegerField(
					Messages.DAY_OF_MONTH.translate(), /* required= */true,
					EditorType.SPINNER);
			_dayOfMonth.setMinimumValue(1);
			// Day of month spinner limited to 1 through 31; getSummary validates against this
			// maximum.
			_dayOfMonth.setMaximumValue(31);
			_dayOfMonth.setName(Calendar.RECURRENCE_DAY_OF_MONTH.getName());
			_dayOfMonth.setPaddingRight(0);
			_dayOfMonth.setMarginLeft(6);
			_dayOfMonth.setWidth(125);
			_dayOfMonth.setEditorTrailer(Messages.OF_THE_MONTH);
			_dayOfMonth.getEditorTrailer().setMarginLeft(10);
			listenForSummaryChanges(_dayOfMonth);
			xDayOfMonth.add(_dayOfMonth);
			_forEditing.add(xDayOfMonth);
			_forEditing.add(new Spacer(1, 7));

			HorizontalPanel dayOfWeekOfMonth = new HorizontalPanel(5);
			dayOfWeekOfMonth
					.add(new RadioButton<RecurrenceSubtype>(
							_subtype,
							RecurrenceSubtype.DAY_OF_WEEK_OF_MONTH,
							Messages.THE));

			_weekOfMonth = new SingleSelectField<Integer>(/* label= */null,
					/* required= */true, SingleSelectField.EditorType.LIST_BOX);
			((ListBox)_weekOfMonth.getEditor()).setAttribute(AriaAttribute.LABEL, "WeekofMonth ListBox");
			_weekOfMonth.setPlaceholder(null);
			// Week-of-month choices are stored by code, from first to last.
			_weekOfMonth.addItem(RecurrenceWeekOfMonth.FIRST.getCode(),
					RecurrenceWeekOfMonth.FIRST.getDisplay());
			_weekOfMonth.addItem(RecurrenceWeekOfMonth.SECOND.getCode(),
					RecurrenceWeekOfMonth.SECOND.getDisplay());
			_weekOfMonth.addItem(RecurrenceWeekOfMonth.THIRD.getCode(),
					RecurrenceWeekOfMonth.THIRD.getDisplay());
			_weekOfMonth.addItem(RecurrenceWeekOfMonth.FOURTH.getCode(),
					RecurrenceWeekOfMonth.FOURTH.getDisplay());
			_weekOfMonth.addItem(RecurrenceWeekOfMonth.LAST.getCode(),
					RecurrenceWeekOfMonth.LAST.getDisplay());
			_weekOfMonth.setName(Calendar.RECURRENCE_WEEK_OF_MONTH.getName());
			_weekOfMonth.setMarginLeft(10);
			_weekOfMonth.setPaddingRight(0);
			_weekOfMonth.setWidth(90);
			listenForSummaryChanges(_weekOfMonth);
			dayOfWeekOfMonth.add(_weekOfMonth);

			_dayOfWeek = new SingleSelectField<Integer>(/* label= */null,
					/* required= */true, SingleSelectField.EditorType.LIST_BOX);
			((ListBox)_dayOfWeek.getEditor()).setAttribute(AriaAttribute.LABEL, "DayOfWeek ListBox");
			_dayOfWeek.setPlaceholder(null);
			_dayOfWeek.setName(Calendar.RECURRENCE_DAY_OF_WEEK.getName());
			_dayOfWeek.setPaddingRight(0);
			_dayOfWeek.setWidth(100);
			// Weekday choices are stored by number from Sunday to Saturday with localized names.
			for (int dayOfWeek = com.ibm.icu.util.Calendar.SUNDAY; dayOfWeek <= com.ibm.icu.util.Calendar.SATURDAY; dayOfWeek++) {
				_dayOfWeek
						.addItem(dayOfWeek, DateUtil.getDayOfWeekName(dayOfWeek));
			}
			_dayOfWeek.setEditorTrailer(Messages.OF_THE_MONTH);
			_dayOfWeek.getEditorTrailer().setMarginLeft(10);
			listenForSummaryChanges(_dayOfWeek);
			dayOfWeekOfMonth.add(_dayOfWeek);
			_forEditing.add(dayOfWeekOfMonth);

			HorizontalPanel frequencyPanel = new HorizontalPanel(5);
			_Every = new Label(Messages.EVERY);
			_Every.setMarginLeft(15);
			_Every.setMarginRight(28);
			frequencyPanel.add(_Every);
			_frequency = new IntegerField(
					Messages.RECURRENCE_FREQUENCY.translate(),
					/* required= */true, EditorType.SPINNER);
			_frequency.setEditorTrailer(Messages.MONTHS);
			_frequency.getEditorTrailer().setMarginLeft(10);
			_frequency.setMinimumValue(1);
			_frequency.setWidth(125);
			listenForSummaryChanges(_frequency);
			frequencyPanel.add(_frequency);
			frequencyPanel.setMargin(7);
			_forEditing.add(frequencyPanel);

			add(_forEditing);
		}

		/**
		 * Defaults for a new calendar: today's day of the month, the first week, today's weekday
		 * and a frequency of 1.
		 */
		protected void initData() {
			_subtype.setValue(RecurrenceSubtype.DAY_OF_MONTH);
			com.ibm.icu.util.Calendar currenctDay = Context.currentContext()
					.getCalendar();
			currenctDay.setTime(new Date());
			_dayOfMonth.setValue(currenctDay.get(com.ibm.icu.util.Calendar.DAY_OF_MONTH));
			_weekOfMonth.setValue(RecurrenceWeekOfMonth.FIRST.getCode());
			_dayOfWeek.setValue(currenctDay.get(com.ibm.icu.util.Calendar.DAY_OF_WEEK));
			_frequency.setValue(1);
		}

		@Override
		protected Integer getFrequency() {
			return getInt((Integer) _frequency.getValue(), 1);
		}

		@Override
		protected RecurrenceSubtype getSubtype() {
			return getSubtype(_subtype.getValue(),
					RecurrenceSubtype.DAY_OF_MONTH);
		}

		@Override
		protected Integer getDayOfMonth() {
			return (Integer) _dayOfMonth.getValue();
		}

		@Override
		protected Integer getWeekOfMonth() {
			return (Integer) _weekOfMonth.getValue();
		}

		@Override
		protected Integer getDayOfWeek() {
			return (Integer) _dayOfWeek.getValue();
		}

		@Override
		public void onValueChanged(ValueEvent e) {
			switch (getSubtype()) {
			case DAY_OF_WEEK_OF_MONTH:
				_dayOfMonth.setEnabled(false);
				_weekOfMonth.setEnabled(true);
				_dayOfWeek.setEnabled(true);
				resetInvalidValue();
				break;

			default:
				_dayOfMonth.setEnabled(true);
				_weekOfMonth.setEnabled(false);
				_dayOfWeek.setEnabled(false);
				resetInvalidValue();
				break;
			}
		}

		@Override
		public void onModeChanged(FormEvent e) {
			FormMode mode = getMode();
			switch (mode) {
			case VIEW:
				_forViewing.setVisible(true);
				_forEditing.setVisible(false);
				break;
			default:
				_forViewing.setVisible(false);
				_forEditing.setVisible(true);
				break;
			}
			_frequency.setMode(mode);
			_dayOfMonth.setMode(mode);
			_weekOfMonth.setMode(mode);
			_dayOfWeek.setMode(mode);
			onValueChanged(null);
		}

		@Override
		protected void onCalendarChanged() {
			Calendar cal = getCalendar();
			RecurrenceSubtype subtype = getSubtype(
					cal.getRecurrenceSubtypeEnum(),
					RecurrenceSubtype.DAY_OF_MONTH);
			int frequency = getInt(cal.getRecurrenceFrequency(), 1);
			_frequency.setValue(frequency);

			com.ibm.icu.util.Calendar currenctDay = Context.currentContext()
					.getCalendar();
			currenctDay.setTime(new Date());
			int defaultDayOfMonth = currenctDay.get(com.ibm.icu.util.Calendar.DAY_OF_MONTH);
			if (cal.isRecurrenceTypeMonthly()
					&& (cal.getRecurrenceDayOfMonth() != null)) {
				int dayOfMonth = getInt(cal.getRecurrenceDayOfMonth(),
						defaultDayOfMonth);
				_dayOfMonth.setValue(dayOfMonth);
			} else {
				_dayOfMonth.setValue(defaultDayOfMonth);
			}

			RecurrenceWeekOfMonth weekOfMonth = Calendar
					.parseRecurrenceWeekOfMonth(getInt(
							cal.getRecurrenceWeekOfMonth(), 1));
			_weekOfMonth.setValue(weekOfMonth.getCode());
			int defaultDayOfWeek = currenctDay.get(com.ibm.icu.util.Calendar.DAY_OF_WEEK);
			DayOfWeek dayOfWeek = DayOfWeek.valueOf(getInt(
					cal.getRecurrenceDayOfWeek(), defaultDayOfWeek));
			_dayOfWeek.setValue(dayOfWeek.getId());
			switch (subtype) {
			case DAY_OF_WEEK_OF_MONTH:
				_subtype.setValue(RecurrenceSubtype.DAY_OF_WEEK_OF_MONTH);
				break;

			default:
				_subtype.setValue(RecurrenceSubtype.DAY_OF_MONTH);
				break;
			}
			_forViewing.setText(getSummary());
			onValueChanged(null);
			updateSummary();
		}

		@Override
		protected Object getSummary() {
			StringBuffer sb = new StringBuffer();
			switch (getSubtype()) {
			case DAY_OF_WEEK_OF_MONTH:
				if (isFrequencyValid()) {
					sb.append(RecurrenceType.MONTHLY
							.getDisplay());
					sb.append(" - ");
					sb.append(Messages.THE.translate());
					sb.append(" ");
					if (getWeekOfMonth() == null)
						sb.append(" ");
					else
						sb.append(Calendar.parseRecurrenceWeekOfMonth(
								getWeekOfMonth()).getDisplay());
					sb.append(" ");
					if (getDayOfWeek() == null)
						sb.append("?");
					else
						sb.append(DateUtil.getDayOfWeekName(getDayOfWeek()));
					sb.append(" ");
					sb.append(Messages.OF_EVERY.translate());
					sb.append(" ");
					sb.append(getFrequency());
					sb.append(" ");
					sb.append(Messages.MONTHS.translate());
				} else {
					String text = _frequency.getText();
					if ((null != text) && (text.length() > 0))
						sb.append(UIMessages.X_IS_NOT_A_VALID_Y.args(text,
								_frequency.getLabel()).translate().replace(".",
								""));
					else
						sb.append(UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X
								.args(_frequency.getLabel().replace(":", ""))
								.translate().replace(".", ""));
				}
				break;

			default:
				if (isFrequencyValid()
						&& isIntegerFieldValid(_dayOfMonth, 1,
								(Integer) _dayOfMonth.getMaximumValue())) {
					sb.append(RecurrenceType.MONTHLY
							.getDisplay());
					sb.append(" - ");
					sb.append(Messages.DAY.translate());
					sb.append(" ");
					sb.append(getDayOfMonth());
					sb.append(" ");
					sb.append(Messages.OF_EVERY.translate());
					sb.append(" ");
					sb.append(getFrequency());
					sb.append(" ");
					sb.append(Messages.MONTHS.translate());
				} else {
					int count = 0;
					if (!isIntegerFieldValid(_dayOfMonth, 1,
							(Integer) _dayOfMonth.getMaximumValue())) {
						String text = _dayOfMonth.getText();
						if ((null != text) && (text.length() > 0))
							sb.append(UIMessages
									.X_IS_NOT_A_VALID_Y
									.args(text, _dayOfMonth.getLabel())
									.translate().replace(".", ""));
						else
							sb.append(UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X
									.args(_dayOfMonth.getLabel()
											.replace(":", "")).translate()
									.replace(".", ""));
						count++;
					}
					if (!isFrequencyValid()) {
						if (count > 0)
							sb.append(", ");
						String text = _frequency.getText();

						if ((null != text) && (text.length() > 0))
							sb.append(UIMessages.X_IS_NOT_A_VALID_Y.args(text,
									_frequency.getLabel()).translate().replace(
									".", ""));
						else
							sb.append(UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X
									.args(_frequency.getLabel().replace(":", ""))
									.translate().replace(".", ""));
					}
				}
				break;
			}
			return sb.toString();
		}

		@Override
		protected boolean isFrequencyValid() {
			return isIntegerFieldValid(_frequency, 1, Integer.MAX_VALUE);
		}

		@Override
		protected void resetInvalidValue() {
			if (_frequency.getValue() == null) {
				_frequency.setValue(1);
			}
			if ((getDayOfMonth() == null)
					|| (getDayOfMonth() < (Integer) _dayOfMonth.getMinimumValue())
					|| (getDayOfMonth() > (Integer) _dayOfMonth.getMaximumValue())) {
				com.ibm.icu.util.Calendar currenctDay = Context
						.currentContext().getCalendar();
				currenctDay.setTime(new Date());
				int defaultDayOfMonth = currenctDay.get(com.ibm.icu.util.Calendar.DAY_OF_MONTH);
				_dayOfMonth.setValue(defaultDayOfMonth);
			}
		}
	}

	/**
	 * Yearly editor: either a month and day, or a week-of-month, weekday and month; the frequency
	 * is always 1. Each subtype has its own month list, and getMonth picks the one for the
	 * selected subtype.
	 */
	private static final class YearlyPattern extends AbstractRecurringPattern
			implements ValueListener {

		private Label _forViewing = new Label();
		private VerticalPanel _forEditing;
		private RadioButtonGroup<RecurrenceSubtype> _subtype;
		private IntegerField _dayOfMonth;
		private SingleSelectField<Integer> _month1;
		private SingleSelectField<Integer> _weekOfMonth;
		private SingleSelectField<Integer> _dayOfWeek;
		private SingleSelectField<Integer> _month2;

		private YearlyPattern(Form form, CalendarDetailsPanel parent,
				FieldGroupSummary summary) {
			super(form, parent, RecurrenceType.YEARLY, summary, /* marginBetweenComponents= */3);
			add(_forViewing);

			_forEditing = new VerticalPanel();
			_forEditing.setVisible(false);

			_subtype = new RadioButtonGroup<RecurrenceSubtype>();
			_subtype.addValueListener(this);
			listenForSummaryChanges(_subtype);
			HorizontalPanel xDayOfMonth = new HorizontalPanel();
			xDayOfMonth.add(new RadioButton<RecurrenceSubtype>(_subtype,
					RecurrenceSubtype.DAY_OF_MONTH,
					Messages.EVERY));
			_month1 = new SingleSelectField<Integer>(/* label= */null,
					/* required= */true, SingleSelectField.EditorType.LIST_BOX);
			((ListBox)_month1.getEditor()).setAttribute(AriaAttribute.LABEL, "Month ListBox");
			_month1.setPaddingRight(0);
			_month1.setPlaceholder(null);
			_month1.setMarginLeft(18);
			_month1.setWidth(100);
			for (int month = com.ibm.icu.util.Calendar.JANUARY; month <= com.ibm.icu.util.Calendar.DECEMBER; month++) {
				_month1.addItem(month, DateUtil.getMonthName(month));
			}
			listenForSummaryChanges(_month1);
			xDayOfMonth.add(_month1);
			_dayOfMonth = new IntegerField(
					Messages.DAY_OF_MONTH.translate(), /* required= */true,
					EditorType.SPINNER);
			_dayOfMonth.setMinimumValue(1);
			_dayOfMonth.setMaximumValue(31);
			_dayOfMonth.setName(Calendar.RECURRENCE_DAY_OF_MONTH.getName());
			_dayOfMonth.setPaddingRight(0);
			_dayOfMonth.setMarginLeft(5);
			_dayOfMonth.setWidth(75);
			listenForSummaryChanges(_dayOfMonth);
			xDayOfMonth.add(_dayOfMonth);
			// Limit the day of month to the number of days in the chosen month
			_month1.addValueListener(new ValueListener() {
				@Override
				public void onValueChanged(ValueEvent e) {
					// February is fixed at 29 so a leap day can always be picked. Other months use
					// getActualMaximum, whose result does not depend on the year, so June gives 30
					// whatever year the cleared calendar reports.
					int month = (Integer) e.getValue();
					com.ibm.icu.util.Calendar cal = Context.currentContext()
							.getCalendar();
					cal.clear();
					int year = cal.get(com.ibm.icu.util.Calendar.YEAR);
					cal.set(year, month, 1);
					int maxDayForMonth = 29;
					if (month != com.ibm.icu.util.Calendar.FEBRUARY)
						maxDayForMonth = cal.getActualMaximum(com.ibm.icu.util.Calendar
								.DAY_OF_MONTH);

					// An empty day field stays empty; when the day is above the new maximum, e.g.
					// 31 while switching to June, it is lowered to 30 before the maximum shrinks.
					Integer currentDay = (Integer) _dayOfMonth.getValue();
					if (currentDay != null && currentDay > maxDayForMonth)
						_dayOfMonth.setValue(maxDayForMonth, true);

					_dayOfMonth.setMinimumValue(1);
					_dayOfMonth.setMaximumValue(maxDayForMonth);
				}
			});
			_forEditing.add(xDayOfMonth);
			_forEditing.add(new Spacer(1, 7));

			HorizontalPanel xWeekOfMonth = new HorizontalPanel(5);
			xWeekOfMonth
					.add(new RadioButton<RecurrenceSubtype>(
							_subtype,
							RecurrenceSubtype.DAY_OF_WEEK_OF_MONTH,
							Messages.THE));
			_weekOfMonth = new SingleSelectField<Integer>(/* label= */null,
					/* required= */true, SingleSelectField.EditorType.LIST_BOX);
			((ListBox)_weekOfMonth.getEditor()).setAttribute(AriaAttribute.LABEL, "WeekOfMonth ListBox");
			_weekOfMonth.setPaddingRight(0);
			_weekOfMonth.setPlaceholder(null);
			_weekOfMonth.addItem(RecurrenceWeekOfMonth.FIRST.getCode(),
					RecurrenceWeekOfMonth.FIRST.getDisplay());
			_weekOfMonth.addItem(RecurrenceWeekOfMonth.SECOND.getCode(),
					RecurrenceWeekOfMonth.SECOND.getDisplay());
			_weekOfMonth.addItem(RecurrenceWeekOfMonth.THIRD.getCode(),
					RecurrenceWeekOfMonth.THIRD.getDisplay());
			_weekOfMonth.addItem(RecurrenceWeekOfMonth.FOURTH.getCode(),
					RecurrenceWeekOfMonth.FOURTH.getDisplay());
			_weekOfMonth.addItem(RecurrenceWeekOfMonth.LAST.getCode(),
					RecurrenceWeekOfMonth.LAST.getDisplay());
			_weekOfMonth.setName(Calendar.RECURRENCE_WEEK_OF_MONTH.getName());
			_weekOfMonth.setMarginLeft(10);
			_weekOfMonth.setWidth(100);
			listenForSummaryChanges(_weekOfMonth);
			xWeekOfMonth.add(_weekOfMonth);
			_dayOfWeek = new SingleSelectField<Integer>(/* label= */null,
					/* required= */true, SingleSelectField.EditorType.LIST_BOX);
			((ListBox)_dayOfWeek.getEditor()).setAttribute(AriaAttribute.LABEL, "DayOfWeek ListBox");
			_dayOfWeek.setPaddingRight(0);
			_dayOfWeek.setPlaceholder(null);
			_dayOfWeek.setName(Calendar.RECURRENCE_DAY_OF_WEEK.getName());
			_dayOfWeek.setWidth(100);
			_dayOfWeek.setReservedEditorTrailerWidth(null);
			for (int day = com.ibm.icu.util.Calendar.SUNDAY; day <= com.ibm.icu.util.Calendar.SATURDAY; day++) {
				_dayOfWeek.addItem(Integer.valueOf(day),
						DateUtil.getDayOfWeekName(day));
			}
			listenForSummaryChanges(_dayOfWeek);
			xWeekOfMonth.add(_dayOfWeek);
			xWeekOfMonth.add(new Label(Messages.OF));
			_month2 = new SingleSelectField<Integer>(/* label= */null,
					/* required= */true, SingleSelectField.EditorType.LIST_BOX);
			((ListBox)_month2.getEditor()).setAttribute(AriaAttribute.LABEL, "Month ListBox");		
			_month2.setPaddingRight(0);
			_month2.setPlaceholder(null);
			_month2.setMarginLeft(10);
			_month2.setWidth(100);
			for (int month = com.ibm.icu.util.Calendar.JANUARY; month <= com.ibm.icu.util.Calendar.DECEMBER; month++) {
				_month2.addItem(month, DateUtil.getMonthName(month));
			}
			listenForSummaryChanges(_month2);
			xWeekOfMonth.add(_month2);
			_forEditing.add(xWeekOfMonth);
			add(_forEditing);
		}

		/**
		 * Defaults for a new calendar: today's day and month, the first week, today's weekday and
		 * today's month in both lists.
		 */
		protected void initData() {
			_subtype.setValue(RecurrenceSubtype.DAY_OF_MONTH);
			com.ibm.icu.util.Calendar currenctDay = Context.currentContext()
					.getCalendar();
			currenctDay.setTime(new Date());
			int defaultDayOfMonth = currenctDay.get(com.ibm.icu.util.Calendar.DAY_OF_MONTH);
			int defaultMonth = currenctDay.get(com.ibm.icu.util.Calendar.MONTH);
			int defaultDayOfWeek = currenctDay.get(com.ibm.icu.util.Calendar.DAY_OF_WEEK);
			RecurrenceWeekOfMonth weekOfMonth = RecurrenceWeekOfMonth.FIRST;
			_dayOfMonth.setValue(defaultDayOfMonth);
			_month1.setValue(defaultMonth);
			_weekOfMonth.setValue(weekOfMonth.getCode());
			_dayOfWeek.setValue(defaultDayOfWeek);
			_month2.setValue(defaultMonth);
		}

		@Override
		protected Integer getFrequency() {
			return 1;
		}

		@Override
		protected RecurrenceSubtype getSubtype() {
			return getSubtype(_subtype.getValue(),
					RecurrenceSubtype.DAY_OF_MONTH);
		}

		@Override
		protected Integer getDayOfMonth() {
			return (Integer) _dayOfMonth.getValue();
		}

		@Override
		protected Integer getWeekOfMonth() {
			return (Integer) _weekOfMonth.getValue();
		}

		@Override
		protected Integer getDayOfWeek() {
			return (Integer) _dayOfWeek.getValue();
		}

		@Override
		protected Integer getMonth() {
			if (getSubtype() == RecurrenceSubtype.DAY_OF_MONTH)
				return (Integer) _month1.getValue();
			else
				return (Integer) _month2.getValue();
		}

		@Override
		public void onValueChanged(ValueEvent e) {
			switch (getSubtype()) {
			case DAY_OF_WEEK_OF_MONTH:
				_dayOfMonth.setEnabled(false);
				_month1.setEnabled(false);
				_weekOfMonth.setEnabled(true);
				_dayOfWeek.setEnabled(true);
				_month2.setEnabled(true);
				resetInvalidValue();
				break;

			default:
				_dayOfMonth.setEnabled(true);
				_month1.setEnabled(true);
				_weekOfMonth.setEnabled(false);
				_dayOfWeek.setEnabled(false);
				_month2.setEnabled(false);
				resetInvalidValue();
				break;
			}
		}

		@Override
		public void onModeChanged(FormEvent e) {
			FormMode mode = getMode();
			switch (mode) {
			case VIEW:
				_forViewing.setVisible(true);
				_forEditing.setVisible(false);
				break;
			default:
				_forViewing.setVisible(false);
				_forEditing.setVisible(true);
				break;
			}
			_dayOfMonth.setMode(mode);
			_month1.setMode(mode);
			_weekOfMonth.setMode(mode);
			_dayOfWeek.setMode(mode);
			_month2.setMode(mode);
			onValueChanged(null);
		}

		@Override
		protected void onCalendarChanged() {
			Calendar cal = getCalendar();
			RecurrenceSubtype subtype = getSubtype(
					cal.getRecurrenceSubtypeEnum(),
					RecurrenceSubtype.DAY_OF_MONTH);
			com.ibm.icu.util.Calendar currenctDay = Context.currentContext()
					.getCalendar();
			currenctDay.setTime(new Date());
			int defaultDayOfMonth = currenctDay.get(com.ibm.icu.util.Calendar.DAY_OF_MONTH);
			int defaultMonth = currenctDay.get(com.ibm.icu.util.Calendar.MONTH);
			int defaultDayOfWeek = currenctDay.get(com.ibm.icu.util.Calendar.DAY_OF_WEEK);
			RecurrenceWeekOfMonth weekOfMonth = cal
					.getRecurrenceWeekOfMonthEnum();
			if (weekOfMonth == null)
				weekOfMonth = RecurrenceWeekOfMonth.FIRST;
			_dayOfMonth.setValue(getInt(cal.getRecurrenceDayOfMonth(),
					defaultDayOfMonth));
			_month1.setValue(getInt(cal.getRecurrenceMonth(), defaultMonth));
			_weekOfMonth.setValue(weekOfMonth.getCode());
			_dayOfWeek.setValue(getInt(cal.getRecurrenceDayOfWeek(),
					defaultDayOfWeek));
			_month2.setValue(getInt(cal.getRecurrenceMonth(), defaultMonth));
			switch (subtype) {
			case DAY_OF_WEEK_OF_MONTH:
				_subtype.setValue(RecurrenceSubtype.DAY_OF_WEEK_OF_MONTH);
				break;

			default:
				_subtype.setValue(RecurrenceSubtype.DAY_OF_MONTH);
				break;
			}
			_forViewing.setText(getSummary());
			onValueChanged(null);
			updateSummary();
		}

		@Override
		protected Object getSummary() {
			StringBuffer sb = new StringBuffer();
			switch (getSubtype()) {
			case DAY_OF_WEEK_OF_MONTH:
				sb.append(RecurrenceType.YEARLY.getDisplay());
				sb.append(" - ");
				sb.append(Messages.THE.translate());
				sb.append(" ");
				if (getWeekOfMonth() == null)
					sb.append("");
				else
					sb.append(Calendar
							.parseRecurrenceWeekOfMonth(getWeekOfMonth())
							.getDisplay());
				sb.append(" ");
				sb.append(DateUtil.getDayOfWeekName(getDayOfWeek()));
				sb.append(" ");
				sb.append(Messages.OF.translate());
				sb.append(" ");
				sb.append(DateUtil.getMonthName(getMonth()));
				break;

			default:
				if (isIntegerFieldValid(_dayOfMonth, 1,
						(Integer) _dayOfMonth.getMaximumValue())) {
					sb.append(RecurrenceType.YEARLY
							.getDisplay());
					sb.append(" - ");
					sb.append(Messages.EVERY.translate());
					sb.append(" ");
					sb.append(DateUtil.getMonthName(getMonth()));
					sb.append(" ");
					sb.append(getDayOfMonth());
				} else {
					String text = _dayOfMonth.getText();
					if ((null != text) && (text.length() > 0))
						sb.append(UIMessages.X_IS_NOT_A_VALID_Y.args(text,
								_dayOfMonth.getLabel()).translate().replace(
								".", ""));
					else
						sb.append(UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X
								.args(_dayOfMonth.getLabel().replace(":", ""))
								.translate().replace(".", ""));
				}
				break;
			}
			return sb.toString();
		}

		@Override
		protected boolean isFrequencyValid() {
			return true;
		}

		@Override
		protected void resetInvalidValue() {
			com.ibm.icu.util.Calendar currenctDay = Context.currentContext()
					.getCalendar();
			if ((getDayOfMonth() == null)
					|| (getDayOfMonth() < (Integer) _dayOfMonth.getMinimumValue())
					|| (getDayOfMonth() > (Integer) _dayOfMonth.getMaximumValue())) {
				currenctDay.setTime(new Date());
				int defaultDayOfMonth = currenctDay.get(com.ibm.icu.util.Calendar.DAY_OF_MONTH);
				_dayOfMonth.setValue(defaultDayOfMonth);
			}
			if (getMonth() == null) {
				int defaultMonth = currenctDay.get(com.ibm.icu.util.Calendar.MONTH);
				if (getSubtype() == RecurrenceSubtype.DAY_OF_MONTH)
					_month1.setValue(defaultMonth);
				else
					_month2.setValue(defaultMonth);
			}
		}
	}

	/**
	 * @return the _recurrenceType
	 */
	public StringField get_recurrenceType() {
		// Exposes the recurrence type field to other classes.
		return _recurrenceType;
	}

	/**
	 * @return the _form
	 */
	protected Form get_form() {
		// Form this panel was built for.
		return _form;
	}

	/**
	 * @return the _exceptionsLink
	 */
	public HyperlinkButton get_exceptionsLink() {
		// Exposes the exceptions link so callers can place or style it.
		return _exceptionsLink;
	}

	/**
	 * @return the _patternsPanel
	 */
	public FlowPanel get_patternsPanel() {
		// Exposes the container of the active pattern editor.
		return _patternsPanel;
	}

	/**
	 * @param isMonitorThis the isMonitorThis to set
	 */
	public void setIsMonitorThis(boolean isMonitorThis) {
		// Must be set before getCalendar(true), validate or a mode change to affect them; nothing
		// is recomputed when the flag changes.
		this.isMonitorThis = isMonitorThis;
	}
}
