package com.ibm.tenx.ui;

import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.util.TaskUtil;

import java.io.Serializable;

/**
 * Work done in the background for a component (see {@link Component#schedule(Task)}). It runs on
 * its own thread with the page, session and context of its page set up and changes tracked; the
 * browser polls for the updates it makes.
 */
public abstract class Task implements Serializable
{
    /**
     * Only used to log what run() throws.
     */
    private static final Logger s_log = LogManager.getLogger(Task.class);

    private Component _component;
    /**
     * A Thread cannot be serialised. After deserialisation this is null, and cancel only sets the
     * flag.
     */
    private transient Thread _thread;
    private boolean _started;
    /**
     * Volatile because cancel runs on another thread than the task thread that reads it.
     */
    private volatile boolean _cancelled;

    protected Task(Component component)
    {
        _component = component;
    }

    public Component getComponent()
    {
        return _component;
    }

    /**
     * The work.
     */
    public abstract void run();

    /**
     * Whether the task's component is still shown (a task stops once the user left it).
     *
     * @return Whether the component is showing.
     */
    public boolean isDisplayed()
    {
        // A cancelled task counts as not displayed even while its component still shows. So does
        // one with a null component.
        return _component != null && _component.isShowing() && !_cancelled;
    }

    public boolean isStarted()
    {
        return _started;
    }

    public boolean isCancelled()
    {
        return _cancelled;
    }

    /**
     * Ask the task to stop (it is interrupted; run() should end soon).
     */
    public void cancel()
    {
        _cancelled = true;
        if (_thread != null)
        {
            _thread.interrupt();
        }
    }

    /**
     * Start the task on its own thread for a page.
     *
     * @param page The page.
     */
    public synchronized void start(final Page page)
    {
        // The method is synchronized and the flag guards it, so a task runs at most once. A second
        // start does nothing, even after the first has finished.
        if (_started)
        {
            return;
        }
        _started = true;
        // An anonymous subclass has an empty simple name, giving a name like "Task--" followed by
        // the page id.
        _thread = new Thread("Task-" + getClass().getSimpleName() + "-" + page.getId())
        {
            @Override
            public void run()
            {
                TaskUtil.setup(page);
                try
                {
                    // A task cancelled before its thread got here skips run(), but the page is
                    // still told it finished.
                    if (!_cancelled)
                    {
                        Task.this.run();
                    }
                }
                catch (Throwable t)
                {
                    // Every throwable is logged, never rethrown, so the thread ends normally after
                    // the finally block.
                    s_log.error(t);
                }
                finally
                {
                    // while changes are still tracked, so the browser learns that polling may stop
                    synchronized (page)
                    {
                        page.taskFinished(Task.this);
                    }
                    TaskUtil.teardown();
                }
            }
        };
        // A daemon thread does not keep the JVM alive.
        _thread.setDaemon(true);
        _thread.start();
    }
}
