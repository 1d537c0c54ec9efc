/*
 * Builds rows for a field group summary. Each row is a panel holding a label-styled key and a
 * summary-styled value, optionally marked for indentation. The list overload passes each item to
 * the single-row overload in list order.
 */
package com.ibm.cc.ui.misc.form;

import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.form.field.FieldGroupSummary;

import java.util.List;

public class SummaryUtil
{
    private SummaryUtil()
    {
        /* prevent instantiation */
    }

    /**
     * Holds one key, value and indent flag for the list overload of addSummary.
     */
    public static class SummaryItem
    {
        private Object key;
        private Object value;
        private boolean indent;

        public SummaryItem(Object key, Object value, boolean indent)
        {
            this.key = key;
            this.value = value;
            this.indent = indent;
        }

        public Object getKey()
        {
            return key;
        }

        public Object getValue()
        {
            return value;
        }

        public boolean isIndent()
        {
            return indent;
        }
    }

    public static void addSummary(FieldGroupSummary sum, List<SummaryItem> values)
    {
        // A null list adds nothing.
        if (values != null)
        {
            for (SummaryItem kv : values)
            {
                addSummary(sum, kv.getKey(), kv.getValue(), kv.isIndent());
            }
        }
    }

    public static void addSummary(FieldGroupSummary sum, Object label, Object value, boolean indent)
    {
        FlowPanel fp = new FlowPanel();
        Label l;

        l = new Label(label);
        l.addStyle(Style.LABEL);
        fp.add(l);

        // Boolean values show as the yes/no messages instead of true/false, so Boolean.TRUE
        // renders UIMessages.YES.
        if (value instanceof Boolean)
        {
            l = new Label(((Boolean)value) ? UIMessages.YES : UIMessages.NO);
        }
        else
        {
            l = new Label(value);
        }
        l.addStyle(Style.SUMMARY);
        fp.add(l);

        if (indent)
        {
            // The style name is passed as a plain string.
            fp.addStyle("INDENT");
        }

        sum.add(fp);
    }
}
