package com.ibm.tenx.ui.window;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.Field;

/**
 * Asks the user for one or more values (fields). OK validates the fields (a required field
 * refuses an empty value) and closes; the values are then read with {@link #getValue()} /
 * {@link #getValue(int)}.
 */
public class PromptDialog extends Dialog
{
    private static final int WIDTH = 500;
    private static final int HEIGHT = 220;

    /**
     * Only these fields are validated and read. Fields added later through getForm are not.
     */
    private Field<?>[] _fields;
    private Form _form;

    public PromptDialog(Object title, Field<?>... fields)
    {
        super(title, WIDTH, HEIGHT, true, Buttons.OK_CANCEL);
        _fields = fields;
        _form = new Form(Form.FormStyle.PLAIN, Form.Actions.NONE);
        _form.setFullWidth();
        for (Field<?> field : fields)
        {
            _form.addField(field);
        }
        _form.setMode(FormMode.EDIT); // the values are asked for
        setContent(_form);
    }

    /**
     * The form that holds the fields (more can be added to it).
     *
     * @return The form.
     */
    public Form getForm()
    {
        return _form;
    }

    public Field<?>[] getFields()
    {
        return _fields;
    }

    /**
     * The value of the first field.
     *
     * @return The value.
     */
    public Object getValue()
    {
        // Needs at least one field.
        return getValue(0);
    }

    public Object getValue(int index)
    {
        // index must be within the fields given to the constructor.
        return _fields[index].getValue();
    }

    /**
     * Check every field.
     *
     * @throws ValidationException What failed (one cause per failing field).
     */
    protected void validate() throws ValidationException
    {
        ValidationException all = null;
        for (Field<?> field : _fields)
        {
            try
            {
                field.validate();
            }
            catch (ValidationException e)
            {
                if (all == null)
                {
                    // The first failure's message heads the combined exception. Every failure, the
                    // first included, is added as a cause.
                    all = new ValidationException(e.getMessage());
                }
                all.add(e);
            }
        }
        if (all != null)
        {
            throw all;
        }
    }

    @Override
    protected void doOkay()
    {
        try
        {
            validate();
        }
        catch (ValidationException e)
        {
            // On failure the dialog stays open with the failures shown, and listeners are not
            // told.
            new ValidationExceptionDialog(e).setVisible(true);
            return;
        }
        super.doOkay();
    }
}
