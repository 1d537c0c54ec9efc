/*
 * Builds the form section where a user either picks an existing schedule for a simple SLC or
 * defines one inline, and turns the inline values into a schedule when asked. The sub type field
 * decides which inline editors are used. The two "on time" sub types use the calendar panel and
 * the monitoring window, and TAKES_TOO_LONG uses the duration fields. Listeners share the state
 * held in _inlineMode and _schedule. doSubTypeChanged applies visibility from that state, and
 * updateSummary rebuilds the collapsed summary. onDataSet loads from the form's SLC, validate
 * checks the input, and getSchedule then returns the picked schedule, updates the stored inline
 * one, or creates a new one.
 */
package com.ibm.cc.ui.simpleslc;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.svc.schedule.CreateScheduleService;
import com.ibm.cc.svc.schedule.UpdateScheduleService;
import com.ibm.cc.ui.calendar.CalendarDetailsPanel;
import com.ibm.cc.ui.misc.field.EntityFieldGroup;
import com.ibm.cc.ui.schedule.DurationFields;
import com.ibm.cc.ui.schedule.MonitoringWindow;
import com.ibm.cc.ui.schedule.ScheduleForm;
import com.ibm.cc.ui.schedule.ScheduleModule;
import com.ibm.cc.ui.schedule.ScheduleTable;
import com.ibm.cc.util.StringUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HyperlinkButton;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.app.Application;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroupSummary;
import com.ibm.tenx.ui.form.field.FieldValidationException;
import com.ibm.tenx.ui.form.field.HeaderlessFieldGroup;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.CreateLink;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.HorizontalAlignment;
import com.ibm.tenx.ui.misc.Orientation;
import com.ibm.tenx.ui.misc.VerticalAlignment;
import com.ibm.tenx.ui.table.Table;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * The page for receiving as user input a time range/duration and other values which
 * make up a "simple SLC".
 * 
 */
class WhenDoYouWantToMonitorIt extends EntityFieldGroup
{
   /**
    * Holds the sub type choice; getSubType parses its value, and that value selects both the
    * schedule type and which inline editors are shown.
    */
   private StringField                _subTypeField;
   private MonitoringWindow         _monitoringWindow;
   private DurationFields         _duration;
   private CalendarDetailsPanel     _calendarDetails;
   private SimpleSLCScheduleField _scheduleField;
   /**
    * Holds the schedule loaded from the SLC in onDataSet, or the one last produced by getSchedule
    * or onScheduleCreated. getSchedule reads it, so onDataSet must have run first.
    */
   private Schedule               _schedule;
   /**
    * When true, the schedule field gets a link that switches to inline editing; otherwise a link
    * that opens the schedule module may be added instead.
    */
   private boolean                _allowInlineScheduleCreate;
   /**
    * True while the inline editors are used in place of a picked schedule; doSubTypeChanged,
    * updateSummary, validate and getSchedule's callers depend on it.
    */
   private boolean                _inlineMode;
   private Field<String>     _typeField;
   /**
    * Lets onDataSet treat an unsaved SLC like a saved one, which enters inline mode and shows the
    * summary instead of clearing it.
    */
   private boolean                _isMonitorthisRequest = false;


