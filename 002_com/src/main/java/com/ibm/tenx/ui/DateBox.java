package com.ibm.tenx.ui;

import com.ibm.saas.core.Context;
import com.ibm.saas.core.util.DateStyle;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.field.FieldEditor;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.value.Value;

import java.text.ParseException;
import java.util.Date;

/**
 * A box for a date (with a calendar pop-up in the browser). The browser shows and sends the date
 * as text in the user's short date format (or as milliseconds); text that is not a date leaves the
 * value empty and sets the error.
 */
public class DateBox extends Component implements FieldEditor<Date>
{
    private Date _value;

    public DateBox()
    {
        setCanReceiveFocus(true);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.DATE_BOX;
    }

    public Date getValue()
    {
        return _value;
    }

    public void setValue(Date value)
    {
        // Keeps the field and the property in step. getValue reads the field, and the browser gets
        // the property.
        _value = value;
        set(Property.VALUE, value);
    }

    /**
     * The date as the user sees it (in the short date format), or null.
     *
     * @return The text.
     */
    public String getText()
    {
        // Uses the same short date format that setText and setFromClient parse, so text written
        // here can be read back.
        return _value == null ? null : Context.currentContext().getDateFormat(DateStyle.SHORT).format(_value);
    }

    /**
     * Set the date from text in the short date format (or a Date).
     *
     * @param text The text.
     */
    public void setText(Object text)
    {
        // A Date goes straight through, and null clears the value.
        if (text == null || text instanceof Date)
        {
            setValue((Date)text);
            return;
        }
        try
        {
            // Blanks around the text are trimmed. When the text cannot be parsed, setValue is not
            // called: the old value stays and only the error is set.
            setValue((Date)Context.currentContext().getDateFormat(DateStyle.SHORT).parseObject(text.toString().trim()));
        }
        catch (ParseException e)
        {
            set(Property.ERROR, UIMessages.X_IS_NOT_A_VALID_Y.args(text, UIMessages.DATE));
        }
    }

    public void setMaxYear(int maxYear)
    {
        set(Property.MAX, maxYear);
    }

    public void setPlaceholder(Object placeholder)
    {
        set(Property.PLACEHOLDER, placeholder);
    }

    @Override
    protected void setFromClient(Property property, Value value)
    {
        if (property == Property.VALUE)
        {
            Object v = value == null ? null : value.get();
            // The old error is cleared first, without sending that back, so only this input's
            // error remains.
            Date date = null;
            set(Property.ERROR, null, false);
            // Accepts a Date, milliseconds, or text in the short date format. Blank text means no
            // date.
            if (v instanceof Date)
            {
                date = (Date)v;
            }
            else if (v instanceof Number)
            {
                date = new Date(((Number)v).longValue());
            }
            else if (v != null && !v.toString().trim().isEmpty())
            {
                try
                {
                    // A parse failure, or a parsed object that is not a Date, leaves the date null
                    // and sets the error.
                    date = (Date)Context.currentContext().getDateFormat(DateStyle.SHORT).parseObject(v.toString().trim());
                }
                catch (ParseException | ClassCastException e)
                {
                    set(Property.ERROR, UIMessages.X_IS_NOT_A_VALID_Y.args(v, UIMessages.DATE), false);
                }
            }
            // Unlike setText, bad input from the browser clears the value. The false argument
            // keeps this update from going back to the browser that sent it.
            _value = date;
            set(Property.VALUE, date, false);
        }
        else
        {
            super.setFromClient(property, value);
        }
    }

    @Override
    protected Object getEventValue()
    {
        // Value-change events carry the Date, or null.
        return _value;
    }

    public void addValueListener(ValueListener l)
    {
        addListener(EventType.VALUE_CHANGED, l);
    }

    public void removeValueListener(ValueListener l)
    {
        removeListener(EventType.VALUE_CHANGED, l);
    }

    public Component getComponent()
    {
        return this;
    }
}
