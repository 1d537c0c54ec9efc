/*
 * Simulates the browser by applying a client update with the typed text to a StringField's editor
 * component and then firing VALUE_CHANGED on it. The test checks the field's value and a value
 * listener. It also checks that form validation accepts the text, then refuses an empty value from
 * the required field.
 */
package com.ibm.tenx.ui.form;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.event.ComponentEvent;
import com.ibm.tenx.ui.gwt.shared.event.ComponentUpdate;
import com.ibm.tenx.ui.gwt.shared.property.Property;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * What the user types arrives as a client update and a VALUE_CHANGED event on the field's editor:
 * the field takes the value, tells its listeners, and the form validates it.
 */
class FieldFromBrowserTest
{
    private static void type(Component editor, String text)
    {
        ComponentUpdate update = new ComponentUpdate(editor.getId());
        update.set(Property.VALUE, text);
        // The update is applied before the event, so listeners reading the field see the new text.
        editor.applyClientUpdate(update);
        editor.fireEvent(new ComponentEvent(editor.getId(), EventType.VALUE_CHANGED));
    }

    @Test
    void typedValueReachesTheFieldAndItsListeners() throws Exception
    {
        Form form = new Form(Form.FormStyle.PLAIN, Form.Actions.NONE);
        StringField name = new StringField("Name", true, 10, StringField.EditorType.TEXT_BOX);
        form.addField("name", name);
        form.setMode(FormMode.EDIT);

        final List<Object> seen = new ArrayList<Object>();
        name.addValueListener(e -> seen.add(name.getValue()));

        type(name.getEditor().getComponent(), "Bob");
        assertEquals("Bob", name.getValue());
        // One typed value fires the listener exactly once, and the listener already sees the new
        // value.
        assertEquals(1, seen.size());
        assertEquals("Bob", seen.get(0));
        form.validate();

        // Empty text on a field created as required makes validate throw.
        type(name.getEditor().getComponent(), "");
        assertThrows(ValidationException.class, form::validate);
    }
}
