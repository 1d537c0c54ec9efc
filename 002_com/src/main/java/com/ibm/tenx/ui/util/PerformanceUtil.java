package com.ibm.tenx.ui.util;

/**
 * Adds up, per thread, the time spent in the database, so a response can report it (ServerResponse's
 * dbTime). Reading the total resets it.
 */
public class PerformanceUtil
{
    /**
     * Volatile so that turning recording on or off on one thread is seen by all threads.
     */
    private static volatile boolean s_recordDatabaseTimes;
    private static final ThreadLocal<long[]> s_databaseTime = new ThreadLocal<long[]>()
    {
        @Override
        protected long[] initialValue()
        {
            // One-element array, so the total can be added to in place.
            return new long[1];
        }
    };

    private PerformanceUtil()
    {
    }

    public static void setRecordDatabaseTimes(boolean recordDatabaseTimes)
    {
        s_recordDatabaseTimes = recordDatabaseTimes;
    }

    /**
     * Add the duration of one database call (if recording is on).
     *
     * @param duration The duration in ms.
     */
    public static void recordDatabaseTime(long duration)
    {
        if (s_recordDatabaseTimes)
        {
            s_databaseTime.get()[0] += duration;
        }
    }

    /**
     * The database time recorded on this thread since the last call (ms); resets it.
     *
     * @return The time.
     */
    public static long getDatabaseTime()
    {
        long[] time = s_databaseTime.get();
        long t = time[0];
        // Reset, so the next read reports only the calls made after this one.
        time[0] = 0;
        return t;
    }
}
