/*
 * Checks that Form.validate throws ValidationException for a required StringField of length 10
 * when its value is blank or longer than ten characters. It also checks that the field is marked
 * with an error, and that the error clears once a valid value is set and validated.
 */
package com.ibm.tenx.ui.form;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.form.field.StringField;

import org.junit.jupiter.api.Test;

class FormValidationTest
{
    private static StringField addNameField(Form form)
    {
        form.addGroup(null, 1);
        StringField name = new StringField("Name", true, 10, StringField.EditorType.TEXT_BOX);
        form.addField("name", name);
        form.setMode(FormMode.EDIT);
        return name;
    }

    @Test
    void requiredFieldRefusesAnEmptyValue() throws Exception
    {
        Form form = new Form(Form.FormStyle.PLAIN, Form.Actions.NONE);
        StringField name = addNameField(form);

        // Two spaces count as empty, so blank text fails the required check.
        name.setValue("  ");
        assertThrows(ValidationException.class, form::validate);
        assertTrue(name.hasError());

        name.setValue("Alice");
        // After a valid value, validate passes and the field's error flag is cleared; the form
        // returns the value under the field's name.
        form.validate();
        assertFalse(name.hasError());
        assertEquals("Alice", form.getValue("name"));
    }

    @Test
    void valueLongerThanTheFieldIsRefused()
    {
        Form form = new Form(Form.FormStyle.PLAIN, Form.Actions.NONE);
        StringField name = addNameField(form);

        // Eleven characters against a maximum of ten.
        name.setValue("abcdefghijk");
        assertThrows(ValidationException.class, form::validate);
        assertTrue(name.hasError());
    }
}
