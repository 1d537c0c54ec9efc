package com.ibm.tenx.app.ui.misc;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.db.metadata.Attribute;

/**
 * Offers every attribute; subclasses narrow isValidToDisplay, and validate refuses what is not
 * offered.
 */
public class DefaultAttributeFilter
    implements AttributeFilter
{
    public DefaultAttributeFilter()
    {
    }

    @Override
    public boolean isValidToDisplay(Attribute attribute)
    {
        // Null is never offered, so validate always refuses null.
        return attribute != null;
    }

    /**
     * The same filter applies below every attribute.
     */
    @Override
    public AttributeFilter getFilter(Attribute attribute)
    {
        return this;
    }

    @Override
    public void validate(Attribute attribute)
        throws ValidationException
    {
        // Validation follows isValidToDisplay, so a subclass that hides an attribute also refuses
        // it.
        if (!isValidToDisplay(attribute))
        {
            // A null attribute passes a null label.
            throw new ValidationException(AppMessages.ATTRIBUTE_X_IS_NOT_ALLOWED_HERE.args(attribute == null ? null : attribute.getLabel()));
        }
    }
}
