package com.ibm.tenx.ui.gwt.shared;

/**
 * The kinds of event a browser posts (as the "type" of a ComponentEvent) and that components
 * register their listeners under.
 */
public enum EventType
{
    /**
     * Each event the browser posts carries one of these as its type; ComponentEvent.toString
     * prints the constant's name.
     */
    ACTION_PERFORMED,
    VALUE_CHANGED,
    SELECTION_CHANGED,
    PROPERTY_CHANGED,
    FOCUS_GAINED,
    FOCUS_LOST,
    KEY_PRESSED,
    COLUMN_CLICKED,
    COLUMN_RESIZED,
    COLUMN_REPOSITIONED,
    NODE_EXPANDED,
    NODE_COLLAPSED,
    SCROLL_HEIGHT_REACHED,
    TABLE_CHANGED,
    DRAG_STARTED,
    DRAG_STOPPED,
    COMPONENT_DROPPED,
    COMPONENT_EXPANDED,
    COMPONENT_RESIZED,
    WINDOW_CLOSING,
    WINDOW_CLOSED,
    REFRESHED,
    /** The user typed into a suggest box (data: the text); the server answers with suggestions. */
    TEXT_CHANGED,
    /** A poll: no component event, only the pending server updates are wanted. */
    GET_UPDATES
}