   WhenDoYouWantToMonitorIt(Form	form, StringField subTypeField, Field<String> typeField, 
                            boolean allowInlineScheduleCreate, boolean allowSelectSchedule)
   {
      super(Messages.WHEN_DO_YOU_WANT_TO_MONITOR_IT, 1);

      _typeField = typeField;
      _subTypeField = subTypeField;
      // A sub type change leaves inline mode, re-lays out the editors for the new sub type and
      // drops any picked schedule, because getScheduleType maps each sub type to a different
      // schedule type.
      _subTypeField.addValueListener(new ValueListener()
         {
           public void onValueChanged(ValueEvent e)
            {
              if (_subTypeField.getItems().size() >0) //ignore changes while the field has no items
              {
                _inlineMode = false;
                doSubTypeChanged();

                _scheduleField.setValue(null);
                // The summary is emptied after the schedule field is reset, so no text for the
                // dropped schedule remains.
                clearSummary();
              }
            }
         }
      );

		_allowInlineScheduleCreate = allowInlineScheduleCreate;

      VerticalPanel vp = new VerticalPanel();

      HeaderlessFieldGroup left = new HeaderlessFieldGroup(Orientation.VERTICAL, 1);

      _scheduleField = new SimpleSLCScheduleField();
      _scheduleField.addValueListener(
         new ValueListener()
         {
            public void onValueChanged(ValueEvent e)
            {
               doScheduleChanged();
            }
         }
      );

      // The inline link resets the picked schedule and every inline editor before entering inline
      // mode.
      if (_allowInlineScheduleCreate)
      {
         HyperlinkButton createInlineSchedule = new HyperlinkButton(
          UIMessages.CREATE_OBJECT.args(StringUtil.toPeretzSuffix(Schedule.DEFINITION.getName())));
         createInlineSchedule.setPaddingLeft(new Extent(300));
         createInlineSchedule.addActionListener(
           new ActionListener()
           {
              public void onActionPerformed(ActionEvent e)
              {
                 // The order matters. Clearing the field and editors first means
                 // setInlineScheduleVisible lays out blank editors, and updateSummary then reports
                 // inline values rather than the old schedule.
                 _scheduleField.setValue(null);
                 _monitoringWindow.clearData();
                 _duration.clearData();
                 _calendarDetails.initCalendarData();
                 setInlineScheduleVisible(true);
                 updateSummary();
                 _calendarDetails.setDefaultFocus();
              }
           } 
         );

         _scheduleField.setLabelTrailer(createInlineSchedule, FormMode.EDIT);          
      }
		else
		if (Schedule.DEFINITION.isCreateGranted())
		{
		   // Without inline creation, a link to create a full schedule in the schedule module is
		   // added, but only when the user may create schedules and that module is registered.
		   Module scheduleModule = Application.currentApplication().getModule(ScheduleModule.ID);
		   if (scheduleModule != null)
		   {
				MyCreateScheduleLink createSchedule = new MyCreateScheduleLink(
                                this, scheduleModule, _scheduleField);
				_scheduleField.setLabelTrailer(createSchedule, FormMode.EDIT);
	 	   }
		}

      left.addField(_scheduleField);

		//Initial schedule type for the monitoring window; initForSimpleSLC sets it up for the sub type
      _monitoringWindow = new MonitoringWindow(com.ibm.cc.model.generated.Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT);

      // Edits to the monitoring window, and below to the duration fields, refresh the summary at
      // once.
      _monitoringWindow.addValueListener(
         new ValueListener()
         {
            public void onValueChanged(ValueEvent e)
            {
               updateSummary();
            }
         }
      );

      left.addField(_monitoringWindow);

      _duration = new DurationFields(true);

      _duration.addValueListener(
         new ValueListener()
         {
            public void onValueChanged(ValueEvent e)
            {
               updateSummary();
            }
         }
      );

      _duration.setMarginTop(10);
   
      left.addField(_duration);
      

      // Two-column layout: the schedule field, monitoring window and duration fields sit on the
      // left at 35%, and the calendar panel sits on the right at 65%.
      HorizontalPanel hp = new HorizontalPanel();
      CellLayoutData cld = new CellLayoutData(HorizontalAlignment.CENTER, VerticalAlignment.TOP);
      cld.setWidth(Extent.pct(35));        
      hp.add(left,cld);

      _calendarDetails = new CalendarDetailsPanel(form, this, true);
     

      cld = new CellLayoutData(HorizontalAlignment.CENTER, VerticalAlignment.TOP);
      cld.setWidth(Extent.pct(65));
      hp.add(_calendarDetails,cld);

      vp.add(hp);
      add(vp);
      // Registers the three summary keys this group adds itself; updateSummary and clearSummary
      // also write the recurrence, date range and exceptions keys, which are not registered here.
      getSummary().add("schedule");
      getSummary().add("monitoringWindow");
      getSummary().add("duration");
   }


   /**
    * Picking a schedule leaves inline mode, while clearing the field to null keeps the current
    * mode; the summary is refreshed in both cases.
    */
   private void doScheduleChanged()
   {
      Schedule schedule = _scheduleField.getValue();
      if (schedule != null)
      {
         setInlineScheduleVisible(false);
      }

      updateSummary();
   }

