package com.ibm.tenx.ui.misc;

/**
 * Something that lazily shows content under a title, e.g. a tab.
 */
public interface HasContent
{
    /**
     * The text shown for the content, such as a tab's label.
     */
    String getTitle();

    boolean isEnabled();

    Object getTooltip();
}
