package com.ibm.cc.ui.misc;

import com.ibm.tenx.ui.Live;

/**
 * An interface for possible live data services
 */
public interface LiveData extends Live
{
    /**
     * Implementations reload their current data when called.
     */
    void refresh();
}
