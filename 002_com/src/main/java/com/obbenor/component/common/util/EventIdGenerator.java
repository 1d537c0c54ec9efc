package com.obbenor.component.common.util;

/**
 * Source of unique event ids.
 */
public interface EventIdGenerator
{
    /**
     * The next id; no id is handed out twice.
     */
    long getNextID();
}
