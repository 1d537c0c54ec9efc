package com.ibm.tenx.ui.form.field;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.CheckBox;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.PasswordTextBox;
import com.ibm.tenx.ui.RadioButtonPanel;
import com.ibm.tenx.ui.TextArea;
import com.ibm.tenx.ui.TextBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.form.EditMode;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.InvalidItemMode;

import java.util.Collection;

/**
 * A text field, edited with a text box, text area or password box, or chosen from items (list
 * box, radio buttons) or a check box ("true"/"false"). Its value may not be longer than its
 * length, and must be one of its items when it has items.
 */
public class StringField extends Field<String>
{
    private static final long serialVersionUID = 1L;

    public enum EditorType
    {
        TEXT_BOX,
        TEXT_AREA,
        RICH_TEXT_AREA,
        PASSWORD,
        LIST_BOX,
        RADIO_BUTTONS,
        CHECKBOX
    }

    private int _length;
    private EditorType _editorType;
    private FieldItems<String> _items = new FieldItems<String>();
    /**
     * Values outside the items are refused unless setInvalidItemMode says otherwise.
     */
    private InvalidItemMode _invalidItemMode = InvalidItemMode.REJECT;

    public StringField(Object label, boolean required, int length, EditorType editorType)
    {
        super(label, required);
        _length = length;
        _editorType = editorType;
        // A length of zero or less means no limit. A positive length is set on the field here and
        // again on each text editor by withLength.
        if (length > 0)
        {
            set(Property.MAX_LENGTH, length);
        }
    }

    public EditorType getEditorType()
    {
        return _editorType;
    }

    public int getLength()
    {
        return _length;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected FieldEditor<String> createEditor(EditMode editMode)
    {
        switch (_editorType)
        {
            case TEXT_AREA:
            case RICH_TEXT_AREA:
                // A rich text area is edited with the same plain TextArea.
                return withLength(new TextArea());
            case PASSWORD:
                return withLength(new PasswordTextBox());
            case LIST_BOX:
            {
                ListBox<String> box = new ListBox<String>();
                // The mode is copied when the list box is made; setInvalidItemMode updates a list
                // box that already exists.
                box.setInvalidItemMode(_invalidItemMode);
                _items.fill(box);
                return box;
            }
            case RADIO_BUTTONS:
            {
                RadioButtonsEditor<String> radios = new RadioButtonsEditor<String>(getRadioButtonLayout());
                _items.fill(radios);
                return radios;
            }
            case CHECKBOX:
                // The raw cast is needed because a CheckBox edits a Boolean, not a String;
                // getEditorValue and setEditorValue convert between them. A check box gets no
                // items and no length limit.
                return (FieldEditor)new CheckBox(getLabel());
            default:
                return withLength(new TextBox());
        }
    }

    private <E extends FieldEditor<String>> E withLength(E editor)
    {
        if (_length > 0)
        {
            editor.getComponent().set(Property.MAX_LENGTH, _length);
        }
        return editor;
    }

    /**
     * A check box editor holds a Boolean, stored as "true" or "false".
     */
    @Override
    protected String getEditorValue() throws ValidationException
    {
        if (_editorType == EditorType.CHECKBOX)
        {
            Object checked = ((FieldEditor<?>)getEditor()).getValue();
            // A Boolean prints as "true" or "false"; null stays null.
            return checked == null ? null : checked.toString();
        }
        return super.getEditorValue();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void setEditorValue(String value)
    {
        if (_editorType == EditorType.CHECKBOX)
        {
            ((FieldEditor)getEditor()).setValue(Boolean.valueOf(value));
            return;
        }
        super.setEditorValue(value);
    }

    /**
     * Whether a value that is not one of the items is refused (REJECT) or taken as a new item
     * (ADD).
     *
     * @param mode The mode.
     */
    public void setInvalidItemMode(InvalidItemMode mode)
    {
        _invalidItemMode = mode;
        // Other editors keep no copy of the mode; for them it only affects validateValue.
        if (hasEditor() && getEditor() instanceof ListBox)
        {
            ((ListBox<String>)getEditor()).setInvalidItemMode(mode);
        }
    }

    public void addItem(String item, Object display)
    {
        _items.add(item, display, editorIfMade());
    }

    public void removeAllItems()
    {
        _items.removeAll(editorIfMade());
    }

    public Collection<String> getItems()
    {
        return _items.getItems();
    }

    public int getItemCount()
    {
        return _items.size();
    }

    /**
     * The panel of radio buttons of a RADIO_BUTTONS field; a field chosen from a list box (as an
     * attribute's constrained values are) is chosen with radio buttons from then on.
     *
     * @return The panel.
     */
    public RadioButtonPanel getRadioButtonPanel()
    {
        // The switch from list box to radio buttons is one way. An existing editor is rebuilt now;
        // if there is none, the next createEditor builds radio buttons. Types other than LIST_BOX
        // and RADIO_BUTTONS make the cast below throw.
        if (_editorType == EditorType.LIST_BOX)
        {
            _editorType = EditorType.RADIO_BUTTONS;
            if (hasEditor())
            {
                setEditor(createEditor(null));
            }
        }
        return ((RadioButtonsEditor<?>)getEditor()).getPanel();
    }

    private Object editorIfMade()
    {
        return hasEditor() ? getEditor() : null;
    }

    @Override
    public String getFormattedValue(Object value)
    {
        String display = _items.getDisplay(value);
        return display != null ? display : super.getFormattedValue(value);
    }

    @Override
    protected void validateValue(String value) throws ValidationException
    {
        // The membership check is skipped when there are no items, for check boxes, and in ADD
        // mode.
        if (_items.size() > 0 && _editorType != EditorType.CHECKBOX && _invalidItemMode == InvalidItemMode.REJECT
            && !_items.contains(value))
        {
            // The message shows the raw value, not its display text.
            throw new FieldValidationException(this, UIMessages.X_IS_NOT_A_VALID_Y.args(value, getLabel()));
        }
        super.validateValue(value);
    }
}
