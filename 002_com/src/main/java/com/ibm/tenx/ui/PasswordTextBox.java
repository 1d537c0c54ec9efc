package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.value.Value;

/**
 * A text box that hides what is typed; the value is never sent back to the browser.
 */
public class PasswordTextBox extends TextBox
{
    public PasswordTextBox()
    {
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.PASSWORD_TEXT_BOX;
    }

    /**
     * VALUE is never written out to the browser, so what the user typed is never sent back. Every
     * other property is written as usual.
     */
    @Override
    protected Value toValue(Property property)
    {
        if (property == Property.VALUE)
        {
            return null;
        }
        return super.toValue(property);
    }
}
