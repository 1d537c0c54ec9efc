package com.ibm.saas.core.util;

import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

/**
 * A task run over and over on its own daemon thread: {@link #execute()} runs once, then the thread
 * sleeps for the sleep interval or until {@link #wakeup()} is called. An exception thrown by one run
 * is logged and the task goes on.
 */
public abstract class RecurringTask implements Runnable {

  private static final Logger s_log = LogManager.getLogger(RecurringTask.class);

  private final long _sleepInterval;
  private Thread _thread;
  /**
   * Set and cleared only while holding this object's monitor.
   */
  private boolean _wakeupRequested;

  /**
   * @param sleepInterval milliseconds between the end of one run and the start of the next
   */
  protected RecurringTask(long sleepInterval) {
    _sleepInterval = sleepInterval;
  }

  /**
   * One run of the task.
   */
  protected abstract void execute();

  public long getSleepInterval() {
    return _sleepInterval;
  }

  /**
   * Starts the task thread; a second call has no effect.
   */
  public synchronized void start() {
    if (_thread == null) {
      _thread = new Thread(this, getClass().getSimpleName());
      // A daemon thread, so the task never keeps the JVM from exiting.
      _thread.setDaemon(true);
      _thread.start();
    }
  }

  /**
   * Ends the sleep so the next run starts now.
   */
  public synchronized void wakeup() {
    // The flag is kept, so a wakeup during execute() also skips the sleep that follows.
    _wakeupRequested = true;
    notifyAll();
  }

  @Override
  public void run() {
    while (true) {
      try {
        execute();
      } catch (Throwable t) {
        s_log.error("Recurring task " + getClass().getName() + " failed", t);
      }
      synchronized (this) {
        // The deadline is fixed once. The loop waits again after an early return from wait, until
        // the deadline passes or a wakeup comes.
        long until = System.currentTimeMillis() + _sleepInterval;
        try {
          while (!_wakeupRequested) {
            long remaining = until - System.currentTimeMillis();
            if (remaining <= 0) {
              break;
            }
            wait(remaining);
          }
        } catch (InterruptedException e) {
          // An interrupt ends the thread for good. _thread stays set, so start() does not start it
          // again.
          return;
        }
        // Cleared after the sleep, so several wakeups during one run give a single early run.
        _wakeupRequested = false;
      }
    }
  }
}