   /**
    * Chooses one of three summaries. A picked schedule that is not inline gets its own text, with
    * every other key cleared. In inline mode the editor for the current schedule type is
    * summarised. Otherwise all seven keys are cleared.
    */
   private void updateSummary()
   {
      Schedule schedule = _scheduleField.getValue();
      FieldGroupSummary summary = getSummary();

      // A picked schedule whose isSimpleSLC is false counts as a full schedule, so inline mode is
      // forced off. Whether the SLC type parses to FILE_TRANSFER is passed to getSummary.
      if (schedule != null && !schedule.isSimpleSLC())
      {
         setInlineScheduleVisible(false);

         boolean fileTransfer = SimpleSLC.parseType(
          getProcessOrFileTransferType().getCode()) == com.ibm.cc.model.generated.SimpleSLC.Type.FILE_TRANSFER;
         summary.setSummary("schedule", new HTML(schedule.getSummary(fileTransfer)));

         summary.setSummary("monitoringWindow", null);
         summary.setSummary("duration", null);
         summary.setSummary("recurrence", null);
         summary.setSummary("dateRangeStart", null);
         summary.setSummary("dateRangeEnd", null);
         summary.setSummary("exceptions", null);
      }
      else
      if (_inlineMode)
      {
         summary.setSummary("schedule", "");

         switch (getScheduleType())
         {
            case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
               // The calendar panel refreshes its own summary before the monitoring window's text
               // is set.
               _calendarDetails.updateSummary();
               summary.setSummary("monitoringWindow", new HTML(_monitoringWindow.getSummary()));
               summary.setSummary("duration", null);
               break;

            // A duration schedule has no calendar, so the window and the calendar-related keys are
            // cleared.
            case DURATION_OF_TIME:
               summary.setSummary("monitoringWindow", null);
               summary.setSummary("duration", new HTML(_duration.getSummary()));
               summary.setSummary("recurrence", null);
               summary.setSummary("dateRangeStart", null);
               summary.setSummary("dateRangeEnd", null);
               summary.setSummary("exceptions", null);
               break;

            // getScheduleType only returns the two types handled above, so this branch is reached
            // only if that mapping changes.
            default:
               throw new BaseRuntimeException();
         }
      }
      else
      {
         summary.setSummary("schedule", null);
         summary.setSummary("monitoringWindow", null);
         summary.setSummary("duration", null);
         summary.setSummary("recurrence", null);
         summary.setSummary("dateRangeStart", null);
         summary.setSummary("dateRangeEnd", null);
         summary.setSummary("exceptions", null);
      }
   }


   /**
    * Sets the flag and re-runs doSubTypeChanged so visibility matches the new mode; callers still
    * call updateSummary themselves when needed.
    */
   private void setInlineScheduleVisible(boolean visible)
   {
      _inlineMode = visible;
      doSubTypeChanged();
   }


   /**
    * Loads the first schedule of the form's SLC and picks the mode from it. An SLC with a null or
    * empty schedule set ends in BaseRuntimeException, so this group needs at least one schedule.
    */
   @Override
   public void onDataSet(FormEvent e)
   {
      SLC slc = (SLC)getForm().getData();
      super.onDataSet(e);

      Set<Schedule> schedules = slc.getSchedules();
      if (schedules != null && !schedules.isEmpty())
      {
         // Only one element is used; with several schedules, which one is chosen depends on the
         // set's iteration order.
         _schedule = schedules.iterator().next();

         // A full schedule goes into the picker, while an inline one stays out of it and only
         // feeds the editors below.
         if (!_schedule.isSimpleSLC()) //real schedule
         {
           _scheduleField.setValue(_schedule);
         }

         // Both editors are loaded whatever the schedule's kind, so a later switch to inline
         // editing starts from its values.
         _monitoringWindow.setSchedule(_schedule);
         _duration.setSchedule(_schedule);

         // Inline mode needs both an inline schedule and either a saved SLC or a monitor-this
         // request. For example, a new SLC with an inline schedule and no request stays out of
         // inline mode.
         if ((slc.isSaved() || _isMonitorthisRequest)
			    && _schedule.isSimpleSLC()) //inline schedule
         {
            _inlineMode = true;
         }
         else
         {
            _inlineMode = false;
         }

         doSubTypeChanged();

         // A new SLC that is not a monitor-this request starts with an empty summary.
         if (slc.isSaved() || _isMonitorthisRequest)
         {
            updateSummary();
         }
         else
         {
            clearSummary();
         }
      }
      else
      {
         throw new BaseRuntimeException();
      }
   }

 
	/**
	 * Clears all seven summary keys; the sub type listener uses this after dropping the picked
	 * schedule.
	 */
	private void clearSummary()
	{
      FieldGroupSummary summary = getSummary();
      summary.setSummary("schedule", null);
      summary.setSummary("monitoringWindow", null);
      summary.setSummary("duration", null);
      summary.setSummary("recurrence", null);
      summary.setSummary("dateRangeStart", null);
      summary.setSummary("dateRangeEnd", null);
      summary.setSummary("exceptions", null);
	}

