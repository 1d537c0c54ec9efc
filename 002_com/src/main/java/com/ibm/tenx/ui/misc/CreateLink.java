package com.ibm.tenx.ui.misc;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HyperlinkButton;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.form.FormListener;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.table.Table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A link beside a field that creates the object the field needs: it opens the target module, asks
 * the module's table for a create form and, when that form is saved, goes back to the field's
 * module and puts the new object into the field (added to it if the field holds several).
 */
public class CreateLink extends HyperlinkButton implements ActionListener, FormListener
{
    private Module _targetModule;
    private Field<?> _field;
    /**
     * Typed Object because table.create may return something other than a Form; only a Form gets
     * this link as its listener.
     */
    private Object _form;

    public CreateLink(Object text, Module targetModule, Field<?> field)
    {
        super(text);
        _targetModule = targetModule;
        _field = field;
        addActionListener(this);
    }

    public Module getTargetModule()
    {
        return _targetModule;
    }

    public Field<?> getField()
    {
        return _field;
    }

    /**
     * The create form the link opened (null before it was clicked).
     *
     * @return The form.
     */
    public Object getForm()
    {
        return _form;
    }

    /**
     * The table of the target module that creates the objects (the first table in its content).
     *
     * @return The table, or null.
     */
    protected Table getTargetTable()
    {
        // The content itself wins over nested tables; among nested ones, the first in
        // getComponents(true) order is used.
        Component content = _targetModule.getContent();
        if (content instanceof Table)
        {
            return (Table)content;
        }
        for (Component c : content.getComponents(true))
        {
            if (c instanceof Table)
            {
                return (Table)c;
            }
        }
        return null;
    }

    public void onActionPerformed(ActionEvent e)
    {
        // The target module is selected first, so the user is switched there even when no table is
        // found and the exception follows.
        _targetModule.select();
        Table table = getTargetTable();
        if (table == null)
        {
            throw new BaseRuntimeException("Could not find a Table in " + _targetModule + " to call create() on!");
        }
        // Each click replaces the stored form; a form from an earlier click keeps this link as
        // listener until it is saved or cancelled.
        _form = table.create();
        if (_form instanceof Form)
        {
            ((Form)_form).addListener(this);
        }
    }

    /**
     * Put a created object (the form's data) into the field.
     *
     * @param form The saved form.
     */
    @SuppressWarnings("unchecked")
    public void addAndSetValue(Form form)
    {
        Object created = form.getData();
        Field<Object> field = (Field<Object>)_field;
        Object current = field.getValue();
        // A collection value is copied and the new object appended once (contains uses equals),
        // leaving the original collection untouched; any other current value, null included, is
        // replaced.
        if (current instanceof Collection)
        {
            List<Object> values = new ArrayList<Object>((Collection<Object>)current);
            if (!values.contains(created))
            {
                values.add(created);
            }
            field.setValue(values, true);
        }
        else
        {
            field.setValue(created, true);
        }
    }

    private void returnToField()
    {
        Module module = _field.getModule();
        // A field without a module leaves the current module selected.
        if (module != null)
        {
            module.select();
        }
    }

    public void onSave(FormEvent e)
    {
        Form form = (Form)e.getSource();
        // The listener is dropped before anything else, so a later save of the same form no longer
        // reaches this link; the field's module is selected before its value is set.
        form.removeListener(this);
        returnToField();
        addAndSetValue(form);
    }

    public void onCancel(FormEvent e)
    {
        ((Form)e.getSource()).removeListener(this);
        returnToField();
    }

    public void onDataSet(FormEvent e)
    {
    }

    public void onModeChanged(FormEvent e)
    {
    }
}
