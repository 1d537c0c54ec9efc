/*
 * Holds text read from XML unchanged. Every constructor chains into the nine-argument one. The
 * shorter ones pass length 0, no format, no legacy name, no editor type and no default. Only the
 * editor type and the null text can change after construction.
 */
package com.ibm.tenx.db.metadata.property;

import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.db.metadata.MetadataElement;
import com.ibm.tenx.db.metadata.MetadataType;
import com.ibm.tenx.ui.form.field.StringField;

import java.text.Format;

/**
 * A text property, optionally limited in length and checked by a format.
 */
public class StringProperty extends MetadataProperty<String>
{
    /**
     * The shorter constructors pass 0 here. TableDefinition passes 30 for its names.
     */
    private final int _length;
    private final Format _format;
    /**
     * This field is not final, so setEditorType can replace it after construction.
     */
    private StringField.EditorType _editorType;
    private String _nullText;

    public StringProperty(MetadataType ownerType, String name, Message label, boolean required)
    {
        this(ownerType, name, label, required, 0);
    }

    public StringProperty(MetadataType ownerType, String name, Message label, boolean required, int length)
    {
        this(ownerType, name, label, required, length, null);
    }

    public StringProperty(MetadataType ownerType, String name, Message label, boolean required, int length, Format format)
    {
        // This constructor passes null for the legacy name, editor type and default, so getDefault
        // returns null.
        this(ownerType, name, null, label, required, length, format, null, null);
    }

    /**
     * @param legacyName another XML attribute name the property is also read from, or null
     */
    public StringProperty(MetadataType ownerType, String name, String legacyName, Message label, boolean required, int length, Format format, StringField.EditorType editorType, String defaultValue)
    {
        super(ownerType, name, label, required);
        _legacyName = legacyName;
        _length = length;
        _format = format;
        _editorType = editorType;
        setDefault(defaultValue);
    }

    /**
     * This field is declared after the constructor but is still assigned there once; field order
     * does not matter in Java.
     */
    private final String _legacyName;

    public String getLegacyName()
    {
        return _legacyName;
    }

    public int getLength()
    {
        return _length;
    }

    public Format getFormat()
    {
        return _format;
    }

    public StringField.EditorType getEditorType()
    {
        return _editorType;
    }

    public void setEditorType(StringField.EditorType editorType)
    {
        _editorType = editorType;
    }

    public String getNullText()
    {
        return _nullText;
    }

    public void setNullText(String nullText)
    {
        _nullText = nullText;
    }

    @Override
    public Object parse(MetadataElement owner, String text)
    {
        // The text is kept as it is, without trimming. An empty attribute therefore stores ""
        // rather than nothing, unlike the blank handling of AttributeProperty.
        return text;
    }
}