   /**
    * Resolves the schedule in one of three ways. A visible, filled picker wins and is returned
    * unchanged. A saved inline schedule is refetched and updated. Anything else becomes a newly
    * created inline schedule. Service failures surface as BaseException.
    */
   Schedule getSchedule()
      throws BaseException
   {
      if (_scheduleField.isVisible() && _scheduleField.getValue() != null)
      {
         return _scheduleField.getValue();
      }
      else
      if (_schedule.isSaved() && _schedule.isSimpleSLC())
      {
         // Refetching means the values read below, including the modification date passed to
         // update as the version, come from the stored record rather than from the copy loaded
         // with the form.
         _schedule = _schedule.refetch(false);

         // Each argument starts from the stored value, and the switch overwrites only those the
         // sub type edits. For example, TAKES_TOO_LONG keeps the stored calendar and times and
         // replaces only the minimum and maximum duration.
         Object              version           = _schedule.getModificationDate();
         String              name              = _schedule.getDescription();
         Boolean             enabled           = _schedule.isEnabled();
         Boolean             exclude           = _schedule.isCheckScheduleAgainstEvent();
         Calendar            calendar          = _schedule.getCalendar();
         String              timeZone          = _schedule.getTimeZone();
         Integer             startTime         = _schedule.getStartTime();
         Integer             endTime           = _schedule.getEndTime();
         Integer             endDayOffset      = _schedule.getEndDayOffset();
         String              minDuration       = _schedule.getMinDuration();
         String              maxDuration       = _schedule.getMaxDuration();
         Integer             startRangeStart   = _schedule.getNormalStartRangeStartTime();
         Integer             startRangeEnd     = _schedule.getNormalStartRangeEndTime();
         Integer             visibility        = _schedule.getVisibility();
         Collection<Role>    roles             = _schedule.getRoles();

         switch (getSubType())
         {
            case DOES_NOT_COMPLETE_ON_TIME:
            case DOES_NOT_START_ON_TIME:
               calendar = _calendarDetails.getCalendar(true);
               endDayOffset = _monitoringWindow.getEndDayOffset();
               startRangeStart = _monitoringWindow.getNormalStartRangeStartTime();
               startRangeEnd = _monitoringWindow.getNormalStartRangeEndTime();
               startTime = _monitoringWindow.getStartTime();
               endTime = _monitoringWindow.getEndTime();

               break;

            case TAKES_TOO_LONG:
               minDuration = _duration.getMin();
               maxDuration = _duration.getMax();
               break;

            default:
               throw new UnsupportedOperationException();
         }

         // Both durations pass through padWithZero before they reach the service, as on the create
         // path.
         UpdateScheduleService svc = (UpdateScheduleService)UpdateScheduleService.FACTORY.newInstance();
         minDuration = Schedule.padWithZero(minDuration);
         maxDuration = Schedule.padWithZero(maxDuration);
			boolean updateInstances = false;

         // The type code comes from the current sub type, so the stored schedule takes the type of
         // whatever sub type is selected now.
         svc.update(_schedule, version, name, enabled, getScheduleType().getCode(),
                    calendar, exclude, timeZone, startTime, endTime, endDayOffset,
                    minDuration, maxDuration, startRangeStart, startRangeEnd,
                    visibility, roles, updateInstances);
      }
      else
      {
         // A new inline schedule gets a generated name built from the current time in
         // milliseconds, the time zone of the loaded schedule, visibility for all users and the
         // current user's roles.
         String name = "Unnamed schedule " + System.currentTimeMillis();
         String description = null;
         boolean enabled = true;
         boolean exclude = false;
         Calendar calendar = null;
         String timeZone = _schedule.getTimeZone();
         Integer startTime = null;
         Integer endTime = null;
         Integer endDayOffset = null;
         String minDuration = null;
         String maxDuration = null;
         Integer startRangeStart = null;
         Integer startRangeEnd = null;
         Integer visibility = com.ibm.cc.model.generated.Schedule.Visibility.ALL_USERS.getCode();
         Collection<Role>    roles = ControlCenterUser.currentUser().getRoles(true);

         switch(getSubType())
         {
            case DOES_NOT_COMPLETE_ON_TIME:
            case DOES_NOT_START_ON_TIME:
               calendar = _calendarDetails.getCalendar(true);
               endDayOffset = _monitoringWindow.getEndDayOffset();
               startRangeStart = _monitoringWindow.getNormalStartRangeStartTime();
               startRangeEnd = _monitoringWindow.getNormalStartRangeEndTime();
               startTime = _monitoringWindow.getStartTime();
               endTime = _monitoringWindow.getEndTime();

               break;

            case TAKES_TOO_LONG:
               minDuration = _duration.getMin();
               maxDuration = _duration.getMax();
               // A missing minimum duration becomes "000:00" before padding when a new schedule is
               // created.
               if (minDuration == null)
               {
                  minDuration = "000:00";
               }

               break;

            default:
               throw new UnsupportedOperationException();
         }

         CreateScheduleService svc = (CreateScheduleService)CreateScheduleService.FACTORY.newInstance();
         minDuration = Schedule.padWithZero(minDuration);
         maxDuration = Schedule.padWithZero(maxDuration);
			
         Schedule schedule = svc.create(name, description, enabled, 
                                 getScheduleType().getCode(), calendar, exclude, timeZone,
                                 startTime, endTime, endDayOffset, minDuration, 
                                 maxDuration, startRangeStart, startRangeEnd, 
                                 visibility, roles, false);
         // Marking the result as inline makes the isSimpleSLC checks in this class treat it as an
         // inline schedule.
         schedule.setSimpleSLC(true);
         _schedule = schedule;
      }

      return _schedule;
   }


