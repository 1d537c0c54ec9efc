package com.ibm.tenx.ui.form.field;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.ui.DefaultSuggestBox;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.RadioButtonPanel;
import com.ibm.tenx.ui.SuggestBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.form.EditMode;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.HasItems;

import java.util.Collection;
import java.util.List;

/**
 * A field whose value is one of its items, chosen in a list box, with radio buttons or in a
 * suggest box.
 */
public class SingleSelectField<T> extends Field<T>
{
    private static final long serialVersionUID = 1L;

    public enum EditorType
    {
        LIST_BOX,
        RADIO_BUTTONS,
        SUGGEST_BOX
    }

    private EditorType _editorType;
    /**
     * Items are kept here whether or not an editor exists yet; createEditor copies them into each
     * new editor.
     */
    private FieldItems<T> _items = new FieldItems<T>();

    public SingleSelectField(Object label, boolean required)
    {
        this(label, required, EditorType.LIST_BOX);
    }

    public SingleSelectField(Object label, boolean required, EditorType editorType)
    {
        this(label, required, editorType, null);
    }

    /**
     * A null placeholder leaves the inherited placeholder as it is.
     */
    public SingleSelectField(Object label, boolean required, EditorType editorType, Object placeholder)
    {
        super(label, required);
        _editorType = editorType;
        if (placeholder != null)
        {
            setPlaceholder(placeholder);
        }
    }

    public EditorType getEditorType()
    {
        return _editorType;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected FieldEditor<T> createEditor(EditMode editMode)
    {
        // A null editor type makes this switch throw NullPointerException, so every constructor
        // needs a non-null type.
        switch (_editorType)
        {
            case RADIO_BUTTONS:
            {
                RadioButtonsEditor<T> radios = new RadioButtonsEditor<T>(getRadioButtonLayout());
                _items.fill(radios);
                return radios;
            }
            case SUGGEST_BOX:
            {
                DefaultSuggestBox<T> box = new DefaultSuggestBox<T>(false);
                // The cast makes the call use the HasItems overload of fill.
                _items.fill((HasItems<T>)box);
                return box;
            }
            default:
            {
                ListBox<T> box = new ListBox<T>();
                _items.fill(box);
                return box;
            }
        }
    }

    public void addItem(T item)
    {
        addItem(item, item);
    }

    public void addItem(T item, Object display)
    {
        // Before the editor is made only the stored items change; the editor receives them when
        // createEditor runs.
        _items.add(item, display, editorIfMade());
    }

    public void removeItem(T item)
    {
        _items.remove(item, editorIfMade());
    }

    public void removeAllItems()
    {
        _items.removeAll(editorIfMade());
    }

    public void setItems(List<T> items)
    {
        // This replaces the items rather than appending to them, and each item is shown as itself.
        // An empty list leaves no items, which turns off the membership check in validateValue.
        removeAllItems();
        for (T item : items)
        {
            addItem(item);
        }
    }

    public Collection<T> getItems()
    {
        return _items.getItems();
    }

    public int getItemCount()
    {
        return _items.size();
    }

    /**
     * Enable or disable the choice of one item (radio buttons).
     *
     * @param item The item.
     * @param enabled Whether it can be chosen.
     */
    public void setEnabled(T item, boolean enabled)
    {
        if (getEditor() instanceof RadioButtonsEditor)
        {
            ((RadioButtonsEditor<T>)getEditor()).setEnabled(item, enabled);
        }
    }

    /**
     * The panel of radio buttons of a RADIO_BUTTONS field.
     *
     * @return The panel.
     */
    public RadioButtonPanel getRadioButtonPanel()
    {
        // Any editor that is not a RadioButtonsEditor makes this cast throw ClassCastException.
        return ((RadioButtonsEditor<?>)getEditor()).getPanel();
    }

    /**
     * How the suggest box (SUGGEST_BOX) matches text to items.
     *
     * @param algorithm The algorithm.
     */
    public void setSimilarityAlgorithm(SuggestBox.SimilarityAlgorithm algorithm)
    {
        if (getEditor() instanceof SuggestBox)
        {
            ((SuggestBox<?>)getEditor()).setSimilarityAlgorithm(algorithm);
        }
    }

    /**
     * Wait this long after the user's last change before telling the server.
     *
     * @param milliseconds The delay.
     */
    public void setValueChangedDelay(int milliseconds)
    {
        getEditor().getComponent().set(Property.DELAY, milliseconds);
    }

    /**
     * An entity chosen from the items is handed out as read in the current request (the items were
     * read when the field was filled, in an earlier one, and what they never read comes back null).
     */
    @Override
    @SuppressWarnings("unchecked")
    public T getValue()
    {
        T value = super.getValue();
        // Non-entity values are returned unchanged.
        return (value instanceof Entity) ? (T)((Entity)value).readNow() : value;
    }

    private Object editorIfMade()
    {
        // This is null until an editor exists, so item changes never need one.
        return hasEditor() ? getEditor() : null;
    }

    @Override
    public String getFormattedValue(Object value)
    {
        // An item's own display text wins; a value that is not an item falls back to the field's
        // usual formatting.
        String display = _items.getDisplay(value);
        return display != null ? display : super.getFormattedValue(value);
    }

    @Override
    protected void validateValue(T value) throws ValidationException
    {
        // A field with no items accepts any value. Suggest box values are never checked against
        // the items.
        if (_items.size() > 0 && _editorType != EditorType.SUGGEST_BOX && !_items.contains(value))
        {
            throw new FieldValidationException(this, UIMessages.X_IS_NOT_A_VALID_Y.args(getFormattedValue(value), getLabel()));
        }
        super.validateValue(value);
    }
}
