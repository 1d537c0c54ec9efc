/*
 * Maps each property a component sends to the browser to the short name used as its JSON key.
 * getName gives that name, and forName turns a name read back from JSON into its constant by a
 * linear search.
 */
package com.ibm.tenx.ui.gwt.shared.property;

/**
 * The properties a component writes for the browser. Each has the short name used as the JSON key
 * (COMPONENT_ID is "cid", the same name as the page-id request parameter and cookie).
 */
public enum Property
{
    /**
     * ComponentUpdate.getId and setId read and write the component's id under this key.
     */
    COMPONENT_ID("cid"),
    COMPONENT_TYPE("type"),
    COMPONENTS("components"),
    COMMANDS("commands"),
    SERIAL_NUMBER("serialNumber"),
    LOCALE("locale"),
    POLLING_ENABLED("pollingEnabled"),
    /**
     * FORCE_GET, URL, TARGET and APPEND carry the arguments of ReloadCommand, NavigationCommand
     * and FetchCommand.
     */
    FORCE_GET("forceGet"),
    URL("url"),
    TARGET("target"),
    APPEND("append"),
    /**
     * RowCommand starts these three keys as empty lists and adds row keys to them as StringValues.
     */
    KEYS_TO_ADD("keysToAdd"),
    KEYS_TO_UPDATE("keysToUpdate"),
    KEYS_TO_REMOVE("keysToRemove"),
    VISIBLE("visible"),
    ENABLED("enabled"),
    STYLE("style"),
    STYLES("styles"),
    INLINE_STYLE("inlineStyle"),
    WIDTH("width"),
    HEIGHT("height"),
    MIN_WIDTH("minWidth"),
    MIN_HEIGHT("minHeight"),
    MAX_WIDTH("maxWidth"),
    MAX_HEIGHT("maxHeight"),
    MARGIN_TOP("marginTop"),
    MARGIN_RIGHT("marginRight"),
    MARGIN_BOTTOM("marginBottom"),
    MARGIN_LEFT("marginLeft"),
    PADDING_TOP("paddingTop"),
    PADDING_RIGHT("paddingRight"),
    PADDING_BOTTOM("paddingBottom"),
    PADDING_LEFT("paddingLeft"),
    BORDER("border"),
    BACKGROUND_COLOR("backgroundColor"),
    COLOR("color"),
    FONT("font"),
    CURSOR("cursor"),
    OVERFLOW("overflow"),
    WHITESPACE("whitespace"),
    HORIZONTAL_ALIGNMENT("horizontalAlignment"),
    VERTICAL_ALIGNMENT("verticalAlignment"),
    ORIENTATION("orientation"),
    POSITION("position"),
    TOOLTIP("tooltip"),
    TITLE("title"),
    TEXT("text"),
    HTML("html"),
    LABEL("label"),
    ALTERNATIVE_TEXT("alternativeText"),
    ATTRIBUTES("attributes"),
    ARIA_ATTRIBUTES("ariaAttributes"),
    TAB_INDEX("tabIndex"),
    CAN_RECEIVE_FOCUS("canReceiveFocus"),
    VALUE("value"),
    PLACEHOLDER("placeholder"),
    REQUIRED("required"),
    READ_ONLY("readOnly"),
    EDITABLE("editable"),
    /**
     * StringField sets this on the field, and on a text box, text area or password editor, only
     * when its length is above zero.
     */
    MAX_LENGTH("maxLength"),
    ERROR("error"),
    ITEMS("items"),
    SELECTED_ITEMS("selectedItems"),
    SELECTED_KEYS("selectedKeys"),
    SELECTED_INDEX("selectedIndex"),
    MULTIPLE_SELECT("multipleSelect"),
    ICON("icon"),
    ICON_DEFINITION("iconDefinition"),
    SIZE("size"),
    PRIMARY("primary"),
    MENU("menu"),
    NAME("name"),
    KEY("key"),
    DRAGGABLE("draggable"),
    DRAG_TEXT("dragText"),
    DROPPABLE("droppable"),
    EXPANDED("expanded"),
    EXPANDABLE("expandable"),
    EXPANDABLE_COLUMN_INDEX("expandableColumnIndex"),
    MODAL("modal"),
    CLOSABLE("closable"),
    MOVABLE("movable"),
    RESIZABLE("resizable"),
    BUTTONS("buttons"),
    CONTENT("content"),
    NORTH("north"),
    SOUTH("south"),
    EAST("east"),
    WEST("west"),
    CENTER("center"),
    LEFT("left"),
    RIGHT("right"),
    TOP("top"),
    BOTTOM("bottom"),
    SPLIT_POSITION("splitPosition"),
    COLUMNS("columns"),
    COLUMN_WIDTHS("columnWidths"),
    CELL_LAYOUT("cellLayout"),
    SPACING("spacing"),
    MIN("min"),
    MAX("max"),
    FORMAT("format"),
    TIME_ZONE("timeZone"),
    SCROLLABLE("scrollable"),
    SORTABLE("sortable"),
    TABLE_COLUMNS("tableColumns"),
    TABLE_LAYOUT("tableLayout"),
    ORDER_BY("orderBy"),
    FOCUSED_CELL("focusedCell"),
    ROW_STYLES("rowStyles"),
    ROW_VALUES("rowValues"),
    SELECTABLE("selectable"),
    SELECTION_STYLE("selectionStyle"),
    HEADER_VISIBLE("headerVisible"),
    HYPERLINK("hyperlink"),
    DEFINITION("definition"),
    /**
     * SingleSelectField.setValueChangedDelay puts its milliseconds here on the editor component.
     */
    DELAY("delay"),
    PROGRESS("progress"),
    WINDOWS("windows"),
    STYLE_SHEETS("styleSheets"),
    TEXT_DIRECTION("textDirection"),
    DEFAULT_TEXT_DIRECTION("defaultTextDirection"),
    ENGINE("engine"),
    LAYOUT_DATA("layoutData"),
    CONTEXT_MENU("contextMenu"),
    X("x"),
    Y("y"),
    Z_INDEX("zIndex"),
    MISC("misc");

    /**
     * The JSON key; forName compares against this field.
     */
    private String _name;

    private Property(String name)
    {
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    /**
     * The property with the given JSON name.
     *
     * @param name A JSON name.
     * @return The property, or null if none has that name.
     */
    public static Property forName(String name)
    {
        // values() returns a fresh array on each call, so every lookup copies the constants and
        // scans them in declaration order. The first match wins. A null name matches nothing,
        // because equals(null) is false.
        for (Property p : values())
        {
            if (p._name.equals(name))
            {
                return p;
            }
        }
        // An unknown name such as "colour" gives null, so callers must check the result before
        // using it.
        return null;
    }
}