   /**
    * Parses the sub type field's string; every switch on sub type in this class goes through here.
    */
   com.ibm.cc.model.generated.SimpleSLC.SubType getSubType()
   {
     return SimpleSLC.parseSubType((_subTypeField.getValue()));
   }
   

	com.ibm.cc.model.generated.SimpleSLC.Type getProcessOrFileTransferType()
	{
     return SimpleSLC.parseType((_typeField.getValue()));
	}


   /**
    * Maps both "on time" sub types to repeating calendar days and times and TAKES_TOO_LONG to
    * DURATION_OF_TIME; any other sub type throws BaseRuntimeException.
    */
   private com.ibm.cc.model.generated.Schedule.Type getScheduleType()
   {
      switch (getSubType())
      {
         case DOES_NOT_COMPLETE_ON_TIME:
         case DOES_NOT_START_ON_TIME:
            return com.ibm.cc.model.generated.Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT;

         case TAKES_TOO_LONG:
            return com.ibm.cc.model.generated.Schedule.Type.DURATION_OF_TIME;

         default:
            throw new BaseRuntimeException();
      }
   }


   /**
    * Refreshes the picker for the sub type when it is visible and re-initialises the monitoring
    * window for the sub type and SLC type. In inline mode it makes the picker optional and shows
    * the editors for the sub type; otherwise it requires a picked schedule and hides all editors.
    * For example, inline mode with TAKES_TOO_LONG shows only the duration fields.
    */
   private void doSubTypeChanged()
   {
      if (_scheduleField.isVisible())
      {
         _scheduleField.refresh(getSubType());
      }

		_monitoringWindow.initForSimpleSLC(getSubType(),getProcessOrFileTransferType());
		
      if (_inlineMode)
      {
         _scheduleField.setRequired(false);

         switch (getSubType())
         {
            case DOES_NOT_COMPLETE_ON_TIME:
            case DOES_NOT_START_ON_TIME:
  	            _calendarDetails.setVisible(true);
               _monitoringWindow.setVisible(true);
               _duration.setVisible(false);
               break;

            case TAKES_TOO_LONG:
               _calendarDetails.setVisible(false);
               _monitoringWindow.setVisible(false);
               _duration.setVisible(true);
               break;

            default:
               throw new BaseRuntimeException();
         }
 
			_calendarDetails.updateSummary();        
      }
      else
      {
         _scheduleField.setRequired(true);
	      _calendarDetails.setVisible(false);
         _monitoringWindow.setVisible(false);
         _duration.setVisible(false);
      }
   }


