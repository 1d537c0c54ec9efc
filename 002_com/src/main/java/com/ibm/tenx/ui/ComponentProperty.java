package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.value.Value;

/**
 * A value object a component can hold in a property (an extent, a color, an enum of appearance
 * choices ...): it knows how the browser gets it.
 */
public interface ComponentProperty
{
    /**
     * Turns this object into the form the component's property carries to the browser.
     */
    Value toValue();
}
