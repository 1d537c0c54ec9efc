package com.ibm.cc.ui.servermessagecategory;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ServerMessageCategory;
import com.ibm.cc.model.Text;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.app.AppMessages;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.PromptDialog;

import java.util.List;
import java.util.Locale;

/**
 * Prompt dialog for adding or editing a server message category. The category stores only message
 * keys; its name and description text are saved as Text rows under those keys.
 */
public class ServerMessageCategoryDialog extends PromptDialog
{
    
    private ServerMessageCategory _msgCat;
    
    public ServerMessageCategoryDialog(ServerMessageCategory msgCat)
    {
        super(UIMessages.EDIT_OBJECT.args(ServerMessageCategory.DEFINITION.getName()), 
              (Field) createNameField(msgCat), (Field) createDescriptionField(msgCat));
        _msgCat = msgCat;
        setHeight(335);
    }

    public ServerMessageCategoryDialog()
    {
        super(Messages.ADD_CATEGORY, (Field) createNameField(null), (Field) createDescriptionField(null));
        setHeight(335);
    }
    
    private static StringField createNameField(ServerMessageCategory msgCat)
    {
        // Create the name field
        StringField name = new StringField(UIMessages.NAME, true, 50, StringField.EditorType.TEXT_BOX);
        name.setValidateOnValueChanged(true);
        if (msgCat != null)
        {
            name.setValue(msgCat.getLocalName());
        }

        return name;
    }

    private static StringField createDescriptionField(ServerMessageCategory msgCat)
    {
        // Create the description field
        StringField descField = new StringField(UIMessages.DESCRIPTION, true, 255, StringField.EditorType.TEXT_AREA);
        descField.setValidateOnValueChanged(true);
        if(msgCat != null)
        {
            descField.setValue(msgCat.getLocalDescription());
        }
        return descField;
    }

    @Override
    protected void doOkay() 
    {
        // Pre-Validate
        try
        {
            validate();
        }
        catch(ValidationException e)
        {
            new ErrorDialog(e).setVisible(true);
            return;
        }
        
        String name = (String)this.getValue(0);
        String description = (String)this.getValue(1);
        
        // Now generate a message identifier from the input name
        String nameKey = "category." + StringUtil.createMessageIdentifier(name) + ".name";

        // Now perform a query to the database to make sure there are no duplicates
        Expression where = ServerMessageCategory.CATEGORY_KEY.isEqualToIgnoreCase(nameKey);
        // Excludes the category being edited so that re-saving it under its own name does not
        // count as a duplicate. An unsaved instance has no row yet, so nothing is excluded.
        if(_msgCat != null && _msgCat.isSaved())
        {
            where = where.and(ServerMessageCategory.ID.isNotEqualTo(_msgCat.getId()));
        }
        
        if(ServerMessageCategory.select().where(where).executeCount() > 0)
        {
            new ErrorDialog(UIMessages.ERROR,
                    AppMessages.UNIQUENESS_CONSTRAINT_VIOLATION.args(ServerMessageCategory.DEFINITION.getName(),
                    UIMessages.NAME, name)).setVisible(true);
            return;
        }
        
        // If we got this far then we can go ahead and save the category and record
        // the description. First lets get a persistence session
        PersistenceSession ps = PersistenceSession.currentSession();

        if(_msgCat == null)
        {
            _msgCat = ServerMessageCategory.newInstance();
        }
        else
        {
            // Works on a fresh copy of the edited category rather than the instance the dialog was
            // built with.
            _msgCat = _msgCat.refetch(false);
        }

        // write out the translations for the name and description
        String descKey = "category." + StringUtil.createMessageIdentifier(name) + ".description";
        
        _msgCat.setCategoryKey(nameKey);
        _msgCat.setCategoryDescKey(descKey);

        ps.saveOrUpdate(_msgCat);
        
        // we have to create the text objects first
        Locale locale = Context.currentContext().getLocale();
        recordTranslation(ps, nameKey, name, descKey, description, locale.getLanguage());
        // English is written as well when it is missing, so every category has an English entry
        // even when the user works in another language.
        if (!"en".equals(locale.getLanguage())
            && Text.select().where(Text.LOCALE.isEqualTo("en")
                                   .and(Text.TEXT_KEY.isEqualTo(nameKey))).execute().isEmpty())
        {
            // record English only when none exists yet, leaving existing English text untouched
            recordTranslation(ps, nameKey, name, descKey, description, "en");
        }
        
        // The category and all Text rows are committed together, in this one commit.
        ps.commit();
        
        // Update local translation cache so that user sees result of change
        Message.getMessageManager().setText(new Message(nameKey), locale, name);
        Message.getMessageManager().setText(new Message(descKey), locale, description);

        // Called last so the dialog closes only after a successful save. Validation errors and
        // duplicate errors return early and keep it open.
        super.doOkay();
    }
    
    /**
     * Upserts the name and description Text rows for one locale. When several rows match a key and
     * locale, only the first one returned is updated.
     */
    private static void recordTranslation(PersistenceSession ps, String key, String name, String descKey, String description, String locale)
    {
        Text nameText = null;
        
        List<Text> textList = Text.select().where(Text.LOCALE.isEqualTo(locale)
                                              .and(Text.TEXT_KEY.isEqualTo(key))).execute();
        
        if(textList.isEmpty())
        {
            // need to create a new text object
            nameText = Text.newInstance();
            nameText.setLocale(locale);
            nameText.setTextKey(key);
        }
        else
        {
            nameText = textList.get(0);
        }
        
        // else it already exists and we can just save it
        nameText.setTranslatedText(name);
        ps.saveOrUpdate(nameText);
        
        // Now do the description
        Text descriptionText = null;
        
        textList = Text.select().where(Text.LOCALE.isEqualTo(locale)
                                       .and(Text.TEXT_KEY.isEqualTo(descKey))).execute();
        
        if(textList.isEmpty())
        {
            // need to create a new text object
            descriptionText = Text.newInstance();
            descriptionText.setLocale(locale);
            descriptionText.setTextKey(descKey);
        }
        else
        {
            descriptionText = textList.get(0);
        }
        
        // else it already exists and we can just save it
        descriptionText.setTranslatedText(description);
        ps.saveOrUpdate(descriptionText);
    }

    /**
     * Index 0 is the name field, matching the order of fields passed to the constructor.
     */
    public String getCategoryName()
    {
        return (String)getValue(0);
    }
    
}
