/*
 * Builds a "rows" command that tells the browser which table rows to add, refetch or remove, by
 * key. The constructor creates three empty key lists, one per action, and each addKeyTo method
 * appends a key to its own list through the shared add helper, skipping a key that is already
 * listed.
 */
package com.ibm.tenx.ui.gwt.shared.command;

import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.value.ListValue;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

/**
 * Tells the browser which rows of a table to add, refetch or remove (by key).
 */
public class RowCommand extends ComponentCommand
{
    public RowCommand()
    {
        set(Property.KEYS_TO_ADD, new ListValue());
        set(Property.KEYS_TO_UPDATE, new ListValue());
        set(Property.KEYS_TO_REMOVE, new ListValue());
    }

    public void addKeyToAdd(String key)
    {
        add(Property.KEYS_TO_ADD, key);
    }

    public void addKeyToUpdate(String key)
    {
        add(Property.KEYS_TO_UPDATE, key);
    }

    public void addKeyToRemove(String key)
    {
        add(Property.KEYS_TO_REMOVE, key);
    }

    private void add(Property property, String key)
    {
        ListValue keys = (ListValue)get(property);
        Value value = new StringValue(key);
        // The check uses equals on Value objects, not on the key strings, because the list holds
        // StringValue wrappers.
        if (!keys.get().contains(value))
        {
            keys.add(value);
        }
    }

    @Override
    public String getCommand()
    {
        return "rows";
    }
}
