/*
 * Abstract entity form with plain styling, no form actions and a title supplied by the caller.
 */
package com.ibm.cc.ui.misc.form;

import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.field.FieldGroup;

public abstract class Subform extends CCEntityForm
{
    protected Subform(EntityDefinition entityDefn, Object title)
    {
        super(entityDefn, FormStyle.PLAIN, Form.Actions.NONE);
        setTitle(title);
    }

    @Override
    public void addGroup(String name, FieldGroup group)
    {
        super.addGroup(name, group);
        // Removed after the superclass call, so any FIRST style it set on the group does not stay.
        group.removeStyle(Style.FIRST);
    }
}
