package com.ibm.cc.ui.schedule;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.ui.misc.field.DurationField;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.HasValueListeners;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.field.FieldValidationException;
import com.ibm.tenx.ui.gwt.shared.EventType;

import java.util.ArrayList;
import java.util.List;

/**
 * A subclass of VerticalPanel that contains two DurationFields, one for 
 * minimum duration and one for maximum duration.
 * 
 */
public class DurationFields extends VerticalPanel implements
		HasValueListeners {

	private static final long serialVersionUID = 1L;

	private DurationField _min;

	private DurationField _max;

        private boolean _forSimpleSLC;
        
        private Label _maxLabel;
        
        private Label _minLabel;
        
	public DurationFields() {
          this(false);
        }
        
        /**
         * 
         * @param forSimpleSLC if true then the fields are those for duration of time in a simple SLC,
         * where the minimum is hidden and always zero and no seconds are entered
         */
        public DurationFields(boolean forSimpleSLC) {
          // The constructor argument is passed to VerticalPanel; the meaning of 5 depends on that
          // class.
          super(5);
          _forSimpleSLC = forSimpleSLC;
          ValueListener valueListener = new ValueListener() {
              private static final long serialVersionUID = 1L;
              
              // Any change to either field resets the hidden minimum first in simple SLC mode, so
              // listeners never see a nonzero minimum.
              public void onValueChanged(ValueEvent e) {
                  //If this is for a simple SLC, then the min must always be "000:00:00"
                  if (_forSimpleSLC)
                    _min.setValue("000:00:00");
                  fireValueChanged();
              }
          };
          _maxLabel = new Label(Messages.MAXIMUM_DURATION, Style.FIELD_LABEL);
          _minLabel = new Label(Messages.MINIMUM_DURATION, Style.FIELD_LABEL);
          if (_forSimpleSLC) {
            // In simple SLC mode the minimum field is still created so that getMin, setSchedule
            // and validate can use it without null checks; it is just hidden.
            _min = new DurationField(Schedule.MIN_DURATION, DurationField.Type.HHHMM);
            _min.setValue("000:00:00"); //For simple SLC, the min is always zero
            _min.setVisible(false);
            add(_maxLabel);
            _max = new DurationField(Schedule.MAX_DURATION, DurationField.Type.HHHMM);
            _max.addValueListener(valueListener);
            // Validation is left to validate(), so errors are not shown while the user is still
            // typing.
            _max.setValidateOnValueChanged(false);
            _max.setDescription(Messages.MAX_DURATION_HELP_CONTENT_NO_SS);
            _max.setTooltip(Messages.MAXIMUM_DURATION_IS_REQUIRED);
            _max.setValidateOnValueChanged(false);
            // The last character of the translated label is dropped because the field adds its own
            // label text. This assumes the message is not empty.
            _max.setLabel(Messages.MAXIMUM_DURATION.translate().substring(0, Messages.MAXIMUM_DURATION.translate().length()-1));
            add(_max);
          } else {
            add(_minLabel);
            _min = new DurationField(Schedule.MIN_DURATION, DurationField.Type.HHHMMSS);
            _min.addValueListener(valueListener);
            _min.setValidateOnValueChanged(false);
            _min.setDescription(Messages.MIN_DURATION_HELP_CONTENT);
            _min.setTooltip(Messages.MINIMUM_DURATION_IS_REQUIRED);
            add(_min);
            add(_maxLabel);
            _max = new DurationField(Schedule.MAX_DURATION, DurationField.Type.HHHMMSS);
            _max.addValueListener(valueListener);
            _max.setValidateOnValueChanged(false);
            _max.setDescription(Messages.MAX_DURATION_HELP_CONTENT);
            _max.setTooltip(Messages.MAXIMUM_DURATION_IS_REQUIRED);
            add(_max);
          }
        }
        
        @Override
        public void addValueListener(ValueListener l) {
          // Listeners attach to the panel, not to the fields; the inner listener sends field
          // changes on through fireValueChanged.
          addListener(EventType.VALUE_CHANGED, l);
        }
        
        public void removeValueListener(ValueListener l) {
          removeListener(EventType.VALUE_CHANGED, l);
        }
        
	/**
	 * Returns the maximum duration.
	 * 
	 * @return a String representing the maximum duration as HHHMMSS or HHH:MM (simple SLC)
	 */
	public String getMax() {
		return (String) _max.getValue();
	}

	/**
	 * Returns the minimum duration.
	 * 
	 * @return a String representing the minimum duration as HHHMMSS or HHH:MM (simple SLC)
	 */
	public String getMin() {
		return (String) _min.getValue();
	}

	public void setSchedule(Schedule schedule) {
          String maxDur = null;
          String minDur = null;
          if (_forSimpleSLC) {
            // In simple SLC mode, a schedule with no maximum leaves both fields empty, and the
            // minimum is not set to zero.
            if (schedule.getMaxDuration() != null) {
               maxDur = Schedule.stripSeconds(schedule.getMaxDuration());
               // The zero minimum here has no seconds, unlike the "000:00:00" set on construction.
               minDur = "000:00";
            }
          } else {
            maxDur = schedule.getMaxDuration();
            minDur = schedule.getMinDuration();
          }
          _min.setValue(minDur);
          _max.setValue(maxDur);
	}
        
        // Convenience method for use when initting for a simple SLC
        public void initForSimpleSLC() {
            // This switches an already built full panel to simple mode. The fields keep HHHMMSS
            // type, and the listener starts resetting the minimum only from here on.
            _min.setVisible(false);
            _minLabel.setVisible(false);
            _forSimpleSLC = true;
            // Seconds are removed from the current maximum so it matches the simple SLC format.
            _max.setValue(Schedule.stripSeconds(getMax()));
        }

	/**
	 * Returns a summary of the schedule, for display in the Summary box.
	 */
	public String getSummary() {
		// The minimum is left out of the summary in simple mode because it is always zero there.
		return Schedule.createSummary(com.ibm.cc.model.generated.Schedule.Type.DURATION_OF_TIME, null, null, null, null, null, null, 
                                              (_forSimpleSLC?null:getMin()), getMax());
	}

	/**
	 * Validate that the user-entered values are acceptable.
	 */
	public void validate() throws ValidationException {
		List<String> reasons = new ArrayList<String>();

		try {
			// Only one validation call is made, so there is at most one reason, but the list form
			// keeps multi-error handling ready.
			Schedule.validateDurationSchedule(getMin(), getMax());
		} catch (ValidationException e) {
                   reasons.add(e.getLocalizedMessage());
                    
                    //Check whether the reason in the exception is min >= max or some other reason
                    List<String> rs = e.getReasons();
                    boolean minError = false;
                    for (String r : rs) {
                  	// Reasons are matched by their translated text, so this check depends on the
                  	// current locale's message wording.
                  	if (r.equals(Messages.MINIMUM_DURATION_VALUE_MUST_BE_LESS_THAN_MAXIMUM_DURATION_VALUE.translate())) {
                    	    minError = true;
                    	}
                    }
                    if (minError) {
                        // When min is not less than max, only the minimum field is marked, leaving
                        // the maximum without an error.
                        _min.setError(e.getLocalizedMessage());
                    } else {
                      // either min or max improperly defined
                      // set them both to have the same error msg
                        _min.setError(e.getLocalizedMessage());
                    	_max.setError(e.getLocalizedMessage());
                    }
		}

		if (reasons.size() == 1) {
			throw new FieldValidationException(reasons.get(0));
		} else if (reasons.size() > 1) {
			throw new FieldValidationException(reasons);
		}
	}

	/**
	 * Clears the data from this panel.
	 */
	public void clearData() {
		// Clearing ignores simple mode, so the hidden minimum becomes null until the next value
		// change resets it.
		_min.setValue(null);
		_max.setValue(null);
	}
}
