/*
 * Lists icon glyphs and turns each into a CSS class name, which toValue sends to the browser as a
 * string value.
 */
package com.ibm.tenx.ui.misc;

import com.ibm.tenx.ui.ComponentProperty;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

/**
 * Glyphs of the icon font; the browser gets the glyph's CSS class name ("icon-settings-manage").
 */
public enum IconDefinition implements ComponentProperty
{
    ADD_NEW,
    BACK_LEFT_PREVIOUS,
    CARET_DOWN,
    CARET_RIGHT,
    CARET_UP,
    CHAT_IM,
    CLOSE_CANCEL_ERROR,
    COLLABORATE_GROUP,
    DATABASE_SERVER,
    DEBUG,
    EMAIL,
    FILTER,
    GAUGE,
    INFO_MOREINFO,
    LOCK_SECURE,
    NEXT_RIGHT_FORWARD,
    PLAY_DEMO_START,
    REMOVE_DELETE,
    REPORT,
    RUN_RUNNING,
    SETTINGS,
    SETTINGS_MANAGE,
    SUCCESS_CONFIRMATION,
    USER_PROFILE,
    VIEW,
    WARNING;

    /**
     * The class is "icon-" plus the lower-case name with underscores as hyphens: SETTINGS_MANAGE
     * gives "icon-settings-manage".
     */
    public String getCSS()
    {
        return "icon-" + name().toLowerCase().replace('_', '-');
    }

    /**
     * Goes through getCSS, so the browser gets the same class name a server-side caller sees.
     */
    public Value toValue()
    {
        return new StringValue(getCSS());
    }
}
