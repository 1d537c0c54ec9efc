package com.ibm.tenx.app.admin.user.ui.user;

import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.tab.Tab;

/**
 * The tab of the user form with the roles the user holds (the field of the user's "roles"
 * attribute). Its content is made at once, so the form binds and saves the field even when the
 * tab was never shown.
 */
public class RolesTab
    extends Tab
{
    private static final long serialVersionUID = 1L;

    public RolesTab()
    {
        super(User.ROLES.getLabel());
        // This is called only to build the content now; the returned component is not needed here.
        getContent();
    }

    @Override
    protected Component createContent()
    {
        Field<?> roles = User.ROLES.createField();
        // The field takes the attribute's name, so the form can match it to the user's roles
        // attribute.
        roles.setName(User.ROLES.getName());
        return roles;
    }
}
