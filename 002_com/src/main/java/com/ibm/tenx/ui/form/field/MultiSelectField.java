package com.ibm.tenx.ui.form.field;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.DefaultSuggestBox;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Grid;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.SuggestBox;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.EditMode;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.KeyCode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A field whose value is several items: chosen with check boxes, or picked one after the other
 * in a suggest box (text typed that matches no suggestion becomes a value through
 * {@link #onNewValue(String)} when the user presses one of the new-value keys).
 */
public class MultiSelectField<T> extends Field<Collection<T>>
{
    private static final long serialVersionUID = 1L;

    public enum EditorType
    {
        SUGGEST_BOX,
        CHECKBOX
    }

    private EditorType _editorType;
    private FieldItems<T> _items = new FieldItems<T>();
    private SuggestBox<T> _suggestBox;
    private boolean _showSelectAll;
    private List<T> _notEditable = new ArrayList<T>();
    /**
     * By default the check boxes are laid out four columns across, then down.
     */
    private int _checkBoxCount = 4;
    private Grid.Orientation _checkBoxOrientation = Grid.Orientation.ACROSS_THEN_DOWN;
    private Message _invalidValueMessage;
    private Object[] _invalidValueArgs;

    public MultiSelectField(Object label, boolean required, EditorType editorType)
    {
        super(label, required);
        _editorType = editorType;
    }

    public EditorType getEditorType()
    {
        return _editorType;
    }

    @Override
    protected FieldEditor<Collection<T>> createEditor(EditMode editMode)
    {
        // A check box panel is built fresh from _items and _notEditable, so settings made before
        // the editor existed still apply.
        if (_editorType == EditorType.CHECKBOX)
        {
            CheckBoxPanel<T> panel = new CheckBoxPanel<T>(_checkBoxCount);
            panel.setLayout(_checkBoxCount, _checkBoxOrientation);
            panel.setShowSelectAll(_showSelectAll);
            for (T item : _items.getItems())
            {
                panel.addItem(item, _items.getDisplay(item));
            }
            for (T item : _notEditable)
            {
                panel.setEditable(item, false);
            }
            return panel;
        }
        // The suggest box is created only once and then reused by every later editor. A box given
        // through setSuggestBox is used as it is and is not filled from the items.
        if (_suggestBox == null)
        {
            DefaultSuggestBox<T> box = new DefaultSuggestBox<T>(false);
            _items.fill(box);
            _suggestBox = box;
        }
        return new SuggestEditor();
    }

    /**
     * The value is held as a List (an entity's Set is copied), as the editors give it.
     */
    @Override
    public void setValue(Collection<T> value, boolean fireValueChanged)
    {
        // A Set or any other non-List collection is copied into an ArrayList. Null and Lists pass
        // through unchanged.
        super.setValue(value == null || value instanceof List ? value : new ArrayList<T>(value), fireValueChanged);
    }

    // ------------------------------------------------------------------ suggest box

    /**
     * The suggest box values are picked in (SUGGEST_BOX).
     *
     * @param suggestBox The suggest box.
     */
    public void setSuggestBox(SuggestBox<T> suggestBox)
    {
        _suggestBox = suggestBox;
        // The raw, qualified name is needed because instanceof cannot name the inner class of a
        // generic type through T.
        if (hasEditor() && getEditor() instanceof MultiSelectField.SuggestEditor)
        {
            ((SuggestEditor)getEditor()).setSuggestBox(suggestBox);
        }
    }

    public SuggestBox<T> getSuggestBox()
    {
        return _suggestBox;
    }

    /**
     * The keys that turn the text typed into a value.
     *
     * @param keyCodes The keys.
     */
    public void setNewValueKeyCodes(KeyCode... keyCodes)
    {
        List<String> names = new ArrayList<String>();
        for (KeyCode k : keyCodes)
        {
            names.add(k.name());
        }
        // The key names are stored as strings. A later call replaces the whole list, and a call
        // with no keys stores an empty list.
        setMisc("newValueKeyCodes", names);
    }

    /**
     * The message shown when text typed cannot be a value.
     *
     * @param message The message.
     * @param args Its arguments.
     */
    public void setInvalidValueMessage(Message message, Object... args)
    {
        _invalidValueMessage = message;
        _invalidValueArgs = args;
    }

    /**
     * Make a value of text typed that matches no suggestion; by default such text is not a value.
     *
     * @param textEntered The text.
     * @return The value.
     * @throws ValidationException If the text cannot be a value.
     */
    public T onNewValue(String textEntered) throws ValidationException
    {
        // By default this always throws; a subclass overrides it to accept the text. A configured
        // message wins over the default one and shows the typed text only if its args include it.
        if (_invalidValueMessage != null)
        {
            throw new FieldValidationException(this, _invalidValueMessage.args(_invalidValueArgs));
        }
        throw new FieldValidationException(this, com.ibm.tenx.ui.UIMessages.X_IS_NOT_A_VALID_Y.args(textEntered, getLabel()));
    }

    // ------------------------------------------------------------------ items

    public void addItem(T item)
    {
        addItem(item, item);
    }

    public void addItem(T item, Object display)
    {
        // No editor is passed, so FieldItems updates nothing. This method updates the editor
        // itself, because for SUGGEST_BOX the items live in the suggest box, not in the editor.
        _items.add(item, display, null);
        if (hasEditor())
        {
            if (getEditor() instanceof CheckBoxPanel)
            {
                ((CheckBoxPanel<T>)getEditor()).addItem(item, display);
            }
            else if (_suggestBox instanceof DefaultSuggestBox)
            {
                ((DefaultSuggestBox<T>)_suggestBox).addItem(item, display);
            }
        }
    }

    public void removeAllItems()
    {
        _items.removeAll(null);
        if (hasEditor())
        {
            if (getEditor() instanceof CheckBoxPanel)
            {
                ((CheckBoxPanel<T>)getEditor()).removeAllItems();
            }
            else if (_suggestBox instanceof DefaultSuggestBox)
            {
                ((DefaultSuggestBox<T>)_suggestBox).removeAllItems();
            }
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
     * Offer a check box that selects or clears all items (CHECKBOX).
     *
     * @param show Whether to offer it.
     */
    public void setShowSelectAll(boolean show)
    {
        _showSelectAll = show;
        if (hasEditor() && getEditor() instanceof CheckBoxPanel)
        {
            ((CheckBoxPanel<T>)getEditor()).setShowSelectAll(show);
        }
    }

    /**
     * How the check boxes are laid out (CHECKBOX).
     *
     * @param count The number of columns (ACROSS_THEN_DOWN) or rows (DOWN_THEN_ACROSS).
     * @param orientation The order the check boxes fill the grid in.
     */
    public void setCheckBoxLayout(int count, Grid.Orientation orientation)
    {
        _checkBoxCount = count;
        _checkBoxOrientation = orientation;
        if (hasEditor() && getEditor() instanceof CheckBoxPanel)
        {
            ((CheckBoxPanel<T>)getEditor()).setLayout(count, orientation);
        }
    }

    /**
     * Whether the user may change the choice of one item (CHECKBOX).
     *
     * @param item The item.
     * @param editable Whether it may be changed.
     */
    public void setEditable(T item, boolean editable)
    {
        // _notEditable holds no duplicates and is applied again whenever createEditor builds a new
        // check box panel.
        if (editable)
        {
            _notEditable.remove(item);
        }
        else if (!_notEditable.contains(item))
        {
            _notEditable.add(item);
        }
        if (hasEditor() && getEditor() instanceof CheckBoxPanel)
        {
            ((CheckBoxPanel<T>)getEditor()).setEditable(item, editable);
        }
    }

    @Override
    public String getFormattedValue(Object value)
    {
        // Each element is shown by its item text, and the field's own formatting is used for
        // elements that are not items. For example, with items 1 as "Red" and 2 as "Blue", the
        // value [2, 5] gives "Blue, " followed by the usual text for 5. An empty collection gives
        // "".
        if (value instanceof Collection)
        {
            StringBuilder sb = new StringBuilder();
            for (Object element : (Collection<?>)value)
            {
                if (sb.length() > 0)
                {
                    sb.append(", ");
                }
                String display = _items.getDisplay(element);
                sb.append(display != null ? display : super.getFormattedValue(element));
            }
            return sb.toString();
        }
        return super.getFormattedValue(value);
    }

    /**
     * The values picked, each shown with a button that removes it, followed by the suggest box;
     * a pick (or new-value text) is added to the values.
     */
    private final class SuggestEditor implements FieldEditor<Collection<T>>, ValueListener
    {
        private HorizontalPanel _panel = new HorizontalPanel();
        private FlowPanel _tokens = new FlowPanel();
        /**
         * This is the editor's own copy of the values; changes reach the field only through the
         * listeners.
         */
        private List<T> _values = new ArrayList<T>();
        private List<ValueListener> _listeners = new ArrayList<ValueListener>();

        private SuggestEditor()
        {
            _panel.addStyle("MULTI_SELECT");
            _tokens.addStyle("VALUES");
            _panel.add(_tokens);
            // This calls this class's own setSuggestBox, which hides the outer method of the same
            // name. It attaches the box and registers this editor as its listener.
            setSuggestBox(_suggestBox);
        }

        private void setSuggestBox(SuggestBox<T> box)
        {
            // The components are copied because removing while iterating would fail. The listener
            // is removed first so an old box no longer adds values here.
            for (Component c : new ArrayList<Component>(_panel.getComponents()))
            {
                if (c instanceof SuggestBox)
                {
                    ((SuggestBox<?>)c).removeValueListener(this);
                    _panel.remove(c);
                }
            }
            if (box != null)
            {
                box.addValueListener(this);
                _panel.add(box);
            }
        }

        /**
         * The suggest box changed: a suggestion picked, or text typed for a new value.
         */
        public void onValueChanged(ValueEvent e)
        {
            T value = _suggestBox.getValue();
            // A null value means no suggestion was picked. Blank text is ignored; other text must
            // pass onNewValue to become a value.
            if (value == null)
            {
                String text = _suggestBox.getString(Property.TEXT);
                if (text == null || text.trim().isEmpty())
                {
                    return;
                }
                try
                {
                    value = onNewValue(text.trim());
                }
                catch (ValidationException ex)
                {
                    // Rejected text stays in the box, and no change is fired.
                    setError(ex);
                    return;
                }
            }
            // A duplicate is not added again, but the box is still cleared and a change is still
            // fired.
            if (!_values.contains(value))
            {
                _values.add(value);
                showTokens();
            }
            _suggestBox.setValue(null);
            clearError();
            fireChanged();
        }

        private void fireChanged()
        {
            // Listeners get a copy, so they cannot alter _values.
            ValueEvent e = new ValueEvent(_panel, new ArrayList<T>(_values));
            // The listener list is copied, so a listener may remove itself while the event is
            // delivered.
            for (ValueListener l : new ArrayList<ValueListener>(_listeners))
            {
                l.onValueChanged(e);
            }
        }

        private void showTokens()
        {
            // All the tokens are rebuilt on every change.
            _tokens.removeAll();
            // The value is final so each remove button captures its own value.
            for (final T value : _values)
            {
                HorizontalPanel token = new HorizontalPanel();
                token.addStyle("VALUE");
                String display = _items.getDisplay(value);
                // Field's formatting of the single element is used, because the item text was
                // already tried just above.
                token.add(new Label(display != null ? display : MultiSelectField.super.getFormattedValue(value)));
                Button remove = new Button("\u00d7");
                remove.addActionListener(new ActionListener()
                {
                    public void onActionPerformed(ActionEvent e)
                    {
                        // Values are kept unique, so this removes that value's only entry.
                        _values.remove(value);
                        showTokens();
                        fireChanged();
                    }
                });
                token.add(remove);
                _tokens.add(token);
            }
        }

        public Collection<T> getValue()
        {
            return new ArrayList<T>(_values);
        }

        public void setValue(Collection<T> value)
        {
            // The caller's collection is copied, not shared. No change event is fired here.
            _values = value == null ? new ArrayList<T>() : new ArrayList<T>(value);
            showTokens();
        }

        public Component getComponent()
        {
            return _panel;
        }

        public void addValueListener(ValueListener l)
        {
            _listeners.add(l);
        }

        public void removeValueListener(ValueListener l)
        {
            _listeners.remove(l);
        }
    }
}
