package com.ibm.tenx.ui.gwt.shared.service;

import com.ibm.tenx.ui.gwt.shared.event.ComponentUpdate;

import java.io.Serializable;
import java.util.List;

/**
 * The answer to fireEvent: the server updates to apply, whether the client may apply them in
 * batches (and the batch size), and the time spent on the server and in the database (ms).
 */
public class ServerResponse implements Serializable
{
    private List<ComponentUpdate> _updates;
    private boolean _processIncrementally;
    private int _incrementalBatchSize;
    private long _serverTime;
    private long _databaseTime;

    public ServerResponse(List<ComponentUpdate> updates, boolean processIncrementally, int incrementalBatchSize, long serverTime, long databaseTime)
    {
        // Unlike Data, the update list is kept as given, so getUpdates can return null.
        _updates = updates;
        _processIncrementally = processIncrementally;
        // Stored unchecked and kept even when processIncrementally is false.
        _incrementalBatchSize = incrementalBatchSize;
        _serverTime = serverTime;
        _databaseTime = databaseTime;
    }

    public List<ComponentUpdate> getUpdates()
    {
        return _updates;
    }

    public boolean isProcessIncrementally()
    {
        return _processIncrementally;
    }

    public int getIncrementalBatchSize()
    {
        return _incrementalBatchSize;
    }

    public long getServerTime()
    {
        return _serverTime;
    }

    public long getDatabaseTime()
    {
        return _databaseTime;
    }
}
