package com.ibm.tenx.ui.action;

import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.misc.IconDefinition;

/**
 * The action that creates a new object (a table's or a module's "Create").
 */
public abstract class CreateAction extends Action
{
    /**
     * Subclasses supply what creating does; the text and the add icon are preset.
     */
    protected CreateAction()
    {
        super(UIMessages.CREATE);
        setIcon(new Icon(IconDefinition.ADD_NEW));
    }
}
