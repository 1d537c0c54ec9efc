/*
 * Keeps items and their display texts in two lists that share indexes; each add and remove changes
 * both. Keys are a Suggestion's own key or the item's index as a string, and findByKey scans all
 * items with the same getKey. getSuggestions ignores the typed text and returns every item, in
 * order, as a key and translated-text pair.
 */
package com.ibm.tenx.ui;

import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.ui.misc.HasItems;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A suggest box over a fixed set of items (each with a text); an item that is a Suggestion keeps
 * its own key, any other item is keyed by its position.
 */
public class DefaultSuggestBox<T> extends SuggestBox<T> implements HasItems<T>
{
    /**
     * _items and _texts stay index-aligned, so _texts.get(i) is always the text of _items.get(i).
     */
    private List<T> _items = new ArrayList<T>();
    private List<Object> _texts = new ArrayList<Object>();

    public DefaultSuggestBox(boolean dynamic)
    {
        super(dynamic);
    }

    /**
     * A static suggest box that shows a placeholder while empty.
     *
     * @param placeholder The placeholder text.
     */
    public DefaultSuggestBox(Object placeholder)
    {
        this(false);
        setPlaceholder(placeholder);
    }

    public void addItem(T item)
    {
        // A Suggestion shows its popup text; any other item is its own text.
        addItem(item, item instanceof Suggestion ? ((Suggestion)item).getPopupPanelText() : item);
    }

    public void addItem(T item, Object text)
    {
        _items.add(item);
        _texts.add(text);
    }

    public void removeItem(T item)
    {
        // indexOf uses equals, so only the first equal item and its text are removed.
        int index = _items.indexOf(item);
        if (index != -1)
        {
            _items.remove(index);
            _texts.remove(index);
        }
    }

    public void removeAllItems()
    {
        _items.clear();
        _texts.clear();
    }

    public void setItems(Collection<T> items)
    {
        removeAllItems();
        for (T item : items)
        {
            addItem(item);
        }
    }

    public int getItemCount()
    {
        return _items.size();
    }

    public T getItem(int index)
    {
        return _items.get(index);
    }

    public Collection<T> getItems()
    {
        return new ArrayList<T>(_items);
    }

    public String getFormattedItemValue(T item)
    {
        int index = _items.indexOf(item);
        // An item that is not in the list falls back to itself as the text; a Message is
        // translated and null becomes "".
        Object text = index == -1 ? item : _texts.get(index);
        if (text instanceof Message)
        {
            return ((Message)text).translate();
        }
        return text == null ? "" : text.toString();
    }

    @Override
    public String getKey(T value)
    {
        if (value instanceof Suggestion)
        {
            return ((Suggestion)value).getKey();
        }
        // The third item gets key "2", and an item not in the list gets "-1"; removing an item
        // shifts the keys of those after it.
        return String.valueOf(_items.indexOf(value));
    }

    @Override
    public T findByKey(String key)
    {
        for (T item : _items)
        {
            // Equal non-Suggestion items share the index of the first one, so this lookup always
            // returns the first of them.
            if (getKey(item).equals(key))
            {
                return item;
            }
        }
        return null;
    }

    @Override
    protected String getText(T value)
    {
        return value == null ? null : getFormattedItemValue(value);
    }

    @Override
    protected Collection<? extends Suggestion> getSuggestions(String textEntered)
    {
        // textEntered is not used; the full list is returned each time.
        List<Suggestion> suggestions = new ArrayList<Suggestion>();
        for (T item : _items)
        {
            suggestions.add(new ItemSuggestion(getKey(item), getFormattedItemValue(item)));
        }
        return suggestions;
    }

    private static final class ItemSuggestion implements Suggestion, Serializable
    {
        private String _key;
        private String _text;

        private ItemSuggestion(String key, String text)
        {
            _key = key;
            _text = text;
        }

        public String getKey()
        {
            return _key;
        }

        public String getPopupPanelText()
        {
            return _text;
        }
    }
}
