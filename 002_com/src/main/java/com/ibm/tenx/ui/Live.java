package com.ibm.tenx.ui;

/**
 * Marks a component whose data changes on the server by itself (refreshed in the background).
 */
public interface Live
{
}
