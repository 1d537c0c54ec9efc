package com.ibm.tenx.app.ui.misc;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.metadata.Attribute;

/**
 * Decides which attributes may be chosen (in attribute lists, trees and dialogs).
 */
public interface AttributeFilter
{
    /**
     * @return true if the attribute is offered for choice
     */
    public boolean isValidToDisplay(Attribute attribute);

    /**
     * @throws ValidationException if the attribute may not be chosen
     */
    public void validate(Attribute attribute)
        throws ValidationException;

    /**
     * @return the filter for the attributes reached through the attribute (the children of its
     *         node in an attribute tree)
     */
    public AttributeFilter getFilter(Attribute attribute);
}
