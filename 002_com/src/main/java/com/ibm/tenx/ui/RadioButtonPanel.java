package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel of radio buttons laid out side by side or one under the other.
 */
public class RadioButtonPanel extends Panel
{
    public enum RadioButtonLayout
    {
        HORIZONTAL,
        VERTICAL
    }

    private RadioButtonLayout _layout;

    public RadioButtonPanel(RadioButtonLayout layout)
    {
        _layout = layout;
        // The layout must not be null, because name() would throw. The style follows the layout,
        // e.g. VERTICAL gives RADIO_BUTTONS_VERTICAL.
        addStyle("RADIO_BUTTONS_" + layout.name());
    }

    @Override
    protected ComponentType getType()
    {
        return _layout == RadioButtonLayout.HORIZONTAL ? ComponentType.HORIZONTAL_PANEL : ComponentType.VERTICAL_PANEL;
    }

    public RadioButtonLayout getLayout()
    {
        return _layout;
    }

    /**
     * The radio buttons of the panel.
     *
     * @return The buttons.
     */
    public List<RadioButton<?>> getRadioButtons()
    {
        // Builds a new list on every call. It holds only the radio buttons among getComponents, in
        // that order, and skips other components.
        List<RadioButton<?>> buttons = new ArrayList<RadioButton<?>>();
        for (Component c : getComponents())
        {
            if (c instanceof RadioButton)
            {
                buttons.add((RadioButton<?>)c);
            }
        }
        return buttons;
    }
}
