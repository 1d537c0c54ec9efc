/*
 * Edits the translated texts behind a category's name and description keys through a translations
 * panel instead of editing entity fields directly. setData has to run before save: it keeps the
 * category, titles the form with the category's local name, and loads the panel with the name key
 * and the description key. save writes the panel's translations, closes the form, and then tells
 * persistence listeners that the category was updated.
 */
package com.ibm.cc.ui.servermessagecategory;

import com.ibm.cc.model.ServerMessageCategory;
import com.ibm.cc.ui.text.TranslationsPanel;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.db.PersistenceListenerUtil;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.FormMode;

public class ServerMessageCategoryForm extends EntityForm
{
    /**
     * Set only by setData; save reads it when notifying listeners.
     */
    private ServerMessageCategory _category;
    private TranslationsPanel _translations;
    
    public ServerMessageCategoryForm()
    {
        super(ServerMessageCategory.DEFINITION, Form.FormStyle.PLAIN);
        
        addGroup(null, 1);
        
        _translations = new TranslationsPanel(false);
        add(_translations);
        
        setMode(FormMode.EDIT);
        
        setPreferredWidth(600);
        setPreferredHeight(300);
    }
    
    @Override
    public void setData(FormData data)
    {
        _category = (ServerMessageCategory)data;
        setTitle("Edit Translations of \"" + _category.getLocalName() + "\"");
        
        // Clears the keys of any previously shown category, so the panel holds only this
        // category's two keys.
        _translations.reset();
        _translations.add(_category.getCategoryKey(), UIMessages.NAME); 
        _translations.add(_category.getCategoryDescKey(), UIMessages.DESCRIPTION);        
    }
    
    @Override
    public void save() throws BaseException, ValidationException
    {
        _translations.save();
        close(false);
        
        PersistenceListenerUtil.notifyUpdated(_category);
    }
}
