package com.ibm.tenx.ui;

import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.field.FieldEditor;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.event.ComponentEvent;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.value.Value;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A text box that suggests values while the user types. The browser posts TEXT_CHANGED with the
 * text; the server answers with the matching suggestions (SUGGESTIONS, at most maxSuggestions,
 * matched by the similarity algorithm) as ITEMS [{"key", "text"}]. Choosing one sends its key back
 * as VALUE; the value is the object {@link #findByKey(String)} gives for it. A dynamic box asks
 * {@link #getSuggestions(String)} on every text; a static one offers a fixed set.
 */
public abstract class SuggestBox<T> extends Component implements FieldEditor<T>
{
    /**
     * Something that can be suggested: a key and the text shown in the list.
     */
    public interface Suggestion
    {
        /**
         * This key is what the browser sends back as VALUE, and what findByKey receives.
         */
        String getKey();

        String getPopupPanelText();
    }

    /**
     * How typed text matches a suggestion's text.
     */
    public enum SimilarityAlgorithm
    {
        STARTS_WITH,
        CONTAINS
    }

    /**
     * The limit is 20 by default. Zero or less means no limit (see suggest).
     */
    private int _maxSuggestions = 20;
    private SimilarityAlgorithm _similarityAlgorithm = SimilarityAlgorithm.STARTS_WITH;
    private T _value;

    protected SuggestBox(boolean dynamic)
    {
        // The dynamic flag goes to the browser only, as a misc setting. On the server, suggest
        // always calls getSuggestions.
        setMisc("dynamic", dynamic);
        setCanReceiveFocus(true);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.SUGGEST_BOX;
    }

    /**
     * The key of a value (what the browser sends back when the user chooses it).
     *
     * @param value The value.
     * @return The key.
     */
    public abstract String getKey(T value);

    /**
     * The value for a key.
     *
     * @param key The key.
     * @return The value, or null.
     */
    public abstract T findByKey(String key);

    /**
     * The candidates for a text (they are then matched and limited).
     *
     * @param textEntered The text typed so far.
     * @return The candidates.
     */
    protected abstract Collection<? extends Suggestion> getSuggestions(String textEntered);

    /**
     * The text shown for a value.
     *
     * @param value The value.
     * @return The text.
     */
    protected String getText(T value)
    {
        if (value == null)
        {
            return null;
        }
        // Suggestions show their popup text; other values show their toString.
        if (value instanceof Suggestion)
        {
            return ((Suggestion)value).getPopupPanelText();
        }
        return value.toString();
    }

    public void setMaxSuggestions(int maxSuggestions)
    {
        _maxSuggestions = maxSuggestions;
    }

    public void setSimilarityAlgorithm(SimilarityAlgorithm similarityAlgorithm)
    {
        _similarityAlgorithm = similarityAlgorithm;
    }

    /**
     * Whether suggestion texts are HTML (shown as markup) rather than plain text.
     *
     * @param containsHTML Whether the texts are HTML.
     */
    public void setContainsHTML(boolean containsHTML)
    {
        // False removes the setting (null) rather than sending false.
        setMisc("containsHTML", containsHTML ? Boolean.TRUE : null);
    }

    public void setPlaceholder(Object placeholder)
    {
        set(Property.PLACEHOLDER, placeholder);
    }

    /**
     * The suggestions that match a text: candidates whose text starts with (or contains) it,
     * ignoring case, at most maxSuggestions.
     *
     * @param text The text typed so far.
     * @return The matching suggestions.
     */
    public List<Suggestion> suggest(String text)
    {
        // The typed text is trimmed and lower-cased, and null counts as empty. Empty text matches
        // every candidate under both algorithms. Example: "Ab " matches "abcd" with STARTS_WITH.
        // getSuggestions still gets the raw text, which may be null.
        String lower = text == null ? "" : text.trim().toLowerCase();
        List<Suggestion> matches = new ArrayList<Suggestion>();
        Collection<? extends Suggestion> candidates = getSuggestions(text);
        if (candidates == null)
        {
            return matches;
        }
        for (Suggestion s : candidates)
        {
            // A candidate with null text counts as empty, so it matches only empty typed text.
            String t = s.getPopupPanelText() == null ? "" : s.getPopupPanelText().toLowerCase();
            boolean match = _similarityAlgorithm == SimilarityAlgorithm.CONTAINS ? t.contains(lower) : t.startsWith(lower);
            if (match)
            {
                matches.add(s);
                // Stops once the limit is reached, so later candidates are not examined. The
                // matches keep the candidate collection's order.
                if (_maxSuggestions > 0 && matches.size() >= _maxSuggestions)
                {
                    break;
                }
            }
        }
        return matches;
    }

    private void writeSuggestions(String text)
    {
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (Suggestion s : suggest(text))
        {
            // The linked map keeps "key" before "text" in each item sent.
            Map<String, Object> entry = new LinkedHashMap<String, Object>();
            entry.put("key", s.getKey());
            entry.put("text", s.getPopupPanelText());
            items.add(entry);
        }
        set(Property.ITEMS, items);
    }

    @Override
    public void fireEvent(ComponentEvent e)
    {
        // Typed text is answered here with suggestions. super.fireEvent is never called for
        // TEXT_CHANGED.
        if (e.getType() == EventType.TEXT_CHANGED)
        {
            Value data = e.getEventData();
            // Missing event data is passed as null, which suggest treats as empty text.
            writeSuggestions(data == null ? null : String.valueOf(data.get()));
        }
        else
        {
            super.fireEvent(e);
        }
    }

    public T getValue()
    {
        return _value;
    }

    public void setValue(T value)
    {
        // Sends both the key and the display text so the box shows the value. Null clears both.
        _value = value;
        set(Property.VALUE, value == null ? null : getKey(value));
        set(Property.TEXT, getText(value));
    }

    @Override
    protected void setFromClient(Property property, Value value)
    {
        if (property == Property.VALUE)
        {
            // A missing or empty key clears the value. Any other key gives whatever findByKey
            // returns, and null means cleared. The key and text are then sent back from the value
            // that was found, so the box shows its canonical text.
            Object key = value == null ? null : value.get();
            _value = key == null || String.valueOf(key).isEmpty() ? null : findByKey(String.valueOf(key));
            set(Property.VALUE, _value == null ? null : getKey(_value), false);
            set(Property.TEXT, getText(_value), false);
        }
        else
        {
            super.setFromClient(property, value);
        }
    }

    @Override
    protected Object getEventValue()
    {
        return _value;
    }

    public void addValueListener(ValueListener l)
    {
        addListener(EventType.VALUE_CHANGED, l);
    }

    public void removeValueListener(ValueListener l)
    {
        removeListener(EventType.VALUE_CHANGED, l);
    }

    public Component getComponent()
    {
        return this;
    }
}
