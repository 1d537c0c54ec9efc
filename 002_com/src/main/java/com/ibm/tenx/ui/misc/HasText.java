package com.ibm.tenx.ui.misc;

/**
 * Something that shows a text (String or Message).
 */
public interface HasText
{
    /**
     * Either a String or a Message.
     */
    Object getText();

    void setText(Object text);
}
