package com.ibm.tenx.ui;

/**
 * Named styles (CSS classes of the style sheet) a component can carry; the class name is the
 * constant's name.
 */
public enum Style
{
    BOLD,
    COMPACT,
    CONTENT,
    DESKTOP_TABLE_TITLE,
    EDIT_MODE,
    FIELD_GROUP_TITLE,
    FIELD_LABEL,
    FIRST,
    HEADING1,
    HELP_MENU,
    HELP_MENU_BAR,
    HYPERLINK_BUTTON,
    LABEL,
    LOGIN_BOX,
    LOGIN_COPYRIGHT,
    LOGIN_FIELDS,
    LOGIN_LOGO,
    LOGIN_TITLE,
    MINIMAL,
    PLAIN,
    QUICK_FILTER_BUTTON,
    RADIO_BUTTON,
    REQUIRED_FIELD_INDICATOR_TEXT,
    ROW_STRIPING,
    SELECTED,
    STRONG,
    SUBTLE_TEXT,
    SUMMARY,
    SUPER_COMPACT,
    TAB,
    TABLE,
    TEXT_ONLY,
    TITLE,
    TOP_BANNER_MENU_BAR,
    UPDATED,
    WITH_GROUPS;

    /**
     * The CSS class name.
     *
     * @return The name.
     */
    public String getName()
    {
        // The constant's name is the CSS class unchanged. Renaming a constant breaks the style
        // sheet rules that match it.
        return name();
    }
}
