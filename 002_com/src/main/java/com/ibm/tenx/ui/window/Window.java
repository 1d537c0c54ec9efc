package com.ibm.tenx.ui.window;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.event.EventListener;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.event.ComponentEvent;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.page.Page;

/**
 * A window floating over the page (dialogs, splash windows). Showing it puts it into the page's
 * window container; closing it takes it out and tells the window listeners whether it was
 * cancelled. The browser's close box posts WINDOW_CLOSING: closing listeners may keep the window
 * open, else it closes as cancelled.
 */
public abstract class Window extends Component
{
    private boolean _splash;
    /**
     * Set by close and cleared by show, so a second close does not notify the listeners again.
     */
    private boolean _closed;

    /**
     * Starts hidden; show() puts it on a page.
     */
    protected Window(Object title, int width, int height, boolean modal, boolean closable, boolean movable, boolean resizable)
    {
        setTitle(title);
        setWidth(width);
        setHeight(height);
        set(Property.MODAL, modal);
        set(Property.CLOSABLE, closable);
        set(Property.MOVABLE, movable);
        set(Property.RESIZABLE, resizable);
        set(Property.VISIBLE, Boolean.FALSE, false);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.WINDOW;
    }

    public void setTitle(Object title)
    {
        set(Property.TITLE, title);
    }

    public Object getTitle()
    {
        return get(Property.TITLE);
    }

    public void setContent(Component content)
    {
        set(Property.CONTENT, content);
    }

    public Component getContent()
    {
        return (Component)get(Property.CONTENT);
    }

    public void setClosable(boolean closable)
    {
        set(Property.CLOSABLE, closable);
    }

    public void setResizable(boolean resizable)
    {
        set(Property.RESIZABLE, resizable);
    }

    public void setMaximizable(boolean maximizable)
    {
        setMisc("maximizable", maximizable);
    }

    public void setMinimizable(boolean minimizable)
    {
        setMisc("minimizable", minimizable);
    }

    /**
     * Put the window in front of the page's other windows.
     */
    public void bringToFront()
    {
        Page page = getPage();
        // Removing and re-adding it moves it in front of the page's other windows. A window not
        // shown on the page is left alone.
        if (page != null && getParent() == page.getWindowContainer())
        {
            page.removeWindow(this);
            page.addWindow(this);
        }
    }

    public void setSplash(boolean splash)
    {
        _splash = splash;
    }

    /**
     * Whether this is a splash window (shown once while a page loads, not kept on the page).
     *
     * @return Whether it is a splash window.
     */
    public boolean isSplash()
    {
        return _splash;
    }

    @Override
    public void setVisible(boolean visible)
    {
        if (visible)
        {
            show();
        }
        else
        {
            hide();
        }
    }

    /**
     * Show the window on the current page.
     */
    public void show()
    {
        // A closed window can be shown again and then closed again.
        _closed = false;
        Page page = getPage();
        if (page == null)
        {
            throw new IllegalStateException("No page to show " + this + " on");
        }
        page.addWindow(this);
        set(Property.VISIBLE, null);
    }

    /**
     * Take the window off the page without telling the listeners.
     */
    public void hide()
    {
        set(Property.VISIBLE, Boolean.FALSE);
        // Does not mark the window closed, so a later close() still notifies listeners.
        removeFromParent();
    }

    public boolean isClosed()
    {
        return _closed;
    }

    /**
     * Close the window as cancelled.
     */
    public void close()
    {
        // The no-argument close counts as cancelled.
        close(true);
    }

    /**
     * Close the window and tell the listeners.
     *
     * @param cancelled Whether the window was dismissed rather than confirmed.
     */
    public void close(boolean cancelled)
    {
        close(true, cancelled);
    }

    /**
     * Close the window.
     *
     * @param notifyListeners Whether to tell the window listeners.
     * @param cancelled Whether the window was dismissed rather than confirmed.
     */
    public void close(boolean notifyListeners, boolean cancelled)
    {
        // A second close does nothing, so listeners hear of each showing at most once.
        if (_closed)
        {
            return;
        }
        _closed = true;
        // Hidden before the listeners run, so a listener that shows the window again is not
        // undone.
        hide();
        if (notifyListeners)
        {
            WindowEvent e = new WindowEvent(this, cancelled);
            for (EventListener l : getListeners(EventType.WINDOW_CLOSED))
            {
                ((WindowListener)l).windowClosed(e);
            }
        }
    }

    public void addListener(WindowListener l)
    {
        addListener(EventType.WINDOW_CLOSED, l);
    }

    public void removeListener(WindowListener l)
    {
        removeListener(EventType.WINDOW_CLOSED, l);
    }

    public void addClosingListener(WindowClosingListener l)
    {
        addListener(EventType.WINDOW_CLOSING, l);
    }

    /**
     * The user closes the window (close box): closing listeners may keep it open.
     */
    protected void doClose()
    {
        // Every closing listener runs. The window stays open if the event ends up cancelled.
        WindowClosingEvent closing = new WindowClosingEvent(this);
        for (EventListener l : getListeners(EventType.WINDOW_CLOSING))
        {
            ((WindowClosingListener)l).onWindowClosing(closing);
        }
        if (!closing.isCancelled())
        {
            close(true, true);
        }
    }

    @Override
    public void fireEvent(ComponentEvent e)
    {
        // A closed event from the browser is also handled as a close-box request. WINDOW_CLOSED
        // listeners hear of it only through close().
        if (e.getType() == EventType.WINDOW_CLOSING || e.getType() == EventType.WINDOW_CLOSED)
        {
            doClose();
        }
        else
        {
            super.fireEvent(e);
        }
    }
}
