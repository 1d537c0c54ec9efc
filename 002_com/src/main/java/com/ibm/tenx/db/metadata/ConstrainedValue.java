package com.ibm.tenx.db.metadata;

import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.tenx.db.metadata.property.BooleanProperty;
import com.ibm.tenx.db.metadata.property.StringProperty;

/**
 * One of the values an attribute is constrained to: the stored code and the text displayed for
 * it. For boolean attributes stored as codes, true-value marks the code that means true.
 */
public class ConstrainedValue extends MetadataElement
{
    public static final StringProperty CODE = new StringProperty(MetadataType.CONSTRAINED_VALUE, "code", MetadataMessages.CODE, true);

    public static final StringProperty DISPLAY = new StringProperty(MetadataType.CONSTRAINED_VALUE, "display", MetadataMessages.DISPLAY, true);

    public static final BooleanProperty TRUE_VALUE = new BooleanProperty(MetadataType.CONSTRAINED_VALUE, "true-value", MetadataMessages.TRUE_VALUE, false);

    public ConstrainedValue(MetadataRepository repository)
    {
        super(MetadataType.CONSTRAINED_VALUE, repository);
    }

    public String getCode()
    {
        return getValue(CODE);
    }

    public String getDisplay()
    {
        return getDisplay(true);
    }

    /**
     * The display text; translated with the key "&lt;attribute identifier&gt;.&lt;display&gt;",
     * e.g. "entity.Alert.attributes.severity.High".
     */
    public String getDisplay(boolean translated)
    {
        String display = getValue(DISPLAY);
        // Without display text, the code itself is shown and translated.
        if (display == null)
        {
            display = getCode();
        }
        // Only an element with a parent is translated, because the key is built from the parent's
        // identifier. The untranslated text is passed along with the key.
        if (translated && getParent() != null && display != null)
        {
            display = new EnglishMessage(getParent().getIdentifier().getId() + "." + display, display).translate();
        }
        return display;
    }

    public boolean isTrueValue()
    {
        // An unset flag counts as false.
        return getBoolean(TRUE_VALUE);
    }

    @Override
    public String toString()
    {
        // Shows the translated display text.
        return getDisplay();
    }
}
