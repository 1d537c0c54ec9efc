package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * An icon (a question mark unless another is given) whose help pops up while the mouse is over it.
 */
public class HoverHelpIcon extends Component
{
    public HoverHelpIcon(Object help)
    {
        this(Icon.questionMark(), help);
    }

    public HoverHelpIcon(Icon icon, Object help)
    {
        set(Property.ICON, icon);
        set(Property.CONTENT, help);
    }

    @Override
    protected ComponentType getType()
    {
        // Uses the same type as HoverHelp; here the icon is what the mouse must be over.
        return ComponentType.HOVER_HELP;
    }

    public Icon getIcon()
    {
        return (Icon)get(Property.ICON);
    }

    /**
     * The panel that pops up (the help, shown as a label unless it is a component).
     *
     * @return The panel.
     */
    public Component getMouseoverPanel()
    {
        Object help = get(Property.CONTENT);
        // Text is wrapped in a Label on the first call, and the Label is stored back, so later
        // calls return the same panel.
        if (!(help instanceof Component))
        {
            Component panel = new Label(help);
            set(Property.CONTENT, panel);
            return panel;
        }
        return (Component)help;
    }

    /**
     * Text set here replaces any panel; the next getMouseoverPanel call wraps it again.
     */
    public void setMouseoverPanelText(Object text)
    {
        set(Property.CONTENT, text);
    }
}
