package com.ibm.cc.util;

/**
 * Shortens texts shown as labels (column headers, tree nodes, list items) so they fit the layout.
 */
public class TruncateUIString
{
    /** Longest label shown in full. */
    public static final int MAX_LENGTH = 50;

    private static final String ELLIPSIS = "...";

    private TruncateUIString()
    {
    }

    /**
     * The text, cut to {@link #MAX_LENGTH} characters ending in "..." when it is longer.
     */
    public static String truncate(String text)
    {
        // MAX_LENGTH and ELLIPSIS are the only values passed; StringUtil.truncateString does the
        // cut itself.
        return StringUtil.truncateString(text, MAX_LENGTH, ELLIPSIS);
    }
}
