/*
 * Multi-value form field whose entries are regular expressions typed into a suggest box. Enter,
 * Tab or Space turns the typed text into a value unchanged. validate runs its checks only in
 * editable EDIT mode and rejects an empty required field, repeated entries, and text that
 * java.util.regex cannot compile. The nested suggest box clears its item list when it is built and
 * on each value change of its parent field.
 */
package com.ibm.tenx.app.admin.user;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.ui.DefaultSuggestBox;
import com.ibm.tenx.ui.SuggestBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.FieldValidationException;
import com.ibm.tenx.ui.form.field.MultiSelectField;
import com.ibm.tenx.ui.misc.KeyCode;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class PatternEditorField extends MultiSelectField<String> {
    private static final long serialVersionUID = 1L;
    private static final String DUPLICATE_RECIPIENT_SPECIFIED = "Duplicate recipient specified"; //$NON-NLS-1$

    /**
     * The suggest box is created after super has run, because the box registers itself as a value
     * listener on this field.
     */
    public PatternEditorField(Message label, boolean required) {       
        super(label, required, EditorType.SUGGEST_BOX);
        
        setSuggestBox(new PatternSuggestBox(this));
        setNewValueKeyCodes(new KeyCode[]{KeyCode.ENTER, KeyCode.TAB, KeyCode.SPACE});

        setInvalidValueMessage(UIMessages.INVALID_X_VALUE, label);
        setValidateOnValueChanged(true);
    }
    
    @Override
    public String onNewValue(String textEntered) throws ValidationException {
        return textEntered;
    }
    
    @Override
    public void validate() throws ValidationException {
        if (this.isEditable() && this.getMode() == FormMode.EDIT) {
            
            Collection<String> value = getValue();
            if (isRequired() && (value == null || value.isEmpty())) {
                setError(UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(getLabel()));
               
                setPaddingRight(0);
                
                throw new FieldValidationException(this, UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(getLabel()));
    
            }
    
            /* don't allow duplicates */
            Set<String> added = new HashSet<String>();
            if (value != null) {
                // For each entry the duplicate check comes before compiling, so [a(, a(] fails as
                // an invalid value on the first entry, while [x, x] fails as a duplicate on the
                // second.
                for (String sug: value) {
                    if (!added.add(sug)) {
                        setError(DUPLICATE_RECIPIENT_SPECIFIED);

                        setPaddingRight(0);
                        
                        throw new FieldValidationException(this, DUPLICATE_RECIPIENT_SPECIFIED);
                    }
                    try {
                        Pattern.compile(sug);
                    }
                    catch (PatternSyntaxException ex) {
                        Message msg = UIMessages.INVALID_X_VALUE.args(getLabel(), sug);
                        setError(msg.translate());
                        throw new FieldValidationException(this, msg.translate()); 
                    }
                                        
                }
                // Only reached when every entry is unique and compiles.
                clearError();
            }
            
        }
    }
    
    
    /**
     * Keeps no items: refresh removes all of them, and it runs at construction and on every value
     * event from the parent field.
     */
    private static final class PatternSuggestBox extends DefaultSuggestBox<String> implements ValueListener {
        private static final long serialVersionUID = 1L;

        private PatternEditorField _parent;
        
        private PatternSuggestBox(PatternEditorField parent) {
            super(false);
            _parent = parent;
            setSimilarityAlgorithm(SuggestBox.SimilarityAlgorithm.CONTAINS);
            refresh();
            _parent.addValueListener(this);
        }
        
        private void refresh() {
            this.removeAllItems();
        }

        @Override
        public void onValueChanged(ValueEvent e) {
             refresh();
        }
        
    }
}