   /**
    * Gathers every problem into one ValidationException. Inline mode checks the visible editors
    * and the calendar panel, then checks that the name is unique among schedules and calendars
    * that are not inline.
    */
   void validate(Field<?> nameField)
      throws ValidationException
   {
      ValidationException e = new ValidationException();
		String name = (String) nameField.getValue();

      if (_inlineMode)
      {
         if (_monitoringWindow.isVisible())
         {
            try
            {
              _monitoringWindow.validate();
            }
			   catch (ValidationException cause)
            {
				  // Only the first reason is examined. The two missing-times messages are
				  // rewritten as "you must supply a value" for the window's question label, with
				  // its last character dropped, so a label "Start time:" yields "Start time".
				  String reason = cause.getReasons().get(0);
              if (reason.equals(Messages.INVALID_DID_NOT_COMPLETE_ON_TIME_TIMES.translate()) ||
                 reason.equals(Messages.INVALID_DID_NOT_START_ON_TIME_TIMES.translate()))
				  {
                  // The rewritten reason is also shown on the end-time field that matches the sub
                  // type.
                  String question = _monitoringWindow.getQuestionLabel().getText();
                  reason = CoreMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(
                                   question.substring(0,question.length()-1)).translate();

             		  FieldValidationException mwException = new FieldValidationException(
                                                                          question, reason); 
                  e.add(mwException);
				  }
				  else			
              reason = Messages.INVALID_TIME_VALUE_SPECIFIED_FORMAT_EXPECTED_HHMM.translate();
				
				  //show the reason on the end time field of the monitoring window
				  if (getSubType() == com.ibm.cc.model.generated.SimpleSLC.SubType.DOES_NOT_COMPLETE_ON_TIME)
                _monitoringWindow.getEndBetweenEndTime().setError(reason);
				  else if (getSubType() == com.ibm.cc.model.generated.SimpleSLC.SubType.DOES_NOT_START_ON_TIME)
				     _monitoringWindow.getStartBetweenEndTime().setError(reason);
				  
            }
         }

         if (_duration.isVisible())
         {
            try
            {
              _duration.validate();
            }
            catch (ValidationException e1)
            {}
         }

         try
         {
			  // Errors from the calendar panel join the combined exception rather than stopping
			  // the remaining checks.
			  _calendarDetails.validate();
         }
         catch (ValidationException cause)
         {
            e.add(cause);
         }
      }

		//Validate for uniqueness if in inline mode
		if (name != null && isInlineMode())
      {
   		// Selects schedules of either type whose SIMPLE_SLC is false or null, which excludes
   		// inline schedules. Each name match marks the name field and adds one entry, so two
   		// matching schedules add two entries.
   		List<Schedule> schedules = Schedule.select().
                        where(Schedule.TYPE.isEqualTo(com.ibm.cc.model.generated.Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT.getCode())
                         .or(Schedule.TYPE.isEqualTo(com.ibm.cc.model.generated.Schedule.Type.DURATION_OF_TIME.getCode()))
                         .and(Schedule.SIMPLE_SLC.isFalse().or(Schedule.SIMPLE_SLC.isNull())))
                        .execute();

         for (Schedule schedule : schedules)
         {
  	         if (name.equals(schedule.getName()))
   	      {
       	   	String msg = AppMessages.UNIQUENESS_CONSTRAINT_VIOLATION.args(
                          Schedule.DEFINITION.getName(), Schedule.NAME.getLabel(),name).translate();
					nameField.setError(msg);
            	e.add(new ValidationException(msg));               			
	         }
   	   }
			
   	   // Applies the same uniqueness check to calendars that are not inline.
   	   List<Calendar> calendars 
                 = Calendar.select()
                  .where( Calendar.SIMPLE_SLC.isFalse().or(Calendar.SIMPLE_SLC.isNull()))
                  .execute();

      	for (Calendar cal : calendars)
        	{
	         if (name.equals(cal.getName()))
   	      {
       	   	String msg = AppMessages.UNIQUENESS_CONSTRAINT_VIOLATION.args(
                      Calendar.DEFINITION.getName(),Calendar.NAME.getLabel(), name).translate();
					nameField.setError(msg);
         	   e.add(new ValidationException(msg));
	         }
   	   }
		}		

      // Throws only when at least one problem was collected; otherwise validation passes silently.
      if (!e.isEmpty())
      {
         throw e;
      }
	}



