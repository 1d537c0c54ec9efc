/*
 * An entity form for the user model, made of a General group and a roles tab. The General group
 * holds name, status, username and email, list-box pickers for locale, time zone and currency,
 * text direction and high contrast. setData, validate and deletePrompt guard the reserved "admin"
 * username. For unsaved users, setData also registers listeners on the first and last name so
 * onValueChanged fills in the display name. save persists the user, then applies its text
 * directions and high contrast style sheet to the current page.
 */
package com.ibm.tenx.app.admin.user.ui.user;

import com.ibm.icu.util.Currency;
import com.ibm.icu.util.TimeZone;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.TimeZones;
import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.saas.core.Context;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.InvalidItemMode;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.page.StyleSheet;
import com.ibm.tenx.ui.window.MessageDialog;

import java.util.Locale;

/**
 * A form for viewing, creating, and editing a user.
 */
public class UserForm 
extends EntityForm
implements ValueListener
{
    public UserForm()
    {
        super(User.DEFINITION);
        setPreferredWidth(900);
        
        addGeneralGroup();
        addRolesTab();
    }

    /**
     * Overridden to always add the change password action.
     */
    @Override
    protected boolean shouldAddAction(ActionDefinition actionDefn)
    {
        // The match is made on the fully qualified class name, so ChangePasswordInitiator is added
        // even when the superclass would reject it.
        if (actionDefn.getClassName().equals(ChangePasswordInitiator.class.getName()))
        {
            return true;
        }
        
        return super.shouldAddAction(actionDefn);
    }
    
    protected void addGeneralGroup()
    {
        addGroup(CoreMessages.GENERAL);

        addField(User.LAST_NAME);
        addField(User.ACCOUNT_STATUS);
        addField(User.FIRST_NAME);
        addField(User.DISPLAY_NAME);
        addField(User.USERNAME);
        addField(User.EMAIL_ADDRESS);
        addLocale();
        addTimeZone();
        addCurrency();

        addTextDirection();
        addHighContrast();
    }
    
    
    protected void addRolesTab()
    {
        addTab(new RolesTab());
    }
    
    protected void addCurrency()
    {
        Locale currentUsersLocale = 
            Context.currentContext().getLocale();
        
        // Items are keyed by currency code, the value stored in User.CURRENCY_CODE, and are
        // labelled in the viewing user's locale rather than the edited user's.
        StringField currency = new StringField(UIMessages.CURRENCY, false, 30, 
                StringField.EditorType.LIST_BOX);
        currency.setInvalidItemMode(InvalidItemMode.ADD);
        
        for (Currency aCurrency : Context.currentContext().getCurrencies())
        {
            currency.addItem(aCurrency.getCurrencyCode(), 
                aCurrency.getDisplayName(currentUsersLocale));
        }
        
        // The list box is cast to Field so it can be bound to the currency code attribute.
        addField(User.CURRENCY_CODE, (Field)currency);        
    }
    
    protected void addLocale()
    {
        StringField locale = new StringField(UIMessages.LOCALE, false, 30, StringField.EditorType.LIST_BOX);
        locale.setInvalidItemMode(InvalidItemMode.ADD);

        Locale currentUsersLocale = 
            Context.currentContext().getLocale();
        
        for (Locale aLocale : Context.currentContext().getLocales())
        {
            // The key is Locale.toString(); for example, US English is stored as "en_US" and
            // labelled in the viewer's language.
            locale.addItem(aLocale.toString(),
                aLocale.getDisplayName(currentUsersLocale));
        }
        
        addField(User.LOCALE_CODE, (Field)locale);
    }
        
    protected void addTimeZone()
    {
        StringField timeZone = new StringField(UIMessages.TIME_ZONE, false, 100, StringField.EditorType.LIST_BOX);
        timeZone.setInvalidItemMode(InvalidItemMode.ADD);
        
        Locale currentUsersLocale = 
            Context.currentContext().getLocale();
        
        for (TimeZone aTimeZone : TimeZones.getTimeZones())
        {
            // The label joins the localized name and the ID, for example "Eastern Standard Time
            // (America/New_York)", while only the ID is stored as the item key.
            String name = aTimeZone.getDisplayName(currentUsersLocale) +
                " (" + aTimeZone.getID() + ")";
            timeZone.addItem(aTimeZone.getID(),
                name);
        }
        
        addField(User.TIME_ZONE_ID, (Field)timeZone);
    }
    
    protected void addTextDirection()
    {
        addField(User.PAGE_TEXT_DIRECTION);
        addField(User.DEFAULT_TEXT_DIRECTION);
    }
    
    protected void addHighContrast()
    {
        addField(User.HIGH_CONTRAST);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void setData(FormData data)
    {
        super.setData(data);
        
        User user = (User)data;
        // Saved users lose the name listeners, so switching this form to an existing record stops
        // the automatic overwriting of its display name.
        if (user.isSaved())
        {
            // Do not allow the username "admin" to be changed.
            if (user.getUsername() != null && user.getUsername().equals("admin"))
            {
                getField(User.USERNAME).setEditable(false);
            }
            
            getField(User.FIRST_NAME).removeValueListener(this);
            getField(User.LAST_NAME).removeValueListener(this);
        }
        else
        {
            // if an unsaved record auto-fill display name based on first and last names
            getField(User.FIRST_NAME).addValueListener(this);
            // For unsaved records, any change to the first or last name calls onValueChanged.
            getField(User.LAST_NAME).addValueListener(this);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    public void validate(FormData data) throws ValidationException
    {
        super.validate(data);
        
        User user = (User)data;
        String username = getString(User.USERNAME);

        // Do not allow the username "admin" to be assigned to an existing user. Only the system administrator should have this name.
        if (username != null && username.equals("admin"))
        {
            // "admin" is rejected for any unsaved user and for any saved user whose id differs
            // from the system administrator's id.
            if (!user.isSaved() || !User.getSystemAdministrator().getId().equals(user.getId()))
            {
                throw new ValidationException(UserMessages.ADMIN_IS_A_RESERVED_USERNAME);
            }
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void save() throws BaseException, ValidationException
    {
        super.save();

        // Save text direction settings to the context.
        User user = (User)getData();
        
        Page.currentPage().setTextDirection(User.toTextDirection(user.getPageTextDirectionEnum()));
        Page.currentPage().setDefaultTextDirection(User.toTextDirection(user.getDefaultTextDirectionEnum()));
        
        // Toggle the HC style sheet depending on whether HC is enabled.
        if (user.isHighContrast() != null && user.isHighContrast())
        {
            Page.currentPage().addStyleSheet(StyleSheet.highContrast());
        }
        else
        {
            Page.currentPage().removeStyleSheet(StyleSheet.highContrast());
        }
    }
    
    /**
     * Overridden to prevent deletion of system or current user.
     */
    @Override
    public void deletePrompt()
    {
        // Do not delete the system administrator.
        User user = (User)getData();
        if (user.getUsername() != null && user.getUsername().equals("admin"))
        {
            new MessageDialog(UIMessages.SORRY, 
                    UserMessages.SORRY_YOU_CANT_DELETE_THE_SYSTEM_ADMINISTRATOR).setVisible(true);
            return;
        }
        
        // The check compares the form's user with User.currentUser() and stops before the
        // superclass's delete prompt runs.
        if (user.equals(User.currentUser()))
        {
            new MessageDialog(UIMessages.SORRY, 
                    UserMessages.SORRY_YOU_CANT_DELETE_YOURSELF).setVisible(true);
            return;
        }
        
        super.deletePrompt();
    }

    @Override
    public void onValueChanged(ValueEvent e)
    {
        // For example, "Ann" and "Lee" give "Ann Lee"; "Ann" and null give "Ann " trimmed to
        // "Ann"; null and "Lee" give "Lee". If both are null or blank, the trimmed text is empty
        // and the display name is left unchanged.
        String firstName = (String)getValue(User.FIRST_NAME);
        String lastName = (String)getValue(User.LAST_NAME);
        StringBuffer displayName = new StringBuffer();
        if (firstName != null)
        {
            displayName.append(firstName);
            displayName.append(' ');
        }
        if (lastName != null)
        {
            displayName.append(lastName);
        }
        if (displayName.toString().trim().length() > 0)
        {
            setValue(User.DISPLAY_NAME, displayName.toString().trim());
        }
    }
}
