package com.ibm.tenx.app.ui.misc;

import com.ibm.tenx.db.metadata.Attribute;

/**
 * Offers the attributes with a single value (no collections).
 */
public class NonCollectionsAttributeFilter
    extends DefaultAttributeFilter
{
    public NonCollectionsAttributeFilter()
    {
    }

    @Override
    public boolean isValidToDisplay(Attribute attribute)
    {
        // The superclass check comes first, so null never reaches isCollection. The inherited
        // getFilter returns this, so collections stay hidden at every depth.
        return super.isValidToDisplay(attribute) && !attribute.isCollection();
    }
}