   /**
    * Runs after a full schedule is created through the schedule module. It stores the schedule,
    * hides the picker, shows the calendar panel and the editor for the schedule's type, then
    * enters inline mode. The flag is set directly rather than through setInlineScheduleVisible, so
    * doSubTypeChanged does not redo the visibility set here.
    */
   private void onScheduleCreated(Schedule schedule)
   {
      _schedule = schedule;
      _scheduleField.setVisible(false);

		_calendarDetails.setCalendar(schedule.getCalendar());
	   _calendarDetails.setVisible(true);
		
		switch(schedule.getTypeEnum())
      {
         case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
            _monitoringWindow.setSchedule(schedule);
            _monitoringWindow.setVisible(true);
				_duration.setVisible(false);
            break;

         case DURATION_OF_TIME:
				_monitoringWindow.setVisible(false);
            _duration.setSchedule(schedule);
            _duration.setVisible(true);
            break;

         default:
            throw new BaseRuntimeException();
      }
	
      _inlineMode = true;
     updateSummary();
   }


	/**
	 * Create link that opens the schedule module for the schedule field, limits its schedule table
	 * to the current schedule type, and hands the created schedule back to the owning group.
	 */
	private static final class MyCreateScheduleLink extends CreateLink implements
	  ScheduleForm.ScheduleFormListener
	{
		private WhenDoYouWantToMonitorIt _when;

		private MyCreateScheduleLink(WhenDoYouWantToMonitorIt when, Module scheduleModule, SimpleSLCScheduleField field)
		{
			super(UIMessages.CREATE_A_NEW_X.args(Schedule.DEFINITION.getName()).ellipsis(),
			  scheduleModule, field);
			_when = when;
		}

		@Override
		protected Table getTargetTable()
		{
			// Assumes the module's target table is a ScheduleTable; its type is reset from the
			// current sub type each time the table is requested.
			ScheduleTable table = (ScheduleTable)super.getTargetTable();
			table.setType(_when.getScheduleType());
			return table;
		}


		@Override
		public void onActionPerformed(ActionEvent e)
		{
			super.onActionPerformed(e);

			// The module's form may be absent, in which case it is left uninitialised; otherwise
			// it is set up for a simple SLC with this link as its listener.
			ScheduleForm scheduleForm = (ScheduleForm)getForm();
			if (scheduleForm != null)
			{
				scheduleForm.initForSimpleSLC(_when.getScheduleType(),_when.getSubType(),this);
			}
		}


		@Override
		public void onScheduleCreated(Schedule schedule)
		{
			// Switches back to the field's module before the owning group takes over the new
			// schedule.
			getField().getModule().select();
			_when.onScheduleCreated(schedule);
		}
	}

   
	/**
	 * Joins the non-empty summary parts for the given type code, each preceded by a line break
	 * tag. Any code other than repeating calendar days and times is treated as a duration. For
	 * example, calendar text "A" and window text "B" give "<br/>A<br/>B", and an empty calendar
	 * text gives "<br/>B".
	 */
	String getScheduleSummary(String type)
	{
		StringBuilder builder = new StringBuilder();

		if (type.equals(com.ibm.cc.model.generated.Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT.getCode()))     
		{
			String calendar = _calendarDetails.getCalendarSummary();
			if (calendar != null && calendar.length() > 0)
			{
			   builder.append("<br/>"+calendar);
			}
			String monitoringWindow = _monitoringWindow.getSummary();
			if (monitoringWindow != null && monitoringWindow.length() > 0)
			{
            builder.append("<br/>"+monitoringWindow);

			}
		}
		else
		{
			String duration = _duration.getSummary();
			if (duration != null && duration.length() > 0)
			{
				builder.append("<br/>"+duration);
			}
		}

		return builder.toString();
	}

   boolean isInlineMode()
	{
	  return _inlineMode;
	}

	/**
	 * Must be set before onDataSet runs to affect how the SLC is loaded.
	 */
	public void setIsMonitorthisRequest(boolean flag)
	{
		_isMonitorthisRequest = flag;
	}



  /**
   * Sets the top margin of the monitoring window in edit mode.
   */

  @Override
  public void onModeChanged(FormEvent e)
  {
    // The margin is set only on entering EDIT; other modes leave it as it was.
    super.onModeChanged(e);
    if (getForm().getMode() == FormMode.EDIT)
    {
      _monitoringWindow.setMarginTop(29);
    }
  }
}
