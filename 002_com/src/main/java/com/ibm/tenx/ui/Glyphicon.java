/*
 * Shows one glyphicon glyph, named by the enum constant and turned into the matching CSS class.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * A glyph of the glyphicon font.
 */
public class Glyphicon extends Component
{
    public enum Glyphicons
    {
        PLUS,
        MINUS,
        REMOVE,
        OK;

        /**
         * PLUS gives "glyphicon-plus".
         */
        public String getCSS()
        {
            return "glyphicon-" + name().toLowerCase();
        }
    }

    /**
     * The same class string goes into NAME and into the styles, beside the base "glyphicon" style.
     */
    public Glyphicon(Glyphicons glyph)
    {
        set(Property.NAME, glyph.getCSS());
        addStyle("glyphicon");
        addStyle(glyph.getCSS());
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.ICON;
    }
}
