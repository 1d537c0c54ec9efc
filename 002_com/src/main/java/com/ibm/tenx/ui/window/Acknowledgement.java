package com.ibm.tenx.ui.window;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.page.Page;

/**
 * A short message that appears over the page for a moment ("Changes saved."). The browser removes
 * it after the delay; the server does not keep it on the page once it was sent.
 */
public class Acknowledgement extends Component
{
    /**
     * Milliseconds; used only when there is no current page.
     */
    private static final int DEFAULT_DELAY = 3000;

    /**
     * Private: acknowledgements are made only through show, which adds them to the current page.
     */
    private Acknowledgement(Object message, int delay, boolean waitUntilMouseMoves)
    {
        set(Property.TEXT, message);
        set(Property.DELAY, delay);
        setMisc("waitUntilMouseMoves", waitUntilMouseMoves);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.ACKNOWLEDGEMENT;
    }

    public Object getMessage()
    {
        return get(Property.TEXT);
    }

    /**
     * Show a message on the current page for the page's usual time.
     *
     * @param message The message (String or Message).
     */
    public static void show(Object message)
    {
        Page page = Page.currentPage();
        // The delay and the mouse wait come from the page's behavior defaults.
        int delay = page != null ? page.getBehaviorDefaults().getAcknowledgementDelay() : DEFAULT_DELAY;
        boolean wait = page != null && page.getBehaviorDefaults().shouldWaitUntilMouseMovesBeforeFadingOutAcknowledgements();
        show(message, delay, wait);
    }

    /**
     * Show a message on the current page.
     *
     * @param message The message.
     * @param delay How long it stays (ms).
     * @param waitUntilMouseMoves Whether the time starts only once the user moves the mouse.
     */
    public static void show(Object message, int delay, boolean waitUntilMouseMoves)
    {
        Page page = Page.currentPage();
        // With no current page this fails instead of dropping the message.
        if (page == null)
        {
            throw new IllegalStateException("No current page to show " + message + " on");
        }
        page.addWindow(new Acknowledgement(message, delay, waitUntilMouseMoves));
    }
}
