package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;

/**
 * A multi-line editor for code or markup (spaces are kept as typed).
 */
public class CodeEditor extends TextComponent<String>
{
    public CodeEditor()
    {
        // Trimming is off, so leading and trailing spaces such as indentation survive as typed.
        setTrimSpaces(false);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.CODE_EDITOR;
    }

    public String getValue()
    {
        return getText();
    }

    public void setValue(String value)
    {
        setText(value);
    }
}
