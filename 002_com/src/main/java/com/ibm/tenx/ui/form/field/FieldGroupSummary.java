package com.ibm.tenx.ui.form.field;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.form.Form;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A short account of what a field group holds, shown in the group's header: a line per visible
 * field of the group (its label and formatted value, what the field's summarizer makes of it, or
 * the summary set for it), lines set under a key, and lines added. Fields can be left out
 * (exclude) or summarized although they are not in the group (include).
 */
public class FieldGroupSummary extends FlowPanel
{
    private static final long serialVersionUID = 1L;

    /**
     * Read only when a summary is constructed; changing it leaves existing summaries as they are.
     */
    private static boolean s_displayLabelsByDefault;

    /**
     * Makes the summary of one field (null: the field adds nothing).
     */
    public interface FieldSummarizer extends Serializable
    {
        public Object getSummary(Form form, FieldGroup group, Field<Object> field);
    }

    private List<Field<?>> _included = new ArrayList<Field<?>>();
    private Set<Field<?>> _excluded = new HashSet<Field<?>>();
    private Map<Field<?>, FieldSummarizer> _summarizers = new HashMap<Field<?>, FieldSummarizer>();
    private Map<Field<?>, Object> _summariesByField = new HashMap<Field<?>, Object>();
    private Map<String, Object> _summariesByKey = new LinkedHashMap<String, Object>();
    private List<Object> _added = new ArrayList<Object>();
    private boolean _displayLabels = s_displayLabelsByDefault;
    private Form _form;
    private FieldGroup _group;

    public FieldGroupSummary()
    {
        addStyle(FieldGroupSummary.class.getSimpleName());
    }

    /**
     * Whether the default field summaries start with the field's label (for summaries made later).
     *
     * @param display Whether labels are shown.
     */
    public static void setDisplayLabelsByDefault(boolean display)
    {
        s_displayLabelsByDefault = display;
    }

    /**
     * Summarize this field too (also if it is not in the group).
     *
     * @param field The field.
     */
    public void include(Field<?> field)
    {
        // Including undoes an exclusion, and a field is listed once however often it is included.
        _excluded.remove(field);
        if (!_included.contains(field))
        {
            _included.add(field);
        }
        show();
    }

    /**
     * Leave this field out of the summary.
     *
     * @param field The field.
     */
    public void exclude(Field<?> field)
    {
        _included.remove(field);
        _excluded.add(field);
        show();
    }

    /**
     * Summarize this field with a summarizer (it is included).
     *
     * @param field The field.
     * @param summarizer The summarizer.
     */
    public void setSummarizer(Field<?> field, FieldSummarizer summarizer)
    {
        _summarizers.put(field, summarizer);
        include(field);
    }

    /**
     * Set the summary of a field (text or a component); null returns to its default summary.
     *
     * @param field The field.
     * @param summary The summary.
     */
    public void setSummary(Field<?> field, Object summary)
    {
        if (summary == null)
        {
            _summariesByField.remove(field);
        }
        else
        {
            _summariesByField.put(field, summary);
        }
        show();
    }

    /**
     * Set the summary shown under a key (text or a component); null shows nothing under it.
     *
     * @param key The key.
     * @param summary The summary.
     */
    public void setSummary(String key, Object summary)
    {
        // An existing key keeps its place in the LinkedHashMap; only its value changes.
        _summariesByKey.put(key, summary); // null leaves the key's place empty
        show();
    }

    /**
     * Add a line (a component or a message); a String is the key of a line set later with
     * setSummary(key, summary), shown in the order the keys were added.
     *
     * @param summary The line or key.
     */
    public void add(Object summary)
    {
        if (summary instanceof String)
        {
            // A string only reserves its key's place in the line order, and a value already set
            // stays. No show() is needed since the reserved line is null.
            if (!_summariesByKey.containsKey(summary))
            {
                _summariesByKey.put((String)summary, null);
            }
            return;
        }
        _added.add(summary);
        show();
    }

    @Override
    public void add(Component summary)
    {
        add((Object)summary);
    }

    /**
     * Remove the lines set under keys and added.
     */
    @Override
    public void removeAll()
    {
        // Per-field summaries, summarizers, inclusions and exclusions stay.
        _summariesByKey.clear();
        _added.clear();
        show();
    }

    /**
     * Make the summary again from the current values of the fields of a group.
     *
     * @param form The form of the group.
     * @param group The group.
     */
    void update(Form form, FieldGroup group)
    {
        _form = form;
        _group = group;
        show();
    }

    @SuppressWarnings("unchecked")
    private void show()
    {
        // super.removeAll() clears only what is displayed; this class's removeAll() would also
        // drop the keyed and added lines.
        super.removeAll();

        List<Field<?>> fields = new ArrayList<Field<?>>();
        // Before the first update() there is no group, so only included fields are listed.
        if (_group != null)
        {
            for (Field<?> field : _group.getFields())
            {
                if (!_excluded.contains(field))
                {
                    fields.add(field);
                }
            }
        }
        for (Field<?> field : _included)
        {
            if (!fields.contains(field))
            {
                fields.add(field);
            }
        }

        for (Field<?> field : fields)
        {
            Object summary;
            // A summary set for the field wins over the field's visibility and its summarizer, so
            // it shows even for a hidden field.
            if (_summariesByField.containsKey(field))
            {
                summary = _summariesByField.get(field);
            }
            else if (!field.isVisible())
            {
                summary = null;
            }
            else if (_summarizers.containsKey(field))
            {
                summary = _summarizers.get(field).getSummary(_form, _group, (Field<Object>)field);
            }
            else
            {
                // An empty formatted value adds no line. With labels on, a field labelled Status
                // holding Open gives "Status: Open".
                String text = field.getFormattedValue(field.getValue());
                summary = text.isEmpty() ? null : (_displayLabels && field.getLabel() != null ? field.getLabel() + ": " + text : text);
            }
            addLine(summary);
        }
        for (Object summary : _summariesByKey.values())
        {
            addLine(summary);
        }
        for (Object summary : _added)
        {
            addLine(summary);
        }
    }

    private void addLine(Object summary)
    {
        if (summary == null)
        {
            return;
        }
        Component line;
        if (summary instanceof Component)
        {
            line = (Component)summary;
        }
        else
        {
            line = new Label(summary);
            line.addStyle(Style.SUMMARY);
        }
        // super.add is used because this class's add(Component) would store the line in _added.
        super.add(line);
    }
}
