package com.ibm.tenx.ui.action;

import com.ibm.tenx.db.Entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An action on data (the rows selected in a table, the object of a form). It is enabled only while
 * it has data and every entity of the data meets its enablement expression (if it has one).
 */
public abstract class DataAction<T> extends Action
{
    /**
     * Never null; always a private copy of what setData received.
     */
    private List<T> _data = new ArrayList<T>();
    private EnablementExpression _enablementExpression;

    protected DataAction(Object text)
    {
        super(text);
        // With no data yet, the action starts disabled.
        updateEnabled();
    }

    public void setData(Collection<? extends T> data)
    {
        // Null clears the data, which disables the action.
        _data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        updateEnabled();
    }

    public List<T> getData()
    {
        // A copy, so callers cannot change the action's data.
        return new ArrayList<T>(_data);
    }

    public void setEnablementExpression(EnablementExpression enablementExpression)
    {
        _enablementExpression = enablementExpression;
        updateEnabled();
    }

    public EnablementExpression getEnablementExpression()
    {
        return _enablementExpression;
    }

    /**
     * Whether the action may run on its current data.
     *
     * @return Whether it is enabled for the data.
     */
    protected boolean isEnabledFor()
    {
        if (_data.isEmpty())
        {
            return false;
        }
        if (_enablementExpression != null)
        {
            for (T item : _data)
            {
                // Only entities are checked; other items never disable the action.
                if (item instanceof Entity && !_enablementExpression.evaluate((Entity)item))
                {
                    return false;
                }
            }
        }
        return true;
    }

    protected void updateEnabled()
    {
        setEnabled(isEnabledFor());
    }
}
